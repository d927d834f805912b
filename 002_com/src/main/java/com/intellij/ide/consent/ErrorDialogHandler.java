/*
 * Builds and shows the error, consent and link dialogs behind BrowserLinkBuilder, and assembles
 * the detail lines and texts those dialogs display. Dialog titles, messages and button labels come
 * from static message methods resolved through ReflectionHelper. Each such method receives a
 * bundle argument derived by XOR from a key, a pattern unpacked by decodeString from the class's
 * encoded table, and any format parameters. The delegate and a few static fields are also read and
 * written through ReflectionHelper field lookups. Dialog work mostly runs on the event dispatch
 * thread through EdtInvocationManager.invokeAndWaitIfNeeded, and results leave those lambdas in a
 * one-slot array or a Ref. The sign of the long key and whether NotificationHelper.getStrings()
 * returns null steer most branches.
 */
package com.intellij.ide.consent;

import com.intellij.account.result.AiTermsResult;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.licensing.ActionComponent;
import com.intellij.ide.licensing.BrowserLinkBuilder;
import com.intellij.ide.licensing.DialogResult;
import com.intellij.ide.license.ActionHandler;
import com.intellij.ide.license.AssetWriteException;
import com.intellij.ide.licensing.license.DateRequest;
import com.intellij.ide.license.DateValueHolder;
import com.intellij.ide.license.ErrorReporterProxy;
import com.intellij.ide.license.LogEntry;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ide.nls.NlsMessages;
import com.intellij.internal.statistic.eventLog.events.EventId2;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.ui.EdtInvocationManager;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Each public method takes a long key, or the same key split into three parts, and derives its
 * per-call keys from it by XOR with method-specific constants; the derived values go to
 * ReflectionHelper lookups and message calls, so callers must pass the key the lookups expect.
 */
public class ErrorDialogHandler implements BrowserLinkBuilder {
  /**
   * No member here assigns this field by name: the constructor stores its argument through a
   * ReflectionHelper field lookup, and the methods that need an owner object read one back the
   * same way before calling its link, URL or name methods.
   */
  protected ErrorOwner delegate;
  /**
   * Holds the 48 still-encoded entries produced by the static initializer; decodeString reads an
   * entry the first time its slot is asked for and never writes here.
   */
  private static final String[] lookupStrings;
  /**
   * Parallel cache of decoded, interned strings with the same length as lookupStrings, where a
   * null slot means not yet decoded; filling is unsynchronized, so two threads may decode one slot
   * at once, but both store the same interned instance.
   */
  private static final String[] internedStrings;

  // Unpacks the encoded string table in two parts, each chunk prefixed by its length.
  static {
    // Sized for every chunk of both parts together; count is not reset between the parts, so a
    // forty-ninth chunk would throw ArrayIndexOutOfBoundsException.
    String[] decoded = new String[48];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Length of the first chunk of the first part; each later length is read from the character
    // that follows the preceding chunk.
    char chunkLength = '<';
    // Starts at -1 because the loop increments before slicing, and that same increment steps over
    // the length character that sits in front of each later chunk.
    int position = -1;
    // Part-wide XOR key; it is combined with the cycling per-position mask below, and the second
    // part switches it to a different value.
    int xorKey = 117;
    boolean secondPart = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles with period 7 over the character's position within the current chunk and
        // restarts at every chunk, so the same character encodes differently depending on its
        // offset.
        switch (index % 7) {
          case 0:
            mask = 88;
            break;
          case 1:
            mask = 100;
            break;
          case 2:
            mask = 71;
            break;
          case 3:
            mask = 122;
            break;
          case 4:
            mask = 68;
            break;
          case 5:
            mask = 61;
            break;
          default:
            mask = 23;
            break;
        }
        // Each character is XORed with the part key combined with its position mask; XOR is its
        // own inverse, so this single step both encodes and decodes.
        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
        index++;
      } while (index < chars.length);
      // Interning lets equal entries share one instance; the entry is still in its second,
      // per-slot encoded form that decodeString later removes.
      decoded[count++] = new String(chars).intern();
      // Moves past the chunk; while data remains, the character found there is the next chunk's
      // length, and the continue hands control back to the increment that skips over it.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // The first time the first part runs out, secondPart is still false and the cursor state is
      // reset below; running out again ends the loop.
      if (secondPart) {
        break;
      }
      // Resets the cursor for the second part with its own first chunk length and XOR key, while
      // count keeps growing so those entries follow the first part's in the table.
      packed = "";
      packedLength = "".length();
      chunkLength = '\u001c';
      position = -1;
      xorKey = 62;
      secondPart = true;
    }
    // Publishes the filled table only after both parts are unpacked, so decodeString sees every
    // slot.
    lookupStrings = decoded;
    // Every slot starts null and is filled lazily by decodeString.
    internedStrings = new String[48];
  }

  /**
   * Stores the delegate through the field that ReflectionHelper resolves from a fixed id and the
   * key; any failure, checked or not, propagates out of the constructor unchanged through rethrow,
   * so no handler is returned without its delegate set.
   */
  public ErrorDialogHandler(ErrorOwner delegate, long key) {
    try {
      ReflectionHelper.fieldFor(-8900993779125240123L, key).set(this, delegate);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Shows a modal error dialog whose message and title take no format parameters, parented to
   * JOptionPane's root frame. The work runs on the event dispatch thread, waiting for it when
   * called from another thread, and the lambda derives its keys from a fixed constant rather than
   * from the key argument. Any throwable from the lookups or the dialog is caught and dropped at
   * the outer catch, so the caller sees no failure.
   */
  @Override
  public void showError(ActionComponent owner, long key) {
    try {
      // invokeAndWaitIfNeeded runs the lambda at once when already on the event dispatch thread
      // and otherwise blocks until it has run there, so the dialog has closed before showError
      // returns.
      EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
        try {
          long innerKey = 119599053944560L;
          // bundleKey is the first argument of every message call in this lambda; like the
          // per-call keys elsewhere, it is derived from a base value by XOR with a constant.
          long bundleKey = innerKey ^ 0x9fd1b60c7e0L;
          Frame frame = JOptionPane.getRootFrame();
          // The message comes from the static method that methodFor resolves, invoked with what
          // argsOf returns for bundleKey, a decoded pattern and no format parameters.
          Object[] args = ReflectionHelper.argsOf(bundleKey, decodeString(1394584800 + 22628, 1394584800 + (char) -16991, (int) innerKey), new Object[0]);
          Method method = ReflectionHelper.methodFor(3996155919641592868L, innerKey);
          String message;
          try {
            message = (String) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args1 = ReflectionHelper.argsOf(bundleKey, decodeString(1394584800 + 22629, 1394584800 + 23500, (int) innerKey), new Object[0]);
          Method method1 = ReflectionHelper.methodFor(3996155919641592868L, innerKey);
          String title;
          try {
            title = (String) method1.invoke(null, args1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The error icon and root frame are fixed; only the two looked-up strings vary between
          // calls.
          Messages.showMessageDialog(frame, message, title, Messages.getErrorIcon());
        } catch (Throwable throwable) {
          // rethrow lets a checked throwable leave the Runnable lambda, which cannot declare one;
          // here the outer catch then discards it.
          throw rethrow(throwable);
        }
      });
    } catch (Throwable e) {
      // ignored
    }
  }

  /**
   * Shows an error dialog whose message embeds the text of the given exception or of its cause, on
   * the event dispatch thread. Unlike showError there is no catch around invokeAndWaitIfNeeded, so
   * a failure inside the lambda reaches the caller in whatever form invokeAndWaitIfNeeded passes
   * it on.
   */
  @Override
  public void showThrowable(ActionComponent owner, long key, AssetWriteException exception) {
    EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
      try {
        long innerKey = 72169665645648L;
        long bundleKey = innerKey ^ 0x249807083d40L;
        // getStrings() is read inside the lambda, so its value at dialog time decides which
        // message is shown.
        String[] strings = NotificationHelper.getStrings();
        Throwable cause = exception.getCause();
        String text;
        // With getStrings() null and no cause, the exception's own message is used; in every other
        // case the cause's message is taken, so when getStrings() is non-null the exception must
        // carry a cause or this throws NullPointerException.
        if (strings == null && cause == null) {
          text = exception.getMessage();
        } else {
          text = cause.getMessage();
        }
        Frame frame = JOptionPane.getRootFrame();
        // The chosen text is the single format parameter of the message, while the title below
        // takes none.
        Object[] args = ReflectionHelper.argsOf(bundleKey, decodeString(1330229430 - (char) -20272, -1330229430 - -(char) -6054, (int) innerKey), new Object[]{text});
        Method method = ReflectionHelper.methodFor(-3614948182223012220L, innerKey);
        String message;
        try {
          message = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] args1 = ReflectionHelper.argsOf(bundleKey, decodeString(1330229430 - (char) -20273, -1330098360 + -(char) -6313, (int) innerKey), new Object[0]);
        Method method1 = ReflectionHelper.methodFor(-3614948182223012220L, innerKey);
        String title;
        try {
          title = (String) method1.invoke(null, args1);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Messages.showMessageDialog(frame, message, title, Messages.getErrorIcon());
      } catch (Throwable throwable) {
        throw rethrow(throwable);
      }
    });
  }

  /**
   * Builds the list of detail lines shown for a status. When getStrings() is null and the status
   * is not an ActionHandler, fragments are gathered in a StringBuilder and one static conversion
   * method turns the finished string into the list. Otherwise the status is treated as an
   * ActionHandler: an error-reporter proxy is asked whether an entry was logged and for an
   * expiration date, and lines are added to detailLines one at a time. Every query on status,
   * owner or proxy goes through a method resolved by id with the key.
   */
  @Override
  public List buildDetailLines(ActionComponent owner, AiTermsResult status, long key) {
    try {
      // Each per-call key is the caller's key XORed with its own constant, so every reflective
      // lookup and message call here works from the one key passed in.
      long handlerKey = key ^ 0x27ee577eab0L;
      long loginKey = key ^ 0x1dcc26dd410cL;
      // Splits a key into a 32-bit high part and two 16-bit parts. For loginKey 0x123456789ABC
      // this gives high 0x1234, mid 0x5678 and low 0x9ABC. A receiver that reassembles them as
      // getCaption does gets 0x123456789ABC back, because the short cast of the low part is undone
      // by its mask.
      int loginKeyHigh = (int) (loginKey >>> 32);
      int loginKeyMid = (int) (loginKey << 32 >>> 48);
      int loginKeyLow = (int) (loginKey << 48 >>> 48);
      long handlerDateKey = key ^ 0x48d07ced88a5L;
      int handlerDateKeyHigh = (int) (handlerDateKey >>> 32);
      int handlerDateKeyMid = (int) (handlerDateKey << 32 >>> 48);
      int handlerDateKeyLow = (int) (handlerDateKey << 48 >>> 48);
      long entryKey = key ^ 0x670d5138e022L;
      long reporterKey = key ^ 0x42478bb954c0L;
      long bundleKey = key ^ 0x7603e00a1feeL;
      long dateKey = key ^ 0x84c5d5919b3L;
      long requestKey = key ^ 0x7c07ccc395f1L;
      long textKey = key ^ 0x59a2d2dc9155L;
      long firstFlagKey = key ^ 0x1c54f2213ff1L;
      long secondFlagKey = key ^ 0x368e1770a8dbL;
      int secondFlagKeyHigh = (int) (secondFlagKey >>> 32);
      int secondFlagKeyMid = (int) (secondFlagKey << 32 >>> 48);
      int secondFlagKeyLow = (int) (secondFlagKey << 48 >>> 48);
      long fallbackFlagKey = key ^ 0x5a4017dd017dL;
      // Read once and used by both paths: it chooses the path here and later gates the logged line
      // and the date-line rule.
      String[] strings = NotificationHelper.getStrings();
      // Raw ArrayList that collects lines on the ActionHandler path; the text path returns before
      // adding anything to it.
      ArrayList detailLines = new ArrayList<>();
      // Text path, taken only when no strings are returned and status is not an ActionHandler;
      // every other combination falls through to the ActionHandler path, which casts status.
      if (strings == null && !(status instanceof ActionHandler)) {
        StringBuilder builder = new StringBuilder();
        Object[] dateArgs = ReflectionHelper.argsOf(dateKey);
        Method dateMethod = ReflectionHelper.methodFor(-1394183129187515368L, key);
        Date date;
        try {
          // The status's date is read first; it decides whether the date lines below are built at
          // all.
          date = (Date) dateMethod.invoke(status, dateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] textArgs;
        // With a positive key and a non-null date the date lines are built; a negative key only
        // sets textArgs; with a null date or a zero key, the fallback flag decides instead.
        if (key > 0L && date != null) {
          // Non-holders get lines that embed dateText and may get the bare dateText;
          // DateValueHolder statuses get parameterless lines and never the bare date.
          boolean notDateHolder = !(status instanceof DateValueHolder);
          String datePattern = decodeString(-1471522890 - -(char) -31311, -1471522890 - -20482, (int) key);
          Object[] formatArgs = ReflectionHelper.argsOf(date);
          Method formatMethod = ReflectionHelper.methodFor(-1342098691191139353L, key);
          String formattedDate;
          try {
            // The date is formatted by a static method found through ReflectionHelper, and the
            // result becomes the single parameter of a message, giving dateText.
            formattedDate = (String) formatMethod.invoke(null, formatArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] dateTextArgs = ReflectionHelper.argsOf(bundleKey, datePattern, new Object[]{formattedDate});
          Method dateTextMethod = ReflectionHelper.methodFor(-1190272618672612310L, key);
          String dateText;
          try {
            dateText = (String) dateTextMethod.invoke(null, dateTextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] firstFlagArgs = ReflectionHelper.argsOf(firstFlagKey);
          Method firstFlagMethod = ReflectionHelper.methodFor(-1396016047092081375L, key);
          boolean firstFlag;
          try {
            firstFlag = (Boolean) firstFlagMethod.invoke(status, firstFlagArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Three outcomes in order: the first flag selects one pair of messages, otherwise the
          // second flag selects another pair, and otherwise a non-holder gets the bare dateText
          // while a holder gets nothing.
          if (firstFlag) {
            String line;
            if (notDateHolder) {
              Object[] args = ReflectionHelper.argsOf(bundleKey, decodeString(-1471522890 - -(char) -31318, 1471522890 - 27761, (int) key), new Object[]{dateText});
              Method method = ReflectionHelper.methodFor(-1190272618672612310L, key);
              try {
                line = (String) method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } else {
              Object[] args = ReflectionHelper.argsOf(bundleKey, decodeString(-1471522890 - -(char) -31317, 1471522890 - (char) -25197, (int) key), new Object[0]);
              Method method = ReflectionHelper.methodFor(-1190272618672612310L, key);
              try {
                line = (String) method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            builder.append(line);
          } else {
            // Unlike the first flag query, which takes its key as one long, this one takes the key
            // in three parts.
            Object[] secondFlagArgs = ReflectionHelper.argsOf(secondFlagKeyHigh, secondFlagKeyMid, (short) secondFlagKeyLow);
            Method secondFlagMethod = ReflectionHelper.methodFor(-1395972814575713616L, key);
            boolean secondFlag;
            try {
              secondFlag = (Boolean) secondFlagMethod.invoke(status, secondFlagArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (secondFlag) {
              String line;
              if (notDateHolder) {
                Object[] args = ReflectionHelper.argsOf(bundleKey, decodeString(-1471522890 - -(char) -31316, -1471522890 - -26967, (int) key), new Object[]{dateText});
                Method method = ReflectionHelper.methodFor(-1190272618672612310L, key);
                try {
                  line = (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } else {
                Object[] args = ReflectionHelper.argsOf(bundleKey, decodeString(-1471522890 - -(char) -31315, -1471522890 - -(char) -24277, (int) key), new Object[0]);
                Method method = ReflectionHelper.methodFor(-1190272618672612310L, key);
                try {
                  line = (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              builder.append(line);
            } else if (notDateHolder) {
              builder.append(dateText);
            }
          }
          // Both non-negative branches give the later text query the same textKey argument list.
          textArgs = ReflectionHelper.argsOf(textKey);
        } else if (key < 0L) {
          textArgs = strings;
        } else {
          // Reached with a null date or a zero key; the fallback flag alone decides whether the
          // builder receives one line.
          Object[] fallbackFlagArgs = ReflectionHelper.argsOf(fallbackFlagKey);
          Method fallbackFlagMethod = ReflectionHelper.methodFor(-1395409967895431955L, key);
          boolean fallbackFlag;
          try {
            fallbackFlag = (Boolean) fallbackFlagMethod.invoke(status, fallbackFlagArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Only a true fallback flag adds a line; otherwise the builder stays empty and the
          // status text alone can fill the result.
          if (fallbackFlag) {
            Object[] args = ReflectionHelper.argsOf(bundleKey, decodeString(-1471522890 - -(char) -31306, -1471522890 - -(char) -31099, (int) key), new Object[0]);
            Method method = ReflectionHelper.methodFor(-1190272618672612310L, key);
            String line;
            try {
              line = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            builder.append(line);
          }
          textArgs = ReflectionHelper.argsOf(textKey);
        }
        // The status's text query is resolved once and called with whichever argument list the
        // branches above chose.
        Method textMethod = ReflectionHelper.methodFor(-1403412320970465790L, key);
        String text;
        try {
          text = (String) textMethod.invoke(status, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object result;
        converted:
        {
          // Null or empty text leaves the builder unchanged. Example with a positive key: the
          // builder holds one flag line and the text is non-empty, so hasContent is true, the
          // decoded separator is appended, then the text, and the whole string goes to the
          // conversion below.
          if (text != null && !text.isEmpty()) {
            // Sampled before the text is appended, so it records whether an earlier line exists
            // and decides whether a separator is needed.
            boolean hasContent = !builder.isEmpty();
            if (key > 0L) {
              if (hasContent) {
                builder.append(decodeString(-1471522890 - -(char) -31305, -1471522890 - -26091, (int) key));
              }
              builder.append(text);
            }
            if (hasContent) {
              if (key < 0L) {
                result = text;
                break converted;
              }
              if (!text.endsWith("")) {
                builder.append("");
              }
            }
          }
          // The conversion method gets the finished builder string, even when it is empty, and its
          // return value is cast to List, so it must produce a list.
          Object[] linesArgs = ReflectionHelper.argsOf(builder.toString());
          Method linesMethod = ReflectionHelper.methodFor(-1407886939050902421L, key);
          try {
            result = linesMethod.invoke(null, linesArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return (List) result;
      }
      // ActionHandler path: reached whenever getStrings() is non-null or status is an
      // ActionHandler, so in either case status must be one or this cast throws
      // ClassCastException.
      ActionHandler handler = (ActionHandler) status;
      Object[] reporterArgs = ReflectionHelper.argsOf(handlerKey);
      Method reporterMethod = ReflectionHelper.methodFor(-1198941126899262939L, key);
      ErrorReporterProxy errorReporterProxy;
      try {
        // The handler supplies the error-reporter proxy that receives both requests below.
        errorReporterProxy = (ErrorReporterProxy) reporterMethod.invoke(handler, reporterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Boxed TRUE so that equals tolerates a null reply from the proxy and simply reports false.
      Boolean expected = Boolean.TRUE;
      Object[] loginArgs = ReflectionHelper.argsOf(loginKeyHigh, loginKeyMid, (short) loginKeyLow);
      Method loginMethod = ReflectionHelper.methodFor(-1192354327938293218L, key);
      String login;
      try {
        // The owner supplies the login, queried with the key in three parts; it is queried again
        // for the date request instead of reusing this value.
        login = (String) loginMethod.invoke(owner, loginArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] handlerDateArgs = ReflectionHelper.argsOf(handlerDateKeyHigh, handlerDateKeyMid, (short) handlerDateKeyLow);
      Method handlerDateMethod = ReflectionHelper.methodFor(-1370695160635942657L, key);
      Date handlerDate;
      try {
        handlerDate = (Date) handlerDateMethod.invoke(handler, handlerDateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The first request carries a LogEntry of login, entryKey and the handler's date, sent
      // together with reporterKey through the proxy method found by id.
      Object[] entryArgs = ReflectionHelper.argsOf(reporterKey, new LogEntry(login, entryKey, handlerDate));
      Method entryMethod = ReflectionHelper.methodFor(-1198835135037137796L, key);
      Object entryResult;
      try {
        entryResult = entryMethod.invoke(errorReporterProxy, entryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Only a reply equal to Boolean.TRUE counts as logged; null or any other object counts as
      // not logged.
      boolean logged = expected.equals(entryResult);
      // A logged entry adds one parameterless line ahead of the date and text lines, but only when
      // getStrings() is null.
      if (strings == null && logged) {
        Object[] lineArgs = ReflectionHelper.argsOf(bundleKey, decodeString(-1471522890 - -(char) -31314, 1471522890 - (char) -30878, (int) key), new Object[0]);
        Method lineMethod = ReflectionHelper.methodFor(-1190272618672612310L, key);
        Object line;
        try {
          line = lineMethod.invoke(null, lineArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] addArgs = ReflectionHelper.argsOf(line);
        Method addMethod = ReflectionHelper.methodFor(-1202225124564904106L, key);
        try {
          ((Boolean) addMethod.invoke(detailLines, addArgs)).booleanValue();
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The status's start date is read with the same method id and dateKey as on the text path.
      Object[] startDateArgs = ReflectionHelper.argsOf(dateKey);
      Method startDateMethod = ReflectionHelper.methodFor(-1394183129187515368L, key);
      Date startDate;
      try {
        startDate = (Date) startDateMethod.invoke(status, startDateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Same lookup as the login above; its result fills the DateRequest.
      Object[] requestLoginArgs = ReflectionHelper.argsOf(loginKeyHigh, loginKeyMid, (short) loginKeyLow);
      Method requestLoginMethod = ReflectionHelper.methodFor(-1192354327938293218L, key);
      String requestLogin;
      try {
        requestLogin = (String) requestLoginMethod.invoke(owner, requestLoginArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The second request carries a DateRequest built from requestKey and the login, sent through
      // the same proxy method as the LogEntry.
      Object[] requestArgs = ReflectionHelper.argsOf(reporterKey, new DateRequest(requestKey, requestLogin));
      Method requestMethod = ReflectionHelper.methodFor(-1198835135037137796L, key);
      Object requestResult;
      try {
        requestResult = requestMethod.invoke(errorReporterProxy, requestArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The reply is cast to Date, so the proxy must answer a DateRequest with a Date or null.
      Date expirationDate = (Date) requestResult;
      Object detail;
      detailResolved:
      {
        dateLineDone:
        {
          // With a non-negative key and no strings, a null expiration date adds no date line;
          // otherwise the checked value becomes the start date, so a null start date adds none
          // either.
          Object checkedDate = expirationDate;
          if (key >= 0L && strings == null) {
            if (checkedDate == null) {
              break dateLineDone;
            }
            checkedDate = startDate;
          }
          if (key < 0L) {
            detail = checkedDate;
            break detailResolved;
          }
          // A null checked value skips the date line but still reaches the text query after the
          // block.
          if (checkedDate == null) {
            break dateLineDone;
          }
          // The current time is compared with the expiration date through a reflective method
          // invoked on now.
          Date now = new Date();
          Object[] compareArgs = ReflectionHelper.argsOf(expirationDate);
          Method compareMethod = ReflectionHelper.methodFor(-1184605135250919123L, key);
          boolean compared;
          try {
            compared = (Boolean) compareMethod.invoke(now, compareArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          String dateLine;
          // A true comparison puts the start date into one message and false puts the expiration
          // date into another, both formatted with NlsMessages.formatDateLong.
          if (compared) {
            Object[] args = ReflectionHelper.argsOf(bundleKey, decodeString(-1471522890 - -(char) -31313, -1471522890 - -(char) -28985, (int) key), new Object[]{NlsMessages.formatDateLong(startDate)});
            Method method = ReflectionHelper.methodFor(-1190272618672612310L, key);
            try {
              dateLine = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } else {
            Object[] args = ReflectionHelper.argsOf(bundleKey, decodeString(-1471522890 - -(char) -31312, 1471522890 - 24765, (int) key), new Object[]{NlsMessages.formatDateLong(expirationDate)});
            Method method = ReflectionHelper.methodFor(-1190272618672612310L, key);
            try {
              dateLine = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // At most one date line is added, after the optional logged line, keeping the order
          // logged line, date line, text.
          Object[] addArgs = ReflectionHelper.argsOf(dateLine);
          Method addMethod = ReflectionHelper.methodFor(-1202225124564904106L, key);
          try {
            addMethod.invoke(detailLines, addArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The status text is read last, with textKey, and becomes the final line.
        Object[] textArgs = ReflectionHelper.argsOf(textKey);
        Method textMethod = ReflectionHelper.methodFor(-1403412320970465790L, key);
        try {
          detail = textMethod.invoke(status, textArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String text = (String) detail;
      Object result;
      // With a positive key, non-empty text is added as the last line and the whole list is passed
      // to a static conversion method whose result is returned.
      if (key <= 0L) {
        result = text;
      } else {
        if (!StringUtil.isEmpty(text)) {
          String line;
          if (strings == null && text.endsWith("")) {
            line = text;
          } else {
            line = text + "";
          }
          Object[] addArgs = ReflectionHelper.argsOf(line);
          Method addMethod = ReflectionHelper.methodFor(-1202225124564904106L, key);
          try {
            addMethod.invoke(detailLines, addArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The conversion's result is cast to List on return, so that method must return a list.
        Object[] linesArgs = ReflectionHelper.argsOf(detailLines);
        Method linesMethod = ReflectionHelper.methodFor(-1381340321016785132L, key);
        try {
          result = linesMethod.invoke(null, linesArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (List) result;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Shows a two-button error dialog about the owner, logs the domain and isPrivate flags to a
   * statistics event, and opens a help URL in the browser when the dialog's exit code is 1 and the
   * key is non-negative. The URL is resolved before the dialog is shown, so a failure there ends
   * the call before any UI appears. The returned DialogResult is read from a static field and does
   * not depend on the button pressed.
   */
  @Override
  public DialogResult showOptionDialog(ActionComponent owner, boolean domain, boolean isPrivate, long key) {
    try {
      // linkKey is split into parts for the owner's link query; urlKey and defaultUrlKey feed the
      // two delegate URL lookups.
      long linkKey = key ^ 0x4819e48205b3L;
      int linkKeyHigh = (int) (linkKey >>> 32);
      int linkKeyMid = (int) (linkKey << 32 >>> 48);
      int linkKeyLow = (int) (linkKey << 48 >>> 48);
      long urlKey = key ^ 0x4f09f567ff49L;
      long defaultUrlKey = key ^ 0x3269952b4e3dL;
      int defaultUrlKeyHigh = (int) (defaultUrlKey >>> 32);
      int defaultUrlKeyMid = (int) (defaultUrlKey << 32 >>> 48);
      int defaultUrlKeyLow = (int) (defaultUrlKey << 48 >>> 48);
      // A one-element array lets the lambda hand back the exit code; -1 remains when the dialog
      // never ran or failed, which keeps the browser closed.
      int[] exitCodeRef = {-1};
      String helpText;
      try {
        // domain chooses the URL source: a link object from the owner passed with urlKey to the
        // delegate, or the delegate's default URL queried with the key in three parts.
        if (domain) {
          Object errorOwner = ReflectionHelper.fieldFor(-6205006893109931169L, key).get(this);
          Object[] args = ReflectionHelper.argsOf(linkKeyHigh, linkKeyMid, (short) linkKeyLow);
          Method method = ReflectionHelper.methodFor(-6067265847019575647L, key);
          Object link;
          try {
            link = method.invoke(owner, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] args1 = ReflectionHelper.argsOf(link, urlKey);
          Method method1 = ReflectionHelper.methodFor(-6205049969394448810L, key);
          try {
            helpText = (String) method1.invoke(errorOwner, args1);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          Object errorOwner = ReflectionHelper.fieldFor(-6205006893109931169L, key).get(this);
          Object[] args = ReflectionHelper.argsOf(defaultUrlKeyHigh, defaultUrlKeyMid, (short) defaultUrlKeyLow);
          Method method = ReflectionHelper.methodFor(-6204899294130238072L, key);
          try {
            helpText = (String) method.invoke(errorOwner, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (Throwable throwable) {
        // wrapThrowable returns its argument, so this rethrows the same throwable, which the outer
        // catch then passes to rethrow.
        throw wrapThrowable(throwable);
      }
      // A final copy is needed because helpText is assigned in branches, and the code after the
      // dialog reads this copy.
      String finalHelpText = helpText;
      try {
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
          try {
            // The lambda works from its own constant base instead of the caller's key, so its
            // message lookups do not depend on that key.
            long innerKey = 51851425924804L;
            long nameKey = innerKey ^ 0x5bec768d2f5dL;
            int nameKeyHigh = (int) (nameKey >>> 32);
            int nameKeyMid = (int) (nameKey << 32 >>> 48);
            int nameKeyLow = (int) (nameKey << 48 >>> 48);
            long bundleKey = innerKey ^ 0x4a13d19237d4L;
            long dialogKey = innerKey ^ 0x7c4f8d585452L;
            int dialogKeyHigh = (int) (dialogKey >>> 32);
            int dialogKeyMid = (int) (dialogKey << 32 >>> 48);
            int dialogKeyLow = (int) (dialogKey << 48 >>> 48);
            // Read inside the lambda, so the title and message follow the value current when the
            // dialog is built.
            String[] strings = NotificationHelper.getStrings();
            // The product-name call gets the key parts around owner and domain in
            // getProductFullName's parameter order, with domain in the position of its fromOwner
            // flag.
            Object[] nameArgs = ReflectionHelper.argsOf(nameKeyHigh, owner, domain, nameKeyMid, (short) nameKeyLow);
            Method nameMethod = ReflectionHelper.methodFor(-4222467849587304875L, innerKey);
            String productName;
            try {
              productName = (String) nameMethod.invoke(null, nameArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            String titlePattern;
            // Title choice: with no strings and domain set, isPrivate picks between two patterns;
            // otherwise the flag is domain when strings exist and isPrivate when they do not.
            // Example: strings null, domain false, isPrivate true makes the flag isPrivate, so the
            // first pattern of the else branch is used.
            if (strings == null && domain) {
              if (isPrivate) {
                titlePattern = decodeString(-1714264530 - -(char) -28910, -1714264530 - -22096, (int) innerKey);
              } else {
                titlePattern = decodeString(-1714264530 - -(char) -28909, 1714264530 - 13948, (int) innerKey);
              }
            } else {
              boolean flag = strings != null ? domain : isPrivate;
              if (flag) {
                titlePattern = decodeString(-1714264530 - -(char) -28848, 1714264530 - 16261, (int) innerKey);
              } else {
                titlePattern = decodeString(-1714264530 - -(char) -28847, -1714264530 - -27987, (int) innerKey);
              }
            }
            // Every title pattern takes the product name as its one parameter.
            Object[] titleArgs = ReflectionHelper.argsOf(bundleKey, titlePattern, new Object[]{productName});
            Method titleMethod = ReflectionHelper.methodFor(-4088862414844644336L, innerKey);
            String title;
            try {
              title = (String) titleMethod.invoke(null, titleArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            String message;
            messageDone:
            {
              // A private owner gets its own message, which stands when getStrings() is null; in
              // every other case, including private with strings present, the general message
              // below replaces it.
              if (isPrivate) {
                Object[] args = ReflectionHelper.argsOf(bundleKey, decodeString(-1714264530 - -(char) -28855, -1714264530 - -13327, (int) innerKey), new Object[]{productName});
                Method method = ReflectionHelper.methodFor(-4088862414844644336L, innerKey);
                try {
                  message = (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (strings == null) {
                  break messageDone;
                }
              }
              Object[] args = ReflectionHelper.argsOf(bundleKey, decodeString(-1714264530 - -(char) -28858, -1714264530 - -17147, (int) innerKey), new Object[]{productName});
              Method method = ReflectionHelper.methodFor(-4088862414844644336L, innerKey);
              try {
                message = (String) method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            // Two labels, in the order the dialog numbers its buttons; exit code 1 is the one that
            // opens the URL.
            String[] buttonTexts = new String[2];
            Object[] firstButtonArgs = ReflectionHelper.argsOf(bundleKey, decodeString(-1714264530 - -(char) -28857, -1714264530 - -10417, (int) innerKey), new Object[0]);
            Method firstButtonMethod = ReflectionHelper.methodFor(-4088862414844644336L, innerKey);
            try {
              buttonTexts[0] = (String) firstButtonMethod.invoke(null, firstButtonArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] secondButtonArgs = ReflectionHelper.argsOf(bundleKey, decodeString(-1714264530 - -(char) -28851, -1714264530 - -26155, (int) innerKey), new Object[0]);
            Method secondButtonMethod = ReflectionHelper.methodFor(-4088862414844644336L, innerKey);
            try {
              buttonTexts[1] = (String) secondButtonMethod.invoke(null, secondButtonArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The dialog gets the root frame, the dialog key in parts, the message, title, button
            // labels, default index 0 and the error icon.
            ErrorDialog dialog = new ErrorDialog(JOptionPane.getRootFrame(), dialogKeyHigh, message, title, buttonTexts, dialogKeyMid, (short) dialogKeyLow, 0,
                    Messages.getErrorIcon());
            ((EventId2) ReflectionHelper.fieldFor(-4222272455580080356L, innerKey).get(null)).log(domain, isPrivate);
            // The statistics event is logged before the dialog appears, so it is recorded whatever
            // the user picks; show is invoked reflectively and the exit code is read once it
            // returns.
            Object[] showArgs = ReflectionHelper.noArgs();
            Method showMethod = ReflectionHelper.methodFor(-4222255666377575701L, innerKey);
            try {
              showMethod.invoke(dialog, showArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Stores the exit code for the outer code; the outer catch below drops any failure,
            // and the stored value stays -1 if this line is never reached.
            exitCodeRef[0] = dialog.getExitCode();
          } catch (Throwable throwable) {
            throw rethrow(throwable);
          }
        });
      } catch (Throwable e) {
        // ignored
      }
      // Read after invokeAndWaitIfNeeded has returned, when the lambda has finished or failed.
      int dialogValue = exitCodeRef[0];
      try {
        // Only exit code 1 with a non-negative key opens finalHelpText; a closed or failed dialog
        // leaves -1 and opens nothing.
        if (key >= 0L && dialogValue == 1) {
          BrowserUtil.browse(finalHelpText);
        }
      } catch (Throwable throwable) {
        throw wrapThrowable(throwable);
      }
      // The result is a fixed static value read through ReflectionHelper, the same for every
      // button.
      return (DialogResult) ReflectionHelper.fieldFor(-6205208094972835643L, key).get(null);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Asks the user a question in an error dialog on the event dispatch thread and returns a boolean
   * derived from the pressed button's index. With domain set and no strings, a three-button dialog
   * comes first, and its choice 1 opens the owner's link in the browser. The answer leaves the
   * lambda in a Ref and is mapped to a boolean after the thread returns.
   */
  @Override
  public boolean confirm(ActionComponent owner, boolean domain, long key, boolean isPrivate) {
    try {
      // Read once here for the final mapping; the lambda calls getStrings() again for its own
      // branching, so the two reads can differ if the result changes in between.
      String[] strings = NotificationHelper.getStrings();
      // Holds the index of the last dialog shown; it stays empty when the lambda returns before
      // showing any dialog.
      Ref<Object> dialogValueRef = new Ref<>();
      try {
        // Failures inside the lambda are dropped by the catch below, so a failed dialog shows up
        // only as an empty or earlier value in the Ref.
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
          try {
            long innerKey = 95504475989722L;
            long nameKey = innerKey ^ 0x2218b1024f43L;
            int nameKeyHigh = (int) (nameKey >>> 32);
            int nameKeyMid = (int) (nameKey << 32 >>> 48);
            int nameKeyLow = (int) (nameKey << 48 >>> 48);
            long bundleKey = innerKey ^ 0x33e7161d57caL;
            long linkKey = innerKey ^ 0x5828d0ca0928L;
            int linkKeyHigh = (int) (linkKey >>> 32);
            int linkKeyMid = (int) (linkKey << 32 >>> 48);
            int linkKeyLow = (int) (linkKey << 48 >>> 48);
            long urlKey = innerKey ^ 0x1147aebd961fL;
            String[] innerStrings = NotificationHelper.getStrings();
            // Same product-name call shape as in showOptionDialog, with domain in the flag
            // position.
            Object[] nameArgs = ReflectionHelper.argsOf(nameKeyHigh, owner, domain, nameKeyMid, (short) nameKeyLow);
            Method nameMethod = ReflectionHelper.methodFor(-6523254981198858677L, innerKey);
            String productName;
            try {
              productName = (String) nameMethod.invoke(null, nameArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            String titlePattern;
            // The same four-way title choice as showOptionDialog, over this method's own decoded
            // patterns.
            if (innerStrings == null && domain) {
              if (isPrivate) {
                titlePattern = decodeString(1583194530 - 3140, 1583194530 + 15038, (int) innerKey);
              } else {
                titlePattern = decodeString(1583194530 - 3139, -1583194530 - 23318, (int) innerKey);
              }
            } else {
              boolean flag = innerStrings != null ? domain : isPrivate;
              if (flag) {
                titlePattern = decodeString(1583194530 - 3138, -1583194530 - 9227, (int) innerKey);
              } else {
                titlePattern = decodeString(1583194530 - 3137, 1583194530 + 4605, (int) innerKey);
              }
            }
            Object[] titleArgs = ReflectionHelper.argsOf(bundleKey, titlePattern, new Object[]{productName});
            Method titleMethod = ReflectionHelper.methodFor(-6386376156392565746L, innerKey);
            String title;
            try {
              title = (String) titleMethod.invoke(null, titleArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            String messagePattern;
            // isPrivate alone chooses the message pattern; both patterns take the product name as
            // their single parameter.
            if (isPrivate) {
              messagePattern = decodeString(1583194530 - 3136, -1583194530 - -8071, (int) innerKey);
            } else {
              messagePattern = decodeString(1583194530 - 3135, 1583194530 - 6482, (int) innerKey);
            }
            Object[] messageArgs = ReflectionHelper.argsOf(bundleKey, messagePattern, new Object[]{productName});
            Method messageMethod = ReflectionHelper.methodFor(-6386376156392565746L, innerKey);
            String message;
            try {
              message = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            twoButtons:
            {
              // choice starts as domain mapped to 1 or 0. With no strings, domain false breaks
              // straight to the two-button dialog, and domain true shows a three-button dialog
              // whose result replaces choice.
              int choice = domain ? 1 : 0;
              if (innerStrings == null) {
                if (choice == 0) {
                  break twoButtons;
                }
                // Three labels with default index 0; the result is stored in the Ref and also
                // copied into choice.
                Frame frame = JOptionPane.getRootFrame();
                String[] buttons = new String[3];
                Object[] args = ReflectionHelper.argsOf(bundleKey, decodeString(1583194530 - 3134, 1583194530 + 19442, (int) innerKey), new Object[0]);
                Method method = ReflectionHelper.methodFor(-6386376156392565746L, innerKey);
                try {
                  buttons[0] = (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] args1 = ReflectionHelper.argsOf(bundleKey, decodeString(1583194530 - 3133, 1583194530 + 2725, (int) innerKey), new Object[0]);
                Method method1 = ReflectionHelper.methodFor(-6386376156392565746L, innerKey);
                try {
                  buttons[1] = (String) method1.invoke(null, args1);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] args2 = ReflectionHelper.argsOf(bundleKey, decodeString(1583194530 - 3132, 1583194530 + 19281, (int) innerKey), new Object[0]);
                Method method2 = ReflectionHelper.methodFor(-6386376156392565746L, innerKey);
                try {
                  buttons[2] = (String) method2.invoke(null, args2);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                dialogValueRef.set(Messages.showDialog(frame, message, title, buttons, 0, Messages.getErrorIcon()));
                choice = (Integer) dialogValueRef.get();
              }
              // Any choice other than 1 ends the lambda. The Ref then holds the three-button
              // result, or stays empty when no dialog was shown, as with strings present and
              // domain false.
              if (choice != 1) {
                return;
              }
              // Choice 1 opens the owner's link: the owner gives a link object, the delegate turns
              // it into a URL using urlKey, and BrowserUtil opens it.
              Object errorOwner = ReflectionHelper.fieldFor(-6523337435900993596L, innerKey).get(this);
              Object[] linkArgs = ReflectionHelper.argsOf(linkKeyHigh, linkKeyMid, (short) linkKeyLow);
              Method linkMethod = ReflectionHelper.methodFor(-6388446323002971590L, innerKey);
              Object link;
              try {
                link = linkMethod.invoke(owner, linkArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] urlArgs = ReflectionHelper.argsOf(urlKey, link);
              Method urlMethod = ReflectionHelper.methodFor(-6523061303089561583L, innerKey);
              String url;
              try {
                url = (String) urlMethod.invoke(errorOwner, urlArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // With no strings the lambda ends here with 1 in the Ref; with strings present it
              // goes on to the two-button dialog.
              BrowserUtil.browse(url);
              if (innerStrings == null) {
                return;
              }
            }
            // Two-button dialog, reached with no strings when domain is false, or with strings
            // present after the link was opened.
            Frame frame = JOptionPane.getRootFrame();
            String[] buttons = new String[2];
            Object[] args = ReflectionHelper.argsOf(bundleKey, decodeString(1583194530 - 3131, -1583194530 - 17425, (int) innerKey), new Object[0]);
            Method method = ReflectionHelper.methodFor(-6386376156392565746L, innerKey);
            try {
              buttons[0] = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] args1 = ReflectionHelper.argsOf(bundleKey, decodeString(1583194530 - 3130, 1583194530 + 17999, (int) innerKey), new Object[0]);
            Method method1 = ReflectionHelper.methodFor(-6386376156392565746L, innerKey);
            try {
              buttons[1] = (String) method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // The two-button result overwrites any earlier value in the Ref.
            dialogValueRef.set(Messages.showDialog(frame, message, title, buttons, 0, Messages.getErrorIcon()));
          } catch (Throwable throwable) {
            throw rethrow(throwable);
          }
        });
      } catch (Throwable e) {
        // ignored
      }
      try {
        // Unboxing an empty Ref throws NullPointerException here, and it leaves through
        // wrapThrowable and rethrow.
        int dialogValue = (Integer) dialogValueRef.get();
        if (strings == null) {
          // With no strings, 0 becomes 1 and any other index becomes 0. Examples: the first button
          // returns true; the second button, a closed dialog (-1) and a three-button pick of 1
          // that opened the link all return false.
          dialogValue = dialogValue == 0 ? 1 : 0;
        }
        // With strings present the raw index goes through unchanged, so 1, and also -1 for a
        // closed dialog, give true because their low bit is set.
        return (dialogValue & 1) != 0;
      } catch (Throwable throwable) {
        throw wrapThrowable(throwable);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Shows a two-button error dialog about the owner and then opens a URL in the browser. The title
   * and message patterns depend on the key's sign, getStrings(), isPrivate and isShared, and both
   * take the product name as their parameter. Unlike showOptionDialog and confirm, this method
   * shows the dialog on the calling thread without EdtInvocationManager.
   */
  @Override
  public void showMessage(long key, ActionComponent owner, boolean isPrivate, boolean isShared) {
    try {
      long nameKey = key ^ 0x7bc6f038b73cL;
      int nameKeyHigh = (int) (nameKey >>> 32);
      int nameKeyMid = (int) (nameKey << 32 >>> 48);
      int nameKeyLow = (int) (nameKey << 48 >>> 48);
      long bundleKey = key ^ 0x6a395727afb5L;
      long linkKey = key ^ 0x1f691f0f157L;
      int linkKeyHigh = (int) (linkKey >>> 32);
      int linkKeyMid = (int) (linkKey << 32 >>> 48);
      int linkKeyLow = (int) (linkKey << 48 >>> 48);
      long urlKey = key ^ 0x6e680150badL;
      long defaultUrlKey = key ^ 0x7b86e059bad9L;
      int defaultUrlKeyHigh = (int) (defaultUrlKey >>> 32);
      int defaultUrlKeyMid = (int) (defaultUrlKey << 32 >>> 48);
      int defaultUrlKeyLow = (int) (defaultUrlKey << 48 >>> 48);
      // One read decides the title, the message and whether the browse step is gated.
      String[] strings = NotificationHelper.getStrings();
      // Here isPrivate takes the flag position of the product-name call, so naming follows
      // isPrivate and not isShared.
      Object[] nameArgs = ReflectionHelper.argsOf(nameKeyHigh, owner, isPrivate, nameKeyMid, (short) nameKeyLow);
      Method nameMethod = ReflectionHelper.methodFor(6703581615242792500L, key);
      String productName;
      try {
        productName = (String) nameMethod.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String titlePattern;
      int titleFlag = isPrivate ? 1 : 0;
      // Title for a positive key with no strings: a private owner picks between two patterns by
      // isShared, and a non-private one takes isShared as the flag, so true picks a third pattern
      // and false a fourth.
      if (key > 0L && strings == null && titleFlag != 0) {
        if (isShared) {
          titlePattern = decodeString(526901400 - 29539, 526901400 - (char) -27273, (int) key);
        } else {
          titlePattern = decodeString(526901400 - 29540, -526901400 - -31256, (int) key);
        }
      } else {
        if (key > 0L && strings == null) {
          titleFlag = isShared ? 1 : 0;
        }
        if (key > 0L && titleFlag != 0) {
          titlePattern = decodeString(526901400 - 29541, -526901400 - -25713, (int) key);
        } else {
          if (key > 0L) {
            titleFlag = 526901400 - 29542;
          }
          titlePattern = decodeString(titleFlag, -526901400 - -(char) -32204, (int) key);
        }
      }
      // The chosen title pattern is formatted with the product name through a message method
      // resolved with the key.
      Object[] titleArgs = ReflectionHelper.argsOf(bundleKey, titlePattern, new Object[]{productName});
      Method titleMethod = ReflectionHelper.methodFor(6854568134155218033L, key);
      String title;
      try {
        title = (String) titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String messagePattern;
      int messageFlag = isPrivate ? 1 : 0;
      // The message pattern is chosen by exactly the same rules as the title, over its own four
      // patterns.
      if (key > 0L && strings == null && messageFlag != 0) {
        if (isShared) {
          messagePattern = decodeString(526901400 - 29543, -526901400 - -(char) -16650, (int) key);
        } else {
          messagePattern = decodeString(526901400 - 29544, 526901400 - (char) -21770, (int) key);
        }
      } else {
        if (key > 0L && strings == null) {
          messageFlag = isShared ? 1 : 0;
        }
        if (key > 0L && messageFlag != 0) {
          messagePattern = decodeString(526901400 - 29545, 526901400 - (char) -24550, (int) key);
        } else {
          if (key > 0L) {
            messageFlag = 526901400 - 29546;
          }
          messagePattern = decodeString(messageFlag, -526901400 - -(char) -25015, (int) key);
        }
      }
      Object[] messageArgs = ReflectionHelper.argsOf(bundleKey, messagePattern, new Object[]{productName});
      Method messageMethod = ReflectionHelper.methodFor(6854568134155218033L, key);
      String message;
      try {
        message = (String) messageMethod.invoke(null, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Defaults to 1, so a failure while building or showing the dialog, dropped below, behaves
      // like pressing the second button and, with a non-negative key and no strings, returns
      // without browsing.
      int choice = 1;
      try {
        Frame frame = JOptionPane.getRootFrame();
        String[] buttons = new String[2];
        Object[] args = ReflectionHelper.argsOf(bundleKey, decodeString(526901400 - 29547, 526901400 - (char) -18801, (int) key), new Object[0]);
        Method method = ReflectionHelper.methodFor(6854568134155218033L, key);
        try {
          buttons[0] = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] args1 = ReflectionHelper.argsOf(bundleKey, decodeString(526901400 - 29548, -526901400 - -(char) -27600, (int) key), new Object[0]);
        Method method1 = ReflectionHelper.methodFor(6854568134155218033L, key);
        try {
          buttons[1] = (String) method1.invoke(null, args1);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The result is the index of the pressed button, with 0 as the default button.
        choice = Messages.showDialog(frame, message, title, buttons, 0, Messages.getErrorIcon());
      } catch (Throwable e) {
        // ignored
      }
      // The button index is copied so the gate below can reuse the same variable for the URL
      // choice.
      int linkFlag = choice;
      // With a non-negative key and no strings, only the first button (index 0) goes on, and the
      // URL then follows isPrivate; otherwise the raw index is the flag, so any non-zero result,
      // including -1 for a closed dialog, picks the owner link.
      if (key >= 0L && strings == null) {
        if (linkFlag != 0) {
          return;
        }
        linkFlag = isPrivate ? 1 : 0;
      }
      String url;
      try {
        // A set flag asks the owner for a link and the delegate for its URL; a clear flag asks the
        // delegate for its default URL with the key in three parts.
        if (linkFlag != 0) {
          Object errorOwner = ReflectionHelper.fieldFor(6703373799001679803L, key).get(this);
          Object[] linkArgs = ReflectionHelper.argsOf(linkKeyHigh, linkKeyMid, (short) linkKeyLow);
          Method linkMethod = ReflectionHelper.methodFor(6856998940806156869L, key);
          Object link;
          try {
            link = linkMethod.invoke(owner, linkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] urlArgs = ReflectionHelper.argsOf(link, urlKey);
          Method urlMethod = ReflectionHelper.methodFor(6703451926731748018L, key);
          try {
            url = (String) urlMethod.invoke(errorOwner, urlArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          Object errorOwner = ReflectionHelper.fieldFor(6703373799001679803L, key).get(this);
          Object[] urlArgs = ReflectionHelper.argsOf(defaultUrlKeyHigh, defaultUrlKeyMid, (short) defaultUrlKeyLow);
          Method urlMethod = ReflectionHelper.methodFor(6703481708864960876L, key);
          try {
            url = (String) urlMethod.invoke(errorOwner, urlArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (Throwable throwable) {
        throw wrapThrowable(throwable);
      }
      // Reached on every path that did not return early.
      BrowserUtil.browse(url);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Returns a notice message: with isPrivate, a pattern whose one parameter is the product name;
   * otherwise a parameterless message.
   */
  @Override
  public String getNoticeText(long key, ActionComponent owner, boolean isPrivate) {
    try {
      long nameKey = key ^ 0x1d30e7deaf24L;
      int nameKeyHigh = (int) (nameKey >>> 32);
      int nameKeyMid = (int) (nameKey << 32 >>> 48);
      int nameKeyLow = (int) (nameKey << 48 >>> 48);
      long bundleKey = key ^ 0xccf40c1b7adL;
      if (isPrivate) {
        String pattern = decodeString(142735230 - (char) -32181, 142735230 - (char) -20568, (int) key);
        Object[] params = new Object[1];
        // The flag argument is fixed to false here, whatever isPrivate is.
        Object[] nameArgs = ReflectionHelper.argsOf(nameKeyHigh, owner, false, nameKeyMid, (short) nameKeyLow);
        Method nameMethod = ReflectionHelper.methodFor(4980841551313032748L, key);
        String productName;
        try {
          productName = (String) nameMethod.invoke(null, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        params[0] = productName;
        Object[] args = ReflectionHelper.argsOf(bundleKey, pattern, params);
        Method method = ReflectionHelper.methodFor(5131912870005486697L, key);
        try {
          return (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args = ReflectionHelper.argsOf(bundleKey, decodeString(142735230 - (char) -32180, -142735230 - -(char) -29856, (int) key), new Object[0]);
      Method method = ReflectionHelper.methodFor(5131912870005486697L, key);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Formats a date in the long style for the English locale, independent of the default locale.
   */
  private static String formatDate(Date date) {
    return DateFormat.getDateInstance(DateFormat.LONG, Locale.ENGLISH).format(date);
  }

  /**
   * Returns a name for the owner from the delegate: with isPrivate, the owner's link object and
   * nameKey go to one delegate method; otherwise a different delegate method gets the default-name
   * key in three parts.
   */
  @Override
  public String getAppName(ActionComponent owner, long key, boolean isPrivate) {
    try {
      long linkKey = key ^ 0x12d9fa7b3987L;
      int linkKeyHigh = (int) (linkKey >>> 32);
      int linkKeyMid = (int) (linkKey << 32 >>> 48);
      int linkKeyLow = (int) (linkKey << 48 >>> 48);
      long nameKey = key ^ 0x15c9eb9ec37dL;
      long defaultNameKey = key ^ 0x68a98bd27209L;
      int defaultNameKeyHigh = (int) (defaultNameKey >>> 32);
      int defaultNameKeyMid = (int) (defaultNameKey << 32 >>> 48);
      int defaultNameKeyLow = (int) (defaultNameKey << 48 >>> 48);
      if (isPrivate) {
        Object errorOwner = ReflectionHelper.fieldFor(-7649581828538618005L, key).get(this);
        Object[] args = ReflectionHelper.argsOf(linkKeyHigh, linkKeyMid, (short) linkKeyLow);
        Method method = ReflectionHelper.methodFor(-7495987474453177707L, key);
        Object link;
        try {
          link = method.invoke(owner, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] args1 = ReflectionHelper.argsOf(link, nameKey);
        Method method1 = ReflectionHelper.methodFor(-7649538593374127518L, key);
        try {
          return (String) method1.invoke(errorOwner, args1);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object errorOwner = ReflectionHelper.fieldFor(-7649581828538618005L, key).get(this);
      Object[] args = ReflectionHelper.argsOf(defaultNameKeyHigh, defaultNameKeyMid, (short) defaultNameKeyLow);
      Method method = ReflectionHelper.methodFor(-7649471480510369348L, key);
      try {
        return (String) method.invoke(errorOwner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Returns null for a private owner. Otherwise it rebuilds the long key from its three parts,
   * calls a method of this handler found by id with the lookup key split again, and passes that
   * result with urlKey to the delegate, whose string is returned.
   */
  @Override
  public String getCaption(ActionComponent owner, int keyHigh, int keyMid, short keyLow, boolean isPrivate) {
    try {
      // keyHigh fills bits 32 to 63, the low 16 bits of keyMid fill bits 16 to 31, and the low 16
      // bits of keyLow fill bits 0 to 15; the shifts remove the sign extension the long casts add,
      // so (short) 0x9ABC still yields 0x9ABC.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long lookupKey = key ^ 0x628884306c50L;
      int lookupKeyHigh = (int) (lookupKey >>> 32);
      int lookupKeyMid = (int) (lookupKey << 32 >>> 48);
      int lookupKeyLow = (int) (lookupKey << 48 >>> 48);
      long urlKey = key ^ 0x23f6d395330bL;
      // The check comes after the key derivation but before any reflective call, so a private
      // owner never reaches the delegate.
      if (isPrivate) {
        return null;
      }
      // The delegate is fetched before the caption is computed; both calls below use the key
      // rebuilt above.
      Object errorOwner = ReflectionHelper.fieldFor(5397098862023077978L, key).get(this);
      Object[] args = ReflectionHelper.argsOf(lookupKeyHigh, lookupKeyMid, (short) lookupKeyLow);
      Method method = ReflectionHelper.methodFor(5395431992643909381L, key);
      Object caption;
      try {
        caption = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args1 = ReflectionHelper.argsOf(caption, urlKey);
      Method method1 = ReflectionHelper.methodFor(5395382247413452631L, key);
      try {
        return (String) method1.invoke(errorOwner, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Reassembles the key parts and decodes one fixed table entry. Only the low 32 bits of the long
   * reach decodeString, and of those only the low 16 bits, that is keyLow, affect the slot and the
   * derived keys.
   */
  protected String lookupString(int keyHigh, int keyMid, short keyLow) {
    return decodeString(905693700 + 19604, -905693700 - 15034,
            (int) ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48));
  }

  /**
   * Returns one parameterless message; the key, XORed with a constant, is the bundle argument and
   * also selects the decoded pattern.
   */
  @Override
  public String getHelpText(ActionComponent owner, boolean isPrivate, long key) {
    try {
      Object[] args = ReflectionHelper.argsOf(key ^ 0x2360b9bbd102L,
              decodeString(-235139580 + -(char) -1435, -235139580 + -(char) -9156, (int) key), new Object[0]);
      Method method = ReflectionHelper.methodFor(2420429984864981702L, key);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Built like getHelpText, with its own constant, pattern and method id.
   */
  @Override
  public String getDetailText(long key, ActionComponent owner, boolean isPrivate) {
    try {
      Object[] args = ReflectionHelper.argsOf(key ^ 0x333e02958b40L, decodeString(1255519530 - 27480, 1255519530 - 32042, (int) key), new Object[0]);
      Method method = ReflectionHelper.methodFor(8923047453448112260L, key);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Reads the owner object through a ReflectionHelper field lookup keyed by the caller's key and
   * casts it to ErrorOwner.
   */
  @Override
  public ErrorOwner getDelegate(long key) {
    try {
      return (ErrorOwner) ReflectionHelper.fieldFor(1994880522114212115L, key).get(this);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Finds a product name, from the owner through a reflective query when fromOwner is set and
   * otherwise from ApplicationNamesInfo. The key arrives in three parts and is rebuilt exactly as
   * in getCaption.
   */
  private static String getProductFullName(int keyHigh, ActionComponent owner, boolean fromOwner, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long nameKey = key ^ 0x3d955353edd3L;
      String[] strings = NotificationHelper.getStrings();
      String productName;
      if (fromOwner) {
        Object[] args = ReflectionHelper.argsOf(nameKey);
        Method method = ReflectionHelper.methodFor(-1721324992816498264L, key);
        try {
          productName = (String) method.invoke(owner, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        // The platform's full product name, used when the owner is not asked directly.
        productName = ApplicationNamesInfo.getInstance().getFullProductName();
      }
      // A non-null name is returned as is, and so is any name while getStrings() is non-null; a
      // null name with no strings falls back to the owner query. Example: fromOwner false, a null
      // full product name and getStrings() null return the owner's answer.
      if (strings != null || productName != null) {
        return productName;
      }
      Object[] args = ReflectionHelper.argsOf(nameKey);
      Method method = ReflectionHelper.methodFor(-1721324992816498264L, key);
      try {
        return (String) method.invoke(owner, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Returns one parameterless message, built like getHelpText.
   */
  @Override
  public String getAppFullName(long key, ActionComponent owner) {
    try {
      Object[] args = ReflectionHelper.argsOf(key ^ 0x1bf424ee5235L,
              decodeString(1823314770 + (char) -684, -1823445840 - -(char) -27151, (int) key), new Object[0]);
      Method method = ReflectionHelper.methodFor(-6728341920877030927L, key);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Returns one parameterless message, built like getHelpText, with its own constant, pattern and
   * method id.
   */
  @Override
  public String getYesText(ActionComponent owner, long key) {
    try {
      Object[] args = ReflectionHelper.argsOf(key ^ 0x4f01688db46fL, decodeString(550362930 - 26675, 550362930 - (char) -26051, (int) key),
              new Object[0]);
      Method method = ReflectionHelper.methodFor(4970413088426866603L, key);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Same shape as getYesText, with its own constant, pattern and method id.
   */
  @Override
  public String getNoText(long key, ActionComponent owner) {
    try {
      Object[] args = ReflectionHelper.argsOf(key ^ 0x60c9b4d029deL, decodeString(-57670800 - -(char) -6177, -57670800 - -(char) -23990, (int) key),
              new Object[0]);
      Method method = ReflectionHelper.methodFor(-2789034843231540710L, key);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Rebuilds the long key from its parts and returns a message whose two format parameters are
   * both value, so the pattern can show that string twice.
   */
  @Override
  public String getMessageFor(ActionComponent owner, int keyHigh, int keyMid, String value, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object[] args = ReflectionHelper.argsOf(key ^ 0x7dc90cdaf01dL, decodeString(1150925670 + 30501, -1150925670 + -(char) -24507, (int) key),
              new Object[]{value, value});
      Method method = ReflectionHelper.methodFor(38358211169219545L, key);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Returns a message with str as its only parameter; the key both derives the bundle argument and
   * selects the decoded pattern.
   */
  @Override
  public String resolveString(long key, String str) {
    try {
      Object[] args = ReflectionHelper.argsOf(key ^ 0x5bd0289a3608L,
              decodeString(1625005860 - (char) -21883, -1625005860 - -(char) -7756, (int) key), new Object[]{str});
      Method method = ReflectionHelper.methodFor(-4135042711890348596L, key);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Returns its argument, so call sites can write throw wrapThrowable(t) and rethrow the original
   * throwable with its stack trace unchanged.
   */
  private static Throwable wrapThrowable(Throwable e) {
    return e;
  }

  // Decodes an entry of the string table on first use and caches the interned result.
  private static String decodeString(int index, int seed, int key) {
    // Only the low 16 bits of index and key choose the slot, which must fall within the 48 entries
    // or the array access throws; the cache is keyed by slot alone, so a later call with another
    // seed gets the first decoding.
    int slot = (index ^ key ^ 0x339a) & 0xffff;
    // Decoding happens once per slot; later calls skip straight to the cached string.
    if (internedStrings[slot] == null) {
      char[] chars = lookupStrings[slot].toCharArray();
      int offset;
      // The low byte of the entry's first character selects a base from a fixed 256-case table;
      // that character is then decoded with the rest, so the entry must be non-empty or chars[0]
      // throws.
      switch (chars[0] & 0xff) {
        case 0:
          offset = 128;
          break;
        case 1:
          offset = 76;
          break;
        case 2:
          offset = 108;
          break;
        case 3:
          offset = 186;
          break;
        case 4:
          offset = 253;
          break;
        case 5:
          offset = 57;
          break;
        case 6:
          offset = 203;
          break;
        case 7:
          offset = 46;
          break;
        case 8:
          offset = 225;
          break;
        case 9:
          offset = 31;
          break;
        case 10:
          offset = 3;
          break;
        case 11:
          offset = 211;
          break;
        case 12:
          offset = 216;
          break;
        case 13:
          offset = 81;
          break;
        case 14:
          offset = 84;
          break;
        case 15:
          offset = 246;
          break;
        case 16:
          offset = 22;
          break;
        case 17:
          offset = 10;
          break;
        case 18:
          offset = 151;
          break;
        case 19:
          offset = 197;
          break;
        case 20:
          offset = 23;
          break;
        case 21:
          offset = 182;
          break;
        case 22:
          offset = 30;
          break;
        case 23:
          offset = 145;
          break;
        case 24:
          offset = 0;
          break;
        case 25:
          offset = 200;
          break;
        case 26:
          offset = 87;
          break;
        case 27:
          offset = 74;
          break;
        case 28:
          offset = 32;
          break;
        case 29:
          offset = 243;
          break;
        case 30:
          offset = 37;
          break;
        case 31:
          offset = 195;
          break;
        case 32:
          offset = 172;
          break;
        case 33:
          offset = 235;
          break;
        case 34:
          offset = 159;
          break;
        case 35:
          offset = 5;
          break;
        case 36:
          offset = 14;
          break;
        case 37:
          offset = 241;
          break;
        case 38:
          offset = 26;
          break;
        case 39:
          offset = 189;
          break;
        case 40:
          offset = 71;
          break;
        case 41:
          offset = 176;
          break;
        case 42:
          offset = 138;
          break;
        case 43:
          offset = 51;
          break;
        case 44:
          offset = 93;
          break;
        case 45:
          offset = 43;
          break;
        case 46:
          offset = 6;
          break;
        case 47:
          offset = 133;
          break;
        case 48:
          offset = 15;
          break;
        case 49:
          offset = 49;
          break;
        case 50:
          offset = 144;
          break;
        case 51:
          offset = 149;
          break;
        case 52:
          offset = 24;
          break;
        case 53:
          offset = 221;
          break;
        case 54:
          offset = 214;
          break;
        case 55:
          offset = 204;
          break;
        case 56:
          offset = 160;
          break;
        case 57:
          offset = 165;
          break;
        case 58:
          offset = 210;
          break;
        case 59:
          offset = 91;
          break;
        case 60:
          offset = 97;
          break;
        case 61:
          offset = 183;
          break;
        case 62:
          offset = 178;
          break;
        case 63:
          offset = 60;
          break;
        case 64:
          offset = 219;
          break;
        case 65:
          offset = 107;
          break;
        case 66:
          offset = 229;
          break;
        case 67:
          offset = 95;
          break;
        case 68:
          offset = 208;
          break;
        case 69:
          offset = 250;
          break;
        case 70:
          offset = 124;
          break;
        case 71:
          offset = 236;
          break;
        case 72:
          offset = 140;
          break;
        case 73:
          offset = 35;
          break;
        case 74:
          offset = 78;
          break;
        case 75:
          offset = 92;
          break;
        case 76:
          offset = 130;
          break;
        case 77:
          offset = 230;
          break;
        case 78:
          offset = 224;
          break;
        case 79:
          offset = 121;
          break;
        case 80:
          offset = 175;
          break;
        case 81:
          offset = 194;
          break;
        case 82:
          offset = 249;
          break;
        case 83:
          offset = 28;
          break;
        case 84:
          offset = 135;
          break;
        case 85:
          offset = 240;
          break;
        case 86:
          offset = 62;
          break;
        case 87:
          offset = 80;
          break;
        case 88:
          offset = 126;
          break;
        case 89:
          offset = 158;
          break;
        case 90:
          offset = 174;
          break;
        case 91:
          offset = 116;
          break;
        case 92:
          offset = 110;
          break;
        case 93:
          offset = 155;
          break;
        case 94:
          offset = 65;
          break;
        case 95:
          offset = 117;
          break;
        case 96:
          offset = 231;
          break;
        case 97:
          offset = 102;
          break;
        case 98:
          offset = 143;
          break;
        case 99:
          offset = 228;
          break;
        case 100:
          offset = 226;
          break;
        case 101:
          offset = 166;
          break;
        case 102:
          offset = 122;
          break;
        case 103:
          offset = 154;
          break;
        case 104:
          offset = 98;
          break;
        case 105:
          offset = 209;
          break;
        case 106:
          offset = 16;
          break;
        case 107:
          offset = 1;
          break;
        case 108:
          offset = 52;
          break;
        case 109:
          offset = 64;
          break;
        case 110:
          offset = 20;
          break;
        case 111:
          offset = 73;
          break;
        case 112:
          offset = 192;
          break;
        case 113:
          offset = 68;
          break;
        case 114:
          offset = 131;
          break;
        case 115:
          offset = 75;
          break;
        case 116:
          offset = 33;
          break;
        case 117:
          offset = 38;
          break;
        case 118:
          offset = 2;
          break;
        case 119:
          offset = 72;
          break;
        case 120:
          offset = 106;
          break;
        case 121:
          offset = 247;
          break;
        case 122:
          offset = 103;
          break;
        case 123:
          offset = 190;
          break;
        case 124:
          offset = 21;
          break;
        case 125:
          offset = 150;
          break;
        case 126:
          offset = 59;
          break;
        case 127:
          offset = 255;
          break;
        case 128:
          offset = 147;
          break;
        case 129:
          offset = 129;
          break;
        case 130:
          offset = 50;
          break;
        case 131:
          offset = 83;
          break;
        case 132:
          offset = 69;
          break;
        case 133:
          offset = 201;
          break;
        case 134:
          offset = 41;
          break;
        case 135:
          offset = 63;
          break;
        case 136:
          offset = 238;
          break;
        case 137:
          offset = 168;
          break;
        case 138:
          offset = 39;
          break;
        case 139:
          offset = 136;
          break;
        case 140:
          offset = 233;
          break;
        case 141:
          offset = 12;
          break;
        case 142:
          offset = 4;
          break;
        case 143:
          offset = 244;
          break;
        case 144:
          offset = 248;
          break;
        case 145:
          offset = 34;
          break;
        case 146:
          offset = 42;
          break;
        case 147:
          offset = 227;
          break;
        case 148:
          offset = 104;
          break;
        case 149:
          offset = 86;
          break;
        case 150:
          offset = 114;
          break;
        case 151:
          offset = 55;
          break;
        case 152:
          offset = 25;
          break;
        case 153:
          offset = 206;
          break;
        case 154:
          offset = 185;
          break;
        case 155:
          offset = 123;
          break;
        case 156:
          offset = 181;
          break;
        case 157:
          offset = 157;
          break;
        case 158:
          offset = 18;
          break;
        case 159:
          offset = 7;
          break;
        case 160:
          offset = 127;
          break;
        case 161:
          offset = 167;
          break;
        case 162:
          offset = 215;
          break;
        case 163:
          offset = 120;
          break;
        case 164:
          offset = 119;
          break;
        case 165:
          offset = 53;
          break;
        case 166:
          offset = 184;
          break;
        case 167:
          offset = 118;
          break;
        case 168:
          offset = 79;
          break;
        case 169:
          offset = 99;
          break;
        case 170:
          offset = 222;
          break;
        case 171:
          offset = 115;
          break;
        case 172:
          offset = 146;
          break;
        case 173:
          offset = 169;
          break;
        case 174:
          offset = 156;
          break;
        case 175:
          offset = 232;
          break;
        case 176:
          offset = 96;
          break;
        case 177:
          offset = 199;
          break;
        case 178:
          offset = 161;
          break;
        case 179:
          offset = 239;
          break;
        case 180:
          offset = 132;
          break;
        case 181:
          offset = 217;
          break;
        case 182:
          offset = 252;
          break;
        case 183:
          offset = 58;
          break;
        case 184:
          offset = 173;
          break;
        case 185:
          offset = 234;
          break;
        case 186:
          offset = 202;
          break;
        case 187:
          offset = 113;
          break;
        case 188:
          offset = 54;
          break;
        case 189:
          offset = 196;
          break;
        case 190:
          offset = 152;
          break;
        case 191:
          offset = 19;
          break;
        case 192:
          offset = 187;
          break;
        case 193:
          offset = 254;
          break;
        case 194:
          offset = 163;
          break;
        case 195:
          offset = 77;
          break;
        case 196:
          offset = 212;
          break;
        case 197:
          offset = 162;
          break;
        case 198:
          offset = 85;
          break;
        case 199:
          offset = 47;
          break;
        case 200:
          offset = 137;
          break;
        case 201:
          offset = 171;
          break;
        case 202:
          offset = 111;
          break;
        case 203:
          offset = 207;
          break;
        case 204:
          offset = 109;
          break;
        case 205:
          offset = 251;
          break;
        case 206:
          offset = 40;
          break;
        case 207:
          offset = 56;
          break;
        case 208:
          offset = 141;
          break;
        case 209:
          offset = 13;
          break;
        case 210:
          offset = 29;
          break;
        case 211:
          offset = 101;
          break;
        case 212:
          offset = 94;
          break;
        case 213:
          offset = 242;
          break;
        case 214:
          offset = 100;
          break;
        case 215:
          offset = 11;
          break;
        case 216:
          offset = 223;
          break;
        case 217:
          offset = 134;
          break;
        case 218:
          offset = 170;
          break;
        case 219:
          offset = 125;
          break;
        case 220:
          offset = 218;
          break;
        case 221:
          offset = 193;
          break;
        case 222:
          offset = 180;
          break;
        case 223:
          offset = 66;
          break;
        case 224:
          offset = 90;
          break;
        case 225:
          offset = 205;
          break;
        case 226:
          offset = 148;
          break;
        case 227:
          offset = 9;
          break;
        case 228:
          offset = 191;
          break;
        case 229:
          offset = 44;
          break;
        case 230:
          offset = 179;
          break;
        case 231:
          offset = 213;
          break;
        case 232:
          offset = 112;
          break;
        case 233:
          offset = 70;
          break;
        case 234:
          offset = 105;
          break;
        case 235:
          offset = 45;
          break;
        case 236:
          offset = 36;
          break;
        case 237:
          offset = 220;
          break;
        case 238:
          offset = 17;
          break;
        case 239:
          offset = 8;
          break;
        case 240:
          offset = 153;
          break;
        case 241:
          offset = 188;
          break;
        case 242:
          offset = 67;
          break;
        case 243:
          offset = 48;
          break;
        case 244:
          offset = 237;
          break;
        case 245:
          offset = 82;
          break;
        case 246:
          offset = 164;
          break;
        case 247:
          offset = 89;
          break;
        case 248:
          offset = 245;
          break;
        case 249:
          offset = 198;
          break;
        case 250:
          offset = 27;
          break;
        case 251:
          offset = 61;
          break;
        case 252:
          offset = 177;
          break;
        case 253:
          offset = 142;
          break;
        case 254:
          offset = 88;
          break;
        default:
          offset = 139;
          break;
      }
      // The base is subtracted from both starting keys below.
      int base = offset;
      int mixed;
      // Both starting keys come from the low two bytes of seed XOR key, each reduced by base and
      // wrapped into 0 to 255. Example: a low byte of 0x10 with base 48 gives 16 - 48 = -32,
      // wrapped to 224.
      int evenKey = ((mixed = seed ^ key) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The second byte is taken by masking to 16 bits and shifting down 8, so higher bits of seed
      // and key have no effect.
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys, so each character depends on every
      // earlier decoded character of the same parity.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // The running key is rotated right by 3 within 8 bits and XORed with the decoded
          // character; for example a key of 0x01 becomes 0x20 before that XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned and cached, so repeated calls for this slot return the same instance.
      internedStrings[slot] = new String(chars).intern();
    }
    return internedStrings[slot];
  }

  /**
   * Throws any throwable, checked or not, without wrapping it. The cast to the type variable is
   * unchecked and erased, and at each call site T is inferred as RuntimeException, so no throws
   * clause is needed. The declared return type lets callers write throw rethrow(t), which tells
   * the compiler the path ends.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast does no check at run time, so the original object, with its own type and stack
    // trace, is what propagates.
    throw (T) thrown;
  }
}
