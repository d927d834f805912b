package com.intellij.ide.about;

import com.intellij.account.terms.AiTermsResult;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.consent.ActionComponent;
import com.intellij.ide.consent.AiTermsOwner;
import com.intellij.ide.consent.AssetNotFoundException;
import com.intellij.ide.consent.BrowserLinkBuilder;
import com.intellij.ide.consent.HandlerBase;
import com.intellij.ide.consent.AiTermsSource;
import com.intellij.ide.consent2.ConsentDialog;
import com.intellij.ide.consent.PluginPage;
import com.intellij.ide.license.CachedAssetLoader;
import com.intellij.ide.consent.model.CardContent;
import com.intellij.ide.consent2.CardType;
import com.intellij.ide.license.ConfigContext;
import com.intellij.ide.consent.model.ConsentKind;
import com.intellij.ide.consent.model.ConsentStore;
import com.intellij.ide.license.FileHandler;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ide.consent.state.ConsentMode;
import com.intellij.ide.license.ConsentRequest;
import com.intellij.ide.consent.state.DefaultConsentRequest;
import com.intellij.ide.consent.statistics.EventLevel;
import com.intellij.ide.consent.statistics.StatisticsEventLogger;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.net.HttpConfigurable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AboutInfoProvider {

  // Per-position masks used when unpacking the string table.
  private static final int[] PART_MASK = {50, 86, 50, 105, 113, 21, 27};

  // Seed selected by the first character of an encoded string.
  private static final int[] SEED_TABLE = {
    197, 102, 240, 35, 121, 175, 253, 14, 135, 96,
    232, 84, 124, 43, 192, 220, 82, 137, 69, 3,
    0, 195, 212, 167, 48, 56, 128, 66, 57, 153,
    60, 90, 44, 20, 111, 157, 177, 182, 206, 222,
    214, 110, 210, 131, 1, 52, 2, 246, 145, 23,
    89, 226, 72, 29, 199, 196, 86, 216, 184, 91,
    130, 75, 187, 164, 51, 200, 189, 248, 122, 139,
    11, 132, 127, 21, 37, 183, 117, 221, 247, 105,
    67, 224, 5, 181, 24, 50, 208, 74, 119, 115,
    27, 6, 41, 152, 106, 4, 31, 252, 237, 161,
    70, 166, 141, 55, 9, 125, 229, 142, 59, 191,
    225, 158, 8, 250, 123, 17, 113, 87, 190, 81,
    213, 116, 22, 63, 239, 218, 202, 85, 36, 129,
    47, 243, 138, 40, 171, 207, 108, 228, 165, 205,
    211, 236, 58, 12, 19, 160, 223, 150, 71, 241,
    65, 172, 217, 95, 179, 126, 234, 156, 79, 151,
    134, 174, 112, 62, 245, 103, 80, 93, 10, 148,
    231, 144, 133, 104, 230, 83, 33, 186, 169, 188,
    13, 92, 227, 176, 64, 100, 170, 34, 18, 94,
    30, 209, 233, 42, 146, 238, 219, 147, 143, 99,
    120, 185, 98, 198, 249, 88, 68, 159, 38, 140,
    155, 107, 32, 114, 45, 7, 136, 162, 163, 77,
    16, 201, 173, 101, 149, 178, 168, 76, 255, 53,
    39, 194, 15, 73, 244, 97, 109, 180, 154, 28,
    254, 193, 242, 25, 61, 54, 118, 215, 235, 203,
    46, 251, 78, 204, 26, 49
  };

  private static final Logger LOG;

  private final List<Consumer<String>> listeners = new ArrayList<>();
  private @NotNull final AiTermsSource owner;
  private @NotNull final ConsentRequest accountId;
  private @NotNull final StatisticsEventLogger consentService;
  private @NotNull final Runnable dialog;
  private @Nullable PluginPage contentPanel;
  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;

  // Unpacks the encoded string table from its two packed parts.
  static {
    long key = 66051419594955L;
    String[] decoded = new String[20];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    char partLength = '\u0018';
    int position = -1;
    int xorKey = 38;
    boolean secondPart = false;
    while (true) {
      position++;
      String part = packed.substring(position, position + partLength);
      char[] chars = part.toCharArray();
      int index = 0;
      do {
        chars[index] = (char) (chars[index] ^ (xorKey ^ PART_MASK[index % 7]));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((position += partLength) < packedLength) {
        partLength = packed.charAt(position);
        continue;
      }
      if (secondPart) {
        break;
      }
      packed = "";
      packedLength = ""
        .length();
      partLength = '\u000f';
      position = -1;
      xorKey = 89;
      secondPart = true;
    }
    ENCODED_STRINGS = decoded;
    DECODED_STRINGS = new String[20];
    LOG = Logger.getInstance(decrypt(882494310 - 22747, -882494310 - -(char) -26171, (int) key));
  }

  public AboutInfoProvider(long key,
                           @NotNull AiTermsSource owner,
                           @NotNull StatisticsEventLogger consentGateway,
                           @NotNull Runnable dialog) {
    try {
      long storeKey = key ^ 0x4cd7cf2455b5L;
      this.owner = owner;
      ConsentStore store = (ConsentStore) invoke(owner, ReflectionHelper.args(storeKey), -3245725780922450127L, key);
      this.accountId = new DefaultConsentRequest(store,
        (ConsentKind) ReflectionHelper.field(-3245467810790827294L, key).get(null));
      this.dialog = dialog;
      this.consentService = consentGateway;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public @Nullable PluginPage getDialog(long key) {
    try {
      return (PluginPage) ReflectionHelper.field(8536372872667781160L, key).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public @NlsSafe @NotNull String getFullApplicationName(long key) {
    return ApplicationInfoImpl.getShadowInstance().getFullApplicationName();
  }

  public @NotNull String getVersionName(long key) {
    return ApplicationInfoImpl.getShadowInstance().getVersionName();
  }

  @SuppressWarnings("unchecked")
  public List<? extends Action> createActions(long key) {
    try {
      long bundleKey = key ^ 0x13d22136ae72L;
      long nameKey = key ^ 0x100ae87a27c7L;
      long componentKey = key ^ 0x5577f0504c82L;
      long stateKey = key ^ 0x7f5299868f1L;
      String flag = ControlFlag.value();
      String primaryText = (String) invoke(null, ReflectionHelper.args(bundleKey,
        decrypt(-1769313930 + -(char) -25525, -1769313930 + -(char) -30363, (int) key), new Object[0]),
        6838479148782562742L, key);
      AbstractAction primaryAction = new PrimaryAction(this, primaryText);
      String secondaryText = (String) invoke(null, ReflectionHelper.args(bundleKey,
        decrypt(-1769313930 + -(char) -25524, 1769313930 + (char) -12501, (int) key), new Object[0]),
        6838479148782562742L, key);
      SecondaryAction secondaryAction = new SecondaryAction(this, secondaryText);
      String tertiaryPattern = decrypt(-1769313930 + -(char) -25523, 1769313930 + (char) -9731, (int) key);
      Object[] tertiaryParams = new Object[1];
      tertiaryParams[0] = (String) invoke(this, ReflectionHelper.args(nameKey), 6675149972242301259L, key);
      String tertiaryText = (String) invoke(null, ReflectionHelper.args(bundleKey, tertiaryPattern, tertiaryParams),
        6838479148782562742L, key);
      AbstractAction tertiaryAction = new TertiaryAction(this, tertiaryText);
      Object componentOwner = ReflectionHelper.field(6675096509987369111L, key).get(this);
      ActionComponent component = (ActionComponent) invoke(componentOwner, ReflectionHelper.args(componentKey),
        6701847852962106644L, key);
      if (flag == null) {
        if (component != null
            && (Boolean) invoke(component, ReflectionHelper.args(stateKey), 6686387387708921667L, key)) {
          tertiaryAction.putValue(decrypt(-1769313930 + -(char) -25522, 1769313930 + (char) -13963, (int) key), true);
          return (List<? extends Action>) invoke(null,
            ReflectionHelper.args(new Action[]{tertiaryAction, primaryAction, secondaryAction}),
            6717974655973704062L, key);
        }
        primaryAction.putValue(decrypt(-1769313930 + -(char) -25529, -1769313930 + -(char) -27363, (int) key), true);
      }
      Action[] actions = new Action[2];
      actions[0] = primaryAction;
      actions[1] = secondaryAction;
      return (List<? extends Action>) invoke(null, ReflectionHelper.args(actions), 6717974655973704062L, key);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public void openBrowser(long key) {
    try {
      long eventKey = key ^ 0x179bae9fab6cL;
      long instanceKey = key ^ 0x1e9c0934dc2L;
      long builderKey = key ^ 0xcfbcb0dc9baL;
      long requestKey = key ^ 0xc724752a4beL;
      long linkKey = key ^ 0x33c1aa98212bL;
      Object eventTarget = ReflectionHelper.field(-5432850560409018793L, key).get(this);
      invoke(eventTarget, ReflectionHelper.args(ReflectionHelper.field(-5433023348663450689L, key).get(null),
        ReflectionHelper.field(-5431971937810116864L, key).get(null), eventKey), -5432949289971376179L, key);
      Object service = invoke(null, ReflectionHelper.args(instanceKey), -5285900572395898814L, key);
      BrowserLinkBuilder linkBuilder = (BrowserLinkBuilder) invoke(service, ReflectionHelper.args(builderKey),
        -5276598831216665705L, key);
      Object request = ReflectionHelper.field(-5431642496650323797L, key).get(this);
      Object requestData = invoke(request, ReflectionHelper.args(requestKey), -5386896584459442904L, key);
      String url = (String) invoke(linkBuilder, ReflectionHelper.args(requestData, linkKey, false),
        -5379432259296731533L, key);
      BrowserUtil.browse(url);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public void runCheck(long key, Runnable start, Runnable finish) {
    try {
      long startKey = key ^ 0xdc3f877c56cL;
      long asyncKey = key ^ 0x594f5e314744L;
      int asyncKeyHigh = (int) (asyncKey >>> 32);
      int asyncKeyMiddle = (int) (asyncKey << 32 >>> 48);
      int asyncKeyLow = (int) (asyncKey << 48 >>> 48);
      Object startTarget = ReflectionHelper.field(4673283040358181399L, key).get(this);
      invoke(startTarget, ReflectionHelper.args(startKey), 4673477273000906368L, key);
      start.run();
      Object[] asyncArguments = ReflectionHelper.args(asyncKeyHigh, (Callable<ResultPair>) () -> {
        try {
          long lambdaKey = 32700011278764L;
          return (ResultPair) invoke(this, ReflectionHelper.args(lambdaKey ^ 0x65e2d97f47d6L),
            8244633600661261647L, lambdaKey);
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, (Consumer<ResultPair>) result -> {
        try {
          long lambdaKey = 56967712287052L;
          long messageKey = lambdaKey ^ 0x56f49c01d85cL;
          long notifyKey = lambdaKey ^ 0x2140ce63fa45L;
          long requestKey = lambdaKey ^ 0x10514d673aacL;
          long updateKey = lambdaKey ^ 0x3b2a1e94780fL;
          long acceptedKey = lambdaKey ^ 0x26d79aca0187L;
          long stateKey = lambdaKey ^ 0x723daf5e9405L;
          String flag = ControlFlag.value();
          if (flag != null) {
            return;
          }
          if ((AiTermsResult) ReflectionHelper.field(3066639919176903304L, lambdaKey).get(result) == null) {
            ((Logger) ReflectionHelper.field(3066493549529210941L, lambdaKey).get(null))
              .error(decrypt(733860930 + (char) -6464, 733992000 - (char) -7178, (int) lambdaKey));
            Object message = invoke(null, ReflectionHelper.args(messageKey,
              decrypt(733860930 + (char) -6453, 733860930 + (char) -3800, (int) lambdaKey), new Object[0]),
              2939000814891359128L, lambdaKey);
            invoke(this, ReflectionHelper.args(notifyKey, message,
              ReflectionHelper.field(3066360761769884447L, lambdaKey).get(null)), 3066595241671499942L, lambdaKey);
            finish.run();
            return;
          }
          try {
            Object updateTarget = ReflectionHelper.field(3066091315042731705L, lambdaKey).get(this);
            Object requestSource = ReflectionHelper.field(3066091315042731705L, lambdaKey).get(this);
            Object requestData = invoke(requestSource, ReflectionHelper.args(requestKey), 3111981003069078330L, lambdaKey);
            invoke(updateTarget, ReflectionHelper.args(requestData,
              ReflectionHelper.field(3066737990136464095L, lambdaKey).get(result), updateKey), 2951325090404482782L, lambdaKey);
            ((Runnable) ReflectionHelper.field(3066758202527100641L, lambdaKey).get(this)).run();
            invoke(this, ReflectionHelper.args(acceptedKey), 3066837153790573112L, lambdaKey);
            Object stateTarget = ReflectionHelper.field(3066091315042731705L, lambdaKey).get(this);
            invoke(stateTarget, ReflectionHelper.args(false, stateKey), 3066414113876891100L, lambdaKey);
          } catch (Exception e) {
            ((Logger) ReflectionHelper.field(3066493549529210941L, lambdaKey).get(null)).error(e);
            invoke(this, ReflectionHelper.args(notifyKey, e.getMessage(),
              ReflectionHelper.field(3066360761769884447L, lambdaKey).get(null)), 3066595241671499942L, lambdaKey);
          } finally {
            finish.run();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, asyncKeyMiddle, (short) asyncKeyLow, (Consumer<Exception>) error -> {
        try {
          long lambdaKey = 116475310150035L;
          long detailKey = lambdaKey ^ 0x1c6ba6318852L;
          long notifyKey = lambdaKey ^ 0x7b601f5e429aL;
          String flag = ControlFlag.value();
          ((Logger) ReflectionHelper.field(-7903529814273124126L, lambdaKey).get(null)).error(error);
          String message = error.getMessage();
          boolean missingContent;
          if (flag != null) {
            missingContent = error instanceof AssetNotFoundException;
          } else {
            if (error instanceof AssetNotFoundException) {
              AssetNotFoundException notFound = (AssetNotFoundException) error;
              String detail = (String) invoke(notFound, ReflectionHelper.args(detailKey), -7817439026620455656L, lambdaKey);
              if (!StringUtil.isEmpty(detail)) {
                message = (String) invoke(notFound, ReflectionHelper.args(detailKey), -7817439026620455656L, lambdaKey);
              }
            }
            missingContent = error instanceof Text;
          }
          EventLevel level;
          if (missingContent) {
            level = (EventLevel) ReflectionHelper.field(-7901700767185372015L, lambdaKey).get(null);
          } else {
            level = (EventLevel) ReflectionHelper.field(-7903046601147366464L, lambdaKey).get(null);
          }
          invoke(this, ReflectionHelper.args(notifyKey, message, level), -7903282712255522695L, lambdaKey);
          finish.run();
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      invoke(null, asyncArguments, 4672564904327617713L, key);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void openFeedbackPage(long key) {
    try {
      long instanceKey = key ^ 0x3b1d506cd257L;
      long buildKey = key ^ 0x17d0b458f8e5L;
      long numberKey = key ^ 0x4957b025f541L;
      long componentKey = key ^ 0x3686d7ad3b2bL;
      long textKey = key ^ 0x1becc01c8739L;
      int textKeyHigh = (int) (textKey >>> 32);
      int textKeyMiddle = (int) (textKey << 32 >>> 48);
      int textKeyLow = (int) (textKey << 48 >>> 48);
      long requestKey = key ^ 0x6f1bd3785299L;
      int requestKeyHigh = (int) (requestKey >>> 32);
      int requestKeyMiddle = (int) (requestKey << 32 >>> 48);
      int requestKeyLow = (int) (requestKey << 48 >>> 48);
      long valueKey = key ^ 0x7426e02f0131L;
      int valueKeyHigh = (int) (valueKey >>> 32);
      int valueKeyMiddle = (int) (valueKey << 32 >>> 48);
      int valueKeyLow = (int) (valueKey << 48 >>> 48);
      long loaderKey = key ^ 0x360f5bf2562fL;
      long urlBuilderKey = key ^ 0xdadee3d30c6L;
      long urlKey = key ^ 0x6fb152b613f6L;
      String flag = ControlFlag.value();
      AiTermsOwner settings = (AiTermsOwner) invoke(null, ReflectionHelper.args(instanceKey), 2968311529066293207L, key);
      Object build = invoke(settings, ReflectionHelper.args(buildKey), 2968277578417896410L, key);
      int buildNumber = (Integer) invoke(build, ReflectionHelper.args(numberKey), 2984771356534907573L, key);
      String buildText = Integer.toString(buildNumber);
      Object componentOwner = ReflectionHelper.field(3101809274922354494L, key).get(this);
      ActionComponent component = (ActionComponent) invoke(componentOwner, ReflectionHelper.args(componentKey),
        3073949653486025405L, key);
      Object componentValue = component;
      String componentText;
      if (key < 0L) {
        componentText = (String) componentValue;
      } else if (flag == null && component == null) {
        componentText = null;
      } else {
        componentText = (String) invoke(component, ReflectionHelper.args(textKeyHigh, textKeyMiddle, (short) textKeyLow),
          2974326488382792747L, key);
      }
      Object requestOwner = ReflectionHelper.field(3101351251833326878L, key).get(this);
      Object requestData = invoke(requestOwner, ReflectionHelper.args(requestKeyHigh, requestKeyMiddle, (short) requestKeyLow),
        3080117990443219502L, key);
      String requestValue = (String) invoke(requestData, ReflectionHelper.args(valueKeyHigh, valueKeyMiddle, (short) valueKeyLow),
        3088354622933147018L, key);
      Object loader = invoke(settings, ReflectionHelper.args(loaderKey), 2977156040919434242L, key);
      Object urlBuilder = invoke(loader, ReflectionHelper.args(urlBuilderKey), 3077998894901143055L, key);
      String url = (String) invoke(urlBuilder, ReflectionHelper.args(urlKey, componentText, buildText, requestValue),
        3053261856324472322L, key);
      if (flag == null && url == null) {
        return;
      }
      BrowserUtil.browse(url);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public void editSettings(long key, JComponent contentPanel) {
    try {
      long eventKey = key ^ 0x49385e4a9a3cL;
      Object eventTarget = ReflectionHelper.field(-7340721838871613203L, key).get(this);
      invoke(eventTarget, ReflectionHelper.args(eventKey, ReflectionHelper.field(-7340830701705483003L, key).get(null)),
        -7340529400774778941L, key);
      HttpConfigurable.editConfigurable(contentPanel);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public void addListener(Consumer<String> listener, long key) {
    try {
      Object listenerList = ReflectionHelper.field(8892131828113483751L, key).get(this);
      invoke(listenerList, ReflectionHelper.args(listener), 8721643342999372047L, key);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("rawtypes")
  private ResultPair loadSettings(long key) throws AssetNotFoundException {
    try {
      long modeKey = key ^ 0x402975d5c7e2L;
      long loaderKey = key ^ 0x57126806bc39L;
      long bundleKey = key ^ 0x1d6401b1c76aL;
      long errorKey = key ^ 0x65fdd442961eL;
      long dialogKey = key ^ 0x25cd4024c28L;
      int dialogKeyHigh = (int) (dialogKey >>> 32);
      int dialogKeyMiddle = (int) (dialogKey << 32 >>> 48);
      int dialogKeyLow = (int) (dialogKey << 48 >>> 48);
      long contextKey = key ^ 0x9de257ed701L;
      long prepareKey = key ^ 0xa0510913272L;
      int prepareKeyHigh = (int) (prepareKey >>> 32);
      int prepareKeyMiddle = (int) (prepareKey << 32 >>> 48);
      int prepareKeyLow = (int) (prepareKey << 48 >>> 48);
      long contentKey = key ^ 0x6ff8d2517b5L;
      long handlerKey = key ^ 0xb83c3143c67L;
      long resultKey = key ^ 0x175740fd9eddL;
      long storeKey = key ^ 0x79812c6e0d8aL;
      int storeKeyHigh = (int) (storeKey >>> 32);
      int storeKeyMiddle = (int) (storeKey << 32 >>> 48);
      int storeKeyLow = (int) (storeKey << 48 >>> 48);
      String flag = ControlFlag.value();
      if (flag == null) {
        Object modeOwner = ReflectionHelper.field(3871789250047841199L, key).get(this);
        ConsentMode mode = (ConsentMode) invoke(modeOwner, ReflectionHelper.args(modeKey), 3812794916562493477L, key);
        if (mode == (ConsentMode) ReflectionHelper.field(3818269720083356176L, key).get(null)) {
          CachedAssetLoader loader = (CachedAssetLoader) invoke(null,
            ReflectionHelper.args(ReflectionHelper.field(3871611746858326415L, key).get(this), loaderKey),
            3871754726191248470L, key);
          if (loader == null) {
            String message = (String) invoke(null, ReflectionHelper.args(bundleKey,
              decrypt(-1240577550 - -23108, 1240577550 - (char) -21603, (int) key), new Object[0]),
              4034985830079448238L, key);
            throw new Text(message, errorKey);
          }
          Object dialogOwner = ReflectionHelper.field(3871789250047841199L, key).get(this);
          ConsentDialog consentDialog = (ConsentDialog) invoke(dialogOwner,
            ReflectionHelper.args(dialogKeyHigh, dialogKeyMiddle, (short) dialogKeyLow), 3751405826650301599L, key);
          CardType cardType = (CardType) ReflectionHelper.field(4028744964403839072L, key).get(null);
          List items = (List) invoke(null, ReflectionHelper.noArgs(), 4024480339081688409L, key);
          invoke(loader, ReflectionHelper.args(prepareKeyHigh, prepareKeyMiddle,
            new ConfigContext(consentDialog, cardType, contextKey, items), (short) prepareKeyLow), 4028844649679900056L, key);
          CardContent content = (CardContent) invoke(loader, ReflectionHelper.args(contentKey), 4028751712001638000L, key);
          return new ResultPair(loader, content);
        }
      }
      FileHandler handler = (FileHandler) invoke(null,
        ReflectionHelper.args(handlerKey, ReflectionHelper.field(3871611746858326415L, key).get(this)),
        3871911647828066276L, key);
      Object result = handler;
      if (key > 0L) {
        if (flag == null) {
          if (handler == null) {
            String message = (String) invoke(null, ReflectionHelper.args(bundleKey,
              decrypt(-1240577550 - -23107, 1240577550 - 15809, (int) key), new Object[0]),
              4034985830079448238L, key);
            throw new Text(message, errorKey);
          }
          Object storeValue = invoke(handler, ReflectionHelper.args(resultKey), 4032113919299065728L, key);
          invoke(handler, ReflectionHelper.args(storeKeyHigh, storeKeyMiddle, (short) storeKeyLow, storeValue),
            4032051534976111258L, key);
        }
        result = invoke(handler, ReflectionHelper.noArgs(), 4031889291282247771L, key);
      }
      AiTermsResult termsResult = (AiTermsResult) result;
      return new ResultPair(handler, termsResult);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private void notifyListeners(long key, String message, EventLevel level) {
    try {
      long eventKey = key ^ 0x5a60b7132f8L;
      Object eventTarget = ReflectionHelper.field(-3400888073379137024L, key).get(this);
      invoke(eventTarget, ReflectionHelper.args(level, eventKey), -3400407254429788390L, key);
      ((List<Consumer<String>>) ReflectionHelper.field(-3402076406972380087L, key).get(this)).forEach(listener -> {
        try {
          long lambdaKey = 44444948570071L;
          invoke(listener, ReflectionHelper.args(message), 2174458105584729639L, lambdaKey);
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static CachedAssetLoader findRootOf(AiTermsSource owner, long key) {
    try {
      long cardsKey = key ^ 0xcd3b8d199a3L;
      long rootsKey = key ^ 0x28fba44c1b86L;
      int rootsKeyHigh = (int) (rootsKey >>> 32);
      int rootsKeyMiddle = (int) (rootsKey << 32 >>> 48);
      int rootsKeyLow = (int) (rootsKey << 48 >>> 48);
      Object cards = invoke(owner, ReflectionHelper.args(cardsKey), -8637650402818090955L, key);
      Object roots = invoke(owner, ReflectionHelper.args(cards, rootsKeyHigh, rootsKeyMiddle, (short) rootsKeyLow),
        -8634303917237404741L, key);
      Object stream = invoke(roots, ReflectionHelper.noArgs(), -8642615836916984703L, key);
      Object filtered = invoke(stream,
        ReflectionHelper.args((Predicate<HandlerBase>) handler -> handler instanceof CachedAssetLoader),
        -8642498918073412721L, key);
      Object mapped = invoke(filtered,
        ReflectionHelper.args((Function<HandlerBase, CachedAssetLoader>) handler -> (CachedAssetLoader) handler),
        -8361111392033003677L, key);
      Object first = invoke(mapped, ReflectionHelper.noArgs(), -8603693498708968342L, key);
      Object found = invoke(first, ReflectionHelper.args(null), -8603805533950018504L, key);
      return (CachedAssetLoader) found;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static FileHandler findNodeOf(long key, AiTermsSource owner) {
    try {
      long cardsKey = key ^ 0x504213c319fdL;
      long rootsKey = key ^ 0x746a0f5e9bd8L;
      int rootsKeyHigh = (int) (rootsKey >>> 32);
      int rootsKeyMiddle = (int) (rootsKey << 32 >>> 48);
      int rootsKeyLow = (int) (rootsKey << 48 >>> 48);
      Object cards = invoke(owner, ReflectionHelper.args(cardsKey), 612131283100113003L, key);
      Object roots = invoke(owner, ReflectionHelper.args(cards, rootsKeyHigh, rootsKeyMiddle, (short) rootsKeyLow),
        608714671853042661L, key);
      Object stream = invoke(roots, ReflectionHelper.noArgs(), 599293479158764767L, key);
      Object filtered = invoke(stream,
        ReflectionHelper.args((Predicate<HandlerBase>) handler -> handler instanceof FileHandler),
        599525858601587665L, key);
      Object mapped = invoke(filtered,
        ReflectionHelper.args((Function<HandlerBase, FileHandler>) handler -> (FileHandler) handler),
        840204924065425213L, key);
      Object first = invoke(mapped, ReflectionHelper.noArgs(), 632710432755268660L, key);
      Object found = invoke(first, ReflectionHelper.args(null), 632607184782163046L, key);
      return (FileHandler) found;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void runAsync(int keyHigh, Callable<?> task, Consumer<?> onSuccess, int keyMiddle, short keyLow,
                               Consumer<?> onError) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Application application = ApplicationManager.getApplication();
      Object[] arguments = ReflectionHelper.args((Runnable) () -> {
        try {
          long taskKey = 126678826683793L;
          try {
            Object value = invoke(task, ReflectionHelper.noArgs(), 1033569969852053055L, taskKey);
            SwingUtilities.invokeLater(() -> {
              try {
                long successKey = 59309483483675L;
                invoke(onSuccess, ReflectionHelper.args(value), -2026294662897712149L, successKey);
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
          } catch (Exception e) {
            SwingUtilities.invokeLater(() -> {
              try {
                long errorKey = 98784710532261L;
                invoke(onError, ReflectionHelper.args(e), -7106878586118521515L, errorKey);
              } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
              }
            });
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      invoke(application, arguments, 369661035659117456L, key);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Resolves the method registered under the given id and calls it, rethrowing what the target threw.
  private static Object invoke(Object target, Object[] arguments, long methodId, long key) throws Throwable {
    Method method = ReflectionHelper.method(methodId, key);
    try {
      return method.invoke(target, arguments);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decrypt(int indexKey, int maskKey, int key) {
    int index = (indexKey ^ key ^ 0xffff9249) & 0xffff;
    if (DECODED_STRINGS[index] == null) {
      char[] chars = ENCODED_STRINGS[index].toCharArray();
      int seed = SEED_TABLE[chars[0] & 0xff];
      int mixed = maskKey ^ key;
      int evenMask = (mixed & 0xff) - seed;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - seed;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[i]) & 0xff;
        }
      }
      DECODED_STRINGS[index] = new String(chars).intern();
    }
    return DECODED_STRINGS[index];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
