package com.jetbrains.plugin.descriptor;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

// Escapes and unescapes character entities.
// Most methods take a call key packed into a long or into (int, int, short) arguments;
// each method derives the key for its own calls from it.
class StringEscaper {

    // Entity name/code pairs registered at class initialization
    private static final String[][] mappings;
    private static final String[][] entities;

    public static final StringEscaper INSTANCE;

    ConsentContext consentContext;

    private static final String[] encoded;
    private static final String[] decoded;

    static {
        long key = 138003982572086L;
        long setupKey = key ^ 0x1c12044d221aL;
        // Decodes the packed string table: two parts, each a run of length-prefixed chunks
        String[] strings = new String[11];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\u0002';
        int index = -1;
        int mask = 1;
        boolean secondPart = false;
        while (true) {
            index++;
            String chunk = data.substring(index, index + chunkLength);
            char[] chars = chunk.toCharArray();
            int pos = 0;
            do {
                int salt;
                switch (pos % 7) {
                    case 0:
                        salt = 115;
                        break;
                    case 1:
                        salt = 2;
                        break;
                    case 2:
                        salt = 60;
                        break;
                    case 3:
                        salt = 34;
                        break;
                    case 4:
                        salt = 25;
                        break;
                    case 5:
                        salt = 92;
                        break;
                    default:
                        salt = 89;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (mask ^ salt));
                pos++;
            } while (pos < chars.length);
            strings[count++] = new String(chars).intern();
            if ((index += chunkLength) < dataLength) {
                chunkLength = data.charAt(index);
                continue;
            }
            if (secondPart) {
                break;
            }
            data = "";
            dataLength = data.length();
            chunkLength = '\u0004';
            index = -1;
            mask = 5;
            secondPart = true;
        }
        encoded = strings;
        decoded = new String[11];
        mappings = new String[][]{{decode(1906544220 + (char) -15082,
                1906544220 + (char) -14787, (int) key),
                decode(1906544220 + (char) -15083, -1906544220 + -(char) -6412, (int) key)},
                {decode(1906544220 + (char) -15084, 1906544220 + (char) -18476, (int) key),
                decode(1906544220 + (char) -15077, 1906544220 + (char) -9725, (int) key)},
                {decode(1906544220 + (char) -15078, -1906544220 + -(char) -30614,
                (int) key),
                decode(1906544220 + (char) -15079, -1906544220 + -(char) -13472, (int) key)},
                {decode(1906544220 + (char) -15080, -1906544220 + -(char) -6089, (int) key),
                decode(1906544220 + (char) -15073, 1906544220 + (char) -25721, (int) key)}};
        entities = new String[][]{{decode(1906544220 + (char) -15074,
                -1906544220 + -(char) -16377, (int) key),
                decode(1906544220 + (char) -15075, 1906544220 + (char) -19312, (int) key)}};
        INSTANCE = new StringEscaper();
        INSTANCE.setup(setupKey, mappings);
        INSTANCE.setup(setupKey, entities);
    }

    StringEscaper() {
        this.consentContext = new StringBuilderCache();
    }

    public void setup(long key, String[][] entries) {
        long derivedKey = key ^ 0x510c375a270dL;
        int nextHigh = (int) (derivedKey >>> 32);
        int nextMid = (int) (derivedKey << 32 >>> 48);
        int nextLow = (int) (derivedKey << 48 >>> 48);
        for (String[] entry : entries) {
            append(entry[0], Integer.parseInt(entry[1]), nextHigh, nextMid, (short) nextLow);
            if (key <= 0L) {
                break;
            }
        }
    }

    public void append(String name, int code, int keyHigh, int keyMid, short keyLow) {
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        long derivedKey = key ^ 0x74a88f75b85eL;
        this.consentContext.append(name, derivedKey, code);
    }

    public String getValue(long key, int code) {
        long derivedKey = key ^ 0x56513a554694L;
        int nextHigh = (int) (derivedKey >>> 32);
        int nextMid = (int) (derivedKey << 32 >>> 48);
        int nextLow = (int) (derivedKey << 48 >>> 48);
        return (String) this.consentContext.getValue(nextHigh, nextMid, (short) nextLow, code);
    }

    public int lookupCode(int keyHigh, int keyMid, String name, short keyLow) {
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        long derivedKey = key ^ 0x743fe5b735a4L;
        return this.consentContext.lookupCode(derivedKey, name);
    }

    public String escape(int keyHigh, int keyMid, short keyLow, String str) {
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        long derivedKey = key ^ 0x6b2aff1f0226L;
        int nextHigh = (int) (derivedKey >>> 32);
        int nextMid = (int) (derivedKey << 32 >>> 48);
        int nextLow = (int) (derivedKey << 48 >>> 48);
        StringWriter stringWriter = createWriter(str);
        try {
            writeEscaped(stringWriter, nextHigh, nextMid, (short) nextLow, str);
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    public void writeEscaped(Writer writer, int keyHigh, int keyMid, short keyLow, String str) throws IOException {
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        long derivedKey = key ^ 0x25a5538b20c3L;
        boolean containsAlteredCharacters = DebugFlags.isDisabled();
        int length = str.length();
        int index = 0;
        while (index < length) {
            char charAt = str.charAt(index);
            String value = getValue(derivedKey, charAt);
            if (containsAlteredCharacters) {
                writer.write(';');
                break;
            }
            if (value == null) {
                int pending = charAt;
                if (keyMid > 0) {
                    if (charAt > 127) {
                        // numeric character reference
                        writer.write(decode(817221450 + (char) -16823,
                                817221450 + (char) -1948, (int) key));
                        writer.write(Integer.toString(charAt, 10));
                        writer.write(';');
                        if (keyHigh >= 0) {
                            index++;
                        }
                        continue;
                    }
                    writer.write(charAt);
                    pending = 0;
                }
                if (keyMid < 0) {
                    if (pending != 0) {
                        break;
                    }
                    continue;
                }
                if (pending == 0) {
                    index++;
                    continue;
                }
            }
            writer.write('&');
            writer.write(value);
            writer.write(';');
            index++;
        }
    }

    public String unescape(String str, long key) {
        long derivedKey = key ^ 0x56920cd62211L;
        int nextHigh = (int) (derivedKey >>> 32);
        int nextMid = (int) (derivedKey << 32 >>> 48);
        int nextLow = (int) (derivedKey << 48 >>> 48);
        int indexOf = str.indexOf('&');
        if (indexOf < 0) {
            return str;
        }
        StringWriter stringWriter = createWriter(str);
        try {
            writeEntities(nextHigh, stringWriter, nextMid, str, (short) nextLow, indexOf);
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    private StringWriter createWriter(String str) {
        return new StringWriter((int) (str.length() + (str.length() * 0.1d)));
    }

    private void writeEntities(int keyHigh, Writer writer, int keyMid, String str, short keyLow, int firstAmpersand) throws IOException {
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        long derivedKey = key ^ 0x1b99f97d68a8L;
        int nextHigh = (int) (derivedKey >>> 32);
        int nextMid = (int) (derivedKey << 32 >>> 48);
        int nextLow = (int) (derivedKey << 48 >>> 48);
        boolean containsAlteredCharacters = DebugFlags.isEnabled();
        writer.write(str, 0, firstAmpersand);
        int length = str.length();
        int index = firstAmpersand;
        while (index < length) {
            char charAt = str.charAt(index);
            boolean advance = true;
            handled: {
                int start;
                if (keyMid <= 0) {
                    start = charAt;
                } else if (!containsAlteredCharacters) {
                    start = charAt + '&';
                } else if (charAt == '&') {
                    start = index + 1;
                } else {
                    writer.write(charAt);
                    break handled;
                }
                int semiColonIndex = str.indexOf(';', start);
                int ampersandIndex;
                if (keyHigh > 0 && !containsAlteredCharacters) {
                    ampersandIndex = semiColonIndex;
                } else {
                    int missing = keyHigh > 0 ? -1 : (containsAlteredCharacters ? 1 : 0);
                    if (semiColonIndex == missing) {
                        // no terminating ';': keep the '&' as is
                        writer.write(charAt);
                        if (keyLow >= 0) {
                            advance = false;
                            break handled;
                        }
                        if (containsAlteredCharacters) {
                            break handled;
                        }
                    }
                    ampersandIndex = str.indexOf('&', index + 1);
                }
                boolean plainAmpersand;
                if (keyLow >= 0 || !containsAlteredCharacters) {
                    plainAmpersand = ampersandIndex < -1;
                } else {
                    plainAmpersand = ampersandIndex != -1 && ampersandIndex < semiColonIndex;
                }
                if (plainAmpersand) {
                    // another '&' comes before the ';'
                    writer.write(charAt);
                    if (keyMid < 0) {
                        advance = false;
                        break handled;
                    }
                    if (containsAlteredCharacters) {
                        break handled;
                    }
                }
                String substring = str.substring(start, semiColonIndex);
                int entityValue = -1;
                int length2 = substring.length();
                if (containsAlteredCharacters && length2 > 0) {
                    char charAt2 = substring.charAt(0);
                    if (keyLow >= 0) {
                        entityValue = charAt2;
                    } else if (charAt2 != '#') {
                        entityValue = this.lookupCode(nextHigh, nextMid, substring, (short) nextLow);
                    } else if (length2 > 1) {
                        char charAt3 = substring.charAt(1);
                        try {
                            int checkedValue;
                            if (charAt3 == 'x' || charAt3 == 'X') {
                                entityValue = Integer.parseInt(substring.substring(2), 16);
                                checkedValue = keyHigh <= 0 ? 1 : entityValue;
                            } else {
                                entityValue = Integer.parseInt(substring.substring(1), 10);
                                checkedValue = entityValue;
                            }
                            if (checkedValue > (keyMid > 0 ? 65535 : 1)) {
                                entityValue = -1;
                            }
                        } catch (NumberFormatException e) {
                            entityValue = -1;
                        }
                        if (keyHigh <= 0) {
                            entityValue = 1;
                        }
                    }
                }
                if (containsAlteredCharacters && entityValue == -1) {
                    writer.write('&');
                    writer.write(substring);
                    writer.write(';');
                    if (keyHigh >= 0) {
                        index = semiColonIndex;
                    }
                } else {
                    writer.write(entityValue);
                    index = semiColonIndex;
                }
                if (keyMid < 0) {
                    advance = false;
                    break handled;
                }
                if (!containsAlteredCharacters) {
                    writer.write(charAt);
                }
            }
            if (advance) {
                index++;
            }
            if (!containsAlteredCharacters) {
                break;
            }
        }
    }

    private static Exception checked(Exception exception) {
        return exception;
    }

    private static String decode(int id, int salt, int key) {
        int tableIndex = (id ^ key ^ 0xffff8945) & 0xffff;
        if (decoded[tableIndex] == null) {
            char[] chars = encoded[tableIndex].toCharArray();
            int mask;
            switch (chars[0] & 0xff) {
                case 0:
                    mask = 168;
                    break;
                case 1:
                    mask = 101;
                    break;
                case 2:
                    mask = 74;
                    break;
                case 3:
                    mask = 122;
                    break;
                case 4:
                    mask = 169;
                    break;
                case 5:
                    mask = 85;
                    break;
                case 6:
                    mask = 30;
                    break;
                case 7:
                    mask = 69;
                    break;
                case 8:
                    mask = 32;
                    break;
                case 9:
                    mask = 111;
                    break;
                case 10:
                    mask = 52;
                    break;
                case 11:
                    mask = 100;
                    break;
                case 12:
                    mask = 136;
                    break;
                case 13:
                    mask = 130;
                    break;
                case 14:
                    mask = 84;
                    break;
                case 15:
                    mask = 93;
                    break;
                case 16:
                    mask = 201;
                    break;
                case 17:
                    mask = 131;
                    break;
                case 18:
                    mask = 249;
                    break;
                case 19:
                    mask = 61;
                    break;
                case 20:
                    mask = 65;
                    break;
                case 21:
                    mask = 233;
                    break;
                case 22:
                    mask = 11;
                    break;
                case 23:
                    mask = 15;
                    break;
                case 24:
                    mask = 145;
                    break;
                case 25:
                    mask = 226;
                    break;
                case 26:
                    mask = 244;
                    break;
                case 27:
                    mask = 149;
                    break;
                case 28:
                    mask = 171;
                    break;
                case 29:
                    mask = 155;
                    break;
                case 30:
                    mask = 25;
                    break;
                case 31:
                    mask = 109;
                    break;
                case 32:
                    mask = 37;
                    break;
                case 33:
                    mask = 241;
                    break;
                case 34:
                    mask = 255;
                    break;
                case 35:
                    mask = 81;
                    break;
                case 36:
                    mask = 50;
                    break;
                case 37:
                    mask = 194;
                    break;
                case 38:
                    mask = 236;
                    break;
                case 39:
                    mask = 182;
                    break;
                case 40:
                    mask = 70;
                    break;
                case 41:
                    mask = 223;
                    break;
                case 42:
                    mask = 129;
                    break;
                case 43:
                    mask = 83;
                    break;
                case 44:
                    mask = 146;
                    break;
                case 45:
                    mask = 91;
                    break;
                case 46:
                    mask = 60;
                    break;
                case 47:
                    mask = 196;
                    break;
                case 48:
                    mask = 62;
                    break;
                case 49:
                    mask = 96;
                    break;
                case 50:
                    mask = 167;
                    break;
                case 51:
                    mask = 162;
                    break;
                case 52:
                    mask = 24;
                    break;
                case 53:
                    mask = 22;
                    break;
                case 54:
                    mask = 117;
                    break;
                case 55:
                    mask = 48;
                    break;
                case 56:
                    mask = 242;
                    break;
                case 57:
                    mask = 230;
                    break;
                case 58:
                    mask = 68;
                    break;
                case 59:
                    mask = 118;
                    break;
                case 60:
                    mask = 157;
                    break;
                case 61:
                    mask = 94;
                    break;
                case 62:
                    mask = 35;
                    break;
                case 63:
                    mask = 222;
                    break;
                case 64:
                    mask = 75;
                    break;
                case 65:
                    mask = 103;
                    break;
                case 66:
                    mask = 102;
                    break;
                case 67:
                    mask = 180;
                    break;
                case 68:
                    mask = 165;
                    break;
                case 69:
                    mask = 163;
                    break;
                case 70:
                    mask = 220;
                    break;
                case 71:
                    mask = 190;
                    break;
                case 72:
                    mask = 112;
                    break;
                case 73:
                    mask = 164;
                    break;
                case 74:
                    mask = 246;
                    break;
                case 75:
                    mask = 44;
                    break;
                case 76:
                    mask = 253;
                    break;
                case 77:
                    mask = 153;
                    break;
                case 78:
                    mask = 119;
                    break;
                case 79:
                    mask = 205;
                    break;
                case 80:
                    mask = 128;
                    break;
                case 81:
                    mask = 191;
                    break;
                case 82:
                    mask = 207;
                    break;
                case 83:
                    mask = 202;
                    break;
                case 84:
                    mask = 97;
                    break;
                case 85:
                    mask = 224;
                    break;
                case 86:
                    mask = 89;
                    break;
                case 87:
                    mask = 20;
                    break;
                case 88:
                    mask = 19;
                    break;
                case 89:
                    mask = 243;
                    break;
                case 90:
                    mask = 225;
                    break;
                case 91:
                    mask = 18;
                    break;
                case 92:
                    mask = 161;
                    break;
                case 93:
                    mask = 177;
                    break;
                case 94:
                    mask = 206;
                    break;
                case 95:
                    mask = 104;
                    break;
                case 96:
                    mask = 154;
                    break;
                case 97:
                    mask = 86;
                    break;
                case 98:
                    mask = 14;
                    break;
                case 99:
                    mask = 245;
                    break;
                case 100:
                    mask = 4;
                    break;
                case 101:
                    mask = 3;
                    break;
                case 102:
                    mask = 219;
                    break;
                case 103:
                    mask = 138;
                    break;
                case 104:
                    mask = 237;
                    break;
                case 105:
                    mask = 231;
                    break;
                case 106:
                    mask = 113;
                    break;
                case 107:
                    mask = 0;
                    break;
                case 108:
                    mask = 121;
                    break;
                case 109:
                    mask = 175;
                    break;
                case 110:
                    mask = 53;
                    break;
                case 111:
                    mask = 8;
                    break;
                case 112:
                    mask = 34;
                    break;
                case 113:
                    mask = 42;
                    break;
                case 114:
                    mask = 2;
                    break;
                case 115:
                    mask = 43;
                    break;
                case 116:
                    mask = 181;
                    break;
                case 117:
                    mask = 7;
                    break;
                case 118:
                    mask = 173;
                    break;
                case 119:
                    mask = 195;
                    break;
                case 120:
                    mask = 133;
                    break;
                case 121:
                    mask = 184;
                    break;
                case 122:
                    mask = 1;
                    break;
                case 123:
                    mask = 229;
                    break;
                case 124:
                    mask = 212;
                    break;
                case 125:
                    mask = 221;
                    break;
                case 126:
                    mask = 57;
                    break;
                case 127:
                    mask = 58;
                    break;
                case 128:
                    mask = 71;
                    break;
                case 129:
                    mask = 160;
                    break;
                case 130:
                    mask = 49;
                    break;
                case 131:
                    mask = 216;
                    break;
                case 132:
                    mask = 45;
                    break;
                case 133:
                    mask = 208;
                    break;
                case 134:
                    mask = 170;
                    break;
                case 135:
                    mask = 254;
                    break;
                case 136:
                    mask = 238;
                    break;
                case 137:
                    mask = 127;
                    break;
                case 138:
                    mask = 64;
                    break;
                case 139:
                    mask = 144;
                    break;
                case 140:
                    mask = 26;
                    break;
                case 141:
                    mask = 76;
                    break;
                case 142:
                    mask = 192;
                    break;
                case 143:
                    mask = 200;
                    break;
                case 144:
                    mask = 214;
                    break;
                case 145:
                    mask = 240;
                    break;
                case 146:
                    mask = 183;
                    break;
                case 147:
                    mask = 158;
                    break;
                case 148:
                    mask = 134;
                    break;
                case 149:
                    mask = 114;
                    break;
                case 150:
                    mask = 80;
                    break;
                case 151:
                    mask = 95;
                    break;
                case 152:
                    mask = 250;
                    break;
                case 153:
                    mask = 179;
                    break;
                case 154:
                    mask = 54;
                    break;
                case 155:
                    mask = 232;
                    break;
                case 156:
                    mask = 251;
                    break;
                case 157:
                    mask = 82;
                    break;
                case 158:
                    mask = 218;
                    break;
                case 159:
                    mask = 187;
                    break;
                case 160:
                    mask = 107;
                    break;
                case 161:
                    mask = 39;
                    break;
                case 162:
                    mask = 13;
                    break;
                case 163:
                    mask = 174;
                    break;
                case 164:
                    mask = 234;
                    break;
                case 165:
                    mask = 90;
                    break;
                case 166:
                    mask = 139;
                    break;
                case 167:
                    mask = 88;
                    break;
                case 168:
                    mask = 213;
                    break;
                case 169:
                    mask = 197;
                    break;
                case 170:
                    mask = 239;
                    break;
                case 171:
                    mask = 115;
                    break;
                case 172:
                    mask = 99;
                    break;
                case 173:
                    mask = 106;
                    break;
                case 174:
                    mask = 124;
                    break;
                case 175:
                    mask = 185;
                    break;
                case 176:
                    mask = 228;
                    break;
                case 177:
                    mask = 56;
                    break;
                case 178:
                    mask = 67;
                    break;
                case 179:
                    mask = 33;
                    break;
                case 180:
                    mask = 148;
                    break;
                case 181:
                    mask = 41;
                    break;
                case 182:
                    mask = 147;
                    break;
                case 183:
                    mask = 87;
                    break;
                case 184:
                    mask = 186;
                    break;
                case 185:
                    mask = 16;
                    break;
                case 186:
                    mask = 199;
                    break;
                case 187:
                    mask = 252;
                    break;
                case 188:
                    mask = 79;
                    break;
                case 189:
                    mask = 217;
                    break;
                case 190:
                    mask = 135;
                    break;
                case 191:
                    mask = 140;
                    break;
                case 192:
                    mask = 141;
                    break;
                case 193:
                    mask = 189;
                    break;
                case 194:
                    mask = 120;
                    break;
                case 195:
                    mask = 108;
                    break;
                case 196:
                    mask = 59;
                    break;
                case 197:
                    mask = 193;
                    break;
                case 198:
                    mask = 66;
                    break;
                case 199:
                    mask = 23;
                    break;
                case 200:
                    mask = 198;
                    break;
                case 201:
                    mask = 105;
                    break;
                case 202:
                    mask = 72;
                    break;
                case 203:
                    mask = 159;
                    break;
                case 204:
                    mask = 10;
                    break;
                case 205:
                    mask = 166;
                    break;
                case 206:
                    mask = 28;
                    break;
                case 207:
                    mask = 156;
                    break;
                case 208:
                    mask = 142;
                    break;
                case 209:
                    mask = 235;
                    break;
                case 210:
                    mask = 248;
                    break;
                case 211:
                    mask = 137;
                    break;
                case 212:
                    mask = 211;
                    break;
                case 213:
                    mask = 126;
                    break;
                case 214:
                    mask = 125;
                    break;
                case 215:
                    mask = 209;
                    break;
                case 216:
                    mask = 143;
                    break;
                case 217:
                    mask = 29;
                    break;
                case 218:
                    mask = 98;
                    break;
                case 219:
                    mask = 132;
                    break;
                case 220:
                    mask = 203;
                    break;
                case 221:
                    mask = 178;
                    break;
                case 222:
                    mask = 21;
                    break;
                case 223:
                    mask = 116;
                    break;
                case 224:
                    mask = 215;
                    break;
                case 225:
                    mask = 38;
                    break;
                case 226:
                    mask = 51;
                    break;
                case 227:
                    mask = 110;
                    break;
                case 228:
                    mask = 27;
                    break;
                case 229:
                    mask = 77;
                    break;
                case 230:
                    mask = 5;
                    break;
                case 231:
                    mask = 6;
                    break;
                case 232:
                    mask = 47;
                    break;
                case 233:
                    mask = 46;
                    break;
                case 234:
                    mask = 73;
                    break;
                case 235:
                    mask = 151;
                    break;
                case 236:
                    mask = 123;
                    break;
                case 237:
                    mask = 172;
                    break;
                case 238:
                    mask = 210;
                    break;
                case 239:
                    mask = 227;
                    break;
                case 240:
                    mask = 150;
                    break;
                case 241:
                    mask = 17;
                    break;
                case 242:
                    mask = 247;
                    break;
                case 243:
                    mask = 204;
                    break;
                case 244:
                    mask = 176;
                    break;
                case 245:
                    mask = 31;
                    break;
                case 246:
                    mask = 188;
                    break;
                case 247:
                    mask = 40;
                    break;
                case 248:
                    mask = 78;
                    break;
                case 249:
                    mask = 63;
                    break;
                case 250:
                    mask = 36;
                    break;
                case 251:
                    mask = 12;
                    break;
                case 252:
                    mask = 152;
                    break;
                case 253:
                    mask = 9;
                    break;
                case 254:
                    mask = 92;
                    break;
                default:
                    mask = 55;
                    break;
            }
            int seed = salt ^ key;
            int value = (seed & 0xff) - mask;
            if (value < 0) {
                value += 256;
            }
            int value2 = ((seed & 0xffff) >>> 8) - mask;
            if (value2 < 0) {
                value2 += 256;
            }
            for (int i4 = 0; i4 < chars.length; i4++) {
                if (i4 % 2 == 0) {
                    chars[i4] = (char) (chars[i4] ^ value);
                    value = ((value >>> 3 | value << 5) ^ chars[i4]) & 0xff;
                } else {
                    chars[i4] = (char) (chars[i4] ^ value2);
                    value2 = ((value2 >>> 3 | value2 << 5) ^ chars[i4]) & 0xff;
                }
            }
            decoded[tableIndex] = new String(chars).intern();
        }
        return decoded[tableIndex];
    }

}
