/*
 * A Swing settings page that stacks, in a GridBagLayout, an HTML text pane, a labelled option row,
 * a card holding a checkbox and option area, and a section that embeds a two-button row above a
 * hidden busy label. Most helpers and fields are reached through ReflectionHelper, which takes
 * numeric ids plus a long key; each method XORs its incoming key with fixed constants to get the
 * keys it hands to those calls and to nested builders. Strings come from decode, which decodes
 * entries of a table built by the static initializer and caches them. Checkbox rows are bound both
 * ways: listener values are pushed into the widgets, and user clicks are written back to the
 * listener. Every reflective failure is rethrown unchecked through rethrow.
 */
package com.intellij.ide.cards;

import com.intellij.ide.core.Values;
import com.intellij.ide.consent.ComponentAdapter2;
import com.intellij.ide.about.AiTermsListener;
import com.intellij.ide.about.CardEvent;
import com.intellij.ide.core.consent.about.CardModel;
import com.intellij.ide.about.Option;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ide.ui.laf.darcula.ui.DarculaCheckBoxUI;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.ButtonUI;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

/**
 * Subclass of BasePanel3 typed on AiTermsListener; createPanel overrides the superclass hook that
 * builds the page body.
 */
class SettingsPage extends BasePanel3<AiTermsListener> {
  /**
   * Encoded entries, written once by the static initializer and later read by index in decode;
   * never decoded in place.
   */
  private static final String[] stringTable;
  /**
   * Decoded strings, same length as stringTable so each index has a slot; a null slot means that
   * entry has not been decoded yet.
   */
  private static final String[] stringCache;

  // Builds the encrypted string table from two packed blocks.
  static {
    // Room for 35 entries; count advances by one per decoded segment across both blocks.
    String[] table = new String[35];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // Length of the first segment; every later length is read from the character that follows the
    // previous segment.
    char partLength = '\u001b';
    // Starts at -1 because the loop pre-increments pos; for later segments pos sits on the length
    // character, so the same increment steps past it.
    int pos = -1;
    // Base value for this block's XOR; the second block switches to its own base.
    int key = 61;
    boolean lastBlock = false;
    while (true) {
      pos++;
      char[] chars = data.substring(pos, pos + partLength).toCharArray();
      int j = 0;
      do {
        int mask;
        // The mask cycles with period 7 over the character position, and the applied value is key
        // ^ mask, so the same position in the two blocks is XORed with different values.
        switch (j % 7) {
          case 0:
            mask = 31;
            break;
          case 1:
            mask = 107;
            break;
          case 2:
            mask = 72;
            break;
          case 3:
            mask = 1;
            break;
          case 4:
            mask = 61;
            break;
          case 5:
            mask = 98;
            break;
          default:
            mask = 14;
            break;
        }
        // XOR is its own inverse, so applying the same position-dependent value restores the
        // stored characters.
        chars[j] = (char) (chars[j] ^ (key ^ mask));
        j++;
      } while (j < chars.length);
      // Interning makes equal decoded entries share one String instance.
      table[count++] = new String(chars).intern();
      // If data remains, the character at the new pos gives the next segment's length, and the
      // next pass's pos++ skips over it.
      if ((pos += partLength) < dataLength) {
        partLength = data.charAt(pos);
        continue;
      }
      // A block is exhausted here; after the second block the loop ends, after the first it
      // switches state below.
      if (lastBlock) {
        break;
      }
      // Resets all per-block state for the second block; lastBlock makes the next exhaustion leave
      // the loop instead of switching again.
      data = "";
      dataLength = data.length();
      partLength = '\u0013';
      pos = -1;
      key = 95;
      lastBlock = true;
    }
    stringTable = table;
    // Left all null so decode fills entries lazily on first use.
    stringCache = new String[35];
  }

  /**
   * The constructor XORs key with one constant and splits the result for super: >>> 32 gives the
   * high 32 bits, << 32 >>> 48 bits 16 to 31, and << 48 >>> 48 the low 16 bits. For a masked value
   * of 0x123456789ABC that is 0x1234, 0x5678 and 0x9ABC. Another XORed key and a decoded string
   * are passed to Values.get for the fourth argument.
   */
  SettingsPage(long key, @NotNull AiTermsListener listener) {
    super((int) ((key ^ 0x7d052a45e05dL) >>> 32), listener, (int) ((key ^ 0x7d052a45e05dL) << 32 >>> 48),
            Values.get(key ^ 0x86b7f4c7d59L, decode(923650290 - (char) -5568, -923519220 + -(char) -15894, (int) key)),
            (short) ((key ^ 0x7d052a45e05dL) << 48 >>> 48));
  }

  // Members are resolved reflectively from key pairs; the derived keys select the targets.
  @Override
  @NotNull
  JPanel createPanel(long key) {
    // Each block below packs arguments, resolves a Method and invokes it; the page's rows are
    // built first and added to content in order at the end.
    try {
      // Every local key is the incoming key XORed with its own constant and is consumed by one
      // call or nested builder below.
      long panelKey = key ^ 0x42b0da0d328eL;
      long messageKey = key ^ 0x507b830169dbL;
      long buttonKey = key ^ 0x2b244184e933L;
      long availabilityKey = key ^ 0x549488b7a4dcL;
      long secondButtonKey = key ^ 0x437476c7b69fL;
      long buttonRowKey = key ^ 0x5150e2b59584L;
      long headerKey = key ^ 0x50595cd56b68L;
      long optionRowKey = key ^ 0x35bef55699fbL;
      long cardKey = key ^ 0x58e34ed3a79cL;
      long labelledRowKey = key ^ 0x40c412f59539L;
      long sectionKey = key ^ 0x5350fd112606L;

      // invoke with a null receiver works only for static methods, so this factory is static; its
      // result is cast to JBPanel.
      Object[] args = ReflectionHelper.pack(new GridBagLayout(), panelKey);
      Method method = ReflectionHelper.method(-7343150453199981088L, key);
      JBPanel content = (JBPanel) method.invoke(null, args);
      // Defaults for every row: fill both ways, anchor north-west, and horizontal weight 1 so each
      // row stretches to the panel width.
      GridBag grid = new GridBag().setDefaultFill(GridBagConstraints.BOTH).setDefaultAnchor(GridBagConstraints.NORTHWEST).setDefaultWeightX(1.0);

      // Text lookups all follow this pattern: messageKey, a decoded string and an empty Object[]
      // as trailing arguments.
      args = ReflectionHelper.pack(messageKey, decode(-884853570 - 27277, 884853570 + (char) -29133, (int) key), new Object[0]);
      method = ReflectionHelper.method(-7399859333461284321L, key);
      Object okText = method.invoke(null, args);

      // The same field id is read again further down and cast to AiTermsListener or CardModel;
      // each read returns the field's current value.
      AiTermsListener listener = (AiTermsListener) ReflectionHelper.field(-7343267961540575300L, key).get(this);
      args = ReflectionHelper.pack(listener);
      method = ReflectionHelper.method(-7285170534534864057L, key);
      // Static call on the listener alone; its result is discarded and it runs before any button
      // exists.
      method.invoke(null, args);

      // The Runnable calls checkTermsAccepted on the captured listener each time the button fires;
      // the factory is invoked on this, so it is an instance method.
      args = ReflectionHelper.pack(okText, buttonKey, (Runnable) () -> listener.checkTermsAccepted());
      method = ReflectionHelper.method(-7240872912598130938L, key);
      JButton okButton = (JButton) method.invoke(this, args);

      // setEditorKit installs a fresh document, so it must run before setText at the next step or
      // the text would be replaced by an empty document.
      JEditorPane aboutText = new SwingHelper.HtmlViewerBuilder().create();
      StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decode(-884853570 - 27276, -884853570 - 18422, (int) key)));
      styleSheet.addStyleSheet(StyleSheetUtil.loadStyleSheet(decode(-884853570 - 27275, -884853570 - 20059, (int) key)));
      aboutText.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styleSheet).build());

      args = ReflectionHelper.pack(messageKey, decode(-884853570 - 27274, -884853570 - 15470, (int) key), new Object[0]);
      method = ReflectionHelper.method(-7399859333461284321L, key);
      aboutText.setText((String) method.invoke(null, args));

      args = ReflectionHelper.pack(messageKey, decode(-884853570 - 27273, -884853570 + -(char) -27284, (int) key), new Object[0]);
      method = ReflectionHelper.method(-7399859333461284321L, key);
      // The label carries the animated busy icon and starts hidden; only the availability consumer
      // below shows it.
      JLabel availabilityLabel = new JLabel((String) method.invoke(null, args), AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
      // JBUI.Borders scales the 14-pixel top gap with the UI scale.
      availabilityLabel.setBorder(JBUI.Borders.emptyTop(14));
      availabilityLabel.setVisible(false);

      AiTermsListener availabilitySource = (AiTermsListener) ReflectionHelper.field(-7343267961540575300L, key).get(this);
      // The consumer is registered, together with a static field value and availabilityKey, by an
      // instance method invoked on the listener at the end of this block.
      args = ReflectionHelper.pack(ReflectionHelper.field(-7313996939914328993L, key).get(null), (Consumer<CardEvent>) event -> {
        try {
          // The lambda uses its own constant key rather than the outer one for its reflective
          // lookups.
          long eventKey = 98732389152760L;
          boolean visible = false;
          // A null event hides the label; otherwise visibility comes from a boolean returned by a
          // method invoked on the event.
          if (event != null) {
            Object[] eventArgs = ReflectionHelper.pack(eventKey ^ 0x64c13fb03f5eL);
            Method eventMethod = ReflectionHelper.method(-5382350726473619147L, eventKey);
            visible = (Boolean) eventMethod.invoke(event, eventArgs);
          }
          availabilityLabel.setVisible(visible);
        } catch (InvocationTargetException e) {
          throw rethrow(e.getTargetException());
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, availabilityKey);
      method = ReflectionHelper.method(-7322626094593999351L, key);
      method.invoke(availabilitySource, args);

      // Two buttons: okButton first, then one from an instance factory that takes only the split
      // secondButtonKey.
      JComponent[] buttons = new JComponent[2];
      buttons[0] = okButton;
      args = ReflectionHelper.pack((int) (secondButtonKey >>> 32), (int) (secondButtonKey << 32 >>> 48),
              (short) (secondButtonKey << 48 >>> 48));
      method = ReflectionHelper.method(-7237501155899935166L, key);
      buttons[1] = (JButton) method.invoke(this, args);

      // Because buttons is not the only argument, the array is passed as one element instead of
      // being spread into separate arguments.
      args = ReflectionHelper.pack(buttonRowKey, buttons);
      method = ReflectionHelper.method(-7340802978686270140L, key);
      Object buttonRow = method.invoke(null, args);

      // The argument shape (two components, int, int, short) matches createPairPanel's parameters.
      args = ReflectionHelper.pack(buttonRow, availabilityLabel, (int) (headerKey >>> 32), (int) (headerKey << 32 >>> 48),
              (short) (headerKey << 48 >>> 48));
      method = ReflectionHelper.method(-7145721761555308154L, key);
      JPanel header = (JPanel) method.invoke(null, args);

      Object state = ReflectionHelper.field(-7343577810768499773L, key).get(this);
      CardModel model = (CardModel) ReflectionHelper.field(-7343267961540575300L, key).get(this);
      // A new empty panel fills one of the card factory's component slots.
      JBPanel emptyPanel = new JBPanel();
      // okButton is handed to the option row builder; the argument shape matches
      // createOptionRow(listener, key, button).
      args = ReflectionHelper.pack((AiTermsListener) ReflectionHelper.field(-7343267961540575300L, key).get(this), optionRowKey, okButton);
      method = ReflectionHelper.method(-7145634652434503645L, key);
      Object optionRow = method.invoke(this, args);

      // Ten arguments, including two nulls and a false, with cardKey split into the usual three
      // pieces; the factory is static.
      args = ReflectionHelper.pack(state, model, emptyPanel, optionRow, (int) (cardKey >>> 32), null, (int) (cardKey << 32 >>> 48),
              null, false, (short) (cardKey << 48 >>> 48));
      method = ReflectionHelper.method(-7144325145282378592L, key);
      CardPanel cardPanel = (CardPanel) method.invoke(null, args);

      // coverLine makes a row span all remaining columns; the card row is added without it.
      content.add(aboutText, grid.nextLine().next().coverLine());
      // A single long on this; the shape matches createLabelledRow(long).
      args = ReflectionHelper.pack(labelledRowKey);
      method = ReflectionHelper.method(-7145541008974055906L, key);
      content.add((JPanel) method.invoke(this, args), grid.nextLine().next().coverLine());
      content.add(cardPanel, grid.nextLine().next());

      CardModel sectionModel = (CardModel) ReflectionHelper.field(-7343267961540575300L, key).get(this);
      args = ReflectionHelper.pack(messageKey, decode(-884853570 - 27272, -884853570 + -(char) -29858, (int) key), new Object[0]);
      method = ReflectionHelper.method(-7399859333461284321L, key);
      Object sectionTitle = method.invoke(null, args);

      args = ReflectionHelper.pack(messageKey, decode(-884853570 - 27271, -884853570 + -(char) -23361, (int) key), new Object[0]);
      method = ReflectionHelper.method(-7399859333461284321L, key);
      Object sectionNote = method.invoke(null, args);

      // The section wraps the header built above, with a decoded title and note plus three false
      // flags and a null.
      args = ReflectionHelper.pack(sectionModel, header, sectionTitle, sectionKey, false, sectionNote, false, null, false);
      method = ReflectionHelper.method(-7343941816396273071L, key);
      CardPanel section = (CardPanel) method.invoke(this, args);
      // This is the only row with vertical weight, so it takes all spare height while the rows
      // above keep their preferred height at the top.
      content.add(section, grid.nextLine().next().coverLine().insetTop(16).weighty(1.0));

      return content;
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  private static JPanel createPairPanel(@NotNull JComponent first, @NotNull JComponent second, int keyHigh, int keyMiddle, short keyLow) {
    try {
      // Reverses the split: << 48 >>> 48 drops the sign extension of keyLow and keyMiddle, so
      // 0x1234, 0x5678 and (short) 0x9ABC rebuild 0x123456789ABC.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long panelKey = key ^ 0x61d648aa44c1L;

      // The derived key is split again in the same three-piece form for the static panel factory.
      Object[] args = ReflectionHelper.pack((int) (panelKey >>> 32), (int) (panelKey << 32 >>> 48), (short) (panelKey << 48 >>> 48));
      Method method = ReflectionHelper.method(-1044855874897370260L, key);
      JBPanel panel = (JBPanel) method.invoke(null, args);
      // GroupLayout is bound to this panel and may only lay out the container it was built for.
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      // Groups are installed before any components are added; they are live objects, so the
      // components added next still take effect.
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);

      horizontal.addComponent(first).addComponent(second);
      // first sits above second, and the trailing gap (0 minimum, 0 preferred, Short.MAX_VALUE
      // maximum) takes any extra height so both stay at the top.
      vertical.addComponent(first).addComponent(second).addGap(0, 0, Short.MAX_VALUE);

      return panel;
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  private JPanel createLabelledRow(long key) {
    try {
      long panelKey = key ^ 0x714b068aba90L;
      long messageKey = key ^ 0x10bf91f4fce2L;
      long optionKey = key ^ 0x4fb49f6c0765L;
      long adapterKey = key ^ 0x1ca83bd084d5L;

      // The panel factory gets panelKey in the same three-piece split.
      Object[] args = ReflectionHelper.pack((int) (panelKey >>> 32), (int) (panelKey << 32 >>> 48), (short) (panelKey << 48 >>> 48));
      Method method = ReflectionHelper.method(1094090499945651517L, key);
      JBPanel panel = (JBPanel) method.invoke(null, args);
      GroupLayout layout = new GroupLayout(panel);
      GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      GroupLayout.ParallelGroup vertical = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);

      args = ReflectionHelper.pack(messageKey, decode(-642505140 - -14517, 642505140 + 519, (int) key), new Object[0]);
      method = ReflectionHelper.method(898234893431734054L, key);
      // The trailing space separates the label text from the option view next to it.
      JLabel name = new JLabel((String) method.invoke(null, args) + " ");

      AiTermsListener listener = (AiTermsListener) ReflectionHelper.field(1093873838672341637L, key).get(this);
      // The option comes from an instance method on the listener that takes the split optionKey
      // and a static field value.
      args = ReflectionHelper.pack((int) (optionKey >>> 32), (int) (optionKey << 32 >>> 48), (short) (optionKey << 48 >>> 48),
              ReflectionHelper.field(716119179980320941L, key).get(null));
      method = ReflectionHelper.method(1106538972467311699L, key);
      Object option = method.invoke(listener, args);
      // ComponentAdapter2 wraps the option as a component, with adapterKey split into three
      // pieces.
      ComponentAdapter2 optionView = new ComponentAdapter2((Option) option, (int) (adapterKey >>> 32), (int) (adapterKey << 32 >>> 48),
              (short) (adapterKey << 48 >>> 48));

      // Label, then option view, then a flexible gap that keeps both at the left edge; the
      // vertical group aligns their text baselines.
      horizontal.addComponent(name).addComponent(optionView).addGap(0, 0, Short.MAX_VALUE);
      vertical.addComponent(name).addComponent(optionView);

      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);

      // setLayout runs after both groups are set; it must be given the same panel the GroupLayout
      // was constructed with.
      panel.setLayout(layout);
      return panel;
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  private JComponent createOptionRow(@NotNull AiTermsListener listener, long key, @NotNull JButton button) {
    try {
      // Each derived key goes to exactly one call below.
      long panelKey = key ^ 0x431e129b652L;
      long enabledKey = key ^ 0x612a7de13d27L;
      long checkBoxRowKey = key ^ 0x5e700038de59L;
      long optionKey = key ^ 0x3ace78cf0ba7L;
      long optionRowKey = key ^ 0x794bad8638e9L;

      Object[] args = ReflectionHelper.pack((int) (panelKey >>> 32), (int) (panelKey << 32 >>> 48), (short) (panelKey << 48 >>> 48));
      Method method = ReflectionHelper.method(282751482711822847L, key);
      JBPanel optionPanel = (JBPanel) method.invoke(null, args);
      GroupLayout outerLayout = new GroupLayout(optionPanel);
      GroupLayout.ParallelGroup outerHorizontal = outerLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup outerVertical = outerLayout.createSequentialGroup();
      outerLayout.setHorizontalGroup(outerHorizontal);
      outerLayout.setVerticalGroup(outerVertical);

      // Installed before the nested builders add their groups, which still works because the
      // groups are live.
      optionPanel.setLayout(outerLayout);

      // The consumer copies the listener's boolean into the button's enabled state, so the button
      // passed in from createPanel follows that value.
      args = ReflectionHelper.pack(ReflectionHelper.field(374561404129440338L, key).get(null),
              (Consumer<Boolean>) enabled -> button.setEnabled(enabled), enabledKey);
      method = ReflectionHelper.method(260078359602620402L, key);
      method.invoke(listener, args);

      // The argument order (listener, layout, horizontal group, key, vertical group) matches
      // layoutCheckBoxRow; it is invoked on this.
      args = ReflectionHelper.pack(listener, outerLayout, outerHorizontal, checkBoxRowKey, outerVertical);
      method = ReflectionHelper.method(373719528457402945L, key);
      method.invoke(this, args);

      args = ReflectionHelper.pack((int) (optionKey >>> 32), (int) (optionKey << 32 >>> 48), (short) (optionKey << 48 >>> 48),
              ReflectionHelper.field(374743921735169312L, key).get(null));
      method = ReflectionHelper.method(259311226799601809L, key);
      // The second row is optional: with a null option only the checkbox row is laid out.
      Option option = (Option) method.invoke(listener, args);
      if (option != null) {
        // The argument shape matches layoutOptionRow; the call is static.
        args = ReflectionHelper.pack(listener, outerLayout, outerHorizontal, outerVertical, optionRowKey, option);
        method = ReflectionHelper.method(373795033161886220L, key);
        method.invoke(null, args);
      }

      return optionPanel;
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void layoutCheckBoxRow(@NotNull AiTermsListener listener, @NotNull GroupLayout outerLayout,
                                 @NotNull GroupLayout.ParallelGroup outerHorizontal, long key,
                                 @NotNull GroupLayout.SequentialGroup outerVertical) {
    try {
      long messageKey = key ^ 0x3bb5766f2e79L;
      long checkBoxKey = key ^ 0x49e86ef0387fL;
      long selectionKey = key ^ 0x3f5a7dd9e37eL;
      long styleKey = key ^ 0x28411e3c578dL;
      long descriptionKey = key ^ 0x17b4cf265515L;
      long optionKey = key ^ 0x64be78f7d5feL;
      long adapterKey = key ^ 0x37a2dc4b564eL;
      long indentKey = key ^ 0x59c6ee7fdcbbL;

      // Decoded text for the checkbox label, looked up the same way as in createPanel.
      Object[] args = ReflectionHelper.pack(messageKey, decode(1043317200 - 13365, -1043317200 - -103, (int) key), new Object[0]);
      Method method = ReflectionHelper.method(-2383529095544689219L, key);
      String text = (String) method.invoke(null, args);

      // The trailing space separates the checkbox text from the option view placed beside it.
      args = ReflectionHelper.pack(checkBoxKey, text + " ");
      method = ReflectionHelper.method(-2485829456129510096L, key);
      JCheckBox checkBox = (JCheckBox) method.invoke(null, args);

      // Listener to widget: JCheckBox.setSelected fires no ActionEvent, so pushing the listener's
      // value here does not trigger the action listener below and cannot loop.
      args = ReflectionHelper.pack(ReflectionHelper.field(-2635753754568414197L, key).get(null),
              (Consumer<Boolean>) selected -> checkBox.setSelected(selected), selectionKey);
      method = ReflectionHelper.method(-2467227591344801365L, key);
      method.invoke(listener, args);

      // Widget to listener: on each user click the new selection is written back through an
      // instance method on the listener, along with a static field value and a derived key.
      checkBox.addActionListener(event -> {
        try {
          long eventKey = 27101099159900L;
          Object[] eventArgs = ReflectionHelper.pack(ReflectionHelper.field(8457388220571746878L, eventKey).get(null),
                  Boolean.valueOf(checkBox.isSelected()), eventKey ^ 0x3380df264ad1L);
          Method eventMethod = ReflectionHelper.method(8354558979431101057L, eventKey);
          eventMethod.invoke(listener, eventArgs);
        } catch (InvocationTargetException e) {
          throw rethrow(e.getTargetException());
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });

      // Instance method on this that receives the checkbox and styleKey.
      args = ReflectionHelper.pack(checkBox, styleKey);
      method = ReflectionHelper.method(-2569335370036111421L, key);
      method.invoke(this, args);

      args = ReflectionHelper.pack(messageKey, decode(1043317200 - 13368, -1043317200 - 13479, (int) key), new Object[0]);
      method = ReflectionHelper.method(-2383529095544689219L, key);
      Object description = method.invoke(null, args);

      // The description pane uses JBFont.medium() and the split descriptionKey.
      args = ReflectionHelper.pack(description, JBFont.medium(), (int) (descriptionKey >>> 32), (int) (descriptionKey << 32 >>> 48),
              (short) (descriptionKey << 48 >>> 48));
      method = ReflectionHelper.method(-2583611809000201715L, key);
      JEditorPane descriptionPane = (JEditorPane) method.invoke(null, args);
      // Activated links in the description are opened in the system browser.
      descriptionPane.addHyperlinkListener(new BrowserHyperlinkListener());

      args = ReflectionHelper.pack((int) (optionKey >>> 32), (int) (optionKey << 32 >>> 48), (short) (optionKey << 48 >>> 48),
              ReflectionHelper.field(-2635812460325793651L, key).get(null));
      method = ReflectionHelper.method(-2467941397834897720L, key);
      Object option = method.invoke(listener, args);
      ComponentAdapter2 optionView = new ComponentAdapter2((Option) option, (int) (adapterKey >>> 32), (int) (adapterKey << 32 >>> 48),
              (short) (adapterKey << 48 >>> 48));

      // ParallelGroup.addGroup returns the group it was called on, so subHorizontal is
      // outerHorizontal itself and the indented description becomes a second parallel child.
      GroupLayout.ParallelGroup subHorizontal = outerHorizontal.addGroup(outerLayout.createSequentialGroup().addComponent(checkBox)
              .addComponent(optionView));
      GroupLayout.SequentialGroup indented = outerLayout.createSequentialGroup();
      // The argument order (int, int, checkbox, short) matches getCheckBoxTextIndent.
      args = ReflectionHelper.pack((int) (indentKey >>> 32), (int) (indentKey << 32 >>> 48), checkBox, (short) (indentKey << 48 >>> 48));
      method = ReflectionHelper.method(-2632887835838364199L, key);
      int indent = (Integer) method.invoke(null, args);
      // The gap subtracts the pane's left inset so its text starts where the checkbox text starts;
      // an indent of 28 at scale 1.0 with an inset of 3 gives a gap of 25.
      subHorizontal.addGroup(indented.addGap(JBUI.scale(indent) - descriptionPane.getInsets().left).addComponent(descriptionPane));
      // Vertically: a scaled 14-pixel gap, the baseline-aligned checkbox and option view, a
      // 1-pixel gap, then the description.
      outerVertical.addGap(JBUI.scale(14))
              .addGroup(outerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(checkBox)
                      .addComponent(optionView)).addGap(JBUI.scale(1)).addComponent(descriptionPane);
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static int getCheckBoxTextIndent(int keyHigh, int keyMiddle, @NotNull JCheckBox checkBox, short keyLow) {
    // The indent is the text start measured from the checkbox's own left edge.
    ButtonUI ui = checkBox.getUI();
    if (!(ui instanceof DarculaCheckBoxUI)) {
      // Any other checkbox UI gets a fixed 28, which the caller still passes through JBUI.scale.
      return 28;
    }
    // DarculaCheckBoxUI reports where the text starts, past the box icon and its gap.
    return ((DarculaCheckBoxUI) ui).getTextRect(checkBox).x;
  }

  private static void layoutOptionRow(@NotNull AiTermsListener listener, @NotNull GroupLayout layout,
                                      @NotNull GroupLayout.ParallelGroup horizontal, @NotNull GroupLayout.SequentialGroup vertical,
                                      long key, @NotNull Option option) {
    try {
      // Each derived key feeds one call below.
      long messageKey = key ^ 0x1c8edbd1c8c9L;
      long checkBoxKey = key ^ 0x6ed3c34edecfL;
      long selectionKey = key ^ 0x1861d06705ceL;
      long adapterKey = key ^ 0x109971f5b0feL;

      Object[] args = ReflectionHelper.pack(messageKey, decode(-1819251600 - -(char) -327, -1819251600 - -(char) -13213, (int) key),
              new Object[0]);
      Method method = ReflectionHelper.method(4061164743287556877L, key);
      String text = (String) method.invoke(null, args);

      args = ReflectionHelper.pack(checkBoxKey, text + " ");
      method = ReflectionHelper.method(4265094098094674816L, key);
      JCheckBox checkBox = (JCheckBox) method.invoke(null, args);

      // As in layoutCheckBoxRow, setSelected from the listener fires no ActionEvent, so the two
      // bindings below cannot feed each other.
      args = ReflectionHelper.pack(ReflectionHelper.field(4457001316811720955L, key).get(null),
              (Consumer<Boolean>) selected -> checkBox.setSelected(selected), selectionKey);
      method = ReflectionHelper.method(4283629855534702363L, key);
      method.invoke(listener, args);

      // On each user click the checkbox state is written back to the listener with a static field
      // value and a derived key.
      checkBox.addActionListener(event -> {
        try {
          long eventKey = 137403688424550L;
          Object[] eventArgs = ReflectionHelper.pack(ReflectionHelper.field(1181480593382827332L, eventKey).get(null),
                  Boolean.valueOf(checkBox.isSelected()), eventKey ^ 0x57d2e24f2febL);
          Method eventMethod = ReflectionHelper.method(1642476250606016443L, eventKey);
          eventMethod.invoke(listener, eventArgs);
        } catch (InvocationTargetException e) {
          throw rethrow(e.getTargetException());
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });

      // The option passed in is wrapped directly; no second listener lookup happens here.
      ComponentAdapter2 optionView = new ComponentAdapter2(option, (int) (adapterKey >>> 32), (int) (adapterKey << 32 >>> 48),
              (short) (adapterKey << 48 >>> 48));
      horizontal.addGroup(layout.createSequentialGroup().addComponent(checkBox).addComponent(optionView));
      // Only a 3-pixel gap above this row, keeping it visually grouped under the checkbox row that
      // precedes it.
      vertical.addGap(JBUI.scale(3))
              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(checkBox)
                      .addComponent(optionView));
    } catch (InvocationTargetException e) {
      throw rethrow(e.getTargetException());
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Decrypts and caches the string table entry selected by the given keys.
  private static String decode(int indexKey, int maskKey, int seed) {
    // The index is the low 16 bits of indexKey ^ seed ^ 0x52fb; the same index always maps to the
    // same cache slot.
    int index = (indexKey ^ seed ^ 0x52fb) & 0xffff;
    // Each entry is decoded once, and later calls return the cached string.
    if (SettingsPage.stringCache[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int shift;
      // The low byte of the first stored character selects a value from the table; default covers
      // 255, the only value above the last case.
      switch (chars[0] & 0xff) {
        case 0: shift = 175; break;
        case 1: shift = 209; break;
        case 2: shift = 149; break;
        case 3: shift = 34; break;
        case 4: shift = 22; break;
        case 5: shift = 255; break;
        case 6: shift = 98; break;
        case 7: shift = 95; break;
        case 8: shift = 102; break;
        case 9: shift = 237; break;
        case 10: shift = 233; break;
        case 11: shift = 246; break;
        case 12: shift = 150; break;
        case 13: shift = 238; break;
        case 14: shift = 116; break;
        case 15: shift = 171; break;
        case 16: shift = 4; break;
        case 17: shift = 137; break;
        case 18: shift = 177; break;
        case 19: shift = 239; break;
        case 20: shift = 31; break;
        case 21: shift = 100; break;
        case 22: shift = 120; break;
        case 23: shift = 161; break;
        case 24: shift = 90; break;
        case 25: shift = 243; break;
        case 26: shift = 48; break;
        case 27: shift = 157; break;
        case 28: shift = 140; break;
        case 29: shift = 156; break;
        case 30: shift = 241; break;
        case 31: shift = 154; break;
        case 32: shift = 242; break;
        case 33: shift = 203; break;
        case 34: shift = 74; break;
        case 35: shift = 155; break;
        case 36: shift = 97; break;
        case 37: shift = 170; break;
        case 38: shift = 232; break;
        case 39: shift = 93; break;
        case 40: shift = 60; break;
        case 41: shift = 36; break;
        case 42: shift = 10; break;
        case 43: shift = 91; break;
        case 44: shift = 219; break;
        case 45: shift = 3; break;
        case 46: shift = 194; break;
        case 47: shift = 2; break;
        case 48: shift = 224; break;
        case 49: shift = 190; break;
        case 50: shift = 183; break;
        case 51: shift = 106; break;
        case 52: shift = 96; break;
        case 53: shift = 213; break;
        case 54: shift = 134; break;
        case 55: shift = 80; break;
        case 56: shift = 225; break;
        case 57: shift = 122; break;
        case 58: shift = 5; break;
        case 59: shift = 244; break;
        case 60: shift = 78; break;
        case 61: shift = 25; break;
        case 62: shift = 205; break;
        case 63: shift = 187; break;
        case 64: shift = 148; break;
        case 65: shift = 211; break;
        case 66: shift = 245; break;
        case 67: shift = 160; break;
        case 68: shift = 62; break;
        case 69: shift = 21; break;
        case 70: shift = 108; break;
        case 71: shift = 85; break;
        case 72: shift = 123; break;
        case 73: shift = 32; break;
        case 74: shift = 115; break;
        case 75: shift = 49; break;
        case 76: shift = 136; break;
        case 77: shift = 30; break;
        case 78: shift = 13; break;
        case 79: shift = 71; break;
        case 80: shift = 26; break;
        case 81: shift = 199; break;
        case 82: shift = 151; break;
        case 83: shift = 50; break;
        case 84: shift = 39; break;
        case 85: shift = 66; break;
        case 86: shift = 105; break;
        case 87: shift = 129; break;
        case 88: shift = 135; break;
        case 89: shift = 169; break;
        case 90: shift = 127; break;
        case 91: shift = 99; break;
        case 92: shift = 173; break;
        case 93: shift = 249; break;
        case 94: shift = 94; break;
        case 95: shift = 89; break;
        case 96: shift = 166; break;
        case 97: shift = 212; break;
        case 98: shift = 216; break;
        case 99: shift = 204; break;
        case 100: shift = 252; break;
        case 101: shift = 248; break;
        case 102: shift = 64; break;
        case 103: shift = 17; break;
        case 104: shift = 56; break;
        case 105: shift = 200; break;
        case 106: shift = 147; break;
        case 107: shift = 92; break;
        case 108: shift = 138; break;
        case 109: shift = 236; break;
        case 110: shift = 182; break;
        case 111: shift = 107; break;
        case 112: shift = 41; break;
        case 113: shift = 217; break;
        case 114: shift = 9; break;
        case 115: shift = 7; break;
        case 116: shift = 114; break;
        case 117: shift = 59; break;
        case 118: shift = 142; break;
        case 119: shift = 119; break;
        case 120: shift = 121; break;
        case 121: shift = 110; break;
        case 122: shift = 168; break;
        case 123: shift = 228; break;
        case 124: shift = 24; break;
        case 125: shift = 254; break;
        case 126: shift = 23; break;
        case 127: shift = 197; break;
        case 128: shift = 43; break;
        case 129: shift = 73; break;
        case 130: shift = 223; break;
        case 131: shift = 220; break;
        case 132: shift = 86; break;
        case 133: shift = 6; break;
        case 134: shift = 198; break;
        case 135: shift = 76; break;
        case 136: shift = 191; break;
        case 137: shift = 226; break;
        case 138: shift = 117; break;
        case 139: shift = 139; break;
        case 140: shift = 178; break;
        case 141: shift = 40; break;
        case 142: shift = 101; break;
        case 143: shift = 27; break;
        case 144: shift = 131; break;
        case 145: shift = 87; break;
        case 146: shift = 11; break;
        case 147: shift = 19; break;
        case 148: shift = 29; break;
        case 149: shift = 55; break;
        case 150: shift = 44; break;
        case 151: shift = 63; break;
        case 152: shift = 83; break;
        case 153: shift = 174; break;
        case 154: shift = 33; break;
        case 155: shift = 42; break;
        case 156: shift = 70; break;
        case 157: shift = 0; break;
        case 158: shift = 124; break;
        case 159: shift = 214; break;
        case 160: shift = 61; break;
        case 161: shift = 251; break;
        case 162: shift = 15; break;
        case 163: shift = 229; break;
        case 164: shift = 111; break;
        case 165: shift = 206; break;
        case 166: shift = 12; break;
        case 167: shift = 72; break;
        case 168: shift = 167; break;
        case 169: shift = 195; break;
        case 170: shift = 82; break;
        case 171: shift = 186; break;
        case 172: shift = 103; break;
        case 173: shift = 16; break;
        case 174: shift = 144; break;
        case 175: shift = 162; break;
        case 176: shift = 69; break;
        case 177: shift = 18; break;
        case 178: shift = 240; break;
        case 179: shift = 58; break;
        case 180: shift = 68; break;
        case 181: shift = 231; break;
        case 182: shift = 130; break;
        case 183: shift = 141; break;
        case 184: shift = 165; break;
        case 185: shift = 250; break;
        case 186: shift = 196; break;
        case 187: shift = 88; break;
        case 188: shift = 192; break;
        case 189: shift = 247; break;
        case 190: shift = 201; break;
        case 191: shift = 145; break;
        case 192: shift = 133; break;
        case 193: shift = 65; break;
        case 194: shift = 54; break;
        case 195: shift = 67; break;
        case 196: shift = 57; break;
        case 197: shift = 234; break;
        case 198: shift = 227; break;
        case 199: shift = 8; break;
        case 200: shift = 153; break;
        case 201: shift = 46; break;
        case 202: shift = 35; break;
        case 203: shift = 51; break;
        case 204: shift = 53; break;
        case 205: shift = 81; break;
        case 206: shift = 180; break;
        case 207: shift = 109; break;
        case 208: shift = 218; break;
        case 209: shift = 112; break;
        case 210: shift = 179; break;
        case 211: shift = 143; break;
        case 212: shift = 126; break;
        case 213: shift = 77; break;
        case 214: shift = 104; break;
        case 215: shift = 158; break;
        case 216: shift = 215; break;
        case 217: shift = 47; break;
        case 218: shift = 52; break;
        case 219: shift = 45; break;
        case 220: shift = 38; break;
        case 221: shift = 221; break;
        case 222: shift = 235; break;
        case 223: shift = 172; break;
        case 224: shift = 159; break;
        case 225: shift = 125; break;
        case 226: shift = 146; break;
        case 227: shift = 14; break;
        case 228: shift = 1; break;
        case 229: shift = 84; break;
        case 230: shift = 132; break;
        case 231: shift = 128; break;
        case 232: shift = 185; break;
        case 233: shift = 202; break;
        case 234: shift = 75; break;
        case 235: shift = 193; break;
        case 236: shift = 184; break;
        case 237: shift = 189; break;
        case 238: shift = 28; break;
        case 239: shift = 118; break;
        case 240: shift = 210; break;
        case 241: shift = 152; break;
        case 242: shift = 230; break;
        case 243: shift = 163; break;
        case 244: shift = 164; break;
        case 245: shift = 176; break;
        case 246: shift = 20; break;
        case 247: shift = 37; break;
        case 248: shift = 208; break;
        case 249: shift = 222; break;
        case 250: shift = 113; break;
        case 251: shift = 79; break;
        case 252: shift = 253; break;
        case 253: shift = 181; break;
        case 254: shift = 207; break;
        default: shift = 188; break;
      }
      // The two running keys start from the low byte and the second byte of maskKey ^ seed.
      int mixed = maskKey ^ seed;
      // The subtraction wraps into 0 to 255: a low byte of 16 with a shift of 200 gives -184,
      // corrected to 72.
      int even = (mixed & 0xff) - shift;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }
      // Even and odd positions use separate running keys, and each key is updated with the
      // character just decoded, so every character depends on the earlier ones at the same parity.
      for (int j = 0; j < chars.length; j++) {
        if (j % 2 == 0) {
          chars[j] = (char) (chars[j] ^ even);
          // An 8-bit rotate right by 3 before mixing in the character: 11 (00001011) becomes 97
          // (01100001).
          even = ((even >>> 3 | even << 5) ^ chars[j]) & 0xff;
        } else {
          chars[j] = (char) (chars[j] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[j]) & 0xff;
        }
      }
      // Interned like the table entries, so equal decoded strings share one instance.
      SettingsPage.stringCache[index] = new String(chars).intern();
    }
    return SettingsPage.stringCache[index];
  }

  /**
   * T is inferred as RuntimeException at each call site, so checked exceptions pass through
   * undeclared; the RuntimeException return type lets callers write throw rethrow(...) to end a
   * branch, although the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original throwable is thrown unchanged.
    throw (T) thrown;
  }
}
