/*
 * Adapts a host StringTable's project-check jobs into an AiTermsSource. The constructor walks the
 * host's jobs and registers each under the ActionComponent that the job reports, and the lookup
 * methods later find a component's job in that map before calling into it. Nearly every field read
 * and call goes through ReflectionHelper, which resolves a member from a numeric id together with
 * a key, so each method first builds or derives a long key from its key parameters. Failures
 * surface unchecked through sneakyThrow, and reportError builds its messages from a string table
 * that is decoded on first use.
 */
package com.intellij.ide.license;

import com.intellij.account.terms.AiTermsResult;
import com.intellij.ide.entitlement.Action2;
import com.intellij.ide.entitlement.ActionComponent;
import com.intellij.ide.entitlement.HandlerBase;
import com.intellij.ide.entitlement.PluginInfo;
import com.intellij.ide.consent.AiTermsSource;
import com.intellij.ide.consent.PluginPage;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the owner component, settings page and plugin info it was built with, plus a map from
 * components to their jobs. The map is filled once in the constructor and is read by createEntry,
 * hasItem, describeItem and attachEntry.
 */
final class ListingModel extends AbstractPluginGuard implements AiTermsSource {
  private final ActionComponent owner;
  private final @NotNull PluginPage page;
  private final PluginInfo info;
  /**
   * Maps each component to the job registered for it during construction; lookups by a component
   * that has no job give null, which callers treat as "no entry".
   */
  private final Map<ActionComponent, ProjectCheckJob> itemCache = new HashMap<>();
  /**
   * Kept package-visible as well as being passed to the superclass, so code in this package can
   * reach the same host the jobs were read from.
   */
  final StringTable pluginHost;
  /**
   * Encoded entries unpacked by the static initializer, eight slots, indexed by decodeString.
   */
  private static final String[] encodedStrings;
  /**
   * Decoded strings cached per slot; a null slot means that entry has not been decoded yet.
   */
  private static final String[] decodedStrings;

  static {
    // Unpacks the two packed segments of the encoded string table
    String[] strings = new String[8];
    // Number of segments unpacked so far, and the next free slot in strings.
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // The first segment's length (62) is given here; every later segment's length is read from the
    // char just before that segment.
    char partLength = '>';
    int position = -1;
    // Extra XOR value for the current packed string; it changes to 99 when the second packed
    // string begins.
    int salt = 8;
    boolean lastSegment = false;
    while (true) {
      // Steps past the length char, or from -1 to 0 on the first segment, so substring starts at
      // the segment's first data char.
      position++;
      // Copies exactly partLength chars; a length char that runs past the end of packed makes
      // substring throw.
      char[] chars = packed.substring(position, position + partLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles through seven values by position, so positions 0 and 7 share mask 35;
        // with salt 8, position 0 is XORed with 8 ^ 35 = 43.
        switch (index % 7) {
          case 0:
            mask = 35;
            break;
          case 1:
            mask = 104;
            break;
          case 2:
            mask = 101;
            break;
          case 3:
            mask = 51;
            break;
          case 4:
            mask = 27;
            break;
          case 5:
            mask = 109;
            break;
          default:
            mask = 122;
            break;
        }
        // XOR with the same value restores the char, so the transform is its own inverse.
        chars[index] = (char) (chars[index] ^ (salt ^ mask));
        index++;
      }
      while (index < chars.length);
      // Interning makes equal entries share one String instance.
      strings[count++] = new String(chars).intern();
      position += partLength;
      // If chars remain, the char at position is the next segment's length; the continue then
      // skips that char through the increment at the loop's top.
      if (position < packedLength) {
        partLength = packed.charAt(position);
        continue;
      }
      // The second packed string has been used up as well, so unpacking ends.
      if (lastSegment) {
        break;
      }
      // Switches to the second packed string with its own starting length (26) and salt, and
      // resets position so the next increment lands on index 0.
      lastSegment = true;
      packed = "";
      packedLength = packed.length();
      partLength = '\u001a';
      position = -1;
      salt = 99;
    }
    encodedStrings = strings;
    decodedStrings = new String[8];
  }

  /**
   * Splits its key across three parameters (an int, an int and a short), stores the owner, page
   * and info, and then registers every job the host exposes. A null page ends construction with
   * reportError(0), which throws IllegalArgumentException. Any failure during registration,
   * including errors thrown by the reflective calls, is rethrown unchecked, so a partly built
   * object is never returned.
   */
  ListingModel(StringTable pluginHost, int keyHigh, int keyMid,
               @NotNull @NlsContexts.DetailedDescription ActionComponent owner,
               PluginPage page, short keyLow,
               @NlsContexts.DetailedDescription PluginInfo info, String keyStroke) {
    super(pluginHost, keyStroke);
    this.pluginHost = pluginHost;
    // Packs the parts into one 64-bit key: keyHigh fills bits 32 to 63, the low 16 bits of keyMid
    // fill bits 16 to 31, and the low 16 bits of keyLow fill bits 0 to 15. For example, keyHigh 1,
    // keyMid 2 and keyLow 3 give 0x0000000100020003.
    long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    long derived = key ^ 0x7449c8acaa50L;
    // The reverse of the packing: the top 32 bits, then bits 16 to 31, then bits 0 to 15, so the
    // derived key can be passed to a method that takes the same three-part form.
    int derivedHigh = (int) (derived >>> 32);
    int derivedMid = (int) (derived << 32 >>> 48);
    int derivedLow = (int) (derived << 48 >>> 48);
    String[] flags = StringTable.flags();
    // The page is checked before any field is assigned, so a null page fails before the object
    // holds any state.
    if (null == page) {
      reportError(0);
    }
    this.owner = owner;
    this.page = page;
    this.info = info;
    try {
      // Register every job of the host under its component
      Object jobs = ReflectionHelper.field(5025254813380036277L, key).get(pluginHost);
      // Obtains an iterator over the object read from the host, then steps through it with the
      // hasNext and next style calls below.
      Iterator iterator = (Iterator) invoke(ReflectionHelper.method(4990824688610461773L, key), jobs, ReflectionHelper.noArgs());
      do {
        // Leaving when the iterator has nothing left is the only normal exit from the loop.
        if (!(Boolean) invoke(ReflectionHelper.method(4998529463245466202L, key), iterator, ReflectionHelper.noArgs())) {
          return;
        }
        ProjectCheckJob job = (ProjectCheckJob) invoke(ReflectionHelper.method(4998443717871380616L, key), iterator, ReflectionHelper.noArgs());
        Object cache = ReflectionHelper.field(5079280449946718968L, key).get(this);
        // Asks the job for its component, passing the derived key in three parts; that component
        // becomes the map key for this job.
        Object component = invoke(ReflectionHelper.method(5021969710824516571L, key), job,
                                  ReflectionHelper.args(derivedHigh, derivedMid, (short) derivedLow));
        invoke(ReflectionHelper.method(4993399393836017402L, key), cache, ReflectionHelper.args(component, job));
      }
      while (null == flags);
    }
    catch (Throwable failure) {
      // Covers both the reflective failures and the exception from reportError, rethrowing each
      // unchanged without declaring it.
      throw sneakyThrow(failure);
    }
  }

  /**
   * Returns the component read from this instance when it is present (or whenever flags is
   * non-null); otherwise it asks a method on this for a component, passing a key derived by XOR
   * from the packed key.
   */
  @Override
  public ActionComponent getOwner(int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long derived = key ^ 0x3c18e5f8e8e4L;
      String[] flags = StringTable.flags();
      ActionComponent current = (ActionComponent) ReflectionHelper.field(-482428332443890231L, key).get(this);

      if ((null != flags) || (null != current)) {
        return current;
      }
      // Reached only when flags is null and the stored component is null.
      Object[] arguments = ReflectionHelper.args(derived);
      return
        (ActionComponent) invoke(ReflectionHelper.method(-482326017262759045L, key), this, arguments);
    }
    catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  @Override
  public @NotNull PluginPage getSettings(long key) {
    try {
      PluginPage settings = (PluginPage) ReflectionHelper.field(4254184958733042847L, key).get(this);

      if (key > 0L && (null == settings)) {
        invoke(ReflectionHelper.method(4254236148713581187L, key), null, ReflectionHelper.args(1));
      }
      return settings;
    }
    catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  /**
   * Ignores its key and returns null on every call.
   */
  @Override
  public ActionComponent findParent(long key) {
    return
      null;
  }

  /**
   * Reads a source object from this instance, asks it for its items with a no-argument call, and
   * passes them to a static method whose result is returned as a Collection.
   */
  @Override
  public Collection collectItems(long key) {
    try {
      Object source = ReflectionHelper.field(-2293992054051982161L, key).get(this);
      Object items = invoke(ReflectionHelper.method(-2036865022318808921L, key), source, ReflectionHelper.noArgs());
      return
        (Collection) invoke(ReflectionHelper.method(-2025490270696983261L, key), null, ReflectionHelper.args(items));
    }
    catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  /**
   * Builds an Action2 for a component that has a registered job and returns null for any other
   * component. The handler, the job and the enabled flag are each fetched with their own sub-key,
   * each XORed from the same packed key.
   */
  @Override
  public Action2 createEntry(int keyHigh, ActionComponent location, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long handlerKey = key ^ 0x432471a4bac5L;
      long jobKey = key ^ 0x707929159373L;
      long flagKey = key ^ 0x19a675a81c0dL;
      long entryKey = key ^ 0x6a50fae754a2L;
      Object cache = ReflectionHelper.field(3258461278974409149L, key).get(this);
      ProjectCheckJob task = (ProjectCheckJob) invoke(ReflectionHelper.method(3361921580141879855L, key), cache, ReflectionHelper.args(location));

      // A component without a job gets no entry, and the handler and job lookups are skipped.
      if ((null != task)) {
        HandlerBase handler = (HandlerBase) invoke(ReflectionHelper.method(3373824689489983165L, key), task, ReflectionHelper.args(handlerKey));
        Object job = invoke(ReflectionHelper.method(3377253471828690088L, key), task, ReflectionHelper.args(jobKey));
        boolean enabled = (Boolean) invoke(ReflectionHelper.method(3368781949347989155L, key), job, ReflectionHelper.args(flagKey));
        // The fourth argument is always true here, and enabled comes from the job, not from the
        // handler.
        return
          new Action2(location, handler, entryKey, true, enabled);
      }
      else {
        return
          null;
      }
    }
    catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  /**
   * Looks up the entry's job and asks it, through a reflective call, whether it holds the entry.
   * The result depends on the sign of the key.
   */
  @Override
  public boolean hasItem(long key, ActionComponent entry) {
    try {
      // The derived key is split into the same three parts used by the packed-key methods: the top
      // 32 bits, bits 16 to 31, and bits 0 to 15.
      long derived = key ^ 0x7863a850aa8cL;
      int derivedHigh = (int) (derived >>> 32);
      int derivedMid = (int) (derived << 32 >>> 48);
      int derivedLow = (int) (derived << 48 >>> 48);
      String[] flags = StringTable.flags();
      Object cache = ReflectionHelper.field(-3257218771517864375L, key).get(this);
      ProjectCheckJob task = (ProjectCheckJob) invoke(ReflectionHelper.method(-3363177021256475173L, key), cache, ReflectionHelper.args(entry));
      // With a negative key the flags array itself becomes the argument list, and the null-job
      // check is skipped.
      Object[] arguments = flags;

      if (key >= 0L) {
        // An entry with no registered job answers false, without a reflective call on a null
        // target.
        if ((null == flags) && (null == task)) {
          return false;
        }
        arguments = ReflectionHelper.args(derivedHigh, derivedMid, (short) derivedLow);
      }
      return
        (Boolean) invoke(ReflectionHelper.method(-3370917123503491726L, key), task, arguments);
    }
    catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  /**
   * Finds the group that holds the entry and returns its children. When keyHigh is positive, flags
   * is null and there is no group, the result comes from a static no-argument method instead. If
   * keyMid is non-negative and the result is still null, a static method is called with the
   * argument 2 before null is returned.
   */
  @Override
  public @NotNull Collection findChildren(ActionComponent entry, int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long childrenKey = key ^ 0x755e7af4703fL;
      String[] flags = StringTable.flags();
      Object groups = ReflectionHelper.field(-7814452571233990904L, key).get(this);
      EntryGroup group = (EntryGroup) invoke(ReflectionHelper.method(-8065124139196474214L, key), groups, ReflectionHelper.args(entry));
      Collection result;

      if (keyHigh > 0 && (null == flags) && (null == group)) {
        result =
          (List) invoke(ReflectionHelper.method(-8041550545757187354L, key), null, ReflectionHelper.noArgs());
      }
      else {
        // The childrenKey is passed only when keyHigh is positive; otherwise the flags array is
        // the argument list.
        Object[] arguments = flags;
        if (keyHigh > 0) {
          arguments = ReflectionHelper.args(childrenKey);
        }
        result =
          (Collection) invoke(ReflectionHelper.method(-8046349992800385593L, key), group, arguments);
      }
      // Guards the @NotNull contract for non-negative keyMid by calling out before a null result
      // can escape.
      if (keyMid >= 0 && (null == result)) {
        invoke(ReflectionHelper.method(-7814735397194481147L, key), null, ReflectionHelper.args(2));
      }
      return result;
    }
    catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  /**
   * Prefers the text from the descriptor of the entry's job, and falls back to a name taken from
   * the entry itself when the entry has no job or that text is null.
   */
  @Override
  public String describeItem(ActionComponent entry) {
    try {
      // A fixed key, so each sub-key below is constant across calls.
      long key = 131225562251818L;
      long descriptorKey = key ^ 0x1d18177fbe29L;
      long textKey = key ^ 0x4a05a41470f5L;
      long nameKey = key ^ 0x3e08e90a0660L;
      String[] flags = StringTable.flags();
      String description = null;
      Object cache = ReflectionHelper.field(27597904424752359L, key).get(this);
      ProjectCheckJob task = (ProjectCheckJob) invoke(ReflectionHelper.method(287558283923394421L, key), cache, ReflectionHelper.args(entry));

      // When flags is null and there is no job, description stays null, and control goes on to the
      // fallback below.
      if ((null != flags) || (null != task)) {
        Object descriptor = invoke(ReflectionHelper.method(253335461750630898L, key), task, ReflectionHelper.args(descriptorKey));
        description =
          (String) invoke(ReflectionHelper.method(261011271085172107L, key), descriptor, ReflectionHelper.args(textKey));
      }
      if ((null != flags) || (null != description)) {
        return description;
      }
      // The fallback asks the entry directly, using its own sub-key.
      return
        (String) invoke(ReflectionHelper.method(265610760270533147L, key), entry, ReflectionHelper.args(nameKey));
    }
    catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  /**
   * Attaches an entry's job to a handler group, then returns whatever a method on this builds for
   * the entry. When the key is positive and the entry has a job, the job is first offered to a
   * registry. If the registry accepts it, the job is bound to the group and the registry receives
   * an update call and then a notify call. Each of the three call keys is split into high, middle
   * and low parts, like the other methods that take a split key.
   */
  @Override
  public Action2 attachEntry(ActionComponent entry, HandlerBase group, long key) {
    try {
      long registrationKey = key ^ 0x4fe4986577a7L;
      long acceptKey = key ^ 0x4e1bf26a752fL;
      long bindKey = key ^ 0x60ed6bea9127L;
      long updateKey = key ^ 0x3a7aeb70a0d7L;
      int updateHigh = (int) (updateKey >>> 32);
      int updateMid = (int) (updateKey << 32 >>> 48);
      int updateLow = (int) (updateKey << 48 >>> 48);
      long notifyKey = key ^ 0x1e173344c25bL;
      int notifyHigh = (int) (notifyKey >>> 32);
      int notifyMid = (int) (notifyKey << 32 >>> 48);
      int notifyLow = (int) (notifyKey << 48 >>> 48);
      long createKey = key ^ 0x12dda1b97e33L;
      int createHigh = (int) (createKey >>> 32);
      int createMid = (int) (createKey << 32 >>> 48);
      int createLow = (int) (createKey << 48 >>> 48);
      String[] flags = StringTable.flags();
      Object cache = ReflectionHelper.field(5984003632035202958L, key).get(this);
      ProjectCheckJob task = (ProjectCheckJob) invoke(ReflectionHelper.method(5806515412127112220L, key), cache, ReflectionHelper.args(entry));
      Object[] arguments;

      // A non-positive key with a job skips registration and passes the flags array as arguments.
      if ((null != task) && key <= 0L) {
        arguments = flags;
      }
      else {
        // Registration needs a job, so a component without one skips straight to building its
        // entry.
        if ((null != task) && (null == flags)) {
          Object registry = ReflectionHelper.field(5984058971363735863L, key).get(this);
          Registration registration = (Registration) invoke(ReflectionHelper.method(5833268112615184166L, key), registry,
                                                            ReflectionHelper.args(registrationKey, task, group, null));
          // The bind, update and notify calls run only when the registration reports that it
          // accepts the job.
          if ((Boolean) invoke(ReflectionHelper.method(5822890554877399707L, key), registration, ReflectionHelper.args(acceptKey))) {
            invoke(ReflectionHelper.method(5831044209947473614L, key), task, ReflectionHelper.args(group, bindKey, true));
            // The registry field is read again before each call, so each call targets the value it
            // holds at that moment.
            Object updated = ReflectionHelper.field(5984058971363735863L, key).get(this);
            invoke(ReflectionHelper.method(5818748005620044781L, key), updated,
                   ReflectionHelper.args(updateHigh, true, updateMid, null, (short) updateLow));
            Object notified = ReflectionHelper.field(5984058971363735863L, key).get(this);
            invoke(ReflectionHelper.method(5832822036750494476L, key), notified,
                   ReflectionHelper.args(notifyHigh, notifyMid, (short) notifyLow));
          }
        }
        // The create call takes the entry between the key's high and middle parts, the same
        // argument order as createEntry.
        arguments = ReflectionHelper.args(createHigh, entry, createMid, (short) createLow);
      }
      return
        (Action2) invoke(ReflectionHelper.method(5983764812306554267L, key), this, arguments);
    }
    catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  /**
   * Re-attaches an entry to the first of its child handlers whose terms check fails. With flags
   * null and a non-negative key, the first pass resets every handler and ignores reset failures.
   * The second pass then walks the same children again, and for each handler makes a call with the
   * two-part key and reads its terms result. The first non-null result whose check returns false
   * attaches the entry through that handler. A cleanup call on a field of this instance follows
   * both normal completion of the passes and any failure.
   */
  @Override
  public void reattachEntries(long key, ActionComponent entry) {
    try {
      long childrenKey = key ^ 0x3db6c988d8a5L;
      int childrenHigh = (int) (childrenKey >>> 32);
      int childrenMid = (int) (childrenKey << 32 >>> 48);
      int childrenLow = (int) (childrenKey << 48 >>> 48);
      long resetKey = key ^ 0x6db9a9998d2eL;
      long handlerKey = key ^ 0x1b3e524b971fL;
      int handlerHigh = (int) (handlerKey >>> 32);
      // The handler key is split in two halves, 32 bits each, not in the three parts used
      // elsewhere.
      int handlerLow = (int) (handlerKey << 32 >>> 32);
      long termsKey = key ^ 0x15cbe27ec373L;
      long attachKey = key ^ 0x32e586e61823L;
      long cleanupKey = key ^ 0x2cf2b5a2da78L;
      int cleanupHigh = (int) (cleanupKey >>> 32);
      int cleanupMid = (int) (cleanupKey << 32 >>> 48);
      int cleanupLow = (int) (cleanupKey << 48 >>> 48);
      String[] flags = StringTable.flags();
      // The children come from a method on this that takes the entry plus a three-part key, the
      // same parameter shape as findChildren.
      Collection children = (Collection) invoke(ReflectionHelper.method(5415844835857707786L, key), this,
                                                ReflectionHelper.args(entry, childrenHigh, childrenMid, (short) childrenLow));
      try {
        // The children are iterated through reflective calls on this iterator.
        Object iterator = (Iterator) invoke(ReflectionHelper.method(5251878213963417602L, key), children, ReflectionHelper.noArgs());
        Object hasMore = null;
        boolean hasMoreKnown = false;
        // First pass: call every handler, failures are ignored
        firstPass:
        while (true) {
          Object current = null;
          boolean exhausted = true;
          // An exhausted iterator leaves exhausted true, which leads to the restart branch below
          // instead of another reset.
          if ((Boolean) invoke(ReflectionHelper.method(5191282324310189839L, key), iterator, ReflectionHelper.noArgs())) {
            current = invoke(ReflectionHelper.method(5191368067821970909L, key), iterator, ReflectionHelper.noArgs());
            exhausted = false;
          }
          while (true) {
            if (!exhausted) {
              HandlerBase handler = (HandlerBase) current;
              boolean failed = false;
              try {
                // A reset that throws only marks failed; the exception is dropped so one broken
                // handler does not stop the others.
                invoke(ReflectionHelper.method(5239346056274808348L, key), handler, ReflectionHelper.args(resetKey));
              }
              catch (Throwable ignored) {
                failed = true;
              }
              // With a negative key the first successful reset ends the pass, and the second pass
              // starts from the current iterator position with hasMore preset.
              if (!failed && key < 0L) {
                hasMore = flags;
                hasMoreKnown = true;
                break firstPass;
              }
              // Only when flags is non-null: a successful reset ends the pass, and a failed one
              // jumps to the restart branch.
              if (null != flags) {
                if (!failed) {
                  break firstPass;
                }
                exhausted = true;
                continue;
              }
              // With flags null, every reset, failed or not, moves on to the next handler.
              continue firstPass;
            }
            // Takes a fresh iterator over the same children, so the second pass starts again from
            // the first handler.
            current = (Iterator) invoke(ReflectionHelper.method(5251878213963417602L, key), children, ReflectionHelper.noArgs());
            if (key < 0L) {
              exhausted = false;
              continue;
            }
            // The fresh iterator replaces the used one before the second pass.
            iterator = current;
            break firstPass;
          }
        }
        // Second pass: attach through the first handler whose result does not pass the check
        while (true) {
          // The hasNext call is skipped once when the first pass has already supplied the value.
          if (!hasMoreKnown) {
            hasMore = invoke(ReflectionHelper.method(5191282324310189839L, key), iterator, ReflectionHelper.noArgs());
          }
          hasMoreKnown = false;
          if (!(Boolean) hasMore) {
            break;
          }
          HandlerBase handler = (HandlerBase) invoke(ReflectionHelper.method(5191368067821970909L, key), iterator, ReflectionHelper.noArgs());
          // Called on every handler the second pass reaches, before its terms result is read.
          invoke(ReflectionHelper.method(5255918008417090051L, key), handler, ReflectionHelper.args(handlerHigh, handlerLow));
          AiTermsResult result = (AiTermsResult) invoke(ReflectionHelper.method(5255000842143243786L, key), handler, ReflectionHelper.noArgs());
          if (null != flags) {
            return;
          }
          Object[] checkArguments = flags;
          // With a non-negative key, a handler that gives no terms result is skipped and its check
          // is not called.
          if (key >= 0L) {
            if (null == result) {
              continue;
            }
            checkArguments = ReflectionHelper.args(termsKey);
          }
          // A failed check means this handler's terms are not yet met, so the entry is attached
          // through it.
          if (!(Boolean) invoke(ReflectionHelper.method(5246889443262568954L, key), result, checkArguments)) {
            // The arguments (entry, handler, long key) match the shape of attachEntry.
            invoke(ReflectionHelper.method(5415923298840822248L, key), this, ReflectionHelper.args(entry, handler, attachKey));
            // Only the first failing handler is used; a positive key breaks out so the cleanup
            // after the try still runs.
            if (key <= 0L) {
              return;
            }
            break;
          }
        }
      }
      catch (Throwable failure) {
        // Runs the same cleanup as the normal path before rethrowing, so cleanup happens whether
        // or not the passes fail.
        Object target = ReflectionHelper.field(5415744614440755476L, key).get(this);
        invoke(ReflectionHelper.method(5247091969812034351L, key), target,
               ReflectionHelper.args(cleanupHigh, cleanupMid, (short) cleanupLow));
        throw failure;
      }
      Object target = ReflectionHelper.field(5415744614440755476L, key).get(this);
      invoke(ReflectionHelper.method(5247091969812034351L, key), target,
             ReflectionHelper.args(cleanupHigh, cleanupMid, (short) cleanupLow));
    }
    catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  /**
   * Schedules doRefresh on the application's shared executor and returns at once; doRefresh runs
   * later on a pool thread, so its failures are not seen by this caller.
   */
  @Override
  public void runAsync(boolean doClick, long key) {
    try {
      // The platform's shared application pool, so no thread is created or owned here.
      ExecutorService executor = AppExecutorUtil.getAppExecutorService();
      Object[] arguments = ReflectionHelper.args((Runnable) () -> doRefresh(doClick));
      // Hands the Runnable to the executor through a reflectively resolved method; the lambda
      // keeps doClick for the later run.
      invoke(ReflectionHelper.method(-4883485705557827600L, key), executor, arguments);
    }
    catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  /**
   * Rescans the host's projects, then either forces an action (when doClick is set and flags is
   * null) or checks the host's terms policies and clears state when that check does not pass. The
   * forced path returns right after forcing. Every other path ends with a finishing call on the
   * host, on success and on failure.
   */
  private void doRefresh(boolean doClick) {
    try {
      // A fixed key, so the sub-keys below are the same on every run.
      long key = 121345280863630L;
      long projectsKey = key ^ 0x709278c0f5cfL;
      long scanKey = key ^ 0x4d035979b033L;
      int scanHigh = (int) (scanKey >>> 32);
      int scanMid = (int) (scanKey << 32 >>> 48);
      int scanLow = (int) (scanKey << 48 >>> 48);
      long forceKey = key ^ 0x249bf941d760L;
      long policyKey = key ^ 0x5cc3c7f99c1aL;
      int policyHigh = (int) (policyKey >>> 32);
      int policyMid = (int) (policyKey << 32 >>> 48);
      int policyLow = (int) (policyKey << 48 >>> 48);
      long checkKey = key ^ 0x4c4f7fbb58eeL;
      long clearKey = key ^ 0x18ca1d4ae580L;
      long finishKey = key ^ 0x5e6639b1a81bL;
      String[] flags = StringTable.flags();
      // The same field id is read each time below, and each read gets the field's value at that
      // moment.
      Object host = ReflectionHelper.field(8054339752827471354L, key).get(this);
      Object projects = invoke(ReflectionHelper.method(7796814098942686568L, key), host, ReflectionHelper.args(projectsKey));
      invoke(ReflectionHelper.method(7796759146791255027L, key), projects, ReflectionHelper.args(scanHigh, scanMid, (short) scanLow));

      // The early return here skips the finishing call after the try.
      if ((null == flags) && doClick) {
        Object forced = ReflectionHelper.field(8054339752827471354L, key).get(this);
        invoke(ReflectionHelper.method(7787726556807167494L, key), forced, ReflectionHelper.args(forceKey));
        return;
      }
      try {
        // If flags is non-null the policy check is skipped, and doClick alone decides whether to
        // clear.
        boolean ready = doClick;
        if (null == flags) {
          StringTable table = (StringTable) ReflectionHelper.field(8054339752827471354L, key).get(this);
          Object source = ReflectionHelper.field(8054339752827471354L, key).get(this);
          // Collects policies from the host, filtered by isCompatible, with the boolean false
          // passed between the key's high and middle parts.
          Object policies = invoke(ReflectionHelper.method(7785948334895132448L, key), source,
                                   ReflectionHelper.args(policyHigh, false, policyMid,
                                                         (Predicate<AiTermsResult>) ListingModel::isCompatible, (short) policyLow));
          Object checked = invoke(ReflectionHelper.method(7795222188741901325L, key), table, ReflectionHelper.args(checkKey, policies));
          // The checked object reduces to one boolean; false leads to the clear call.
          ready = (Boolean) invoke(ReflectionHelper.method(7801022039816504836L, key), checked, ReflectionHelper.noArgs());
        }
        // On this path (flags null) doClick is false, so ready comes only from the policy check.
        if (!ready) {
          Object cleared = ReflectionHelper.field(8054339752827471354L, key).get(this);
          invoke(ReflectionHelper.method(7800948076353809815L, key), cleared, ReflectionHelper.args(clearKey));
        }
      }
      catch (Throwable failure) {
        // The finishing call runs before the failure is rethrown, so it runs on both success and
        // failure.
        Object finishing = ReflectionHelper.field(8054339752827471354L, key).get(this);
        invoke(ReflectionHelper.method(7786081312774926553L, key), finishing,
               ReflectionHelper.args(ReflectionHelper.field(8054584805703499872L, key).get(this), finishKey));
        throw failure;
      }
      // Passes the value of a second field of this instance together with finishKey.
      StringTable finishing = (StringTable) ReflectionHelper.field(8054339752827471354L, key).get(this);
      invoke(ReflectionHelper.method(7786081312774926553L, key), finishing,
             ReflectionHelper.args(ReflectionHelper.field(8054584805703499872L, key).get(this), finishKey));
    }
    catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  /**
   * Keeps every terms result that is not an AssetDescriptor and lets each descriptor decide for
   * itself. For example, a descriptor whose reflective check returns false is filtered out, while
   * any other kind of result passes unchanged.
   */
  private static boolean isCompatible(AiTermsResult result) {
    try {
      long key = 22464490277416L;
      long enabledKey = key ^ 0x93f92e81cdeL;
      String[] flags = StringTable.flags();
      boolean descriptor = result instanceof AssetDescriptor;

      // With non-null flags the result is simply whether it is a descriptor.
      if (null != flags) {
        return descriptor;
      }
      // A non-descriptor passes the filter.
      if (!descriptor) {
        return true;
      }
      AssetDescriptor agreement =
        (AssetDescriptor) result;
      // The descriptor's own boolean, fetched with enabledKey, decides the outcome.
      return
        (Boolean) invoke(ReflectionHelper.method(-8377275469456406913L, key), agreement, ReflectionHelper.args(enabledKey));
    }
    catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  /**
   * Always throws. Ids 1 and 2 produce an IllegalStateException, and any other id, including 0
   * from the constructor, produces an IllegalArgumentException. With flags null, ids 1 and 2 get a
   * two-argument message and the rest a three-argument one, with the template and each argument
   * taken from the decoded string table and formatted with String.format.
   */
  private static void reportError(final int messageId) {
    try {
      long key = 121610277255925L;
      String[] flags = StringTable.flags();
      final String message;

      // Ids 1 and 2 share one template, and all other ids share another.
      switch (messageId) {
        case 1:
        case 2:
          message = decodeString(-1721735520 - 13628, -1721735520 - -209, (int) key);
          break;
        default:
          message = decodeString(-1721735520 - 13627, -1721735520 - 3134, (int) key);
          break;
      }
      int argumentCount;
      // With non-null flags the array length is the id itself.
      if (null != flags) {
        argumentCount = messageId;
      }
      else {
        // The array length matches the number of arguments filled below: slots 0 and 1 for ids 1
        // and 2, and slots 0 to 2 otherwise.
        switch (messageId) {
          case 1:
          case 2:
            argumentCount = 2;
            break;
          default:
            argumentCount = 3;
            break;
        }
      }
      final Object[] messageArguments = new Object[argumentCount];

      if (null == flags) {
        switch (messageId) {
          case 1:
          case 2:
            messageArguments[0] = decodeString(-1721735520 - 13626, 1721735520 + 10884, (int) key);
            break;
          default:
            messageArguments[0] = decodeString(-1721735520 - 13625, -1721735520 - 20767, (int) key);
            break;
        }
      }
      // Slot 1 is the one that differs between ids 1 and 2.
      switch (messageId) {
        case 1:
          messageArguments[1] = decodeString(-1721735520 - 13632, 1721735520 + 22361, (int) key);
          if (null != flags) {
            messageArguments[1] = decodeString(-1721735520 - 13629, 1721735520 - 6223, (int) key);
          }
          break;
        case 2:
          messageArguments[1] = decodeString(-1721735520 - 13629, 1721735520 - 6223, (int) key);
          break;
        default:
          messageArguments[1] = decodeString(-1721735520 - 13631, 1721735520 + 15655, (int) key);
          if (null != flags) {
            messageArguments[1] = decodeString(-1721735520 - 13632, 1721735520 + 22361, (int) key);
            messageArguments[1] = decodeString(-1721735520 - 13629, 1721735520 - 6223, (int) key);
          }
          break;
      }
      switch (messageId) {
        case 1:
        case 2:
          break;
        default:
          messageArguments[2] = decodeString(-1721735520 - 13630, 1721735520 + 5956, (int) key);
          break;
      }
      // Formatting happens before the exception is built, so a template and argument mismatch
      // would surface here as a formatting exception instead.
      final String formattedMessage = String.format(message, messageArguments);
      RuntimeException exception;
      // The exception type follows the same id grouping as the template.
      switch (messageId) {
        case 1:
        case 2:
          exception = new IllegalStateException(formattedMessage);
          break;
        default:
          exception = new IllegalArgumentException(formattedMessage);
          break;
      }
      // Thrown inside the try, so the catch below rethrows this same exception.
      throw exception;
    }
    catch (Throwable failure) {
      throw sneakyThrow(failure);
    }
  }

  /**
   * Returns the decoded string for a slot and computes it only once. The slot comes from XORing
   * the index with the seed and a fixed mask, keeping the low 16 bits; it must fall in 0 to 7, or
   * the array access throws. Later calls for the same slot return the cached, interned String
   * without decoding again.
   */
  private static String decodeString(int stringIndex, int keyValue, int seedValue) {
    int cachedIndex = (stringIndex ^ seedValue ^ 0x4b90) & 0xffff;
    // A null slot marks an entry not yet decoded.
    if (decodedStrings[cachedIndex] == null) {
      char[] chars = encodedStrings[cachedIndex].toCharArray();
      int shift;
      // The first char's low byte selects a shift from a fixed 256-entry table; that same char is
      // then decoded as position 0 below.
      switch (chars[0] & 0xff) {
        case 0: shift = 238; break;
        case 1: shift = 60; break;
        case 2: shift = 189; break;
        case 3: shift = 172; break;
        case 4: shift = 216; break;
        case 5: shift = 42; break;
        case 6: shift = 38; break;
        case 7: shift = 64; break;
        case 8: shift = 57; break;
        case 9: shift = 226; break;
        case 10: shift = 233; break;
        case 11: shift = 212; break;
        case 12: shift = 225; break;
        case 13: shift = 59; break;
        case 14: shift = 201; break;
        case 15: shift = 182; break;
        case 16: shift = 177; break;
        case 17: shift = 43; break;
        case 18: shift = 217; break;
        case 19: shift = 76; break;
        case 20: shift = 197; break;
        case 21: shift = 114; break;
        case 22: shift = 166; break;
        case 23: shift = 30; break;
        case 24: shift = 205; break;
        case 25: shift = 122; break;
        case 26: shift = 155; break;
        case 27: shift = 222; break;
        case 28: shift = 87; break;
        case 29: shift = 88; break;
        case 30: shift = 6; break;
        case 31: shift = 245; break;
        case 32: shift = 118; break;
        case 33: shift = 145; break;
        case 34: shift = 139; break;
        case 35: shift = 74; break;
        case 36: shift = 1; break;
        case 37: shift = 224; break;
        case 38: shift = 253; break;
        case 39: shift = 11; break;
        case 40: shift = 67; break;
        case 41: shift = 68; break;
        case 42: shift = 219; break;
        case 43: shift = 75; break;
        case 44: shift = 239; break;
        case 45: shift = 78; break;
        case 46: shift = 234; break;
        case 47: shift = 24; break;
        case 48: shift = 153; break;
        case 49: shift = 192; break;
        case 50: shift = 0; break;
        case 51: shift = 46; break;
        case 52: shift = 4; break;
        case 53: shift = 33; break;
        case 54: shift = 19; break;
        case 55: shift = 91; break;
        case 56: shift = 79; break;
        case 57: shift = 231; break;
        case 58: shift = 211; break;
        case 59: shift = 47; break;
        case 60: shift = 199; break;
        case 61: shift = 7; break;
        case 62: shift = 207; break;
        case 63: shift = 39; break;
        case 64: shift = 130; break;
        case 65: shift = 209; break;
        case 66: shift = 223; break;
        case 67: shift = 32; break;
        case 68: shift = 12; break;
        case 69: shift = 179; break;
        case 70: shift = 186; break;
        case 71: shift = 206; break;
        case 72: shift = 173; break;
        case 73: shift = 143; break;
        case 74: shift = 167; break;
        case 75: shift = 15; break;
        case 76: shift = 21; break;
        case 77: shift = 215; break;
        case 78: shift = 120; break;
        case 79: shift = 86; break;
        case 80: shift = 125; break;
        case 81: shift = 104; break;
        case 82: shift = 51; break;
        case 83: shift = 62; break;
        case 84: shift = 135; break;
        case 85: shift = 63; break;
        case 86: shift = 41; break;
        case 87: shift = 249; break;
        case 88: shift = 129; break;
        case 89: shift = 214; break;
        case 90: shift = 100; break;
        case 91: shift = 77; break;
        case 92: shift = 164; break;
        case 93: shift = 198; break;
        case 94: shift = 53; break;
        case 95: shift = 240; break;
        case 96: shift = 137; break;
        case 97: shift = 17; break;
        case 98: shift = 16; break;
        case 99: shift = 175; break;
        case 100: shift = 102; break;
        case 101: shift = 8; break;
        case 102: shift = 54; break;
        case 103: shift = 128; break;
        case 104: shift = 149; break;
        case 105: shift = 82; break;
        case 106: shift = 85; break;
        case 107: shift = 158; break;
        case 108: shift = 112; break;
        case 109: shift = 29; break;
        case 110: shift = 109; break;
        case 111: shift = 108; break;
        case 112: shift = 48; break;
        case 113: shift = 10; break;
        case 114: shift = 255; break;
        case 115: shift = 92; break;
        case 116: shift = 202; break;
        case 117: shift = 213; break;
        case 118: shift = 200; break;
        case 119: shift = 124; break;
        case 120: shift = 147; break;
        case 121: shift = 27; break;
        case 122: shift = 131; break;
        case 123: shift = 169; break;
        case 124: shift = 195; break;
        case 125: shift = 161; break;
        case 126: shift = 218; break;
        case 127: shift = 49; break;
        case 128: shift = 152; break;
        case 129: shift = 113; break;
        case 130: shift = 18; break;
        case 131: shift = 181; break;
        case 132: shift = 5; break;
        case 133: shift = 160; break;
        case 134: shift = 187; break;
        case 135: shift = 183; break;
        case 136: shift = 157; break;
        case 137: shift = 52; break;
        case 138: shift = 83; break;
        case 139: shift = 90; break;
        case 140: shift = 165; break;
        case 141: shift = 227; break;
        case 142: shift = 14; break;
        case 143: shift = 146; break;
        case 144: shift = 235; break;
        case 145: shift = 246; break;
        case 146: shift = 45; break;
        case 147: shift = 23; break;
        case 148: shift = 56; break;
        case 149: shift = 140; break;
        case 150: shift = 61; break;
        case 151: shift = 101; break;
        case 152: shift = 229; break;
        case 153: shift = 121; break;
        case 154: shift = 55; break;
        case 155: shift = 106; break;
        case 156: shift = 105; break;
        case 157: shift = 73; break;
        case 158: shift = 150; break;
        case 159: shift = 110; break;
        case 160: shift = 71; break;
        case 161: shift = 111; break;
        case 162: shift = 203; break;
        case 163: shift = 66; break;
        case 164: shift = 123; break;
        case 165: shift = 80; break;
        case 166: shift = 69; break;
        case 167: shift = 65; break;
        case 168: shift = 156; break;
        case 169: shift = 31; break;
        case 170: shift = 168; break;
        case 171: shift = 204; break;
        case 172: shift = 81; break;
        case 173: shift = 99; break;
        case 174: shift = 98; break;
        case 175: shift = 25; break;
        case 176: shift = 242; break;
        case 177: shift = 178; break;
        case 178: shift = 58; break;
        case 179: shift = 237; break;
        case 180: shift = 116; break;
        case 181: shift = 70; break;
        case 182: shift = 247; break;
        case 183: shift = 191; break;
        case 184: shift = 176; break;
        case 185: shift = 190; break;
        case 186: shift = 97; break;
        case 187: shift = 230; break;
        case 188: shift = 196; break;
        case 189: shift = 148; break;
        case 190: shift = 220; break;
        case 191: shift = 241; break;
        case 192: shift = 119; break;
        case 193: shift = 174; break;
        case 194: shift = 95; break;
        case 195: shift = 50; break;
        case 196: shift = 96; break;
        case 197: shift = 107; break;
        case 198: shift = 232; break;
        case 199: shift = 184; break;
        case 200: shift = 126; break;
        case 201: shift = 151; break;
        case 202: shift = 159; break;
        case 203: shift = 188; break;
        case 204: shift = 22; break;
        case 205: shift = 250; break;
        case 206: shift = 142; break;
        case 207: shift = 138; break;
        case 208: shift = 180; break;
        case 209: shift = 89; break;
        case 210: shift = 134; break;
        case 211: shift = 141; break;
        case 212: shift = 163; break;
        case 213: shift = 117; break;
        case 214: shift = 2; break;
        case 215: shift = 154; break;
        case 216: shift = 144; break;
        case 217: shift = 208; break;
        case 218: shift = 94; break;
        case 219: shift = 193; break;
        case 220: shift = 84; break;
        case 221: shift = 170; break;
        case 222: shift = 221; break;
        case 223: shift = 72; break;
        case 224: shift = 194; break;
        case 225: shift = 26; break;
        case 226: shift = 35; break;
        case 227: shift = 254; break;
        case 228: shift = 127; break;
        case 229: shift = 36; break;
        case 230: shift = 13; break;
        case 231: shift = 248; break;
        case 232: shift = 243; break;
        case 233: shift = 103; break;
        case 234: shift = 115; break;
        case 235: shift = 44; break;
        case 236: shift = 20; break;
        case 237: shift = 3; break;
        case 238: shift = 136; break;
        case 239: shift = 93; break;
        case 240: shift = 252; break;
        case 241: shift = 9; break;
        case 242: shift = 34; break;
        case 243: shift = 133; break;
        case 244: shift = 171; break;
        case 245: shift = 40; break;
        case 246: shift = 244; break;
        case 247: shift = 132; break;
        case 248: shift = 162; break;
        case 249: shift = 28; break;
        case 250: shift = 210; break;
        case 251: shift = 185; break;
        case 252: shift = 251; break;
        case 253: shift = 236; break;
        case 254: shift = 37; break;
        default: shift = 228; break;
      }
      // The key and the seed together give the two starting keys: even positions start from the
      // low byte and odd positions from the second byte.
      int mixed = keyValue ^ seedValue;
      // Subtracts the shift and wraps into 0 to 255. For example, a low byte of 16 with shift 40
      // gives -24, which becomes 232.
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Same wrap for the second byte, which feeds the odd positions.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys, so each key depends only on the chars at
      // its own parity.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // Rotates the key right by 3 within one byte and mixes in the char just decoded. For
          // example, 232 (11101000) rotates to 29 (00011101) before the XOR, so decoding must run
          // strictly from left to right.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned so that repeated lookups, and equal entries, give the same instance.
      decodedStrings[cachedIndex] = new String(chars).intern();
    }
    return decodedStrings[cachedIndex];
  }

  // Calls the method and rethrows what the target itself threw
  private static Object invoke(Method method, Object target, Object[] arguments) throws Throwable {
    // IllegalAccessException and argument mismatches from Method.invoke pass through unchanged.
    try {
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      // Unwraps the reflection wrapper, so callers' catch blocks and sneakyThrow see the target's
      // own exception type.
      throw e.getTargetException();
    }
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable propagates unchanged. The
    // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
    // treats the path as ending.
    throw (T) thrown;
  }
}
