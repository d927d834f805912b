/*
 * Shows consent-related Swing dialogs (a privacy-policy consent dialog, a service consent dialog,
 * and a wrapper around a task runner) and builds futures that carry a ConsentResult. Nearly every
 * call between these methods goes through a Method or Field that ReflectionHelper resolves from a
 * constant together with a long key. Many methods receive that key split into a high int, a middle
 * int and a low short, rebuild it, and XOR it with a constant to derive the key for the next call.
 * The dialog builders hand a Supplier to configureDialog, which sizes, colours, titles and
 * attaches a close listener to the dialog; the show methods then call show on the result. A null
 * required argument is passed, with a small integer code, to a reflective reporting call.
 */
package com.intellij.ide.consent2;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.license.ConsentRequest;
import com.intellij.ide.license.ConsentResult;
import com.intellij.ide.license.ConsentService;
import com.intellij.ide.license.PendingConsent;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ide.consentflow.model.ConsentInfo;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Helper methods for showing consent dialog panels.
 * Calls into other components go through methods and fields that {@link ReflectionHelper} resolves from numeric keys.
 */
public final class ConsentDialogs {
  /**
   * Encoded string table, assigned once at the end of the static initializer; decodeString reads
   * an entry by index.
   */
  private static final String[] encryptedStrings;
  /**
   * Cache that runs parallel to encryptedStrings. A slot stays null until decodeString first
   * decodes that index, and the interned result is reused afterwards.
   */
  private static final String[] decryptedStrings;

  // Decodes the packed string table.
  static {
    // Fifteen slots, the same size as the decryptedStrings cache created with it.
    String[] decoded = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    // Length of the first chunk of the first segment. Each later chunk length is the character
    // just after the previous chunk, so the input is a run of length-prefixed chunks.
    char chunkLength = '\u0012';
    int offset = -1;
    outer:
    while (true) {
      // The first segment is decoded with key 30 and the second segment (set up below) with key
      // 14.
      int key = 30;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      // Stage -1 marks the first segment and stage 0 the second. This value picks the switch
      // branch once a chunk has been fully decoded.
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int currentKey = key;
        // For chunks of two or more characters, the end check runs before any character is
        // decoded. Otherwise the first character is decoded before the first check.
        boolean checkEnd = charCount > 1;
        while (true) {
          if (checkEnd) {
            if (charCount <= position) {
              // A finished chunk is interned and stored at the next free slot, so entries keep the
              // order in which they appear in the packed input.
              String value = new String(chars).intern();
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  // Skips past the chunk. The character at the new offset is the next length, and
                  // the chunk itself starts one character later because offset is incremented
                  // before substring.
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  // Both arrays are published only once the second segment is exhausted, so no
                  // field assignment happens part-way through.
                  encryptedStrings = decoded;
                  decryptedStrings = new String[15];
                  break outer;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue outer;
                  }
                  // When the first segment runs out, control switches to the second packed
                  // segment, with its own first-chunk length of 20.
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u0014';
                  offset = -1;
                  break;
              }
              // Restarts the chunk reader for the second segment. Offset goes from -1 to 0, so the
              // first chunk starts at index 0 with the preset length.
              key = 14;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            checkEnd = false;
            continue;
          }
          int decodeKey = currentKey;
          char[] target = chars;
          int index = position;
          while (true) {
            char original = target[index];
            int mask;
            // The mask cycles with period 7 on the character position. Positions 0 and 1 share
            // mask 121, and positions 6, 13 and so on take 108.
            switch (position % 7) {
              case 0:
                mask = 121;
                break;
              case 1:
                mask = 121;
                break;
              case 2:
                mask = 85;
                break;
              case 3:
                mask = 90;
                break;
              case 4:
                mask = 124;
                break;
              case 5:
                mask = 7;
                break;
              default:
                mask = 108;
                break;
            }
            // Each character is XORed with key ^ mask. For key 30 at position 0 (mask 121) the
            // factor is 30 ^ 121 = 103; for key 14 at position 2 (mask 85) it is 14 ^ 85 = 91.
            target[index] = (char) (original ^ (decodeKey ^ mask));
            position++;
            // currentKey is 30 or 14 here, so after each character control goes back to the
            // end-of-chunk check.
            if (currentKey != 0) {
              checkEnd = true;
              break;
            }
            decodeKey = currentKey;
            target = chars;
            index = currentKey;
          }
        }
      }
    }
  }

  /**
   * Runs a consent action for actionId through the service. The key is passed split into three
   * parts and rebuilt before use.
   */
  public static void invokeConsentAction(int keyHigh, @NotNull @NlsSafe int keyMiddle, ConsentService service,
                                         @NotNull @NlsSafe String actionId, short keyLow) {
    try {
      // The three key parts form the call-site key.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // Key handed to the action call, derived from the rebuilt call-site key by a fixed XOR.
      long actionKey = key ^ 0x7c7c567db690L;
      try {
        // A null actionId is passed to the reporting call with code 0 before the action is looked
        // up.
        if (actionId == null) {
          Object[] reportArgs = ReflectionHelper.args(0);
          Method report = ReflectionHelper.method(8817779388206396471L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers see the exception thrown by the target
            // itself.
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        // asIllegalArgument returns its argument unchanged, so the same exception object
        // propagates.
        throw asIllegalArgument(e);
      }
      // The arguments are the service, the current value of a static field, the derived key and
      // the action id, in that order.
      Object[] actionArgs = ReflectionHelper.args(service, ReflectionHelper.field(8818229468490069675L, key).get(null),
                                                  actionKey, actionId);
      Method action = ReflectionHelper.method(8818434725776251970L, key);
      try {
        action.invoke(null, actionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // rethrow throws the caught Throwable unchecked, so checked exceptions from the target
      // escape without being declared here.
      throw rethrow(thrown);
    }
  }

  /**
   * Looks up a Consent reflectively and, when the key is non-negative, wraps it in a dialog built
   * from the title, then shows that dialog.
   */
  public static void showConsentDialog(@NotNull @NlsSafe String title, long key) {
    try {
      long consentKey = key ^ 0x590e9636621cL;
      int consentKeyHigh = (int) (consentKey >>> 32);
      // Splits a 64-bit key into its high 32 bits, the next 16 bits and the low 16 bits. For
      // example, 0x000000010002_0003 gives high 1, middle 2 and low 3.
      int consentKeyMiddle = (int) (consentKey << 32 >>> 48);
      int consentKeyLow = (int) (consentKey << 48 >>> 48);
      long dialogKey = key ^ 0x72db13cb54f6L;
      int dialogKeyHigh = (int) (dialogKey >>> 32);
      int dialogKeyMiddle = (int) (dialogKey << 32 >>> 48);
      int dialogKeyLow = (int) (dialogKey << 48 >>> 48);
      try {
        // A null title is reported with code 1.
        if (title == null) {
          Object[] reportArgs = ReflectionHelper.args(1);
          Method report = ReflectionHelper.method(-7890857219900875754L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw asIllegalArgument(e);
      }
      // The consent lookup receives only the three parts of consentKey, not the title.
      Object[] consentArgs = ReflectionHelper.args(consentKeyHigh, consentKeyMiddle, (short) consentKeyLow);
      Method consentLookup = ReflectionHelper.method(-7908152932028021768L, key);
      Consent consent;
      try {
        consent = (Consent) consentLookup.invoke(null, consentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object dialog = consent;
      // With a non-negative key and no consent available, the method returns without showing
      // anything.
      if (key >= 0L) {
        if (dialog == null) {
          return;
        }
        // The arguments follow createConsentDialog's parameter order (key high, title, key middle,
        // consent, key low).
        Object[] dialogArgs = ReflectionHelper.args(dialogKeyHigh, title, dialogKeyMiddle, consent, (short) dialogKeyLow);
        Method dialogFactory = ReflectionHelper.method(-7907398585537809976L, key);
        try {
          dialog = dialogFactory.invoke(null, dialogArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      DialogWrapper wrapper = (DialogWrapper) dialog;
      // The startup splash is hidden before the dialog is shown, so it does not stay over the
      // dialog.
      SplashManagerKt.hideSplash();
      wrapper.show();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Fetches a value through a no-argument call, then passes it, together with the service, the
   * request and a derived key, to a second reflective call.
   */
  public static void invokeConsentWithResult(ConsentService service, DialogRequest request, long key) {
    try {
      long resultKey = key ^ 0xaecb1591b4aL;
      Object[] versionArgs = ReflectionHelper.noArgs();
      Method versionGetter = ReflectionHelper.method(-2902150364550128307L, key);
      Object version;
      try {
        version = versionGetter.invoke(null, versionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The version value from the first call is the last argument, so the getter must run before
      // the result call.
      Object[] resultArgs = ReflectionHelper.args(service, request, resultKey, version);
      Method resultCall = ReflectionHelper.method(-2901680206362676840L, key);
      try {
        resultCall.invoke(null, resultArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a dialog for a service request through a reflective factory and shows it. The factory
   * arguments follow createServiceDialog's parameter order.
   */
  public static void showServiceDialog(ConsentService service, DialogRequest request, @NotNull @NlsSafe long key,
                                       @NotNull @NlsSafe String title) {
    try {
      long dialogKey = key ^ 0x1499ca153577L;
      try {
        // A null title is reported with code 2.
        if (title == null) {
          Object[] reportArgs = ReflectionHelper.args(2);
          Method report = ReflectionHelper.method(-3688597770740956505L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw asIllegalArgument(e);
      }
      Object[] dialogArgs = ReflectionHelper.args(service, dialogKey, request, title);
      Method dialogFactory = ReflectionHelper.method(-3678657295697973181L, key);
      DialogWrapper dialog;
      try {
        dialog = (DialogWrapper) dialogFactory.invoke(null, dialogArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Hides the splash before the dialog is shown, as showConsentDialog does.
      SplashManagerKt.hideSplash();
      dialog.show();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Fetches a value through a no-argument call and forwards it with the runner, the split wrapper
   * key, firstAttempt and description.
   */
  public static void applyConsentOption(long key, AiTermsTaskRunner aiTermsRunner, @Nullable boolean firstAttempt,
                                        @Nullable String description) {
    try {
      long wrapperKey = key ^ 0x64c9820f8962L;
      int wrapperKeyHigh = (int) (wrapperKey >>> 32);
      int wrapperKeyMiddle = (int) (wrapperKey << 32 >>> 48);
      short wrapperKeyLow = (short) (int) (wrapperKey << 48 >>> 48);
      Object[] versionArgs = ReflectionHelper.noArgs();
      Method versionGetter = ReflectionHelper.method(8527978077778459821L, key);
      Object version;
      try {
        version = versionGetter.invoke(null, versionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The argument order matches showConsentWrapper's parameters, with the fetched value in the
      // title position.
      Object[] wrapperArgs = ReflectionHelper.args(aiTermsRunner, wrapperKeyHigh, wrapperKeyMiddle, firstAttempt,
                                                   wrapperKeyLow, description, version);
      Method wrapperCall = ReflectionHelper.method(8527743452614534185L, key);
      try {
        wrapperCall.invoke(null, wrapperArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a wrapper dialog around taskRunner, calls a method on the runner with the attempt flag
   * and description, and then shows the dialog. Unlike the other show methods, this path does not
   * hide the splash.
   */
  public static void showConsentWrapper(AiTermsTaskRunner taskRunner, int keyHigh, @Nullable int keyMiddle,
                                        @NotNull @NlsSafe boolean firstAttempt, short keyLow, @Nullable String description,
                                        @NotNull @NlsSafe String title) {
    try {
      // Rebuilds the key from its parts. For keyHigh 1, keyMiddle 2 and keyLow 3: 1 << 32 is
      // 0x100000000, 2 << 48 >>> 32 is 0x20000, and 3 << 48 >>> 48 is 3, giving 0x100020003.
      // Shifting each part up to the top before shifting it back down drops sign extension.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long dialogKey = key ^ 0xcf78d94f10fL;
      int dialogKeyHigh = (int) (dialogKey >>> 32);
      int dialogKeyMiddle = (int) (dialogKey << 32 >>> 48);
      int dialogKeyLow = (int) (dialogKey << 48 >>> 48);
      long runnerKey = key ^ 0x2513a0a603f9L;
      try {
        // A null title is reported with code 3.
        if (title == null) {
          Object[] reportArgs = ReflectionHelper.args(3);
          Method report = ReflectionHelper.method(-70066903966338705L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw asIllegalArgument(e);
      }
      // The arguments follow createWrapperDialog's order; the DialogRequest slot is filled from a
      // static field.
      Object[] dialogArgs = ReflectionHelper.args(dialogKeyHigh, taskRunner, dialogKeyMiddle,
                                                  ReflectionHelper.field(-55977469899842181L, key).get(null), title,
                                                  (short) dialogKeyLow);
      Method dialogFactory = ReflectionHelper.method(-69870567179014619L, key);
      DialogWrapper wrapDialog;
      try {
        wrapDialog = (DialogWrapper) dialogFactory.invoke(null, dialogArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The runner call happens after the dialog is built and before it is shown, so the runner
      // already has firstAttempt and description when the dialog appears.
      Object[] runnerArgs = ReflectionHelper.args(runnerKey, firstAttempt, description);
      Method runnerCall = ReflectionHelper.method(-55756527970745514L, key);
      try {
        runnerCall.invoke(taskRunner, runnerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      wrapDialog.show();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Starts a consent request on the service and returns a future whose value is read from the
   * resulting PendingConsent on a worker thread.
   */
  public static CompletableFuture requestPendingConsentFuture(@Nullable long key, @Nullable String resourceId,
                                                              ConsentService consentService, ConsentRequest request,
                                                              Map details) {
    try {
      Object[] requestArgs = ReflectionHelper.args(key ^ 0x7c721aa983eeL, resourceId, request, details);
      Method requestCall = ReflectionHelper.method(4059209921089884106L, key);
      PendingConsent pendingConsent;
      try {
        // The request call is made on consentService itself with a derived key, the resource id,
        // the request and details, and yields a PendingConsent.
        pendingConsent = (PendingConsent) requestCall.invoke(consentService, requestArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The Supplier reads the result from pendingConsent only when it runs. It is paired with the
      // application executor pool, so that read happens off the calling thread.
      Object[] asyncArgs = ReflectionHelper.args((Supplier<ConsentResult>) () -> {
        try {
          long resultKey = 91501810705358L;
          Object[] resultArgs = ReflectionHelper.noArgs();
          // The lambda uses a fixed key of its own rather than the method's key parameter.
          Method resultGetter = ReflectionHelper.method(7111766030142477681L, resultKey);
          Object result;
          try {
            result = resultGetter.invoke(pendingConsent, resultArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return (ConsentResult) result;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }, AppExecutorUtil.getAppExecutorService());
      Method asyncCall = ReflectionHelper.method(4283196220121267920L, key);
      try {
        // The supplier and executor go to a static reflective call, and its return value is this
        // method's future.
        return (CompletableFuture) asyncCall.invoke(null, asyncArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Starts a first-attempt consent flow: the arguments follow invokeLaterFuture's order, with
   * firstAttempt true and no description override.
   */
  public static CompletableFuture requestConsentFuture(ConsentService consentService, ConsentRequest request,
                                                       @NotNull @NlsSafe String title, Map details, long key) {
    try {
      long futureKey = key ^ 0xc6b0c36e359L;
      try {
        // A null title is reported with code 5.
        if (title == null) {
          Object[] reportArgs = ReflectionHelper.args(5);
          Method report = ReflectionHelper.method(-4137290493095114499L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw asIllegalArgument(e);
      }
      Object[] futureArgs = ReflectionHelper.args(consentService, request, true, null, futureKey, title, details);
      Method futureCall = ReflectionHelper.method(-4131357316330778184L, key);
      try {
        return (CompletableFuture) futureCall.invoke(null, futureArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns a new, not yet completed future at once. The dialog is built and shown later on the
   * Swing event thread.
   */
  private static CompletableFuture invokeLaterFuture(ConsentService consentService, ConsentRequest request, boolean firstAttempt,
                                                     @Nullable String descriptionOverride, @NotNull @NlsSafe long key,
                                                     @NotNull @NlsSafe String title, Map details) {
    try {
      try {
        // The null-title report (code 6) is made only when the key is non-negative.
        if (key >= 0L && title == null) {
          Object[] reportArgs = ReflectionHelper.args(6);
          Method report = ReflectionHelper.method(2723666621385272228L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw asIllegalArgument(e);
      }
      // This code creates the future but does not complete it. Completion is left to the
      // FutureCallback registered on the dialog below.
      CompletableFuture future = new CompletableFuture<>();
      SwingUtilities.invokeLater(() -> {
        try {
          // Inside the lambda, keys are derived from a fixed constant rather than the enclosing
          // key.
          long lambdaKey = 10124568099763L;
          long callbackKey = lambdaKey ^ 0x8550bf469fL;
          long listenerKey = lambdaKey ^ 0x4e949bd27f13L;
          long wrapperKey = lambdaKey ^ 0x65154c0606ebL;
          int wrapperKeyHigh = (int) (wrapperKey >>> 32);
          int wrapperKeyMiddle = (int) (wrapperKey << 32 >>> 48);
          int wrapperKeyLow = (int) (wrapperKey << 48 >>> 48);
          // The ConsentDialog is built on the event dispatch thread, since this lambda runs
          // through invokeLater.
          ConsentDialog dialog = new ConsentDialog(consentService, request);
          // The callback holds the future, so a result reported through it can complete what the
          // caller received.
          Object[] callbackArgs = ReflectionHelper.args(new FutureCallback(callbackKey, future), listenerKey);
          Method registerCallback = ReflectionHelper.method(-445475485516460434L, lambdaKey);
          try {
            registerCallback.invoke(dialog, callbackArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The arguments follow showConsentWrapper's order, with the ConsentDialog as the task
          // runner and descriptionOverride as the description.
          Object[] wrapperArgs = ReflectionHelper.args(dialog, wrapperKeyHigh, wrapperKeyMiddle, firstAttempt,
                                                       (short) wrapperKeyLow, descriptionOverride, title);
          Method showWrapper = ReflectionHelper.method(-445398278225712224L, lambdaKey);
          try {
            showWrapper.invoke(null, wrapperArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          // A failure here is rethrown on the event dispatch thread. The returned future is not
          // completed exceptionally by this code.
          throw rethrow(thrown);
        }
      });
      return future;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Version name text taken from the application info shadow instance.
   */
  @NlsSafe
  private static String getAppVersionName() {
    return ApplicationInfoImpl.getShadowInstance().getVersionName();
  }

  /**
   * Decides from a ConsentResult whether another attempt is needed; chainConsentFuture treats true
   * as "retry". A null result, missing info or null text all give true.
   */
  private static boolean checkConsentState(int keyHigh, int keyMiddle, short keyLow, ConsentResult result) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // The key passed to the final acceptance check on the result.
      long acceptKey = key ^ 0x31a173d2b556L;
      // Every branch that reads result details requires FlowFlags.current() to be non-null.
      int[] flags = FlowFlags.current();
      Object value = result;
      if (flags != null) {
        if (value == null) {
          return true;
        }
        Object[] infoArgs = ReflectionHelper.noArgs();
        Method infoGetter = ReflectionHelper.method(1555610327179747136L, key);
        try {
          // Replaces value with the info object read from the result through a no-argument getter.
          value = infoGetter.invoke(result, infoArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (keyHigh >= 0) {
        if (flags != null) {
          if (value == null) {
            return true;
          }
          if (keyHigh <= 0) {
            return (Boolean) (Object) result;
          }
          Object[] infoArgs = ReflectionHelper.noArgs();
          Method infoGetter = ReflectionHelper.method(1555610327179747136L, key);
          try {
            value = infoGetter.invoke(result, infoArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The info is cast to ConsentInfo, and its text is read next.
        ConsentInfo info = (ConsentInfo) value;
        Object[] textArgs = ReflectionHelper.noArgs();
        Method textGetter = ReflectionHelper.method(1611001609914451414L, key);
        try {
          value = textGetter.invoke(info, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String text = (String) value;
      // Missing text counts as "retry" without calling the acceptance check.
      if (text == null) {
        return true;
      }
      Object[] acceptArgs = ReflectionHelper.args(acceptKey);
      Method acceptCheck = ReflectionHelper.method(1636034918709819928L, key);
      Object accepted;
      try {
        // The acceptance check is invoked on the result itself with acceptKey, and its Boolean is
        // returned as is.
        accepted = acceptCheck.invoke(result, acceptArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) accepted;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the first configured EAP feedback consent, or {@code null} if there is none.
   */
  @Nullable
  static Consent getEapFeedbackConsent(int keyHigh, int keyMiddle, short keyLow) {
    // Builds the EAP feedback consent list and returns its first element by walking an iterator
    // reflectively.
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      int[] flags = FlowFlags.current();
      // getConsents is filtered by the EAP feedback condition, and the first element of the
      // returned pair is used as the consent list.
      List eapConsents = (List) ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent())
        .getFirst();
      Object[] iteratorArgs = ReflectionHelper.noArgs();
      Method iteratorGetter = ReflectionHelper.method(-915754880137167291L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorGetter.invoke(eapConsents, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object value = iterator;
      // The hasNext path runs only when keyLow is not positive and FlowFlags.current() is
      // non-null.
      if (keyLow <= 0) {
        if (flags == null) {
          return (Consent) value;
        }
        Object[] hasNextArgs = ReflectionHelper.noArgs();
        Method hasNext = ReflectionHelper.method(-912483303877616558L, key);
        try {
          value = hasNext.invoke(value, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean hasConsent = (Boolean) value;
      // An empty list gives null, which showConsentDialog treats as "nothing to show".
      if (!hasConsent) {
        return null;
      }
      Object[] nextArgs = ReflectionHelper.noArgs();
      // Only the first consent is taken; any later matches are ignored.
      Method next = ReflectionHelper.method(-912428344258716032L, key);
      try {
        value = next.invoke(iterator, nextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Consent) value;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a ConsentDialog from the service and a request read from a static field, then passes it
   * as the task runner to the wrapper factory.
   */
  private static DialogWrapper createServiceDialog(ConsentService service, long key, @NotNull @NlsSafe DialogRequest request,
                                                   @NotNull @NlsSafe String title) {
    try {
      long wrapperKey = key ^ 0x7d353aa2f7b0L;
      int wrapperKeyHigh = (int) (wrapperKey >>> 32);
      int wrapperKeyMiddle = (int) (wrapperKey << 32 >>> 48);
      int wrapperKeyLow = (int) (wrapperKey << 48 >>> 48);
      try {
        // A null title is reported with code 7.
        if (title == null) {
          Object[] reportArgs = ReflectionHelper.args(7);
          Method report = ReflectionHelper.method(-452502605660866608L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw asIllegalArgument(e);
      }
      // The arguments follow createWrapperDialog's order; the caller's DialogRequest and title go
      // into their own slots.
      Object[] wrapperArgs = ReflectionHelper.args(wrapperKeyHigh,
                                                   new ConsentDialog(service, (ConsentRequest) ReflectionHelper.field(-429287079285278106L, key).get(null)),
                                                   wrapperKeyMiddle, request, title, (short) wrapperKeyLow);
      Method wrapperFactory = ReflectionHelper.method(-452412938175895398L, key);
      try {
        return (DialogWrapper) wrapperFactory.invoke(null, wrapperArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a wrapper dialog through configureDialog. The panel is created lazily by a Supplier.
   */
  private static DialogWrapper createWrapperDialog(int keyHigh, AiTermsTaskRunner taskRunner, @NotNull @NlsSafe int keyMiddle,
                                                   DialogRequest request, @NotNull @NlsSafe String title, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long configureKey = key ^ 0x17a82041acd7L;
      int[] flags = FlowFlags.current();
      String checkedTitle = title;
      // The null-title check (code 8) runs only when FlowFlags.current() is non-null.
      if (flags != null) {
        try {
          if (checkedTitle == null) {
            Object[] reportArgs = ReflectionHelper.args(8);
            Method report = ReflectionHelper.method(1011091592041709664L, key);
            try {
              report.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalArgumentException e) {
          throw asIllegalArgument(e);
        }
        checkedTitle = title;
      }
      // The arguments follow configureDialog's order (title, supplier, key). The
      // ConsentPanelSupplier is not built until configureDialog calls get.
      Object[] configureArgs = ReflectionHelper.args(checkedTitle,
                                                     (Supplier<DialogWrapper>) () -> new ConsentPanelSupplier(taskRunner, 0x7a8442015e71L ^ 0x2d0b389df538L, request, title),
                                                     configureKey);
      Method configure = ReflectionHelper.method(1023534045033545359L, key);
      try {
        return (DialogWrapper) configure.invoke(null, configureArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a PrivacyPolicyDialog for a consent through configureDialog. The dialog is created
   * lazily by a Supplier.
   */
  private static DialogWrapper createConsentDialog(@NotNull @NlsSafe int keyHigh, @NotNull @NlsSafe String title, int keyMiddle,
                                                   Consent consentInfo, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long configureKey = key ^ 0x702b9af66457L;
      int[] flags = FlowFlags.current();
      String checkedTitle = title;
      if (flags != null) {
        try {
          // The null-title check (code 9) runs only when FlowFlags.current() is non-null.
          if (checkedTitle == null) {
            Object[] reportArgs = ReflectionHelper.args(9);
            Method report = ReflectionHelper.method(-4140925778928858912L, key);
            try {
              report.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalArgumentException e) {
          throw asIllegalArgument(e);
        }
        checkedTitle = title;
      }
      Object[] configureArgs = ReflectionHelper.args(checkedTitle, (Supplier<DialogWrapper>) () -> {
        // The constructor key comes from constants alone, so the lambda does not capture the
        // method's key.
        long constructorKey = 0xae2a89e85b6L ^ 0x1f94dd7ef872L;
        return new PrivacyPolicyDialog((int) (constructorKey >>> 32), title, (int) (constructorKey << 32 >>> 48), consentInfo,
                                       (short) (int) (constructorKey << 48 >>> 48));
      }, configureKey);
      Method configure = ReflectionHelper.method(-4128616369752508913L, key);
      try {
        return (DialogWrapper) configure.invoke(null, configureArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Gets a DialogWrapper from the supplier and applies the shared appearance: fixed size, theme
   * background, no resizing, a bundle-based title and a close listener.
   */
  private static DialogWrapper configureDialog(@NotNull @NlsSafe String title, @NotNull Supplier supplier, long key) {
    try {
      int[] flags = FlowFlags.current();
      try {
        // The null-title report (code 10) is made only when the key is non-negative.
        if (key >= 0L && title == null) {
          Object[] reportArgs = ReflectionHelper.args(10);
          Method report = ReflectionHelper.method(-6710634087662064457L, key);
          try {
            report.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw asIllegalArgument(e);
      }
      Object value = supplier;
      if (flags != null) {
        try {
          // A null supplier is reported with code 11, using the same report method as the title
          // check.
          if (value == null) {
            Object[] reportArgs = ReflectionHelper.args(11);
            Method report = ReflectionHelper.method(-6710634087662064457L, key);
            try {
              report.invoke(null, reportArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalArgumentException e) {
          throw asIllegalArgument(e);
        }
        Object[] getArgs = ReflectionHelper.noArgs();
        Method getter = ReflectionHelper.method(-6809473903925120339L, key);
        try {
          // supplier.get is invoked reflectively, and this is the point where the lazily built
          // dialog is created.
          value = getter.invoke(supplier, getArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      DialogWrapper t = (DialogWrapper) value;

      // Every dialog from this method is 600 by 500 and cannot be resized.
      t.setSize(600, 500);
      // Both the content panel and the root pane get the theme background, so their colours match.
      t.getContentPanel().setBackground(JBColor.background());
      t.getRootPane().setBackground(JBColor.background());
      t.setResizable(false);
      // The message key comes from the decoded string table at an index that depends on the key,
      // and the caller's title is the single message argument.
      t.setTitle(IdeBundle.message(decodeString(1365487260 + (char) -22412, 1365487260 + (char) -23760, (int) key),
                                   new Object[]{title}));
      // The listener receives the dialog itself, so window-close handling can act on that dialog.
      t.getWindow().addWindowListener(new WindowCloseListener(t));

      return t;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Turns a local ConsentResult into a stage. When the state check asks for a retry, the flow
   * reopens; otherwise the stage completes with the result.
   */
  private static CompletionStage chainConsentFuture(ConsentService service, ConsentRequest request, String title, Map details,
                                                    ConsentResult localResult) {
    try {
      long key = 7854546058203L;
      long checkKey = key ^ 0x713dbeca6c12L;
      int checkKeyHigh = (int) (checkKey >>> 32);
      int checkKeyMiddle = (int) (checkKey << 32 >>> 48);
      int checkKeyLow = (int) (checkKey << 48 >>> 48);
      long retryKey = key ^ 0x11ddecf15c48L;
      int[] flags = FlowFlags.current();
      ConsentResult current = localResult;
      if (flags != null) {
        try {
          // The arguments follow checkConsentState's order (key high, key middle, key low,
          // result).
          Object[] checkArgs = ReflectionHelper.args(checkKeyHigh, checkKeyMiddle, (short) checkKeyLow, current);
          Method check = ReflectionHelper.method(8771812348676536115L, key);
          boolean retry;
          try {
            retry = (Boolean) check.invoke(null, checkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // On retry, the description from the previous result is read and a new flow starts with
          // firstAttempt false. The arguments follow invokeLaterFuture's order, so the dialog
          // opens again with that description.
          if (retry) {
            Object[] descriptionArgs = ReflectionHelper.noArgs();
            Method descriptionGetter = ReflectionHelper.method(8771609858185728064L, key);
            Object description;
            try {
              description = descriptionGetter.invoke(localResult, descriptionArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] retryArgs = ReflectionHelper.args(service, request, false, description, retryKey, title, details);
            Method retryCall = ReflectionHelper.method(8771716704450588329L, key);
            try {
              return (CompletableFuture) retryCall.invoke(null, retryArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalArgumentException e) {
          throw asIllegalArgument(e);
        }
        current = localResult;
      }
      // Without FlowFlags.current(), or without a retry, the result goes to a static one-argument
      // call whose future is returned.
      Object[] completedArgs = ReflectionHelper.args(current);
      Method completed = ReflectionHelper.method(8776905695571565650L, key);
      try {
        return (CompletableFuture) completed.invoke(null, completedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Blocks until pendingConsent yields a result or the wait ends.
   */
  private static ConsentResult awaitConsentResult(PendingConsent pendingConsent) {
    try {
      long key = 97224956116059L;
      // The wait limit is 30000 milliseconds, which is 30 seconds.
      Object[] waitArgs = ReflectionHelper.args(30000L, TimeUnit.MILLISECONDS);
      Method waitCall = ReflectionHelper.method(-205573703206641070L, key);
      Object result;
      try {
        result = waitCall.invoke(pendingConsent, waitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (ConsentResult) result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds and throws an IllegalArgumentException from a format string with three arguments taken
   * from the decoded table. The type values line up with the report codes used in this class, such
   * as 11 for the null supplier in configureDialog.
   */
  private static void throwFormattedError(int type) {
    long key = 96950105899839L;
    int[] flags = FlowFlags.current();
    String format = decodeString(190837920 + (char) -32754, 190837920 + 19676, (int) key);
    Object[] formatArgs = new Object[3];
    if (flags != null) {
      // The first argument has one text for type 11 and a shared text for every other type.
      switch (type) {
        case 11:
          formatArgs[0] = decodeString(190837920 + (char) -32756, 190837920 + 10857, (int) key);
          break;
        default:
          formatArgs[0] = decodeString(190837920 + (char) -32755, 190837920 + 23580, (int) key);
          break;
      }
    }
    // The second argument is the same for every type.
    formatArgs[1] = decodeString(190837920 + (char) -32757, -190837920 - 5329, (int) key);
    if (flags != null) {
      switch (type) {
        // The third argument depends on the type. Types 7 and 8 share one text, as do 10 and 11;
        // 0, 4 and unlisted values take the default.
        case 1:
          formatArgs[2] = decodeString(190837920 + (char) -32759, 190837920 + 4864, (int) key);
          break;
        case 2:
          formatArgs[2] = decodeString(190837920 + (char) -32760, -190837920 - 15068, (int) key);
          break;
        case 3:
          formatArgs[2] = decodeString(190837920 + (char) -32761, -190837920 - 31323, (int) key);
          break;
        case 4:
          formatArgs[2] = decodeString(190837920 + (char) -32762, 190837920 + 22997, (int) key);
          break;
        case 5:
          formatArgs[2] = decodeString(190837920 + (char) -32763, 190837920 + 25721, (int) key);
          break;
        case 6:
          formatArgs[2] = decodeString(190837920 + (char) -32764, 190837920 + 11395, (int) key);
          break;
        case 7:
        case 8:
          formatArgs[2] = decodeString(190837920 + (char) -32765, 190837920 + (char) -31958, (int) key);
          break;
        case 9:
          formatArgs[2] = decodeString(190837920 + (char) -32766, 190837920 + 5867, (int) key);
          break;
        case 10:
        case 11:
          formatArgs[2] = decodeString(190837920 + (char) -32767, 190837920 + (char) -30456, (int) key);
          break;
        default:
          formatArgs[2] = decodeString(190837920 + (char) -32758, -190837920 - 12058, (int) key);
          break;
      }
    }
    throw new IllegalArgumentException(String.format(format, formatArgs));
  }

  /**
   * Returns its argument unchanged; the catch blocks above use it to rethrow the same exception
   * object.
   */
  private static IllegalArgumentException asIllegalArgument(IllegalArgumentException ex) {
    return ex;
  }

  /**
   * Decodes one entry of encryptedStrings on first use and caches it. The index is taken from the
   * XOR of the first and third arguments with a fixed mask, keeping 16 bits.
   */
  private static String decodeString(int obfuscatedChar, int token1, int token2) {
    int transformIndex = (obfuscatedChar ^ token2 ^ 0xfffff790) & 0xFFFF;
    // Each index is decoded at most once; later calls return the cached, interned string.
    if (decryptedStrings[transformIndex] == null) {
      char[] encodedChars = encryptedStrings[transformIndex].toCharArray();
      // The decoding key comes from a fixed 256-way table indexed by the low byte of the first
      // encoded character. That character is then decoded along with the rest.
      int key = switch (encodedChars[0] & 0xff) {
        case 0 -> 218;
        case 1 -> 120;
        case 2 -> 249;
        case 3 -> 169;
        case 4 -> 75;
        case 5 -> 190;
        case 6 -> 141;
        case 7 -> 179;
        case 8 -> 105;
        case 9 -> 92;
        case 10 -> 194;
        case 11 -> 86;
        case 12 -> 22;
        case 13 -> 11;
        case 14 -> 119;
        case 15 -> 150;
        case 16 -> 217;
        case 17 -> 176;
        case 18 -> 183;
        case 19 -> 98;
        case 20 -> 221;
        case 21 -> 25;
        case 22 -> 99;
        case 23 -> 192;
        case 24 -> 250;
        case 25 -> 66;
        case 26 -> 131;
        case 27 -> 60;
        case 28 -> 63;
        case 29 -> 56;
        case 30 -> 103;
        case 31 -> 178;
        case 32 -> 117;
        case 33 -> 143;
        case 34 -> 55;
        case 35 -> 234;
        case 36 -> 1;
        case 37 -> 242;
        case 38 -> 61;
        case 39 -> 243;
        case 40 -> 224;
        case 41 -> 97;
        case 42 -> 0;
        case 43 -> 54;
        case 44 -> 16;
        case 45 -> 184;
        case 46 -> 210;
        case 47 -> 104;
        case 48 -> 247;
        case 49 -> 39;
        case 50 -> 175;
        case 51 -> 159;
        case 52 -> 9;
        case 53 -> 198;
        case 54 -> 134;
        case 55 -> 230;
        case 56 -> 53;
        case 57 -> 116;
        case 58 -> 229;
        case 59 -> 85;
        case 60 -> 239;
        case 61 -> 14;
        case 62 -> 244;
        case 63 -> 219;
        case 64 -> 197;
        case 65 -> 167;
        case 66 -> 65;
        case 67 -> 31;
        case 68 -> 76;
        case 69 -> 148;
        case 70 -> 236;
        case 71 -> 255;
        case 72 -> 38;
        case 73 -> 233;
        case 74 -> 231;
        case 75 -> 199;
        case 76 -> 201;
        case 77 -> 42;
        case 78 -> 24;
        case 79 -> 10;
        case 80 -> 212;
        case 81 -> 70;
        case 82 -> 196;
        case 83 -> 161;
        case 84 -> 122;
        case 85 -> 149;
        case 86 -> 2;
        case 87 -> 211;
        case 88 -> 240;
        case 89 -> 44;
        case 90 -> 50;
        case 91 -> 84;
        case 92 -> 46;
        case 93 -> 165;
        case 94 -> 30;
        case 95 -> 45;
        case 96 -> 155;
        case 97 -> 164;
        case 98 -> 235;
        case 99 -> 58;
        case 100 -> 29;
        case 101 -> 195;
        case 102 -> 27;
        case 103 -> 177;
        case 104 -> 254;
        case 105 -> 100;
        case 106 -> 189;
        case 107 -> 107;
        case 108 -> 226;
        case 109 -> 102;
        case 110 -> 20;
        case 111 -> 191;
        case 112 -> 59;
        case 113 -> 163;
        case 114 -> 138;
        case 115 -> 238;
        case 116 -> 253;
        case 117 -> 101;
        case 118 -> 188;
        case 119 -> 215;
        case 120 -> 26;
        case 121 -> 145;
        case 122 -> 193;
        case 123 -> 19;
        case 124 -> 170;
        case 125 -> 126;
        case 126 -> 162;
        case 127 -> 62;
        case 128 -> 223;
        case 129 -> 158;
        case 130 -> 153;
        case 131 -> 74;
        case 132 -> 168;
        case 133 -> 206;
        case 134 -> 71;
        case 135 -> 135;
        case 136 -> 51;
        case 137 -> 114;
        case 138 -> 208;
        case 139 -> 21;
        case 140 -> 123;
        case 141 -> 28;
        case 142 -> 57;
        case 143 -> 124;
        case 144 -> 47;
        case 145 -> 156;
        case 146 -> 227;
        case 147 -> 174;
        case 148 -> 133;
        case 149 -> 6;
        case 150 -> 213;
        case 151 -> 4;
        case 152 -> 72;
        case 153 -> 200;
        case 154 -> 144;
        case 155 -> 23;
        case 156 -> 49;
        case 157 -> 36;
        case 158 -> 154;
        case 159 -> 157;
        case 160 -> 13;
        case 161 -> 147;
        case 162 -> 37;
        case 163 -> 90;
        case 164 -> 94;
        case 165 -> 33;
        case 166 -> 118;
        case 167 -> 93;
        case 168 -> 80;
        case 169 -> 18;
        case 170 -> 79;
        case 171 -> 15;
        case 172 -> 222;
        case 173 -> 207;
        case 174 -> 216;
        case 175 -> 171;
        case 176 -> 17;
        case 177 -> 209;
        case 178 -> 121;
        case 179 -> 68;
        case 180 -> 113;
        case 181 -> 202;
        case 182 -> 41;
        case 183 -> 35;
        case 184 -> 245;
        case 185 -> 152;
        case 186 -> 225;
        case 187 -> 77;
        case 188 -> 43;
        case 189 -> 89;
        case 190 -> 137;
        case 191 -> 129;
        case 192 -> 185;
        case 193 -> 69;
        case 194 -> 96;
        case 195 -> 82;
        case 196 -> 203;
        case 197 -> 83;
        case 198 -> 140;
        case 199 -> 139;
        case 200 -> 180;
        case 201 -> 32;
        case 202 -> 7;
        case 203 -> 8;
        case 204 -> 142;
        case 205 -> 228;
        case 206 -> 91;
        case 207 -> 186;
        case 208 -> 237;
        case 209 -> 146;
        case 210 -> 204;
        case 211 -> 128;
        case 212 -> 12;
        case 213 -> 88;
        case 214 -> 220;
        case 215 -> 112;
        case 216 -> 87;
        case 217 -> 109;
        case 218 -> 78;
        case 219 -> 108;
        case 220 -> 73;
        case 221 -> 48;
        case 222 -> 172;
        case 223 -> 81;
        case 224 -> 40;
        case 225 -> 125;
        case 226 -> 115;
        case 227 -> 52;
        case 228 -> 130;
        case 229 -> 173;
        case 230 -> 64;
        case 231 -> 181;
        case 232 -> 95;
        case 233 -> 248;
        case 234 -> 132;
        case 235 -> 252;
        case 236 -> 246;
        case 237 -> 136;
        case 238 -> 160;
        case 239 -> 3;
        case 240 -> 251;
        case 241 -> 127;
        case 242 -> 106;
        case 243 -> 214;
        case 244 -> 182;
        case 245 -> 67;
        case 246 -> 232;
        case 247 -> 166;
        case 248 -> 110;
        case 249 -> 241;
        case 250 -> 151;
        case 251 -> 205;
        case 252 -> 5;
        case 253 -> 187;
        case 254 -> 111;
        default -> 34;
      };
      // The two seeds come from the XOR of the second and third arguments. The low byte minus the
      // key, taken mod 256, seeds even positions, and the second byte minus the key seeds odd
      // positions. For example, a low byte of 16 with key 34 gives 16 - 34 + 256 = 238.
      int mixed = token1 ^ token2;
      int lowerByte = mixed & 0xff;
      int lowerOffset = (lowerByte - key) >= 0 ? (lowerByte - key) : (lowerByte - key + 256);
      int upperByte = ((mixed & 0xffff) >>> 8) - key;
      int upperOffset = (upperByte >= 0) ? upperByte : (upperByte + 256);
      // Even and odd positions each keep their own running factor. The next factor mixes the old
      // one with the character just decoded, so decoding must proceed left to right.
      for (int charIndex = 0; charIndex < encodedChars.length; charIndex++) {
        int xorFactor;
        if ((charIndex % 2) == 0) {
          xorFactor = lowerOffset;
          encodedChars[charIndex] = (char) (encodedChars[charIndex] ^ xorFactor);
          // For factor 238, (238 << 5 | 238 >>> 3) is 7645. Its low byte, 221, is XORed with the
          // decoded character's low byte to give the next even factor.
          lowerOffset = (xorFactor << 5 | xorFactor >>> 3) ^ encodedChars[charIndex];
          lowerOffset &= 0xff;
        } else {
          xorFactor = upperOffset;
          encodedChars[charIndex] = (char) (encodedChars[charIndex] ^ xorFactor);
          upperOffset = (xorFactor << 5 | xorFactor >>> 3) ^ encodedChars[charIndex];
          upperOffset &= 0xff;
        }
      }
      // Interning means repeated lookups of the same index return the same String instance.
      decryptedStrings[transformIndex] = new String(encodedChars).intern();
    }
    return decryptedStrings[transformIndex];
  }

  /**
   * Throws any Throwable without declaring it. Because the cast to T is erased, nothing is checked
   * at runtime, and the compiler takes T as RuntimeException at the call sites. The
   * RuntimeException return type lets callers write "throw rethrow(x)", so the compiler sees the
   * path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
