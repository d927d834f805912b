package com.jetbrains.plugin.descriptor;

import com.intellij.ide.license.ReflectionHelper;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

public class BeanReflector {
    private static final ConcurrentHashMap<Class, List<BeanProperty>> propertyCache;
    private static final ConcurrentHashMap<Class, MethodHandle> methodHandleCache;
    private static Set<String> excludedNames;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    public static boolean isExcluded(long key, String name) {
        try {
            return ((Set) ReflectionHelper.findField(-7371863305073777698L, key).get(null)).contains(name);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static List getProperties(long key, Class type) {
        try {
            long mixed = key ^ 0x7b0a065acf34L;
            int high = (int) (mixed >>> 32);
            int middle = (int) (mixed << 32 >>> 48);
            int low = (int) (mixed << 48 >>> 48);
            boolean enabled = FeatureFlags.enabled();
            List cached = (List) ((ConcurrentHashMap) ReflectionHelper.findField(1609073572922604976L, key).get(null)).get(type);
            if (!enabled) {
                return cached;
            }
            if (cached != null) {
                return cached;
            }

            Object[] args = ReflectionHelper.args(type, high, middle, (short) low);
            Method method = ReflectionHelper.findMethod(1609330430650994698L, key);
            List loaded;
            try {
                loaded = (List) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            ((ConcurrentHashMap) ReflectionHelper.findField(1609073572922604976L, key).get(null)).put(type, loaded);
            return loaded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static List loadProperties(Class type, int high, int middle, short low) {
        try {
            long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
            long excludeKey = key ^ 0x434db6d540d1L;
            long propertyKey = key ^ 0x7ed7514bee80L;
            boolean enabled = FeatureFlags.enabled();
            try {
                ArrayList properties = new ArrayList<>();
                PropertyDescriptor[] descriptors = Introspector.getBeanInfo(type).getPropertyDescriptors();
                int length = descriptors.length;
                int index = 0;
                do {
                    if (index >= length) {
                        return properties;
                    }
                    PropertyDescriptor descriptor = descriptors[index];
                    String name = descriptor.getName();
                    Object[] args = ReflectionHelper.args(excludeKey, name);
                    Method method = ReflectionHelper.findMethod(-2782852187458115817L, key);
                    boolean excluded;
                    try {
                        excluded = (Boolean) method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (enabled) {
                        if (!excluded) {
                            properties.add(new BeanProperty(propertyKey, name, descriptor.getPropertyType(),
                                    descriptor.getReadMethod(), descriptor.getWriteMethod()));
                        } else if (middle < 0) {
                            // checks the same descriptor again
                            continue;
                        }
                    }
                    index++;
                } while (enabled);
                return properties;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nullable
    private static MethodHandle findMethodHandle(Class type, int high, int middle, short low) throws NoSuchMethodException, IllegalAccessException {
        try {
            long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
            boolean disabled = FeatureFlags.disabled();
            ConcurrentHashMap cache = (ConcurrentHashMap) ReflectionHelper.findField(-9036226036760289817L, key).get(null);
            if (disabled) {
                return (MethodHandle) cache.get(type);
            }
            if (cache.containsKey(type)) {
                cache = (ConcurrentHashMap) ReflectionHelper.findField(-9036226036760289817L, key).get(null);
                return (MethodHandle) cache.get(type);
            }

            Object[] args = ReflectionHelper.emptyArgs();
            Method method = ReflectionHelper.findMethod(-8796965953414368167L, key);
            MethodHandles.Lookup lookup;
            try {
                lookup = (MethodHandles.Lookup) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            try {
                String methodName = decode(982369650 - (char) -32182, -982369650 - -(char) -23794, (int) key);
                Object[] typeArgs = ReflectionHelper.args(String.class, String.class, new Class[]{Object.class});
                Method typeMethod = ReflectionHelper.findMethod(-9035577665253577783L, key);
                Object methodType;
                try {
                    methodType = typeMethod.invoke(null, typeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                Object[] findArgs = ReflectionHelper.args(type, methodName, methodType);
                Method findMethod = ReflectionHelper.findMethod(-9035514937496310696L, key);
                MethodHandle handle;
                try {
                    handle = (MethodHandle) findMethod.invoke(lookup, findArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                ((ConcurrentHashMap) ReflectionHelper.findField(-9036226036760289817L, key).get(null)).put(type, handle);
                return handle;
            } catch (ReflectiveOperationException e) {
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String describe(Object object, long key) {
        try {
            long propertiesKey = key ^ 0x7b454ba3842fL;
            long nameKey = key ^ 0x7b8b5966e82cL;
            long getterKey = key ^ 0x1b1bc13288ffL;
            long handleKey = key ^ 0x290af19610e0L;
            int high = (int) (handleKey >>> 32);
            int middle = (int) (handleKey << 32 >>> 48);
            int low = (int) (handleKey << 48 >>> 48);
            StringBuilder builder = new StringBuilder();
            Class type = object.getClass();
            builder.append(type.getSimpleName());
            boolean disabled = FeatureFlags.disabled();
            builder.append("");
            boolean first = true;
            Object[] args = ReflectionHelper.args(propertiesKey, type);
            Method method = ReflectionHelper.findMethod(-7674679015974420242L, key);
            List properties;
            try {
                properties = (List) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Iterator iterator = properties.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    BeanProperty property = (BeanProperty) iterator.next();
                    try {
                        Method nameMethod = ReflectionHelper.findMethod(-7674596757966300578L, key);
                        String name;
                        try {
                            name = (String) nameMethod.invoke(property, ReflectionHelper.args(nameKey));
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        Method getterMethod = ReflectionHelper.findMethod(-7674497559031042439L, key);
                        Method getter;
                        try {
                            getter = (Method) getterMethod.invoke(property, ReflectionHelper.args(getterKey));
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        Method invokeMethod = ReflectionHelper.findMethod(-7743894960696108240L, key);
                        Object value;
                        try {
                            value = invokeMethod.invoke(getter, ReflectionHelper.args(object, new Object[0]));
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        if (disabled) {
                            break;
                        }

                        Method annotationMethod = ReflectionHelper.findMethod(-7892006514738787019L, key);
                        Annotation annotation;
                        try {
                            annotation = (Annotation) annotationMethod.invoke(getter, ReflectionHelper.args(Excluded.class));
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        String text = "";
                        // a non-empty value of an annotated property is replaced by a string-table entry
                        if (annotation != null && (value != null || key <= 0L)) {
                            text = value.toString();
                            if (!text.isEmpty()) {
                                text = decode(-887343900 + -(char) -7909, -887343900 + -(char) -1474, (int) key);
                            }
                        }

                        if (key > 0L) {
                            if (annotation == null) {
                                Method handleMethod = ReflectionHelper.findMethod(-7892507674971439358L, key);
                                MethodHandle handle;
                                try {
                                    handle = (MethodHandle) handleMethod.invoke(null, ReflectionHelper.args(type, high, middle, (short) low));
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }

                                if (handle != null) {
                                    Method bindMethod = ReflectionHelper.findMethod(-7892421156607630211L, key);
                                    Object bound;
                                    try {
                                        bound = bindMethod.invoke(handle, ReflectionHelper.args(object));
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }

                                    Method callMethod = ReflectionHelper.findMethod(-7892386113138957162L, key);
                                    Object result;
                                    try {
                                        result = callMethod.invoke(bound, ReflectionHelper.args(Arrays.asList(name, value)));
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    text = (String) result;
                                } else {
                                    text = String.valueOf(value);
                                }
                            }

                            if (first) {
                                first = false;
                            } else {
                                builder.append(decode(-887343900 + -(char) -7910, 887474970 - (char) -1889, (int) key));
                            }
                            builder.append(name).append(decode(-887343900 + -(char) -7911, 887474970 - (char) -8951, (int) key))
                                    .append(text).append("");
                        } else {
                            builder.append(decode(-887343900 + -(char) -7910, 887474970 - (char) -1889, (int) key));
                        }
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        throw new RuntimeException(e);
                    }
                    if (!disabled) {
                        continue;
                    }
                }
                builder.append("");
                break;
            }
            return builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // decodes an entry of the string table and caches it
    private static String decode(int index, int salt, int key) {
        int slot = (index ^ key ^ 0xffffc519) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            short base;
            switch (chars[0] & 255) {
                case 0:
                    base = 68;
                    break;
                case 1:
                    base = 228;
                    break;
                case 2:
                    base = 121;
                    break;
                case 3:
                    base = 55;
                    break;
                case 4:
                    base = 3;
                    break;
                case 5:
                    base = 95;
                    break;
                case 6:
                    base = 66;
                    break;
                case 7:
                    base = 245;
                    break;
                case 8:
                    base = 54;
                    break;
                case 9:
                    base = 61;
                    break;
                case 10:
                    base = 204;
                    break;
                case 11:
                    base = 206;
                    break;
                case 12:
                    base = 145;
                    break;
                case 13:
                    base = 116;
                    break;
                case 14:
                    base = 144;
                    break;
                case 15:
                    base = 62;
                    break;
                case 16:
                    base = 49;
                    break;
                case 17:
                    base = 176;
                    break;
                case 18:
                    base = 131;
                    break;
                case 19:
                    base = 52;
                    break;
                case 20:
                    base = 111;
                    break;
                case 21:
                    base = 173;
                    break;
                case 22:
                    base = 147;
                    break;
                case 23:
                    base = 169;
                    break;
                case 24:
                    base = 70;
                    break;
                case 25:
                    base = 215;
                    break;
                case 26:
                    base = 1;
                    break;
                case 27:
                    base = 93;
                    break;
                case 28:
                    base = 31;
                    break;
                case 29:
                    base = 114;
                    break;
                case 30:
                    base = 46;
                    break;
                case 31:
                    base = 38;
                    break;
                case 32:
                    base = 141;
                    break;
                case 33:
                    base = 208;
                    break;
                case 34:
                    base = 76;
                    break;
                case 35:
                    base = 88;
                    break;
                case 36:
                    base = 253;
                    break;
                case 37:
                    base = 217;
                    break;
                case 38:
                    base = 26;
                    break;
                case 39:
                    base = 178;
                    break;
                case 40:
                    base = 129;
                    break;
                case 41:
                    base = 201;
                    break;
                case 42:
                    base = 16;
                    break;
                case 43:
                    base = 232;
                    break;
                case 44:
                    base = 34;
                    break;
                case 45:
                    base = 96;
                    break;
                case 46:
                    base = 255;
                    break;
                case 47:
                    base = 113;
                    break;
                case 48:
                    base = 57;
                    break;
                case 49:
                    base = 103;
                    break;
                case 50:
                    base = 239;
                    break;
                case 51:
                    base = 36;
                    break;
                case 52:
                    base = 74;
                    break;
                case 53:
                    base = 137;
                    break;
                case 54:
                    base = 193;
                    break;
                case 55:
                    base = 186;
                    break;
                case 56:
                    base = 244;
                    break;
                case 57:
                    base = 45;
                    break;
                case 58:
                    base = 112;
                    break;
                case 59:
                    base = 161;
                    break;
                case 60:
                    base = 43;
                    break;
                case 61:
                    base = 108;
                    break;
                case 62:
                    base = 160;
                    break;
                case 63:
                    base = 128;
                    break;
                case 64:
                    base = 219;
                    break;
                case 65:
                    base = 19;
                    break;
                case 66:
                    base = 191;
                    break;
                case 67:
                    base = 69;
                    break;
                case 68:
                    base = 187;
                    break;
                case 69:
                    base = 252;
                    break;
                case 70:
                    base = 32;
                    break;
                case 71:
                    base = 222;
                    break;
                case 72:
                    base = 8;
                    break;
                case 73:
                    base = 7;
                    break;
                case 74:
                    base = 18;
                    break;
                case 75:
                    base = 207;
                    break;
                case 76:
                    base = 238;
                    break;
                case 77:
                    base = 86;
                    break;
                case 78:
                    base = 167;
                    break;
                case 79:
                    base = 249;
                    break;
                case 80:
                    base = 35;
                    break;
                case 81:
                    base = 15;
                    break;
                case 82:
                    base = 136;
                    break;
                case 83:
                    base = 203;
                    break;
                case 84:
                    base = 143;
                    break;
                case 85:
                    base = 135;
                    break;
                case 86:
                    base = 126;
                    break;
                case 87:
                    base = 197;
                    break;
                case 88:
                    base = 82;
                    break;
                case 89:
                    base = 127;
                    break;
                case 90:
                    base = 53;
                    break;
                case 91:
                    base = 216;
                    break;
                case 92:
                    base = 134;
                    break;
                case 93:
                    base = 90;
                    break;
                case 94:
                    base = 44;
                    break;
                case 95:
                    base = 146;
                    break;
                case 96:
                    base = 99;
                    break;
                case 97:
                    base = 155;
                    break;
                case 98:
                    base = 133;
                    break;
                case 99:
                    base = 229;
                    break;
                case 100:
                    base = 151;
                    break;
                case 101:
                    base = 157;
                    break;
                case 102:
                    base = 109;
                    break;
                case 103:
                    base = 240;
                    break;
                case 104:
                    base = 124;
                    break;
                case 105:
                    base = 153;
                    break;
                case 106:
                    base = 125;
                    break;
                case 107:
                    base = 199;
                    break;
                case 108:
                    base = 12;
                    break;
                case 109:
                    base = 248;
                    break;
                case 110:
                    base = 60;
                    break;
                case 111:
                    base = 117;
                    break;
                case 112:
                    base = 22;
                    break;
                case 113:
                    base = 71;
                    break;
                case 114:
                    base = 47;
                    break;
                case 115:
                    base = 78;
                    break;
                case 116:
                    base = 24;
                    break;
                case 117:
                    base = 42;
                    break;
                case 118:
                    base = 58;
                    break;
                case 119:
                    base = 39;
                    break;
                case 120:
                    base = 11;
                    break;
                case 121:
                    base = 59;
                    break;
                case 122:
                    base = 23;
                    break;
                case 123:
                    base = 20;
                    break;
                case 124:
                    base = 181;
                    break;
                case 125:
                    base = 140;
                    break;
                case 126:
                    base = 235;
                    break;
                case 127:
                    base = 247;
                    break;
                case 128:
                    base = 63;
                    break;
                case 129:
                    base = 237;
                    break;
                case 130:
                    base = 150;
                    break;
                case 131:
                    base = 223;
                    break;
                case 132:
                    base = 107;
                    break;
                case 133:
                    base = 158;
                    break;
                case 134:
                    base = 195;
                    break;
                case 135:
                    base = 170;
                    break;
                case 136:
                    base = 179;
                    break;
                case 137:
                    base = 21;
                    break;
                case 138:
                    base = 4;
                    break;
                case 139:
                    base = 209;
                    break;
                case 140:
                    base = 185;
                    break;
                case 141:
                    base = 13;
                    break;
                case 142:
                    base = 48;
                    break;
                case 143:
                    base = 163;
                    break;
                case 144:
                    base = 64;
                    break;
                case 145:
                    base = 97;
                    break;
                case 146:
                    base = 50;
                    break;
                case 147:
                    base = 200;
                    break;
                case 148:
                    base = 194;
                    break;
                case 149:
                    base = 168;
                    break;
                case 150:
                    base = 192;
                    break;
                case 151:
                    base = 41;
                    break;
                case 152:
                    base = 234;
                    break;
                case 153:
                    base = 40;
                    break;
                case 154:
                    base = 225;
                    break;
                case 155:
                    base = 241;
                    break;
                case 156:
                    base = 213;
                    break;
                case 157:
                    base = 149;
                    break;
                case 158:
                    base = 180;
                    break;
                case 159:
                    base = 27;
                    break;
                case 160:
                    base = 67;
                    break;
                case 161:
                    base = 100;
                    break;
                case 162:
                    base = 210;
                    break;
                case 163:
                    base = 51;
                    break;
                case 164:
                    base = 37;
                    break;
                case 165:
                    base = 130;
                    break;
                case 166:
                    base = 172;
                    break;
                case 167:
                    base = 148;
                    break;
                case 168:
                    base = 165;
                    break;
                case 169:
                    base = 110;
                    break;
                case 170:
                    base = 198;
                    break;
                case 171:
                    base = 236;
                    break;
                case 172:
                    base = 156;
                    break;
                case 173:
                    base = 87;
                    break;
                case 174:
                    base = 224;
                    break;
                case 175:
                    base = 132;
                    break;
                case 176:
                    base = 171;
                    break;
                case 177:
                    base = 231;
                    break;
                case 178:
                    base = 77;
                    break;
                case 179:
                    base = 233;
                    break;
                case 180:
                    base = 246;
                    break;
                case 181:
                    base = 243;
                    break;
                case 182:
                    base = 221;
                    break;
                case 183:
                    base = 115;
                    break;
                case 184:
                    base = 33;
                    break;
                case 185:
                    base = 230;
                    break;
                case 186:
                    base = 72;
                    break;
                case 187:
                    base = 6;
                    break;
                case 188:
                    base = 75;
                    break;
                case 189:
                    base = 250;
                    break;
                case 190:
                    base = 164;
                    break;
                case 191:
                    base = 106;
                    break;
                case 192:
                    base = 122;
                    break;
                case 193:
                    base = 81;
                    break;
                case 194:
                    base = 152;
                    break;
                case 195:
                    base = 94;
                    break;
                case 196:
                    base = 2;
                    break;
                case 197:
                    base = 56;
                    break;
                case 198:
                    base = 182;
                    break;
                case 199:
                    base = 120;
                    break;
                case 200:
                    base = 138;
                    break;
                case 201:
                    base = 226;
                    break;
                case 202:
                    base = 139;
                    break;
                case 203:
                    base = 5;
                    break;
                case 204:
                    base = 190;
                    break;
                case 205:
                    base = 214;
                    break;
                case 206:
                    base = 159;
                    break;
                case 207:
                    base = 25;
                    break;
                case 208:
                    base = 9;
                    break;
                case 209:
                    base = 118;
                    break;
                case 210:
                    base = 254;
                    break;
                case 211:
                    base = 101;
                    break;
                case 212:
                    base = 105;
                    break;
                case 213:
                    base = 211;
                    break;
                case 214:
                    base = 85;
                    break;
                case 215:
                    base = 183;
                    break;
                case 216:
                    base = 79;
                    break;
                case 217:
                    base = 83;
                    break;
                case 218:
                    base = 162;
                    break;
                case 219:
                    base = 91;
                    break;
                case 220:
                    base = 251;
                    break;
                case 221:
                    base = 227;
                    break;
                case 222:
                    base = 184;
                    break;
                case 223:
                    base = 188;
                    break;
                case 224:
                    base = 17;
                    break;
                case 225:
                    base = 154;
                    break;
                case 226:
                    base = 119;
                    break;
                case 227:
                    base = 177;
                    break;
                case 228:
                    base = 175;
                    break;
                case 229:
                    base = 123;
                    break;
                case 230:
                    base = 242;
                    break;
                case 231:
                    base = 220;
                    break;
                case 232:
                    base = 80;
                    break;
                case 233:
                    base = 196;
                    break;
                case 234:
                    base = 65;
                    break;
                case 235:
                    base = 174;
                    break;
                case 236:
                    base = 189;
                    break;
                case 237:
                    base = 166;
                    break;
                case 238:
                    base = 104;
                    break;
                case 239:
                    base = 14;
                    break;
                case 240:
                    base = 73;
                    break;
                case 241:
                    base = 28;
                    break;
                case 242:
                    base = 142;
                    break;
                case 243:
                    base = 212;
                    break;
                case 244:
                    base = 92;
                    break;
                case 245:
                    base = 84;
                    break;
                case 246:
                    base = 89;
                    break;
                case 247:
                    base = 218;
                    break;
                case 248:
                    base = 10;
                    break;
                case 249:
                    base = 98;
                    break;
                case 250:
                    base = 30;
                    break;
                case 251:
                    base = 202;
                    break;
                case 252:
                    base = 205;
                    break;
                case 253:
                    base = 0;
                    break;
                case 254:
                    base = 29;
                    break;
                default:
                    base = 102;
            }

            int mix = salt ^ key;
            int evenKey = (mix & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mix & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }

        return decodedStrings[slot];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            long key = 94771208586190L;
            String[] strings = new String[10];
            int count = 0;
            String packed = "";
            int packedLength = ""
                    .length();
            char chunkLength = '\u0016';
            int offset = -1;
            int seed = 1;
            // two packed blocks of length-prefixed chunks; the second block is decoded with another seed
            while (true) {
                offset++;
                char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
                int pos = 0;
                do {
                    int mask;
                    switch (pos % 7) {
                        case 0:
                            mask = 36;
                            break;
                        case 1:
                            mask = 41;
                            break;
                        case 2:
                            mask = 98;
                            break;
                        case 3:
                            mask = 110;
                            break;
                        case 4:
                            mask = 31;
                            break;
                        case 5:
                            mask = 13;
                            break;
                        default:
                            mask = 87;
                    }
                    chars[pos] = (char) (chars[pos] ^ (seed ^ mask));
                    pos++;
                } while (pos < chars.length);
                strings[count++] = new String(chars).intern();

                if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue;
                }
                if (seed == 105) {
                    break;
                }
                packed = "";
                packedLength = "".length();
                chunkLength = '\u0007';
                offset = -1;
                seed = 105;
            }

            encodedStrings = strings;
            decodedStrings = new String[10];
            propertyCache = new ConcurrentHashMap<>();
            methodHandleCache = new ConcurrentHashMap<>();
            HashSet set = new HashSet<>(Arrays.asList(new String[]{decode(1539810360
                    - (char) -8859, -1539810360 - -(char) -17877, (int) key),
                    decode(1539810360 - (char) -8858, 1539810360 - (char) -2436, (int) key),
                    decode(1539810360 - (char) -8857, -1539810360 - -(char) -3269, (int) key),
                    decode(1539810360 - (char) -8856, 1539810360 - (char) -3953, (int) key),
                    decode(1539810360 - (char) -8871, -1539810360 - -(char) -7168, (int) key),
                    decode(1539810360 - (char) -8870, 1539810360 - (char) -9529, (int) key)}));
            ReflectionHelper.findField(532804525743324427L, key).set(null, set);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
