package com.intellij.ide.about;

import com.intellij.cloud.result.AiTermsResult;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.licensing.ActionComponent;
import com.intellij.ide.licensing.AiTermsOwner;
import com.intellij.ide.licensing.BrowserLinkBuilder;
import com.intellij.ide.licensing.events.SurveyEvent;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ide.consent2.AiTermsTaskRunner;
import com.intellij.ide.licensing.tasks.TaskStatus;
import com.intellij.ide.consent.ActionPanel;
import com.intellij.ide.consent.AiTermsContext;
import com.intellij.ide.consent.AiTermsSource;
import com.intellij.ide.consent.RemoteRequestService;
import com.intellij.notification.NotificationAction;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.platform.experiment.ab.temporary.ShowTrialSurveyOption;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class SurveyPromptController extends BaseAction implements SelectionPanel {
  private static final Logger LOG;
  private final List<ComponentEvent2> steps;
  private final RemoteRequestService panel;
  private final Executor executor;
  private static final String[] encryptedStrings;
  private static final String[] decodedStrings;

  // Unpacks the string table used by decodeString.
  static {
    String[] table = new String[22];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    char chunkLength = '\u001b';
    int position = -1;
    int mask = 124;
    boolean secondBlob = false;
    while (true) {
      position++;
      char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int salt = switch (index % 7) {
          case 0 -> 5;
          case 1 -> 59;
          case 2 -> 85;
          case 3 -> 106;
          case 4 -> 25;
          case 5 -> 97;
          default -> 7;
        };
        chars[index] = (char) (chars[index] ^ (mask ^ salt));
        index++;
      } while (index < chars.length);
      table[count++] = new String(chars).intern();
      if ((position += chunkLength) < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      if (secondBlob) {
        break;
      }
      blob = "";
      blobLength = "".length();
      chunkLength = '\u0006';
      position = -1;
      mask = 74;
      secondBlob = true;
    }
    encryptedStrings = table;
    decodedStrings = new String[22];
    LOG = Logger.getInstance(SurveyPromptController.class);
  }

  public SurveyPromptController(@NotNull int keyHigh,
                                @NotNull AiTermsOwner owner,
                                @NotNull ActionComponent component,
                                @NotNull AiTermsSource source,
                                @NotNull int keyMid,
                                @NotNull short keyLow,
                                @NotNull AiTermsTaskRunner runner,
                                @NotNull WizardModel model,
                                @NotNull List items,
                                @NotNull Executor executor) throws IllegalAccessException {
    super(owner,
          ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x30151397ce98L,
          component, source, runner,
          (AiTermsContext) ReflectionHelper.field(-5860628218662781080L,
                                                  (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48).get(null));
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long itemsKey = key ^ 0x1f4ddde8ffe6L;
      long subscribeKey = key ^ 0x4e743d82907eL;
      long listenKey = key ^ 0x4e743d82907eL;
      long panelKey = key ^ 0x2523c3f73f21L;
      long componentKey = key ^ 0x5b53f243bfdfL;
      String flag = Session.id();
      this.executor = executor;
      invokeOn(null, ReflectionHelper.args(items, itemsKey), ReflectionHelper.method(-5855435018294140993L, key));
      steps = new ArrayList<>();

      invokeOn(this, ReflectionHelper.args(ReflectionHelper.field(-5859906108296410750L, key).get(null), (Consumer<Decision>) decision -> {
        try {
          long lambdaKey = 56632062601007L;
          invokeOn(model, ReflectionHelper.args(ReflectionHelper.field(7344089309010723524L, lambdaKey).get(null), decision, lambdaKey ^ 0x18a485bc5ca2L),
                   ReflectionHelper.method(7314531911489053938L, lambdaKey));
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, subscribeKey), ReflectionHelper.method(-5844213464994442806L, key));

      invokeOn(model, ReflectionHelper.args(ReflectionHelper.field(-5859906108296410750L, key).get(null), (Consumer<Decision>) decision -> {
        try {
          long lambdaKey = 63233126684185L;
          invokeOn(this, ReflectionHelper.args(ReflectionHelper.field(-3108195865917869070L, lambdaKey).get(null), decision, lambdaKey ^ 0x12a7b448ed94L),
                   ReflectionHelper.method(-3157876631620536216L, lambdaKey));
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, listenKey), ReflectionHelper.method(-5853882654771721557L, key));

      invokeOn(ReflectionHelper.field(-5855313458024541854L, key).get(this), ReflectionHelper.args(model),
               ReflectionHelper.method(-5924509470196755007L, key));
      invokeOn(ReflectionHelper.field(-5855313458024541854L, key).get(this), ReflectionHelper.args(items),
               ReflectionHelper.method(-5932803262727943205L, key));
      panel = new RemoteRequestService(runner, source, component, panelKey);
      invokeOn(this, ReflectionHelper.args(componentKey, component), ReflectionHelper.method(-5855277135390508028L, key));

      Iterator iterator = (Iterator) invokeOn(items, ReflectionHelper.noArgs(), ReflectionHelper.method(-5972170132201168879L, key));
      while (true) {
        boolean hasNext = (Boolean) invokeOn(iterator, ReflectionHelper.noArgs(), ReflectionHelper.method(-5980157548731170298L, key));
        if (!hasNext) {
          break;
        }
        ComponentEvent2 item = (ComponentEvent2) invokeOn(iterator, ReflectionHelper.noArgs(), ReflectionHelper.method(-5980106989054574380L, key));

        invokeOn(item, ReflectionHelper.args(ReflectionHelper.field(-5846397545291845379L, key).get(null), (Consumer<TaskState>) state -> {
          try {
            long lambdaKey = 133558490409106L;
            invokeOn(this, ReflectionHelper.args(ReflectionHelper.field(-6186192508322712570L, lambdaKey).get(null), state, lambdaKey ^ 0x525daa25931fL),
                     ReflectionHelper.method(-6149745463824398621L, lambdaKey));
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, listenKey), ReflectionHelper.method(-5853882654771721557L, key));

        invokeOn(item, ReflectionHelper.args(ReflectionHelper.field(-5859906108296410750L, key).get(null), (Consumer<Decision>) decision -> {
          try {
            long lambdaKey = 75166896537932L;
            invokeOn(this, ReflectionHelper.args(ReflectionHelper.field(-4357226539091778393L, lambdaKey).get(null), decision, lambdaKey ^ 0x6f78006ffac1L),
                     ReflectionHelper.method(-4361302821276537027L, lambdaKey));
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, listenKey), ReflectionHelper.method(-5853882654771721557L, key));

        invokeOn(item, ReflectionHelper.args(ReflectionHelper.field(-5853820397751125423L, key).get(null), (Consumer<SurveyEvent>) event -> {
          try {
            long lambdaKey = 56165237080587L;
            invokeOn(this, ReflectionHelper.args(ReflectionHelper.field(4657023179794830387L, lambdaKey).get(null), event, lambdaKey ^ 0x1831d5447986L),
                     ReflectionHelper.method(4629416163767266426L, lambdaKey));
          }
          catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, listenKey), ReflectionHelper.method(-5853882654771721557L, key));

        if (keyHigh > 0 && flag != null) {
          return;
        }
        if (flag != null) {
          break;
        }
      }

      invokeOn(this, ReflectionHelper.args(ReflectionHelper.field(-5853693651128019896L, key).get(null), (Consumer<ActionPanel>) actionPanel -> {
        try {
          long lambdaKey = 137807608845592L;
          long contextKey = lambdaKey ^ 0x5ab1d375615dL;
          long modelKey = lambdaKey ^ 0x5670fdd7ae95L;
          invokeOn(actionPanel, ReflectionHelper.args(ReflectionHelper.field(-7506744710887418216L, lambdaKey).get(null), contextKey,
                                                      (Supplier<AiTermsContext>) () -> {
                                                        try {
                                                          return (AiTermsContext) ReflectionHelper.field(-3187812945699601920L, 122096770535681L).get(null);
                                                        }
                                                        catch (Throwable thrown) {
                                                          throw sneakyThrow(thrown);
                                                        }
                                                      }), ReflectionHelper.method(-7515592098947767925L, lambdaKey));
          invokeOn(model, ReflectionHelper.args(ReflectionHelper.field(-7515713557570769607L, lambdaKey).get(null), actionPanel, modelKey),
                   ReflectionHelper.method(-7515031337926158651L, lambdaKey));
          items.forEach((Consumer<ComponentEvent2>) item -> {
            try {
              long itemKey = 52008126116220L;
              invokeOn(item, ReflectionHelper.args(ReflectionHelper.field(-876372004459296419L, itemKey).get(null), actionPanel, itemKey ^ 0x4683da4caf1L),
                       ReflectionHelper.method(-877800844995005791L, itemKey));
            }
            catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          });
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, subscribeKey), ReflectionHelper.method(-5844213464994442806L, key));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void requireSurveyPresent(List items, long key) {
    try {
      String flag = Session.id();
      boolean matched = (Boolean) invokeOn(items, ReflectionHelper.noArgs(), ReflectionHelper.method(5921031259783829382L, key));
      if (flag == null) {
        if (matched) {
          throw new IllegalArgumentException(decodeString(1550033820 + 22082, 1550033820 - 1040, (int) key));
        }
        matched = ContainerUtil.exists(items, step -> (ComponentEvent2) step instanceof LicenseSelection);
      }
      if (!matched) {
        throw new IllegalStateException(decodeString(1550033820 + 22083, -1550033820 - -1983, (int) key));
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void scheduleStep(long key, ActionComponent component) {
    try {
      long packed = key ^ 0x5c555c7d9a31L;
      int packedHigh = (int) (packed >>> 32);
      int packedMid = (int) (packed << 32 >>> 48);
      int packedLow = (int) (packed << 48 >>> 48);
      long selectKey = key ^ 0x5fd6a472283bL;
      invokeOn(this, ReflectionHelper.args(packedHigh, packedMid, (short) packedLow,
                                           ReflectionHelper.field(1259969293329951246L, key).get(null),
                                           ReflectionHelper.field(1256785057019672476L, key).get(null),
                                           (Function<ComponentEvent2, Runnable>) item -> {
                                             if (item instanceof WizardModel) {
                                               return null;
                                             }
                                             return () -> {
                                               try {
                                                 long lambdaKey = 61651963577239L;
                                                 invokeOn(this, ReflectionHelper.args(
                                                            ReflectionHelper.field(-9128317365875267651L, lambdaKey).get(null),
                                                            (ComponentEvent2) ContainerUtil.find((List) ReflectionHelper.field(-9132269953092338020L, lambdaKey).get(this),
                                                                                                 step -> (ComponentEvent2) step instanceof WizardModel),
                                                            lambdaKey ^ 0x13375f26b81aL),
                                                          ReflectionHelper.method(-9105444468371329562L, lambdaKey));
                                               }
                                               catch (Throwable thrown) {
                                                 throw sneakyThrow(thrown);
                                               }
                                             };
                                           }), ReflectionHelper.method(1252259672831436902L, key));
      invokeOn(this, ReflectionHelper.args(ReflectionHelper.field(1227502818540301527L, key).get(null), component, selectKey),
               ReflectionHelper.method(1262057509837536711L, key));
      invokeOn(this, ReflectionHelper.args(ReflectionHelper.field(1256785057019672476L, key).get(null),
                                           (ComponentEvent2) ContainerUtil.find((List) ReflectionHelper.field(1252814597939900093L, key).get(this),
                                                                                step -> (ComponentEvent2) step instanceof WizardModel),
                                           selectKey), ReflectionHelper.method(1262057509837536711L, key));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  static List filterSteps(@NotNull SelectionPanel panel, int cursor_flags, int cursor_commands, List candidates, short type) {
    try {
      long key = (long) cursor_flags << 32 | (long) cursor_commands << 48 >>> 32 | (long) type << 48 >>> 48;
      long messageKey = key ^ 0x109eb169b41L;
      long stepKey = key ^ 0x231558ac8273L;
      String flag = Session.id();
      if (panel == null) {
        invokeOn(null, ReflectionHelper.args(7), ReflectionHelper.method(7531250061528476326L, key));
      }

      ArrayList result = new ArrayList<>();
      Iterator iterator = (Iterator) invokeOn(candidates, ReflectionHelper.noArgs(), ReflectionHelper.method(7721102130564654633L, key));
      while (true) {
        boolean hasNext = (Boolean) invokeOn(iterator, ReflectionHelper.noArgs(), ReflectionHelper.method(7726626606661289022L, key));
        Object current = null;
        boolean exhausted;
        if (hasNext) {
          current = invokeOn(iterator, ReflectionHelper.noArgs(), ReflectionHelper.method(7726540828271740652L, key));
          exhausted = false;
        }
        else {
          exhausted = true;
        }
        while (true) {
          if (exhausted) {
            current = result;
            if (type >= 0) {
              return (List) current;
            }
            exhausted = false;
            continue;
          }
          ComponentEvent2 item = (ComponentEvent2) current;
          boolean matches = item instanceof AiTermsListener;
          if (cursor_commands >= 0 && flag == null) {
            if (matches) {
              Object name = invokeOn(null, ReflectionHelper.args(messageKey, decodeString(1554621270 + 7340, -1554621270 - 11, (int) key), new Object[0]),
                                     ReflectionHelper.method(7769899398585751685L, key));
              invokeOn(null, ReflectionHelper.args(panel), ReflectionHelper.method(7529893839184581085L, key));
              Object step = invokeOn(null, ReflectionHelper.args(stepKey, name, (Supplier<CompletionStage>) () -> panel.showConsent()),
                                     ReflectionHelper.method(7531195099628298744L, key));
              invokeOn(result, ReflectionHelper.args(step), ReflectionHelper.method(7782116339847451641L, key));
            }
            matches = item instanceof Configurable2;
          }
          if (type > 0 && flag == null) {
            if (matches) {
              Object name = invokeOn(null, ReflectionHelper.args(messageKey, decodeString(1554621270 + 7341, -1554621270 - 22015, (int) key), new Object[0]),
                                     ReflectionHelper.method(7769899398585751685L, key));
              Object description = invokeOn(null, ReflectionHelper.args(messageKey, decodeString(1554621270 + 7342, -1554621270 - 20502, (int) key), new Object[0]),
                                            ReflectionHelper.method(7769899398585751685L, key));
              invokeOn(null, ReflectionHelper.args(panel), ReflectionHelper.method(7529893839184581085L, key));
              Object step = invokeOn(null, ReflectionHelper.args(name, description, (Supplier<CompletionStage>) () -> panel.prepareSurvey()),
                                     ReflectionHelper.method(7531377145164015084L, key));
              invokeOn(result, ReflectionHelper.args(step), ReflectionHelper.method(7782116339847451641L, key));
            }
            matches = item instanceof LicenseSelection;
          }
          if (flag == null && matches) {
            Object name = invokeOn(null, ReflectionHelper.args(messageKey, decodeString(1554621270 + 7343, -1554621270 - 17427, (int) key), new Object[0]),
                                   ReflectionHelper.method(7769899398585751685L, key));
            invokeOn(null, ReflectionHelper.args(panel), ReflectionHelper.method(7529893839184581085L, key));
            Object step = invokeOn(null, ReflectionHelper.args(stepKey, name, (Supplier<CompletionStage>) () -> panel.showSurvey()),
                                   ReflectionHelper.method(7531195099628298744L, key));
            ((Boolean) invokeOn(result, ReflectionHelper.args(step), ReflectionHelper.method(7782116339847451641L, key))).booleanValue();
          }
          if (flag != null) {
            exhausted = true;
            continue;
          }
          break;
        }
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> showSurvey() {
    try {
      long key = 93400219733449L;
      long selectKey = key ^ 0x7fd746ae7644L;
      long stateKey = key ^ 0x6ec22833475eL;
      int stateHigh = (int) (stateKey >>> 32);
      int stateMid = (int) (stateKey << 32 >>> 48);
      int stateLow = (int) (stateKey << 48 >>> 48);
      long statusKey = key ^ 0x71b2cc925cdaL;
      int statusHigh = (int) (statusKey >>> 32);
      int statusMid = (int) (statusKey << 32 >>> 48);
      int statusLow = (int) (statusKey << 48 >>> 48);
      long startKey = key ^ 0x72d15236cdf0L;
      String flag = Session.id();
      LicenseSelection selection = (LicenseSelection) ContainerUtil.find((List) ReflectionHelper.field(5700928468879798466L, key).get(this),
                                                                         step -> (ComponentEvent2) step instanceof LicenseSelection);
      invokeOn(this, ReflectionHelper.args(ReflectionHelper.field(5697017623241386467L, key).get(null), selection, selectKey),
               ReflectionHelper.method(5763651633857078200L, key));
      boolean start = flag != null;
      if (!start) {
        TaskState state = (TaskState) invokeOn(selection, ReflectionHelper.args(stateHigh, stateMid, (short) stateLow,
                                                                                ReflectionHelper.field(5695920543728861120L, key).get(null)),
                                               ReflectionHelper.method(5719595868610720872L, key));
        Object status = invokeOn(state, ReflectionHelper.args(statusHigh, statusMid, (short) statusLow),
                                 ReflectionHelper.method(5727967976000878359L, key));
        start = status == (TaskStatus) ReflectionHelper.field(5714527765020582307L, key).get(null);
      }
      if (start) {
        invokeOn(selection, ReflectionHelper.args(startKey), ReflectionHelper.method(5692646063382768409L, key));
      }
      return (CompletableFuture) invokeOn(null, ReflectionHelper.args(null), ReflectionHelper.method(5755467200364505664L, key));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> showConsent() {
    try {
      long key = 36526407448140L;
      long messageKey = key ^ 0x44033fca875cL;
      long notifyKey = key ^ 0x1e2d71356445L;
      long selectKey = key ^ 0xa1d5fcf4dc1L;
      String flag = Session.id();
      ComponentEvent2 selection = (ComponentEvent2) ContainerUtil.find((List) ReflectionHelper.field(8401660778404170567L, key).get(this),
                                                                       step -> (ComponentEvent2) step instanceof AiTermsListener);
      if (flag == null) {
        if (selection == null) {
          String message = (String) invokeOn(null, ReflectionHelper.args(messageKey,
                                                                         decodeString(-2005502070 + -(char) -25745, -2005502070 + -(char) -8768, (int) key),
                                                                         new Object[0]),
                                             ReflectionHelper.method(8631570197400355992L, key));
          invokeOn(this, ReflectionHelper.args(ReflectionHelper.field(8428394603625321285L, key).get(null), message, notifyKey, new NotificationAction[0]),
                   ReflectionHelper.method(8426323769845247211L, key));
          return (CompletableFuture) invokeOn(null, ReflectionHelper.args(new IllegalArgumentException(message)),
                                              ReflectionHelper.method(8402014005943605888L, key));
        }
        invokeOn(this, ReflectionHelper.args(ReflectionHelper.field(8397712000185029222L, key).get(null), selection, selectKey),
                 ReflectionHelper.method(8393002531823261757L, key));
      }
      return (CompletableFuture) invokeOn(null, ReflectionHelper.args(null), ReflectionHelper.method(8384281004382245317L, key));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public CompletionStage<Void> prepareSurvey() {
    try {
      long key = 74767768726521L;
      long contextKey = key ^ 0x684a11c07b9aL;
      long selectKey = key ^ 0x6f25120e9074L;
      long stateKey = key ^ 0x7e307c93a16eL;
      int stateHigh = (int) (stateKey >>> 32);
      int stateMid = (int) (stateKey << 32 >>> 48);
      int stateLow = (int) (stateKey << 48 >>> 48);
      long statusKey = key ^ 0x61409832baeaL;
      int statusHigh = (int) (statusKey >>> 32);
      int statusMid = (int) (statusKey << 32 >>> 48);
      int statusLow = (int) (statusKey << 48 >>> 48);
      long requestKey = key ^ 0x22a5a623eb32L;
      long fallbackKey = key ^ 0x4f06b74d043eL;
      String flag = Session.id();

      Object status = null;
      boolean readTaskState = true;
      if (ShowTrialSurveyOption.isTrialSurveyEnabled()) {
        status = (AiTermsContext) invokeOn(this, ReflectionHelper.args(contextKey), ReflectionHelper.method(-6251081338580389822L, key));
        if (flag != null) {
          readTaskState = false;
        }
        else if (status == (AiTermsContext) ReflectionHelper.field(-6252484953254758152L, key).get(null)) {
          Configurable2 configurable = (Configurable2) ContainerUtil.find((List) ReflectionHelper.field(-6256110323940649230L, key).get(this),
                                                                          step -> (ComponentEvent2) step instanceof Configurable2);
          invokeOn(this, ReflectionHelper.args(ReflectionHelper.field(-6251049426755678253L, key).get(null), configurable, selectKey),
                   ReflectionHelper.method(-6211437581511015032L, key));
          return (CompletableFuture) invokeOn(null, ReflectionHelper.args(null), ReflectionHelper.method(-6201573103613277072L, key));
        }
      }
      if (readTaskState) {
        TaskState state = (TaskState) invokeOn(this, ReflectionHelper.args(stateHigh, stateMid, (short) stateLow,
                                                                           ReflectionHelper.field(-6252146938059286032L, key).get(null)),
                                               ReflectionHelper.method(-6239043261204008691L, key));
        status = invokeOn(state, ReflectionHelper.args(statusHigh, statusMid, (short) statusLow),
                          ReflectionHelper.method(-6247121101387165401L, key));
      }
      boolean completed = status == (TaskStatus) ReflectionHelper.field(-6233540110281324653L, key).get(null);

      CompletableFuture future;
      if (flag == null) {
        Object step = ReflectionHelper.field(-6247328551493240979L, key).get(null);
        Object value = invokeOn(null, ReflectionHelper.noArgs(), ReflectionHelper.method(-6249757308600399622L, key));
        invokeOn(this, ReflectionHelper.args(step, value, selectKey), ReflectionHelper.method(-6211437581511015032L, key));
      }
      if (flag == null && completed) {
        Object service = ReflectionHelper.field(-6255677285335991570L, key).get(this);
        Object value = invokeOn(null, ReflectionHelper.noArgs(), ReflectionHelper.method(-6171356642136069926L, key));
        future = (CompletableFuture) invokeOn(service, ReflectionHelper.args(value, requestKey), ReflectionHelper.method(-6251529732078809089L, key));
      }
      else {
        future = (CompletableFuture) invokeOn(ReflectionHelper.field(-6255677285335991570L, key).get(this), ReflectionHelper.args(fallbackKey),
                                              ReflectionHelper.method(-6251302980447979614L, key));
      }

      return (CompletableFuture) invokeOn(future, ReflectionHelper.args((BiFunction<AiTermsResult, Throwable, Void>) (result, error) -> {
        try {
          long lambdaKey = 134813629904448L;
          long eventKey = lambdaKey ^ 0x2553379ba1c6L;
          long stepKey = lambdaKey ^ 0x51b996c04dcdL;
          long finishKey = lambdaKey ^ 0xfa0448bc9e6L;
          long errorKey = lambdaKey ^ 0xc2c946fba96L;
          String lambdaFlag = Session.id();
          if (lambdaFlag == null) {
            if (error == null) {
              SurveyEvent event = completed
                                  ? (SurveyEvent) ReflectionHelper.field(8394891623607473394L, lambdaKey).get(null)
                                  : (SurveyEvent) ReflectionHelper.field(8397297665727650578L, lambdaKey).get(null);
              invokeOn(this, ReflectionHelper.args(eventKey, event), ReflectionHelper.method(8430550130595185778L, lambdaKey));
              Object resultStep = ReflectionHelper.field(8427423838775028436L, lambdaKey).get(null);
              Object resultValue = invokeOn(null, ReflectionHelper.args(result), ReflectionHelper.method(8427917061786133815L, lambdaKey));
              invokeOn(this, ReflectionHelper.args(resultStep, resultValue, stepKey), ReflectionHelper.method(8391812429554161713L, lambdaKey));
              invokeOn(this, ReflectionHelper.args(finishKey, ReflectionHelper.field(8429603361084871497L, lambdaKey).get(null), null),
                       ReflectionHelper.method(8430710165074766908L, lambdaKey));
              return null;
            }
            Object emptyStep = ReflectionHelper.field(8427423838775028436L, lambdaKey).get(null);
            Object emptyValue = invokeOn(null, ReflectionHelper.args(null), ReflectionHelper.method(8427917061786133815L, lambdaKey));
            invokeOn(this, ReflectionHelper.args(emptyStep, emptyValue, stepKey), ReflectionHelper.method(8391812429554161713L, lambdaKey));
          }
          Object errorStep = ReflectionHelper.field(8429603361084871497L, lambdaKey).get(null);
          Object errorValue = invokeOn(null, ReflectionHelper.args(error, errorKey), ReflectionHelper.method(8430524523698505909L, lambdaKey));
          invokeOn(this, ReflectionHelper.args(errorStep, errorValue, stepKey), ReflectionHelper.method(8391812429554161713L, lambdaKey));
          return null;
        }
        catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, ReflectionHelper.field(-6255724300839833212L, key).get(this)), ReflectionHelper.method(-6249396359787200406L, key));
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static ListItem createStep(long key, String text, Supplier action) {
    try {
      ListItem item = (ListItem) invokeOn(null, ReflectionHelper.args(text, text, action), ReflectionHelper.method(-1515478278011115617L, key));
      if (key > 0L && item == null) {
        invokeOn(null, ReflectionHelper.args(8), ReflectionHelper.method(-1515669004987422507L, key));
      }
      return item;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static ListItem newStep(String name, String description, Supplier<CompletionStage<Void>> action) {
    return new StepItem(action, name, description);
  }

  @Override
  public void openSurveyUrl(int cursor_flags, int cursor_commands, short type) {
    try {
      long key = (long) cursor_flags << 32 | (long) cursor_commands << 48 >>> 32 | (long) type << 48 >>> 48;
      long builderKey = key ^ 0x3e6e5a82c66eL;
      long targetKey = key ^ 0x27490923b21dL;
      int targetHigh = (int) (targetKey >>> 32);
      int targetMid = (int) (targetKey << 32 >>> 48);
      int targetLow = (int) (targetKey << 48 >>> 48);
      long linkKey = key ^ 0x1543b172effL;
      BrowserLinkBuilder builder = (BrowserLinkBuilder) invokeOn(ReflectionHelper.field(-5027104627584587689L, key).get(this),
                                                                 ReflectionHelper.args(builderKey),
                                                                 ReflectionHelper.method(-5111036077832285117L, key));
      Object target = invokeOn(this, ReflectionHelper.args(targetHigh, targetMid, (short) targetLow,
                                                           ReflectionHelper.field(-5029220312501319701L, key).get(null)),
                               ReflectionHelper.method(-5036943801062268290L, key));
      String url = (String) invokeOn(builder, ReflectionHelper.args((ActionComponent) target, linkKey, false),
                                     ReflectionHelper.method(-5004528015311875673L, key));
      BrowserUtil.browse(url);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void failWithMessage(int switchArg) {
    long key = 74636415321721L;
    String flag = Session.id();
    String template;
    if (switchArg == 8) {
      template = decodeString(1526310150 + (char) -14566, -1526310150 + -(char) -12418, (int) key);
    }
    else {
      template = decodeString(1526310150 + (char) -14551, -1526310150 + -(char) -16530, (int) key);
    }

    int arity;
    if (flag != null) {
      arity = switchArg;
    }
    else if (switchArg == 8) {
      arity = 2;
    }
    else {
      arity = 3;
    }
    Object[] formatArgs = new Object[arity];
    if (flag == null) {
      switch (switchArg) {
        case 1 -> formatArgs[0] = decodeString(1526310150 + (char) -14564, -1526310150 + -(char) -14367, (int) key);
        case 2 -> formatArgs[0] = decodeString(1526310150 + (char) -14563, 1526310150 + (char) -28657, (int) key);
        case 3 -> formatArgs[0] = decodeString(1526310150 + (char) -14562, 1526310150 + (char) -16466, (int) key);
        case 4 -> formatArgs[0] = decodeString(1526310150 + (char) -14561, 1526310150 + (char) -19143, (int) key);
        case 5 -> formatArgs[0] = decodeString(1526310150 + (char) -14560, 1526310150 + (char) -24384, (int) key);
        case 6 -> formatArgs[0] = decodeString(1526310150 + (char) -14559, -1526310150 + -(char) -31628, (int) key);
        case 7 -> formatArgs[0] = decodeString(1526310150 + (char) -14542, 1526310150 + (char) -15169, (int) key);
        case 8 -> formatArgs[0] = decodeString(1526310150 + (char) -14541, 1526310150 + (char) -18846, (int) key);
        default -> formatArgs[0] = decodeString(1526310150 + (char) -14565, 1526310150 + (char) -9755, (int) key);
      }
    }

    if (switchArg == 8) {
      formatArgs[1] = decodeString(1526310150 + (char) -14539, 1526310150 + (char) -21198, (int) key);
    }
    else {
      formatArgs[1] = decodeString(1526310150 + (char) -14540, 1526310150 + (char) -19176, (int) key);
      if (flag != null) {
        formatArgs[1] = decodeString(1526310150 + (char) -14539, 1526310150 + (char) -21198, (int) key);
      }
    }

    if (switchArg == 7) {
      formatArgs[2] = decodeString(1526310150 + (char) -14537, -1526310150 + -(char) -24884, (int) key);
    }
    else if (switchArg != 8) {
      formatArgs[2] = decodeString(1526310150 + (char) -14538, -1526310150 + -(char) -26104, (int) key);
      if (flag != null) {
        formatArgs[2] = decodeString(1526310150 + (char) -14537, -1526310150 + -(char) -24884, (int) key);
      }
    }

    String message = String.format(template, formatArgs);
    RuntimeException error;
    if (switchArg == 8) {
      error = new IllegalStateException(message);
    }
    else {
      error = new IllegalArgumentException(message);
    }
    throw error;
  }

  private static String decodeString(int cursor_flags, int cursor_commands, int type) {
    int slot = (cursor_flags ^ type ^ 0xffffaa51) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encryptedStrings[slot].toCharArray();
      int shift = switch (chars[0] & 0xff) {
        case 0 -> 1;
        case 1 -> 196;
        case 2 -> 25;
        case 3 -> 191;
        case 4 -> 42;
        case 5 -> 177;
        case 6 -> 93;
        case 7 -> 117;
        case 8 -> 141;
        case 9 -> 119;
        case 10 -> 202;
        case 11 -> 227;
        case 12 -> 112;
        case 13 -> 236;
        case 14 -> 189;
        case 15 -> 77;
        case 16 -> 136;
        case 17 -> 240;
        case 18 -> 35;
        case 19 -> 23;
        case 20 -> 251;
        case 21 -> 54;
        case 22 -> 245;
        case 23 -> 100;
        case 24 -> 209;
        case 25 -> 161;
        case 26 -> 154;
        case 27 -> 146;
        case 28 -> 187;
        case 29 -> 233;
        case 30 -> 145;
        case 31 -> 82;
        case 32 -> 156;
        case 33 -> 79;
        case 34 -> 14;
        case 35 -> 12;
        case 36 -> 241;
        case 37 -> 208;
        case 38 -> 108;
        case 39 -> 5;
        case 40 -> 75;
        case 41 -> 198;
        case 42 -> 17;
        case 43 -> 170;
        case 44 -> 13;
        case 45 -> 223;
        case 46 -> 28;
        case 47 -> 44;
        case 48 -> 125;
        case 49 -> 101;
        case 50 -> 31;
        case 51 -> 142;
        case 52 -> 137;
        case 53 -> 254;
        case 54 -> 15;
        case 55 -> 70;
        case 56 -> 21;
        case 57 -> 174;
        case 58 -> 212;
        case 59 -> 200;
        case 60 -> 204;
        case 61 -> 62;
        case 62 -> 74;
        case 63 -> 144;
        case 64 -> 169;
        case 65 -> 247;
        case 66 -> 97;
        case 67 -> 50;
        case 68 -> 114;
        case 69 -> 173;
        case 70 -> 33;
        case 71 -> 4;
        case 72 -> 115;
        case 73 -> 2;
        case 74 -> 217;
        case 75 -> 197;
        case 76 -> 11;
        case 77 -> 194;
        case 78 -> 228;
        case 79 -> 18;
        case 80 -> 27;
        case 81 -> 131;
        case 82 -> 234;
        case 83 -> 6;
        case 84 -> 81;
        case 85 -> 188;
        case 86 -> 92;
        case 87 -> 221;
        case 88 -> 90;
        case 89 -> 63;
        case 90 -> 8;
        case 91 -> 0;
        case 92 -> 94;
        case 93 -> 160;
        case 94 -> 26;
        case 95 -> 206;
        case 96 -> 104;
        case 97 -> 51;
        case 98 -> 155;
        case 99 -> 210;
        case 100 -> 193;
        case 101 -> 68;
        case 102 -> 176;
        case 103 -> 123;
        case 104 -> 105;
        case 105 -> 111;
        case 106 -> 192;
        case 107 -> 20;
        case 108 -> 168;
        case 109 -> 7;
        case 110 -> 53;
        case 111 -> 59;
        case 112 -> 238;
        case 113 -> 235;
        case 114 -> 61;
        case 115 -> 195;
        case 116 -> 116;
        case 117 -> 120;
        case 118 -> 16;
        case 119 -> 38;
        case 120 -> 153;
        case 121 -> 244;
        case 122 -> 69;
        case 123 -> 231;
        case 124 -> 49;
        case 125 -> 203;
        case 126 -> 163;
        case 127 -> 55;
        case 128 -> 128;
        case 129 -> 132;
        case 130 -> 213;
        case 131 -> 150;
        case 132 -> 46;
        case 133 -> 225;
        case 134 -> 166;
        case 135 -> 138;
        case 136 -> 157;
        case 137 -> 172;
        case 138 -> 19;
        case 139 -> 56;
        case 140 -> 67;
        case 141 -> 135;
        case 142 -> 24;
        case 143 -> 98;
        case 144 -> 29;
        case 145 -> 96;
        case 146 -> 165;
        case 147 -> 48;
        case 148 -> 118;
        case 149 -> 30;
        case 150 -> 190;
        case 151 -> 88;
        case 152 -> 178;
        case 153 -> 76;
        case 154 -> 102;
        case 155 -> 64;
        case 156 -> 121;
        case 157 -> 222;
        case 158 -> 230;
        case 159 -> 72;
        case 160 -> 57;
        case 161 -> 130;
        case 162 -> 36;
        case 163 -> 214;
        case 164 -> 73;
        case 165 -> 122;
        case 166 -> 103;
        case 167 -> 106;
        case 168 -> 183;
        case 169 -> 207;
        case 170 -> 52;
        case 171 -> 124;
        case 172 -> 87;
        case 173 -> 3;
        case 174 -> 243;
        case 175 -> 85;
        case 176 -> 255;
        case 177 -> 133;
        case 178 -> 110;
        case 179 -> 232;
        case 180 -> 185;
        case 181 -> 184;
        case 182 -> 249;
        case 183 -> 250;
        case 184 -> 41;
        case 185 -> 162;
        case 186 -> 147;
        case 187 -> 252;
        case 188 -> 199;
        case 189 -> 220;
        case 190 -> 37;
        case 191 -> 253;
        case 192 -> 32;
        case 193 -> 60;
        case 194 -> 175;
        case 195 -> 22;
        case 196 -> 78;
        case 197 -> 215;
        case 198 -> 167;
        case 199 -> 211;
        case 200 -> 45;
        case 201 -> 40;
        case 202 -> 66;
        case 203 -> 216;
        case 204 -> 58;
        case 205 -> 47;
        case 206 -> 34;
        case 207 -> 159;
        case 208 -> 148;
        case 209 -> 143;
        case 210 -> 65;
        case 211 -> 113;
        case 212 -> 205;
        case 213 -> 107;
        case 214 -> 246;
        case 215 -> 134;
        case 216 -> 151;
        case 217 -> 224;
        case 218 -> 152;
        case 219 -> 182;
        case 220 -> 171;
        case 221 -> 95;
        case 222 -> 201;
        case 223 -> 179;
        case 224 -> 129;
        case 225 -> 99;
        case 226 -> 86;
        case 227 -> 180;
        case 228 -> 140;
        case 229 -> 39;
        case 230 -> 248;
        case 231 -> 109;
        case 232 -> 89;
        case 233 -> 164;
        case 234 -> 43;
        case 235 -> 158;
        case 236 -> 127;
        case 237 -> 80;
        case 238 -> 71;
        case 239 -> 139;
        case 240 -> 186;
        case 241 -> 91;
        case 242 -> 218;
        case 243 -> 219;
        case 244 -> 149;
        case 245 -> 229;
        case 246 -> 226;
        case 247 -> 242;
        case 248 -> 10;
        case 249 -> 9;
        case 250 -> 84;
        case 251 -> 181;
        case 252 -> 237;
        case 253 -> 83;
        case 254 -> 239;
        default -> 126;
      };
      int mixed = cursor_commands ^ type;
      int even = (mixed & 0xff) - shift;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Invokes the method and rethrows whatever the invoked method threw.
  private static Object invokeOn(Object target, Object[] arguments, Method method) throws Throwable {
    try {
      return method.invoke(target, arguments);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
