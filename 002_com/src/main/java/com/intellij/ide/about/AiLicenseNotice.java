/*
 * Builds and refreshes a panel of AI-terms links. The constructor rebuilds a 64-bit key from three
 * split integers and gets a RemoteRequestService from a reflective call on the ServiceLocator. It
 * then invokes a keyed method on itself. addLinks places three LinkItem entries, each with text
 * from a reflective static call and the external-link arrow icon, and sets related entries to
 * false, true or null. reload evaluates two Boolean checks, picks an items list, starts a load
 * under the AiTermsSource lock and attaches a handler that writes either the converted result or
 * an error description back. Apart from a few direct calls, members are reached through Method and
 * field handles from ReflectionHelper, and several string arguments come from decryptString.
 */
package com.intellij.ide.about;

import com.intellij.account.results.AiTermsResult;
import com.intellij.icons.AllIcons;
import com.intellij.ide.consent.ActionComponent;
import com.intellij.ide.consent.AiTermsOwner;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ide.consent2.AiTermsTaskRunner;
import com.intellij.ide.consent.AiTermsContext;
import com.intellij.ide.consent.AiTermsItem;
import com.intellij.ide.consent.AiTermsSource;
import com.intellij.ide.consent.RemoteRequestService;
import com.intellij.ide.consent.ServiceLocator;
import com.intellij.ide.gdpr.LicenseAiNonCommercialUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Final panel class. The key handed to AbstractAiTermsPanel is the constructor's assembled key
 * XORed with a constant of its own, and reload overrides the superclass method.
 */
final class AiLicenseNotice extends AbstractAiTermsPanel implements ReflectiveTextFormatter {
  /**
   * Executor supplied by the caller. Being final, it is fixed once construction completes.
   */
  private final @NotNull Executor executor;
  /**
   * The RemoteRequestService returned by the reflective call on serviceLocator during
   * construction. The cast there requires that call to return this type or null.
   */
  private final @NotNull RemoteRequestService delegate;
  /**
   * Caller-supplied Consumer<Boolean>. It is assigned after delegate and before the reflective
   * call that receives linksKey.
   */
  private final @NotNull Consumer<Boolean> callback;
  /**
   * Entries produced by the static initializer. decryptString indexes this with a 16-bit value and
   * decrypts an entry on first use.
   */
  private static final String[] strings;
  /**
   * Cache of 16 slots, parallel to strings. A non-null slot means that entry was already decrypted
   * and interned, so later lookups return it directly.
   */
  private static final String[] stringCache;

  // Decodes the packed string table into strings; stringCache is filled lazily by decryptString.
  static {
    // Has room for 16 entries. count advances once per finished chunk, so the two tables together
    // may hold at most 16 chunks.
    String[] decoded = new String[16];
    int count = 0;
    // First packed table. Each chunk after the first is preceded by one char whose code value is
    // that chunk's length; the first chunk's length comes from chunkLength.
    String packed = "";
    int packedLength = ""
        .length();
    // This char is used as an int length. Its code value, not the digit it shows, sets how many
    // chars substring takes, so '2' means 50.
    char chunkLength = '2';
    int offset = -1;
    // Each pass of this loop starts a first-table chunk with seed 27. Second-table chunks are
    // started inside the switch below with seed 108.
    outer: while (true) {
      int seed = 27;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      // pass stays -1 while the first table is read and becomes 0 for the second. The switch below
      // reads it through currentPass to tell the two tables apart.
      int pass = -1;
      while (true) {
        int currentPass = pass;
        int unusedPass = pass;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int mask = seed;
        int decoding;
        // A one-char chunk goes straight to the decode loop, while longer chunks run the finish
        // check first. Either way, each char is XORed exactly once before the chunk is finished.
        if (charCount <= 1) {
          decoding = 0;
        } else {
          decoding = 1;
        }
        // Alternates between the finish check (decoding != 0) and decoding one char. It only exits
        // once index has reached the chunk length.
        while (true) {
          if (decoding != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int maskCopy = mask;
            limit = limitCopy;
            if (limitCopy <= index) {
              // The whole chunk is now decoded. Interning makes equal texts share one String
              // instance.
              String value = new String(buffer).intern();
              int limitValue = limit;
              // Both cases store the value and, if data remains, read the next chunk length. At
              // the end of a table, -1 loads the second table and restarts with seed 108, while 0
              // publishes decoded as strings, allocates the cache and leaves the initializer.
              switch (currentPass) {
                case 0:
                  decoded[count++] = value;
                  // Steps past the chunk just decoded. Example: offset 0 with length 50 moves
                  // offset to 50, where the next length char sits; the offset++ before the next
                  // substring then starts that chunk at 51.
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  strings = decoded;
                  stringCache = new String[16];
                  break outer;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue outer;
                  }
                  // Switches to the second packed table. Its first chunk length is set here, and
                  // offset -1 becomes 0 after the increment below.
                  packed = "";
                  packedLength = ""
                      .length();
                  chunkLength = '\u0018';
                  offset = -1;
                  break;
              }
              // Second-table chunks use seed 108 and pass 0. The break leaves the decode loop so
              // the enclosing loop takes up the new chunk.
              seed = 108;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              pass = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          int currentMask = mask;
          char[] target = buffer;
          int position = index;
          while (true) {
            char[] targetCopy = target;
            int positionCopy = position;
            int maskValue = currentMask;
            char original = target[position];
            int salt;
            // The salt cycles every 7 positions, and the XOR key for a char is seed ^ salt. So
            // with seed 27, the chars at positions 0 and 7 share the key 27 ^ 112.
            switch (index % 7) {
              case 0:
                salt = 112;
                break;
              case 1:
                salt = 97;
                break;
              case 2:
                salt = 25;
                break;
              case 3:
                salt = 36;
                break;
              case 4:
                salt = 67;
                break;
              case 5:
                salt = 22;
                break;
              default:
                salt = 104;
                break;
            }
            // Rewrites the char in place in the chunk's own array, which new String(buffer) reads
            // once the chunk is done.
            targetCopy[positionCopy] = (char) (original ^ (maskValue ^ salt));
            index++;
            // The seed here is 27 or 108, both non-zero. So after each char, control returns to
            // the finish check, which runs between every two decoded chars.
            if (mask != 0) {
              decoding = 1;
              break;
            }
            currentMask = mask;
            target = buffer;
            position = mask;
          }
        }
      }
    }
  }

  /**
   * Takes one 64-bit key split across keyHigh, keyMid and keyLow. The parts are reassembled, and
   * XORs with fixed constants derive the keys for the superclass, the delegate lookup and the call
   * on this.
   */
  AiLicenseNotice(
    @NotNull AiTermsOwner owner,
    @NotNull ActionComponent actionComponent,
    @NotNull int keyHigh,
    @NotNull AiTermsSource source,
    @NotNull AiTermsTaskRunner taskRunner,
    @NotNull Executor executor,
    @NotNull int keyMid,
    @NotNull ServiceLocator serviceLocator,
    @NotNull Consumer<Boolean> callback,
    @NotNull AiTermsContext context,
    short keyLow
  ) {
    // The super call must come first, so the key is assembled inline here. The identical
    // expression is repeated on the next line for use in the body.
    super(owner, ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x14203b36ff1aL,
        actionComponent, source, taskRunner, context);
    // Only the low 16 bits of keyMid and keyLow survive: <<48>>>32 puts keyMid's into bits 16–31,
    // and <<48>>>48 leaves keyLow's in bits 0–15. For keyHigh 1, keyMid 2, keyLow 3 the key is
    // 0x0000000100020003, and a keyLow of -1 contributes 0xFFFF, not a sign extension.
    long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    long requestKey = key ^ 0x238d29f664bbL;
    // Splits requestKey back into the three-part form: bits 32–63, 16–31 and 0–15. The low part is
    // cast to short when passed on, so a value above 32767 arrives negative but keeps its 16 bits.
    int requestKeyHigh = (int) (requestKey >>> 32);
    int requestKeyMid = (int) (requestKey << 32 >>> 48);
    int requestKeyLow = (int) (requestKey << 48 >>> 48);
    long linksKey = key ^ 0x3d649e3e4537L;
    try {
      this.executor = executor;
      // The order (runner, three key parts, source, actionComponent) must match the parameters of
      // the method invoked on serviceLocator.
      Object[] delegateArgs = ReflectionHelper.args(taskRunner, requestKeyHigh, requestKeyMid, (short) requestKeyLow,
          source, actionComponent);
      // Obtains the Method from a fixed id and the assembled key. Every reflective lookup in this
      // class uses the same id-plus-key pattern.
      Method delegateMethod = ReflectionHelper.method(-6963618165052356931L, key);
      RemoteRequestService service;
      try {
        service = (RemoteRequestService) delegateMethod.invoke(serviceLocator, delegateArgs);
      } catch (InvocationTargetException e) {
        // invoke wraps whatever the target throws in InvocationTargetException. Rethrowing the
        // target exception exposes the original error, which the outer catch passes on unchanged
        // through sneakyThrow. Each reflective call below repeats this pattern.
        throw e.getTargetException();
      }
      this.delegate = service;
      this.callback = callback;
      // linksKey is the sole argument to a method invoked on this instance. The call runs after
      // executor, delegate and callback are assigned, so all three are set when it runs.
      Object[] linksArgs = ReflectionHelper.args(linksKey);
      Method linksMethod = ReflectionHelper.method(-7356290867597641885L, key);
      try {
        linksMethod.invoke(this, linksArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Checked and unchecked throwables alike leave the constructor unchanged, even though its
      // signature declares none.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Derives formatKey, the LinkItem key parts, putKey and itemsKey from key by XOR with fixed
   * constants. (int) key, the low 32 bits, is the mask given to each decryptString call.
   */
  private void addLinks(long key) {
    try {
      long formatKey = key ^ 0x53ca80ab29ccL;
      long linkKey = key ^ 0x551809eb8c65L;
      int linkKeyHigh = (int) (linkKey >>> 32);
      int linkKeyMid = (int) (linkKey << 32 >>> 48);
      int linkKeyLow = (int) (linkKey << 48 >>> 48);
      long putKey = key ^ 0x1dd4e0aee351L;
      long itemsKey = key ^ 0x3bdfc689a2ecL;
      // Static field read with get(null). Its value is the entry key for the first link in the put
      // call below.
      Object firstLinkKey = ReflectionHelper.field(-2656174074742125454L, key).get(null);
      // The first link's text comes from a static reflective call on formatKey, a decrypted string
      // and an empty Object[]. The decryptString arguments use char arithmetic; for example,
      // (char) -26029 is the unsigned value 39507.
      Object[] firstTextArgs = ReflectionHelper.args(formatKey,
          decryptString(924043500 + (char) -26029, -924043500 + -(char) -22471, (int) key), new Object[0]);
      Method firstTextMethod = ReflectionHelper.method(-2785079903471261176L, key);
      String firstLinkText;
      try {
        firstLinkText = (String) firstTextMethod.invoke(null, firstTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // All three LinkItems get the same linkKey parts and the external-link arrow icon. Only the
      // text and the final string argument differ between them.
      Object[] firstPutArgs = ReflectionHelper.args(firstLinkKey,
          new LinkItem(linkKeyHigh, firstLinkText, linkKeyMid, AllIcons.Ide.External_link_arrow, (short) linkKeyLow,
              decryptString(924043500 + (char) -26030, 924043500 + 25207, (int) key)), putKey);
      // Every put in addLinks uses this Method id with the arguments entry key, value and putKey.
      Method firstPutMethod = ReflectionHelper.method(-2672331554647820627L, key);
      try {
        firstPutMethod.invoke(this, firstPutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Read once and reused as activeSession below. A non-null session skips both the license
      // check and the step that shows the second link.
      String sessionId = Session.current();
      // Right after the first link is placed, sets the entry named by a different static field to
      // false.
      Object[] hideArgs = ReflectionHelper.args(ReflectionHelper.field(-2656104346080696783L, key).get(null),
          Boolean.valueOf(false), putKey);
      Method hideMethod = ReflectionHelper.method(-2672331554647820627L, key);
      try {
        hideMethod.invoke(this, hideArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String activeSession = sessionId;
      // Takes an instance field of this through four reflective steps: an items call with
      // itemsKey, a static call, a call taking AiTermsItem::getTitle, and a call taking a string.
      // The final result becomes the second link's last argument.
      Object titlesOwner = ReflectionHelper.field(-2708495577747737484L, key).get(this);
      Object[] titleItemsArgs = ReflectionHelper.args(itemsKey);
      Method titleItemsMethod = ReflectionHelper.method(-2656004368131750700L, key);
      Object titleItems;
      try {
        titleItems = titleItemsMethod.invoke(titlesOwner, titleItemsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] titleStreamArgs = ReflectionHelper.args(titleItems);
      Method titleStreamMethod = ReflectionHelper.method(-2718217837745087453L, key);
      Object titleStream;
      try {
        titleStream = titleStreamMethod.invoke(null, titleStreamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] titleMapArgs = ReflectionHelper.args((Function<AiTermsItem, String>) AiTermsItem::getTitle);
      Method titleMapMethod = ReflectionHelper.method(-2718180586858098170L, key);
      Object titles;
      try {
        titles = titleMapMethod.invoke(titleStream, titleMapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] titleJoinArgs = ReflectionHelper.args("");
      Method titleJoinMethod = ReflectionHelper.method(-2736431763218616665L, key);
      Object joinedTitles;
      try {
        joinedTitles = titleJoinMethod.invoke(titles, titleJoinArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The cast requires the last step to return a String. Anything else throws
      // ClassCastException, which the outer catch rethrows.
      String titleText = (String) joinedTitles;
      // This labelled block decides whether the second link is shown. Every exit either breaks to
      // the third link, returns, or throws.
      links: {
        IllegalArgumentException failure;
        try {
          // Adds the second link, sets one entry to false, then sets another to null. All of this
          // happens before any session or license check.
          Object secondLinkKey = ReflectionHelper.field(-2532127035708143333L, key).get(null);
          Object[] secondTextArgs = ReflectionHelper.args(formatKey,
              decryptString(924043500 + (char) -26031, -924043500 + -(char) -23221, (int) key), new Object[0]);
          Method secondTextMethod = ReflectionHelper.method(-2785079903471261176L, key);
          String secondLinkText;
          try {
            secondLinkText = (String) secondTextMethod.invoke(null, secondTextArgs);
          } catch (InvocationTargetException inner) {
            throw inner.getTargetException();
          }
          Object[] secondPutArgs = ReflectionHelper.args(secondLinkKey,
              new LinkItem(linkKeyHigh, secondLinkText, linkKeyMid, AllIcons.Ide.External_link_arrow,
                  (short) linkKeyLow, titleText), putKey);
          Method secondPutMethod = ReflectionHelper.method(-2672331554647820627L, key);
          try {
            secondPutMethod.invoke(this, secondPutArgs);
          } catch (InvocationTargetException inner) {
            throw inner.getTargetException();
          }
          Object[] secondHideArgs = ReflectionHelper.args(
              ReflectionHelper.field(-2532071475182356245L, key).get(null), Boolean.valueOf(false), putKey);
          Method secondHideMethod = ReflectionHelper.method(-2672331554647820627L, key);
          try {
            secondHideMethod.invoke(this, secondHideArgs);
          } catch (InvocationTargetException inner) {
            throw inner.getTargetException();
          }
          Object[] clearArgs = ReflectionHelper.args(ReflectionHelper.field(-2531959106548803304L, key).get(null),
              null, putKey);
          Method clearMethod = ReflectionHelper.method(-2672331554647820627L, key);
          try {
            clearMethod.invoke(this, clearArgs);
          } catch (InvocationTargetException inner) {
            throw inner.getTargetException();
          }
          // A current session ends the block here. The second link's entry stays false, and the
          // third link is still added.
          if (activeSession != null) {
            break links;
          }
          // With no session and no non-commercial AI license available, addLinks returns here and
          // the third link is never added.
          if (!LicenseAiNonCommercialUtil.isNonCommercialAiLicenseAvailable()) {
            return;
          }
        } catch (IllegalArgumentException caught) {
          // propagate returns its argument, so this rethrows the same IllegalArgumentException.
          // The inner catch only stores it and throws it again.
          try {
            throw propagate(caught);
          } catch (IllegalArgumentException rethrown) {
            failure = rethrown;
            throw propagate(failure);
          }
        }
        // Reached only with no session and the license available. The entry set to false above is
        // now set to true, and control moves on to the third link.
        try {
          Object[] showArgs = ReflectionHelper.args(ReflectionHelper.field(-2532071475182356245L, key).get(null),
              Boolean.valueOf(true), putKey);
          Method showMethod = ReflectionHelper.method(-2672331554647820627L, key);
          try {
            showMethod.invoke(this, showArgs);
            break links;
          } catch (InvocationTargetException inner) {
            throw inner.getTargetException();
          }
        } catch (IllegalArgumentException caught) {
          failure = caught;
        }
        // Only an IllegalArgumentException from the show step reaches this throw, because a
        // successful show always breaks out first.
        throw propagate(failure);
      }
      // The third link's entry key is the field that was set to null above. Its last argument is
      // built like the second link's, but with AiTermsItem::getLabel instead of getTitle.
      Object thirdLinkKey = ReflectionHelper.field(-2531959106548803304L, key).get(null);
      Object[] thirdTextArgs = ReflectionHelper.args(formatKey,
          decryptString(924043500 + (char) -26032, -924043500 - 14255, (int) key), new Object[0]);
      Method thirdTextMethod = ReflectionHelper.method(-2785079903471261176L, key);
      String thirdLinkText;
      try {
        thirdLinkText = (String) thirdTextMethod.invoke(null, thirdTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Icon linkIcon = AllIcons.Ide.External_link_arrow;
      Object labelsOwner = ReflectionHelper.field(-2708495577747737484L, key).get(this);
      Object[] labelItemsArgs = ReflectionHelper.args(itemsKey);
      Method labelItemsMethod = ReflectionHelper.method(-2656004368131750700L, key);
      Object labelItems;
      try {
        labelItems = labelItemsMethod.invoke(labelsOwner, labelItemsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] labelStreamArgs = ReflectionHelper.args(labelItems);
      Method labelStreamMethod = ReflectionHelper.method(-2718217837745087453L, key);
      Object labelStream;
      try {
        labelStream = labelStreamMethod.invoke(null, labelStreamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] labelMapArgs = ReflectionHelper.args((Function<AiTermsItem, String>) AiTermsItem::getLabel);
      Method labelMapMethod = ReflectionHelper.method(-2718180586858098170L, key);
      Object labels;
      try {
        labels = labelMapMethod.invoke(labelStream, labelMapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] labelJoinArgs = ReflectionHelper.args("");
      Method labelJoinMethod = ReflectionHelper.method(-2736431763218616665L, key);
      Object joinedLabels;
      try {
        joinedLabels = labelJoinMethod.invoke(labels, labelJoinArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdPutArgs = ReflectionHelper.args(thirdLinkKey,
          new LinkItem(linkKeyHigh, thirdLinkText, linkKeyMid, linkIcon, (short) linkKeyLow, (String) joinedLabels),
          putKey);
      Method thirdPutMethod = ReflectionHelper.method(-2672331554647820627L, key);
      try {
        thirdPutMethod.invoke(this, thirdPutArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Recomputes panel state from a fixed key. It chooses the items list, updates the agreement
   * object, writes a status value, then starts a load and attaches a completion handler to the
   * object the load returns.
   */
  @Override
  public void reload() {
    try {
      // reload takes no key parameter, so it starts from this constant. checkKey, putKey and
      // loadKey are derived by XOR, and checkKey and loadKey are split into high, mid and low
      // parts as in the constructor.
      long key = 58396936236962L;
      long checkKey = key ^ 0xf2cde7be535L;
      int checkKeyHigh = (int) (checkKey >>> 32);
      int checkKeyMid = (int) (checkKey << 32 >>> 48);
      int checkKeyLow = (int) (checkKey << 48 >>> 48);
      long putKey = key ^ 0x1e39b0e6d42fL;
      long loadKey = key ^ 0x3ad2b69cb91L;
      int loadKeyHigh = (int) (loadKey >>> 32);
      int loadKeyMid = (int) (loadKey << 32 >>> 48);
      int loadKeyLow = (int) (loadKey << 48 >>> 48);
      List items;
      select: {
        try {
          // Invokes a check on this with checkKey's parts and a static field value. The result is
          // cast to Boolean and unboxed, so the check must return a non-null Boolean.
          Object[] enabledArgs = ReflectionHelper.args(checkKeyHigh, checkKeyMid, (short) checkKeyLow,
              ReflectionHelper.field(-1414802332948557489L, key).get(null));
          Method enabledMethod = ReflectionHelper.method(-1355295239307545258L, key);
          Object enabled;
          try {
            enabled = enabledMethod.invoke(this, enabledArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // When the check is true, the items come from a static call on a decrypted string, and
          // break select skips the fallback.
          if ((Boolean) enabled) {
            Object[] listArgs = ReflectionHelper.args(
                decryptString(1734056100 + (char) -17503, -1734056100 + -(char) -14517, (int) key));
            Method listMethod = ReflectionHelper.method(-1357263069274931913L, key);
            try {
              items = (List) listMethod.invoke(null, listArgs);
              break select;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalArgumentException e) {
          throw propagate(e);
        }
        // Reached when the check is false. A static no-argument call supplies the list instead, so
        // items is assigned on every path before it is used.
        Object[] emptyArgs = ReflectionHelper.noArgs();
        Method emptyMethod = ReflectionHelper.method(-1296580634099897215L, key);
        try {
          items = (List) emptyMethod.invoke(null, emptyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      List selectedItems = items;
      // Runs the same check method with a different static field. Its Boolean is passed to a
      // method on an instance field, so that object follows the check result on each reload.
      Object agreement = ReflectionHelper.field(-1467339690495167614L, key).get(this);
      Object[] agreeArgs = ReflectionHelper.args(checkKeyHigh, checkKeyMid, (short) checkKeyLow,
          ReflectionHelper.field(-1467534086882783339L, key).get(null));
      Method agreeMethod = ReflectionHelper.method(-1355295239307545258L, key);
      Object agreed;
      try {
        agreed = agreeMethod.invoke(this, agreeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] setArgs = ReflectionHelper.args((Boolean) agreed);
      Method setMethod = ReflectionHelper.method(-1272223666160775598L, key);
      try {
        setMethod.invoke(agreement, setArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Writes a value, produced by a static no-argument call, under a static field key with
      // putKey. This happens before the load starts.
      Object statusKey = ReflectionHelper.field(-1362771181643582666L, key).get(null);
      Object[] statusValueArgs = ReflectionHelper.noArgs();
      Method statusValueMethod = ReflectionHelper.method(-1360342399472071519L, key);
      Object statusValue;
      try {
        statusValue = statusValueMethod.invoke(null, statusValueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] statusArgs = ReflectionHelper.args(statusKey, statusValue, putKey);
      Method statusMethod = ReflectionHelper.method(-1326315101356162605L, key);
      try {
        statusMethod.invoke(this, statusArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Locks the AiTermsSource held in an instance field; a null there would throw
      // NullPointerException. Starting the load and attaching its handler both happen under this
      // lock, so code synchronizing on the same source cannot run between them.
      synchronized ((AiTermsSource) ReflectionHelper.field(-1362481333679881462L, key).get(this)) {
        Object loader = ReflectionHelper.field(-1467315497357065334L, key).get(this);
        // The load receives loadKey's three parts and the list chosen above. The handler is
        // attached to the object it returns.
        Object[] loadArgs = ReflectionHelper.args(loadKeyHigh, loadKeyMid, (short) loadKeyLow, selectedItems);
        Method loadMethod = ReflectionHelper.method(-1467198882347199307L, key);
        Object future;
        try {
          future = loadMethod.invoke(loader, loadArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Handler that receives a result and an error. It derives its own keys from a second
        // constant and does not use reload's key.
        Object[] completeArgs = ReflectionHelper.args((BiConsumer<AiTermsResult, Throwable>) (result, error) -> {
          try {
            long callbackKey = 103959674124421L;
            long refreshKey = callbackKey ^ 0xe9124f3aaaeL;
            long stateKey = callbackKey ^ 0x143766caf03L;
            long propertyKey = callbackKey ^ 0x75a9d7374308L;
            long resetKey = callbackKey ^ 0x2bb0057cc723L;
            long errorKey = callbackKey ^ 0x283cd598b453L;
            // Read when the handler runs, not when reload ran, so the session at completion time
            // decides which branch is taken.
            String flowToken = Session.current();
            done: {
              IllegalArgumentException outerFailure;
              failed: {
                IllegalArgumentException innerFailure;
                rethrow: {
                  try {
                    // A non-null session jumps past both the success and failure branches,
                    // straight to the error-description step at the end of the handler.
                    if (flowToken != null) {
                      break done;
                    }
                    // An error with no session runs the failure branch. The result entry is
                    // overwritten with the converted value of null, and then the error description
                    // is written.
                    if (error != null) {
                      break failed;
                    }
                  } catch (IllegalArgumentException ex) {
                    try {
                      throw propagate(ex);
                    } catch (IllegalArgumentException ex2) {
                      innerFailure = ex2;
                      break rethrow;
                    }
                  }
                  try {
                    try {
                      // Success path, in order: a static refresh call, a state call on this, the
                      // converted result stored under a static key, a call passing the error key
                      // with null, and a ready entry set to true.
                      Object[] refreshArgs = ReflectionHelper.args(refreshKey);
                      Method refreshMethod = ReflectionHelper.method(8972478767913154608L, callbackKey);
                      try {
                        refreshMethod.invoke(null, refreshArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      Object[] stateArgs = ReflectionHelper.args(stateKey,
                          ReflectionHelper.field(8810590514143402551L, callbackKey).get(null));
                      Method stateMethod = ReflectionHelper.method(8807475978374269623L, callbackKey);
                      try {
                        stateMethod.invoke(this, stateArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      Object resultPropertyKey = ReflectionHelper.field(8804850928544850961L, callbackKey).get(null);
                      Object[] convertArgs = ReflectionHelper.args(result);
                      Method convertMethod = ReflectionHelper.method(8804781339095100402L, callbackKey);
                      Object converted;
                      try {
                        converted = convertMethod.invoke(null, convertArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      Object[] resultArgs = ReflectionHelper.args(resultPropertyKey, converted, propertyKey);
                      Method resultMethod = ReflectionHelper.method(8840725365186860788L, callbackKey);
                      try {
                        resultMethod.invoke(this, resultArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      // The static field read here is the same key the error description is later
                      // stored under. It is passed with null to a separate method on this.
                      Object[] resetArgs = ReflectionHelper.args(resetKey,
                          ReflectionHelper.field(8808710502504996236L, callbackKey).get(null), null);
                      Method resetMethod = ReflectionHelper.method(8807565508807844601L, callbackKey);
                      try {
                        resetMethod.invoke(this, resetArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      Object[] readyArgs = ReflectionHelper.args(
                          ReflectionHelper.field(8809422678087239209L, callbackKey).get(null),
                          Boolean.valueOf(true), propertyKey);
                      Method readyMethod = ReflectionHelper.method(8840725365186860788L, callbackKey);
                      try {
                        readyMethod.invoke(this, readyArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                      // flowToken is null at this point, because a non-null value already left at
                      // the first check. So the handler returns here.
                      if (flowToken != null) {
                        break failed;
                      }
                      return;
                    } catch (IllegalArgumentException ex) {
                      innerFailure = ex;
                    }
                  } catch (IllegalArgumentException ex) {
                    outerFailure = ex;
                    throw propagate(outerFailure);
                  }
                }
                // Rethrows an IllegalArgumentException caught in the success path. propagate hands
                // back the same object.
                try {
                  throw propagate(innerFailure);
                } catch (IllegalArgumentException ex) {
                  outerFailure = ex;
                  throw propagate(outerFailure);
                }
              }
              try {
                // Failure branch: converts null with the same static converter used for results
                // and stores it under the result key. break done then leads to the error
                // description.
                Object clearedKey = ReflectionHelper.field(8804850928544850961L, callbackKey).get(null);
                Object[] clearConvertArgs = ReflectionHelper.args(null);
                Method clearConvertMethod = ReflectionHelper.method(8804781339095100402L, callbackKey);
                Object cleared;
                try {
                  cleared = clearConvertMethod.invoke(null, clearConvertArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] clearPutArgs = ReflectionHelper.args(clearedKey, cleared, propertyKey);
                Method clearPutMethod = ReflectionHelper.method(8840725365186860788L, callbackKey);
                try {
                  clearPutMethod.invoke(this, clearPutArgs);
                  break done;
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } catch (IllegalArgumentException ex) {
                outerFailure = ex;
              }
              throw propagate(outerFailure);
            }
            // Describes error with errorKey through a static call and stores the description under
            // the error key. error is passed as it is, whether or not it is null.
            Object errorPropertyKey = ReflectionHelper.field(8808710502504996236L, callbackKey).get(null);
            Object[] describeArgs = ReflectionHelper.args(error, errorKey);
            Method describeMethod = ReflectionHelper.method(8807380004879189616L, callbackKey);
            Object description;
            try {
              description = describeMethod.invoke(null, describeArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] errorArgs = ReflectionHelper.args(errorPropertyKey, description, propertyKey);
            Method errorMethod = ReflectionHelper.method(8840725365186860788L, callbackKey);
            try {
              errorMethod.invoke(this, errorArgs);
              return;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, ReflectionHelper.field(-1467183483023892572L, key).get(this));
        Method completeMethod = ReflectionHelper.method(-1360186267611586100L, key);
        try {
          completeMethod.invoke(future, completeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns its argument unchanged, so throw propagate(e) rethrows the same exception object with
   * its original stack trace.
   */
  private static IllegalArgumentException propagate(IllegalArgumentException e) {
    return e;
  }

  // Decrypts the table entry selected by the keys and caches the result.
  private static String decryptString(int indexKey, int cipherKey, int mask) {
    // The index is indexKey ^ mask ^ 0xffffbbe3, kept to 16 bits, and must land in 0–15, the size
    // of both tables. Example: if indexKey ^ mask were 0xffffbbe5, the XOR leaves 6.
    int length = (indexKey ^ mask ^ 0xffffbbe3) & 65535;
    if (stringCache[length] == null) {
      char[] charArray = strings[length].toCharArray();
      int digit;
      // The first char's low byte selects the shift subtracted from both keys below. Bytes 0–254
      // each have a case, and 255 falls to default.
      switch (charArray[(char) 0] & 255) {
        case 0:
          digit = 9;
          break;
        case 1:
          digit = 19;
          break;
        case 2:
          digit = 250;
          break;
        case 3:
          digit = 64;
          break;
        case 4:
          digit = 43;
          break;
        case 5:
          digit = 243;
          break;
        case 6:
          digit = 151;
          break;
        case 7:
          digit = 197;
          break;
        case 8:
          digit = 37;
          break;
        case 9:
          digit = 42;
          break;
        case 10:
          digit = 80;
          break;
        case 11:
          digit = 203;
          break;
        case 12:
          digit = 119;
          break;
        case 13:
          digit = 179;
          break;
        case 14:
          digit = 78;
          break;
        case 15:
          digit = 142;
          break;
        case 16:
          digit = 199;
          break;
        case 17:
          digit = 226;
          break;
        case 18:
          digit = 107;
          break;
        case 19:
          digit = 117;
          break;
        case 20:
          digit = 98;
          break;
        case 21:
          digit = 30;
          break;
        case 22:
          digit = 20;
          break;
        case 23:
          digit = 89;
          break;
        case 24:
          digit = 45;
          break;
        case 25:
          digit = 254;
          break;
        case 26:
          digit = 127;
          break;
        case 27:
          digit = 27;
          break;
        case 28:
          digit = 26;
          break;
        case 29:
          digit = 161;
          break;
        case 30:
          digit = 77;
          break;
        case 31:
          digit = 147;
          break;
        case 32:
          digit = 81;
          break;
        case 33:
          digit = 70;
          break;
        case 34:
          digit = 248;
          break;
        case 35:
          digit = 140;
          break;
        case 36:
          digit = 52;
          break;
        case 37:
          digit = 195;
          break;
        case 38:
          digit = 217;
          break;
        case 39:
          digit = 34;
          break;
        case 40:
          digit = 8;
          break;
        case 41:
          digit = 183;
          break;
        case 42:
          digit = 208;
          break;
        case 43:
          digit = 28;
          break;
        case 44:
          digit = 241;
          break;
        case 45:
          digit = 101;
          break;
        case 46:
          digit = 1;
          break;
        case 47:
          digit = 173;
          break;
        case 48:
          digit = 109;
          break;
        case 49:
          digit = 103;
          break;
        case 50:
          digit = 104;
          break;
        case 51:
          digit = 2;
          break;
        case 52:
          digit = 71;
          break;
        case 53:
          digit = 137;
          break;
        case 54:
          digit = 191;
          break;
        case 55:
          digit = 3;
          break;
        case 56:
          digit = 224;
          break;
        case 57:
          digit = 234;
          break;
        case 58:
          digit = 150;
          break;
        case 59:
          digit = 120;
          break;
        case 60:
          digit = 75;
          break;
        case 61:
          digit = 5;
          break;
        case 62:
          digit = 66;
          break;
        case 63:
          digit = 156;
          break;
        case 64:
          digit = 16;
          break;
        case 65:
          digit = 124;
          break;
        case 66:
          digit = 100;
          break;
        case 67:
          digit = 148;
          break;
        case 68:
          digit = 157;
          break;
        case 69:
          digit = 194;
          break;
        case 70:
          digit = 114;
          break;
        case 71:
          digit = 25;
          break;
        case 72:
          digit = 222;
          break;
        case 73:
          digit = 116;
          break;
        case 74:
          digit = 36;
          break;
        case 75:
          digit = 129;
          break;
        case 76:
          digit = 54;
          break;
        case 77:
          digit = 85;
          break;
        case 78:
          digit = 198;
          break;
        case 79:
          digit = 209;
          break;
        case 80:
          digit = 57;
          break;
        case 81:
          digit = 206;
          break;
        case 82:
          digit = 252;
          break;
        case 83:
          digit = 122;
          break;
        case 84:
          digit = 171;
          break;
        case 85:
          digit = 88;
          break;
        case 86:
          digit = 182;
          break;
        case 87:
          digit = 128;
          break;
        case 88:
          digit = 40;
          break;
        case 89:
          digit = 110;
          break;
        case 90:
          digit = 15;
          break;
        case 91:
          digit = 210;
          break;
        case 92:
          digit = 146;
          break;
        case 93:
          digit = 164;
          break;
        case 94:
          digit = 162;
          break;
        case 95:
          digit = 214;
          break;
        case 96:
          digit = 215;
          break;
        case 97:
          digit = 184;
          break;
        case 98:
          digit = 201;
          break;
        case 99:
          digit = 139;
          break;
        case 100:
          digit = 238;
          break;
        case 101:
          digit = 175;
          break;
        case 102:
          digit = 47;
          break;
        case 103:
          digit = 131;
          break;
        case 104:
          digit = 23;
          break;
        case 105:
          digit = 51;
          break;
        case 106:
          digit = 168;
          break;
        case 107:
          digit = 86;
          break;
        case 108:
          digit = 228;
          break;
        case 109:
          digit = 111;
          break;
        case 110:
          digit = 125;
          break;
        case 111:
          digit = 12;
          break;
        case 112:
          digit = 159;
          break;
        case 113:
          digit = 126;
          break;
        case 114:
          digit = 87;
          break;
        case 115:
          digit = 6;
          break;
        case 116:
          digit = 189;
          break;
        case 117:
          digit = 227;
          break;
        case 118:
          digit = 22;
          break;
        case 119:
          digit = 153;
          break;
        case 120:
          digit = 239;
          break;
        case 121:
          digit = 39;
          break;
        case 122:
          digit = 196;
          break;
        case 123:
          digit = 134;
          break;
        case 124:
          digit = 62;
          break;
        case 125:
          digit = 145;
          break;
        case 126:
          digit = 229;
          break;
        case 127:
          digit = 152;
          break;
        case 128:
          digit = 96;
          break;
        case 129:
          digit = 180;
          break;
        case 130:
          digit = 44;
          break;
        case 131:
          digit = 74;
          break;
        case 132:
          digit = 167;
          break;
        case 133:
          digit = 84;
          break;
        case 134:
          digit = 202;
          break;
        case 135:
          digit = 212;
          break;
        case 136:
          digit = 130;
          break;
        case 137:
          digit = 193;
          break;
        case 138:
          digit = 192;
          break;
        case 139:
          digit = 169;
          break;
        case 140:
          digit = 121;
          break;
        case 141:
          digit = 59;
          break;
        case 142:
          digit = 190;
          break;
        case 143:
          digit = 181;
          break;
        case 144:
          digit = 213;
          break;
        case 145:
          digit = 240;
          break;
        case 146:
          digit = 245;
          break;
        case 147:
          digit = 186;
          break;
        case 148:
          digit = 155;
          break;
        case 149:
          digit = 170;
          break;
        case 150:
          digit = 143;
          break;
        case 151:
          digit = 253;
          break;
        case 152:
          digit = 67;
          break;
        case 153:
          digit = 247;
          break;
        case 154:
          digit = 29;
          break;
        case 155:
          digit = 207;
          break;
        case 156:
          digit = 33;
          break;
        case 157:
          digit = 230;
          break;
        case 158:
          digit = 97;
          break;
        case 159:
          digit = 48;
          break;
        case 160:
          digit = 133;
          break;
        case 161:
          digit = 113;
          break;
        case 162:
          digit = 205;
          break;
        case 163:
          digit = 10;
          break;
        case 164:
          digit = 60;
          break;
        case 165:
          digit = 108;
          break;
        case 166:
          digit = 244;
          break;
        case 167:
          digit = 237;
          break;
        case 168:
          digit = 76;
          break;
        case 169:
          digit = 178;
          break;
        case 170:
          digit = 187;
          break;
        case 171:
          digit = 53;
          break;
        case 172:
          digit = 149;
          break;
        case 173:
          digit = 225;
          break;
        case 174:
          digit = 14;
          break;
        case 175:
          digit = 176;
          break;
        case 176:
          digit = 72;
          break;
        case 177:
          digit = 18;
          break;
        case 178:
          digit = 154;
          break;
        case 179:
          digit = 123;
          break;
        case 180:
          digit = 232;
          break;
        case 181:
          digit = 160;
          break;
        case 182:
          digit = 79;
          break;
        case 183:
          digit = 141;
          break;
        case 184:
          digit = 165;
          break;
        case 185:
          digit = 90;
          break;
        case 186:
          digit = 106;
          break;
        case 187:
          digit = 185;
          break;
        case 188:
          digit = 204;
          break;
        case 189:
          digit = 21;
          break;
        case 190:
          digit = 11;
          break;
        case 191:
          digit = 13;
          break;
        case 192:
          digit = 115;
          break;
        case 193:
          digit = 246;
          break;
        case 194:
          digit = 93;
          break;
        case 195:
          digit = 63;
          break;
        case 196:
          digit = 46;
          break;
        case 197:
          digit = 50;
          break;
        case 198:
          digit = 177;
          break;
        case 199:
          digit = 218;
          break;
        case 200:
          digit = 83;
          break;
        case 201:
          digit = 49;
          break;
        case 202:
          digit = 41;
          break;
        case 203:
          digit = 82;
          break;
        case 204:
          digit = 138;
          break;
        case 205:
          digit = 200;
          break;
        case 206:
          digit = 220;
          break;
        case 207:
          digit = 31;
          break;
        case 208:
          digit = 55;
          break;
        case 209:
          digit = 91;
          break;
        case 210:
          digit = 158;
          break;
        case 211:
          digit = 188;
          break;
        case 212:
          digit = 105;
          break;
        case 213:
          digit = 166;
          break;
        case 214:
          digit = 251;
          break;
        case 215:
          digit = 68;
          break;
        case 216:
          digit = 35;
          break;
        case 217:
          digit = 236;
          break;
        case 218:
          digit = 0;
          break;
        case 219:
          digit = 231;
          break;
        case 220:
          digit = 223;
          break;
        case 221:
          digit = 38;
          break;
        case 222:
          digit = 242;
          break;
        case 223:
          digit = 235;
          break;
        case 224:
          digit = 112;
          break;
        case 225:
          digit = 135;
          break;
        case 226:
          digit = 221;
          break;
        case 227:
          digit = 163;
          break;
        case 228:
          digit = 144;
          break;
        case 229:
          digit = 255;
          break;
        case 230:
          digit = 136;
          break;
        case 231:
          digit = 73;
          break;
        case 232:
          digit = 32;
          break;
        case 233:
          digit = 99;
          break;
        case 234:
          digit = 216;
          break;
        case 235:
          digit = 61;
          break;
        case 236:
          digit = 24;
          break;
        case 237:
          digit = 58;
          break;
        case 238:
          digit = 211;
          break;
        case 239:
          digit = 7;
          break;
        case 240:
          digit = 249;
          break;
        case 241:
          digit = 174;
          break;
        case 242:
          digit = 219;
          break;
        case 243:
          digit = 118;
          break;
        case 244:
          digit = 102;
          break;
        case 245:
          digit = 132;
          break;
        case 246:
          digit = 95;
          break;
        case 247:
          digit = 92;
          break;
        case 248:
          digit = 69;
          break;
        case 249:
          digit = 65;
          break;
        case 250:
          digit = 172;
          break;
        case 251:
          digit = 233;
          break;
        case 252:
          digit = 94;
          break;
        case 253:
          digit = 17;
          break;
        case 254:
          digit = 56;
          break;
        default:
          digit = 4;
          break;
      }
      int shift = digit;
      int combined;
      // combined = cipherKey ^ mask, and its low byte minus shift seeds the key for even
      // positions. Example: low byte 5 with shift 9 gives -4, which the check below wraps to 252.
      int evenKey = ((combined = cipherKey ^ mask) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Bits 8–15 of combined minus shift seed the key for odd positions, wrapped into 0–255 the
      // same way.
      int oddKey = ((combined & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Decrypts every char, including the first one that selected the shift. Keys alternate by
      // position parity, and each key evolves only from its own previous value.
      for (int pos = 0; pos < charArray.length; pos++) {
        if (pos % 2 == 0) {
          charArray[pos] = (char) (charArray[pos] ^ evenKey);
          // Rotates the 8-bit key right by 3 and XORs in the just-decrypted char, so each key
          // depends on earlier output. Example: key 0x10 rotates to 0x02, and a decrypted char
          // 0x41 makes the next key 0x43.
          evenKey = (((evenKey >>> 3) | (evenKey << 5)) ^ charArray[pos]) & 0xff;
        } else {
          charArray[pos] = (char) (charArray[pos] ^ oddKey);
          oddKey = (((oddKey >>> 3) | (oddKey << 5)) ^ charArray[pos]) & 0xff;
        }
      }
      // Stores the interned result so later calls with the same index skip decryption. The first
      // char is part of the stored text.
      stringCache[length] = new String(
          charArray
      ).intern();
    }
    return stringCache[length];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no check happens at run time and the original
    // throwable propagates, checked or not. The RuntimeException return type lets callers write
    // throw sneakyThrow(t), so the compiler sees the path end.
    throw (T) thrown;
  }
}
