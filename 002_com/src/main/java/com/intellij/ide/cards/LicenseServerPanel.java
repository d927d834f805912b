/*
 * Builds a card panel with a labelled address field, two rows of buttons split by a themed
 * separator, and a loading overlay, and keeps their enabled and loading states in step with a
 * LicenseSelection. Almost every field and method is reached through ReflectionHelper by a numeric
 * id plus a 64-bit key. The key is either passed in, XORed with a constant, or split into an int,
 * an int and a short and rebuilt inside the callee. Shared state lives in boolean flags that are
 * read and written only by id. UI text comes from a string table that the static block fills when
 * the class loads and decodeString decodes one entry at a time on first use. Inside the
 * constructor, each final field has to be assigned before a later line reads it back by id.
 */
package com.intellij.ide.cards;

import com.intellij.ide.license.GuardCounter;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ide.consent.AiTermsContext;
import com.intellij.ide.consent.ServerModel;
import com.intellij.ide.about.CardEvent;
import com.intellij.ide.about.LicenseSelection;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.LoadingDecorator;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBUI;

import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Fields and methods are reached through ReflectionHelper by id; the long keys select them.
class LicenseServerPanel extends AbstractCardPanel<LicenseSelection> {
  @NotNull private final ServerModel model = new ServerModel();

  @NotNull private final JButton cancelButton;
  @Nullable private final JButton detailsButton;
  @NotNull private final JButton okButton;
  @NotNull private final JButton applyButton;

  @NotNull private final JBTextField addressField;
  @NotNull private final JButton browseButton;

  @NotNull private final LoadingDecorator loadingDecorator;

  /**
   * Boolean state flags. The methods below reach booleans only through ReflectionHelper ids, so
   * ReflectionHelper decides which flag a given id reaches, not these names.
   */
  private boolean busy;
  private boolean checking;
  private boolean loading;
  private boolean valid;
  private boolean connected;
  private boolean enabled;
  private boolean updating;

  /**
   * Filled once by the static block. decodeString decodes an entry from here and caches the result
   * at the same index in decodedTable, so an index outside 0..15 fails with
   * ArrayIndexOutOfBoundsException.
   */
  private static final String[] encodedTable;
  private static final String[] decodedTable;

  // decrypts the string table: length-prefixed chunks, XORed with a seed and a 7-value mask
  static {
    // Sixteen slots; count only grows, so more chunks than that would run past the end of this
    // array.
    String[] decrypted = new String[16];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    // The first chunk of each blob is 24 chars long; every later chunk's length is the single char
    // that follows the previous chunk.
    char chunkLength = '\u0018';
    // Starts at -1 because the loop increments before reading. After a chunk ends, that increment
    // also steps over the length char, so the next substring starts just after it.
    int position = -1;
    // Seed for the first blob; the second blob uses 99.
    int seed = 77;
    boolean lastBlob = false;
    while (true) {
      position++;
      char[] chars = blob.substring(position, position + chunkLength).toCharArray();
      int i = 0;
      do {
        int mask;
        // The mask repeats every 7 positions, so chars i and i+7 use the same mask. With seed 77,
        // position 0 is XORed with 77 ^ 21 = 88 and position 1 with 77 ^ 99 = 46.
        switch (i % 7) {
        case 0:
          mask = 21; break;
        case 1:
          mask = 99; break;
        case 2:
          mask = 7; break;
        case 3:
          mask = 79; break;
        case 4:
          mask = 81; break;
        case 5:
          mask = 12; break;
        default:
          mask = 117; break;
        }
        chars[i] = (char) (chars[i] ^ (seed ^ mask));
        i++;
      }
      while (i < chars.length);
      // Interning makes equal strings share one instance.
      decrypted[count++] = new String(chars).intern();
      // If this blob has more chars, the next chunk's length is read and the loop repeats;
      // otherwise the loop either stops or moves on to the second blob.
      if ((position += chunkLength) < blobLength) {
        chunkLength = blob.charAt(position);
        continue;
      }
      // Exactly two blobs are processed; the loop exits once the second one runs out.
      if (lastBlob) {
        break;
      }
      // Resets for the second blob with the same first-chunk length and starting position but a
      // different seed. count is not reset, so these entries follow the first blob's entries.
      blob = "";
      blobLength = "".length();
      chunkLength = '\u0018';
      position = -1;
      seed = 99;
      lastBlob = true;
    }
    encodedTable = decrypted;
    // Starts all null; decodeString fills a slot the first time that index is asked for.
    decodedTable = new String[16];
  }

  /**
   * The single long key is XORed with a constant and split into three parts for the superclass:
   * bits 32-63 as an int, bits 16-31 as an int and bits 0-15 as a short.
   */
  LicenseServerPanel(@NotNull AiTermsContext context, @NotNull LicenseSelection selection, @NotNull Disposable disposable, long key) {
    // Example: for 0x123456789ABC the parts are 0x1234, 0x5678 and the short 0x9ABC, which is
    // negative because bit 15 is set. Callees rebuild the long by shifting each part back into
    // place.
    super(selection, (int) ((key ^ 0x2bc4cba388d4L) >>> 32), (int) ((key ^ 0x2bc4cba388d4L) << 32 >>> 48), (short) ((key ^ 0x2bc4cba388d4L) << 48 >>> 48));
    // Each sub-key is the constructor key XORed with its own constant, so every reflective call
    // below gets a distinct value derived from the one key passed in.
    long layoutKey = key ^ 0x129572322577L;
    long messageKey = key ^ 0x5e2b3e7e22L;
    long fieldKey = key ^ 0x758ddca1f1cfL;
    long backKey = key ^ 0x7b01e9bbfecaL;
    long detailsKey = key ^ 0x1351def8a166L;
    long buttonKey = key ^ 0x73e66971364cL;
    long browseKey = key ^ 0x13caef8c4d01L;
    long rowKey = key ^ 0x1754a8a827dL;
    long focusKey = key ^ 0x13aa436d07d6L;
    long subscribeKey = key ^ 0x4b12088b325L;
    long pairKey = key ^ 0x2666b99f6a90L;
    // The guard result is used only at the very end. A null result bumps GuardCounter after every
    // step has succeeded.
    int[] guard = AbstractCardPanel.flowGuard();
    try {
      // The inner panel comes from a static method reached by id, given a GridBagLayout and a key.
      // A GroupLayout replaces that layout further down.
      JBPanel panel = (JBPanel) invoke(null, ReflectionHelper.args(new GridBagLayout(), layoutKey), -8219434683675762151L, key);
      // A one-cell grid, so the only child, the decorator's component, fills the whole card.
      setLayout(new GridLayout(1, 1));

      // Must be assigned before the next line, which reads a field back by id and casts it to
      // LoadingDecorator. The 300 is the delay in milliseconds before the loading indicator shows.
      loadingDecorator = new LoadingDecorator(panel, disposable, 300);
      ((LoadingDecorator) ReflectionHelper.field(-8420349349824655928L, key).get(this)).setLoadingText((String) invoke(null, ReflectionHelper.args(messageKey, decodeString(-1669176450 + -(char) -5518, -1669307520 - -(char) -2307, (int) key), new Object[0]), -8162990920462926362L, key));
      add(((LoadingDecorator) ReflectionHelper.field(-8420349349824655928L, key).get(this)).getComponent());

      // The GroupLayout's sequential groups are registered now and filled once all components
      // exist.
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);
      JLabel address = new JLabel((String) invoke(null, ReflectionHelper.args(messageKey, decodeString(-1669176450 + -(char) -5519, -1669307520 - -(char) -1294, (int) key), new Object[0]), -8162990920462926362L, key));

      // 30 columns sets the field's preferred width.
      addressField = new JBTextField(30);
      // A static method reached by id receives the field, read back by id, together with its own
      // key.
      invoke(null, ReflectionHelper.args(ReflectionHelper.field(-8420406219943096190L, key).get(this), fieldKey), -8219982087876953148L, key);
      ((JBTextField) ReflectionHelper.field(-8420406219943096190L, key).get(this)).getEmptyText().setText((String) invoke(null, ReflectionHelper.args(messageKey, decodeString(-1669176450 + -(char) -5520, -1669307520 - -(char) -15293, (int) key), new Object[0]), -8162990920462926362L, key));
      // Links the label to the field, so the label's mnemonic and accessible name point at it.
      address.setLabelFor((JBTextField) ReflectionHelper.field(-8420406219943096190L, key).get(this));

      Object backText = invoke(null, ReflectionHelper.args(messageKey, decodeString(-1669176450 + -(char) -5521, 1669307520 - (char) -20109, (int) key), new Object[0]), -8162990920462926362L, key);
      // The selection is handed to a static method reached by id before any button is built.
      invoke(null, ReflectionHelper.args(selection), -8278583844373318466L, key);
      // Built by an instance method that receives the text, a key and an action that calls
      // selection.goBack().
      cancelButton = (JButton) invoke(this, ReflectionHelper.args(backText, backKey, (Runnable) () -> selection.goBack()), -8324322997323691777L, key);
      ((JButton) ReflectionHelper.field(-8420250671319013675L, key).get(this)).setEnabled(false);
      // Declared @Nullable, and the later enable step checks a field for null before touching it.
      detailsButton = (JButton) invoke(this, ReflectionHelper.args((int) (detailsKey >>> 32), (int) (detailsKey << 32 >>> 48), (short) (detailsKey << 48 >>> 48)), -8325349012527521349L, key);
      Object okText = invoke(null, ReflectionHelper.args(messageKey, decodeString(-1669176450 + -(char) -5514, -1669176450 + -(char) -2311, (int) key), new Object[0]), -8162990920462926362L, key);
      // The two buttons come from the same method and key and differ only in their text.
      okButton = (JButton) invoke(this, ReflectionHelper.args(buttonKey, okText), -8326475569741832481L, key);
      Object applyText = invoke(null, ReflectionHelper.args(messageKey, decodeString(-1669176450 + -(char) -5515, -1669307520 - -(char) -3748, (int) key), new Object[0]), -8162990920462926362L, key);
      applyButton = (JButton) invoke(this, ReflectionHelper.args(buttonKey, applyText), -8326475569741832481L, key);
      ((JButton) ReflectionHelper.field(-8420272897404024380L, key).get(this)).setEnabled(false);
      // The browse button comes from a static method given the split three-part key.
      browseButton = (JButton) invoke(null, ReflectionHelper.args((int) (browseKey >>> 32), (int) (browseKey << 32 >>> 48), (short) (browseKey << 48 >>> 48)), -8420099513453620091L, key);

      // One static method builds both rows from an array of buttons: two buttons for the top row,
      // three for the bottom.
      JComponent top = (JComponent) invoke(null, ReflectionHelper.args(rowKey, new JComponent[] { (JButton) ReflectionHelper.field(-8420250671319013675L, key).get(this), (JButton) ReflectionHelper.field(-8420152787378760443L, key).get(this)}), -8225425939707096387L, key);
      JSeparator separator = new JSeparator(0);
      // The separator takes its colour from the current theme.
      separator.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseServer.getSeparatorColor());
      JComponent bottom = (JComponent) invoke(null, ReflectionHelper.args(rowKey, new JComponent[] { (JButton) ReflectionHelper.field(-8420272897404024380L, key).get(this), (JButton) ReflectionHelper.field(-8418824558645296811L, key).get(this), (JButton) ReflectionHelper.field(-8418896445972505057L, key).get(this)}), -8225425939707096387L, key);

      // Horizontally: the label, a 4-pixel gap scaled for screen density, then one leading-aligned
      // column holding the field, both rows and the separator.
      horizontal.addComponent(address).addGap(JBUI.scale(4)).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent((JBTextField) ReflectionHelper.field(-8420406219943096190L, key).get(this)).addComponent(top).addComponent(separator).addComponent(bottom));
      // Vertically: the label and field share a baseline, then the top row, separator and bottom
      // row each follow an 8-pixel scaled gap. A PREFERRED_SIZE maximum stops each of them growing
      // taller than needed.
      vertical.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(address, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent((JBTextField) ReflectionHelper.field(-8420406219943096190L, key).get(this), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(JBUI.scale(8)).addComponent(top, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(JBUI.scale(8)).addComponent(separator, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(JBUI.scale(8)).addComponent(bottom, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
      // Forces both rows and the separator to one common width.
      layout.linkSize(SwingConstants.HORIZONTAL, top, separator, bottom);

      // An instance method reached by id receives the field and a focus key.
      invoke(this, ReflectionHelper.args(ReflectionHelper.field(-8420406219943096190L, key).get(this), focusKey), -8355064669056546920L, key);
      ((JBTextField) ReflectionHelper.field(-8420406219943096190L, key).get(this)).getDocument().addDocumentListener(new AddressFieldListener(this));

      ((JButton) ReflectionHelper.field(-8418824558645296811L, key).get(this)).addActionListener(ev -> {
        // Runs on every click. The lambda uses a fixed key of its own, not the constructor's key,
        // and XORs it to form the one argument passed to the selection.
        try {
          long actionKey = 35746665448664L;
          invoke(selection, ReflectionHelper.args(actionKey ^ 0x34699ea8d55cL), -4556680404396652864L, actionKey);
        }
        catch (Throwable t) {
          // Any throwable, checked or not, leaves the listener unchanged.
          throw sneakyThrow(t);
        }
      });
      ((JButton) ReflectionHelper.field(-8420272897404024380L, key).get(this)).addActionListener(ev -> {
        try {
          long actionKey = 30650599298303L;
          // The packed value is split into int, int and short, and the callee rebuilds it, as the
          // three-part methods below do.
          long packed = actionKey ^ 0x3ce7f9ec3636L;
          invoke(this, ReflectionHelper.args((int) (packed >>> 32), (int) (packed << 32 >>> 48), (short) (packed << 48 >>> 48)), 5828644621764977726L, actionKey);
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });

      // Registers a CardEvent consumer on the selection through a method reached by id. The call
      // also takes a value read from a static field and a subscribe key.
      invoke(selection, ReflectionHelper.args(ReflectionHelper.field(-8248312605694475374L, key).get(null), (Consumer<CardEvent>) event -> {
        try {
          long eventKey = 28946514081230L;
          long valueKey = eventKey ^ 0x3f1300c964ddL;
          long authKey = eventKey ^ 0x5377dc49c8f0L;
          long barKey = eventKey ^ 0x608b755b99edL;
          long textKey = eventKey ^ 0x170dbd630305L;
          // A null guard makes the consumer return before it changes any state.
          int[] flags = AbstractCardPanel.flowGuard();
          // The text stays empty when the event or its value is null, so the later calls never
          // receive null.
          String text = "";
          if (flags == null) {
            return;
          }
          if (event != null) {
            String value = (String) invoke(event, ReflectionHelper.args((int) (valueKey >>> 32), (int) (valueKey << 32 >>> 48), (short) (valueKey << 48 >>> 48)), 8609363131610910480L, eventKey);
            if (flags == null) {
              return;
            }
            if (value != null) {
              text = value;
            }
          }
          // The text is passed to a method on an object read from a field. Its Boolean result is
          // stored in a flag, and then two instance methods run, one with only a key and one with
          // the text.
          Object serverModel = ReflectionHelper.field(8203240992061472179L, eventKey).get(this);
          boolean accepted = (Boolean) invoke(serverModel, ReflectionHelper.args(text, authKey), 8202230397899647950L, eventKey);
          ReflectionHelper.field(8203180711456133950L, eventKey).setBoolean(this, accepted);
          // The flag is stored before these calls, so either of them that reads it sees the new
          // result.
          invoke(this, ReflectionHelper.args(barKey), 8203165749691756927L, eventKey);
          invoke(this, ReflectionHelper.args(textKey, text), 8202308775147307013L, eventKey);
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, subscribeKey), -8243383402535261712L, key);

      // Registers a second consumer that receives a Pair. The registration takes two static-field
      // values and a pair key.
      invoke(selection, ReflectionHelper.args(ReflectionHelper.field(-8248863141331217498L, key).get(null), pairKey, ReflectionHelper.field(-8248312605694475374L, key).get(null), (Consumer<Pair>) pair -> {
        try {
          long pairEventKey = 55203028122108L;
          long stateKey = pairEventKey ^ 0xf3e27aa315aL;
          long updateKey = pairEventKey ^ 0x16fd35cd9c77L;
          int[] flags = AbstractCardPanel.flowGuard();
          // Both halves are cast to CardEvent, so an element of any other type throws
          // ClassCastException here.
          CardEvent first = (CardEvent) pair.first;
          CardEvent second = (CardEvent) pair.second;
          boolean firstState = false;
          // When the guard is non-null, a null event skips the call and its state stays false.
          if (flags == null || first != null) {
            firstState = (Boolean) invoke(first, ReflectionHelper.args(stateKey), -4951031071423371471L, pairEventKey);
          }
          // Each state is stored in its own boolean field before the three-part update call, so
          // that call can read both values.
          ReflectionHelper.field(-4762899796491589719L, pairEventKey).setBoolean(this, firstState);
          boolean secondState = false;
          if (flags == null || second != null) {
            secondState = (Boolean) invoke(second, ReflectionHelper.args(stateKey), -4951031071423371471L, pairEventKey);
          }
          ReflectionHelper.field(-4762831378873574572L, pairEventKey).setBoolean(this, secondState);
          invoke(this, ReflectionHelper.args((int) (updateKey >>> 32), (int) (updateKey << 32 >>> 48), (short) (updateKey << 48 >>> 48)), -4762926017912375884L, pairEventKey);
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }), -8219535324824830525L, key);

      // Reached only after every step above succeeded. The counter is read, incremented and
      // written back.
      if (guard == null) {
        int counter = GuardCounter.get();
        counter++;
        GuardCounter.set(counter);
      }
    }
    catch (Throwable t) {
      // Any throwable from the reflective calls leaves the constructor unwrapped and undeclared.
      throw sneakyThrow(t);
    }
  }

  /**
   * Rebuilds its key from three parts, sets a flag, and asks the selection for a task whose
   * completion clears the flag again.
   */
  private void runValidation(int keyHigh, int keyMid, short keyLow) {
    try {
      // keyMid << 48 >>> 32 keeps only the low 16 bits of keyMid and moves them to bits 16-31.
      // keyLow << 48 >>> 48 drops the sign extension of a negative short. For example, 0x1234,
      // 0x5678 and (short) 0x9ABC give 0x123456789ABC.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long loadingKey = key ^ 0x3ce5ed54742L;
      long requestKey = key ^ 0x4db7f9f65750L;
      // The flag is set before the three-part call, so that call sees it set until the completion
      // callback clears it.
      ReflectionHelper.field(7409200093576898472L, key).setBoolean(this, true);
      invoke(this, ReflectionHelper.args((int) (loadingKey >>> 32), (int) (loadingKey << 32 >>> 48), (short) (loadingKey << 48 >>> 48)), 7409447467491864193L, key);
      LicenseSelection selection = (LicenseSelection) ReflectionHelper.field(6923557609788474814L, key).get(this);
      // The selection returns a task object; another method reached by id attaches the callback to
      // it.
      Object task = invoke(selection, ReflectionHelper.args(requestKey), 7409161054383250238L, key);
      // The callback never inspects the result or the error. Whatever it receives, it clears the
      // flag and runs the three-part call again.
      invoke(task, ReflectionHelper.args((BiConsumer<Void, Throwable>) (result, error) -> {
        try {
          long doneKey = 18611071746846L;
          long stateKey = doneKey ^ 0x3424fb7e2695L;
          ReflectionHelper.field(506078608278308479L, doneKey).setBoolean(this, false);
          invoke(this, ReflectionHelper.args((int) (stateKey >>> 32), (int) (stateKey << 32 >>> 48), (short) (stateKey << 48 >>> 48)), 505690533313531734L, doneKey);
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }), 6984796313308401872L, key);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Rebuilds the key, combines flags into one value, and starts or stops the loading decorator
   * only when that value differs from a stored flag.
   */
  private void setLoadingState(int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long notifyKey = key ^ 0x5e1116c7c9a8L;
      int[] guard = AbstractCardPanel.flowGuard();
      // With a null guard, only this first flag counts.
      boolean show = ReflectionHelper.field(2418944425487711198L, key).getBoolean(this);
      if (guard != null) {
        // For example, first false, second true and third false give true.
        show = show || ReflectionHelper.field(2418451576787404579L, key).getBoolean(this) || ReflectionHelper.field(2418652854469550314L, key).getBoolean(this);
      }
      boolean stored = ReflectionHelper.field(2420494400920341124L, key).getBoolean(this);
      // A negative keyLow (bit 15 set in the low part) or a null guard skips the change check and
      // acts on the stored value directly.
      if (keyLow >= 0 && guard != null) {
        // Nothing changed since the last call, so the decorator is left alone.
        if (stored == show) {
          return;
        }
        // Stored before the notify call, so a nested call that computes the same value returns at
        // the check above.
        ReflectionHelper.field(2420494400920341124L, key).setBoolean(this, show);
        if (keyHigh <= 0) {
          // reached only with a non-positive key; the panel itself is cast
          ((LoadingDecorator) (Object) this).stopLoading();
          return;
        }
        invoke(this, ReflectionHelper.args(notifyKey), 2419067778408079674L, key);
        stored = show;
      }

      // For example, a change from false to true starts loading and, with a guard present, returns
      // there. startLoading gets false as its argument.
      if (stored) {
        ((LoadingDecorator) ReflectionHelper.field(2422278325814699889L, key).get(this)).startLoading(false);
        if (guard != null) {
          return;
        }
      }
      ((LoadingDecorator) ReflectionHelper.field(2422278325814699889L, key).get(this)).stopLoading();
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Sets the enabled state of four buttons and the text field from two flags. The first and third
   * buttons depend on both flags; the others depend on the second flag alone.
   */
  private void updateButtons(long key) {
    try {
      int[] guard = AbstractCardPanel.flowGuard();
      JButton firstButton = (JButton) ReflectionHelper.field(-1714643175548893756L, key).get(this);
      boolean firstEnabled = ReflectionHelper.field(-1712795099723314477L, key).getBoolean(this);
      if (guard != null) {
        // With a guard and a positive key, the result is the first flag AND NOT the second. For
        // example, true and true give disabled, while true and false give enabled.
        firstEnabled = key <= 0L ? !firstEnabled : firstEnabled && !ReflectionHelper.field(-1711635296259800276L, key).getBoolean(this);
      }
      firstButton.setEnabled(firstEnabled);

      JButton secondButton = (JButton) ReflectionHelper.field(-1712691573645794748L, key).get(this);
      // With a guard, this button, the text field and the last button are enabled exactly when the
      // shared flag is false.
      boolean secondEnabled = ReflectionHelper.field(-1711635296259800276L, key).getBoolean(this);
      if (guard != null) {
        secondEnabled = !secondEnabled;
      }
      secondButton.setEnabled(secondEnabled);

      Object textFieldSource = this;
      // Only a positive key enables the nullable button and reads the text field by id.
      if (key > 0L) {
        // The nullable button is touched only when its field is non-null.
        if (guard != null && (JButton) ReflectionHelper.field(-1714600304788146668L, key).get(this) != null) {
          ((JButton) ReflectionHelper.field(-1714600304788146668L, key).get(this)).setEnabled(!ReflectionHelper.field(-1711635296259800276L, key).getBoolean(this));
        }
        textFieldSource = ReflectionHelper.field(-1714276503411739757L, key).get(this);
      }
      // with a non-positive key the panel itself is cast here
      JBTextField textField = (JBTextField) textFieldSource;
      boolean textEnabled = ReflectionHelper.field(-1711635296259800276L, key).getBoolean(this);
      if (guard != null) {
        textEnabled = !textEnabled;
      }
      textField.setEnabled(textEnabled);

      JButton thirdButton = (JButton) ReflectionHelper.field(-1714690770529211691L, key).get(this);
      boolean thirdEnabled = ReflectionHelper.field(-1712795099723314477L, key).getBoolean(this);
      if (guard != null) {
        thirdEnabled = key <= 0L ? !thirdEnabled : thirdEnabled && !ReflectionHelper.field(-1711635296259800276L, key).getBoolean(this);
      }
      thirdButton.setEnabled(thirdEnabled);

      JButton lastButton = (JButton) ReflectionHelper.field(-1712759891298878194L, key).get(this);
      boolean lastEnabled = ReflectionHelper.field(-1711635296259800276L, key).getBoolean(this);
      if (guard != null) {
        lastEnabled = !lastEnabled;
      }
      lastButton.setEnabled(lastEnabled);
      ((JButton) ReflectionHelper.field(-1712759891298878194L, key).get(this)).setVisible(true);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Sends the text to the selection. A flag is set for the duration of the call, and any call that
   * arrives while it is set returns at once.
   */
  private void commitText(long key, @NotNull String text) {
    try {
      long requestKey = key ^ 0x5430c79a1486L;
      int[] guard = AbstractCardPanel.flowGuard();
      // A set flag returns immediately. So does a non-positive key when the guard is non-null. A
      // second flag can then block the call as well.
      boolean skip = ReflectionHelper.field(3104019664152117298L, key).getBoolean(this);
      if (guard != null) {
        if (skip || key <= 0L) return;
        skip = ReflectionHelper.field(3103675491818641713L, key).getBoolean(this);
      }
      if (skip) return;

      // Cleared in finally, so an exception thrown by the request still resets the flag.
      ReflectionHelper.field(3104019664152117298L, key).setBoolean(this, true);
      try {
        LicenseSelection selection = (LicenseSelection) ReflectionHelper.field(3303164810178545788L, key).get(this);
        Object target = ReflectionHelper.field(3292413981445448619L, key).get(null);
        // A static method wraps the text into a request object, which is then handed to the
        // selection with a value from a static field and a derived key.
        Object request = invoke(null, ReflectionHelper.args(text), 3296349481450945660L, key);
        invoke(selection, ReflectionHelper.args(target, request, requestKey), 3289383170112629974L, key);
      }
      finally {
        ReflectionHelper.field(3104019664152117298L, key).setBoolean(this, false);
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Puts text into the field under the same flag pattern as commitText, using a flag of its own.
   */
  private void showText(long key, @NotNull String text) {
    try {
      int[] guard = AbstractCardPanel.flowGuard();
      boolean skip = ReflectionHelper.field(8273686604495962353L, key).getBoolean(this);
      if (guard != null) {
        if (skip || key <= 0L) return;
        skip = ReflectionHelper.field(8274171601290861042L, key).getBoolean(this);
      }
      if (skip) return;

      // setText fires the field's document listeners. While this flag is set, any path from there
      // back into this method returns at once.
      ReflectionHelper.field(8273686604495962353L, key).setBoolean(this, true);
      try {
        ((JBTextField) ReflectionHelper.field(8277014804776921467L, key).get(this)).setText(text);
      }
      finally {
        ReflectionHelper.field(8273686604495962353L, key).setBoolean(this, false);
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Nothing to refresh for this panel.
   */
  @Override
  void refresh(long key) {}

  /**
   * Reads the selection field by id and calls one method on it with a derived key; the panel's own
   * state does not change here.
   */
  void checkInput(long key) {
    try {
      long optionsKey = key ^ 0x4935d0685feeL;
      LicenseSelection selection = (LicenseSelection) ReflectionHelper.field(-4565986340361820919L, key).get(this);
      invoke(selection, ReflectionHelper.args(optionsKey), -4151730393024159232L, key);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // looks the method up after the arguments are built and rethrows what the call itself threw
  private static Object invoke(Object target, Object[] args, long id, long key) throws Throwable {
    // The method is looked up on every call. Static methods are called with a null target.
    Method method = ReflectionHelper.method(id, key);
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      // Unwrapping InvocationTargetException means callers see the exception the method itself
      // threw. Other reflection errors pass through as they are.
      throw e.getTargetException();
    }
  }

  // decodes and caches one entry of the string table
  private static String decodeString(int ch, int length, int pos) {
    // Keeps only the low 16 bits of the combined value. The result must fall within 0..15 to fit
    // the 16-slot tables.
    int index = (ch ^ pos ^ 0xfffff63e) & 0xffff;
    if (decodedTable[index] == null) {
      char[] chars = encodedTable[index].toCharArray();

      int key1;
      // The low byte of the first char picks key1. Each byte value 0..254 has its own case and the
      // default covers 255.
      switch (chars[0] & 0xff) {
      case 0: key1 = 217; break;
      case 1: key1 = 112; break;
      case 2: key1 = 227; break;
      case 3: key1 = 48; break;
      case 4: key1 = 41; break;
      case 5: key1 = 33; break;
      case 6: key1 = 116; break;
      case 7: key1 = 156; break;
      case 8: key1 = 24; break;
      case 9: key1 = 120; break;
      case 10: key1 = 88; break;
      case 11: key1 = 228; break;
      case 12: key1 = 196; break;
      case 13: key1 = 109; break;
      case 14: key1 = 142; break;
      case 15: key1 = 179; break;
      case 16: key1 = 118; break;
      case 17: key1 = 171; break;
      case 18: key1 = 225; break;
      case 19: key1 = 4; break;
      case 20: key1 = 22; break;
      case 21: key1 = 247; break;
      case 22: key1 = 237; break;
      case 23: key1 = 93; break;
      case 24: key1 = 85; break;
      case 25: key1 = 64; break;
      case 26: key1 = 175; break;
      case 27: key1 = 63; break;
      case 28: key1 = 200; break;
      case 29: key1 = 83; break;
      case 30: key1 = 157; break;
      case 31: key1 = 52; break;
      case 32: key1 = 242; break;
      case 33: key1 = 151; break;
      case 34: key1 = 1; break;
      case 35: key1 = 43; break;
      case 36: key1 = 133; break;
      case 37: key1 = 7; break;
      case 38: key1 = 62; break;
      case 39: key1 = 125; break;
      case 40: key1 = 162; break;
      case 41: key1 = 248; break;
      case 42: key1 = 211; break;
      case 43: key1 = 49; break;
      case 44: key1 = 252; break;
      case 45: key1 = 223; break;
      case 46: key1 = 27; break;
      case 47: key1 = 72; break;
      case 48: key1 = 160; break;
      case 49: key1 = 45; break;
      case 50: key1 = 212; break;
      case 51: key1 = 65; break;
      case 52: key1 = 102; break;
      case 53: key1 = 137; break;
      case 54: key1 = 140; break;
      case 55: key1 = 135; break;
      case 56: key1 = 91; break;
      case 57: key1 = 0; break;
      case 58: key1 = 50; break;
      case 59: key1 = 195; break;
      case 60: key1 = 2; break;
      case 61: key1 = 192; break;
      case 62: key1 = 229; break;
      case 63: key1 = 226; break;
      case 64: key1 = 180; break;
      case 65: key1 = 5; break;
      case 66: key1 = 38; break;
      case 67: key1 = 204; break;
      case 68: key1 = 19; break;
      case 69: key1 = 29; break;
      case 70: key1 = 246; break;
      case 71: key1 = 47; break;
      case 72: key1 = 176; break;
      case 73: key1 = 139; break;
      case 74: key1 = 198; break;
      case 75: key1 = 191; break;
      case 76: key1 = 148; break;
      case 77: key1 = 54; break;
      case 78: key1 = 80; break;
      case 79: key1 = 209; break;
      case 80: key1 = 174; break;
      case 81: key1 = 71; break;
      case 82: key1 = 119; break;
      case 83: key1 = 106; break;
      case 84: key1 = 178; break;
      case 85: key1 = 21; break;
      case 86: key1 = 42; break;
      case 87: key1 = 235; break;
      case 88: key1 = 131; break;
      case 89: key1 = 158; break;
      case 90: key1 = 187; break;
      case 91: key1 = 30; break;
      case 92: key1 = 58; break;
      case 93: key1 = 115; break;
      case 94: key1 = 12; break;
      case 95: key1 = 236; break;
      case 96: key1 = 224; break;
      case 97: key1 = 57; break;
      case 98: key1 = 193; break;
      case 99: key1 = 55; break;
      case 100: key1 = 177; break;
      case 101: key1 = 56; break;
      case 102: key1 = 213; break;
      case 103: key1 = 81; break;
      case 104: key1 = 39; break;
      case 105: key1 = 222; break;
      case 106: key1 = 23; break;
      case 107: key1 = 208; break;
      case 108: key1 = 107; break;
      case 109: key1 = 168; break;
      case 110: key1 = 254; break;
      case 111: key1 = 138; break;
      case 112: key1 = 17; break;
      case 113: key1 = 155; break;
      case 114: key1 = 66; break;
      case 115: key1 = 122; break;
      case 116: key1 = 28; break;
      case 117: key1 = 147; break;
      case 118: key1 = 34; break;
      case 119: key1 = 183; break;
      case 120: key1 = 206; break;
      case 121: key1 = 68; break;
      case 122: key1 = 11; break;
      case 123: key1 = 144; break;
      case 124: key1 = 159; break;
      case 125: key1 = 123; break;
      case 126: key1 = 167; break;
      case 127: key1 = 203; break;
      case 128: key1 = 26; break;
      case 129: key1 = 86; break;
      case 130: key1 = 150; break;
      case 131: key1 = 164; break;
      case 132: key1 = 101; break;
      case 133: key1 = 9; break;
      case 134: key1 = 82; break;
      case 135: key1 = 170; break;
      case 136: key1 = 207; break;
      case 137: key1 = 202; break;
      case 138: key1 = 185; break;
      case 139: key1 = 253; break;
      case 140: key1 = 36; break;
      case 141: key1 = 143; break;
      case 142: key1 = 35; break;
      case 143: key1 = 98; break;
      case 144: key1 = 70; break;
      case 145: key1 = 40; break;
      case 146: key1 = 117; break;
      case 147: key1 = 251; break;
      case 148: key1 = 238; break;
      case 149: key1 = 96; break;
      case 150: key1 = 241; break;
      case 151: key1 = 113; break;
      case 152: key1 = 69; break;
      case 153: key1 = 3; break;
      case 154: key1 = 169; break;
      case 155: key1 = 78; break;
      case 156: key1 = 184; break;
      case 157: key1 = 79; break;
      case 158: key1 = 232; break;
      case 159: key1 = 249; break;
      case 160: key1 = 108; break;
      case 161: key1 = 244; break;
      case 162: key1 = 114; break;
      case 163: key1 = 141; break;
      case 164: key1 = 216; break;
      case 165: key1 = 214; break;
      case 166: key1 = 240; break;
      case 167: key1 = 255; break;
      case 168: key1 = 94; break;
      case 169: key1 = 46; break;
      case 170: key1 = 87; break;
      case 171: key1 = 18; break;
      case 172: key1 = 190; break;
      case 173: key1 = 239; break;
      case 174: key1 = 90; break;
      case 175: key1 = 230; break;
      case 176: key1 = 189; break;
      case 177: key1 = 99; break;
      case 178: key1 = 231; break;
      case 179: key1 = 16; break;
      case 180: key1 = 32; break;
      case 181: key1 = 13; break;
      case 182: key1 = 104; break;
      case 183: key1 = 194; break;
      case 184: key1 = 215; break;
      case 185: key1 = 153; break;
      case 186: key1 = 6; break;
      case 187: key1 = 95; break;
      case 188: key1 = 15; break;
      case 189: key1 = 127; break;
      case 190: key1 = 218; break;
      case 191: key1 = 105; break;
      case 192: key1 = 163; break;
      case 193: key1 = 205; break;
      case 194: key1 = 76; break;
      case 195: key1 = 199; break;
      case 196: key1 = 126; break;
      case 197: key1 = 197; break;
      case 198: key1 = 234; break;
      case 199: key1 = 100; break;
      case 200: key1 = 31; break;
      case 201: key1 = 172; break;
      case 202: key1 = 149; break;
      case 203: key1 = 154; break;
      case 204: key1 = 250; break;
      case 205: key1 = 221; break;
      case 206: key1 = 67; break;
      case 207: key1 = 73; break;
      case 208: key1 = 165; break;
      case 209: key1 = 53; break;
      case 210: key1 = 25; break;
      case 211: key1 = 121; break;
      case 212: key1 = 75; break;
      case 213: key1 = 188; break;
      case 214: key1 = 129; break;
      case 215: key1 = 201; break;
      case 216: key1 = 186; break;
      case 217: key1 = 220; break;
      case 218: key1 = 181; break;
      case 219: key1 = 182; break;
      case 220: key1 = 161; break;
      case 221: key1 = 92; break;
      case 222: key1 = 166; break;
      case 223: key1 = 37; break;
      case 224: key1 = 77; break;
      case 225: key1 = 74; break;
      case 226: key1 = 51; break;
      case 227: key1 = 219; break;
      case 228: key1 = 124; break;
      case 229: key1 = 110; break;
      case 230: key1 = 128; break;
      case 231: key1 = 59; break;
      case 232: key1 = 10; break;
      case 233: key1 = 152; break;
      case 234: key1 = 89; break;
      case 235: key1 = 245; break;
      case 236: key1 = 132; break;
      case 237: key1 = 84; break;
      case 238: key1 = 136; break;
      case 239: key1 = 103; break;
      case 240: key1 = 14; break;
      case 241: key1 = 233; break;
      case 242: key1 = 60; break;
      case 243: key1 = 20; break;
      case 244: key1 = 210; break;
      case 245: key1 = 145; break;
      case 246: key1 = 243; break;
      case 247: key1 = 146; break;
      case 248: key1 = 130; break;
      case 249: key1 = 134; break;
      case 250: key1 = 111; break;
      case 251: key1 = 8; break;
      case 252: key1 = 173; break;
      case 253: key1 = 61; break;
      case 254: key1 = 97; break;
      default: key1 = 44; break;
      }

      // length and pos are mixed together; the low byte seeds the first running key and the next
      // byte the second.
      int mixed = length ^ pos;
      // Subtraction modulo 256. For example, a low byte of 5 and a key1 of 10 give -5, which is
      // corrected to 251.
      int nextKey1 = (mixed & 0xff) - key1;
      if (nextKey1 < 0) {
        nextKey1 += 0x100;
      }
      int nextKey2 = ((mixed & 0xffff) >>> 8) - key1;
      if (nextKey2 < 0) {
        nextKey2 += 0x100;
      }
      // Even positions use the first running key and odd positions the second.
      for (int i = 0; i < chars.length; i++) {
        if ((i % 2) == 0) {
          chars[i] = (char) (chars[i] ^ nextKey1);
          // For an 8-bit key, x >>> 3 | x << 5 masked to 8 bits rotates right by 3, so 1 becomes
          // 32. XORing in the decoded char makes each next key depend on the text decoded so far.
          nextKey1 = ((nextKey1 >>> 3 | nextKey1 << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ nextKey2);
          nextKey2 = ((nextKey2 >>> 3 | nextKey2 << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned and cached, so later calls for this slot return the same instance without
      // decoding again.
      decodedTable[index] = new String(chars).intern();
    }
    return decodedTable[index];
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At each call site T is inferred as RuntimeException, so checked throwables leave without a
    // throws clause. The method always throws; its return type only lets callers write throw
    // sneakyThrow(t), so the compiler sees that path end.
    throw (T) thrown;
  }
}
