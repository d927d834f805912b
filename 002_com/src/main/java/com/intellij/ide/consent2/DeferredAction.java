/*
 * Drives one deferred consent step: it builds the prompt text for it, schedules its work, cancels
 * an earlier run that has not finished, and spreads a result to presenters and listeners. Nearly
 * every member is reached through ReflectionHelper lookups keyed by a long, so instance methods
 * take or rebuild such a key and derive per-call keys from it by XOR. A result flows from onEvent
 * or process into a three-argument call shaped like processAll, which checks acceptance, updates
 * presenters, notifies listeners and may flag the action. Text literals come from an encoded table
 * unpacked once in the static initializer and decoded lazily by decrypt.
 */
package com.intellij.ide.consent2;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.consent.ConsentItem;
import com.intellij.ide.license.support.ConsentContext;
import com.intellij.ide.license.ConsentResult;
import com.intellij.ide.license.support.FeatureFlags;
import com.intellij.ide.license.PendingConsent;
import com.intellij.ide.license.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lookups rebuild their keys from the argument each time, so the same key value must be passed
 * consistently by callers for the lookups to resolve.
 */
public class DeferredAction extends ConsentAction {
  /**
   * Required context. The constructor rejects null before assigning, so this field is non-null for
   * every constructed instance.
   */
  @NotNull
  private final ConsentContext<ConsentItem> context;
  /**
   * Stored as given by the constructor; no method here reads it directly.
   */
  private final boolean cancellable;
  /**
   * Optional name; buildMessage falls back to a bundle text when the field it reads is null.
   */
  @Nullable
  private final String title;

  /**
   * Boolean state read through a reflected field lookup rather than by name, as in isStarted.
   */
  private boolean started;
  /**
   * Handle of the last scheduled run; the cancel steps in logMessage and onEvent treat a null
   * field as "nothing to cancel".
   */
  private Future<?> future;

  /**
   * The key parameter is accepted but not used. A null context fails through throwFormatted(0),
   * which takes the default branches and throws IllegalArgumentException, so no half-built object
   * escapes.
   */
  public DeferredAction(final long key, @NotNull final LinkItem link,
                        @NotNull final ConsentContext context, @Nullable final boolean cancellable,
                        @Nullable final String title) {
    // The superclass receives the link before the context check, so a null context still fails
    // after ConsentAction's own setup has run.
    super(link);
    if (context == null) {
      throwFormatted(0);
    }

    this.context = context;
    this.cancellable = cancellable;
    this.title = title;
  }

  @Nullable
  public String getText(final long key) {
    try {
      // The per-call key is the caller's key XOR a fixed mask. The reflected method receives this
      // derived value, while the field and method lookups use the raw key.
      long textKey = key ^ 0x767de3bdc23fL;
      Object target = ReflectionHelper.field(6882382612414355119L, key).get(this);
      Object[] arguments = ReflectionHelper.args(textKey);
      Method method = ReflectionHelper.method(6861327679043226241L, key);
      try {
        // The invoked method's return value is cast straight to String, so a non-string result
        // fails with ClassCastException and then passes through sneakyThrow.
        return (String) method.invoke(target, arguments);
      }
      catch (InvocationTargetException e) {
        // Unwrapping makes the invoked method's own exception reach the caller, instead of the
        // reflection wrapper.
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      // Checked lookup failures, such as IllegalAccessException, leave unchecked, so the method
      // needs no throws clause.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  protected void process(@NotNull final long key, @NotNull final ConsentResult result) {
    try {
      long processKey = key ^ 0x3d2283fff074L;
      // The null branch calls a static method with the integer 1, the same shape as
      // throwFormatted's code. Code after it runs only if that call returns normally.
      if (result == null) {
        Object[] arguments = ReflectionHelper.args(1);
        Method method = ReflectionHelper.method(7822168399848731947L, key);
        try {
          method.invoke(null, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Forwards the derived key, the result and false, in the shape of processAll's parameters.
      // onEvent makes the same kind of call with true.
      Object[] arguments = ReflectionHelper.args(processKey, result, false);
      Method method = ReflectionHelper.method(7821859515894029492L, key);
      try {
        method.invoke(this, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Acceptance is read from the result twice, once before and once after listeners run. If it is
   * still false at the end, a boolean field is set and listeners get a second callback carrying
   * the forced flag.
   */
  private void processAll(@NotNull final long key, @NotNull final ConsentResult result,
                          final boolean forced) {
    try {
      long resultKey = key ^ 0x248d76613ae2L;
      // Null result goes through the static failure call with code 2 before anything reads it.
      if (result == null) {
        Object[] arguments = ReflectionHelper.args(2);
        Method method = ReflectionHelper.method(-7135441693259922081L, key);
        try {
          method.invoke(null, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean accepted;
      Object[] arguments = ReflectionHelper.args(resultKey);
      Method method = ReflectionHelper.method(-7421852766921362004L, key);
      try {
        // The unboxing cast means a null Boolean from the invoked method throws
        // NullPointerException, which sneakyThrow then rethrows.
        accepted = (Boolean) method.invoke(result, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Presenters are updated only when the result is not yet accepted. Each presenter receives a
      // value fetched afresh from a field of this action.
      if (!accepted) {
        ((Collection) ReflectionHelper.field(-7242367588891985172L, key).get(this)).forEach((Consumer<ConsentPresenter>) presenter -> {
          try {
            // Lambda keys are fixed constants rather than derived from the outer key, so these
            // lookups do not depend on the caller's key.
            long lambdaKey = 121781010080844L;
            long valueKey = lambdaKey ^ 0x56b465fc55d4L;
            Object source = ReflectionHelper.field(-6860776176007164144L, lambdaKey).get(this);
            Object[] valueArguments = ReflectionHelper.args(valueKey);
            Method valueMethod = ReflectionHelper.method(-6422183252719111661L, lambdaKey);
            Object value;
            try {
              // The value is fetched once per presenter, so each presenter sees the source's state
              // at its turn.
              value = valueMethod.invoke(source, valueArguments);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] presenterArguments = ReflectionHelper.args(value);
            Method presenterMethod = ReflectionHelper.method(-6390781216225975548L, lambdaKey);
            try {
              presenterMethod.invoke(presenter, presenterArguments);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable thrown) {
            // A failure in one presenter stops the forEach, so later presenters are skipped and
            // the rest of processAll does not run.
            throw sneakyThrow(thrown);
          }
        });
      }
      ((Collection) ReflectionHelper.field(-7242564483050855187L, key).get(this)).forEach((Consumer<ConsentListener>) listener -> {
        try {
          long lambdaKey = 54082002881983L;
          Object[] listenerArguments = ReflectionHelper.args(result, lambdaKey ^ 0x65cbc618f950L);
          Method listenerMethod = ReflectionHelper.method(664445509388880155L, lambdaKey);
          try {
            listenerMethod.invoke(listener, listenerArguments);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      // Re-reading acceptance after the listeners lets a change they make to the result take
      // effect here.
      arguments = ReflectionHelper.args(resultKey);
      method = ReflectionHelper.method(-7421852766921362004L, key);
      try {
        accepted = (Boolean) method.invoke(result, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Accepted results end processing here, so the flag below is set only for a result that
      // stays unaccepted.
      if (accepted) {
        return;
      }
      // The boolean field is set before the second round of listener callbacks, so listeners that
      // query the action see it already flagged.
      ReflectionHelper.field(-7135916828606319368L, key).setBoolean(this, true);
      ((Collection) ReflectionHelper.field(-7242564483050855187L, key).get(this)).forEach((Consumer<ConsentListener>) listener -> {
        try {
          long lambdaKey = 44137187542160L;
          // This round passes the forced flag, which is false when entered through process and
          // true through onEvent.
          Object[] listenerArguments = ReflectionHelper.args(forced, lambdaKey ^ 0x3dc929e279d7L);
          Method listenerMethod = ReflectionHelper.method(-9216811958852940451L, lambdaKey);
          try {
            listenerMethod.invoke(listener, listenerArguments);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  @Nls
  public String buildMessage(final int keyHigh, final int keyMiddle, final short keyLow) {
    try {
      // Packs keyHigh into bits 32 to 63, the low 16 bits of keyMiddle into bits 16 to 31 and
      // keyLow into bits 0 to 15. For example 1, 2 and 3 give 0x0000000100020003. Only the low 16
      // bits of keyMiddle count.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // Two derived keys are made up front: one for the text lookup and one for the check that
      // picks between message forms.
      long textKey = key ^ 0x68f7689a1fbdL;
      long checkKey = key ^ 0x24908a636a34L;
      Object[] arguments = ReflectionHelper.args(textKey);
      Method method = ReflectionHelper.method(4628612402503114996L, key);
      String text;
      try {
        text = (String) method.invoke(this, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String message;
      // With no text, the message is built from a name plus two fixed decoded strings. The name is
      // the field value if present, else a bundle default.
      if (text == null) {
        String name;
        // The field is read twice, once to test and once to use, so a change between the reads
        // would be seen.
        if ((String) ReflectionHelper.field(4628663066466432243L, key).get(this) != null) {
          name = (String) ReflectionHelper.field(4628663066466432243L, key).get(this);
        }
        else {
          // Each decrypt call's first two arguments are constant expressions, so the table entry
          // chosen depends only on these constants and the low 32 bits of the key.
          name = IdeBundle.message(decrypt(-234877440 + -(char) -23469, 235008510 - (char) -2309, (int) key));
        }
        message = IdeBundle.message(decrypt(-234877440 + -(char) -23468, -235008510 - -(char) -1263, (int) key),
                                    name, decrypt(-234877440 + -(char) -23471, -234877440 + -(char) -24676, (int) key),
                                    decrypt(-234877440 + -(char) -23470, 234877440 + (char) -13933, (int) key));
      }
      else {
        // With text present, a Boolean from the check method picks between two bundle keys. The
        // text is the only format argument either way.
        Object[] checkArguments = ReflectionHelper.args(checkKey);
        Method checkMethod = ReflectionHelper.method(4628735596918930066L, key);
        boolean check;
        try {
          check = (Boolean) checkMethod.invoke(this, checkArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (check) {
          message = IdeBundle.message(decrypt(-234877440 + -(char) -23465, 234877440 + (char) -13709, (int) key), text);
        }
        else {
          message = IdeBundle.message(decrypt(-234877440 + -(char) -23464, 234877440 + (char) -13689, (int) key), text);
        }
      }

      // A null bundle result goes to the static failure call with code 3, which matches
      // throwFormatted's IllegalStateException branch in shape.
      if (message == null) {
        Object[] nullArguments = ReflectionHelper.args(3);
        Method nullMethod = ReflectionHelper.method(4629295132016957848L, key);
        try {
          nullMethod.invoke(null, nullArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return message;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same pattern as getText, with a Boolean result: a target object is read from a field and a
   * method is invoked on it with a derived key.
   */
  public boolean isValid(final long key) {
    try {
      long validKey = key ^ 0x7b812af1e29L;
      Object target = ReflectionHelper.field(-5178450330123783922L, key).get(this);
      Object[] arguments = ReflectionHelper.args(validKey);
      Method method = ReflectionHelper.method(-4647510107004658314L, key);
      try {
        // A null Boolean from the invoked method throws NullPointerException on unboxing.
        return (Boolean) method.invoke(target, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Replaces any unfinished run with a new one built from the message. If building fails with
   * FeatureFlags, that failure is wrapped and reported instead.
   */
  public void logMessage(@NotNull final String message, final long key) {
    try {
      long requestKey = key ^ 0xb1053878f03L;
      long scheduleKey = key ^ 0xce1b1d2dd8aL;
      long errorKey = key ^ 0x4df174bc2d6eL;
      // Splits the error key in the layout buildMessage and onEvent reassemble: bits 32 to 63,
      // bits 16 to 31 and bits 0 to 15.
      int errorKeyHigh = (int) (errorKey >>> 32);
      int errorKeyMiddle = (int) (errorKey << 32 >>> 48);
      int errorKeyLow = (int) (errorKey << 48 >>> 48);
      long reportKey = key ^ 0x403bd65e96fdL;
      // A null message goes to the static failure call with code 4 before any scheduling.
      if (message == null) {
        Object[] arguments = ReflectionHelper.args(4);
        Method method = ReflectionHelper.method(-400630646988708906L, key);
        try {
          method.invoke(null, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Cancel the previous run if it is still going
      if ((Future<?>) ReflectionHelper.field(-400586673294052444L, key).get(this) != null) {
        Object running = ReflectionHelper.field(-400586673294052444L, key).get(this);
        Object[] arguments = ReflectionHelper.noArgs();
        Method method = ReflectionHelper.method(-39602303599698091L, key);
        boolean done;
        try {
          done = (Boolean) method.invoke(running, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Cancellation is requested with true only when the Boolean check reports the run as not
        // yet finished. A finished run is left as it is.
        if (!done) {
          Object pending = ReflectionHelper.field(-400586673294052444L, key).get(this);
          Object[] cancelArguments = ReflectionHelper.args(true);
          Method cancel = ReflectionHelper.method(-66317006892830179L, key);
          try {
            cancel.invoke(pending, cancelArguments);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      // FeatureFlags appears in a catch clause, so it is a Throwable type. Only that type is
      // caught here; other failures fall through to the outer sneakyThrow.
      FeatureFlags failure;
      try {
        Object source = ReflectionHelper.field(-400704251495910564L, key).get(this);
        Object[] arguments = ReflectionHelper.args(requestKey, message);
        Method method = ReflectionHelper.method(-39308900562762218L, key);
        Object request;
        try {
          request = method.invoke(source, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The cast fails with ClassCastException if the request object is not a PendingConsent.
        final PendingConsent pendingConsent = (PendingConsent) request;
        Object[] scheduleArguments = ReflectionHelper.args(scheduleKey, pendingConsent);
        Method schedule = ReflectionHelper.method(-400785062311000035L, key);
        Object scheduled;
        try {
          scheduled = schedule.invoke(this, scheduleArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The scheduled handle is written to the same field the cancel step reads, so the next
        // call can cancel it.
        ReflectionHelper.field(-400586673294052444L, key).set(this, scheduled);
        // Returning here keeps the error path below for the caught case only.
        return;
      }
      catch (FeatureFlags e) {
        failure = e;
      }
      // Arguments are ordered high, middle, failure, then the low part as a short, matching an
      // (int, int, Throwable, short) shape.
      Object[] errorArguments = ReflectionHelper.args(errorKeyHigh, errorKeyMiddle, failure, (short) errorKeyLow);
      Method wrap = ReflectionHelper.method(-157521834254080102L, key);
      Object error;
      try {
        error = wrap.invoke(null, errorArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] reportArguments = ReflectionHelper.args(reportKey, error);
      Method report = ReflectionHelper.method(-400532155059401730L, key);
      try {
        // The wrapped error is reported on this action with its own derived key rather than
        // thrown, so logMessage returns normally after a handled failure.
        report.invoke(this, reportArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads a boolean field by lookup; callers get whatever value processAll or other code last
   * wrote to it.
   */
  public boolean isStarted(final long key) {
    try {
      return ReflectionHelper.field(3028913025845227868L, key).getBoolean(this);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same lookup pattern as isStarted, against a different field id.
   */
  @Override
  public boolean isClosed(final long key) {
    try {
      return ReflectionHelper.field(1454749828145724464L, key).getBoolean(this);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Cancels an unfinished run, obtains a result from a no-argument static method, then processes
   * it with the forced flag set to true.
   */
  @Override
  public void onEvent(final int keyHigh, final int keyMiddle, final short keyLow) {
    try {
      // Same packing as in buildMessage, so the three-part split from logMessage round-trips.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long processKey = key ^ 0x5263c9554602L;
      // The cancel step repeats logMessage's: a null field is skipped, and cancel with true is
      // requested only when the check reports the run unfinished.
      if ((Future<?>) ReflectionHelper.field(-2667261339223108817L, key).get(this) != null) {
        Object running = ReflectionHelper.field(-2667261339223108817L, key).get(this);
        Object[] arguments = ReflectionHelper.noArgs();
        Method method = ReflectionHelper.method(-2307986435370434594L, key);
        boolean done;
        try {
          done = (Boolean) method.invoke(running, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!done) {
          Object pending = ReflectionHelper.field(-2667261339223108817L, key).get(this);
          Object[] cancelArguments = ReflectionHelper.args(true);
          Method cancel = ReflectionHelper.method(-2333064228377603434L, key);
          try {
            cancel.invoke(pending, cancelArguments);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      Object[] arguments = ReflectionHelper.noArgs();
      Method method = ReflectionHelper.method(-2498757981126508085L, key);
      Object result;
      try {
        // A no-argument static call supplies the result, so a null here reaches the null branch of
        // the processing call.
        result = method.invoke(null, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Unlike process, this passes true, so processAll's final listener round reports the result
      // as forced.
      Object[] processArguments = ReflectionHelper.args(processKey, result, true);
      Method process = ReflectionHelper.method(-2667612532978095422L, key);
      try {
        process.invoke(this, processArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  void notifyListeners(final long key) {
    try {
      ((Collection) ReflectionHelper.field(-8985977495847781157L, key).get(this)).forEach((Consumer<ConsentListener>) listener -> {
        try {
          long lambdaKey = 125586945236106L;
          Object[] listenerArguments = ReflectionHelper.args(lambdaKey ^ 0x6c081683ec15L, this);
          Method listenerMethod = ReflectionHelper.method(6344829361829989865L, lambdaKey);
          try {
            listenerMethod.invoke(listener, listenerArguments);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable thrown) {
          // A failing listener stops iteration and its exception reaches the caller unwrapped.
          throw sneakyThrow(thrown);
        }
      });
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Unpacks the encrypted string table used by decrypt
  static {
    // The table has 18 slots, and decrypt indexes both this table and the cache of the same size.
    String[] decoded = new String[18];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // Each chunk's length is held in the character just before it; the first length is a literal
    // given here.
    char chunkLength = '$';
    int position = -1;
    int key = 22;
    boolean secondPart = false;
    while (true) {
      position++;
      // Chunks are read from position to position plus the current length. position starts at -1
      // so that the increment lands on 0 for the first chunk.
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles through seven values by character index, XORed with the pass key, so a
        // character's mask depends on its position within the chunk.
        switch (index % 7) {
          case 0: mask = 111; break;
          case 1: mask = 28; break;
          case 2: mask = 119; break;
          case 3: mask = 89; break;
          case 4: mask = 106; break;
          case 5: mask = 29; break;
          default: mask = 44; break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      }
      while (index < chars.length);
      // Strings are interned, so decoded values with equal text share one instance.
      decoded[count++] = new String(chars).intern();
      // After a chunk, the next character gives the following chunk's length. Reaching the end of
      // the data either ends the loop or starts the second pass.
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (secondPart) {
        break;
      }
      // The second pass resets position, uses its own first length and a different key, and keeps
      // appending to the same table.
      data = "";
      dataLength = data.length();
      chunkLength = '\u0011';
      position = -1;
      key = 50;
      secondPart = true;
    }

    // The cache starts empty, and decrypt fills each slot on first use.
    STRINGS = decoded;
    STRING_CACHE = new String[18];
  }

  private static void throwFormatted(final int code) {
    final long key = 105368778446716L;
    // Code 3 selects one format and two arguments; every other code, including 0 from the
    // constructor, uses the default format and three arguments.
    final String format = switch (code) {
      case 3 -> decrypt(345762660 + 20232, -345762660 - 29034, (int) key);
      default -> decrypt(345762660 + 20233, 345762660 + 11666, (int) key);
    };
    final int length = switch (code) {
      case 3 -> 2;
      default -> 3;
    };
    final Object[] args = new Object[length];
    switch (code) {
      case 1, 2 -> args[0] = decrypt(345762660 + 20222, 345762660 + 13295, (int) key);
      case 3 -> args[0] = decrypt(345762660 + 20221, 345762660 + 28967, (int) key);
      case 4 -> args[0] = decrypt(345762660 + 20220, -345762660 - 15225, (int) key);
      default -> args[0] = decrypt(345762660 + 20223, -345762660 - 21030, (int) key);
    }
    switch (code) {
      case 3 -> args[1] = decrypt(345762660 + 20226, 345762660 + 9898, (int) key);
      default -> args[1] = decrypt(345762660 + 20227, 345762660 + 28251, (int) key);
    }
    switch (code) {
      case 1 -> args[2] = decrypt(345762660 + 20224, 345762660 + 29507, (int) key);
      case 2 -> args[2] = decrypt(345762660 + 20247, -345762660 - 13180, (int) key);
      // Code 3 leaves the third argument absent, since its array has only two slots.
      case 3 -> {}
      case 4 -> args[2] = decrypt(345762660 + 20246, 345762660 + 21316, (int) key);
      default -> args[2] = decrypt(345762660 + 20225, 345762660 + 26146, (int) key);
    }
    final String message = String.format(format, args);
    RuntimeException ex = null;
    // Code 3 raises IllegalStateException; any other code raises IllegalArgumentException with the
    // formatted message.
    if (code == 3) {
      ex = new IllegalStateException(message);
    }
    else {
      ex = new IllegalArgumentException(message);
    }
    throw ex;
  }

  private static final String[] STRINGS;

  private static final String[] STRING_CACHE;

  // Decrypts the table entry selected by id and key, caching the result
  private static String decrypt(final int id, final int seed, final int key) {
    // The index is the low 16 bits of id XOR key XOR a constant, so it must fall within the
    // 18-entry table or array access fails.
    int index = (id ^ key ^ 0x2d17) & 0xffff;
    if (STRING_CACHE[index] == null) {
      char[] chars = STRINGS[index].toCharArray();
      int offset;
      // Only the low byte of the entry's first character selects the offset. Values above 254 take
      // the default.
      switch (chars[0] & 0xff) {
        case 0: offset = 21; break;
        case 1: offset = 56; break;
        case 2: offset = 92; break;
        case 3: offset = 251; break;
        case 4: offset = 240; break;
        case 5: offset = 112; break;
        case 6: offset = 143; break;
        case 7: offset = 84; break;
        case 8: offset = 217; break;
        case 9: offset = 155; break;
        case 10: offset = 238; break;
        case 11: offset = 83; break;
        case 12: offset = 98; break;
        case 13: offset = 62; break;
        case 14: offset = 97; break;
        case 15: offset = 149; break;
        case 16: offset = 150; break;
        case 17: offset = 192; break;
        case 18: offset = 160; break;
        case 19: offset = 38; break;
        case 20: offset = 129; break;
        case 21: offset = 193; break;
        case 22: offset = 164; break;
        case 23: offset = 52; break;
        case 24: offset = 58; break;
        case 25: offset = 109; break;
        case 26: offset = 223; break;
        case 27: offset = 55; break;
        case 28: offset = 230; break;
        case 29: offset = 172; break;
        case 30: offset = 140; break;
        case 31: offset = 138; break;
        case 32: offset = 6; break;
        case 33: offset = 215; break;
        case 34: offset = 50; break;
        case 35: offset = 163; break;
        case 36: offset = 170; break;
        case 37: offset = 128; break;
        case 38: offset = 236; break;
        case 39: offset = 179; break;
        case 40: offset = 23; break;
        case 41: offset = 206; break;
        case 42: offset = 169; break;
        case 43: offset = 237; break;
        case 44: offset = 54; break;
        case 45: offset = 65; break;
        case 46: offset = 18; break;
        case 47: offset = 127; break;
        case 48: offset = 94; break;
        case 49: offset = 199; break;
        case 50: offset = 118; break;
        case 51: offset = 116; break;
        case 52: offset = 73; break;
        case 53: offset = 37; break;
        case 54: offset = 27; break;
        case 55: offset = 44; break;
        case 56: offset = 188; break;
        case 57: offset = 162; break;
        case 58: offset = 121; break;
        case 59: offset = 41; break;
        case 60: offset = 93; break;
        case 61: offset = 24; break;
        case 62: offset = 113; break;
        case 63: offset = 202; break;
        case 64: offset = 190; break;
        case 65: offset = 96; break;
        case 66: offset = 152; break;
        case 67: offset = 79; break;
        case 68: offset = 189; break;
        case 69: offset = 51; break;
        case 70: offset = 133; break;
        case 71: offset = 11; break;
        case 72: offset = 224; break;
        case 73: offset = 226; break;
        case 74: offset = 248; break;
        case 75: offset = 146; break;
        case 76: offset = 153; break;
        case 77: offset = 107; break;
        case 78: offset = 208; break;
        case 79: offset = 25; break;
        case 80: offset = 228; break;
        case 81: offset = 42; break;
        case 82: offset = 99; break;
        case 83: offset = 168; break;
        case 84: offset = 154; break;
        case 85: offset = 207; break;
        case 86: offset = 145; break;
        case 87: offset = 110; break;
        case 88: offset = 222; break;
        case 89: offset = 122; break;
        case 90: offset = 124; break;
        case 91: offset = 201; break;
        case 92: offset = 40; break;
        case 93: offset = 252; break;
        case 94: offset = 171; break;
        case 95: offset = 7; break;
        case 96: offset = 213; break;
        case 97: offset = 186; break;
        case 98: offset = 156; break;
        case 99: offset = 247; break;
        case 100: offset = 61; break;
        case 101: offset = 12; break;
        case 102: offset = 198; break;
        case 103: offset = 88; break;
        case 104: offset = 29; break;
        case 105: offset = 63; break;
        case 106: offset = 220; break;
        case 107: offset = 151; break;
        case 108: offset = 34; break;
        case 109: offset = 181; break;
        case 110: offset = 100; break;
        case 111: offset = 141; break;
        case 112: offset = 130; break;
        case 113: offset = 225; break;
        case 114: offset = 178; break;
        case 115: offset = 14; break;
        case 116: offset = 245; break;
        case 117: offset = 132; break;
        case 118: offset = 136; break;
        case 119: offset = 253; break;
        case 120: offset = 167; break;
        case 121: offset = 147; break;
        case 122: offset = 119; break;
        case 123: offset = 221; break;
        case 124: offset = 205; break;
        case 125: offset = 87; break;
        case 126: offset = 90; break;
        case 127: offset = 242; break;
        case 128: offset = 28; break;
        case 129: offset = 68; break;
        case 130: offset = 76; break;
        case 131: offset = 15; break;
        case 132: offset = 74; break;
        case 133: offset = 250; break;
        case 134: offset = 135; break;
        case 135: offset = 180; break;
        case 136: offset = 111; break;
        case 137: offset = 243; break;
        case 138: offset = 36; break;
        case 139: offset = 102; break;
        case 140: offset = 57; break;
        case 141: offset = 35; break;
        case 142: offset = 204; break;
        case 143: offset = 2; break;
        case 144: offset = 183; break;
        case 145: offset = 33; break;
        case 146: offset = 203; break;
        case 147: offset = 200; break;
        case 148: offset = 184; break;
        case 149: offset = 158; break;
        case 150: offset = 255; break;
        case 151: offset = 175; break;
        case 152: offset = 59; break;
        case 153: offset = 8; break;
        case 154: offset = 195; break;
        case 155: offset = 161; break;
        case 156: offset = 117; break;
        case 157: offset = 227; break;
        case 158: offset = 91; break;
        case 159: offset = 67; break;
        case 160: offset = 246; break;
        case 161: offset = 123; break;
        case 162: offset = 148; break;
        case 163: offset = 159; break;
        case 164: offset = 43; break;
        case 165: offset = 239; break;
        case 166: offset = 126; break;
        case 167: offset = 157; break;
        case 168: offset = 20; break;
        case 169: offset = 47; break;
        case 170: offset = 66; break;
        case 171: offset = 174; break;
        case 172: offset = 49; break;
        case 173: offset = 9; break;
        case 174: offset = 4; break;
        case 175: offset = 80; break;
        case 176: offset = 32; break;
        case 177: offset = 182; break;
        case 178: offset = 48; break;
        case 179: offset = 103; break;
        case 180: offset = 114; break;
        case 181: offset = 233; break;
        case 182: offset = 139; break;
        case 183: offset = 210; break;
        case 184: offset = 218; break;
        case 185: offset = 45; break;
        case 186: offset = 142; break;
        case 187: offset = 166; break;
        case 188: offset = 53; break;
        case 189: offset = 30; break;
        case 190: offset = 0; break;
        case 191: offset = 214; break;
        case 192: offset = 69; break;
        case 193: offset = 244; break;
        case 194: offset = 13; break;
        case 195: offset = 31; break;
        case 196: offset = 19; break;
        case 197: offset = 229; break;
        case 198: offset = 194; break;
        case 199: offset = 232; break;
        case 200: offset = 211; break;
        case 201: offset = 60; break;
        case 202: offset = 39; break;
        case 203: offset = 75; break;
        case 204: offset = 185; break;
        case 205: offset = 70; break;
        case 206: offset = 212; break;
        case 207: offset = 106; break;
        case 208: offset = 77; break;
        case 209: offset = 82; break;
        case 210: offset = 81; break;
        case 211: offset = 115; break;
        case 212: offset = 176; break;
        case 213: offset = 78; break;
        case 214: offset = 104; break;
        case 215: offset = 216; break;
        case 216: offset = 46; break;
        case 217: offset = 71; break;
        case 218: offset = 241; break;
        case 219: offset = 219; break;
        case 220: offset = 191; break;
        case 221: offset = 196; break;
        case 222: offset = 131; break;
        case 223: offset = 254; break;
        case 224: offset = 187; break;
        case 225: offset = 17; break;
        case 226: offset = 89; break;
        case 227: offset = 235; break;
        case 228: offset = 72; break;
        case 229: offset = 209; break;
        case 230: offset = 64; break;
        case 231: offset = 249; break;
        case 232: offset = 173; break;
        case 233: offset = 16; break;
        case 234: offset = 101; break;
        case 235: offset = 5; break;
        case 236: offset = 125; break;
        case 237: offset = 144; break;
        case 238: offset = 105; break;
        case 239: offset = 108; break;
        case 240: offset = 95; break;
        case 241: offset = 1; break;
        case 242: offset = 22; break;
        case 243: offset = 234; break;
        case 244: offset = 10; break;
        case 245: offset = 85; break;
        case 246: offset = 26; break;
        case 247: offset = 177; break;
        case 248: offset = 231; break;
        case 249: offset = 197; break;
        case 250: offset = 3; break;
        case 251: offset = 134; break;
        case 252: offset = 137; break;
        case 253: offset = 120; break;
        case 254: offset = 86; break;
        default: offset = 165;
      }
      // Key bytes come from seed XOR key. For example, a low byte of 10 with offset 21 gives -11,
      // which wraps to 245.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate rolling keys. Each step rotates its 8-bit key right by
      // 3 and XORs in the decoded character.
      for (int i = 0; i < chars.length; i++) {
        char current = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (current ^ evenKey);
          // Example: a key of 0x10 rotates to 0x02, then XORs with the new character's low byte;
          // the final & 0xff drops the bits shifted above the byte.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The decoded string is cached, so later calls with the same index skip the work and return
      // the same interned instance.
      STRING_CACHE[index] = new String(chars).intern();
    }
    return STRING_CACHE[index];
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
}
