/*
 * Shows a modal, IDE-wide dialog. Its center is a panel P built from a controller w. Below it sit
 * an OK button whose text is recomputed as state changes, a Cancel button that is disabled and
 * hidden, and a bottom row with a link and a gray status label. Almost every field read and helper
 * call goes through o9: o9.c(key, key) yields a Field, o9.d a Method, and o9.a packs the call
 * arguments, using keys made by XORing a per-method long with fixed constants. The L overrides let
 * outside code show the dialog, record a state that drives the OK text, and set the status line.
 * When cT.c() returns non-null, several regular steps are skipped, and checked exceptions from
 * reflective calls are passed up unwrapped through rethrow.
 */
package com.intellij.ide.J.D;

import com.intellij.ide.J.J.o9;
import com.intellij.ide.J.R.J;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.Disposer;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.ActionLink;
import com.intellij.util.net.HttpConfigurable;
import com.intellij.util.ui.JBUI;

import java.awt.AWTEvent;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Modal IDE dialog hosting panel {@link P}. Fields and methods are reached through the keyed
 * reflective lookups of {@link o9}; a non-null result of {@code cT.c()} skips the regular paths.
 */
final class Z extends DialogWrapper implements L {
    /**
     * The center panel, created in the constructor and returned by createCenterPanel; its disposal
     * is tied to the dialog's disposable.
     */
    private final P D;
    /**
     * The controller handed to the constructor; doOKAction calls a method on it from its finally
     * block.
     */
    private final w c;
    /**
     * Gray status label shown in the bottom row next to the link; its text is set through
     * c(String, long).
     */
    private final JLabel l;
    private boolean J;
    private boolean R;
    // Encoded string table and the lazily decoded copies of its entries.
    private static final String[] a;
    /**
     * Lazy cache of decoded entries, the same length as a; each slot is filled on the first call
     * to a(int, int, int) for that index and reused afterwards.
     */
    private static final String[] b;

    static {
        // Splits the packed text into chunks. The first chunk length is fixed, and each later
        // length is the character that follows the previous chunk. Every character is XORed with
        // key ^ mask and each result is interned into decoded in order, so entry indexes follow
        // chunk order across both passes.
        String[] decoded = new String[8];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\f';
        int position = -1;
        int key = 60;
        boolean lastBlock = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                // The mask cycles through seven values by character position, so positions 0 and 7
                // use the same mask.
                int mask = switch (index % 7) {
                    case 0 -> 112;
                    case 1 -> 88;
                    case 2 -> 96;
                    case 3 -> 73;
                    case 4 -> 14;
                    case 5 -> 82;
                    default -> 6;
                };
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            // The length character sits right after the chunk, and the position++ at the top of
            // the loop skips over it before the next substring is taken.
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            // After the first text is used up, one more pass runs with its own text, first length
            // and key, appending to the same array; only after that pass are a and the empty cache
            // b published.
            if (lastBlock) {
                a = decoded;
                b = new String[8];
                break;
            }
            packed = "";
            packedLength = ""
                    .length();
            chunkLength = '\u0012';
            position = -1;
            key = 4;
            lastBlock = true;
        }
    }

    /**
     * Rebuilds one 48-bit key from three parts: keyHigh fills bits 32 and up, keyMid bits 16 to
     * 31, keyLow bits 0 to 15. For example keyHigh 1, keyMid 2, keyLow 3 give 0x100020003; a
     * negative keyHigh sign-extends into the top bits.
     */
    Z(int keyHigh, int keyMid, w controller, short keyLow) {
        // No parent project, may act as a parent for other dialogs, and blocks the whole IDE while
        // shown.
        super(null, true, DialogWrapper.IdeModalityType.IDE);
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        long panelKey = key ^ 0x2031e1784164L;
        long staticTextKey = key ^ 0x47302df87784L;
        long controllerTextKey = key ^ 0x28c754fc988dL;
        try {
            // Sets one keyed boolean field true and another false before cT.c() is called between
            // them; the first is read back after the panel is built.
            o9.c(-8835532328405162675L, key).setBoolean(this, true);
            String[] guard = cT.c();
            o9.c(-8835438199735807821L, key).setBoolean(this, false);
            this.l = new JLabel();
            ((JLabel) o9.c(-8835424518251906993L, key).get(this)).setForeground(JBColor.GRAY);
            boolean staticText;
            try {
                this.c = controller;
                // The panel gets the controller, a derived key and the dialog itself, and must be
                // assigned before init(), because init() calls createCenterPanel, which returns
                // this field.
                D = new P(controller, panelKey, this);
                ((P) o9.c(-8835357670457897072L, key).get(this))
                        .setBorder(JBUI.Borders.customLine(JBColor.border(), 0, 0, 1, 0));
                // Chooses the OK text source. A fixed table entry is used when there is no guard
                // and the flag written first is still set; otherwise the text comes from the
                // controller field.
                staticText = guard == null && o9.c(-8835532328405162675L, key).getBoolean(this);
            } catch (IllegalStateException e) {
                // a(e) returns the same exception, so it propagates unchanged.
                throw a(e);
            }
            String okText;
            if (staticText) {
                Object[] args = o9.a(staticTextKey, a(1706531400 + (char) -5697, 1706662470 - (char) -4261, (int) key),
                        new Object[0]);
                Method method = o9.d(-8714046984046545856L, key);
                try {
                    okText = (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflective wrapper so callers see the exception the target
                    // method threw.
                    throw e.getTargetException();
                }
            } else {
                Object[] args = o9.a(controllerTextKey, o9.c(-8835226459457495346L, key).get(this));
                Method method = o9.d(-8835207570016322329L, key);
                try {
                    okText = (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The OK text, the Cancel enabling and init() come in this order, so the buttons are
            // created with their final text and state.
            setOKButtonText(okText);
            getCancelAction().setEnabled(false);
            init();
            // getButton only finds a button after init() has built the south panel, so hiding
            // Cancel has to come after init().
            getButton(getCancelAction()).setVisible(false);
            // Disposing the dialog also disposes the panel.
            Disposer.register(getDisposable(), (P) o9.c(-8835357670457897072L, key).get(this));
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave a method that declares none; writing throw
            // tells the compiler the method ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the link shown in the bottom row. Its label is a table entry passed through a
     * reflective static formatter, and a click runs c(ActionEvent).
     */
    private JComponent c_3(long key) {
        try {
            Object[] args = o9.a(key ^ 0x27add3b4314cL, a(-1678482420 - -24258, -1678482420 - -(char) -26741, (int) key),
                    new Object[0]);
            Method method = o9.d(-4478516528171765112L, key);
            String text;
            try {
                text = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return new ActionLink(text, this::c);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards the item and derived key to a method on a keyed field's object and returns its ch
     * result unchanged.
     */
    ch c(com.intellij.ide.J.i item, long key) {
        try {
            long argsKey = key ^ 0x49bf84a0c582L;
            Object target = o9.c(-5269584655473656788L, key).get(this);
            Object[] args = o9.a(argsKey, item);
            Method method = o9.d(-5273535010937781855L, key);
            try {
                return (ch) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @Nullable
    public JComponent getPreferredFocusedComponent() {
        try {
            // A fixed key is used; the argument key is split back into high, middle and low parts,
            // the reverse of the constructor's assembly. For example 0x100020003 splits into 1, 2
            // and 3.
            long key = 102108462393047L;
            long argsKey = key ^ 0x42f5f856a6e5L;
            int keyHigh = (int) (argsKey >>> 32);
            int keyMid = (int) (argsKey << 32 >>> 48);
            int keyLow = (int) (argsKey << 48 >>> 48);
            String[] guard = cT.c();
            Object target = o9.c(2675700940501954515L, key).get(this);
            Object[] args = o9.a(keyHigh, keyMid, (short) keyLow);
            Method method = o9.d(2679506629447097039L, key);
            JComponent component;
            try {
                component = (JComponent) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Under a guard, the reflective result is returned as is, even when it is null.
            if (guard != null) {
                return component;
            }
            // With no guard, a null result falls back to DialogWrapper's default focus choice.
            return component != null ? component : super.getPreferredFocusedComponent();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected JComponent createCenterPanel() {
        try {
            // Called by init(), so the panel field must already be assigned when the constructor
            // reaches init().
            return (P) o9.c(-7965860102868722815L, 60993759646341L).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @Nullable
    protected Border createContentPaneBorder() {
        // No border around the whole content pane, so the panel's bottom line runs to the dialog
        // edges.
        return null;
    }

    @Override
    protected JComponent createSouthPanel() {
        // The content pane has no border, so the button row gets the default border itself to keep
        // its inset.
        JComponent component = super.createSouthPanel();
        component.setBorder(createDefaultBorder());
        return component;
    }

    @Override
    protected void createDefaultActions() {
        super.createDefaultActions();
        // Turns off DialogWrapper's automatic resizing after the default actions are created.
        setAutoAdjustable(false);
    }

    @Override
    @NotNull
    protected ActionListener createCancelAction() {
        // Cancel is disabled and its button hidden, so this listener is reached only if something
        // triggers the cancel action directly.
        return this::J;
    }

    @Override
    public void doCancelAction(AWTEvent event) {
        try {
            long key = 34704861641621L;
            String[] guard = cT.c();
            try {
                // Under a guard, every cancel request, including closing the window, is ignored.
                if (guard != null) {
                    return;
                }
                // 201 is WindowEvent.WINDOW_CLOSING
                if (event instanceof WindowEvent && event.getID() == 201) {
                    // Closing the window is routed to a reflective no-argument method on the
                    // dialog and returns, so super.doCancelAction is never reached for it.
                    Object[] args = o9.d();
                    Method method = o9.d(4065728447348736903L, key);
                    try {
                        method.invoke(this, args);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw a(e);
            }
            // Other events take DialogWrapper's normal cancel path.
            super.doCancelAction(event);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void doCancelAction() {
        try {
            long key = 116075164606210L;
            // Every argument-less cancel is routed to a reflective no-argument method on the
            // dialog instead of DialogWrapper's own handling.
            Object[] args = o9.d();
            Method method = o9.d(2088307360180938512L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void doOKAction() {
        try {
            // Each later step's key is this fixed key XORed with its own constant, and the notify
            // key is split into three parts the same way as in getPreferredFocusedComponent.
            long key = 69958744096481L;
            long validateKey = key ^ 0x472c72f2c6fdL;
            long instanceKey = key ^ 0x743f9c25c5daL;
            long flaggedStoreKey = key ^ 0x2f1d8f59c72bL;
            long storeKey = key ^ 0x34b9aac8b6faL;
            long applyKey = key ^ 0x52f580a5413L;
            long notifyKey = key ^ 0x46a3842e5974L;
            int notifyHigh = (int) (notifyKey >>> 32);
            int notifyMid = (int) (notifyKey << 32 >>> 48);
            int notifyLow = (int) (notifyKey << 48 >>> 48);
            long closeKey = key ^ 0x7e52f10883a8L;
            String[] guard = cT.c();
            boolean ready;
            try {
                // Reads a keyed boolean field; when it is already true, validation is skipped.
                ready = o9.c(4401423674427678008L, key).getBoolean(this);
            } catch (IllegalStateException e) {
                throw a(e);
            }
            // With no guard and the flag unset, a static validator checks the content pane, and
            // its Boolean result decides whether to go on.
            if (guard == null && !ready) {
                Object[] args = o9.a(getContentPane(), validateKey);
                Method method = o9.d(4401797887947230380L, key);
                try {
                    ready = (Boolean) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Returns before the try block, so a failed validation leaves the dialog open and the
            // finally step is not run.
            if (!ready) {
                return;
            }
            try {
                // Gets a J instance from a static method; the notify step below is called on it.
                Object[] instanceArgs = o9.a(instanceKey);
                Method instanceMethod = o9.d(4559942974817529233L, key);
                J instance;
                try {
                    instance = (J) instanceMethod.invoke(null, instanceArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                boolean flagged;
                try {
                    flagged = guard == null && o9.c(4401423674427678008L, key).getBoolean(this);
                } catch (IllegalStateException e) {
                    throw a(e);
                }
                // The flag picks between two static store methods; both receive the controller and
                // a shared static field, and the flagged variant adds a trailing null argument.
                if (flagged) {
                    Object[] storeArgs = o9.a(o9.c(4402239994535143099L, key).get(this),
                            o9.c(4357016301192185709L, key).get(null), flaggedStoreKey, null);
                    Method storeMethod = o9.d(4344218914273120997L, key);
                    try {
                        storeMethod.invoke(null, storeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else {
                    Object[] storeArgs = o9.a(o9.c(4402239994535143099L, key).get(this),
                            o9.c(4357016301192185709L, key).get(null), storeKey);
                    Method storeMethod = o9.d(4343785567396104479L, key);
                    try {
                        storeMethod.invoke(null, storeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // After storing, a static method is applied to the controller with its own derived
                // key.
                Object[] applyArgs = o9.a(o9.c(4402239994535143099L, key).get(this), applyKey);
                Method applyMethod = o9.d(4401880236989844032L, key);
                try {
                    applyMethod.invoke(null, applyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] notifyArgs = o9.a(notifyHigh, notifyMid, (short) notifyLow);
                Method notifyMethod = o9.d(4560176077967679821L, key);
                try {
                    notifyMethod.invoke(instance, notifyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Closes the dialog with the OK exit code, but only after storing, applying and
                // notifying have all succeeded.
                super.doOKAction();
            } finally {
                // Runs whether the steps above succeed or throw, so the controller always gets the
                // closing call once validation has passed.
                w controller;
                boolean value;
                try {
                    controller = (w) o9.c(4402239994535143099L, key).get(this);
                    value = o9.c(4401423674427678008L, key).getBoolean(this);
                    if (guard == null) {
                        // Without a guard, the controller receives the flag negated; under a guard
                        // it receives the raw value.
                        value = !value;
                    }
                } catch (IllegalStateException e) {
                    throw a(e);
                }
                Object[] closeArgs = o9.a(value, closeKey);
                Method closeMethod = o9.d(4405394601162457713L, key);
                try {
                    closeMethod.invoke(controller, closeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void c(long key) {
        try {
            // The argument key is split into high, middle and low parts; the two int parts and the
            // short part are passed around a keyed field value.
            long argsKey = key ^ 0x627e75cfd566L;
            int keyHigh = (int) (argsKey >>> 32);
            int keyMid = (int) (argsKey << 32 >>> 48);
            int keyLow = (int) (argsKey << 48 >>> 48);
            // Hides the IDE splash screen so it cannot cover the dialog when it opens.
            SplashManagerKt.hideSplashBeforeShow(getWindow());
            Object[] args = o9.a(keyHigh, keyMid, o9.c(-2097302733730727608L, key).get(this), (short) keyLow);
            Method method = o9.d(-2095510886017704485L, key);
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // show() is the last step, so the static call above runs before the dialog appears.
            show();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void c(int keyHigh, boolean state, int keyMid, short keyLow) {
        try {
            // Reassembles the key as in the constructor before any lookups.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long textKey = key ^ 0x715cb0f3cc7eL;
            String[] guard = cT.c();
            // The state is stored even under a guard; only the steps after it are skipped.
            o9.c(-2754607233991869975L, key).setBoolean(this, state);
            try {
                if (guard != null) {
                    return;
                }
                if (!state) {
                    // A false state sets a second flag to true; nothing here sets it back, so it
                    // stays set after later calls with true.
                    o9.c(-2754374773016638441L, key).setBoolean(this, true);
                }
            } catch (IllegalStateException e) {
                throw a(e);
            }
            // Refreshes the dialog through a reflective method on itself, using a derived key.
            Object[] args = o9.a(textKey);
            Method method = o9.d(-2754070503526690261L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Recomputes the OK button text from the current flags, using the same two sources as the
     * constructor.
     */
    private void J(long key) {
        try {
            long textKey = key ^ 0x7f14dcd4e75eL;
            long controllerTextKey = key ^ 0x10e3a5d00857L;
            String[] guard = cT.c();
            boolean staticText;
            try {
                staticText = guard == null && o9.c(1566085040562156951L, key).getBoolean(this);
            } catch (IllegalStateException e) {
                throw a(e);
            }
            String text;
            if (staticText) {
                Object result = this;
                // The text is formatted only for positive keys.
                if (key > 0L) {
                    boolean alternate;
                    try {
                        alternate = o9.c(1565018325475917929L, key).getBoolean(this);
                    } catch (IllegalStateException e) {
                        throw a(e);
                    }
                    Object[] args;
                    // A second flag picks which of two table entries is passed to the static
                    // formatter.
                    if (alternate) {
                        args = o9.a(textKey, a(-1802212500 - 22157, -1802212500 - 25026, (int) key), new Object[0]);
                    } else {
                        args = o9.a(textKey, a(-1802212500 - 22158, 1802212500 - 4533, (int) key), new Object[0]);
                    }
                    Method method = o9.d(1714539172846101658L, key);
                    try {
                        result = method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                text = (String) result;
            } else {
                // The text is derived from a keyed controller field by a static method, as in the
                // constructor.
                Object[] args = o9.a(controllerTextKey, o9.c(1565212511145020948L, key).get(this));
                Method method = o9.d(1565336918843534397L, key);
                try {
                    text = (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            setOKButtonText(text);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void c(@Nullable String message, long key) {
        try {
            String[] guard = cT.c();
            JLabel label;
            String text;
            try {
                // The target label comes from a keyed field lookup.
                label = (JLabel) o9.c(4439536466976817329L, key).get(this);
                text = message;
                if (guard == null) {
                    // With no guard, null becomes an empty string, so the label is cleared; under
                    // a guard the message is passed through unchanged.
                    text = text == null ? "" : message;
                }
            } catch (IllegalStateException e) {
                throw a(e);
            }
            label.setText(text);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public JButton c() {
        // Returns null until init() has built the buttons.
        return getButton(getOKAction());
    }

    @NotNull
    protected JPanel createSouthAdditionalPanel() {
        try {
            long key = 29290036934414L;
            long linkKey = key ^ 0x583505cbf752L;
            // A FlowLayout row placed beside the dialog's buttons.
            JPanel panel = new JPanel(new FlowLayout());
            String[] guard = cT.c();
            Object[] args = o9.a(linkKey);
            Method method = o9.d(3816315352975925006L, key);
            JComponent link;
            try {
                // The link comes from a reflective method on the dialog called with a derived key.
                link = (JComponent) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            panel.add(link);
            // The gap is twenty pixels between the link and the status label.
            int gap = 20;
            // With no guard, the row is link, gap, label.
            if (guard == null) {
                panel.add(Box.createHorizontalStrut(gap));
                panel.add((JLabel) o9.c(3816937704631224789L, key).get(this));
                return panel;
            }
            // Under a guard, a static method receives the gap value and the row holds only the
            // link.
            Object[] failArgs = o9.a(gap);
            Method failMethod = o9.d(3816275215303424740L, key);
            try {
                failMethod.invoke(null, failArgs);
                return panel;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void J(ActionEvent event) {
        try {
            long key = 69048461962604L;
            // The cancel listener forwards to a reflective no-argument method on the dialog.
            Object[] args = o9.d();
            Method method = o9.d(3356728905214137726L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void c(ActionEvent event) {
        try {
            long key = 59995213870434L;
            long lookupKey = key ^ 0x7d0faf5bce59L;
            long settingsKey = key ^ 0x7716434436baL;
            // The link click first calls a static method and then calls a method on its result
            // with a keyed static field.
            Object[] args = o9.a(lookupKey);
            Method method = o9.d(3804172560845202962L, key);
            Object target;
            try {
                target = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] settingsArgs = o9.a(settingsKey, o9.c(4031902601617050862L, key).get(null));
            Method settingsMethod = o9.d(3938131005378704197L, key);
            try {
                settingsMethod.invoke(target, settingsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Opens the IDE's HTTP proxy settings editor with the dialog's content panel as
            // parent.
            HttpConfigurable.editConfigurable(getContentPanel());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Always throws an IllegalStateException with a message picked by the given index.
    private static void c(int index) {
        long key = 86192091245808L;
        String[] guard = cT.c();
        // The format string and the first argument are table entries. Without a guard, the second
        // argument depends on whether the index is 1; under a guard it stays null, which
        // String.format prints as null.
        String format = a(687593220 - (char) -22371, -687593220 - -(char) -15497, (int) key);
        Object[] args = new Object[2];
        args[0] = a(687593220 - (char) -22370, -687593220 - -(char) -31227, (int) key);
        if (guard == null) {
            if (index == 1) {
                args[1] = a(687593220 - (char) -22368, -687593220 - -(char) -23930, (int) key);
            } else {
                args[1] = a(687593220 - (char) -22369, 687593220 - (char) -19807, (int) key);
            }
        }
        String message = String.format(format, args);
        throw new IllegalStateException(message);
    }

    private static IllegalStateException a(IllegalStateException e) {
        // Identity helper: every catch that calls it rethrows the same exception it caught.
        return e;
    }

    private static String a(int id, int salt, int seed) {
        // The slot is (id ^ seed ^ 0x293) & 0xffff and has to fall within 0 to 7, the length of
        // both arrays; callers pick id and seed to reach the wanted entry.
        int index = (id ^ seed ^ 0x293) & 0xffff;
        if (b[index] == null) {
            char[] chars = a[index].toCharArray();
            // The low byte of the entry's first character selects the starting shift.
            int shift = switch (chars[0] & 0xff) {
                case 0 -> 16;
                case 1 -> 122;
                case 2 -> 156;
                case 3 -> 207;
                case 4 -> 95;
                case 5 -> 208;
                case 6 -> 75;
                case 7 -> 56;
                case 8 -> 21;
                case 9 -> 35;
                case 10 -> 153;
                case 11 -> 210;
                case 12 -> 199;
                case 13 -> 197;
                case 14 -> 220;
                case 15 -> 14;
                case 16 -> 76;
                case 17 -> 26;
                case 18 -> 151;
                case 19 -> 110;
                case 20 -> 96;
                case 21 -> 10;
                case 22 -> 250;
                case 23 -> 103;
                case 24 -> 215;
                case 25 -> 37;
                case 26 -> 255;
                case 27 -> 178;
                case 28 -> 100;
                case 29 -> 184;
                case 30 -> 15;
                case 31 -> 28;
                case 32 -> 174;
                case 33 -> 104;
                case 34 -> 188;
                case 35 -> 160;
                case 36 -> 12;
                case 37 -> 217;
                case 38 -> 193;
                case 39 -> 230;
                case 40 -> 214;
                case 41 -> 69;
                case 42 -> 50;
                case 43 -> 106;
                case 44 -> 194;
                case 45 -> 39;
                case 46 -> 164;
                case 47 -> 242;
                case 48 -> 49;
                case 49 -> 232;
                case 50 -> 89;
                case 51 -> 17;
                case 52 -> 202;
                case 53 -> 65;
                case 54 -> 224;
                case 55 -> 13;
                case 56 -> 159;
                case 57 -> 90;
                case 58 -> 129;
                case 59 -> 47;
                case 60 -> 81;
                case 61 -> 66;
                case 62 -> 72;
                case 63 -> 237;
                case 64 -> 167;
                case 65 -> 252;
                case 66 -> 73;
                case 67 -> 163;
                case 68 -> 175;
                case 69 -> 152;
                case 70 -> 190;
                case 71 -> 45;
                case 72 -> 109;
                case 73 -> 80;
                case 74 -> 119;
                case 75 -> 182;
                case 76 -> 67;
                case 77 -> 144;
                case 78 -> 240;
                case 79 -> 59;
                case 80 -> 248;
                case 81 -> 30;
                case 82 -> 141;
                case 83 -> 201;
                case 84 -> 8;
                case 85 -> 51;
                case 86 -> 78;
                case 87 -> 171;
                case 88 -> 32;
                case 89 -> 40;
                case 90 -> 126;
                case 91 -> 136;
                case 92 -> 130;
                case 93 -> 251;
                case 94 -> 36;
                case 95 -> 87;
                case 96 -> 41;
                case 97 -> 200;
                case 98 -> 120;
                case 99 -> 116;
                case 100 -> 254;
                case 101 -> 113;
                case 102 -> 11;
                case 103 -> 98;
                case 104 -> 170;
                case 105 -> 48;
                case 106 -> 149;
                case 107 -> 196;
                case 108 -> 38;
                case 109 -> 79;
                case 110 -> 58;
                case 111 -> 191;
                case 112 -> 166;
                case 113 -> 245;
                case 114 -> 108;
                case 115 -> 195;
                case 116 -> 169;
                case 117 -> 205;
                case 118 -> 134;
                case 119 -> 218;
                case 120 -> 34;
                case 121 -> 186;
                case 122 -> 226;
                case 123 -> 145;
                case 124 -> 22;
                case 125 -> 20;
                case 126 -> 154;
                case 127 -> 212;
                case 128 -> 111;
                case 129 -> 63;
                case 130 -> 243;
                case 131 -> 64;
                case 132 -> 222;
                case 133 -> 70;
                case 134 -> 142;
                case 135 -> 158;
                case 136 -> 157;
                case 137 -> 124;
                case 138 -> 60;
                case 139 -> 155;
                case 140 -> 209;
                case 141 -> 107;
                case 142 -> 123;
                case 143 -> 54;
                case 144 -> 146;
                case 145 -> 82;
                case 146 -> 228;
                case 147 -> 102;
                case 148 -> 137;
                case 149 -> 132;
                case 150 -> 2;
                case 151 -> 241;
                case 152 -> 18;
                case 153 -> 181;
                case 154 -> 211;
                case 155 -> 185;
                case 156 -> 7;
                case 157 -> 52;
                case 158 -> 235;
                case 159 -> 0;
                case 160 -> 133;
                case 161 -> 68;
                case 162 -> 223;
                case 163 -> 55;
                case 164 -> 115;
                case 165 -> 180;
                case 166 -> 43;
                case 167 -> 204;
                case 168 -> 88;
                case 169 -> 135;
                case 170 -> 150;
                case 171 -> 5;
                case 172 -> 172;
                case 173 -> 23;
                case 174 -> 121;
                case 175 -> 57;
                case 176 -> 131;
                case 177 -> 31;
                case 178 -> 99;
                case 179 -> 125;
                case 180 -> 112;
                case 181 -> 162;
                case 182 -> 247;
                case 183 -> 53;
                case 184 -> 249;
                case 185 -> 25;
                case 186 -> 203;
                case 187 -> 44;
                case 188 -> 19;
                case 189 -> 4;
                case 190 -> 221;
                case 191 -> 234;
                case 192 -> 219;
                case 193 -> 105;
                case 194 -> 6;
                case 195 -> 29;
                case 196 -> 189;
                case 197 -> 165;
                case 198 -> 238;
                case 199 -> 77;
                case 200 -> 140;
                case 201 -> 74;
                case 202 -> 24;
                case 203 -> 168;
                case 204 -> 244;
                case 205 -> 85;
                case 206 -> 147;
                case 207 -> 139;
                case 208 -> 42;
                case 209 -> 148;
                case 210 -> 3;
                case 211 -> 198;
                case 212 -> 177;
                case 213 -> 83;
                case 214 -> 127;
                case 215 -> 236;
                case 216 -> 225;
                case 217 -> 213;
                case 218 -> 46;
                case 219 -> 61;
                case 220 -> 27;
                case 221 -> 101;
                case 222 -> 246;
                case 223 -> 253;
                case 224 -> 92;
                case 225 -> 231;
                case 226 -> 97;
                case 227 -> 128;
                case 228 -> 176;
                case 229 -> 9;
                case 230 -> 216;
                case 231 -> 161;
                case 232 -> 94;
                case 233 -> 91;
                case 234 -> 239;
                case 235 -> 86;
                case 236 -> 179;
                case 237 -> 33;
                case 238 -> 62;
                case 239 -> 183;
                case 240 -> 71;
                case 241 -> 192;
                case 242 -> 206;
                case 243 -> 233;
                case 244 -> 118;
                case 245 -> 117;
                case 246 -> 173;
                case 247 -> 114;
                case 248 -> 187;
                case 249 -> 84;
                case 250 -> 227;
                case 251 -> 143;
                case 252 -> 229;
                case 253 -> 138;
                case 254 -> 1;
                default -> 93;
            };
            int mixed;
            // The even key is the low byte of salt ^ seed minus the shift, wrapped into 0 to 255.
            // For example a low byte of 10 with shift 16 gives -6, which becomes 250.
            int even = ((mixed = salt ^ seed) & 0xff) - shift;
            if (even < 0) {
                even += 256;
            }
            // The odd key is built the same way from bits 8 to 15 of salt ^ seed.
            int odd = ((mixed & 0xffff) >>> 8) - shift;
            if (odd < 0) {
                odd += 256;
            }
            // Even and odd positions use separate running keys, so each key depends only on the
            // characters at its own parity.
            for (int i = 0; i < chars.length; i++) {
                char value = chars[i];
                if (i % 2 == 0) {
                    chars[i] = (char) (value ^ even);
                    // After each use, the key is rotated right by three within a byte and mixed
                    // with the decoded character. For example key 1 rotates to 32 before the XOR.
                    even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (value ^ odd);
                    odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interned and cached, so later calls with the same slot return the same String
            // without decoding again.
            b[index] = new String(chars).intern();
        }
        return b[index];
    }

    /**
     * T is inferred as RuntimeException at each call site, so any Throwable, checked or not, is
     * thrown unchanged and never wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
