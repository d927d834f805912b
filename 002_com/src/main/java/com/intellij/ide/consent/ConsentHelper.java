package com.intellij.ide.consent;

import com.intellij.account.data.AiTermsResult;
import com.intellij.ide.consent.ActionComponent;
import com.intellij.ide.consent.AiTermsOwner;
import com.intellij.ide.consent.ComponentTerms;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ide.consent.status.TermsStatus;
import com.intellij.ide.gdpr.localConsents.LocalConsentOptions;
import com.intellij.ide.gdpr.trace.TraceConsentManager;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.InitialConfigImportState;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.containers.ContainerUtil;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

public final class ConsentHelper {
  @NotNull
  public static final ActionComponent service;
  private static final String[] strings;
  private static final String[] stringCache;

  static {
    try {
      long key = 27524256032047L;
      long serviceKey = key ^ 0x46f31fbda6b1L;
      String[] decoded = new String[26];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      int chunkLength = '\u0004';
      int position = -1;
      int xorKey = 83;
      boolean secondPart = false;
      // Each chunk is prefixed by its length and XOR-decoded with a rotating mask.
      while (true) {
        position++;
        char[] chars = data.substring(position, position + chunkLength).toCharArray();
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 15;
              break;
            case 1:
              mask = 13;
              break;
            case 2:
              mask = 12;
              break;
            case 3:
              mask = 70;
              break;
            case 4:
              mask = 114;
              break;
            case 5:
              mask = 64;
              break;
            default:
              mask = 52;
              break;
          }
          chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
          index++;
        } while (index < chars.length);
        decoded[count++] = new String(chars).intern();
        if ((position += chunkLength) < dataLength) {
          chunkLength = data.charAt(position);
          continue;
        }
        if (secondPart) {
          break;
        }
        data = "";
        dataLength = "".length();
        chunkLength = '\u0018';
        position = -1;
        xorKey = 105;
        secondPart = true;
      }
      strings = decoded;
      stringCache = new String[26];
      Object[] arguments = ReflectionHelper.args(
        decodeString(2105639550 - (char) -8987, 2105639550 - (char) -29249, (int) key),
        serviceKey,
        decodeString(2105639550 - (char) -8984, -2105639550 - -(char) -4199, (int) key));
      Method method = ReflectionHelper.method(-1835392353611146548L, key);
      ActionComponent component;
      try {
        component = (ActionComponent) method.invoke(null, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      service = component;
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static void dispatchConsent(long key, AiTermsSource source) {
    // Runs the selected consent handler and always releases the shared holder afterwards.
    try {
      long holderKey = key ^ 0x32b609793f38L;
      long handlerKey = key ^ 0x5328aa1cd7a0L;
      int handlerKeyHigh = (int) (handlerKey >>> 32);
      int handlerKeyMiddle = (int) (handlerKey << 32 >>> 48);
      int handlerKeyLow = (int) (handlerKey << 48 >>> 48);
      long releaseKey = key ^ 0x2a1172a396L;
      int releaseKeyHigh = (int) (releaseKey >>> 32);
      int releaseKeyMiddle = (int) (releaseKey << 32 >>> 48);
      int releaseKeyLow = (int) (releaseKey << 48 >>> 48);
      Object[] holderArguments = ReflectionHelper.args(holderKey);
      Method holderMethod = ReflectionHelper.method(-4203426973062162573L, key);
      try {
        holderMethod.invoke(null, holderArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        String expected = decodeString(525066420 - 23554, 525066420 + 2928, (int) key);
        Object[] propertyArguments = ReflectionHelper.args(decodeString(525066420 - 23553, -525066420 - 776, (int) key));
        Method propertyMethod = ReflectionHelper.method(-4219055010051730976L, key);
        String actual;
        try {
          actual = (String) propertyMethod.invoke(null, propertyArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object handler = expected.equalsIgnoreCase(actual) ? new DecliningConsentHandler() : new DeferredConsentHandler();
        Object[] handlerArguments = ReflectionHelper.args(handlerKeyHigh, handlerKeyMiddle, (short) handlerKeyLow, source);
        Method handlerMethod = ReflectionHelper.method(-4060505909619233923L, key);
        try {
          handlerMethod.invoke(handler, handlerArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      finally {
        Object[] lookupArguments = ReflectionHelper.args(holderKey);
        Method lookupMethod = ReflectionHelper.method(-4203426973062162573L, key);
        Object holder;
        try {
          holder = lookupMethod.invoke(null, lookupArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] releaseArguments = ReflectionHelper.args(releaseKeyHigh, releaseKeyMiddle, (short) releaseKeyLow);
        Method releaseMethod = ReflectionHelper.method(-4203343398672557137L, key);
        try {
          releaseMethod.invoke(holder, releaseArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static boolean hasVisibleWindow(long key) {
    // Returns true when at least one visible frame exists.
    String[] flags = NotificationHelper.getStrings();
    Window[] windows = Window.getWindows();
    int index = 0;
    while (index < windows.length) {
      Window window = windows[index];
      if (key > 0L && flags == null) {
        if (window instanceof Frame && window.isVisible()) {
          return true;
        }
        index++;
      }
      if (flags != null) {
        break;
      }
    }
    return false;
  }

  public static boolean isNewUser() {
    // Flags new users from initial config state.
    return InitialConfigImportState.isNewUser();
  }

  public static boolean isDefaultService(@NotNull int keyI1, int keyI2, @NotNull ActionComponent component, short keyS1) {
    // Compares the component with a shared static instance.
    try {
      long key = (long) keyI1 << 32 | (long) keyI2 << 48 >>> 32 | (long) keyS1 << 48 >>> 48;
      return component == (ActionComponent) ReflectionHelper.field(-2739094217310224293L, key).get(null);
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static boolean isConsentRequired(@NotNull int keyI1, @NotNull int keyI2, @NotNull ActionComponent component, short keyS1, @NotNull AiTermsSource source) {
    // True when the configured value matches, otherwise asks the source-specific check.
    try {
      long key = (long) keyI1 << 32 | (long) keyI2 << 48 >>> 32 | (long) keyS1 << 48 >>> 48;
      long checkKey = key ^ 0x491b5cecbb8fL;
      String[] flags = NotificationHelper.getStrings();
      String expected = decodeString(933873750 + (char) -13734, 933873750 + (char) -12451, (int) key);
      Object[] propertyArguments = ReflectionHelper.args(decodeString(933873750 + (char) -13733, 934004820 - (char) -9128, (int) key));
      Method propertyMethod = ReflectionHelper.method(-3210352765261199392L, key);
      String actual;
      try {
        actual = (String) propertyMethod.invoke(null, propertyArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean result = expected.equalsIgnoreCase(actual);
      if (flags != null) return result;
      if (result) return true;
      Object[] checkArguments = ReflectionHelper.args(checkKey, component, source);
      Method checkMethod = ReflectionHelper.method(-3416477152020021522L, key);
      try {
        result = (Boolean) checkMethod.invoke(null, checkArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return result;
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static boolean matchesConsent(@NotNull long keyL0, @NotNull ActionComponent component, @NotNull AiTermsSource source) {
    // Compares the component with the one held by the source.
    try {
      long componentKey = keyL0 ^ 0x7d55f2607a6cL;
      long acceptKey = keyL0 ^ 0x2d7f0079b908L;
      String[] flags = NotificationHelper.getStrings();
      Object[] componentArguments = ReflectionHelper.args(componentKey);
      Method componentMethod = ReflectionHelper.method(7777601379483614202L, keyL0);
      ActionComponent storedComponent;
      try {
        storedComponent = (ActionComponent) componentMethod.invoke(source, componentArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean result = component.equals(storedComponent);
      if (keyL0 >= 0L && flags == null) {
        if (result) return false;
        Object[] acceptArguments = ReflectionHelper.args(acceptKey, component);
        Method acceptMethod = ReflectionHelper.method(7687171132098033364L, keyL0);
        try {
          result = (Boolean) acceptMethod.invoke(source, acceptArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (flags != null) return result;
      return !result;
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static boolean checkTerms(@NotNull int keyI1, @NotNull int keyI2, @NotNull ActionComponent component, short keyS1, @NotNull AiTermsSource source) {
    // Looks up the component's terms at the source and evaluates them; missing terms yield false.
    try {
      long key = (long) keyI1 << 32 | (long) keyI2 << 48 >>> 32 | (long) keyS1 << 48 >>> 48;
      long termsKey = key ^ 0x2525a60c40e0L;
      int termsKeyHigh = (int) (termsKey >>> 32);
      int termsKeyMiddle = (int) (termsKey << 32 >>> 48);
      int termsKeyLow = (int) (termsKey << 48 >>> 48);
      long checkKey = key ^ 0x1727d3285c5fL;
      int checkKeyHigh = (int) (checkKey >>> 32);
      int checkKeyMiddle = (int) (checkKey << 32 >>> 48);
      int checkKeyLow = (int) (checkKey << 48 >>> 48);
      String[] flags = NotificationHelper.getStrings();
      Object[] termsArguments = flags;
      if (keyI1 >= 0) {
        termsArguments = ReflectionHelper.args(termsKeyHigh, component, termsKeyMiddle, (short) termsKeyLow);
      }
      Method termsMethod = ReflectionHelper.method(7923277745556715509L, key);
      ComponentTerms terms;
      try {
        terms = (ComponentTerms) termsMethod.invoke(source, termsArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkArguments = flags;
      if (keyS1 >= 0) {
        if (flags == null && terms == null) return false;
        checkArguments = ReflectionHelper.args(checkKeyHigh, checkKeyMiddle, (short) checkKeyLow);
      }
      Method checkMethod = ReflectionHelper.method(7895141378612721935L, key);
      boolean result;
      try {
        result = (Boolean) checkMethod.invoke(terms, checkArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return result;
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @NotNull
  static TermsStatus getTermsStatus(@NotNull AiTermsSource source, long key) {
    // Maps the source's current component and its terms to a status constant.
    try {
      long componentKey = key ^ 0x2cc8b0d60c3dL;
      long termsKey = key ^ 0x156e429c30adL;
      int termsKeyHigh = (int) (termsKey >>> 32);
      int termsKeyMiddle = (int) (termsKey << 32 >>> 48);
      int termsKeyLow = (int) (termsKey << 48 >>> 48);
      long pendingKey = key ^ 0xeea94f759e9L;
      long resultKey = key ^ 0x10c50aac958bL;
      int resultKeyHigh = (int) (resultKey >>> 32);
      int resultKeyMiddle = (int) (resultKey << 32 >>> 48);
      int resultKeyLow = (int) (resultKey << 48 >>> 48);
      long firstCheckKey = key ^ 0x4dcfd73d8a71L;
      long secondCheckKey = key ^ 0x3a739bced2L;
      long thirdCheckKey = key ^ 0x2ae096ca59f8L;
      int thirdCheckKeyHigh = (int) (thirdCheckKey >>> 32);
      int thirdCheckKeyMiddle = (int) (thirdCheckKey << 32 >>> 48);
      int thirdCheckKeyLow = (int) (thirdCheckKey << 48 >>> 48);
      long fourthCheckKey = key ^ 0x462e9667f05eL;
      long fifthCheckKey = key ^ 0x6b23c727f246L;
      int fifthCheckKeyHigh = (int) (fifthCheckKey >>> 32);
      int fifthCheckKeyMiddle = (int) (fifthCheckKey << 32 >>> 48);
      int fifthCheckKeyLow = (int) (fifthCheckKey << 48 >>> 48);
      String[] flags = NotificationHelper.getStrings();
      Object[] componentArguments = ReflectionHelper.args(componentKey);
      Method componentMethod = ReflectionHelper.method(2143368871862799787L, key);
      ActionComponent component;
      try {
        component = (ActionComponent) componentMethod.invoke(source, componentArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object termsObject = component;
      if (key >= 0L) {
        if (component == null) {
          return (TermsStatus) ReflectionHelper.field(2052281068151463304L, key).get(null);
        }
        Object[] termsArguments = ReflectionHelper.args(termsKeyHigh, component, termsKeyMiddle, (short) termsKeyLow);
        Method termsMethod = ReflectionHelper.method(2141482971960051640L, key);
        try {
          termsObject = termsMethod.invoke(source, termsArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ComponentTerms terms = (ComponentTerms) termsObject;
      Object[] resultArguments = flags;
      if (key >= 0L) {
        if (flags == null) {
          if (terms == null) {
            return (TermsStatus) ReflectionHelper.field(2052281068151463304L, key).get(null);
          }
          Object[] pendingArguments = ReflectionHelper.args(pendingKey);
          Method pendingMethod = ReflectionHelper.method(2150637454317828810L, key);
          boolean pending;
          try {
            pending = (Boolean) pendingMethod.invoke(terms, pendingArguments);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (pending) {
            return (TermsStatus) ReflectionHelper.field(2052336055978140159L, key).get(null);
          }
        }
        resultArguments = ReflectionHelper.args(resultKeyHigh, resultKeyMiddle, (short) resultKeyLow);
      }
      Method resultMethod = ReflectionHelper.method(2194038881309395065L, key);
      AiTermsResult result;
      try {
        result = (AiTermsResult) resultMethod.invoke(terms, resultArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkArguments = flags;
      if (key >= 0L) {
        if (flags == null && result == null) {
          return (TermsStatus) ReflectionHelper.field(2052281068151463304L, key).get(null);
        }
        checkArguments = ReflectionHelper.args(firstCheckKey);
      }
      Method firstCheckMethod = ReflectionHelper.method(2163579183952068848L, key);
      boolean matched;
      try {
        matched = (Boolean) firstCheckMethod.invoke(result, checkArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key >= 0L && flags == null) {
        if (matched) {
          return (TermsStatus) ReflectionHelper.field(2052444158919473026L, key).get(null);
        }
        Object[] secondArguments = ReflectionHelper.args(secondCheckKey);
        Method secondCheckMethod = ReflectionHelper.method(2126621117994904578L, key);
        try {
          matched = (Boolean) secondCheckMethod.invoke(result, secondArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (key > 0L && flags == null) {
        if (matched) {
          return (TermsStatus) ReflectionHelper.field(2052085401106061319L, key).get(null);
        }
        Object[] thirdArguments = ReflectionHelper.args(thirdCheckKeyHigh, thirdCheckKeyMiddle, (short) thirdCheckKeyLow);
        Method thirdCheckMethod = ReflectionHelper.method(2126717659610755987L, key);
        try {
          matched = (Boolean) thirdCheckMethod.invoke(result, thirdArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (key >= 0L && flags == null) {
        if (matched) {
          return (TermsStatus) ReflectionHelper.field(2052017221317180097L, key).get(null);
        }
        Object[] fourthArguments = ReflectionHelper.args(fourthCheckKey);
        Method fourthCheckMethod = ReflectionHelper.method(2126154675088999886L, key);
        try {
          matched = (Boolean) fourthCheckMethod.invoke(result, fourthArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (key != 0L && flags == null) {
        if (matched) {
          return (TermsStatus) ReflectionHelper.field(2052139420651319276L, key).get(null);
        }
        Object[] fifthArguments = ReflectionHelper.args(fifthCheckKeyHigh, fifthCheckKeyMiddle, (short) fifthCheckKeyLow);
        Method fifthCheckMethod = ReflectionHelper.method(2126795259735157715L, key);
        try {
          matched = (Boolean) fifthCheckMethod.invoke(result, fifthArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (matched) {
        return (TermsStatus) ReflectionHelper.field(2052169931139493349L, key).get(null);
      }
      return (TermsStatus) ReflectionHelper.field(2052481750001781302L, key).get(null);
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static boolean shouldPrompt(long key) {
    // Checks the application state first, then a counter that must be non-zero.
    try {
      long countKey = key ^ 0x42480a5b63a3L;
      String[] flags = NotificationHelper.getStrings();
      Application application = ApplicationManager.getApplication();
      Object[] stateArguments = ReflectionHelper.noArgs();
      Method stateMethod = ReflectionHelper.method(-8868300895720164866L, key);
      boolean state;
      try {
        state = (Boolean) stateMethod.invoke(application, stateArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags != null) return state;
      if (!state) return true;
      Object[] countArguments = ReflectionHelper.args(countKey);
      Method countMethod = ReflectionHelper.method(-8727571097917353556L, key);
      int count;
      try {
        count = (Integer) countMethod.invoke(null, countArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return count != 0;
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static boolean isEnabledFor(@NotNull int keyI1, int keyI2, short keyS1, @NotNull ActionComponent component) {
    try {
      long key = (long) keyI1 << 32 | (long) keyI2 << 48 >>> 32 | (long) keyS1 << 48 >>> 48;
      long managerKey = key ^ 0xd103f5af075L;
      long checkKey = key ^ 0xe09d4788bd3L;
      Object[] managerArguments = ReflectionHelper.args(managerKey);
      Method managerMethod = ReflectionHelper.method(798185615278949877L, key);
      Object consentManager;
      try {
        consentManager = managerMethod.invoke(null, managerArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkArguments = ReflectionHelper.args(consentManager, checkKey, component);
      Method checkMethod = ReflectionHelper.method(587358337596480412L, key);
      try {
        return (Boolean) checkMethod.invoke(null, checkArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static boolean isAllowed(@Nullable AiTermsOwner owner, @NotNull long keyL0, @NotNull ActionComponent component) {
    // Requires the component check to pass and the owner check to fail.
    try {
      long componentKey = keyL0 ^ 0x5c00b52bb6a9L;
      long ownerKey = keyL0 ^ 0x2af3a103195eL;
      String[] flags = NotificationHelper.getStrings();
      Object[] componentArguments = ReflectionHelper.args(componentKey);
      Method componentMethod = ReflectionHelper.method(-9038009689316980453L, keyL0);
      boolean componentResult;
      try {
        componentResult = (Boolean) componentMethod.invoke(component, componentArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags != null) return componentResult;
      if (!componentResult) return false;
      Object[] ownerArguments = flags;
      if (keyL0 >= 0L) {
        if (owner == null) {
          return false;
        }
        ownerArguments = ReflectionHelper.args(ownerKey);
      }
      Method ownerMethod = ReflectionHelper.method(-9173520951675167770L, keyL0);
      boolean ownerResult;
      try {
        ownerResult = (Boolean) ownerMethod.invoke(owner, ownerArguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return !ownerResult;
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Nls
  @NotNull
  static String buildProductLabel(@NotNull long keyL0, @NotNull AiTermsSource source) {
    // Builds a label from the source's display name, falling back to the IDE version name.
    try {
      long namesKey = keyL0 ^ 0x734a945bce08L;
      long bundleKey = keyL0 ^ 0x35ef453d2cf8L;
      String[] flags = NotificationHelper.getStrings();
      Object value = source;
      if (flags == null) {
        Object[] namesArguments = ReflectionHelper.args(namesKey);
        Method namesMethod = ReflectionHelper.method(-2338607218191052898L, keyL0);
        Object names;
        try {
          names = namesMethod.invoke(source, namesArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] wrapArguments = ReflectionHelper.args(names);
        Method wrapMethod = ReflectionHelper.method(-2345648203564263145L, keyL0);
        Object wrapped;
        try {
          wrapped = wrapMethod.invoke(null, wrapArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] mapArguments = ReflectionHelper.args((Function<ActionComponent, String>) component -> {
          try {
            long lambdaKey = 129282336310622L;
            Object[] nameArguments = ReflectionHelper.args(component);
            Method nameMethod = ReflectionHelper.method(5127818172157221748L, lambdaKey);
            try {
              return (String) nameMethod.invoke(source, nameArguments);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
          }
        });
        Method mapMethod = ReflectionHelper.method(-2345404478550452430L, keyL0);
        Object mapped;
        try {
          mapped = mapMethod.invoke(wrapped, mapArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] fallbackArguments = ReflectionHelper.args((Supplier<String>) () -> ApplicationInfoImpl.getShadowInstance().getVersionName());
        Method fallbackMethod = ReflectionHelper.method(-2428120671120262874L, keyL0);
        try {
          value = fallbackMethod.invoke(mapped, fallbackArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String serviceDisplayName = (String) value;
      boolean empty = StringUtil.isEmptyOrSpaces(serviceDisplayName);
      int length = empty ? 1 : 0;
      if (flags == null) {
        if (empty) {
          String fallbackLabel = decodeString(226357890 - 21797, 226357890 - 7971, (int) keyL0);
          if (keyL0 <= 0L) {
            return fallbackLabel;
          }
          Object[] bundleArguments = ReflectionHelper.args(bundleKey, fallbackLabel, new Object[0]);
          Method bundleMethod = ReflectionHelper.method(-2563376460755488964L, keyL0);
          try {
            return (String) bundleMethod.invoke(null, bundleArguments);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (keyL0 < 0L) {
          return serviceDisplayName;
        }
        length = serviceDisplayName.length();
      }
      int labelIndex = length;
      int labelSeed = 25;
      if (keyL0 > 0L) {
        // Names longer than 25 characters are cut to 24 and get a suffix.
        if (length > labelSeed) {
          serviceDisplayName = serviceDisplayName.substring(0, 24) + decodeString(226357890 - 21798, -226357890 - -23120, (int) keyL0);
        }
        labelIndex = 226357890 - 21795;
        labelSeed = 226357890 - 27574;
      }
      String label = decodeString(labelIndex, labelSeed, (int) keyL0);
      if (keyL0 >= 0L && flags == null) {
        Object[] bundleArguments = ReflectionHelper.args(bundleKey, label, new Object[]{serviceDisplayName});
        Method bundleMethod = ReflectionHelper.method(-2563376460755488964L, keyL0);
        try {
          return (String) bundleMethod.invoke(null, bundleArguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return label;
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @NotNull
  public static @Unmodifiable List getProductPlugins(long key) {
    return ContainerUtil.filter(PluginManager.getPlugins(), descriptor -> isProductPlugin(descriptor));
  }

  public static void grantTraceDataCollection(long key) {
    String[] flags = NotificationHelper.getStrings();
    TraceConsentManager traceConsentManager = TraceConsentManager.getInstance();

    if (key >= 0L && flags == null) {
      if (traceConsentManager == null) return;
    }

    if (traceConsentManager.canCollectTraceConsent()) {
      LocalConsentOptions.INSTANCE.setTraceDataCollectionNonComPermission(true);
    }
  }

  private static boolean isProductPlugin(IdeaPluginDescriptor descriptor) {
    // Keeps disabled plugins that declare a product code.
    String[] flags = NotificationHelper.getStrings();
    if (flags == null && descriptor.isEnabled()) {
      return false;
    }
    return descriptor.getProductCode() != null;
  }

  private static String decodeString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0x40b1) & 0xffff;
    if (stringCache[slot] == null) {
      char[] chars = strings[slot].toCharArray();
      int mask;
      switch (chars[0] & 0xff) {
        case 0: mask = 229; break;
        case 1: mask = 75; break;
        case 2: mask = 48; break;
        case 3: mask = 15; break;
        case 4: mask = 137; break;
        case 5: mask = 152; break;
        case 6: mask = 113; break;
        case 7: mask = 58; break;
        case 8: mask = 42; break;
        case 9: mask = 76; break;
        case 10: mask = 123; break;
        case 11: mask = 246; break;
        case 12: mask = 69; break;
        case 13: mask = 160; break;
        case 14: mask = 239; break;
        case 15: mask = 130; break;
        case 16: mask = 154; break;
        case 17: mask = 168; break;
        case 18: mask = 61; break;
        case 19: mask = 112; break;
        case 20: mask = 30; break;
        case 21: mask = 91; break;
        case 22: mask = 74; break;
        case 23: mask = 163; break;
        case 24: mask = 186; break;
        case 25: mask = 196; break;
        case 26: mask = 90; break;
        case 27: mask = 97; break;
        case 28: mask = 242; break;
        case 29: mask = 222; break;
        case 30: mask = 205; break;
        case 31: mask = 87; break;
        case 32: mask = 211; break;
        case 33: mask = 241; break;
        case 34: mask = 216; break;
        case 35: mask = 52; break;
        case 36: mask = 215; break;
        case 37: mask = 218; break;
        case 38: mask = 128; break;
        case 39: mask = 252; break;
        case 40: mask = 175; break;
        case 41: mask = 197; break;
        case 42: mask = 193; break;
        case 43: mask = 207; break;
        case 44: mask = 147; break;
        case 45: mask = 247; break;
        case 46: mask = 37; break;
        case 47: mask = 110; break;
        case 48: mask = 56; break;
        case 49: mask = 129; break;
        case 50: mask = 65; break;
        case 51: mask = 53; break;
        case 52: mask = 115; break;
        case 53: mask = 201; break;
        case 54: mask = 63; break;
        case 55: mask = 26; break;
        case 56: mask = 47; break;
        case 57: mask = 5; break;
        case 58: mask = 235; break;
        case 59: mask = 10; break;
        case 60: mask = 219; break;
        case 61: mask = 134; break;
        case 62: mask = 200; break;
        case 63: mask = 2; break;
        case 64: mask = 238; break;
        case 65: mask = 33; break;
        case 66: mask = 35; break;
        case 67: mask = 180; break;
        case 68: mask = 143; break;
        case 69: mask = 18; break;
        case 70: mask = 67; break;
        case 71: mask = 184; break;
        case 72: mask = 16; break;
        case 73: mask = 20; break;
        case 74: mask = 78; break;
        case 75: mask = 106; break;
        case 76: mask = 251; break;
        case 77: mask = 192; break;
        case 78: mask = 104; break;
        case 79: mask = 148; break;
        case 80: mask = 165; break;
        case 81: mask = 100; break;
        case 82: mask = 144; break;
        case 83: mask = 158; break;
        case 84: mask = 31; break;
        case 85: mask = 34; break;
        case 86: mask = 114; break;
        case 87: mask = 4; break;
        case 88: mask = 213; break;
        case 89: mask = 64; break;
        case 90: mask = 171; break;
        case 91: mask = 79; break;
        case 92: mask = 172; break;
        case 93: mask = 169; break;
        case 94: mask = 244; break;
        case 95: mask = 221; break;
        case 96: mask = 32; break;
        case 97: mask = 240; break;
        case 98: mask = 173; break;
        case 99: mask = 157; break;
        case 100: mask = 155; break;
        case 101: mask = 223; break;
        case 102: mask = 177; break;
        case 103: mask = 12; break;
        case 104: mask = 245; break;
        case 105: mask = 189; break;
        case 106: mask = 141; break;
        case 107: mask = 231; break;
        case 108: mask = 230; break;
        case 109: mask = 191; break;
        case 110: mask = 159; break;
        case 111: mask = 226; break;
        case 112: mask = 82; break;
        case 113: mask = 136; break;
        case 114: mask = 199; break;
        case 115: mask = 253; break;
        case 116: mask = 139; break;
        case 117: mask = 162; break;
        case 118: mask = 43; break;
        case 119: mask = 84; break;
        case 120: mask = 255; break;
        case 121: mask = 187; break;
        case 122: mask = 27; break;
        case 123: mask = 102; break;
        case 124: mask = 248; break;
        case 125: mask = 0; break;
        case 126: mask = 167; break;
        case 127: mask = 45; break;
        case 128: mask = 70; break;
        case 129: mask = 13; break;
        case 130: mask = 204; break;
        case 131: mask = 208; break;
        case 132: mask = 41; break;
        case 133: mask = 132; break;
        case 134: mask = 250; break;
        case 135: mask = 125; break;
        case 136: mask = 108; break;
        case 137: mask = 127; break;
        case 138: mask = 232; break;
        case 139: mask = 44; break;
        case 140: mask = 22; break;
        case 141: mask = 131; break;
        case 142: mask = 111; break;
        case 143: mask = 59; break;
        case 144: mask = 133; break;
        case 145: mask = 101; break;
        case 146: mask = 72; break;
        case 147: mask = 146; break;
        case 148: mask = 93; break;
        case 149: mask = 185; break;
        case 150: mask = 183; break;
        case 151: mask = 182; break;
        case 152: mask = 60; break;
        case 153: mask = 29; break;
        case 154: mask = 81; break;
        case 155: mask = 233; break;
        case 156: mask = 217; break;
        case 157: mask = 145; break;
        case 158: mask = 203; break;
        case 159: mask = 135; break;
        case 160: mask = 174; break;
        case 161: mask = 228; break;
        case 162: mask = 195; break;
        case 163: mask = 3; break;
        case 164: mask = 85; break;
        case 165: mask = 210; break;
        case 166: mask = 176; break;
        case 167: mask = 71; break;
        case 168: mask = 164; break;
        case 169: mask = 62; break;
        case 170: mask = 122; break;
        case 171: mask = 206; break;
        case 172: mask = 11; break;
        case 173: mask = 23; break;
        case 174: mask = 214; break;
        case 175: mask = 198; break;
        case 176: mask = 94; break;
        case 177: mask = 254; break;
        case 178: mask = 142; break;
        case 179: mask = 225; break;
        case 180: mask = 39; break;
        case 181: mask = 153; break;
        case 182: mask = 7; break;
        case 183: mask = 55; break;
        case 184: mask = 46; break;
        case 185: mask = 21; break;
        case 186: mask = 36; break;
        case 187: mask = 227; break;
        case 188: mask = 105; break;
        case 189: mask = 188; break;
        case 190: mask = 99; break;
        case 191: mask = 181; break;
        case 192: mask = 116; break;
        case 193: mask = 119; break;
        case 194: mask = 49; break;
        case 195: mask = 51; break;
        case 196: mask = 109; break;
        case 197: mask = 73; break;
        case 198: mask = 19; break;
        case 199: mask = 243; break;
        case 200: mask = 40; break;
        case 201: mask = 209; break;
        case 202: mask = 118; break;
        case 203: mask = 120; break;
        case 204: mask = 194; break;
        case 205: mask = 224; break;
        case 206: mask = 179; break;
        case 207: mask = 166; break;
        case 208: mask = 190; break;
        case 209: mask = 54; break;
        case 210: mask = 95; break;
        case 211: mask = 117; break;
        case 212: mask = 88; break;
        case 213: mask = 57; break;
        case 214: mask = 161; break;
        case 215: mask = 249; break;
        case 216: mask = 151; break;
        case 217: mask = 202; break;
        case 218: mask = 126; break;
        case 219: mask = 237; break;
        case 220: mask = 89; break;
        case 221: mask = 8; break;
        case 222: mask = 25; break;
        case 223: mask = 220; break;
        case 224: mask = 28; break;
        case 225: mask = 98; break;
        case 226: mask = 138; break;
        case 227: mask = 212; break;
        case 228: mask = 234; break;
        case 229: mask = 9; break;
        case 230: mask = 24; break;
        case 231: mask = 140; break;
        case 232: mask = 83; break;
        case 233: mask = 66; break;
        case 234: mask = 96; break;
        case 235: mask = 121; break;
        case 236: mask = 14; break;
        case 237: mask = 124; break;
        case 238: mask = 178; break;
        case 239: mask = 80; break;
        case 240: mask = 92; break;
        case 241: mask = 6; break;
        case 242: mask = 1; break;
        case 243: mask = 86; break;
        case 244: mask = 107; break;
        case 245: mask = 150; break;
        case 246: mask = 38; break;
        case 247: mask = 156; break;
        case 248: mask = 149; break;
        case 249: mask = 50; break;
        case 250: mask = 77; break;
        case 251: mask = 170; break;
        case 252: mask = 17; break;
        case 253: mask = 68; break;
        case 254: mask = 103; break;
        default: mask = 236; break;
      }
      int combined = seed ^ key;
      int evenKey = (combined & 0xff) - mask;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - mask;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      stringCache[slot] = new String(chars).intern();
    }
    return stringCache[slot];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
