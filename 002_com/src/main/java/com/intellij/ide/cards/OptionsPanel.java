package com.intellij.ide.cards;

import com.intellij.icons.AllIcons;
import com.intellij.ide.consent.ActionLinkLabel;
import com.intellij.ide.about.Configurable2;
import com.intellij.ide.core.consent.about.PremiumMarker;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class OptionsPanel extends JBPanel<OptionsPanel> {
  private final @NotNull AtomicBoolean busy = new AtomicBoolean(false);

  final ConfigurationPanel owner;
  private @Nullable ActionLinkLabel link;
  private @Nullable JEditorPane descriptionPane;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Decodes the packed string table on class load.
  static {
    String[] strings = new String[7];
    int count = 0;
    String data = "";
    int dataLength = ""
      .length();
    char chunkLength = '=';
    int offset = -1;
    outer:
    while (true) {
      int seed = 33;
      offset++;
      String chunk = data.substring(offset, offset + chunkLength);
      int nextStage = -1;
      while (true) {
        int stage = nextStage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int end = charCount;
        char[] buffer = chars;
        int key = seed;
        int checkEnd;
        if (charCount <= 1) {
          checkEnd = 0;
        } else {
          checkEnd = 1;
        }
        while (true) {
          if (checkEnd != 0) {
            if (end <= position) {
              String decoded = new String(buffer).intern();
              switch (stage) {
                case 0:
                  strings[count++] = decoded;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  encodedStrings = strings;
                  decodedStrings = new String[7];
                  break outer;
                default:
                  strings[count++] = decoded;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue outer;
                  }
                  data = "";
                  dataLength = ""
                    .length();
                  chunkLength = '\u0006';
                  offset = -1;
                  break;
              }
              seed = 93;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              nextStage = 0;
              break;
            }
            checkEnd = 0;
            continue;
          }
          int mixKey = key;
          char[] target = buffer;
          int targetIndex = position;
          while (true) {
            char current = target[targetIndex];
            int salt;
            switch (position % 7) {
              case 0:
                salt = 34;
                break;
              case 1:
                salt = 90;
                break;
              case 2:
                salt = 124;
                break;
              case 3:
                salt = 107;
                break;
              case 4:
                salt = 53;
                break;
              case 5:
                salt = 67;
                break;
              default:
                salt = 37;
                break;
            }
            target[targetIndex] = (char) (current ^ (mixKey ^ salt));
            position++;
            if (key != 0) {
              checkEnd = 1;
              break;
            }
            mixKey = key;
            target = buffer;
            targetIndex = key;
          }
        }
      }
    }
  }

  OptionsPanel(@NotNull ConfigurationPanel owner, long index, Configurable2 configurable) {
    super(new GridBagLayout());
    this.owner = owner;
    long key = index ^ 0x256F8B9B3B57L;
    long key2 = index ^ 0x7684EEA5A008L;
    try {
      Object[] initArgs = ReflectionHelper.args(this, key);
      Method initMethod = ReflectionHelper.method(5148899935092994396L, index);
      try {
        initMethod.invoke(null, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] listenArgs = ReflectionHelper.args(ReflectionHelper.field(5083308476513336342L, index).get(null),
        key2,
        ReflectionHelper.field(5083375594751386636L, index).get(null),
        (Consumer<Pair>) pair -> rebuild(configurable, pair));
      Method listenMethod = ReflectionHelper.method(5149312885980182363L, index);
      try {
        listenMethod.invoke(configurable, listenArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void addOptions(@NotNull Configurable2 configurable, List list, long index, boolean highlighted) {
    try {
      long key = index ^ 0x2BABE5B631C4L;
      long key2 = index ^ 0x692770A4A642L;
      long key3 = index ^ 0x88E0068C9B0L;
      long key4 = index ^ 0x64B0C3082231L;
      int r1 = (int) (key4 >>> 32);
      int g1 = (int) (key4 << 32 >>> 48);
      int b1 = (int) (key4 << 48 >>> 48);
      long key5 = index ^ 0x7AD318F7DFB6L;
      long key6 = index ^ 0x56D2A1BEA4DAL;
      int r2 = (int) (key6 >>> 32);
      int g2 = (int) (key6 << 32 >>> 48);
      int b2 = (int) (key6 << 48 >>> 48);
      long key7 = index ^ 0x517033AA0215L;
      int[] cache = AbstractCardPanel.controlFlags();
      //noinspection deprecation
      GridBag bag = new GridBag().setDefaultAnchor(18).setDefaultWeightX(1.0).setDefaultFill(2);
      int i = highlighted ? 1 : 0;

      header:
      {
        if (index <= 0L) {
          break header;
        }
        if (cache != null) {
          if (i != 0) {
            Object ownerObject = ReflectionHelper.field(3308860682186220645L, index).get(this);
            Object[] headerArgs = ReflectionHelper.args(key);
            Method headerMethod = ReflectionHelper.method(3308626959211959479L, index);
            JPanel panel;
            try {
              panel = (JPanel) headerMethod.invoke(ownerObject, headerArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            this.add(panel, bag.nextLine().insetBottom(20));
          }
          Object[] emptyArgs = ReflectionHelper.noArgs();
          Method emptyMethod = ReflectionHelper.method(3387434292833249967L, index);
          try {
            i = ((Boolean) emptyMethod.invoke(list, emptyArgs)).booleanValue() ? 1 : 0;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      emptyList:
      {
        if (cache == null) {
          break emptyList;
        }
        if (i != 0) {
          Object ownerObject = ReflectionHelper.field(3308860682186220645L, index).get(this);
          Object ownerObject2 = ReflectionHelper.field(3308860682186220645L, index).get(this);
          Object[] focusArgs = ReflectionHelper.args(ReflectionHelper.field(3308723034927377815L, index).get(ownerObject2), key2);
          Method focusMethod = ReflectionHelper.method(3285554591940109836L, index);
          try {
            focusMethod.invoke(ownerObject, focusArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        i = 0;
      }

      int position = i;
      while (true) {
        Object[] sizeArgs = ReflectionHelper.noArgs();
        Method sizeMethod = ReflectionHelper.method(3443112738835533034L, index);
        int size;
        try {
          size = (Integer) sizeMethod.invoke(list, sizeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object item = null;
        int done;
        if (position < size) {
          Object[] getArgs = ReflectionHelper.args(position);
          Method getMethod = ReflectionHelper.method(3444121055789860350L, index);
          try {
            item = getMethod.invoke(list, getArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          done = 0;
        } else {
          done = 1;
        }
        while (true) {
          Object linkText;
          linkSection:
          {
            description:
            {
              if (done == 0) {
                PremiumMarker premiumMarker = (PremiumMarker) item;
                Object[] nameArgs = ReflectionHelper.noArgs();
                Method nameMethod = ReflectionHelper.method(3308923458522639524L, index);
                Object name;
                try {
                  name = nameMethod.invoke(premiumMarker, nameArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] checkBoxArgs = ReflectionHelper.args(key3, name);
                Method checkBoxMethod = ReflectionHelper.method(3192997305610028287L, index);
                JCheckBox created;
                try {
                  created = (JCheckBox) checkBoxMethod.invoke(null, checkBoxArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                JCheckBox checkBox = created;
                Object[] idArgs = ReflectionHelper.noArgs();
                Method idMethod = ReflectionHelper.method(3294692749719110826L, index);
                Object id;
                try {
                  id = idMethod.invoke(premiumMarker, idArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] selectedArgs = ReflectionHelper.args(id, r1, g1, (short) b1);
                Method selectedMethod = ReflectionHelper.method(3308478534190430399L, index);
                boolean selected;
                try {
                  selected = (Boolean) selectedMethod.invoke(configurable, selectedArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                checkBox.setSelected(selected);
                checkBox.addActionListener((event) -> onOptionToggled(configurable, premiumMarker, checkBox, event));
                GridBag constraints = bag.nextLine();
                int[] flagsAfter;
                afterAdd:
                {
                  advance:
                  {
                    int checkIndex;
                    focus:
                    {
                      linkText = cache;
                      if (index < 0L) {
                        break linkSection;
                      }
                      if (linkText == null) {
                        break description;
                      }
                      checkIndex = position;
                      if (index <= 0L || cache == null) {
                        break focus;
                      }
                      Object[] lastSizeArgs = ReflectionHelper.noArgs();
                      Method lastSizeMethod = ReflectionHelper.method(3443112738835533034L, index);
                      int lastSize;
                      try {
                        lastSize = (Integer) lastSizeMethod.invoke(list, lastSizeArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      // Every option but the last gets a small gap below it.
                      if (checkIndex != lastSize - 1) {
                        constraints = constraints.insetBottom(4);
                      }
                      this.add(checkBox, constraints);
                      flagsAfter = cache;
                      if (index >= 0L) {
                        if (flagsAfter != null) {
                          checkIndex = position;
                          break focus;
                        }
                        break advance;
                      }
                      break afterAdd;
                    }
                    if (checkIndex == 0) {
                      Object ownerObject = ReflectionHelper.field(3308860682186220645L, index).get(this);
                      Object[] focusArgs = ReflectionHelper.args(checkBox, key2);
                      Method focusMethod = ReflectionHelper.method(3285554591940109836L, index);
                      try {
                        focusMethod.invoke(ownerObject, focusArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    }
                    position++;
                  }
                  flagsAfter = cache;
                }
                if (flagsAfter == null) {
                  done = 1;
                  continue;
                }
                break;
              }
              item = this;
              if (index < 0L) {
                done = 0;
                continue;
              }
              Object[] descriptionTextArgs = ReflectionHelper.args(key5,
                decodeString(-1354215240 - -25282, 1354215240 - 24602, (int) index),
                new Object[0]);
              Method messageMethod = ReflectionHelper.method(3396630617458793586L, index);
              Object descriptionText;
              try {
                descriptionText = messageMethod.invoke(null, descriptionTextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] paneArgs = ReflectionHelper.args(descriptionText, JBUI.Fonts.label(), r2, g2, (short) b2);
              Method paneMethod = ReflectionHelper.method(3308575459793507266L, index);
              Object pane;
              try {
                pane = paneMethod.invoke(null, paneArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              ReflectionHelper.field(3309003852532945840L, index).set(item, pane);
              ((JEditorPane) ReflectionHelper.field(3309003852532945840L, index).get(this))
                .addHyperlinkListener(new BrowserHyperlinkListener());
              ((JEditorPane) ReflectionHelper.field(3309003852532945840L, index).get(this)).setVisible(false);
              Object expandedState = ReflectionHelper.field(3307951792937140303L, index).get(this);
              Object[] resetArgs = ReflectionHelper.args(false);
              Method resetMethod = ReflectionHelper.method(3402533780366487599L, index);
              try {
                resetMethod.invoke(expandedState, resetArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object[] linkTextArgs = ReflectionHelper.args(key5,
              decodeString(-1354215240 - -25283, 1354215240 - 31387, (int) index),
              new Object[0]);
            Method linkTextMethod = ReflectionHelper.method(3396630617458793586L, index);
            try {
              linkText = linkTextMethod.invoke(null, linkTextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] linkPaneArgs = ReflectionHelper.args(linkText, JBUI.Fonts.label(), r2, g2, (short) b2);
          Method linkPaneMethod = ReflectionHelper.method(3308575459793507266L, index);
          JEditorPane createdPane;
          try {
            createdPane = (JEditorPane) linkPaneMethod.invoke(null, linkPaneArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          JEditorPane linkPane = createdPane;
          linkPane.addHyperlinkListener(new LinkListener(this));
          linkPane.setFont(JBUI.Fonts.smallFont());
          Object[] linkArgs = ReflectionHelper.args(null, key7, AllIcons.General.ArrowRight, (Runnable) this::refresh);
          Method linkMethod = ReflectionHelper.method(3309528779045420685L, index);
          Object createdLink;
          try {
            createdLink = linkMethod.invoke(null, linkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          ReflectionHelper.field(3307976547153419842L, index).set(this, createdLink);
          Box box = JBBox.createHorizontalBox();
          box.add((ActionLinkLabel) ReflectionHelper.field(3307976547153419842L, index).get(this));
          box.add(linkPane);
          this.add(box, bag.nextLine().insetTop(15));
          this.add((JEditorPane) ReflectionHelper.field(3309003852532945840L, index).get(this), bag.nextLine().insetTop(10));
          return;
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Flips the expanded state, shows or hides the description and updates the arrow icon.
  private void toggleExpanded(int x, int xx, short topInset) {
    try {
      long index = (long) x << 32 | (long) xx << 48 >>> 32 | (long) topInset << 48 >>> 48;
      int[] cache = AbstractCardPanel.controlFlags();
      AtomicBoolean state = (AtomicBoolean) ReflectionHelper.field(8108732267981561135L, index).get(this);
      Object stateObject = ReflectionHelper.field(8108732267981561135L, index).get(this);
      Object[] getArgs = ReflectionHelper.noArgs();
      Method getMethod = ReflectionHelper.method(8231399687737862415L, index);
      boolean expanded;
      try {
        expanded = (Boolean) getMethod.invoke(stateObject, getArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (cache != null) {
        expanded = !expanded;
      }
      Object target;
      done:
      {
        afterPane:
        {
          afterCheck:
          {
            paneUpdate:
            {
              Object[] setArgs = ReflectionHelper.args(expanded);
              Method setMethod = ReflectionHelper.method(8239352947938012495L, index);
              try {
                setMethod.invoke(state, setArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              target = this;
              if (xx < 0) {
                break afterPane;
              }
              if (cache == null) {
                break afterCheck;
              }
              if ((JEditorPane) ReflectionHelper.field(8109791955355651792L, index).get(target) == null) {
                break paneUpdate;
              }
              JEditorPane pane = (JEditorPane) ReflectionHelper.field(8109791955355651792L, index).get(this);
              Object paneState = ReflectionHelper.field(8108732267981561135L, index).get(this);
              Object[] visibleArgs = ReflectionHelper.noArgs();
              Method visibleMethod = ReflectionHelper.method(8231399687737862415L, index);
              boolean visible;
              try {
                visible = (Boolean) visibleMethod.invoke(paneState, visibleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              pane.setVisible(visible);
            }
            target = this;
          }
          if (x < 0) {
            break done;
          }
        }
        iconUpdate:
        {
          Object revalidateTarget;
          revalidate:
          {
            iconSet:
            {
              if (cache == null) {
                break iconUpdate;
              }
              revalidateTarget = (ActionLinkLabel) ReflectionHelper.field(8108870271551423266L, index).get(target);
              if (topInset < 0) {
                break revalidate;
              }
              if (revalidateTarget == null) {
                break iconSet;
              }
              ActionLinkLabel linkLabel = (ActionLinkLabel) ReflectionHelper.field(8108870271551423266L, index)
                .get(this);
              Object iconState = ReflectionHelper.field(8108732267981561135L, index).get(this);
              Object[] iconArgs = ReflectionHelper.noArgs();
              Method iconMethod = ReflectionHelper.method(8231399687737862415L, index);
              boolean isExpanded;
              try {
                isExpanded = (Boolean) iconMethod.invoke(iconState, iconArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Icon icon;
              if (isExpanded) {
                icon = AllIcons.General.ArrowDown;
              } else {
                icon = AllIcons.General.ArrowRight;
              }
              linkLabel.setIcon(icon);
            }
            revalidateTarget = ReflectionHelper.field(8109675516943677701L, index).get(this);
          }
          ((ConfigurationPanel) revalidateTarget).revalidate();
          target = this;
        }
        target = ReflectionHelper.field(8109675516943677701L, index).get(target);
      }
      ((ConfigurationPanel) target).repaint();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void refresh() {
    try {
      long index = 55816041992379L;
      long key = index ^ 0x1883F407637DL;
      Object[] toggleArgs = ReflectionHelper.args((int) (key >>> 32), (int) (key << 32 >>> 48), (short) (int) (key << 48 >>> 48));
      Method toggleMethod = ReflectionHelper.method(1437841005265428551L, index);
      try {
        toggleMethod.invoke(this, toggleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void onOptionToggled(Configurable2 configurable, PremiumMarker premiumMarker, JCheckBox checkBox, ActionEvent ignored) {
    try {
      long variationIndex = 114558933915746L;
      long key = variationIndex ^ 0x7C0D0E5460E0L;
      Object[] idArgs = ReflectionHelper.noArgs();
      Method idMethod = ReflectionHelper.method(-2630825381675339154L, variationIndex);
      Object id;
      try {
        id = idMethod.invoke(premiumMarker, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = ReflectionHelper.args(id, checkBox.isSelected(), key);
      Method updateMethod = ReflectionHelper.method(-2653481071284477961L, variationIndex);
      try {
        updateMethod.invoke(configurable, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void rebuild(Configurable2 configurable, Pair pair) {
    try {
      long index = 6210348775573L;
      long key = index ^ 0x1A4DA516D633L;
      List first = (List) pair.first;
      Boolean second = (Boolean) pair.second;
      this.removeAll();
      Object[] rebuildArgs = ReflectionHelper.args(configurable, first, key, Boolean.TRUE.equals(second));
      Method rebuildMethod = ReflectionHelper.method(-298370531194130907L, index);
      try {
        rebuildMethod.invoke(this, rebuildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((ConfigurationPanel) ReflectionHelper.field(-299360664682384810L, index).get(this)).revalidate();
      ((ConfigurationPanel) ReflectionHelper.field(-299360664682384810L, index).get(this)).repaint();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Decodes and caches one entry of the string table.
  private static String decodeString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xffff9ddc) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0:
          shift = 127;
          break;
        case 1:
          shift = 68;
          break;
        case 2:
          shift = 64;
          break;
        case 3:
          shift = 255;
          break;
        case 4:
          shift = 184;
          break;
        case 5:
          shift = 232;
          break;
        case 6:
          shift = 230;
          break;
        case 7:
          shift = 208;
          break;
        case 8:
          shift = 10;
          break;
        case 9:
          shift = 154;
          break;
        case 10:
          shift = 132;
          break;
        case 11:
          shift = 115;
          break;
        case 12:
          shift = 158;
          break;
        case 13:
          shift = 49;
          break;
        case 14:
          shift = 114;
          break;
        case 15:
          shift = 202;
          break;
        case 16:
          shift = 174;
          break;
        case 17:
          shift = 39;
          break;
        case 18:
          shift = 160;
          break;
        case 19:
          shift = 213;
          break;
        case 20:
          shift = 73;
          break;
        case 21:
          shift = 58;
          break;
        case 22:
          shift = 227;
          break;
        case 23:
          shift = 9;
          break;
        case 24:
          shift = 185;
          break;
        case 25:
          shift = 107;
          break;
        case 26:
          shift = 19;
          break;
        case 27:
          shift = 164;
          break;
        case 28:
          shift = 117;
          break;
        case 29:
          shift = 81;
          break;
        case 30:
          shift = 137;
          break;
        case 31:
          shift = 93;
          break;
        case 32:
          shift = 100;
          break;
        case 33:
          shift = 246;
          break;
        case 34:
          shift = 27;
          break;
        case 35:
          shift = 177;
          break;
        case 36:
          shift = 87;
          break;
        case 37:
          shift = 143;
          break;
        case 38:
          shift = 42;
          break;
        case 39:
          shift = 238;
          break;
        case 40:
          shift = 140;
          break;
        case 41:
          shift = 55;
          break;
        case 42:
          shift = 38;
          break;
        case 43:
          shift = 20;
          break;
        case 44:
          shift = 105;
          break;
        case 45:
          shift = 92;
          break;
        case 46:
          shift = 88;
          break;
        case 47:
          shift = 141;
          break;
        case 48:
          shift = 4;
          break;
        case 49:
          shift = 84;
          break;
        case 50:
          shift = 113;
          break;
        case 51:
          shift = 65;
          break;
        case 52:
          shift = 253;
          break;
        case 53:
          shift = 91;
          break;
        case 54:
          shift = 118;
          break;
        case 55:
          shift = 195;
          break;
        case 56:
          shift = 63;
          break;
        case 57:
          shift = 60;
          break;
        case 58:
          shift = 120;
          break;
        case 59:
          shift = 162;
          break;
        case 60:
          shift = 59;
          break;
        case 61:
          shift = 182;
          break;
        case 62:
          shift = 11;
          break;
        case 63:
          shift = 102;
          break;
        case 64:
          shift = 148;
          break;
        case 65:
          shift = 79;
          break;
        case 66:
          shift = 86;
          break;
        case 67:
          shift = 116;
          break;
        case 68:
          shift = 209;
          break;
        case 69:
          shift = 56;
          break;
        case 70:
          shift = 254;
          break;
        case 71:
          shift = 175;
          break;
        case 72:
          shift = 97;
          break;
        case 73:
          shift = 1;
          break;
        case 74:
          shift = 236;
          break;
        case 75:
          shift = 112;
          break;
        case 76:
          shift = 44;
          break;
        case 77:
          shift = 222;
          break;
        case 78:
          shift = 7;
          break;
        case 79:
          shift = 121;
          break;
        case 80:
          shift = 171;
          break;
        case 81:
          shift = 152;
          break;
        case 82:
          shift = 192;
          break;
        case 83:
          shift = 28;
          break;
        case 84:
          shift = 80;
          break;
        case 85:
          shift = 71;
          break;
        case 86:
          shift = 147;
          break;
        case 87:
          shift = 50;
          break;
        case 88:
          shift = 218;
          break;
        case 89:
          shift = 207;
          break;
        case 90:
          shift = 165;
          break;
        case 91:
          shift = 235;
          break;
        case 92:
          shift = 161;
          break;
        case 93:
          shift = 124;
          break;
        case 94:
          shift = 31;
          break;
        case 95:
          shift = 206;
          break;
        case 96:
          shift = 101;
          break;
        case 97:
          shift = 43;
          break;
        case 98:
          shift = 128;
          break;
        case 99:
          shift = 188;
          break;
        case 100:
          shift = 89;
          break;
        case 101:
          shift = 201;
          break;
        case 102:
          shift = 224;
          break;
        case 103:
          shift = 52;
          break;
        case 104:
          shift = 231;
          break;
        case 105:
          shift = 242;
          break;
        case 106:
          shift = 243;
          break;
        case 107:
          shift = 245;
          break;
        case 108:
          shift = 159;
          break;
        case 109:
          shift = 250;
          break;
        case 110:
          shift = 129;
          break;
        case 111:
          shift = 95;
          break;
        case 112:
          shift = 72;
          break;
        case 113:
          shift = 45;
          break;
        case 114:
          shift = 178;
          break;
        case 115:
          shift = 67;
          break;
        case 116:
          shift = 216;
          break;
        case 117:
          shift = 16;
          break;
        case 118:
          shift = 240;
          break;
        case 119:
          shift = 22;
          break;
        case 120:
          shift = 53;
          break;
        case 121:
          shift = 23;
          break;
        case 122:
          shift = 62;
          break;
        case 123:
          shift = 14;
          break;
        case 124:
          shift = 40;
          break;
        case 125:
          shift = 142;
          break;
        case 126:
          shift = 168;
          break;
        case 127:
          shift = 119;
          break;
        case 128:
          shift = 36;
          break;
        case 129:
          shift = 237;
          break;
        case 130:
          shift = 220;
          break;
        case 131:
          shift = 204;
          break;
        case 132:
          shift = 0;
          break;
        case 133:
          shift = 33;
          break;
        case 134:
          shift = 61;
          break;
        case 135:
          shift = 229;
          break;
        case 136:
          shift = 186;
          break;
        case 137:
          shift = 25;
          break;
        case 138:
          shift = 226;
          break;
        case 139:
          shift = 252;
          break;
        case 140:
          shift = 223;
          break;
        case 141:
          shift = 187;
          break;
        case 142:
          shift = 74;
          break;
        case 143:
          shift = 144;
          break;
        case 144:
          shift = 157;
          break;
        case 145:
          shift = 193;
          break;
        case 146:
          shift = 54;
          break;
        case 147:
          shift = 94;
          break;
        case 148:
          shift = 24;
          break;
        case 149:
          shift = 12;
          break;
        case 150:
          shift = 82;
          break;
        case 151:
          shift = 110;
          break;
        case 152:
          shift = 169;
          break;
        case 153:
          shift = 166;
          break;
        case 154:
          shift = 46;
          break;
        case 155:
          shift = 99;
          break;
        case 156:
          shift = 179;
          break;
        case 157:
          shift = 151;
          break;
        case 158:
          shift = 196;
          break;
        case 159:
          shift = 212;
          break;
        case 160:
          shift = 241;
          break;
        case 161:
          shift = 180;
          break;
        case 162:
          shift = 69;
          break;
        case 163:
          shift = 21;
          break;
        case 164:
          shift = 57;
          break;
        case 165:
          shift = 34;
          break;
        case 166:
          shift = 176;
          break;
        case 167:
          shift = 215;
          break;
        case 168:
          shift = 109;
          break;
        case 169:
          shift = 26;
          break;
        case 170:
          shift = 153;
          break;
        case 171:
          shift = 70;
          break;
        case 172:
          shift = 150;
          break;
        case 173:
          shift = 191;
          break;
        case 174:
          shift = 163;
          break;
        case 175:
          shift = 189;
          break;
        case 176:
          shift = 183;
          break;
        case 177:
          shift = 136;
          break;
        case 178:
          shift = 126;
          break;
        case 179:
          shift = 233;
          break;
        case 180:
          shift = 90;
          break;
        case 181:
          shift = 133;
          break;
        case 182:
          shift = 211;
          break;
        case 183:
          shift = 249;
          break;
        case 184:
          shift = 2;
          break;
        case 185:
          shift = 77;
          break;
        case 186:
          shift = 98;
          break;
        case 187:
          shift = 8;
          break;
        case 188:
          shift = 96;
          break;
        case 189:
          shift = 219;
          break;
        case 190:
          shift = 6;
          break;
        case 191:
          shift = 29;
          break;
        case 192:
          shift = 78;
          break;
        case 193:
          shift = 217;
          break;
        case 194:
          shift = 199;
          break;
        case 195:
          shift = 125;
          break;
        case 196:
          shift = 200;
          break;
        case 197:
          shift = 111;
          break;
        case 198:
          shift = 3;
          break;
        case 199:
          shift = 239;
          break;
        case 200:
          shift = 198;
          break;
        case 201:
          shift = 167;
          break;
        case 202:
          shift = 203;
          break;
        case 203:
          shift = 18;
          break;
        case 204:
          shift = 37;
          break;
        case 205:
          shift = 156;
          break;
        case 206:
          shift = 146;
          break;
        case 207:
          shift = 123;
          break;
        case 208:
          shift = 75;
          break;
        case 209:
          shift = 76;
          break;
        case 210:
          shift = 194;
          break;
        case 211:
          shift = 104;
          break;
        case 212:
          shift = 122;
          break;
        case 213:
          shift = 15;
          break;
        case 214:
          shift = 173;
          break;
        case 215:
          shift = 244;
          break;
        case 216:
          shift = 247;
          break;
        case 217:
          shift = 228;
          break;
        case 218:
          shift = 214;
          break;
        case 219:
          shift = 13;
          break;
        case 220:
          shift = 32;
          break;
        case 221:
          shift = 130;
          break;
        case 222:
          shift = 145;
          break;
        case 223:
          shift = 155;
          break;
        case 224:
          shift = 83;
          break;
        case 225:
          shift = 138;
          break;
        case 226:
          shift = 234;
          break;
        case 227:
          shift = 35;
          break;
        case 228:
          shift = 197;
          break;
        case 229:
          shift = 66;
          break;
        case 230:
          shift = 134;
          break;
        case 231:
          shift = 108;
          break;
        case 232:
          shift = 48;
          break;
        case 233:
          shift = 221;
          break;
        case 234:
          shift = 248;
          break;
        case 235:
          shift = 131;
          break;
        case 236:
          shift = 47;
          break;
        case 237:
          shift = 205;
          break;
        case 238:
          shift = 172;
          break;
        case 239:
          shift = 225;
          break;
        case 240:
          shift = 85;
          break;
        case 241:
          shift = 181;
          break;
        case 242:
          shift = 149;
          break;
        case 243:
          shift = 251;
          break;
        case 244:
          shift = 51;
          break;
        case 245:
          shift = 139;
          break;
        case 246:
          shift = 103;
          break;
        case 247:
          shift = 17;
          break;
        case 248:
          shift = 190;
          break;
        case 249:
          shift = 30;
          break;
        case 250:
          shift = 210;
          break;
        case 251:
          shift = 106;
          break;
        case 252:
          shift = 41;
          break;
        case 253:
          shift = 5;
          break;
        case 254:
          shift = 170;
          break;
        default:
          shift = 135;
          break;
      }
      int base = shift;
      int mixed;
      int even = ((mixed = seed ^ key) & 0xff) - base;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - base;
      if (odd < 0) {
        odd += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        int parity = position % 2;
        int charIndex = position;
        char current = chars[charIndex];
        if (parity == 0) {
          chars[charIndex] = (char) (current ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[position]) & 0xff;
        } else {
          chars[charIndex] = (char) (current ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[position]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
