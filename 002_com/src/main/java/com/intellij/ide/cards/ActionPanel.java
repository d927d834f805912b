/*
 * Builds a card whose centered top panel stacks an information block above a column of action
 * buttons, and keeps both blocks in step with a WizardModel. createTopPanel obtains the outer
 * panel and then calls createInfoPanel and createButtonPanel. Each of those registers a Consumer
 * on the model and rebuilds its own panel from scratch whenever that callback fires: the info
 * panel from an edition string, the button panel from a list of ListItem entries. Long keys passed
 * between members are XORed with per-call constants and sometimes split into three parts first.
 * decodeString turns entries of a table filled by the static initializer into text, and fail uses
 * that text to build and throw an exception.
 */
package com.intellij.ide.cards;

import com.intellij.ide.about.ListItem;
import com.intellij.ide.about.WizardModel;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

// Members are reached through ReflectionHelper by encoded ids derived from the key arguments.
@SuppressWarnings({"SameParameterValue", "unused"})
class ActionPanel extends BasePanel3<WizardModel> {

  // The null check runs inside the super argument list because an argument expression is the only
  // code Java lets run before the superclass constructor, so the base class never receives a null
  // model.
  ActionPanel(@NotNull long k, @NotNull WizardModel model) {
    super(requireModel(model), k ^ 0x3d48a208b9e1L);
  }

  // Returns the model unchanged; fail ends in a throw on every path, so the return is reached only
  // for a non-null model.
  private static WizardModel requireModel(WizardModel model) {
    if (model == null) {
      fail(0);
    }
    return model;
  }

  // Reports the panel as enabled in every case, without looking at the key or the model.
  @Override
  protected boolean isEnabledPanel() {
    return true;
  }

  @NotNull
  @Override
  JPanel createTopPanel(long k) {
    // Every Throwable, including checked ones unwrapped from reflection, leaves through rethrow,
    // so the method needs no throws clause.
    try {
      // The key is split below into its top 32 bits, bits 16 to 31, and bits 0 to 15; for example
      // 0x123456789ABC gives 0x1234, 0x5678 and 0x9ABC, and the last becomes -25924 once cast to
      // short.
      long panelKey = k ^ 0x318f147f2fa9L;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMiddle = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      long infoKey = k ^ 0x446d76e3cf2eL;
      long buttonsKey = k ^ 0x26bd17c2b7edL;
      Object[] panelArgs = ReflectionHelper.args(panelKeyHigh, panelKeyMiddle, (short) panelKeyLow);
      // Invoked with a null receiver, so the looked-up member is static; its result is cast to
      // JBPanel.
      Method createPanel = ReflectionHelper.method(-7343192553630054396L, k);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        // Unwrapping lets callers see the exception thrown inside the target rather than the
        // reflection wrapper, and rethrow passes it on unchanged.
        throw e.getTargetException();
      }
      // The sequential groups are attached before they are filled; GroupLayout keeps the group
      // objects, so components added to them later still count.
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      Object[] infoArgs = ReflectionHelper.args(infoKey);
      Method createInfo = ReflectionHelper.method(-7239406422148126078L, k);
      JComponent infoPanel;
      try {
        // Invoked on this, so the info panel is built by an instance member that can read this
        // panel's fields.
        infoPanel = (JComponent) createInfo.invoke(this, infoArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buttonsArgs = ReflectionHelper.args(buttonsKey);
      Method createButtons = ReflectionHelper.method(-7239325930644492661L, k);
      JComponent buttonPanel;
      try {
        // Built after the info panel; both components must exist before the groups below reference
        // them.
        buttonPanel = (JComponent) createButtons.invoke(this, buttonsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Each addGap(0, 0, 32767) has minimum 0, preferred 0 and maximum Short.MAX_VALUE, so the
      // two gaps absorb extra width equally and keep the column centered.
      horizontalGroup.addGap(0, 0, 32767).
          addGroup(layout
                       .createParallelGroup(GroupLayout.Alignment.CENTER)
                       .addComponent(infoPanel)
                       .addComponent(buttonPanel)).
          addGap(0, 0, 32767);
      // At scale 1 this leaves 40 pixels between info and buttons and 14 below the buttons, with
      // stretchable gaps above and below centering the whole stack vertically.
      verticalGroup.addGap(0, 0, 32767).
          addComponent(infoPanel).
          addGap(JBUI.scale(32 + 8)).
          addComponent(buttonPanel).
          addGap(JBUI.scale(14)).
          addGap(0, 0, 32767);

      // The fail path runs only for a non-negative key combined with a null panel, and passes 1,
      // one of the indexes that fail turns into IllegalStateException.
      if (k >= 0L && panel == null) {
        Object[] failArgs = ReflectionHelper.args(1);
        Method failMethod = ReflectionHelper.method(-7239490096550838014L, k);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      return panel;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // The default index is fixed at 0 whatever key is passed.
  @Override
  int getDefaultIndex(long k) {
    return 0;
  }

  @NotNull
  private JComponent createInfoPanel(long k) {
    try {
      // Split into three parts the same way as in createTopPanel, but with its own XOR constant.
      long panelKey = k ^ 0x75e2629ce087L;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMiddle = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      long listenerKey = k ^ 0x10f9fe546bf2L;
      Object[] panelArgs = ReflectionHelper.args(panelKeyHigh, panelKeyMiddle, (short) panelKeyLow);
      Method createPanel = ReflectionHelper.method(6141213526577219370L, k);
      JBPanel panel;
      try {
        panel = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The model is read back from a field of this object through a reflected field lookup,
      // rather than passed in.
      WizardModel model = (WizardModel) ReflectionHelper.field(6141006484822962322L, k).get(this);
      // The registration arguments are the value of a static field, the rebuild callback and
      // listenerKey; the callback captures panel, so every later call redraws that same instance.
      Object[] listenerArgs = ReflectionHelper.args(ReflectionHelper.field(6142519704317030927L, k).get(null), (Consumer<String>) (edition) -> {
        try {
          // Inside the callback the keys come from a fixed constant, not from k, since the
          // callback can run long after this method has returned.
          long lambdaKey = 15413509756523L;
          long messageKey = lambdaKey ^ 0x6b3ff486e77bL;
          // Clearing first keeps repeated callbacks from stacking new labels on top of old ones.
          panel.removeAll();
          int[] flags = FlowGuard.flags();
          // A fresh GroupLayout replaces the old one, whose groups still reference the components
          // just removed.
          GroupLayout layout = new GroupLayout(panel);
          panel.setLayout(layout);

          GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
          GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
          layout.setHorizontalGroup(horizontalGroup);
          layout.setVerticalGroup(verticalGroup);
          // With null flags the panel is left empty under a blank layout, and no revalidate or
          // repaint follows.
          if (flags == null) {
            return;
          }

          // A null edition also leaves the panel empty, but unlike the null-flags case it is still
          // revalidated and repainted below.
          if (edition != null) {
            // The application icon is loaded at 48 in the scale context of this panel, so it
            // matches the panel's display scaling.
            JLabel logo = new JLabel(AppUIUtil.loadApplicationIcon(ScaleContext.create(panel), 48));
            JLabel name = new JLabel(edition);
            // The version text comes from a static member called with messageKey, a decoded string
            // and an empty Object array.
            Object[] messageArgs = ReflectionHelper.args(messageKey, decodeString(1127857350 + 15047, 1127857350 - 10468, (int) lambdaKey), new Object[0]);
            Method messageMethod = ReflectionHelper.method(1724404080688358591L, lambdaKey);
            String versionText;
            try {
              versionText = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            JLabel version = new JLabel(versionText);

            // Only the name label is enlarged and bolded; logo and version keep their default
            // fonts.
            name.setFont(JBFont.regular().biggerOn(17f).asBold());

            horizontalGroup
                .addComponent(logo)
                .addComponent(name)
                .addComponent(version);
            // At scale 1 the vertical spacing is 8 pixels above the logo, 14 pixels before the
            // name and 6 pixels before the version, while the parallel horizontal group centers
            // all three.
            verticalGroup
                .addGap(JBUI.scale(8))
                .addComponent(logo)
                .addGap(JBUI.scale(14))
                .addComponent(name)
                .addGap(JBUI.scale(6))
                .addComponent(version);
          }

          // revalidate recomputes the layout after the children changed, and repaint clears the
          // pixels of the removed components.
          panel.revalidate();
          panel.repaint();
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, listenerKey);
      Method addListener = ReflectionHelper.method(6147002481752944935L, k);
      try {
        // Registration is invoked on the model itself, which from then on drives every rebuild of
        // this panel.
        addListener.invoke(model, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Same post-check as in createTopPanel, passing fail index 2.
      if (k >= 0L && panel == null) {
        Object[] failArgs = ReflectionHelper.args(2);
        Method failMethod = ReflectionHelper.method(6099684174493568556L, k);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return panel;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  private JComponent createButtonPanel(long k) {
    try {
      // Split into three parts as in the other builders, under this method's own constant.
      long panelKey = k ^ 0x173203bd9844L;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMiddle = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      long listenerKey = k ^ 0x72299f751331L;
      Object[] panelArgs = ReflectionHelper.args(panelKeyHigh, panelKeyMiddle, (short) panelKeyLow);
      Method createPanel = ReflectionHelper.method(3313131975343407081L, k);
      JBPanel buttons;
      try {
        buttons = (JBPanel) createPanel.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      WizardModel model = (WizardModel) ReflectionHelper.field(3313063885444958289L, k).get(this);
      // Same registration shape as the info panel, except that the callback receives a List of
      // ListItem entries.
      Object[] listenerArgs = ReflectionHelper.args(ReflectionHelper.field(3311800980317614755L, k).get(null), (Consumer<List>) (list) -> {
        try {
          // Keys for text, description, button, fill, download and next are all derived from this
          // fixed constant, because the callback runs outside the caller's key.
          long lambdaKey = 68854532318218L;
          long textKey = lambdaKey ^ 0x77d13f2ad56dL;
          long descriptionKey = lambdaKey ^ 0x2d48f5369687L;
          // The description and button keys are each split into high, middle and short low parts
          // for the calls that take three-part arguments.
          int descriptionKeyHigh = (int) (descriptionKey >>> 32);
          int descriptionKeyMiddle = (int) (descriptionKey << 32 >>> 48);
          int descriptionKeyLow = (int) (descriptionKey << 48 >>> 48);
          long buttonKey = lambdaKey ^ 0x52ab63a1cdf5L;
          int buttonKeyHigh = (int) (buttonKey >>> 32);
          int buttonKeyMiddle = (int) (buttonKey << 32 >>> 48);
          int buttonKeyLow = (int) (buttonKey << 48 >>> 48);
          long fillKey = lambdaKey ^ 0x5bda7ef85b7cL;
          long downloadKey = lambdaKey ^ 0x485051e32ceeL;
          long nextKey = lambdaKey ^ 0x50295b1cb422L;
          // Flags are read before clearing, but the null check comes only after the panel has been
          // emptied and given a new layout, so null flags still leave it blank.
          int[] flags = FlowGuard.flags();
          buttons.removeAll();
          GroupLayout layout = new GroupLayout(buttons);
          buttons.setLayout(layout);
          GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
          GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
          layout.setHorizontalGroup(horizontalGroup);
          layout.setVerticalGroup(verticalGroup);
          // Collects only the per-item buttons, so that their widths can be linked at the end; the
          // trailing button is not added.
          java.util.List<JButton> buttonList = new ArrayList<>();
          if (flags == null) {
            return;
          }

          if (list != null) {
            // The loop has no condition of its own: the list size is read again on every pass
            // through the reflected size member, and the loop stops once i reaches it.
            for (int i = 0; ; i++) {
              Object[] sizeArgs = ReflectionHelper.emptyArgs();
              Method sizeMethod = ReflectionHelper.method(-6529016885912172986L, lambdaKey);
              int size;
              try {
                size = (Integer) sizeMethod.invoke(list, sizeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (i >= size) {
                break;
              }

              Object[] itemArgs = ReflectionHelper.args(i);
              Method getMethod = ReflectionHelper.method(-6528010896830378158L, lambdaKey);
              ListItem item;
              try {
                // Fetches item i through a reflected lookup invoked on the list and casts it to
                // ListItem.
                item = (ListItem) getMethod.invoke(list, itemArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] textArgs = ReflectionHelper.args(textKey);
              Method getText = ReflectionHelper.method(-6392669893637388043L, lambdaKey);
              String text;
              try {
                text = (String) getText.invoke(item, textArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] descriptionArgs = ReflectionHelper.args(descriptionKeyHigh, descriptionKeyMiddle, (short) descriptionKeyLow);
              Method getTextDescription = ReflectionHelper.method(-6392618442532730853L, lambdaKey);
              String textDescription;
              try {
                // The description lookup takes the three-part key while the text lookup takes the
                // whole textKey.
                textDescription = (String) getTextDescription.invoke(item, descriptionArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              Object[] processArgs = ReflectionHelper.args(item);
              Method processItem = ReflectionHelper.method(-6474817126416179322L, lambdaKey);
              try {
                // The item is passed to a static member before its button is created, once for
                // every item.
                processItem.invoke(null, processArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              // Arguments interleave the text, the button key parts and the description, ending
              // with item::execute as a Supplier, so execute runs only when the button's action
              // calls the supplier, not here.
              Object[] buttonArgs = ReflectionHelper.args(text, buttonKeyHigh, textDescription, buttonKeyMiddle, (short) buttonKeyLow,
                                                          (Supplier<CompletionStage>) item::execute);
              Method createMainButton = ReflectionHelper.method(-6391951766661320995L, lambdaKey);
              JButton button;
              try {
                button = (JButton) createMainButton.invoke(this, buttonArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }

              // Only the first item's button gets the fill and download handling; the order is
              // fill first, then download.
              if (i == 0) {
                Object[] fillArgs = ReflectionHelper.args(fillKey, button);
                Method addAppFillButton = ReflectionHelper.method(-6421885128884897588L, lambdaKey);
                try {
                  addAppFillButton.invoke(this, fillArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] downloadArgs = ReflectionHelper.args(button, downloadKey);
                Method addDownloadButton = ReflectionHelper.method(-6398345094701126496L, lambdaKey);
                try {
                  addDownloadButton.invoke(this, downloadArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }

              Object[] addArgs = ReflectionHelper.args(button);
              Method addMethod = ReflectionHelper.method(-6456314250395563542L, lambdaKey);
              try {
                addMethod.invoke(buttonList, addArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // At scale 1 each button is fixed at 286 by 46 pixels.
              int width = JBUI.scale(143 * 2);
              int height = JBUI.scale(46);
              // In addComponent(comp, min, pref, max) a minimum of -1 means the component's own
              // size, and equal preferred and maximum values keep the button from growing past the
              // fixed width.
              horizontalGroup.addComponent(button, -1, width, width);
              verticalGroup.addComponent(button, -1, height, height);
              // The size is read again so that no gap is added after the last item; with three
              // items the vertical order is b0, 6, b1, 6, b2.
              Object[] lastSizeArgs = ReflectionHelper.emptyArgs();
              Method lastSizeMethod = ReflectionHelper.method(-6529016885912172986L, lambdaKey);
              int lastSize;
              try {
                lastSize = (Integer) lastSizeMethod.invoke(list, lastSizeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (i < lastSize - 1) {
                verticalGroup.addGap(JBUI.scale(6));
              }
            }
            // The 24-pixel gap and the trailing button are added after the loop even when the list
            // is empty, and are skipped only for a null list.
            verticalGroup.addGap(JBUI.scale(24));
            Object[] nextArgs = ReflectionHelper.args(nextKey);
            Method createNextButton = ReflectionHelper.method(-6398152035077128814L, lambdaKey);
            JButton nextButton;
            try {
              // The trailing button comes from a static member with nextKey; it gets no fixed size
              // and is not width-linked.
              nextButton = (JButton) createNextButton.invoke(null, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            horizontalGroup.addComponent(nextButton);
            verticalGroup.addComponent(nextButton);
            verticalGroup.addGap(JBUI.scale(8));
          }

          // Passing a typed empty JButton array makes toArray return a JButton array, which the
          // Component[] cast below needs.
          Object[] toArrayArgs = ReflectionHelper.args(new JButton[0]);
          Method toArray = ReflectionHelper.method(-6398131956970234304L, lambdaKey);
          Object array;
          try {
            array = toArray.invoke(buttonList, toArrayArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Axis 0 is SwingConstants.HORIZONTAL, so every item button takes the width of the
          // widest; with a null or empty list the array is empty and nothing is linked.
          layout.linkSize(0, (Component[]) array);

          // Needed after every rebuild because the panel may already be showing when the model
          // fires.
          buttons.revalidate();
          buttons.repaint();
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, listenerKey);
      Method addListener = ReflectionHelper.method(3282535753257929188L, k);
      try {
        addListener.invoke(model, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // This check needs a strictly positive key, unlike the other two builders, and passes fail
      // index 3.
      if (k > 0L && buttons == null) {
        Object[] failArgs = ReflectionHelper.args(3);
        Method failMethod = ReflectionHelper.method(3198976991917487855L, k);
        try {
          failMethod.invoke(null, failArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return buttons;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Encoded entries filled once by the static initializer; decodeString indexes it with the same
  // index as stringCache.
  private static final String[] stringTable;
  // Decoded strings by table index, null until first requested; it has 10 slots like the table.
  private static final String[] stringCache;

  // Decodes an entry of stringTable once and caches the result.
  private static String decodeString(int indexPart, int maskPart, int key) {
    // The index uses only the low 16 bits of indexPart ^ key ^ 0xffffe1e6, and callers must choose
    // arguments that land inside the table's 10 entries.
    int index = (indexPart ^ key ^ 0xffffe1e6) & 0xffff;
    // Decoding happens once per index; later calls with the same index return the cached string
    // directly.
    if (stringCache[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int offset;
      // The low byte of the first encoded char picks a starting offset from a fixed 256-entry
      // table, with the default arm covering value 255.
      switch (chars[0] & 0xff) {
        case 0 -> offset = 95;
        case 1 -> offset = 108;
        case 2 -> offset = 143;
        case 3 -> offset = 227;
        case 4 -> offset = 131;
        case 5 -> offset = 100;
        case 6 -> offset = 23;
        case 7 -> offset = 105;
        case 8 -> offset = 13;
        case 9 -> offset = 150;
        case 10 -> offset = 226;
        case 11 -> offset = 203;
        case 12 -> offset = 79;
        case 13 -> offset = 146;
        case 14 -> offset = 240;
        case 15 -> offset = 216;
        case 16 -> offset = 68;
        case 17 -> offset = 28;
        case 18 -> offset = 236;
        case 19 -> offset = 27;
        case 20 -> offset = 119;
        case 21 -> offset = 116;
        case 22 -> offset = 186;
        case 23 -> offset = 137;
        case 24 -> offset = 52;
        case 25 -> offset = 221;
        case 26 -> offset = 193;
        case 27 -> offset = 30;
        case 28 -> offset = 194;
        case 29 -> offset = 165;
        case 30 -> offset = 161;
        case 31 -> offset = 15;
        case 32 -> offset = 33;
        case 33 -> offset = 254;
        case 34 -> offset = 118;
        case 35 -> offset = 87;
        case 36 -> offset = 139;
        case 37 -> offset = 207;
        case 38 -> offset = 86;
        case 39 -> offset = 213;
        case 40 -> offset = 69;
        case 41 -> offset = 231;
        case 42 -> offset = 4;
        case 43 -> offset = 223;
        case 44 -> offset = 111;
        case 45 -> offset = 39;
        case 46 -> offset = 18;
        case 47 -> offset = 20;
        case 48 -> offset = 199;
        case 49 -> offset = 117;
        case 50 -> offset = 158;
        case 51 -> offset = 35;
        case 52 -> offset = 42;
        case 53 -> offset = 191;
        case 54 -> offset = 187;
        case 55 -> offset = 212;
        case 56 -> offset = 157;
        case 57 -> offset = 250;
        case 58 -> offset = 183;
        case 59 -> offset = 243;
        case 60 -> offset = 205;
        case 61 -> offset = 208;
        case 62 -> offset = 91;
        case 63 -> offset = 176;
        case 64 -> offset = 209;
        case 65 -> offset = 102;
        case 66 -> offset = 135;
        case 67 -> offset = 172;
        case 68 -> offset = 113;
        case 69 -> offset = 220;
        case 70 -> offset = 31;
        case 71 -> offset = 174;
        case 72 -> offset = 24;
        case 73 -> offset = 84;
        case 74 -> offset = 175;
        case 75 -> offset = 124;
        case 76 -> offset = 112;
        case 77 -> offset = 43;
        case 78 -> offset = 197;
        case 79 -> offset = 198;
        case 80 -> offset = 72;
        case 81 -> offset = 142;
        case 82 -> offset = 163;
        case 83 -> offset = 97;
        case 84 -> offset = 17;
        case 85 -> offset = 190;
        case 86 -> offset = 232;
        case 87 -> offset = 164;
        case 88 -> offset = 238;
        case 89 -> offset = 237;
        case 90 -> offset = 41;
        case 91 -> offset = 134;
        case 92 -> offset = 48;
        case 93 -> offset = 55;
        case 94 -> offset = 21;
        case 95 -> offset = 98;
        case 96 -> offset = 70;
        case 97 -> offset = 93;
        case 98 -> offset = 177;
        case 99 -> offset = 179;
        case 100 -> offset = 210;
        case 101 -> offset = 127;
        case 102 -> offset = 235;
        case 103 -> offset = 121;
        case 104 -> offset = 136;
        case 105 -> offset = 153;
        case 106 -> offset = 64;
        case 107 -> offset = 104;
        case 108 -> offset = 202;
        case 109 -> offset = 218;
        case 110 -> offset = 109;
        case 111 -> offset = 130;
        case 112 -> offset = 129;
        case 113 -> offset = 120;
        case 114 -> offset = 159;
        case 115 -> offset = 253;
        case 116 -> offset = 222;
        case 117 -> offset = 90;
        case 118 -> offset = 128;
        case 119 -> offset = 229;
        case 120 -> offset = 7;
        case 121 -> offset = 206;
        case 122 -> offset = 247;
        case 123 -> offset = 251;
        case 124 -> offset = 40;
        case 125 -> offset = 125;
        case 126 -> offset = 101;
        case 127 -> offset = 12;
        case 128 -> offset = 151;
        case 129 -> offset = 66;
        case 130 -> offset = 214;
        case 131 -> offset = 45;
        case 132 -> offset = 78;
        case 133 -> offset = 94;
        case 134 -> offset = 36;
        case 135 -> offset = 182;
        case 136 -> offset = 123;
        case 137 -> offset = 225;
        case 138 -> offset = 132;
        case 139 -> offset = 59;
        case 140 -> offset = 167;
        case 141 -> offset = 74;
        case 142 -> offset = 25;
        case 143 -> offset = 211;
        case 144 -> offset = 58;
        case 145 -> offset = 49;
        case 146 -> offset = 224;
        case 147 -> offset = 51;
        case 148 -> offset = 11;
        case 149 -> offset = 34;
        case 150 -> offset = 57;
        case 151 -> offset = 10;
        case 152 -> offset = 170;
        case 153 -> offset = 6;
        case 154 -> offset = 217;
        case 155 -> offset = 133;
        case 156 -> offset = 63;
        case 157 -> offset = 138;
        case 158 -> offset = 141;
        case 159 -> offset = 228;
        case 160 -> offset = 169;
        case 161 -> offset = 107;
        case 162 -> offset = 71;
        case 163 -> offset = 178;
        case 164 -> offset = 73;
        case 165 -> offset = 26;
        case 166 -> offset = 195;
        case 167 -> offset = 99;
        case 168 -> offset = 200;
        case 169 -> offset = 1;
        case 170 -> offset = 22;
        case 171 -> offset = 9;
        case 172 -> offset = 8;
        case 173 -> offset = 80;
        case 174 -> offset = 181;
        case 175 -> offset = 233;
        case 176 -> offset = 189;
        case 177 -> offset = 201;
        case 178 -> offset = 32;
        case 179 -> offset = 204;
        case 180 -> offset = 215;
        case 181 -> offset = 244;
        case 182 -> offset = 242;
        case 183 -> offset = 171;
        case 184 -> offset = 252;
        case 185 -> offset = 147;
        case 186 -> offset = 155;
        case 187 -> offset = 255;
        case 188 -> offset = 245;
        case 189 -> offset = 83;
        case 190 -> offset = 50;
        case 191 -> offset = 162;
        case 192 -> offset = 56;
        case 193 -> offset = 166;
        case 194 -> offset = 103;
        case 195 -> offset = 82;
        case 196 -> offset = 154;
        case 197 -> offset = 37;
        case 198 -> offset = 44;
        case 199 -> offset = 234;
        case 200 -> offset = 115;
        case 201 -> offset = 114;
        case 202 -> offset = 14;
        case 203 -> offset = 85;
        case 204 -> offset = 75;
        case 205 -> offset = 188;
        case 206 -> offset = 126;
        case 207 -> offset = 249;
        case 208 -> offset = 54;
        case 209 -> offset = 184;
        case 210 -> offset = 3;
        case 211 -> offset = 38;
        case 212 -> offset = 16;
        case 213 -> offset = 53;
        case 214 -> offset = 62;
        case 215 -> offset = 185;
        case 216 -> offset = 246;
        case 217 -> offset = 230;
        case 218 -> offset = 144;
        case 219 -> offset = 60;
        case 220 -> offset = 96;
        case 221 -> offset = 192;
        case 222 -> offset = 168;
        case 223 -> offset = 65;
        case 224 -> offset = 152;
        case 225 -> offset = 88;
        case 226 -> offset = 248;
        case 227 -> offset = 92;
        case 228 -> offset = 0;
        case 229 -> offset = 180;
        case 230 -> offset = 2;
        case 231 -> offset = 46;
        case 232 -> offset = 77;
        case 233 -> offset = 145;
        case 234 -> offset = 67;
        case 235 -> offset = 61;
        case 236 -> offset = 89;
        case 237 -> offset = 140;
        case 238 -> offset = 5;
        case 239 -> offset = 173;
        case 240 -> offset = 241;
        case 241 -> offset = 29;
        case 242 -> offset = 196;
        case 243 -> offset = 106;
        case 244 -> offset = 47;
        case 245 -> offset = 239;
        case 246 -> offset = 81;
        case 247 -> offset = 160;
        case 248 -> offset = 110;
        case 249 -> offset = 122;
        case 250 -> offset = 219;
        case 251 -> offset = 149;
        case 252 -> offset = 19;
        case 253 -> offset = 76;
        case 254 -> offset = 156;
        default -> offset = 148;
      }

      // Bits 0 to 7 of maskPart ^ key seed the key for even positions and bits 8 to 15 seed the
      // key for odd positions.
      int mask = maskPart ^ key;
      // Subtracting the offset wraps modulo 256; for example a low byte of 16 with offset 95 gives
      // -79, and adding 256 yields 177.
      int evenKey = (mask & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mask & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys, so each key depends only on the chars
      // decoded at its own parity.
      for (int i = 0; i < chars.length; i++) {
        switch (i % 2) {
          case 0 -> {
            chars[i] = (char) (chars[i] ^ evenKey);
            // The key is rotated right by 3 within 8 bits and then mixed with the char just
            // decoded; 177 rotates to 54 before that XOR.
            evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
          }
          default -> {
            chars[i] = (char) (chars[i] ^ oddKey);
            oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
          }
        }
      }

      // Interning makes equal decoded strings share one instance across callers.
      stringCache[index] = new String(chars).intern();
    }

    return stringCache[index];
  }

  // Builds a message from decoded text and always ends by throwing: indexes 1 to 3 give
  // IllegalStateException, and any other index gives IllegalArgumentException.
  private static void fail(int index) {
    long key = 65389885686143L;
    // With non-null flags the array size, args[0] and args[1] are chosen per index; args[2] does
    // not depend on flags.
    int[] flags = FlowGuard.flags();
    String format;
    switch (index) {
      case 1, 2, 3 -> format = decodeString(991413480 - 25677, -991413480 - -(char) -21461, (int) key);
      default -> format = decodeString(991413480 - 25680, 991413480 - 19223, (int) key);
    }

    // With flags present the array holds 2 arguments for indexes 1 to 3 and 3 for any other,
    // matching the format chosen above.
    int size = index;
    if (flags != null) {
      switch (index) {
        case 1, 2, 3 -> size = 2;
        default -> size = 3;
      }
    }

    Object[] args = new Object[size];
    if (flags != null) {
      switch (index) {
        case 1, 2, 3 -> args[0] = decodeString(991413480 - 25675, 991413480 - 30452, (int) key);
        default -> args[0] = decodeString(991413480 - 25678, 991413480 - (char) -20102, (int) key);
      }
    }

    // Without flags each branch falls through to the next one.
    switch (index) {
      // With non-null flags each case breaks right after writing args[1], so only the text for the
      // matching index is kept.
      default:
        args[1] = decodeString(991413480 - 25676, -991413480 - -20144, (int) key);
        if (flags != null) {
          break;
        }
      case 1:
        args[1] = decodeString(991413480 - 25673, -991413480 - -(char) -27135, (int) key);
        if (flags != null) {
          break;
        }
      case 2:
        args[1] = decodeString(991413480 - 25674, 991413480 - 32477, (int) key);
        if (flags != null) {
          break;
        }
      case 3:
        args[1] = decodeString(991413480 - 25687, 991413480 - 18491, (int) key);
    }

    // Only indexes outside 1 to 3 have a third slot, so only they receive args[2].
    switch (index) {
      case 1, 2, 3 -> {}
      default -> args[2] = decodeString(991413480 - 25688, 991413480 - 25766, (int) key);
    }

    // The format string decoded above decides how the collected arguments appear in the message.
    String message = String.format(format, args);
    switch (index) {
      case 1, 2, 3 -> throw new IllegalStateException(message);
      default -> throw new IllegalArgumentException(message);
    }
  }

  // The unchecked cast lets any Throwable, checked or not, escape without a throws clause; the
  // RuntimeException return type lets callers write throw rethrow(t), so the compiler sees that
  // path end.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Unpacks the encoded string table from its two length-prefixed parts.
  static {
    // Holds the 10 entries from both parts in the order they are decoded.
    String[] decoded = new String[10];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // The first part starts with a chunk length of 21 and key 15.
    char chunkLength = '\u0015';
    int key = 15;
    boolean secondPart = false;
    int position = -1;

    while (true) {
      position++;
      // Each pass reads one chunk of chunkLength chars starting right after the previous chunk's
      // length char.
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // A repeating cycle of seven masks is combined with the part key, and each char is XORed
        // with the result.
        switch (index % 7) {
          case 0 -> mask = 107;
          case 1 -> mask = 72;
          case 2 -> mask = 11;
          case 3 -> mask = 112;
          case 4 -> mask = 121;
          case 5 -> mask = 45;
          default -> mask = 44;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);

      // Entries are stored in order of appearance, so table indexes follow their position across
      // both parts.
      decoded[count++] = new String(chars).intern();
      // After a chunk the next char, if any, gives the following chunk's length, and the
      // position++ at the top of the loop then skips over it.
      position += chunkLength;
      if (position < dataLength) {
        chunkLength = data.charAt(position);
      } else if (!secondPart) {
        data = "";
        dataLength = "".length();
        chunkLength = '\u0012';
        key = 109;
        secondPart = true;
        position = -1;
      } else {
        // Decoding stops only after the second part is exhausted.
        break;
      }
    }

    stringTable = decoded;
    // The cache has the same size as the table, since both share one index.
    stringCache = new String[10];
  }
}
