/*
 * Coordinates a card-based trial survey and terms flow on top of AbstractAiTermsPanel. The
 * constructor null-checks its arguments and validates the prompt steps. It then links this panel,
 * a target card and every prompt step through consumers of link, card-event, Boolean, response and
 * panel values, and records an initial result that a later card-event consumer compares against.
 * Most SurveyFlowListener callbacks find the first step of one type in a list held by the panel
 * and hand it, with a key, to a method on this shaped like enqueue; that method pushes a looked-up
 * value onto a deque before passing the step on, and resetSession pops it back. collectActions
 * maps a step list to SurveyAction entries whose callbacks call those listener methods, while
 * nearly every member access goes through ReflectionHelper with a numeric identifier and a long
 * key, and message text comes from decryptString.
 */
package com.intellij.ide.about;

import com.intellij.account.result.AiTermsResult;
import com.intellij.ide.license.ActionComponent;
import com.intellij.ide.license.AiTermsOwner;
import com.intellij.ide.license.BrowserLinkBuilder;
import com.intellij.ide.consent.ActionPanel;
import com.intellij.ide.consent.AiTermsContext;
import com.intellij.ide.consent.AiTermsSource;
import com.intellij.ide.consent.RemoteRequestService;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ide.license.result.ResponseRecord;
import com.intellij.ide.consent2.AiTermsTaskRunner;
import com.intellij.ide.consent2.CardType;
import com.intellij.platform.experiment.ab.impl.ABExperimentOption;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Extends AbstractAiTermsPanel and implements SurveyFlowListener; the overridden callbacks are the
 * entry points callers use. enqueue, resetState, resetSession, validateSelection, newStep,
 * newAction, newSimpleAction and throwNullArgument are never called directly in this class;
 * reflected calls whose argument shapes match them appear instead. State lives in the final fields
 * set in the constructor, in instance fields read through ReflectionHelper.field(...).get(this),
 * and in the two static string tables.
 */
class SurveyFlowController extends AbstractAiTermsPanel implements SurveyFlowListener {
   /**
    * Assigned a new, empty ArrayList in the constructor right after tracker is built; nothing in
    * this class adds to it directly.
    */
   private final List<ComponentEvent2> pendingItems;
   /**
    * The SurveyConfig passed to the constructor, null-checked there as argument index 4 and
    * assigned first inside the try, before any reflected call runs on this.
    */
   @NotNull
   private final SurveyConfig surveyConfig;
   /**
    * Executor passed to the constructor, null-checked there as argument index 7 and stored as
    * given.
    */
   @NotNull
   private final Executor executor;
   /**
    * Created by the field initializer, so it exists before the constructor body runs and is never
    * null; as an ArrayDeque it rejects null elements and is not synchronized.
    */
   @NotNull
   private final Deque<ComponentEvent2> queue = new ArrayDeque<>();
   /**
    * Built in the constructor from runner, listener, parent and trackerKey, only after the
    * validation call has returned; if validation throws, construction aborts before this field is
    * assigned.
    */
   @NotNull
   private final RemoteRequestService tracker;
   /**
    * Filled once by the static initializer with 31 encoded entries; decryptString reads one entry
    * by slot and never writes to this array.
    */
   private static final String[] encodedStrings;
   /**
    * Same length as encodedStrings; a slot stays null until decryptString decodes that entry and
    * stores the interned result, so a null slot means not yet decoded.
    */
   private static final String[] decodedStrings;

   // Decodes the string table.
   static {
      // Decoded entries are appended in order: count is the next free slot and must stay below 31,
      // the size used for both tables.
      String[] table = new String[31];
      int count = 0;
      // data holds the packed chunks and dataLength its length; both are replaced once the first
      // set is consumed, after which the second set is read with a different seed and starting
      // chunk length.
      String data = "";
      int dataLength = "".length();
      // Only the first chunk's length is given here; every later chunk length is read from the
      // character that follows the previous chunk.
      char chunkLength = '\u001b';
      // Starts one before the data because each chunk read first increments offset. With a first
      // length of 27, the chunk covers positions 0 to 26, the next length character sits at 27,
      // and the following chunk starts at 28 after the next increment.
      int offset = -1;
      // Each pass of this labelled loop reads one chunk; continue chunks restarts the pass with
      // seed 21 for the first data set, while break chunks ends the initializer.
      chunks:
      while (true) {
         // Seed for the first data set; the second set uses 68, assigned just before its chunks
         // are read.
         int seed = 21;
         offset++;
         String chunk = data.substring(offset, offset + chunkLength);
         // mode is -1 for the first data set and 0 for the second; the switch on currentMode below
         // uses it to decide whether running out of data means switching sets or finishing.
         int mode = -1;
         while (true) {
            int currentMode = mode;
            int previousMode = mode;
            // The chunk is decoded in place in its own char array; index walks it one character
            // per step, and limit is the chunk length at which decoding stops.
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;
            int limit = charCount;
            char[] buffer = chars;
            int currentSeed = seed;
            int pending;
            // For chunks of more than one character the loop begins by testing for the end; a
            // chunk of zero or one character goes straight to decoding its first position.
            if (charCount <= 1) {
               pending = 0;
            } else {
               pending = 1;
            }
            while (true) {
               // pending alternates the loop between testing whether every character is done and
               // decoding the next one, so each character is decoded exactly once before the end
               // test succeeds.
               if (pending != 0) {
                  int limitCopy = limit;
                  char[] bufferCopy = buffer;
                  int seedCopy = currentSeed;
                  limit = limitCopy;
                  // All characters decoded: the chunk is turned into an interned string, stored at
                  // the next slot, and offset moves past the chunk onto the next length character.
                  if (limitCopy <= index) {
                     String text = new String(buffer).intern();
                     int savedLimit = limit;
                     switch (currentMode) {
                        // Second data set: when data remains, the next chunk length is read and
                        // the switch exits so the code after it reads a new chunk with seed 68;
                        // when none remains, both tables are published and the initializer ends.
                        case 0:
                           table[count++] = text;
                           if ((offset += chunkLength) < dataLength) {
                              chunkLength = data.charAt(offset);
                              break;
                           }
                           // The only place the static tables are assigned, after every chunk of
                           // both sets has been stored.
                           encodedStrings = table;
                           decodedStrings = new String[31];
                           break chunks;
                        // First data set: with data left, the next length is read and continue
                        // chunks decodes the following chunk; when it runs out, data is swapped
                        // for the second set, the chunk length is reset to 13 and offset set back
                        // to -1.
                        default:
                           table[count++] = text;
                           if ((offset += chunkLength) < dataLength) {
                              chunkLength = data.charAt(offset);
                              continue chunks;
                           }
                           data = "";
                           dataLength = "".length();
                           chunkLength = '\r';
                           offset = -1;
                           break;
                     }
                     // Reached when the second set is being read or has just begun: the next chunk
                     // is taken with seed 68 and mode 0, and the outer loop then restarts decoding
                     // it.
                     seed = 68;
                     offset++;
                     chunk = data.substring(offset, offset + chunkLength);
                     mode = 0;
                     break;
                  }
                  pending = 0;
                  continue;
               }
               int keySeed = currentSeed;
               char[] target = buffer;
               int position = index;
               while (true) {
                  char[] out = target;
                  int outIndex = position;
                  int outSeed = keySeed;
                  char ch = target[position];
                  int mask;
                  // The mask depends on the character's position modulo 7, so the seven masks
                  // repeat every seven characters; each character is XORed with the seed XOR that
                  // mask.
                  switch (index % 7) {
                     case 0:
                        mask = 25;
                        break;
                     case 1:
                        mask = 34;
                        break;
                     case 2:
                        mask = 113;
                        break;
                     case 3:
                        mask = 83;
                        break;
                     case 4:
                        mask = 30;
                        break;
                     case 5:
                        mask = 61;
                        break;
                     default:
                        mask = 50;
                        break;
                  }
                  out[outIndex] = (char) (ch ^ (outSeed ^ mask));
                  index++;
                  // Both seeds used here, 21 and 68, are non-zero, so after one character control
                  // always returns to the end test.
                  if (currentSeed != 0) {
                     pending = 1;
                     break;
                  }
                  keySeed = currentSeed;
                  target = buffer;
                  position = currentSeed;
               }
            }
         }
      }
   }

   /**
    * Checks arguments, calls the superclass, then wires the flow in a fixed order: step
    * validation, tracker, two link forwards between this and target, registration of target and
    * prompt, resetState, per-step subscriptions, a panel consumer, the initial result lookup, and
    * a card-event consumer that compares later results with that initial one. value, activeFlag
    * and start are packed into one key that, with the identifiers, resolves every reflected
    * member.
    */
   SurveyFlowController(
      @NotNull AiTermsOwner owner,
      @NotNull ActionComponent parent,
      @NotNull AiTermsSource listener,
      @NotNull int value,
      @NotNull int activeFlag,
      @NotNull AiTermsTaskRunner runner,
      @NotNull SurveyConfig config,
      @NotNull CardState2 target,
      @NotNull List prompt,
      short start,
      @NotNull Executor executor
   ) throws IllegalAccessException {
      // Packs value into bits 32 to 63, the low 16 bits of activeFlag into bits 16 to 31 and the
      // low 16 bits of start into bits 0 to 15. For value 1, activeFlag 2 and start 3 the key is
      // 0x0000000100020003; a negative start such as -1 contributes only 0xFFFF, because the
      // shifts drop its sign extension.
      long key = (long) value << 32 | (long) activeFlag << 48 >>> 32 | (long) start << 48 >>> 48;
      // Each derived key is key XORed with its own constant; listenKey and subscribeKey use the
      // same constant, so they are always equal.
      long superKey = key ^ 0x15a7f531b4baL;
      long validateKey = key ^ 0x6028e138b33fL;
      long trackerKey = key ^ 0x9125514503L;
      long listenKey = key ^ 0x6bc6db24ea5cL;
      long subscribeKey = key ^ 0x6bc6db24ea5cL;
      long resetKey = key ^ 0x287c9619d329L;
      long enableKey = key ^ 0x2137b097edc6L;
      long findKey = key ^ 0x3022de0adcdcL;
      // findKey is split back into the (int, int, short) layout used by the repacking in
      // showRecommendation, showEmptyCard and newAction: the top 32 bits, then bits 16 to 31, then
      // bits 0 to 15. For findKey 0x0000123456789ABC this gives 0x1234, 0x5678 and 0x9ABC, the
      // last becoming -25924 when cast to short.
      int findKeyHigh = (int) (findKey >>> 32);
      int findKeyMid = (int) (findKey << 32 >>> 48);
      int findKeyLow = (int) (findKey << 48 >>> 48);
      // Split the same way for the reflected call made on the event found after the step loop.
      long eventKey = key ^ 0x2f523aabc758L;
      int eventKeyHigh = (int) (eventKey >>> 32);
      int eventKeyMid = (int) (eventKey << 32 >>> 48);
      int eventKeyLow = (int) (eventKey << 48 >>> 48);
      // Read once for the constructor's own branches; when it is non-null those branches take the
      // alternate paths, while the card-event lambda below reads its own value when it runs.
      String flag = Session.current();
      // Each null argument is reported with its position, 0 to 7, which throwNullArgument maps to
      // its own parameter-name entry; the primitive value, activeFlag and start need no check.
      if (owner == null) {
         throwNullArgument(0);
      }
      if (parent == null) {
         throwNullArgument(1);
      }
      if (listener == null) {
         throwNullArgument(2);
      }
      if (runner == null) {
         throwNullArgument(3);
      }
      if (config == null) {
         throwNullArgument(4);
      }
      if (target == null) {
         throwNullArgument(5);
      }
      if (prompt == null) {
         throwNullArgument(6);
      }
      if (executor == null) {
         throwNullArgument(7);
      }
      // Runs only after every null check, so a null argument fails before the superclass is
      // entered; the last argument is a static field value, read with get(null) and cast to
      // AiTermsContext.
      super(owner, superKey, parent, listener, runner, (AiTermsContext) ReflectionHelper.field(-3131980736201030326L, key).get(null));
      // Any Throwable from the body, including targets unwrapped from InvocationTargetException,
      // leaves through the final catch via sneakyRethrow, so checked exceptions escape without
      // being wrapped.
      try {
         this.surveyConfig = config;
         this.executor = executor;
         // Calls a static method, invoked with a null receiver, on validateKey and prompt; the
         // (long, List) shape matches validateSelection, which throws when the step list fails its
         // checks and so stops construction before tracker is set.
         Object[] validateArgs = ReflectionHelper.args(validateKey, prompt);
         Method validateMethod = ReflectionHelper.method(-3130114819360684042L, key);
         try {
            // Every reflected call in this class follows this pattern: invoke, and on
            // InvocationTargetException rethrow the target exception so callers see the original
            // failure rather than the reflection wrapper.
            validateMethod.invoke(null, validateArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Built after validation succeeds, with the derived trackerKey as its last argument.
         tracker = new RemoteRequestService(runner, listener, parent, trackerKey);
         // Starts empty; it is created after tracker, so a failure in the RemoteRequestService
         // constructor leaves it unassigned.
         pendingItems = new ArrayList<>();
         // Builds arguments from a static field value, a consumer of LinkListener values and
         // listenKey, and passes them to a method on this; the consumer forwards each LinkListener
         // it receives to target through another reflected call.
         Object[] forwardLinkArgs = ReflectionHelper.args(ReflectionHelper.field(-3130199911157484640L, key).get(null), (Consumer<LinkListener>) link -> {
            try {
               // Each lambda derives its key from its own literal instead of capturing key, so the
               // members it resolves do not depend on the constructor arguments.
               long innerKey = 31024080807262L;
               Object[] innerArgs = ReflectionHelper.args(ReflectionHelper.field(-1757989461423193931L, innerKey).get(null), link, innerKey ^ 0x37127315ded3L);
               Method innerMethod = ReflectionHelper.method(-1732936213293570429L, innerKey);
               try {
                  innerMethod.invoke(target, innerArgs);
                  return;
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable thrown) {
               // Consumer.accept cannot throw checked exceptions, so every failure inside a lambda
               // is rethrown unchecked through sneakyRethrow.
               throw sneakyRethrow(thrown);
            }
         }, listenKey);
         // The same identifier and key are used again for the panel consumer and the card-event
         // consumer below, so all three registrations go through one method on this, each with
         // listenKey.
         Method forwardLinkMethod = ReflectionHelper.method(-3114508094557262872L, key);
         try {
            forwardLinkMethod.invoke(this, forwardLinkArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Mirror of the previous registration: target receives the consumer, and each
         // LinkListener it passes in is forwarded to a method on this.
         Object[] handleLinkArgs = ReflectionHelper.args(ReflectionHelper.field(-3130199911157484640L, key).get(null), (Consumer<LinkListener>) link -> {
            try {
               long innerKey = 120130228613750L;
               Object[] innerArgs = ReflectionHelper.args(ReflectionHelper.field(8120602077441759133L, innerKey).get(null), link, innerKey ^ 0x4664d7df49fbL);
               Method innerMethod = ReflectionHelper.method(8089488765671152647L, innerKey);
               try {
                  innerMethod.invoke(this, innerArgs);
                  return;
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable thrown) {
               throw sneakyRethrow(thrown);
            }
         }, subscribeKey);
         // This identifier with key is reused for every per-step subscription in the loop below,
         // each with subscribeKey.
         Method handleLinkMethod = ReflectionHelper.method(-3107218694092836727L, key);
         try {
            handleLinkMethod.invoke(target, handleLinkArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Reads an instance field of this and calls a one-argument method on the object it holds,
         // passing target; the same field is read again for the prompt call, so both calls reach
         // the same object unless the field changes in between.
         Object targetContainer = ReflectionHelper.field(-3130024760109366753L, key).get(this);
         Object[] addTargetArgs = ReflectionHelper.args(target);
         Method addTargetMethod = ReflectionHelper.method(-2889675212295868445L, key);
         try {
            addTargetMethod.invoke(targetContainer, addTargetArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Same holder object, now given the whole prompt list after target.
         Object promptContainer = ReflectionHelper.field(-3130024760109366753L, key).get(this);
         Object[] addPromptArgs = ReflectionHelper.args(prompt);
         Method addPromptMethod = ReflectionHelper.method(-2915984623186677255L, key);
         try {
            addPromptMethod.invoke(promptContainer, addPromptArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Arguments (parent, resetKey) invoked on this match resetState(ActionComponent, long);
         // it runs after target and prompt are registered and before any step is subscribed.
         Object[] resetArgs = ReflectionHelper.args(parent, resetKey);
         Method resetMethod = ReflectionHelper.method(-3130545504196652946L, key);
         try {
            resetMethod.invoke(this, resetArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // A no-argument call on prompt whose result is cast to Iterator; the loop advances it
         // with two more reflected no-argument calls, the first returning Boolean.
         Object[] iteratorArgs = ReflectionHelper.noArgs();
         Method iteratorMethod = ReflectionHelper.method(-2937275653573715405L, key);
         Iterator iterator;
         try {
            iterator = (Iterator) iteratorMethod.invoke(prompt, iteratorArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object result;
         // Walks the steps and subscribes each. The loop leaves early when start is positive and
         // jumps to the result lookup when flag is non-null; otherwise the panel registration runs
         // once after the last step.
         while (true) {
            Object[] hasNextArgs = ReflectionHelper.noArgs();
            Method hasNextMethod = ReflectionHelper.method(-2945332345891948508L, key);
            boolean hasNext;
            try {
               hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            subscribed:
            {
               // A false result from the Boolean call skips to the panel registration that follows
               // this if.
               if (hasNext) {
                  Object[] nextArgs = ReflectionHelper.noArgs();
                  Method nextMethod = ReflectionHelper.method(-2945281784084677898L, key);
                  Object next;
                  try {
                     next = nextMethod.invoke(iterator, nextArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  // Each element is cast to ComponentEvent2; an element of another type throws
                  // ClassCastException and aborts construction.
                  ComponentEvent2 step = (ComponentEvent2) next;
                  try {
                     // First per-step call, made on the step itself, with a static field value,
                     // false and enableKey.
                     Object[] enableArgs = ReflectionHelper.args(ReflectionHelper.field(-3130265768834783001L, key).get(null), Boolean.valueOf(false), enableKey);
                     Method enableMethod = ReflectionHelper.method(-3105713976651295338L, key);
                     try {
                        enableMethod.invoke(step, enableArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     // Registers on the step a consumer of CardEvent values that forwards each to
                     // a method on this; the Boolean, LinkListener and ResponseRecord consumers
                     // below follow the same shape, each with its own static field value.
                     Object[] eventArgs = ReflectionHelper.args(ReflectionHelper.field(-3098676815278929185L, key).get(null), (Consumer<CardEvent>) cardEvent -> {
                        try {
                           long innerKey = 8259432753669L;
                           Object[] innerArgs = ReflectionHelper.args(ReflectionHelper.field(2932199921506547345L, innerKey).get(null), cardEvent, innerKey ^ 0x2ca624cb1188L);
                           Method innerMethod = ReflectionHelper.method(2896036588050170996L, innerKey);
                           try {
                              innerMethod.invoke(this, innerArgs);
                              return;
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                        } catch (Throwable thrown) {
                           throw sneakyRethrow(thrown);
                        }
                     }, subscribeKey);
                     Method eventMethod = ReflectionHelper.method(-3107218694092836727L, key);
                     try {
                        eventMethod.invoke(step, eventArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     // Consumer of Boolean values from the step, forwarded to a method on this; it
                     // uses the same static field value as the false-valued call above.
                     Object[] jumpArgs = ReflectionHelper.args(ReflectionHelper.field(-3130265768834783001L, key).get(null), (Consumer<Boolean>) enabled -> {
                        try {
                           long innerKey = 61659681714419L;
                           Object[] innerArgs = ReflectionHelper.args(ReflectionHelper.field(-993257191002108321L, innerKey).get(null), enabled, innerKey ^ 0x13316b29cb7eL);
                           Method innerMethod = ReflectionHelper.method(-952803269030109566L, innerKey);
                           try {
                              innerMethod.invoke(this, innerArgs);
                              return;
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                        } catch (Throwable thrown) {
                           throw sneakyRethrow(thrown);
                        }
                     }, subscribeKey);
                     Method jumpMethod = ReflectionHelper.method(-3107218694092836727L, key);
                     try {
                        jumpMethod.invoke(step, jumpArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     // Consumer of LinkListener values from the step, forwarded to a method on
                     // this under its own key literal.
                     Object[] stepLinkArgs = ReflectionHelper.args(ReflectionHelper.field(-3130199911157484640L, key).get(null), (Consumer<LinkListener>) link -> {
                        try {
                           long innerKey = 94301347537540L;
                           Object[] innerArgs = ReflectionHelper.args(ReflectionHelper.field(6935565507885991791L, innerKey).get(null), link, innerKey ^ 0x7ee116175909L);
                           Method innerMethod = ReflectionHelper.method(6967521252523085045L, innerKey);
                           try {
                              innerMethod.invoke(this, innerArgs);
                              return;
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                        } catch (Throwable thrown) {
                           throw sneakyRethrow(thrown);
                        }
                     }, subscribeKey);
                     Method stepLinkMethod = ReflectionHelper.method(-3107218694092836727L, key);
                     try {
                        stepLinkMethod.invoke(step, stepLinkArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     // Consumer of ResponseRecord values from the step, forwarded to a method on
                     // this.
                     Object[] responseArgs = ReflectionHelper.args(ReflectionHelper.field(-3107157264910401421L, key).get(null), (Consumer<ResponseRecord>) response -> {
                        try {
                           long innerKey = 71054647561274L;
                           Object[] innerArgs = ReflectionHelper.args(ReflectionHelper.field(1049446891464956418L, innerKey).get(null), response, innerKey ^ 0x6bba9b4237b7L);
                           Method innerMethod = ReflectionHelper.method(1013185612973007435L, innerKey);
                           try {
                              innerMethod.invoke(this, innerArgs);
                              return;
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                        } catch (Throwable thrown) {
                           throw sneakyRethrow(thrown);
                        }
                     }, subscribeKey);
                     Method responseMethod = ReflectionHelper.method(-3107218694092836727L, key);
                     try {
                        responseMethod.invoke(step, responseArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     // result takes flag here. A positive start ends the loop with that value;
                     // otherwise a non-null flag jumps to the result lookup, skipping the panel
                     // registration, and a null flag goes on to the next step. Because result
                     // equals flag, one of the last two branches always runs.
                     result = flag;
                     if (start > 0) {
                        break;
                     }
                     if (result != null) {
                        break subscribed;
                     }
                     if (flag == null) {
                        continue;
                     }
                  } catch (IllegalArgumentException e) {
                     throw passThrough(e);
                  }
               }
               // Runs once, after every step is subscribed: registers on this a consumer of
               // ActionPanel values that binds the panel, attaches it to target and hands it to
               // every element of prompt.
               Object[] panelArgs = ReflectionHelper.args(ReflectionHelper.field(-3107020773023781270L, key).get(null), (Consumer<ActionPanel>) panel -> {
                  try {
                     long innerKey = 90051462904855L;
                     long bindKey = innerKey ^ 0x7602bb92c852L;
                     long attachKey = innerKey ^ 0x7ac39530079aL;
                     // The bound supplier reads a static field with get(null) each time it is
                     // asked, so it returns the field's value at call time rather than at binding
                     // time.
                     Object[] bindArgs = ReflectionHelper.args(ReflectionHelper.field(4529921687988535191L, innerKey).get(null), bindKey, (Supplier<AiTermsContext>) () -> {
                        try {
                           return (AiTermsContext) ReflectionHelper.field(5996741200183067386L, 77338021810683L).get(null);
                        } catch (Throwable thrown) {
                           throw sneakyRethrow(thrown);
                        }
                     });
                     Method bindMethod = ReflectionHelper.method(4520607411200575620L, innerKey);
                     try {
                        bindMethod.invoke(panel, bindArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     // target then receives the panel together with a static field value and
                     // attachKey.
                     Object[] attachArgs = ReflectionHelper.args(ReflectionHelper.field(4521049863530447926L, innerKey).get(null), panel, attachKey);
                     Method attachMethod = ReflectionHelper.method(4519945396358496202L, innerKey);
                     try {
                        attachMethod.invoke(target, attachArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     // forEach runs over the prompt list as it is when a panel arrives, not over a
                     // copy taken at construction; each element gets the panel through one
                     // reflected call with a key from a local literal.
                     prompt.forEach((Consumer<ComponentEvent2>) other -> {
                        try {
                           long nestedKey = 1023473092481L;
                           Object[] sourceArgs = ReflectionHelper.args(ReflectionHelper.field(372584827724677024L, nestedKey).get(null), panel, nestedKey ^ 0x2bcb63853c0cL);
                           Method sourceMethod = ReflectionHelper.method(372746996486308956L, nestedKey);
                           try {
                              sourceMethod.invoke(other, sourceArgs);
                              return;
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                        } catch (Throwable thrown) {
                           throw sneakyRethrow(thrown);
                        }
                     });
                  } catch (Throwable thrown) {
                     throw sneakyRethrow(thrown);
                  }
               }, listenKey);
               Method panelMethod = ReflectionHelper.method(-3114508094557262872L, key);
               try {
                  panelMethod.invoke(this, panelArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            // Looks up an object on this with the split findKey and a static field value; the loop
            // always ends right after this single lookup.
            Object[] findArgs = ReflectionHelper.args(findKeyHigh, findKeyMid, (short) findKeyLow, ReflectionHelper.field(-3098676815278929185L, key).get(null));
            Method findMethod = ReflectionHelper.method(-3109672702643106625L, key);
            try {
               result = findMethod.invoke(this, findArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            break;
         }
         // result is either the lookup's value or, after an early exit, flag; a null result gives
         // a null event, and any value that is not a CardEvent throws ClassCastException.
         CardEvent event = (CardEvent) result;
         AiTermsResult termsResult;
         // Resolves the starting result: a null event gives null, and a non-null event is asked
         // for its result with the split eventKey; when flag is non-null, the event itself is cast
         // instead.
         resolvedResult:
         {
            Object resolved;
            hasResult:
            {
               resolveResult:
               {
                  IllegalArgumentException failure;
                  try {
                     resolved = event;
                     if (flag != null) {
                        break hasResult;
                     }
                     if (resolved != null) {
                        break resolveResult;
                     }
                  } catch (IllegalArgumentException caught) {
                     try {
                        throw passThrough(caught);
                     } catch (IllegalArgumentException rethrown) {
                        failure = rethrown;
                        throw passThrough(failure);
                     }
                  }
                  try {
                     // No event: the initial result is null, so any later non-null result counts
                     // as a change.
                     termsResult = null;
                     break resolvedResult;
                  } catch (IllegalArgumentException caught) {
                     failure = caught;
                  }
                  throw passThrough(failure);
               }
               Object[] resultArgs = ReflectionHelper.args(eventKeyHigh, eventKeyMid, (short) eventKeyLow);
               Method resultMethod = ReflectionHelper.method(-3098605846433502059L, key);
               try {
                  resolved = (Object) resultMethod.invoke(event, resultArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            termsResult = (AiTermsResult) resolved;
         }
         // Captured by the card-event consumer below; later results are compared with it by
         // reference, not with equals.
         AiTermsResult initialResult = termsResult;
         try {
            // Registers on this a consumer of CardEvent values that runs on each change. It finds
            // the current step and resolves the new result; for a supported step whose result is
            // non-null and a different object from initialResult, it makes one call with true.
            Object[] changeArgs = ReflectionHelper.args(ReflectionHelper.field(-3098676815278929185L, key).get(null), (Consumer<CardEvent>) changedEvent -> {
               try {
                  long innerKey = 122611940008210L;
                  long stepKey = innerKey ^ 0x55b397f92b85L;
                  int stepKeyHigh = (int) (stepKey >>> 32);
                  int stepKeyMid = (int) (stepKey << 32 >>> 48);
                  int stepKeyLow = (int) (stepKey << 48 >>> 48);
                  long checkKey = innerKey ^ 0x5289026aa9b4L;
                  long valueKey = innerKey ^ 0x4ac373583001L;
                  int valueKeyHigh = (int) (valueKey >>> 32);
                  int valueKeyMid = (int) (valueKey << 32 >>> 48);
                  int valueKeyLow = (int) (valueKey << 48 >>> 48);
                  long reenableKey = innerKey ^ 0x44a6f9641a9fL;
                  String innerFlag = Session.current();
                  // Asks this for the current step with the split stepKey and a static field
                  // value; the result is only read through instanceof, so a null step counts as
                  // unsupported and returns without a call.
                  Object[] stepArgs = ReflectionHelper.args(stepKeyHigh, stepKeyMid, (short) stepKeyLow, ReflectionHelper.field(2581939353814762808L, innerKey).get(null));
                  Method stepMethod = ReflectionHelper.method(2558428001667218406L, innerKey);
                  Object current;
                  try {
                     current = stepMethod.invoke(this, stepArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  ComponentEvent2 currentStep = (ComponentEvent2) current;
                  String flagCopy = innerFlag;
                  AiTermsResult newResult;
                  resolved:
                  {
                     noResult:
                     {
                        Object candidate;
                        try {
                           candidate = changedEvent;
                           // With a null flag, a null event means no result.
                           if (flagCopy == null) {
                              if (candidate == null) {
                                 break noResult;
                              }
                              candidate = changedEvent;
                           }
                        } catch (IllegalArgumentException caught) {
                           throw passThrough(caught);
                        }
                        castResult:
                        {
                           IllegalArgumentException castFailure;
                           try {
                              if (flagCopy != null) {
                                 break castResult;
                              }
                              // A Boolean call on the event with checkKey: true also means no
                              // result; otherwise the event is asked for its value with the split
                              // valueKey, and that value becomes the new result.
                              Object[] checkArgs = ReflectionHelper.args(checkKey);
                              Method checkMethod = ReflectionHelper.method(2568242351564914655L, innerKey);
                              Object checked = candidate;
                              boolean matches;
                              try {
                                 matches = (Boolean) checkMethod.invoke(checked, checkArgs);
                              } catch (InvocationTargetException e) {
                                 throw e.getTargetException();
                              }
                              if (matches) {
                                 break noResult;
                              }
                           } catch (IllegalArgumentException caught) {
                              try {
                                 throw passThrough(caught);
                              } catch (IllegalArgumentException rethrown) {
                                 castFailure = rethrown;
                                 throw passThrough(castFailure);
                              }
                           }
                           try {
                              Object[] valueArgs = ReflectionHelper.args(valueKeyHigh, valueKeyMid, (short) valueKeyLow);
                              Method valueMethod = ReflectionHelper.method(2569004481892195276L, innerKey);
                              try {
                                 candidate = (Object) valueMethod.invoke(changedEvent, valueArgs);
                                 break castResult;
                              } catch (InvocationTargetException e) {
                                 throw e.getTargetException();
                              }
                           } catch (IllegalArgumentException caught) {
                              castFailure = caught;
                           }
                           throw passThrough(castFailure);
                        }
                        // With a non-null flag the event itself is cast to AiTermsResult instead.
                        newResult = (AiTermsResult) candidate;
                        break resolved;
                     }
                     newResult = null;
                  }
                  AiTermsResult changed = newResult;
                  IllegalArgumentException failure;
                  IllegalArgumentException finalFailure;
                  failed:
                  {
                     supportedStep:
                     {
                        boolean supported;
                        typeChecked:
                        {
                           IllegalArgumentException typeFailure;
                           try {
                              // Only LicenseSelection and CardState2 steps are handled: a
                              // LicenseSelection skips the second test, a CardState2 passes it,
                              // and any other step returns without a call.
                              supported = currentStep instanceof LicenseSelection;
                              if (flagCopy != null) {
                                 break typeChecked;
                              }
                              if (supported) {
                                 break supportedStep;
                              }
                           } catch (IllegalArgumentException caught) {
                              try {
                                 throw passThrough(caught);
                              } catch (IllegalArgumentException rethrown) {
                                 typeFailure = rethrown;
                                 throw passThrough(typeFailure);
                              }
                           }
                           try {
                              supported = currentStep instanceof CardState2;
                              break typeChecked;
                           } catch (IllegalArgumentException caught) {
                              typeFailure = caught;
                           }
                           throw passThrough(typeFailure);
                        }
                        try {
                           if (!supported) {
                              return;
                           }
                        } catch (IllegalArgumentException caught) {
                           failure = caught;
                           break failed;
                        }
                     }
                     AiTermsResult compared;
                     compareResult:
                     {
                        try {
                           try {
                              compared = changed;
                              if (flagCopy != null) {
                                 break compareResult;
                              }
                           } catch (IllegalArgumentException caught) {
                              failure = caught;
                              break failed;
                           }
                           // A null new result returns here, so a change to no result makes no
                           // call.
                           if (compared == null) {
                              return;
                           }
                        } catch (IllegalArgumentException caught) {
                           finalFailure = caught;
                           throw passThrough(finalFailure);
                        }
                        compared = changed;
                     }
                     try {
                        // Reference comparison, so an equal but distinct result object still
                        // counts as a change. The call passes a static field value, true and
                        // reenableKey to this, the same argument shape as the false-valued call in
                        // resetState.
                        if (compared != initialResult) {
                           Object[] reenableArgs = ReflectionHelper.args(ReflectionHelper.field(2582368325857861566L, innerKey).get(null), Boolean.valueOf(true), reenableKey);
                           Method reenableMethod = ReflectionHelper.method(2533171359176773475L, innerKey);
                           try {
                              reenableMethod.invoke(this, reenableArgs);
                              return;
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                        }
                        return;
                     } catch (IllegalArgumentException caught) {
                        throw passThrough(caught);
                     }
                  }
                  try {
                     throw passThrough(failure);
                  } catch (IllegalArgumentException caught) {
                     finalFailure = caught;
                  }
                  throw passThrough(finalFailure);
               } catch (Throwable thrown) {
                  throw sneakyRethrow(thrown);
               }
            }, listenKey);
            // Third registration through the shared method on this with listenKey, made after the
            // initial result is known so the consumer compares against it.
            Method changeMethod = ReflectionHelper.method(-3114508094557262872L, key);
            try {
               changeMethod.invoke(this, changeArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            // After all wiring is done, Session is reset when value is positive and
            // AiTermsOwner.count() is non-zero.
            if (value > 0 && AiTermsOwner.count() != 0) {
               Session.reset("");
            }
            return;
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Checks a step list with the (long, List) shape used by the constructor's first reflected
    * call. With a positive key and a null flag, it throws IllegalArgumentException when the
    * Boolean call on steps returns true. It throws IllegalStateException when no step is a
    * CardOption, and again when none is a LicenseSelection; each message comes from decryptString.
    */
   private static void validateSelection(long key, List steps) {
      try {
         String flag = Session.current();
         boolean found;
         checked:
         {
            IllegalArgumentException failure;
            IllegalArgumentException finalFailure;
            failed:
            {
               String flagCopy;
               verifyStep:
               {
                  lookup:
                  {
                     emptyCheck:
                     {
                        IllegalArgumentException emptyFailure;
                        try {
                           // A no-argument call on steps that returns Boolean; found holds this
                           // value until the CardOption test replaces it.
                           Object[] isEmptyArgs = ReflectionHelper.noArgs();
                           Method isEmptyMethod = ReflectionHelper.method(7264552870011216253L, key);
                           try {
                              found = (Boolean) isEmptyMethod.invoke(steps, isEmptyArgs);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                           flagCopy = flag;
                           // A non-positive key skips the first test and the CardOption test, so
                           // the Boolean from steps itself decides whether the LicenseSelection
                           // test runs or IllegalStateException is thrown.
                           if (key <= 0L) {
                              break verifyStep;
                           }
                           // A non-null flag skips to the final test with found still holding the
                           // Boolean from steps.
                           if (flagCopy != null) {
                              break lookup;
                           }
                           // false from the call goes on to the CardOption test; true falls
                           // through to the IllegalArgumentException below.
                           if (!found) {
                              break emptyCheck;
                           }
                        } catch (IllegalArgumentException caught) {
                           try {
                              throw passThrough(caught);
                           } catch (IllegalArgumentException rethrown) {
                              emptyFailure = rethrown;
                              throw passThrough(emptyFailure);
                           }
                        }
                        try {
                           // Thrown and caught at once by the next catch, then rethrown unchanged
                           // by passThrough; it reaches the caller through the outer catch and
                           // sneakyRethrow.
                           throw new IllegalArgumentException(decryptString(-2045347350 + -(char) -21217,
                                 2045347350 + (char) -4234, (int) key));
                        } catch (IllegalArgumentException caught) {
                           emptyFailure = caught;
                        }
                        throw passThrough(emptyFailure);
                     }
                     // ContainerUtil.exists is true when any element satisfies the predicate; each
                     // element is cast to ComponentEvent2 first, so an element of another type
                     // throws ClassCastException.
                     found = ContainerUtil.exists(steps, item -> isCardOptionB((ComponentEvent2) item));
                  }
                  try {
                     if (key <= 0L) {
                        break checked;
                     }
                     flagCopy = flag;
                  } catch (IllegalArgumentException caught) {
                     failure = caught;
                     break failed;
                  }
               }
               selectionCheck:
               {
                  try {
                     if (flagCopy != null) {
                        break checked;
                     }
                     // Only a list that contains a CardOption goes on to the LicenseSelection
                     // test.
                     if (found) {
                        break selectionCheck;
                     }
                  } catch (IllegalArgumentException caught) {
                     failure = caught;
                     break failed;
                  }
                  try {
                     // IllegalStateException is not an IllegalArgumentException, so the
                     // surrounding catch does not intercept it, and it propagates through
                     // sneakyRethrow.
                     throw new IllegalStateException(decryptString(-2045347350 + -(char) -21216, -2045347350 + -(char) -2652,
                           (int) key));
                  } catch (IllegalArgumentException caught) {
                     finalFailure = caught;
                     throw passThrough(finalFailure);
                  }
               }
               // found now records whether any step is a LicenseSelection; the final test throws
               // when none is.
               found = ContainerUtil.exists(steps, item -> isLicenseSelectionB((ComponentEvent2) item));
               break checked;
            }
            try {
               throw passThrough(failure);
            } catch (IllegalArgumentException caught) {
               finalFailure = caught;
            }
            throw passThrough(finalFailure);
         }
         try {
            if (!found) {
               throw new IllegalStateException(decryptString(-2045347350 + -(char) -21215, 2045347350 + (char) -1878, (int) key));
            }
            return;
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Makes three calls on this through one reflected method, each with a static field value, a
    * value and stateKey: first false, then parent, then the first CardState2 in a list read from
    * an instance field. The constructor reaches it with (parent, resetKey) before any step is
    * subscribed.
    */
   private void resetState(ActionComponent parent, long key) {
      try {
         // stateKey is shared by all three calls, so they resolve against the same key.
         long stateKey = key ^ 0x94b268e3eefL;
         Object[] enabledArgs = ReflectionHelper.args(ReflectionHelper.field(551171583990856654L, key).get(null), Boolean.valueOf(false), stateKey);
         Method enabledMethod = ReflectionHelper.method(529150982442380051L, key);
         try {
            enabledMethod.invoke(this, enabledArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] parentArgs = ReflectionHelper.args(ReflectionHelper.field(566505579965495811L, key).get(null), parent, stateKey);
         Method parentMethod = ReflectionHelper.method(529150982442380051L, key);
         try {
            parentMethod.invoke(this, parentArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // ContainerUtil.find returns the first matching element in list order, or null when none
         // matches, and that null is passed on unchanged.
         Object[] targetArgs = ReflectionHelper.args(ReflectionHelper.field(550751714803786056L, key).get(null),
               (ComponentEvent2) ContainerUtil.find((List) ReflectionHelper.field(551342876875346230L, key).get(this),
                     item -> isCardStateA((ComponentEvent2) item)), stateKey);
         Method targetMethod = ReflectionHelper.method(529150982442380051L, key);
         try {
            targetMethod.invoke(this, targetArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Has the (long, ComponentEvent2) shape used by the listener callbacks. It reports a null step
    * as index 8 and looks up a value under a static field, pushing it onto a deque read from an
    * instance field; then it passes step to this under the same static field value. When the deque
    * check returns true, it first hands this a Runnable whose call has the shape of
    * resetSession(long).
    */
   private void enqueue(@NotNull long key, @NotNull ComponentEvent2 step) {
      try {
         long propertyKey = key ^ 0x711628b09b4L;
         long currentKey = key ^ 0x16040c1638aeL;
         int currentKeyHigh = (int) (currentKey >>> 32);
         int currentKeyMid = (int) (currentKey << 32 >>> 48);
         int currentKeyLow = (int) (currentKey << 48 >>> 48);
         String flag = Session.current();
         try {
            // Index 8 is reported through a static call with the shape of throwNullArgument, which
            // always throws, so a null step does not reach the deque.
            if (step == null) {
               Object[] reportArgs = ReflectionHelper.args(8);
               Method reportMethod = ReflectionHelper.method(3529789090570746063L, key);
               try {
                  reportMethod.invoke(null, reportArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }
         Deque deque;
         Object previous;
         pushPrevious:
         {
            readCurrent:
            {
               queueChecked:
               {
                  IllegalArgumentException failure;
                  try {
                     // The deque comes from an instance field and is read again after the check,
                     // so the push uses the field's current value.
                     deque = (Deque) ReflectionHelper.field(3526471983824933340L, key).get(this);
                     previous = flag;
                     // A negative key skips both the check and the lookup, pushing flag cast to
                     // ComponentEvent2; a non-null flag skips only the check.
                     if (key < 0L) {
                        break pushPrevious;
                     }
                     if (previous != null) {
                        break readCurrent;
                     }
                     Object[] emptyArgs = ReflectionHelper.noArgs();
                     Method emptyMethod = ReflectionHelper.method(3526588962961692286L, key);
                     Deque pendingQueue = deque;
                     boolean empty;
                     try {
                        // A Boolean no-argument call on the deque; a false result skips the
                        // Runnable registration.
                        empty = (Boolean) emptyMethod.invoke(pendingQueue, emptyArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     if (!empty) {
                        break queueChecked;
                     }
                  } catch (IllegalArgumentException caught) {
                     try {
                        throw passThrough(caught);
                     } catch (IllegalArgumentException rethrown) {
                        failure = rethrown;
                        throw passThrough(failure);
                     }
                  }
                  try {
                     // Passes this a static field value, a Runnable and propertyKey through the
                     // same method later used to pass step; the Runnable makes a one-long call on
                     // this with a key from its own literal.
                     Object[] scheduleArgs = ReflectionHelper.args(ReflectionHelper.field(3527188918957886337L, key).get(null), (Runnable) () -> {
                        try {
                           long innerKey = 107931876438045L;
                           Object[] innerArgs = ReflectionHelper.args(innerKey ^ 0x695ad99c5ed1L);
                           Method innerMethod = ReflectionHelper.method(-5560161793513872088L, innerKey);
                           try {
                              innerMethod.invoke(this, innerArgs);
                              return;
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                        } catch (Throwable thrown) {
                           throw sneakyRethrow(thrown);
                        }
                     }, propertyKey);
                     Method scheduleMethod = ReflectionHelper.method(3462391087853984840L, key);
                     try {
                        scheduleMethod.invoke(this, scheduleArgs);
                        break queueChecked;
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  } catch (IllegalArgumentException caught) {
                     failure = caught;
                  }
                  throw passThrough(failure);
               }
               deque = (Deque) ReflectionHelper.field(3526471983824933340L, key).get(this);
            }
            // Looks up a value on this with the split currentKey and the same static field value
            // the final call uses; the result is pushed onto the deque before step is handed over.
            Object[] currentArgs = ReflectionHelper.args(currentKeyHigh, currentKeyMid, (short) currentKeyLow, ReflectionHelper.field(3530724930001049107L, key).get(null));
            Method currentMethod = ReflectionHelper.method(3506649352324409549L, key);
            try {
               previous = currentMethod.invoke(this, currentArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         Object[] pushArgs = ReflectionHelper.args((ComponentEvent2) previous);
         Method pushMethod = ReflectionHelper.method(3527293609239803510L, key);
         Deque queueTarget = deque;
         try {
            pushMethod.invoke(queueTarget, pushArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // step is passed last, after the looked-up value is already on the deque, so the pop in
         // resetSession finds it there.
         Object[] showArgs = ReflectionHelper.args(ReflectionHelper.field(3530724930001049107L, key).get(null), step, propertyKey);
         Method showMethod = ReflectionHelper.method(3462391087853984840L, key);
         try {
            showMethod.invoke(this, showArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Has the (long) shape of the Runnable registered by enqueue. It pops a value from a history
    * object held in an instance field and passes it back to this under a static field value. When
    * a Boolean check on that history then returns true, it also passes null under a second static
    * field value; a false check returns after the first call.
    */
   private void resetSession(long key) {
      try {
         long stepKey = key ^ 0x205628fed541L;
         String flag = Session.current();
         Object property = ReflectionHelper.field(-1438195460184356122L, key).get(null);
         Object history = ReflectionHelper.field(-1439554485378265815L, key).get(this);
         Object[] popArgs = ReflectionHelper.noArgs();
         // A no-argument call on the history object; its result is cast to ComponentEvent2, so the
         // history must hold steps or null.
         Method popMethod = ReflectionHelper.method(-1439289185419863805L, key);
         Object previous;
         try {
            previous = popMethod.invoke(history, popArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] setArgs = ReflectionHelper.args(property, (ComponentEvent2) previous, stepKey);
         Method setMethod = ReflectionHelper.method(-1370847875235970883L, key);
         String flagCopy;
         try {
            setMethod.invoke(this, setArgs);
            flagCopy = flag;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         SurveyFlowController controller;
         Object cleared;
         update:
         {
            checkEmpty:
            {
               IllegalArgumentException failure;
               try {
                  controller = this;
                  cleared = flagCopy;
                  // A negative key skips the check and passes flag as the field argument of the
                  // clearing call.
                  if (key < 0L) {
                     break update;
                  }
                  if (cleared != null) {
                     break checkEmpty;
                  }
                  Object remaining = ReflectionHelper.field(-1439554485378265815L, key).get(controller);
                  Object[] isEmptyArgs = ReflectionHelper.noArgs();
                  Method isEmptyMethod = ReflectionHelper.method(-1439512794867119477L, key);
                  boolean empty;
                  try {
                     empty = (Boolean) isEmptyMethod.invoke(remaining, isEmptyArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  // false stops here, leaving the second value as it was.
                  if (!empty) {
                     return;
                  }
               } catch (IllegalArgumentException caught) {
                  try {
                     throw passThrough(caught);
                  } catch (IllegalArgumentException rethrown) {
                     failure = rethrown;
                     throw passThrough(failure);
                  }
               }
               try {
                  controller = this;
                  break checkEmpty;
               } catch (IllegalArgumentException caught) {
                  failure = caught;
               }
               throw passThrough(failure);
            }
            cleared = ReflectionHelper.field(-1439409270786877580L, key).get(null);
         }
         // Clearing call with null as the value and the same stepKey as the restoring call.
         Object[] clearArgs = ReflectionHelper.args(cleared, null, stepKey);
         Method clearMethod = ReflectionHelper.method(-1370847875235970883L, key);
         SurveyFlowController receiver = controller;
         try {
            clearMethod.invoke(receiver, clearArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Starts the survey request and returns a stage that records its outcome. When
    * SHOW_TRIAL_SURVEY is enabled and a context lookup on this returns a particular static
    * AiTermsContext value, it stores the first Configurable2 step and returns a future from a
    * static call. Otherwise it reads a card type from an event, records a value, and calls one of
    * two methods on the request object; a handler then stores the converted result or error.
    */
   @Override
   public CompletionStage<Void> startSurvey() {
      try {
         // A fixed key, so every derived key below is fixed too and this method resolves the same
         // members on every call.
         long key = 5166477418944L;
         long stateKey = key ^ 0x28f8c186f1a3L;
         long propertyKey = key ^ 0x2f97c2481a4dL;
         long eventKey = key ^ 0x3e82acd52b57L;
         int eventKeyHigh = (int) (eventKey >>> 32);
         int eventKeyMid = (int) (eventKey << 32 >>> 48);
         int eventKeyLow = (int) (eventKey << 48 >>> 48);
         long typeKey = key ^ 0x21f2487430d3L;
         int typeKeyHigh = (int) (typeKey >>> 32);
         int typeKeyMid = (int) (typeKey << 32 >>> 48);
         int typeKeyLow = (int) (typeKey << 48 >>> 48);
         long startKey = key ^ 0x62177665610bL;
         long resumeKey = key ^ 0xfb4670b8e07L;
         String flag = Session.current();
         Object state;
         resolved:
         {
            readEvent:
            {
               IllegalArgumentException failure;
               IllegalArgumentException finalFailure;
               surveyCheck:
               {
                  try {
                     // state first holds the experiment option, then the context and finally the
                     // card type; with a non-null flag, the option object itself reaches the type
                     // comparison.
                     state = ABExperimentOption.SHOW_TRIAL_SURVEY;
                     if (flag != null) {
                        break resolved;
                     }
                     // A disabled option skips the context check and reads the card type from the
                     // event.
                     if (!((ABExperimentOption) state).isEnabled()) {
                        break readEvent;
                     }
                  } catch (IllegalArgumentException caught) {
                     try {
                        throw passThrough(caught);
                     } catch (IllegalArgumentException rethrown) {
                        failure = rethrown;
                        break surveyCheck;
                     }
                  }
                  try {
                     try {
                        Object[] contextArgs = ReflectionHelper.args(stateKey);
                        Method contextMethod = ReflectionHelper.method(2523970820570692219L, key);
                        try {
                           state = (AiTermsContext) contextMethod.invoke(this, contextArgs);
                        } catch (InvocationTargetException e) {
                           throw e.getTargetException();
                        }
                        if (flag != null) {
                           break resolved;
                        }
                     } catch (IllegalArgumentException caught) {
                        failure = caught;
                        break surveyCheck;
                     }
                     // Any other context value, including null, also goes on to read the card type
                     // from the event.
                     if (state != (AiTermsContext) ReflectionHelper.field(2523131508764504769L, key).get(null)) {
                        break readEvent;
                     }
                  } catch (IllegalArgumentException caught) {
                     finalFailure = caught;
                     throw passThrough(finalFailure);
                  }
                  // The first Configurable2 in a list from an instance field, or null if none; it
                  // is passed to this under a static field value with propertyKey.
                  Configurable2 configurable = (Configurable2) ContainerUtil.find((List) ReflectionHelper.field(2523394235334325652L, key).get(this),
                        item -> isConfigurable((ComponentEvent2) item));
                  Object[] propertyArgs = ReflectionHelper.args(ReflectionHelper.field(2523861977191089642L, key).get(null), configurable, propertyKey);
                  Method propertyMethod = ReflectionHelper.method(2591200220582825905L, key);
                  try {
                     propertyMethod.invoke(this, propertyArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  // A static call given a single null argument; its CompletableFuture is returned
                  // as is, so the request object and the handler below are not used on this path.
                  Object[] completedArgs = ReflectionHelper.args(null);
                  Method completedMethod = ReflectionHelper.method(2582487471887812169L, key);
                  try {
                     return (CompletableFuture) completedMethod.invoke(null, completedArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               }
               try {
                  throw passThrough(failure);
               } catch (IllegalArgumentException caught) {
                  finalFailure = caught;
               }
               throw passThrough(finalFailure);
            }
            // Looks up an event on this with the split eventKey and a static field value, then
            // asks that event for a type with the split typeKey.
            Object[] eventArgs = ReflectionHelper.args(eventKeyHigh, eventKeyMid, (short) eventKeyLow, ReflectionHelper.field(2522765447286789065L, key).get(null));
            Method eventMethod = ReflectionHelper.method(2545439269064112948L, key);
            Object found;
            try {
               found = eventMethod.invoke(this, eventArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            CardEvent event = (CardEvent) found;
            Object[] typeArgs = ReflectionHelper.args(typeKeyHigh, typeKeyMid, (short) typeKeyLow);
            Method typeMethod = ReflectionHelper.method(2554812875281406750L, key);
            try {
               state = (Object) typeMethod.invoke(event, typeArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         boolean accepted;
         try {
            // Reference comparison against a static CardType value; accepted decides which call
            // starts the request and which ResponseRecord the handler reports.
            accepted = state == (CardType) ReflectionHelper.field(2542076351747116458L, key).get(null);
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }
         CompletableFuture future;
         started:
         {
            SurveyFlowController controller;
            resume:
            {
               begin:
               {
                  IllegalArgumentException startFailure;
                  try {
                     controller = this;
                     if (flag != null) {
                        break resume;
                     }
                     // Before starting, the result of a static no-argument call is passed to this
                     // under a static field value, through the same method used for the
                     // Configurable2 step.
                     Object timeProperty = ReflectionHelper.field(2554745481918971220L, key).get(null);
                     Object[] nowArgs = ReflectionHelper.noArgs();
                     Method nowMethod = ReflectionHelper.method(2557242382814692035L, key);
                     Object now;
                     try {
                        now = nowMethod.invoke(null, nowArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     Object[] putArgs = ReflectionHelper.args(timeProperty, now, propertyKey);
                     Method putMethod = ReflectionHelper.method(2591200220582825905L, key);
                     SurveyFlowController receiver = controller;
                     try {
                        putMethod.invoke(receiver, putArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     if (!accepted) {
                        break begin;
                     }
                  } catch (IllegalArgumentException caught) {
                     try {
                        throw passThrough(caught);
                     } catch (IllegalArgumentException rethrown) {
                        startFailure = rethrown;
                        throw passThrough(startFailure);
                     }
                  }
                  try {
                     // Accepted: a static no-argument call creates a value, which is passed with
                     // startKey to a method on the object held in an instance field.
                     Object service = ReflectionHelper.field(2524020818555500407L, key).get(this);
                     Object[] createArgs = ReflectionHelper.noArgs();
                     Method createMethod = ReflectionHelper.method(2333901884990808803L, key);
                     Object created;
                     try {
                        created = createMethod.invoke(null, createArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     Object[] acceptArgs = ReflectionHelper.args(created, startKey);
                     Method acceptMethod = ReflectionHelper.method(2524085512325612998L, key);
                     try {
                        future = (CompletableFuture) acceptMethod.invoke(service, acceptArgs);
                        break started;
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  } catch (IllegalArgumentException caught) {
                     startFailure = caught;
                  }
                  throw passThrough(startFailure);
               }
               controller = this;
            }
            // Not accepted, or flag non-null: a different method on the same object is called with
            // resumeKey alone.
            Object requests = ReflectionHelper.field(2524020818555500407L, key).get(controller);
            Object[] resumeArgs = ReflectionHelper.args(resumeKey);
            Method resumeMethod = ReflectionHelper.method(2524172748386221467L, key);
            try {
               future = (CompletableFuture) resumeMethod.invoke(requests, resumeArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         CompletableFuture pending = future;
         // The handler receives the result and the error. With a null flag, an error stores
         // converted null under one field and the converted error under another. A success instead
         // reports a ResponseRecord chosen by accepted, stores the converted result and clears the
         // second field.
         Object[] handleArgs = ReflectionHelper.args((BiFunction<AiTermsResult, Throwable, Void>) (result, error) -> {
            try {
               long innerKey = 1836897343159L;
               long responseKey = innerKey ^ 0x5e642683c131L;
               long valueKey = innerKey ^ 0x2a8e87d82d3aL;
               long clearKey = innerKey ^ 0x74975593a911L;
               long errorKey = innerKey ^ 0x771b8577da61L;
               String innerFlag = Session.current();
               reported:
               {
                  IllegalArgumentException outerFailure;
                  failedCase:
                  {
                     IllegalArgumentException checkFailure;
                     IllegalArgumentException responseFailure;
                     successFailed:
                     {
                        try {
                           // A non-null flag goes straight to storing the converted error.
                           if (innerFlag != null) {
                              break reported;
                           }
                           if (error != null) {
                              break failedCase;
                           }
                        } catch (IllegalArgumentException caught) {
                           try {
                              throw passThrough(caught);
                           } catch (IllegalArgumentException rethrown) {
                              checkFailure = rethrown;
                              break successFailed;
                           }
                        }
                        ResponseRecord response;
                        responseChosen:
                        {
                           declined:
                           {
                              try {
                                 try {
                                    // accepted picks between two static ResponseRecord values; it
                                    // is captured from the enclosing method when the handler is
                                    // created.
                                    if (!accepted) {
                                       break declined;
                                    }
                                 } catch (IllegalArgumentException caught) {
                                    checkFailure = caught;
                                    break successFailed;
                                 }
                                 response = (ResponseRecord) ReflectionHelper.field(1474891783138636805L, innerKey).get(null);
                                 break responseChosen;
                              } catch (IllegalArgumentException caught) {
                                 responseFailure = caught;
                                 throw passThrough(responseFailure);
                              }
                           }
                           response = (ResponseRecord) ReflectionHelper.field(1476699690428906469L, innerKey).get(null);
                        }
                        try {
                           // Reports the chosen response to this with responseKey before anything
                           // is stored.
                           Object[] responseArgs = ReflectionHelper.args(responseKey, response);
                           Method responseMethod = ReflectionHelper.method(1443456020422042757L, innerKey);
                           try {
                              responseMethod.invoke(this, responseArgs);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                           Object property = ReflectionHelper.field(1442069301489060387L, innerKey).get(null);
                           // The result is converted by a static call and stored under a static
                           // field value with valueKey.
                           Object[] convertArgs = ReflectionHelper.args(result);
                           Method convertMethod = ReflectionHelper.method(1441858717370746304L, innerKey);
                           Object converted;
                           try {
                              converted = convertMethod.invoke(null, convertArgs);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                           Object[] storeArgs = ReflectionHelper.args(property, converted, valueKey);
                           Method storeMethod = ReflectionHelper.method(1477972078992881862L, innerKey);
                           try {
                              storeMethod.invoke(this, storeArgs);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                           // Then a different method on this is called with clearKey, the static
                           // field value the error path stores under, and null in place of a
                           // value.
                           Object[] clearArgs = ReflectionHelper.args(clearKey, ReflectionHelper.field(1444684265336828862L, innerKey).get(null), null);
                           Method clearMethod = ReflectionHelper.method(1443576360279084235L, innerKey);
                           try {
                              clearMethod.invoke(this, clearArgs);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                           if (innerFlag != null) {
                              break failedCase;
                           }
                           return null;
                        } catch (IllegalArgumentException caught) {
                           outerFailure = caught;
                           throw passThrough(outerFailure);
                        }
                     }
                     try {
                        throw passThrough(checkFailure);
                     } catch (IllegalArgumentException caught) {
                        responseFailure = caught;
                     }
                     throw passThrough(responseFailure);
                  }
                  // Error path: the field used for results is given the conversion of null rather
                  // than being left as it was.
                  try {
                     Object property = ReflectionHelper.field(1442069301489060387L, innerKey).get(null);
                     Object[] convertArgs = ReflectionHelper.args(null);
                     Method convertMethod = ReflectionHelper.method(1441858717370746304L, innerKey);
                     Object converted;
                     try {
                        converted = convertMethod.invoke(null, convertArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     Object[] storeArgs = ReflectionHelper.args(property, converted, valueKey);
                     Method storeMethod = ReflectionHelper.method(1477972078992881862L, innerKey);
                     try {
                        storeMethod.invoke(this, storeArgs);
                        break reported;
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  } catch (IllegalArgumentException caught) {
                     outerFailure = caught;
                  }
                  throw passThrough(outerFailure);
               }
               Object property = ReflectionHelper.field(1444684265336828862L, innerKey).get(null);
               // The error is converted with errorKey by a static call and stored, with valueKey,
               // under the field that the success path clears.
               Object[] convertArgs = ReflectionHelper.args(error, errorKey);
               Method convertMethod = ReflectionHelper.method(1443481007706384450L, innerKey);
               Object converted;
               try {
                  converted = convertMethod.invoke(null, convertArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] storeArgs = ReflectionHelper.args(property, converted, valueKey);
               Method storeMethod = ReflectionHelper.method(1477972078992881862L, innerKey);
               try {
                  storeMethod.invoke(this, storeArgs);
                  return null;
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable thrown) {
               throw sneakyRethrow(thrown);
            }
         }, ReflectionHelper.field(2524208160418974867L, key).get(this));
         // The handler call's arguments are the BiFunction and a value read from an instance field
         // of this; the CompletableFuture it returns is what startSurvey returns.
         Method handleMethod = ReflectionHelper.method(2557182218137324115L, key);
         try {
            return (CompletableFuture) handleMethod.invoke(pending, handleArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Finds the first CardOption in a list held by an instance field and passes it, with a decoded
    * message, to a static call. The call's result goes with showKey to this in the (long,
    * ComponentEvent2) shape of enqueue. The CardOption entry built by collectActions calls this
    * through its Runnable.
    */
   @Override
   public void dismissOptionalPrompt() {
      try {
         long key = 6369918440916L;
         long showKey = key ^ 0x29ff5677e7edL;
         // ContainerUtil.find returns null when no CardOption exists; the static call then
         // receives that null together with the message.
         Object[] requireArgs = ReflectionHelper.args((ComponentEvent2) ContainerUtil.find((List) ReflectionHelper.field(-2949606199828807296L, key).get(this),
               item -> isCardOptionA((ComponentEvent2) item)), decryptString(-481944390 - -24494, -481944390 - -18821, (int) key));
         Method requireMethod = ReflectionHelper.method(-2946317825466056712L, key);
         Object step;
         try {
            step = requireMethod.invoke(null, requireArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The static call's result is cast to ComponentEvent2, so it must be a step or null.
         Object[] showArgs = ReflectionHelper.args(showKey, (ComponentEvent2) step);
         Method showMethod = ReflectionHelper.method(-2946242167339519123L, key);
         try {
            showMethod.invoke(this, showArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Same sequence as dismissOptionalPrompt for the first CardSelection; collectActions wires it
    * to the CardSelection entry.
    */
   @Override
   public void showEarlyPrompt() {
      try {
         long key = 106403053463744L;
         long showKey = key ^ 0x4cf1aefa5af9L;
         Object[] requireArgs = ReflectionHelper.args((ComponentEvent2) ContainerUtil.find((List) ReflectionHelper.field(7639373559884135572L, key).get(this),
               item -> isCardSelection((ComponentEvent2) item)), decryptString(466347060 - 8889, -466347060 - 3345, (int) key));
         Method requireMethod = ReflectionHelper.method(7640627809013727980L, key);
         Object step;
         try {
            step = requireMethod.invoke(null, requireArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] showArgs = ReflectionHelper.args(showKey, (ComponentEvent2) step);
         Method showMethod = ReflectionHelper.method(7640564941308481145L, key);
         try {
            showMethod.invoke(this, showArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Same sequence for the first OptionsState; collectActions wires it to the OptionsState entry.
    */
   @Override
   public void completeSurvey() {
      try {
         long key = 104299835890309L;
         long showKey = key ^ 0x72e8786528bcL;
         Object[] requireArgs = ReflectionHelper.args((ComponentEvent2) ContainerUtil.find((List) ReflectionHelper.field(1747889094257069777L, key).get(this),
               item -> isOptionsState((ComponentEvent2) item)),
               decryptString(-850120020 - -(char) -32621, -850120020 - -(char) -30859, (int) key));
         Method requireMethod = ReflectionHelper.method(1751276399901241513L, key);
         Object step;
         try {
            step = requireMethod.invoke(null, requireArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] showArgs = ReflectionHelper.args(showKey, (ComponentEvent2) step);
         Method showMethod = ReflectionHelper.method(1751200196842339388L, key);
         try {
            showMethod.invoke(this, showArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Same sequence for the first PromoOption, except the key is packed from the three arguments
    * instead of a literal, so the members resolved depend on the caller's values.
    */
   @Override
   public void showRecommendation(int cardEvent, int card, short value) {
      try {
         // Packs cardEvent into bits 32 to 63 and the low 16 bits of card and value below it;
         // cardEvent 5, card 0 and value 7 give 0x0000000500000007.
         long key = (long) cardEvent << 32 | (long) card << 48 >>> 32 | (long) value << 48 >>> 48;
         long showKey = key ^ 0x13df8345d8ceL;
         Object[] requireArgs = ReflectionHelper.args((ComponentEvent2) ContainerUtil.find((List) ReflectionHelper.field(-1714781940204683613L, key).get(this),
               item -> isPromoOption((ComponentEvent2) item)), decryptString(913557900 + 31170, 913557900 + (char) -25467, (int) key));
         Method requireMethod = ReflectionHelper.method(-1711462774552166181L, key);
         Object step;
         try {
            step = requireMethod.invoke(null, requireArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] showArgs = ReflectionHelper.args(showKey, (ComponentEvent2) step);
         Method showMethod = ReflectionHelper.method(-1711400315397256114L, key);
         try {
            showMethod.invoke(this, showArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Builds a link and opens it. A builder comes from the object in one instance field, and a
    * component is looked up on this with the split componentKey. The builder makes a link from the
    * component, the split linkKey and false, and a method on the object in another instance field
    * receives that link. collectActions wires this to the trailing entry added when no
    * OptionsState step exists.
    */
   @Override
   public void resetPrompts() {
      try {
         long key = 88750154238056L;
         long builderKey = key ^ 0x73a0d413b68cL;
         long componentKey = key ^ 0x6a8787b2c2ffL;
         int componentKeyHigh = (int) (componentKey >>> 32);
         int componentKeyMid = (int) (componentKey << 32 >>> 48);
         int componentKeyLow = (int) (componentKey << 48 >>> 48);
         long linkKey = key ^ 0x2d9070a6812cL;
         int linkKeyHigh = (int) (linkKey >>> 32);
         int linkKeyMid = (int) (linkKey << 32 >>> 48);
         int linkKeyLow = (int) (linkKey << 48 >>> 48);
         // Both objects are read before any call, so the later calls use the field values at
         // entry.
         Object view = ReflectionHelper.field(-3845950485592236531L, key).get(this);
         Object service = ReflectionHelper.field(-3828500349752682315L, key).get(this);
         Object[] builderArgs = ReflectionHelper.args(builderKey);
         Method builderMethod = ReflectionHelper.method(-3894560299163278175L, key);
         Object builder;
         try {
            builder = builderMethod.invoke(service, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] componentArgs = ReflectionHelper.args(componentKeyHigh, componentKeyMid, (short) componentKeyLow, ReflectionHelper.field(-3830642388318062839L, key).get(null));
         Method componentMethod = ReflectionHelper.method(-3820350447579655524L, key);
         Object component;
         try {
            component = componentMethod.invoke(this, componentArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The component is cast to ActionComponent; linkKey is passed split into (int, int,
         // short) here, whereas showEmptyCard passes its link key whole.
         Object[] linkArgs = ReflectionHelper.args((ActionComponent) component, linkKeyHigh, linkKeyMid, (short) linkKeyLow, false);
         Method linkMethod = ReflectionHelper.method(-3873619504199474744L, key);
         Object link;
         try {
            link = linkMethod.invoke(builder, linkArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] openArgs = ReflectionHelper.args(link);
         Method openMethod = ReflectionHelper.method(-3846024063064427548L, key);
         try {
            openMethod.invoke(view, openArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Finds the first LicenseSelection, checks it and hands it to this with selectKey, like the
    * other callbacks. Then, for a positive key, it asks the selection for an event and the event
    * for a type. Only when the type is a particular static CardType value does it make one more
    * call on the selection with confirmKey.
    */
   @Override
   public void processPending(long key) {
      try {
         long selectKey = key ^ 0x78d56b664bbdL;
         long eventKey = key ^ 0x6ed167707313L;
         int eventKeyHigh = (int) (eventKey >>> 32);
         int eventKeyMid = (int) (eventKey << 32 >>> 48);
         int eventKeyLow = (int) (eventKey << 48 >>> 48);
         long typeKey = key ^ 0x71a183d16897L;
         int typeKeyHigh = (int) (typeKey >>> 32);
         int typeKeyMid = (int) (typeKey << 32 >>> 48);
         int typeKeyLow = (int) (typeKey << 48 >>> 48);
         long confirmKey = key ^ 0x72c21d75f9bdL;
         String flag = Session.current();
         // ContainerUtil.find returns null when no LicenseSelection exists; the null survives the
         // cast and the static check receives it.
         Object[] requireArgs = ReflectionHelper.args((LicenseSelection) ContainerUtil.find((List) ReflectionHelper.field(8881298455142313424L, key).get(this),
               item -> isLicenseSelectionA((ComponentEvent2) item)), decryptString(-564649560 - 20844, -564649560 - 14383, (int) key));
         Method requireMethod = ReflectionHelper.method(8884690185072153512L, key);
         Object found;
         try {
            found = requireMethod.invoke(null, requireArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         LicenseSelection selection = (LicenseSelection) found;
         Object[] showArgs = ReflectionHelper.args(selectKey, selection);
         Method showMethod = ReflectionHelper.method(8884627287285358397L, key);
         String flagCopy;
         try {
            showMethod.invoke(this, showArgs);
            flagCopy = flag;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         LicenseSelection current;
         confirm:
         {
            IllegalArgumentException failure;
            try {
               current = selection;
               // A non-positive key returns right after the step is handed over.
               if (key <= 0L) {
                  return;
               }
               // A non-null flag confirms without looking at the event.
               if (flagCopy != null) {
                  break confirm;
               }
               Object[] eventArgs = ReflectionHelper.args(eventKeyHigh, eventKeyMid, (short) eventKeyLow, ReflectionHelper.field(8883061768453999501L, key).get(null));
               Method eventMethod = ReflectionHelper.method(8875774839388258341L, key);
               LicenseSelection receiver = current;
               Object eventValue;
               try {
                  eventValue = eventMethod.invoke(receiver, eventArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               CardEvent event = (CardEvent) eventValue;
               Object[] typeArgs = ReflectionHelper.args(typeKeyHigh, typeKeyMid, (short) typeKeyLow);
               Method typeMethod = ReflectionHelper.method(8876828605739123546L, key);
               Object type;
               try {
                  type = (Object) typeMethod.invoke(event, typeArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               // Any other type, including null, returns without confirming.
               if (type != (CardType) ReflectionHelper.field(8863951216173618670L, key).get(null)) {
                  return;
               }
            } catch (IllegalArgumentException caught) {
               try {
                  throw passThrough(caught);
               } catch (IllegalArgumentException rethrown) {
                  failure = rethrown;
                  throw passThrough(failure);
               }
            }
            try {
               current = selection;
               break confirm;
            } catch (IllegalArgumentException caught) {
               failure = caught;
            }
            throw passThrough(failure);
         }
         Object[] confirmArgs = ReflectionHelper.args(confirmKey);
         Method confirmMethod = ReflectionHelper.method(8884853831179411284L, key);
         LicenseSelection selectionTarget = current;
         try {
            confirmMethod.invoke(selectionTarget, confirmArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Same shape as resetPrompts, but the key is packed from the arguments. The builder is a
    * BrowserLinkBuilder, the link is built as a String from the component, linkKey and false, and
    * a method on the object in another instance field receives it.
    */
   @Override
   public void showEmptyCard(int card, int confirmed, short mode) {
      try {
         // Only the low 16 bits of confirmed and mode are kept: card 1, confirmed 0xFFFF and mode
         // -1 give 0x00000001FFFFFFFF.
         long key = (long) card << 32 | (long) confirmed << 48 >>> 32 | (long) mode << 48 >>> 48;
         long builderKey = key ^ 0x3e6e5a82c66eL;
         long componentKey = key ^ 0x27490923b21dL;
         int componentKeyHigh = (int) (componentKey >>> 32);
         int componentKeyMid = (int) (componentKey << 32 >>> 48);
         int componentKeyLow = (int) (componentKey << 48 >>> 48);
         long linkKey = key ^ 0x1543b172effL;
         // The builder's source is read from an instance field before the component lookup runs.
         Object service = ReflectionHelper.field(-5027104627584587689L, key).get(this);
         Object[] builderArgs = ReflectionHelper.args(builderKey);
         Method builderMethod = ReflectionHelper.method(-5111036077832285117L, key);
         BrowserLinkBuilder builder;
         try {
            builder = (BrowserLinkBuilder) builderMethod.invoke(service, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         BrowserLinkBuilder linkBuilder = builder;
         Object[] componentArgs = ReflectionHelper.args(componentKeyHigh, componentKeyMid, (short) componentKeyLow, ReflectionHelper.field(-5029220312501319701L, key).get(null));
         Method componentMethod = ReflectionHelper.method(-5036943801062268290L, key);
         Object component;
         try {
            component = componentMethod.invoke(this, componentArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The String cast means the built link must be a String or null; anything else throws
         // ClassCastException.
         Object[] linkArgs = ReflectionHelper.args((ActionComponent) component, linkKey, false);
         Method linkMethod = ReflectionHelper.method(-5004528015311875673L, key);
         String built;
         try {
            built = (String) linkMethod.invoke(linkBuilder, linkArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         String link = built;
         Object view = ReflectionHelper.field(-5025386449070330129L, key).get(this);
         Object[] openArgs = ReflectionHelper.args(link);
         Method openMethod = ReflectionHelper.method(-5025347910433127674L, key);
         try {
            openMethod.invoke(view, openArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Builds the SurveyAction entries for a step list and a listener. Each step is tested against
    * Configurable2, CardOption, CardSelection and OptionsState in that order, and each matching
    * type adds one entry whose callback calls the matching listener method. When no OptionsState
    * step appears, a final entry calling resetPrompts is appended.
    */
   static List collectActions(@NotNull long key, @NotNull SurveyFlowListener listener, List steps) {
      try {
         long messageKey = key ^ 0x4b923dd2287L;
         long textKey = key ^ 0x690427441b6cL;
         long actionKey = key ^ 0x364497e6aa07L;
         int actionKeyHigh = (int) (actionKey >>> 32);
         int actionKeyMid = (int) (actionKey << 32 >>> 48);
         int actionKeyLow = (int) (actionKey << 48 >>> 48);
         String flag = Session.current();
         try {
            // Index 9 is reported through a static call with the shape of throwNullArgument,
            // selecting the listener entry.
            if (listener == null) {
               Object[] reportArgs = ReflectionHelper.args(9);
               Method reportMethod = ReflectionHelper.method(-3363597591440303775L, key);
               try {
                  reportMethod.invoke(null, reportArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }
         // The list that the reflected one-argument call on it appends to; it is the list
         // returned.
         ArrayList actions = new ArrayList<>();
         // Set to true once an OptionsState entry is added and never reset to false; it decides
         // whether the trailing reset entry is appended.
         boolean hasOptions = false;
         Object[] iteratorArgs = ReflectionHelper.noArgs();
         Method iteratorMethod = ReflectionHelper.method(-3251360568629862417L, key);
         Iterator iterator;
         try {
            iterator = (Iterator) iteratorMethod.invoke(steps, iteratorArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         IllegalArgumentException failure;
         // One iteration per step; the loop leaves only through a return statement or by throwing.
         while (true) {
            Object[] hasNextArgs = ReflectionHelper.noArgs();
            Method hasNextMethod = ReflectionHelper.method(-3243585386031907336L, key);
            boolean hasNext;
            try {
               hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            IllegalArgumentException loopFailure;
            broken:
            {
               boolean matches;
               String flagCopy;
               finish:
               {
                  resumeFlag:
                  {
                     nextStep:
                     {
                        if (hasNext) {
                           Object[] nextArgs = ReflectionHelper.noArgs();
                           Method nextMethod = ReflectionHelper.method(-3243671166317281494L, key);
                           Object next;
                           try {
                              next = nextMethod.invoke(iterator, nextArgs);
                           } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                           }
                           ComponentEvent2 step = (ComponentEvent2) next;
                           String stepFlag;
                           IllegalArgumentException stepFailure;
                           optionCheck:
                           {
                              typeChosen:
                              {
                                 IllegalArgumentException surveyFailure;
                                 IllegalArgumentException surveyRethrown;
                                 surveyFailed:
                                 {
                                    try {
                                       // The four type tests are sequential, not else-if, so a
                                       // step implementing several of these types adds one entry
                                       // per matching type, in the order tested.
                                       matches = step instanceof Configurable2;
                                       flagCopy = flag;
                                       // A non-positive key ends the walk here, so the first
                                       // step's Configurable2 test alone decides between returning
                                       // the empty list and appending the reset entry.
                                       if (key <= 0L) {
                                          break finish;
                                       }
                                       if (flagCopy != null) {
                                          break resumeFlag;
                                       }
                                       stepFlag = flag;
                                       if (key < 0L) {
                                          break optionCheck;
                                       }
                                       if (stepFlag != null) {
                                          break typeChosen;
                                       }
                                    } catch (IllegalArgumentException caught) {
                                       try {
                                          throw passThrough(caught);
                                       } catch (IllegalArgumentException rethrown) {
                                          surveyFailure = rethrown;
                                          break surveyFailed;
                                       }
                                    }
                                    surveyAdded:
                                    {
                                       try {
                                          try {
                                             if (!matches) {
                                                break surveyAdded;
                                             }
                                          } catch (IllegalArgumentException caught) {
                                             surveyFailure = caught;
                                             break surveyFailed;
                                          }
                                          // Title and description each come from a static call
                                          // with messageKey, a decoded string and an empty
                                          // argument array; the two calls differ only in the
                                          // decoded string.
                                          Object[] titleArgs = ReflectionHelper.args(messageKey,
                                                decryptString(-1805489250 - -3714, -1805489250 - -1106, (int) key),
                                                new Object[0]);
                                          Method titleMethod = ReflectionHelper.method(-3309512515566558909L, key);
                                          Object title;
                                          try {
                                             title = titleMethod.invoke(null, titleArgs);
                                          } catch (InvocationTargetException e) {
                                             throw e.getTargetException();
                                          }
                                          Object[] descriptionArgs = ReflectionHelper.args(messageKey,
                                                decryptString(-1805489250 - -3715, -1805489250 - 21409, (int) key),
                                                new Object[0]);
                                          Method descriptionMethod = ReflectionHelper.method(-3309512515566558909L, key);
                                          Object description;
                                          try {
                                             description = descriptionMethod.invoke(null, descriptionArgs);
                                          } catch (InvocationTargetException e) {
                                             throw e.getTargetException();
                                          }
                                          // A static one-argument call on listener, repeated
                                          // before every entry is built.
                                          Object[] requireArgs = ReflectionHelper.args(listener);
                                          Method requireMethod = ReflectionHelper.method(-3334480950951909349L, key);
                                          try {
                                             requireMethod.invoke(null, requireArgs);
                                          } catch (InvocationTargetException e) {
                                             throw e.getTargetException();
                                          }
                                          // Arguments (title, description, supplier) match
                                          // newStep; the supplier calls listener.startSurvey each
                                          // time it is asked, not while the list is built.
                                          Object[] stepArgs = ReflectionHelper.args(title, description,
                                                (Supplier<CompletionStage>) () -> listener.startSurvey());
                                          Method stepMethod = ReflectionHelper.method(-3363351269272252272L, key);
                                          Object action;
                                          try {
                                             action = stepMethod.invoke(null, stepArgs);
                                          } catch (InvocationTargetException e) {
                                             throw e.getTargetException();
                                          }
                                          // Appended with a reflected one-argument call on
                                          // actions.
                                          Object[] addArgs = ReflectionHelper.args(action);
                                          Method addMethod = ReflectionHelper.method(-3298424774634149313L, key);
                                          try {
                                             addMethod.invoke(actions, addArgs);
                                          } catch (InvocationTargetException e) {
                                             throw e.getTargetException();
                                          }
                                       } catch (IllegalArgumentException caught) {
                                          surveyRethrown = caught;
                                          throw passThrough(surveyRethrown);
                                       }
                                    }
                                    // matches is reused for the next type test.
                                    matches = step instanceof CardOption;
                                    break typeChosen;
                                 }
                                 try {
                                    throw passThrough(surveyFailure);
                                 } catch (IllegalArgumentException caught) {
                                    surveyRethrown = caught;
                                 }
                                 throw passThrough(surveyRethrown);
                              }
                              try {
                                 stepFlag = flag;
                              } catch (IllegalArgumentException caught) {
                                 stepFailure = caught;
                                 throw passThrough(stepFailure);
                              }
                           }
                           IllegalArgumentException optionFailure;
                           IllegalArgumentException optionRethrown;
                           optionFailed:
                           {
                              selectionCheck:
                              {
                                 selectionFlag:
                                 {
                                    optionAdded:
                                    {
                                       try {
                                          if (key < 0L) {
                                             break selectionCheck;
                                          }
                                          if (stepFlag != null) {
                                             break selectionFlag;
                                          }
                                          if (!matches) {
                                             break optionAdded;
                                          }
                                       } catch (IllegalArgumentException caught) {
                                          stepFailure = caught;
                                          throw passThrough(stepFailure);
                                       }
                                       // The entry's text comes from the CardOption itself,
                                       // through a call with textKey, rather than from the message
                                       // lookup used by the other entries.
                                       CardOption option = (CardOption) step;
                                       Object[] textArgs = ReflectionHelper.args(textKey);
                                       Method textMethod = ReflectionHelper.method(-3363420816117676116L, key);
                                       Object text;
                                       try {
                                          text = textMethod.invoke(option, textArgs);
                                       } catch (InvocationTargetException e) {
                                          throw e.getTargetException();
                                       }
                                       Object[] requireArgs = ReflectionHelper.args(listener);
                                       Method requireMethod = ReflectionHelper.method(-3334480950951909349L, key);
                                       try {
                                          requireMethod.invoke(null, requireArgs);
                                       } catch (InvocationTargetException e) {
                                          throw e.getTargetException();
                                       }
                                       // Arguments (int, text, int, Runnable, short) match
                                       // newAction and carry the split actionKey; newAction
                                       // repacks the parts, checks text, and checks the Runnable
                                       // when the middle part is positive.
                                       Object[] actionArgs = ReflectionHelper.args(actionKeyHigh, text, actionKeyMid, (Runnable) () -> listener.dismissOptionalPrompt(), (short) actionKeyLow);
                                       Method actionMethod = ReflectionHelper.method(-3363784885184894370L, key);
                                       Object action;
                                       try {
                                          action = actionMethod.invoke(null, actionArgs);
                                       } catch (InvocationTargetException e) {
                                          throw e.getTargetException();
                                       }
                                       Object[] addArgs = ReflectionHelper.args(action);
                                       Method addMethod = ReflectionHelper.method(-3298424774634149313L, key);
                                       try {
                                          addMethod.invoke(actions, addArgs);
                                       } catch (InvocationTargetException e) {
                                          throw e.getTargetException();
                                       }
                                    }
                                    matches = step instanceof CardSelection;
                                 }
                                 try {
                                    stepFlag = flag;
                                 } catch (IllegalArgumentException caught) {
                                    optionFailure = caught;
                                    break optionFailed;
                                 }
                              }
                              IllegalArgumentException stateFailure;
                              IllegalArgumentException stateRethrown;
                              stateFailed:
                              {
                                 stateCheck:
                                 {
                                    stateFlag:
                                    {
                                       selectionAdded:
                                       {
                                          try {
                                             if (key <= 0L) {
                                                break stateCheck;
                                             }
                                             if (stepFlag != null) {
                                                break stateFlag;
                                             }
                                             if (!matches) {
                                                break selectionAdded;
                                             }
                                          } catch (IllegalArgumentException caught) {
                                             optionFailure = caught;
                                             break optionFailed;
                                          }
                                          try {
                                             Object[] titleArgs = ReflectionHelper.args(messageKey,
                                                   decryptString(-1805489250 - -3716, -1805489250 - 13013, (int) key),
                                                   new Object[0]);
                                             Method titleMethod = ReflectionHelper.method(-3309512515566558909L, key);
                                             Object title;
                                             try {
                                                title = titleMethod.invoke(null, titleArgs);
                                             } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                             }
                                             Object[] requireArgs = ReflectionHelper.args(listener);
                                             Method requireMethod = ReflectionHelper.method(-3334480950951909349L, key);
                                             try {
                                                requireMethod.invoke(null, requireArgs);
                                             } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                             }
                                             // CardSelection entry: a title from the message
                                             // lookup and a Runnable calling
                                             // listener.showEarlyPrompt.
                                             Object[] actionArgs = ReflectionHelper.args(actionKeyHigh, title, actionKeyMid, (Runnable) () -> listener.showEarlyPrompt(),
                                                   (short) actionKeyLow);
                                             Method actionMethod = ReflectionHelper.method(-3363784885184894370L, key);
                                             Object action;
                                             try {
                                                action = actionMethod.invoke(null, actionArgs);
                                             } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                             }
                                             Object[] addArgs = ReflectionHelper.args(action);
                                             Method addMethod = ReflectionHelper.method(-3298424774634149313L, key);
                                             try {
                                                addMethod.invoke(actions, addArgs);
                                             } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                             }
                                          } catch (IllegalArgumentException caught) {
                                             optionRethrown = caught;
                                             throw passThrough(optionRethrown);
                                          }
                                       }
                                       matches = step instanceof OptionsState;
                                    }
                                    try {
                                       stepFlag = flag;
                                    } catch (IllegalArgumentException caught) {
                                       stateFailure = caught;
                                       break stateFailed;
                                    }
                                 }
                                 stateAdded:
                                 {
                                    stateRecorded:
                                    {
                                       try {
                                          if (stepFlag != null) {
                                             break stateRecorded;
                                          }
                                          if (!matches) {
                                             break stateAdded;
                                          }
                                       } catch (IllegalArgumentException caught) {
                                          stateFailure = caught;
                                          break stateFailed;
                                       }
                                       try {
                                          Object[] titleArgs = ReflectionHelper.args(messageKey,
                                                decryptString(-1805489250 - -3717, -1805489250 - 14067, (int) key),
                                                new Object[0]);
                                          Method titleMethod = ReflectionHelper.method(-3309512515566558909L, key);
                                          Object title;
                                          try {
                                             title = titleMethod.invoke(null, titleArgs);
                                          } catch (InvocationTargetException e) {
                                             throw e.getTargetException();
                                          }
                                          Object[] requireArgs = ReflectionHelper.args(listener);
                                          Method requireMethod = ReflectionHelper.method(-3334480950951909349L, key);
                                          try {
                                             requireMethod.invoke(null, requireArgs);
                                          } catch (InvocationTargetException e) {
                                             throw e.getTargetException();
                                          }
                                          // OptionsState entry: a title from the message lookup
                                          // and a Runnable calling listener.completeSurvey;
                                          // matches is then set to true so hasOptions records it.
                                          Object[] actionArgs = ReflectionHelper.args(actionKeyHigh, title, actionKeyMid, (Runnable) () -> listener.completeSurvey(),
                                                (short) actionKeyLow);
                                          Method actionMethod = ReflectionHelper.method(-3363784885184894370L, key);
                                          Object action;
                                          try {
                                             action = actionMethod.invoke(null, actionArgs);
                                          } catch (InvocationTargetException e) {
                                             throw e.getTargetException();
                                          }
                                          Object[] addArgs = ReflectionHelper.args(action);
                                          Method addMethod = ReflectionHelper.method(-3298424774634149313L, key);
                                          try {
                                             addMethod.invoke(actions, addArgs);
                                             matches = true;
                                          } catch (InvocationTargetException e) {
                                             throw e.getTargetException();
                                          }
                                       } catch (IllegalArgumentException caught) {
                                          stateRethrown = caught;
                                          throw passThrough(stateRethrown);
                                       }
                                    }
                                    // Skipped for steps that are not OptionsState, so hasOptions
                                    // keeps its earlier value.
                                    hasOptions = matches;
                                 }
                                 if (flag != null) {
                                    break nextStep;
                                 }
                                 // Moves to the next step; a non-null flag instead leaves the walk
                                 // and returns the entries collected so far.
                                 continue;
                              }
                              try {
                                 throw passThrough(stateFailure);
                              } catch (IllegalArgumentException caught) {
                                 stateRethrown = caught;
                              }
                              throw passThrough(stateRethrown);
                           }
                           try {
                              throw passThrough(optionFailure);
                           } catch (IllegalArgumentException caught) {
                              optionRethrown = caught;
                           }
                           throw passThrough(optionRethrown);
                        }
                     }
                     // After the last step, a negative key returns the entries as they are,
                     // without the reset entry.
                     if (key < 0L) {
                        return actions;
                     }
                     matches = hasOptions;
                  }
                  try {
                     flagCopy = flag;
                  } catch (IllegalArgumentException caught) {
                     loopFailure = caught;
                     break broken;
                  }
               }
               try {
                  try {
                     // An OptionsState entry, or a non-null flag, leaves the list as it is;
                     // otherwise a reset entry is appended.
                     if (flagCopy != null || matches) {
                        return actions;
                     }
                  } catch (IllegalArgumentException caught) {
                     loopFailure = caught;
                     break broken;
                  }
                  Object[] titleArgs = ReflectionHelper.args(messageKey, decryptString(-1805489250 - -3718, 1805489250 + 24905, (int) key), new Object[0]);
                  Method titleMethod = ReflectionHelper.method(-3309512515566558909L, key);
                  Object title;
                  try {
                     title = titleMethod.invoke(null, titleArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  Object[] requireArgs = ReflectionHelper.args(listener);
                  Method requireMethod = ReflectionHelper.method(-3334480950951909349L, key);
                  try {
                     requireMethod.invoke(null, requireArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  // Arguments (title, Runnable) match newSimpleAction; the Runnable calls
                  // listener.resetPrompts.
                  Object[] actionArgs = ReflectionHelper.args(title, (Runnable) () -> listener.resetPrompts());
                  Method actionMethod = ReflectionHelper.method(-3363876461011593466L, key);
                  Object action;
                  try {
                     action = actionMethod.invoke(null, actionArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  // Appended like the other entries; the Boolean result of this append is unboxed
                  // and discarded, so a null result would throw NullPointerException.
                  Object[] addArgs = ReflectionHelper.args(action);
                  Method addMethod = ReflectionHelper.method(-3298424774634149313L, key);
                  try {
                     ((Boolean) addMethod.invoke(actions, addArgs)).booleanValue();
                     return actions;
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (IllegalArgumentException caught) {
                  failure = caught;
                  break;
               }
            }
            try {
               throw passThrough(loopFailure);
            } catch (IllegalArgumentException caught) {
               failure = caught;
            }
            break;
         }
         throw passThrough(failure);
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Wraps the supplier with its title and description; StepAction receives the supplier first, in
    * a different order from this method's parameters.
    */
   private static SurveyAction newStep(String title, String description, Supplier<CompletionStage<Void>> action) {
      return new StepAction(action, title, description);
   }

   /**
    * Repacks keyHigh, keyMid and keyLow into one long in the constructor's key layout, checks text
    * and action, and wraps them in a RunnableAction. For keyHigh 0x1234, keyMid 0x5678 and keyLow
    * 0x9ABC (as a short), the key is 0x0000123456789ABC, the value collectActions split.
    */
   private static SurveyAction newAction(@NotNull int keyHigh, @NotNull String text, int keyMid, @NotNull Runnable action, short keyLow) {
      try {
         long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         try {
            // Index 10 selects the text entry in throwNullArgument.
            if (text == null) {
               Object[] reportArgs = ReflectionHelper.args(10);
               Method reportMethod = ReflectionHelper.method(8887061715296056166L, key);
               try {
                  reportMethod.invoke(null, reportArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }
         try {
            // Index 11 selects the action entry; this check runs only when keyMid is positive.
            if (keyMid > 0 && action == null) {
               Object[] reportArgs = ReflectionHelper.args(11);
               Method reportMethod = ReflectionHelper.method(8887061715296056166L, key);
               try {
                  reportMethod.invoke(null, reportArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }
         return new RunnableAction(action, text);
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Wraps text and action in an Entity with no checks; its (String, Runnable) shape matches the
    * call collectActions makes for the trailing reset entry.
    */
   private static SurveyAction newSimpleAction(@Nls String text, Runnable action) {
      return new Entity(action, text);
   }

   /**
    * Predicates for ContainerUtil.find and exists, each a single instanceof test;
    * isLicenseSelectionA and isLicenseSelectionB test the same type.
    */
   private static boolean isLicenseSelectionA(ComponentEvent2 value) {
      return value instanceof LicenseSelection;
   }

   private static boolean isPromoOption(ComponentEvent2 value) {
      return value instanceof PromoOption;
   }

   private static boolean isOptionsState(ComponentEvent2 value) {
      return value instanceof OptionsState;
   }

   private static boolean isCardSelection(ComponentEvent2 cardEvent) {
      return cardEvent instanceof CardSelection;
   }

   private static boolean isCardOptionA(ComponentEvent2 value) {
      return value instanceof CardOption;
   }

   private static boolean isConfigurable(ComponentEvent2 value) {
      return value instanceof Configurable2;
   }

   private static boolean isCardStateA(ComponentEvent2 cardEvent) {
      return cardEvent instanceof CardState2;
   }

   private static boolean isLicenseSelectionB(ComponentEvent2 value) {
      return value instanceof LicenseSelection;
   }

   /**
    * Same test as isCardOptionA, used by validateSelection.
    */
   private static boolean isCardOptionB(ComponentEvent2 event) {
      return event instanceof CardOption;
   }

   // Reports a null value passed for a @NotNull parameter.
   private static void throwNullArgument(int index) {
      // Fixed key used for every decryptString call in this method.
      long key = 7187668436268L;
      String flag = Session.current();
      String format;
      Object[] details;
      nameChosen:
      {
         IllegalArgumentException actionFailure;
         actionArg:
         {
            IllegalArgumentException textFailure;
            textError:
            {
               textArg:
               {
                  IllegalArgumentException listenerFailure;
                  listenerError:
                  {
                     listenerArg:
                     {
                        IllegalArgumentException stepFailure;
                        stepError:
                        {
                           stepArg:
                           {
                              IllegalArgumentException executorFailure;
                              executorError:
                              {
                                 executorArg:
                                 {
                                    IllegalArgumentException promptFailure;
                                    promptError:
                                    {
                                       promptArg:
                                       {
                                          IllegalArgumentException targetFailure;
                                          targetError:
                                          {
                                             targetArg:
                                             {
                                                IllegalArgumentException configFailure;
                                                configError:
                                                {
                                                   configArg:
                                                   {
                                                      IllegalArgumentException runnerFailure;
                                                      runnerError:
                                                      {
                                                         runnerArg:
                                                         {
                                                            IllegalArgumentException sourceFailure;
                                                            sourceError:
                                                            {
                                                               sourceArg:
                                                               {
                                                                  IllegalArgumentException parentFailure;
                                                                  parentError:
                                                                  {
                                                                     parentArg:
                                                                     {
                                                                        IllegalArgumentException ownerFailure;
                                                                        ownerError:
                                                                        {
                                                                           try {
                                                                              // format is a decoded template that String.format
                                                                              // fills from the three details entries.
                                                                              format = decryptString(2106819180 - 21966, 2106819180 - 1241,
                                                                                    (int) key);
                                                                              // details[0] names the parameter chosen by index,
                                                                              // details[1] is one fixed entry, and details[2]
                                                                              // names the method group chosen by index.
                                                                              details = new Object[3];
                                                                              // A non-null flag skips the parameter entry and,
                                                                              // below, the group entry, leaving details[0] and
                                                                              // details[2] null.
                                                                              if (flag != null) {
                                                                                 break nameChosen;
                                                                              }
                                                                              // The nested labels act as a switch: indices 1 to 11
                                                                              // each break out to their own block, whose following
                                                                              // code assigns the matching entry, while 0 and any
                                                                              // other value fall through to the block right after
                                                                              // this try and share one entry.
                                                                              switch (index) {
                                                                                 case 1:
                                                                                    break parentArg;
                                                                                 case 2:
                                                                                    break sourceArg;
                                                                                 case 3:
                                                                                    break runnerArg;
                                                                                 case 4:
                                                                                    break configArg;
                                                                                 case 5:
                                                                                    break targetArg;
                                                                                 case 6:
                                                                                    break promptArg;
                                                                                 case 7:
                                                                                    break executorArg;
                                                                                 case 8:
                                                                                    break stepArg;
                                                                                 case 9:
                                                                                    break listenerArg;
                                                                                 case 10:
                                                                                    break textArg;
                                                                                 case 11:
                                                                                    break actionArg;
                                                                                 default:
                                                                                    break;
                                                                              }
                                                                           } catch (IllegalArgumentException caught) {
                                                                              try {
                                                                                 throw passThrough(caught);
                                                                              } catch (IllegalArgumentException rethrown) {
                                                                                 ownerFailure = rethrown;
                                                                                 break ownerError;
                                                                              }
                                                                           }
                                                                           try {
                                                                              try {
                                                                                 // Index 0 and any out-of-range value; the
                                                                                 // constructor's first check reports owner with 0.
                                                                                 details[0] = decryptString(2106819180 - 21967,
                                                                                       2106819180 - 32093, (int) key);
                                                                                 if (flag != null) {
                                                                                    break parentArg;
                                                                                 }
                                                                                 break nameChosen;
                                                                              } catch (IllegalArgumentException caught) {
                                                                                 ownerFailure = caught;
                                                                              }
                                                                           } catch (IllegalArgumentException caught) {
                                                                              parentFailure = caught;
                                                                              break parentError;
                                                                           }
                                                                        }
                                                                        try {
                                                                           throw passThrough(ownerFailure);
                                                                        } catch (IllegalArgumentException caught) {
                                                                           parentFailure = caught;
                                                                           break parentError;
                                                                        }
                                                                     }
                                                                     try {
                                                                        try {
                                                                           // Index 1, which the constructor reports for parent.
                                                                           details[0] = decryptString(2106819180 - 21968, 2106819180 - 4764,
                                                                                 (int) key);
                                                                           if (flag != null) {
                                                                              break sourceArg;
                                                                           }
                                                                           break nameChosen;
                                                                        } catch (IllegalArgumentException caught) {
                                                                           parentFailure = caught;
                                                                        }
                                                                     } catch (IllegalArgumentException caught) {
                                                                        sourceFailure = caught;
                                                                        break sourceError;
                                                                     }
                                                                  }
                                                                  try {
                                                                     throw passThrough(parentFailure);
                                                                  } catch (IllegalArgumentException caught) {
                                                                     sourceFailure = caught;
                                                                     break sourceError;
                                                                  }
                                                               }
                                                               try {
                                                                  try {
                                                                     // Index 2, which the constructor reports for
                                                                     // listener.
                                                                     details[0] = decryptString(2106819180 - 21993,
                                                                           -2106819180 - -8418, (int) key);
                                                                     if (flag != null) {
                                                                        break runnerArg;
                                                                     }
                                                                     break nameChosen;
                                                                  } catch (IllegalArgumentException caught) {
                                                                     sourceFailure = caught;
                                                                  }
                                                               } catch (IllegalArgumentException caught) {
                                                                  runnerFailure = caught;
                                                                  break runnerError;
                                                               }
                                                            }
                                                            try {
                                                               throw passThrough(sourceFailure);
                                                            } catch (IllegalArgumentException caught) {
                                                               runnerFailure = caught;
                                                               break runnerError;
                                                            }
                                                         }
                                                         try {
                                                            try {
                                                               // Index 3, which the constructor reports for runner.
                                                               details[0] = decryptString(2106819180 - 21994, 2106819180 - 7663,
                                                                     (int) key);
                                                               if (flag != null) {
                                                                  break configArg;
                                                               }
                                                               break nameChosen;
                                                            } catch (IllegalArgumentException caught) {
                                                               runnerFailure = caught;
                                                            }
                                                         } catch (IllegalArgumentException caught) {
                                                            configFailure = caught;
                                                            break configError;
                                                         }
                                                      }
                                                      try {
                                                         throw passThrough(runnerFailure);
                                                      } catch (IllegalArgumentException caught) {
                                                         configFailure = caught;
                                                         break configError;
                                                      }
                                                   }
                                                   try {
                                                      try {
                                                         // Index 4, which the constructor reports for config.
                                                         details[0] = decryptString(2106819180 - 21995,
                                                               -2106819180 - -14034, (int) key);
                                                         if (flag != null) {
                                                            break targetArg;
                                                         }
                                                         break nameChosen;
                                                      } catch (IllegalArgumentException caught) {
                                                         configFailure = caught;
                                                      }
                                                   } catch (IllegalArgumentException caught) {
                                                      targetFailure = caught;
                                                      break targetError;
                                                   }
                                                }
                                                try {
                                                   throw passThrough(configFailure);
                                                } catch (IllegalArgumentException caught) {
                                                   targetFailure = caught;
                                                   break targetError;
                                                }
                                             }
                                             try {
                                                try {
                                                   // Index 5, which the constructor reports for target.
                                                   details[0] = decryptString(2106819180 - 21996, -2106819180 - -16430,
                                                         (int) key);
                                                   if (flag != null) {
                                                      break promptArg;
                                                   }
                                                   break nameChosen;
                                                } catch (IllegalArgumentException caught) {
                                                   targetFailure = caught;
                                                }
                                             } catch (IllegalArgumentException caught) {
                                                promptFailure = caught;
                                                break promptError;
                                             }
                                          }
                                          try {
                                             throw passThrough(targetFailure);
                                          } catch (IllegalArgumentException caught) {
                                             promptFailure = caught;
                                             break promptError;
                                          }
                                       }
                                       try {
                                          try {
                                             // Index 6, which the constructor reports for prompt.
                                             details[0] = decryptString(2106819180 - 21989, -2106819180 - -23028, (int) key);
                                             if (flag != null) {
                                                break executorArg;
                                             }
                                             break nameChosen;
                                          } catch (IllegalArgumentException caught) {
                                             promptFailure = caught;
                                          }
                                       } catch (IllegalArgumentException caught) {
                                          executorFailure = caught;
                                          break executorError;
                                       }
                                    }
                                    try {
                                       throw passThrough(promptFailure);
                                    } catch (IllegalArgumentException caught) {
                                       executorFailure = caught;
                                       break executorError;
                                    }
                                 }
                                 try {
                                    try {
                                       // Index 7, which the constructor reports for executor.
                                       details[0] = decryptString(2106819180 - 21990, -2106819180 - -29410, (int) key);
                                       if (flag != null) {
                                          break stepArg;
                                       }
                                       break nameChosen;
                                    } catch (IllegalArgumentException caught) {
                                       executorFailure = caught;
                                    }
                                 } catch (IllegalArgumentException caught) {
                                    stepFailure = caught;
                                    break stepError;
                                 }
                              }
                              try {
                                 throw passThrough(executorFailure);
                              } catch (IllegalArgumentException caught) {
                                 stepFailure = caught;
                                 break stepError;
                              }
                           }
                           try {
                              try {
                                 // Index 8, the value enqueue passes for a null step.
                                 details[0] = decryptString(2106819180 - 21991, 2106819180 - 3328, (int) key);
                                 if (flag != null) {
                                    break listenerArg;
                                 }
                                 break nameChosen;
                              } catch (IllegalArgumentException caught) {
                                 stepFailure = caught;
                              }
                           } catch (IllegalArgumentException caught) {
                              listenerFailure = caught;
                              break listenerError;
                           }
                        }
                        try {
                           throw passThrough(stepFailure);
                        } catch (IllegalArgumentException caught) {
                           listenerFailure = caught;
                           break listenerError;
                        }
                     }
                     try {
                        try {
                           // Index 9, the value collectActions passes for a null listener.
                           details[0] = decryptString(2106819180 - 21992, -2106819180 - -21967, (int) key);
                           if (flag != null) {
                              break textArg;
                           }
                           break nameChosen;
                        } catch (IllegalArgumentException caught) {
                           listenerFailure = caught;
                        }
                     } catch (IllegalArgumentException caught) {
                        textFailure = caught;
                        break textError;
                     }
                  }
                  try {
                     throw passThrough(listenerFailure);
                  } catch (IllegalArgumentException caught) {
                     textFailure = caught;
                     break textError;
                  }
               }
               try {
                  try {
                     // Index 10, the value newAction passes for a null text.
                     details[0] = decryptString(2106819180 - 21985, 2106819180 - 9428, (int) key);
                     if (flag != null) {
                        break actionArg;
                     }
                     break nameChosen;
                  } catch (IllegalArgumentException caught) {
                     textFailure = caught;
                  }
               } catch (IllegalArgumentException caught) {
                  actionFailure = caught;
                  throw passThrough(actionFailure);
               }
            }
            try {
               throw passThrough(textFailure);
            } catch (IllegalArgumentException caught) {
               actionFailure = caught;
               throw passThrough(actionFailure);
            }
         }
         try {
            // Index 11, the value newAction passes for a null action.
            details[0] = decryptString(2106819180 - 21986, 2106819180 - 13918, (int) key);
            break nameChosen;
         } catch (IllegalArgumentException caught) {
            actionFailure = caught;
         }
         throw passThrough(actionFailure);
      }
      methodChosen:
      {
         IllegalArgumentException factoryFailure;
         factoryMethod:
         {
            IllegalArgumentException collectFailure;
            collectError:
            {
               collectMethod:
               {
                  IllegalArgumentException enqueueFailure;
                  enqueueError:
                  {
                     enqueueMethod:
                     {
                        IllegalArgumentException constructorFailure;
                        constructorError:
                        {
                           try {
                              // The same entry for every index, assigned before the flag check.
                              details[1] = decryptString(2106819180 - 21987, 2106819180 - 4913, (int) key);
                              if (flag != null) {
                                 break methodChosen;
                              }
                              // Indices 0 to 7 share one details[2] entry; 8, 9, and 10 to 11 each
                              // select another, matching the reporting callers: the constructor,
                              // enqueue, collectActions and newAction.
                              switch (index) {
                                 case 8:
                                    break enqueueMethod;
                                 case 9:
                                    break collectMethod;
                                 case 10:
                                 case 11:
                                    break factoryMethod;
                                 default:
                                    break;
                              }
                           } catch (IllegalArgumentException caught) {
                              try {
                                 throw passThrough(caught);
                              } catch (IllegalArgumentException rethrown) {
                                 constructorFailure = rethrown;
                                 break constructorError;
                              }
                           }
                           try {
                              try {
                                 // Group entry for indices 0 to 7, the constructor's parameters,
                                 // and for any out-of-range index.
                                 details[2] = decryptString(2106819180 - 21988, -2106819180 - -31127, (int) key);
                                 if (flag != null) {
                                    break enqueueMethod;
                                 }
                                 break methodChosen;
                              } catch (IllegalArgumentException caught) {
                                 constructorFailure = caught;
                              }
                           } catch (IllegalArgumentException caught) {
                              enqueueFailure = caught;
                              break enqueueError;
                           }
                        }
                        try {
                           throw passThrough(constructorFailure);
                        } catch (IllegalArgumentException caught) {
                           enqueueFailure = caught;
                           break enqueueError;
                        }
                     }
                     try {
                        try {
                           // Group entry for index 8.
                           details[2] = decryptString(2106819180 - 21981, 2106819180 - 26077, (int) key);
                           if (flag != null) {
                              break collectMethod;
                           }
                           break methodChosen;
                        } catch (IllegalArgumentException caught) {
                           enqueueFailure = caught;
                        }
                     } catch (IllegalArgumentException caught) {
                        collectFailure = caught;
                        break collectError;
                     }
                  }
                  try {
                     throw passThrough(enqueueFailure);
                  } catch (IllegalArgumentException caught) {
                     collectFailure = caught;
                     break collectError;
                  }
               }
               try {
                  try {
                     // Group entry for index 9.
                     details[2] = decryptString(2106819180 - 21982, 2106819180 - 13442, (int) key);
                     if (flag != null) {
                        break factoryMethod;
                     }
                     break methodChosen;
                  } catch (IllegalArgumentException caught) {
                     collectFailure = caught;
                  }
               } catch (IllegalArgumentException caught) {
                  factoryFailure = caught;
                  throw passThrough(factoryFailure);
               }
            }
            try {
               throw passThrough(collectFailure);
            } catch (IllegalArgumentException caught) {
               factoryFailure = caught;
               throw passThrough(factoryFailure);
            }
         }
         try {
            // Group entry shared by indices 10 and 11.
            details[2] = decryptString(2106819180 - 21983, 2106819180 - 23244, (int) key);
            break methodChosen;
         } catch (IllegalArgumentException caught) {
            factoryFailure = caught;
         }
         throw passThrough(factoryFailure);
      }
      // String.format ignores surplus arguments, but a template needing more than three throws
      // MissingFormatArgumentException; null entries print as null.
      String message = String.format(format, details);
      // Every path ends by throwing, so a caller never returns normally from a report.
      throw new IllegalArgumentException(message);
   }

   /**
    * Returns its argument unchanged, so throw passThrough(e) behaves exactly like throw e.
    */
   private static IllegalArgumentException passThrough(IllegalArgumentException e) {
      return e;
   }

   // Decodes an entry of the string table on first use and caches it.
   private static String decryptString(int encodedIndex, int encodedKey, int callerKey) {
      // The slot is the low 16 bits of encodedIndex XOR callerKey XOR a constant; it must land
      // between 0 and 30, the table size, or the array access throws
      // ArrayIndexOutOfBoundsException.
      int slot = (encodedIndex ^ callerKey ^ 0xffffa9bf) & 0xffff;
      // Decodes only on first request for a slot; later calls return the cached string.
      if (decodedStrings[slot] == null) {
         char[] chars = encodedStrings[slot].toCharArray();
         int shift;
         // The low byte of the first encoded character selects a base from a fixed 256-way table;
         // masking with 0xff keeps the selector between 0 and 255, and 255 takes the default.
         switch (chars[0] & 0xff) {
            case 0:
               shift = 106;
               break;
            case 1:
               shift = 222;
               break;
            case 2:
               shift = 251;
               break;
            case 3:
               shift = 221;
               break;
            case 4:
               shift = 53;
               break;
            case 5:
               shift = 45;
               break;
            case 6:
               shift = 248;
               break;
            case 7:
               shift = 63;
               break;
            case 8:
               shift = 5;
               break;
            case 9:
               shift = 92;
               break;
            case 10:
               shift = 101;
               break;
            case 11:
               shift = 8;
               break;
            case 12:
               shift = 183;
               break;
            case 13:
               shift = 27;
               break;
            case 14:
               shift = 249;
               break;
            case 15:
               shift = 158;
               break;
            case 16:
               shift = 54;
               break;
            case 17:
               shift = 149;
               break;
            case 18:
               shift = 47;
               break;
            case 19:
               shift = 105;
               break;
            case 20:
               shift = 142;
               break;
            case 21:
               shift = 18;
               break;
            case 22:
               shift = 116;
               break;
            case 23:
               shift = 236;
               break;
            case 24:
               shift = 208;
               break;
            case 25:
               shift = 61;
               break;
            case 26:
               shift = 187;
               break;
            case 27:
               shift = 73;
               break;
            case 28:
               shift = 2;
               break;
            case 29:
               shift = 226;
               break;
            case 30:
               shift = 108;
               break;
            case 31:
               shift = 40;
               break;
            case 32:
               shift = 66;
               break;
            case 33:
               shift = 182;
               break;
            case 34:
               shift = 36;
               break;
            case 35:
               shift = 195;
               break;
            case 36:
               shift = 14;
               break;
            case 37:
               shift = 95;
               break;
            case 38:
               shift = 130;
               break;
            case 39:
               shift = 128;
               break;
            case 40:
               shift = 62;
               break;
            case 41:
               shift = 250;
               break;
            case 42:
               shift = 154;
               break;
            case 43:
               shift = 79;
               break;
            case 44:
               shift = 67;
               break;
            case 45:
               shift = 24;
               break;
            case 46:
               shift = 237;
               break;
            case 47:
               shift = 114;
               break;
            case 48:
               shift = 220;
               break;
            case 49:
               shift = 180;
               break;
            case 50:
               shift = 35;
               break;
            case 51:
               shift = 202;
               break;
            case 52:
               shift = 137;
               break;
            case 53:
               shift = 43;
               break;
            case 54:
               shift = 22;
               break;
            case 55:
               shift = 41;
               break;
            case 56:
               shift = 201;
               break;
            case 57:
               shift = 13;
               break;
            case 58:
               shift = 99;
               break;
            case 59:
               shift = 119;
               break;
            case 60:
               shift = 238;
               break;
            case 61:
               shift = 42;
               break;
            case 62:
               shift = 111;
               break;
            case 63:
               shift = 9;
               break;
            case 64:
               shift = 255;
               break;
            case 65:
               shift = 189;
               break;
            case 66:
               shift = 188;
               break;
            case 67:
               shift = 177;
               break;
            case 68:
               shift = 74;
               break;
            case 69:
               shift = 102;
               break;
            case 70:
               shift = 204;
               break;
            case 71:
               shift = 37;
               break;
            case 72:
               shift = 71;
               break;
            case 73:
               shift = 7;
               break;
            case 74:
               shift = 174;
               break;
            case 75:
               shift = 28;
               break;
            case 76:
               shift = 166;
               break;
            case 77:
               shift = 217;
               break;
            case 78:
               shift = 163;
               break;
            case 79:
               shift = 118;
               break;
            case 80:
               shift = 17;
               break;
            case 81:
               shift = 219;
               break;
            case 82:
               shift = 124;
               break;
            case 83:
               shift = 247;
               break;
            case 84:
               shift = 165;
               break;
            case 85:
               shift = 33;
               break;
            case 86:
               shift = 157;
               break;
            case 87:
               shift = 205;
               break;
            case 88:
               shift = 125;
               break;
            case 89:
               shift = 227;
               break;
            case 90:
               shift = 48;
               break;
            case 91:
               shift = 104;
               break;
            case 92:
               shift = 161;
               break;
            case 93:
               shift = 29;
               break;
            case 94:
               shift = 121;
               break;
            case 95:
               shift = 150;
               break;
            case 96:
               shift = 72;
               break;
            case 97:
               shift = 19;
               break;
            case 98:
               shift = 3;
               break;
            case 99:
               shift = 210;
               break;
            case 100:
               shift = 234;
               break;
            case 101:
               shift = 156;
               break;
            case 102:
               shift = 85;
               break;
            case 103:
               shift = 191;
               break;
            case 104:
               shift = 51;
               break;
            case 105:
               shift = 109;
               break;
            case 106:
               shift = 57;
               break;
            case 107:
               shift = 21;
               break;
            case 108:
               shift = 39;
               break;
            case 109:
               shift = 179;
               break;
            case 110:
               shift = 245;
               break;
            case 111:
               shift = 228;
               break;
            case 112:
               shift = 214;
               break;
            case 113:
               shift = 65;
               break;
            case 114:
               shift = 46;
               break;
            case 115:
               shift = 4;
               break;
            case 116:
               shift = 175;
               break;
            case 117:
               shift = 199;
               break;
            case 118:
               shift = 96;
               break;
            case 119:
               shift = 143;
               break;
            case 120:
               shift = 223;
               break;
            case 121:
               shift = 253;
               break;
            case 122:
               shift = 138;
               break;
            case 123:
               shift = 56;
               break;
            case 124:
               shift = 123;
               break;
            case 125:
               shift = 89;
               break;
            case 126:
               shift = 151;
               break;
            case 127:
               shift = 155;
               break;
            case 128:
               shift = 107;
               break;
            case 129:
               shift = 88;
               break;
            case 130:
               shift = 200;
               break;
            case 131:
               shift = 206;
               break;
            case 132:
               shift = 193;
               break;
            case 133:
               shift = 243;
               break;
            case 134:
               shift = 77;
               break;
            case 135:
               shift = 211;
               break;
            case 136:
               shift = 58;
               break;
            case 137:
               shift = 203;
               break;
            case 138:
               shift = 194;
               break;
            case 139:
               shift = 93;
               break;
            case 140:
               shift = 190;
               break;
            case 141:
               shift = 146;
               break;
            case 142:
               shift = 144;
               break;
            case 143:
               shift = 78;
               break;
            case 144:
               shift = 94;
               break;
            case 145:
               shift = 232;
               break;
            case 146:
               shift = 133;
               break;
            case 147:
               shift = 82;
               break;
            case 148:
               shift = 169;
               break;
            case 149:
               shift = 23;
               break;
            case 150:
               shift = 86;
               break;
            case 151:
               shift = 198;
               break;
            case 152:
               shift = 207;
               break;
            case 153:
               shift = 11;
               break;
            case 154:
               shift = 6;
               break;
            case 155:
               shift = 168;
               break;
            case 156:
               shift = 83;
               break;
            case 157:
               shift = 241;
               break;
            case 158:
               shift = 87;
               break;
            case 159:
               shift = 129;
               break;
            case 160:
               shift = 1;
               break;
            case 161:
               shift = 75;
               break;
            case 162:
               shift = 44;
               break;
            case 163:
               shift = 230;
               break;
            case 164:
               shift = 64;
               break;
            case 165:
               shift = 97;
               break;
            case 166:
               shift = 60;
               break;
            case 167:
               shift = 171;
               break;
            case 168:
               shift = 176;
               break;
            case 169:
               shift = 126;
               break;
            case 170:
               shift = 12;
               break;
            case 171:
               shift = 31;
               break;
            case 172:
               shift = 134;
               break;
            case 173:
               shift = 159;
               break;
            case 174:
               shift = 49;
               break;
            case 175:
               shift = 162;
               break;
            case 176:
               shift = 50;
               break;
            case 177:
               shift = 145;
               break;
            case 178:
               shift = 185;
               break;
            case 179:
               shift = 153;
               break;
            case 180:
               shift = 192;
               break;
            case 181:
               shift = 81;
               break;
            case 182:
               shift = 132;
               break;
            case 183:
               shift = 15;
               break;
            case 184:
               shift = 213;
               break;
            case 185:
               shift = 147;
               break;
            case 186:
               shift = 30;
               break;
            case 187:
               shift = 152;
               break;
            case 188:
               shift = 110;
               break;
            case 189:
               shift = 70;
               break;
            case 190:
               shift = 141;
               break;
            case 191:
               shift = 173;
               break;
            case 192:
               shift = 69;
               break;
            case 193:
               shift = 26;
               break;
            case 194:
               shift = 231;
               break;
            case 195:
               shift = 131;
               break;
            case 196:
               shift = 16;
               break;
            case 197:
               shift = 218;
               break;
            case 198:
               shift = 38;
               break;
            case 199:
               shift = 115;
               break;
            case 200:
               shift = 212;
               break;
            case 201:
               shift = 32;
               break;
            case 202:
               shift = 139;
               break;
            case 203:
               shift = 0;
               break;
            case 204:
               shift = 120;
               break;
            case 205:
               shift = 239;
               break;
            case 206:
               shift = 113;
               break;
            case 207:
               shift = 140;
               break;
            case 208:
               shift = 196;
               break;
            case 209:
               shift = 34;
               break;
            case 210:
               shift = 209;
               break;
            case 211:
               shift = 10;
               break;
            case 212:
               shift = 160;
               break;
            case 213:
               shift = 122;
               break;
            case 214:
               shift = 25;
               break;
            case 215:
               shift = 197;
               break;
            case 216:
               shift = 135;
               break;
            case 217:
               shift = 148;
               break;
            case 218:
               shift = 244;
               break;
            case 219:
               shift = 235;
               break;
            case 220:
               shift = 117;
               break;
            case 221:
               shift = 170;
               break;
            case 222:
               shift = 246;
               break;
            case 223:
               shift = 172;
               break;
            case 224:
               shift = 229;
               break;
            case 225:
               shift = 242;
               break;
            case 226:
               shift = 90;
               break;
            case 227:
               shift = 181;
               break;
            case 228:
               shift = 20;
               break;
            case 229:
               shift = 103;
               break;
            case 230:
               shift = 84;
               break;
            case 231:
               shift = 178;
               break;
            case 232:
               shift = 215;
               break;
            case 233:
               shift = 98;
               break;
            case 234:
               shift = 164;
               break;
            case 235:
               shift = 127;
               break;
            case 236:
               shift = 167;
               break;
            case 237:
               shift = 100;
               break;
            case 238:
               shift = 225;
               break;
            case 239:
               shift = 233;
               break;
            case 240:
               shift = 240;
               break;
            case 241:
               shift = 59;
               break;
            case 242:
               shift = 216;
               break;
            case 243:
               shift = 76;
               break;
            case 244:
               shift = 254;
               break;
            case 245:
               shift = 55;
               break;
            case 246:
               shift = 112;
               break;
            case 247:
               shift = 52;
               break;
            case 248:
               shift = 68;
               break;
            case 249:
               shift = 224;
               break;
            case 250:
               shift = 252;
               break;
            case 251:
               shift = 186;
               break;
            case 252:
               shift = 184;
               break;
            case 253:
               shift = 91;
               break;
            case 254:
               shift = 136;
               break;
            default:
               shift = 80;
               break;
         }
         int base = shift;
         int mixedKey;
         // Two running keys come from the low byte and the second byte of encodedKey XOR
         // callerKey, each reduced by base modulo 256; for a low byte of 16 and a base of 20, 16
         // minus 20 is -4, which becomes 252.
         int evenKey = ((mixedKey = encodedKey ^ callerKey) & 0xff) - base;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((mixedKey & 0xffff) >>> 8) - base;
         if (oddKey < 0) {
            oddKey += 256;
         }
         // Even positions use one key and odd positions the other. After each character, its key
         // is rotated right by 3 within 8 bits and XORed with the decoded character, so each
         // output depends on every earlier character of the same parity; a key of 1 rotates to 32.
         for (int pos = 0; pos < chars.length; pos++) {
            int parity = pos % 2;
            int at = pos;
            char ch = chars[at];
            if (parity == 0) {
               chars[at] = (char) (ch ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
            } else {
               chars[at] = (char) (ch ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
            }
         }
         // Interned before caching, so equal decoded strings share one instance.
         decodedStrings[slot] = new String(chars).intern();
      }
      return decodedStrings[slot];
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      // At each call site T is inferred as RuntimeException, so a checked throwable passes without
      // a throws clause; the declared RuntimeException return only lets callers write throw
      // sneakyRethrow(...), and the method never returns normally.
      throw (T) thrown;
   }
}
