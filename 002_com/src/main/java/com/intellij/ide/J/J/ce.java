/*
 * Reacts to plugin load and unload events by handing each plugin's id through a chain of reflected
 * calls and later processing a shared set of ids in one batch. Each event wraps the descriptor's
 * id in a set and passes it, with a 64-bit key split into three parts, to J. J forwards it to
 * c(long, Set, long), which may schedule the no-arg c after a delay. The no-arg c copies and
 * clears a shared set under its lock and gives the copy to c(Set, int, int, short). That method
 * works under a busy flag and re-submits the ids when it cannot finish. Each method rethrows any
 * throwable unchecked.
 */
package com.intellij.ide.J.J;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * Implements only the two DynamicPluginListener callbacks. The protected constructor ties each
 * listener to an owning cc.
 */
public class ce implements DynamicPluginListener {
	/**
	 * Both flags are created false in the constructor.
	 */
	private final AtomicBoolean c;
	private final AtomicBoolean R;
	/**
	 * Holds whatever Set a reflected static call returns when it is given a new empty HashSet; if
	 * that call throws, the constructor fails.
	 */
	private final Set<PluginId> J;
	/**
	 * The owning cc passed to the constructor.
	 */
	final cc this$0;
	/**
	 * Filled by the static initializer with the unpacked strings. a(int, int, int) reads its
	 * entries by slot.
	 */
	private static final String[] a;
	/**
	 * Per-slot cache of decoded strings, the same length as a. A null entry means that slot has
	 * not been decoded yet.
	 */
	private static final String[] b;

	// Unpacks the encrypted string table into a; b caches decoded strings
	static {
		// Five entries, matching the size of b created at the end. count is the next free slot.
		String[] table = new String[5];
		int count = 0;
		String packed = "";
		int packedLength = ""
				.length();
		// The first chunk's length is this char's code. Each later length is the char sitting
		// right after the previous chunk, and the chunk itself starts one position past that char.
		char chunkLength = '>';
		int offset = -1;
		unpack: while (true) {
			// mask is the XOR base for the current packed text: 10 for the first text and 61 for
			// the second.
			int mask = 10;
			offset++;
			String chunk = packed.substring(offset, offset + chunkLength);
			int pass = -1;
			while (true) {
				int passValue = pass;
				int passCopy = pass;
				char[] chars = chunk.toCharArray();
				int charCount = chars.length;
				int index = 0;
				int limit = charCount;
				char[] buffer = chars;
				int currentMask = mask;
				int done;
				if (charCount <= 1) {
					done = 0;
				} else {
					done = 1;
				}
				while (true) {
					if (done != 0) {
						int limitCopy = limit;
						char[] bufferCopy = buffer;
						int maskCopy = currentMask;
						limit = limitCopy;
						// Once index reaches the chunk length, every char has been XORed and the
						// chunk becomes a finished interned string.
						if (limitCopy <= index) {
							String value = new String(buffer).intern();
							int limitAgain = limit;
							// passValue is -1 while the first packed text is read and 0 for the
							// second. Only the second pass publishes the table into a and creates
							// b, on its last chunk.
							switch (passValue) {
								case 0:
									table[count++] = value;
									if ((offset += chunkLength) < packedLength) {
										chunkLength = packed.charAt(offset);
										break;
									}
									a = table;
									b = new String[5];
									break unpack;
								default:
									table[count++] = value;
									if ((offset += chunkLength) < packedLength) {
										chunkLength = packed.charAt(offset);
										continue unpack;
									}
									// The first text is used up, so reading switches to the second
									// packed text. That text's first chunk is 12 chars long.
									// offset restarts at -1 so the increment below lands on 0.
									packed = "";
									packedLength = ""
											.length();
									chunkLength = '\f';
									offset = -1;
									break;
							}
							mask = 61;
							offset++;
							chunk = packed.substring(offset, offset + chunkLength);
							pass = 0;
							break;
						}
						done = 0;
						continue;
					}
					int xorMask = currentMask;
					char[] source = buffer;
					int position = index;
					while (true) {
						char[] destination = source;
						int slot = position;
						int appliedMask = xorMask;
						char current = source[position];
						int salt;
						// The salt cycles through seven values by index % 7. For example, at index
						// 3 with mask 10, the char is XORed with 10 ^ 20 = 30.
						switch (index % 7) {
							case 0:
								salt = 25;
								break;
							case 1:
								salt = 107;
								break;
							case 2:
								salt = 46;
								break;
							case 3:
								salt = 20;
								break;
							case 4:
								salt = 79;
								break;
							case 5:
								salt = 84;
								break;
							default:
								salt = 19;
								break;
						}
						destination[slot] = (char) (current ^ (appliedMask ^ salt));
						index++;
						// With a non-zero mask, one char is processed per turn and control goes
						// back to the length check above.
						if (currentMask != 0) {
							done = 1;
							break;
						}
						xorMask = currentMask;
						source = buffer;
						position = currentMask;
					}
				}
			}
		}
	}

	protected ce(cc owner, long key) {
		try {
			this$0 = owner;
			c = new AtomicBoolean(false);
			R = new AtomicBoolean(false);
			// The fresh HashSet is only an argument here. J becomes the Set that the reflected
			// call returns.
			Object[] args = o9.a(new HashSet());
			Method target = o9.d(-1556556624329948768L, key);
			Set created;
			try {
				// A failure inside a reflected method arrives wrapped in
				// InvocationTargetException. Unwrapping it lets the real exception reach rethrow
				// instead of the wrapper, and every reflected call in this class follows the same
				// pattern.
				created = (Set) target.invoke(null, args);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			J = created;
		} catch (Throwable thrown) {
			// Anything thrown, checked or not, leaves the constructor unchecked through rethrow.
			throw rethrow(thrown);
		}
	}

	public void pluginLoaded(@NotNull IdeaPluginDescriptor descriptor) {
		try {
			long key = 108310039592450L;
			long nextKey = key ^ 0x4849e7c782cL;
			// The key is cut into three parts: bits 32 and up, bits 16 to 31, and bits 0 to 15.
			// For example, 0x123456789ABC gives 0x1234, 0x5678 and 0x9ABC, and 0x9ABC turns
			// negative once cast to short.
			int nextHigh = (int) (nextKey >>> 32);
			int nextMiddle = (int) (nextKey << 32 >>> 48);
			int nextLow = (int) (nextKey << 48 >>> 48);
			try {
				// Even with @NotNull, a null descriptor is checked at run time. A reflected static
				// call receives argument index 0; pluginUnloaded passes 1.
				if (descriptor == null) {
					Object[] args = o9.a(0);
					Method target = o9.d(9063606564947368406L, key);
					try {
						target.invoke(null, args);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
			} catch (IllegalArgumentException caught) {
				throw a(caught);
			}
			// The descriptor's PluginId goes through a reflected static call. Its result becomes
			// the id set handed on.
			Object[] args = o9.a(descriptor.getPluginId());
			Method target = o9.d(9209071804136392292L, key);
			Object pluginIds;
			try {
				pluginIds = target.invoke(null, args);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			// The argument order matches J(int, Set, int, short): high part, ids, middle part,
			// then the low part as a short.
			Object[] handleArgs = o9.a(nextHigh, pluginIds, nextMiddle, (short) nextLow);
			Method handle = o9.d(9062873601203802562L, key);
			try {
				handle.invoke(this, handleArgs);
				return;
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Mirrors pluginLoaded with its own keys. isUpdate is never read, so an unload during an
	 * update is handled like any other unload.
	 */
	public void pluginUnloaded(@NotNull IdeaPluginDescriptor descriptor, boolean isUpdate) {
		try {
			long key = 4119073176230L;
			long nextKey = key ^ 0x65ba70f7bc88L;
			int nextHigh = (int) (nextKey >>> 32);
			int nextMiddle = (int) (nextKey << 32 >>> 48);
			int nextLow = (int) (nextKey << 48 >>> 48);
			try {
				if (descriptor == null) {
					// Index 1 here, against 0 in pluginLoaded, so the null check reports which of
					// the two callbacks received the null.
					Object[] args = o9.a(1);
					Method target = o9.d(-5085682076441780878L, key);
					try {
						target.invoke(null, args);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
			} catch (IllegalArgumentException caught) {
				throw a(caught);
			}
			Object[] args = o9.a(descriptor.getPluginId());
			Method target = o9.d(-4942327592690236736L, key);
			Object pluginIds;
			try {
				pluginIds = target.invoke(null, args);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] handleArgs = o9.a(nextHigh, pluginIds, nextMiddle, (short) nextLow);
			Method handle = o9.d(-5088598383773395610L, key);
			try {
				handle.invoke(this, handleArgs);
				return;
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	void J(int keyHigh, Set pluginIds, int keyMiddle, short keyLow) {
		try {
			// Rejoins the parts split by the caller. <<48>>>48 drops the sign extension of the
			// short and of the middle int. For example, 0x1234, 0x5678 and (short) 0x9ABC give
			// back 0x123456789ABC.
			long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
			long nextKey = key ^ 0x60cf9feb4465L;
			// The receiver is a field's value read from this. The Long it returns becomes
			// computed, which c(long, Set, long) later passes first to the scheduling call.
			Object receiver = o9.c(426051144821575635L, key).get(this);
			Object[] args = o9.a(pluginIds);
			Method target = o9.d(424533133519695083L, key);
			long computed;
			try {
				// The reflected call must return a non-null Long, because unboxing null throws
				// NullPointerException.
				computed = (Long) target.invoke(receiver, args);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			// The arguments follow c(long, Set, long): the derived key, the same ids and the
			// computed long.
			Object[] nextArgs = o9.a(nextKey, pluginIds, computed);
			Method next = o9.d(567982840547351934L, key);
			try {
				next.invoke(this, nextArgs);
				return;
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	void c(long key, Set pluginIds, long computed) {
		try {
			long callbackKey = key ^ 0x1f66617436ecL;
			// cc.J() is read once. When it returns null, both checks below run; otherwise the
			// first call's Boolean alone decides whether to schedule.
			String[] checkFlags = cc.J();
			boolean result;
			decided: {
				IllegalArgumentException failure;
				try {
					Object receiver = o9.c(4720780433212771498L, key).get(this);
					Object[] args = o9.a(pluginIds);
					Method target = o9.d(4720861533761337490L, key);
					try {
						// A false answer from this call on a field's value ends the method with
						// nothing scheduled.
						result = (Boolean) target.invoke(receiver, args);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
					if (checkFlags != null) {
						break decided;
					}
					if (!result) {
						return;
					}
				} catch (IllegalArgumentException caught) {
					try {
						throw a(caught);
					} catch (IllegalArgumentException rethrown) {
						failure = rethrown;
						throw a(failure);
					}
				}
				try {
					Object receiver = o9.c(4720403120709719064L, key).get(this);
					// A second field's value is called with true. Only a false answer leads to
					// scheduling the no-arg c, so no schedule is added while it answers true.
					Object[] args = o9.a(true);
					Method target = o9.d(4894871285937406239L, key);
					try {
						result = (Boolean) target.invoke(receiver, args);
						break decided;
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				} catch (IllegalArgumentException caught) {
					failure = caught;
				}
				throw a(failure);
			}
			try {
				if (!result) {
					// hands c() to a scheduler
					Object[] args = o9.a(computed, (Runnable) this::c, callbackKey);
					// The static call receives computed first, then this::c, then callbackKey.
					Method target = o9.d(4866780699622713156L, key);
					try {
						target.invoke(null, args);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
				return;
			} catch (IllegalArgumentException caught) {
				throw a(caught);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Rebuilds its key and returns at once when the set's Boolean check is true. Otherwise it
	 * claims a busy flag on a field's value. With the flag claimed, it checks readiness and the
	 * owner's state, runs the update on the owner, then releases the flag. Any case that cannot
	 * run the update marks the ids for another round through the (int, Set, int, short) method,
	 * which is called with the retry key parts.
	 */
	private void c(Set pluginIds, int keyHigh, int keyMiddle, short keyLow) {
		try {
			long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
			// Three keys are derived by XOR: pollKey for the readiness check, updateKey for the
			// update call, and retryKey. retryKey is split like the key in pluginLoaded and is
			// used to re-submit the ids.
			long pollKey = key ^ 0x2dc00794d988L;
			long updateKey = key ^ 0x5c9b47ad7548L;
			long retryKey = key ^ 0x52ec343a56daL;
			int retryHigh = (int) (retryKey >>> 32);
			int retryMiddle = (int) (retryKey << 32 >>> 48);
			int retryLow = (int) (retryKey << 48 >>> 48);
			String[] checkFlags = cc.J();
			boolean empty;
			try {
				Object[] args = o9.d();
				Method target = o9.d(5852593205575727998L, key);
				try {
					// The no-argument call is made on the set itself. When its Boolean is true and
					// cc.J() is null, the method ends before touching any flag.
					empty = (Boolean) target.invoke(pluginIds, args);
				} catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				if (checkFlags == null) {
					if (empty) {
						return;
					}
					empty = false;
				}
			} catch (IllegalArgumentException caught) {
				throw a(caught);
			}
			// On the normal path retry starts false. It turns true only when a step below decides
			// the ids must go round again.
			boolean retry = empty;
			finished: {
				try {
					boolean busy;
					busyResolved: {
						IllegalArgumentException busyFailure;
						alreadyBusy: {
							try {
								Object receiver = o9.c(5997697276497266584L, key).get(this);
								Object[] args = o9.a(true);
								Method target = o9.d(5859501577108067232L, key);
								try {
									// Called with true. A true answer means the flag was already
									// held, so this run skips the update and only marks the ids
									// for re-submission.
									busy = (Boolean) target.invoke(receiver, args);
								} catch (InvocationTargetException ex) {
									throw ex.getTargetException();
								}
								if (checkFlags != null) {
									break busyResolved;
								}
								if (busy) {
									break alreadyBusy;
								}
							} catch (IllegalArgumentException caught) {
								throw a(caught);
							}
							releaseDone: {
								updateDone: {
									try {
										boolean ready;
										readyResolved: {
											IllegalArgumentException updateFailure;
											markRetry: {
												cc owner;
												Object[] args;
												invokeUpdate: {
													buildArgs: {
														IllegalArgumentException ownerFailure;
														ownerFailed: {
															IllegalArgumentException readyFailure;
															readyFailed: {
																IllegalArgumentException pollFailure;
																try {
																	Object[] pollArgs = o9.a(pollKey);
																	Method target = o9.d(6040426358667239961L, key);
																	try {
																		// A static readiness check keyed by pollKey. A false
																		// answer sends the ids to the retry path without
																		// touching the owner.
																		ready = (Boolean) target.invoke(null,
																				pollArgs);
																	} catch (InvocationTargetException ex) {
																		throw ex.getTargetException();
																	}
																	if (checkFlags != null) {
																		break readyResolved;
																	}
																	try {
																		if (ready) {
																			try {
																				owner = (cc) o9.c(5995401260516727049L, key)
																						.get(this);
																				args = checkFlags;
																				// The sign of keyLow picks the path: a non-negative
																				// value goes through the owner's state check before
																				// the update, and a negative value skips that check.
																				if (keyLow >= 0) {
																					if (args == null) {
																						try {
																							Object holder = o9.c(5861518582638363151L, key)
																									.get(owner);
																							Object[] noArgs = o9.d();
																							Method stateGetter = o9.d(5837723053018984910L, key);
																							Object state;
																							try {
																								state = (Object) stateGetter.invoke(holder, noArgs);
																							} catch (InvocationTargetException ex) {
																								throw ex.getTargetException();
																							}
																							// The owner's state, read through a holder field and
																							// a getter, must be the very same object as a static
																							// field's value. Any other state defers the ids to
																							// another round instead of updating.
																							if (state != (O) o9.c(5863665708910172807L, key)
																									.get(null)) {
																								break markRetry;
																							}
																							owner = (cc) o9.c(5995401260516727049L, key)
																									.get(this);
																						} catch (IllegalArgumentException caught) {
																							ownerFailure = caught;
																							break ownerFailed;
																						}
																					}
																					break buildArgs;
																				}
																				break invokeUpdate;
																			} catch (IllegalArgumentException caught) {
																				readyFailure = caught;
																				break readyFailed;
																			}
																		}
																		break markRetry;
																	} catch (IllegalArgumentException caught) {
																		pollFailure = caught;
																	}
																} catch (IllegalArgumentException caught) {
																	try {
																		throw a(caught);
																	} catch (IllegalArgumentException rethrown) {
																		pollFailure = rethrown;
																	}
																}
																try {
																	throw a(pollFailure);
																} catch (IllegalArgumentException rethrown) {
																	readyFailure = rethrown;
																}
															}
															try {
																throw a(readyFailure);
															} catch (IllegalArgumentException rethrown) {
																ownerFailure = rethrown;
															}
														}
														throw a(ownerFailure);
													}
													try {
														// The update receives the ids and updateKey and is
														// invoked on the owner cc read from this.
														args = o9.a(pluginIds, updateKey);
													} catch (IllegalArgumentException caught) {
														updateFailure = caught;
														throw a(updateFailure);
													}
												}
												try {
													Method target = o9.d(5997773739833694003L, key);
													cc updateOwner = owner;
													Object[] updateArgs = args;
													try {
														target.invoke(updateOwner, updateArgs);
													} catch (InvocationTargetException ex) {
														throw ex.getTargetException();
													}
													if (keyLow < 0) {
														break releaseDone;
													}
													if (checkFlags == null) {
														break updateDone;
													}
												} catch (IllegalArgumentException caught) {
													updateFailure = caught;
													throw a(updateFailure);
												}
											}
											try {
												// Reached when the update could not run. ready is
												// forced true, so retry becomes true and the ids are
												// re-submitted after the flag is released.
												ready = true;
												break readyResolved;
											} catch (IllegalArgumentException caught) {
												updateFailure = caught;
											}
											throw a(updateFailure);
										}
										retry = ready;
									} catch (Throwable failure) {
										Object receiver = o9.c(5997697276497266584L, key).get(this);
										Object[] args = o9.a(false);
										Method target = o9.d(5866520651239296637L, key);
										try {
											target.invoke(receiver, args);
										} catch (InvocationTargetException ex) {
											throw ex.getTargetException();
										}
										throw failure;
									}
								}
								// The normal release of the busy flag, the same call the failure
								// path makes.
								Object receiver = o9.c(5997697276497266584L, key).get(this);
								Object[] args = o9.a(false);
								Method target = o9.d(5866520651239296637L, key);
								try {
									target.invoke(receiver, args);
								} catch (InvocationTargetException ex) {
									throw ex.getTargetException();
								}
							}
							try {
								// With cc.J() null this always leaves the guarded block, so the
								// re-submit decision below uses the retry value reached above.
								if (keyMiddle < 0 || checkFlags == null) {
									break finished;
								}
							} catch (IllegalArgumentException caught) {
								busyFailure = caught;
								throw a(busyFailure);
							}
						}
						try {
							busy = true;
							break busyResolved;
						} catch (IllegalArgumentException caught) {
							busyFailure = caught;
						}
						throw a(busyFailure);
					}
					retry = busy;
				} catch (Throwable failure) {
					try {
						if (keyHigh > 0 && retry) {
							Object[] args = o9.a(retryHigh, pluginIds, retryMiddle, (short) retryLow);
							Method target = o9.d(5995309171371851572L, key);
							try {
								target.invoke(this, args);
							} catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
						}
					} catch (IllegalArgumentException caught) {
						throw a(caught);
					}
					throw failure;
				}
			}
			try {
				// Re-submits the same ids with the retry key parts. For example, a held busy flag
				// or a false readiness check leaves retry true here.
				if (keyMiddle > 0 && retry) {
					Object[] args = o9.a(retryHigh, pluginIds, retryMiddle, (short) retryLow);
					Method target = o9.d(5995309171371851572L, key);
					try {
						target.invoke(this, args);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				}
				return;
			} catch (IllegalArgumentException caught) {
				throw a(caught);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Runs as the scheduled callback. It calls a field's value with false, copies a shared set and
	 * clears it, then hands the copy to the (Set, int, int, short) method, c.
	 */
	private void c() {
		try {
			long key = 7146664693762L;
			long nextKey = key ^ 0x3296b94040f6L;
			int nextHigh = (int) (nextKey >>> 32);
			int nextMiddle = (int) (nextKey << 32 >>> 48);
			int nextLow = (int) (nextKey << 48 >>> 48);
			Object receiver = o9.c(1426300871492044369L, key).get(this);
			Object[] args = o9.a(false);
			Method target = o9.d(1268928663711960715L, key);
			try {
				target.invoke(receiver, args);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			HashSet snapshot;
			// copies and empties the pending set under its own lock
			synchronized ((Set) o9.c(1426115508466507491L, key).get(this)) {
				// The copy and the clear happen under one lock. Any thread that also locks this
				// set while adding ids puts them either in this snapshot or in the set left for
				// the next run.
				snapshot = new HashSet<>((Set) o9.c(1426115508466507491L, key).get(this));
				Object pending = o9.c(1426115508466507491L, key).get(this);
				Object[] noArgs = o9.d();
				Method clear = o9.d(1426339854634024761L, key);
				try {
					clear.invoke(pending, noArgs);
				} catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
			}
			// Only the copy is passed on, so the processing below runs outside the lock.
			Object[] handleArgs = o9.a(snapshot, nextHigh, nextMiddle, (short) nextLow);
			Method handle = o9.d(1426429884007183622L, key);
			try {
				handle.invoke(this, handleArgs);
				return;
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Throws an IllegalArgumentException for a null @NotNull argument
	private static void c(int argumentIndex) {
		// Builds a String.format message from a template and three arguments. argumentIndex 1
		// selects a different third argument than any other index, and every path ends in a throw.
		long key = 113771623248770L;
		String[] checkFlags = cc.J();
		String template;
		Object[] formatArgs;
		formatted: {
			IllegalArgumentException failure;
			useAltName: {
				IllegalArgumentException pendingFailure;
				lookupFailed: {
					try {
						// Each string comes from a(int, int, int). The first argument and key pick
						// the table slot, and the second seeds the decoding.
						template = a(-2060420400 - 12570, -2060420400 - 13801, (int) key);
						formatArgs = new Object[3];
						formatArgs[0] = a(-2060420400 - 12569, 2060420400 + 903, (int) key);
						formatArgs[1] = a(-2060420400 - 12572, 2060420400 + 6449, (int) key);
						if (checkFlags != null) {
							break formatted;
						}
						switch (argumentIndex) {
							case 1:
								break useAltName;
							default:
								break;
						}
					} catch (IllegalArgumentException caught) {
						try {
							throw a(caught);
						} catch (IllegalArgumentException rethrown) {
							pendingFailure = rethrown;
							break lookupFailed;
						}
					}
					try {
						try {
							formatArgs[2] = a(-2060420400 - 12571, -2060420400 - 19693, (int) key);
							if (checkFlags != null) {
								break useAltName;
							}
							break formatted;
						} catch (IllegalArgumentException caught) {
							pendingFailure = caught;
						}
					} catch (IllegalArgumentException caught) {
						failure = caught;
						throw a(failure);
					}
				}
				try {
					throw a(pendingFailure);
				} catch (IllegalArgumentException caught) {
					failure = caught;
					throw a(failure);
				}
			}
			try {
				formatArgs[2] = a(-2060420400 - 12574, -2060420400 - 6251, (int) key);
				break formatted;
			} catch (IllegalArgumentException caught) {
				failure = caught;
			}
			throw a(failure);
		}
		String message = String.format(template, formatArgs);
		throw new IllegalArgumentException(message);
	}

	/**
	 * Returns its argument unchanged, so each throw a(e) rethrows the same exception object.
	 */
	private static IllegalArgumentException a(IllegalArgumentException exception) {
		return exception;
	}

	// Decrypts the string in the table slot picked by the keys and caches it
	private static String a(int slotKey, int seed, int salt) {
		// slot is the low 16 bits of slotKey ^ salt ^ 0x3a34. It must fall in 0 to 4, the size of
		// a and b, or the array access throws.
		int slot = (slotKey ^ salt ^ 0x3a34) & 0xffff;
		// Each slot is decoded once. Later calls return the cached interned string.
		if (b[slot] == null) {
			char[] chars = a[slot].toCharArray();
			int offset;
			// The low byte of the first char selects a starting shift from a 256-entry table, so
			// strings with different first chars start from different shifts.
			switch (chars[0] & 0xff) {
			case 0:
				offset = 90;
				break;
			case 1:
				offset = 25;
				break;
			case 2:
				offset = 87;
				break;
			case 3:
				offset = 231;
				break;
			case 4:
				offset = 156;
				break;
			case 5:
				offset = 252;
				break;
			case 6:
				offset = 29;
				break;
			case 7:
				offset = 103;
				break;
			case 8:
				offset = 41;
				break;
			case 9:
				offset = 247;
				break;
			case 10:
				offset = 95;
				break;
			case 11:
				offset = 50;
				break;
			case 12:
				offset = 23;
				break;
			case 13:
				offset = 127;
				break;
			case 14:
				offset = 99;
				break;
			case 15:
				offset = 161;
				break;
			case 16:
				offset = 162;
				break;
			case 17:
				offset = 81;
				break;
			case 18:
				offset = 70;
				break;
			case 19:
				offset = 52;
				break;
			case 20:
				offset = 35;
				break;
			case 21:
				offset = 42;
				break;
			case 22:
				offset = 98;
				break;
			case 23:
				offset = 66;
				break;
			case 24:
				offset = 138;
				break;
			case 25:
				offset = 93;
				break;
			case 26:
				offset = 195;
				break;
			case 27:
				offset = 212;
				break;
			case 28:
				offset = 245;
				break;
			case 29:
				offset = 69;
				break;
			case 30:
				offset = 192;
				break;
			case 31:
				offset = 114;
				break;
			case 32:
				offset = 157;
				break;
			case 33:
				offset = 238;
				break;
			case 34:
				offset = 182;
				break;
			case 35:
				offset = 189;
				break;
			case 36:
				offset = 76;
				break;
			case 37:
				offset = 146;
				break;
			case 38:
				offset = 129;
				break;
			case 39:
				offset = 153;
				break;
			case 40:
				offset = 196;
				break;
			case 41:
				offset = 6;
				break;
			case 42:
				offset = 140;
				break;
			case 43:
				offset = 16;
				break;
			case 44:
				offset = 191;
				break;
			case 45:
				offset = 148;
				break;
			case 46:
				offset = 224;
				break;
			case 47:
				offset = 211;
				break;
			case 48:
				offset = 125;
				break;
			case 49:
				offset = 54;
				break;
			case 50:
				offset = 180;
				break;
			case 51:
				offset = 82;
				break;
			case 52:
				offset = 167;
				break;
			case 53:
				offset = 160;
				break;
			case 54:
				offset = 237;
				break;
			case 55:
				offset = 89;
				break;
			case 56:
				offset = 136;
				break;
			case 57:
				offset = 147;
				break;
			case 58:
				offset = 131;
				break;
			case 59:
				offset = 109;
				break;
			case 60:
				offset = 181;
				break;
			case 61:
				offset = 223;
				break;
			case 62:
				offset = 173;
				break;
			case 63:
				offset = 56;
				break;
			case 64:
				offset = 3;
				break;
			case 65:
				offset = 32;
				break;
			case 66:
				offset = 106;
				break;
			case 67:
				offset = 119;
				break;
			case 68:
				offset = 130;
				break;
			case 69:
				offset = 77;
				break;
			case 70:
				offset = 178;
				break;
			case 71:
				offset = 228;
				break;
			case 72:
				offset = 202;
				break;
			case 73:
				offset = 176;
				break;
			case 74:
				offset = 20;
				break;
			case 75:
				offset = 159;
				break;
			case 76:
				offset = 88;
				break;
			case 77:
				offset = 219;
				break;
			case 78:
				offset = 74;
				break;
			case 79:
				offset = 243;
				break;
			case 80:
				offset = 43;
				break;
			case 81:
				offset = 188;
				break;
			case 82:
				offset = 251;
				break;
			case 83:
				offset = 165;
				break;
			case 84:
				offset = 169;
				break;
			case 85:
				offset = 9;
				break;
			case 86:
				offset = 186;
				break;
			case 87:
				offset = 128;
				break;
			case 88:
				offset = 194;
				break;
			case 89:
				offset = 190;
				break;
			case 90:
				offset = 183;
				break;
			case 91:
				offset = 240;
				break;
			case 92:
				offset = 137;
				break;
			case 93:
				offset = 84;
				break;
			case 94:
				offset = 213;
				break;
			case 95:
				offset = 246;
				break;
			case 96:
				offset = 68;
				break;
			case 97:
				offset = 206;
				break;
			case 98:
				offset = 112;
				break;
			case 99:
				offset = 71;
				break;
			case 100:
				offset = 5;
				break;
			case 101:
				offset = 184;
				break;
			case 102:
				offset = 171;
				break;
			case 103:
				offset = 19;
				break;
			case 104:
				offset = 229;
				break;
			case 105:
				offset = 218;
				break;
			case 106:
				offset = 121;
				break;
			case 107:
				offset = 64;
				break;
			case 108:
				offset = 244;
				break;
			case 109:
				offset = 57;
				break;
			case 110:
				offset = 62;
				break;
			case 111:
				offset = 39;
				break;
			case 112:
				offset = 113;
				break;
			case 113:
				offset = 46;
				break;
			case 114:
				offset = 17;
				break;
			case 115:
				offset = 208;
				break;
			case 116:
				offset = 230;
				break;
			case 117:
				offset = 96;
				break;
			case 118:
				offset = 239;
				break;
			case 119:
				offset = 18;
				break;
			case 120:
				offset = 248;
				break;
			case 121:
				offset = 63;
				break;
			case 122:
				offset = 166;
				break;
			case 123:
				offset = 134;
				break;
			case 124:
				offset = 110;
				break;
			case 125:
				offset = 97;
				break;
			case 126:
				offset = 117;
				break;
			case 127:
				offset = 115;
				break;
			case 128:
				offset = 120;
				break;
			case 129:
				offset = 227;
				break;
			case 130:
				offset = 216;
				break;
			case 131:
				offset = 44;
				break;
			case 132:
				offset = 15;
				break;
			case 133:
				offset = 135;
				break;
			case 134:
				offset = 133;
				break;
			case 135:
				offset = 198;
				break;
			case 136:
				offset = 155;
				break;
			case 137:
				offset = 45;
				break;
			case 138:
				offset = 67;
				break;
			case 139:
				offset = 14;
				break;
			case 140:
				offset = 85;
				break;
			case 141:
				offset = 154;
				break;
			case 142:
				offset = 217;
				break;
			case 143:
				offset = 4;
				break;
			case 144:
				offset = 152;
				break;
			case 145:
				offset = 210;
				break;
			case 146:
				offset = 226;
				break;
			case 147:
				offset = 0;
				break;
			case 148:
				offset = 36;
				break;
			case 149:
				offset = 26;
				break;
			case 150:
				offset = 253;
				break;
			case 151:
				offset = 102;
				break;
			case 152:
				offset = 1;
				break;
			case 153:
				offset = 40;
				break;
			case 154:
				offset = 199;
				break;
			case 155:
				offset = 143;
				break;
			case 156:
				offset = 65;
				break;
			case 157:
				offset = 47;
				break;
			case 158:
				offset = 172;
				break;
			case 159:
				offset = 232;
				break;
			case 160:
				offset = 209;
				break;
			case 161:
				offset = 250;
				break;
			case 162:
				offset = 22;
				break;
			case 163:
				offset = 13;
				break;
			case 164:
				offset = 233;
				break;
			case 165:
				offset = 111;
				break;
			case 166:
				offset = 139;
				break;
			case 167:
				offset = 122;
				break;
			case 168:
				offset = 107;
				break;
			case 169:
				offset = 214;
				break;
			case 170:
				offset = 201;
				break;
			case 171:
				offset = 220;
				break;
			case 172:
				offset = 204;
				break;
			case 173:
				offset = 10;
				break;
			case 174:
				offset = 94;
				break;
			case 175:
				offset = 118;
				break;
			case 176:
				offset = 116;
				break;
			case 177:
				offset = 55;
				break;
			case 178:
				offset = 164;
				break;
			case 179:
				offset = 170;
				break;
			case 180:
				offset = 174;
				break;
			case 181:
				offset = 73;
				break;
			case 182:
				offset = 86;
				break;
			case 183:
				offset = 48;
				break;
			case 184:
				offset = 31;
				break;
			case 185:
				offset = 92;
				break;
			case 186:
				offset = 37;
				break;
			case 187:
				offset = 168;
				break;
			case 188:
				offset = 203;
				break;
			case 189:
				offset = 215;
				break;
			case 190:
				offset = 75;
				break;
			case 191:
				offset = 197;
				break;
			case 192:
				offset = 200;
				break;
			case 193:
				offset = 83;
				break;
			case 194:
				offset = 72;
				break;
			case 195:
				offset = 150;
				break;
			case 196:
				offset = 104;
				break;
			case 197:
				offset = 105;
				break;
			case 198:
				offset = 187;
				break;
			case 199:
				offset = 53;
				break;
			case 200:
				offset = 179;
				break;
			case 201:
				offset = 61;
				break;
			case 202:
				offset = 193;
				break;
			case 203:
				offset = 205;
				break;
			case 204:
				offset = 132;
				break;
			case 205:
				offset = 151;
				break;
			case 206:
				offset = 225;
				break;
			case 207:
				offset = 222;
				break;
			case 208:
				offset = 49;
				break;
			case 209:
				offset = 27;
				break;
			case 210:
				offset = 11;
				break;
			case 211:
				offset = 236;
				break;
			case 212:
				offset = 145;
				break;
			case 213:
				offset = 235;
				break;
			case 214:
				offset = 142;
				break;
			case 215:
				offset = 163;
				break;
			case 216:
				offset = 207;
				break;
			case 217:
				offset = 149;
				break;
			case 218:
				offset = 38;
				break;
			case 219:
				offset = 78;
				break;
			case 220:
				offset = 185;
				break;
			case 221:
				offset = 126;
				break;
			case 222:
				offset = 123;
				break;
			case 223:
				offset = 101;
				break;
			case 224:
				offset = 177;
				break;
			case 225:
				offset = 221;
				break;
			case 226:
				offset = 8;
				break;
			case 227:
				offset = 58;
				break;
			case 228:
				offset = 124;
				break;
			case 229:
				offset = 60;
				break;
			case 230:
				offset = 254;
				break;
			case 231:
				offset = 7;
				break;
			case 232:
				offset = 108;
				break;
			case 233:
				offset = 234;
				break;
			case 234:
				offset = 80;
				break;
			case 235:
				offset = 2;
				break;
			case 236:
				offset = 144;
				break;
			case 237:
				offset = 12;
				break;
			case 238:
				offset = 28;
				break;
			case 239:
				offset = 242;
				break;
			case 240:
				offset = 91;
				break;
			case 241:
				offset = 51;
				break;
			case 242:
				offset = 158;
				break;
			case 243:
				offset = 141;
				break;
			case 244:
				offset = 33;
				break;
			case 245:
				offset = 34;
				break;
			case 246:
				offset = 100;
				break;
			case 247:
				offset = 249;
				break;
			case 248:
				offset = 175;
				break;
			case 249:
				offset = 59;
				break;
			case 250:
				offset = 79;
				break;
			case 251:
				offset = 24;
				break;
			case 252:
				offset = 30;
				break;
			case 253:
				offset = 21;
				break;
			case 254:
				offset = 255;
				break;
			default:
				offset = 241;
				break;
			}
			int shift = offset;
			int mixed;
			// The even-position key is the low byte of seed ^ salt minus shift, wrapped into 0 to
			// 255. For example, a low byte of 10 with shift 20 gives -10, which becomes 246.
			int evenKey = ((mixed = seed ^ salt) & 0xff) - shift;
			if (evenKey < 0) {
				evenKey += 256;
			}
			// The odd-position key is built the same way from the second byte of seed ^ salt.
			int oddKey = ((mixed & 0xffff) >>> 8) - shift;
			if (oddKey < 0) {
				oddKey += 256;
			}
			// Even and odd positions use separate keys. After each char, its key is rotated right
			// by 3 within 8 bits and XORed with the char just decoded; for example, key 0x01
			// rotates to 0x20 before that XOR.
			for (int pos = 0; pos < chars.length; pos++) {
				int parity = pos % 2;
				int at = pos;
				char current = chars[at];
				if (parity == 0) {
					chars[at] = (char) (current ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
				} else {
					chars[at] = (char) (current ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
				}
			}
			// Interning makes equal decoded strings share one instance, and the slot never needs
			// decoding again.
			b[slot] = new String(chars).intern();
		}
		return b[slot];
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast is erased, so the original throwable propagates unchanged. The
		// RuntimeException return type only lets callers write throw rethrow(...) as a terminating
		// statement.
		throw (T) thrown;
	}
}
