/*
 * Keeps a store of observable values, one per key object of type ca, plus a list of listeners per
 * key, for a context object given at construction. A write wraps the value in a new s holder,
 * compares it with the previous value and, when it differs, passes it to every listener registered
 * for that key. A subscribe call appends a listener, may hand it the current value at once, and
 * returns a c6 handle whose lambda removes it again. Pair, map and combine bindings are built from
 * subscribe, read and write calls on this same instance. Most steps reach fields and methods
 * through reflective lookups in o9, each keyed by the long key argument that the public methods
 * pass along.
 */
package com.intellij.ide.J.D.J;

import com.intellij.ide.J.J.o9;
import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

public class P implements cC {
  @NotNull
  private final com.intellij.ide.J.D.cX c;
  /**
   * Listener lists keyed by ca; starts as an empty HashMap in the constructor.
   */
  private final Map<ca<?>, List<Consumer<?>>> D;
  /**
   * Value holders keyed by ca; starts as an empty HashMap in the constructor.
   */
  private final Map<ca<?>, s<?>> J;
  /**
   * Shared static array set through c(String[]) and read back through c(); the static initializer
   * stores a fresh three-element array here.
   */
  private static String[] R;
  /**
   * Table of seven entries filled once by the static initializer; c(int, int, int) reads entries
   * from it.
   */
  private static final String[] h;
  /**
   * Cache with the same seven slots as h; a slot stays null until c(int, int, int) first fills it,
   * and later calls return the cached string.
   */
  private static final String[] j;

  // Decodes the encrypted string table used by the error messages.
  static {
    String[] decoded = new String[7];
    String[] flags = new String[3];
    int count = 0;
    c(flags);
    String data = "";
    int dataLength = ""
        .length();
    char chunkLength = '>';
    int offset = -1;
    outer:
    while (true) {
      int seed = 16;
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int limit = charCount;
        char[] buffer = chars;
        int mixKey = seed;
        int decoding;
        if (charCount <= 1) {
          decoding = 0;
        } else {
          decoding = 1;
        }
        while (true) {
          if (decoding != 0) {
            if (limit <= position) {
              String value = new String(buffer).intern();
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  h = decoded;
                  j = new String[7];
                  break outer;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue outer;
                  }
                  data = "";
                  dataLength = "".length();
                  chunkLength = '\t';
                  offset = -1;
                  break;
              }
              seed = 105;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          int xorKey = mixKey;
          char[] target = buffer;
          int targetIndex = position;
          while (true) {
            char ch = target[targetIndex];
            int mask;
            switch (position % 7) {
              case 0:
                mask = 84;
                break;
              case 1:
                mask = 10;
                break;
              case 2:
                mask = 39;
                break;
              case 3:
                mask = 116;
                break;
              case 4:
                mask = 70;
                break;
              case 5:
                mask = 93;
                break;
              default:
                mask = 98;
                break;
            }
            target[targetIndex] = (char) (ch ^ (xorKey ^ mask));
            position++;
            if (mixKey != 0) {
              decoding = 1;
              break;
            }
            xorKey = mixKey;
            target = buffer;
            targetIndex = mixKey;
          }
        }
      }
    }
  }

  /**
   * Creates an empty store for the given context; the key argument is accepted but the shown body
   * does not read it.
   */
  public P(@NotNull com.intellij.ide.J.D.cX context, long key) {
    // Runs before any field is assigned, so a null context ends construction with the exception
    // built by R(0) and no object is created.
    if (context == null) {
      R(0);
    }
    // Both maps start empty, so a key has no value and no listeners until it is written or
    // subscribed to.
    D = new HashMap<>();
    J = new HashMap<>();
    this.c = context;
  }

  /**
   * Returns the context through a reflective read of this instance instead of a direct field
   * access; a null result with a non-negative key is passed to a resolved static method with
   * argument 1 before the value is returned.
   */
  @Override
  @NotNull
  public com.intellij.ide.J.D.cX c(long key) {
    // The inner try handles IllegalArgumentException alone, and the outer one catches every
    // Throwable, including checked ones from reflection, and rethrows it unchanged through
    // sneakyThrow.
    try {
      try {
        com.intellij.ide.J.D.cX value = (com.intellij.ide.J.D.cX) o9.c(-3207337809446248796L, key).get(this);
        // With a negative key the null check is skipped, so the method can then return null
        // despite the @NotNull annotation.
        if (key >= 0L && value == null) {
          Object[] reportArgs = o9.a(1);
          Method reportNull = o9.d(-3207311329886232178L, key);
          try {
            reportNull.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers see the exception thrown by the invoked
            // method itself rather than an InvocationTargetException.
            throw e.getTargetException();
          }
        }
        return value;
      } catch (IllegalArgumentException e) {
        // f returns its argument unchanged, so this rethrows the same IllegalArgumentException
        // object.
        throw f(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Registers a listener for one key and returns a c6 handle whose lambda removes it; if a holder
   * is already stored and the key is non-negative, the listener receives the held value before the
   * method returns.
   */
  @Override
  public c6 c(ca property, Consumer consumer, long key) {
    try {
      // Reads an object from this instance through o9 and treats it as the listener map for the
      // calls that follow.
      Object listenersMap = o9.c(4542981528663364781L, key).get(this);
      // The factory ignores its argument and returns a new CopyOnWriteArrayList, so the first
      // listener for a key gets a fresh list and later ones share it; a copy-on-write list lets
      // the write method iterate it while a listener is added or removed.
      Object[] computeArgs = o9.a(property, (Function<ca, List>) ignored -> new CopyOnWriteArrayList<>());
      Method computeIfAbsent = o9.d(4542722385160602239L, key);
      Object computed;
      try {
        computed = computeIfAbsent.invoke(listenersMap, computeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The list returned here is kept for the handle below, so removal works on this exact list
      // even if the map is later given another one.
      List list = (List) computed;
      Object[] addArgs = o9.a(consumer);
      Method add = o9.d(4447766918786352575L, key);
      try {
        // Adds the consumer to the list; adding the same consumer twice leaves two entries, and
        // each removal through a handle drops one.
        add.invoke(list, addArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object valuesMap = o9.c(4542930924465592583L, key).get(this);
      Object[] getArgs = o9.a(property);
      Method get = o9.d(4449708376033177928L, key);
      Object found;
      try {
        found = get.invoke(valuesMap, getArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      s current = (s) found;
      try {
        // Only an existing holder triggers immediate delivery; a key never written sends nothing
        // until its first change.
        if (key >= 0L && current != null) {
          // The argument handed to the listener is read out of the holder object, not the holder
          // itself.
          Object[] acceptArgs = o9.a(o9.c(4542571828479355067L, key).get(current));
          Method accept = o9.d(4462349903354502631L, key);
          try {
            accept.invoke(consumer, acceptArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw f(e);
      }
      // Each handle closes over its own list and consumer, so disposing it affects only this
      // registration.
      return () -> {
        try {
          // The lambda uses a fixed key of its own for its lookup instead of the caller's key.
          long lambdaKey = 5332472673680L;
          Object[] removeArgs = o9.a(consumer);
          Method remove = o9.d(-5455717704577498665L, lambdaKey);
          try {
            remove.invoke(list, removeArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      };
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Subscribes one consumer to two keys at once and sends it a Pair on a change of either key,
   * with the first key's value always on the left and the second key's value on the right.
   */
  @Override
  public c6 c(ca first, long key, ca second, Consumer consumer) {
    try {
      // Derived key passed to both subscribe calls; both use the same value.
      long subscribeKey = key ^ 0x22d79917d9b5L;
      // Runs when the first key changes: it reads the current value of the second key through the
      // read method on this instance and builds the Pair with the new value first.
      Consumer firstListener = value -> {
        try {
          long lambdaKey = 48642028455207L;
          // A fixed key is split into the int, int and short parts that the read method packs back
          // together; the shifts take bits 32 to 63, then bits 16 to 31, then bits 0 to 15.
          long packedKey = lambdaKey ^ 0x160d1c0bcfb0L;
          Object[] readArgs = o9.a((int) (packedKey >>> 32), (int) (packedKey << 32 >>> 48), (short) (int) (packedKey << 48 >>> 48),
              second);
          Method read = o9.d(-4056583241556320301L, lambdaKey);
          Object other;
          try {
            other = (Object) read.invoke(this, readArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The consumer receives a new Pair on each change; Pair objects are not reused between
          // calls.
          Object[] acceptArgs = o9.a(new Pair(value, other));
          Method accept = o9.d(-4261181016601500457L, lambdaKey);
          try {
            accept.invoke(consumer, acceptArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      };
      // Mirror of the first listener for changes of the second key: the other value is read from
      // the first key and goes on the left.
      Consumer secondListener = value -> {
        try {
          long lambdaKey = 121583870288498L;
          long packedKey = lambdaKey ^ 0x54a435be28e5L;
          Object[] readArgs = o9.a((int) (packedKey >>> 32), (int) (packedKey << 32 >>> 48), (short) (int) (packedKey << 48 >>> 48),
              first);
          Method read = o9.d(2369277829281904774L, lambdaKey);
          Object other;
          try {
            other = (Object) read.invoke(this, readArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Swapped argument order compared with the first listener keeps the Pair layout the same
          // whichever key changed.
          Object[] acceptArgs = o9.a(new Pair(other, value));
          Method accept = o9.d(2560433655388406658L, lambdaKey);
          try {
            accept.invoke(consumer, acceptArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      };
      // The first key is subscribed before the second, and both subscriptions go through the same
      // resolved method, invoked on this instance.
      Object[] firstArgs = o9.a(first, firstListener, subscribeKey);
      Method subscribe = o9.d(-1788418940600920063L, key);
      c6 subscription;
      try {
        subscription = (c6) subscribe.invoke(this, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The first handle is held in its own final local so the returned lambda can capture it.
      c6 firstSubscription = subscription;
      Object[] secondArgs = o9.a(second, secondListener, subscribeKey);
      Method subscribeSecond = o9.d(-1788418940600920063L, key);
      c6 secondSubscription;
      try {
        secondSubscription = (c6) subscribeSecond.invoke(this, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The combined handle disposes the first subscription and then the second; an exception from
      // the first disposal stops the second one from running.
      return () -> {
        try {
          long lambdaKey = 131911912628726L;
          Object[] disposeArgs = o9.d();
          Method dispose = o9.d(-6707851651747965237L, lambdaKey);
          try {
            dispose.invoke(firstSubscription, disposeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] disposeSecondArgs = o9.d();
          Method disposeSecond = o9.d(-6707851651747965237L, lambdaKey);
          try {
            disposeSecond.invoke(secondSubscription, disposeSecondArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      };
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Writes a value for a key: stores a new holder and returns early when the resolved comparison
   * reports the old and new values as equal, otherwise passes the new value to the key's
   * listeners.
   */
  @Override
  public void c(ca property, Object value, long key) {
    try {
      // The result of ca.c() decides which path below is taken; the comments below follow the path
      // where it is null.
      String flags = ca.c();
      Object valuesMap = o9.c(4076304576865345181L, key).get(this);
      // A new holder is created on each write, even when the value turns out to be unchanged, so
      // the stored holder object is replaced every time.
      Object[] putArgs = o9.a(property, new s(value));
      Method put = o9.d(4248148695865710914L, key);
      Object putResult;
      try {
        putResult = put.invoke(valuesMap, putArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The result of the put call is the holder that was replaced, or null when the key had no
      // value yet.
      s previous = (s) putResult;
      String checkFlags = flags;
      Object result;
      done: {
        IllegalArgumentException error;
        notify: {
          IllegalArgumentException outerError;
          rethrow: {
            IllegalArgumentException innerError;
            rethrowInner: {
              try {
                result = previous;
                if (checkFlags != null) {
                  break done;
                }
                // A key written for the first time has no previous holder and goes straight to
                // notification.
                if (result == null) {
                  break notify;
                }
              } catch (IllegalArgumentException caught) {
                try {
                  throw f(caught);
                } catch (IllegalArgumentException rethrown) {
                  innerError = rethrown;
                  break rethrowInner;
                }
              }
              try {
                try {
                  // Reads the old value out of the replaced holder so it can be compared with the
                  // new one.
                  result = (Object) o9.c(4075827978909937441L, key).get(previous);
                  if (checkFlags != null) {
                    break done;
                  }
                } catch (IllegalArgumentException caught) {
                  innerError = caught;
                  break rethrowInner;
                }
                // The comparison is a static call given the old value first and the new value
                // second; its result is unboxed, so a null result would fail here with a
                // NullPointerException.
                Object[] equalsArgs = o9.a(result, value);
                Method equals = o9.d(4188465645761512678L, key);
                boolean unchanged;
                try {
                  unchanged = (Boolean) equals.invoke(null, equalsArgs);
                } catch (InvocationTargetException caught) {
                  throw caught.getTargetException();
                }
                if (!unchanged) {
                  break notify;
                }
                // Returning here skips notification, so writing the same value again does not
                // reach listeners; with a null old value and a non-null new value the comparison
                // decides whether listeners run.
                return;
              } catch (IllegalArgumentException caught) {
                outerError = caught;
                break rethrow;
              }
            }
            // The nested labels route any IllegalArgumentException through f, which returns it
            // unchanged, so callers receive the original exception object.
            try {
              throw f(innerError);
            } catch (IllegalArgumentException caught) {
              outerError = caught;
            }
          }
          try {
            throw f(outerError);
          } catch (IllegalArgumentException caught) {
            error = caught;
            throw f(error);
          }
        }
        // Notification path: the key's listener list is fetched with a fallback so a key with no
        // subscribers yields an empty list instead of null.
        try {
          Object listenersMap = o9.c(4076218701850284855L, key).get(this);
          Object[] emptyArgs = o9.d();
          Method emptyList = o9.d(4192430079348177070L, key);
          Object fallback;
          try {
            // The fallback comes from a static call with no arguments and is used only when the
            // key has no list.
            fallback = emptyList.invoke(null, emptyArgs);
          } catch (InvocationTargetException caught) {
            throw caught.getTargetException();
          }
          Object[] lookupArgs = o9.a(property, fallback);
          Method getOrDefault = o9.d(4075832431581043546L, key);
          try {
            // The looked-up list is what the forEach below walks.
            result = (Object) getOrDefault.invoke(listenersMap, lookupArgs);
            break done;
          } catch (InvocationTargetException caught) {
            throw caught.getTargetException();
          }
        } catch (IllegalArgumentException caught) {
          error = caught;
        }
        throw f(error);
      }
      ((List) result).forEach((Consumer<Consumer>) listener -> {
        try {
          // Each listener is called with the new value in list order; an exception from one
          // listener is rethrown and stops delivery to the rest.
          long lambdaKey = 121769438001281L;
          Object[] notifyArgs = o9.a(value);
          Method accept = o9.d(-5081330367695218319L, lambdaKey);
          try {
            accept.invoke(listener, notifyArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns the current value for a key, or null when none is stored: the holder is looked up,
   * passed through the resolved wrap, map and orElse calls with s::c as the mapping step, and null
   * as the fallback.
   */
  @Override
  public Object c(int keyHigh, int keyMiddle, short keyLow, ca property) {
    try {
      // Packs the three parts into one long: keyHigh fills bits 32 to 63, the low 16 bits of
      // keyMiddle fill bits 16 to 31, and the low 16 bits of keyLow fill bits 0 to 15. For example
      // 1, 2, 3 gives 0x0000000100020003, and a keyLow of -1 gives 0xFFFF in the low bits rather
      // than sign-extending.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object valuesMap = o9.c(687890205021482887L, key).get(this);
      Object[] getArgs = o9.a(property);
      Method get = o9.d(810878646870312904L, key);
      Object found;
      try {
        found = get.invoke(valuesMap, getArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The holder may be null here when the key was never written; the wrap call receives it as
      // is.
      Object[] wrapArgs = o9.a((s) found);
      Method wrap = o9.d(580400880963096168L, key);
      Object optional;
      try {
        optional = wrap.invoke(null, wrapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The mapping step reads the stored value out of the holder through its method c.
      Object[] mapArgs = o9.a((Function<s<Object>, Object>) s::c);
      Method map = o9.d(579866944480870477L, key);
      Object mapped;
      try {
        mapped = map.invoke(optional, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Null is the value returned when no holder is found.
      Object[] orElseArgs = o9.a(null);
      Method orElse = o9.d(598188265189801196L, key);
      try {
        return (Object) orElse.invoke(mapped, orElseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Binds target to source: each value delivered for source is passed through function and the
   * result is written to target, and the returned c6 is the source subscription's own handle.
   */
  @Override
  public c6 c(int keyHigh, int keyMiddle, short keyLow, ca target, ca source, Function function) {
    try {
      // Same packing of three parts into one long as in the read method above.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // The listener runs on each delivery for source, and may also run once at subscribe time if
      // source already holds a value.
      Object[] subscribeArgs = o9.a(source, (Consumer<Object>) value -> {
        try {
          long lambdaKey = 127407651830811L;
          // Derived key passed to the write call.
          long setKey = lambdaKey ^ 0x58c54f910796L;
          Object[] applyArgs = o9.a(value);
          Method apply = o9.d(4424046625805384261L, lambdaKey);
          Object mapped;
          try {
            mapped = apply.invoke(function, applyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The write goes through this instance's own write method, so target's listeners are
          // notified only when the mapped value differs from target's current value.
          Object[] setArgs = o9.a(target, mapped, setKey);
          Method set = o9.d(4480727095724069482L, lambdaKey);
          try {
            set.invoke(this, setArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, key ^ 0x497293bcb590L);
      // The subscribe key handed over is the caller's key XORed with a fixed constant, not the
      // caller's key itself.
      Method subscribe = o9.d(-8427596270451968988L, key);
      try {
        return (c6) subscribe.invoke(this, subscribeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Keeps target equal to function applied to the values of first and second: a change of either
   * key recomputes the result, always with first's value as the function's left argument, and
   * writes it to target.
   */
  @Override
  public c6 c(ca target, ca first, ca second, long key, BiFunction function) {
    try {
      // Derived key shared by both subscribe calls below.
      long subscribeKey = key ^ 0x2fabf02d07a0L;
      // Runs when first changes: reads second's current value, which is null if second was never
      // written, and applies the function to the new value and that value.
      Consumer firstListener = value -> {
        try {
          long lambdaKey = 140062069187832L;
          // Fixed key split into the three parts that the read method packs back into one long.
          long packedKey = lambdaKey ^ 0x4552fb396e6fL;
          int readHigh = (int) (packedKey >>> 32);
          int readMiddle = (int) (packedKey << 32 >>> 48);
          int readLow = (int) (packedKey << 48 >>> 48);
          // Separate derived key used only for the write to target.
          long setKey = lambdaKey ^ 0x544795a45f75L;
          Object[] readArgs = o9.a(readHigh, readMiddle, (short) readLow, second);
          Method read = o9.d(7380076351762021900L, lambdaKey);
          Object other;
          try {
            other = (Object) read.invoke(this, readArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The new value of first is the left argument and second's current value the right.
          Object[] applyArgs = o9.a(value, other);
          Method apply = o9.d(7486572488852799207L, lambdaKey);
          Object combined;
          try {
            combined = apply.invoke(function, applyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Writing through this instance's write method means target's listeners see only results
          // that differ from target's current value.
          Object[] setArgs = o9.a(target, combined, setKey);
          Method set = o9.d(7407771641791154825L, lambdaKey);
          try {
            set.invoke(this, setArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      };
      Consumer secondListener = value -> {
        try {
          long lambdaKey = 140725138648829L;
          long packedKey = lambdaKey ^ 0x45cd593e646aL;
          int readHigh = (int) (packedKey >>> 32);
          int readMiddle = (int) (packedKey << 32 >>> 48);
          int readLow = (int) (packedKey << 48 >>> 48);
          long setKey = lambdaKey ^ 0x54d837a35570L;
          Object[] readArgs = o9.a(readHigh, readMiddle, (short) readLow, first);
          Method read = o9.d(7813266827828409353L, lambdaKey);
          Object other;
          try {
            other = (Object) read.invoke(this, readArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Mirror of the first listener: first's current value goes on the left and second's new
          // value on the right, so the argument order is the same whichever key changed.
          Object[] applyArgs = o9.a(other, value);
          Method apply = o9.d(7917511337978066146L, lambdaKey);
          Object combined;
          try {
            combined = apply.invoke(function, applyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] setArgs = o9.a(target, combined, setKey);
          Method set = o9.d(7838710386762940556L, lambdaKey);
          try {
            set.invoke(this, setArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      };
      // The first subscription is made before the second, and both go through the same resolved
      // method.
      Object[] firstArgs = o9.a(first, firstListener, subscribeKey);
      Method subscribe = o9.d(4123976807598523924L, key);
      c6 subscription;
      try {
        subscription = (c6) subscribe.invoke(this, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      c6 firstSubscription = subscription;
      Object[] secondArgs = o9.a(second, secondListener, subscribeKey);
      Method subscribeSecond = o9.d(4123976807598523924L, key);
      c6 secondSubscription;
      try {
        secondSubscription = (c6) subscribeSecond.invoke(this, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Disposing the returned handle removes both listeners, the first one first.
      return () -> {
        try {
          long lambdaKey = 118544593512152L;
          Object[] disposeArgs = o9.d();
          Method dispose = o9.d(-1889558700384267803L, lambdaKey);
          try {
            dispose.invoke(firstSubscription, disposeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] disposeSecondArgs = o9.d();
          Method disposeSecond = o9.d(-1889558700384267803L, lambdaKey);
          try {
            disposeSecond.invoke(secondSubscription, disposeSecondArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      };
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Reports a null @NotNull argument (index 0) or a null @NotNull return value (index 1).
  private static void R(int index) {
    // Fixed key used for every table lookup in this method.
    long key = 131106312627185L;
    // The result of ca.c() decides which branches below are taken; the comments below follow the
    // path where it is null.
    String flags = ca.c();
    String format;
    formatChosen: {
      try {
        // The format string depends on the index: 1 selects one table entry, any other index
        // selects another.
        switch (index) {
          case 1:
            break;
          default:
            format = c(-1859096880 - -(char) -24861, -1859096880 - -(char) -23270, (int) key);
            break formatChosen;
        }
      } catch (IllegalArgumentException e) {
        throw f(e);
      }
      format = c(-1859096880 - -(char) -24862, 1859096880 - (char) -13957, (int) key);
    }
    int argCount;
    countChosen: {
      IllegalArgumentException error;
      try {
        // When the flag result is null, index 1 gives a two-element argument array and every other
        // index gives three.
        argCount = index;
        if (flags != null) {
          break countChosen;
        }
        switch (argCount) {
          case 1:
            argCount = 2;
            break countChosen;
          default:
            break;
        }
      } catch (IllegalArgumentException caught) {
        try {
          throw f(caught);
        } catch (IllegalArgumentException rethrown) {
          error = rethrown;
          throw f(error);
        }
      }
      try {
        argCount = 3;
        break countChosen;
      } catch (IllegalArgumentException caught) {
        error = caught;
      }
      throw f(error);
    }
    Object[] args;
    firstArgSet: {
      IllegalArgumentException error;
      methodArg: {
        IllegalArgumentException wrapped;
        rethrow: {
          try {
            // The array length set above decides how many of the slots filled below exist.
            args = new Object[argCount];
            if (flags != null) {
              break firstArgSet;
            }
            // Index 1 takes a different first argument from the other indexes.
            switch (index) {
              case 1:
                break methodArg;
              default:
                break;
            }
          } catch (IllegalArgumentException caught) {
            try {
              throw f(caught);
            } catch (IllegalArgumentException rethrown) {
              wrapped = rethrown;
              break rethrow;
            }
          }
          try {
            try {
              // First format argument for indexes other than 1.
              args[0] = c(-1859096880 - -(char) -24863, 1859096880 - (char) -11503, (int) key);
              if (flags != null) {
                break methodArg;
              }
              break firstArgSet;
            } catch (IllegalArgumentException caught) {
              wrapped = caught;
            }
          } catch (IllegalArgumentException caught) {
            error = caught;
            throw f(error);
          }
        }
        try {
          throw f(wrapped);
        } catch (IllegalArgumentException caught) {
          error = caught;
          throw f(error);
        }
      }
      try {
        // First format argument for index 1.
        args[0] = c(-1859096880 - -(char) -24864, -1858965810 + -(char) -4033, (int) key);
        break firstArgSet;
      } catch (IllegalArgumentException caught) {
        error = caught;
      }
      throw f(error);
    }
    secondArgSet: {
      IllegalArgumentException error;
      try {
        // For index 0 the second slot gets one table entry; for index 1 it gets another.
        switch (index) {
          case 1:
            break;
          default:
            args[1] = c(-1859096880 - -(char) -24857, 1859096880 - (char) -17034, (int) key);
            if (flags != null) {
              break;
            }
            break secondArgSet;
        }
      } catch (IllegalArgumentException caught) {
        try {
          throw f(caught);
        } catch (IllegalArgumentException rethrown) {
          error = rethrown;
          throw f(error);
        }
      }
      try {
        args[1] = c(-1859096880 - -(char) -24858, -1859096880 - -(char) -23289, (int) key);
        break secondArgSet;
      } catch (IllegalArgumentException caught) {
        error = caught;
      }
      throw f(error);
    }
    try {
      // Only indexes other than 1 have a third slot, so only they fill args[2].
      switch (index) {
        case 1:
          break;
        default:
          args[2] = c(-1859096880 - -(char) -24859, 1859096880 - (char) -27783, (int) key);
          break;
      }
    } catch (IllegalArgumentException caught) {
      try {
        throw f(caught);
      } catch (IllegalArgumentException rethrown) {
        throw f(rethrown);
      }
    }
    RuntimeException exception;
    exceptionChosen: {
      String message;
      try {
        // The format string and its arguments come from table lookups, so the wording of the
        // message depends on table contents.
        message = String.format(format, args);
        // Index 1 leads to an IllegalStateException and every other index to an
        // IllegalArgumentException; for example the constructor's R(0) builds a three-argument
        // message and throws IllegalArgumentException.
        switch (index) {
          case 1:
            break;
          default:
            exception = new IllegalArgumentException(message);
            break exceptionChosen;
        }
      } catch (IllegalArgumentException caught) {
        throw f(caught);
      }
      exception = new IllegalStateException(message);
    }
    // This method never returns normally; every path ends in a throw.
    throw exception;
  }

  /**
   * Replaces the shared array in R; the static initializer calls this with a new three-element
   * array.
   */
  public static void c(String[] flags) {
    R = flags;
  }

  /**
   * Returns the array last stored in R, the same array object, not a copy.
   */
  public static String[] c() {
    return R;
  }

  /**
   * Identity pass-through: every throw f(e) rethrows the very exception it was given.
   */
  private static IllegalArgumentException f(IllegalArgumentException e) {
    return e;
  }

  // Decodes and caches one entry of the string table.
  private static String c(int id, int seed, int key) {
    // The slot is the low 16 bits of id XOR key XOR 0x2e42; with a seven-entry table it must land
    // in 0 to 6 or the array access throws.
    int slot = (id ^ key ^ 0x2e42) & 0xffff;
    // Each slot is converted at most once; later calls with the same slot return the cached string
    // without rework.
    if (j[slot] == null) {
      char[] chars = h[slot].toCharArray();
      int shift;
      // The first character's low byte picks a shift from the switch; values above 254 fall to the
      // default.
      switch (chars[0] & 0xff) {
        case 0: shift = 53; break;
        case 1: shift = 37; break;
        case 2: shift = 54; break;
        case 3: shift = 162; break;
        case 4: shift = 97; break;
        case 5: shift = 13; break;
        case 6: shift = 210; break;
        case 7: shift = 184; break;
        case 8: shift = 106; break;
        case 9: shift = 120; break;
        case 10: shift = 188; break;
        case 11: shift = 82; break;
        case 12: shift = 116; break;
        case 13: shift = 235; break;
        case 14: shift = 167; break;
        case 15: shift = 91; break;
        case 16: shift = 237; break;
        case 17: shift = 102; break;
        case 18: shift = 114; break;
        case 19: shift = 230; break;
        case 20: shift = 157; break;
        case 21: shift = 111; break;
        case 22: shift = 180; break;
        case 23: shift = 107; break;
        case 24: shift = 33; break;
        case 25: shift = 49; break;
        case 26: shift = 57; break;
        case 27: shift = 158; break;
        case 28: shift = 78; break;
        case 29: shift = 155; break;
        case 30: shift = 95; break;
        case 31: shift = 29; break;
        case 32: shift = 117; break;
        case 33: shift = 166; break;
        case 34: shift = 24; break;
        case 35: shift = 62; break;
        case 36: shift = 85; break;
        case 37: shift = 143; break;
        case 38: shift = 15; break;
        case 39: shift = 94; break;
        case 40: shift = 236; break;
        case 41: shift = 142; break;
        case 42: shift = 226; break;
        case 43: shift = 183; break;
        case 44: shift = 132; break;
        case 45: shift = 50; break;
        case 46: shift = 73; break;
        case 47: shift = 41; break;
        case 48: shift = 18; break;
        case 49: shift = 124; break;
        case 50: shift = 197; break;
        case 51: shift = 100; break;
        case 52: shift = 35; break;
        case 53: shift = 1; break;
        case 54: shift = 179; break;
        case 55: shift = 252; break;
        case 56: shift = 17; break;
        case 57: shift = 163; break;
        case 58: shift = 199; break;
        case 59: shift = 112; break;
        case 60: shift = 136; break;
        case 61: shift = 220; break;
        case 62: shift = 81; break;
        case 63: shift = 30; break;
        case 64: shift = 176; break;
        case 65: shift = 159; break;
        case 66: shift = 248; break;
        case 67: shift = 240; break;
        case 68: shift = 16; break;
        case 69: shift = 19; break;
        case 70: shift = 173; break;
        case 71: shift = 217; break;
        case 72: shift = 148; break;
        case 73: shift = 86; break;
        case 74: shift = 229; break;
        case 75: shift = 0; break;
        case 76: shift = 203; break;
        case 77: shift = 138; break;
        case 78: shift = 219; break;
        case 79: shift = 99; break;
        case 80: shift = 4; break;
        case 81: shift = 25; break;
        case 82: shift = 126; break;
        case 83: shift = 38; break;
        case 84: shift = 214; break;
        case 85: shift = 221; break;
        case 86: shift = 84; break;
        case 87: shift = 133; break;
        case 88: shift = 72; break;
        case 89: shift = 42; break;
        case 90: shift = 145; break;
        case 91: shift = 88; break;
        case 92: shift = 90; break;
        case 93: shift = 129; break;
        case 94: shift = 71; break;
        case 95: shift = 67; break;
        case 96: shift = 223; break;
        case 97: shift = 139; break;
        case 98: shift = 147; break;
        case 99: shift = 152; break;
        case 100: shift = 247; break;
        case 101: shift = 93; break;
        case 102: shift = 211; break;
        case 103: shift = 9; break;
        case 104: shift = 251; break;
        case 105: shift = 61; break;
        case 106: shift = 201; break;
        case 107: shift = 8; break;
        case 108: shift = 27; break;
        case 109: shift = 44; break;
        case 110: shift = 215; break;
        case 111: shift = 250; break;
        case 112: shift = 65; break;
        case 113: shift = 55; break;
        case 114: shift = 108; break;
        case 115: shift = 5; break;
        case 116: shift = 232; break;
        case 117: shift = 186; break;
        case 118: shift = 14; break;
        case 119: shift = 45; break;
        case 120: shift = 79; break;
        case 121: shift = 77; break;
        case 122: shift = 6; break;
        case 123: shift = 64; break;
        case 124: shift = 255; break;
        case 125: shift = 110; break;
        case 126: shift = 141; break;
        case 127: shift = 36; break;
        case 128: shift = 20; break;
        case 129: shift = 119; break;
        case 130: shift = 131; break;
        case 131: shift = 2; break;
        case 132: shift = 123; break;
        case 133: shift = 169; break;
        case 134: shift = 241; break;
        case 135: shift = 70; break;
        case 136: shift = 137; break;
        case 137: shift = 172; break;
        case 138: shift = 104; break;
        case 139: shift = 242; break;
        case 140: shift = 140; break;
        case 141: shift = 209; break;
        case 142: shift = 134; break;
        case 143: shift = 146; break;
        case 144: shift = 149; break;
        case 145: shift = 249; break;
        case 146: shift = 228; break;
        case 147: shift = 135; break;
        case 148: shift = 227; break;
        case 149: shift = 63; break;
        case 150: shift = 98; break;
        case 151: shift = 87; break;
        case 152: shift = 12; break;
        case 153: shift = 154; break;
        case 154: shift = 80; break;
        case 155: shift = 153; break;
        case 156: shift = 48; break;
        case 157: shift = 89; break;
        case 158: shift = 207; break;
        case 159: shift = 39; break;
        case 160: shift = 58; break;
        case 161: shift = 205; break;
        case 162: shift = 193; break;
        case 163: shift = 185; break;
        case 164: shift = 165; break;
        case 165: shift = 200; break;
        case 166: shift = 56; break;
        case 167: shift = 75; break;
        case 168: shift = 52; break;
        case 169: shift = 122; break;
        case 170: shift = 127; break;
        case 171: shift = 175; break;
        case 172: shift = 243; break;
        case 173: shift = 128; break;
        case 174: shift = 22; break;
        case 175: shift = 34; break;
        case 176: shift = 177; break;
        case 177: shift = 3; break;
        case 178: shift = 208; break;
        case 179: shift = 212; break;
        case 180: shift = 191; break;
        case 181: shift = 246; break;
        case 182: shift = 164; break;
        case 183: shift = 253; break;
        case 184: shift = 43; break;
        case 185: shift = 225; break;
        case 186: shift = 46; break;
        case 187: shift = 156; break;
        case 188: shift = 68; break;
        case 189: shift = 202; break;
        case 190: shift = 181; break;
        case 191: shift = 51; break;
        case 192: shift = 231; break;
        case 193: shift = 115; break;
        case 194: shift = 189; break;
        case 195: shift = 171; break;
        case 196: shift = 150; break;
        case 197: shift = 83; break;
        case 198: shift = 103; break;
        case 199: shift = 239; break;
        case 200: shift = 194; break;
        case 201: shift = 26; break;
        case 202: shift = 170; break;
        case 203: shift = 11; break;
        case 204: shift = 196; break;
        case 205: shift = 130; break;
        case 206: shift = 76; break;
        case 207: shift = 28; break;
        case 208: shift = 213; break;
        case 209: shift = 113; break;
        case 210: shift = 182; break;
        case 211: shift = 234; break;
        case 212: shift = 60; break;
        case 213: shift = 101; break;
        case 214: shift = 125; break;
        case 215: shift = 121; break;
        case 216: shift = 218; break;
        case 217: shift = 198; break;
        case 218: shift = 7; break;
        case 219: shift = 66; break;
        case 220: shift = 174; break;
        case 221: shift = 10; break;
        case 222: shift = 192; break;
        case 223: shift = 161; break;
        case 224: shift = 59; break;
        case 225: shift = 254; break;
        case 226: shift = 206; break;
        case 227: shift = 31; break;
        case 228: shift = 190; break;
        case 229: shift = 144; break;
        case 230: shift = 23; break;
        case 231: shift = 244; break;
        case 232: shift = 187; break;
        case 233: shift = 74; break;
        case 234: shift = 168; break;
        case 235: shift = 40; break;
        case 236: shift = 96; break;
        case 237: shift = 195; break;
        case 238: shift = 222; break;
        case 239: shift = 21; break;
        case 240: shift = 204; break;
        case 241: shift = 233; break;
        case 242: shift = 245; break;
        case 243: shift = 224; break;
        case 244: shift = 151; break;
        case 245: shift = 105; break;
        case 246: shift = 109; break;
        case 247: shift = 178; break;
        case 248: shift = 47; break;
        case 249: shift = 32; break;
        case 250: shift = 118; break;
        case 251: shift = 69; break;
        case 252: shift = 238; break;
        case 253: shift = 216; break;
        case 254: shift = 160; break;
        default: shift = 92; break;
      }
      int combined;
      // The low byte of seed XOR key minus the shift, wrapped into 0 to 255; for example a low
      // byte of 0x10 with a shift of 0x30 gives -32, which wraps to 224.
      int evenKey = ((combined = seed ^ key) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Bits 8 to 15 of the same combined value, minus the shift and wrapped the same way.
      int oddKey = ((combined & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even positions use the even key and odd positions the odd key, and each key changes after
      // every character it is used on.
      for (int index = 0; index < chars.length; index++) {
        int parity = index % 2;
        char ch = chars[index];
        if (parity == 0) {
          chars[index] = (char) (ch ^ evenKey);
          // Rotates the 8-bit key right by three and mixes in the character just produced, keeping
          // only the low byte; for example 0x01 rotates to 0x20 before the mix.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[index] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      // The result is interned and stored, so later lookups of the slot return this same String
      // object.
      j[slot] = new String(chars).intern();
    }
    return j[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased at run time, so a checked exception passes through without
    // a throws clause; the declared RuntimeException return lets callers write throw
    // sneakyThrow(...) so the compiler treats that path as ending.
    throw (T) thrown;
  }
}
