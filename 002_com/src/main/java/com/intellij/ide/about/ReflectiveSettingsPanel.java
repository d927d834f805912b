package com.intellij.ide.about;

import com.intellij.icons.AllIcons;
import com.intellij.ide.consent.ActionComponent;
import com.intellij.ide.consent.AiTermsOwner;
import com.intellij.ide.consent2.AiTermsTaskRunner;
import com.intellij.ide.consent2.CardType;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ide.consent.AiTermsContext;
import com.intellij.ide.consent.AiTermsSource;
import com.intellij.ide.consent.ui.TermsEntry;
import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Settings panel whose setup and state updates are performed through reflective calls
 * resolved by {@link ReflectionHelper}.
 */
final class ReflectiveSettingsPanel extends AbstractAiTermsPanel implements OptionsState {

  @NotNull
  private static final AiTermsUtil<@NotNull Boolean> enabledFlag;

  @NotNull
  private static final AiTermsUtil<@NotNull Boolean> visibleFlag;

  @Nullable
  private ComponentEvent2 owner;

  private static final String[] strings;

  private static final String[] decodedStrings;

  // Decodes the string table and creates the flags.
  static {
    String[] decoded = new String[11];
    int count = 0;
    String packed = "";
    int packedLength = ""
        .length();
    char chunkLength = '\u0019';
    int position = -1;
    table:
    while (true) {
      int seed = 118;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      int mode = -1;
      while (true) {
        int currentMode = mode;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int charIndex = 0;
        int xorKey = seed;
        int done;
        if (charCount <= 1) {
          done = 0;
        } else {
          done = 1;
        }
        while (true) {
          if (done != 0) {
            if (charCount <= charIndex) {
              String value = new String(chars).intern();
              switch (currentMode) {
                case 0:
                  decoded[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    break;
                  }
                  strings = decoded;
                  decodedStrings = new String[11];
                  enabledFlag = new AiTermsUtil<>();
                  visibleFlag = new AiTermsUtil<>();
                  break table;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    continue table;
                  }
                  packed = "";
                  packedLength = ""
                      .length();
                  chunkLength = '\u0006';
                  position = -1;
                  break;
              }
              seed = 79;
              position++;
              chunk = packed.substring(position, position + chunkLength);
              mode = 0;
              break;
            }
            done = 0;
            continue;
          }
          int keyCopy = xorKey;
          char[] target = chars;
          int targetIndex = charIndex;
          while (true) {
            char original = target[targetIndex];
            int mask;
            switch (charIndex % 7) {
              case 0:
                mask = 48;
                break;
              case 1:
                mask = 43;
                break;
              case 2:
                mask = 15;
                break;
              case 3:
                mask = 24;
                break;
              case 4:
                mask = 30;
                break;
              case 5:
                mask = 45;
                break;
              default:
                mask = 122;
                break;
            }
            target[targetIndex] = (char) (original ^ (keyCopy ^ mask));
            charIndex++;
            if (xorKey != 0) {
              done = 1;
              break;
            }
            keyCopy = xorKey;
            target = chars;
            targetIndex = xorKey;
          }
        }
      }
    }
  }

  ReflectiveSettingsPanel(@NotNull long key, @NotNull AiTermsOwner aiOwner, @NotNull ActionComponent actionComponent, @NotNull AiTermsSource source, @NotNull AiTermsTaskRunner runner, @NotNull AiTermsContext context) {
    super(aiOwner, key ^ 0x347668855f51L, actionComponent, source, runner, context);
    long initKey = key ^ 0x45da4cd70577L;
    int initHigh = (int) (initKey >>> 32);
    int initMid = (int) (initKey << 32 >>> 48);
    int initLow = (int) (initKey << 48 >>> 48);
    try {
      Object[] args = ReflectionHelper.args(initHigh, initMid, (short) initLow);
      Method method = ReflectionHelper.method(4154180961800968065L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void initialize(int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long flagKey = key ^ 0x453c61f4035aL;
      long streamKey = key ^ 0x633747d342e7L;
      long messageKey = key ^ 0xb2201f1c9c7L;
      long notificationKey = key ^ 0xdf088b16c6eL;
      int notificationHigh = (int) (notificationKey >>> 32);
      int notificationMid = (int) (notificationKey << 32 >>> 48);
      int notificationLow = (int) (notificationKey << 48 >>> 48);
      long visibilityKey = key ^ 0x46bf99fbb150L;
      int visibilityHigh = (int) (visibilityKey >>> 32);
      int visibilityMid = (int) (visibilityKey << 32 >>> 48);
      int visibilityLow = (int) (visibilityKey << 48 >>> 48);
      long cardKey = key ^ 0x2066fa6a0360L;
      long listenerKey = key ^ 0xfcd0a4704c0L;
      long pairKey = key ^ 0x2d1a9350dd75L;
      Object[] args = ReflectionHelper.args(ReflectionHelper.field(4196553374626354837L, key).get(null), Boolean.valueOf(false), flagKey);
      Method method = ReflectionHelper.method(4243130221470733990L, key);

      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionHelper.args(ReflectionHelper.field(4382892561992274576L, key).get(null), Boolean.valueOf(false), flagKey);
      method = ReflectionHelper.method(4243130221470733990L, key);

      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionHelper.args(ReflectionHelper.field(4383124172856867363L, key).get(null), Boolean.valueOf(false), flagKey);
      method = ReflectionHelper.method(4243130221470733990L, key);

      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object option = ReflectionHelper.field(4197006193947000160L, key).get(null);
      args = ReflectionHelper.emptyArgs();
      method = ReflectionHelper.method(4135686101909243541L, key);

      Object defaultValue;
      try {
        defaultValue = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionHelper.args(option, defaultValue, flagKey);
      method = ReflectionHelper.method(4243130221470733990L, key);

      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object source = ReflectionHelper.field(4206966198404633727L, key).get(this);
      args = ReflectionHelper.args(streamKey);
      method = ReflectionHelper.method(4262836207215830239L, key);

      Object entries;
      try {
        entries = method.invoke(source, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionHelper.args(entries);
      method = ReflectionHelper.method(4201202798706572328L, key);

      Object stream;
      try {
        stream = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionHelper.args((Function<TermsEntry, String>) TermsEntry::getText);
      method = ReflectionHelper.method(4200818043312353805L, key);

      Object mapped;
      try {
        mapped = method.invoke(stream, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionHelper.args("");
      method = ReflectionHelper.method(4183110850298039980L, key);

      Object joined;
      try {
        joined = method.invoke(mapped, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      String text = (String) joined;
      Object notificationOption = ReflectionHelper.field(4196390581800216399L, key).get(null);
      args = ReflectionHelper.args(messageKey, decodeString(1236383310 - (char) -21756, 1236383310 - (char) -19431, (int) key), new Object[0]);
      method = ReflectionHelper.method(4130417125772675587L, key);

      String href;
      try {
        href = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionHelper.args(notificationOption, new AiTermsNotification(notificationHigh, href, notificationMid, AllIcons.Ide.External_link_arrow, (short) notificationLow, text), flagKey);
      method = ReflectionHelper.method(4243130221470733990L, key);

      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object selectionOption = ReflectionHelper.field(4196863241710187637L, key).get(null);
      args = ReflectionHelper.args(ReflectionHelper.field(4310249669339498555L, key).get(null), ReflectionHelper.field(4310507052402073959L, key).get(null),
          ReflectionHelper.field(4310387753149980681L, key).get(null), ReflectionHelper.field(4310056440641071587L, key).get(null));
      method = ReflectionHelper.method(4258831566049342306L, key);

      Object selection;
      try {
        selection = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionHelper.args(selectionOption, selection, flagKey);
      method = ReflectionHelper.method(4243130221470733990L, key);

      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionHelper.args(visibilityHigh, visibilityMid, (short) visibilityLow, ReflectionHelper.field(4196783544530764724L, key).get(null),
          ReflectionHelper.field(4197006193947000160L, key).get(null), (Function<Set, Boolean>) sets -> {
        try {
          long lambdaKey = 139800117613439L;
          String token = AiTermsUtil.getToken();
          boolean result;
          try {
            Object[] emptyCheckArgs = ReflectionHelper.emptyArgs();
            Method emptyCheck = ReflectionHelper.method(-7875707989447640843L, lambdaKey);
            try {
              result = (Boolean) emptyCheck.invoke(sets, emptyCheckArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (token == null) {
              result = !result;
            }
          } catch (IllegalArgumentException e) {
            throw wrapException(e);
          }
          return result;
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      method = ReflectionHelper.method(4179887338294084359L, key);

      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionHelper.args(ReflectionHelper.field(4196553374626354837L, key).get(null), ReflectionHelper.field(4185466268386888414L, key).get(null),
          ReflectionHelper.field(4197006193947000160L, key).get(null), cardKey, (BiFunction<CardEvent, Set, Boolean>) (event, set) -> {
        try {
          long lambdaKey = 51678492168553L;
          long checkKey = lambdaKey ^ 0x120a856099cfL;
          long typeKey = lambdaKey ^ 0xa40f452007aL;
          int typeHigh = (int) (typeKey >>> 32);
          int typeMid = (int) (typeKey << 32 >>> 48);
          int typeLow = (int) (typeKey << 48 >>> 48);
          String token = AiTermsUtil.getToken();
          boolean result;
          done:
          {
            rejected:
            {
              Object current;
              try {
                current = event;
                if (token == null) {
                  if (current == null) {
                    break rejected;
                  }
                  current = event;
                }
              } catch (IllegalArgumentException e) {
                throw wrapException(e);
              }
              typeResolved:
              {
                IllegalArgumentException failure;
                try {
                  if (token != null) {
                    break typeResolved;
                  }
                  Object[] checkArgs = ReflectionHelper.args(checkKey);
                  Method checkMethod = ReflectionHelper.method(1431997674456469412L, lambdaKey);
                  Object target = current;
                  boolean matched;
                  try {
                    matched = (Boolean) checkMethod.invoke(target, checkArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (matched) {
                    break rejected;
                  }
                } catch (IllegalArgumentException e) {
                  try {
                    throw wrapException(e);
                  } catch (IllegalArgumentException rethrown) {
                    failure = rethrown;
                    throw wrapException(failure);
                  }
                }
                try {
                  Object[] typeArgs = ReflectionHelper.args(typeHigh, typeMid, (short) typeLow);
                  Method typeMethod = ReflectionHelper.method(1431493171851307959L, lambdaKey);
                  try {
                    current = typeMethod.invoke(event, typeArgs);
                    break typeResolved;
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (IllegalArgumentException e) {
                  failure = e;
                }
                throw wrapException(failure);
              }
              IllegalArgumentException failure;
              try {
                if (current != (CardType) ReflectionHelper.field(1436207701471853827L, lambdaKey).get(null)) {
                  break rejected;
                }
                Object[] emptyCheckArgs = ReflectionHelper.emptyArgs();
                Method emptyCheck = ReflectionHelper.method(1199520362173758179L, lambdaKey);
                try {
                  result = (Boolean) emptyCheck.invoke(set, emptyCheckArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (token != null) {
                  break done;
                }
              } catch (IllegalArgumentException e) {
                try {
                  throw wrapException(e);
                } catch (IllegalArgumentException rethrown) {
                  failure = rethrown;
                  throw wrapException(failure);
                }
              }
              try {
                if (result) {
                  break rejected;
                }
                result = true;
                break done;
              } catch (IllegalArgumentException e) {
                failure = e;
              }
              throw wrapException(failure);
            }
            result = false;
          }
          return result;
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      method = ReflectionHelper.method(4183782458727608597L, key);

      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionHelper.args(ReflectionHelper.field(4187165728223055363L, key).get(null), (Consumer<SurveyFlowListener>) listener -> {
        try {
          long lambdaKey = 34433278706502L;
          long ownerKey = lambdaKey ^ 0x7e855caebf51L;
          String token = AiTermsUtil.getToken();
          SurveyFlowListener target;
          try {
            target = listener;
            if (token == null) {
              if (target == null) {
                return;
              }
              target = listener;
            }
          } catch (IllegalArgumentException e) {
            throw wrapException(e);
          }
          Object[] listenerArgs = ReflectionHelper.args(ReflectionHelper.field(-9115121838668470420L, lambdaKey).get(null), (Consumer<ComponentEvent2>) component -> {
            try {
              long componentKey = 67559101995337L;
              long enableKey = componentKey ^ 0x70b631097c37L;
              long disableKey = componentKey ^ 0x276fd23b78d6L;
              String componentToken = AiTermsUtil.getToken();
              stored:
              {
                IllegalArgumentException failure;
                fallback:
                {
                  handled:
                  {
                    IllegalArgumentException stateFailure;
                    try {
                      if (componentToken != null) {
                        break handled;
                      }
                      if (!(component instanceof OptionsState)) {
                        break fallback;
                      }
                    } catch (IllegalArgumentException e) {
                      try {
                        throw wrapException(e);
                      } catch (IllegalArgumentException rethrown) {
                        stateFailure = rethrown;
                        throw wrapException(stateFailure);
                      }
                    }
                    try {
                      Object[] stateArgs = ReflectionHelper.args(enableKey);
                      Method stateMethod = ReflectionHelper.method(-7111188777685719101L, componentKey);
                      try {
                        stateMethod.invoke(this, stateArgs);
                        break handled;
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (IllegalArgumentException e) {
                      stateFailure = e;
                    }
                    throw wrapException(stateFailure);
                  }
                  try {
                    if (componentToken == null) {
                      break stored;
                    }
                  } catch (IllegalArgumentException e) {
                    failure = e;
                    throw wrapException(failure);
                  }
                }
                try {
                  Object[] stateArgs = ReflectionHelper.args(disableKey);
                  Method stateMethod = ReflectionHelper.method(-7111741858135092698L, componentKey);
                  try {
                    stateMethod.invoke(this, stateArgs);
                    break stored;
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (IllegalArgumentException e) {
                  failure = e;
                }
                throw wrapException(failure);
              }
              ReflectionHelper.field(-7111797944622473348L, componentKey).set(this, component);
            } catch (Throwable t) {
              throw rethrow(t);
            }
          }, ownerKey);
          Method listenerMethod = ReflectionHelper.method(-9084353854028454524L, lambdaKey);
          SurveyFlowListener receiver = target;
          try {
            listenerMethod.invoke(receiver, listenerArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, listenerKey);
      method = ReflectionHelper.method(4205077171640075636L, key);

      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      args = ReflectionHelper.args(ReflectionHelper.field(4196553374626354837L, key).get(null), pairKey, ReflectionHelper.field(4382892561992274576L, key).get(null),
          (Consumer<Pair>) pair -> {
        try {
          long lambdaKey = 4295314704208L;
          long checkKey = lambdaKey ^ 0x39d8526d0dc7L;
          int checkHigh = (int) (checkKey >>> 32);
          int checkMid = (int) (checkKey << 32 >>> 48);
          int checkLow = (int) (checkKey << 48 >>> 48);
          long applyKey = lambdaKey ^ 0x7420931008eaL;
          int applyHigh = (int) (applyKey >>> 32);
          int applyMid = (int) (applyKey << 32 >>> 48);
          int applyLow = (int) (applyKey << 48 >>> 48);
          String token = AiTermsUtil.getToken();
          boolean enabled;
          first:
          {
            IllegalArgumentException failure;
            try {
              enabled = (Boolean) pair.getFirst();
              if (token != null) {
                break first;
              }
              if (!enabled) {
                return;
              }
            } catch (IllegalArgumentException e) {
              try {
                throw wrapException(e);
              } catch (IllegalArgumentException rethrown) {
                failure = rethrown;
                throw wrapException(failure);
              }
            }
            try {
              enabled = (Boolean) pair.getSecond();
              break first;
            } catch (IllegalArgumentException e) {
              failure = e;
            }
            throw wrapException(failure);
          }
          ReflectiveSettingsPanel panel;
          resolved:
          {
            checked:
            {
              IllegalArgumentException failure;
              IllegalArgumentException nested;
              rethrow:
              {
                try {
                  if (token != null) {
                    break checked;
                  }
                  if (!enabled) {
                    return;
                  }
                } catch (IllegalArgumentException e) {
                  try {
                    throw wrapException(e);
                  } catch (IllegalArgumentException rethrown) {
                    failure = rethrown;
                    break rethrow;
                  }
                }
                try {
                  try {
                    panel = this;
                    if (token != null) {
                      break resolved;
                    }
                  } catch (IllegalArgumentException e) {
                    failure = e;
                    break rethrow;
                  }
                  Object[] checkArgs = ReflectionHelper.args(checkHigh, checkMid, (short) checkLow, ReflectionHelper.field(239976965057775012L, lambdaKey).get(null));
                  Method checkMethod = ReflectionHelper.method(415229319000710564L, lambdaKey);
                  ReflectiveSettingsPanel receiver = panel;
                  Object checkResult;
                  try {
                    checkResult = checkMethod.invoke(receiver, checkArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  enabled = (Boolean) checkResult;
                  break checked;
                } catch (IllegalArgumentException e) {
                  nested = e;
                  throw wrapException(nested);
                }
              }
              try {
                throw wrapException(failure);
              } catch (IllegalArgumentException e) {
                nested = e;
              }
              throw wrapException(nested);
            }
            if (!enabled) {
              return;
            }
            panel = this;
          }
          Object[] applyArgs = ReflectionHelper.args(applyHigh, applyMid, (short) applyLow);
          Method applyMethod = ReflectionHelper.method(240331832775417998L, lambdaKey);
          ReflectiveSettingsPanel receiver = panel;
          try {
            applyMethod.invoke(receiver, applyArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      method = ReflectionHelper.method(4212424674606005559L, key);

      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void refreshState(long key) {
    try {
      long flagKey = key ^ 0x66e2cd0adef3L;
      long cardKey = key ^ 0x77f7a397efe9L;
      int cardHigh = (int) (cardKey >>> 32);
      int cardMid = (int) (cardKey << 32 >>> 48);
      int cardLow = (int) (cardKey << 48 >>> 48);
      long typeKey = key ^ 0x68874736f46dL;
      int typeHigh = (int) (typeKey >>> 32);
      int typeMid = (int) (typeKey << 32 >>> 48);
      int typeLow = (int) (typeKey << 48 >>> 48);
      String token = AiTermsUtil.getToken();
      boolean isPanel = ReflectionHelper.field(-2199267599640566965L, key).get(this) instanceof Panel;
      String tokenCopy = token;
      ReflectiveSettingsPanel panel;
      AiTermsUtil option;
      selected:
      {
        configured:
        {
          IllegalArgumentException failure;
          try {
            panel = this;
            option = (AiTermsUtil) ReflectionHelper.field(-2199199277044897910L, key).get(null);
            if (tokenCopy != null) {
              break selected;
            }
            Object[] args = ReflectionHelper.args(option, Boolean.valueOf(true), flagKey);
            Method method = ReflectionHelper.method(-1780184460478510321L, key);
            ReflectiveSettingsPanel receiver = panel;
            try {
              method.invoke(receiver, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (isPanel) {
              break configured;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw wrapException(e);
            } catch (IllegalArgumentException rethrown) {
              failure = rethrown;
              throw wrapException(failure);
            }
          }
          try {
            Object defaultOption = ReflectionHelper.field(-1758689485363748663L, key).get(null);
            Object[] args = ReflectionHelper.emptyArgs();
            Method method = ReflectionHelper.method(-1959686754312332484L, key);
            Object defaultValue;
            try {
              defaultValue = method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] setArgs = ReflectionHelper.args(defaultOption, defaultValue, flagKey);
            Method setMethod = ReflectionHelper.method(-1780184460478510321L, key);
            try {
              setMethod.invoke(this, setArgs);
              break configured;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalArgumentException e) {
            failure = e;
          }
          throw wrapException(failure);
        }
        panel = this;
        option = (AiTermsUtil) ReflectionHelper.field(-1748275457563142281L, key).get(null);
      }
      AiTermsUtil selectedOption = option;
      Object[] args = ReflectionHelper.args(cardHigh, cardMid, (short) cardLow, selectedOption);
      Method method = ReflectionHelper.method(-1734590701831209078L, key);
      ReflectiveSettingsPanel receiver = panel;
      Object card;
      try {
        card = method.invoke(receiver, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      CardEvent event = (CardEvent) card;
      boolean matches;
      decided:
      {
        notMatching:
        {
          Object cardType;
          Object expectedType;
          IllegalArgumentException failure;
          compare:
          {
            resolved:
            {
              IllegalArgumentException typeFailure;
              try {
                cardType = event;
                expectedType = tokenCopy;
                if (key < 0L) {
                  break compare;
                }
                if (expectedType != null) {
                  break resolved;
                }
                if (cardType == null) {
                  break notMatching;
                }
              } catch (IllegalArgumentException e) {
                try {
                  throw wrapException(e);
                } catch (IllegalArgumentException rethrown) {
                  typeFailure = rethrown;
                  throw wrapException(typeFailure);
                }
              }
              try {
                Object[] typeArgs = ReflectionHelper.args(typeHigh, typeMid, (short) typeLow);
                Method typeMethod = ReflectionHelper.method(-1744355736332476512L, key);
                try {
                  cardType = typeMethod.invoke(event, typeArgs);
                  break resolved;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (IllegalArgumentException e) {
                typeFailure = e;
              }
              throw wrapException(typeFailure);
            }
            try {
              expectedType = ReflectionHelper.field(-1731337685751297772L, key).get(null);
            } catch (IllegalArgumentException e) {
              failure = e;
              throw wrapException(failure);
            }
          }
          try {
            if (cardType == (CardType) expectedType) {
              matches = true;
              break decided;
            }
            break notMatching;
          } catch (IllegalArgumentException e) {
            failure = e;
          }
          throw wrapException(failure);
        }
        matches = false;
      }
      boolean hidden = matches;
      AiTermsUtil visibilityOption;
      boolean value;
      try {
        visibilityOption = (AiTermsUtil) ReflectionHelper.field(-2199434133954982087L, key).get(null);
        value = hidden;
        if (tokenCopy == null) {
          value = !value;
        }
      } catch (IllegalArgumentException e) {
        throw wrapException(e);
      }
      Object[] setArgs = ReflectionHelper.args(visibilityOption, Boolean.valueOf(value), flagKey);
      Method setMethod = ReflectionHelper.method(-1780184460478510321L, key);
      try {
        setMethod.invoke(this, setArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void resetState(long key) {
    try {
      Object[] args = ReflectionHelper.args(ReflectionHelper.field(-1901776672822959253L, key).get(null), Boolean.valueOf(false), key ^ 0x313b2e38da12L);
      Method method = ReflectionHelper.method(-2041585886953467922L, key);

      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void applyFilter(@NotNull Filter filter, boolean expandAiProvider, long key) {
    try {
      long filtersKey = key ^ 0x632642dc5669L;
      int filtersHigh = (int) (filtersKey >>> 32);
      int filtersMid = (int) (filtersKey << 32 >>> 48);
      int filtersLow = (int) (filtersKey << 48 >>> 48);
      long storeKey = key ^ 0x72332c416773L;
      String token = AiTermsUtil.getToken();
      Object[] args = ReflectionHelper.args(filtersHigh, filtersMid, (short) filtersLow, ReflectionHelper.field(6780158152687376713L, key).get(null));
      Method method = ReflectionHelper.method(6804211312930588170L, key);

      Object current;
      try {
        current = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      HashSet filters = new HashSet<>((Collection) current);
      updated:
      {
        IllegalArgumentException failure;
        removal:
        {
          IllegalArgumentException addFailure;
          rethrow:
          {
            try {
              if (token != null) {
                break updated;
              }
              if (!expandAiProvider) {
                break removal;
              }
            } catch (IllegalArgumentException e) {
              try {
                throw wrapException(e);
              } catch (IllegalArgumentException rethrown) {
                addFailure = rethrown;
                break rethrow;
              }
            }
            try {
              try {
                Object[] addArgs = ReflectionHelper.args(filter);
                Method addMethod = ReflectionHelper.method(6411760497571930246L, key);
                try {
                  addMethod.invoke(filters, addArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (key >= 0L) {
                  if (token != null) {
                    break removal;
                  }
                  break updated;
                }
                return;
              } catch (IllegalArgumentException e) {
                addFailure = e;
              }
            } catch (IllegalArgumentException e) {
              failure = e;
              throw wrapException(failure);
            }
          }
          try {
            throw wrapException(addFailure);
          } catch (IllegalArgumentException e) {
            failure = e;
            throw wrapException(failure);
          }
        }
        try {
          Object[] removeArgs = ReflectionHelper.args(filter);
          Method removeMethod = ReflectionHelper.method(6411936467841297787L, key);
          try {
            ((Boolean) removeMethod.invoke(filters, removeArgs)).booleanValue();
            break updated;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (IllegalArgumentException e) {
          failure = e;
        }
        throw wrapException(failure);
      }
      Object[] storeArgs = ReflectionHelper.args(ReflectionHelper.field(6780158152687376713L, key).get(null), filters, storeKey);
      Method storeMethod = ReflectionHelper.method(6830719818128798351L, key);
      try {
        storeMethod.invoke(this, storeArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void updateItem(int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long listenerKey = key ^ 0x448436521182L;
      int listenerHigh = (int) (listenerKey >>> 32);
      int listenerMid = (int) (listenerKey << 32 >>> 48);
      int listenerLow = (int) (listenerKey << 48 >>> 48);
      long updateKey = key ^ 0x48234e2ee54dL;
      int updateHigh = (int) (updateKey >>> 32);
      int updateMid = (int) (updateKey << 32 >>> 48);
      int updateLow = (int) (updateKey << 48 >>> 48);
      String token = AiTermsUtil.getToken();
      Object[] args = ReflectionHelper.args(listenerHigh, listenerMid, (short) listenerLow, this);
      Method method = ReflectionHelper.method(845625890367762387L, key);

      SurveyFlowListener listener;
      String tokenCopy;
      try {
        listener = (SurveyFlowListener) method.invoke(null, args);
        tokenCopy = token;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      SurveyFlowListener target;
      try {
        target = listener;
        if (keyMid < 0) {
          return;
        }
        if (tokenCopy == null) {
          if (target == null) {
            return;
          }
          target = listener;
        }
      } catch (IllegalArgumentException e) {
        throw wrapException(e);
      }

      Object[] updateArgs = ReflectionHelper.args(updateHigh, updateMid, (short) updateLow);
      Method updateMethod = ReflectionHelper.method(845568262039036173L, key);
      SurveyFlowListener receiver = target;
      try {
        updateMethod.invoke(receiver, updateArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static IllegalArgumentException wrapException(IllegalArgumentException exception) {
    return exception;
  }

  private static String decodeString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0x339d) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = strings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 188;
          break;
        case 1:
          shift = 187;
          break;
        case 2:
          shift = 192;
          break;
        case 3:
          shift = 58;
          break;
        case 4:
          shift = 5;
          break;
        case 5:
          shift = 224;
          break;
        case 6:
          shift = 202;
          break;
        case 7:
          shift = 209;
          break;
        case 8:
          shift = 100;
          break;
        case 9:
          shift = 66;
          break;
        case 10:
          shift = 23;
          break;
        case 11:
          shift = 3;
          break;
        case 12:
          shift = 8;
          break;
        case 13:
          shift = 128;
          break;
        case 14:
          shift = 237;
          break;
        case 15:
          shift = 77;
          break;
        case 16:
          shift = 86;
          break;
        case 17:
          shift = 124;
          break;
        case 18:
          shift = 43;
          break;
        case 19:
          shift = 27;
          break;
        case 20:
          shift = 111;
          break;
        case 21:
          shift = 121;
          break;
        case 22:
          shift = 219;
          break;
        case 23:
          shift = 191;
          break;
        case 24:
          shift = 251;
          break;
        case 25:
          shift = 96;
          break;
        case 26:
          shift = 35;
          break;
        case 27:
          shift = 225;
          break;
        case 28:
          shift = 34;
          break;
        case 29:
          shift = 208;
          break;
        case 30:
          shift = 242;
          break;
        case 31:
          shift = 166;
          break;
        case 32:
          shift = 44;
          break;
        case 33:
          shift = 71;
          break;
        case 34:
          shift = 148;
          break;
        case 35:
          shift = 106;
          break;
        case 36:
          shift = 170;
          break;
        case 37:
          shift = 52;
          break;
        case 38:
          shift = 223;
          break;
        case 39:
          shift = 210;
          break;
        case 40:
          shift = 32;
          break;
        case 41:
          shift = 197;
          break;
        case 42:
          shift = 45;
          break;
        case 43:
          shift = 184;
          break;
        case 44:
          shift = 163;
          break;
        case 45:
          shift = 173;
          break;
        case 46:
          shift = 89;
          break;
        case 47:
          shift = 213;
          break;
        case 48:
          shift = 85;
          break;
        case 49:
          shift = 146;
          break;
        case 50:
          shift = 254;
          break;
        case 51:
          shift = 159;
          break;
        case 52:
          shift = 95;
          break;
        case 53:
          shift = 55;
          break;
        case 54:
          shift = 169;
          break;
        case 55:
          shift = 54;
          break;
        case 56:
          shift = 182;
          break;
        case 57:
          shift = 180;
          break;
        case 58:
          shift = 136;
          break;
        case 59:
          shift = 29;
          break;
        case 60:
          shift = 47;
          break;
        case 61:
          shift = 231;
          break;
        case 62:
          shift = 122;
          break;
        case 63:
          shift = 42;
          break;
        case 64:
          shift = 108;
          break;
        case 65:
          shift = 123;
          break;
        case 66:
          shift = 60;
          break;
        case 67:
          shift = 229;
          break;
        case 68:
          shift = 157;
          break;
        case 69:
          shift = 33;
          break;
        case 70:
          shift = 167;
          break;
        case 71:
          shift = 234;
          break;
        case 72:
          shift = 141;
          break;
        case 73:
          shift = 227;
          break;
        case 74:
          shift = 133;
          break;
        case 75:
          shift = 10;
          break;
        case 76:
          shift = 164;
          break;
        case 77:
          shift = 198;
          break;
        case 78:
          shift = 118;
          break;
        case 79:
          shift = 235;
          break;
        case 80:
          shift = 68;
          break;
        case 81:
          shift = 240;
          break;
        case 82:
          shift = 91;
          break;
        case 83:
          shift = 9;
          break;
        case 84:
          shift = 110;
          break;
        case 85:
          shift = 20;
          break;
        case 86:
          shift = 64;
          break;
        case 87:
          shift = 200;
          break;
        case 88:
          shift = 14;
          break;
        case 89:
          shift = 1;
          break;
        case 90:
          shift = 248;
          break;
        case 91:
          shift = 226;
          break;
        case 92:
          shift = 39;
          break;
        case 93:
          shift = 13;
          break;
        case 94:
          shift = 155;
          break;
        case 95:
          shift = 63;
          break;
        case 96:
          shift = 150;
          break;
        case 97:
          shift = 139;
          break;
        case 98:
          shift = 18;
          break;
        case 99:
          shift = 245;
          break;
        case 100:
          shift = 193;
          break;
        case 101:
          shift = 103;
          break;
        case 102:
          shift = 26;
          break;
        case 103:
          shift = 80;
          break;
        case 104:
          shift = 215;
          break;
        case 105:
          shift = 117;
          break;
        case 106:
          shift = 158;
          break;
        case 107:
          shift = 165;
          break;
        case 108:
          shift = 172;
          break;
        case 109:
          shift = 105;
          break;
        case 110:
          shift = 50;
          break;
        case 111:
          shift = 212;
          break;
        case 112:
          shift = 203;
          break;
        case 113:
          shift = 228;
          break;
        case 114:
          shift = 129;
          break;
        case 115:
          shift = 79;
          break;
        case 116:
          shift = 104;
          break;
        case 117:
          shift = 94;
          break;
        case 118:
          shift = 233;
          break;
        case 119:
          shift = 30;
          break;
        case 120:
          shift = 73;
          break;
        case 121:
          shift = 130;
          break;
        case 122:
          shift = 109;
          break;
        case 123:
          shift = 181;
          break;
        case 124:
          shift = 185;
          break;
        case 125:
          shift = 22;
          break;
        case 126:
          shift = 143;
          break;
        case 127:
          shift = 177;
          break;
        case 128:
          shift = 199;
          break;
        case 129:
          shift = 140;
          break;
        case 130:
          shift = 0;
          break;
        case 131:
          shift = 246;
          break;
        case 132:
          shift = 41;
          break;
        case 133:
          shift = 28;
          break;
        case 134:
          shift = 144;
          break;
        case 135:
          shift = 244;
          break;
        case 136:
          shift = 134;
          break;
        case 137:
          shift = 70;
          break;
        case 138:
          shift = 61;
          break;
        case 139:
          shift = 162;
          break;
        case 140:
          shift = 76;
          break;
        case 141:
          shift = 186;
          break;
        case 142:
          shift = 59;
          break;
        case 143:
          shift = 179;
          break;
        case 144:
          shift = 114;
          break;
        case 145:
          shift = 236;
          break;
        case 146:
          shift = 160;
          break;
        case 147:
          shift = 195;
          break;
        case 148:
          shift = 31;
          break;
        case 149:
          shift = 125;
          break;
        case 150:
          shift = 98;
          break;
        case 151:
          shift = 211;
          break;
        case 152:
          shift = 196;
          break;
        case 153:
          shift = 206;
          break;
        case 154:
          shift = 247;
          break;
        case 155:
          shift = 176;
          break;
        case 156:
          shift = 75;
          break;
        case 157:
          shift = 216;
          break;
        case 158:
          shift = 152;
          break;
        case 159:
          shift = 207;
          break;
        case 160:
          shift = 57;
          break;
        case 161:
          shift = 175;
          break;
        case 162:
          shift = 183;
          break;
        case 163:
          shift = 127;
          break;
        case 164:
          shift = 126;
          break;
        case 165:
          shift = 217;
          break;
        case 166:
          shift = 16;
          break;
        case 167:
          shift = 218;
          break;
        case 168:
          shift = 37;
          break;
        case 169:
          shift = 204;
          break;
        case 170:
          shift = 147;
          break;
        case 171:
          shift = 194;
          break;
        case 172:
          shift = 138;
          break;
        case 173:
          shift = 252;
          break;
        case 174:
          shift = 83;
          break;
        case 175:
          shift = 232;
          break;
        case 176:
          shift = 93;
          break;
        case 177:
          shift = 90;
          break;
        case 178:
          shift = 132;
          break;
        case 179:
          shift = 214;
          break;
        case 180:
          shift = 88;
          break;
        case 181:
          shift = 171;
          break;
        case 182:
          shift = 46;
          break;
        case 183:
          shift = 6;
          break;
        case 184:
          shift = 250;
          break;
        case 185:
          shift = 230;
          break;
        case 186:
          shift = 78;
          break;
        case 187:
          shift = 253;
          break;
        case 188:
          shift = 12;
          break;
        case 189:
          shift = 168;
          break;
        case 190:
          shift = 92;
          break;
        case 191:
          shift = 74;
          break;
        case 192:
          shift = 2;
          break;
        case 193:
          shift = 239;
          break;
        case 194:
          shift = 220;
          break;
        case 195:
          shift = 241;
          break;
        case 196:
          shift = 19;
          break;
        case 197:
          shift = 178;
          break;
        case 198:
          shift = 7;
          break;
        case 199:
          shift = 65;
          break;
        case 200:
          shift = 49;
          break;
        case 201:
          shift = 24;
          break;
        case 202:
          shift = 38;
          break;
        case 203:
          shift = 119;
          break;
        case 204:
          shift = 62;
          break;
        case 205:
          shift = 69;
          break;
        case 206:
          shift = 243;
          break;
        case 207:
          shift = 153;
          break;
        case 208:
          shift = 137;
          break;
        case 209:
          shift = 107;
          break;
        case 210:
          shift = 11;
          break;
        case 211:
          shift = 113;
          break;
        case 212:
          shift = 145;
          break;
        case 213:
          shift = 99;
          break;
        case 214:
          shift = 25;
          break;
        case 215:
          shift = 238;
          break;
        case 216:
          shift = 21;
          break;
        case 217:
          shift = 149;
          break;
        case 218:
          shift = 53;
          break;
        case 219:
          shift = 40;
          break;
        case 220:
          shift = 81;
          break;
        case 221:
          shift = 135;
          break;
        case 222:
          shift = 142;
          break;
        case 223:
          shift = 87;
          break;
        case 224:
          shift = 255;
          break;
        case 225:
          shift = 174;
          break;
        case 226:
          shift = 222;
          break;
        case 227:
          shift = 67;
          break;
        case 228:
          shift = 72;
          break;
        case 229:
          shift = 205;
          break;
        case 230:
          shift = 116;
          break;
        case 231:
          shift = 97;
          break;
        case 232:
          shift = 154;
          break;
        case 233:
          shift = 120;
          break;
        case 234:
          shift = 131;
          break;
        case 235:
          shift = 101;
          break;
        case 236:
          shift = 156;
          break;
        case 237:
          shift = 161;
          break;
        case 238:
          shift = 56;
          break;
        case 239:
          shift = 115;
          break;
        case 240:
          shift = 151;
          break;
        case 241:
          shift = 51;
          break;
        case 242:
          shift = 4;
          break;
        case 243:
          shift = 249;
          break;
        case 244:
          shift = 17;
          break;
        case 245:
          shift = 201;
          break;
        case 246:
          shift = 48;
          break;
        case 247:
          shift = 84;
          break;
        case 248:
          shift = 102;
          break;
        case 249:
          shift = 112;
          break;
        case 250:
          shift = 221;
          break;
        case 251:
          shift = 36;
          break;
        case 252:
          shift = 189;
          break;
        case 253:
          shift = 82;
          break;
        case 254:
          shift = 15;
          break;
        default:
          shift = 190;
          break;
      }

      int offset = shift;
      int mixed;
      int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }

      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }

      for (int i = 0; i < chars.length; i++) {
        int parity = i % 2;
        int charPosition = i;
        char original = chars[charPosition];
        if (parity == 0) {
          chars[charPosition] = (char) (original ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[charPosition] = (char) (original ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }

      decodedStrings[slot] = new String(chars).intern();
    }

    return decodedStrings[slot];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
