package com.intellij.ide.cards;

import com.intellij.icons.AllIcons;
import com.intellij.ide.about.ComponentEvent2;
import com.intellij.ide.about.ActionHandler2;
import com.intellij.ide.consent.AiTermsContext;
import com.intellij.ide.consent.ConfigContext;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

class WizardStepPanel<T extends ActionHandler2> extends BasePanel<T> implements Lifecycle {

    @NotNull
    private final ConfigContext model;
    @NotNull
    private final JComponent headerComponent;
    @NotNull
    private final JComponent footerComponent;
    @NotNull
    private final Disposable disposable;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the encoded string table used by decode().
    static {
        String[] strings = new String[11];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '\u000b';
        int position = -1;
        outer:
        while (true) {
            int salt = 45;
            position++;
            String chunk = packed.substring(position, position + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 87;
                            break;
                        case 1:
                            mask = 77;
                            break;
                        case 2:
                            mask = 93;
                            break;
                        case 3:
                            mask = 106;
                            break;
                        case 4:
                            mask = 105;
                            break;
                        case 5:
                            mask = 73;
                            break;
                        default:
                            mask = 30;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (salt ^ mask));
                    index++;
                } while (index < chars.length);
                String decoded = new String(chars).intern();
                switch (pass) {
                    case 0:
                        strings[count++] = decoded;
                        if ((position += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(position);
                            break;
                        }
                        encodedStrings = strings;
                        decodedStrings = new String[11];
                        break outer;
                    default:
                        strings[count++] = decoded;
                        if ((position += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(position);
                            continue outer;
                        }
                        packed = "";
                        packedLength = ""
                                .length();
                        chunkLength = '\u0012';
                        position = -1;
                        break;
                }
                salt = 18;
                position++;
                chunk = packed.substring(position, position + chunkLength);
                pass = 0;
            }
        }
    }

    WizardStepPanel(@NotNull ActionHandler2 actionHandler, @NotNull long c, @NotNull ConfigContext model) throws IllegalAccessException {
        super(c ^ 0x2750566e1a93L, (AiTermsContext) ReflectionHelper.field(-5847181931950145768L, c).get(null), actionHandler);
        long headerKey = c ^ 0x5ba43729f42L;
        long footerKey = c ^ 0x2143b1febed2L;
        long backButtonKey = c ^ 0x6d4a1d755459L;
        int backButtonHigh = (int) (backButtonKey >>> 32);
        int backButtonMiddle = (int) (backButtonKey << 32 >>> 48);
        int backButtonLow = (int) (backButtonKey << 48 >>> 48);
        long contentKey = c ^ 0x1690df74e2acL;
        try {
            Object[] headerArgs = ReflectionHelper.arguments(headerKey);
            Method headerFactory = ReflectionHelper.method(-6336314463693627283L, c);
            JComponent header;
            try {
                header = (JComponent) headerFactory.invoke(null, headerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.headerComponent = header;
            Object[] footerArgs = ReflectionHelper.arguments(footerKey);
            Method footerFactory = ReflectionHelper.method(-6336419864110400141L, c);
            JComponent footer;
            try {
                footer = (JComponent) footerFactory.invoke(null, footerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            this.footerComponent = footer;
            this.disposable = Disposer.newDisposable();
            this.model = model;

            ((JComponent) ReflectionHelper.field(-6336534634631960998L, c).get(this)).setBorder(JBUI.Borders.empty(8, 40, 0, 40));
            ((JComponent) ReflectionHelper.field(-6335584349331130998L, c).get(this)).setBorder(JBUI.Borders.empty(0, 4));

            final GroupLayout layout = new GroupLayout(this);
            setLayout(layout);
            GroupLayout.SequentialGroup mainAxis = layout.createSequentialGroup();
            GroupLayout.SequentialGroup paraAxis = layout.createSequentialGroup();
            layout.setHorizontalGroup(mainAxis);
            layout.setVerticalGroup(paraAxis);

            Object[] backButtonArgs = ReflectionHelper.arguments(backButtonHigh, backButtonMiddle, (short) backButtonLow);
            Method backButtonUpdater = ReflectionHelper.method(-6335685311506473358L, c);
            try {
                backButtonUpdater.invoke(this, backButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] contentArgs = ReflectionHelper.arguments(contentKey);
            Method contentBuilder = ReflectionHelper.method(-6335477295802905903L, c);
            try {
                contentBuilder.invoke(this, contentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            mainAxis.addGap(JBUI.scale(4))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent((JComponent) ReflectionHelper.field(-6336534634631960998L, c).get(this))
                            .addComponent((JComponent) ReflectionHelper.field(-6335584349331130998L, c).get(this)))
                    .addGap(JBUI.scale(4));

            paraAxis.addComponent((JComponent) ReflectionHelper.field(-6336534634631960998L, c).get(this), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent((JComponent) ReflectionHelper.field(-6335584349331130998L, c).get(this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    void onInit(long c) {}

    @Override
    public void removeNotify() {
        try {
            Disposer.dispose((Disposable) ReflectionHelper.field(-3570269061599321051L, 30784456804985L).get(this));
            super.removeNotify();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void performAction(long c) {
        try {
            long actionKey = c ^ 0x74603754d849L;
            int high = (int) (actionKey >>> 32);
            int middle = (int) (actionKey << 32 >>> 48);
            int low = (int) (actionKey << 48 >>> 48);
            ActionHandler2 handler = (ActionHandler2) ReflectionHelper.field(7070410520157947828L, c).get(this);
            Object[] actionArgs = ReflectionHelper.arguments(high, middle, (short) low);
            Method action = ReflectionHelper.method(7138885946459929368L, c);
            try {
                action.invoke(handler, actionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private static JComponent createPanel(long c) {
        try {
            long panelKey = c ^ 0x50797ac68439L;
            int high = (int) (panelKey >>> 32);
            int middle = (int) (panelKey << 32 >>> 48);
            int low = (int) (panelKey << 48 >>> 48);
            int[] flags = AbstractCardPanel.flowFlags();
            Object[] panelArgs = ReflectionHelper.arguments(high, middle, (short) low);
            Method panelFactory = ReflectionHelper.method(3569063883239842708L, c);
            JBPanel panel;
            try {
                panel = (JBPanel) panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                if (c < 0L) {
                    return panel;
                }
                if (flags != null) {
                    panel.setVisible(false);
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            return panel;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void updateBackButton(int option1, int option2, short option3) {
        try {
            long c = (long) option1 << 32 | (long) option2 << 48 >>> 32 | (long) option3 << 48 >>> 48;
            long callbackKey = c ^ 0x5d92b809c457L;
            ActionHandler2 handler = (ActionHandler2) ReflectionHelper.field(-388310433621893321L, c).get(this);
            Object[] listenerArgs = ReflectionHelper.arguments(ReflectionHelper.field(-393493423293988360L, c).get(null), (Consumer<Runnable>) backAction -> {
                try {
                    long key = 109723727221406L;
                    long textKey = key ^ 0x6f04388238eL;
                    long buttonKey = key ^ 0x754801c76be0L;
                    ((JComponent) ReflectionHelper.field(-2983870505656837923L, key).get(this)).removeAll();

                    GroupLayout layout = new GroupLayout((JComponent) ReflectionHelper.field(-2983870505656837923L, key).get(this));
                    ((JComponent) ReflectionHelper.field(-2983870505656837923L, key).get(this)).setLayout(layout);
                    int[] flags = AbstractCardPanel.flowFlags();
                    GroupLayout.SequentialGroup mainAxis = layout.createSequentialGroup();
                    GroupLayout.SequentialGroup paraAxis = layout.createSequentialGroup();
                    layout.setHorizontalGroup(mainAxis);
                    layout.setVerticalGroup(paraAxis);

                    boolean hasBackAction = flags == null || backAction != null;
                    if (hasBackAction) {
                        if (flags != null) {
                            ((JComponent) ReflectionHelper.field(-2983870505656837923L, key).get(this)).setVisible(true);
                        }
                        Object[] textArgs = ReflectionHelper.arguments(textKey,
                                decode(-197784630 - -(char) -2722, -197653560 + -(char) -11430, (int) key), new Object[0]);
                        Method textLookup = ReflectionHelper.method(-3234924082526478262L, key);
                        Object text;
                        try {
                            text = textLookup.invoke(null, textArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] buttonArgs = ReflectionHelper.arguments(buttonKey, text);
                        Method buttonFactory = ReflectionHelper.method(-3324100470768172173L, key);
                        JButton backButton;
                        try {
                            backButton = (JButton) buttonFactory.invoke(this, buttonArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        backButton.putClientProperty(decode(-197784630 - -(char) -2721, 197653560 + (char) -8500, (int) key),
                                new JBColor(0x28000000, 0x33ffffff));
                        backButton.setIcon(AllIcons.Actions.Back);
                        backButton.addActionListener(actionEvent -> backAction.run());

                        mainAxis.addComponent(backButton);
                        paraAxis.addComponent(backButton);
                        if (flags == null) {
                            ((JComponent) ReflectionHelper.field(-2983870505656837923L, key).get(this)).setVisible(false);
                        }
                    } else {
                        ((JComponent) ReflectionHelper.field(-2983870505656837923L, key).get(this)).setVisible(false);
                    }

                    ((JComponent) ReflectionHelper.field(-2983870505656837923L, key).get(this)).revalidate();
                    ((JComponent) ReflectionHelper.field(-2983870505656837923L, key).get(this)).repaint();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, callbackKey);
            Method register = ReflectionHelper.method(-365979750641328510L, c);
            try {
                register.invoke(handler, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    private static JComponent createContentPanel(long c) {
        try {
            long panelKey = c ^ 0x7480884aa5a9L;
            int high = (int) (panelKey >>> 32);
            int middle = (int) (panelKey << 32 >>> 48);
            int low = (int) (panelKey << 48 >>> 48);
            try {
                Object[] panelArgs = ReflectionHelper.arguments(high, middle, (short) low);
                Method panelFactory = ReflectionHelper.method(1159668420944577028L, c);
                JBPanel panel;
                try {
                    panel = (JBPanel) panelFactory.invoke(null, panelArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return panel;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void rebuildContent(long c) {
        try {
            long callbackKey = c ^ 0x26487a0872a2L;
            ActionHandler2 handler = (ActionHandler2) ReflectionHelper.field(5505943482962946498L, c).get(this);
            Object[] listenerArgs = ReflectionHelper.arguments(ReflectionHelper.field(5508971303507618463L, c).get(null), (Consumer<ComponentEvent2>) stateEvent -> {
                try {
                    long key = 139522160664469L;
                    long cardKey = key ^ 0x41df9261e6bcL;
                    long updateKey = key ^ 0x39363d2ddec8L;
                    int high = (int) (updateKey >>> 32);
                    int middle = (int) (updateKey << 32 >>> 48);
                    int low = (int) (updateKey << 48 >>> 48);
                    int[] flags = AbstractCardPanel.flowFlags();
                    ((JComponent) ReflectionHelper.field(1990402417175184902L, key).get(this)).removeAll();

                    GroupLayout layout = new GroupLayout((JComponent) ReflectionHelper.field(1990402417175184902L, key).get(this));
                    ((JComponent) ReflectionHelper.field(1990402417175184902L, key).get(this)).setLayout(layout);
                    GroupLayout.SequentialGroup mainAxis = layout.createSequentialGroup();
                    GroupLayout.SequentialGroup paraAxis = layout.createSequentialGroup();
                    boolean hasState;
                    try {
                        layout.setHorizontalGroup(mainAxis);
                        layout.setVerticalGroup(paraAxis);
                        if (flags == null) {
                            return;
                        }
                        hasState = stateEvent != null;
                    } catch (IllegalArgumentException e) {
                        throw passThrough(e);
                    }

                    if (hasState) {
                        Object[] cardArgs = ReflectionHelper.arguments(stateEvent, cardKey,
                                ReflectionHelper.field(1990165267168977251L, key).get(this),
                                ReflectionHelper.field(1990518668429226441L, key).get(this));
                        Method cardFactory = ReflectionHelper.method(2074000065375560909L, key);
                        AbstractCardPanel currentPanel;
                        try {
                            currentPanel = (AbstractCardPanel) cardFactory.invoke(null, cardArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        if (flags != null) {
                            if (currentPanel instanceof BasePanel3) {
                                BasePanel3 basePanel = (BasePanel3) currentPanel;
                                Object[] updateArgs = ReflectionHelper.arguments(high, middle, (short) low, true);
                                Method update = ReflectionHelper.method(1990062750393578358L, key);
                                try {
                                    update.invoke(basePanel, updateArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            mainAxis.addComponent(currentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
                        }
                        paraAxis.addComponent(currentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
                    }

                    ((JComponent) ReflectionHelper.field(1990402417175184902L, key).get(this)).revalidate();
                    ((JComponent) ReflectionHelper.field(1990402417175184902L, key).get(this)).repaint();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }, callbackKey);
            Method register = ReflectionHelper.method(5485028662078613623L, c);
            try {
                register.invoke(handler, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static IllegalArgumentException passThrough(IllegalArgumentException e) {
        return e;
    }

    private static String decode(int index, int key, int salt) {
        int slot = (index ^ salt ^ 0xffffd3b6) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] cArr = encodedStrings[slot].toCharArray();
            int seed;
            switch (cArr[0] & 0xff) {
                case 0: seed = 86; break;
                case 1: seed = 5; break;
                case 2: seed = 204; break;
                case 3: seed = 34; break;
                case 4: seed = 160; break;
                case 5: seed = 30; break;
                case 6: seed = 212; break;
                case 7: seed = 213; break;
                case 8: seed = 7; break;
                case 9: seed = 231; break;
                case 10: seed = 156; break;
                case 11: seed = 216; break;
                case 12: seed = 188; break;
                case 13: seed = 79; break;
                case 14: seed = 88; break;
                case 15: seed = 87; break;
                case 16: seed = 119; break;
                case 17: seed = 252; break;
                case 18: seed = 93; break;
                case 19: seed = 38; break;
                case 20: seed = 139; break;
                case 21: seed = 210; break;
                case 22: seed = 70; break;
                case 23: seed = 82; break;
                case 24: seed = 250; break;
                case 25: seed = 253; break;
                case 26: seed = 23; break;
                case 27: seed = 120; break;
                case 28: seed = 172; break;
                case 29: seed = 20; break;
                case 30: seed = 146; break;
                case 31: seed = 198; break;
                case 32: seed = 197; break;
                case 33: seed = 115; break;
                case 34: seed = 28; break;
                case 35: seed = 43; break;
                case 36: seed = 140; break;
                case 37: seed = 182; break;
                case 38: seed = 158; break;
                case 39: seed = 27; break;
                case 40: seed = 201; break;
                case 41: seed = 220; break;
                case 42: seed = 152; break;
                case 43: seed = 174; break;
                case 44: seed = 66; break;
                case 45: seed = 206; break;
                case 46: seed = 37; break;
                case 47: seed = 118; break;
                case 48: seed = 8; break;
                case 49: seed = 89; break;
                case 50: seed = 159; break;
                case 51: seed = 59; break;
                case 52: seed = 211; break;
                case 53: seed = 205; break;
                case 54: seed = 190; break;
                case 55: seed = 236; break;
                case 56: seed = 227; break;
                case 57: seed = 242; break;
                case 58: seed = 12; break;
                case 59: seed = 98; break;
                case 60: seed = 191; break;
                case 61: seed = 176; break;
                case 62: seed = 224; break;
                case 63: seed = 42; break;
                case 64: seed = 67; break;
                case 65: seed = 134; break;
                case 66: seed = 41; break;
                case 67: seed = 2; break;
                case 68: seed = 56; break;
                case 69: seed = 92; break;
                case 70: seed = 10; break;
                case 71: seed = 129; break;
                case 72: seed = 91; break;
                case 73: seed = 143; break;
                case 74: seed = 148; break;
                case 75: seed = 108; break;
                case 76: seed = 57; break;
                case 77: seed = 239; break;
                case 78: seed = 104; break;
                case 79: seed = 78; break;
                case 80: seed = 180; break;
                case 81: seed = 153; break;
                case 82: seed = 207; break;
                case 83: seed = 61; break;
                case 84: seed = 142; break;
                case 85: seed = 185; break;
                case 86: seed = 145; break;
                case 87: seed = 169; break;
                case 88: seed = 106; break;
                case 89: seed = 179; break;
                case 90: seed = 121; break;
                case 91: seed = 44; break;
                case 92: seed = 255; break;
                case 93: seed = 102; break;
                case 94: seed = 226; break;
                case 95: seed = 53; break;
                case 96: seed = 157; break;
                case 97: seed = 15; break;
                case 98: seed = 245; break;
                case 99: seed = 50; break;
                case 100: seed = 237; break;
                case 101: seed = 218; break;
                case 102: seed = 74; break;
                case 103: seed = 114; break;
                case 104: seed = 13; break;
                case 105: seed = 33; break;
                case 106: seed = 4; break;
                case 107: seed = 112; break;
                case 108: seed = 0; break;
                case 109: seed = 99; break;
                case 110: seed = 90; break;
                case 111: seed = 65; break;
                case 112: seed = 19; break;
                case 113: seed = 243; break;
                case 114: seed = 138; break;
                case 115: seed = 219; break;
                case 116: seed = 52; break;
                case 117: seed = 136; break;
                case 118: seed = 1; break;
                case 119: seed = 11; break;
                case 120: seed = 35; break;
                case 121: seed = 209; break;
                case 122: seed = 240; break;
                case 123: seed = 63; break;
                case 124: seed = 221; break;
                case 125: seed = 40; break;
                case 126: seed = 193; break;
                case 127: seed = 22; break;
                case 128: seed = 101; break;
                case 129: seed = 248; break;
                case 130: seed = 113; break;
                case 131: seed = 137; break;
                case 132: seed = 199; break;
                case 133: seed = 217; break;
                case 134: seed = 141; break;
                case 135: seed = 17; break;
                case 136: seed = 48; break;
                case 137: seed = 109; break;
                case 138: seed = 155; break;
                case 139: seed = 235; break;
                case 140: seed = 175; break;
                case 141: seed = 194; break;
                case 142: seed = 84; break;
                case 143: seed = 183; break;
                case 144: seed = 151; break;
                case 145: seed = 150; break;
                case 146: seed = 128; break;
                case 147: seed = 238; break;
                case 148: seed = 178; break;
                case 149: seed = 249; break;
                case 150: seed = 202; break;
                case 151: seed = 77; break;
                case 152: seed = 208; break;
                case 153: seed = 123; break;
                case 154: seed = 244; break;
                case 155: seed = 161; break;
                case 156: seed = 85; break;
                case 157: seed = 80; break;
                case 158: seed = 96; break;
                case 159: seed = 147; break;
                case 160: seed = 31; break;
                case 161: seed = 62; break;
                case 162: seed = 117; break;
                case 163: seed = 126; break;
                case 164: seed = 234; break;
                case 165: seed = 133; break;
                case 166: seed = 71; break;
                case 167: seed = 49; break;
                case 168: seed = 103; break;
                case 169: seed = 25; break;
                case 170: seed = 81; break;
                case 171: seed = 116; break;
                case 172: seed = 186; break;
                case 173: seed = 184; break;
                case 174: seed = 68; break;
                case 175: seed = 69; break;
                case 176: seed = 60; break;
                case 177: seed = 200; break;
                case 178: seed = 135; break;
                case 179: seed = 45; break;
                case 180: seed = 55; break;
                case 181: seed = 144; break;
                case 182: seed = 110; break;
                case 183: seed = 228; break;
                case 184: seed = 111; break;
                case 185: seed = 83; break;
                case 186: seed = 6; break;
                case 187: seed = 21; break;
                case 188: seed = 132; break;
                case 189: seed = 177; break;
                case 190: seed = 196; break;
                case 191: seed = 164; break;
                case 192: seed = 167; break;
                case 193: seed = 26; break;
                case 194: seed = 105; break;
                case 195: seed = 130; break;
                case 196: seed = 14; break;
                case 197: seed = 47; break;
                case 198: seed = 254; break;
                case 199: seed = 124; break;
                case 200: seed = 203; break;
                case 201: seed = 64; break;
                case 202: seed = 9; break;
                case 203: seed = 214; break;
                case 204: seed = 154; break;
                case 205: seed = 215; break;
                case 206: seed = 131; break;
                case 207: seed = 46; break;
                case 208: seed = 58; break;
                case 209: seed = 187; break;
                case 210: seed = 32; break;
                case 211: seed = 229; break;
                case 212: seed = 246; break;
                case 213: seed = 181; break;
                case 214: seed = 54; break;
                case 215: seed = 97; break;
                case 216: seed = 162; break;
                case 217: seed = 225; break;
                case 218: seed = 149; break;
                case 219: seed = 232; break;
                case 220: seed = 170; break;
                case 221: seed = 94; break;
                case 222: seed = 72; break;
                case 223: seed = 189; break;
                case 224: seed = 195; break;
                case 225: seed = 107; break;
                case 226: seed = 165; break;
                case 227: seed = 230; break;
                case 228: seed = 247; break;
                case 229: seed = 192; break;
                case 230: seed = 24; break;
                case 231: seed = 29; break;
                case 232: seed = 39; break;
                case 233: seed = 16; break;
                case 234: seed = 73; break;
                case 235: seed = 163; break;
                case 236: seed = 76; break;
                case 237: seed = 122; break;
                case 238: seed = 18; break;
                case 239: seed = 125; break;
                case 240: seed = 51; break;
                case 241: seed = 127; break;
                case 242: seed = 3; break;
                case 243: seed = 36; break;
                case 244: seed = 100; break;
                case 245: seed = 75; break;
                case 246: seed = 223; break;
                case 247: seed = 171; break;
                case 248: seed = 241; break;
                case 249: seed = 251; break;
                case 250: seed = 166; break;
                case 251: seed = 233; break;
                case 252: seed = 95; break;
                case 253: seed = 173; break;
                case 254: seed = 222; break;
                default: seed = 168; break;
            }
            int mixed = key ^ salt;
            int evenKey = (mixed & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < cArr.length; i++) {
                if (i % 2 == 0) {
                    cArr[i] = (char) (cArr[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ cArr[i]) & 0xff;
                } else {
                    cArr[i] = (char) (cArr[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ cArr[i]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(cArr).intern();
        }
        return decodedStrings[slot];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
