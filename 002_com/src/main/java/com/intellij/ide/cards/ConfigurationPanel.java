package com.intellij.ide.cards;

import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ide.consent2.CardType;
import com.intellij.ide.about.CardEvent;
import com.intellij.ide.about.CardState;
import com.intellij.ide.about.Configurable2;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.SwingHelper;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

class ConfigurationPanel extends BasePanel3<Configurable2> {
  private JButton button;
  // strings are stored encoded and decoded on first use
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static {
    String[] strings = new String[16];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u000f';
    int position = -1;
    int key = 4;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      // the first character is always processed, the rest while any remain
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 38;
            break;
          case 1:
            mask = 26;
            break;
          case 2:
            mask = 42;
            break;
          case 3:
            mask = 29;
            break;
          case 4:
            mask = 7;
            break;
          case 5:
            mask = 18;
            break;
          default:
            mask = 71;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0006';
      position = -1;
      key = 63;
      lastBlock = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[16];
  }

  ConfigurationPanel(@NotNull Configurable2 configurable, long key) {
    super(nonNull(configurable), key ^ 0x7bd9ecac1537L);
  }

  @Override
  @NotNull
  JPanel createPanel(long g) {
    try {
      long layoutKey = g ^ 0x42b0da0d328eL;
      long enterPanelKey = g ^ 0x1037e4087a9L;
      long messageKey = g ^ 0x507b830169dbL;
      long actionButtonKey = g ^ 0x24638171b046L;
      long optionsKey = g ^ 0xc7ff05dd61L;
      long bindKey = g ^ 0x482385f659e6L;
      long listenerKey = g ^ 0x764311a07d69L;
      long extraButtonKey = g ^ 0x437476c7b69fL;
      int extraButtonKeyHigh = (int) (extraButtonKey >>> 32);
      int extraButtonKeyMid = (int) (extraButtonKey << 32 >>> 48);
      int extraButtonKeyLow = (int) (extraButtonKey << 48 >>> 48);
      long buttonsKey = g ^ 0x5150e2b59584L;
      long useCardKey = g ^ 0x1dce71057e25L;
      long cardKey = g ^ 0x5350fd112606L;
      long centeredKey = g ^ 0x2920018c65e0L;
      long fallbackKey = g ^ 0x58e34ed3a79cL;
      int fallbackKeyHigh = (int) (fallbackKey >>> 32);
      int fallbackKeyMid = (int) (fallbackKey << 32 >>> 48);
      int fallbackKeyLow = (int) (fallbackKey << 48 >>> 48);

      Object[] layoutArgs = ReflectionHelper.args(new GridBagLayout(), layoutKey);
      Method panelMethod = ReflectionHelper.method(-7343150453199981088L, g);
      JPanel panel;
      try {
        panel = (JBPanel) panelMethod.invoke(null, layoutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int[] flags = ControlFlags.current();
      GridBag bag = new GridBag().setDefaultFill(GridBagConstraints.BOTH).setDefaultAnchor(GridBagConstraints.FIRST_LINE_START).setDefaultWeightX(1.0);

      Object[] enterPanelArgs = ReflectionHelper.args(enterPanelKey);
      Method enterPanelMethod = ReflectionHelper.method(-7239624258347162918L, g);
      JPanel enterPanel;
      try {
        enterPanel = (JPanel) enterPanelMethod.invoke(this, enterPanelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] firstMessageArgs = ReflectionHelper.args(messageKey, decode(-884853570 + -(char) -27096, 884853570 + 25297, (int) g), new Object[0]);
      Method firstMessageMethod = ReflectionHelper.method(-7399859333461284321L, g);
      Object oldProductPanel;
      try {
        oldProductPanel = firstMessageMethod.invoke(null, firstMessageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondMessageArgs = ReflectionHelper.args(messageKey, decode(-884853570 + -(char) -27097, -884853570 - 20109, (int) g), new Object[0]);
      Method secondMessageMethod = ReflectionHelper.method(-7399859333461284321L, g);
      Object newProductPanel;
      try {
        newProductPanel = secondMessageMethod.invoke(null, secondMessageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Configurable2 cfg = (Configurable2) ReflectionHelper.field(-7343267961540575300L, g).get(this);
      Object[] prepareArgs = ReflectionHelper.args(cfg);
      Method prepareMethod = ReflectionHelper.method(-7285170534534864057L, g);
      try {
        prepareMethod.invoke(null, prepareArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] actionButtonArgs = ReflectionHelper.args(oldProductPanel, actionButtonKey, newProductPanel, (Supplier<CompletionStage>) () -> cfg.performAction());
      Method actionButtonMethod = ReflectionHelper.method(-7151472679522588087L, g);
      Object actionButton;
      try {
        actionButton = actionButtonMethod.invoke(this, actionButtonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ReflectionHelper.field(-7239579584762930182L, g).set(this, actionButton);

      OptionsPanel optionsPanel = new OptionsPanel(this, optionsKey, (Configurable2) ReflectionHelper.field(-7343267961540575300L, g).get(this));

      Object[] bindArgs = ReflectionHelper.args((Configurable2) ReflectionHelper.field(-7343267961540575300L, g).get(this),
                                                ReflectionHelper.field(-7239579584762930182L, g).get(this), bindKey);
      Method bindMethod = ReflectionHelper.method(-7139484789342404211L, g);
      try {
        bindMethod.invoke(null, bindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] contentLayoutArgs = ReflectionHelper.args(new BorderLayout(), layoutKey);
      Method contentPanelMethod = ReflectionHelper.method(-7343150453199981088L, g);
      JPanel contentPanel;
      try {
        contentPanel = (JBPanel) contentPanelMethod.invoke(null, contentLayoutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      panel.add(contentPanel, bag.nextLine());

      Configurable2 source = (Configurable2) ReflectionHelper.field(-7343267961540575300L, g).get(this);
      Object[] listenerArgs = ReflectionHelper.args(ReflectionHelper.field(-7347173930385003838L, g).get(null),
                                                    listenerKey,
                                                    ReflectionHelper.field(-7211732035410445971L, g).get(null),
                                                    (Consumer<Pair>) pair -> {
        try {
          long lambdaKey = 77115072650877L;
          long typeKey = lambdaKey ^ 0x636262fa0f6eL;
          int typeKeyHigh = (int) (typeKey >>> 32);
          int typeKeyMid = (int) (typeKey << 32 >>> 48);
          int typeKeyLow = (int) (typeKey << 48 >>> 48);
          int[] lambdaFlags = ControlFlags.current();
          contentPanel.removeAll();
          CardEvent event = (CardEvent) pair.first;
          Boolean visible = (Boolean) pair.second;
          Object[] typeArgs = ReflectionHelper.args(typeKeyHigh, typeKeyMid, (short) typeKeyLow);
          Method typeMethod = ReflectionHelper.method(2074407176053466275L, lambdaKey);
          Object typeResult;
          try {
            typeResult = typeMethod.invoke(event, typeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          CardType type = (CardType) typeResult;
          if (lambdaFlags == null) {
            return;
          }
          if (type != null) {
            JPanel target = type == (CardType) ReflectionHelper.field(2087988425738220055L, lambdaKey).get(null)
                            ? optionsPanel
                            : visible.booleanValue() ? enterPanel : null;
            if (target != null) {
              contentPanel.add(target, decode(-1065205890 - -(char) -10073, 1065205890 - (char) -4265, (int) lambdaKey));
            }
          }
          revalidate();
          repaint();
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      Method listenerMethod = ReflectionHelper.method(-7343391809550849478L, g);
      try {
        listenerMethod.invoke(source, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      JComponent[] buttons = new JComponent[2];
      buttons[0] = (JButton) ReflectionHelper.field(-7239579584762930182L, g).get(this);
      Object[] extraButtonArgs = ReflectionHelper.args(extraButtonKeyHigh, extraButtonKeyMid, (short) extraButtonKeyLow);
      Method extraButtonMethod = ReflectionHelper.method(-7237501155899935166L, g);
      JButton extraButton;
      try {
        extraButton = (JButton) extraButtonMethod.invoke(this, extraButtonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      buttons[1] = extraButton;
      Object[] helpButtonsArgs = ReflectionHelper.args(buttonsKey, buttons);
      Method helpButtonsMethod = ReflectionHelper.method(-7340802978686270140L, g);
      JComponent helpButtons;
      try {
        helpButtons = (JComponent) helpButtonsMethod.invoke(null, helpButtonsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      panel.add(helpButtons, bag.nextLine().insetTop(22));
      panel.add(Box.createVerticalGlue(), bag.nextLine().weighty(1.0).fillCell());

      Object owner = this;
      Object state = flags;
      if (g >= 0L) {
        if (flags != null) {
          Configurable2 current = (Configurable2) ReflectionHelper.field(-7343267961540575300L, g).get(owner);
          Object[] useCardArgs = ReflectionHelper.args(useCardKey);
          Method useCardMethod = ReflectionHelper.method(-7139558451003347104L, g);
          boolean useCard;
          try {
            useCard = (Boolean) useCardMethod.invoke(current, useCardArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (useCard) {
            CardState cardState = (CardState) ReflectionHelper.field(-7343267961540575300L, g).get(this);
            Object[] cardTitleArgs = ReflectionHelper.args(messageKey,
                                                           decode(-884853570 + -(char) -27094, -884853570 + -(char) -26618, (int) g),
                                                           new Object[0]);
            Method cardTitleMethod = ReflectionHelper.method(-7399859333461284321L, g);
            Object cardTitle;
            try {
              cardTitle = cardTitleMethod.invoke(null, cardTitleArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] cardTextArgs = ReflectionHelper.args(messageKey,
                                                          decode(-884853570 + -(char) -27095, -884853570 - 29410, (int) g), new Object[0]);
            Method cardTextMethod = ReflectionHelper.method(-7399859333461284321L, g);
            Object cardText;
            try {
              cardText = cardTextMethod.invoke(null, cardTextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] cardArgs = ReflectionHelper.args(cardState, panel, cardTitle, cardKey, false, cardText, false, null, true);
            Method cardMethod = ReflectionHelper.method(-7343941816396273071L, g);
            CardPanel card;
            try {
              card = (CardPanel) cardMethod.invoke(this, cardArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (card != null) {
              return card;
            }
            Object[] failArgs = ReflectionHelper.args(1);
            Method failMethod = ReflectionHelper.method(-7139457463856026510L, g);
            try {
              failMethod.invoke(null, failArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            return card;
          }
        }
        owner = ReflectionHelper.field(-7343577810768499773L, g).get(owner);
        state = ReflectionHelper.field(-7343267961540575300L, g).get(this);
      }

      CardState cardState = (CardState) state;
      Object[] centeredArgs = ReflectionHelper.args((Configurable2) ReflectionHelper.field(-7343267961540575300L, g).get(this), centeredKey);
      Method centeredMethod = ReflectionHelper.method(-7139388694678094871L, g);
      Object centered;
      try {
        centered = centeredMethod.invoke(null, centeredArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fallbackArgs = ReflectionHelper.args(owner, cardState, panel, panel, fallbackKeyHigh, centered, fallbackKeyMid, null, false,
                                                    (short) fallbackKeyLow);
      Method fallbackMethod = ReflectionHelper.method(-7144325145282378592L, g);
      CardPanel fallbackCard;
      try {
        fallbackCard = (CardPanel) fallbackMethod.invoke(null, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (g >= 0L && fallbackCard == null) {
        Object[] failArgs = ReflectionHelper.args(2);
        Method failMethod = ReflectionHelper.method(-7139457463856026510L, g);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return fallbackCard;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private static JComponent createCenteredPanel(@NotNull Configurable2 configurable2, long g) {
    try {
      long panelKey = g ^ 0x18af15f34a49L;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMid = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      long componentKey = g ^ 0x6d73237b94b5L;
      if (configurable2 == null) {
        Object[] failArgs = ReflectionHelper.args(3);
        Method failMethod = ReflectionHelper.method(-501126186930943598L, g);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] panelArgs = ReflectionHelper.args(panelKeyHigh, panelKeyMid, (short) panelKeyLow);
      Method panelMethod = ReflectionHelper.method(-2370103578841628L, g);
      JBPanel wrapperPanel;
      try {
        wrapperPanel = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GroupLayout groupLayout = new GroupLayout(wrapperPanel);
      wrapperPanel.setLayout(groupLayout);

      GroupLayout.SequentialGroup hGroup = groupLayout.createSequentialGroup();
      GroupLayout.SequentialGroup vGroup = groupLayout.createSequentialGroup();
      groupLayout.setHorizontalGroup(hGroup);
      groupLayout.setVerticalGroup(vGroup);

      Object[] componentArgs = ReflectionHelper.args(componentKey, configurable2);
      Method componentMethod = ReflectionHelper.method(-501493899142402062L, g);
      JComponent centerComponent;
      try {
        centerComponent = (JComponent) componentMethod.invoke(null, componentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      hGroup.addComponent(centerComponent, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE);
      vGroup.addComponent(centerComponent, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE);

      if (g > 0L && wrapperPanel == null) {
        Object[] failArgs = ReflectionHelper.args(4);
        Method failMethod = ReflectionHelper.method(-501126186930943598L, g);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return wrapperPanel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @NotNull
  private JPanel createHtmlPanel(long g) {
    try {
      long layoutKey = g ^ 0x43b3a44db527L;
      long listenerKey = g ^ 0x5597f6f72375L;
      Object[] layoutArgs = ReflectionHelper.args(new BorderLayout(), layoutKey);
      Method panelMethod = ReflectionHelper.method(2143399593503928905L, g);
      JPanel panel;
      try {
        panel = (JBPanel) panelMethod.invoke(null, layoutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JEditorPane editorPane = new SwingHelper.HtmlViewerBuilder().create();

      Configurable2 configurable = (Configurable2) ReflectionHelper.field(2143284280294209557L, g).get(this);
      Object[] listenerArgs = ReflectionHelper.args(ReflectionHelper.field(2141980928938097288L, g).get(null), (Consumer<String>) text -> {
        try {
          long lambdaKey = 39583954883125L;
          long providerKey = lambdaKey ^ 0xa05457628a9L;
          long formatterKey = lambdaKey ^ 0x7174ee8acd1L;
          long renderKey = lambdaKey ^ 0x1aeb3b4b152dL;
          Object[] providerArgs = ReflectionHelper.args(providerKey);
          Method providerMethod = ReflectionHelper.method(-3184116937555993303L, lambdaKey);
          Object provider;
          try {
            provider = providerMethod.invoke(null, providerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] formatterArgs = ReflectionHelper.args(formatterKey);
          Method formatterMethod = ReflectionHelper.method(-3193392171202658564L, lambdaKey);
          Object formatter;
          try {
            formatter = formatterMethod.invoke(provider, formatterArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] renderArgs = ReflectionHelper.args(renderKey, text);
          Method renderMethod = ReflectionHelper.method(-3020733596670571903L, lambdaKey);
          String html;
          try {
            html = (String) renderMethod.invoke(formatter, renderArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          editorPane.setText(html);
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }, listenerKey);
      Method listenerMethod = ReflectionHelper.method(2146474701511686560L, g);
      try {
        listenerMethod.invoke(configurable, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      panel.add(editorPane, decode(-1258272000 - -(char) -12741, -1258272000 - -(char) -12704, (int) g));

      if (g > 0L && panel == null) {
        Object[] failArgs = ReflectionHelper.args(5);
        Method failMethod = ReflectionHelper.method(1964286594657102811L, g);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return panel;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static Configurable2 nonNull(Configurable2 configurable) {
    if (configurable != null) return configurable;
    fail(0);
    throw new RuntimeException();
  }

  // throws IllegalArgumentException for null arguments and IllegalStateException for null results
  private static void fail(int index) {
    long key = 71905549639124L;
    int[] flags = ControlFlags.current();
    String format;
    switch (index) {
      case 1:
      case 2:
      case 4:
      case 5:
        format = decode(-792842430 - -11340, 792842430 - 13642, (int) key);
        break;
      default:
        format = decode(-792842430 - -11341, -792842430 - -3324, (int) key);
        break;
    }

    int size = index;
    if (flags != null) {
      switch (index) {
        case 1:
        case 2:
        case 4:
        case 5:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }
    Object[] formatArgs = new Object[size];

    if (flags != null) {
      switch (index) {
        case 1:
        case 2:
        case 4:
        case 5:
          formatArgs[0] = decode(-792842430 - -11326, -792842430 - 4326, (int) key);
          break;
        default:
          formatArgs[0] = decode(-792842430 - -11327, -792842430 - 5733, (int) key);
          break;
      }
    }

    switch (index) {
      default:
        formatArgs[1] = decode(-792842430 - -11329, 792842430 - 17650, (int) key);
        if (flags != null) {
          break;
        }
        // falls through
      case 1:
      case 2:
        formatArgs[1] = decode(-792842430 - -11328, 792842430 - 16376, (int) key);
        if (flags != null) {
          break;
        }
        // falls through
      case 4:
        formatArgs[1] = decode(-792842430 - -11331, 792842430 - 16055, (int) key);
        if (flags != null) {
          break;
        }
        // falls through
      case 5:
        formatArgs[1] = decode(-792842430 - -11330, -792842430 - -15279, (int) key);
        break;
    }

    switch (index) {
      case 1:
      case 2:
      case 4:
      case 5:
        if (flags == null) {
          formatArgs[2] = decode(-792842430 - -11332, 792842430 + 8724, (int) key);
        }
        break;
      default:
        formatArgs[2] = decode(-792842430 - -11333, -792842430 - -13600, (int) key);
        if (flags != null) {
          break;
        }
        // falls through
      case 3:
        formatArgs[2] = decode(-792842430 - -11332, 792842430 + 8724, (int) key);
        break;
    }

    String message = String.format(format, formatArgs);
    RuntimeException exception;
    switch (index) {
      case 1:
      case 2:
      case 4:
      case 5:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    throw exception;
  }

  private static String decode(int id, int seed, int key) {
    int index = (id ^ key ^ 0x65d) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 148; break;
        case 1: shift = 75; break;
        case 2: shift = 170; break;
        case 3: shift = 22; break;
        case 4: shift = 175; break;
        case 5: shift = 6; break;
        case 6: shift = 83; break;
        case 7: shift = 85; break;
        case 8: shift = 193; break;
        case 9: shift = 211; break;
        case 10: shift = 3; break;
        case 11: shift = 242; break;
        case 12: shift = 7; break;
        case 13: shift = 255; break;
        case 14: shift = 129; break;
        case 15: shift = 105; break;
        case 16: shift = 14; break;
        case 17: shift = 156; break;
        case 18: shift = 60; break;
        case 19: shift = 20; break;
        case 20: shift = 199; break;
        case 21: shift = 163; break;
        case 22: shift = 59; break;
        case 23: shift = 231; break;
        case 24: shift = 126; break;
        case 25: shift = 159; break;
        case 26: shift = 144; break;
        case 27: shift = 24; break;
        case 28: shift = 90; break;
        case 29: shift = 230; break;
        case 30: shift = 58; break;
        case 31: shift = 12; break;
        case 32: shift = 41; break;
        case 33: shift = 189; break;
        case 34: shift = 51; break;
        case 35: shift = 65; break;
        case 36: shift = 166; break;
        case 37: shift = 84; break;
        case 38: shift = 47; break;
        case 39: shift = 132; break;
        case 40: shift = 66; break;
        case 41: shift = 216; break;
        case 42: shift = 72; break;
        case 43: shift = 26; break;
        case 44: shift = 162; break;
        case 45: shift = 68; break;
        case 46: shift = 194; break;
        case 47: shift = 247; break;
        case 48: shift = 77; break;
        case 49: shift = 212; break;
        case 50: shift = 185; break;
        case 51: shift = 124; break;
        case 52: shift = 179; break;
        case 53: shift = 46; break;
        case 54: shift = 141; break;
        case 55: shift = 235; break;
        case 56: shift = 171; break;
        case 57: shift = 198; break;
        case 58: shift = 191; break;
        case 59: shift = 98; break;
        case 60: shift = 136; break;
        case 61: shift = 250; break;
        case 62: shift = 35; break;
        case 63: shift = 89; break;
        case 64: shift = 86; break;
        case 65: shift = 30; break;
        case 66: shift = 180; break;
        case 67: shift = 157; break;
        case 68: shift = 109; break;
        case 69: shift = 181; break;
        case 70: shift = 42; break;
        case 71: shift = 149; break;
        case 72: shift = 232; break;
        case 73: shift = 229; break;
        case 74: shift = 196; break;
        case 75: shift = 82; break;
        case 76: shift = 19; break;
        case 77: shift = 100; break;
        case 78: shift = 32; break;
        case 79: shift = 92; break;
        case 80: shift = 64; break;
        case 81: shift = 67; break;
        case 82: shift = 238; break;
        case 83: shift = 241; break;
        case 84: shift = 2; break;
        case 85: shift = 209; break;
        case 86: shift = 226; break;
        case 87: shift = 93; break;
        case 88: shift = 215; break;
        case 89: shift = 114; break;
        case 90: shift = 223; break;
        case 91: shift = 161; break;
        case 92: shift = 106; break;
        case 93: shift = 15; break;
        case 94: shift = 61; break;
        case 95: shift = 95; break;
        case 96: shift = 94; break;
        case 97: shift = 107; break;
        case 98: shift = 10; break;
        case 99: shift = 183; break;
        case 100: shift = 210; break;
        case 101: shift = 91; break;
        case 102: shift = 79; break;
        case 103: shift = 206; break;
        case 104: shift = 165; break;
        case 105: shift = 50; break;
        case 106: shift = 78; break;
        case 107: shift = 140; break;
        case 108: shift = 224; break;
        case 109: shift = 88; break;
        case 110: shift = 102; break;
        case 111: shift = 122; break;
        case 112: shift = 112; break;
        case 113: shift = 125; break;
        case 114: shift = 239; break;
        case 115: shift = 220; break;
        case 116: shift = 190; break;
        case 117: shift = 18; break;
        case 118: shift = 169; break;
        case 119: shift = 139; break;
        case 120: shift = 62; break;
        case 121: shift = 103; break;
        case 122: shift = 43; break;
        case 123: shift = 71; break;
        case 124: shift = 118; break;
        case 125: shift = 143; break;
        case 126: shift = 52; break;
        case 127: shift = 240; break;
        case 128: shift = 101; break;
        case 129: shift = 56; break;
        case 130: shift = 248; break;
        case 131: shift = 99; break;
        case 132: shift = 80; break;
        case 133: shift = 205; break;
        case 134: shift = 39; break;
        case 135: shift = 203; break;
        case 136: shift = 184; break;
        case 137: shift = 225; break;
        case 138: shift = 113; break;
        case 139: shift = 182; break;
        case 140: shift = 135; break;
        case 141: shift = 53; break;
        case 142: shift = 119; break;
        case 143: shift = 96; break;
        case 144: shift = 131; break;
        case 145: shift = 25; break;
        case 146: shift = 120; break;
        case 147: shift = 40; break;
        case 148: shift = 233; break;
        case 149: shift = 160; break;
        case 150: shift = 254; break;
        case 151: shift = 147; break;
        case 152: shift = 137; break;
        case 153: shift = 76; break;
        case 154: shift = 34; break;
        case 155: shift = 45; break;
        case 156: shift = 33; break;
        case 157: shift = 97; break;
        case 158: shift = 49; break;
        case 159: shift = 192; break;
        case 160: shift = 251; break;
        case 161: shift = 173; break;
        case 162: shift = 9; break;
        case 163: shift = 172; break;
        case 164: shift = 48; break;
        case 165: shift = 116; break;
        case 166: shift = 28; break;
        case 167: shift = 208; break;
        case 168: shift = 219; break;
        case 169: shift = 146; break;
        case 170: shift = 29; break;
        case 171: shift = 204; break;
        case 172: shift = 207; break;
        case 173: shift = 134; break;
        case 174: shift = 197; break;
        case 175: shift = 152; break;
        case 176: shift = 177; break;
        case 177: shift = 4; break;
        case 178: shift = 150; break;
        case 179: shift = 123; break;
        case 180: shift = 168; break;
        case 181: shift = 1; break;
        case 182: shift = 54; break;
        case 183: shift = 253; break;
        case 184: shift = 154; break;
        case 185: shift = 236; break;
        case 186: shift = 164; break;
        case 187: shift = 110; break;
        case 188: shift = 69; break;
        case 189: shift = 176; break;
        case 190: shift = 201; break;
        case 191: shift = 133; break;
        case 192: shift = 222; break;
        case 193: shift = 221; break;
        case 194: shift = 158; break;
        case 195: shift = 153; break;
        case 196: shift = 228; break;
        case 197: shift = 127; break;
        case 198: shift = 23; break;
        case 199: shift = 130; break;
        case 200: shift = 0; break;
        case 201: shift = 234; break;
        case 202: shift = 155; break;
        case 203: shift = 11; break;
        case 204: shift = 70; break;
        case 205: shift = 237; break;
        case 206: shift = 138; break;
        case 207: shift = 145; break;
        case 208: shift = 217; break;
        case 209: shift = 16; break;
        case 210: shift = 243; break;
        case 211: shift = 202; break;
        case 212: shift = 38; break;
        case 213: shift = 200; break;
        case 214: shift = 213; break;
        case 215: shift = 187; break;
        case 216: shift = 81; break;
        case 217: shift = 74; break;
        case 218: shift = 108; break;
        case 219: shift = 57; break;
        case 220: shift = 195; break;
        case 221: shift = 21; break;
        case 222: shift = 128; break;
        case 223: shift = 73; break;
        case 224: shift = 87; break;
        case 225: shift = 17; break;
        case 226: shift = 178; break;
        case 227: shift = 186; break;
        case 228: shift = 37; break;
        case 229: shift = 111; break;
        case 230: shift = 121; break;
        case 231: shift = 8; break;
        case 232: shift = 218; break;
        case 233: shift = 5; break;
        case 234: shift = 214; break;
        case 235: shift = 36; break;
        case 236: shift = 244; break;
        case 237: shift = 151; break;
        case 238: shift = 44; break;
        case 239: shift = 55; break;
        case 240: shift = 252; break;
        case 241: shift = 174; break;
        case 242: shift = 246; break;
        case 243: shift = 249; break;
        case 244: shift = 245; break;
        case 245: shift = 31; break;
        case 246: shift = 104; break;
        case 247: shift = 13; break;
        case 248: shift = 188; break;
        case 249: shift = 117; break;
        case 250: shift = 142; break;
        case 251: shift = 63; break;
        case 252: shift = 227; break;
        case 253: shift = 27; break;
        case 254: shift = 115; break;
        default: shift = 167; break;
      }
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
