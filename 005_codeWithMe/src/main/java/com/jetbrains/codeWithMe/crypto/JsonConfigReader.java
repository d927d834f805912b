package com.jetbrains.codeWithMe.crypto;

import com.intellij.ide.J.J.o9;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class JsonConfigReader {

  private static final String EMPTY_STRING = "";
  private static final CertPathVerifier primaryDecryptor;
  private static final CertPathVerifier secondaryDecryptor;
  private final String token;
  private final Map<String, JsonElement> root;

  private static final Function<Map<String, JsonElement>, String> hostName;
  private static final Function<Map<String, JsonElement>, String> userName;
  private static final Function<Map<String, JsonElement>, String> port;
  private static final Function<Map<String, JsonElement>, String> projectId;
  private static final Function<Map<String, JsonElement>, String> sessionId;
  private static final Function<Map<String, JsonElement>, Boolean> isGuest;
  private static final Function<Map<String, JsonElement>, String> serverUrl;
  private static final Function<Map<String, JsonElement>, String> version;
  private static final Function<Map<String, JsonElement>, Integer> timeout;
  private static final Function<Map<String, JsonElement>, Boolean> isEnabled;
  private static final Function<Map<String, JsonElement>, Iterable<Map<String, JsonElement>>> entries;
  private static final Function<Map<String, JsonElement>, String> label;
  private static final Function<Map<String, JsonElement>, LocalDate> startDate;
  private static final Function<Map<String, JsonElement>, LocalDate> endDate;
  private static final Function<Map<String, JsonElement>, Boolean> isActive;
  private static final Function<Map<String, JsonElement>, Map<String, JsonElement>> header;
  private static final Function<Map<String, JsonElement>, String> title;
  private static final Function<Map<String, JsonElement>, String> description;
  private static final Function<Map<String, JsonElement>, String> state;
  private static final String[] decodedStrings;
  private static final String[] decodedCache;

  static {
    try {
      long key = 111046183791314L;
      // unpack the string table: two packed blobs of length-prefixed parts
      String[] strings = new String[24];
      int count = 0;
      String packed = "";
      int packedLength = ""
          .length();
      char partLength = '\u0015';
      int position = -1;
      int xorKey = 49;
      boolean secondPart = false;
      while (true) {
        String part = packed.substring(++position, position + partLength);
        char[] chars = part.toCharArray();
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
          case 0:
            mask = 125;
            break;
          case 1:
            mask = 77;
            break;
          case 2:
            mask = 18;
            break;
          case 3:
            mask = 107;
            break;
          case 4:
            mask = 115;
            break;
          case 5:
            mask = 90;
            break;
          default:
            mask = 1;
            break;
          }
          chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
          index++;
        } while (index < chars.length);
        strings[count++] = new String(chars).intern();
        if ((position += partLength) < packedLength) {
          partLength = packed.charAt(position);
          continue;
        }
        if (secondPart) {
          break;
        }
        secondPart = true;
        packed = "";
        packedLength = ""
            .length();
        partLength = '\u000b';
        position = -1;
        xorKey = 107;
      }

      decodedStrings = strings;
      decodedCache = new String[24];

      Object[] primaryArgs = o9.d();
      Method primaryMethod = o9.d(-6246382982656553852L, key);
      CertPathVerifier decryptor;
      try {
        decryptor = (CertPathVerifier) primaryMethod.invoke(null, primaryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      primaryDecryptor = decryptor;

      Object[] secondaryArgs = o9.d();
      Method secondaryMethod = o9.d(-6246450123492740549L, key);
      CertPathVerifier decryptor2;
      try {
        decryptor2 = (CertPathVerifier) secondaryMethod.invoke(null, secondaryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      secondaryDecryptor = decryptor2;

      Object[] hostNameArgs = o9.a(decodeString(195687510 - 30154, 195687510 - (char) -30841, (int) key));
      Method hostNameMethod = o9.d(-6245647048136463090L, key);
      Function hostNameReader;
      try {
        hostNameReader = (Function) hostNameMethod.invoke(null, hostNameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      hostName = hostNameReader;

      Object[] userNameArgs = o9.a(decodeString(195687510 - 30153, -195687510 - -(char) -13398, (int) key));
      Method userNameMethod = o9.d(-6245647048136463090L, key);
      Function userNameReader;
      try {
        userNameReader = (Function) userNameMethod.invoke(null, userNameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      userName = userNameReader;

      Object[] portArgs = o9.a(decodeString(195687510 - 30164, -195687510 - -(char) -25411, (int) key));
      Method portMethod = o9.d(-6245647048136463090L, key);
      Function portReader;
      try {
        portReader = (Function) portMethod.invoke(null, portArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      port = portReader;

      Object[] projectIdArgs = o9.a(decodeString(195687510 - 30163, -195687510 - -(char) -27594, (int) key));
      Method projectIdMethod = o9.d(-6245647048136463090L, key);
      Function projectIdReader;
      try {
        projectIdReader = (Function) projectIdMethod.invoke(null, projectIdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      projectId = projectIdReader;

      Object[] sessionIdArgs = o9.a(decodeString(195687510 - 30166, 195687510 - (char) -9761, (int) key));
      Method sessionIdMethod = o9.d(-6245647048136463090L, key);
      Function sessionIdReader;
      try {
        sessionIdReader = (Function) sessionIdMethod.invoke(null, sessionIdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      sessionId = sessionIdReader;

      Object[] isGuestArgs = o9.a(decodeString(195687510 - 30165, -195687510 - -(char) -20854, (int) key));
      Method isGuestMethod = o9.d(-6246229245200281504L, key);
      Function isGuestReader;
      try {
        isGuestReader = (Function) isGuestMethod.invoke(null, isGuestArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      isGuest = isGuestReader;

      Object[] serverUrlArgs = o9.a(decodeString(195687510 - 30160, -195687510 - -(char) -26026, (int) key));
      Method serverUrlMethod = o9.d(-6245647048136463090L, key);
      Function serverUrlReader;
      try {
        serverUrlReader = (Function) serverUrlMethod.invoke(null, serverUrlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      serverUrl = serverUrlReader;

      Object[] versionArgs = o9.a(decodeString(195687510 - 30159, 195687510 - (char) -8029, (int) key));
      Method versionMethod = o9.d(-6245647048136463090L, key);
      Function versionReader;
      try {
        versionReader = (Function) versionMethod.invoke(null, versionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      version = versionReader;

      Object[] timeoutArgs = o9.a(decodeString(195687510 - 30162, 195687510 - (char) -12686, (int) key));
      Method timeoutMethod = o9.d(-6246327404834027832L, key);
      Function timeoutReader;
      try {
        timeoutReader = (Function) timeoutMethod.invoke(null, timeoutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      timeout = timeoutReader;

      Object[] isEnabledArgs = o9.a(decodeString(195687510 - 30161, -195687510 - -(char) -27409, (int) key));
      Method isEnabledMethod = o9.d(-6246229245200281504L, key);
      Function isEnabledReader;
      try {
        isEnabledReader = (Function) isEnabledMethod.invoke(null, isEnabledArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      isEnabled = isEnabledReader;

      Object[] entriesArgs = o9.a(decodeString(195687510 - 30140, -195687510 - -(char) -11774, (int) key));
      Method entriesMethod = o9.d(-6246101217157465704L, key);
      Function entriesReader;
      try {
        entriesReader = (Function) entriesMethod.invoke(null, entriesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      entries = entriesReader;

      Object[] labelArgs = o9.a(decodeString(195687510 - 30139, 195687510 - (char) -13948, (int) key));
      Method labelMethod = o9.d(-6245647048136463090L, key);
      Function labelReader;
      try {
        labelReader = (Function) labelMethod.invoke(null, labelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      label = labelReader;

      Object[] startDateArgs = o9.a(decodeString(195687510 - 30142, 195687510 - (char) -23867, (int) key));
      Method startDateMethod = o9.d(-6246143689839325977L, key);
      Function startDateReader;
      try {
        startDateReader = (Function) startDateMethod.invoke(null, startDateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      startDate = startDateReader;

      Object[] endDateArgs = o9.a(decodeString(195687510 - 30141, -195687510 - -(char) -25749, (int) key));
      Method endDateMethod = o9.d(-6246143689839325977L, key);
      Function endDateReader;
      try {
        endDateReader = (Function) endDateMethod.invoke(null, endDateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      endDate = endDateReader;

      Object[] isActiveArgs = o9.a(decodeString(195687510 - 30136, 195687510 - (char) -10364, (int) key));
      Method isActiveMethod = o9.d(-6246229245200281504L, key);
      Function isActiveReader;
      try {
        isActiveReader = (Function) isActiveMethod.invoke(null, isActiveArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      isActive = isActiveReader;

      Object[] headerArgs = o9.a(decodeString(195687510 - 30135, -195687510 - -(char) -26549, (int) key),
          (Function<JsonElement, Map>) element -> {
            int flag = CertificateInfo.primaryFlag();
            if (flag != 0 && !(element instanceof JsonObject)) {
              return Collections.emptyMap();
            }
            return (JsonObject) element;
          });
      Method headerMethod = o9.d(-6245446299237986817L, key);
      Function headerReader;
      try {
        headerReader = (Function) headerMethod.invoke(null, headerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      header = headerReader;

      Object[] titleArgs = o9.a(decodeString(195687510 - 30152, -195687510 - -(char) -7791, (int) key));
      Method titleMethod = o9.d(-6245647048136463090L, key);
      Function titleReader;
      try {
        titleReader = (Function) titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      title = titleReader;

      Object[] descriptionArgs = o9.a(decodeString(195687510 - 30138, 195687510 - (char) -3201, (int) key));
      Method descriptionMethod = o9.d(-6245647048136463090L, key);
      Function descriptionReader;
      try {
        descriptionReader = (Function) descriptionMethod.invoke(null, descriptionArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      description = descriptionReader;

      Object[] stateArgs = o9.a(decodeString(195687510 - 30137, 195687510 - (char) -10569, (int) key));
      Method stateMethod = o9.d(-6245647048136463090L, key);
      Function stateReader;
      try {
        stateReader = (Function) stateMethod.invoke(null, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      state = stateReader;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public JsonConfigReader(final String token) throws Exception {
    this(token, false);
  }

  public JsonConfigReader(final String token, final boolean isGuest) throws Exception {
    try {
      long key = 18900530480076L;
      this.token = token;
      int c = CertificateInfo.primaryFlag();
      String[] parts = token.split(EMPTY_STRING);
      if (parts.length != 4) {
        throw new TokenParseException(decodeString(1620549480 + 30764, -1620549480 + -(char) -29679, (int) key));
      }
      Json.Default json = Json.Default;
      Object[] args = o9.a(parts[1], parts[2], parts[3], isGuest);
      Method method = o9.d(-4560437886052073166L, key);
      String decrypted;
      try {
        decrypted = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final JsonElement jsonElement = json.parseToJsonElement(decrypted);
      boolean valid;
      if (c == 0) {
        // root is left empty on this path
        root = null;
        valid = jsonElement instanceof JsonObject;
      } else {
        if (!(jsonElement instanceof JsonObject)) {
          throw new TokenParseException(decodeString(1620549480 + 30765, 1620549480 + (char) -20236, (int) key));
        }
        root = (JsonObject) jsonElement;
        String tokenVersion = parts[0];
        Object[] versionArgs = o9.d();
        Method versionMethod = o9.d(-4560346811046016871L, key);
        String expectedVersion;
        try {
          expectedVersion = (String) versionMethod.invoke(this, versionArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        valid = tokenVersion.equals(expectedVersion);
      }
      if (!valid) {
        throw new TokenParseException(decodeString(1620549480 + 30766, -1620549480 - 26534, (int) key));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public static JsonConfigReader openMatching(final String token, final Iterable<String> versions) {
    try {
      long key = 94190886052059L;
      int c = CertificateInfo.primaryFlag();
      try {
        if (token != null) {
          Object[] args = o9.a(versions, new HashSet());
          Method method = o9.d(-2044119016451559894L, key);
          Object collected;
          try {
            collected = method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          HashSet<String> validVersions = (HashSet<String>) collected;
          if (!validVersions.isEmpty()) {
            final JsonConfigReader reader = new JsonConfigReader(token);
            Object[] versionsArgs = o9.d();
            Method versionsMethod = o9.d(-2044154290171981783L, key);
            Iterable<String> readerVersions;
            try {
              readerVersions = (Iterable<String>) versionsMethod.invoke(reader, versionsArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Iterator<String> iterator = readerVersions.iterator();
            do {
              if (!iterator.hasNext()) {
                return null;
              }
              String v = iterator.next();
              if (c == 0) {
                return null;
              }
              if (validVersions.contains(v)) {
                return reader;
              }
            } while (c != 0);
            return null;
          }
        }
        return null;
      } catch (Exception e) {
        return null;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public String getToken() {
    try {
      return (String) o9.c(5635135147531632027L, 67602950933839L).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  public String getUserName() {
    try {
      long key = 87130724061796L;
      return (String) ((Function) o9.c(5845395371179933329L, key).get(null))
          .apply((Map) o9.c(5845633949743321809L, key).get(this));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  public String getHostName() {
    try {
      long key = 62466824638843L;
      return (String) ((Function) o9.c(-7926060867662353174L, key).get(null))
          .apply((Map) o9.c(-7926147372406156850L, key).get(this));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  public String getRegion() {
    try {
      long key = 100210005504710L;
      return (String) ((Function) o9.c(-1028374945373710295L, key).get(null))
          .apply((Map) o9.c(-1027444110963330445L, key).get(this));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  public String getPort() {
    try {
      long key = 69751803378422L;
      return (String) ((Function) o9.c(8757895268277158637L, key).get(null))
          .apply((Map) o9.c(8758847435147000387L, key).get(this));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  public String getSessionId() {
    try {
      long key = 70236607376927L;
      return (String) ((Function) o9.c(7882342121848238028L, key).get(null))
          .apply((Map) o9.c(7882616307726233258L, key).get(this));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public boolean isActive() {
    try {
      long key = 105884990077625L;
      return Boolean.TRUE.equals(((Function) o9.c(8774629695039564809L, key).get(null))
          .apply((Map) o9.c(8773841556379089420L, key).get(this)));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public boolean isSecure() {
    try {
      long key = 63451823139268L;
      return Boolean.TRUE.equals(((Function) o9.c(-1533192373282050006L, key).get(null))
          .apply((Map) o9.c(-1531316712751650447L, key).get(this)));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  public String getServerUrl() {
    try {
      long key = 115194391685704L;
      return (String) ((Function) o9.c(-1642365253676500695L, key).get(null))
          .apply((Map) o9.c(-1642693592931980547L, key).get(this));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  public String getVersion() {
    try {
      long key = 135240721442391L;
      return (String) ((Function) o9.c(2678203627312677807L, key).get(null))
          .apply((Map) o9.c(2678772225810130658L, key).get(this));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public int getTimeout() {
    try {
      long key = 132893768348468L;
      int c = CertificateInfo.secondaryFlag();
      final Integer v = (Integer) ((Function) o9.c(-1132221597719038659L, key).get(null))
          .apply((Map) o9.c(-1130426630113873023L, key).get(this));
      if (c == 0 && v == null) {
        return 0;
      }
      return v;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  public Iterable<String> getVersions() {
    try {
      long key = 99542567768873L;
      Object[] args = o9.a((Iterable) ((Function) o9.c(5789230931066902641L, key).get(null))
          .apply((Map) o9.c(5787909117181236124L, key).get(this)), o9.c(5789165603342543011L, key).get(null));
      Method method = o9.d(5789354650973379486L, key);
      Object titles;
      try {
        titles = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] filterArgs = o9.a(titles, (Predicate<String>) Objects::nonNull);
      Method filterMethod = o9.d(5789250649338510258L, key);
      try {
        return (Iterable<String>) filterMethod.invoke(null, filterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  public LocalDate getDate(final String fieldName) {
    try {
      long key = 130030301164094L;
      Function reader = (Function) o9.c(3549231510922395139L, key).get(null);
      Object[] args = o9.a(fieldName);
      Method method = o9.d(3549130160189801419L, key);
      Map entry;
      try {
        entry = (Map) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (LocalDate) reader.apply(entry);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  public LocalDate getDeadline(final String entryName) {
    try {
      long key = 29651875741167L;
      Function reader = (Function) o9.c(4508297121693442723L, key).get(null);
      Object[] args = o9.a(entryName);
      Method method = o9.d(4508217195294166042L, key);
      Map entry;
      try {
        entry = (Map) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (LocalDate) reader.apply(entry);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public boolean hasFlag(final String fieldName) {
    try {
      long key = 25112964681472L;
      Boolean expected = Boolean.TRUE;
      Function reader = (Function) o9.c(-3711021658877313757L, key).get(null);
      Object[] args = o9.a(fieldName);
      Method method = o9.d(-3711129338167230731L, key);
      Map entry;
      try {
        entry = (Map) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return expected.equals(reader.apply(entry));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public boolean isExpired(final String entryName) {
    try {
      long key = 46964230711017L;
      int c = CertificateInfo.secondaryFlag();
      Object[] args = o9.a(entryName);
      Method method = o9.d(-1903237146557425892L, key);
      Map entry;
      try {
        entry = (Map) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object value = entry;
      if (c == 0) {
        if (entry.isEmpty()) {
          return true;
        }
        value = ((Function) o9.c(-1903192944237020763L, key).get(null)).apply(entry);
      }
      LocalDate end = (LocalDate) value;
      LocalDate today = end;
      if (c == 0) {
        if (end == null) {
          return false;
        }
        today = LocalDate.now();
      }
      boolean before = end.isBefore(today);
      if (c != 0) {
        return before;
      }
      if (!before) {
        return false;
      }
      Object[] graceArgs = o9.d();
      Method graceMethod = o9.d(-1915970322081975805L, key);
      int graceDays;
      try {
        graceDays = (Integer) graceMethod.invoke(this, graceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return end.plusDays(1 + graceDays).isBefore(today);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public int getIntValue(final String fieldName) {
    try {
      long key = 102461747168208L;
      int c = CertificateInfo.secondaryFlag();
      try {
        Object[] args = o9.a(fieldName, decodeString(-1007404020 - -(char) -25729, -1007404020 - -20688, (int) key));
        Method method = o9.d(23077941055138094L, key);
        String valueStr;
        try {
          valueStr = (String) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (c == 0 && valueStr == null) {
          return -1;
        }
        return Integer.parseInt(valueStr);
      } catch (NumberFormatException e) {
        return -1;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  public Boolean getBooleanValue(final String fieldName) {
    try {
      long key = 82480527299757L;
      Object[] args = o9.a(fieldName);
      Method method = o9.d(-2895191878509796008L, key);
      Map entry;
      try {
        entry = (Map) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int c = CertificateInfo.primaryFlag();
      Map map = (Map) ((Function) o9.c(-2941657724942633577L, key).get(null)).apply(entry);
      String strVal = (String) ((Function) o9.c(-2941417488223812723L, key).get(null)).apply(map);
      if (c != 0 && strVal == null) {
        return null;
      }
      return Boolean.parseBoolean(strVal);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  public String getStringValue(final String fieldName) {
    try {
      long key = 70370095921771L;
      Object[] args = o9.a(fieldName);
      Method method = o9.d(-498706241656861794L, key);
      Map entry;
      try {
        entry = (Map) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Map map = (Map) ((Function) o9.c(-438209389391471791L, key).get(null)).apply(entry);
      return (String) ((Function) o9.c(-438099585021364689L, key).get(null)).apply(map);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  public String resolveField(final String name, String entryName) {
    try {
      long key = 70837124650547L;
      int c = CertificateInfo.primaryFlag();
      Function reader;
      String field = decodeString(-229110360 - -(char) -2873, 228979290 + (char) -24704, (int) key);
      if (c != 0 && field.equals(entryName)) {
        reader = (Function) o9.c(-3048286068981112893L, key).get(null);
      } else {
        if (c != 0) {
          field = entryName;
        }
        Object[] readerArgs = o9.a(field);
        Method readerMethod = o9.d(-3048332721955040785L, key);
        try {
          reader = (Function) readerMethod.invoke(null, readerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Function headerReader = (Function) o9.c(-3048045739647977719L, key).get(null);
      Object[] args = o9.a(name);
      Method method = o9.d(-3077017110515095610L, key);
      Map entry;
      try {
        entry = (Map) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (String) reader.apply((Map) headerReader.apply(entry));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private Map<String, JsonElement> findEntryByName(final String name) {
    try {
      long key = 68869604215064L;
      int c = CertificateInfo.primaryFlag();
      Iterator iterator = ((Iterable) ((Function) o9.c(-8474051626068508096L, key).get(null))
          .apply((Map) o9.c(-8474740376568411731L, key).get(this))).iterator();
      while (iterator.hasNext()) {
        Map entry = (Map) iterator.next();
        if (c == 0) {
          return entry;
        }
        if (name.equals(((Function) o9.c(-8473985198725549422L, key).get(null)).apply(entry))) {
          return entry;
        }
        if (c == 0) {
          break;
        }
      }
      return Collections.emptyMap();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Checks the payload signature with the key of the supplied certificate and returns the payload text.
  private static String decryptToken(String payload, String signature, String certificate, boolean isGuest) throws Exception {
    try {
      long key = 99295635351327L;
      int c = CertificateInfo.primaryFlag();
      SignatureChecker signatureChecker = new SignatureChecker();
      CertPathVerifier verifier;
      if (isGuest) {
        verifier = (CertPathVerifier) o9.c(-6600054887291402777L, key).get(null);
        if (c == 0) {
          verifier = (CertPathVerifier) o9.c(-6600113731167008383L, key).get(null);
        }
      } else {
        verifier = (CertPathVerifier) o9.c(-6600113731167008383L, key).get(null);
      }
      Object[] certificateArgs = o9.a(certificate);
      Method certificateDecode = o9.d(-6600464810488518873L, key);
      byte[] certificateBytes;
      try {
        certificateBytes = (byte[]) certificateDecode.invoke(null, certificateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] verifyArgs = o9.a(certificateBytes, Collections.emptySet(), false);
      Method verifyMethod = o9.d(-6453627692496099188L, key);
      CertificateInfo certificateInfo;
      try {
        certificateInfo = (CertificateInfo) verifyMethod.invoke(verifier, verifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] certArgs = o9.d();
      Method certMethod = o9.d(-6453430684986435151L, key);
      Object cert;
      try {
        cert = certMethod.invoke(certificateInfo, certArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] publicKeyArgs = o9.d();
      Method publicKeyMethod = o9.d(-6596600885662668485L, key);
      Object publicKey;
      try {
        publicKey = publicKeyMethod.invoke(cert, publicKeyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] initArgs = o9.a(publicKey);
      Method initMethod = o9.d(-6600574455633379270L, key);
      try {
        initMethod.invoke(signatureChecker, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] payloadArgs = o9.a(payload);
      Method payloadDecode = o9.d(-6600464810488518873L, key);
      byte[] payloadBytes;
      try {
        payloadBytes = (byte[]) payloadDecode.invoke(null, payloadArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = o9.a(payloadBytes, 0, payloadBytes.length);
      Method updateMethod = o9.d(-6600323941264153746L, key);
      try {
        updateMethod.invoke(signatureChecker, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] signatureArgs = o9.a(signature);
      Method signatureDecode = o9.d(-6600464810488518873L, key);
      byte[] signatureBytes;
      try {
        signatureBytes = (byte[]) signatureDecode.invoke(null, signatureArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkArgs = o9.a(signatureBytes);
      Method checkMethod = o9.d(-6600438741574459472L, key);
      boolean verified;
      try {
        verified = (Boolean) checkMethod.invoke(signatureChecker, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (verified) {
        return new String(payloadBytes, StandardCharsets.UTF_8);
      }
      throw new TokenParseException(decodeString(-286387950 + -(char) -25136, 286519020 - (char) -2977, (int) key));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Function<Map<String, JsonElement>, Integer> intFieldReader(final String name) {
    try {
      long key = 136429990542279L;
      Object[] args = o9.a(name, (Function<JsonElement, Integer>) element -> {
        int c = CertificateInfo.primaryFlag();
        if (c != 0 && !(element instanceof JsonPrimitive)) {
          return null;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        int value = primitive.isString() ? 1 : 0;
        if (c != 0) {
          if (value != 0) {
            return null;
          }
          try {
            value = Integer.parseInt(primitive.getContent());
          } catch (NumberFormatException e) {
            return null;
          }
        }
        return value;
      });
      Method method = o9.d(8666807247557205226L, key);
      try {
        return (Function<Map<String, JsonElement>, Integer>) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Function<Map<String, JsonElement>, String> stringFieldReader(final String fieldName) {
    try {
      long key = 44694845829402L;
      Object[] args = o9.a(fieldName, (Function<JsonElement, String>) element -> {
        int c = CertificateInfo.primaryFlag();
        if (!(element instanceof JsonPrimitive)) {
          return null;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) element;
        if (c != 0 && !jsonPrimitive.isString()) {
          return null;
        }
        return jsonPrimitive.getContent();
      });
      Method method = o9.d(-5576586676935174601L, key);
      try {
        return (Function<Map<String, JsonElement>, String>) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Function<Map<String, JsonElement>, Boolean> booleanFieldReader(final String fieldName) {
    try {
      long key = 6373901827134L;
      Object[] args = o9.a(fieldName, (Function<JsonElement, Boolean>) element -> {
        int c = CertificateInfo.secondaryFlag();
        if (c == 0 && !(element instanceof JsonPrimitive)) {
          return null;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        boolean value = primitive.isString();
        if (c == 0) {
          if (value) {
            return null;
          }
          value = Boolean.parseBoolean(primitive.getContent());
        }
        return value;
      });
      Method method = o9.d(9205312132098661139L, key);
      try {
        return (Function<Map<String, JsonElement>, Boolean>) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static Function<Map<String, JsonElement>, LocalDate> dateFieldReader(final String entryName) {
    try {
      long key = 38405825514719L;
      Object[] args = o9.a(entryName, (Function<JsonElement, LocalDate>) element -> {
        try {
          long parseKey = 48748342599797L;
          int c = CertificateInfo.primaryFlag();
          if (!(element instanceof JsonPrimitive)) {
            return null;
          }
          JsonPrimitive jsonPrimitive = (JsonPrimitive) element;
          if (c != 0 && !jsonPrimitive.isString()) {
            return null;
          }
          Object[] parseArgs = o9.a(jsonPrimitive.getContent());
          Method parseMethod = o9.d(-2020253786193735175L, parseKey);
          try {
            return (LocalDate) parseMethod.invoke(null, parseArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Method method = o9.d(5719274378506841074L, key);
      try {
        return (Function<Map<String, JsonElement>, LocalDate>) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Nullable
  public static LocalDate parseDate(@NotNull String value) {
    try {
      return LocalDate.parse(value);
    } catch (DateTimeParseException e) {
      return null;
    }
  }

  private static Function<Map<String, JsonElement>, Iterable<Map<String, JsonElement>>>
  entriesFieldReader(final String name) {
    try {
      long key = 137928188628398L;
      Object[] args = o9.a(name, (Function<JsonElement, Iterable>) element -> {
        try {
          long listKey = 115998778911581L;
          int c = CertificateInfo.primaryFlag();
          if (c != 0 && !(element instanceof JsonArray)) {
            return Collections.emptyList();
          }
          Object[] mapArgs = o9.a((JsonArray) element, (Function<JsonElement, JsonObject>) field -> {
            int c2 = CertificateInfo.primaryFlag();
            if (c2 != 0 && !(field instanceof JsonObject)) {
              return null;
            }
            return (JsonObject) field;
          });
          Method mapMethod = o9.d(-1719292686581586966L, listKey);
          Object objects;
          try {
            objects = mapMethod.invoke(null, mapArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] filterArgs = o9.a(objects, (Predicate<Map>) Objects::nonNull);
          Method filterMethod = o9.d(-1719319791021079610L, listKey);
          try {
            return (Iterable) filterMethod.invoke(null, filterArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Method method = o9.d(1022227097776745091L, key);
      try {
        return (Function<Map<String, JsonElement>, Iterable<Map<String, JsonElement>>>) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static <T> Function<Map<String, JsonElement>, T> keyedReader(final String key, final Function<JsonElement, T> roReader) {
    return map -> roReader.apply(map.get(key));
  }

  private static String decodeString(int selector, int mask, int key) {
    int index = (selector ^ key ^ 0xffffd458) & 0xFFFF;
    if (decodedCache[index] == null) {
      int seed;
      char[] chars = decodedStrings[index].toCharArray();
      switch (chars[0] & 255) {
      case 0:
        seed = 55;
        break;
      case 1:
        seed = 116;
        break;
      case 2:
        seed = 167;
        break;
      case 3:
        seed = 220;
        break;
      case 4:
        seed = 41;
        break;
      case 5:
        seed = 115;
        break;
      case 6:
        seed = 151;
        break;
      case 7:
        seed = 89;
        break;
      case 8:
        seed = 46;
        break;
      case 9:
        seed = 32;
        break;
      case 10:
        seed = 23;
        break;
      case 11:
        seed = 187;
        break;
      case 12:
        seed = 7;
        break;
      case 13:
        seed = 158;
        break;
      case 14:
        seed = 29;
        break;
      case 15:
        seed = 27;
        break;
      case 16:
        seed = 242;
        break;
      case 17:
        seed = 180;
        break;
      case 18:
        seed = 140;
        break;
      case 19:
        seed = 121;
        break;
      case 20:
        seed = 154;
        break;
      case 21:
        seed = 11;
        break;
      case 22:
        seed = 197;
        break;
      case 23:
        seed = 212;
        break;
      case 24:
        seed = 255;
        break;
      case 25:
        seed = 106;
        break;
      case 26:
        seed = 40;
        break;
      case 27:
        seed = 111;
        break;
      case 28:
        seed = 213;
        break;
      case 29:
        seed = 129;
        break;
      case 30:
        seed = 148;
        break;
      case 31:
        seed = 38;
        break;
      case 32:
        seed = 229;
        break;
      case 33:
        seed = 214;
        break;
      case 34:
        seed = 8;
        break;
      case 35:
        seed = 124;
        break;
      case 36:
        seed = 196;
        break;
      case 37:
        seed = 47;
        break;
      case 38:
        seed = 19;
        break;
      case 39:
        seed = 199;
        break;
      case 40:
        seed = 149;
        break;
      case 41:
        seed = 209;
        break;
      case 42:
        seed = 147;
        break;
      case 43:
        seed = 177;
        break;
      case 44:
        seed = 230;
        break;
      case 45:
        seed = 0;
        break;
      case 46:
        seed = 249;
        break;
      case 47:
        seed = 186;
        break;
      case 48:
        seed = 109;
        break;
      case 49:
        seed = 17;
        break;
      case 50:
        seed = 88;
        break;
      case 51:
        seed = 218;
        break;
      case 52:
        seed = 160;
        break;
      case 53:
        seed = 235;
        break;
      case 54:
        seed = 153;
        break;
      case 55:
        seed = 224;
        break;
      case 56:
        seed = 232;
        break;
      case 57:
        seed = 236;
        break;
      case 58:
        seed = 113;
        break;
      case 59:
        seed = 174;
        break;
      case 60:
        seed = 75;
        break;
      case 61:
        seed = 162;
        break;
      case 62:
        seed = 79;
        break;
      case 63:
        seed = 119;
        break;
      case 64:
        seed = 251;
        break;
      case 65:
        seed = 62;
        break;
      case 66:
        seed = 51;
        break;
      case 67:
        seed = 16;
        break;
      case 68:
        seed = 192;
        break;
      case 69:
        seed = 132;
        break;
      case 70:
        seed = 73;
        break;
      case 71:
        seed = 168;
        break;
      case 72:
        seed = 74;
        break;
      case 73:
        seed = 95;
        break;
      case 74:
        seed = 15;
        break;
      case 75:
        seed = 39;
        break;
      case 76:
        seed = 123;
        break;
      case 77:
        seed = 225;
        break;
      case 78:
        seed = 202;
        break;
      case 79:
        seed = 26;
        break;
      case 80:
        seed = 208;
        break;
      case 81:
        seed = 12;
        break;
      case 82:
        seed = 169;
        break;
      case 83:
        seed = 182;
        break;
      case 84:
        seed = 246;
        break;
      case 85:
        seed = 60;
        break;
      case 86:
        seed = 181;
        break;
      case 87:
        seed = 53;
        break;
      case 88:
        seed = 110;
        break;
      case 89:
        seed = 163;
        break;
      case 90:
        seed = 65;
        break;
      case 91:
        seed = 141;
        break;
      case 92:
        seed = 183;
        break;
      case 93:
        seed = 71;
        break;
      case 94:
        seed = 22;
        break;
      case 95:
        seed = 97;
        break;
      case 96:
        seed = 226;
        break;
      case 97:
        seed = 138;
        break;
      case 98:
        seed = 112;
        break;
      case 99:
        seed = 90;
        break;
      case 100:
        seed = 21;
        break;
      case 101:
        seed = 145;
        break;
      case 102:
        seed = 155;
        break;
      case 103:
        seed = 238;
        break;
      case 104:
        seed = 6;
        break;
      case 105:
        seed = 82;
        break;
      case 106:
        seed = 170;
        break;
      case 107:
        seed = 94;
        break;
      case 108:
        seed = 178;
        break;
      case 109:
        seed = 217;
        break;
      case 110:
        seed = 241;
        break;
      case 111:
        seed = 31;
        break;
      case 112:
        seed = 107;
        break;
      case 113:
        seed = 72;
        break;
      case 114:
        seed = 87;
        break;
      case 115:
        seed = 172;
        break;
      case 116:
        seed = 143;
        break;
      case 117:
        seed = 48;
        break;
      case 118:
        seed = 201;
        break;
      case 119:
        seed = 81;
        break;
      case 120:
        seed = 228;
        break;
      case 121:
        seed = 5;
        break;
      case 122:
        seed = 253;
        break;
      case 123:
        seed = 37;
        break;
      case 124:
        seed = 198;
        break;
      case 125:
        seed = 99;
        break;
      case 126:
        seed = 223;
        break;
      case 127:
        seed = 222;
        break;
      case 128:
        seed = 14;
        break;
      case 129:
        seed = 176;
        break;
      case 130:
        seed = 103;
        break;
      case 131:
        seed = 234;
        break;
      case 132:
        seed = 211;
        break;
      case 133:
        seed = 33;
        break;
      case 134:
        seed = 24;
        break;
      case 135:
        seed = 4;
        break;
      case 136:
        seed = 50;
        break;
      case 137:
        seed = 101;
        break;
      case 138:
        seed = 166;
        break;
      case 139:
        seed = 142;
        break;
      case 140:
        seed = 91;
        break;
      case 141:
        seed = 9;
        break;
      case 142:
        seed = 61;
        break;
      case 143:
        seed = 205;
        break;
      case 144:
        seed = 189;
        break;
      case 145:
        seed = 135;
        break;
      case 146:
        seed = 77;
        break;
      case 147:
        seed = 2;
        break;
      case 148:
        seed = 67;
        break;
      case 149:
        seed = 49;
        break;
      case 150:
        seed = 239;
        break;
      case 151:
        seed = 250;
        break;
      case 152:
        seed = 252;
        break;
      case 153:
        seed = 118;
        break;
      case 154:
        seed = 10;
        break;
      case 155:
        seed = 58;
        break;
      case 156:
        seed = 78;
        break;
      case 157:
        seed = 126;
        break;
      case 158:
        seed = 134;
        break;
      case 159:
        seed = 190;
        break;
      case 160:
        seed = 69;
        break;
      case 161:
        seed = 98;
        break;
      case 162:
        seed = 136;
        break;
      case 163:
        seed = 139;
        break;
      case 164:
        seed = 248;
        break;
      case 165:
        seed = 96;
        break;
      case 166:
        seed = 150;
        break;
      case 167:
        seed = 210;
        break;
      case 168:
        seed = 44;
        break;
      case 169:
        seed = 130;
        break;
      case 170:
        seed = 233;
        break;
      case 171:
        seed = 104;
        break;
      case 172:
        seed = 93;
        break;
      case 173:
        seed = 216;
        break;
      case 174:
        seed = 165;
        break;
      case 175:
        seed = 247;
        break;
      case 176:
        seed = 20;
        break;
      case 177:
        seed = 3;
        break;
      case 178:
        seed = 80;
        break;
      case 179:
        seed = 244;
        break;
      case 180:
        seed = 63;
        break;
      case 181:
        seed = 57;
        break;
      case 182:
        seed = 157;
        break;
      case 183:
        seed = 144;
        break;
      case 184:
        seed = 100;
        break;
      case 185:
        seed = 120;
        break;
      case 186:
        seed = 59;
        break;
      case 187:
        seed = 193;
        break;
      case 188:
        seed = 28;
        break;
      case 189:
        seed = 146;
        break;
      case 190:
        seed = 164;
        break;
      case 191:
        seed = 1;
        break;
      case 192:
        seed = 128;
        break;
      case 193:
        seed = 133;
        break;
      case 194:
        seed = 219;
        break;
      case 195:
        seed = 203;
        break;
      case 196:
        seed = 237;
        break;
      case 197:
        seed = 122;
        break;
      case 198:
        seed = 200;
        break;
      case 199:
        seed = 36;
        break;
      case 200:
        seed = 52;
        break;
      case 201:
        seed = 76;
        break;
      case 202:
        seed = 159;
        break;
      case 203:
        seed = 18;
        break;
      case 204:
        seed = 84;
        break;
      case 205:
        seed = 83;
        break;
      case 206:
        seed = 243;
        break;
      case 207:
        seed = 185;
        break;
      case 208:
        seed = 206;
        break;
      case 209:
        seed = 175;
        break;
      case 210:
        seed = 92;
        break;
      case 211:
        seed = 64;
        break;
      case 212:
        seed = 194;
        break;
      case 213:
        seed = 191;
        break;
      case 214:
        seed = 184;
        break;
      case 215:
        seed = 254;
        break;
      case 216:
        seed = 117;
        break;
      case 217:
        seed = 171;
        break;
      case 218:
        seed = 204;
        break;
      case 219:
        seed = 25;
        break;
      case 220:
        seed = 105;
        break;
      case 221:
        seed = 221;
        break;
      case 222:
        seed = 108;
        break;
      case 223:
        seed = 70;
        break;
      case 224:
        seed = 42;
        break;
      case 225:
        seed = 13;
        break;
      case 226:
        seed = 85;
        break;
      case 227:
        seed = 54;
        break;
      case 228:
        seed = 127;
        break;
      case 229:
        seed = 43;
        break;
      case 230:
        seed = 86;
        break;
      case 231:
        seed = 152;
        break;
      case 232:
        seed = 156;
        break;
      case 233:
        seed = 56;
        break;
      case 234:
        seed = 207;
        break;
      case 235:
        seed = 227;
        break;
      case 236:
        seed = 35;
        break;
      case 237:
        seed = 45;
        break;
      case 238:
        seed = 173;
        break;
      case 239:
        seed = 34;
        break;
      case 240:
        seed = 137;
        break;
      case 241:
        seed = 240;
        break;
      case 242:
        seed = 125;
        break;
      case 243:
        seed = 161;
        break;
      case 244:
        seed = 114;
        break;
      case 245:
        seed = 195;
        break;
      case 246:
        seed = 68;
        break;
      case 247:
        seed = 215;
        break;
      case 248:
        seed = 66;
        break;
      case 249:
        seed = 179;
        break;
      case 250:
        seed = 188;
        break;
      case 251:
        seed = 231;
        break;
      case 252:
        seed = 30;
        break;
      case 253:
        seed = 245;
        break;
      case 254:
        seed = 131;
        break;
      default:
        seed = 102;
        break;
      }
      int mixed = mask ^ key;
      int lowKey = (mixed & 255) - seed;
      if (lowKey < 0) {
        lowKey += 256;
      }
      int highKey = ((mixed & 65535) >>> 8) - seed;
      if (highKey < 0) {
        highKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++) {
        if (pos % 2 == 0) {
          chars[pos] = (char) (chars[pos] ^ lowKey);
          lowKey = (((lowKey >>> 3) | (lowKey << 5)) ^ chars[pos]) & 255;
        } else {
          chars[pos] = (char) (chars[pos] ^ highKey);
          highKey = (((highKey >>> 3) | (highKey << 5)) ^ chars[pos]) & 255;
        }
      }
      decodedCache[index] = new String(chars).intern();
    }
    return decodedCache[index];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
