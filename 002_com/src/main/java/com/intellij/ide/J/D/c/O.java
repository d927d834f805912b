package com.intellij.ide.J.D.c;

import com.intellij.ide.J.D.J.cP;
import com.intellij.ide.J.D.ck;
import com.intellij.ide.J.J.o9;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class O
        extends P<cP> {

  @NotNull
  private final ck Y;
  @NotNull
  private final com.intellij.ide.J.H M;
  private static final String[] h;
  private static final String[] i;

  O(@NotNull long key, @NotNull cP model, @NotNull ck context) {
    super(model, key ^ 0x3e8cdae96c63L);
    long lookupArgsKey = key ^ 0x2c6587fc69f3L;
    long valueArgsKey = key ^ 0x21778c62ed8bL;
    try {
      this.Y = context;
      Object[] lookupArgs = o9.a(lookupArgsKey);
      Method lookup = o9.d(-7884227470992221069L, key);
      Object service;
      try {
        service = lookup.invoke(null, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] valueArgs = o9.a(valueArgsKey);
      Method getValue = o9.d(-7857395013431722074L, key);
      com.intellij.ide.J.H value;
      try {
        value = (com.intellij.ide.J.H) getValue.invoke(service, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.M = value;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Creates the panel and rebuilds its contents whenever the model reports a change.
   */
  @Override
  @NotNull
  JPanel c_7(long key) {
    try {
      long panelKey = key ^ 0x318f147f2fa9L;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMiddle = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      long listenerKey = key ^ 0x549488b7a4dcL;
      Object[] panelArgs = o9.a(panelKeyHigh, panelKeyMiddle, (short) panelKeyLow);
      Method createPanel = o9.d(-7343192553630054396L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      cP stateModel = (cP) o9.c(-7343267961540575300L, key).get(this);
      Object[] stateListenerArgs = o9.a(o9.c(-7313996939914328993L, key).get(null), new Consumer<com.intellij.ide.J.D.J.d>(){

        @Override
        public void accept(com.intellij.ide.J.D.J.d state) {
          try {
            long callKey = 132516736171799L;
            Object[] rebuildArgs = o9.a(callKey ^ 0x3dde652aa6f6L, panel);
            Method rebuild = o9.d(8863391716362468968L, callKey);
            try {
              rebuild.invoke(O.this, rebuildArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        }
      }
      , listenerKey);
      Method addStateListener = o9.d(-7322626094593999351L, key);
      try {
        addStateListener.invoke(stateModel, stateListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      cP itemModel = (cP) o9.c(-7343267961540575300L, key).get(this);
      Object[] itemListenerArgs = o9.a(o9.c(-7316740825800235094L, key).get(null), new Consumer<com.intellij.ide.J.i>(){

        @Override
        public void accept(com.intellij.ide.J.i item) {
          try {
            long callKey = 53417872971922L;
            Object[] rebuildArgs = o9.a(callKey ^ 0x75cec0810173L, panel);
            Method rebuild = o9.d(-2556813277539132947L, callKey);
            try {
              rebuild.invoke(O.this, rebuildArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        }
      }
      , listenerKey);
      Method addItemListener = o9.d(-7322626094593999351L, key);
      try {
        addItemListener.invoke(itemModel, itemListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      cP flagModel = (cP) o9.c(-7343267961540575300L, key).get(this);
      Object[] flagListenerArgs = o9.a(o9.c(-7262388511512306743L, key).get(null), new Consumer<Boolean>(){

        @Override
        public void accept(Boolean flag) {
          try {
            long callKey = 64717463410438L;
            Object[] rebuildArgs = o9.a(callKey ^ 0x7f87a4bc0ee7L, panel);
            Method rebuild = o9.d(-3237994022778038663L, callKey);
            try {
              rebuild.invoke(O.this, rebuildArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        }
      }
      , listenerKey);
      Method addFlagListener = o9.d(-7322626094593999351L, key);
      try {
        addFlagListener.invoke(flagModel, flagListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return panel;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Rebuilds the panel contents from the current model state.
   */
  private void c(@NotNull long key, @NotNull JPanel panel) {
    try {
      long valueKey = key ^ 0x7f6bd70ed376L;
      int valueKeyHigh = (int) (valueKey >>> 32);
      int valueKeyMiddle = (int) (valueKey << 32 >>> 48);
      int valueKeyLow = (int) (valueKey << 48 >>> 48);
      long contentKey = key ^ 0x601b33afc8f2L;
      int contentKeyHigh = (int) (contentKey >>> 32);
      int contentKeyMiddle = (int) (contentKey << 32 >>> 48);
      int contentKeyLow = (int) (contentKey << 48 >>> 48);
      long builderKey = key ^ 0x129c79cb1a74L;
      long textKey = key ^ 0x130eab07fbf9L;
      long fontKey = key ^ 0x281edb3084c5L;
      long firstStepKey = key ^ 0x510a1ba2e344L;
      long secondStepKey = key ^ 0x65da0fb84d87L;
      long componentKey = key ^ 0x385a0d562166L;
      long leftTextKey = key ^ 0x3b94fd787ac4L;
      long buttonKey = key ^ 0x53d89bd9609fL;
      long rightTextKey = key ^ 0x6f61b11b9c9eL;
      int[] flags = a.c();
      Object stateValue = panel;
      if (flags != null) {
        cP stateModel = (cP) o9.c(-2648951476779827562L, key).get(this);
        Object[] stateArgs = o9.a(valueKeyHigh, valueKeyMiddle, (short) valueKeyLow, o9.c(-2642198375427242635L, key).get(null));
        Method getState = o9.d(-2645856489773146048L, key);
        try {
          stateValue = getState.invoke(stateModel, stateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      com.intellij.ide.J.D.J.d state = (com.intellij.ide.J.D.J.d) stateValue;
      cP itemModel = (cP) o9.c(-2648951476779827562L, key).get(this);
      Object[] itemArgs = o9.a(valueKeyHigh, valueKeyMiddle, (short) valueKeyLow, o9.c(-2639172159867230592L, key).get(null));
      Method getItem = o9.d(-2645856489773146048L, key);
      Object itemValue;
      try {
        itemValue = getItem.invoke(itemModel, itemArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.J.i item = (com.intellij.ide.J.i) itemValue;
      cP flagModel = (cP) o9.c(-2648951476779827562L, key).get(this);
      Object[] flagArgs = o9.a(valueKeyHigh, valueKeyMiddle, (short) valueKeyLow, o9.c(-2730131097806890269L, key).get(null));
      Method getFlag = o9.d(-2645856489773146048L, key);
      Object flagValue;
      try {
        flagValue = getFlag.invoke(flagModel, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Boolean showButtons = (Boolean) flagValue;
      Object[] contentArgs = o9.a(contentKeyHigh, contentKeyMiddle, (short) contentKeyLow);
      Method getContent = o9.d(-2641988799363161281L, key);
      Object contentValue;
      try {
        contentValue = getContent.invoke(state, contentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.account.R.c content = (com.intellij.account.R.c) contentValue;
      if (flags != null) {
        if (content == null) {
          return;
        }
        panel.removeAll();
      }
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);
      i builder = new i((ck) o9.c(-2452886211048740024L, key).get(this), builderKey);
      Object[] textArgs = o9.a(item, textKey);
      Method withText = o9.d(-2690015959659168053L, key);
      Object textStep;
      try {
        textStep = withText.invoke(builder, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fontArgs = o9.a(fontKey, JBFont.regular().biggerOn(7.0F));
      Method withFont = o9.d(-2453236671343104368L, key);
      Object fontStep;
      try {
        fontStep = withFont.invoke(textStep, fontArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstStepArgs = o9.a(firstStepKey);
      Method firstStep = o9.d(-2453321329392346905L, key);
      Object firstStepResult;
      try {
        firstStepResult = firstStep.invoke(fontStep, firstStepArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondStepArgs = o9.a(secondStepKey);
      Method secondStep = o9.d(-2453092709445055649L, key);
      Object secondStepResult;
      try {
        secondStepResult = secondStep.invoke(firstStepResult, secondStepArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] componentArgs = o9.a(content, componentKey, true);
      Method createComponent = o9.d(-2689921811237890088L, key);
      JComponent component;
      try {
        component = (JComponent) createComponent.invoke(secondStepResult, componentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      horizontal.addComponent(component);
      vertical.addComponent(component).addGap(JBUI.scale(18));
      if (flags == null) {
        return;
      }
      if (showButtons) {
        Object leftTexts = o9.c(-2453647810341197622L, key).get(this);
        Object[] leftTextArgs = o9.a(leftTextKey, item);
        Method getLeftText = o9.d(-2614369975064452843L, key);
        Object leftText;
        try {
          leftText = getLeftText.invoke(leftTexts, leftTextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] leftButtonArgs = o9.a(buttonKey, leftText);
        Method createLeftButton = o9.d(-2692789002679252980L, key);
        JButton leftButton;
        try {
          leftButton = (JButton) createLeftButton.invoke(this, leftButtonArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        leftButton.addActionListener(new ActionListener(){

          @Override
          public void actionPerformed(ActionEvent event) {
            try {
              long callKey = 37429376006922L;
              long argsKey = callKey ^ 0x4babe7a632dcL;
              cP model = (cP) o9.c(4167641631189982333L, callKey).get(O.this);
              Object[] args = o9.a(argsKey);
              Method notifyModel = o9.d(4548586769691927321L, callKey);
              try {
                notifyModel.invoke(model, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw rethrow(t);
            }
          }
        });
        Object rightTexts = o9.c(-2453647810341197622L, key).get(this);
        Object[] rightTextArgs = o9.a(item, rightTextKey);
        Method getRightText = o9.d(-2614796223975666254L, key);
        Object rightText;
        try {
          rightText = getRightText.invoke(rightTexts, rightTextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] rightButtonArgs = o9.a(buttonKey, rightText);
        Method createRightButton = o9.d(-2692789002679252980L, key);
        JButton rightButton;
        try {
          rightButton = (JButton) createRightButton.invoke(this, rightButtonArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        rightButton.addActionListener(new ActionListener(){

          @Override
          public void actionPerformed(ActionEvent event) {
            try {
              long callKey = 39057883476721L;
              long argsKey = callKey ^ 0x722c3f3f8ae7L;
              Object[] args = o9.a((int) (argsKey >>> 32), item, (int) (argsKey << 32 >>> 48), (short) (int) (argsKey << 48 >>> 48));
              Method askConfirmation = o9.d(3956187909020585695L, callKey);
              try {
                askConfirmation.invoke(O.this, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw rethrow(t);
            }
          }
        });
        horizontal.addGroup(layout.createSequentialGroup().addComponent(leftButton).addGap(JBUI.scale(16)).addComponent(rightButton));
        vertical.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(leftButton).addComponent(rightButton));
      }
      panel.revalidate();
      panel.repaint();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Shows a yes/no dialog for the item and notifies the model if the user agrees.
   */
  private void c(@Nullable int keyHigh, @Nullable com.intellij.ide.J.i item, int keyMiddle, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long nameKey = key ^ 0x6b99a6a2b281L;
      int nameKeyHigh = (int) (nameKey >>> 32);
      int nameKeyMiddle = (int) (nameKey << 32 >>> 48);
      int nameKeyLow = (int) (nameKey << 48 >>> 48);
      long yesTextKey = key ^ 0x578942bc698L;
      long noTextKey = key ^ 0x279be2edde2eL;
      long titleKey = key ^ 0x545b1cea60d8L;
      long messageKey = key ^ 0x495ba4e0b91bL;
      int messageKeyHigh = (int) (messageKey >>> 32);
      int messageKeyMiddle = (int) (messageKey << 32 >>> 48);
      int messageKeyLow = (int) (messageKey << 48 >>> 48);
      long defaultYesTextKey = key ^ 0x7b93c0b7fd69L;
      long defaultNoTextKey = key ^ 0x3492a83a4906L;
      long confirmKey = key ^ 0x2fdde19ff11fL;
      int[] flags = a.c();
      cP model = (cP) o9.c(-4987142469471248543L, key).get(this);
      Object[] nameArgs = o9.a(nameKeyHigh, nameKeyMiddle, (short) nameKeyLow, o9.c(-4986120699476206084L, key).get(null));
      Method getName = o9.d(-4990248455822343753L, key);
      Object nameValue;
      try {
        nameValue = getName.invoke(model, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String name = (String) nameValue;
      Object yesTexts = o9.c(-4898244434860259011L, key).get(this);
      Object[] yesTextArgs = o9.a(yesTextKey, item);
      Method getYesText = o9.d(-4898360810401937982L, key);
      String yesText;
      try {
        yesText = (String) getYesText.invoke(yesTexts, yesTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object noTexts = o9.c(-4898244434860259011L, key).get(this);
      Object[] noTextArgs = o9.a(noTextKey, item);
      Method getNoText = o9.d(-4899262631434610451L, key);
      String noText;
      try {
        noText = (String) getNoText.invoke(noTexts, noTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object titleTexts = o9.c(-4898244434860259011L, key).get(this);
      Object[] titleArgs = o9.a(titleKey, item);
      Method getTitle = o9.d(-5025698355091699928L, key);
      String title;
      try {
        title = (String) getTitle.invoke(titleTexts, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object messageTexts = o9.c(-4898244434860259011L, key).get(this);
      Object[] messageArgs = o9.a(item, messageKeyHigh, messageKeyMiddle, name, (short) messageKeyLow);
      Method getMessage = o9.d(-5025460542613025982L, key);
      String message;
      try {
        message = (String) getMessage.invoke(messageTexts, messageArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      MessageDialogBuilder.YesNo dialog = MessageDialogBuilder.yesNo(title, message);
      String yes = yesText;
      if (flags != null && yes == null) {
        Object defaultTexts = o9.c(-4898244434860259011L, key).get(this);
        Object[] defaultYesArgs = o9.a(item, defaultYesTextKey);
        Method getDefaultYesText = o9.d(-5025607880937984955L, key);
        try {
          yes = (String) getDefaultYesText.invoke(defaultTexts, defaultYesArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      MessageDialogBuilder.YesNo withYes = dialog.yesText(yes);
      String no = noText;
      if (flags != null && no == null) {
        Object[] defaultNoArgs = o9.a(defaultNoTextKey, O.d(528867450 - (char) -11301, 528867450 - (char) -14342, (int) key), new Object[0]);
        Method getDefaultNoText = o9.d(-5074694980462359870L, key);
        try {
          no = (String) getDefaultNoText.invoke(null, defaultNoArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      MessageDialogBuilder.YesNo withNo = withYes.noText(no);
      if (keyHigh > 0 && withNo.ask(this)) {
        cP confirmModel = (cP) o9.c(-4987142469471248543L, key).get(this);
        Object[] confirmArgs = o9.a(confirmKey);
        Method confirm = o9.d(-4899327901144283874L, key);
        try {
          confirm.invoke(confirmModel, confirmArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Decodes and caches the string table entry selected by the arguments.
   */
  private static String d(int id, int mask, int key) {
    int index = (id ^ key ^ 0xffffb489) & 0xffff;
    if (O.i[index] == null) {
      int seed;
      char[] chars = O.h[index].toCharArray();
      switch (chars[0] & 0xFF) {
        case 0: {
          seed = 103;
          break;
        }
        case 1: {
          seed = 12;
          break;
        }
        case 2: {
          seed = 86;
          break;
        }
        case 3: {
          seed = 95;
          break;
        }
        case 4: {
          seed = 110;
          break;
        }
        case 5: {
          seed = 194;
          break;
        }
        case 6: {
          seed = 66;
          break;
        }
        case 7: {
          seed = 165;
          break;
        }
        case 8: {
          seed = 199;
          break;
        }
        case 9: {
          seed = 52;
          break;
        }
        case 10: {
          seed = 213;
          break;
        }
        case 11: {
          seed = 85;
          break;
        }
        case 12: {
          seed = 8;
          break;
        }
        case 13: {
          seed = 248;
          break;
        }
        case 14: {
          seed = 22;
          break;
        }
        case 15: {
          seed = 114;
          break;
        }
        case 16: {
          seed = 241;
          break;
        }
        case 17: {
          seed = 208;
          break;
        }
        case 18: {
          seed = 147;
          break;
        }
        case 19: {
          seed = 171;
          break;
        }
        case 20: {
          seed = 98;
          break;
        }
        case 21: {
          seed = 59;
          break;
        }
        case 22: {
          seed = 190;
          break;
        }
        case 23: {
          seed = 239;
          break;
        }
        case 24: {
          seed = 211;
          break;
        }
        case 25: {
          seed = 178;
          break;
        }
        case 26: {
          seed = 0;
          break;
        }
        case 27: {
          seed = 138;
          break;
        }
        case 28: {
          seed = 33;
          break;
        }
        case 29: {
          seed = 236;
          break;
        }
        case 30: {
          seed = 61;
          break;
        }
        case 31: {
          seed = 172;
          break;
        }
        case 32: {
          seed = 108;
          break;
        }
        case 33: {
          seed = 232;
          break;
        }
        case 34: {
          seed = 111;
          break;
        }
        case 35: {
          seed = 77;
          break;
        }
        case 36: {
          seed = 54;
          break;
        }
        case 37: {
          seed = 154;
          break;
        }
        case 38: {
          seed = 183;
          break;
        }
        case 39: {
          seed = 242;
          break;
        }
        case 40: {
          seed = 2;
          break;
        }
        case 41: {
          seed = 106;
          break;
        }
        case 42: {
          seed = 150;
          break;
        }
        case 43: {
          seed = 107;
          break;
        }
        case 44: {
          seed = 221;
          break;
        }
        case 45: {
          seed = 130;
          break;
        }
        case 46: {
          seed = 132;
          break;
        }
        case 47: {
          seed = 174;
          break;
        }
        case 48: {
          seed = 69;
          break;
        }
        case 49: {
          seed = 195;
          break;
        }
        case 50: {
          seed = 75;
          break;
        }
        case 51: {
          seed = 230;
          break;
        }
        case 52: {
          seed = 64;
          break;
        }
        case 53: {
          seed = 79;
          break;
        }
        case 54: {
          seed = 243;
          break;
        }
        case 55: {
          seed = 112;
          break;
        }
        case 56: {
          seed = 49;
          break;
        }
        case 57: {
          seed = 84;
          break;
        }
        case 58: {
          seed = 93;
          break;
        }
        case 59: {
          seed = 219;
          break;
        }
        case 60: {
          seed = 192;
          break;
        }
        case 61: {
          seed = 94;
          break;
        }
        case 62: {
          seed = 167;
          break;
        }
        case 63: {
          seed = 180;
          break;
        }
        case 64: {
          seed = 158;
          break;
        }
        case 65: {
          seed = 58;
          break;
        }
        case 66: {
          seed = 212;
          break;
        }
        case 67: {
          seed = 246;
          break;
        }
        case 68: {
          seed = 137;
          break;
        }
        case 69: {
          seed = 6;
          break;
        }
        case 70: {
          seed = 28;
          break;
        }
        case 71: {
          seed = 16;
          break;
        }
        case 72: {
          seed = 203;
          break;
        }
        case 73: {
          seed = 175;
          break;
        }
        case 74: {
          seed = 91;
          break;
        }
        case 75: {
          seed = 23;
          break;
        }
        case 76: {
          seed = 67;
          break;
        }
        case 77: {
          seed = 119;
          break;
        }
        case 78: {
          seed = 126;
          break;
        }
        case 79: {
          seed = 133;
          break;
        }
        case 80: {
          seed = 234;
          break;
        }
        case 81: {
          seed = 206;
          break;
        }
        case 82: {
          seed = 1;
          break;
        }
        case 83: {
          seed = 159;
          break;
        }
        case 84: {
          seed = 7;
          break;
        }
        case 85: {
          seed = 9;
          break;
        }
        case 86: {
          seed = 34;
          break;
        }
        case 87: {
          seed = 3;
          break;
        }
        case 88: {
          seed = 44;
          break;
        }
        case 89: {
          seed = 148;
          break;
        }
        case 90: {
          seed = 238;
          break;
        }
        case 91: {
          seed = 14;
          break;
        }
        case 92: {
          seed = 214;
          break;
        }
        case 93: {
          seed = 223;
          break;
        }
        case 94: {
          seed = 177;
          break;
        }
        case 95: {
          seed = 225;
          break;
        }
        case 96: {
          seed = 50;
          break;
        }
        case 97: {
          seed = 100;
          break;
        }
        case 98: {
          seed = 146;
          break;
        }
        case 99: {
          seed = 198;
          break;
        }
        case 100: {
          seed = 78;
          break;
        }
        case 101: {
          seed = 123;
          break;
        }
        case 102: {
          seed = 189;
          break;
        }
        case 103: {
          seed = 82;
          break;
        }
        case 104: {
          seed = 70;
          break;
        }
        case 105: {
          seed = 145;
          break;
        }
        case 106: {
          seed = 254;
          break;
        }
        case 107: {
          seed = 235;
          break;
        }
        case 108: {
          seed = 29;
          break;
        }
        case 109: {
          seed = 233;
          break;
        }
        case 110: {
          seed = 157;
          break;
        }
        case 111: {
          seed = 250;
          break;
        }
        case 112: {
          seed = 153;
          break;
        }
        case 113: {
          seed = 62;
          break;
        }
        case 114: {
          seed = 181;
          break;
        }
        case 115: {
          seed = 169;
          break;
        }
        case 116: {
          seed = 200;
          break;
        }
        case 117: {
          seed = 20;
          break;
        }
        case 118: {
          seed = 11;
          break;
        }
        case 119: {
          seed = 155;
          break;
        }
        case 120: {
          seed = 51;
          break;
        }
        case 121: {
          seed = 136;
          break;
        }
        case 122: {
          seed = 35;
          break;
        }
        case 123: {
          seed = 209;
          break;
        }
        case 124: {
          seed = 216;
          break;
        }
        case 125: {
          seed = 197;
          break;
        }
        case 126: {
          seed = 144;
          break;
        }
        case 127: {
          seed = 184;
          break;
        }
        case 128: {
          seed = 39;
          break;
        }
        case 129: {
          seed = 143;
          break;
        }
        case 130: {
          seed = 76;
          break;
        }
        case 131: {
          seed = 81;
          break;
        }
        case 132: {
          seed = 249;
          break;
        }
        case 133: {
          seed = 87;
          break;
        }
        case 134: {
          seed = 45;
          break;
        }
        case 135: {
          seed = 24;
          break;
        }
        case 136: {
          seed = 186;
          break;
        }
        case 137: {
          seed = 122;
          break;
        }
        case 138: {
          seed = 187;
          break;
        }
        case 139: {
          seed = 38;
          break;
        }
        case 140: {
          seed = 252;
          break;
        }
        case 141: {
          seed = 56;
          break;
        }
        case 142: {
          seed = 105;
          break;
        }
        case 143: {
          seed = 245;
          break;
        }
        case 144: {
          seed = 73;
          break;
        }
        case 145: {
          seed = 97;
          break;
        }
        case 146: {
          seed = 92;
          break;
        }
        case 147: {
          seed = 48;
          break;
        }
        case 148: {
          seed = 244;
          break;
        }
        case 149: {
          seed = 90;
          break;
        }
        case 150: {
          seed = 104;
          break;
        }
        case 151: {
          seed = 31;
          break;
        }
        case 152: {
          seed = 222;
          break;
        }
        case 153: {
          seed = 229;
          break;
        }
        case 154: {
          seed = 162;
          break;
        }
        case 155: {
          seed = 40;
          break;
        }
        case 156: {
          seed = 202;
          break;
        }
        case 157: {
          seed = 60;
          break;
        }
        case 158: {
          seed = 141;
          break;
        }
        case 159: {
          seed = 68;
          break;
        }
        case 160: {
          seed = 121;
          break;
        }
        case 161: {
          seed = 15;
          break;
        }
        case 162: {
          seed = 220;
          break;
        }
        case 163: {
          seed = 205;
          break;
        }
        case 164: {
          seed = 118;
          break;
        }
        case 165: {
          seed = 36;
          break;
        }
        case 166: {
          seed = 74;
          break;
        }
        case 167: {
          seed = 134;
          break;
        }
        case 168: {
          seed = 166;
          break;
        }
        case 169: {
          seed = 253;
          break;
        }
        case 170: {
          seed = 88;
          break;
        }
        case 171: {
          seed = 164;
          break;
        }
        case 172: {
          seed = 117;
          break;
        }
        case 173: {
          seed = 18;
          break;
        }
        case 174: {
          seed = 240;
          break;
        }
        case 175: {
          seed = 13;
          break;
        }
        case 176: {
          seed = 101;
          break;
        }
        case 177: {
          seed = 10;
          break;
        }
        case 178: {
          seed = 179;
          break;
        }
        case 179: {
          seed = 131;
          break;
        }
        case 180: {
          seed = 160;
          break;
        }
        case 181: {
          seed = 26;
          break;
        }
        case 182: {
          seed = 53;
          break;
        }
        case 183: {
          seed = 231;
          break;
        }
        case 184: {
          seed = 201;
          break;
        }
        case 185: {
          seed = 129;
          break;
        }
        case 186: {
          seed = 188;
          break;
        }
        case 187: {
          seed = 140;
          break;
        }
        case 188: {
          seed = 96;
          break;
        }
        case 189: {
          seed = 27;
          break;
        }
        case 190: {
          seed = 120;
          break;
        }
        case 191: {
          seed = 21;
          break;
        }
        case 192: {
          seed = 182;
          break;
        }
        case 193: {
          seed = 65;
          break;
        }
        case 194: {
          seed = 47;
          break;
        }
        case 195: {
          seed = 127;
          break;
        }
        case 196: {
          seed = 115;
          break;
        }
        case 197: {
          seed = 37;
          break;
        }
        case 198: {
          seed = 89;
          break;
        }
        case 199: {
          seed = 227;
          break;
        }
        case 200: {
          seed = 170;
          break;
        }
        case 201: {
          seed = 176;
          break;
        }
        case 202: {
          seed = 113;
          break;
        }
        case 203: {
          seed = 152;
          break;
        }
        case 204: {
          seed = 80;
          break;
        }
        case 205: {
          seed = 46;
          break;
        }
        case 206: {
          seed = 57;
          break;
        }
        case 207: {
          seed = 135;
          break;
        }
        case 208: {
          seed = 204;
          break;
        }
        case 209: {
          seed = 168;
          break;
        }
        case 210: {
          seed = 151;
          break;
        }
        case 211: {
          seed = 161;
          break;
        }
        case 212: {
          seed = 210;
          break;
        }
        case 213: {
          seed = 25;
          break;
        }
        case 214: {
          seed = 125;
          break;
        }
        case 215: {
          seed = 42;
          break;
        }
        case 216: {
          seed = 228;
          break;
        }
        case 217: {
          seed = 247;
          break;
        }
        case 218: {
          seed = 4;
          break;
        }
        case 219: {
          seed = 149;
          break;
        }
        case 220: {
          seed = 32;
          break;
        }
        case 221: {
          seed = 215;
          break;
        }
        case 222: {
          seed = 196;
          break;
        }
        case 223: {
          seed = 207;
          break;
        }
        case 224: {
          seed = 255;
          break;
        }
        case 225: {
          seed = 163;
          break;
        }
        case 226: {
          seed = 124;
          break;
        }
        case 227: {
          seed = 17;
          break;
        }
        case 228: {
          seed = 237;
          break;
        }
        case 229: {
          seed = 109;
          break;
        }
        case 230: {
          seed = 224;
          break;
        }
        case 231: {
          seed = 43;
          break;
        }
        case 232: {
          seed = 72;
          break;
        }
        case 233: {
          seed = 5;
          break;
        }
        case 234: {
          seed = 41;
          break;
        }
        case 235: {
          seed = 193;
          break;
        }
        case 236: {
          seed = 83;
          break;
        }
        case 237: {
          seed = 218;
          break;
        }
        case 238: {
          seed = 99;
          break;
        }
        case 239: {
          seed = 71;
          break;
        }
        case 240: {
          seed = 156;
          break;
        }
        case 241: {
          seed = 116;
          break;
        }
        case 242: {
          seed = 139;
          break;
        }
        case 243: {
          seed = 102;
          break;
        }
        case 244: {
          seed = 128;
          break;
        }
        case 245: {
          seed = 63;
          break;
        }
        case 246: {
          seed = 217;
          break;
        }
        case 247: {
          seed = 191;
          break;
        }
        case 248: {
          seed = 142;
          break;
        }
        case 249: {
          seed = 226;
          break;
        }
        case 250: {
          seed = 185;
          break;
        }
        case 251: {
          seed = 19;
          break;
        }
        case 252: {
          seed = 30;
          break;
        }
        case 253: {
          seed = 251;
          break;
        }
        case 254: {
          seed = 173;
          break;
        }
        default: {
          seed = 55;
        }
      }
      int mixed = mask ^ key;
      int evenKey = (mixed & 0xFF) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xFFFF) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; ++position) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xFF;
          continue;
        }
        chars[position] = (char) (chars[position] ^ oddKey);
        oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xFF;
      }
      O.i[index] = new String(chars).intern();
    }
    return O.i[index];
  }

  /**
   * Rethrows any throwable without declaring it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Decodes the packed string table read by d.
  static {
    String[] encoded = new String[11];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char partLength = '\r';
    int position = -1;
    int partKey = 82;
    boolean lastPart = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + partLength).toCharArray();
      int index = 0;
      do {
        chars[index] = (char) (chars[index] ^ (partKey ^ (index % 7 == 0 ? 22 : (index % 7 == 1 ? 58 : (index % 7 == 2 ? 3 : (index % 7 == 3 ? 106 : (index % 7 == 4 ? 88 : (index % 7 == 5 ? 11 : 30))))))));
        index++;
      } while (index < chars.length);
      encoded[count++] = new String(chars).intern();
      position += partLength;
      if (position < dataLength) {
        partLength = data.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = "".length();
      partLength = '\u0006';
      position = -1;
      partKey = 66;
      lastPart = true;
    }
    h = encoded;
    i = new String[11];
  }
}
