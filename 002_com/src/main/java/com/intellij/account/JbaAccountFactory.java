package com.intellij.account;

import com.intellij.ide.licensing.AiTermsOwner;
import com.intellij.ide.consent.ConsentItem;
import com.intellij.ide.license.ActionHandler;
import com.intellij.ide.license.AssetResponse;
import com.intellij.ide.license.LicensedAssetBase;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ide.licensing.license.ValueFormatter;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.messages.MessageBus;
import com.jetbrains.plugin.descriptor.ExtensionOption;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JbaAccountFactory {

    // Whether this is set selects between the alternative paths taken below.
    private static String[] overrides;

    public static void setOverrides(String[] overrides) {
        JbaAccountFactory.overrides = overrides;
    }

    public static String[] getOverrides() {
        return overrides;
    }

    @Nullable
    public static JBAccountInfoService.JBAData fetchJbaData(@Nullable ConsentItem consentItem, long key) {
        try {
            long l = key ^ 0x1d500ca03580L;
            int i = (int) (l >>> 32);
            int i2 = (int) (l << 32 >>> 48);
            int i3 = (int) (l << 48 >>> 48);
            long l2 = key ^ 0x2f66f28749a8L;
            int i4 = (int) (l2 >>> 32);
            int i5 = (int) (l2 << 32 >>> 48);
            int i6 = (int) (l2 << 48 >>> 48);
            long l3 = key ^ 0x72e189fddb92L;
            String[] flags = getOverrides();
            if (flags == null && consentItem == null) {
                return null;
            }
            Object[] objectArray = ReflectionHelper.noArgs();
            Method method = ReflectionHelper.findMethod(7043723468533985869L, key);
            String s;
            try {
                s = (String) method.invoke(consentItem, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            String string = s;
            if (string == null) {
                return null;
            }
            objectArray = ReflectionHelper.args(i, i2, (short) i3);
            method = ReflectionHelper.findMethod(7080812621812414161L, key);
            try {
                s = (String) method.invoke(consentItem, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            String string2 = s;
            objectArray = ReflectionHelper.args(i4, i5, (short) i6);
            method = ReflectionHelper.findMethod(7081155507552376083L, key);
            try {
                s = (String) method.invoke(consentItem, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            String string3 = s;
            objectArray = ReflectionHelper.args(l3);
            method = ReflectionHelper.findMethod(7058710611266520743L, key);
            try {
                s = (String) method.invoke(consentItem, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            String string4 = s;
            return new JBAccountInfoService.JBAData(string, string2, string3, string4);
        } catch (Throwable thrown) {
            throw throwException(thrown);
        }
    }

    @NotNull
    public static JBAccountInfoService.LicenseListResult.LicenseList fetchLicenseList(@NotNull long key, @NotNull AssetResponse assetResponse) {
        try {
            String[] flags = getOverrides();
            Object[] objectArray;
            if (key < 0L) {
                objectArray = flags;
            } else {
                objectArray = ReflectionHelper.noArgs();
            }
            Method method = ReflectionHelper.findMethod(-6618897200667899467L, key);
            Object object;
            try {
                object = method.invoke(assetResponse, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            List list = (List) object;
            List list2 = ContainerUtil.map(list, given -> toJbaLicense((LicensedAssetBase) given));
            return new JBAccountInfoService.LicenseListResult.LicenseList(list2);
        } catch (Throwable thrown) {
            throw throwException(thrown);
        }
    }

    @NotNull
    public static JBAccountInfoService.JbaLicense fetchLicense(@NotNull LicensedAssetBase licensedAssetBase, long key) {
        try {
            long l = key ^ 0x1de51922e0a6L;
            long l2 = key ^ 0x574d1f210a30L;
            long l3 = key ^ 0x6922c41365f9L;
            long l4 = key ^ 0x55b71323a94eL;
            long l5 = key ^ 0x3140c16c6591L;
            int i = (int) (l5 >>> 32);
            int i2 = (int) (l5 << 32 >>> 48);
            int i3 = (int) (l5 << 48 >>> 48);
            long l6 = key ^ 0xa6a993c162cL;
            long l7 = key ^ 0x6d8dc7015e9dL;
            String[] flags = getOverrides();
            Object[] objectArray = ReflectionHelper.args(l);
            Method method = ReflectionHelper.findMethod(-6104449631970502912L, key);
            Object object;
            try {
                object = method.invoke(licensedAssetBase, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            String string = (String) object;
            objectArray = ReflectionHelper.args(l2);
            method = ReflectionHelper.findMethod(-6311084088834070179L, key);
            try {
                object = method.invoke(licensedAssetBase, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            String string2 = (String) object;
            objectArray = ReflectionHelper.args(licensedAssetBase, l3);
            method = ReflectionHelper.findMethod(-6141441624655242045L, key);
            try {
                object = method.invoke(null, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            JBAccountInfoService.LicenseKind licenseKind = (JBAccountInfoService.LicenseKind) object;
            objectArray = ReflectionHelper.args(licensedAssetBase, l4);
            method = ReflectionHelper.findMethod(-6141226859537436362L, key);
            try {
                object = method.invoke(null, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            JBAccountInfoService.LicenseeType licenseeType = (JBAccountInfoService.LicenseeType) object;
            objectArray = ReflectionHelper.args(i, i2, (short) i3, licensedAssetBase);
            method = ReflectionHelper.findMethod(-6141351694421307416L, key);
            try {
                object = method.invoke(null, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            JBAccountInfoService.LicensePack licensePack = (JBAccountInfoService.LicensePack) object;
            objectArray = ReflectionHelper.args(l6);
            method = ReflectionHelper.findMethod(-6319157153422834276L, key);
            try {
                object = method.invoke(licensedAssetBase, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            String string3 = (String) object;
            objectArray = ReflectionHelper.args(l7);
            method = ReflectionHelper.findMethod(-6086412495206497482L, key);
            try {
                object = method.invoke(licensedAssetBase, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            Date date = (Date) object;
            Instant instant = flags != null || date != null ? date.toInstant() : null;
            JBAccountInfoService.JbaLicense license = new JBAccountInfoService.JbaLicense(string, string2, licenseKind,
                    licenseeType, licensePack, string3, instant);
            if (flags != null) {
                int counter = AiTermsOwner.getCounter();
                counter++;
                AiTermsOwner.setCounter(counter);
            }
            return license;
        } catch (Throwable thrown) {
            throw throwException(thrown);
        }
    }

    @NotNull
    private static JBAccountInfoService.LicensePack getLicensePack(@NotNull int key1, int key2, short key3, @NotNull LicensedAssetBase licensedAssetBase) {
        try {
            long key = (long) key1 << 32 | (long) key2 << 48 >>> 32 | (long) key3 << 48 >>> 48;
            long l = key ^ 0xb3c7167e5edL;
            long l2 = key ^ 0x61d9ae099038L;
            long l3 = key ^ 0x4bbbfee2836eL;
            String[] flags = getOverrides();
            Object[] objectArray = ReflectionHelper.args(l);
            Method method = ReflectionHelper.findMethod(-3506469804432519580L, key);
            boolean bl;
            try {
                bl = (Boolean) method.invoke(licensedAssetBase, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            JBAccountInfoService.LicensePack licensePack;
            resolve:
            {
                if (key3 < 0 && flags == null) {
                    if (bl) {
                        licensePack = JBAccountInfoService.LicensePack.ALL_PRODUCTS_PACK;
                        break resolve;
                    }
                    objectArray = ReflectionHelper.args(l2);
                    method = ReflectionHelper.findMethod(-3505638947572820754L, key);
                    try {
                        bl = (Boolean) method.invoke(licensedAssetBase, objectArray);
                    } catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                }
                if (flags == null) {
                    if (bl) {
                        licensePack = JBAccountInfoService.LicensePack.DOTULTIMATE;
                        break resolve;
                    }
                    objectArray = ReflectionHelper.args(l3);
                    method = ReflectionHelper.findMethod(-3505719103698960149L, key);
                    try {
                        bl = (Boolean) method.invoke(licensedAssetBase, objectArray);
                    } catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                }
                if (bl) {
                    licensePack = JBAccountInfoService.LicensePack.STUDENT;
                    if (key3 > 0 || flags == null) {
                        break resolve;
                    }
                }
                licensePack = JBAccountInfoService.LicensePack.NONE;
            }
            return licensePack;
        } catch (Throwable thrown) {
            throw throwException(thrown);
        }
    }

    @NotNull
    private static JBAccountInfoService.LicenseeType getLicenseeType(@NotNull LicensedAssetBase licensedAssetBase, long key) {
        try {
            long l = key ^ 0x6fc4abc65cc9L;
            long l2 = key ^ 0x6a369ea6ef1dL;
            long l3 = key ^ 0x473bcfe6ed05L;
            int i = (int) (l3 >>> 32);
            int i2 = (int) (l3 << 32 >>> 48);
            int i3 = (int) (l3 << 48 >>> 48);
            long l4 = key ^ 0x61d7dffc9532L;
            long l5 = key ^ 0x2c227b5ad191L;
            String[] flags = getOverrides();
            Object[] objectArray = ReflectionHelper.args(l);
            Method method = ReflectionHelper.findMethod(254100372479499402L, key);
            boolean bl;
            try {
                bl = (Boolean) method.invoke(licensedAssetBase, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            JBAccountInfoService.LicenseeType licenseeType;
            resolve:
            {
                if (key > 0L && flags == null) {
                    if (bl) {
                        licenseeType = JBAccountInfoService.LicenseeType.COMPANY;
                        break resolve;
                    }
                    objectArray = ReflectionHelper.args(l2);
                    method = ReflectionHelper.findMethod(254111905239744239L, key);
                    try {
                        bl = (Boolean) method.invoke(licensedAssetBase, objectArray);
                    } catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                }
                if (key >= 0L && flags == null) {
                    if (bl) {
                        licenseeType = JBAccountInfoService.LicenseeType.INDIVIDUAL;
                        break resolve;
                    }
                    objectArray = ReflectionHelper.args(i, i2, (short) i3);
                    method = ReflectionHelper.findMethod(254191402933563003L, key);
                    try {
                        bl = (Boolean) method.invoke(licensedAssetBase, objectArray);
                    } catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                    if (bl) {
                        licenseeType = JBAccountInfoService.LicenseeType.INDIVIDUAL;
                        break resolve;
                    }
                    objectArray = ReflectionHelper.args(l4);
                    method = ReflectionHelper.findMethod(254246433674977130L, key);
                    try {
                        bl = (Boolean) method.invoke(licensedAssetBase, objectArray);
                    } catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                }
                if (flags == null) {
                    if (bl) {
                        licenseeType = JBAccountInfoService.LicenseeType.STUDENT;
                        break resolve;
                    }
                    objectArray = ReflectionHelper.args(l5);
                    method = ReflectionHelper.findMethod(254365343406111420L, key);
                    try {
                        bl = (Boolean) method.invoke(licensedAssetBase, objectArray);
                    } catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                }
                if (bl) {
                    licenseeType = JBAccountInfoService.LicenseeType.CLASSROOM;
                    if (key < 0L || flags == null) {
                        break resolve;
                    }
                }
                licenseeType = JBAccountInfoService.LicenseeType.UNKNOWN;
            }
            return licenseeType;
        } catch (Throwable thrown) {
            throw throwException(thrown);
        }
    }

    @NotNull
    private static JBAccountInfoService.LicenseKind getLicenseKind(@NotNull LicensedAssetBase licensedAssetBase, long key) {
        try {
            long l = key ^ 0xe9dbb3cc867L;
            long l2 = key ^ 0x4ea4d5f27617L;
            String[] flags = getOverrides();
            String string;
            if (flags == null && !(licensedAssetBase instanceof ActionHandler)) {
                string = "";
            } else {
                ActionHandler actionHandler = (ActionHandler) licensedAssetBase;
                Object[] objectArray = ReflectionHelper.args(l);
                Method method = ReflectionHelper.findMethod(-3635656663633282830L, key);
                Object object;
                try {
                    object = method.invoke(actionHandler, objectArray);
                } catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                objectArray = ReflectionHelper.args(l2, new ValueFormatter());
                method = ReflectionHelper.findMethod(-3635551515943256405L, key);
                Object result;
                try {
                    result = method.invoke(object, objectArray);
                } catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                string = String.valueOf(result);
            }
            boolean bl = string.startsWith(decode(-167638530 - 24783, 167638530 + 19983, (int) key));
            if (key >= 0L && flags == null) {
                if (bl) {
                    return JBAccountInfoService.LicenseKind.TRIAL;
                }
                bl = string.startsWith(decode(-167638530 - 24784, 167638530 + 2861, (int) key));
            }
            if (bl) {
                return JBAccountInfoService.LicenseKind.FREE;
            }
            return JBAccountInfoService.LicenseKind.STANDARD;
        } catch (Throwable thrown) {
            throw throwException(thrown);
        }
    }

    @NotNull
    public static JBAccountInfoService.JbaServiceConfiguration fetchServiceConfiguration(int key1, int key2, short key3) throws IOException {
        try {
            long key = (long) key1 << 32 | (long) key2 << 48 >>> 32 | (long) key3 << 48 >>> 48;
            long l = key ^ 0x1c44c709e74bL;
            long l2 = key ^ 0x1a6670b582dL;
            int i = (int) (l2 >>> 32);
            int i2 = (int) (l2 << 32 >>> 48);
            int i3 = (int) (l2 << 48 >>> 48);
            long l3 = key ^ 0x11f49bffb175L;
            long l4 = key ^ 0x4859f36c751cL;
            long l5 = key ^ 0x57aa785a87dcL;
            Object[] objectArray = ReflectionHelper.args(l);
            Method method = ReflectionHelper.findMethod(-8199919887230010605L, key);
            Object object;
            try {
                object = method.invoke(null, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            String string = (String) object;
            objectArray = ReflectionHelper.args(i, i2, (short) i3);
            method = ReflectionHelper.findMethod(-8090504656434154187L, key);
            try {
                object = method.invoke(null, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            String string2 = (String) object;
            objectArray = ReflectionHelper.args(l3);
            method = ReflectionHelper.findMethod(-8199671216140349943L, key);
            try {
                object = method.invoke(null, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            String string3 = (String) object;
            objectArray = ReflectionHelper.args(l4);
            method = ReflectionHelper.findMethod(-8127007354355574635L, key);
            try {
                object = method.invoke(null, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            Object object2 = object;
            objectArray = ReflectionHelper.args(l5);
            method = ReflectionHelper.findMethod(-8199807923657473629L, key);
            try {
                object = method.invoke(object2, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            List list = (List) object;
            List list2 = ContainerUtil.map(list, given -> toOAuthProvider((ExtensionOption) given));
            return new JBAccountInfoService.JbaServiceConfiguration(string, string2, string3, list2);
        } catch (Throwable thrown) {
            throw throwException(thrown);
        }
    }

    @NotNull
    private static JBAccountInfoService.JbaOAuthProvider toOAuthProvider(@NotNull ExtensionOption extensionOption) {
        try {
            long key = 27323335212968L;
            long l = key ^ 0x514870baf9a2L;
            long l2 = key ^ 0x52d8ec702faL;
            long l3 = key ^ 0x44af8343187L;
            long l4 = key ^ 0xf57028843f0L;
            Object[] objectArray = ReflectionHelper.args(l);
            Method method = ReflectionHelper.findMethod(8982710303931121256L, key);
            Object object;
            try {
                object = method.invoke(extensionOption, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            String string = (String) object;
            objectArray = ReflectionHelper.args(l2);
            method = ReflectionHelper.findMethod(8988932532406578487L, key);
            try {
                object = method.invoke(extensionOption, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            String string2 = (String) object;
            objectArray = ReflectionHelper.args(l3);
            method = ReflectionHelper.findMethod(8989054729717923339L, key);
            try {
                object = method.invoke(extensionOption, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            String string3 = (String) object;
            objectArray = ReflectionHelper.args(l4);
            method = ReflectionHelper.findMethod(8988994112352867810L, key);
            try {
                object = method.invoke(extensionOption, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            String string4 = (String) object;
            return new JBAccountInfoService.JbaOAuthProvider(string, string2, string3, string4);
        } catch (Throwable thrown) {
            throw throwException(thrown);
        }
    }

    @Nullable
    private static String loadStringValue(long key) {
        try {
            long l = key ^ 0x262109584788L;
            try {
                Object[] objectArray = ReflectionHelper.args(l);
                Method method = ReflectionHelper.findMethod(4561785682904139562L, key);
                try {
                    return (String) method.invoke(null, objectArray);
                } catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
            } catch (IOException iOException) {
                return null;
            }
        } catch (Throwable thrown) {
            throw throwException(thrown);
        }
    }

    public static void publishAuthState(@Nullable long key, @Nullable JBAccountInfoService.JBAData jBAData) {
        try {
            String[] flags = getOverrides();
            Application application = ApplicationManager.getApplication();
            Object target = application;
            if (flags == null) {
                if (application == null) {
                    return;
                }
                Object[] objectArray = ReflectionHelper.noArgs();
                Method method = ReflectionHelper.findMethod(8937601599172579118L, key);
                MessageBus messageBus;
                try {
                    messageBus = (MessageBus) method.invoke(application, objectArray);
                } catch (InvocationTargetException invocationTargetException) {
                    throw invocationTargetException.getTargetException();
                }
                target = messageBus.syncPublisher(JBAccountInfoService.AuthStateListener.TOPIC);
            }
            ((JBAccountInfoService.AuthStateListener) target).authStateChanged(jBAData);
        } catch (Throwable thrown) {
            throw throwException(thrown);
        }
    }

    @NotNull
    public static AiTermsOwner getAccountService(long key) {
        try {
            long l = key ^ 0x6c0b472d3327L;
            int i = (int) (l >>> 32);
            int i2 = (int) (l << 32 >>> 48);
            int i3 = (int) (l << 48 >>> 48);
            long l2 = key ^ 0x3614861ce0beL;
            String[] flags = getOverrides();
            Object[] objectArray = ReflectionHelper.args(i, i2, (short) i3);
            Method method = ReflectionHelper.findMethod(1761144893159120768L, key);
            boolean bl;
            try {
                bl = (Boolean) method.invoke(null, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            if (flags != null || !bl) {
                if (flags == null) {
                    Application application = ApplicationManager.getApplication();
                    objectArray = ReflectionHelper.noArgs();
                    method = ReflectionHelper.findMethod(1816912560773325273L, key);
                    try {
                        bl = (Boolean) method.invoke(application, objectArray);
                    } catch (InvocationTargetException invocationTargetException) {
                        throw invocationTargetException.getTargetException();
                    }
                }
                if (!bl) {
                    throw new IllegalStateException(decode(-1728289020 + -(char) -6178, 1728420090 - (char) -25101,
                            (int) key));
                }
            }
            objectArray = ReflectionHelper.args(l2);
            method = ReflectionHelper.findMethod(2006497198489031998L, key);
            AiTermsOwner target;
            try {
                target = (AiTermsOwner) method.invoke(null, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
            return target;
        } catch (Throwable thrown) {
            throw throwException(thrown);
        }
    }

    public static void checkIdentifier(@NotNull int key1, @NotNull String key2, int key3, short key4) {
        try {
            long key = (long) key1 << 32 | (long) key3 << 48 >>> 32 | (long) key4 << 48 >>> 48;
            String[] flags = getOverrides();
            char[] cArray = key2.toCharArray();
            int length = cArray.length;
            int index = 0;
            while (index < length) {
                char c = cArray[index];
                if (key1 > 0 && flags == null) {
                    if (!(c == '_' || Character.isLetterOrDigit(c))) {
                        throw new IllegalArgumentException(decode(389802180 - (char) -6203,
                                -389802180 - -(char) -14053, (int) key) + key2);
                    }
                    index++;
                }
                if (flags != null) {
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw throwException(thrown);
        }
    }

    private static JBAccountInfoService.JbaLicense toJbaLicense(LicensedAssetBase licensedAssetBase) {
        try {
            long key = 44474791363326L;
            Object[] objectArray = ReflectionHelper.args(licensedAssetBase, key ^ 0x5e8a2a36ab2eL);
            Method method = ReflectionHelper.findMethod(136266499334980370L, key);
            try {
                return (JBAccountInfoService.JbaLicense) method.invoke(null, objectArray);
            } catch (InvocationTargetException invocationTargetException) {
                throw invocationTargetException.getTargetException();
            }
        } catch (Throwable thrown) {
            throw throwException(thrown);
        }
    }

    private static String decode(int lookup, int seed, int key) {
        int index = (lookup ^ key ^ 0x6506) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] cArray = encodedStrings[index].toCharArray();
            int shift;
            switch (cArray[0] & 0xff) {
                case 0: shift = 205; break;
                case 1: shift = 84; break;
                case 2: shift = 48; break;
                case 3: shift = 80; break;
                case 4: shift = 208; break;
                case 5: shift = 128; break;
                case 6: shift = 68; break;
                case 7: shift = 214; break;
                case 8: shift = 51; break;
                case 9: shift = 55; break;
                case 10: shift = 119; break;
                case 11: shift = 64; break;
                case 12: shift = 33; break;
                case 13: shift = 76; break;
                case 14: shift = 63; break;
                case 15: shift = 248; break;
                case 16: shift = 92; break;
                case 17: shift = 139; break;
                case 18: shift = 231; break;
                case 19: shift = 192; break;
                case 20: shift = 108; break;
                case 21: shift = 181; break;
                case 22: shift = 238; break;
                case 23: shift = 147; break;
                case 24: shift = 193; break;
                case 25: shift = 14; break;
                case 26: shift = 90; break;
                case 27: shift = 223; break;
                case 28: shift = 82; break;
                case 29: shift = 145; break;
                case 30: shift = 42; break;
                case 31: shift = 87; break;
                case 32: shift = 75; break;
                case 33: shift = 112; break;
                case 34: shift = 97; break;
                case 35: shift = 95; break;
                case 36: shift = 200; break;
                case 37: shift = 0; break;
                case 38: shift = 233; break;
                case 39: shift = 149; break;
                case 40: shift = 148; break;
                case 41: shift = 187; break;
                case 42: shift = 198; break;
                case 43: shift = 130; break;
                case 44: shift = 78; break;
                case 45: shift = 22; break;
                case 46: shift = 54; break;
                case 47: shift = 5; break;
                case 48: shift = 209; break;
                case 49: shift = 57; break;
                case 50: shift = 225; break;
                case 51: shift = 170; break;
                case 52: shift = 107; break;
                case 53: shift = 36; break;
                case 54: shift = 249; break;
                case 55: shift = 72; break;
                case 56: shift = 131; break;
                case 57: shift = 3; break;
                case 58: shift = 153; break;
                case 59: shift = 177; break;
                case 60: shift = 56; break;
                case 61: shift = 83; break;
                case 62: shift = 2; break;
                case 63: shift = 184; break;
                case 64: shift = 123; break;
                case 65: shift = 251; break;
                case 66: shift = 135; break;
                case 67: shift = 183; break;
                case 68: shift = 120; break;
                case 69: shift = 141; break;
                case 70: shift = 26; break;
                case 71: shift = 176; break;
                case 72: shift = 171; break;
                case 73: shift = 210; break;
                case 74: shift = 102; break;
                case 75: shift = 99; break;
                case 76: shift = 133; break;
                case 77: shift = 37; break;
                case 78: shift = 50; break;
                case 79: shift = 94; break;
                case 80: shift = 52; break;
                case 81: shift = 46; break;
                case 82: shift = 134; break;
                case 83: shift = 240; break;
                case 84: shift = 241; break;
                case 85: shift = 114; break;
                case 86: shift = 250; break;
                case 87: shift = 77; break;
                case 88: shift = 74; break;
                case 89: shift = 197; break;
                case 90: shift = 169; break;
                case 91: shift = 213; break;
                case 92: shift = 246; break;
                case 93: shift = 253; break;
                case 94: shift = 129; break;
                case 95: shift = 138; break;
                case 96: shift = 31; break;
                case 97: shift = 158; break;
                case 98: shift = 35; break;
                case 99: shift = 218; break;
                case 100: shift = 65; break;
                case 101: shift = 136; break;
                case 102: shift = 28; break;
                case 103: shift = 109; break;
                case 104: shift = 227; break;
                case 105: shift = 116; break;
                case 106: shift = 43; break;
                case 107: shift = 162; break;
                case 108: shift = 226; break;
                case 109: shift = 49; break;
                case 110: shift = 60; break;
                case 111: shift = 140; break;
                case 112: shift = 156; break;
                case 113: shift = 96; break;
                case 114: shift = 4; break;
                case 115: shift = 30; break;
                case 116: shift = 10; break;
                case 117: shift = 24; break;
                case 118: shift = 111; break;
                case 119: shift = 234; break;
                case 120: shift = 186; break;
                case 121: shift = 228; break;
                case 122: shift = 247; break;
                case 123: shift = 152; break;
                case 124: shift = 191; break;
                case 125: shift = 239; break;
                case 126: shift = 118; break;
                case 127: shift = 85; break;
                case 128: shift = 195; break;
                case 129: shift = 230; break;
                case 130: shift = 163; break;
                case 131: shift = 32; break;
                case 132: shift = 93; break;
                case 133: shift = 142; break;
                case 134: shift = 154; break;
                case 135: shift = 150; break;
                case 136: shift = 29; break;
                case 137: shift = 237; break;
                case 138: shift = 180; break;
                case 139: shift = 216; break;
                case 140: shift = 204; break;
                case 141: shift = 166; break;
                case 142: shift = 244; break;
                case 143: shift = 81; break;
                case 144: shift = 6; break;
                case 145: shift = 47; break;
                case 146: shift = 245; break;
                case 147: shift = 159; break;
                case 148: shift = 255; break;
                case 149: shift = 172; break;
                case 150: shift = 124; break;
                case 151: shift = 69; break;
                case 152: shift = 23; break;
                case 153: shift = 165; break;
                case 154: shift = 242; break;
                case 155: shift = 201; break;
                case 156: shift = 61; break;
                case 157: shift = 104; break;
                case 158: shift = 98; break;
                case 159: shift = 179; break;
                case 160: shift = 160; break;
                case 161: shift = 194; break;
                case 162: shift = 18; break;
                case 163: shift = 220; break;
                case 164: shift = 41; break;
                case 165: shift = 206; break;
                case 166: shift = 243; break;
                case 167: shift = 40; break;
                case 168: shift = 110; break;
                case 169: shift = 252; break;
                case 170: shift = 144; break;
                case 171: shift = 21; break;
                case 172: shift = 15; break;
                case 173: shift = 100; break;
                case 174: shift = 59; break;
                case 175: shift = 157; break;
                case 176: shift = 20; break;
                case 177: shift = 232; break;
                case 178: shift = 12; break;
                case 179: shift = 125; break;
                case 180: shift = 202; break;
                case 181: shift = 103; break;
                case 182: shift = 106; break;
                case 183: shift = 235; break;
                case 184: shift = 91; break;
                case 185: shift = 38; break;
                case 186: shift = 196; break;
                case 187: shift = 127; break;
                case 188: shift = 39; break;
                case 189: shift = 229; break;
                case 190: shift = 62; break;
                case 191: shift = 88; break;
                case 192: shift = 219; break;
                case 193: shift = 45; break;
                case 194: shift = 121; break;
                case 195: shift = 8; break;
                case 196: shift = 161; break;
                case 197: shift = 175; break;
                case 198: shift = 58; break;
                case 199: shift = 17; break;
                case 200: shift = 132; break;
                case 201: shift = 105; break;
                case 202: shift = 174; break;
                case 203: shift = 126; break;
                case 204: shift = 25; break;
                case 205: shift = 236; break;
                case 206: shift = 224; break;
                case 207: shift = 254; break;
                case 208: shift = 11; break;
                case 209: shift = 188; break;
                case 210: shift = 67; break;
                case 211: shift = 203; break;
                case 212: shift = 113; break;
                case 213: shift = 199; break;
                case 214: shift = 212; break;
                case 215: shift = 34; break;
                case 216: shift = 190; break;
                case 217: shift = 122; break;
                case 218: shift = 146; break;
                case 219: shift = 207; break;
                case 220: shift = 211; break;
                case 221: shift = 27; break;
                case 222: shift = 66; break;
                case 223: shift = 137; break;
                case 224: shift = 9; break;
                case 225: shift = 215; break;
                case 226: shift = 53; break;
                case 227: shift = 13; break;
                case 228: shift = 79; break;
                case 229: shift = 117; break;
                case 230: shift = 73; break;
                case 231: shift = 115; break;
                case 232: shift = 222; break;
                case 233: shift = 16; break;
                case 234: shift = 221; break;
                case 235: shift = 182; break;
                case 236: shift = 173; break;
                case 237: shift = 168; break;
                case 238: shift = 143; break;
                case 239: shift = 1; break;
                case 240: shift = 164; break;
                case 241: shift = 7; break;
                case 242: shift = 189; break;
                case 243: shift = 151; break;
                case 244: shift = 101; break;
                case 245: shift = 217; break;
                case 246: shift = 89; break;
                case 247: shift = 86; break;
                case 248: shift = 70; break;
                case 249: shift = 44; break;
                case 250: shift = 178; break;
                case 251: shift = 167; break;
                case 252: shift = 71; break;
                case 253: shift = 19; break;
                case 254: shift = 185; break;
                default: shift = 155; break;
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
            // Even and odd positions each use a rolling key fed by the decoded chars.
            for (int position = 0; position < cArray.length; position++) {
                if (position % 2 == 0) {
                    cArray[position] = (char) (cArray[position] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ cArray[position]) & 0xff;
                } else {
                    cArray[position] = (char) (cArray[position] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ cArray[position]) & 0xff;
                }
            }
            decodedStrings[index] = new String(cArray).intern();
        }
        return decodedStrings[index];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwException(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    static {
        String[] strings = new String[23];
        int count = 0;
        String blob = "";
        int blobLength = blob.length();
        char pieceLength = '\u0006';
        int position = -1;
        setOverrides(null);
        int key = 101;
        boolean lastBlob = false;
        // Each blob is a sequence of length-prefixed pieces, each xored with a rotating mask.
        while (true) {
            position++;
            char[] chars = blob.substring(position, position + pieceLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 111;
                        break;
                    case 1:
                        mask = 53;
                        break;
                    case 2:
                        mask = 127;
                        break;
                    case 3:
                        mask = 119;
                        break;
                    case 4:
                        mask = 92;
                        break;
                    case 5:
                        mask = 96;
                        break;
                    default:
                        mask = 88;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
            } while (++index < chars.length);
            strings[count++] = new String(chars).intern();
            position += pieceLength;
            if (position < blobLength) {
                pieceLength = blob.charAt(position);
                continue;
            }
            if (lastBlob) {
                break;
            }
            blob = "";
            blobLength = blob.length();
            pieceLength = '\u001e';
            position = -1;
            key = 44;
            lastBlob = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[23];
    }
}
