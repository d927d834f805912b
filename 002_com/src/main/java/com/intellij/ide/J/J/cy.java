/*
 * Keeps a concurrent map of `cc` entries keyed by string and answers the service queries declared
 * by `com.intellij.ide.J.P`, sending almost every field read and call through `o9`. `o9.c` returns
 * a field handle and `o9.d` returns a `Method`, each looked up by a constant and a long key;
 * `o9.a` packs the argument array. Many methods take their long key split into an int, an int and
 * a short, and rebuild it with the same shift pattern before any lookup. `getInstance` builds or
 * fetches the service. The constructor fills the default fields from a product-info object.
 * Internal texts come from `decode`, which reads the encoded strings filled by the static
 * initializer and caches each result.
 */
package com.intellij.ide.J.J;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.extensions.PluginId;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class cy extends com.intellij.ide.J.P {
  /**
   * Sizes both `encodedStrings` and `decodedStrings`. Every slot that `decode` computes must be
   * below this, and the static initializer may fill at most this many chunks.
   */
  private static final int MSGID_COUNT = 16;
  /**
   * IntelliJ `Key` whose name comes from `decode` during class initialization. It is assigned last
   * in the static block because `decode` needs both string arrays to be ready.
   */
  public static final Key<String> DECODED_KEY;
  /**
   * Built from the product-info object in the constructor. It stays null when the constructor
   * takes its early return.
   */
  private com.intellij.ide.J.g defaultInfo;
  /**
   * Built in the constructor as a `Jv` over the product-info object and three values unpacked from
   * a derived key. It stays null on the constructor's early return.
   */
  private com.intellij.ide.J.a defaultHandle;
  /**
   * Pairs a `com.intellij.ide.J.l.J` made from the product's config name with a derived key. It is
   * set only when the constructor runs to the end.
   */
  private com.intellij.ide.J.D.s configSource;
  /**
   * Concurrent map from a string to its `cc` entry. It is final and is assigned in the constructor
   * before the early return, so it is always non-null after construction.
   */
  private final ConcurrentMap<String, cc> entries;
  /**
   * Index-aligned arrays: `encodedStrings[n]` holds chunk n as read by the static initializer, and
   * `decodedStrings[n]` caches its `decode` result once computed.
   */
  private static final String[] encodedStrings, decodedStrings;

  static {
    // Fixed key for this block. Only its low 32 bits reach `decode`, through the `(int) key` cast.
    final long key = 11645239055010L;
    // Chunks are stored in read order across both blobs: the first blob's chunks come first, then
    // the second's.
    final String[] strings = new String[MSGID_COUNT];
    int count = 0;
    // two blobs of length-prefixed chunks, the first XOR-ed with 12, the second with 20
    String blob = "";
    int blobLength = blob.length();
    // The first chunk of each blob has a fixed length (5 here, 28 for the second blob). Each later
    // chunk length is the char stored just before that chunk.
    char chunkLength = 5;
    int pos = -1;
    // Blob-wide XOR value, combined with the per-position mask below. It is 12 for the first blob
    // and 20 for the second.
    int cipherKey = 12;
    boolean lastBlob = false;
    while (true) {
      // Moves past the length char read at the end of the previous chunk. Starting at -1 makes the
      // first chunk begin at index 0.
      pos++;
      // `substring` requires the chunk to fit inside the blob; a length char pointing past the end
      // throws `StringIndexOutOfBoundsException`.
      final char[] chars = blob.substring(pos, pos + chunkLength).toCharArray();
      int i = 0;
      do {
        int mask;
        // The mask cycles through seven values by position within the chunk. For example, char 8
        // with the first blob's key: 8 % 7 = 1 gives mask 51, and 12 ^ 51 = 63 is XOR-ed into the
        // char. In the second blob, char 0 uses 20 ^ 41 = 61.
        switch (i % 7) {
          case 0:
            mask = 41;
            break;
          case 1:
            mask = 51;
            break;
          case 2:
            mask = 35;
            break;
          case 3:
            mask = 15;
            break;
          case 4:
            mask = 71;
            break;
          case 5:
            mask = 72;
            break;
          default:
            mask = 4;
        }
        // Decodes the chunk in place. XOR is its own inverse, so applying the same masks again
        // would restore the stored text.
        chars[i] = (char) (chars[i] ^ (cipherKey ^ mask));
        i++;
      } while (i < chars.length);
      // Interning means equal decoded chunks share one `String` instance. `count` overflowing
      // `MSGID_COUNT` would throw `ArrayIndexOutOfBoundsException` here.
      strings[count++] = new String(chars).intern();
      // Skips over the chunk just read. If more of the blob remains, the next char is the
      // following chunk's length.
      if ((pos += chunkLength) < blobLength) {
        chunkLength = blob.charAt(pos);
        continue;
      }
      // The flag is set only after switching blobs, so the loop ends after exactly the second blob
      // is used up.
      if (lastBlob) {
        break;
      }
      blob = "";
      blobLength = blob.length();
      // Resets the per-blob state for the second blob. `pos` returns to -1 so the `pos++` at the
      // loop top lands on index 0.
      chunkLength = 28;
      pos = -1;
      cipherKey = 20;
      lastBlob = true;
    }
    // Published only after both blobs are fully read, so `decode` never sees a partly filled
    // array.
    encodedStrings = strings;
    // cache for decoded strings
    decodedStrings = new String[MSGID_COUNT];
    // Must come after `decodedStrings` is assigned: `decode` reads and writes that cache and would
    // throw `NullPointerException` before it exists.
    DECODED_KEY = Key.create(decode(1582670250 + (char) -29714, -1582670250 + -(char) -20870, (int) key));
  }

  /**
   * Builds the service state in a fixed order. It installs a new `K` into a static field, resolves
   * the product-info object from the lowercase product name, derives `defaultHandle`,
   * `defaultInfo` and `configSource` from it, and finally sets a boolean field on this object to
   * true. A `Throwable` at any step leaves the object unbuilt and reaches the caller unchanged.
   */
  public cy() {
    try {
      // Every later argument is this constant XOR-ed with a fixed value. Changing it changes every
      // derived key at once.
      final long key = 14055085440550L;
      final long arg0 = key ^ 0x1f1311c38b84L;
      final long arg1 = key ^ 0x15dfe5e15a26L;
      // Splits `arg1` as the methods below rebuild keys: bits 32–63, bits 16–31 and bits 0–15. For
      // example, 0x0000_0001_0002_0003 gives i0 = 1, i1 = 2 and i2 = 3.
      final int i0 = (int) (arg1 >>> 32);
      final int i1 = (int) (arg1 << 32 >>> 48);
      final int i2 = (int) (arg1 << 48 >>> 48);
      final long arg2 = key ^ 0x913f783b77fL;
      final long arg3 = key ^ 0x4599c853fa6cL;
      final long arg4 = key ^ 0x71b372355495L;
      final long arg5 = key ^ 0x786f125879fdL;
      // `cc.J()` is read once and reused. When it is non-null, the constructor stops right after
      // resolving the product info.
      final String[] strings = cc.J();
      // Created before the early return below because the field is final and must be assigned on
      // every path that ends normally.
      entries = new ConcurrentHashMap<>();
      final K loader = new K();
      // Writes the new `K` into a static field (the target is null), so every instance built after
      // this replaces the previous one.
      o9.c(-31999826053909105L, key).set(null, loader);
      // Lowercase product name from `ApplicationNamesInfo` plus `arg0`, passed to a static lookup
      // that may return null.
      final Object[] productArgs = o9.a(ApplicationNamesInfo.getInstance().getLowercaseProductName(), arg0);
      final Method m14 = o9.d(-255520431583696468L, key);
      com.intellij.ide.J.i productInfo;
      try {
        productInfo = (com.intellij.ide.J.i) m14.invoke(null, productArgs);
      } catch (InvocationTargetException ite) {
        // Rethrows the cause of the reflective call, so callers see the lookup's own exception
        // rather than the reflection wrapper.
        throw ite.getTargetException();
      }
      // Early exit: the three default fields stay null and the boolean field set at the end is
      // never set.
      if (strings != null) {
        return;
      }
      // fall back to the shared instance
      if (productInfo == null) {
        // A static field supplies the product info when the name lookup finds nothing. If that is
        // also null, `Jv` and `g` receive null.
        productInfo = (com.intellij.ide.J.i) o9.c(-255447543581258437L, key).get(null);
      }
      // Uses the i0/i1/i2 split of `arg1`. The third value is narrowed to `short`, which keeps
      // only its low 16 bits.
      this.defaultHandle = new Jv(productInfo, i0, i1, (short) i2);
      this.defaultInfo = new com.intellij.ide.J.g(arg2, productInfo);
      final Object[] nameArgs = o9.a(arg3);
      final Method m0 = o9.d(-25939655116739049L, key);
      String configName;
      try {
        // Instance method on the product-info object; its string result names the config that
        // `configSource` wraps.
        configName = (String) m0.invoke(productInfo, nameArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // The two derived keys go to different layers: `arg4` to the inner `com.intellij.ide.J.l.J`
      // and `arg5` to the outer `com.intellij.ide.J.D.s`.
      this.configSource = new com.intellij.ide.J.D.s(new com.intellij.ide.J.l.J(configName, arg4), arg5);
      // Done last, so the boolean field becomes true only when every earlier step finished without
      // throwing.
      o9.c(-25886492722820026L, key).setBoolean(this, true);
    } catch (Throwable t) {
      // Sneaky rethrow: checked exceptions such as the unwrapped cause propagate without being
      // declared or wrapped.
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Synchronized on the class, so concurrent callers run one at a time. The result comes from one
   * of two static service calls, and a fresh `cy` is constructed only when the check below is
   * false. The method returns null when, with `cc.J()` null, the service it gets back is not a
   * `cy`.
   */
  public static synchronized cy getInstance(final long key) {
    try {
      // Unpacked into three parts for the static check, with bits 32–63, 16–31 and 0–15 going to
      // i0, i1 and i2.
      final long arg5 = key ^ 0x199f71ecf0cbL;
      final int i0 = (int) (arg5 >>> 32);
      final int i1 = (int) (arg5 << 32 >>> 48);
      final int i2 = (int) (arg5 << 48 >>> 48);
      final long arg6 = key ^ 0x4380b0dd2352L;
      final long arg7 = key ^ 0x6d0cc10de2adL;
      final String[] strings = cc.J();
      com.intellij.ide.J.P inputService;
      // The third part is passed as a `short`, matching how the receiving methods rebuild a long
      // key from int, int and short.
      final Object[] checkArgs = o9.a(i0, i1, (short) i2);
      final Method isInstance1 = o9.d(-2622042318756127636L, key);
      boolean pluginAccess;
      try {
        pluginAccess = (Boolean) isInstance1.invoke(null, checkArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // True: fetch an existing service using `arg6`. False: build a new `cy` and hand it, with
      // `arg7`, to a second static call that returns the service.
      if (pluginAccess) {
        final Object[] serviceArgs = o9.a(arg6);
        final Method getService0 = o9.d(-2867395457586260270L, key);
        try {
          inputService = (com.intellij.ide.J.P) getService0.invoke(null, serviceArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      } else {
        // This runs the whole constructor, including the static `K` replacement, before the
        // service call sees the instance.
        final Object[] serviceArgs = o9.a(new cy(), arg7);
        final Method getService1 = o9.d(-2621961171220136648L, key);
        try {
          inputService = (com.intellij.ide.J.P) getService1.invoke(null, serviceArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }
      // The `instanceof` check decides the cast when `cc.J()` is null; any other service type
      // yields null instead of a `ClassCastException`.
      return ((strings != null || inputService instanceof cy) ? (cy) inputService : null);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Looks up `message` in a map held in a field of this object, passing `creator` along in the
   * same reflective call. This is the only method here that hands the map a `Function`.
   */
  public cc getOrCreate(final int i0, final int i1, final String message, final short msgIdDesc, final Function creator) {
    try {
      // Rebuilds the long key from its parts. For example, i0 = 1, i1 = 2, msgIdDesc = 3 gives 1
      // << 32 | 2 << 16 | 3 = 0x0000_0001_0002_0003. Only the low 16 bits of i1 and msgIdDesc
      // survive.
      final long key = (long) i0 << 32 | (long) i1 << 48 >>> 32 | (long) msgIdDesc << 48 >>> 48;
      // Passing `this` reads an instance field, so each `cy` uses its own map.
      final Object map = o9.c(-4713975103445849555L, key).get(this);
      final Object[] args = o9.a(message, creator);
      final Method computeIfAbsent = o9.d(-4713125213057807612L, key);
      try {
        // The map's result is cast to `cc`; a value of another type would throw
        // `ClassCastException` here.
        return (cc) computeIfAbsent.invoke(map, args);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Single-argument lookup of `msgTemplate` in the field's map. The result is returned as is, so a
   * missing entry gives whatever the invoked method returns for it.
   */
  public cc get(final long key, final String msgTemplate) {
    try {
      // Unlike the methods taking int/int/short, this one receives its key already packed.
      final Object map = o9.c(2568449342252168989L, key).get(this);
      final Object[] args = o9.a(msgTemplate);
      final Method get = o9.d(2569206093724261138L, key);
      try {
        return (cc) get.invoke(map, args);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Looks up `nextMessage`, then invokes one further method on the found entry before returning
   * it. A missing entry comes back without that extra call.
   */
  public cc find(final int i0, final int i1, final short i2, final String nextMessage) {
    try {
      final long key = (long) i0 << 32 | (long) i1 << 48 >>> 32 | (long) i2 << 48 >>> 48;
      final long arg2 = key ^ 0x18cd8794dd1cL;
      // Read before the lookup; when it is non-null, the found entry is returned without the extra
      // call.
      final String[] strings = cc.J();
      final Object map = o9.c(-5669767860798347799L, key).get(this);
      final Object[] args = o9.a(nextMessage);
      final Method get2 = o9.d(-5668822124029415156L, key);
      cc computedEntry;
      try {
        computedEntry = (cc) get2.invoke(map, args);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // Null entries must return here, because the extra call below is an instance call on the
      // entry.
      if (strings != null || computedEntry == null) {
        return computedEntry;
      }
      // notify the found entry before returning it
      final Object[] touchArgs = o9.a(arg2);
      final Method touch = o9.d(-5668905971712216021L, key);
      try {
        // Invoked for its side effect on the entry; any return value is discarded and the same
        // entry is returned.
        touch.invoke(computedEntry, touchArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      return computedEntry;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  @Override
  @NotNull
  public Iterable c_7(final long key) {
    try {
      final Object[] args = o9.d();
      final Method m7 = o9.d(4812312216896831560L, key);
      List computedConfig;
      try {
        computedConfig = (List) m7.invoke(null, args);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // Zero and negative keys skip the null report entirely.
      if (key > 0L && computedConfig == null) {
        final Object[] errorArgs = o9.a(0);
        final Method reportNull = o9.d(4700538768845980206L, key);
        try {
          reportNull.invoke(null, errorArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }
      return computedConfig;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Reads an object from a field, invokes a no-argument boolean method on it, and returns that
   * value negated when `cc.J()` is null. For example, a method result of true makes `R` return
   * false.
   */
  @Override
  public boolean R(final long key) {
    try {
      final String[] strings = cc.J();
      final Object target = o9.c(145972014919358143L, key).get(this);
      final Object[] args = o9.d();
      final Method get = o9.d(144822493888061266L, key);
      boolean value;
      try {
        value = (Boolean) get.invoke(target, args);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // Inversion happens only in this case; with a non-null `cc.J()` the raw method result is
      // returned.
      if (strings == null) {
        value = !value;
      }
      return value;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Accepts all four arguments and does nothing; callers get no effect and no exception from this
   * overload.
   */
  @Override
  public void c(final @Nullable String first, final @Nullable long key, final @Nullable String second, final com.intellij.ide.J.F target) {
  }

  /**
   * Only checks that `info` is non-null, reporting code 1 through a static method; no other work
   * is done with the arguments.
   */
  @Override
  public void c(final @NotNull int i0, final @NotNull com.intellij.ide.J.d info, final int i1, final short i2) {
    try {
      final long key = (long) i0 << 32 | (long) i1 << 48 >>> 32 | (long) i2 << 48 >>> 48;
      // The `@NotNull` annotation does not stop a null here; the check is the only runtime guard.
      if (info == null) {
        final Object[] errorArgs = o9.a(1);
        final Method m31 = o9.d(1702507014390486197L, key);
        try {
          m31.invoke(null, errorArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Reads a field of this object and passes it to an instance method on this, returning that
   * method's `com.intellij.ide.J.H`.
   */
  @Override
  public com.intellij.ide.J.H c_3(final long key) {
    try {
      // The field is read while the argument array is built, so its current value at call time is
      // what gets passed.
      final Object[] args = o9.a(o9.c(8984910824505902987L, key).get(this));
      final Method factory = o9.d(8985003982754249106L, key);
      try {
        return (com.intellij.ide.J.H) factory.invoke(this, args);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Builds a `cW` that holds this service and the given source; a new wrapper is made on each
   * call.
   */
  private com.intellij.ide.J.H wrap(final com.intellij.ide.J.D.s source) {
    return new cW(this, source);
  }

  /**
   * Returns the `g` from the first entry the map's values iterator yields. If the map is empty, it
   * returns a fallback field instead. A null result is reported with code 2 (from an entry) or 3
   * (from the fallback), each only for keys of zero or more.
   */
  @Override
  @NotNull
  public com.intellij.ide.J.g c_4(final long key) {
    try {
      // XOR with 0 leaves the key unchanged, so each entry receives the caller's key as is.
      final long arg0 = key ^ 0L;
      final String[] strings = cc.J();
      final Object map = o9.c(-163299903027713790L, key).get(this);
      final Object[] valuesArgs = o9.d();
      final Method values = o9.d(-163728962090757036L, key);
      Object allEntries;
      try {
        allEntries = values.invoke(map, valuesArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      final Object[] iteratorArgs = o9.d();
      final Method iteratorMethod = o9.d(-114548981521269111L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(allEntries, iteratorArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // Starts as the iterator so the labelled block can exit with `first` unchanged; it is cast
      // to `cc` after the block.
      Object first = iterator;
      found: {
        Object[] hasNextArgs = strings;
        // Keys of zero or more consult `cc.J()`: a non-null array leaves the block without reading
        // an entry. Negative keys always go on to `hasNext`.
        if (key >= 0L) {
          if (hasNextArgs != null) {
            break found;
          }
          hasNextArgs = o9.d();
        }
        final Method hasNext = o9.d(-108012848857722492L, key);
        boolean hasEntry;
        try {
          hasEntry = (Boolean) hasNext.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
        // An empty values view means no entry exists, so the service's own field supplies the
        // answer.
        if (!hasEntry) {
          // no entry registered: use the service's own value
          final com.intellij.ide.J.g fallback = (com.intellij.ide.J.g) o9.c(-163812262231868790L, key).get(this);
          // Negative keys skip this report; they get the fallback, null or not.
          if (key >= 0L && fallback == null) {
            final Object[] errorArgs = o9.a(3);
            final Method reportNull = o9.d(-163361454764654930L, key);
            try {
              reportNull.invoke(null, errorArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
          }
          return fallback;
        }
        // Only one value is taken; any further entries in the map are ignored by this method.
        final Object[] nextArgs = o9.d();
        final Method next = o9.d(-108067807920909482L, key);
        try {
          first = next.invoke(iterator, nextArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }
      // When every entry is a `cc` this cast succeeds; the value comes from the `next` call just
      // above.
      final cc firstEntry = (cc) first;
      final Object[] entryArgs = o9.a(arg0);
      final Method m25 = o9.d(-118410916581342550L, key);
      com.intellij.ide.J.g result;
      try {
        // Each entry builds its own `g` from the key, so the result depends on which entry the
        // iterator happens to return first.
        result = (com.intellij.ide.J.g) m25.invoke(firstEntry, entryArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // Uses code 2 to tell a null from an entry apart from a null fallback (code 3).
      if (key >= 0L && result == null) {
        final Object[] errorArgs = o9.a(2);
        final Method reportNull = o9.d(-163361454764654930L, key);
        try {
          reportNull.invoke(null, errorArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }
      return result;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Chains three reflective calls: one on this with `arg8`, one on its result with the three parts
   * of `arg9`, and one on that result with `arg10` returning a `String`. It then appends a decoded
   * suffix.
   */
  @Override
  public String c_5(final int i0, final int i1, final short i2) {
    try {
      // Rebuilds the key from the parts, for example 1, 2, 3 giving 0x0000_0001_0002_0003; the
      // three derived keys are then XOR-ed from it.
      final long key = (long) i0 << 32 | (long) i1 << 48 >>> 32 | (long) i2 << 48 >>> 48;
      final long arg8 = key ^ 0x3a8070c01dedL;
      final long arg9 = key ^ 0x10d0848c4b67L;
      final int i3 = (int) (arg9 >>> 32);
      final int i4 = (int) (arg9 << 32 >>> 48);
      final int i5 = (int) (arg9 << 48 >>> 48);
      final long arg10 = key ^ 0x7119361fc989L;
      final Object[] args0 = o9.a(arg8);
      final Method m0 = o9.d(-3490152131192363568L, key);
      Object o10;
      try {
        // Instance call on this; its result is the receiver of the next call.
        o10 = m0.invoke(this, args0);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      final Object[] args1 = o9.a(i3, i4, (short) i5);
      final Method m1 = o9.d(-3725300589789071961L, key);
      Object o11;
      try {
        // `arg9` is passed split as int, int and short, the same shape this method itself
        // receives.
        o11 = m1.invoke(o10, args1);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      final Object[] args2 = o9.a(arg10);
      final Method m2 = o9.d(-3727031583053996558L, key);
      String s0;
      try {
        s0 = (String) m2.invoke(o11, args2);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // String concatenation turns a null `s0` into the text "null" followed by the suffix rather
      // than throwing.
      return s0 + decode(-1978370580 + -(char) -15628, -1978370580 + -(char) -9612, (int) key);
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Mirrors `c_4` for the `a` type. The early exit and the fallback report apply only to strictly
   * positive keys, while the null report for an entry's result applies to keys of zero or more.
   * Codes 5 and 4 mark a null fallback and a null entry result.
   */
  @Override
  @NotNull
  public com.intellij.ide.J.a c_6(final long key) {
    try {
      final long arg0 = key ^ 0L;
      final String[] strings = cc.J();
      final Object map = o9.c(-3279026846135466297L, key).get(this);
      final Object[] valuesArgs = o9.d();
      final Method values = o9.d(-3278892593493165167L, key);
      Object allEntries;
      try {
        allEntries = values.invoke(map, valuesArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      final Object[] iteratorArgs = o9.d();
      final Method iteratorMethod = o9.d(-3338201275987160756L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(allEntries, iteratorArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      Object first = iterator;
      found: {
        Object[] hasNextArgs = strings;
        // Unlike `c_4`, which uses `>= 0`, a key of exactly zero skips this branch and goes
        // straight to `hasNext`.
        if (key > 0L) {
          if (hasNextArgs != null) {
            break found;
          }
          hasNextArgs = o9.d();
        }
        final Method hasNext = o9.d(-3367255406901100991L, key);
        boolean hasEntry;
        try {
          hasEntry = (Boolean) hasNext.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
        if (!hasEntry) {
          // no entry registered: use the service's own value
          final com.intellij.ide.J.a fallback = (com.intellij.ide.J.a) o9.c(-3278737946428208626L, key).get(this);
          // A key of 0 skips this report, whereas in `c_4` a key of 0 would report.
          if (key > 0L && fallback == null) {
            final Object[] errorArgs = o9.a(5);
            final Method reportNull = o9.d(-3278965285921500821L, key);
            try {
              reportNull.invoke(null, errorArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
          }
          return fallback;
        }
        final Object[] nextArgs = o9.d();
        final Method next = o9.d(-3367204847241315181L, key);
        try {
          first = next.invoke(iterator, nextArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }
      final cc firstEntry = (cc) first;
      final Object[] entryArgs = o9.a(arg0);
      final Method m25 = o9.d(-3326920512977632449L, key);
      com.intellij.ide.J.a result;
      try {
        result = (com.intellij.ide.J.a) m25.invoke(firstEntry, entryArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // Here zero is included, so a key of 0 can report code 4 even though it skipped the fallback
      // report above.
      if (key >= 0L && result == null) {
        final Object[] errorArgs = o9.a(4);
        final Method reportNull = o9.d(-3278965285921500821L, key);
        try {
          reportNull.invoke(null, errorArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }
      return result;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Starts an asynchronous job through a static method that receives `GlobalScope.INSTANCE` and a
   * `Supplier`. It returns the resulting `Deferred` at once. The supplier reads the entry map when
   * it runs, not when `c_8` is called, so entries added in between are included.
   */
  @Override
  @NotNull
  public Deferred c_8(final int i0, final int i1, final short i2) {
    try {
      final long key = (long) i0 << 32 | (long) i1 << 48 >>> 32 | (long) i2 << 48 >>> 48;
      // The three parts of `arg5` travel with the supplier to the static starter, and the third is
      // narrowed to `short`.
      final long arg5 = key ^ 0x4590777b539L;
      final int i3 = (int) (arg5 >>> 32);
      final int i4 = (int) (arg5 << 32 >>> 48);
      final int i5 = (int) (arg5 << 48 >>> 48);
      // run task asynchronously
      final Object[] asyncArgs = o9.a(i3, GlobalScope.INSTANCE, i4, (short) i5, (Supplier<List>) () -> {
        try {
          // The job's keys are derived from this fixed constant, not from the caller's key.
          final long innerKey = 60653403699747L;
          final long arg0 = innerKey ^ 0x21db0105693bL;
          final int j0 = (int) (arg0 >>> 32);
          final int j1 = (int) (arg0 << 32 >>> 48);
          final int j2 = (int) (arg0 << 48 >>> 48);
          final long arg1 = innerKey ^ 0x50e35977483aL;
          final int k0 = (int) (arg1 >>> 32);
          final int k1 = (int) (arg1 << 32 >>> 48);
          final int k2 = (int) (arg1 << 48 >>> 48);
          // Read inside the job, so its value at run time decides whether the list is filled.
          final String[] strings = cc.J();
          // Collects one completed value per entry, in the order the values iterator yields them.
          final SmartList smartList = new SmartList();
          final Object map = o9.c(-543884877709742902L, innerKey).get(this);
          final Object[] valuesArgs = o9.d();
          final Method values = o9.d(-544305053739445860L, innerKey);
          Object allEntries;
          try {
            allEntries = values.invoke(map, valuesArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
          final Object[] iteratorArgs = o9.d();
          final Method iteratorMethod = o9.d(-314858068401669311L, innerKey);
          Iterator iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(allEntries, iteratorArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
          // Visits each entry once, stopping when `hasNext` reports false; an empty map returns an
          // empty list.
          while (true) {
            final Object[] hasNextArgs = o9.d();
            final Method hasNext = o9.d(-339970175318993844L, innerKey);
            boolean hasMore;
            try {
              hasMore = (Boolean) hasNext.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            if (!hasMore) {
              break;
            }
            final Object[] nextArgs = o9.d();
            final Method next = o9.d(-339884431287118178L, innerKey);
            Object nextEntry;
            try {
              nextEntry = next.invoke(iterator, nextArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            final cc entry = (cc) nextEntry;
            final Object[] loadArgs = o9.a(j0, j1, (short) j2);
            final Method load = o9.d(-319078888278540180L, innerKey);
            Deferred deferred0;
            try {
              // Each entry yields its own `Deferred`, which is passed on before its value is read.
              deferred0 = (Deferred) load.invoke(entry, loadArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            final Object[] handleArgs = o9.a(k0, k1, (short) k2, deferred0);
            final Method handle = o9.d(-319016725055053658L, innerKey);
            try {
              // Static call receiving the entry's `Deferred`. `getCompleted` below throws
              // `IllegalStateException` unless the `Deferred` is complete, so the loop relies on
              // this call having let it finish.
              handle.invoke(null, handleArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            // With a non-null `cc.J()`, the job returns after handling only the first entry,
            // without adding its value.
            if (strings != null) {
              return smartList;
            }
            // `getCompleted` also rethrows if the `Deferred` completed with an exception, which
            // ends the job through `rethrowUnchecked`.
            final Object[] addArgs = o9.a(deferred0.getCompleted());
            final Method add = o9.d(-320333301428763765L, innerKey);
            try {
              add.invoke(smartList, addArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            if (strings == null) {
              continue;
            }
            break;
          }
          // results of all entries
          return smartList;
        } catch (Throwable t) {
          throw rethrowUnchecked(t);
        }
      });
      // Static starter that receives the scope, the supplier and the split key, and returns the
      // `Deferred` that `c_8` hands back.
      final Method m17 = o9.d(-7977249530213236193L, key);
      Deferred computedFuture;
      try {
        computedFuture = (Deferred) m17.invoke(null, asyncArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // Checked against the caller's third part, not the full key, so only a zero or negative
      // short triggers the code 6 report.
      if (i2 <= 0 && computedFuture == null) {
        final Object[] errorArgs = o9.a(6);
        final Method reportNull = o9.d(-7977895516185980323L, key);
        try {
          reportNull.invoke(null, errorArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }
      return computedFuture;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Queues a `cX` built from `future` and `callback` on the Swing event thread and returns without
   * waiting. A negative key returns before anything is queued.
   */
  public static void runLater(final Future future, final @NotNull com.intellij.ide.J.D.c8 callback, final long key) {
    try {
      // Returning first means a null callback is not even reported when the key is negative.
      if (key < 0L) {
        return;
      }
      // Reports code 7 when the callback is null, then still queues the task if the report call
      // returns.
      if (callback == null) {
        final Object[] errorArgs = o9.a(7);
        final Method m37 = o9.d(-4121381634660514344L, key);
        try {
          m37.invoke(null, errorArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }
      // `invokeLater` runs the task later on the event dispatch thread, never on the calling
      // thread.
      SwingUtilities.invokeLater(new cX(future, callback));
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Returns an iterator over the given plugins plus every enabled plugin that has a product code
   * and whose id is not among them. Each added plugin is converted by a static method. The
   * caller's collection is copied first, so it is left unchanged.
   */
  @NotNull
  static Iterator collectPlugins(final @NotNull Collection plugins, final long key) {
    try {
      // When non-null, the enabled-plugin fetch is skipped and `plugins` itself is treated as the
      // enabled list below.
      final String[] strings = cc.J();
      Object enabled;
      loaded: {
        enabled = plugins;
        if (strings != null) {
          break loaded;
        }
        if (enabled == null) {
          final Object[] errorArgs = o9.a(8);
          final Method m28 = o9.d(-2222259224185216451L, key);
          try {
            m28.invoke(null, errorArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
        }
        // Asks `PluginManagerCore` for the enabled plugins as a `CompletableFuture`; the
        // no-argument call below turns it into the list.
        final CompletableFuture enabledPluginRawList = PluginManagerCore.INSTANCE.getEnabledPluginRawList();
        final Object[] joinArgs = o9.d();
        final Method m35 = o9.d(-2106489721878427423L, key);
        try {
          enabled = m35.invoke(enabledPluginRawList, joinArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
      }
      // The list may be either the fetched enabled plugins or the caller's own collection,
      // depending on the branch above.
      final List enabledPluginList = (List) enabled;
      // ids of the plugins already in the given collection
      final Object[] streamArgs = o9.d();
      final Method m10 = o9.d(-2219049375687721542L, key);
      Object pluginStream;
      try {
        pluginStream = m10.invoke(plugins, streamArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // Maps each `com.intellij.ide.J.l.c` in the caller's collection to its `PluginId` through a
      // reflective call with fixed parts.
      final Object[] mapArgs = o9.a((Function<com.intellij.ide.J.l.c, PluginId>) source -> {
        try {
          final long idKey = 14941957163368L;
          final long idArg = idKey ^ 0x31d0031a9020L;
          // The id key is derived from a fixed constant, so every element is mapped with the same
          // three arguments.
          final Object[] idArgs = o9.a((int) (idArg >>> 32), (int) (idArg << 32 >>> 48), (short) (int) (idArg << 48 >>> 48));
          final Method m13 = o9.d(-8591031193532898194L, idKey);
          try {
            return (PluginId) m13.invoke(source, idArgs);
          } catch (InvocationTargetException ite) {
            throw ite.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrowUnchecked(t);
        }
      });
      final Method m7 = o9.d(-2104230463809270184L, key);
      Object idStream;
      try {
        idStream = m7.invoke(pluginStream, mapArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      final Object[] collectorArgs = o9.d();
      final Method m4 = o9.d(-2222002282978045612L, key);
      Object collector;
      try {
        collector = m4.invoke(null, collectorArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      final Object[] collectArgs = o9.a(collector);
      final Method m6 = o9.d(-2104043434762756349L, key);
      Object collected;
      try {
        collected = m6.invoke(idStream, collectArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // Filled only from the caller's collection; it is not updated as plugins are added, so an
      // enabled id seen twice is added twice.
      final Set knownPluginIds = (Set) collected;
      // `ArrayList(Collection)` copies the elements, so additions below affect only this list.
      final ArrayList allPlugins = new ArrayList<>(plugins);
      // add enabled plugins with a product code that are not in the collection yet
      final Object[] iteratorArgs = o9.d();
      final Method m12 = o9.d(-2157348521672315136L, key);
      Iterator iterator;
      try {
        // The same lookup constant is used again later to get the iterator of `allPlugins`.
        iterator = (Iterator) m12.invoke(enabledPluginList, iteratorArgs);
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      // Each pass handles one enabled plugin; once the iterator is exhausted, the inner block
      // returns the iterator over `allPlugins`.
      while (true) {
        final Object[] hasNextArgs = o9.d();
        final Method hasNextFilter = o9.d(-2156328670330860265L, key);
        boolean hasMore;
        try {
          hasMore = (Boolean) hasNextFilter.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException ite) {
          throw ite.getTargetException();
        }
        // Holds the enabled-list iterator while plugins remain, and the result iterator once they
        // are used up.
        Iterator result = null;
        boolean exhausted;
        if (hasMore) {
          result = iterator;
          exhausted = false;
        } else {
          exhausted = true;
        }
        while (true) {
          // Exhaustion swaps `result` to a fresh iterator over `allPlugins`, which by now includes
          // every added plugin.
          if (exhausted) {
            final Object[] listIteratorArgs = o9.d();
            final Method m55 = o9.d(-2157348521672315136L, key);
            try {
              result = (Iterator) m55.invoke(allPlugins, listIteratorArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            // For negative keys the loop goes around once more. The next branch is skipped because
            // the key is negative, so the same iterator is returned.
            if (key < 0L) {
              exhausted = false;
              continue;
            }
          } else if (key >= 0L && strings == null) {
            final Object[] nextArgs = o9.d();
            final Method nextEnabledPlugin = o9.d(-2156242926301081659L, key);
            Object nextPlugin;
            try {
              nextPlugin = nextEnabledPlugin.invoke(result, nextArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            final IdeaPluginDescriptor enabledPlugin = (IdeaPluginDescriptor) nextPlugin;
            // The descriptor's id is tested against the ids collected from the caller's
            // collection.
            final Object[] containsArgs = o9.a(enabledPlugin.getPluginId());
            final Method containsPlugin = o9.d(-2157765370754228476L, key);
            boolean known;
            try {
              known = (Boolean) containsPlugin.invoke(knownPluginIds, containsArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
            // Known ids are skipped, so a plugin the caller already passed is never added a second
            // time.
            if (!known) {
              final String productCode = enabledPlugin.getProductCode();
              // Plugins without a product code are left out even when they are enabled and
              // unknown.
              if (productCode != null) {
                // A static call converts the descriptor before it is added, so `allPlugins` holds
                // converted objects alongside the caller's originals.
                final Object[] convertArgs = o9.a(enabledPlugin);
                final Method getPlugin = o9.d(-2103559412442090277L, key);
                Object converted;
                try {
                  converted = getPlugin.invoke(null, convertArgs);
                } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
                final Object[] addArgs = o9.a(converted);
                final Method addPlugin = o9.d(-2101225966556783920L, key);
                try {
                  addPlugin.invoke(allPlugins, addArgs);
                } catch (InvocationTargetException ite) {
                  throw ite.getTargetException();
                }
              }
            }
            // Leaving the inner loop with `break` returns control to the outer loop for the next
            // enabled plugin.
            if (strings != null) {
              exhausted = true;
              continue;
            }
            break;
          }
          // Reports code 9 when no iterator was produced, only for strictly positive keys.
          if (key > 0L && result == null) {
            final Object[] errorArgs = o9.a(9);
            final Method m16 = o9.d(-2222259224185216451L, key);
            try {
              m16.invoke(null, errorArgs);
            } catch (InvocationTargetException ite) {
              throw ite.getTargetException();
            }
          }
          // Reached only after exhaustion, so the caller iterates over the caller's plugins
          // followed by the added ones.
          return result;
        }
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Builds a formatted message from decoded texts and always throws. Indices 1, 7 and 8 use one
   * format with three arguments and throw `IllegalArgumentException`; every other index uses the
   * other format with two arguments and throws `IllegalStateException`.
   */
  private static void throwMessage(int idx) {
    final long key = 106138539815915L;
    final String[] strings = cc.J();
    // format string
    String f0;
    // Only the format choice depends on the argument-count group, so the three-argument indices
    // share one format.
    switch (idx) {
      case 1:
      case 7:
      case 8:
        f0 = decode(1307947530 + 23241, -1307947530 - 30364, (int) key);
        break;
      default:
        f0 = decode(1307947530 + 23240, -1307947530 - 20771, (int) key);
    }
    // arguments for String.format()
    int length = idx;
    // With a null `cc.J()`, the array length is 3 or 2 by group, matching the number of arguments
    // each format expects.
    if (strings == null) {
      switch (idx) {
        case 1:
        case 7:
        case 8:
          length = 3;
          break;
        default:
          length = 2;
      }
    }
    // Three-slot arrays serve indices 1, 7 and 8; all other indices get two slots.
    final Object[] message = new Object[length];
    if (strings == null) {
      switch (idx) {
        case 1:
        case 7:
          message[0] = decode(1307947530 + 23243, -1307947530 - 32177, (int) key);
          break;
        case 8:
          message[0] = decode(1307947530 + 23244, -1307947530 + -(char) -25410, (int) key);
          break;
        default:
          message[0] = decode(1307947530 + 23242, -1307947530 + -(char) -14092, (int) key);
      }
    }
    // With a null `cc.J()`, each case breaks after one assignment. For example, index 4 takes the
    // `case 4`/`case 5` text and index 0 takes the `default` text.
    switch (idx) {
      default:
        message[1] = decode(1307947530 + 23245, -1307947530 + -(char) -24033, (int) key);
        if (strings == null) {
          break;
        }
      case 1:
      case 7:
      case 8:
        message[1] = decode(1307947530 + 23246, -1307947530 + -(char) -21430, (int) key);
        if (strings == null) {
          break;
        }
      case 2:
      case 3:
        message[1] = decode(1307947530 + 23247, 1307947530 + 24196, (int) key);
        if (strings == null) {
          break;
        }
      case 4:
      case 5:
        message[1] = decode(1307947530 + 23248, -1307947530 - 28250, (int) key);
        if (strings == null) {
          break;
        }
      case 6:
        message[1] = decode(1307947530 + 23249, 1307947530 + (char) -29628, (int) key);
        if (strings == null) {
          break;
        }
      case 9:
        message[1] = decode(1307947530 + 23250, 1307947530 + 23852, (int) key);
    }
    // Only indices 1, 7 and 8 get a third argument. `default` breaks at once, so two-argument
    // indices leave index 2 untouched.
    switch (idx) {
      default:
        if (strings == null) {
          break;
        }
      case 1:
        message[2] = decode(1307947530 + 23251, -1307947530 - 21992, (int) key);
        if (strings == null) {
          break;
        }
      case 7:
        message[2] = decode(1307947530 + 23252, 1307947530 + 23392, (int) key);
        if (strings == null) {
          break;
        }
      case 8:
        message[2] = decode(1307947530 + 23253, -1307947530 + -(char) -23634, (int) key);
    }
    // build and throw the exception
    String s8 = String.format(f0, message);
    // Index 7, for example, uses the three-argument format, the 1/7 first argument, the 1/7/8
    // second argument and the `case 7` third argument, then throws `IllegalArgumentException`.
    switch (idx) {
      case 1:
      case 7:
      case 8:
        throw new IllegalArgumentException(s8);
      default:
        throw new IllegalStateException(s8);
    }
  }

  /**
   * Returns the decoded string for a slot, decoding it once and then serving it from
   * `decodedStrings`. The cache is checked by slot alone, so a later call reaching the same slot
   * gets the cached text whatever its `cipherKey`.
   */
  private static String decode(final int slotKey, final int cipherKey, final int key) {
    // Only the low 16 bits pick the slot. For example, a combined value of 0x10005 masks to slot
    // 5. Any slot of `MSGID_COUNT` or more throws `ArrayIndexOutOfBoundsException`.
    final int slot = (slotKey ^ key ^ 32571) & 65535;
    // Checking for null means an empty decoded string would also be cached, since only a missing
    // one is recomputed.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      final int secondaryInitializer;
      // The low byte of the first encoded char selects a value from a 256-entry table (255 falls
      // to `default`). That value offsets both starting keys below.
      switch (chars[0] & 255) {
        case 0: {
          secondaryInitializer = 181;
          break;
        }
        case 1: {
          secondaryInitializer = 51;
          break;
        }
        case 2: {
          secondaryInitializer = 86;
          break;
        }
        case 3: {
          secondaryInitializer = 83;
          break;
        }
        case 4: {
          secondaryInitializer = 119;
          break;
        }
        case 5: {
          secondaryInitializer = 151;
          break;
        }
        case 6: {
          secondaryInitializer = 143;
          break;
        }
        case 7: {
          secondaryInitializer = 170;
          break;
        }
        case 8: {
          secondaryInitializer = 253;
          break;
        }
        case 9: {
          secondaryInitializer = 209;
          break;
        }
        case 10: {
          secondaryInitializer = 127;
          break;
        }
        case 11: {
          secondaryInitializer = 225;
          break;
        }
        case 12: {
          secondaryInitializer = 80;
          break;
        }
        case 13: {
          secondaryInitializer = 40;
          break;
        }
        case 14: {
          secondaryInitializer = 242;
          break;
        }
        case 15: {
          secondaryInitializer = 6;
          break;
        }
        case 16: {
          secondaryInitializer = 56;
          break;
        }
        case 17: {
          secondaryInitializer = 136;
          break;
        }
        case 18: {
          secondaryInitializer = 140;
          break;
        }
        case 19: {
          secondaryInitializer = 33;
          break;
        }
        case 20: {
          secondaryInitializer = 234;
          break;
        }
        case 21: {
          secondaryInitializer = 131;
          break;
        }
        case 22: {
          secondaryInitializer = 229;
          break;
        }
        case 23: {
          secondaryInitializer = 241;
          break;
        }
        case 24: {
          secondaryInitializer = 250;
          break;
        }
        case 25: {
          secondaryInitializer = 214;
          break;
        }
        case 26: {
          secondaryInitializer = 231;
          break;
        }
        case 27: {
          secondaryInitializer = 232;
          break;
        }
        case 28: {
          secondaryInitializer = 247;
          break;
        }
        case 29: {
          secondaryInitializer = 100;
          break;
        }
        case 30: {
          secondaryInitializer = 121;
          break;
        }
        case 31: {
          secondaryInitializer = 182;
          break;
        }
        case 32: {
          secondaryInitializer = 75;
          break;
        }
        case 33: {
          secondaryInitializer = 73;
          break;
        }
        case 34: {
          secondaryInitializer = 175;
          break;
        }
        case 35: {
          secondaryInitializer = 236;
          break;
        }
        case 36: {
          secondaryInitializer = 82;
          break;
        }
        case 37: {
          secondaryInitializer = 194;
          break;
        }
        case 38: {
          secondaryInitializer = 41;
          break;
        }
        case 39: {
          secondaryInitializer = 220;
          break;
        }
        case 40: {
          secondaryInitializer = 107;
          break;
        }
        case 41: {
          secondaryInitializer = 88;
          break;
        }
        case 42: {
          secondaryInitializer = 216;
          break;
        }
        case 43: {
          secondaryInitializer = 197;
          break;
        }
        case 44: {
          secondaryInitializer = 254;
          break;
        }
        case 45: {
          secondaryInitializer = 223;
          break;
        }
        case 46: {
          secondaryInitializer = 35;
          break;
        }
        case 47: {
          secondaryInitializer = 20;
          break;
        }
        case 48: {
          secondaryInitializer = 37;
          break;
        }
        case 49: {
          secondaryInitializer = 221;
          break;
        }
        case 50: {
          secondaryInitializer = 126;
          break;
        }
        case 51: {
          secondaryInitializer = 63;
          break;
        }
        case 52: {
          secondaryInitializer = 111;
          break;
        }
        case 53: {
          secondaryInitializer = 212;
          break;
        }
        case 54: {
          secondaryInitializer = 211;
          break;
        }
        case 55: {
          secondaryInitializer = 81;
          break;
        }
        case 56: {
          secondaryInitializer = 245;
          break;
        }
        case 57: {
          secondaryInitializer = 252;
          break;
        }
        case 58: {
          secondaryInitializer = 113;
          break;
        }
        case 59: {
          secondaryInitializer = 210;
          break;
        }
        case 60: {
          secondaryInitializer = 169;
          break;
        }
        case 61: {
          secondaryInitializer = 222;
          break;
        }
        case 62: {
          secondaryInitializer = 179;
          break;
        }
        case 63: {
          secondaryInitializer = 3;
          break;
        }
        case 64: {
          secondaryInitializer = 189;
          break;
        }
        case 65: {
          secondaryInitializer = 27;
          break;
        }
        case 66: {
          secondaryInitializer = 178;
          break;
        }
        case 67: {
          secondaryInitializer = 191;
          break;
        }
        case 68: {
          secondaryInitializer = 148;
          break;
        }
        case 69: {
          secondaryInitializer = 164;
          break;
        }
        case 70: {
          secondaryInitializer = 218;
          break;
        }
        case 71: {
          secondaryInitializer = 177;
          break;
        }
        case 72: {
          secondaryInitializer = 24;
          break;
        }
        case 73: {
          secondaryInitializer = 115;
          break;
        }
        case 74: {
          secondaryInitializer = 15;
          break;
        }
        case 75: {
          secondaryInitializer = 50;
          break;
        }
        case 76: {
          secondaryInitializer = 162;
          break;
        }
        case 77: {
          secondaryInitializer = 147;
          break;
        }
        case 78: {
          secondaryInitializer = 49;
          break;
        }
        case 79: {
          secondaryInitializer = 108;
          break;
        }
        case 80: {
          secondaryInitializer = 13;
          break;
        }
        case 81: {
          secondaryInitializer = 134;
          break;
        }
        case 82: {
          secondaryInitializer = 91;
          break;
        }
        case 83: {
          secondaryInitializer = 144;
          break;
        }
        case 84: {
          secondaryInitializer = 28;
          break;
        }
        case 85: {
          secondaryInitializer = 58;
          break;
        }
        case 86: {
          secondaryInitializer = 105;
          break;
        }
        case 87: {
          secondaryInitializer = 183;
          break;
        }
        case 88: {
          secondaryInitializer = 206;
          break;
        }
        case 89: {
          secondaryInitializer = 163;
          break;
        }
        case 90: {
          secondaryInitializer = 203;
          break;
        }
        case 91: {
          secondaryInitializer = 21;
          break;
        }
        case 92: {
          secondaryInitializer = 55;
          break;
        }
        case 93: {
          secondaryInitializer = 125;
          break;
        }
        case 94: {
          secondaryInitializer = 96;
          break;
        }
        case 95: {
          secondaryInitializer = 238;
          break;
        }
        case 96: {
          secondaryInitializer = 79;
          break;
        }
        case 97: {
          secondaryInitializer = 208;
          break;
        }
        case 98: {
          secondaryInitializer = 149;
          break;
        }
        case 99: {
          secondaryInitializer = 199;
          break;
        }
        case 100: {
          secondaryInitializer = 54;
          break;
        }
        case 101: {
          secondaryInitializer = 158;
          break;
        }
        case 102: {
          secondaryInitializer = 120;
          break;
        }
        case 103: {
          secondaryInitializer = 98;
          break;
        }
        case 104: {
          secondaryInitializer = 129;
          break;
        }
        case 105: {
          secondaryInitializer = 19;
          break;
        }
        case 106: {
          secondaryInitializer = 180;
          break;
        }
        case 107: {
          secondaryInitializer = 89;
          break;
        }
        case 108: {
          secondaryInitializer = 87;
          break;
        }
        case 109: {
          secondaryInitializer = 46;
          break;
        }
        case 110: {
          secondaryInitializer = 48;
          break;
        }
        case 111: {
          secondaryInitializer = 132;
          break;
        }
        case 112: {
          secondaryInitializer = 64;
          break;
        }
        case 113: {
          secondaryInitializer = 116;
          break;
        }
        case 114: {
          secondaryInitializer = 7;
          break;
        }
        case 115: {
          secondaryInitializer = 160;
          break;
        }
        case 116: {
          secondaryInitializer = 152;
          break;
        }
        case 117: {
          secondaryInitializer = 130;
          break;
        }
        case 118: {
          secondaryInitializer = 154;
          break;
        }
        case 119: {
          secondaryInitializer = 94;
          break;
        }
        case 120: {
          secondaryInitializer = 103;
          break;
        }
        case 121: {
          secondaryInitializer = 195;
          break;
        }
        case 122: {
          secondaryInitializer = 92;
          break;
        }
        case 123: {
          secondaryInitializer = 9;
          break;
        }
        case 124: {
          secondaryInitializer = 66;
          break;
        }
        case 125: {
          secondaryInitializer = 5;
          break;
        }
        case 126: {
          secondaryInitializer = 95;
          break;
        }
        case 127: {
          secondaryInitializer = 202;
          break;
        }
        case 128: {
          secondaryInitializer = 32;
          break;
        }
        case 129: {
          secondaryInitializer = 233;
          break;
        }
        case 130: {
          secondaryInitializer = 60;
          break;
        }
        case 131: {
          secondaryInitializer = 141;
          break;
        }
        case 132: {
          secondaryInitializer = 59;
          break;
        }
        case 133: {
          secondaryInitializer = 239;
          break;
        }
        case 134: {
          secondaryInitializer = 84;
          break;
        }
        case 135: {
          secondaryInitializer = 171;
          break;
        }
        case 136: {
          secondaryInitializer = 52;
          break;
        }
        case 137: {
          secondaryInitializer = 70;
          break;
        }
        case 138: {
          secondaryInitializer = 215;
          break;
        }
        case 139: {
          secondaryInitializer = 196;
          break;
        }
        case 140: {
          secondaryInitializer = 30;
          break;
        }
        case 141: {
          secondaryInitializer = 85;
          break;
        }
        case 142: {
          secondaryInitializer = 165;
          break;
        }
        case 143: {
          secondaryInitializer = 8;
          break;
        }
        case 144: {
          secondaryInitializer = 117;
          break;
        }
        case 145: {
          secondaryInitializer = 101;
          break;
        }
        case 146: {
          secondaryInitializer = 224;
          break;
        }
        case 147: {
          secondaryInitializer = 11;
          break;
        }
        case 148: {
          secondaryInitializer = 190;
          break;
        }
        case 149: {
          secondaryInitializer = 4;
          break;
        }
        case 150: {
          secondaryInitializer = 65;
          break;
        }
        case 151: {
          secondaryInitializer = 200;
          break;
        }
        case 152: {
          secondaryInitializer = 26;
          break;
        }
        case 153: {
          secondaryInitializer = 109;
          break;
        }
        case 154: {
          secondaryInitializer = 155;
          break;
        }
        case 155: {
          secondaryInitializer = 10;
          break;
        }
        case 156: {
          secondaryInitializer = 18;
          break;
        }
        case 157: {
          secondaryInitializer = 1;
          break;
        }
        case 158: {
          secondaryInitializer = 14;
          break;
        }
        case 159: {
          secondaryInitializer = 174;
          break;
        }
        case 160: {
          secondaryInitializer = 78;
          break;
        }
        case 161: {
          secondaryInitializer = 166;
          break;
        }
        case 162: {
          secondaryInitializer = 74;
          break;
        }
        case 163: {
          secondaryInitializer = 29;
          break;
        }
        case 164: {
          secondaryInitializer = 192;
          break;
        }
        case 165: {
          secondaryInitializer = 53;
          break;
        }
        case 166: {
          secondaryInitializer = 188;
          break;
        }
        case 167: {
          secondaryInitializer = 176;
          break;
        }
        case 168: {
          secondaryInitializer = 168;
          break;
        }
        case 169: {
          secondaryInitializer = 205;
          break;
        }
        case 170: {
          secondaryInitializer = 145;
          break;
        }
        case 171: {
          secondaryInitializer = 204;
          break;
        }
        case 172: {
          secondaryInitializer = 23;
          break;
        }
        case 173: {
          secondaryInitializer = 186;
          break;
        }
        case 174: {
          secondaryInitializer = 90;
          break;
        }
        case 175: {
          secondaryInitializer = 118;
          break;
        }
        case 176: {
          secondaryInitializer = 43;
          break;
        }
        case 177: {
          secondaryInitializer = 22;
          break;
        }
        case 178: {
          secondaryInitializer = 16;
          break;
        }
        case 179: {
          secondaryInitializer = 146;
          break;
        }
        case 180: {
          secondaryInitializer = 69;
          break;
        }
        case 181: {
          secondaryInitializer = 255;
          break;
        }
        case 182: {
          secondaryInitializer = 39;
          break;
        }
        case 183: {
          secondaryInitializer = 207;
          break;
        }
        case 184: {
          secondaryInitializer = 249;
          break;
        }
        case 185: {
          secondaryInitializer = 198;
          break;
        }
        case 186: {
          secondaryInitializer = 172;
          break;
        }
        case 187: {
          secondaryInitializer = 157;
          break;
        }
        case 188: {
          secondaryInitializer = 71;
          break;
        }
        case 189: {
          secondaryInitializer = 93;
          break;
        }
        case 190: {
          secondaryInitializer = 0;
          break;
        }
        case 191: {
          secondaryInitializer = 137;
          break;
        }
        case 192: {
          secondaryInitializer = 77;
          break;
        }
        case 193: {
          secondaryInitializer = 240;
          break;
        }
        case 194: {
          secondaryInitializer = 38;
          break;
        }
        case 195: {
          secondaryInitializer = 62;
          break;
        }
        case 196: {
          secondaryInitializer = 12;
          break;
        }
        case 197: {
          secondaryInitializer = 230;
          break;
        }
        case 198: {
          secondaryInitializer = 167;
          break;
        }
        case 199: {
          secondaryInitializer = 57;
          break;
        }
        case 200: {
          secondaryInitializer = 235;
          break;
        }
        case 201: {
          secondaryInitializer = 44;
          break;
        }
        case 202: {
          secondaryInitializer = 237;
          break;
        }
        case 203: {
          secondaryInitializer = 219;
          break;
        }
        case 204: {
          secondaryInitializer = 248;
          break;
        }
        case 205: {
          secondaryInitializer = 246;
          break;
        }
        case 206: {
          secondaryInitializer = 217;
          break;
        }
        case 207: {
          secondaryInitializer = 97;
          break;
        }
        case 208: {
          secondaryInitializer = 67;
          break;
        }
        case 209: {
          secondaryInitializer = 138;
          break;
        }
        case 210: {
          secondaryInitializer = 61;
          break;
        }
        case 211: {
          secondaryInitializer = 104;
          break;
        }
        case 212: {
          secondaryInitializer = 2;
          break;
        }
        case 213: {
          secondaryInitializer = 201;
          break;
        }
        case 214: {
          secondaryInitializer = 193;
          break;
        }
        case 215: {
          secondaryInitializer = 184;
          break;
        }
        case 216: {
          secondaryInitializer = 102;
          break;
        }
        case 217: {
          secondaryInitializer = 31;
          break;
        }
        case 218: {
          secondaryInitializer = 142;
          break;
        }
        case 219: {
          secondaryInitializer = 45;
          break;
        }
        case 220: {
          secondaryInitializer = 68;
          break;
        }
        case 221: {
          secondaryInitializer = 228;
          break;
        }
        case 222: {
          secondaryInitializer = 161;
          break;
        }
        case 223: {
          secondaryInitializer = 139;
          break;
        }
        case 224: {
          secondaryInitializer = 159;
          break;
        }
        case 225: {
          secondaryInitializer = 110;
          break;
        }
        case 226: {
          secondaryInitializer = 25;
          break;
        }
        case 227: {
          secondaryInitializer = 36;
          break;
        }
        case 228: {
          secondaryInitializer = 226;
          break;
        }
        case 229: {
          secondaryInitializer = 99;
          break;
        }
        case 230: {
          secondaryInitializer = 123;
          break;
        }
        case 231: {
          secondaryInitializer = 243;
          break;
        }
        case 232: {
          secondaryInitializer = 187;
          break;
        }
        case 233: {
          secondaryInitializer = 72;
          break;
        }
        case 234: {
          secondaryInitializer = 213;
          break;
        }
        case 235: {
          secondaryInitializer = 114;
          break;
        }
        case 236: {
          secondaryInitializer = 34;
          break;
        }
        case 237: {
          secondaryInitializer = 112;
          break;
        }
        case 238: {
          secondaryInitializer = 106;
          break;
        }
        case 239: {
          secondaryInitializer = 133;
          break;
        }
        case 240: {
          secondaryInitializer = 244;
          break;
        }
        case 241: {
          secondaryInitializer = 47;
          break;
        }
        case 242: {
          secondaryInitializer = 128;
          break;
        }
        case 243: {
          secondaryInitializer = 76;
          break;
        }
        case 244: {
          secondaryInitializer = 153;
          break;
        }
        case 245: {
          secondaryInitializer = 173;
          break;
        }
        case 246: {
          secondaryInitializer = 17;
          break;
        }
        case 247: {
          secondaryInitializer = 227;
          break;
        }
        case 248: {
          secondaryInitializer = 135;
          break;
        }
        case 249: {
          secondaryInitializer = 185;
          break;
        }
        case 250: {
          secondaryInitializer = 156;
          break;
        }
        case 251: {
          secondaryInitializer = 251;
          break;
        }
        case 252: {
          secondaryInitializer = 124;
          break;
        }
        case 253: {
          secondaryInitializer = 42;
          break;
        }
        case 254: {
          secondaryInitializer = 122;
          break;
        }
        default: {
          secondaryInitializer = 150;
        }
      }
      // Only the low 16 bits of the seed are used: bits 0–7 start `x` and bits 8–15 start `y`.
      final int seed = cipherKey ^ key;
      // Subtracts modulo 256. For example, a low byte of 16 with a table value of 181 gives 16 -
      // 181 = -165, and adding 256 yields 91.
      int x = (seed & 255) - secondaryInitializer;
      if (x < 0) {
        x += 256;
      }
      // Same wrap for the second byte, so both keys start in 0–255.
      int y = ((seed & 65535) >>> 8) - secondaryInitializer;
      if (y < 0) {
        y += 256;
      }
      // even and odd positions use separate rolling keys fed by the decoded chars
      for (int i = 0; i < chars.length; ++i) {
        // Index parity picks the key, so `x` decodes chars 0, 2, 4 and `y` decodes chars 1, 3, 5.
        // Each key depends on every earlier char in its half.
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ x);
          // Rotates `x` right by 3 within 8 bits, then mixes in the decoded char. For example, x =
          // 91 (0b01011011) rotates to 107 (0b01101011) before the XOR.
          x = ((x >>> 3 | x << 5) ^ chars[i]) & 255;
        } else {
          chars[i] = (char) (chars[i] ^ y);
          y = ((y >>> 3 | y << 5) ^ chars[i]) & 255;
        }
      }
      // Interned and stored so later calls for this slot skip the table and the loop.
      decodedStrings[slot] = new String(chars).intern();
    }
    // Returns the cached entry whether it was just decoded or filled earlier.
    return decodedStrings[slot];
  }

  /**
   * Throws `t` itself by casting it to the unchecked type variable. It never returns; the
   * `RuntimeException` return type only lets callers write `throw rethrowUnchecked(t)` so the
   * compiler sees each path end.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T) t;
  }
}
