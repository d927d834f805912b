package com.intellij.ide.consent2;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.consent.ComponentView;
import com.intellij.ide.gdpr.Consent;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.plugin.descriptor.ExtensionOption;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentPanel extends JPanel implements Disposable {

  private static final Logger LOG;

  private final AiTermsTaskRunner model;
  private DeferredAction store;
  private PluginOwner sectionLayout;
  private final String title;
  private final Runnable onClose;
  private final @Nullable TrialPluginMarker trialMarker;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Builds the encoded string table read by decodeString.
  static {
    final String[] strings = new String[39];
    int count = 0;
    String encoded = "";
    int encodedLength = "".length();
    char chunkLength = '\r';
    int position = -1;
    int seed = 50;
    boolean lastPart = false;
    while (true) {
      position++;
      final char[] chars = encoded.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: mask = 58; break;
          case 1: mask = 3; break;
          case 2: mask = 40; break;
          case 3: mask = 45; break;
          case 4: mask = 76; break;
          case 5: mask = 117; break;
          default: mask = 26; break;
        }
        chars[index] = (char) (chars[index] ^ (seed ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      if (position < encodedLength) {
        chunkLength = encoded.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      encoded = "";
      encodedLength = "".length();
      chunkLength = '\u0006';
      position = -1;
      seed = 16;
      lastPart = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[39];
    LOG = Logger.getInstance(ConsentPanel.class);
  }

  public ConsentPanel(int key0,
                      @NotNull final AiTermsTaskRunner model,
                      @NotNull final Runnable onClose,
                      int key1,
                      short key2,
                      final PanelKind kind,
                      @NotNull @NlsSafe final String title) {
    long key = (long) key0 << 32 | (long) key1 << 48 >>> 32 | (long) key2 << 48 >>> 48;
    long consentKey = key ^ 0x60ecfd28d4c6L;
    long markerKey = key ^ 0x6504e387dd6dL;
    long listenerKey = key ^ 0xbcc9822a25bL;
    long layoutKey = key ^ 0x3c8275e4c1L;
    this.title = title;
    this.model = model;
    this.onClose = onClose;
    final Consent consent = kind == PanelKind.NO_CONSENT
                            ? null
                            : ConsentSupport.loadConsent((int) (consentKey >>> 32), (int) (consentKey << 32 >>> 48),
                                                         (short) (consentKey << 48 >>> 48));
    trialMarker = consent != null ? new TrialPluginMarker(consent, markerKey) : null;
    this.model.addListener(new ConsentContext(this), listenerKey);
    buildSuccessPanel(kind, (int) (layoutKey >>> 32), (int) (layoutKey << 32 >>> 48), (short) (layoutKey << 48 >>> 48));
    setBackground(JBColor.background());
    model.addListener(new ConsentStateListener(this), listenerKey);
  }

  @Override
  public void dispose() {
    long key = 40046801467572L;
    long checkKey = key ^ 0x2a7f4916f1baL;
    long releaseKey = key ^ 0x153aaa21e6cbL;
    int checkHigh = (int) (checkKey >>> 32);
    int checkMiddle = (int) (checkKey << 32 >>> 48);
    short checkLow = (short) (checkKey << 48 >>> 48);
    int releaseHigh = (int) (releaseKey >>> 32);
    int releaseMiddle = (int) (releaseKey << 32 >>> 48);
    short releaseLow = (short) (releaseKey << 48 >>> 48);
    if (isUsable(checkHigh, sectionLayout, checkMiddle, checkLow)) {
      sectionLayout.dispose(releaseHigh, releaseMiddle, releaseLow);
    }
    if (isUsable(checkHigh, store, checkMiddle, checkLow)) {
      store.cancel(releaseHigh, releaseMiddle, releaseLow);
    }
  }

  private void buildSuccessPanel(final PanelKind kind, int key0, int key1, short key2) {
    long key = (long) key0 << 32 | (long) key1 << 48 >>> 32 | (long) key2 << 48 >>> 48;
    long headerKey = key ^ 0x8b5d3496810L;
    long titleKey = key ^ 0x7995009fbf92L;
    long cardListenerKey = key ^ 0x19e6d500a37aL;
    long pluginsKey = key ^ 0x28d9da00b957L;
    long linksKey = key ^ 0xf4c54a14769L;
    long textKey = key ^ 0x30f6e578ef8bL;
    long cardNameKey = key ^ 0x5f07a431995aL;
    long stateListenerKey = key ^ 0xbf01a57469aL;
    setLayout(new GridBagLayout());

    final GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.weightx = 1.0;
    gbc.insets = JBInsets.emptyInsets();

    gbc.fill = GridBagConstraints.HORIZONTAL;
    add(buildLinksPanel(headerKey), gbc);

    gbc.fill = GridBagConstraints.NONE;

    final Icon icon = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
    final Icon congrats = AllIcons.General.SuccessLogin;
    final JLabel iconLabel = new JLabel();
    if (icon != null) {
      gbc.gridy++;
      gbc.insets = JBUI.insetsBottom(24);
      iconLabel.setIcon(icon);
      add(iconLabel, gbc);
    }

    gbc.gridy++;
    gbc.insets = JBInsets.emptyInsets();
    final String text = kind.getTitle(titleKey, title);
    final JLabel mainLabel = new JLabel(text);
    mainLabel.setFont(JBFont.h1());
    add(mainLabel, gbc);

    model.addCardListener(cardType -> {
      final boolean success = cardType == CardType.SUCCESS;
      final Icon descriptionIcon = success ? congrats : icon;
      iconLabel.setIcon(descriptionIcon);
      final String labelText = success
                               ? IdeBundle.message(decodeString(-638179830 - -30885, -638179830 - -28674, (int) 21396888919270L), title)
                               : text;
      mainLabel.setText(labelText);
    }, cardListenerKey);

    final JComponent pluginPanel = buildPluginsPanel(pluginsKey);
    final JComponent linksPanel = buildData(linksKey);
    final JComponent textPanel = buildTextPanel((int) (textKey >>> 32), (int) (textKey << 32 >>> 48), (short) (textKey << 48 >>> 48));

    final CardLayout layout = new CardLayout();
    final JPanel cards = new JPanel(layout);

    cards.setOpaque(false);
    cards.add(CardType.PLUGINS.name(), pluginPanel);
    cards.add(CardType.LINKS.name(), linksPanel);
    cards.add(decodeString(-825347790 - 28871, 825347790 + (char) -21822, (int) key), textPanel);
    final String cardName = kind.getCardName(cardNameKey, model);
    layout.show(cards, cardName);

    if (kind == PanelKind.SINGLE_CARD) {
      model.addStateListener(new SingleCardListener(this), stateListenerKey);
    }
    else {
      final CardSwitcher switcher = new CardSwitcher(this, layout, cards);
      model.addStateListener(switcher, stateListenerKey);
      model.addCardListener(switcher, cardListenerKey);
    }

    gbc.gridy++;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weighty = 1.0;
    add(cards, gbc);
  }

  private JComponent buildLinksPanel(long key) {
    long listenerKey = key ^ 0x345c91e2e8aL;
    final JBBox horizontalBox = JBBox.createHorizontalBox();
    horizontalBox.setMinimumSize(new Dimension(0, 75));
    horizontalBox.setPreferredSize(new Dimension(0, 75));
    horizontalBox.setOpaque(false);
    final ActionLink continueLink = new ActionLink(
      IdeBundle.message(decodeString(495182460 + (char) -14850, -495182460 + -(char) -2738, (int) key), new Object[0]), e -> {
      long linkKey = 43200189794683L;
      long checkKey = linkKey ^ 0x295905814075L;
      long actionKey = linkKey ^ 0x161ce6b65704L;
      if (isUsable((int) (checkKey >>> 32), store, (int) (checkKey << 32 >>> 48), (short) (checkKey << 48 >>> 48))) {
        store.proceed((int) (actionKey >>> 32), (int) (actionKey << 32 >>> 48), (short) (actionKey << 48 >>> 48));
      }
    });
    continueLink.setVisible(false);
    continueLink.setBorder(JBUI.Borders.empty(12));
    continueLink.setAlignmentX(Component.LEFT_ALIGNMENT);
    continueLink.setAlignmentY(Component.TOP_ALIGNMENT);
    model.addStateListener(new ContinueLinkUpdater(this, continueLink), listenerKey);
    horizontalBox.add(continueLink);
    return horizontalBox;
  }

  private JComponent buildButtonPanel(long key) {
    long buttonKey = key ^ 0x4107b7c122d5L;
    long viewKey = key ^ 0x350e649107c6L;
    final JPanel panel = new JPanel(new GridBagLayout());
    panel.setOpaque(false);
    final GridBagConstraints gc = new GridBagConstraints();
    gc.gridx = 0;
    gc.gridy = 0;
    gc.fill = GridBagConstraints.NONE;
    gc.anchor = GridBagConstraints.CENTER;
    gc.weightx = 1.0;
    gc.insets = JBUI.insetsTop(22);
    if (trialMarker != null) {
      panel.add(trialMarker, gc);
    }
    else {
      panel.add(Box.createVerticalStrut(40), gc);
    }
    gc.gridy++;
    gc.insets = JBUI.insetsTop(26);
    final JButton button = ButtonFactory.createButton(
      IdeBundle.message(decodeString(-1704172140 - -8556, 1704172140 - 27704, (int) key), new Object[0]), buttonKey,
      e -> fireCallback(127395006758803L ^ 0x62d7057b3080L));
    button.setPreferredSize(new JBDimension(121, 38));
    button.setMinimumSize(new JBDimension(121, 38));
    panel.add(button, gc);
    gc.gridy++;
    gc.weighty = 1.0;
    gc.insets = JBInsets.emptyInsets();
    panel.add(Box.createGlue(), gc);
    gc.gridy++;
    gc.weighty = 0.0;
    gc.anchor = GridBagConstraints.WEST;
    gc.insets = JBUI.insets(0, 20, 20, 0);
    final ComponentView link = new ComponentView(this.model, viewKey);
    link.setOpaque(false);
    panel.add(link, gc);
    return panel;
  }

  void fireCallback(long key) {
    if (trialMarker != null) {
      trialMarker.fireClick(key ^ 0x14cafada6472L);
    }
    onClose.run();
  }

  private JComponent buildTextPanel(int key0, int key1, short key2) {
    long key = (long) key0 << 32 | (long) key1 << 48 >>> 32 | (long) key2 << 48 >>> 48;
    long buttonKey = key ^ 0x7ebd06188a37L;
    long listenerKey = key ^ 0x3b06ff2fa911L;
    final JPanel mainPanel = new JPanel(new GridBagLayout());
    mainPanel.setOpaque(false);
    final GridBag gb = new GridBag().setDefaultAnchor(GridBagConstraints.CENTER).setDefaultFill(GridBagConstraints.BOTH)
      .setDefaultWeightX(1.0).setDefaultInsets(JBInsets.emptyInsets());
    final JEditorPane messagePanel = new JEditorPane();
    messagePanel.setEditable(false);
    messagePanel.setContentType(decodeString(733336650 - (char) -23449, -733336650 - -(char) -31132, (int) key));
    messagePanel.setOpaque(false);
    messagePanel.addHyperlinkListener(new MessageLinkListener(this, messagePanel));
    messagePanel.setAlignmentX(Component.CENTER_ALIGNMENT);
    final JBTextField codeField = new JBTextField();
    TextFieldSupport.install(codeField);
    codeField.setAlignmentX(Component.CENTER_ALIGNMENT);
    codeField.getEmptyText().setText(
      IdeBundle.message(decodeString(733336650 - (char) -23450, -733336650 - -30184, (int) key), new Object[0]));
    codeField.setOpaque(false);
    codeField.addKeyListener(new CodeFieldKeyListener(this, codeField));
    codeField.getDocument().addDocumentListener(new CodeFieldDocumentListener(this, codeField));
    final JButton ok = ButtonFactory.createButton(
      IdeBundle.message(decodeString(733336650 - (char) -23451, 733336650 - 26246, (int) key), new Object[0]), buttonKey,
      e -> submitText(11844006203384L ^ 0x4994e2a7faecL, codeField));
    ok.setPreferredSize(new JBDimension(121, 38));
    ok.setMinimumSize(new JBDimension(121, 38));
    model.addStateListener(new TextPanelUpdater(this, messagePanel, codeField, ok), listenerKey);
    model.addStateListener(new CodeFieldUpdater(this, codeField), listenerKey);
    mainPanel.add(messagePanel, gb.nextLine().next().insets(20, 120, 0, 120));
    mainPanel.add(codeField, gb.nextLine().next().insets(22, 150, 0, 150));
    mainPanel.add(ok, gb.nextLine().next().insetTop(25).fillCellNone().weightx(0.0));
    mainPanel.add(Box.createVerticalGlue(), gb.nextLine().next().weighty(1.0));
    return mainPanel;
  }

  private void submitText(long key, final JTextComponent codeField) {
    long checkKey = key ^ 0x4d4211197c1aL;
    long errorKey = key ^ 0x47a6ecb31218L;
    long submitKey = key ^ 0x5d7d6eda4be0L;
    long trackerKey = key ^ 0x8ce515d4e2fL;
    long eventKey = key ^ 0x6dd96ad18130L;
    if (!isUsable((int) (checkKey >>> 32), store, (int) (checkKey << 32 >>> 48), (short) (checkKey << 48 >>> 48))) {
      setHelpTag(codeField, IdeBundle.message(decodeString(1198504080 - 333, 1198504080 - 957, (int) key), new Object[0]), errorKey);
      return;
    }
    store.submit(codeField.getText().trim(), submitKey);
    ActivationTracker.getInstance(trackerKey)
      .codeSubmitted((int) (eventKey >>> 32), (int) (eventKey << 32 >>> 48), (short) (eventKey << 48 >>> 48));
  }

  private static void setHelpTag(final JComponent button, @Nls @Nullable final String helpTag, long key) {
    button.putClientProperty(decodeString(-1411623900 - -20790, 1411623900 - (char) -23355, (int) key),
                             helpTag != null ? decodeString(-1411623900 - -20785, -1411623900 - -(char) -28952, (int) key) : null);
    button.putClientProperty(decodeString(-1411623900 - -20784, -1411623900 - -22992, (int) key), helpTag);
  }

  private JComponent buildData(long key) {
    long separatorKey = key ^ 0x2046bac6bb74L;
    long listenerKey = key ^ 0x2329c057ffcdL;
    final JPanel textPanel = new JPanel(new GridBagLayout());
    textPanel.setOpaque(false);
    final GridBag bag = new GridBag().setDefaultAnchor(GridBagConstraints.CENTER).setDefaultFill(GridBagConstraints.NONE)
      .setDefaultWeightX(0, 1.0).setDefaultWeightX(1, 0.0).setDefaultWeightX(2, 1.0).setDefaultWeightY(0.0);
    final JComponent separator = createSeparator(separatorKey);
    final JLabel mainLabel = new JLabel(IdeBundle.message(decodeString(349039410 - 29180, 349039410 - 29075, (int) key), new Object[0]));
    mainLabel.setForeground(ConsentColors.SECONDARY_FOREGROUND);
    final ActionLink buyLink = new ActionLink(
      IdeBundle.message(decodeString(349039410 - 29179, -349039410 - -(char) -23559, (int) key), new Object[0]),
      e -> AppExecutorUtil.getAppExecutorService().execute(() -> {
        long browseKey = 31864774806050L;
        long urlKey = browseKey ^ 0x74f5d9739f2dL;
        try {
          BrowserUtil.browse(ConsentUrls.purchaseUrl((int) (urlKey >>> 32), (int) (urlKey << 32 >>> 48), (short) (urlKey << 48 >>> 48)));
        }
        catch (IOException ex) {
          LOG.error(decodeString(412477290 - (char) -24826, -412477290 - -30267, (int) browseKey), ex);
        }
      }));
    final ActionLink resendLink = new ActionLink(
      IdeBundle.message(decodeString(349039410 - 29186, -349039410 - -(char) -13227, (int) key), new Object[0]),
      e -> BrowserUtil.browse(decodeString(-1957399380 - 7644, 1957399380 + 4110, (int) 128396089906327L)));
    final JLabel refreshLabel = new JLabel(
      IdeBundle.message(decodeString(349039410 - 29185, 349039410 - 29795, (int) key), new Object[0]),
      AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
    final ActionLink refreshPluginsLabel = new ActionLink(
      IdeBundle.message(decodeString(349039410 - 29184, -349039410 - -29692, (int) key), new Object[0]), e -> {
      long refreshKey = 54165963263508L;
      long checkKey = refreshKey ^ 0x3f502889071aL;
      long cancelKey = refreshKey ^ 0x15cbbe106bL;
      if (isUsable((int) (checkKey >>> 32), store, (int) (checkKey << 32 >>> 48), (short) (checkKey << 48 >>> 48))) {
        store.cancel((int) (cancelKey >>> 32), (int) (cancelKey << 32 >>> 48), (short) (cancelKey << 48 >>> 48));
      }
      ActivationTracker.getInstance(refreshKey ^ 0x7adc68cd352fL).refreshRequested(refreshKey ^ 0x16e02a593ffaL);
      model.refresh(refreshKey ^ 0x7870dd1730b5L, true, null);
    });
    final JBBox horizontalBox = JBBox.createHorizontalBox();
    horizontalBox.add(refreshLabel);
    horizontalBox.add(Box.createHorizontalStrut(5));
    horizontalBox.add(refreshPluginsLabel);
    horizontalBox.setVisible(false);
    model.addStateListener(new RefreshBoxUpdater(this, horizontalBox), listenerKey);
    final JBBox buttonBox = JBBox.createHorizontalBox();
    buttonBox.add(mainLabel);
    buttonBox.add(Box.createHorizontalStrut(5));
    buttonBox.add(buyLink);
    buttonBox.setBorder(JBUI.Borders.empty());
    textPanel.add(Box.createHorizontalGlue(), bag.nextLine().next());
    textPanel.add(separator, bag.next().insets(JBUI.insetsTop(32)));
    textPanel.add(Box.createHorizontalGlue(), bag.next());
    textPanel.add(buttonBox, bag.nextLine().next().coverLine(3).insetTop(22));
    textPanel.add(horizontalBox, bag.nextLine().next().coverLine(3).insetTop(25));
    textPanel.add(Box.createVerticalGlue(), bag.nextLine().next().coverLine(3).weighty(1.0));
    textPanel.add(resendLink, bag.nextLine().next().coverLine(3).insetBottom(16));
    return textPanel;
  }

  private static boolean isUsable(int key0, ManagedComponent component, int key1, short key2) {
    long key = (long) key0 << 32 | (long) key1 << 48 >>> 32 | (long) key2 << 48 >>> 48;
    return component != null && !component.isDisposed(key ^ 0x31741fdd9bbL);
  }

  @NotNull
  private JComponent buildPluginsPanel(long key) {
    long buttonKey = key ^ 0x46d483a6679fL;
    long fetchKey = key ^ 0xa5eec85a7e4L;
    final JPanel panel = new JPanel(new GridBagLayout());
    panel.setOpaque(false);
    panel.setBorder(JBUI.Borders.empty());
    final GridBag gb = new GridBag().setDefaultWeightX(1.0).setDefaultFill(GridBagConstraints.HORIZONTAL).setDefaultPaddingX(0)
      .setDefaultInsets(JBUI.emptyInsets());
    final JButton button = ButtonFactory.createButton(
      IdeBundle.message(decodeString(-1374924300 + -(char) -28755, -1374924300 + -(char) -18047, (int) key), new Object[0]),
      buttonKey, e -> onChoiceClicked(115929543929580L ^ 0x38b76b08c1d4L, null, e));
    button.setPreferredSize(new JBDimension(230, 38));
    button.setMinimumSize(new JBDimension(230, 38));
    panel.add(button, gb.nextLine().next());
    fetchMetadata((int) (fetchKey >>> 32), options -> {
      long resultKey = 140355411545415L;
      if (!options.isEmpty()) {
        panel.add(createSeparator(resultKey ^ 0x6639c06e9f65L), gb.nextLine().next().insets(5, 0, 5, 0));
        final JBBox infoBox = createChoiceBox();
        options.forEach(pair -> {
          if (infoBox.getComponentCount() > 0) {
            infoBox.add(Box.createHorizontalGlue());
          }
          infoBox.add(createChoiceButton(51635668444077L ^ 0x9970c483a04L, pair.first, pair.second));
        });
        panel.add(infoBox, gb.nextLine().next());
        revalidate();
      }
    }, (int) (fetchKey << 32 >>> 48), (short) (fetchKey << 48 >>> 48));
    return panel;
  }

  @NotNull
  private static JBBox createChoiceBox() {
    return new ChoiceBox(0);
  }

  private JComponent createChoiceButton(long key, final ExtensionOption capability, final Image icon) {
    final JButton button = new ChoiceButton(this);
    button.getAccessibleContext().setAccessibleName(capability.getName(key ^ 0x3a956a93a4fbL));
    final Icon image = icon != null ? new ImageIcon(icon) : AllIcons.General.NotificationWarning;
    button.setIcon(image);
    button.setOpaque(false);
    button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    button.setContentAreaFilled(false);
    button.addActionListener(e -> onChoiceClicked(95179113207133L ^ 0x748057bba65L, capability, e));
    final Dimension buttonPreferredSize = button.getPreferredSize();
    buttonPreferredSize.width = 30;
    button.setPreferredSize(buttonPreferredSize);
    return button;
  }

  private void fetchMetadata(int key0, final Consumer<List<Pair<ExtensionOption, Image>>> callback, int key1, short key2) {
    long key = (long) key0 << 32 | (long) key1 << 48 >>> 32 | (long) key2 << 48 >>> 48;
    model.loadOptions(key ^ 0x1b8fe26c74baL)
      .orTimeout(5000L, TimeUnit.MILLISECONDS)
      .exceptionally(e -> ContainerUtil.emptyList())
      .thenApplyAsync(list -> ContainerUtil.map(list, ConsentPanel::withIcon), AppExecutorUtil.getAppExecutorService())
      .thenAcceptAsync(callback, EdtExecutorService.getInstance());
  }

  private static Pair<ExtensionOption, Image> withIcon(final ExtensionOption option) {
    final Image image = readIcon(47655043211426L ^ 0x784f874c74a8L, option);
    return new Pair<>(option, image);
  }

  private static Image readIcon(long key, final ExtensionOption data) {
    final String stringUrl = UIUtil.isUnderDarcula() ? data.getDarkIconUrl(key ^ 0x4496bd986852L) : data.getIconUrl(key ^ 0x4f8b47241a25L);
    try {
      if (stringUrl.equals(decodeString(178255200 + 24811, 178255200 + 9391, (int) key))) {
        final String svgText = decodeString(178255200 + 24810, -178255200 - 31107, (int) key);
        return SVGLoader.load(new ByteArrayInputStream(svgText.getBytes(StandardCharsets.UTF_8)), 1.0F);
      }
      return SVGLoader.load(new URL(stringUrl), 1.0F);
    }
    catch (IOException e) {
      LOG.warn(decodeString(178255200 + 24809, -178255200 - 26054, (int) key) + stringUrl, e);
    }
    catch (Exception ex) {
      LOG.error(decodeString(178255200 + 24808, -178255200 - 7033, (int) key), ex);
    }
    return null;
  }

  private void onChoiceClicked(long key, @Nullable final ExtensionOption capability, final ActionEvent e) {
    long selectKey = key ^ 0x42b585e88612L;
    long idKey = key ^ 0x18495d4aa932L;
    long collectorKey = key ^ 0x1a478e72d403L;
    long logKey = key ^ 0x5235ff8a81ecL;
    model.select((int) (selectKey >>> 32), capability, (int) (selectKey << 32 >>> 48), (short) (selectKey << 48 >>> 48));
    final String optionId = capability == null
                            ? decodeString(-1740609600 - 14915, 1740609600 + 9243, (int) key)
                            : capability.getId(idKey);
    ChoiceUsageCollector.getInstance(collectorKey)
      .log(ChoiceUsageCollector.CHOICE_EVENT, logKey, ChoiceUsageCollector.OPTION_FIELD, optionId, FusInputEvent.from(e));
  }

  @NotNull
  private static JComponent createSeparator(long key) {
    final SeparatorWithText orSeparator = new SeparatorWithText();
    orSeparator.setCaption(IdeBundle.message(decodeString(-904120860 - 9598, -904120860 - -15230, (int) key), new Object[0]));
    orSeparator.setCaptionCentered(true);
    orSeparator.setFont(JBFont.regular());
    return orSeparator;
  }

  private void showPopup(@NotNull @Nls final String message, @NotNull final JComponent component) {
    final JPanel panel = new JPanel();
    panel.add(new JLabel(message));
    panel.setBackground(JBColor.background());
    panel.setBorder(JBUI.Borders.customLine(JBColor.gray));
    final Popup p = createPopup(component, panel);
    p.show();
    new Alarm(this).addRequest(() -> p.hide(), 3000);
  }

  private static Popup createPopup(final JComponent component, final JComponent contentComponent) {
    final Dimension buttonSize = contentComponent.getPreferredSize();
    final int xPos = component.getSize().width / 2 - buttonSize.width / 2;
    final int yPos = -buttonSize.height - 5;
    final Point point = new Point(xPos, yPos);
    SwingUtilities.convertPointToScreen(point, component);
    return PopupFactory.getSharedInstance().getPopup(component, contentComponent, point.x, point.y);
  }

  private static String decodeString(int id, int seed, int key) {
    int index = (id ^ key ^ 0x251) & 0xffff;
    if (decodedStrings[index] == null) {
      final char[] chars = encodedStrings[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 147; break;
        case 1: shift = 158; break;
        case 2: shift = 234; break;
        case 3: shift = 213; break;
        case 4: shift = 7; break;
        case 5: shift = 222; break;
        case 6: shift = 170; break;
        case 7: shift = 31; break;
        case 8: shift = 254; break;
        case 9: shift = 83; break;
        case 10: shift = 169; break;
        case 11: shift = 74; break;
        case 12: shift = 103; break;
        case 13: shift = 79; break;
        case 14: shift = 82; break;
        case 15: shift = 247; break;
        case 16: shift = 38; break;
        case 17: shift = 124; break;
        case 18: shift = 96; break;
        case 19: shift = 80; break;
        case 20: shift = 223; break;
        case 21: shift = 242; break;
        case 22: shift = 128; break;
        case 23: shift = 245; break;
        case 24: shift = 5; break;
        case 25: shift = 188; break;
        case 26: shift = 35; break;
        case 27: shift = 219; break;
        case 28: shift = 140; break;
        case 29: shift = 92; break;
        case 30: shift = 196; break;
        case 31: shift = 54; break;
        case 32: shift = 94; break;
        case 33: shift = 215; break;
        case 34: shift = 120; break;
        case 35: shift = 86; break;
        case 36: shift = 137; break;
        case 37: shift = 11; break;
        case 38: shift = 210; break;
        case 39: shift = 65; break;
        case 40: shift = 197; break;
        case 41: shift = 55; break;
        case 42: shift = 90; break;
        case 43: shift = 64; break;
        case 44: shift = 156; break;
        case 45: shift = 2; break;
        case 46: shift = 48; break;
        case 47: shift = 44; break;
        case 48: shift = 39; break;
        case 49: shift = 190; break;
        case 50: shift = 176; break;
        case 51: shift = 241; break;
        case 52: shift = 146; break;
        case 53: shift = 97; break;
        case 54: shift = 60; break;
        case 55: shift = 164; break;
        case 56: shift = 17; break;
        case 57: shift = 129; break;
        case 58: shift = 152; break;
        case 59: shift = 162; break;
        case 60: shift = 184; break;
        case 61: shift = 139; break;
        case 62: shift = 118; break;
        case 63: shift = 239; break;
        case 64: shift = 214; break;
        case 65: shift = 153; break;
        case 66: shift = 8; break;
        case 67: shift = 125; break;
        case 68: shift = 107; break;
        case 69: shift = 93; break;
        case 70: shift = 4; break;
        case 71: shift = 238; break;
        case 72: shift = 40; break;
        case 73: shift = 244; break;
        case 74: shift = 253; break;
        case 75: shift = 24; break;
        case 76: shift = 143; break;
        case 77: shift = 66; break;
        case 78: shift = 13; break;
        case 79: shift = 249; break;
        case 80: shift = 75; break;
        case 81: shift = 117; break;
        case 82: shift = 205; break;
        case 83: shift = 25; break;
        case 84: shift = 141; break;
        case 85: shift = 185; break;
        case 86: shift = 126; break;
        case 87: shift = 180; break;
        case 88: shift = 104; break;
        case 89: shift = 166; break;
        case 90: shift = 52; break;
        case 91: shift = 130; break;
        case 92: shift = 20; break;
        case 93: shift = 211; break;
        case 94: shift = 21; break;
        case 95: shift = 68; break;
        case 96: shift = 225; break;
        case 97: shift = 113; break;
        case 98: shift = 16; break;
        case 99: shift = 1; break;
        case 100: shift = 98; break;
        case 101: shift = 207; break;
        case 102: shift = 150; break;
        case 103: shift = 195; break;
        case 104: shift = 138; break;
        case 105: shift = 133; break;
        case 106: shift = 47; break;
        case 107: shift = 172; break;
        case 108: shift = 182; break;
        case 109: shift = 61; break;
        case 110: shift = 9; break;
        case 111: shift = 30; break;
        case 112: shift = 51; break;
        case 113: shift = 70; break;
        case 114: shift = 151; break;
        case 115: shift = 155; break;
        case 116: shift = 203; break;
        case 117: shift = 191; break;
        case 118: shift = 15; break;
        case 119: shift = 178; break;
        case 120: shift = 49; break;
        case 121: shift = 243; break;
        case 122: shift = 235; break;
        case 123: shift = 165; break;
        case 124: shift = 19; break;
        case 125: shift = 252; break;
        case 126: shift = 174; break;
        case 127: shift = 85; break;
        case 128: shift = 50; break;
        case 129: shift = 193; break;
        case 130: shift = 148; break;
        case 131: shift = 56; break;
        case 132: shift = 109; break;
        case 133: shift = 144; break;
        case 134: shift = 110; break;
        case 135: shift = 163; break;
        case 136: shift = 135; break;
        case 137: shift = 100; break;
        case 138: shift = 251; break;
        case 139: shift = 114; break;
        case 140: shift = 26; break;
        case 141: shift = 192; break;
        case 142: shift = 212; break;
        case 143: shift = 160; break;
        case 144: shift = 121; break;
        case 145: shift = 12; break;
        case 146: shift = 168; break;
        case 147: shift = 87; break;
        case 148: shift = 0; break;
        case 149: shift = 6; break;
        case 150: shift = 95; break;
        case 151: shift = 175; break;
        case 152: shift = 42; break;
        case 153: shift = 89; break;
        case 154: shift = 91; break;
        case 155: shift = 29; break;
        case 156: shift = 246; break;
        case 157: shift = 105; break;
        case 158: shift = 46; break;
        case 159: shift = 28; break;
        case 160: shift = 59; break;
        case 161: shift = 227; break;
        case 162: shift = 255; break;
        case 163: shift = 189; break;
        case 164: shift = 231; break;
        case 165: shift = 198; break;
        case 166: shift = 81; break;
        case 167: shift = 228; break;
        case 168: shift = 161; break;
        case 169: shift = 145; break;
        case 170: shift = 111; break;
        case 171: shift = 71; break;
        case 172: shift = 127; break;
        case 173: shift = 72; break;
        case 174: shift = 187; break;
        case 175: shift = 159; break;
        case 176: shift = 67; break;
        case 177: shift = 230; break;
        case 178: shift = 236; break;
        case 179: shift = 220; break;
        case 180: shift = 202; break;
        case 181: shift = 142; break;
        case 182: shift = 23; break;
        case 183: shift = 122; break;
        case 184: shift = 173; break;
        case 185: shift = 206; break;
        case 186: shift = 233; break;
        case 187: shift = 204; break;
        case 188: shift = 73; break;
        case 189: shift = 33; break;
        case 190: shift = 99; break;
        case 191: shift = 115; break;
        case 192: shift = 53; break;
        case 193: shift = 183; break;
        case 194: shift = 177; break;
        case 195: shift = 167; break;
        case 196: shift = 216; break;
        case 197: shift = 131; break;
        case 198: shift = 149; break;
        case 199: shift = 108; break;
        case 200: shift = 132; break;
        case 201: shift = 116; break;
        case 202: shift = 134; break;
        case 203: shift = 57; break;
        case 204: shift = 171; break;
        case 205: shift = 32; break;
        case 206: shift = 232; break;
        case 207: shift = 200; break;
        case 208: shift = 201; break;
        case 209: shift = 18; break;
        case 210: shift = 226; break;
        case 211: shift = 106; break;
        case 212: shift = 88; break;
        case 213: shift = 119; break;
        case 214: shift = 77; break;
        case 215: shift = 43; break;
        case 216: shift = 37; break;
        case 217: shift = 102; break;
        case 218: shift = 248; break;
        case 219: shift = 240; break;
        case 220: shift = 157; break;
        case 221: shift = 208; break;
        case 222: shift = 250; break;
        case 223: shift = 76; break;
        case 224: shift = 123; break;
        case 225: shift = 22; break;
        case 226: shift = 34; break;
        case 227: shift = 154; break;
        case 228: shift = 199; break;
        case 229: shift = 217; break;
        case 230: shift = 36; break;
        case 231: shift = 221; break;
        case 232: shift = 136; break;
        case 233: shift = 112; break;
        case 234: shift = 186; break;
        case 235: shift = 3; break;
        case 236: shift = 69; break;
        case 237: shift = 63; break;
        case 238: shift = 209; break;
        case 239: shift = 224; break;
        case 240: shift = 84; break;
        case 241: shift = 41; break;
        case 242: shift = 237; break;
        case 243: shift = 194; break;
        case 244: shift = 14; break;
        case 245: shift = 179; break;
        case 246: shift = 78; break;
        case 247: shift = 58; break;
        case 248: shift = 45; break;
        case 249: shift = 101; break;
        case 250: shift = 10; break;
        case 251: shift = 218; break;
        case 252: shift = 27; break;
        case 253: shift = 62; break;
        case 254: shift = 229; break;
        default: shift = 181; break;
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
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }
}
