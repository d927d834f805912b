/*
 * Overrides c to choose among opening a modal window built from a w source, showing a cu dialog
 * whose exit code is read, and showing a notice for one item. Static helpers build those windows,
 * look up text, and keep a lazily filled string table. Nearly every step invokes a Method returned
 * by o9.d for a fixed constant and a 64-bit key, passing an Object[] from o9.a, and unwraps
 * InvocationTargetException so the target's own exception propagates. The key arrives split into
 * two ints and a short and is reassembled into one long, from which per-call keys are made by XOR
 * with constants. Branches check the array from cT.c(): a non-null value sends each branch to an
 * alternate exit, and the main flow described here is the one taken when it is null.
 */
package com.intellij.ide.J.D;

import com.intellij.account.R.c;
import com.intellij.ide.J.J.o9;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Holds no instance fields; c and the static helpers share only the two static string arrays
 * below.
 */
@Deprecated(since = "2024.3", forRemoval = true)
public class cZ implements cK {
  /**
   * Raw table entries, filled once by the static initializer; decodeString reads a slot from here
   * the first time that slot is requested.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings, with the same nine slots. A slot stays null until
   * decodeString first transforms it; after that the interned result is returned directly.
   */
  private static final String[] decodedStrings;

  // Splits the packed string data into parts and unmasks each of them
  static {
    // Nine slots. count points at the next free slot across both passes, so the two passes
    // together must produce at most nine parts.
    String[] table = new String[9];
    int count = 0;
    String data = "";
    int dataLength = ""
      .length();
    // Length of the first part. Every later length is read from the character that follows each
    // part.
    char partLength = '\u0015';
    // Starts at -1 because each part begins with offset++, which also skips the length character
    // after every earlier part.
    int offset = -1;
    segments:
    while (true) {
      // The first pass XORs with seed 39; the second pass, set up below, uses 87.
      int seed = 39;
      offset++;
      String part = data.substring(offset, offset + partLength);
      // -1 marks the first pass, which takes the default branch of the switch below; 0 marks the
      // second pass, which takes case 0.
      int phase = -1;
      while (true) {
        int mode = phase;
        char[] chars = part.toCharArray();
        int limit = chars.length;
        int pos = 0;
        int key = seed;
        int pending;
        // Both branches lead into the same masking loop. This flag only decides whether the
        // end-of-part test runs before the first character is masked.
        if (limit <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            // Once pos passes the last character, the part is complete: it is interned and stored,
            // and the following length character is read.
            if (limit <= pos) {
              String decoded = new String(chars).intern();
              switch (mode) {
                case 0:
                  table[count++] = decoded;
                  // Moves past the part. If data remains, the character at the new offset is the
                  // next part's length, and the loop re-enters at that part.
                  if ((offset += partLength) < dataLength) {
                    partLength = data.charAt(offset);
                    break;
                  }
                  // End of the second pass: publishes the filled table and an empty cache of the
                  // same size, then leaves the initializer.
                  encodedStrings = table;
                  decodedStrings = new String[9];
                  break segments;
                default:
                  table[count++] = decoded;
                  if ((offset += partLength) < dataLength) {
                    partLength = data.charAt(offset);
                    continue segments;
                  }
                  // End of the first pass: switches to the second data block, whose first part is
                  // 19 characters long, and continues with seed 87 and phase 0.
                  data = "";
                  dataLength = ""
                    .length();
                  partLength = '\u0013';
                  offset = -1;
                  break;
              }
              seed = 87;
              offset++;
              part = data.substring(offset, offset + partLength);
              phase = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int mixKey = key;
          char[] target = chars;
          int index = pos;
          while (true) {
            char original = target[index];
            int mask;
            // The mask cycles through seven values by position, and each character is XORed with
            // seed ^ mask. In the first pass, position 0 uses 39 ^ 73 = 110, and position 7 uses
            // the same value again.
            switch (pos % 7) {
              case 0:
                mask = 73;
                break;
              case 1:
                mask = 87;
                break;
              case 2:
                mask = 113;
                break;
              case 3:
                mask = 96;
                break;
              case 4:
                mask = 111;
                break;
              case 5:
                mask = 89;
                break;
              default:
                mask = 97;
                break;
            }
            // XOR is its own inverse, so applying the same seed and mask at the same position
            // twice restores the original character.
            target[index] = (char) (original ^ (mixKey ^ mask));
            pos++;
            // key holds a nonzero seed, so control returns to the end-of-part test after each
            // character.
            if (key != 0) {
              pending = 1;
              break;
            }
            mixKey = key;
            target = chars;
            index = key;
          }
        }
      }
    }
  }

  /**
   * Asks a service object for a boolean. If it answers true, the window built from source gets the
   * showKey call and the method returns. Otherwise a static boolean decides whether a cu dialog
   * runs first. Depending on that dialog's exit code and a static check, a D value is handed to
   * handlers built from source's items, or a notice is shown for one item, before the window gets
   * the same call. The signs of keyHigh and keyLow also steer branches.
   */
  @Override
  public void c(int keyHigh, int keyMid, short keyLow, w source) {
    try {
      // The three parts form the key used for the reflective lookups
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // Each derived key is the assembled key XOR one fixed constant. showKey, itemKey and
      // checkKey are reused wherever the same call is repeated.
      long serviceKey = key ^ 0x404abb0e93fL;
      long dialogKey = key ^ 0x68d6a2c51e7L;
      long enabledKey = key ^ 0x2deee1918bc7L;
      long showKey = key ^ 0x1214dc8ef2b1L;
      long exitDialogKey = key ^ 0x22a1bb95c085L;
      long exitShowKey = key ^ 0x5084a9466912L;
      long checkKey = key ^ 0x6f3fb5512d23L;
      long resultKey = key ^ 0x281b6ca6027bL;
      long itemKey = key ^ 0x99f2c710043L;
      long selectKey = key ^ 0x6d5826d3e039L;
      long noticeKey = key ^ 0x538d4ef6897bL;
      // Read once and consulted at each branch below. A non-null array redirects that branch to an
      // alternate exit.
      String[] flags = cT.c();
      // Static call with no receiver. Its result becomes the receiver of the enabled query below.
      Object[] serviceArgs = o9.a(serviceKey);
      Method serviceTarget = o9.d(1322282038462340287L, key);
      com.intellij.ide.J.P service;
      try {
        service = (com.intellij.ide.J.P) serviceTarget.invoke(null, serviceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The window built from source. It is kept for the later showKey calls and is captured by
      // the entry-mapping lambda.
      Object[] dialogArgs = o9.a(source, dialogKey);
      Method dialogTarget = o9.d(1175653269094499613L, key);
      Z dialog;
      try {
        dialog = (Z) dialogTarget.invoke(null, dialogArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The decided block is left with enabled set in one of two ways: from the service when flags
      // is non-null, or from a static no-receiver call when the service answered false.
      boolean enabled;
      decided:
      {
        IllegalStateException error;
        fallback:
        {
          IllegalStateException failure;
          failed:
          {
            try {
              Object[] enabledArgs = o9.a(enabledKey);
              Method enabledTarget = o9.d(1308326828105976191L, key);
              try {
                enabled = (Boolean) enabledTarget.invoke(service, enabledArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (flags != null) {
                break decided;
              }
              // A false answer falls back to the static query. A true answer continues below to
              // the show call and the return.
              if (!enabled) {
                break fallback;
              }
            } catch (IllegalStateException e) {
              try {
                // passThrough returns its argument, so this rethrows e. The inner catch only moves
                // e into failure for the shared rethrow further down.
                throw passThrough(e);
              } catch (IllegalStateException again) {
                failure = again;
                break failed;
              }
            }
            try {
              try {
                Object[] showArgs = o9.a(showKey);
                Method showTarget = o9.d(1177459806517604855L, key);
                try {
                  showTarget.invoke(dialog, showArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // With flags null this is the early exit of the whole method: the service answered
                // true and the window has had its showKey call.
                if (flags != null) {
                  break fallback;
                }
                return;
              } catch (IllegalStateException e) {
                failure = e;
              }
            } catch (IllegalStateException e) {
              error = e;
              throw passThrough(error);
            }
          }
          try {
            throw passThrough(failure);
          } catch (IllegalStateException e) {
            error = e;
            throw passThrough(error);
          }
        }
        // Reached when the service answered false, or after the show call when flags is non-null.
        // The static result then decides whether the cu dialog path runs.
        try {
          Object[] globalArgs = o9.d();
          Method globalTarget = o9.d(1325965867822129489L, key);
          try {
            enabled = (Boolean) globalTarget.invoke(null, globalArgs);
            break decided;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (IllegalStateException e) {
          error = e;
        }
        throw passThrough(error);
      }
      Object found;
      InvocationTargetException invocationError;
      resolved:
      {
        // When enabled is false, this whole block is skipped and control goes straight to reading
        // an item from source for the notice step.
        if (enabled) {
          // exitDialog is the cu instance. After the exitShowKey call on it, a static check with
          // source decides whether to stop.
          Object[] exitDialogArgs = o9.a(exitDialogKey, source);
          Method exitDialogTarget = o9.d(1177527715726082516L, key);
          cu exitDialog;
          try {
            exitDialog = (cu) exitDialogTarget.invoke(null, exitDialogArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          cu resultSource;
          Object[] resultArgs;
          argsReady:
          {
            readResult:
            {
              IllegalStateException failure;
              done:
              {
                int state;
                haveState:
                {
                  IllegalStateException error;
                  IllegalStateException rethrown;
                  stateFailed:
                  {
                    try {
                      Object[] exitShowArgs = o9.a(exitShowKey);
                      Method exitShowTarget = o9.d(1177594011172631223L, key);
                      try {
                        exitShowTarget.invoke(exitDialog, exitShowArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      Object[] checkArgs = o9.a(source, checkKey);
                      Method checkTarget = o9.d(1177622686523360755L, key);
                      try {
                        // The boolean is mapped to 1 or 0 so the same int can later hold the exit
                        // code. A true check leads to done, which returns without touching the
                        // window.
                        state = ((Boolean) checkTarget.invoke(null, checkArgs)).booleanValue() ? 1
                          : 0;
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      if (flags != null) {
                        break haveState;
                      }
                      if (state != 0) {
                        break done;
                      }
                    } catch (IllegalStateException e) {
                      try {
                        throw passThrough(e);
                      } catch (IllegalStateException again) {
                        error = again;
                        break stateFailed;
                      }
                    }
                    try {
                      try {
                        resultSource = exitDialog;
                        resultArgs = flags;
                        // A keyLow of zero or less skips reading the exit code and uses flags
                        // itself as the argument array of the result call.
                        if (keyLow <= 0) {
                          break argsReady;
                        }
                        if (resultArgs != null) {
                          break readResult;
                        }
                      } catch (IllegalStateException e) {
                        error = e;
                        break stateFailed;
                      }
                      // Exit code of the cu dialog. A code of 3 ends the method; any other code,
                      // such as 0, goes on to read the result from that dialog.
                      state = resultSource.getExitCode();
                      break haveState;
                    } catch (IllegalStateException e) {
                      rethrown = e;
                      throw passThrough(rethrown);
                    }
                  }
                  try {
                    throw passThrough(error);
                  } catch (IllegalStateException e) {
                    rethrown = e;
                  }
                  throw passThrough(rethrown);
                }
                try {
                  if (state != 3) {
                    resultSource = exitDialog;
                    break readResult;
                  }
                } catch (IllegalStateException e) {
                  failure = e;
                  throw passThrough(failure);
                }
              }
              try {
                return;
              } catch (IllegalStateException e) {
                failure = e;
              }
              throw passThrough(failure);
            }
            // Normal argument array for the result call. On this path it replaces the flags value
            // assigned above.
            resultArgs = o9.a(resultKey);
          }
          Method resultTarget = o9.d(1177129218521163715L, key);
          D result;
          try {
            // result is captured by the handler lambda below. When it is null the handler chain is
            // skipped and only the show call runs.
            result = (D) resultTarget.invoke(resultSource, resultArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          afterShow:
          {
            skipShow:
            {
              prepareShow:
              {
                IllegalStateException failure;
                try {
                  found = flags;
                  // A negative keyHigh skips both the handlers and the show call, leaving found
                  // set to flags.
                  if (keyHigh < 0) {
                    break afterShow;
                  }
                  // Non-null flags or a negative keyLow skip the handlers and the show call.
                  if (found != null || keyLow < 0) {
                    break skipShow;
                  }
                  if (result == null) {
                    break prepareShow;
                  }
                } catch (IllegalStateException e) {
                  try {
                    throw passThrough(e);
                  } catch (IllegalStateException again) {
                    failure = again;
                    throw passThrough(failure);
                  }
                }
                try {
                  // Builds a chain from source: its items go through a static call, a Function
                  // mapping entries through the window is handed to one reflective call, and a
                  // Consumer feeding result to handlers is handed to the next.
                  Object[] itemArgs = o9.a(itemKey);
                  Method itemTarget = o9.d(1279272938174153173L, key);
                  Object current;
                  try {
                    current = itemTarget.invoke(source, itemArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Object[] wrapArgs = o9.a(current);
                  Method wrapTarget = o9.d(1241286742694041436L, key);
                  Object wrapped;
                  try {
                    wrapped = wrapTarget.invoke(null, wrapArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // The lambda derives its own key from a fixed constant, so it does not depend on
                  // the caller's key. Checked exceptions leave through sneakyThrow because
                  // Function cannot declare them.
                  Object[] mapArgs = o9.a((Function<com.intellij.ide.J.i, ch>) entry -> {
                    try {
                      long innerKey = 105616579179696L;
                      Object[] innerArgs = o9.a(entry, innerKey ^ 0x6fabef668198L);
                      Method innerTarget = o9.d(3982854619613400042L, innerKey);
                      try {
                        return (ch) innerTarget.invoke(dialog, innerArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                    } catch (Throwable undeclared) {
                      throw sneakyThrow(undeclared);
                    }
                  });
                  Method mapTarget = o9.d(1240752521082378617L, key);
                  Object mapped;
                  try {
                    mapped = mapTarget.invoke(wrapped, mapArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  // A Consumer that passes the captured result to each handler it is given,
                  // through a reflective call keyed the same way as the lambda above.
                  Object[] applyArgs = o9.a((Consumer<ch>) handler -> {
                    try {
                      long innerKey = 129386411316177L;
                      Object[] innerArgs = o9.a(innerKey ^ 0x6c5ddf8787bfL, result);
                      Method innerTarget = o9.d(-3448625688449539113L, innerKey);
                      try {
                        innerTarget.invoke(handler, innerArgs);
                        return;
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                    } catch (Throwable undeclared) {
                      throw sneakyThrow(undeclared);
                    }
                  });
                  Method applyTarget = o9.d(1240832415530194394L, key);
                  try {
                    applyTarget.invoke(mapped, applyArgs);
                    break prepareShow;
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (IllegalStateException e) {
                  failure = e;
                }
                throw passThrough(failure);
              }
              // Reached with a null result or after the handlers ran; the window then gets the
              // showKey call.
              Object[] showArgs = o9.a(showKey);
              Method showTarget = o9.d(1177459806517604855L, key);
              try {
                showTarget.invoke(dialog, showArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            found = flags;
          }
          // A zero or negative keyLow carries found, which holds flags, into the notice step
          // without fetching an item. Otherwise, null flags ends the method here, and non-null
          // flags falls through to fetch an item.
          if (keyLow <= 0) {
            break resolved;
          }
          if (found == null) {
            return;
          }
        }
        // Also reached directly when enabled is false. The notice item comes from source through
        // the same call the handler chain starts with.
        Object[] itemArgs = o9.a(itemKey);
        Method itemTarget = o9.d(1279272938174153173L, key);
        try {
          found = itemTarget.invoke(source, itemArgs);
        } catch (InvocationTargetException e) {
          invocationError = e;
          throw invocationError.getTargetException();
        }
      }
      com.intellij.ide.J.i item;
      try {
        // The condition is constant false, so this never throws. It only gives the catch below a
        // reachable throw of its checked type.
        if (false) {
          throw (InvocationTargetException) null;
        }
        // found holds either the fetched item or flags. The cast throws ClassCastException if
        // found is neither null nor an instance of com.intellij.ide.J.i.
        item = (com.intellij.ide.J.i) found;
      } catch (InvocationTargetException e) {
        invocationError = e;
        throw invocationError.getTargetException();
      }
      noticeDone:
      {
        boolean notify;
        noticeDecided:
        {
          IllegalStateException failure;
          try {
            // The same static check with source as in the cu dialog path. A true answer means no
            // notice is shown.
            Object[] checkArgs = o9.a(source, checkKey);
            Method checkTarget = o9.d(1177622686523360755L, key);
            try {
              notify = (Boolean) checkTarget.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (flags != null) {
              break noticeDecided;
            }
            if (notify) {
              break noticeDone;
            }
          } catch (IllegalStateException e) {
            try {
              throw passThrough(e);
            } catch (IllegalStateException again) {
              failure = again;
              throw passThrough(failure);
            }
          }
          try {
            // When the check was false, a static call on the item decides whether the notice is
            // shown.
            Object[] selectArgs = o9.a(item, selectKey);
            Method selectTarget = o9.d(1188093103401669976L, key);
            Boolean selected;
            try {
              selected = (Boolean) selectTarget.invoke(null, selectArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            notify = selected;
            break noticeDecided;
          } catch (IllegalStateException e) {
            failure = e;
          }
          throw passThrough(failure);
        }
        if (notify) {
          // The notice text is looked up from source for this item. A ce built from that text and
          // noticeKey is shown once.
          Object[] textArgs = o9.a(item);
          Method textTarget = o9.d(1284921039953137033L, key);
          String text;
          try {
            text = (String) textTarget.invoke(source, textArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          new ce(text, noticeKey).show();
        }
      }
      // Final step of the notice path: the window gets the showKey call whether or not a notice
      // was shown.
      Object[] showArgs = o9.a(showKey);
      Method showTarget = o9.d(1177459806517604855L, key);
      try {
        showTarget.invoke(dialog, showArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Runs a four-stage chain over source's items. Entries are mapped to g through a call on source,
   * then g to c through a call on each action. Each c then becomes a Boolean, which is negated
   * when cT.c() returns null, and a last call with Boolean false produces the returned value. The
   * three middle stages use the same Method constant, so one target method is applied to
   * successive results.
   */
  private static boolean isVisible(w source, long key) {
    try {
      Object[] itemArgs = o9.a(key ^ 0x66a099202d60L);
      Method itemTarget = o9.d(4387505262004874486L, key);
      Object item;
      try {
        item = itemTarget.invoke(source, itemArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] wrapArgs = o9.a(item);
      Method wrapTarget = o9.d(4330915317434759807L, key);
      Object wrapped;
      try {
        wrapped = wrapTarget.invoke(null, wrapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] actionArgs = o9.a((Function<com.intellij.ide.J.i, com.intellij.ide.J.g>) entry -> {
        try {
          long innerKey = 99914292035755L;
          long packed = innerKey ^ 0x40e7708eafdbL;
          // Splits the packed key into an int, a 16-bit int and a short, the reverse of the
          // assembly in c. 0x0000000100020003 would give 1, 2 and 3.
          Object[] innerArgs = o9.a((int) (packed >>> 32), entry, (int) (packed << 32 >>> 48), (short) (int) (packed << 48 >>> 48));
          Method innerTarget = o9.d(-9021195060419979058L, innerKey);
          try {
            return (com.intellij.ide.J.g) innerTarget.invoke(source, innerArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      });
      Method actionTarget = o9.d(4331168611857609818L, key);
      Object actions;
      try {
        actions = actionTarget.invoke(wrapped, actionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] valueArgs = o9.a((Function<com.intellij.ide.J.g, c>) action -> {
        try {
          long innerKey = 29986358546536L;
          long packed = innerKey ^ 0x4d69d635a3eL;
          Object[] innerArgs = o9.a((int) (packed >>> 32), (int) (packed << 32 >>> 48), (short) (int) (packed << 48 >>> 48));
          Method innerTarget = o9.d(-3330448554201692212L, innerKey);
          try {
            return (c) innerTarget.invoke(action, innerArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      });
      Method valueTarget = o9.d(4331168611857609818L, key);
      Object values;
      try {
        values = valueTarget.invoke(actions, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] requiredArgs = o9.a((Function<c, Boolean>) value -> {
        try {
          long innerKey = 12672594233350L;
          long checkKey = innerKey ^ 0x244d3f37c215L;
          String[] innerFlags = cT.c();
          boolean required;
          try {
            Object[] innerArgs = o9.a(checkKey);
            Method innerTarget = o9.d(5311577536367466652L, innerKey);
            try {
              required = (Boolean) innerTarget.invoke(value, innerArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            // With null flags the target's answer is inverted, so the Boolean returned here is
            // true exactly when the target returned false.
            if (innerFlags == null) {
              required = !required;
            }
          } catch (IllegalStateException ex) {
            throw passThrough(ex);
          }
          return required;
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      });
      Method requiredTarget = o9.d(4331168611857609818L, key);
      Object requirements;
      try {
        requirements = requiredTarget.invoke(values, requiredArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Boolean false is the only argument of the last call. Its result is cast to Boolean and
      // unboxed on return, so a null result would throw NullPointerException there.
      Object[] fallbackArgs = o9.a(Boolean.valueOf(false));
      Method fallbackTarget = o9.d(4348874154396600571L, key);
      Object outcome;
      try {
        outcome = fallbackTarget.invoke(requirements, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) outcome;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Builds the modal, non-resizable cu dialog. pack computes its natural size; then the width is
   * raised to at least 670 pixels while the height stays as packed. A packed 500×300 becomes
   * 670×300, and 900×300 is kept. The 670 is applied without JBUI scaling.
   */
  private static cu createDialog(long key, w source) {
    cu exitDialog = new cu(key ^ 0x7782981b34a0L, source);
    exitDialog.pack();
    Dimension size = exitDialog.getSize();
    exitDialog.setSize(Math.max(size.width, 670), size.height);
    exitDialog.setModal(true);
    exitDialog.setResizable(false);
    return exitDialog;
  }

  /**
   * Builds the modal Z window for source, titles it from a text lookup, and enforces a scaled
   * minimum size of 800×540. A negative key returns the window after packing but before any size
   * is set.
   */
  @NotNull
  private static Z createWindow(w source, long key) {
    try {
      // Splits the derived key into the constructor's int, 16-bit int and short parts, in the same
      // layout that c assembles.
      long packed = key ^ 0xe87bac3c4d0L;
      int keyHigh = (int) (packed >>> 32);
      int keyMid = (int) (packed << 32 >>> 48);
      int keyLow = (int) (packed << 48 >>> 48);
      long titleKey = key ^ 0x49b7973bb354L;
      String[] flags = cT.c();
      Z dialog = new Z(keyHigh, keyMid, source, (short) keyLow);
      dialog.setModal(true);
      // The title comes from a static call given titleKey, a string table entry picked by the two
      // int sums and the low 32 bits of key, and an empty argument array.
      Object[] titleArgs = o9.a(titleKey, decodeString(-545513340 + -(char) -6983, 545513340 + (char) -14584, (int) key), new Object[0]);
      Method titleTarget = o9.d(4882309813500162192L, key);
      String title;
      try {
        title = (String) titleTarget.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      dialog.setTitle(title);
      dialog.pack();
      Dimension size = dialog.getPreferredSize();
      Z window;
      int width;
      sized:
      {
        IllegalStateException error;
        try {
          // The preferred size is raised to at least 800×540 scaled by JBUI.scale. With a scale of
          // 2, a packed 1000×700 becomes 1600×1080.
          size.width = Math.max(JBUI.scale(800), size.width);
          size.height = Math.max(JBUI.scale(540), size.height);
          window = dialog;
          // A negative key returns the window before any size is applied, so it keeps its packed
          // size.
          if (key < 0L) {
            return window;
          }
          width = size.width;
          if (flags != null) {
            break sized;
          }
          window.setSize(width, size.height);
          // JBDimension scales its arguments, so this minimum matches the scaled floor computed
          // above.
          dialog.getWindow().setMinimumSize(new JBDimension(800, 540));
          window = dialog;
          // dialog came from a constructor and cannot be null here, so this returns whenever flags
          // was null.
          if (window != null) {
            return window;
          }
        } catch (IllegalStateException e) {
          try {
            throw passThrough(e);
          } catch (IllegalStateException again) {
            error = again;
            throw passThrough(error);
          }
        }
        try {
          width = 0;
          break sized;
        } catch (IllegalStateException e) {
          error = e;
        }
        throw passThrough(error);
      }
      // Reached with non-null flags. The raised width is passed to a static call instead of
      // setSize, and the window is returned without a size being set.
      Object[] widthArgs = o9.a(width);
      Method widthTarget = o9.d(4735436337395848418L, key);
      try {
        widthTarget.invoke(null, widthArgs);
        return window;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Looks up a string for source through a static call and returns it. With a positive key, a null
   * result triggers one more static call with argument 1 before returning. With a zero or negative
   * key, a null result is returned as it is.
   */
  @Nls
  @NotNull
  static String resolveString(long key, w source) {
    try {
      long textKey = key ^ 0x5a183c39c3f1L;
      try {
        Object[] textArgs = o9.a(textKey, source);
        Method textTarget = o9.d(2071220027173630259L, key);
        String bundleKey;
        try {
          bundleKey = (String) textTarget.invoke(null, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key > 0L && bundleKey == null) {
          Object[] errorArgs = o9.a(1);
          Method errorTarget = o9.d(2155676119956424895L, key);
          try {
            errorTarget.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return bundleKey;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Asks the user to confirm with a two-button message dialog and returns true only when the text
   * of the pressed button equals the confirm text. All four texts come from one lookup method,
   * called with bundleKey and a string table entry. Only the title gets a format argument: the
   * full product name from ApplicationNamesInfo.
   */
  private static boolean showConfirmation(Component parent, long key) {
    try {
      long bundleKey = key ^ 0x1db7b0a5090cL;
      String fullProductName = ApplicationNamesInfo.getInstance().getFullProductName();
      Object[] messageArgs = o9.a(bundleKey, decodeString(-119142630 + -(char) -31352, 119142630 + 10392, (int) key), new Object[0]);
      Method messageTarget = o9.d(-461294707838154040L, key);
      String message;
      try {
        message = (String) messageTarget.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] titleArgs = o9.a(bundleKey, decodeString(-119142630 + -(char) -31351, 119142630 + 22352, (int) key),
        new Object[]{fullProductName});
      Method titleTarget = o9.d(-461294707838154040L, key);
      String title;
      try {
        title = (String) titleTarget.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] confirmArgs = o9.a(bundleKey, decodeString(-119142630 + -(char) -31350, -119142630 - 22148, (int) key), new Object[0]);
      Method confirmTarget = o9.d(-461294707838154040L, key);
      String confirmText;
      try {
        confirmText = (String) confirmTarget.invoke(null, confirmArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] cancelArgs = o9.a(bundleKey, decodeString(-119142630 + -(char) -31357, -119142630 - 23637, (int) key), new Object[0]);
      Method cancelTarget = o9.d(-461294707838154040L, key);
      String cancelText;
      try {
        cancelText = (String) cancelTarget.invoke(null, cancelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // MessageDialogBuilder.Message.show returns the text of the chosen button, so a string
      // comparison identifies it. Cancel is listed first and confirm second. If both texts were
      // equal, either button would count as confirm.
      return confirmText.equals(new MessageDialogBuilder.Message(title, message).buttons(new String[]{cancelText, confirmText})
        .show(null, parent));
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * One static reflective call with source and a derived key. The result is cast to
   * com.intellij.ide.J.R.A, so any other type throws ClassCastException.
   */
  static com.intellij.ide.J.R.A findService(long key, w source) {
    try {
      Object[] args = o9.a(source, key ^ 0x7777c6826d03L);
      Method target = o9.d(8148538881993858416L, key);
      try {
        return (com.intellij.ide.J.R.A) target.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Reassembles the key from its three parts as c does, then makes one static reflective call with
   * a derived key and source.
   */
  static void runDialog(int keyHigh, int keyMid, w source, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object[] args = o9.a(key ^ 0x44d76ac06b80L, source);
      Method target = o9.d(3953640839953650193L, key);
      try {
        target.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * One static reflective call with source and a derived key. Any exception from the target is
   * rethrown unchecked.
   */
  static void runTask(w source, long key) {
    try {
      Object[] args = o9.a(source, key ^ 0x1dcfb11441b2L);
      Method target = o9.d(7519531918407414275L, key);
      try {
        target.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Always throws IllegalStateException. Its message is a table format string filled with two
   * table strings: the first is fixed, and the second depends on kind, where 1 selects one entry
   * and every other kind selects another. With non-null flags, the format is applied with the
   * second slot still null.
   */
  private static void throwError(int kind) {
    // Fixed key; its low 32 bits are the salt for every table lookup in this method.
    long key = 30544205368408L;
    String[] flags = cT.c();
    String format;
    Object[] formatArgs;
    formatted:
    {
      IllegalStateException error;
      secondArg:
      {
        IllegalStateException failure;
        failed:
        {
          try {
            format = decodeString(-1602068610 - -22100, 1602068610 - 29911, (int) key);
            formatArgs = new Object[2];
            formatArgs[0] = decodeString(-1602068610 - -22099, 1602068610 - (char) -29352, (int) key);
            if (flags != null) {
              break formatted;
            }
            switch (kind) {
              case 1:
                break secondArg;
              default:
                break;
            }
          } catch (IllegalStateException e) {
            try {
              throw passThrough(e);
            } catch (IllegalStateException again) {
              failure = again;
              break failed;
            }
          }
          try {
            try {
              formatArgs[1] = decodeString(-1602068610 - -22098, -1602068610 - -(char) -29615, (int) key);
              if (flags != null) {
                break secondArg;
              }
              break formatted;
            } catch (IllegalStateException e) {
              failure = e;
            }
          } catch (IllegalStateException e) {
            error = e;
            throw passThrough(error);
          }
        }
        try {
          throw passThrough(failure);
        } catch (IllegalStateException e) {
          error = e;
          throw passThrough(error);
        }
      }
      try {
        formatArgs[1] = decodeString(-1602068610 - -22113, -1602068610 - -13611, (int) key);
        break formatted;
      } catch (IllegalStateException e) {
        error = e;
      }
      throw passThrough(error);
    }
    // String.format fills the format's placeholders in order from formatArgs.
    String message = String.format(format, formatArgs);
    throw new IllegalStateException(message);
  }

  /**
   * Returns its argument unchanged, so throw passThrough(e) rethrows the same exception object
   * with its original stack trace.
   */
  private static IllegalStateException passThrough(IllegalStateException e) {
    return e;
  }

  // Decodes and caches an entry of the string table
  private static String decodeString(int indexPart, int keyPart, int salt) {
    // The slot index is indexPart ^ salt ^ 0x798f, kept to 16 bits, and must fall below nine.
    // Callers pass the low 32 bits of their key as salt, so both the slot and the transform depend
    // on the call site's constants and on that key.
    int index = (indexPart ^ salt ^ 0x798f) & 0xffff;
    // Lazy cache: the transform runs once per slot. Concurrent first calls may both compute it,
    // and interning makes the stored strings the same instance.
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      // The low byte of the first character selects a shift from a fixed 256-way table; the
      // default branch covers 255.
      switch (chars[0] & 0xff) {
        case 0: shift = 124; break;
        case 1: shift = 194; break;
        case 2: shift = 115; break;
        case 3: shift = 210; break;
        case 4: shift = 173; break;
        case 5: shift = 41; break;
        case 6: shift = 105; break;
        case 7: shift = 72; break;
        case 8: shift = 49; break;
        case 9: shift = 7; break;
        case 10: shift = 34; break;
        case 11: shift = 17; break;
        case 12: shift = 228; break;
        case 13: shift = 3; break;
        case 14: shift = 14; break;
        case 15: shift = 150; break;
        case 16: shift = 91; break;
        case 17: shift = 108; break;
        case 18: shift = 153; break;
        case 19: shift = 90; break;
        case 20: shift = 123; break;
        case 21: shift = 76; break;
        case 22: shift = 238; break;
        case 23: shift = 52; break;
        case 24: shift = 170; break;
        case 25: shift = 95; break;
        case 26: shift = 216; break;
        case 27: shift = 129; break;
        case 28: shift = 168; break;
        case 29: shift = 188; break;
        case 30: shift = 172; break;
        case 31: shift = 24; break;
        case 32: shift = 147; break;
        case 33: shift = 51; break;
        case 34: shift = 98; break;
        case 35: shift = 118; break;
        case 36: shift = 156; break;
        case 37: shift = 73; break;
        case 38: shift = 112; break;
        case 39: shift = 181; break;
        case 40: shift = 33; break;
        case 41: shift = 179; break;
        case 42: shift = 136; break;
        case 43: shift = 196; break;
        case 44: shift = 235; break;
        case 45: shift = 248; break;
        case 46: shift = 152; break;
        case 47: shift = 204; break;
        case 48: shift = 100; break;
        case 49: shift = 119; break;
        case 50: shift = 65; break;
        case 51: shift = 28; break;
        case 52: shift = 218; break;
        case 53: shift = 142; break;
        case 54: shift = 160; break;
        case 55: shift = 11; break;
        case 56: shift = 184; break;
        case 57: shift = 178; break;
        case 58: shift = 234; break;
        case 59: shift = 128; break;
        case 60: shift = 201; break;
        case 61: shift = 25; break;
        case 62: shift = 159; break;
        case 63: shift = 32; break;
        case 64: shift = 69; break;
        case 65: shift = 183; break;
        case 66: shift = 247; break;
        case 67: shift = 4; break;
        case 68: shift = 67; break;
        case 69: shift = 116; break;
        case 70: shift = 2; break;
        case 71: shift = 50; break;
        case 72: shift = 9; break;
        case 73: shift = 227; break;
        case 74: shift = 78; break;
        case 75: shift = 86; break;
        case 76: shift = 120; break;
        case 77: shift = 192; break;
        case 78: shift = 1; break;
        case 79: shift = 171; break;
        case 80: shift = 10; break;
        case 81: shift = 229; break;
        case 82: shift = 141; break;
        case 83: shift = 167; break;
        case 84: shift = 64; break;
        case 85: shift = 175; break;
        case 86: shift = 30; break;
        case 87: shift = 8; break;
        case 88: shift = 84; break;
        case 89: shift = 154; break;
        case 90: shift = 190; break;
        case 91: shift = 109; break;
        case 92: shift = 166; break;
        case 93: shift = 254; break;
        case 94: shift = 221; break;
        case 95: shift = 144; break;
        case 96: shift = 36; break;
        case 97: shift = 18; break;
        case 98: shift = 121; break;
        case 99: shift = 255; break;
        case 100: shift = 226; break;
        case 101: shift = 48; break;
        case 102: shift = 209; break;
        case 103: shift = 250; break;
        case 104: shift = 186; break;
        case 105: shift = 26; break;
        case 106: shift = 21; break;
        case 107: shift = 87; break;
        case 108: shift = 233; break;
        case 109: shift = 43; break;
        case 110: shift = 117; break;
        case 111: shift = 213; break;
        case 112: shift = 217; break;
        case 113: shift = 114; break;
        case 114: shift = 251; break;
        case 115: shift = 13; break;
        case 116: shift = 102; break;
        case 117: shift = 58; break;
        case 118: shift = 135; break;
        case 119: shift = 42; break;
        case 120: shift = 243; break;
        case 121: shift = 202; break;
        case 122: shift = 29; break;
        case 123: shift = 195; break;
        case 124: shift = 127; break;
        case 125: shift = 249; break;
        case 126: shift = 162; break;
        case 127: shift = 145; break;
        case 128: shift = 89; break;
        case 129: shift = 93; break;
        case 130: shift = 242; break;
        case 131: shift = 149; break;
        case 132: shift = 82; break;
        case 133: shift = 143; break;
        case 134: shift = 6; break;
        case 135: shift = 158; break;
        case 136: shift = 19; break;
        case 137: shift = 200; break;
        case 138: shift = 244; break;
        case 139: shift = 138; break;
        case 140: shift = 5; break;
        case 141: shift = 134; break;
        case 142: shift = 40; break;
        case 143: shift = 164; break;
        case 144: shift = 97; break;
        case 145: shift = 180; break;
        case 146: shift = 44; break;
        case 147: shift = 60; break;
        case 148: shift = 220; break;
        case 149: shift = 241; break;
        case 150: shift = 199; break;
        case 151: shift = 71; break;
        case 152: shift = 193; break;
        case 153: shift = 185; break;
        case 154: shift = 146; break;
        case 155: shift = 83; break;
        case 156: shift = 56; break;
        case 157: shift = 110; break;
        case 158: shift = 35; break;
        case 159: shift = 85; break;
        case 160: shift = 224; break;
        case 161: shift = 20; break;
        case 162: shift = 77; break;
        case 163: shift = 198; break;
        case 164: shift = 79; break;
        case 165: shift = 99; break;
        case 166: shift = 23; break;
        case 167: shift = 232; break;
        case 168: shift = 0; break;
        case 169: shift = 208; break;
        case 170: shift = 55; break;
        case 171: shift = 22; break;
        case 172: shift = 215; break;
        case 173: shift = 236; break;
        case 174: shift = 70; break;
        case 175: shift = 46; break;
        case 176: shift = 125; break;
        case 177: shift = 107; break;
        case 178: shift = 113; break;
        case 179: shift = 163; break;
        case 180: shift = 240; break;
        case 181: shift = 47; break;
        case 182: shift = 157; break;
        case 183: shift = 191; break;
        case 184: shift = 176; break;
        case 185: shift = 140; break;
        case 186: shift = 237; break;
        case 187: shift = 104; break;
        case 188: shift = 63; break;
        case 189: shift = 53; break;
        case 190: shift = 222; break;
        case 191: shift = 137; break;
        case 192: shift = 205; break;
        case 193: shift = 130; break;
        case 194: shift = 187; break;
        case 195: shift = 225; break;
        case 196: shift = 206; break;
        case 197: shift = 94; break;
        case 198: shift = 39; break;
        case 199: shift = 155; break;
        case 200: shift = 182; break;
        case 201: shift = 106; break;
        case 202: shift = 16; break;
        case 203: shift = 231; break;
        case 204: shift = 131; break;
        case 205: shift = 122; break;
        case 206: shift = 38; break;
        case 207: shift = 148; break;
        case 208: shift = 169; break;
        case 209: shift = 37; break;
        case 210: shift = 207; break;
        case 211: shift = 211; break;
        case 212: shift = 230; break;
        case 213: shift = 59; break;
        case 214: shift = 54; break;
        case 215: shift = 214; break;
        case 216: shift = 61; break;
        case 217: shift = 133; break;
        case 218: shift = 252; break;
        case 219: shift = 161; break;
        case 220: shift = 45; break;
        case 221: shift = 68; break;
        case 222: shift = 75; break;
        case 223: shift = 27; break;
        case 224: shift = 31; break;
        case 225: shift = 101; break;
        case 226: shift = 12; break;
        case 227: shift = 62; break;
        case 228: shift = 15; break;
        case 229: shift = 177; break;
        case 230: shift = 174; break;
        case 231: shift = 96; break;
        case 232: shift = 165; break;
        case 233: shift = 197; break;
        case 234: shift = 139; break;
        case 235: shift = 103; break;
        case 236: shift = 80; break;
        case 237: shift = 245; break;
        case 238: shift = 246; break;
        case 239: shift = 189; break;
        case 240: shift = 132; break;
        case 241: shift = 219; break;
        case 242: shift = 92; break;
        case 243: shift = 203; break;
        case 244: shift = 239; break;
        case 245: shift = 66; break;
        case 246: shift = 126; break;
        case 247: shift = 88; break;
        case 248: shift = 151; break;
        case 249: shift = 253; break;
        case 250: shift = 81; break;
        case 251: shift = 57; break;
        case 252: shift = 223; break;
        case 253: shift = 212; break;
        case 254: shift = 111; break;
        default: shift = 74; break;
      }
      int mixed;
      // evenKey is the low byte of keyPart ^ salt minus shift, wrapped into 0..255. For example, a
      // low byte of 16 with a shift of 40 gives -24, which becomes 232.
      int evenKey = ((mixed = keyPart ^ salt) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // oddKey is computed the same way from the second byte; the & 0xffff limits it to bits 8 to
      // 15.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys, so each key advances only on its own
      // positions.
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        char original = chars[pos];
        if (parity == 0) {
          chars[pos] = (char) (original ^ evenKey);
          // After each character the key is rotated right by 3 within its byte and XORed with the
          // produced character; evenKey 1 rotates to 32 before that XOR. Because each produced
          // character feeds the next key, a change at one position changes the rest of that
          // parity's output.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (original ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // Interned so repeated lookups of the same slot return one shared instance.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so any throwable is thrown as it is. At call sites T is inferred as
    // RuntimeException, which lets checked exceptions pass without being declared. The method
    // never returns normally, which lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
