package com.intellij.ide.about;

import com.intellij.account.model.AiTermsResult;
import com.intellij.ide.ai.ActionComponent;
import com.intellij.ide.ai.AiTermsOwner;
import com.intellij.ide.ai.TermsEntry;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ide.ai.request.StateRequest;
import com.intellij.ide.consent.AiTermsContext;
import com.intellij.ide.consent.AiTermsSource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ReflectiveHandler extends ListenerHub {
   @NotNull
   protected final AiTermsOwner owner;
   protected final AiTermsSource store;
   private boolean ready;
   private static final String[] encodedStrings;
   private static final String[] decodedStrings;

   // Unpacks the string table that decode() reads from.
   static {
      String[] strings = new String[14];
      int count = 0;
      String source = "";
      int sourceLength = ""
            .length();
      char chunkLength = '>';
      int position = -1;
      nextChunk: while (true) {
         int xorKey = 70;
         position++;
         String chunk = source.substring(position, position + chunkLength);
         int stage = -1;
         while (true) {
            int mode = stage;
            int stageCopy = stage;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;
            int end = charCount;
            char[] buffer = chars;
            int key = xorKey;
            int checkEnd;
            if (charCount <= 1) {
               checkEnd = 0;
            } else {
               checkEnd = 1;
            }
            while (true) {
               if (checkEnd != 0) {
                  int endCopy = end;
                  char[] bufferCopy = buffer;
                  int keyCopy = key;
                  end = endCopy;
                  if (endCopy <= index) {
                     String decoded = new String(buffer).intern();
                     int endSnapshot = end;
                     switch (mode) {
                        case 0:
                           strings[count++] = decoded;
                           if ((position += chunkLength) < sourceLength) {
                              chunkLength = source.charAt(position);
                              break;
                           }
                           encodedStrings = strings;
                           decodedStrings = new String[14];
                           break nextChunk;
                        default:
                           strings[count++] = decoded;
                           if ((position += chunkLength) < sourceLength) {
                              chunkLength = source.charAt(position);
                              continue nextChunk;
                           }
                           source = "";
                           sourceLength = ""
                                 .length();
                           chunkLength = '\u0007';
                           position = -1;
                           break;
                     }
                     xorKey = 58;
                     position++;
                     chunk = source.substring(position, position + chunkLength);
                     stage = 0;
                     break;
                  }
                  checkEnd = 0;
                  continue;
               }
               int currentKey = key;
               char[] target = buffer;
               int at = index;
               while (true) {
                  char[] out = target;
                  int outIndex = at;
                  int mixKey = currentKey;
                  char current = target[at];
                  int salt;
                  switch (index % 7) {
                     case 0:
                        salt = 35;
                        break;
                     case 1:
                        salt = 19;
                        break;
                     case 2:
                        salt = 1;
                        break;
                     case 3:
                        salt = 121;
                        break;
                     case 4:
                        salt = 84;
                        break;
                     case 5:
                        salt = 37;
                        break;
                     default:
                        salt = 106;
                        break;
                  }
                  out[outIndex] = (char) (current ^ (mixKey ^ salt));
                  index++;
                  if (key != 0) {
                     checkEnd = 1;
                     break;
                  }
                  currentKey = key;
                  target = buffer;
                  at = key;
               }
            }
         }
      }
   }

   protected ReflectiveHandler(@NotNull AiTermsOwner owner, @NotNull ActionComponent component, @NotNull long key,
         @NotNull AiTermsSource store, @NotNull AiTermsContext context) {
      long superKey = key ^ 0x5bf723311025L;
      long memberKey = key ^ 0x7cc1dcc425b3L;
      long bindKey = key ^ 0x22d80e8fa198L;
      long chooseKey = key ^ 0x47829511a1a2L;
      long listenKey = key ^ 0x6829653ca602L;
      long packedKey = key ^ 0x215bf6801392L;
      int keyHigh = (int) (packedKey >>> 32);
      int keyMid = (int) (packedKey << 32 >>> 48);
      int keyLow = (int) (packedKey << 48 >>> 48);
      if (owner == null) {
         fail(0);
      }
      if (component == null) {
         fail(1);
      }
      if (store == null) {
         fail(2);
      }
      if (context == null) {
         fail(3);
      }
      super(context, superKey);
      try {
         this.owner = owner;
         this.store = store;
         Object[] registerStateArgs = ReflectionHelper.args(memberKey,
               ReflectionHelper.field(-7444866925413728484L, key).get(null), null);
         Method registerState = ReflectionHelper.method(-7445974812981100439L, key);
         try {
            registerState.invoke(this, registerStateArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] registerEventArgs = ReflectionHelper.args(memberKey,
               ReflectionHelper.field(-7432080601342884401L, key).get(null), null);
         Method registerEvent = ReflectionHelper.method(-7445974812981100439L, key);
         try {
            registerEvent.invoke(this, registerEventArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] clearStateArgs = ReflectionHelper.args(ReflectionHelper.field(-7448934567401286688L, key).get(null),
               null, bindKey);
         Method clearState = ReflectionHelper.method(-7484763155155422108L, key);
         try {
            clearState.invoke(this, clearStateArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] combineArgs = ReflectionHelper.args(ReflectionHelper.field(-7435082154563338242L, key).get(null),
               ReflectionHelper.field(-7432080601342884401L, key).get(null),
               ReflectionHelper.field(-7444866925413728484L, key).get(null), chooseKey,
               (BiFunction<PanelState, PanelState, PanelState>) (current, updated) -> {
            try {
               long stateKey = 38824338511743L;
               String marker = Session.marker();
               PanelState chosen;
               fallback: {
                  IllegalArgumentException failure;
                  try {
                     chosen = updated;
                     if (marker != null) {
                        return chosen;
                     }
                     if (chosen == null) {
                        break fallback;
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
                     ReflectionHelper.field(-3228582184710570263L, stateKey).setBoolean(this, true);
                     return updated;
                  } catch (IllegalArgumentException caught) {
                     failure = caught;
                  }
                  throw passThrough(failure);
               }
               ReflectionHelper.field(-3228582184710570263L, stateKey).setBoolean(this, false);
               chosen = current;
               return chosen;
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         });
         Method combine = ReflectionHelper.method(-7436111356148608041L, key);
         try {
            combine.invoke(this, combineArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] stateListenerArgs = ReflectionHelper.args(ReflectionHelper.field(-7435082154563338242L, key).get(null),
               (Consumer<PanelState>) state -> {
            try {
               long stateKey = 109276826902404L;
               long callKey = stateKey ^ 0x165e047da022L;
               Session session;
               resolved: {
                  fallback: {
                     IllegalArgumentException failure;
                     try {
                        if (state != null) {
                           return;
                        }
                        if (!ReflectionHelper.field(2002560002539075090L, stateKey).getBoolean(this)) {
                           break fallback;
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
                        session = (Session) ReflectionHelper.field(2107665272722782861L, stateKey).get(null);
                        break resolved;
                     } catch (IllegalArgumentException caught) {
                        failure = caught;
                     }
                     throw passThrough(failure);
                  }
                  session = (Session) ReflectionHelper.field(2110667112075444318L, stateKey).get(null);
               }
               Object[] sessionArgs = ReflectionHelper.args(callKey, session, null);
               Method applySession = ReflectionHelper.method(2106558469908203000L, stateKey);
               try {
                  applySession.invoke(this, sessionArgs);
                  return;
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }, listenKey);
         Method listenState = ReflectionHelper.method(-7450914710787086410L, key);
         try {
            listenState.invoke(this, stateListenerArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] eventMapperArgs = ReflectionHelper.args(keyHigh, keyMid, (short) keyLow,
               ReflectionHelper.field(-7448590716636772735L, key).get(null),
               ReflectionHelper.field(-7445705542969907852L, key).get(null),
               (Function<ActionComponent, CardEvent>) this::wrap);
         Method mapEvents = ReflectionHelper.method(-7438936652663774779L, key);
         try {
            mapEvents.invoke(this, eventMapperArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] clearActionArgs = ReflectionHelper.args(ReflectionHelper.field(-7445602459149284606L, key).get(null),
               null, bindKey);
         Method clearAction = ReflectionHelper.method(-7484763155155422108L, key);
         try {
            clearAction.invoke(this, clearActionArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] eventListenerArgs = ReflectionHelper.args(ReflectionHelper.field(-7448590716636772735L, key).get(null),
               (Consumer<CardEvent>) event -> {
            try {
               long eventKey = 16740826823361L;
               long consumedKey = eventKey ^ 0x32331442b267L;
               long packedEventKey = eventKey ^ 0x2a7965702bd2L;
               int eventHigh = (int) (packedEventKey >>> 32);
               int eventMid = (int) (packedEventKey << 32 >>> 48);
               int eventLow = (int) (packedEventKey << 48 >>> 48);
               long refreshKey = eventKey ^ 0x241cef4c014cL;
               String marker = Session.marker();
               Object target;
               handled: {
                  IllegalArgumentException failure;
                  try {
                     target = event;
                     if (marker != null) {
                        break handled;
                     }
                     Object[] consumedArgs = ReflectionHelper.args(consumedKey);
                     Method isConsumed = ReflectionHelper.method(4068820250400646156L, eventKey);
                     Object receiver = target;
                     boolean consumed;
                     try {
                        consumed = (Boolean) isConsumed.invoke(receiver, consumedArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                     if (consumed) {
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
                     Object[] valueArgs = ReflectionHelper.args(eventHigh, eventMid, (short) eventLow);
                     Method getValue = ReflectionHelper.method(4068315399403995167L, eventKey);
                     try {
                        target = (Object) getValue.invoke(event, valueArgs);
                        break handled;
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  } catch (IllegalArgumentException caught) {
                     failure = caught;
                  }
                  throw passThrough(failure);
               }
               try {
                  if (target != null) {
                     Object[] refreshArgs = ReflectionHelper.args(
                           ReflectionHelper.field(4071235130564438998L, eventKey).get(null), null, refreshKey);
                     Method refresh = ReflectionHelper.method(4104117727445439664L, eventKey);
                     try {
                        refresh.invoke(this, refreshArgs);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  }
                  return;
               } catch (IllegalArgumentException caught) {
                  throw passThrough(caught);
               }
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }, listenKey);
         Method listenEvents = ReflectionHelper.method(-7450914710787086410L, key);
         try {
            listenEvents.invoke(this, eventListenerArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] actionMapperArgs = ReflectionHelper.args(keyHigh, keyMid, (short) keyLow,
               ReflectionHelper.field(-7054017920976941982L, key).get(null),
               ReflectionHelper.field(-7445602459149284606L, key).get(null),
               (Function<AiTermsResult, Runnable>) result -> {
            long mapperKey = 134403385997813L;
            try {
               return result != null ? (() -> {
                  try {
                     long actionKey = 125496538904103L;
                     Object[] actionArgs = ReflectionHelper.args(actionKey ^ 0x1985631d962cL);
                     Method action = ReflectionHelper.method(3632188382878153621L, actionKey);
                     try {
                        action.invoke(this, actionArgs);
                        return;
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  } catch (Throwable thrown) {
                     throw sneakyThrow(thrown);
                  }
               }) : null;
            } catch (IllegalArgumentException caught) {
               throw passThrough(caught);
            }
         });
         Method mapActions = ReflectionHelper.method(-7438936652663774779L, key);
         try {
            mapActions.invoke(this, actionMapperArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] bindComponentArgs = ReflectionHelper.args(ReflectionHelper.field(-7445705542969907852L, key).get(null),
               component, bindKey);
         Method bindComponent = ReflectionHelper.method(-7484763155155422108L, key);
         try {
            bindComponent.invoke(this, bindComponentArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] labelMapperArgs = ReflectionHelper.args(keyHigh, keyMid, (short) keyLow,
               ReflectionHelper.field(-7435753111713497089L, key).get(null),
               ReflectionHelper.field(-7445705542969907852L, key).get(null),
               (Function<ActionComponent, String>) item -> {
            try {
               long labelKey = 93640945615470L;
               long packedLabelKey = labelKey ^ 0x74b359e2d4d2L;
               Object[] labelArgs = ReflectionHelper.args(item, (int) (packedLabelKey >>> 32),
                     (int) (packedLabelKey << 32 >>> 48), (short) (int) (packedLabelKey << 48 >>> 48), store);
               Method labelMethod = ReflectionHelper.method(-4169914790695483853L, labelKey);
               try {
                  return (String) labelMethod.invoke(null, labelArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         });
         Method mapLabels = ReflectionHelper.method(-7438936652663774779L, key);
         try {
            mapLabels.invoke(this, labelMapperArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   protected final CardEvent<AiTermsResult> wrap(@NotNull ActionComponent component) {
      try {
         long key = 45431204570707L;
         long packedKey = key ^ 0x3f5fb96b184dL;
         int keyHigh = (int) (packedKey >>> 32);
         int keyMid = (int) (packedKey << 32 >>> 48);
         int keyLow = (int) (packedKey << 48 >>> 48);
         String marker = Session.marker();
         ActionComponent checked;
         resolved: {
            verified: {
               IllegalArgumentException failure;
               try {
                  checked = component;
                  if (marker != null) {
                     break resolved;
                  }
                  if (checked != null) {
                     break verified;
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
                  Object[] failArgs = ReflectionHelper.args(4);
                  Method failMethod = ReflectionHelper.method(7070015357989455284L, key);
                  try {
                     failMethod.invoke(null, failArgs);
                     break verified;
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (IllegalArgumentException caught) {
                  failure = caught;
               }
               throw passThrough(failure);
            }
            checked = component;
         }
         AiTermsSource source = (AiTermsSource) ReflectionHelper.field(7270606672274754299L, key).get(this);
         ActionComponent argument = checked;
         Object[] createArgs = ReflectionHelper.args(keyHigh, argument, source, keyMid, (short) keyLow);
         Method create = ReflectionHelper.method(7327660663920275753L, key);
         Object created;
         try {
            created = create.invoke(null, createArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] wrapArgs = ReflectionHelper.args(created);
         Method wrapMethod = ReflectionHelper.method(7270685734267090212L, key);
         try {
            return (CardEvent) wrapMethod.invoke(null, wrapArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Nullable
   public static AiTermsResult create(@NotNull int keyHigh, @NotNull ActionComponent component,
         @NotNull AiTermsSource source, int keyMid, short keyLow) {
      try {
         long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         long packedKey = key ^ 0xc3614c8516eL;
         int describeHigh = (int) (packedKey >>> 32);
         int describeMid = (int) (packedKey << 32 >>> 48);
         int describeLow = (int) (packedKey << 48 >>> 48);
         String marker = Session.marker();
         try {
            if (component == null) {
               Object[] failArgs = ReflectionHelper.args(5);
               Method failMethod = ReflectionHelper.method(8813688359834590713L, key);
               try {
                  failMethod.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }
         Object value;
         done: {
            verified: {
               IllegalArgumentException failure;
               try {
                  value = source;
                  if (marker != null) {
                     break done;
                  }
                  if (value != null) {
                     break verified;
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
                  Object[] failArgs = ReflectionHelper.args(6);
                  Method failMethod = ReflectionHelper.method(8813688359834590713L, key);
                  try {
                     failMethod.invoke(null, failArgs);
                     break verified;
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (IllegalArgumentException caught) {
                  failure = caught;
               }
               throw passThrough(failure);
            }
            Object[] describeArgs = ReflectionHelper.args(describeHigh, component, describeMid, (short) describeLow);
            Method describe = ReflectionHelper.method(8969774296636221051L, key);
            Object described;
            try {
               described = describe.invoke(source, describeArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            Object[] wrapArgs = ReflectionHelper.args(described);
            Method wrapMethod = ReflectionHelper.method(8972529147144141537L, key);
            Object wrapped;
            try {
               wrapped = wrapMethod.invoke(null, wrapArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            Object[] mapArgs = ReflectionHelper.args((Function<TermsEntry, AiTermsResult>) entry -> {
               try {
                  long entryKey = 54706527562691L;
                  long packedEntryKey = entryKey ^ 0x2e527878e195L;
                  Object[] resultArgs = ReflectionHelper.args((int) (packedEntryKey >>> 32),
                        (int) (packedEntryKey << 32 >>> 48), (short) (int) (packedEntryKey << 48 >>> 48));
                  Method getResult = ReflectionHelper.method(7668772733660167271L, entryKey);
                  try {
                     return (AiTermsResult) getResult.invoke(entry, resultArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
               }
            });
            Method map = ReflectionHelper.method(8972637033692034244L, key);
            Object mapped;
            try {
               mapped = map.invoke(wrapped, mapArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            Object[] orElseArgs = ReflectionHelper.args(null);
            Method orElse = ReflectionHelper.method(8990342852262070373L, key);
            try {
               value = (Object) orElse.invoke(mapped, orElseArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         return (AiTermsResult) value;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   protected static String label(ActionComponent component, @NotNull int keyHigh, int keyMid, short keyLow,
         @NotNull AiTermsSource source) {
      try {
         long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         String marker = Session.marker();
         AiTermsSource checked;
         resolved: {
            verified: {
               IllegalArgumentException failure;
               try {
                  checked = source;
                  if (marker != null) {
                     break resolved;
                  }
                  if (checked != null) {
                     break verified;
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
                  Object[] failArgs = ReflectionHelper.args(7);
                  Method failMethod = ReflectionHelper.method(1365352968993764699L, key);
                  try {
                     failMethod.invoke(null, failArgs);
                     break verified;
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (IllegalArgumentException caught) {
                  failure = caught;
               }
               throw passThrough(failure);
            }
            checked = source;
         }
         Object[] describeArgs = ReflectionHelper.args(component);
         Method describe = ReflectionHelper.method(1498572193253820566L, key);
         AiTermsSource receiver = checked;
         try {
            return (String) describe.invoke(receiver, describeArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private void setUp(long key) {
      try {
         long packedKey = key ^ 0x5196555aaa9cL;
         int keyHigh = (int) (packedKey >>> 32);
         int keyMid = (int) (packedKey << 32 >>> 48);
         int keyLow = (int) (packedKey << 48 >>> 48);
         long updateKey = key ^ 0x40833bc79b86L;
         Object slot = ReflectionHelper.field(-6719607665751753569L, key).get(null);
         Object[] readArgs = ReflectionHelper.args(keyHigh, keyMid, (short) keyLow,
               ReflectionHelper.field(-6722314757163323108L, key).get(null));
         Method read = ReflectionHelper.method(-6730532252097512705L, key);
         Object current;
         try {
            current = read.invoke(this, readArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] convertArgs = ReflectionHelper.args((AiTermsResult) current);
         Method convert = ReflectionHelper.method(-6719677611704798340L, key);
         Object converted;
         try {
            converted = convert.invoke(null, convertArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] updateArgs = ReflectionHelper.args(slot, converted, updateKey);
         Method update = ReflectionHelper.method(-6755780096351580550L, key);
         try {
            update.invoke(this, updateArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] clearArgs = ReflectionHelper.args(ReflectionHelper.field(-6722314757163323108L, key).get(null), null,
               updateKey);
         Method clear = ReflectionHelper.method(-6755780096351580550L, key);
         try {
            clear.invoke(this, clearArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   boolean isMatch(long key) {
      try {
         long packedKey = key ^ 0x2c18a2ad66e2L;
         int keyHigh = (int) (packedKey >>> 32);
         int keyMid = (int) (packedKey << 32 >>> 48);
         int keyLow = (int) (packedKey << 48 >>> 48);
         long currentKey = key ^ 0x35b67d537f95L;
         Object[] readArgs = ReflectionHelper.args(keyHigh, keyMid, (short) keyLow,
               ReflectionHelper.field(7983639228332430100L, key).get(null));
         Method read = ReflectionHelper.method(7991115397105268353L, key);
         Object value;
         try {
            value = read.invoke(this, readArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         ActionComponent shown = (ActionComponent) value;
         Object holder = ReflectionHelper.field(7980481096544387293L, key).get(this);
         Object[] currentArgs = ReflectionHelper.args(currentKey);
         Method current = ReflectionHelper.method(7932773933060095491L, key);
         ActionComponent active;
         try {
            active = (ActionComponent) current.invoke(holder, currentArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         return shown.equals(active);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public boolean isEnabled(int keyHigh, int keyMid, short keyLow) {
      try {
         long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         long matchKey = key ^ 0x69231ae66f7cL;
         String marker = Session.marker();
         boolean enabled;
         String markerCopy;
         IllegalArgumentException error;
         checked: {
            resolved: {
               IllegalArgumentException failure;
               try {
                  Object[] matchArgs = ReflectionHelper.args(matchKey);
                  Method match = ReflectionHelper.method(125151378936541011L, key);
                  try {
                     enabled = (Boolean) match.invoke(this, matchArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  markerCopy = marker;
                  if (keyHigh < 0) {
                     break checked;
                  }
                  if (markerCopy != null) {
                     break resolved;
                  }
                  if (!enabled) {
                     enabled = false;
                     return enabled;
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
                  Object holder = ReflectionHelper.field(125890282103346132L, key).get(this);
                  Object[] stateArgs = ReflectionHelper.noArgs();
                  Method state = ReflectionHelper.method(121509333519683883L, key);
                  try {
                     enabled = (Boolean) state.invoke(holder, stateArgs);
                     break resolved;
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (IllegalArgumentException caught) {
                  failure = caught;
               }
               throw passThrough(failure);
            }
            try {
               markerCopy = marker;
            } catch (IllegalArgumentException caught) {
               error = caught;
               throw passThrough(error);
            }
         }
         try {
            if (markerCopy != null) {
               return enabled;
            }
            if (!enabled) {
               enabled = false;
               return enabled;
            }
            return true;
         } catch (IllegalArgumentException caught) {
            error = caught;
         }
         throw passThrough(error);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   void apply(@NotNull long key, @NotNull StateRequest request) {
      try {
         long matchKey = key ^ 0x49e76d6bbbf3L;
         long updateKey = key ^ 0x74eaa15bec0bL;
         String marker = Session.marker();
         try {
            if (request == null) {
               Object[] failArgs = ReflectionHelper.args(8);
               Method failMethod = ReflectionHelper.method(-3186073414199331743L, key);
               try {
                  failMethod.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }
         ReflectiveHandler receiver;
         Object slot;
         resolved: {
            matched: {
               IllegalArgumentException failure;
               try {
                  receiver = this;
                  slot = marker;
                  if (key < 0L) {
                     break resolved;
                  }
                  if (slot != null) {
                     break matched;
                  }
                  Object[] matchArgs = ReflectionHelper.args(matchKey);
                  Method match = ReflectionHelper.method(-3083980305654842404L, key);
                  ReflectiveHandler target = receiver;
                  boolean matches;
                  try {
                     matches = (Boolean) match.invoke(target, matchArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  if (!matches) {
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
                  receiver = this;
                  break matched;
               } catch (IllegalArgumentException caught) {
                  failure = caught;
               }
               throw passThrough(failure);
            }
            slot = ReflectionHelper.field(-3085953986617818690L, key).get(null);
         }
         Object[] updateArgs = ReflectionHelper.args(slot, request, updateKey);
         Method update = ReflectionHelper.method(-3047932396439389705L, key);
         ReflectiveHandler target = receiver;
         try {
            update.invoke(target, updateArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Throws an IllegalArgumentException for the failed argument check with the given code.
   private static void fail(int code) {
      long key = 59980608912840L;
      String marker = Session.marker();
      String format;
      Object[] formatArgs;
      firstArgSet: {
         IllegalArgumentException cause8;
         case8: {
            IllegalArgumentException cause6or7;
            error6or7: {
               case6or7: {
                  IllegalArgumentException cause4or5;
                  error4or5: {
                     case4or5: {
                        IllegalArgumentException cause3;
                        error3: {
                           case3: {
                              IllegalArgumentException cause2;
                              error2: {
                                 case2: {
                                    IllegalArgumentException cause1;
                                    error1: {
                                       case1: {
                                          IllegalArgumentException cause0;
                                          error0: {
                                             try {
                                                format = decode(-1390652700 - -23328,
                                                      -1390652700 - -(char) -23814, (int) key);
                                                formatArgs = new Object[3];
                                                if (marker != null) {
                                                   break firstArgSet;
                                                }
                                                switch (code) {
                                                   case 1:
                                                      break case1;
                                                   case 2:
                                                      break case2;
                                                   case 3:
                                                      break case3;
                                                   case 4:
                                                   case 5:
                                                      break case4or5;
                                                   case 6:
                                                   case 7:
                                                      break case6or7;
                                                   case 8:
                                                      break case8;
                                                   default:
                                                      break;
                                                }
                                             } catch (IllegalArgumentException caught) {
                                                try {
                                                   throw passThrough(caught);
                                                } catch (IllegalArgumentException rethrown) {
                                                   cause0 = rethrown;
                                                   break error0;
                                                }
                                             }
                                             try {
                                                try {
                                                   formatArgs[0] = decode(-1390652700 - -23329,
                                                         1390652700 - (char) -29577, (int) key);
                                                   if (marker != null) {
                                                      break case1;
                                                   }
                                                   break firstArgSet;
                                                } catch (IllegalArgumentException caught) {
                                                   cause0 = caught;
                                                }
                                             } catch (IllegalArgumentException caught) {
                                                cause1 = caught;
                                                break error1;
                                             }
                                          }
                                          try {
                                             throw passThrough(cause0);
                                          } catch (IllegalArgumentException caught) {
                                             cause1 = caught;
                                             break error1;
                                          }
                                       }
                                       try {
                                          try {
                                             formatArgs[0] = decode(-1390652700 - -23330, 1390652700 - (char) -31543,
                                                   (int) key);
                                             if (marker != null) {
                                                break case2;
                                             }
                                             break firstArgSet;
                                          } catch (IllegalArgumentException caught) {
                                             cause1 = caught;
                                          }
                                       } catch (IllegalArgumentException caught) {
                                          cause2 = caught;
                                          break error2;
                                       }
                                    }
                                    try {
                                       throw passThrough(cause1);
                                    } catch (IllegalArgumentException caught) {
                                       cause2 = caught;
                                       break error2;
                                    }
                                 }
                                 try {
                                    try {
                                       formatArgs[0] = decode(-1390652700 - -23331, 1390652700 - (char) -26758,
                                             (int) key);
                                       if (marker != null) {
                                          break case3;
                                       }
                                       break firstArgSet;
                                    } catch (IllegalArgumentException caught) {
                                       cause2 = caught;
                                    }
                                 } catch (IllegalArgumentException caught) {
                                    cause3 = caught;
                                    break error3;
                                 }
                              }
                              try {
                                 throw passThrough(cause2);
                              } catch (IllegalArgumentException caught) {
                                 cause3 = caught;
                                 break error3;
                              }
                           }
                           try {
                              try {
                                 formatArgs[0] = decode(-1390652700 - -23324, 1390652700 - 13587, (int) key);
                                 if (marker != null) {
                                    break case4or5;
                                 }
                                 break firstArgSet;
                              } catch (IllegalArgumentException caught) {
                                 cause3 = caught;
                              }
                           } catch (IllegalArgumentException caught) {
                              cause4or5 = caught;
                              break error4or5;
                           }
                        }
                        try {
                           throw passThrough(cause3);
                        } catch (IllegalArgumentException caught) {
                           cause4or5 = caught;
                           break error4or5;
                        }
                     }
                     try {
                        try {
                           formatArgs[0] = decode(-1390652700 - -23325, -1390652700 - -21967, (int) key);
                           if (marker != null) {
                              break case6or7;
                           }
                           break firstArgSet;
                        } catch (IllegalArgumentException caught) {
                           cause4or5 = caught;
                        }
                     } catch (IllegalArgumentException caught) {
                        cause6or7 = caught;
                        break error6or7;
                     }
                  }
                  try {
                     throw passThrough(cause4or5);
                  } catch (IllegalArgumentException caught) {
                     cause6or7 = caught;
                     break error6or7;
                  }
               }
               try {
                  try {
                     formatArgs[0] = decode(-1390652700 - -23326, 1390652700 - (char) -29588, (int) key);
                     if (marker != null) {
                        break case8;
                     }
                     break firstArgSet;
                  } catch (IllegalArgumentException caught) {
                     cause6or7 = caught;
                  }
               } catch (IllegalArgumentException caught) {
                  cause8 = caught;
                  throw passThrough(cause8);
               }
            }
            try {
               throw passThrough(cause6or7);
            } catch (IllegalArgumentException caught) {
               cause8 = caught;
               throw passThrough(cause8);
            }
         }
         try {
            formatArgs[0] = decode(-1390652700 - -23327, -1390652700 - -(char) -24086, (int) key);
            break firstArgSet;
         } catch (IllegalArgumentException caught) {
            cause8 = caught;
         }
         throw passThrough(cause8);
      }
      lastArgSet: {
         IllegalArgumentException detailCause8;
         detailCase8: {
            IllegalArgumentException detailCause7;
            detailError7: {
               detailCase7: {
                  IllegalArgumentException detailCause5or6;
                  detailError5or6: {
                     detailCase5or6: {
                        IllegalArgumentException detailCause4;
                        detailError4: {
                           detailCase4: {
                              IllegalArgumentException detailCause0;
                              detailError0: {
                                 try {
                                    formatArgs[1] = decode(-1390652700 - -23336, 1390652700 - (char) -22064, (int) key);
                                    if (marker != null) {
                                       break lastArgSet;
                                    }
                                    switch (code) {
                                       case 4:
                                          break detailCase4;
                                       case 5:
                                       case 6:
                                          break detailCase5or6;
                                       case 7:
                                          break detailCase7;
                                       case 8:
                                          break detailCase8;
                                       default:
                                          break;
                                    }
                                 } catch (IllegalArgumentException caught) {
                                    try {
                                       throw passThrough(caught);
                                    } catch (IllegalArgumentException rethrown) {
                                       detailCause0 = rethrown;
                                       break detailError0;
                                    }
                                 }
                                 try {
                                    try {
                                       formatArgs[2] = decode(-1390652700 - -23337, 1390652700 - (char) -23137,
                                             (int) key);
                                       if (marker != null) {
                                          break detailCase4;
                                       }
                                       break lastArgSet;
                                    } catch (IllegalArgumentException caught) {
                                       detailCause0 = caught;
                                    }
                                 } catch (IllegalArgumentException caught) {
                                    detailCause4 = caught;
                                    break detailError4;
                                 }
                              }
                              try {
                                 throw passThrough(detailCause0);
                              } catch (IllegalArgumentException caught) {
                                 detailCause4 = caught;
                                 break detailError4;
                              }
                           }
                           try {
                              try {
                                 formatArgs[2] = decode(-1390652700 - -23338, 1390652700 - 32053, (int) key);
                                 if (marker != null) {
                                    break detailCase5or6;
                                 }
                                 break lastArgSet;
                              } catch (IllegalArgumentException caught) {
                                 detailCause4 = caught;
                              }
                           } catch (IllegalArgumentException caught) {
                              detailCause5or6 = caught;
                              break detailError5or6;
                           }
                        }
                        try {
                           throw passThrough(detailCause4);
                        } catch (IllegalArgumentException caught) {
                           detailCause5or6 = caught;
                           break detailError5or6;
                        }
                     }
                     try {
                        try {
                           formatArgs[2] = decode(-1390652700 - -23339, -1390652700 - -30423, (int) key);
                           if (marker != null) {
                              break detailCase7;
                           }
                           break lastArgSet;
                        } catch (IllegalArgumentException caught) {
                           detailCause5or6 = caught;
                        }
                     } catch (IllegalArgumentException caught) {
                        detailCause7 = caught;
                        break detailError7;
                     }
                  }
                  try {
                     throw passThrough(detailCause5or6);
                  } catch (IllegalArgumentException caught) {
                     detailCause7 = caught;
                     break detailError7;
                  }
               }
               try {
                  try {
                     formatArgs[2] = decode(-1390652700 - -23332, -1390652700 - -29362, (int) key);
                     if (marker != null) {
                        break detailCase8;
                     }
                     break lastArgSet;
                  } catch (IllegalArgumentException caught) {
                     detailCause7 = caught;
                  }
               } catch (IllegalArgumentException caught) {
                  detailCause8 = caught;
                  throw passThrough(detailCause8);
               }
            }
            try {
               throw passThrough(detailCause7);
            } catch (IllegalArgumentException caught) {
               detailCause8 = caught;
               throw passThrough(detailCause8);
            }
         }
         try {
            formatArgs[2] = decode(-1390652700 - -23333, 1390652700 - 27600, (int) key);
            break lastArgSet;
         } catch (IllegalArgumentException caught) {
            detailCause8 = caught;
         }
         throw passThrough(detailCause8);
      }
      String message = String.format(format, formatArgs);
      throw new IllegalArgumentException(message);
   }

   // Returns the exception unchanged.
   private static IllegalArgumentException passThrough(IllegalArgumentException e) {
      return e;
   }

   // Decrypts and caches one entry of the string table.
   private static String decode(int indexKey, int cipherKey, int salt) {
      int slot = (indexKey ^ salt ^ 0xffff93cc) & 0xffff;
      if (decodedStrings[slot] == null) {
         char[] chars = encodedStrings[slot].toCharArray();
         int seed;
         switch (chars[0] & 0xff) {
            case 0:
               seed = 39;
               break;
            case 1:
               seed = 21;
               break;
            case 2:
               seed = 51;
               break;
            case 3:
               seed = 212;
               break;
            case 4:
               seed = 139;
               break;
            case 5:
               seed = 208;
               break;
            case 6:
               seed = 234;
               break;
            case 7:
               seed = 36;
               break;
            case 8:
               seed = 0;
               break;
            case 9:
               seed = 17;
               break;
            case 10:
               seed = 228;
               break;
            case 11:
               seed = 80;
               break;
            case 12:
               seed = 61;
               break;
            case 13:
               seed = 188;
               break;
            case 14:
               seed = 131;
               break;
            case 15:
               seed = 1;
               break;
            case 16:
               seed = 252;
               break;
            case 17:
               seed = 153;
               break;
            case 18:
               seed = 161;
               break;
            case 19:
               seed = 98;
               break;
            case 20:
               seed = 59;
               break;
            case 21:
               seed = 137;
               break;
            case 22:
               seed = 213;
               break;
            case 23:
               seed = 10;
               break;
            case 24:
               seed = 189;
               break;
            case 25:
               seed = 6;
               break;
            case 26:
               seed = 93;
               break;
            case 27:
               seed = 240;
               break;
            case 28:
               seed = 154;
               break;
            case 29:
               seed = 141;
               break;
            case 30:
               seed = 48;
               break;
            case 31:
               seed = 138;
               break;
            case 32:
               seed = 78;
               break;
            case 33:
               seed = 244;
               break;
            case 34:
               seed = 254;
               break;
            case 35:
               seed = 77;
               break;
            case 36:
               seed = 231;
               break;
            case 37:
               seed = 207;
               break;
            case 38:
               seed = 62;
               break;
            case 39:
               seed = 46;
               break;
            case 40:
               seed = 249;
               break;
            case 41:
               seed = 99;
               break;
            case 42:
               seed = 206;
               break;
            case 43:
               seed = 204;
               break;
            case 44:
               seed = 96;
               break;
            case 45:
               seed = 41;
               break;
            case 46:
               seed = 144;
               break;
            case 47:
               seed = 74;
               break;
            case 48:
               seed = 28;
               break;
            case 49:
               seed = 16;
               break;
            case 50:
               seed = 151;
               break;
            case 51:
               seed = 176;
               break;
            case 52:
               seed = 8;
               break;
            case 53:
               seed = 100;
               break;
            case 54:
               seed = 140;
               break;
            case 55:
               seed = 102;
               break;
            case 56:
               seed = 200;
               break;
            case 57:
               seed = 129;
               break;
            case 58:
               seed = 239;
               break;
            case 59:
               seed = 246;
               break;
            case 60:
               seed = 201;
               break;
            case 61:
               seed = 114;
               break;
            case 62:
               seed = 148;
               break;
            case 63:
               seed = 12;
               break;
            case 64:
               seed = 242;
               break;
            case 65:
               seed = 87;
               break;
            case 66:
               seed = 227;
               break;
            case 67:
               seed = 143;
               break;
            case 68:
               seed = 174;
               break;
            case 69:
               seed = 175;
               break;
            case 70:
               seed = 218;
               break;
            case 71:
               seed = 54;
               break;
            case 72:
               seed = 73;
               break;
            case 73:
               seed = 92;
               break;
            case 74:
               seed = 4;
               break;
            case 75:
               seed = 26;
               break;
            case 76:
               seed = 50;
               break;
            case 77:
               seed = 142;
               break;
            case 78:
               seed = 34;
               break;
            case 79:
               seed = 86;
               break;
            case 80:
               seed = 184;
               break;
            case 81:
               seed = 195;
               break;
            case 82:
               seed = 38;
               break;
            case 83:
               seed = 58;
               break;
            case 84:
               seed = 120;
               break;
            case 85:
               seed = 250;
               break;
            case 86:
               seed = 182;
               break;
            case 87:
               seed = 122;
               break;
            case 88:
               seed = 30;
               break;
            case 89:
               seed = 104;
               break;
            case 90:
               seed = 147;
               break;
            case 91:
               seed = 194;
               break;
            case 92:
               seed = 55;
               break;
            case 93:
               seed = 67;
               break;
            case 94:
               seed = 40;
               break;
            case 95:
               seed = 82;
               break;
            case 96:
               seed = 232;
               break;
            case 97:
               seed = 63;
               break;
            case 98:
               seed = 33;
               break;
            case 99:
               seed = 237;
               break;
            case 100:
               seed = 243;
               break;
            case 101:
               seed = 215;
               break;
            case 102:
               seed = 193;
               break;
            case 103:
               seed = 5;
               break;
            case 104:
               seed = 199;
               break;
            case 105:
               seed = 57;
               break;
            case 106:
               seed = 163;
               break;
            case 107:
               seed = 209;
               break;
            case 108:
               seed = 116;
               break;
            case 109:
               seed = 150;
               break;
            case 110:
               seed = 97;
               break;
            case 111:
               seed = 49;
               break;
            case 112:
               seed = 190;
               break;
            case 113:
               seed = 253;
               break;
            case 114:
               seed = 202;
               break;
            case 115:
               seed = 186;
               break;
            case 116:
               seed = 70;
               break;
            case 117:
               seed = 53;
               break;
            case 118:
               seed = 81;
               break;
            case 119:
               seed = 83;
               break;
            case 120:
               seed = 32;
               break;
            case 121:
               seed = 183;
               break;
            case 122:
               seed = 221;
               break;
            case 123:
               seed = 72;
               break;
            case 124:
               seed = 18;
               break;
            case 125:
               seed = 3;
               break;
            case 126:
               seed = 133;
               break;
            case 127:
               seed = 248;
               break;
            case 128:
               seed = 65;
               break;
            case 129:
               seed = 247;
               break;
            case 130:
               seed = 13;
               break;
            case 131:
               seed = 75;
               break;
            case 132:
               seed = 164;
               break;
            case 133:
               seed = 25;
               break;
            case 134:
               seed = 160;
               break;
            case 135:
               seed = 229;
               break;
            case 136:
               seed = 103;
               break;
            case 137:
               seed = 168;
               break;
            case 138:
               seed = 236;
               break;
            case 139:
               seed = 125;
               break;
            case 140:
               seed = 203;
               break;
            case 141:
               seed = 173;
               break;
            case 142:
               seed = 145;
               break;
            case 143:
               seed = 68;
               break;
            case 144:
               seed = 19;
               break;
            case 145:
               seed = 219;
               break;
            case 146:
               seed = 135;
               break;
            case 147:
               seed = 2;
               break;
            case 148:
               seed = 255;
               break;
            case 149:
               seed = 126;
               break;
            case 150:
               seed = 198;
               break;
            case 151:
               seed = 223;
               break;
            case 152:
               seed = 130;
               break;
            case 153:
               seed = 56;
               break;
            case 154:
               seed = 107;
               break;
            case 155:
               seed = 109;
               break;
            case 156:
               seed = 192;
               break;
            case 157:
               seed = 35;
               break;
            case 158:
               seed = 42;
               break;
            case 159:
               seed = 238;
               break;
            case 160:
               seed = 110;
               break;
            case 161:
               seed = 233;
               break;
            case 162:
               seed = 119;
               break;
            case 163:
               seed = 128;
               break;
            case 164:
               seed = 162;
               break;
            case 165:
               seed = 185;
               break;
            case 166:
               seed = 101;
               break;
            case 167:
               seed = 166;
               break;
            case 168:
               seed = 20;
               break;
            case 169:
               seed = 108;
               break;
            case 170:
               seed = 181;
               break;
            case 171:
               seed = 90;
               break;
            case 172:
               seed = 127;
               break;
            case 173:
               seed = 121;
               break;
            case 174:
               seed = 171;
               break;
            case 175:
               seed = 105;
               break;
            case 176:
               seed = 43;
               break;
            case 177:
               seed = 149;
               break;
            case 178:
               seed = 169;
               break;
            case 179:
               seed = 15;
               break;
            case 180:
               seed = 220;
               break;
            case 181:
               seed = 112;
               break;
            case 182:
               seed = 37;
               break;
            case 183:
               seed = 118;
               break;
            case 184:
               seed = 180;
               break;
            case 185:
               seed = 210;
               break;
            case 186:
               seed = 172;
               break;
            case 187:
               seed = 179;
               break;
            case 188:
               seed = 165;
               break;
            case 189:
               seed = 22;
               break;
            case 190:
               seed = 170;
               break;
            case 191:
               seed = 152;
               break;
            case 192:
               seed = 111;
               break;
            case 193:
               seed = 14;
               break;
            case 194:
               seed = 177;
               break;
            case 195:
               seed = 132;
               break;
            case 196:
               seed = 47;
               break;
            case 197:
               seed = 84;
               break;
            case 198:
               seed = 106;
               break;
            case 199:
               seed = 191;
               break;
            case 200:
               seed = 44;
               break;
            case 201:
               seed = 123;
               break;
            case 202:
               seed = 217;
               break;
            case 203:
               seed = 167;
               break;
            case 204:
               seed = 29;
               break;
            case 205:
               seed = 27;
               break;
            case 206:
               seed = 31;
               break;
            case 207:
               seed = 45;
               break;
            case 208:
               seed = 95;
               break;
            case 209:
               seed = 66;
               break;
            case 210:
               seed = 196;
               break;
            case 211:
               seed = 11;
               break;
            case 212:
               seed = 235;
               break;
            case 213:
               seed = 241;
               break;
            case 214:
               seed = 71;
               break;
            case 215:
               seed = 197;
               break;
            case 216:
               seed = 159;
               break;
            case 217:
               seed = 89;
               break;
            case 218:
               seed = 124;
               break;
            case 219:
               seed = 222;
               break;
            case 220:
               seed = 7;
               break;
            case 221:
               seed = 214;
               break;
            case 222:
               seed = 146;
               break;
            case 223:
               seed = 205;
               break;
            case 224:
               seed = 24;
               break;
            case 225:
               seed = 216;
               break;
            case 226:
               seed = 187;
               break;
            case 227:
               seed = 113;
               break;
            case 228:
               seed = 91;
               break;
            case 229:
               seed = 251;
               break;
            case 230:
               seed = 85;
               break;
            case 231:
               seed = 52;
               break;
            case 232:
               seed = 76;
               break;
            case 233:
               seed = 69;
               break;
            case 234:
               seed = 230;
               break;
            case 235:
               seed = 115;
               break;
            case 236:
               seed = 155;
               break;
            case 237:
               seed = 23;
               break;
            case 238:
               seed = 225;
               break;
            case 239:
               seed = 60;
               break;
            case 240:
               seed = 156;
               break;
            case 241:
               seed = 226;
               break;
            case 242:
               seed = 88;
               break;
            case 243:
               seed = 136;
               break;
            case 244:
               seed = 224;
               break;
            case 245:
               seed = 9;
               break;
            case 246:
               seed = 158;
               break;
            case 247:
               seed = 79;
               break;
            case 248:
               seed = 211;
               break;
            case 249:
               seed = 94;
               break;
            case 250:
               seed = 64;
               break;
            case 251:
               seed = 178;
               break;
            case 252:
               seed = 157;
               break;
            case 253:
               seed = 117;
               break;
            case 254:
               seed = 245;
               break;
            default:
               seed = 134;
               break;
         }
         int shift = seed;
         int mixed;
         int evenKey = ((mixed = cipherKey ^ salt) & 0xff) - shift;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((mixed & 0xffff) >>> 8) - shift;
         if (oddKey < 0) {
            oddKey += 256;
         }
         for (int pos = 0; pos < chars.length; pos++) {
            int parity = pos % 2;
            int at = pos;
            char current = chars[at];
            if (parity == 0) {
               chars[at] = (char) (current ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
            } else {
               chars[at] = (char) (current ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
            }
         }
         decodedStrings[slot] = new String(chars).intern();
      }
      return decodedStrings[slot];
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
