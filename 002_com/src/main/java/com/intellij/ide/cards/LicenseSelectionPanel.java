package com.intellij.ide.cards;

import com.intellij.ide.licensing.ActionComponent;
import com.intellij.ide.consent.AiTermsContext;
import com.intellij.ide.consent.AiTermsSource;
import com.intellij.ide.consent.ConfigContext;
import com.intellij.ide.about.ComponentContext;
import com.intellij.ide.licensing.dialog.about.ComponentEvent;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import javax.accessibility.AccessibleContext;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class LicenseSelectionPanel extends BasePanel<ComponentContext> implements Lifecycle {
  private final @NotNull ConfigContext listener;
  private final @NotNull DefaultListModel<ActionComponent> items = new DefaultListModel<>();
  private final @NotNull LicenseList list;
  private final @NotNull JPanel panel;
  private final @NotNull Disposable disposable;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // decodes the encrypted string table
  static {
    String[] decoded = new String[9];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '"';
    int position = -1;
    outer:
    while (true) {
      int salt = 105;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int pass = -1;
      while (true) {
        int stage = pass;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] target = chars;
        int mask = salt;
        int ready;
        if (charCount <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            if (limit <= index) {
              String value = new String(target).intern();
              switch (stage) {
                case 0:
                  decoded[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    break;
                  }
                  encodedStrings = decoded;
                  decodedStrings = new String[9];
                  break outer;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue outer;
                  }
                  data = "";
                  dataLength = "".length();
                  chunkLength = '\u0006';
                  position = -1;
                  break;
              }
              salt = 87;
              position++;
              chunk = data.substring(position, position + chunkLength);
              pass = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int currentMask = mask;
          char[] currentTarget = target;
          int currentIndex = index;
          while (true) {
            char original = currentTarget[currentIndex];
            int keyPart;
            switch (index % 7) {
              case 0:
                keyPart = 110;
                break;
              case 1:
                keyPart = 50;
                break;
              case 2:
                keyPart = 1;
                break;
              case 3:
                keyPart = 13;
                break;
              case 4:
                keyPart = 78;
                break;
              case 5:
                keyPart = 92;
                break;
              default:
                keyPart = 108;
                break;
            }
            currentTarget[currentIndex] = (char) (original ^ (currentMask ^ keyPart));
            index++;
            if (mask != 0) {
              ready = 1;
              break;
            }
            currentMask = mask;
            currentTarget = target;
            currentIndex = mask;
          }
        }
      }
    }
  }

  LicenseSelectionPanel(@NotNull ComponentContext context,
                        @NotNull long key,
                        @NotNull AiTermsSource source,
                        @NotNull ConfigContext config) throws IllegalAccessException {
    super(key ^ 0x6cb6a388e51bL, (AiTermsContext) ReflectionHelper.field(5883915370251408030L, key).get(null), context);
    try {
      long panelKey = key ^ 0x1e25cc52e4f3L;
      int panelHigh = (int) (panelKey >>> 32);
      int panelMid = (int) (panelKey << 32 >>> 48);
      int panelLow = (int) (panelKey << 48 >>> 48);
      long listKey = key ^ 0x6cde779215d2L;
      int listHigh = (int) (listKey >>> 32);
      int listMid = (int) (listKey << 32 >>> 48);
      int listLow = (int) (listKey << 48 >>> 48);
      long installKey = key ^ 0xa02acb32d6cL;
      long nameKey = key ^ 0x7fd15b2ca281L;
      long scrollKey = key ^ 0x22700ab0864fL;
      long subscribeKey = key ^ 0x7b3e509a6f86L;
      Object[] panelArgs = ReflectionHelper.args(panelHigh, panelMid, (short) panelLow);
      Method createPanel = ReflectionHelper.method(5858500239496545118L, key);
      JBPanel createdPanel;
      try {
        createdPanel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      panel = createdPanel;
      disposable = Disposer.newDisposable();
      listener = config;
      list = new LicenseList((DefaultListModel) ReflectionHelper.field(5791269455519591041L, key).get(this), listHigh, listMid, (short) listLow, source);
      Object[] installArgs = ReflectionHelper.args(ReflectionHelper.field(5791313978101021406L, key).get(this), installKey);
      Method install = ReflectionHelper.method(5859110929024149351L, key);
      try {
        install.invoke(null, installArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.list.setSelectionMode(0);
      this.list.setExpandableItemsEnabled(true);
      AccessibleContext accessibleContext = this.list.getAccessibleContext();
      Object[] nameArgs = ReflectionHelper.args(nameKey, decodeString(325840020 + 27223, -325840020 + -(char) -28888, (int) key), new Object[0]);
      Method message = ReflectionHelper.method(5914427590155936069L, key);
      String name;
      try {
        name = (String) message.invoke(null, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      accessibleContext.setAccessibleName(name);
      Object[] scrollArgs = ReflectionHelper.args(scrollKey, ReflectionHelper.field(5791313978101021406L, key).get(this));
      Method createScrollPane = ReflectionHelper.method(5823937009449559646L, key);
      JScrollPane scrollPane;
      try {
        scrollPane = (JScrollPane) createScrollPane.invoke(null, scrollArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      scrollPane.setHorizontalScrollBarPolicy(31);
      scrollPane.setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 1), JBUI.Borders.emptyTop(4)));
      this.panel.setBorder(JBUI.Borders.compound(JBUI.Borders.customLine(JBUI.CurrentTheme.LicenseDialog.getSeparatorColor(), 1, 0, 1, 0), JBUI.Borders.emptyRight(20)));
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      GroupLayout.SequentialGroup hGroup = layout.createSequentialGroup();
      GroupLayout.ParallelGroup vGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      layout.setHorizontalGroup(hGroup);
      layout.setVerticalGroup(vGroup);
      hGroup.addComponent(scrollPane, -2, -2, -2).addComponent((JPanel) ReflectionHelper.field(5783086944725761987L, key).get(this));
      vGroup.addComponent(scrollPane).addComponent((JPanel) ReflectionHelper.field(5783086944725761987L, key).get(this));
      this.list.getSelectionModel().addListSelectionListener((event) -> {
        try {
          long lambdaKey = 58631737802015L;
          Object[] selectArgs = ReflectionHelper.args(ReflectionHelper.field(9089917334443138012L, lambdaKey).get(null),
              (ActionComponent) ((LicenseList) ReflectionHelper.field(9138031072384914512L, lambdaKey).get(this)).getSelectedValue(),
              lambdaKey ^ 0x1e766ba24692L);
          Method select = ReflectionHelper.method(9201547650511306434L, lambdaKey);
          try {
            select.invoke(context, selectArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw propagate(t);
        }
      });
      Object[] itemsArgs = ReflectionHelper.args(ReflectionHelper.field(5812587059312790742L, key).get(null), (Consumer<List>) values -> {
        try {
          long lambdaKey = 75109403497444L;
          long setItemsKey = lambdaKey ^ 0x76ad748bcc3eL;
          int[] flags = AbstractCardPanel.flags();
          List current = values;
          if (flags != null && current == null) {
            Object[] fallbackArgs = ReflectionHelper.noArgs();
            Method fallback = ReflectionHelper.method(-7892928885277934960L, lambdaKey);
            try {
              current = (List) fallback.invoke(null, fallbackArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] updateArgs = ReflectionHelper.args(setItemsKey, current);
          Method update = ReflectionHelper.method(-8055614568002045757L, lambdaKey);
          try {
            update.invoke(this, updateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw propagate(t);
        }
      }, subscribeKey);
      Method subscribeItems = ReflectionHelper.method(5853239120731190611L, key);
      try {
        subscribeItems.invoke(context, itemsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] selectionArgs = ReflectionHelper.args(ReflectionHelper.field(5813003759678993746L, key).get(null), (Consumer<ActionComponent>) item -> {
        try {
          long lambdaKey = 135596527410099L;
          Object[] selectArgs = ReflectionHelper.args(item, lambdaKey ^ 0x7b6ec128fbe3L);
          Method select = ReflectionHelper.method(6368454403081785714L, lambdaKey);
          try {
            select.invoke(this, selectArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw propagate(t);
        }
      }, subscribeKey);
      Method subscribeSelection = ReflectionHelper.method(5853239120731190611L, key);
      try {
        subscribeSelection.invoke(context, selectionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] eventArgs = ReflectionHelper.args(ReflectionHelper.field(5812887875746855470L, key).get(null), (Consumer<ComponentEvent>) componentEvent -> {
        try {
          long lambdaKey = 80273673964627L;
          Object[] rebuildArgs = ReflectionHelper.args(componentEvent, lambdaKey ^ 0x161ce1cad32aL);
          Method rebuild = ReflectionHelper.method(5729338776341446775L, lambdaKey);
          try {
            rebuild.invoke(this, rebuildArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw propagate(t);
        }
      }, subscribeKey);
      Method subscribeEvents = ReflectionHelper.method(5853239120731190611L, key);
      try {
        subscribeEvents.invoke(context, eventArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw propagate(t);
    }
  }

  @Override
  void refresh(long key) {
  }

  @Override
  public void removeNotify() {
    try {
      long n = 38110734539384L;
      Disposer.dispose((Disposable) ReflectionHelper.field(6460767048489076090L, n).get(this));
      super.removeNotify();
    } catch (Throwable t) {
      throw propagate(t);
    }
  }

  @Override
  public void applyLicense(long key) {
    try {
      long argsKey = key ^ 0x74603754d849L;
      int high = (int) (argsKey >>> 32);
      int mid = (int) (argsKey << 32 >>> 48);
      int low = (int) (argsKey << 48 >>> 48);
      ComponentContext context = (ComponentContext) ReflectionHelper.field(7070410520157947828L, key).get(this);
      Object[] applyArgs = ReflectionHelper.args(high, mid, (short) low);
      Method apply = ReflectionHelper.method(7138885946459929368L, key);
      try {
        apply.invoke(context, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw propagate(t);
    }
  }

  private void setItems(@NotNull long key, @NotNull List<ActionComponent> newItems) {
    try {
      long argsKey = key ^ 0x8d2f703554dL;
      int high = (int) (argsKey >>> 32);
      int mid = (int) (argsKey << 32 >>> 48);
      int low = (int) (argsKey << 48 >>> 48);
      long refreshKey = key ^ 0x1a6715ce13eL;
      int[] flags = AbstractCardPanel.flags();
      Object current = newItems;
      if (flags != null) {
        ComponentContext context = (ComponentContext) ReflectionHelper.field(6703184817238259885L, key).get(this);
        Object[] selectionArgs = ReflectionHelper.args(high, mid, (short) low, ReflectionHelper.field(6692586636600555801L, key).get(null));
        Method currentSelection = ReflectionHelper.method(6733849233677706875L, key);
        try {
          current = currentSelection.invoke(context, selectionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ActionComponent selected = (ActionComponent) current;
      boolean matches;
      decided:
      {
        ((DefaultListModel) ReflectionHelper.field(6635368961844684490L, key).get(this)).clear();
        ((DefaultListModel) ReflectionHelper.field(6635368961844684490L, key).get(this)).addAll(newItems);
        Object listComponent = ReflectionHelper.field(6635431081992533653L, key).get(this);
        Object[] refreshArgs = ReflectionHelper.args(refreshKey);
        Method refreshList = ReflectionHelper.method(6632217754402467690L, key);
        try {
          refreshList.invoke(listComponent, refreshArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object result = selected;
        if (key > 0L) {
          if (result != null) {
            Object[] containsArgs = ReflectionHelper.args(selected);
            Method contains = ReflectionHelper.method(6774242194976449463L, key);
            try {
              matches = (Boolean) contains.invoke(newItems, containsArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (flags == null) {
              break decided;
            }
            if (matches) {
              ((LicenseList) ReflectionHelper.field(6635431081992533653L, key).get(this)).setSelectedValue(selected, true);
              if (flags != null) {
                return;
              }
            }
          }
          Object[] emptyArgs = ReflectionHelper.noArgs();
          Method isEmpty = ReflectionHelper.method(6809082548088544211L, key);
          try {
            result = isEmpty.invoke(newItems, emptyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        matches = (Boolean) result;
      }
      if (!matches) {
        ((LicenseList) ReflectionHelper.field(6635431081992533653L, key).get(this)).setSelectedIndex(0);
      }
    } catch (Throwable t) {
      throw propagate(t);
    }
  }

  private void selectItem(@Nullable ActionComponent item, long key) {
    try {
      Object target = item;
      if (key >= 0L) {
        if (target == null) {
          return;
        }
        target = ReflectionHelper.field(-6656324961706522337L, key).get(this);
      }
      ((LicenseList) target).setSelectedValue(item, true);
    } catch (Throwable t) {
      throw propagate(t);
    }
  }

  private void rebuildContent(@Nullable ComponentEvent e, long key) {
    try {
      long contentKey = key ^ 0x602450aa6650L;
      ((JPanel) ReflectionHelper.field(-7157940425529543893L, key).get(this)).removeAll();
      GroupLayout layout = new GroupLayout((JPanel) ReflectionHelper.field(-7157940425529543893L, key).get(this));
      ((JPanel) ReflectionHelper.field(-7157940425529543893L, key).get(this)).setLayout(layout);
      GroupLayout.SequentialGroup hGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(hGroup);
      layout.setVerticalGroup(vGroup);
      int[] flags = AbstractCardPanel.flags();
      hGroup.addGap(JBUI.scale(20));
      vGroup.addGap(JBUI.scale(20));
      if (flags == null) {
        return;
      }
      Object target = e;
      if (key > 0L) {
        if (target != null) {
          Object[] cardArgs = ReflectionHelper.args(e, contentKey, ReflectionHelper.field(-7158240474967346944L, key).get(this),
              ReflectionHelper.field(-7158404735208374149L, key).get(this));
          Method createCard = ReflectionHelper.method(-7195496657116240863L, key);
          AbstractCardPanel card;
          try {
            card = (AbstractCardPanel) createCard.invoke(null, cardArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          hGroup.addComponent(card);
          vGroup.addComponent(card);
        }
        vGroup.addGap(JBUI.scale(8));
        ((JPanel) ReflectionHelper.field(-7157940425529543893L, key).get(this)).revalidate();
        target = ReflectionHelper.field(-7157940425529543893L, key).get(this);
      }
      ((JPanel) target).repaint();
    } catch (Throwable t) {
      throw propagate(t);
    }
  }

  private static String decodeString(int keyHigh, int keyLow, int statementIndex) {
    int index = (keyHigh ^ statementIndex ^ 0x57a) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] decodedArray = encodedStrings[index].toCharArray();
      int shift;
      switch (decodedArray[0] & 0xff) {
        case 0:
          shift = 24;
          break;
        case 1:
          shift = 40;
          break;
        case 2:
          shift = 108;
          break;
        case 3:
          shift = 10;
          break;
        case 4:
          shift = 145;
          break;
        case 5:
          shift = 183;
          break;
        case 6:
          shift = 35;
          break;
        case 7:
          shift = 241;
          break;
        case 8:
          shift = 223;
          break;
        case 9:
          shift = 31;
          break;
        case 10:
          shift = 218;
          break;
        case 11:
          shift = 217;
          break;
        case 12:
          shift = 84;
          break;
        case 13:
          shift = 170;
          break;
        case 14:
          shift = 65;
          break;
        case 15:
          shift = 113;
          break;
        case 16:
          shift = 34;
          break;
        case 17:
          shift = 179;
          break;
        case 18:
          shift = 162;
          break;
        case 19:
          shift = 184;
          break;
        case 20:
          shift = 58;
          break;
        case 21:
          shift = 75;
          break;
        case 22:
          shift = 131;
          break;
        case 23:
          shift = 164;
          break;
        case 24:
          shift = 30;
          break;
        case 25:
          shift = 252;
          break;
        case 26:
          shift = 171;
          break;
        case 27:
          shift = 1;
          break;
        case 28:
          shift = 41;
          break;
        case 29:
          shift = 29;
          break;
        case 30:
          shift = 193;
          break;
        case 31:
          shift = 69;
          break;
        case 32:
          shift = 62;
          break;
        case 33:
          shift = 236;
          break;
        case 34:
          shift = 22;
          break;
        case 35:
          shift = 73;
          break;
        case 36:
          shift = 204;
          break;
        case 37:
          shift = 227;
          break;
        case 38:
          shift = 199;
          break;
        case 39:
          shift = 57;
          break;
        case 40:
          shift = 213;
          break;
        case 41:
          shift = 230;
          break;
        case 42:
          shift = 74;
          break;
        case 43:
          shift = 251;
          break;
        case 44:
          shift = 98;
          break;
        case 45:
          shift = 25;
          break;
        case 46:
          shift = 208;
          break;
        case 47:
          shift = 110;
          break;
        case 48:
          shift = 85;
          break;
        case 49:
          shift = 19;
          break;
        case 50:
          shift = 8;
          break;
        case 51:
          shift = 206;
          break;
        case 52:
          shift = 146;
          break;
        case 53:
          shift = 200;
          break;
        case 54:
          shift = 59;
          break;
        case 55:
          shift = 239;
          break;
        case 56:
          shift = 89;
          break;
        case 57:
          shift = 177;
          break;
        case 58:
          shift = 90;
          break;
        case 59:
          shift = 244;
          break;
        case 60:
          shift = 55;
          break;
        case 61:
          shift = 144;
          break;
        case 62:
          shift = 148;
          break;
        case 63:
          shift = 88;
          break;
        case 64:
          shift = 194;
          break;
        case 65:
          shift = 154;
          break;
        case 66:
          shift = 201;
          break;
        case 67:
          shift = 161;
          break;
        case 68:
          shift = 176;
          break;
        case 69:
          shift = 142;
          break;
        case 70:
          shift = 212;
          break;
        case 71:
          shift = 77;
          break;
        case 72:
          shift = 172;
          break;
        case 73:
          shift = 83;
          break;
        case 74:
          shift = 51;
          break;
        case 75:
          shift = 68;
          break;
        case 76:
          shift = 72;
          break;
        case 77:
          shift = 106;
          break;
        case 78:
          shift = 197;
          break;
        case 79:
          shift = 248;
          break;
        case 80:
          shift = 186;
          break;
        case 81:
          shift = 174;
          break;
        case 82:
          shift = 157;
          break;
        case 83:
          shift = 4;
          break;
        case 84:
          shift = 99;
          break;
        case 85:
          shift = 116;
          break;
        case 86:
          shift = 190;
          break;
        case 87:
          shift = 82;
          break;
        case 88:
          shift = 140;
          break;
        case 89:
          shift = 50;
          break;
        case 90:
          shift = 135;
          break;
        case 91:
          shift = 130;
          break;
        case 92:
          shift = 232;
          break;
        case 93:
          shift = 76;
          break;
        case 94:
          shift = 0;
          break;
        case 95:
          shift = 79;
          break;
        case 96:
          shift = 205;
          break;
        case 97:
          shift = 240;
          break;
        case 98:
          shift = 21;
          break;
        case 99:
          shift = 92;
          break;
        case 100:
          shift = 94;
          break;
        case 101:
          shift = 191;
          break;
        case 102:
          shift = 198;
          break;
        case 103:
          shift = 153;
          break;
        case 104:
          shift = 169;
          break;
        case 105:
          shift = 78;
          break;
        case 106:
          shift = 71;
          break;
        case 107:
          shift = 210;
          break;
        case 108:
          shift = 26;
          break;
        case 109:
          shift = 188;
          break;
        case 110:
          shift = 16;
          break;
        case 111:
          shift = 105;
          break;
        case 112:
          shift = 152;
          break;
        case 113:
          shift = 159;
          break;
        case 114:
          shift = 54;
          break;
        case 115:
          shift = 117;
          break;
        case 116:
          shift = 165;
          break;
        case 117:
          shift = 42;
          break;
        case 118:
          shift = 23;
          break;
        case 119:
          shift = 118;
          break;
        case 120:
          shift = 64;
          break;
        case 121:
          shift = 163;
          break;
        case 122:
          shift = 129;
          break;
        case 123:
          shift = 12;
          break;
        case 124:
          shift = 246;
          break;
        case 125:
          shift = 255;
          break;
        case 126:
          shift = 28;
          break;
        case 127:
          shift = 127;
          break;
        case 128:
          shift = 229;
          break;
        case 129:
          shift = 66;
          break;
        case 130:
          shift = 238;
          break;
        case 131:
          shift = 247;
          break;
        case 132:
          shift = 18;
          break;
        case 133:
          shift = 38;
          break;
        case 134:
          shift = 187;
          break;
        case 135:
          shift = 133;
          break;
        case 136:
          shift = 151;
          break;
        case 137:
          shift = 235;
          break;
        case 138:
          shift = 219;
          break;
        case 139:
          shift = 185;
          break;
        case 140:
          shift = 189;
          break;
        case 141:
          shift = 67;
          break;
        case 142:
          shift = 93;
          break;
        case 143:
          shift = 224;
          break;
        case 144:
          shift = 195;
          break;
        case 145:
          shift = 216;
          break;
        case 146:
          shift = 221;
          break;
        case 147:
          shift = 102;
          break;
        case 148:
          shift = 222;
          break;
        case 149:
          shift = 2;
          break;
        case 150:
          shift = 114;
          break;
        case 151:
          shift = 202;
          break;
        case 152:
          shift = 107;
          break;
        case 153:
          shift = 143;
          break;
        case 154:
          shift = 46;
          break;
        case 155:
          shift = 81;
          break;
        case 156:
          shift = 168;
          break;
        case 157:
          shift = 231;
          break;
        case 158:
          shift = 155;
          break;
        case 159:
          shift = 166;
          break;
        case 160:
          shift = 53;
          break;
        case 161:
          shift = 233;
          break;
        case 162:
          shift = 207;
          break;
        case 163:
          shift = 95;
          break;
        case 164:
          shift = 39;
          break;
        case 165:
          shift = 61;
          break;
        case 166:
          shift = 167;
          break;
        case 167:
          shift = 254;
          break;
        case 168:
          shift = 70;
          break;
        case 169:
          shift = 126;
          break;
        case 170:
          shift = 120;
          break;
        case 171:
          shift = 103;
          break;
        case 172:
          shift = 242;
          break;
        case 173:
          shift = 228;
          break;
        case 174:
          shift = 27;
          break;
        case 175:
          shift = 225;
          break;
        case 176:
          shift = 43;
          break;
        case 177:
          shift = 173;
          break;
        case 178:
          shift = 209;
          break;
        case 179:
          shift = 44;
          break;
        case 180:
          shift = 132;
          break;
        case 181:
          shift = 253;
          break;
        case 182:
          shift = 32;
          break;
        case 183:
          shift = 20;
          break;
        case 184:
          shift = 101;
          break;
        case 185:
          shift = 182;
          break;
        case 186:
          shift = 147;
          break;
        case 187:
          shift = 250;
          break;
        case 188:
          shift = 111;
          break;
        case 189:
          shift = 192;
          break;
        case 190:
          shift = 52;
          break;
        case 191:
          shift = 211;
          break;
        case 192:
          shift = 49;
          break;
        case 193:
          shift = 87;
          break;
        case 194:
          shift = 3;
          break;
        case 195:
          shift = 138;
          break;
        case 196:
          shift = 141;
          break;
        case 197:
          shift = 158;
          break;
        case 198:
          shift = 91;
          break;
        case 199:
          shift = 175;
          break;
        case 200:
          shift = 109;
          break;
        case 201:
          shift = 149;
          break;
        case 202:
          shift = 122;
          break;
        case 203:
          shift = 13;
          break;
        case 204:
          shift = 6;
          break;
        case 205:
          shift = 5;
          break;
        case 206:
          shift = 160;
          break;
        case 207:
          shift = 37;
          break;
        case 208:
          shift = 63;
          break;
        case 209:
          shift = 33;
          break;
        case 210:
          shift = 112;
          break;
        case 211:
          shift = 11;
          break;
        case 212:
          shift = 7;
          break;
        case 213:
          shift = 178;
          break;
        case 214:
          shift = 237;
          break;
        case 215:
          shift = 119;
          break;
        case 216:
          shift = 203;
          break;
        case 217:
          shift = 156;
          break;
        case 218:
          shift = 80;
          break;
        case 219:
          shift = 245;
          break;
        case 220:
          shift = 136;
          break;
        case 221:
          shift = 15;
          break;
        case 222:
          shift = 17;
          break;
        case 223:
          shift = 180;
          break;
        case 224:
          shift = 139;
          break;
        case 225:
          shift = 181;
          break;
        case 226:
          shift = 215;
          break;
        case 227:
          shift = 48;
          break;
        case 228:
          shift = 150;
          break;
        case 229:
          shift = 128;
          break;
        case 230:
          shift = 14;
          break;
        case 231:
          shift = 45;
          break;
        case 232:
          shift = 56;
          break;
        case 233:
          shift = 36;
          break;
        case 234:
          shift = 249;
          break;
        case 235:
          shift = 226;
          break;
        case 236:
          shift = 97;
          break;
        case 237:
          shift = 96;
          break;
        case 238:
          shift = 60;
          break;
        case 239:
          shift = 196;
          break;
        case 240:
          shift = 9;
          break;
        case 241:
          shift = 121;
          break;
        case 242:
          shift = 220;
          break;
        case 243:
          shift = 47;
          break;
        case 244:
          shift = 104;
          break;
        case 245:
          shift = 100;
          break;
        case 246:
          shift = 243;
          break;
        case 247:
          shift = 214;
          break;
        case 248:
          shift = 115;
          break;
        case 249:
          shift = 124;
          break;
        case 250:
          shift = 86;
          break;
        case 251:
          shift = 234;
          break;
        case 252:
          shift = 125;
          break;
        case 253:
          shift = 123;
          break;
        case 254:
          shift = 137;
          break;
        default:
          shift = 134;
          break;
      }
      int mixed;
      int evenKey = ((mixed = keyLow ^ statementIndex) & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < decodedArray.length; i++) {
        int parity = i % 2;
        int pos = i;
        char c = decodedArray[pos];
        if (parity == 0) {
          decodedArray[pos] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ decodedArray[i]) & 0xff;
        } else {
          decodedArray[pos] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ decodedArray[i]) & 0xff;
        }
      }
      decodedStrings[index] = new String(decodedArray).intern();
    }
    return decodedStrings[index];
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException propagate(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
