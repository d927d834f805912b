/*
 * Builds the Swing content for an options card and keeps it in step with an OptionsState. The
 * panel stacks several parts in one left-aligned column using GroupLayout: an HTML description, a
 * component made from the state, a bold label over one check box per option item, and a card
 * holding a button. Most helpers are reached through ReflectionHelper lookups keyed by numeric
 * ids, and each call gets its own long key, made by XOR-ing the caller's key with a constant and
 * often split into an int, an int and a short. Listeners registered on the state drive the card's
 * toggle model and the button's enabled flag, and each check box writes its selection back to the
 * state. Text comes from an encrypted string table that decode decrypts on first use and caches,
 * errors are built by throwFormatted, and rethrow lets checked exceptions escape.
 */
package com.intellij.ide.cards;

import com.intellij.ide.plugin.Values;
import com.intellij.ide.consent.ComponentAdapter2;
import com.intellij.ide.about.CardState;
import com.intellij.ide.about.Option;
import com.intellij.ide.about.OptionItem;
import com.intellij.ide.about.OptionsState;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

class OptionsPanel2 extends BasePanel3<OptionsState> {
  /**
   * The superclass receives the state and a key split into parts. requireOptions runs while the
   * arguments are being evaluated, so a null state fails before the superclass constructor runs.
   */
  OptionsPanel2(@NotNull long key, @NotNull OptionsState options) {
    // The key is XOR-ed with a constant and split into three parts: bits 32 to 63 as an int, bits
    // 16 to 31 as an int, and bits 0 to 15 as a short. The fourth argument comes from Values.get,
    // using a second mixed key and a string from the decode table.
    super((int) ((key ^ 0x105ddedad5bdL) >>> 32), requireOptions(options), (int) ((key ^ 0x105ddedad5bdL) << 32 >>> 48),
        Values.get(key ^ 0x65338bd348b9L, decode(-1013695380 - 21829, 1013695380 + (char) -23198, (int) key)),
        (short) ((key ^ 0x105ddedad5bdL) << 48 >>> 48));
  }

  // the null check has to run before the superclass constructor
  private static OptionsState requireOptions(OptionsState options) {
    // Reason 0 takes every default branch in throwFormatted, so a null state ends in an
    // IllegalArgumentException.
    if (options == null) throwFormatted(0);
    return options;
  }

  /**
   * Builds the whole card. It looks up each helper by id, unwraps any reflective failure, collects
   * the parts, then lays them out vertically in the order description, state component, check box
   * group, card.
   */
  @Override
  @NotNull
  JPanel createPanel(long key) {
    // Unwrapped reflective failures are typed Throwable, which this method cannot declare. The
    // outer catch hands them to rethrow, which lets them leave unchanged.
    try {
      // Each helper call gets its own key, derived from the same key with a different XOR
      // constant. Keys passed as (int, int, short) are split into bits 32 to 63, bits 16 to 31 and
      // bits 0 to 15.
      long panelKey = key ^ 0x318f147f2fa9L;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMiddle = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      long textKey = key ^ 0x507b830169dbL;
      long componentKey = key ^ 0x583b03de6a30L;
      long groupKey = key ^ 0xee920956515L;
      int groupKeyHigh = (int) (groupKey >>> 32);
      int groupKeyMiddle = (int) (groupKey << 32 >>> 48);
      int groupKeyLow = (int) (groupKey << 48 >>> 48);
      long buttonKey = key ^ 0x556df8a3af44L;
      long wrapperKey = key ^ 0x5150e2b59584L;
      long cardKey = key ^ 0x5350fd112606L;
      long listenerKey = key ^ 0x549488b7a4dcL;
      long registerKey = key ^ 0x5005c44967bdL;
      // The panel comes from a static factory that takes the split panel key.
      Object[] panelArgs = ReflectionHelper.args(panelKeyHigh, panelKeyMiddle, (short) panelKeyLow);
      Method panelMethod = ReflectionHelper.method(-7343192553630054396L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        // Throwing the target exception means callers see the factory's own exception, not the
        // InvocationTargetException wrapper. Every reflective call below follows this same
        // pattern.
        throw e.getTargetException();
      }
      // The horizontal group is a LEADING parallel group, so all children share one left-aligned
      // column. The vertical group is sequential, so the children stack top to bottom.
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      // The editor kit is installed before setText. The text is then parsed by a kit that carries
      // the default stylesheet.
      JEditorPane description = new SwingHelper.HtmlViewerBuilder().create();
      StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
      description.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styleSheet).build());
      // The text lookup takes the text key, a name from the decode table and an empty argument
      // array. The same lookup id is used again below for the button text, the title and the
      // subtitle.
      Object[] descriptionArgs = ReflectionHelper.args(textKey, decode(-884853570 - 28282, -884853570 - 27896, (int) key), new Object[0]);
      Method descriptionMethod = ReflectionHelper.method(-7399859333461284321L, key);
      String descriptionText;
      try {
        descriptionText = (String) descriptionMethod.invoke(null, descriptionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      description.setText(descriptionText);
      // Passes the state field of this, together with componentKey, to a static helper. The
      // arguments have the same (state, long) shape as createComponent.
      Object[] stateComponentArgs = ReflectionHelper.args((OptionsState) ReflectionHelper.field(-7343267961540575300L, key).get(this), componentKey);
      Method stateComponentMethod = ReflectionHelper.method(-7340754991459269178L, key);
      JComponent stateComponent;
      try {
        stateComponent = (JComponent) stateComponentMethod.invoke(null, stateComponentArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Invoked on this with a split key, the same (int, int, short) shape that
      // createCheckBoxGroup takes.
      Object[] groupArgs = ReflectionHelper.args(groupKeyHigh, groupKeyMiddle, (short) groupKeyLow);
      Method groupMethod = ReflectionHelper.method(-7340678220475077218L, key);
      JComponent checkBoxGroup;
      try {
        checkBoxGroup = (JComponent) groupMethod.invoke(this, groupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The button text uses the same text lookup as the description, with a different name from
      // the decode table.
      Object[] buttonTextArgs = ReflectionHelper.args(textKey, decode(-884853570 - 28279, -884853570 - 28201, (int) key), new Object[0]);
      Method buttonTextMethod = ReflectionHelper.method(-7399859333461284321L, key);
      Object buttonText;
      try {
        buttonText = buttonTextMethod.invoke(null, buttonTextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The button factory gets the text, buttonKey and a second field of this.
      Object[] buttonArgs = ReflectionHelper.args(buttonText, buttonKey, ReflectionHelper.field(-7343577810768499773L, key).get(this));
      Method buttonMethod = ReflectionHelper.method(-7337188769084140509L, key);
      JButton button;
      try {
        button = (JButton) buttonMethod.invoke(null, buttonArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The button is passed as a one-element JComponent array to a static helper, which returns
      // the row that holds it.
      Object[] wrapperArgs = ReflectionHelper.args(wrapperKey, new JComponent[]{button});
      Method wrapperMethod = ReflectionHelper.method(-7340802978686270140L, key);
      JComponent buttonPanel;
      try {
        buttonPanel = (JComponent) wrapperMethod.invoke(null, wrapperArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The scaled empty top border leaves space between the card content and the button row.
      buttonPanel.setBorder(JBUI.Borders.emptyTop(18));
      // This is the same field read as OptionsState above. Both casts succeed only if the stored
      // object is both an OptionsState and a CardState; otherwise a ClassCastException ends up in
      // the outer catch.
      CardState state = (CardState) ReflectionHelper.field(-7343267961540575300L, key).get(this);
      Object[] titleArgs = ReflectionHelper.args(textKey, decode(-884853570 - 28280, 884853570 + 20572, (int) key), new Object[0]);
      Method titleMethod = ReflectionHelper.method(-7399859333461284321L, key);
      Object title;
      try {
        title = titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] subtitleArgs = ReflectionHelper.args(textKey, decode(-884853570 - 28285, -884853570 + -(char) -24135, (int) key), new Object[0]);
      Method subtitleMethod = ReflectionHelper.method(-7399859333461284321L, key);
      Object subtitle;
      try {
        subtitle = subtitleMethod.invoke(null, subtitleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The card is built on this from the state, the button row, the title and subtitle, cardKey,
      // and fixed true, true, null and false arguments.
      Object[] cardArgs = ReflectionHelper.args(state, buttonPanel, title, cardKey, true, subtitle, true, null, false);
      Method cardMethod = ReflectionHelper.method(-7343941816396273071L, key);
      CardPanel card;
      try {
        card = (CardPanel) cardMethod.invoke(this, cardArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // wrapException returns its argument unchanged. An IllegalArgumentException raised here
      // therefore reaches the outer catch and leaves as the same object.
      try {
        OptionsState options = (OptionsState) ReflectionHelper.field(-7343267961540575300L, key).get(this);
        // Registers a Consumer<Boolean> on the state, keyed by a static field and listenerKey.
        // Each value it receives is forwarded to the card's toggle model, so the state drives
        // whether the card's toggle is on.
        Object[] toggleArgs = ReflectionHelper.args(ReflectionHelper.field(-7340406437664349272L, key).get(null), (Consumer<Boolean>) enabled -> {
          try {
            // The lambda uses its own fixed seed instead of key. Its lookups therefore do not
            // depend on the key passed to createPanel.
            long seed = 79518122620113L;
            Object[] modelArgs = ReflectionHelper.args(seed ^ 0x2624d7a6553cL);
            Method modelMethod = ReflectionHelper.method(-5318377103192300509L, seed);
            Object model;
            try {
              model = modelMethod.invoke(card, modelArgs);
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
            // The model is fetched from the card on every callback, not once at registration.
            ToggleModel toggleModel = (ToggleModel) model;
            Object[] enabledArgs = ReflectionHelper.args(enabled.booleanValue());
            Method enabledMethod = ReflectionHelper.method(-5314866566093233190L, seed);
            try {
              enabledMethod.invoke(toggleModel, enabledArgs);
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (Throwable error) {
            throw rethrow(error);
          }
        }, listenerKey);
        // The same registration method, with id -7322626094593999351L, is used again below for the
        // button. Only the static field and the consumer differ.
        Method toggleMethod = ReflectionHelper.method(-7322626094593999351L, key);
        try {
          toggleMethod.invoke(options, toggleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The field is read again at this point; the value is not reused from the read above.
        OptionsState buttonOptions = (OptionsState) ReflectionHelper.field(-7343267961540575300L, key).get(this);
        Object[] buttonStateArgs = ReflectionHelper.args(ReflectionHelper.field(-7340449205248149879L, key).get(null),
            (Consumer<Boolean>) enabled -> button.setEnabled(enabled), listenerKey);
        Method buttonStateMethod = ReflectionHelper.method(-7322626094593999351L, key);
        try {
          buttonStateMethod.invoke(buttonOptions, buttonStateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The click handler reads the state field at click time. Whatever state the field holds at
        // that moment receives the action.
        button.addActionListener(event -> {
          try {
            long seed = 87354647309007L;
            long actionKey = seed ^ 0x38ba511de575L;
            int actionKeyHigh = (int) (actionKey >>> 32);
            int actionKeyMiddle = (int) (actionKey << 32 >>> 48);
            int actionKeyLow = (int) (actionKey << 48 >>> 48);
            // Reads the state field with the handler's fixed seed, so the lookup does not depend
            // on the key passed to createPanel.
            OptionsState current = (OptionsState) ReflectionHelper.field(-1724031466928304712L, seed).get(this);
            Object[] actionArgs = ReflectionHelper.args(actionKeyHigh, actionKeyMiddle, (short) actionKeyLow);
            Method actionMethod = ReflectionHelper.method(-1719512528650530132L, seed);
            try {
              actionMethod.invoke(current, actionArgs);
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (Throwable error) {
            throw rethrow(error);
          }
        });
        // The button is passed to a method on this together with registerKey.
        Object[] registerArgs = ReflectionHelper.args(registerKey, button);
        Method registerMethod = ReflectionHelper.method(-7340327943601486835L, key);
        try {
          registerMethod.invoke(this, registerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Every part joins the one parallel group, which gives them a shared left edge and width.
        horizontalGroup.addComponent(description).addComponent(stateComponent).addComponent(checkBoxGroup).addComponent(card);
        // Reading the vertical sizing: -1 is GroupLayout.DEFAULT_SIZE and -2 is PREFERRED_SIZE, so
        // the description and the card never grow taller than their preferred height. The scaled
        // gaps of 26 and 8 separate the groups. The final gap ranges from 0 to 32767, so it
        // absorbs all extra height and keeps the content pinned to the top.
        verticalGroup.addComponent(description, -1, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(stateComponent).addGap(JBUI.scale(26)).addComponent(checkBoxGroup).addGap(JBUI.scale(8)).addComponent(card, -1, -1, -2).addGap(0, 0, 32767);
        layout.setHorizontalGroup(horizontalGroup);
        layout.setVerticalGroup(verticalGroup);
        panel.setLayout(layout);
        // When the key is positive and the panel is null, reason code 1 is passed to a static
        // method found by id.
        if (key > 0L && panel == null) {
          Object[] failureArgs = ReflectionHelper.args(1);
          Method failureMethod = ReflectionHelper.method(-7340200945309752550L, key);
          try {
            failureMethod.invoke(null, failureArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return panel;
      }
      catch(IllegalArgumentException e) {
        // wrapException returns the same object, so this rethrows the original exception.
        throw wrapException(e);
      }
    } catch (Throwable e) {
      // The outer catch hands any failure to rethrow, which throws the original exception
      // unchanged.
      throw rethrow(e);
    }
  }

  /**
   * Builds a panel with a bold label followed by one check box per option item. The boxes share
   * one left-aligned column and are stacked with related gaps.
   */
  @NotNull
  private JComponent createCheckBoxGroup(int keyHigh, int keyMiddle, short keyLow) {
    try {
      // Rebuilds the 48-bit key from its parts. keyMiddle goes to bits 16 to 31 and keyLow is
      // masked to 16 bits, undoing its sign extension. For example, keyHigh 0x1234, keyMiddle
      // 0x5678 and keyLow (short)0x9ABC = -25924 give back 0x123456789ABC.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long panelKey = key ^ 0x3f6634ea4abcL;
      int panelKeyHigh = (int) (panelKey >>> 32);
      int panelKeyMiddle = (int) (panelKey << 32 >>> 48);
      int panelKeyLow = (int) (panelKey << 48 >>> 48);
      long textKey = key ^ 0x5e92a3940cceL;
      long itemsKey = key ^ 0x199ad0cf749L;
      int itemsKeyHigh = (int) (itemsKey >>> 32);
      int itemsKeyMiddle = (int) (itemsKey << 32 >>> 48);
      int itemsKeyLow = (int) (itemsKey << 48 >>> 48);
      Object[] panelArgs = ReflectionHelper.args(panelKeyHigh, panelKeyMiddle, (short) panelKeyLow);
      Method panelMethod = ReflectionHelper.method(-71297082517672687L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      // The label text is looked up with textKey and a name from the decode table.
      Object[] labelArgs = ReflectionHelper.args(textKey, decode(-338422740 - -(char) -28887, 338422740 - 27990, (int) key), new Object[0]);
      Method labelMethod = ReflectionHelper.method(-262504220757127414L, key);
      String labelText;
      try {
        labelText = (String) labelMethod.invoke(null, labelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel label = new JLabel(labelText);
      // A null or non-null flags value decides which branches the two loops below take.
      int[] flags = AbstractCardPanel.getFlags();
      // The label is set bold on the regular font, so it stands out from the check box texts.
      label.setFont(JBFont.regular().asBold());
      OptionsState options = (OptionsState) ReflectionHelper.field(-71364520042784087L, key).get(this);
      // The item collection is fetched from the state with the split items key and a static field.
      Object[] itemsArgs = ReflectionHelper.args(itemsKeyHigh, itemsKeyMiddle, (short) itemsKeyLow, ReflectionHelper.field(-56553031484673668L, key).get(null));
      Method itemsMethod = ReflectionHelper.method(-38428515465771905L, key);
      Object items;
      try {
        items = itemsMethod.invoke(options, itemsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // ContainerUtil.map builds one check box per item, in item order. Each box comes from a
      // method on this that takes (long, OptionItem), the same shape as createCheckBox.
      List checkBoxes = ContainerUtil.map((Collection) items, item -> {
        try {
          long seed = 8820126683568L;
          Object[] checkBoxArgs = ReflectionHelper.args(seed ^ 0x3962df84ec7bL, (OptionItem) item);
          Method checkBoxMethod = ReflectionHelper.method(-7828153133254337643L, seed);
          try {
            return (JCheckBox) checkBoxMethod.invoke(this, checkBoxArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        } catch (Throwable error) {
          throw rethrow(error);
        }
      });
      // The label goes into the horizontal group first, so it shares the left edge of the boxes.
      horizontalGroup.addComponent(label);
      Object[] iteratorArgs = ReflectionHelper.noArgs();
      Method iteratorMethod = ReflectionHelper.method(-240517199820492378L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(checkBoxes, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // first pass fills the horizontal group, second pass the vertical one
      while (true) {
        // Each pass asks the iterator through reflective hasNext and next lookups. The ids are the
        // same in both passes.
        Object[] hasNextArgs = ReflectionHelper.noArgs();
        Method hasNextMethod = ReflectionHelper.method(-237245552433933391L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object secondSource;
        secondPass:
        {
          restart:
          {
            // When flags is non-null and keyHigh is positive, each box is added horizontally and
            // the loop continues. Once the iterator is empty, the else branch puts the label at
            // the top of the vertical group.
            if (hasNext) {
              Object[] nextArgs = ReflectionHelper.noArgs();
              Method nextMethod = ReflectionHelper.method(-237159808905375389L, key);
              Object next;
              try {
                next = nextMethod.invoke(iterator, nextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              JCheckBox box = (JCheckBox) next;
              horizontalGroup.addComponent(box);
              // secondSource holds flags only for the checks below. On the path that falls through
              // to the second pass, it is replaced by a fresh iterator.
              secondSource = flags;
              if (keyHigh <= 0) {
                break secondPass;
              }
              // A null flags leaves the restart block right away, so the second pass starts after
              // only one box has been added horizontally.
              if (secondSource == null) {
                break restart;
              }
              // With flags present, the loop goes back for the next box.
              if (flags != null) {
                continue;
              }
              if (keyHigh > 0) {
                verticalGroup.addComponent(label);
              }
            } else {
              // Runs once the horizontal pass is finished, so the label comes first in the
              // vertical order.
              verticalGroup.addComponent(label);
            }
          }
          // Takes a new iterator over the same list, because the first one is used up.
          Object[] restartArgs = ReflectionHelper.noArgs();
          Method restartMethod = ReflectionHelper.method(-240517199820492378L, key);
          try {
            secondSource = restartMethod.invoke(checkBoxes, restartArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Second pass. For boxes A, B and C the vertical order becomes label, gap, A, gap, B, gap,
        // C, which matches the horizontal group of label, A, B, C.
        Iterator secondIterator = (Iterator) secondSource;
        while (true) {
          Object[] hasMoreArgs = ReflectionHelper.noArgs();
          Method hasMoreMethod = ReflectionHelper.method(-237245552433933391L, key);
          boolean hasMore;
          try {
            hasMore = (Boolean) hasMoreMethod.invoke(secondIterator, hasMoreArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (hasMore) {
            Object[] nextArgs = ReflectionHelper.noArgs();
            Method nextMethod = ReflectionHelper.method(-237159808905375389L, key);
            Object next;
            try {
              next = nextMethod.invoke(secondIterator, nextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            JCheckBox box = (JCheckBox) next;
            // A RELATED gap before each box spaces the box from the label or from the previous
            // box.
            verticalGroup.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
            verticalGroup.addComponent(box);
            // With flags present and keyMiddle not negative, the loop moves on to the next box.
            if (keyMiddle < 0 || flags == null) {
              break;
            }
            if (flags != null) {
              continue;
            }
            if (keyMiddle <= 0) {
              break;
            }
          }
          // The layout is set once, after both groups are complete. The exit after setting it ends
          // the second pass.
          layout.setHorizontalGroup(horizontalGroup);
          layout.setVerticalGroup(verticalGroup);
          panel.setLayout(layout);
          break;
        }
        // When keyMiddle is positive and the panel is null, reason code 2 is passed to a static
        // method found by id.
        if (keyMiddle > 0 && panel == null) {
          Object[] failureArgs = ReflectionHelper.args(2);
          Method failureMethod = ReflectionHelper.method(-56487648343751153L, key);
          try {
            failureMethod.invoke(null, failureArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return panel;
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Makes one check box for an item, sets it to the item's current selection, and writes each
   * click back to the state.
   */
  @NotNull
  private JCheckBox createCheckBox(@NotNull long key, @NotNull OptionItem item) {
    try {
      long checkBoxKey = key ^ 0x260117df9addL;
      long selectionKey = key ^ 0xb5701d8775cL;
      int selectionKeyHigh = (int) (selectionKey >>> 32);
      int selectionKeyMiddle = (int) (selectionKey << 32 >>> 48);
      int selectionKeyLow = (int) (selectionKey << 48 >>> 48);
      int[] flags = AbstractCardPanel.getFlags();
      // When flags is non-null, a null item raises failure reason 3 before the item is used.
      if (flags != null && item == null) {
        Object[] nullArgs = ReflectionHelper.args(3);
        Method nullMethod = ReflectionHelper.method(9160983577441240602L, key);
        try {
          nullMethod.invoke(null, nullArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The check box label is the result of a no-argument method called on the item.
      Object[] textArgs = ReflectionHelper.noArgs();
      Method textMethod = ReflectionHelper.method(9160604455538898300L, key);
      Object text;
      try {
        text = textMethod.invoke(item, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A static factory builds the box from checkBoxKey and the text.
      Object[] checkBoxArgs = ReflectionHelper.args(checkBoxKey, text);
      Method checkBoxMethod = ReflectionHelper.method(9161131633411954578L, key);
      JCheckBox checkBox;
      try {
        checkBox = (JCheckBox) checkBoxMethod.invoke(null, checkBoxArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      OptionsState options = (OptionsState) ReflectionHelper.field(9157925352874187452L, key).get(this);
      // The selected items come from the state as a Set, fetched with the split selection key and
      // a static field.
      Object[] selectedArgs = ReflectionHelper.args(selectionKeyHigh, selectionKeyMiddle, (short) selectionKeyLow, ReflectionHelper.field(9161057883232827516L, key).get(null));
      Method selectedMethod = ReflectionHelper.method(9179026218987439210L, key);
      Object selected;
      try {
        selected = selectedMethod.invoke(options, selectedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Set selectedItems = (Set) selected;
      Object[] containsArgs = ReflectionHelper.args(item);
      Method containsMethod = ReflectionHelper.method(8988363589228724663L, key);
      int state;
      try {
        // state becomes 1 when the item is in the selected set and 0 when it is not. It then sets
        // the initial tick.
        state = ((Boolean) containsMethod.invoke(selectedItems, containsArgs)).booleanValue() ? 1 : 0;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // On this path the box is set and wired, and it is returned because it is not null.
      if (flags != null) {
        checkBox.setSelected(state != 0);
        // Each click passes the item, the box's new isSelected value and a fixed key to a state
        // method. The state field is read at click time.
        checkBox.addActionListener(event -> {
          try {
            long seed = 128273734889471L;
            long toggleKey = seed ^ 0x2dbc0a62b301L;
            OptionsState current = (OptionsState) ReflectionHelper.field(-1359179598575007608L, seed).get(this);
            Object[] toggleArgs = ReflectionHelper.args(item, checkBox.isSelected(), toggleKey);
            Method toggleMethod = ReflectionHelper.method(-1363620173882520034L, seed);
            try {
              toggleMethod.invoke(current, toggleArgs);
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          } catch (Throwable error) {
            throw rethrow(error);
          }
        });
        if (checkBox != null) {
          return checkBox;
        }
        // This assignment is reached only if the box is null.
        state = 4;
      }
      // When flags is null, the selection value 0 or 1 is passed to the failure method as its
      // reason.
      Object[] failureArgs = ReflectionHelper.args(state);
      Method failureMethod = ReflectionHelper.method(9160983577441240602L, key);
      try {
        failureMethod.invoke(null, failureArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return checkBox;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Builds the component shown under the description. It reads an Option from the state and wraps
   * it in ComponentAdapter2, which gets a split key.
   */
  @NotNull
  private static JComponent createComponent(@NotNull OptionsState options, long key) {
    try {
      long valueKey = key ^ 0x574b8e47f86cL;
      int valueKeyHigh = (int) (valueKey >>> 32);
      int valueKeyMiddle = (int) (valueKey << 32 >>> 48);
      int valueKeyLow = (int) (valueKey << 48 >>> 48);
      long componentKey = key ^ 0x4572afb7bdcL;
      int componentKeyHigh = (int) (componentKey >>> 32);
      int componentKeyMiddle = (int) (componentKey << 32 >>> 48);
      int componentKeyLow = (int) (componentKey << 48 >>> 48);
      // A null state raises failure reason 5 before the state is used.
      if (options == null) {
        Object[] nullArgs = ReflectionHelper.args(5);
        Method nullMethod = ReflectionHelper.method(-1147848244793112278L, key);
        try {
          nullMethod.invoke(null, nullArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The value is looked up on the state with the split value key and a static field, then cast
      // to Option.
      Object[] valueArgs = ReflectionHelper.args(valueKeyHigh, valueKeyMiddle, (short) valueKeyLow, ReflectionHelper.field(-1148259151448511133L, key).get(null));
      Method valueMethod = ReflectionHelper.method(-1129788148769764518L, key);
      Object value;
      try {
        value = valueMethod.invoke(options, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The adapter receives the component key as bits 32 to 63, bits 16 to 31 and bits 0 to 15.
      return new ComponentAdapter2((Option) value, componentKeyHigh, componentKeyMiddle, (short) componentKeyLow);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Fills a format string with 2 or 3 table strings chosen by reason, then throws it. Reasons 1, 2
   * and 4 give IllegalStateException; every other reason gives IllegalArgumentException.
   */
  private static void throwFormatted(int reason) {
    long key = 98877307682264L;
    int[] flags = AbstractCardPanel.getFlags();
    String format;
    switch (reason) {
      // Reasons 1, 2 and 4 share one format, and every other reason uses a second format.
      case 1, 2, 4 -> format = decode(-1429449420 - -19997, -1429449420 - -(char) -25687, (int) key);
      default -> format = decode(-1429449420 - -19996, -1429449420 - -17576, (int) key);
    }
    int length = reason;
    // When flags is non-null, reasons 1, 2 and 4 get 2 arguments and every other reason gets 3.
    // Each of these counts matches the number of slots filled below.
    if (flags != null) {
      length = reason == 1 || reason == 2 || reason == 4 ? 2 : 3;
    }
    // Final, so the array can be handed straight to String.format.
    final Object[] arguments = new Object[length];
    if (flags != null) {
      // Slot 0 is filled with one string for reasons 1, 2 and 4, another for reason 3, and a third
      // for all other reasons. With flags non-null, each case breaks before falling through.
      switch (reason) {
        default:
          arguments[0] = decode(-1429449420 - -20010, 1429449420 - 12680, (int) key);
          if (flags != null) {
            break;
          }
        case 1:
        case 2:
        case 4:
          arguments[0] = decode(-1429449420 - -20011, -1429449420 - -(char) -32304, (int) key);
          if (flags != null) {
            break;
          }
        case 3:
          arguments[0] = decode(-1429449420 - -20008, 1429449420 - 14849, (int) key);
      }
    }
    // Slot 1 gets its own string for reasons 1, 2 and 4, and a shared one for all other reasons.
    // For example, reason 5 takes the default string here.
    switch (reason) {
      default:
        arguments[1] = decode(-1429449420 - -20009, 1429449420 - 16842, (int) key);
        if (flags != null) {
          break;
        }
      case 1:
        arguments[1] = decode(-1429449420 - -20006, 1429449420 - 32168, (int) key);
        if (flags != null) {
          break;
        }
      case 2:
        arguments[1] = decode(-1429449420 - -20007, -1429449420 - -(char) -24746, (int) key);
        if (flags != null) {
          break;
        }
      case 4:
        arguments[1] = decode(-1429449420 - -20004, 1429449420 - 14265, (int) key);
    }
    // Slot 2 is set only for the 3-argument reasons. Reasons 1, 2 and 4 break without writing to
    // it, which keeps them inside their 2-slot array.
    switch (reason) {
      default:
        arguments[2] = decode(-1429449420 - -20005, 1429449420 - 26708, (int) key);
        if (flags != null) {
          break;
        }
      case 1:
      case 2:
      case 4:
        if (flags != null) {
          break;
        }
      case 3:
        arguments[2] = decode(-1429449420 - -19986, 1429449420 - (char) -28793, (int) key);
        if (flags != null) {
          break;
        }
      case 5:
        arguments[2] = decode(-1429449420 - -19987, 1429449420 - (char) -30785, (int) key);
    }
    // Formats the message with the chosen strings as the arguments.
    String message = String.format(format, arguments);
    // The message goes into the exception type chosen by reason.
    switch (reason) {
      case 1, 2, 4 -> throw new IllegalStateException(message);
      default -> throw new IllegalArgumentException(message);
    }
  }

  /**
   * Returns its argument unchanged.
   */
  private static IllegalArgumentException wrapException(IllegalArgumentException e) {
    return e;
  }

  /**
   * The strings after the static initializer has run, still encrypted and in blob order. decode
   * indexes them by slot.
   */
  private static final String[] encodedStrings;
  /**
   * Filled in by decode on first use of each slot. A null entry means that slot has not been
   * decrypted yet.
   */
  private static final String[] decodedStrings;

  // decrypts the string table from its two blobs of length-prefixed chunks
  static {
    // There are 18 slots, so the two blobs together must hold no more than 18 chunks.
    String[] strings = new String[18];
    int count = 0;
    String blob = "";
    int blobLength = blob.length();
    // The first chunk's length is fixed here. Each later length is stored as the char right after
    // the previous chunk.
    char chunkLength = '\u001f';
    // Starting at -1 means the increment at the top of the loop makes the first chunk begin at 0.
    // Later, the same increment steps past the length char. For example, a first chunk covers
    // chars 0 to 30, the length sits at 31, and the next chunk starts at 32.
    int position = -1;
    int key = 123;
    boolean secondBlob = false;
    while (true) {
      position++;
      // Each chunk covers chunkLength chars starting at position.
      char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      int j = 0;
      do {
        int mask;
        // The mask cycles through seven values by position within the chunk. Each char is XOR-ed
        // with the blob key XOR that mask.
        switch (j % 7) {
          case 0 -> mask = 16;
          case 1 -> mask = 14;
          case 2 -> mask = 14;
          case 3 -> mask = 111;
          case 4 -> mask = 107;
          case 5 -> mask = 95;
          default -> mask = 41;
        }
        // The char is XOR-ed with the blob key XOR the position's mask.
        chars[j] = (char) (chars[j] ^ (key ^ mask));
        j++;
      } while (j < chars.length);
      strings[count++] = new String(chars).intern();
      // If chars remain, the char at the new position is the next chunk's length.
      if ((position += chunkLength) < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      // The first blob is followed by the second, which has its own first length of 21 and key 15.
      // Finishing the second blob ends the loop.
      if (secondBlob) {
        break;
      }
      blob = "";
      blobLength = blob.length();
      chunkLength = '\u0015';
      position = -1;
      key = 15;
      secondBlob = true;
    }
    // Stores the decrypted chunks and creates an empty cache of the same size for decode.
    encodedStrings = strings;
    decodedStrings = new String[18];
  }

  // decrypts the string at the slot derived from index and key2 and caches it
  private static String decode(int index, int key1, int key2) {
      // key1 XOR key2 gives the two starting key bytes. keyHigh is bits 8 to 15 and keyLow is bits
      // 0 to 7.
      int key1Key2 = key1 ^ key2;
      int keyHigh = (key1Key2 & 0b1111111100000000) >>> 8;
      int keyLow = key1Key2 & 0b0000000011111111;
      // The slot is index XOR key2 XOR 0x5e8e, kept to 16 bits. Callers must pass values that land
      // in 0 to 17, or the array access throws.
      int x = index ^ key2;
      int x11 = x ^ 0x5e8e;
      int x55 = x11 & 0b1111111111111111;

      // The cache is keyed by slot alone. After the first call for a slot, later calls return the
      // cached string whatever keys they pass.
      if (decodedStrings[x55] == null) {
          char[] buf = encodedStrings[x55].toCharArray();

          // The low byte of the first char picks a starting value from the 256-way table. That
          // char is read before it is decrypted in the loop below.
          int unsignedByte = buf[0] & 0xff;
          int inicialValue;

          switch (unsignedByte) {
              case 0 -> inicialValue = 167;
              case 1 -> inicialValue = 120;
              case 2 -> inicialValue = 94;
              case 3 -> inicialValue = 47;
              case 4 -> inicialValue = 0;
              case 5 -> inicialValue = 80;
              case 6 -> inicialValue = 247;
              case 7 -> inicialValue = 186;
              case 8 -> inicialValue = 185;
              case 9 -> inicialValue = 35;
              case 10 -> inicialValue = 28;
              case 11 -> inicialValue = 17;
              case 12 -> inicialValue = 70;
              case 13 -> inicialValue = 151;
              case 14 -> inicialValue = 61;
              case 15 -> inicialValue = 175;
              case 16 -> inicialValue = 4;
              case 17 -> inicialValue = 148;
              case 18 -> inicialValue = 21;
              case 19 -> inicialValue = 237;
              case 20 -> inicialValue = 50;
              case 21 -> inicialValue = 73;
              case 22 -> inicialValue = 5;
              case 23 -> inicialValue = 41;
              case 24 -> inicialValue = 149;
              case 25 -> inicialValue = 89;
              case 26 -> inicialValue = 219;
              case 27 -> inicialValue = 60;
              case 28 -> inicialValue = 239;
              case 29 -> inicialValue = 212;
              case 30 -> inicialValue = 91;
              case 31 -> inicialValue = 143;
              case 32 -> inicialValue = 233;
              case 33 -> inicialValue = 8;
              case 34 -> inicialValue = 129;
              case 35 -> inicialValue = 101;
              case 36 -> inicialValue = 108;
              case 37 -> inicialValue = 227;
              case 38 -> inicialValue = 201;
              case 39 -> inicialValue = 98;
              case 40 -> inicialValue = 178;
              case 41 -> inicialValue = 11;
              case 42 -> inicialValue = 117;
              case 43 -> inicialValue = 118;
              case 44 -> inicialValue = 172;
              case 45 -> inicialValue = 240;
              case 46 -> inicialValue = 161;
              case 47 -> inicialValue = 221;
              case 48 -> inicialValue = 66;
              case 49 -> inicialValue = 19;
              case 50 -> inicialValue = 188;
              case 51 -> inicialValue = 6;
              case 52 -> inicialValue = 114;
              case 53 -> inicialValue = 23;
              case 54 -> inicialValue = 71;
              case 55 -> inicialValue = 96;
              case 56 -> inicialValue = 145;
              case 57 -> inicialValue = 235;
              case 58 -> inicialValue = 228;
              case 59 -> inicialValue = 162;
              case 60 -> inicialValue = 10;
              case 61 -> inicialValue = 130;
              case 62 -> inicialValue = 184;
              case 63 -> inicialValue = 206;
              case 64 -> inicialValue = 197;
              case 65 -> inicialValue = 177;
              case 66 -> inicialValue = 93;
              case 67 -> inicialValue = 238;
              case 68 -> inicialValue = 30;
              case 69 -> inicialValue = 200;
              case 70 -> inicialValue = 198;
              case 71 -> inicialValue = 249;
              case 72 -> inicialValue = 49;
              case 73 -> inicialValue = 199;
              case 74 -> inicialValue = 86;
              case 75 -> inicialValue = 104;
              case 76 -> inicialValue = 163;
              case 77 -> inicialValue = 83;
              case 78 -> inicialValue = 226;
              case 79 -> inicialValue = 33;
              case 80 -> inicialValue = 166;
              case 81 -> inicialValue = 9;
              case 82 -> inicialValue = 131;
              case 83 -> inicialValue = 154;
              case 84 -> inicialValue = 180;
              case 85 -> inicialValue = 155;
              case 86 -> inicialValue = 64;
              case 87 -> inicialValue = 22;
              case 88 -> inicialValue = 59;
              case 89 -> inicialValue = 52;
              case 90 -> inicialValue = 190;
              case 91 -> inicialValue = 253;
              case 92 -> inicialValue = 14;
              case 93 -> inicialValue = 55;
              case 94 -> inicialValue = 40;
              case 95 -> inicialValue = 126;
              case 96 -> inicialValue = 46;
              case 97 -> inicialValue = 205;
              case 98 -> inicialValue = 88;
              case 99 -> inicialValue = 217;
              case 100 -> inicialValue = 116;
              case 101 -> inicialValue = 121;
              case 102 -> inicialValue = 191;
              case 103 -> inicialValue = 78;
              case 104 -> inicialValue = 202;
              case 105 -> inicialValue = 79;
              case 106 -> inicialValue = 65;
              case 107 -> inicialValue = 218;
              case 108 -> inicialValue = 159;
              case 109 -> inicialValue = 179;
              case 110 -> inicialValue = 144;
              case 111 -> inicialValue = 29;
              case 112 -> inicialValue = 68;
              case 113 -> inicialValue = 18;
              case 114 -> inicialValue = 110;
              case 115 -> inicialValue = 62;
              case 116 -> inicialValue = 132;
              case 117 -> inicialValue = 203;
              case 118 -> inicialValue = 139;
              case 119 -> inicialValue = 236;
              case 120 -> inicialValue = 189;
              case 121 -> inicialValue = 168;
              case 122 -> inicialValue = 36;
              case 123 -> inicialValue = 242;
              case 124 -> inicialValue = 140;
              case 125 -> inicialValue = 187;
              case 126 -> inicialValue = 54;
              case 127 -> inicialValue = 183;
              case 128 -> inicialValue = 77;
              case 129 -> inicialValue = 220;
              case 130 -> inicialValue = 37;
              case 131 -> inicialValue = 230;
              case 132 -> inicialValue = 208;
              case 133 -> inicialValue = 38;
              case 134 -> inicialValue = 164;
              case 135 -> inicialValue = 57;
              case 136 -> inicialValue = 85;
              case 137 -> inicialValue = 133;
              case 138 -> inicialValue = 128;
              case 139 -> inicialValue = 232;
              case 140 -> inicialValue = 225;
              case 141 -> inicialValue = 106;
              case 142 -> inicialValue = 74;
              case 143 -> inicialValue = 127;
              case 144 -> inicialValue = 251;
              case 145 -> inicialValue = 76;
              case 146 -> inicialValue = 169;
              case 147 -> inicialValue = 15;
              case 148 -> inicialValue = 224;
              case 149 -> inicialValue = 182;
              case 150 -> inicialValue = 99;
              case 151 -> inicialValue = 27;
              case 152 -> inicialValue = 193;
              case 153 -> inicialValue = 102;
              case 154 -> inicialValue = 250;
              case 155 -> inicialValue = 3;
              case 156 -> inicialValue = 39;
              case 157 -> inicialValue = 192;
              case 158 -> inicialValue = 107;
              case 159 -> inicialValue = 170;
              case 160 -> inicialValue = 222;
              case 161 -> inicialValue = 135;
              case 162 -> inicialValue = 173;
              case 163 -> inicialValue = 244;
              case 164 -> inicialValue = 7;
              case 165 -> inicialValue = 174;
              case 166 -> inicialValue = 56;
              case 167 -> inicialValue = 142;
              case 168 -> inicialValue = 215;
              case 169 -> inicialValue = 214;
              case 170 -> inicialValue = 105;
              case 171 -> inicialValue = 12;
              case 172 -> inicialValue = 125;
              case 173 -> inicialValue = 176;
              case 174 -> inicialValue = 109;
              case 175 -> inicialValue = 209;
              case 176 -> inicialValue = 44;
              case 177 -> inicialValue = 82;
              case 178 -> inicialValue = 43;
              case 179 -> inicialValue = 45;
              case 180 -> inicialValue = 138;
              case 181 -> inicialValue = 234;
              case 182 -> inicialValue = 136;
              case 183 -> inicialValue = 152;
              case 184 -> inicialValue = 246;
              case 185 -> inicialValue = 196;
              case 186 -> inicialValue = 87;
              case 187 -> inicialValue = 123;
              case 188 -> inicialValue = 63;
              case 189 -> inicialValue = 81;
              case 190 -> inicialValue = 255;
              case 191 -> inicialValue = 115;
              case 192 -> inicialValue = 48;
              case 193 -> inicialValue = 146;
              case 194 -> inicialValue = 34;
              case 195 -> inicialValue = 248;
              case 196 -> inicialValue = 211;
              case 197 -> inicialValue = 194;
              case 198 -> inicialValue = 51;
              case 199 -> inicialValue = 1;
              case 200 -> inicialValue = 229;
              case 201 -> inicialValue = 254;
              case 202 -> inicialValue = 20;
              case 203 -> inicialValue = 157;
              case 204 -> inicialValue = 252;
              case 205 -> inicialValue = 90;
              case 206 -> inicialValue = 42;
              case 207 -> inicialValue = 147;
              case 208 -> inicialValue = 141;
              case 209 -> inicialValue = 2;
              case 210 -> inicialValue = 243;
              case 211 -> inicialValue = 160;
              case 212 -> inicialValue = 195;
              case 213 -> inicialValue = 241;
              case 214 -> inicialValue = 75;
              case 215 -> inicialValue = 137;
              case 216 -> inicialValue = 53;
              case 217 -> inicialValue = 207;
              case 218 -> inicialValue = 150;
              case 219 -> inicialValue = 204;
              case 220 -> inicialValue = 103;
              case 221 -> inicialValue = 67;
              case 222 -> inicialValue = 31;
              case 223 -> inicialValue = 25;
              case 224 -> inicialValue = 158;
              case 225 -> inicialValue = 171;
              case 226 -> inicialValue = 92;
              case 227 -> inicialValue = 181;
              case 228 -> inicialValue = 97;
              case 229 -> inicialValue = 122;
              case 230 -> inicialValue = 13;
              case 231 -> inicialValue = 119;
              case 232 -> inicialValue = 113;
              case 233 -> inicialValue = 69;
              case 234 -> inicialValue = 223;
              case 235 -> inicialValue = 32;
              case 236 -> inicialValue = 210;
              case 237 -> inicialValue = 156;
              case 238 -> inicialValue = 100;
              case 239 -> inicialValue = 124;
              case 240 -> inicialValue = 231;
              case 241 -> inicialValue = 84;
              case 242 -> inicialValue = 58;
              case 243 -> inicialValue = 95;
              case 244 -> inicialValue = 153;
              case 245 -> inicialValue = 245;
              case 246 -> inicialValue = 112;
              case 247 -> inicialValue = 26;
              case 248 -> inicialValue = 24;
              case 249 -> inicialValue = 72;
              case 250 -> inicialValue = 111;
              case 251 -> inicialValue = 16;
              case 252 -> inicialValue = 134;
              case 253 -> inicialValue = 165;
              case 254 -> inicialValue = 213;
              default -> inicialValue = 216;
          }

          // The table value is subtracted from both key bytes, and a negative result is wrapped
          // into 0 to 255. For example, keyHigh 10 and a table value of 167 give -157, which
          // becomes 99.
          int highByte = keyHigh - inicialValue;
          int lowByte = keyLow - inicialValue;

          if (highByte < 0) {
              highByte = highByte + 256;
          }
          if (lowByte < 0) {
              lowByte = lowByte + 256;
          }

          // Even positions are decrypted with the running low byte and odd positions with the
          // running high byte. Position 0 is included.
          int i = 0;
          while (i < buf.length) {
              if (i % 2 == 0) {
                  buf[i] = (char) ((char) buf[i] ^ (char) lowByte);
                  int xlowByte = buf[i];
                  // The running byte is rotated left by 5 within 8 bits, XOR-ed with the char just
                  // decrypted and masked to 8 bits. Each char's key therefore depends on the
                  // earlier plaintext. For example, 0x81 rotates to 0x30 before the XOR.
                  lowByte = (lowByte << 5 | lowByte >>> 3) ^ xlowByte;
                  lowByte = lowByte & 0b11111111;
              } else {
                  buf[i] = (char) ((char) buf[i] ^ (char) highByte);
                  int xhighByte = buf[i];
                  highByte = (highByte << 5 | highByte >>> 3) ^ xhighByte;
                  highByte = highByte & 0b11111111;
              }
              ++i;
          }

          // The string is interned before it is cached.
          decodedStrings[x55] = new String(buf).intern();
      }

      // Returns the cached string for the slot.
      return decodedStrings[x55];
  }

  /**
   * At call sites written as throw rethrow(e), T is inferred as RuntimeException and the cast is
   * erased. The original Throwable, including a checked one, propagates unchanged, and the method
   * never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
