package com.intellij.ide.J.D;

import com.intellij.account.R.c;
import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.J.J.Rd;
import com.intellij.ide.J.J.o9;
import com.intellij.ide.ui.InProductNotificationDialog;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

/**
 * Helpers for notifications, focus traversal keys and tasks that wait for the application start-up.
 */
public final class cT {
  private static String[] c;
  private static final String[] b;
  private static final String[] d;

  // decodes the encrypted string table used by a(int, int, int)
  static {
    String[] decoded = new String[21];
    int count = 0;
    c(null);
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u000b';
    int position = -1;
    decode:
    while (true) {
      int seed = 23;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int offset = 0;
        int limit = charCount;
        char[] buffer = chars;
        int mask = seed;
        int pending;
        if (charCount <= 1) {
          pending = 0;
        } else {
          pending = 1;
        }
        while (true) {
          if (pending != 0) {
            if (limit <= offset) {
              String value = new String(buffer).intern();
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    break;
                  }
                  b = decoded;
                  d = new String[21];
                  break decode;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue decode;
                  }
                  data = "";
                  dataLength = "".length();
                  chunkLength = '\u0018';
                  position = -1;
                  break;
              }
              seed = 35;
              position++;
              chunk = data.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            pending = 0;
            continue;
          }
          int xorSeed = mask;
          char[] target = buffer;
          int index = offset;
          while (true) {
            char current = target[index];
            int step;
            switch (offset % 7) {
              case 0:
                step = 106;
                break;
              case 1:
                step = 87;
                break;
              case 2:
                step = 8;
                break;
              case 3:
                step = 99;
                break;
              case 4:
                step = 12;
                break;
              case 5:
                step = 76;
                break;
              default:
                step = 3;
                break;
            }
            target[index] = (char) (current ^ (xorSeed ^ step));
            offset++;
            if (mask != 0) {
              pending = 1;
              break;
            }
            xorSeed = mask;
            target = buffer;
            index = mask;
          }
        }
      }
    }
  }

  public static void c(int keyHigh, int keyMid, short keyLow, JTextArea textArea) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object[] forwardArgs = o9.a(KeyStroke.getKeyStroke(a(30801450 - (char) -29414, -30801450 - -(char) -13501, (int) key)));
      Method forwardMethod = o9.d(-2496559560834669325L, key);
      Set forwardKeys;
      try {
        forwardKeys = (Set) forwardMethod.invoke(null, forwardArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      textArea.setFocusTraversalKeys(0, forwardKeys);
      Object[] backwardArgs = o9.a(KeyStroke.getKeyStroke(a(30801450 - (char) -29415, 30801450 - (char) -29964, (int) key)));
      Method backwardMethod = o9.d(-2496559560834669325L, key);
      Set backwardKeys;
      try {
        backwardKeys = (Set) backwardMethod.invoke(null, backwardArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      textArea.setFocusTraversalKeys(1, backwardKeys);
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  public static void c(@NlsContexts.NotificationTitle long key,
                       @NlsContexts.NotificationTitle @NlsContexts.NotificationContent String title,
                       @NlsContexts.NotificationContent String content, NotificationType type) {
    try {
      long parseKey = key ^ 0x2cb86c6fa71eL;
      int parseKeyHigh = (int) (parseKey >>> 32);
      int parseKeyMid = (int) (parseKey << 32 >>> 48);
      int parseKeyLow = (int) (parseKey << 48 >>> 48);
      long notifyKey = key ^ 0x5af0f8d3fddfL;
      long targetKey = key ^ 0x342d4cd95736L;
      long titleKey = key ^ 0xab95fafab07L;
      long contentKey = key ^ 0x81c84f7fcbbL;
      long typeKey = key ^ 0x4cedfbd9c319L;
      int typeKeyHigh = (int) (typeKey >>> 32);
      int typeKeyMid = (int) (typeKey << 32 >>> 48);
      int typeKeyLow = (int) (typeKey << 48 >>> 48);
      String[] guard = c();
      Object[] parseArgs = o9.a(title, parseKeyHigh, content, parseKeyMid, (short) parseKeyLow);
      Method parseMethod = o9.d(3294035362138460316L, key);
      Rd parsed;
      String[] guardCopy;
      try {
        parsed = (Rd) parseMethod.invoke(null, parseArgs);
        guardCopy = guard;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Rd receiver;
      Object[] targetArgs;
      invokeTarget: {
        withTargetArgs: {
          IllegalArgumentException failure;
          useParsed: {
            IllegalArgumentException cause;
            handleFailure: {
              try {
                receiver = parsed;
                targetArgs = guardCopy;
                if (key < 0L) {
                  break invokeTarget;
                }
                if (targetArgs != null) {
                  break withTargetArgs;
                }
                if (receiver != null) {
                  break useParsed;
                }
              } catch (IllegalArgumentException caught) {
                try {
                  throw a(caught);
                } catch (IllegalArgumentException thrown) {
                  cause = thrown;
                  break handleFailure;
                }
              }
              // the text could not be parsed: show it as it is
              try {
                try {
                  Object[] plainArgs = o9.a(title, content, type,
                                            (Function<Notification, Notification>) notification -> notification, notifyKey);
                  Method plainMethod = o9.d(3293103500992987920L, key);
                  try {
                    plainMethod.invoke(null, plainArgs);
                  } catch (InvocationTargetException caught) {
                    throw caught.getTargetException();
                  }
                  if (guardCopy != null) {
                    break useParsed;
                  }
                  return;
                } catch (IllegalArgumentException caught) {
                  cause = caught;
                }
              } catch (IllegalArgumentException caught) {
                failure = caught;
                throw a(failure);
              }
            }
            try {
              throw a(cause);
            } catch (IllegalArgumentException caught) {
              failure = caught;
              throw a(failure);
            }
          }
          try {
            receiver = parsed;
            break withTargetArgs;
          } catch (IllegalArgumentException cause) {
            failure = cause;
          }
          throw a(failure);
        }
        targetArgs = o9.a(targetKey);
      }
      Method targetMethod = o9.d(3293200082074600952L, key);
      Rd targetReceiver = receiver;
      Object[] targetCallArgs = targetArgs;
      com.intellij.ide.J.J.v target;
      try {
        target = (com.intellij.ide.J.J.v) targetMethod.invoke(targetReceiver, targetCallArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      String notificationTitle;
      String notificationContent;
      NotificationType notificationType;
      typeResolved: {
        com.intellij.ide.J.J.v typeSource;
        Object[] typeArgs;
        lookupType: {
          withTypeArgs: {
            useTarget: {
              IllegalArgumentException failure;
              try {
                Object[] titleArgs = o9.a(titleKey);
                Method titleMethod = o9.d(3293302875332436291L, key);
                try {
                  notificationTitle = (String) titleMethod.invoke(parsed, titleArgs);
                } catch (InvocationTargetException cause) {
                  throw cause.getTargetException();
                }
                Object[] contentArgs = o9.a(contentKey);
                Method contentMethod = o9.d(3293395697564131406L, key);
                try {
                  notificationContent = (String) contentMethod.invoke(parsed, contentArgs);
                } catch (InvocationTargetException cause) {
                  throw cause.getTargetException();
                }
                typeSource = target;
                typeArgs = guardCopy;
                if (key < 0L) {
                  break lookupType;
                }
                if (typeArgs != null) {
                  break withTypeArgs;
                }
                if (typeSource != null) {
                  break useTarget;
                }
              } catch (IllegalArgumentException cause) {
                try {
                  throw a(cause);
                } catch (IllegalArgumentException caught) {
                  failure = caught;
                  throw a(failure);
                }
              }
              try {
                notificationType = type;
                break typeResolved;
              } catch (IllegalArgumentException cause) {
                failure = cause;
              }
              throw a(failure);
            }
            typeSource = target;
          }
          typeArgs = o9.a(typeKeyHigh, typeKeyMid, (short) typeKeyLow);
        }
        Method typeMethod = o9.d(3293420532219491662L, key);
        com.intellij.ide.J.J.v typeReceiver = typeSource;
        Object[] typeCallArgs = typeArgs;
        try {
          notificationType = (NotificationType) typeMethod.invoke(typeReceiver, typeCallArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
      }
      Object[] notifyArgs = o9.a(notificationTitle, notificationContent, notificationType, (Function<Notification, Notification>) notification -> {
        try {
          long lambdaKey = 32293453116945L;
          long actionsKey = lambdaKey ^ 0x50ca7366f689L;
          long actionKey = lambdaKey ^ 0x306d45cc6c5cL;
          String[] lambdaGuard = c();
          Object[] actionsArgs = o9.a(actionsKey);
          Method actionsMethod = o9.d(4021503263016088321L, lambdaKey);
          Object actions;
          try {
            actions = actionsMethod.invoke(parsed, actionsArgs);
          } catch (InvocationTargetException nested) {
            throw nested.getTargetException();
          }
          Object[] iteratorArgs = o9.d();
          Method iteratorMethod = o9.d(4004628289969289075L, lambdaKey);
          Iterator iterator;
          String[] lambdaGuardCopy;
          try {
            iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
            lambdaGuardCopy = lambdaGuard;
          } catch (InvocationTargetException nested) {
            throw nested.getTargetException();
          }
          Notification result;
          while (true) {
            Object[] hasNextArgs = o9.d();
            Method hasNextMethod = o9.d(3997512680305563774L, lambdaKey);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException nested) {
              throw nested.getTargetException();
            }
            if (!hasNext) {
              break;
            }
            Object[] nextArgs = o9.d();
            Method nextMethod = o9.d(3997602855969872556L, lambdaKey);
            Object next;
            try {
              next = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException nested) {
              throw nested.getTargetException();
            }
            com.intellij.ide.J.J.cO actionSource = (com.intellij.ide.J.J.cO) next;
            try {
              Object[] actionArgs = o9.a(actionKey);
              Method actionMethod = o9.d(4021516524784246044L, lambdaKey);
              NotificationAction action;
              try {
                action = (NotificationAction) actionMethod.invoke(actionSource, actionArgs);
              } catch (InvocationTargetException nested) {
                throw nested.getTargetException();
              }
              result = notification.addAction(action);
              if (lambdaGuardCopy != null) {
                return result;
              }
              if (lambdaGuardCopy == null) {
                continue;
              }
            } catch (IllegalArgumentException nested) {
              throw a(nested);
            }
            break;
          }
          result = notification;
          return result;
        } catch (Throwable undeclared) {
          throw rethrowUnchecked(undeclared);
        }
      }, notifyKey);
      Method notifyMethod = o9.d(3293103500992987920L, key);
      try {
        notifyMethod.invoke(null, notifyArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  private static Rd c(@NlsContexts.NotificationTitle String title, int keyHigh, String xml, int keyMid, short keyLow) {
    @NlsSafe long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    String[] guard = c();
    try {
      Element root = JDOMUtil.load(xml);
      if (a(1246737840 - (char) -28993, -1246737840 - -28603, (int) key).equals(root.getName())) {
        Namespace namespace = root.getNamespace();
        String requiredText = root.getChildText(a(1246737840 - (char) -28992, -1246737840 - -(char) -28022,
                                                  (int) key), namespace);
        String detailSource;
        detailResolved: {
          try {
            detailSource = requiredText;
            if (guard != null) {
              break detailResolved;
            }
            if (detailSource == null) {
              return null;
            }
          } catch (Throwable failure) {
            throw a(failure);
          }
          detailSource = root.getChildText(a(1246737840 - (char) -28999, 1246737840 - 16539, (int) key), namespace);
        }
        String detailText = detailSource;
        String kindText = root.getChildText(a(1246737840 - (char) -28998, 1246737840 - 30968, (int) key),
                                            namespace);
        com.intellij.ide.J.J.v target;
        targetResolved: {
          boolean matches;
          String[] guardCopy;
          Throwable failure;
          firstChecked: {
            secondCompared: {
              Throwable cause;
              firstMismatch: {
                try {
                  matches = a(1246737840 - (char) -28997, -1246737840 - -17948, (int) key)
                    .equals(kindText);
                  guardCopy = guard;
                  if (keyLow > 0) {
                    break firstChecked;
                  }
                  if (guardCopy != null) {
                    break secondCompared;
                  }
                  if (!matches) {
                    break firstMismatch;
                  }
                } catch (Throwable caught) {
                  throw a(caught);
                }
                target = (com.intellij.ide.J.J.v) o9.c(-8454410267105554239L, key).get(null);
                try {
                  if (guard == null) {
                    break targetResolved;
                  }
                } catch (Throwable caught) {
                  cause = caught;
                  throw a(cause);
                }
              }
              try {
                matches = a(1246737840 - (char) -28996, -1246737840 - -29243, (int) key).equals(kindText);
                break secondCompared;
              } catch (Throwable caught) {
                cause = caught;
              }
              throw a(cause);
            }
            try {
              guardCopy = guard;
            } catch (Throwable cause) {
              failure = cause;
              throw a(failure);
            }
          }
          secondChecked: {
            Throwable cause;
            secondMismatch: {
              try {
                if (guardCopy != null) {
                  break secondChecked;
                }
                if (!matches) {
                  break secondMismatch;
                }
              } catch (Throwable caught) {
                failure = caught;
                throw a(failure);
              }
              target = (com.intellij.ide.J.J.v) o9.c(-8454485945044751263L, key).get(null);
              try {
                if (guard == null) {
                  break targetResolved;
                }
              } catch (Throwable caught) {
                cause = caught;
                throw a(cause);
              }
            }
            try {
              matches = a(1246737840 - (char) -29003, -1246737840 - -(char) -27545, (int) key)
                .equals(kindText);
              break secondChecked;
            } catch (Throwable caught) {
              cause = caught;
            }
            throw a(cause);
          }
          if (matches) {
            target = (com.intellij.ide.J.J.v) o9.c(-8454580341771353516L, key).get(null);
            if (guard == null) {
              break targetResolved;
            }
          }
          target = null;
        }
        Element actionsElement = root.getChild(a(1246737840 - (char) -29002, -1246737840 - -26133, (int) key),
                                               namespace);
        Object current = actionsElement;
        List actions;
        actionsResolved: {
          InvocationTargetException failure;
          castActions: {
            if (keyHigh > 0) {
              if (current != null) {
                actions = new ArrayList<>();
                List actionElements = actionsElement.getChildren(a(1246737840 - (char) -29001, -1246737840 - -32573,
                                                                   (int) key), namespace);
                Object[] iteratorArgs = o9.d();
                Method iteratorMethod = o9.d(-8502343626767497458L, key);
                Iterator iterator;
                try {
                  iterator = (Iterator) iteratorMethod.invoke(actionElements, iteratorArgs);
                } catch (InvocationTargetException cause) {
                  throw cause.getTargetException();
                }
                scanActions:
                while (true) {
                  Object[] hasNextArgs = o9.d();
                  Method hasNextMethod = o9.d(-8494568416390798055L, key);
                  boolean hasNext;
                  try {
                    hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                  } catch (InvocationTargetException cause) {
                    throw cause.getTargetException();
                  }
                  int state;
                  if (hasNext) {
                    Object[] nextArgs = o9.d();
                    Method nextMethod = o9.d(-8494517820458637365L, key);
                    try {
                      current = nextMethod.invoke(iterator, nextArgs);
                    } catch (InvocationTargetException cause) {
                      throw cause.getTargetException();
                    }
                    state = 0;
                  } else {
                    state = 1;
                  }
                  while (true) {
                    if (state == 0) {
                      Element actionElement = (Element) current;
                      String actionText = actionElement.getChildText(a(1246737840 - (char) -29000,
                                                                       1246737840 - 20287, (int) key), namespace);
                      nextAction: {
                        String valueSource;
                        valueFound: {
                          Throwable cause;
                          valueFailed: {
                            Throwable caught;
                            try {
                              if (guard != null) {
                                break actionsResolved;
                              }
                              try {
                                valueSource = actionText;
                                if (guard == null) {
                                  try {
                                    if (valueSource == null) {
                                      break nextAction;
                                    }
                                    valueSource = actionElement.getChildText(a(1246737840
                                                                               - (char) -29007, -1246737840 - -17852,
                                                                               (int) key), namespace);
                                  } catch (Throwable thrown) {
                                    cause = thrown;
                                    break valueFailed;
                                  }
                                }
                                break valueFound;
                              } catch (Throwable thrown) {
                                caught = thrown;
                              }
                            } catch (Throwable thrown) {
                              try {
                                throw a(thrown);
                              } catch (Throwable nested) {
                                caught = nested;
                              }
                            }
                            try {
                              throw a(caught);
                            } catch (Throwable thrown) {
                              cause = thrown;
                            }
                          }
                          throw a(cause);
                        }
                        String actionValue = valueSource;
                        try {
                          if (keyMid >= 0 && actionValue != null) {
                            List collected = actions;
                            Object[] addArgs = o9.a(new cC(actionText, actionValue));
                            Method addMethod = o9.d(-8441743057111993634L, key);
                            try {
                              addMethod.invoke(collected, addArgs);
                            } catch (InvocationTargetException cause) {
                              throw cause.getTargetException();
                            }
                          }
                        } catch (Throwable cause) {
                          throw a(cause);
                        }
                      }
                      if (guard != null) {
                        state = 1;
                        continue;
                      }
                      break;
                    }
                    current = guard;
                    if (keyHigh >= 0) {
                      if (keyMid > 0) {
                        if (current != null) {
                          break scanActions;
                        }
                        break actionsResolved;
                      }
                      break castActions;
                    }
                    state = 0;
                  }
                }
              }
              Object[] emptyArgs = o9.d();
              Method emptyMethod = o9.d(-8442691189110454187L, key);
              try {
                current = emptyMethod.invoke(null, emptyArgs);
              } catch (InvocationTargetException cause) {
                failure = cause;
                throw failure.getTargetException();
              }
            }
          }
          try {
            if (false) {
              throw (InvocationTargetException) null;
            }
            actions = (List) current;
            break actionsResolved;
          } catch (InvocationTargetException cause) {
            failure = cause;
          }
          throw failure.getTargetException();
        }
        return new cg(target, detailText, title, requiredText, actions);
      }
      return null;
    } catch (Throwable failure) {
      return null;
    }
  }

  public static void c(long key, c source, Rd data) {
    try {
      long enabledKey = key ^ 0x44f0567e7082L;
      long idKey = key ^ 0x17f59417f225L;
      long targetKey = key ^ 0x2a42ec36241L;
      long contentKey = key ^ 0x1f59b35fdL;
      long typeSourceKey = key ^ 0x3c303db59e70L;
      long typeKey = key ^ 0x44f08ab50a5fL;
      int typeKeyHigh = (int) (typeKey >>> 32);
      int typeKeyMid = (int) (typeKey << 32 >>> 48);
      int typeKeyLow = (int) (typeKey << 48 >>> 48);
      long notifyKey = key ^ 0x52ed89bf3499L;
      String[] guard = c();
      Rd receiver;
      Object[] targetArgs;
      invokeTarget: {
        withTargetArgs: {
          IllegalArgumentException failure;
          showBalloon: {
            int decision;
            checkDialog: {
              IllegalArgumentException cause;
              IllegalArgumentException caught;
              handleFailure: {
                try {
                  Object[] enabledArgs = o9.a(enabledKey);
                  Method enabledMethod = o9.d(-1948480897453426173L, key);
                  try {
                    decision = (Boolean) enabledMethod.invoke(source, enabledArgs) ? 1 : 0;
                  } catch (InvocationTargetException thrown) {
                    throw thrown.getTargetException();
                  }
                  if (guard != null) {
                    break checkDialog;
                  }
                  if (decision == 0) {
                    break showBalloon;
                  }
                } catch (IllegalArgumentException thrown) {
                  try {
                    throw a(thrown);
                  } catch (IllegalArgumentException nested) {
                    cause = nested;
                    break handleFailure;
                  }
                }
                try {
                  try {
                    receiver = data;
                    targetArgs = guard;
                    if (key < 0L) {
                      break invokeTarget;
                    }
                    if (targetArgs != null) {
                      break withTargetArgs;
                    }
                  } catch (IllegalArgumentException thrown) {
                    cause = thrown;
                    break handleFailure;
                  }
                  Object[] idArgs = o9.a(idKey);
                  Method idMethod = o9.d(-1949245345429707460L, key);
                  Rd idReceiver = receiver;
                  try {
                    decision = (Integer) idMethod.invoke(idReceiver, idArgs);
                    break checkDialog;
                  } catch (InvocationTargetException thrown) {
                    throw thrown.getTargetException();
                  }
                } catch (IllegalArgumentException thrown) {
                  caught = thrown;
                  throw a(caught);
                }
              }
              try {
                throw a(cause);
              } catch (IllegalArgumentException thrown) {
                caught = thrown;
              }
              throw a(caught);
            }
            IllegalArgumentException cause;
            dialogFailure: {
              try {
                if (key >= 0L) {
                  if (decision < 0) {
                    break showBalloon;
                  }
                  decision = InProductNotificationDialog.enabled() ? 1 : 0;
                }
                if (decision == 0) {
                  break showBalloon;
                }
              } catch (IllegalArgumentException caught) {
                try {
                  throw a(caught);
                } catch (IllegalArgumentException thrown) {
                  cause = thrown;
                  break dialogFailure;
                }
              }
              try {
                try {
                  Application application = ApplicationManager.getApplication();
                  Object[] dialogArgs = o9.a((Runnable) () -> {
                    try {
                      long dialogKey = 64374413038614L;
                      Object[] dialogIdArgs = o9.a(dialogKey ^ 0x2b106aa1831dL);
                      Method dialogIdMethod = o9.d(-7653059106044750844L, dialogKey);
                      int dialogId;
                      try {
                        dialogId = (Integer) dialogIdMethod.invoke(data, dialogIdArgs);
                      } catch (InvocationTargetException inner) {
                        throw inner.getTargetException();
                      }
                      Object[] settingArgs = o9.d();
                      Method settingMethod = o9.d(-7681309189261297748L, dialogKey);
                      long dialogSetting;
                      try {
                        dialogSetting = (Long) settingMethod.invoke(null, settingArgs);
                      } catch (InvocationTargetException inner) {
                        throw inner.getTargetException();
                      }
                      InProductNotificationDialog dialog = new InProductNotificationDialog(null,
                                                                                           dialogId, dialogSetting);
                      dialog.show();
                      dialog.handleAction();
                    } catch (Throwable undeclared) {
                      throw rethrowUnchecked(undeclared);
                    }
                  }, ModalityState.nonModal());
                  Method scheduleMethod = o9.d(-1997415112263473321L, key);
                  try {
                    scheduleMethod.invoke(application, dialogArgs);
                  } catch (InvocationTargetException caught) {
                    throw caught.getTargetException();
                  }
                  if (guard != null) {
                    break showBalloon;
                  }
                  return;
                } catch (IllegalArgumentException caught) {
                  cause = caught;
                }
              } catch (IllegalArgumentException caught) {
                failure = caught;
                throw a(failure);
              }
            }
            try {
              throw a(cause);
            } catch (IllegalArgumentException caught) {
              failure = caught;
              throw a(failure);
            }
          }
          try {
            receiver = data;
            break withTargetArgs;
          } catch (IllegalArgumentException cause) {
            failure = cause;
          }
          throw a(failure);
        }
        targetArgs = o9.a(targetKey);
      }
      Method targetMethod = o9.d(-1949458746533304315L, key);
      Rd targetReceiver = receiver;
      Object[] targetCallArgs = targetArgs;
      Object balloonTitle;
      try {
        balloonTitle = targetMethod.invoke(targetReceiver, targetCallArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] contentArgs = o9.a(contentKey);
      Method contentMethod = o9.d(-1949366026261960440L, key);
      Object balloonContent;
      try {
        balloonContent = contentMethod.invoke(data, contentArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] typeSourceArgs = o9.a(typeSourceKey);
      Method typeSourceMethod = o9.d(-1948435640383910722L, key);
      Object typeSource;
      try {
        typeSource = typeSourceMethod.invoke(data, typeSourceArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] typeArgs = o9.a(typeKeyHigh, typeKeyMid, (short) typeKeyLow);
      Method typeMethod = o9.d(-1949323498500948984L, key);
      Object balloonType;
      try {
        balloonType = typeMethod.invoke(typeSource, typeArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] notifyArgs = o9.a(balloonTitle, balloonContent, balloonType, (Function<Notification, Notification>) notification -> {
        try {
          long lambdaKey = 82508523431040L;
          long actionsKey = lambdaKey ^ 0x69e17912418L;
          long actionKey = lambdaKey ^ 0x6639213bbecdL;
          String[] lambdaGuard = c();
          Object[] actionsArgs = o9.a(actionsKey);
          Method actionsMethod = o9.d(-1918980129471454832L, lambdaKey);
          Object actions;
          try {
            actions = actionsMethod.invoke(data, actionsArgs);
          } catch (InvocationTargetException inner) {
            throw inner.getTargetException();
          }
          Object[] iteratorArgs = o9.d();
          Method iteratorMethod = o9.d(-1944963079822465566L, lambdaKey);
          Iterator iterator;
          String[] lambdaGuardCopy;
          try {
            iterator = (Iterator) iteratorMethod.invoke(actions, iteratorArgs);
            lambdaGuardCopy = lambdaGuard;
          } catch (InvocationTargetException inner) {
            throw inner.getTargetException();
          }
          Notification result;
          while (true) {
            Object[] hasNextArgs = o9.d();
            Method hasNextMethod = o9.d(-1879317373802231057L, lambdaKey);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
            } catch (InvocationTargetException inner) {
              throw inner.getTargetException();
            }
            if (!hasNext) {
              break;
            }
            Object[] nextArgs = o9.d();
            Method nextMethod = o9.d(-1879407550238291907L, lambdaKey);
            Object next;
            try {
              next = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException inner) {
              throw inner.getTargetException();
            }
            com.intellij.ide.J.J.cO actionSource = (com.intellij.ide.J.J.cO) next;
            try {
              Object[] actionArgs = o9.a(actionKey);
              Method actionMethod = o9.d(-1919063764312322163L, lambdaKey);
              NotificationAction action;
              try {
                action = (NotificationAction) actionMethod.invoke(actionSource, actionArgs);
              } catch (InvocationTargetException inner) {
                throw inner.getTargetException();
              }
              result = notification.addAction(action);
              if (lambdaGuardCopy != null) {
                return result;
              }
              if (lambdaGuardCopy == null) {
                continue;
              }
            } catch (IllegalArgumentException inner) {
              throw a(inner);
            }
            break;
          }
          result = notification;
          return result;
        } catch (Throwable undeclared) {
          throw rethrowUnchecked(undeclared);
        }
      }, notifyKey);
      Method notifyMethod = o9.d(-1948514706622477738L, key);
      try {
        notifyMethod.invoke(null, notifyArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  public static void c(@NlsContexts.NotificationTitle String title, @NlsContexts.NotificationContent String content,
                       NotificationType type, Function formatter, long key) {
    try {
      Object[] runArgs = o9.a((c8) application -> {
        try {
          long lambdaKey = 93810220592082L;
          long expireKey = lambdaKey ^ 0x5ee539c9e282L;
          long notificationKey = lambdaKey ^ 0x3210d524b897L;
          // expire notifications with the same type, title and content before showing a new one
          Object[] expireArgs = o9.a((Predicate<Notification>) notification -> {
            try {
              long predicateKey = 120485331767344L;
              String[] guard = c();
              boolean matches;
              rejected: {
                typeChecked: {
                  IllegalArgumentException failure;
                  try {
                    Object[] equalsArgs = o9.a(type, notification.getType());
                    Method equalsMethod = o9.d(-7954150919310315685L, predicateKey);
                    try {
                      matches = (Boolean) equalsMethod.invoke(null, equalsArgs);
                    } catch (InvocationTargetException thrown) {
                      throw thrown.getTargetException();
                    }
                    if (guard != null) {
                      break typeChecked;
                    }
                    if (!matches) {
                      break rejected;
                    }
                  } catch (IllegalArgumentException thrown) {
                    try {
                      throw a(thrown);
                    } catch (IllegalArgumentException nested) {
                      failure = nested;
                      throw a(failure);
                    }
                  }
                  try {
                    Object[] equalsArgs = o9.a(title, notification.getTitle());
                    Method equalsMethod = o9.d(-7954150919310315685L, predicateKey);
                    try {
                      matches = (Boolean) equalsMethod.invoke(null, equalsArgs);
                      break typeChecked;
                    } catch (InvocationTargetException thrown) {
                      throw thrown.getTargetException();
                    }
                  } catch (IllegalArgumentException thrown) {
                    failure = thrown;
                  }
                  throw a(failure);
                }
                contentChecked: {
                  IllegalArgumentException failure;
                  try {
                    if (guard != null) {
                      break contentChecked;
                    }
                    if (!matches) {
                      break rejected;
                    }
                  } catch (IllegalArgumentException thrown) {
                    try {
                      throw a(thrown);
                    } catch (IllegalArgumentException nested) {
                      failure = nested;
                      throw a(failure);
                    }
                  }
                  try {
                    Object[] equalsArgs = o9.a(content, notification.getContent());
                    Method equalsMethod = o9.d(-7954150919310315685L, predicateKey);
                    try {
                      matches = (Boolean) equalsMethod.invoke(null, equalsArgs);
                      break contentChecked;
                    } catch (InvocationTargetException thrown) {
                      throw thrown.getTargetException();
                    }
                  } catch (IllegalArgumentException thrown) {
                    failure = thrown;
                  }
                  throw a(failure);
                }
                try {
                  if (guard != null) {
                    return matches;
                  }
                  if (matches) {
                    return true;
                  }
                } catch (IllegalArgumentException failure) {
                  throw a(failure);
                }
              }
              matches = false;
              return matches;
            } catch (Throwable undeclared) {
              throw rethrowUnchecked(undeclared);
            }
          }, expireKey);
          Method expireMethod = o9.d(-1581630142330467271L, lambdaKey);
          try {
            expireMethod.invoke(null, expireArgs);
          } catch (InvocationTargetException cause) {
            throw cause.getTargetException();
          }
          Object[] formatArgs = o9.a(new cD(notificationKey, title, content, type));
          Method formatMethod = o9.d(-1536721126704616052L, lambdaKey);
          Object formatted;
          try {
            formatted = formatMethod.invoke(formatter, formatArgs);
          } catch (InvocationTargetException cause) {
            throw cause.getTargetException();
          }
          Notifications.Bus.notify((Notification) formatted);
        } catch (Throwable undeclared) {
          throw rethrowUnchecked(undeclared);
        }
      }, key ^ 0x17875ad5cc1fL);
      Method runMethod = o9.d(-3445747082459661072L, key);
      try {
        runMethod.invoke(null, runArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  public static void c(Predicate predicate, long key) {
    try {
      cD[] notifications = NotificationsManager.getNotificationsManager()
        .getNotificationsOfType(cD.class, null);
      int length = notifications.length;
      String[] guard = c();
      int index = 0;
      String[] guardCopy = guard;
      while (index < length) {
        cD notification = notifications[index];
        String[] loopGuard;
        next: {
          advance: {
            expireDone: {
              IllegalArgumentException failure;
              try {
                loopGuard = guardCopy;
                if (key < 0L) {
                  break next;
                }
                if (loopGuard != null) {
                  break advance;
                }
                Object[] testArgs = o9.a(notification);
                Method testMethod = o9.d(642238306915584363L, key);
                boolean matches;
                try {
                  matches = (Boolean) testMethod.invoke(predicate, testArgs);
                } catch (InvocationTargetException cause) {
                  throw cause.getTargetException();
                }
                if (!matches) {
                  break expireDone;
                }
              } catch (IllegalArgumentException cause) {
                try {
                  throw a(cause);
                } catch (IllegalArgumentException caught) {
                  failure = caught;
                  throw a(failure);
                }
              }
              try {
                notification.expire();
                break expireDone;
              } catch (IllegalArgumentException cause) {
                failure = cause;
              }
              throw a(failure);
            }
            index++;
          }
          loopGuard = guardCopy;
        }
        if (loopGuard != null) {
          break;
        }
      }
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  public static void c(Consumer consumer, long key, Runnable runnable) {
    try {
      Object[] runArgs = o9.a(new A(consumer, runnable), key ^ 0x17cd5ae8ddf1L);
      Method runMethod = o9.d(-4485515947077391074L, key);
      try {
        runMethod.invoke(null, runArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  public static void J(@NotNull c8 callback, long key) {
    try {
      String[] guard = c();
      c8 checked;
      resolved: {
        present: {
          IllegalArgumentException failure;
          try {
            if (key <= 0L) {
              return;
            }
            checked = callback;
            if (guard != null) {
              break resolved;
            }
            if (checked != null) {
              break present;
            }
          } catch (IllegalArgumentException cause) {
            try {
              throw a(cause);
            } catch (IllegalArgumentException caught) {
              failure = caught;
              throw a(failure);
            }
          }
          try {
            Object[] nullCheckArgs = o9.a(0);
            Method nullCheckMethod = o9.d(2050664651107748013L, key);
            try {
              nullCheckMethod.invoke(null, nullCheckArgs);
              break present;
            } catch (InvocationTargetException cause) {
              throw cause.getTargetException();
            }
          } catch (IllegalArgumentException cause) {
            failure = cause;
          }
          throw a(failure);
        }
        checked = callback;
      }
      final c8 target = checked;
      SwingUtilities.invokeLater(() -> {
        try {
          long lambdaKey = 101329593362958L;
          long scheduleKey = lambdaKey ^ 0x458427e69ea9L;
          long runKey = lambdaKey ^ 0x7daccc0891acL;
          String[] lambdaGuard = c();
          Application application = ApplicationManager.getApplication();
          String[] lambdaGuardCopy = lambdaGuard;
          boolean occurred;
          stateKnown: {
            IllegalArgumentException thrown;
            readyCheck: {
              Application scheduledApplication;
              scheduleRetry: {
                notReady: {
                  IllegalArgumentException nested;
                  IllegalArgumentException inner;
                  checkFailed: {
                    try {
                      scheduledApplication = application;
                      if (lambdaGuardCopy != null) {
                        break scheduleRetry;
                      }
                      if (scheduledApplication == null) {
                        break notReady;
                      }
                    } catch (IllegalArgumentException raised) {
                      try {
                        throw a(raised);
                      } catch (IllegalArgumentException pending) {
                        nested = pending;
                        break checkFailed;
                      }
                    }
                    try {
                      try {
                        occurred = LoadingState.APP_READY.isOccurred();
                        if (lambdaGuardCopy != null) {
                          break stateKnown;
                        }
                      } catch (IllegalArgumentException raised) {
                        nested = raised;
                        break checkFailed;
                      }
                      if (!occurred) {
                        break notReady;
                      }
                      break readyCheck;
                    } catch (IllegalArgumentException raised) {
                      inner = raised;
                      throw a(inner);
                    }
                  }
                  try {
                    throw a(nested);
                  } catch (IllegalArgumentException raised) {
                    inner = raised;
                  }
                  throw a(inner);
                }
                scheduledApplication = application;
              }
              // not ready yet: try again later
              try {
                Object[] scheduleArgs = o9.a(scheduledApplication == null ? 3000L : 100L, (Runnable) () -> {
                  try {
                    long retryKey = 63784349048338L;
                    Object[] retryArgs = o9.a(target, retryKey ^ 0x790188ae83baL);
                    Method retryMethod = o9.d(-6950371653664869547L, retryKey);
                    try {
                      retryMethod.invoke(null, retryArgs);
                      return;
                    } catch (InvocationTargetException error) {
                      throw error.getTargetException();
                    }
                  } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                  }
                }, scheduleKey);
                Method scheduleMethod = o9.d(-1454911579065708799L, lambdaKey);
                try {
                  scheduleMethod.invoke(null, scheduleArgs);
                } catch (InvocationTargetException nested) {
                  throw nested.getTargetException();
                }
                if (lambdaGuardCopy == null) {
                  return;
                }
              } catch (IllegalArgumentException nested) {
                thrown = nested;
                throw a(thrown);
              }
            }
            try {
              occurred = application.isDisposed();
              break stateKnown;
            } catch (IllegalArgumentException nested) {
              thrown = nested;
            }
            throw a(thrown);
          }
          IllegalArgumentException thrown;
          try {
            if (occurred) {
              Object[] runArgs = o9.a(runKey);
              Method runMethod = o9.d(-1454263535981487544L, lambdaKey);
              try {
                runMethod.invoke(target, runArgs);
              } catch (InvocationTargetException nested) {
                throw nested.getTargetException();
              }
              if (lambdaGuardCopy == null) {
                return;
              }
            }
          } catch (IllegalArgumentException nested) {
            try {
              throw a(nested);
            } catch (IllegalArgumentException inner) {
              thrown = inner;
              throw a(thrown);
            }
          }
          try {
            Object[] applicationArgs = o9.a(application);
            Method applicationMethod = o9.d(-1462908234238789413L, lambdaKey);
            try {
              applicationMethod.invoke(target, applicationArgs);
              return;
            } catch (InvocationTargetException nested) {
              throw nested.getTargetException();
            }
          } catch (IllegalArgumentException nested) {
            thrown = nested;
          }
          throw a(thrown);
        } catch (Throwable undeclared) {
          throw rethrowUnchecked(undeclared);
        }
      });
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  public static void J(@NotNull int keyHigh, @NotNull Runnable runnable, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      try {
        if (runnable == null) {
          Object[] nullCheckArgs = o9.a(1);
          Method nullCheckMethod = o9.d(983254296340748669L, key);
          try {
            nullCheckMethod.invoke(null, nullCheckArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        }
      } catch (IllegalArgumentException failure) {
        throw a(failure);
      }
      IllegalArgumentException failure;
      deferred: {
        try {
          LoadingState state = LoadingState.APP_READY;
          if (keyHigh < 0) {
            return;
          }
          if (!state.isOccurred()) {
            break deferred;
          }
          Application application = ApplicationManager.getApplication();
          if (keyHigh < 0) {
            return;
          }
          if (application == null) {
            break deferred;
          }
        } catch (IllegalArgumentException cause) {
          try {
            throw a(cause);
          } catch (IllegalArgumentException caught) {
            failure = caught;
            throw a(failure);
          }
        }
        ExecutorService executor = AppExecutorUtil.getAppExecutorService();
        Object[] executeArgs = o9.a(runnable);
        Method executeMethod = o9.d(939855250691436225L, key);
        try {
          executeMethod.invoke(executor, executeArgs);
          return;
        } catch (InvocationTargetException cause) {
          throw cause.getTargetException();
        }
      }
      try {
        ScheduledExecutorService scheduler = AppExecutorUtil.getAppScheduledExecutorService();
        Object[] scheduleArgs = o9.a((Runnable) () -> {
          try {
            long lambdaKey = 104612997121134L;
            long retryKey = lambdaKey ^ 0x481674af4816L;
            Object[] retryArgs = o9.a((int) (retryKey >>> 32), runnable, (int) (retryKey << 32 >>> 48),
                                      (short) (retryKey << 48 >>> 48));
            Method retryMethod = o9.d(5017362951274045673L, lambdaKey);
            try {
              retryMethod.invoke(null, retryArgs);
              return;
            } catch (InvocationTargetException thrown) {
              throw thrown.getTargetException();
            }
          } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
          }
        }, 3000L, TimeUnit.MILLISECONDS);
        Method scheduleMethod = o9.d(940179707913981475L, key);
        try {
          scheduleMethod.invoke(scheduler, scheduleArgs);
          return;
        } catch (InvocationTargetException cause) {
          throw cause.getTargetException();
        }
      } catch (IllegalArgumentException cause) {
        failure = cause;
      }
      throw a(failure);
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  public static void R(@NotNull Runnable runnable, long key) {
    try {
      long delayKey = key ^ 0x38b2f27f9686L;
      try {
        if (runnable == null) {
          Object[] nullCheckArgs = o9.a(2);
          Method nullCheckMethod = o9.d(-2018722316538562780L, key);
          try {
            nullCheckMethod.invoke(null, nullCheckArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        }
      } catch (IllegalArgumentException failure) {
        throw a(failure);
      }
      IllegalArgumentException failure;
      finished: {
        deferred: {
          Application application;
          resolved: {
            try {
              LoadingState state = LoadingState.APP_READY;
              if (key < 0L) {
                break finished;
              }
              if (!state.isOccurred()) {
                break deferred;
              }
              application = ApplicationManager.getApplication();
              if (key <= 0L) {
                break resolved;
              }
              if (application == null) {
                break deferred;
              }
            } catch (IllegalArgumentException cause) {
              try {
                throw a(cause);
              } catch (IllegalArgumentException caught) {
                failure = caught;
                throw a(failure);
              }
            }
            application = ApplicationManager.getApplication();
          }
          Application readyApplication = application;
          Application target;
          try {
            target = readyApplication;
            if (key >= 0L) {
              if (target.isDisposed()) {
                runnable.run();
                return;
              }
              target = readyApplication;
            }
          } catch (IllegalArgumentException cause) {
            throw a(cause);
          }
          target.getMessageBus().simpleConnect().subscribe(AppLifecycleListener.TOPIC, new cm(runnable));
          return;
        }
        try {
          Object[] delayArgs = o9.a(3000L, (Runnable) () -> {
            try {
              long lambdaKey = 5825329171870L;
              Object[] retryArgs = o9.a(runnable, lambdaKey ^ 0x2452275eefbfL);
              Method retryMethod = o9.d(887067250084809730L, lambdaKey);
              try {
                retryMethod.invoke(null, retryArgs);
                return;
              } catch (InvocationTargetException thrown) {
                throw thrown.getTargetException();
              }
            } catch (Throwable undeclared) {
              throw rethrowUnchecked(undeclared);
            }
          }, delayKey);
          Method delayMethod = o9.d(-2026513633819326674L, key);
          try {
            delayMethod.invoke(null, delayArgs);
          } catch (InvocationTargetException cause) {
            throw cause.getTargetException();
          }
        } catch (IllegalArgumentException cause) {
          failure = cause;
          throw a(failure);
        }
      }
      try {
        return;
      } catch (IllegalArgumentException cause) {
        failure = cause;
      }
      throw a(failure);
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  public static boolean c(int keyHigh, int keyMid, Runnable runnable, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object[] invokeArgs = o9.a(key ^ 0x7a096e60ce65L, runnable, ModalityState.nonModal());
      Method invokeMethod = o9.d(-6902870837349502424L, key);
      try {
        return (Boolean) invokeMethod.invoke(null, invokeArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  public static boolean c(long key, @NotNull Runnable runnable, @NotNull ModalityState modality) {
    try {
      long outcomeKey = key ^ 0x702561743fedL;
      long resultKey = key ^ 0x5d39a21bb82cL;
      try {
        if (modality == null) {
          Object[] nullCheckArgs = o9.a(3);
          Method nullCheckMethod = o9.d(7942992259062708963L, key);
          try {
            nullCheckMethod.invoke(null, nullCheckArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        }
      } catch (IllegalArgumentException failure) {
        throw a(failure);
      }
      com.jetbrains.J.c.ck outcome = new com.jetbrains.J.c.ck<>(Boolean.TRUE, outcomeKey);
      EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
        try {
          long lambdaKey = 108236493982265L;
          long stateKey = lambdaKey ^ 0x64fbfce91a78L;
          String[] guard = c();
          Application application = ApplicationManager.getApplication();
          String[] guardCopy = guard;
          IllegalArgumentException cause;
          accepted: {
            try {
              try {
                if (application == null || ModalityState.current().accepts(modality)) {
                  break accepted;
                }
              } catch (IllegalArgumentException caught) {
                throw a(caught);
              }
              // the current modality does not accept the requested one: report failure
              Object[] stateArgs = o9.a(stateKey, Boolean.FALSE);
              Method stateMethod = o9.d(-8364847826793446124L, lambdaKey);
              try {
                stateMethod.invoke(outcome, stateArgs);
              } catch (InvocationTargetException caught) {
                throw caught.getTargetException();
              }
              if (guardCopy == null) {
                return;
              }
            } catch (IllegalArgumentException caught) {
              try {
                throw a(caught);
              } catch (IllegalArgumentException thrown) {
                cause = thrown;
                throw a(cause);
              }
            }
          }
          try {
            runnable.run();
            return;
          } catch (IllegalArgumentException caught) {
            cause = caught;
          }
          throw a(cause);
        } catch (Throwable undeclared) {
          throw rethrowUnchecked(undeclared);
        }
      });
      Object[] resultArgs = o9.a(resultKey);
      Method resultMethod = o9.d(7941305346173528581L, key);
      Object result;
      try {
        result = resultMethod.invoke(outcome, resultArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      return (Boolean) result;
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  // builds the message for a null argument at the given index and throws it
  private static void c(int argumentIndex) {
    try {
      long key = 5977837356034L;
      String format;
      Object[] parameters;
      firstArgument: {
        try {
          format = a(757191390 - (char) -5804, 757191390 - (char) -9232, (int) key);
          parameters = new Object[3];
          switch (argumentIndex) {
            case 3:
              break;
            default:
              parameters[0] = a(757191390 - (char) -5803, 757060320 + (char) -19246, (int) key);
              break firstArgument;
          }
        } catch (IllegalArgumentException failure) {
          throw a(failure);
        }
        parameters[0] = a(757191390 - (char) -5802, 757060320 + (char) -20871, (int) key);
      }
      lastArgument: {
        caseOne: {
          caseTwo: {
            try {
              parameters[1] = a(757191390 - (char) -5817, 757060320 + (char) -15816, (int) key);
              switch (argumentIndex) {
                case 1:
                  break caseOne;
                case 2:
                  break caseTwo;
                case 3:
                  break;
                default:
                  parameters[2] = a(757191390 - (char) -5816, -757191390 - -(char) -3691, (int) key);
                  break lastArgument;
              }
            } catch (IllegalArgumentException failure) {
              throw a(failure);
            }
            parameters[2] = a(757191390 - (char) -5813, 757191390 - (char) -8058, (int) key);
            break lastArgument;
          }
          parameters[2] = a(757191390 - (char) -5814, -757060320 + -(char) -19121, (int) key);
          break lastArgument;
        }
        parameters[2] = a(757191390 - (char) -5815, -757060320 + -(char) -18011, (int) key);
      }
      String message = String.format(format, parameters);
      throw new IllegalArgumentException(message);
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  public static void c(String[] strings) {
    c = strings;
  }

  public static String[] c() {
    return c;
  }

  private static Throwable a(Throwable exception) {
    return exception;
  }

  // returns the decoded string table entry selected by the given keys, caching it
  private static String a(int id, int seed, int key) {
    int slot = (id ^ key ^ 0xffffad85) & 0xffff;
    if (d[slot] == null) {
      char[] chars = b[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 77; break;
        case 1: shift = 70; break;
        case 2: shift = 88; break;
        case 3: shift = 168; break;
        case 4: shift = 75; break;
        case 5: shift = 23; break;
        case 6: shift = 67; break;
        case 7: shift = 149; break;
        case 8: shift = 202; break;
        case 9: shift = 205; break;
        case 10: shift = 89; break;
        case 11: shift = 200; break;
        case 12: shift = 69; break;
        case 13: shift = 7; break;
        case 14: shift = 218; break;
        case 15: shift = 171; break;
        case 16: shift = 152; break;
        case 17: shift = 161; break;
        case 18: shift = 97; break;
        case 19: shift = 90; break;
        case 20: shift = 72; break;
        case 21: shift = 18; break;
        case 22: shift = 134; break;
        case 23: shift = 55; break;
        case 24: shift = 31; break;
        case 25: shift = 87; break;
        case 26: shift = 44; break;
        case 27: shift = 177; break;
        case 28: shift = 123; break;
        case 29: shift = 160; break;
        case 30: shift = 239; break;
        case 31: shift = 179; break;
        case 32: shift = 146; break;
        case 33: shift = 174; break;
        case 34: shift = 53; break;
        case 35: shift = 61; break;
        case 36: shift = 235; break;
        case 37: shift = 145; break;
        case 38: shift = 116; break;
        case 39: shift = 105; break;
        case 40: shift = 138; break;
        case 41: shift = 189; break;
        case 42: shift = 251; break;
        case 43: shift = 83; break;
        case 44: shift = 183; break;
        case 45: shift = 76; break;
        case 46: shift = 104; break;
        case 47: shift = 128; break;
        case 48: shift = 240; break;
        case 49: shift = 56; break;
        case 50: shift = 42; break;
        case 51: shift = 125; break;
        case 52: shift = 37; break;
        case 53: shift = 190; break;
        case 54: shift = 106; break;
        case 55: shift = 99; break;
        case 56: shift = 255; break;
        case 57: shift = 86; break;
        case 58: shift = 130; break;
        case 59: shift = 30; break;
        case 60: shift = 60; break;
        case 61: shift = 166; break;
        case 62: shift = 3; break;
        case 63: shift = 68; break;
        case 64: shift = 27; break;
        case 65: shift = 254; break;
        case 66: shift = 226; break;
        case 67: shift = 198; break;
        case 68: shift = 84; break;
        case 69: shift = 222; break;
        case 70: shift = 212; break;
        case 71: shift = 36; break;
        case 72: shift = 231; break;
        case 73: shift = 133; break;
        case 74: shift = 244; break;
        case 75: shift = 96; break;
        case 76: shift = 62; break;
        case 77: shift = 221; break;
        case 78: shift = 165; break;
        case 79: shift = 43; break;
        case 80: shift = 136; break;
        case 81: shift = 234; break;
        case 82: shift = 232; break;
        case 83: shift = 109; break;
        case 84: shift = 115; break;
        case 85: shift = 118; break;
        case 86: shift = 143; break;
        case 87: shift = 46; break;
        case 88: shift = 124; break;
        case 89: shift = 66; break;
        case 90: shift = 113; break;
        case 91: shift = 252; break;
        case 92: shift = 187; break;
        case 93: shift = 126; break;
        case 94: shift = 213; break;
        case 95: shift = 144; break;
        case 96: shift = 140; break;
        case 97: shift = 139; break;
        case 98: shift = 71; break;
        case 99: shift = 19; break;
        case 100: shift = 101; break;
        case 101: shift = 4; break;
        case 102: shift = 147; break;
        case 103: shift = 57; break;
        case 104: shift = 142; break;
        case 105: shift = 51; break;
        case 106: shift = 153; break;
        case 107: shift = 246; break;
        case 108: shift = 24; break;
        case 109: shift = 156; break;
        case 110: shift = 158; break;
        case 111: shift = 15; break;
        case 112: shift = 121; break;
        case 113: shift = 59; break;
        case 114: shift = 78; break;
        case 115: shift = 172; break;
        case 116: shift = 241; break;
        case 117: shift = 176; break;
        case 118: shift = 184; break;
        case 119: shift = 127; break;
        case 120: shift = 6; break;
        case 121: shift = 16; break;
        case 122: shift = 107; break;
        case 123: shift = 103; break;
        case 124: shift = 229; break;
        case 125: shift = 206; break;
        case 126: shift = 129; break;
        case 127: shift = 8; break;
        case 128: shift = 220; break;
        case 129: shift = 196; break;
        case 130: shift = 47; break;
        case 131: shift = 250; break;
        case 132: shift = 249; break;
        case 133: shift = 9; break;
        case 134: shift = 230; break;
        case 135: shift = 242; break;
        case 136: shift = 14; break;
        case 137: shift = 204; break;
        case 138: shift = 181; break;
        case 139: shift = 228; break;
        case 140: shift = 110; break;
        case 141: shift = 73; break;
        case 142: shift = 197; break;
        case 143: shift = 188; break;
        case 144: shift = 39; break;
        case 145: shift = 209; break;
        case 146: shift = 64; break;
        case 147: shift = 11; break;
        case 148: shift = 20; break;
        case 149: shift = 253; break;
        case 150: shift = 199; break;
        case 151: shift = 5; break;
        case 152: shift = 112; break;
        case 153: shift = 137; break;
        case 154: shift = 217; break;
        case 155: shift = 159; break;
        case 156: shift = 1; break;
        case 157: shift = 95; break;
        case 158: shift = 214; break;
        case 159: shift = 224; break;
        case 160: shift = 65; break;
        case 161: shift = 50; break;
        case 162: shift = 233; break;
        case 163: shift = 102; break;
        case 164: shift = 29; break;
        case 165: shift = 170; break;
        case 166: shift = 58; break;
        case 167: shift = 173; break;
        case 168: shift = 203; break;
        case 169: shift = 225; break;
        case 170: shift = 63; break;
        case 171: shift = 150; break;
        case 172: shift = 194; break;
        case 173: shift = 45; break;
        case 174: shift = 33; break;
        case 175: shift = 195; break;
        case 176: shift = 13; break;
        case 177: shift = 169; break;
        case 178: shift = 193; break;
        case 179: shift = 21; break;
        case 180: shift = 10; break;
        case 181: shift = 162; break;
        case 182: shift = 82; break;
        case 183: shift = 185; break;
        case 184: shift = 151; break;
        case 185: shift = 25; break;
        case 186: shift = 132; break;
        case 187: shift = 22; break;
        case 188: shift = 227; break;
        case 189: shift = 26; break;
        case 190: shift = 52; break;
        case 191: shift = 120; break;
        case 192: shift = 201; break;
        case 193: shift = 100; break;
        case 194: shift = 238; break;
        case 195: shift = 210; break;
        case 196: shift = 167; break;
        case 197: shift = 35; break;
        case 198: shift = 28; break;
        case 199: shift = 223; break;
        case 200: shift = 237; break;
        case 201: shift = 0; break;
        case 202: shift = 236; break;
        case 203: shift = 207; break;
        case 204: shift = 211; break;
        case 205: shift = 155; break;
        case 206: shift = 32; break;
        case 207: shift = 219; break;
        case 208: shift = 17; break;
        case 209: shift = 81; break;
        case 210: shift = 2; break;
        case 211: shift = 91; break;
        case 212: shift = 192; break;
        case 213: shift = 135; break;
        case 214: shift = 98; break;
        case 215: shift = 215; break;
        case 216: shift = 48; break;
        case 217: shift = 131; break;
        case 218: shift = 114; break;
        case 219: shift = 74; break;
        case 220: shift = 79; break;
        case 221: shift = 108; break;
        case 222: shift = 191; break;
        case 223: shift = 247; break;
        case 224: shift = 180; break;
        case 225: shift = 178; break;
        case 226: shift = 163; break;
        case 227: shift = 154; break;
        case 228: shift = 80; break;
        case 229: shift = 111; break;
        case 230: shift = 248; break;
        case 231: shift = 141; break;
        case 232: shift = 186; break;
        case 233: shift = 40; break;
        case 234: shift = 157; break;
        case 235: shift = 41; break;
        case 236: shift = 175; break;
        case 237: shift = 49; break;
        case 238: shift = 122; break;
        case 239: shift = 38; break;
        case 240: shift = 208; break;
        case 241: shift = 54; break;
        case 242: shift = 182; break;
        case 243: shift = 164; break;
        case 244: shift = 243; break;
        case 245: shift = 12; break;
        case 246: shift = 93; break;
        case 247: shift = 117; break;
        case 248: shift = 148; break;
        case 249: shift = 94; break;
        case 250: shift = 216; break;
        case 251: shift = 34; break;
        case 252: shift = 245; break;
        case 253: shift = 92; break;
        case 254: shift = 85; break;
        default: shift = 119; break;
      }
      int mixed = seed ^ key;
      int evenMask = (mixed & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }
      int oddMask = ((mixed & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        char current = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (current ^ evenMask);
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[position]) & 0xff;
        }
      }
      d[slot] = new String(chars).intern();
    }
    return d[slot];
  }

  // throws any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
