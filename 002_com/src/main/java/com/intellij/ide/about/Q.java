/*
 * Wires a list of cC cards into pages and panels, checks that the list holds the cards it needs,
 * and indexes some of those cards in a map by type. The constructor runs these steps in a fixed
 * order: check the list, build the map Y, require a cP card into o, run the setup method, register
 * a per-card listener, bind panels card by card, and forward pages to every card. Every call goes
 * through a Method taken from o9.d with a constant and a long key, and its arguments are packed by
 * o9.a. Keys come from one key XORed with constants, and are split into int, int and short parts
 * and joined again. An InvocationTargetException is unwrapped to its cause, and the outer catch
 * passes it to sneakyThrow, so the caller sees the callee's own exception. A boolean read and
 * written through one field handle makes J apply its effect at most once while ca.c() returns
 * null.
 */
package com.intellij.ide.about;

import com.intellij.ide.J.D.J.*;
import com.intellij.ide.J.J.o9;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps two pieces of instance state: the map Y and the required card o. Both are assigned once in
 * the constructor, and the later steps read values through field handles.
 */
public class Q extends X implements D {

  /**
   * Holds the map returned by the static indexing call in the constructor; its arguments have the
   * same shape as c_4, which keys a LinkedHashMap by values read from fields.
   */
  private final Map<com.intellij.ide.J.D.D, cC> Y;

  @NotNull
  private final cP o;

  private boolean M;

  /**
   * Holds the 22 table entries still in encoded form; decodeString reads one of them the first
   * time its index is asked for.
   */
  private static final String[] encodedStrings;

  /**
   * Holds the decoded form of each entry once it has been computed; an entry stays null until the
   * first decodeString call for its index.
   */
  private static final String[] decodedStrings;

  // Unpacks the encoded string table; entries are decoded lazily by decodeString
  static {
    // The table has a fixed size of 22 slots, and count is the next slot to fill.
    String[] strings = new String[22];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    // Gives the length of the first chunk; after that, the char that follows each chunk gives the
    // length of the next one.
    char chunkLength = '\u0012';
    int position = -1;
    int seed = 47;
    int mode = -1;
    while (true) {
      position++;
      // position is moved past the length char before this line, so each chunk starts one char
      // after the char that gave its length.
      String chunk = blob.substring(position, position + chunkLength);
      char[] chars = chunk.toCharArray();
      int index = 0;
      do {
        // Picks one of seven shifts by the position within the chunk, so the pattern repeats every
        // seven chars; each shift is XORed with the seed for the current pass.
        int shift = switch (index % 7) {
          case 0 -> 2;
          case 1 -> 45;
          case 2 -> 19;
          case 3 -> 68;
          case 4 -> 48;
          case 5 -> 77;
          default -> 34;
        };
        chars[index] = (char) (chars[index] ^ (seed ^ shift));
        index++;
      } while (index < chars.length);
      // Interning means that equal decoded entries share one String instance.
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      // While chars remain in the blob, the char at the current position is read as the next chunk
      // length and the loop goes on with the same pass.
      if (position < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      // The first pass runs with mode -1; the second pass sets mode to 0, and when that pass ends
      // both arrays are published and the loop stops.
      if (mode == 0) {
        encodedStrings = strings;
        decodedStrings = new String[22];
        break;
      }
      // Sets up the second pass: a new blob, a first chunk length of 10 and a seed of 96, with
      // slots still filled from count onward.
      blob = "";
      blobLength = "".length();
      chunkLength = '\n';
      position = -1;
      seed = 96;
      mode = 0;
    }
  }

  /**
   * The key reaches the constructor split into keyHigh, keyMid and keyLow, and combineKey joins
   * them; keyMid also decides whether the constructor returns early when ca.c() gives a non-null
   * value.
   */
  public Q(@NotNull com.intellij.ide.J.P parent, @NotNull int keyHigh, @NotNull com.intellij.ide.J.i component,
           @NotNull com.intellij.ide.J.D.w source, int keyMid, @NotNull List cards, short keyLow) throws IllegalAccessException {
    // The super call gets its own key, the joined key XORed with a constant, plus a static value
    // read through a field handle and cast to cX.
    super(parent, component, combineKey(keyHigh, keyMid, keyLow) ^ 0x15dec41dcdc7L, source,
          (com.intellij.ide.J.D.cX) o9.c(6189312663335524061L, combineKey(keyHigh, keyMid, keyLow)).get(null));
    long key = combineKey(keyHigh, keyMid, keyLow);
    long cardsKey = key ^ 0x534fbe2b0e89L;
    long indexKey = key ^ 0xdaceac6191cL;
    long lookupKey = key ^ 0x6ae2b6076d0L;
    // Splits the lookup key the same way combineKey joins it: the top 32 bits, then bits 16 to 31,
    // then the low 16 bits. For example, 0x100020003 splits into 1, 2 and 3.
    int lookupHigh = (int) (lookupKey >>> 32);
    int lookupMid = (int) (lookupKey << 32 >>> 48);
    int lookupLow = (int) (lookupKey << 48 >>> 48);
    long setupKey = key ^ 0x341703b60723L;
    long listenerKey = key ^ 0x7df7a1216bc5L;
    // Uses the same XOR constant as listenerKey, so the per-card panel binding passes the same key
    // value as the listener registration.
    long cardListenerKey = key ^ 0x7df7a1216bc5L;
    // A null result from ca.c() selects the full path; a non-null result cuts the card loop short
    // below.
    String guard = ca.c();
    try {
      // Clears a boolean field through its handle before any listener is registered, so the
      // one-shot check in J starts out unset for this instance.
      o9.c(6126270112666562377L, key).setBoolean(this, false);
      // Validates the card list first; the call is an instance method taking the derived key and
      // the list, the same shape as c(long, List), which throws IllegalStateException when a check
      // fails.
      Object[] cardsArgs = o9.a(cardsKey, cards);
      Method cardsMethod = o9.d(6126355175809708128L, key);
      try {
        cardsMethod.invoke(this, cardsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Builds the index map from the same card list; the call is static and its result is cast to
      // Map and stored in Y.
      Object[] indexArgs = o9.a(indexKey, cards);
      Method indexMethod = o9.d(6126423939041478476L, key);
      Map map;
      try {
        map = (Map) indexMethod.invoke(null, indexArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Y = map;
      // Looks up the first card whose class is assignable to cP; the arguments have the same shape
      // as the static c(int, int, List, short, Class), which returns an Optional.
      Object[] lookupArgs = o9.a(lookupHigh, lookupMid, cards, (short) lookupLow, cP.class);
      Method lookupMethod = o9.d(6126470008848609981L, key);
      Object found;
      try {
        found = lookupMethod.invoke(null, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The Supplier builds the exception only when it is called; its message is the component's
      // text placed between two table entries.
      Object[] requireArgs = o9.a((Supplier<IllegalStateException>) () -> {
        long stringKey = 118359815910356L;
        String componentText = String.valueOf(component);
        return new IllegalStateException(decodeString(-892848840 - -13353, -892848840 - -16564, (int) stringKey) + componentText
            + decodeString(-892848840 - -13355, 892848840 + 5394, (int) stringKey));
      });
      Method requireMethod = o9.d(6126572223820470670L, key);
      Object store;
      try {
        // Invoked on the lookup result with the Supplier, so an empty result throws that
        // IllegalStateException instead of giving a value.
        store = requireMethod.invoke(found, requireArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.o = (cP) store;
      // Runs the setup with the component and the source after Y and o are set; the arguments
      // match c(long, i, w), which reads the card map through a field handle.
      Object[] setupArgs = o9.a(setupKey, component, source);
      Method setupMethod = o9.d(6127717099278272747L, key);
      try {
        setupMethod.invoke(this, setupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Registers on this a Consumer of cC values; each value goes to an instance method on this
      // with a key derived from a fixed constant, the same shape as J(long, cC).
      Object[] listenerArgs = o9.a(o9.c(6127805733729234961L, key).get(null), (Consumer<cC>) added -> {
        try {
          long lambdaKey = 70661642817899L;
          Object[] addedArgs = o9.a(lambdaKey ^ 0x3d87f686dfc2L, added);
          Method addedMethod = o9.d(-7804457182073372545L, lambdaKey);
          try {
            addedMethod.invoke(this, addedArgs);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, listenerKey);
      Method listenerMethod = o9.d(6151386382679960177L, key);
      try {
        listenerMethod.invoke(this, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Walks the card list through reflective iterator, hasNext and next calls, so the cards are
      // visited in the list's own order.
      Object[] iteratorArgs = o9.d();
      Method iteratorMethod = o9.d(6243578339669334954L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(cards, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = o9.d();
        Method hasNextMethod = o9.d(6249032449186199997L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          break;
        }
        Object[] nextArgs = o9.d();
        Method nextMethod = o9.d(6249122590459280239L, key);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        cC card = (cC) next;
        // For each card, registers on that card a Consumer of panels that passes each panel back
        // to an instance method on this, along with a static value and a derived key.
        Object[] panelArgs = o9.a(o9.c(6158741619701465578L, key).get(null),
            (Consumer<com.intellij.ide.J.R.R>) panel -> {
              try {
                long lambdaKey = 101913939392719L;
                Object[] bindArgs = o9.a(o9.c(-5015463744129945865L, lambdaKey).get(null), panel, lambdaKey ^ 0x779598628342L);
                Method bindMethod = o9.d(-4973501358781344066L, lambdaKey);
                try {
                  bindMethod.invoke(this, bindArgs);
                  return;
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            }, cardListenerKey);
        Method panelMethod = o9.d(6159208218898805008L, key);
        try {
          panelMethod.invoke(card, panelArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With a non-null guard, only the first card is bound. If keyMid is positive the
        // constructor returns at once and the page forwarding below is not registered; otherwise
        // the loop just ends.
        if (guard != null) {
          if (keyMid > 0) {
            return;
          }
          break;
        }
      }
      // The Consumer hands each page to every card in the list, calling one method on each card
      // with a static value, the page and a derived key.
      Object[] pageArgs = o9.a(o9.c(6158869444344803315L, key).get(null),
          (Consumer<com.intellij.ide.J.D.p>) page -> cards.forEach((Consumer<cC>) each -> {
            try {
              long lambdaKey = 114872548419977L;
              Object[] pageBindArgs = o9.a(o9.c(7720233516592255400L, lambdaKey).get(null), page, lambdaKey ^ 0x435cf1345204L);
              Method pageBindMethod = o9.d(7720344024935590484L, lambdaKey);
              try {
                pageBindMethod.invoke(each, pageBindArgs);
                return;
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }), listenerKey);
      // Uses the same method constant as the listener registration above, so pages and cards are
      // registered through the same method on this.
      Method pageMethod = o9.d(6151386382679960177L, key);
      try {
        pageMethod.invoke(this, pageArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Checks that the card list is usable and throws IllegalStateException with the owner's text in
   * the message when it is not. With a positive key and a null guard, three checks hold in turn:
   * the no-argument call on the list must return false, some card must be a cP, and some card must
   * be an i.
   */
  private void c(@NotNull long key, @NotNull List cards) {
    try {
      long ownerKey = key ^ 0x755c1a2453ccL;
      int ownerHigh = (int) (ownerKey >>> 32);
      int ownerMid = (int) (ownerKey << 32 >>> 48);
      int ownerLow = (int) (ownerKey << 48 >>> 48);
      // With a null guard the owner is looked up through this; otherwise the list object itself is
      // cast to the owner type.
      String guard = ca.c();
      Object resolved = cards;
      if (guard == null) {
        Object[] ownerArgs = o9.a(ownerHigh, ownerMid, (short) ownerLow, o9.c(6621924023044007482L, key).get(null));
        Method ownerMethod = o9.d(6613672778028811183L, key);
        try {
          resolved = ownerMethod.invoke(this, ownerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      com.intellij.ide.J.i owner = (com.intellij.ide.J.i) resolved;
      // The no-argument boolean call on the list is the first value tested; in the positive-key
      // path a true result throws before any card is examined.
      Object[] emptyArgs = o9.d();
      Method emptyMethod = o9.d(6413061061272280402L, key);
      boolean matches;
      try {
        matches = (Boolean) emptyMethod.invoke(cards, emptyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      checked: {
        // A negative key skips the first check and the cP search, so the no-argument result goes
        // straight to the check at the next block.
        if (key >= 0L) {
          if (guard == null) {
            if (matches) {
              String ownerText = String.valueOf(owner);
              throw new IllegalStateException(decodeString(1559995140 + (char) -24346, -1559995140 + -(char) -30931, (int) key)
                  + ownerText + decodeString(1559995140 + (char) -24345, 1559995140 + (char) -9485, (int) key));
            }
            // ContainerUtil.exists stops at the first match, so one cP card anywhere in the list
            // is enough; an empty list gives false.
            matches = ContainerUtil.exists(cards, card -> (cC) card instanceof cP);
          }
          // Inside the non-negative branch this holds only for a key of zero, which skips the i
          // check and leaves the cP result for the final check.
          if (key <= 0L) {
            break checked;
          }
        }
        // A false result here throws with the second pair of table entries; otherwise the value is
        // replaced by whether any card is an i.
        if (guard == null) {
          if (!matches) {
            String ownerText = String.valueOf(owner);
            throw new IllegalStateException(decodeString(1559995140 + (char) -24348, -1559995140 + -(char) -23385, (int) key)
                + ownerText + decodeString(1559995140 + (char) -24347, -1559995140 + -(char) -16229, (int) key));
          }
          matches = ContainerUtil.exists(cards, card -> (cC) card instanceof i);
        }
      }
      // Throws when the last search found nothing. For example, a list holding a cP but no i
      // passes the cP check and fails here for a positive key.
      if (!matches) {
        String ownerText = String.valueOf(owner);
        throw new IllegalStateException(decodeString(1559995140 + (char) -24342, 1559995140 + (char) -17313, (int) key)
            + ownerText + decodeString(1559995140 + (char) -24341, -1559995140 + -(char) -14018, (int) key));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Connects the cards to their pages. When the key is positive it first registers a factory that
   * picks a card for a state and a page, and then it connects the pages listed in the card map's
   * key set. When the source reports this component as its owner, it binds each card's panels in
   * both directions.
   */
  private void c(@NotNull long key, @NotNull com.intellij.ide.J.i component, @NotNull com.intellij.ide.J.D.w source) {
    try {
      long factoryKey = key ^ 0x664b52ba6b46L;
      long connectKey = key ^ 0x311c9246b7cL;
      long ownerKey = key ^ 0x37b29dbfabf5L;
      int ownerHigh = (int) (ownerKey >>> 32);
      int ownerMid = (int) (ownerKey << 32 >>> 48);
      int ownerLow = (int) (ownerKey << 48 >>> 48);
      long nameKey = key ^ 0x2fb8f7cc167cL;
      long registerKey = key ^ 0x1721e7de42f8L;
      long listKey = key ^ 0x3e6b16f4942L;
      long cardBindKey = key ^ 0x49e0a2976ce6L;
      long selfBindKey = key ^ 0x49e0a2976ce6L;
      String guard = ca.c();
      // The factory is registered only when the key is positive; with a zero or negative key the
      // connection steps below still run.
      if (key > 0L) {
        Object[] factoryArgs = o9.a(o9.c(5920371822733195058L, key).get(null), o9.c(5928263218441751653L, key).get(null),
            o9.c(5920050703002869980L, key).get(null), factoryKey,
            (BiFunction<d, com.intellij.ide.J.D.D, cC>) (state, page) -> {
              try {
                // The BiFunction receives a state and a page and returns a card: a first probe on
                // the state, then a lookup of the page in the card map, then a fallback taken from
                // the map's contents.
                long lambdaKey = 128585944849260L;
                long cardKey = lambdaKey ^ 0x51b21de9ca7fL;
                int cardHigh = (int) (cardKey >>> 32);
                int cardMid = (int) (cardKey << 32 >>> 48);
                int cardLow = (int) (cardKey << 48 >>> 48);
                String lambdaGuard = ca.c();
                Object[] cardArgs = o9.a(cardHigh, cardMid, (short) cardLow);
                Method cardMethod = o9.d(-2749178714013834830L, lambdaKey);
                Object candidate;
                try {
                  candidate = cardMethod.invoke(state, cardArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                // When the probe on the state returns non-null, the factory returns the cP value
                // held in a field of this without looking at the map.
                if (lambdaGuard == null) {
                  if (candidate != null) {
                    return (cP) o9.c(-2758987177541529680L, lambdaKey).get(this);
                  }
                  // Looks the page up in the map held in a field of this; a hit is returned at
                  // once.
                  Object cardMap = o9.c(-2759023250877023102L, lambdaKey).get(this);
                  Object[] getArgs = o9.a(page);
                  Method getMethod = o9.d(-2685377828443171277L, lambdaKey);
                  try {
                    candidate = getMethod.invoke(cardMap, getArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                }
                cC card = (cC) candidate;
                cC chosen = card;
                if (lambdaGuard == null) {
                  if (chosen != null) {
                    return card;
                  }
                  // A miss goes to a chain of calls on the same map's contents, ending in a call
                  // with a null argument; its result is used only when it is non-null.
                  Object cardMap = o9.c(-2759023250877023102L, lambdaKey).get(this);
                  Object[] valuesArgs = o9.d();
                  Method valuesMethod = o9.d(-2698244334893951986L, lambdaKey);
                  Object values;
                  try {
                    values = valuesMethod.invoke(cardMap, valuesArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] streamArgs = o9.d();
                  Method streamMethod = o9.d(-2801211410506152530L, lambdaKey);
                  Object stream;
                  try {
                    stream = streamMethod.invoke(values, streamArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] firstArgs = o9.d();
                  Method firstMethod = o9.d(-2758786929578578619L, lambdaKey);
                  Object first;
                  try {
                    first = firstMethod.invoke(stream, firstArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] orElseArgs = o9.a(null);
                  Method orElseMethod = o9.d(-2758877206658077417L, lambdaKey);
                  Object fallback;
                  try {
                    fallback = orElseMethod.invoke(first, orElseArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  chosen = (cC) fallback;
                }
                // With a non-null guard the candidate from the first probe is returned as it is,
                // whether it is null or not; otherwise a null fallback gives way to the cP field
                // value.
                if (lambdaGuard != null || chosen != null) {
                  return chosen;
                }
                return (cP) o9.c(-2758987177541529680L, lambdaKey).get(this);
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
        Method factoryMethod = o9.d(5920405947404540211L, key);
        try {
          factoryMethod.invoke(this, factoryArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The key set is copied into a new ArrayList, so the connect call works on a snapshot of the
      // pages at this point.
      Object pages = o9.c(5920066643382715568L, key).get(null);
      Object cardMap = o9.c(5920164499601487647L, key).get(this);
      Object[] keySetArgs = o9.d();
      Method keySetMethod = o9.d(5848156268656738868L, key);
      Set pageSet;
      try {
        pageSet = (Set) keySetMethod.invoke(cardMap, keySetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] connectArgs = o9.a(pages, new ArrayList(pageSet), connectKey);
      Method connectMethod = o9.d(5964145077456256640L, key);
      try {
        connectMethod.invoke(this, connectArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The same connect method runs a second time, with two static values in place of the key set
      // copy, using the same connectKey.
      Object[] defaultConnectArgs = o9.a(o9.c(5920050703002869980L, key).get(null), o9.c(5865830531309887890L, key).get(null), connectKey);
      Method defaultConnectMethod = o9.d(5964145077456256640L, key);
      try {
        defaultConnectMethod.invoke(this, defaultConnectArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The owner comes from the source; the comparison below checks that it is the same object as
      // the component, not merely an equal one.
      Object[] ownerArgs = o9.a(ownerHigh, ownerMid, (short) ownerLow);
      Method ownerMethod = o9.d(5952468482353270576L, key);
      com.intellij.ide.J.i owner;
      try {
        owner = (com.intellij.ide.J.i) ownerMethod.invoke(source, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (component == owner) {
        Object[] nameArgs = o9.a(nameKey);
        Method nameMethod = o9.d(5952114027741137606L, key);
        String name;
        try {
          name = (String) nameMethod.invoke(source, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object panels = name;
        if (key >= 0L) {
          if (panels != null) {
            // Skipped when the name is null, so no registration happens for an unnamed source,
            // although the list is still fetched.
            Object[] registerArgs = o9.a(o9.c(5926688559867694891L, key).get(null), name, registerKey, new I[0]);
            Method registerMethod = o9.d(5930495096194943574L, key);
            try {
              registerMethod.invoke(this, registerArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] listArgs = o9.a(listKey);
          Method listMethod = o9.d(5920203280938537260L, key);
          try {
            panels = listMethod.invoke(this, listArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Walks the fetched list with reflective iterator calls; the loop returns as soon as
        // hasNext is false.
        Object[] iteratorArgs = o9.d();
        Method iteratorMethod = o9.d(5874542727943052425L, key);
        Iterator iterator;
        try {
          iterator = (Iterator) iteratorMethod.invoke(panels, iteratorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        do {
          Object[] hasNextArgs = o9.d();
          Method hasNextMethod = o9.d(5880067171825483422L, key);
          boolean hasNext;
          try {
            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!hasNext) {
            return;
          }
          Object[] nextArgs = o9.d();
          Method nextMethod = o9.d(5880122163134446668L, key);
          Object next;
          try {
            next = nextMethod.invoke(iterator, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          cC card = (cC) next;
          // Registers on this a Consumer of panels that passes each panel to the current card,
          // with a static value and a derived key.
          Object[] cardBindArgs = o9.a(o9.c(5926688559867694891L, key).get(null), (Consumer<R>) panel -> {
            try {
              long lambdaKey = 131737285301113L;
              Object[] bindArgs = o9.a(o9.c(1276643211832478883L, lambdaKey).get(null), panel, lambdaKey ^ 0x5cf5525d28f4L);
              Method bindMethod = o9.d(1284709334146683044L, lambdaKey);
              try {
                bindMethod.invoke(card, bindArgs);
                return;
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, cardBindKey);
          Method cardBindMethod = o9.d(5943952463091887442L, key);
          try {
            cardBindMethod.invoke(this, cardBindArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The reverse binding: registers on the card a Consumer that passes each panel back to
          // this, so each card and this receive each other's panels.
          Object[] selfBindArgs = o9.a(o9.c(5926688559867694891L, key).get(null), (Consumer<R>) panel -> {
            try {
              long lambdaKey = 124351096003545L;
              Object[] bindArgs = o9.a(o9.c(-7415305478738033661L, lambdaKey).get(null), panel, lambdaKey ^ 0x5a3d96a2a054L);
              Method bindMethod = o9.d(-7355293580473502296L, lambdaKey);
              try {
                bindMethod.invoke(this, bindArgs);
                return;
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          }, selfBindKey);
          Method selfBindMethod = o9.d(5934287632104633907L, key);
          try {
            selfBindMethod.invoke(card, selfBindArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } while (guard == null);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a list for binding that starts with a value read from a field of this, followed by the
   * values of the map held in another field. The capacity is the map size plus one for that first
   * value; for example, a map of 3 cards gives capacity 4 and a list of 4 elements.
   */
  @NotNull
  private List c_3(long key) {
    try {
      Object cardMap = o9.c(1975573734960971357L, key).get(this);
      Object[] sizeArgs = o9.d();
      Method sizeMethod = o9.d(2016515653433372661L, key);
      int size;
      try {
        size = (Integer) sizeMethod.invoke(cardMap, sizeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ArrayList result = new ArrayList<>(size + 1);
      Object[] addArgs = o9.a(o9.c(1975185672408485231L, key).get(this));
      Method addMethod = o9.d(2008470367070319699L, key);
      try {
        addMethod.invoke(result, addArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The map field is read a second time instead of reusing the first read, so the values come
      // from whatever the field holds at this point.
      Object currentMap = o9.c(1975573734960971357L, key).get(this);
      Object[] valuesArgs = o9.d();
      Method valuesMethod = o9.d(1752663531585623761L, key);
      Object values;
      try {
        values = valuesMethod.invoke(currentMap, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] addAllArgs = o9.a(values);
      Method addAllMethod = o9.d(1975368740291162046L, key);
      try {
        addAllMethod.invoke(result, addAllArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Refreshes the owner's cards. It finds the owner through this, fetches that owner's cards
   * through an instance method, and passes them to an update method together with a static target
   * value and a derived key. It does nothing when the guard is non-null or no owner is found.
   */
  @Override
  public void x(long key) {
    try {
      long ownerKey = key ^ 0x7233bfa9cd04L;
      int ownerHigh = (int) (ownerKey >>> 32);
      int ownerMid = (int) (ownerKey << 32 >>> 48);
      int ownerLow = (int) (ownerKey << 48 >>> 48);
      long updateKey = key ^ 0x6326d134fc1eL;
      String guard = ca.c();
      Object[] ownerArgs = o9.a(ownerHigh, ownerMid, (short) ownerLow, o9.c(-4238507652438263566L, key).get(null));
      Method ownerMethod = o9.d(-4251262574389519001L, key);
      Object resolved;
      try {
        resolved = ownerMethod.invoke(this, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.J.i owner = (com.intellij.ide.J.i) resolved;
      if (guard != null || owner == null) {
        return;
      }
      Object target = o9.c(-4240407553375429881L, key).get(null);
      Object[] cardsArgs = o9.a(owner);
      Method cardsMethod = o9.d(-4231073400133495029L, key);
      Object ownerCards;
      try {
        ownerCards = cardsMethod.invoke(this, cardsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = o9.a(target, ownerCards, updateKey);
      Method updateMethod = o9.d(-4204525394516497950L, key);
      try {
        updateMethod.invoke(this, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Applies a one-shot action to a card that is an i. The card's type must be the same object as a
   * static constant, the static check must accept it, and its state must not be done. If the
   * state's list is non-null, its ready call must also return true. The boolean field is then set,
   * so later calls on the same instance return at once while the guard is null.
   */
  private void J(long key, cC card) {
    try {
      long typeKey = key ^ 0x47f38240443eL;
      int typeHigh = (int) (typeKey >>> 32);
      int typeMid = (int) (typeKey << 32 >>> 48);
      int typeLow = (int) (typeKey << 48 >>> 48);
      long checkKey = key ^ 0x633aa27b25ddL;
      long doneKey = key ^ 0x40c917d3c60fL;
      long listKey = key ^ 0x588366e15fbaL;
      int listHigh = (int) (listKey >>> 32);
      int listMid = (int) (listKey << 32 >>> 48);
      int listLow = (int) (listKey << 48 >>> 48);
      long applyKey = key ^ 0x5be0f845ce90L;
      String guard = ca.c();
      // Reads the same field handle that is set to true at the end; the constructor clears it, so
      // the first qualifying card is the one that triggers the action.
      boolean proceed = o9.c(5512269422491481650L, key).getBoolean(this);
      if (guard == null) {
        if (proceed) {
          return;
        }
        proceed = card instanceof i;
      }
      if (!proceed) {
        return;
      }
      i target = (i) card;
      // Asks the card for a value using the split type key and a static field value, and compares
      // the result by identity with another static constant.
      Object[] typeArgs = o9.a(typeHigh, typeMid, (short) typeLow, o9.c(5481079632620288558L, key).get(null));
      Method typeMethod = o9.d(5476446494181979912L, key);
      Object type;
      try {
        type = typeMethod.invoke(card, typeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (type != (cI) o9.c(5485346381534312488L, key).get(null)) {
        return;
      }
      Object stateValue = target;
      // The static check receives checkKey and the card; its arguments have the same shape as
      // c(long, c1), which returns false for a missing or done state.
      if (guard == null) {
        Object[] checkArgs = o9.a(checkKey, stateValue);
        Method checkMethod = o9.d(5508589843040456479L, key);
        boolean accepted;
        try {
          accepted = (Boolean) checkMethod.invoke(null, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!accepted) {
          return;
        }
        // The same method on the card is called again with a different static field value, and the
        // result is used as the card's state.
        Object[] stateArgs = o9.a(typeHigh, typeMid, (short) typeLow, o9.c(5481847017418565427L, key).get(null));
        Method stateMethod = o9.d(5476446494181979912L, key);
        try {
          stateValue = stateMethod.invoke(card, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      d state = (d) stateValue;
      Object value = state;
      // A done state ends the method here; otherwise the state's list is fetched using the split
      // list key.
      if (key >= 0L && guard == null) {
        Object[] doneArgs = o9.a(doneKey);
        Method doneMethod = o9.d(5485147469356109924L, key);
        boolean done;
        try {
          done = (Boolean) doneMethod.invoke(value, doneArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (done) {
          return;
        }
        Object[] listArgs = o9.a(listHigh, listMid, (short) listLow);
        Method listMethod = o9.d(5484818883697931383L, key);
        try {
          value = listMethod.invoke(state, listArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // A null list skips the ready check and goes straight to the apply step; a non-null list is
      // fetched once more and must report ready.
      evaluate: {
        if (guard == null) {
          if (value == null) {
            break evaluate;
          }
          Object[] listArgs = o9.a(listHigh, listMid, (short) listLow);
          Method listMethod = o9.d(5484818883697931383L, key);
          try {
            value = listMethod.invoke(state, listArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        List list = (List) value;
        Object[] readyArgs = o9.d();
        Method readyMethod = o9.d(5696481375232854688L, key);
        boolean ready;
        try {
          ready = (Boolean) readyMethod.invoke(list, readyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!ready) {
          return;
        }
      }
      // The action runs on the card cast to i, and only afterwards is the one-shot field set; if
      // apply throws, the field stays false and a later call can try again.
      Object[] applyArgs = o9.a(applyKey);
      Method applyMethod = o9.d(5503537689750120569L, key);
      try {
        applyMethod.invoke(target, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      o9.c(5512269422491481650L, key).setBoolean(this, true);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reports whether a card's state is usable. With a non-negative key and a null guard, a null
   * state or a done state gives false. Otherwise the state's list is compared by identity with a
   * static constant.
   */
  private static boolean c(@NotNull long key, @NotNull c1 card) {
    try {
      long stateKey = key ^ 0x24c9203b61e3L;
      int stateHigh = (int) (stateKey >>> 32);
      int stateMid = (int) (stateKey << 32 >>> 48);
      int stateLow = (int) (stateKey << 48 >>> 48);
      long doneKey = key ^ 0x23f3b5a8e3d2L;
      long listKey = key ^ 0x3bb9c49a7a67L;
      int listHigh = (int) (listKey >>> 32);
      int listMid = (int) (listKey << 32 >>> 48);
      int listLow = (int) (listKey << 48 >>> 48);
      String guard = ca.c();
      Object resolved = card;
      if (guard == null) {
        Object[] stateArgs = o9.a(stateHigh, stateMid, (short) stateLow, o9.c(7617473205397543293L, key).get(null));
        Method stateMethod = o9.d(7628354673109193429L, key);
        try {
          resolved = stateMethod.invoke(card, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      d state = (d) resolved;
      Object value = state;
      Object expected = guard;
      // With a negative key none of these steps run, and the result is whether the state object is
      // identical to the guard value.
      if (key >= 0L) {
        if (guard == null) {
          if (value == null) {
            return false;
          }
          Object[] doneArgs = o9.a(doneKey);
          Method doneMethod = o9.d(7620736762136081849L, key);
          boolean done;
          try {
            done = (Boolean) doneMethod.invoke(value, doneArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (done) {
            return false;
          }
          Object[] listArgs = o9.a(listHigh, listMid, (short) listLow);
          Method listMethod = o9.d(7620264900728738218L, key);
          try {
            value = listMethod.invoke(state, listArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        expected = o9.c(7634549915093337886L, key).get(null);
      }
      // The comparison uses ==, so a list that is equal to the constant but a different object
      // gives false.
      return value == (com.intellij.ide.J.V.N) expected;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Indexes the cards by type. For w, i and cR in that order, it takes the first card whose class
   * is assignable to the type and puts it into a LinkedHashMap under a key read from a static
   * field. A type with no matching card adds no entry, so a list with an i and a cR gives a map of
   * two entries, i's first.
   */
  private static Map c_4(@NotNull long key, @NotNull List cards) {
    try {
      long findKey = key ^ 0xb02c1a66fccL;
      int findHigh = (int) (findKey >>> 32);
      int findMid = (int) (findKey << 32 >>> 48);
      int findLow = (int) (findKey << 48 >>> 48);
      // A LinkedHashMap keeps insertion order, so iterating the map gives the w, i, cR order for
      // whichever of them were found.
      LinkedHashMap result = new LinkedHashMap<>();
      Object[] confirmationArgs = o9.a(findHigh, findMid, cards, (short) findLow, w.class);
      Method confirmationMethod = o9.d(5483578602673367969L, key);
      Object confirmation;
      try {
        confirmation = confirmationMethod.invoke(null, confirmationArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The Consumer is handed to the lookup result, so put runs only when a matching card was
      // found.
      Object[] confirmationPutArgs = o9.a((Consumer<cC>) match -> {
        try {
          long lambdaKey = 61869199431513L;
          Object[] putArgs = o9.a(o9.c(-7583617203894941747L, lambdaKey).get(null), match);
          Method putMethod = o9.d(-7628983578168134250L, lambdaKey);
          try {
            putMethod.invoke(result, putArgs);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method confirmationPutMethod = o9.d(5500418034192468151L, key);
      try {
        confirmationPutMethod.invoke(confirmation, confirmationPutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] consentArgs = o9.a(findHigh, findMid, cards, (short) findLow, i.class);
      Method consentMethod = o9.d(5483578602673367969L, key);
      Object consent;
      try {
        consent = consentMethod.invoke(null, consentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] consentPutArgs = o9.a((Consumer<cC>) match -> {
        try {
          long lambdaKey = 132533903494526L;
          Object[] putArgs = o9.a(o9.c(930219235077110813L, lambdaKey).get(null), match);
          Method putMethod = o9.d(866704437029466033L, lambdaKey);
          try {
            putMethod.invoke(result, putArgs);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method consentPutMethod = o9.d(5500418034192468151L, key);
      try {
        consentPutMethod.invoke(consent, consentPutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] disclaimerArgs = o9.a(findHigh, findMid, cards, (short) findLow, cR.class);
      Method disclaimerMethod = o9.d(5483578602673367969L, key);
      Object disclaimer;
      try {
        disclaimer = disclaimerMethod.invoke(null, disclaimerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] disclaimerPutArgs = o9.a((Consumer<cC>) match -> {
        try {
          long lambdaKey = 64028074792439L;
          Object[] putArgs = o9.a(o9.c(6074914540387662109L, lambdaKey).get(null), match);
          Method putMethod = o9.d(6092919108058167096L, lambdaKey);
          try {
            putMethod.invoke(result, putArgs);
            return;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method disclaimerPutMethod = o9.d(5500418034192468151L, key);
      try {
        disclaimerPutMethod.invoke(disclaimer, disclaimerPutArgs);
        return result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Finds the first card in the list whose runtime class is assignable to the given type, so
   * subclasses match as well. The match, or null from ContainerUtil.find when there is none, is
   * turned into the Optional that is returned by a static call.
   */
  private static Optional c(int keyHigh, int keyMid, List cards, short keyLow, Class type) {
    try {
      // Joins the key the same way as combineKey; the short is sign-extended and then masked, so a
      // low part of -1 becomes 0xFFFF.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // ContainerUtil.find returns the first match in list order, so when several cards fit, only
      // the earliest one counts.
      Object[] args = o9.a((cC) ContainerUtil.find(cards, card -> type.isAssignableFrom(((cC) card).getClass())));
      Method method = o9.d(2565045433328870909L, key);
      try {
        return (Optional) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Packs the split key arguments back into a single long
  private static long combineKey(int high, int mid, short low) {
    // Each part is masked to its bit range, so high, mid and low 1, 2 and 3 join to 0x100020003;
    // only the low 16 bits of mid are used.
    return (long) high << 32 | (long) mid << 48 >>> 32 | (long) low << 48 >>> 48;
  }

  // Decodes and caches one entry of the string table
  private static String decodeString(int seed, int mask, int arg) {
    // The index is folded from the seed and the key argument and masked to 16 bits; each index is
    // decoded once and then served from decodedStrings.
    int index = (seed ^ arg ^ 6833) & 65535;
    if (decodedStrings[index] == null) {
      String source = encodedStrings[index];
      char[] buffer = source.toCharArray();
      // The low byte of the first encoded char selects an 8-bit starting value, which is then
      // combined with the key argument.
      int initial = switch (buffer[0] & 255) {
        case 0: yield 13;
        case 1: yield 108;
        case 2: yield 47;
        case 3: yield 44;
        case 4: yield 144;
        case 5: yield 189;
        case 6: yield 37;
        case 7: yield 122;
        case 8: yield 224;
        case 9: yield 188;
        case 10: yield 129;
        case 11: yield 127;
        case 12: yield 247;
        case 13: yield 54;
        case 14: yield 160;
        case 15: yield 24;
        case 16: yield 194;
        case 17: yield 213;
        case 18: yield 244;
        case 19: yield 179;
        case 20: yield 178;
        case 21: yield 206;
        case 22: yield 241;
        case 23: yield 70;
        case 24: yield 242;
        case 25: yield 107;
        case 26: yield 166;
        case 27: yield 168;
        case 28: yield 217;
        case 29: yield 171;
        case 30: yield 51;
        case 31: yield 228;
        case 32: yield 57;
        case 33: yield 201;
        case 34: yield 90;
        case 35: yield 36;
        case 36: yield 226;
        case 37: yield 115;
        case 38: yield 149;
        case 39: yield 28;
        case 40: yield 34;
        case 41: yield 12;
        case 42: yield 48;
        case 43: yield 138;
        case 44: yield 159;
        case 45: yield 252;
        case 46: yield 67;
        case 47: yield 198;
        case 48: yield 167;
        case 49: yield 231;
        case 50: yield 222;
        case 51: yield 109;
        case 52: yield 1;
        case 53: yield 120;
        case 54: yield 88;
        case 55: yield 190;
        case 56: yield 254;
        case 57: yield 58;
        case 58: yield 184;
        case 59: yield 136;
        case 60: yield 134;
        case 61: yield 97;
        case 62: yield 251;
        case 63: yield 202;
        case 64: yield 240;
        case 65: yield 31;
        case 66: yield 96;
        case 67: yield 209;
        case 68: yield 246;
        case 69: yield 18;
        case 70: yield 141;
        case 71: yield 72;
        case 72: yield 191;
        case 73: yield 128;
        case 74: yield 164;
        case 75: yield 223;
        case 76: yield 126;
        case 77: yield 87;
        case 78: yield 30;
        case 79: yield 119;
        case 80: yield 78;
        case 81: yield 216;
        case 82: yield 210;
        case 83: yield 99;
        case 84: yield 235;
        case 85: yield 249;
        case 86: yield 68;
        case 87: yield 185;
        case 88: yield 3;
        case 89: yield 84;
        case 90: yield 211;
        case 91: yield 162;
        case 92: yield 170;
        case 93: yield 150;
        case 94: yield 123;
        case 95: yield 214;
        case 96: yield 132;
        case 97: yield 169;
        case 98: yield 165;
        case 99: yield 98;
        case 100: yield 43;
        case 101: yield 195;
        case 102: yield 239;
        case 103: yield 5;
        case 104: yield 234;
        case 105: yield 174;
        case 106: yield 227;
        case 107: yield 121;
        case 108: yield 118;
        case 109: yield 230;
        case 110: yield 94;
        case 111: yield 56;
        case 112: yield 220;
        case 113: yield 10;
        case 114: yield 232;
        case 115: yield 157;
        case 116: yield 193;
        case 117: yield 219;
        case 118: yield 2;
        case 119: yield 63;
        case 120: yield 74;
        case 121: yield 92;
        case 122: yield 140;
        case 123: yield 151;
        case 124: yield 215;
        case 125: yield 66;
        case 126: yield 69;
        case 127: yield 154;
        case 128: yield 155;
        case 129: yield 182;
        case 130: yield 158;
        case 131: yield 102;
        case 132: yield 236;
        case 133: yield 25;
        case 134: yield 187;
        case 135: yield 153;
        case 136: yield 237;
        case 137: yield 183;
        case 138: yield 33;
        case 139: yield 197;
        case 140: yield 255;
        case 141: yield 60;
        case 142: yield 156;
        case 143: yield 139;
        case 144: yield 89;
        case 145: yield 93;
        case 146: yield 76;
        case 147: yield 23;
        case 148: yield 64;
        case 149: yield 85;
        case 150: yield 200;
        case 151: yield 32;
        case 152: yield 20;
        case 153: yield 82;
        case 154: yield 35;
        case 155: yield 15;
        case 156: yield 233;
        case 157: yield 181;
        case 158: yield 27;
        case 159: yield 116;
        case 160: yield 104;
        case 161: yield 42;
        case 162: yield 113;
        case 163: yield 175;
        case 164: yield 80;
        case 165: yield 41;
        case 166: yield 199;
        case 167: yield 38;
        case 168: yield 125;
        case 169: yield 173;
        case 170: yield 17;
        case 171: yield 196;
        case 172: yield 124;
        case 173: yield 83;
        case 174: yield 21;
        case 175: yield 86;
        case 176: yield 29;
        case 177: yield 161;
        case 178: yield 186;
        case 179: yield 9;
        case 180: yield 203;
        case 181: yield 39;
        case 182: yield 145;
        case 183: yield 253;
        case 184: yield 130;
        case 185: yield 250;
        case 186: yield 248;
        case 187: yield 112;
        case 188: yield 245;
        case 189: yield 62;
        case 190: yield 65;
        case 191: yield 61;
        case 192: yield 7;
        case 193: yield 117;
        case 194: yield 77;
        case 195: yield 26;
        case 196: yield 212;
        case 197: yield 95;
        case 198: yield 105;
        case 199: yield 143;
        case 200: yield 218;
        case 201: yield 101;
        case 202: yield 53;
        case 203: yield 8;
        case 204: yield 243;
        case 205: yield 111;
        case 206: yield 238;
        case 207: yield 180;
        case 208: yield 229;
        case 209: yield 59;
        case 210: yield 137;
        case 211: yield 11;
        case 212: yield 46;
        case 213: yield 55;
        case 214: yield 22;
        case 215: yield 152;
        case 216: yield 19;
        case 217: yield 40;
        case 218: yield 16;
        case 219: yield 146;
        case 220: yield 49;
        case 221: yield 114;
        case 222: yield 75;
        case 223: yield 103;
        case 224: yield 142;
        case 225: yield 205;
        case 226: yield 52;
        case 227: yield 71;
        case 228: yield 163;
        case 229: yield 0;
        case 230: yield 6;
        case 231: yield 207;
        case 232: yield 45;
        case 233: yield 172;
        case 234: yield 100;
        case 235: yield 133;
        case 236: yield 147;
        case 237: yield 204;
        case 238: yield 177;
        case 239: yield 81;
        case 240: yield 208;
        case 241: yield 73;
        case 242: yield 221;
        case 243: yield 14;
        case 244: yield 176;
        case 245: yield 4;
        case 246: yield 192;
        case 247: yield 79;
        case 248: yield 225;
        case 249: yield 91;
        case 250: yield 110;
        case 251: yield 106;
        case 252: yield 131;
        case 253: yield 135;
        case 254: yield 148;
        default: yield 50;
      };
      int offsetShort = initial;
      int arg2 = mask ^ arg;
      // Both offsets are bytes of mask XOR arg minus the starting value, wrapped into 0 to 255.
      // For example, a low byte of 5 and a starting value of 13 give 5 - 13 = -8, which wraps to
      // 248.
      int offset1 = (arg2 & 255) - offsetShort;
      if (offset1 < 0) {
        offset1 += 256;
      }
      int offset2 = ((arg2 & 65535) >>> 8) - offsetShort;
      if (offset2 < 0) {
        offset2 += 256;
      }
      // Even positions use the first offset and odd positions the second, so the two streams run
      // side by side over the buffer.
      for (int i = 0; i < buffer.length; i++) {
        int indexValue = i % 2;
        if (indexValue == 0) {
          buffer[i] = (char) (buffer[i] ^ offset1);
          // After each char, its offset is rotated right by 3 within 8 bits and XORed with the
          // decoded char. For example, 0x10 rotates to 0x02, and with a decoded 0x41 it becomes
          // 0x43.
          offset1 = (((offset1 >>> 3) | (offset1 << 5)) ^ buffer[i]) & 255;
        } else {
          buffer[i] = (char) (buffer[i] ^ offset2);
          offset2 = (((offset2 >>> 3) | (offset2 << 5)) ^ buffer[i]) & 255;
        }
      }
      source = String.valueOf(buffer);
      // The decoded text is interned and cached, so repeated calls for one index return the same
      // String instance.
      decodedStrings[index] = source.intern();
    }
    return decodedStrings[index];
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so a checked Throwable passes through without being
    // declared. The RuntimeException return type lets callers write throw sneakyThrow(t), although
    // the method never returns.
    throw (T) thrown;
  }
}
