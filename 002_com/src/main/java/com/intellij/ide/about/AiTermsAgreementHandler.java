/*
 * Builds the link rows of an AI terms panel and checks whether the terms are accepted. Almost
 * every step is a reflective call: Reflect.field or Reflect.method is given a numeric id and a
 * seed, and Reflect.args packs the arguments. An InvocationTargetException is unwrapped, and any
 * Throwable is rethrown unchecked through sneakyThrow. The constructor stores a
 * RemoteRequestService and then runs one setup method. checkTermsAccepted picks a terms list,
 * stores the non-commercial acceptance state, and sends the list to the stored model under a lock
 * on the terms source; the asynchronous result is written back through a BiConsumer. decodeString
 * supplies the literal strings both paths use, from a table that the static initializer fills.
 */
package com.intellij.ide.about;

import com.intellij.account.result.AiTermsResult;
import com.intellij.icons.AllIcons;
import com.intellij.ide.consent.ModalityContext;
import com.intellij.ide.consent.OnTextListener;
import com.intellij.ide.consent.AiTermsItem;
import com.intellij.ide.consent.AiTermsSource;
import com.intellij.ide.consent.about.Relation;
import com.intellij.ide.consent.RemoteRequestService;
import com.intellij.ide.consent.util.Reflect;
import com.intellij.ide.consent.view.ViewLauncher;
import com.intellij.ide.gdpr.LicenseAiNonCommercialUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class AiTermsAgreementHandler extends AbstractAiTermsPanel implements AiTermsListener {
  /**
   * Assigned once in the constructor; this class never reads it by name, though reflective field
   * reads may reach it.
   */
  private final @NotNull Executor executor;
  /**
   * Not assigned by name here; the model is stored through a reflective field set in the
   * constructor.
   */
  private @NotNull RemoteRequestService termsModel;

  public AiTermsAgreementHandler(
    @NotNull OnTextListener onTextListener,
    @NotNull ModalityContext modalityContext,
    @NotNull AiTermsSource source,
    @NotNull ViewLauncher viewLauncher,
    @NotNull Executor executor,
    long hashSeed,
    @NotNull Relation relation) {
    // Each consumer gets its own seed, made by XOR-ing hashSeed with a different constant. The
    // superclass receives one seed, the request model another, and the setup call a third.
    super(onTextListener, hashSeed ^ 0x2E811FBDBFCBL, modalityContext, source, viewLauncher, relation);
    long modelSeed = hashSeed ^ 0x3BB7CFDD4E72L;
    long h = hashSeed ^ 0x7FC71D5AFE95L;


    this.executor = executor;
    try {
      // The model must exist before the reflective setup call below, because that call may read it
      // back from the field it was just stored in.
      RemoteRequestService model = new RemoteRequestService(viewLauncher, source, modalityContext, modelSeed);
      // Fields and methods are resolved by numeric id at runtime.
      Reflect.field(-2794059960974917087L, hashSeed).set(this, model);
      Object[] q = Reflect.args(h);
      Method m = Reflect.method(-2792751467191113766L, hashSeed);
      try {
        m.invoke(this, q);
      }
      catch (InvocationTargetException e2) {
        // Rethrowing the target exception, rather than the reflective wrapper, lets the caller see
        // the real failure. The outer catch then passes it on unchecked.
        throw e2.getTargetException();
      }
    }
    catch (Throwable e2) {
      throw sneakyThrow(e2);
    }
  }

  /**
   * Adds the link rows to the panel in a fixed order: a first link, a boolean entry, an agreement
   * link built from all items' primary links, two more entries, an optional boolean entry, and
   * finally a link built from the secondary links. Every row goes through the same reflective
   * instance method, with arguments of the form (key, value, h).
   */
  private void initLinks(long seed) {
    try {
      long bundleSeed = seed ^ 0x2BC82744D2BFL;
      long linkSeed = seed ^ 0x2D1AAE047716L;
      // Splits linkSeed into three parts that are passed to every TermsLinkModel. For linkSeed
      // 0x0000123456789ABC, high is 0x1234 (the top 32 bits), middle is 0x5678 (bits 16 to 31),
      // and low is 0x9ABC (bits 0 to 15). As a short, low becomes negative.
      int high = (int) (linkSeed >>> 32);
      int middle = (int) (linkSeed << 32 >>> 48);
      int low = (int) (linkSeed << 48 >>> 48);
      long h = seed ^ 0x65D647411822L;
      long itemsSeed = seed ^ 0x43DD6166599FL;
      Object[] params;
      Method target;

      // The key is read from a static field, since get(null) is only valid for static fields.
      Object key = Reflect.field(2858961053107232496L, seed).get(null);
      // The text is fetched by a static call that takes bundleSeed, a decoded string and an empty
      // Object array as its trailing arguments. The empty array stands for no format arguments.
      params = Reflect.args(bundleSeed, decodeString(-1862504700 + -(char) -13774, -1862504700 + -(char) -13582, (int) seed),
                            new Object[0]);
      target = Reflect.method(2461798390618116475L, seed);
      String text;
      try {
        text = (String) target.invoke(null, params);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The first link carries a second decoded string as its final value. The later links carry
      // strings joined from the items instead.
      params = Reflect.args(key,
                            new TermsLinkModel(high, text, middle, AllIcons.Ide.External_link_arrow, (short) low,
                                               decodeString(-1862504700 + -(char) -13775, -1862504700 + -(char) -31819, (int) seed)),
                            h);
      target = Reflect.method(2421389168791375326L, seed);
      try {
        target.invoke(this, params);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // This value is read once here and checked only further down. When it is non-null, the
      // licence check and the extra boolean entry are skipped entirely.
      String flag = AiTermsUtil.flowMarker();
      // A boolean entry is registered with false before the agreement links are added.
      params = Reflect.args(Reflect.field(2859217941300760781L, seed).get(null), Boolean.valueOf(false), h);
      target = Reflect.method(2421389168791375326L, seed);
      try {
        target.invoke(this, params);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Builds the joined string in four steps: the items field is read, a list is taken from it
      // with itemsSeed, that list is turned into a stream by a static call, and the stream is
      // mapped and then joined with an empty separator. For items whose primary links are "a" and
      // "b", the result would be "ab".
      Object items = Reflect.field(2385225128461913863L, seed).get(this);
      params = Reflect.args(itemsSeed);
      target = Reflect.method(2328504063256231847L, seed);
      Object list;
      try {
        list = target.invoke(items, params);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      params = Reflect.args(list);
      target = Reflect.method(2392971908053018448L, seed);
      Object stream;
      try {
        stream = target.invoke(null, params);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      params = Reflect.args((Function<AiTermsItem, String>) AiTermsItem::getPrimaryLink);
      target = Reflect.method(2392657332469901685L, seed);
      Object mapped;
      try {
        mapped = target.invoke(stream, params);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      params = Reflect.args("");
      target = Reflect.method(2410909926167533012L, seed);
      Object joined;
      try {
        joined = target.invoke(mapped, params);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The joined value is cast to String and becomes the final value of the agreement link
      // below.
      String primaryLinks = (String) joined;

      try {
        Object agreementKey = Reflect.field(2859124910160112715L, seed).get(null);
        params = Reflect.args(bundleSeed, decodeString(-1862504700 + -(char) -13772, 1862504700 + (char) -22224, (int) seed),
                              new Object[0]);
        target = Reflect.method(2461798390618116475L, seed);
        String agreementText;
        try {
          agreementText = (String) target.invoke(null, params);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        params = Reflect.args(agreementKey,
                              new TermsLinkModel(high, agreementText, middle, AllIcons.Ide.External_link_arrow, (short) low,
                                                 primaryLinks),
                              h);
        target = Reflect.method(2421389168791375326L, seed);
        try {
          target.invoke(this, params);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The same static key is first set to false here. It may be set to true below, but only
        // when the flag is null and the non-commercial licence is available.
        params = Reflect.args(Reflect.field(2858734989440701069L, seed).get(null), Boolean.valueOf(false), h);
        target = Reflect.method(2421389168791375326L, seed);
        try {
          target.invoke(this, params);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // This entry is registered with a null value. The same static field is later used as the
        // key of the secondary link.
        params = Reflect.args(Reflect.field(2858683579508053951L, seed).get(null), null, h);
        target = Reflect.method(2421389168791375326L, seed);
        try {
          target.invoke(this, params);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (flag == null) {
          // When the flag is null and no non-commercial licence is available, the method returns
          // here, so the secondary link is never added. When the flag is non-null, this whole
          // check is skipped and the secondary link is still added.
          if (!LicenseAiNonCommercialUtil.isNonCommercialAiLicenseAvailable()) {
            return;
          }
          params = Reflect.args(Reflect.field(2858734989440701069L, seed).get(null), Boolean.valueOf(true), h);
          target = Reflect.method(2421389168791375326L, seed);
          try {
            target.invoke(this, params);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      catch (IllegalArgumentException e) {
        // wrapException returns its argument unchanged, so the IllegalArgumentException keeps its
        // type and stack trace.
        throw wrapException(e);
      }

      // Repeats the primary-link steps, this time mapping each item to its secondary link. The
      // secondary link reuses the same high, middle, low and h values.
      Object secondaryKey = Reflect.field(2858683579508053951L, seed).get(null);
      params = Reflect.args(bundleSeed, decodeString(-1862504700 + -(char) -13773, 1862504700 + (char) -13463, (int) seed),
                            new Object[0]);
      target = Reflect.method(2461798390618116475L, seed);
      String secondaryText;
      try {
        secondaryText = (String) target.invoke(null, params);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Icon icon = AllIcons.Ide.External_link_arrow;
      // The items are read and converted again rather than reusing the earlier stream. A stream
      // can be consumed only once, so a fresh one is needed.
      items = Reflect.field(2385225128461913863L, seed).get(this);
      params = Reflect.args(itemsSeed);
      target = Reflect.method(2328504063256231847L, seed);
      try {
        list = target.invoke(items, params);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      params = Reflect.args(list);
      target = Reflect.method(2392971908053018448L, seed);
      try {
        stream = target.invoke(null, params);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      params = Reflect.args((Function<AiTermsItem, String>) AiTermsItem::getSecondaryLink);
      target = Reflect.method(2392657332469901685L, seed);
      try {
        mapped = target.invoke(stream, params);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      params = Reflect.args("");
      target = Reflect.method(2410909926167533012L, seed);
      try {
        joined = target.invoke(mapped, params);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      params = Reflect.args(secondaryKey, new TermsLinkModel(high, secondaryText, middle, icon, (short) low, (String) joined), h);
      target = Reflect.method(2421389168791375326L, seed);
      try {
        target.invoke(this, params);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Runs in three stages. It first chooses which terms to send, then records the acceptance state,
   * and finally issues the request with a completion callback. All of its seeds come from the
   * constant h3, so the derived values are the same on every call.
   */
  @Override
  public void checkTermsAccepted() {
    try {
      long h3 = 120536671329474L;
      long h4 = h3 ^ 0x5790E7A21655L;

      int high = (int) (h4 >>> 32);
      int middle = (int) (h4 << 32 >>> 48);
      int low = (int) (h4 << 48 >>> 48);
      long h = h3 ^ 0x4685893F274FL;
      long h5 = h3 ^ 0x5B1112B038F1L;
      // h5 is split into i, j and k the same way h4 is split into high, middle and low. These
      // three values go to the model request, while high, middle and low go to the two boolean
      // checks.
      int i = (int) (h5 >>> 32);
      int j = (int) (h5 << 32 >>> 48);
      int k = (int) (h5 << 48 >>> 48);
      Object[] params;
      Method target;
      Object result;
      List terms;
      try {
        params = Reflect.args(high, middle, (short) low, Reflect.field(1783663781530431392L, h3).get(null));
        target = Reflect.method(2184631289075877430L, h3);
        try {
          // The reflective call returns a Boolean that is unboxed in the test below. A null result
          // would throw NullPointerException there.
          result = target.invoke(this, params);
        }
        catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        // When the check is true, the list comes from a static call given a decoded string.
        // Otherwise it comes from a static call with no arguments. Either way, terms is assigned
        // before it is used in the synchronized block.
        if ((Boolean) result) {
          params = Reflect.args(decodeString(1585815930 - 1471, (1585815930 - 1471) + 393, (int) h3));
          target = Reflect.method(2182645831226986071L, h3);
          try {
            terms = (List) target.invoke(null, params);
          }
          catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
        else {
          params = Reflect.noArgs();
          target = Reflect.method(2117191502702239713L, h3);
          try {
            terms = (List) target.invoke(null, params);
          }
          catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
        }
      }
      catch (IllegalArgumentException e2) {
        throw wrapException(e2);
      }


      try {
        // A second boolean check reuses the same method with a different static field. Its result
        // is what gets stored as the non-commercial acceptance state.
        params = Reflect.args(high, middle, (short) low, Reflect.field(1783820178973912544L, h3).get(null));
        target = Reflect.method(2184631289075877430L, h3);
        try {
          result = target.invoke(this, params);
        }
        catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
      }
      catch (IllegalArgumentException e2) {
        throw wrapException(e2);
      }
      // Unboxing the stored result throws NullPointerException if the reflective call returned
      // null.
      LicenseAiNonCommercialUtil.storeAiNonCommercialTermsAcceptedState((Boolean) result);
      Object stateKey = Reflect.field(2194992895388762198L, h3).get(null);
      params = Reflect.noArgs();
      target = Reflect.method(2197562518707732417L, h3);
      Object state;
      try {
        state = target.invoke(null, params);
      }
      catch (InvocationTargetException e2) {
        throw e2.getTargetException();
      }
      // The state is obtained from a no-argument static call and then set on this panel under
      // stateKey.
      params = Reflect.args(stateKey, state, h);
      target = Reflect.method(2231432243307868851L, h3);
      try {
        target.invoke(this, params);
      }
      catch (InvocationTargetException e2) {
        throw e2.getTargetException();
      }


      // The request and the registration of its callback both happen while holding the lock on the
      // terms source held by this panel. Other code that locks the same source cannot run between
      // the two steps.
      synchronized ((AiTermsSource) Reflect.field(2195266010195488874L, h3).get(this)) {
        Object model = Reflect.field(1783950813708026841L, h3).get(this);
        params = Reflect.args(i, j, (short) k, terms);
        target = Reflect.method(1784321416489969621L, h3);
        Object future;
        try {
          // The request method is invoked on the model object with (i, j, k, terms), and its
          // return value is used as the target of the callback registration below.
          future = target.invoke(model, params);
        }
        catch (InvocationTargetException e2) {
          throw e2.getTargetException();
        }
        // The callback runs when the request finishes, with a result and an error. When the flag
        // is null and there is no error, it makes one static call and three instance calls,
        // including storing a value derived from the result, and then returns. When the flag is
        // null and there is an error, it first stores a value derived from null, then falls
        // through to the error branch. When the flag is non-null, it goes straight to the error
        // branch, even if error is null.
        params = Reflect.args((BiConsumer<AiTermsResult, Throwable>) (termsResult, error) -> {
          try {
            long h6 = 107440027374960L;
            long h7 = h6 ^ 0x31AA8F2B475BL;
            long h8 = h6 ^ 0x3E78DDB442F6L;
            long h9 = h6 ^ 0x4A927CEFAEFDL;
            long h10 = h6 ^ 0x148BAEA42AD6L;
            long h11 = h6 ^ 0x17077E4059A6L;
            // The flag is read again inside the callback, because it may differ from its value
            // when the request was sent.
            String flag = AiTermsUtil.flowMarker();
            Object[] callParams;
            Method call;
            Object key;
            Object value;
            if (flag == null) {
              if (error == null) {
                try {
                  callParams = Reflect.args(h7);
                  call = Reflect.method(-7966415991327795771L, h6);
                  try {
                    call.invoke(null, callParams);
                  }
                  catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                  callParams = Reflect.args(h8, Reflect.field(-7516298459441694782L, h6).get(null));
                  call = Reflect.method(-7507694614022707390L, h6);
                  try {
                    // Inside the lambda, this refers to the enclosing handler, so these reflective
                    // calls act on the panel itself.
                    call.invoke(this, callParams);
                  }
                  catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                  key = Reflect.field(-7510840348282205724L, h6).get(null);
                  callParams = Reflect.args(termsResult);
                  call = Reflect.method(-7510347481757481465L, h6);
                  try {
                    value = call.invoke(null, callParams);
                  }
                  catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                  callParams = Reflect.args(key, value, h9);
                  call = Reflect.method(-7546432247345743103L, h6);
                  try {
                    call.invoke(this, callParams);
                  }
                  catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                  callParams = Reflect.args(h10, Reflect.field(-7508647697402236807L, h6).get(null), null);
                  call = Reflect.method(-7507503800662257908L, h6);
                  try {
                    call.invoke(this, callParams);
                  }
                  catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                  return;
                }
                catch (IllegalArgumentException e2) {
                  throw wrapException(e2);
                }
              }

              try {
                key = Reflect.field(-7510840348282205724L, h6).get(null);
                // Passing null in place of a result produces the value stored for the failure
                // case. The error value is set right after it, under a different key.
                callParams = Reflect.args(null);
                call = Reflect.method(-7510347481757481465L, h6);
                try {
                  value = call.invoke(null, callParams);
                }
                catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
                callParams = Reflect.args(key, value, h9);
                call = Reflect.method(-7546432247345743103L, h6);
                try {
                  call.invoke(this, callParams);
                }
                catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
              }
              catch (IllegalArgumentException e2) {
                throw wrapException(e2);
              }
            }
            // The error branch converts the Throwable, together with seed h11, into a value and
            // stores it through the same setter used for the result.
            key = Reflect.field(-7508647697402236807L, h6).get(null);
            callParams = Reflect.args(error, h11);
            call = Reflect.method(-7507739959442592891L, h6);
            try {
              value = call.invoke(null, callParams);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
            callParams = Reflect.args(key, value, h9);
            call = Reflect.method(-7546432247345743103L, h6);
            try {
              call.invoke(this, callParams);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
          catch (Throwable e) {
            throw sneakyThrow(e);
          }
        }, Reflect.field(1783871337229652805L, h3).get(this));
        target = Reflect.method(2197753834673820332L, h3);
        try {
          target.invoke(future, params);
        }
        catch (InvocationTargetException e2) {
          throw e2.getTargetException();
        }
      }
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }
  /**
   * Returns the exception it is given, so throw wrapException(e) behaves exactly like throw e.
   */
  private static IllegalArgumentException wrapException(IllegalArgumentException exception) {
    return exception;
  }
  // Decrypts one entry of the string table on first use and caches it.
  private static String decodeString(int id, int salt, int seed) {
    // Only the low 16 bits of id ^ seed ^ constant are kept, so the index lies between 0 and
    // 65535. The table has 14 entries, so callers must pass id and seed values whose result falls
    // between 0 and 13; any other value throws ArrayIndexOutOfBoundsException.
    int i = (id ^ seed ^ 0xFFFF877D) & 0xFFFF;
    if(decodedStrings[i] == null) {
      char[] chars = encodedStrings[i].toCharArray();
      int k = 0;
      // The low byte of the first encoded character chooses k through a fixed 256-entry
      // substitution. That k is then subtracted from both starting keys.
      switch (chars[0] & 0xFF) {
  		case 0:
  			k = 153;
  			break;
  		case 1:
  			k = 66;
  			break;
  		case 2:
  			k = 169;
  			break;
  		case 3:
  			k = 80;
  			break;
  		case 4:
  			k = 224;
  			break;
  		case 5:
  			k = 30;
  			break;
  		case 6:
  			k = 108;
  			break;
  		case 7:
  			k = 105;
  			break;
  		case 8:
  			k = 85;
  			break;
  		case 9:
  			k = 242;
  			break;
  		case 10:
  			k = 71;
  			break;
  		case 11:
  			k = 186;
  			break;
  		case 12:
  			k = 50;
  			break;
  		case 13:
  			k = 102;
  			break;
  		case 14:
  			k = 82;
  			break;
  		case 15:
  			k = 149;
  			break;
  		case 16:
  			k = 243;
  			break;
  		case 17:
  			k = 87;
  			break;
  		case 18:
  			k = 98;
  			break;
  		case 19:
  			k = 10;
  			break;
  		case 20:
  			k = 146;
  			break;
  		case 21:
  			k = 155;
  			break;
  		case 22:
  			k = 24;
  			break;
  		case 23:
  			k = 218;
  			break;
  		case 24:
  			k = 194;
  			break;
  		case 25:
  			k = 55;
  			break;
  		case 26:
  			k = 143;
  			break;
  		case 27:
  			k = 44;
  			break;
  		case 28:
  			k = 109;
  			break;
  		case 29:
  			k = 116;
  			break;
  		case 30:
  			k = 69;
  			break;
  		case 31:
  			k = 92;
  			break;
  		case 32:
  			k = 197;
  			break;
  		case 33:
  			k = 235;
  			break;
  		case 34:
  			k = 221;
  			break;
  		case 35:
  			k = 168;
  			break;
  		case 36:
  			k = 59;
  			break;
  		case 37:
  			k = 138;
  			break;
  		case 38:
  			k = 196;
  			break;
  		case 39:
  			k = 1;
  			break;
  		case 40:
  			k = 101;
  			break;
  		case 41:
  			k = 40;
  			break;
  		case 42:
  			k = 52;
  			break;
  		case 43:
  			k = 213;
  			break;
  		case 44:
  			k = 21;
  			break;
  		case 45:
  			k = 16;
  			break;
  		case 46:
  			k = 47;
  			break;
  		case 47:
  			k = 240;
  			break;
  		case 48:
  			k = 220;
  			break;
  		case 49:
  			k = 23;
  			break;
  		case 50:
  			k = 57;
  			break;
  		case 51:
  			k = 54;
  			break;
  		case 52:
  			k = 3;
  			break;
  		case 53:
  			k = 9;
  			break;
  		case 54:
  			k = 124;
  			break;
  		case 55:
  			k = 17;
  			break;
  		case 56:
  			k = 176;
  			break;
  		case 57:
  			k = 34;
  			break;
  		case 58:
  			k = 15;
  			break;
  		case 59:
  			k = 73;
  			break;
  		case 60:
  			k = 111;
  			break;
  		case 61:
  			k = 177;
  			break;
  		case 62:
  			k = 204;
  			break;
  		case 63:
  			k = 157;
  			break;
  		case 64:
  			k = 171;
  			break;
  		case 65:
  			k = 134;
  			break;
  		case 66:
  			k = 250;
  			break;
  		case 67:
  			k = 162;
  			break;
  		case 68:
  			k = 121;
  			break;
  		case 69:
  			k = 2;
  			break;
  		case 70:
  			k = 148;
  			break;
  		case 71:
  			k = 78;
  			break;
  		case 72:
  			k = 188;
  			break;
  		case 73:
  			k = 248;
  			break;
  		case 74:
  			k = 120;
  			break;
  		case 75:
  			k = 246;
  			break;
  		case 76:
  			k = 232;
  			break;
  		case 77:
  			k = 125;
  			break;
  		case 78:
  			k = 193;
  			break;
  		case 79:
  			k = 45;
  			break;
  		case 80:
  			k = 164;
  			break;
  		case 81:
  			k = 43;
  			break;
  		case 82:
  			k = 255;
  			break;
  		case 83:
  			k = 122;
  			break;
  		case 84:
  			k = 150;
  			break;
  		case 85:
  			k = 211;
  			break;
  		case 86:
  			k = 185;
  			break;
  		case 87:
  			k = 104;
  			break;
  		case 88:
  			k = 115;
  			break;
  		case 89:
  			k = 67;
  			break;
  		case 90:
  			k = 181;
  			break;
  		case 91:
  			k = 84;
  			break;
  		case 92:
  			k = 167;
  			break;
  		case 93:
  			k = 160;
  			break;
  		case 94:
  			k = 131;
  			break;
  		case 95:
  			k = 145;
  			break;
  		case 96:
  			k = 163;
  			break;
  		case 97:
  			k = 75;
  			break;
  		case 98:
  			k = 118;
  			break;
  		case 99:
  			k = 39;
  			break;
  		case 100:
  			k = 139;
  			break;
  		case 101:
  			k = 183;
  			break;
  		case 102:
  			k = 135;
  			break;
  		case 103:
  			k = 94;
  			break;
  		case 104:
  			k = 91;
  			break;
  		case 105:
  			k = 126;
  			break;
  		case 106:
  			k = 110;
  			break;
  		case 107:
  			k = 46;
  			break;
  		case 108:
  			k = 63;
  			break;
  		case 109:
  			k = 100;
  			break;
  		case 110:
  			k = 237;
  			break;
  		case 111:
  			k = 225;
  			break;
  		case 112:
  			k = 191;
  			break;
  		case 113:
  			k = 90;
  			break;
  		case 114:
  			k = 214;
  			break;
  		case 115:
  			k = 216;
  			break;
  		case 116:
  			k = 199;
  			break;
  		case 117:
  			k = 6;
  			break;
  		case 118:
  			k = 190;
  			break;
  		case 119:
  			k = 22;
  			break;
  		case 120:
  			k = 97;
  			break;
  		case 121:
  			k = 229;
  			break;
  		case 122:
  			k = 203;
  			break;
  		case 123:
  			k = 144;
  			break;
  		case 124:
  			k = 215;
  			break;
  		case 125:
  			k = 234;
  			break;
  		case 126:
  			k = 119;
  			break;
  		case 127:
  			k = 165;
  			break;
  		case 128:
  			k = 132;
  			break;
  		case 129:
  			k = 206;
  			break;
  		case 130:
  			k = 48;
  			break;
  		case 131:
  			k = 60;
  			break;
  		case 132:
  			k = 26;
  			break;
  		case 133:
  			k = 27;
  			break;
  		case 134:
  			k = 38;
  			break;
  		case 135:
  			k = 252;
  			break;
  		case 136:
  			k = 161;
  			break;
  		case 137:
  			k = 205;
  			break;
  		case 138:
  			k = 74;
  			break;
  		case 139:
  			k = 239;
  			break;
  		case 140:
  			k = 117;
  			break;
  		case 141:
  			k = 175;
  			break;
  		case 142:
  			k = 0;
  			break;
  		case 143:
  			k = 142;
  			break;
  		case 144:
  			k = 249;
  			break;
  		case 145:
  			k = 77;
  			break;
  		case 146:
  			k = 61;
  			break;
  		case 147:
  			k = 253;
  			break;
  		case 148:
  			k = 28;
  			break;
  		case 149:
  			k = 212;
  			break;
  		case 150:
  			k = 76;
  			break;
  		case 151:
  			k = 41;
  			break;
  		case 152:
  			k = 35;
  			break;
  		case 153:
  			k = 201;
  			break;
  		case 154:
  			k = 189;
  			break;
  		case 155:
  			k = 70;
  			break;
  		case 156:
  			k = 12;
  			break;
  		case 157:
  			k = 133;
  			break;
  		case 158:
  			k = 187;
  			break;
  		case 159:
  			k = 32;
  			break;
  		case 160:
  			k = 192;
  			break;
  		case 161:
  			k = 210;
  			break;
  		case 162:
  			k = 62;
  			break;
  		case 163:
  			k = 236;
  			break;
  		case 164:
  			k = 93;
  			break;
  		case 165:
  			k = 95;
  			break;
  		case 166:
  			k = 18;
  			break;
  		case 167:
  			k = 36;
  			break;
  		case 168:
  			k = 113;
  			break;
  		case 169:
  			k = 166;
  			break;
  		case 170:
  			k = 217;
  			break;
  		case 171:
  			k = 88;
  			break;
  		case 172:
  			k = 251;
  			break;
  		case 173:
  			k = 19;
  			break;
  		case 174:
  			k = 233;
  			break;
  		case 175:
  			k = 20;
  			break;
  		case 176:
  			k = 72;
  			break;
  		case 177:
  			k = 114;
  			break;
  		case 178:
  			k = 158;
  			break;
  		case 179:
  			k = 42;
  			break;
  		case 180:
  			k = 182;
  			break;
  		case 181:
  			k = 180;
  			break;
  		case 182:
  			k = 106;
  			break;
  		case 183:
  			k = 198;
  			break;
  		case 184:
  			k = 127;
  			break;
  		case 185:
  			k = 107;
  			break;
  		case 186:
  			k = 29;
  			break;
  		case 187:
  			k = 195;
  			break;
  		case 188:
  			k = 86;
  			break;
  		case 189:
  			k = 156;
  			break;
  		case 190:
  			k = 151;
  			break;
  		case 191:
  			k = 68;
  			break;
  		case 192:
  			k = 174;
  			break;
  		case 193:
  			k = 154;
  			break;
  		case 194:
  			k = 244;
  			break;
  		case 195:
  			k = 219;
  			break;
  		case 196:
  			k = 223;
  			break;
  		case 197:
  			k = 129;
  			break;
  		case 198:
  			k = 58;
  			break;
  		case 199:
  			k = 7;
  			break;
  		case 200:
  			k = 230;
  			break;
  		case 201:
  			k = 96;
  			break;
  		case 202:
  			k = 31;
  			break;
  		case 203:
  			k = 140;
  			break;
  		case 204:
  			k = 25;
  			break;
  		case 205:
  			k = 112;
  			break;
  		case 206:
  			k = 53;
  			break;
  		case 207:
  			k = 172;
  			break;
  		case 208:
  			k = 247;
  			break;
  		case 209:
  			k = 222;
  			break;
  		case 210:
  			k = 128;
  			break;
  		case 211:
  			k = 137;
  			break;
  		case 212:
  			k = 152;
  			break;
  		case 213:
  			k = 65;
  			break;
  		case 214:
  			k = 8;
  			break;
  		case 215:
  			k = 5;
  			break;
  		case 216:
  			k = 14;
  			break;
  		case 217:
  			k = 159;
  			break;
  		case 218:
  			k = 208;
  			break;
  		case 219:
  			k = 37;
  			break;
  		case 220:
  			k = 81;
  			break;
  		case 221:
  			k = 254;
  			break;
  		case 222:
  			k = 178;
  			break;
  		case 223:
  			k = 136;
  			break;
  		case 224:
  			k = 83;
  			break;
  		case 225:
  			k = 241;
  			break;
  		case 226:
  			k = 4;
  			break;
  		case 227:
  			k = 13;
  			break;
  		case 228:
  			k = 49;
  			break;
  		case 229:
  			k = 202;
  			break;
  		case 230:
  			k = 11;
  			break;
  		case 231:
  			k = 209;
  			break;
  		case 232:
  			k = 173;
  			break;
  		case 233:
  			k = 130;
  			break;
  		case 234:
  			k = 245;
  			break;
  		case 235:
  			k = 200;
  			break;
  		case 236:
  			k = 51;
  			break;
  		case 237:
  			k = 33;
  			break;
  		case 238:
  			k = 226;
  			break;
  		case 239:
  			k = 99;
  			break;
  		case 240:
  			k = 89;
  			break;
  		case 241:
  			k = 64;
  			break;
  		case 242:
  			k = 141;
  			break;
  		case 243:
  			k = 179;
  			break;
  		case 244:
  			k = 123;
  			break;
  		case 245:
  			k = 103;
  			break;
  		case 246:
  			k = 56;
  			break;
  		case 247:
  			k = 207;
  			break;
  		case 248:
  			k = 184;
  			break;
  		case 249:
  			k = 238;
  			break;
  		case 250:
  			k = 228;
  			break;
  		case 251:
  			k = 79;
  			break;
  		case 252:
  			k = 147;
  			break;
  		case 253:
  			k = 231;
  			break;
  		case 254:
  			k = 170;
  			break;
  		case 255:
  			k = 227;
  			break;
			}
      // Two starting keys come from salt ^ seed: the low byte minus k for even positions, and the
      // second byte minus k for odd positions. A negative result is wrapped by adding 256. For a
      // low byte of 52 and k of 60, 52 − 60 = −8, which gives 248.
      int mixed = salt ^ seed;
      int evenKey = (mixed & 0xFF) - k;
      if(evenKey < 0) { evenKey += 256; }
      int oddKey = ((mixed & 0xFFFF) >>> 8) - k;
      if(oddKey < 0) { oddKey += 256; }
      // Even and odd positions each keep their own running key. After a character is XOR-ed, its
      // key is rotated left by 5 within 8 bits and XOR-ed with the newly decoded character. Each
      // output therefore depends on every earlier character at positions of the same parity.
      for(int index = 0; index < chars.length; index++) {
        switch (index % 2) {
    		case 0:
    			chars[index] = (char)(chars[index] ^ evenKey);
    			evenKey = ((evenKey << 5 | evenKey >>> 3) ^ chars[index]) & 0xFF;
    			break;
    		case 1:
    			chars[index] = (char)(chars[index] ^ oddKey);
    			oddKey = ((oddKey << 5 | oddKey >>> 3) ^ chars[index]) & 0xFF;
    			break;
			}
      }
      // The decoded string is interned and cached in its slot. Later calls with the same index
      // return the cached string without decoding again. The method does not synchronize, so two
      // threads that miss at once may both decode the same entry.
      decodedStrings[i] = new String(chars).intern();
    }
    return decodedStrings[i];
  }
  // Unpacks the encrypted string table used by decodeString.
  static {
    // Walks the packed text as length-prefixed chunks: a character gives the chunk length, and the
    // chunk follows it. Each chunk is decoded character by character and stored in the next free
    // slot of a 14-entry array. A second pass uses key 67 and its own packed text and starting
    // length. When the last chunk of that pass is stored, the array becomes encodedStrings and
    // decodedStrings starts empty.
    String[] strings = new String[14];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '%';
    int offset = -1;
    outer:
    while (true) {
      int key = 53;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int mode = -1;
      while (true) {
        int currentMode = mode;
        char[] chars = chunk.toCharArray();
        int length = chars.length;
        int position = 0;
        int currentKey = key;
        // For a chunk of length 1, the end test is skipped on the first pass, so its single
        // character is still decoded before the end is checked.
        boolean checkEnd = length > 1;
        while (true) {
          if (checkEnd) {
            if (length <= position) {
              String value = new String(chars).intern();
              switch (currentMode) {
                case 0:
                  strings[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  encodedStrings = strings;
                  decodedStrings = new String[14];
                  break outer;
                default:
                  strings[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue outer;
                  }
                  packed = "";
                  packedLength = "".length();
                  chunkLength = '\u0018';
                  offset = -1;
                  break;
              }
              key = 67;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              mode = 0;
              break;
            }
            checkEnd = false;
            continue;
          }
          int salt = currentKey;
          int target = position;
          while (true) {
            char ch = chars[target];
            int mask;
            // The mask repeats every seven positions. Each character is XOR-ed with the pass key
            // XOR-ed with the mask for its position. For example, at position 3 with key 53, the
            // character is XOR-ed with 53 ^ 125.
            switch (position % 7) {
              case 0:
                mask = 64;
                break;
              case 1:
                mask = 14;
                break;
              case 2:
                mask = 5;
                break;
              case 3:
                mask = 125;
                break;
              case 4:
                mask = 32;
                break;
              case 5:
                mask = 74;
                break;
              default:
                mask = 26;
                break;
            }
            chars[target] = (char) (ch ^ (salt ^ mask));
            position++;
            // Both pass keys are non-zero, so this inner loop ends after one character, and the
            // end test runs again before the next one.
            if (currentKey != 0) {
              checkEnd = true;
              break;
            }
            salt = currentKey;
            target = currentKey;
          }
        }
      }
    }
  }
  /**
   * The generic type parameter makes the compiler treat a checked Throwable as unchecked, so it is
   * rethrown as is without being wrapped. Its RuntimeException return type lets callers write
   * throw sneakyThrow(e), which marks the end of that path for the compiler.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T { throw (T) ex; }

  /**
   * Set exactly once by the static initializer, to an array of 14 encoded entries.
   */
  private static final String[] encodedStrings;
  /**
   * Filled lazily by decodeString, one slot per entry. A null slot means the entry has not been
   * decoded yet.
   */
  private static final String[] decodedStrings;
}
