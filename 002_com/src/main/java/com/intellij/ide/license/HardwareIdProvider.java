/*
 * Builds a machine identifier string and reads a pair of hardware id strings for the current
 * platform. getMachineIdentifier anonymizes a given id through MachineIdManager, turns it into a
 * hash string through two reflective calls, and prepends one of two table strings chosen by a
 * reflective boolean check. queryIdsForOs dispatches on OS.CURRENT to one of three reflectively
 * looked-up methods, each returning a pair; the readers use WMI on Windows, IOKit on macOS, or two
 * files in a directory, and matchesIdPatterns tests such a pair against two built lists and
 * several prefixes. The string constants come from decodeString, which unmasks entries of a table
 * filled at class load and caches them. The long key passed to each method feeds both those string
 * lookups and the reflective lookups.
 */
package com.intellij.ide.license;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class HardwareIdProvider {
  /**
   * Created last in the static block, after both string arrays are in place.
   */
  private static final Logger log;
  /**
   * Masked entries filled once by the static block; decodeString only reads them, by index.
   */
  private static final String[] strings;
  /**
   * Decoded form of each entry, parallel to strings with the same 27 slots; a null slot means that
   * entry has not been decoded yet.
   */
  private static final String[] stringCache;

  // Fills the string table from two packed blocks; each piece is prefixed by its length
  // and masked with a key that depends on the block.
  static {
    // 27 slots, matching stringCache, so every index decodeString computes must fall in 0..26.
    String[] decoded = new String[27];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // Length of the first piece only; each later length is the char stored right after the
    // previous piece.
    char partLength = '\u0019';
    // Starts at -1 because the loop pre-increments, which for later pieces also skips the length
    // char just read at the end of the previous piece.
    int pos = -1;
    int key = 61;
    boolean lastBlock = false;
    while (true) {
      pos++;
      char[] chars = data.substring(pos, pos + partLength).toCharArray();
      int i = 0;
      do {
        int mask;
        // The mask cycles with period 7 over the position in the piece and is combined with the
        // block key; for example position 8 gives 8 % 7 = 1, mask 46, and with key 61 the char is
        // XORed with 61 ^ 46 = 19.
        switch (i % 7) {
          case 0:
            mask = 53;
            break;
          case 1:
            mask = 46;
            break;
          case 2:
            mask = 13;
            break;
          case 3:
            mask = 15;
            break;
          case 4:
            mask = 48;
            break;
          case 5:
            mask = 15;
            break;
          default:
            mask = 55;
            break;
        }
        // XOR with the same value undoes itself, so this one step both masks and unmasks.
        chars[i] = (char) (chars[i] ^ (key ^ mask));
        i++;
      } while (i < chars.length);
      // Pieces are stored in the order they appear, first block then second, so table index equals
      // piece order.
      decoded[count++] = new String(chars).intern();
      pos += partLength;
      // While data remains, the char at pos is the next piece length; the next pass's pos++ steps
      // over it.
      if (pos < dataLength) {
        partLength = data.charAt(pos);
        continue;
      }
      // The second pass over data ends the loop; without this flag the block would be reloaded
      // forever.
      if (lastBlock) {
        break;
      }
      // Second block uses its own first length, 10, and key 108, with pos reset so the same
      // pre-increment logic applies.
      data = "";
      dataLength = data.length();
      partLength = '\n';
      pos = -1;
      key = 108;
      lastBlock = true;
    }
    strings = decoded;
    stringCache = new String[27];
    log = Logger.getInstance(HardwareIdProvider.class);
  }

  /**
   * Returns prefix plus hash. When flags is null, an empty ids throws IllegalArgumentException
   * carrying a table message, and a null anonymized id replaces the hash with a fixed table
   * string. Any throwable from the reflective calls escapes unchanged through rethrow.
   */
  static String getMachineIdentifier(String ids, long key) {
    try {
      // Only this derived key goes to the check method; the raw key keeps driving the string and
      // method lookups.
      long checkKey = key ^ 0x6fbe2e3ec0fL;
      // The alternate paths below are taken only when flags is set.
      String[] flags = ControlFlow.flags();
      String anonymizedId = ids;
      if (flags == null) {
        if (ids.isEmpty()) {
          throw new IllegalArgumentException(decodeString(-427157130 - -(char) -28874, 427157130 - (char) -24534, (int) key));
        }
        // May yield null; that case is handled below by substituting a constant instead of
        // hashing.
        anonymizedId = MachineIdManager.INSTANCE.getAnonymizedMachineId(ids);
      }
      String hash = anonymizedId;
      if (flags == null) {
        if (anonymizedId != null) {
          // The anonymized id is hashed as its UTF-8 bytes by a static method, and the returned
          // object then supplies the text through a no-argument instance method.
          Object[] hashArgs = ReflectionTable.args(anonymizedId.getBytes(StandardCharsets.UTF_8));
          Method hashMethod = ReflectionTable.method(-2237089487266114382L, key);
          Object hashed;
          try {
            hashed = hashMethod.invoke(null, hashArgs);
          }
          catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so the outer catch sees the invoked method's own
            // exception, keeping failures identical to a direct call.
            throw e.getTargetException();
          }
          Object[] noArgs = ReflectionTable.noArgs();
          Method asStringMethod = ReflectionTable.method(-2226472103952944462L, key);
          try {
            hash = (String) asStringMethod.invoke(hashed, noArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        else {
          hash = decodeString(-427157130 - -(char) -28873, 427157130 - (char) -14790, (int) key);
        }
      }
      Object[] checkArgs = ReflectionTable.args(checkKey);
      Method checkMethod = ReflectionTable.method(-2236985514761797575L, key);
      boolean check;
      try {
        check = (Boolean) checkMethod.invoke(null, checkArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The boolean result only selects between two prefixes; the hash part is the same either
      // way.
      String prefix = check
                      ? decodeString(-427157130 - -(char) -28872, 427157130 - (char) -9791, (int) key)
                      : decodeString(-427157130 - -(char) -28871, -427157130 - -(char) -13852, (int) key);
      return prefix + hash;
    }
    catch (Throwable t) {
      // Rethrows the original throwable as is, checked or not, without wrapping it.
      throw rethrow(t);
    }
  }

  /**
   * Returns whether the id pair obtained with idsKey matches. With flags null: a null pair gives
   * false; then the first id is tested against a list built from six table strings and the second
   * id against one built from four, and either hit gives true; failing those, prefix tests decide,
   * gated by the sign of key.
   */
  private static boolean matchesIdPatterns(long key) {
    try {
      long idsKey = key ^ 0x7b9db77f3764L;
      String[] flags = ControlFlow.flags();
      Object[] idsArgs = ReflectionTable.args(idsKey);
      Method idsMethod = ReflectionTable.method(935230129574455687L, key);
      Pair<String, String> info;
      try {
        // Unchecked cast; the invoked method's result is assumed to be a pair of strings.
        info = (Pair<String, String>) idsMethod.invoke(null, idsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object first;
      if (flags != null) {
        first = info;
      }
      else {
        if (info == null) {
          return false;
        }
        first = info.first;
      }
      String firstId = (String) first;
      String secondId = info.second;
      boolean result;

      // Six table strings passed as the arguments of a static method that builds the object the
      // first id is tested against.
      Object[] firstListArgs = ReflectionTable.args(decodeString(74054550 - (char) -18705, -74054550 - -(char) -22392, (int) key),
                                                    decodeString(74054550 - (char) -18704, 74054550 - (char) -14971, (int) key),
                                                    decodeString(74054550 - (char) -18703, -74054550 - -(char) -14279, (int) key),
                                                    decodeString(74054550 - (char) -18702, -74054550 - -(char) -14627, (int) key),
                                                    decodeString(74054550 - (char) -18709, -74054550 - -(char) -12327, (int) key),
                                                    decodeString(74054550 - (char) -18708, -74054550 - -(char) -25703, (int) key));
      Method firstListMethod = ReflectionTable.method(935300434926716989L, key);
      Object firstList;
      try {
        firstList = firstListMethod.invoke(null, firstListArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstIdArgs = ReflectionTable.args(firstId);
      // The same method id is used for both tests, so both built objects answer the same boolean
      // query.
      Method containsMethod = ReflectionTable.method(1076015082338186075L, key);
      try {
        result = (Boolean) containsMethod.invoke(firstList, firstIdArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags != null) {
        return result;
      }
      if (result) {
        return true;
      }

      Object[] secondListArgs = ReflectionTable.args(decodeString(74054550 - (char) -18707, 74054550 - (char) -25743, (int) key),
                                                     decodeString(74054550 - (char) -18706, -74054550 - -(char) -3619, (int) key),
                                                     decodeString(74054550 - (char) -18713, 74054550 - (char) -5771, (int) key),
                                                     decodeString(74054550 - (char) -18712, 74054550 - (char) -23845, (int) key));
      Method secondListMethod = ReflectionTable.method(935344800516752515L, key);
      Object secondList;
      try {
        secondList = secondListMethod.invoke(null, secondListArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondIdArgs = ReflectionTable.args(secondId);
      Method secondContainsMethod = ReflectionTable.method(1076015082338186075L, key);
      try {
        result = (Boolean) secondContainsMethod.invoke(secondList, secondIdArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags != null) {
        return result;
      }
      if (result) {
        return true;
      }

      // For negative key both gated blocks are skipped and this prefix test on the first id is the
      // result.
      result = firstId.startsWith(decodeString(74054550 - (char) -18711, 74054550 - (char) -9535, (int) key));
      // Only for key > 0: a first-id prefix match paired with a second-id prefix match gives true;
      // otherwise result is replaced by a test against another first-id prefix.
      if (key > 0L && flags == null) {
        if (result) {
          result = secondId.startsWith(decodeString(74054550 - (char) -18710, -74054550 - -(char) -1468, (int) key));
          if (result) {
            return true;
          }
        }
        // Overwrites the earlier result, so for key > 0 only this prefix test feeds the next
        // block.
        result = firstId.startsWith(decodeString(74054550 - (char) -18717, -74054550 - -32144, (int) key));
      }
      // For key >= 0: if result holds, the second id matching a prefix or containing a substring
      // gives true; then result becomes a last prefix test on the second id. Example: key 5, first
      // id matching neither first-id prefix, leaves only the line below to decide.
      if (key >= 0L && flags == null) {
        if (result) {
          result = secondId.startsWith(decodeString(74054550 - (char) -18716, -74054550 - -(char) -26391, (int) key));
          if (result) {
            return true;
          }
          result = secondId.contains(decodeString(74054550 - (char) -18715, 74054550 - (char) -31908, (int) key));
          if (result) {
            return true;
          }
        }
        // Runs whether or not result held above, so for key >= 0 this test alone is returned when
        // no earlier true was returned.
        result = secondId.startsWith(decodeString(74054550 - (char) -18714, 74054550 - (char) -6910, (int) key));
      }
      return result;
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns the pair for the running OS, or null for an OS without a case or when anything inside
   * fails.
   */
  private static Pair<String, String> queryIdsForOs(long key) {
    try {
      // One derived key per case; only the one for the chosen case is passed on.
      long firstQueryKey = key ^ 0x31a48ff50c2dL;
      long secondQueryKey = key ^ 0x23e89a7312ffL;
      long thirdQueryKey = key ^ 0x19a09e6e7c99L;
      try {
        Object[] queryArgs;
        Method queryMethod;
        // Case numbers come from a switch table looked up through reflection.
        switch (((int[]) ReflectionTable.field(4296362050749134607L, key).get(null))[OS.CURRENT.ordinal()]) {
          case 1:
            queryArgs = ReflectionTable.args(firstQueryKey);
            queryMethod = ReflectionTable.method(4295409681218134954L, key);
            break;
          case 2:
            queryArgs = ReflectionTable.args(secondQueryKey);
            queryMethod = ReflectionTable.method(4295370612785178756L, key);
            break;
          case 3:
            queryArgs = ReflectionTable.args(thirdQueryKey);
            queryMethod = ReflectionTable.method(4295538577737853873L, key);
            break;
          default:
            return null;
        }
        try {
          return (Pair<String, String>) queryMethod.invoke(null, queryArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (Throwable t) {
        ((Logger) ReflectionTable.field(4295498407636036826L, key).get(null)).debug(t);
        return null;
      }
    }
    catch (Throwable t) {
      // Reached only if the handling above itself throws, for example while reading the logger
      // field.
      throw rethrow(t);
    }
  }

  /**
   * Returns the two properties of the first WMI result row, or null when flags is null and there
   * is no row or either value is not a String.
   */
  private static Pair<String, String> queryWindowsIds(long key) throws Exception {
    String[] flags = ControlFlow.flags();
    // COM must be initialized on this thread before a WMI query; flag 2 requests an
    // apartment-threaded model.
    Ole32.INSTANCE.CoInitializeEx(null, 2);
    final WbemcliUtil.WmiResult<ListTooltipOwner> queryResult =
      new WbemcliUtil.WmiQuery<>(decodeString(1021559580 - 17182, 1021559580 - (char) -17147, (int) key), ListTooltipOwner.class)
        .execute(2000);
    Object firstResult;
    if (flags != null) {
      firstResult = queryResult;
    }
    else {
      if (queryResult.getResultCount() <= 0) {
        return null;
      }
      // Only row 0 is read; the property constants are read reflectively from static fields.
      firstResult = queryResult.getValue((ListTooltipOwner) ReflectionTable.field(4012824434391634065L, key).get(null), 0);
    }
    Object secondResult = queryResult.getValue((ListTooltipOwner) ReflectionTable.field(4012756802323302225L, key).get(null), 0);
    if (flags == null && !(firstResult instanceof String)) {
      return null;
    }
    String firstValue = (String) firstResult;
    if (flags == null && !(secondResult instanceof String)) {
      return null;
    }
    String secondValue = (String) secondResult;
    return new Pair<String, String>(firstValue, secondValue);
  }

  /**
   * Returns two byte-array properties of a matching IOKit service as UTF-8 strings, or null when
   * flags is null and the service is missing or the required values are absent.
   */
  private static Pair<String, String> queryMacIds(long key) {
    String[] flags = ControlFlow.flags();
    final IOKit.IOService service = IOKitUtil.getMatchingService(decodeString(694539930 - 30061, -694539930 - -31410, (int) key));
    if (flags == null && service == null) {
      return null;
    }
    final byte[] firstData = service.getByteArrayProperty(decodeString(694539930 - 30060, 694539930 - 30031, (int) key));
    // A missing property stays null instead of being converted when flags is null.
    String firstValue = flags == null && firstData == null ? null : Native.toString(firstData, StandardCharsets.UTF_8);
    final byte[] secondData = service.getByteArrayProperty(decodeString(694539930 - 30059, 694539930 - (char) -17763, (int) key));
    String secondValue = flags == null && secondData == null ? null : Native.toString(secondData, StandardCharsets.UTF_8);
    // Released once both properties are read and before any null return below; an exception thrown
    // earlier skips the release.
    service.release();
    String required = firstValue;
    // For key > 0 both values must be present, for example a null second value returns null;
    // otherwise only the first value is required.
    if (key > 0L && flags == null) {
      if (firstValue == null) {
        return null;
      }
      required = secondValue;
    }
    if (required == null) {
      return null;
    }
    return new Pair<String, String>(firstValue, secondValue);
  }

  /**
   * Reads two files from one directory, trimming surrounding whitespace; a missing or unreadable
   * file throws from Files.readString and propagates to the caller.
   */
  private static Pair<String, String> readIdFiles(long key) throws Exception {
    final Path directory = Path.of(decodeString(762827400 + 15550, -762827400 + -(char) -23464, (int) key));
    String file1Contents = Files.readString(directory.resolve(decodeString(762827400 + 15551, 762827400 + 28094, (int) key))).trim();
    String file2Contents = Files.readString(directory.resolve(decodeString(762827400 + 15548, 762827400 + (char) -22165, (int) key))).trim();
    return new Pair<String, String>(file1Contents, file2Contents);
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decodeString(int id, int salt, int key) {
    // Only the low 16 bits of id ^ key ^ 0x4b95 are kept; the caller's id and key must combine to
    // an index in 0..26, since both arrays have 27 slots.
    int index = (id ^ key ^ 0x4b95) & 0xffff;
    if (stringCache[index] == null) {
      char[] chars = strings[index].toCharArray();
      int seed;
      // The seed comes from the low byte of the first masked char, through a fixed table with one
      // case per byte value.
      switch (chars[0] & 0xff) {
        case 0: seed = 166; break;
        case 1: seed = 128; break;
        case 2: seed = 98; break;
        case 3: seed = 205; break;
        case 4: seed = 109; break;
        case 5: seed = 105; break;
        case 6: seed = 216; break;
        case 7: seed = 46; break;
        case 8: seed = 155; break;
        case 9: seed = 13; break;
        case 10: seed = 55; break;
        case 11: seed = 141; break;
        case 12: seed = 96; break;
        case 13: seed = 66; break;
        case 14: seed = 27; break;
        case 15: seed = 136; break;
        case 16: seed = 92; break;
        case 17: seed = 248; break;
        case 18: seed = 240; break;
        case 19: seed = 247; break;
        case 20: seed = 70; break;
        case 21: seed = 241; break;
        case 22: seed = 15; break;
        case 23: seed = 3; break;
        case 24: seed = 41; break;
        case 25: seed = 163; break;
        case 26: seed = 25; break;
        case 27: seed = 116; break;
        case 28: seed = 134; break;
        case 29: seed = 192; break;
        case 30: seed = 147; break;
        case 31: seed = 178; break;
        case 32: seed = 20; break;
        case 33: seed = 157; break;
        case 34: seed = 167; break;
        case 35: seed = 195; break;
        case 36: seed = 168; break;
        case 37: seed = 125; break;
        case 38: seed = 193; break;
        case 39: seed = 33; break;
        case 40: seed = 86; break;
        case 41: seed = 212; break;
        case 42: seed = 5; break;
        case 43: seed = 36; break;
        case 44: seed = 231; break;
        case 45: seed = 185; break;
        case 46: seed = 209; break;
        case 47: seed = 226; break;
        case 48: seed = 17; break;
        case 49: seed = 250; break;
        case 50: seed = 183; break;
        case 51: seed = 246; break;
        case 52: seed = 181; break;
        case 53: seed = 252; break;
        case 54: seed = 204; break;
        case 55: seed = 249; break;
        case 56: seed = 251; break;
        case 57: seed = 45; break;
        case 58: seed = 77; break;
        case 59: seed = 84; break;
        case 60: seed = 169; break;
        case 61: seed = 71; break;
        case 62: seed = 9; break;
        case 63: seed = 173; break;
        case 64: seed = 118; break;
        case 65: seed = 140; break;
        case 66: seed = 197; break;
        case 67: seed = 207; break;
        case 68: seed = 245; break;
        case 69: seed = 34; break;
        case 70: seed = 74; break;
        case 71: seed = 6; break;
        case 72: seed = 16; break;
        case 73: seed = 150; break;
        case 74: seed = 152; break;
        case 75: seed = 127; break;
        case 76: seed = 160; break;
        case 77: seed = 57; break;
        case 78: seed = 138; break;
        case 79: seed = 184; break;
        case 80: seed = 18; break;
        case 81: seed = 177; break;
        case 82: seed = 108; break;
        case 83: seed = 156; break;
        case 84: seed = 190; break;
        case 85: seed = 39; break;
        case 86: seed = 64; break;
        case 87: seed = 91; break;
        case 88: seed = 87; break;
        case 89: seed = 101; break;
        case 90: seed = 229; break;
        case 91: seed = 176; break;
        case 92: seed = 50; break;
        case 93: seed = 112; break;
        case 94: seed = 10; break;
        case 95: seed = 21; break;
        case 96: seed = 75; break;
        case 97: seed = 97; break;
        case 98: seed = 253; break;
        case 99: seed = 100; break;
        case 100: seed = 143; break;
        case 101: seed = 162; break;
        case 102: seed = 243; break;
        case 103: seed = 30; break;
        case 104: seed = 83; break;
        case 105: seed = 170; break;
        case 106: seed = 56; break;
        case 107: seed = 233; break;
        case 108: seed = 79; break;
        case 109: seed = 214; break;
        case 110: seed = 225; break;
        case 111: seed = 137; break;
        case 112: seed = 58; break;
        case 113: seed = 1; break;
        case 114: seed = 37; break;
        case 115: seed = 219; break;
        case 116: seed = 78; break;
        case 117: seed = 14; break;
        case 118: seed = 218; break;
        case 119: seed = 198; break;
        case 120: seed = 149; break;
        case 121: seed = 182; break;
        case 122: seed = 43; break;
        case 123: seed = 230; break;
        case 124: seed = 237; break;
        case 125: seed = 12; break;
        case 126: seed = 76; break;
        case 127: seed = 0; break;
        case 128: seed = 211; break;
        case 129: seed = 255; break;
        case 130: seed = 68; break;
        case 131: seed = 213; break;
        case 132: seed = 85; break;
        case 133: seed = 144; break;
        case 134: seed = 99; break;
        case 135: seed = 227; break;
        case 136: seed = 111; break;
        case 137: seed = 117; break;
        case 138: seed = 135; break;
        case 139: seed = 93; break;
        case 140: seed = 146; break;
        case 141: seed = 80; break;
        case 142: seed = 238; break;
        case 143: seed = 239; break;
        case 144: seed = 88; break;
        case 145: seed = 203; break;
        case 146: seed = 131; break;
        case 147: seed = 89; break;
        case 148: seed = 48; break;
        case 149: seed = 165; break;
        case 150: seed = 28; break;
        case 151: seed = 73; break;
        case 152: seed = 19; break;
        case 153: seed = 154; break;
        case 154: seed = 196; break;
        case 155: seed = 133; break;
        case 156: seed = 174; break;
        case 157: seed = 180; break;
        case 158: seed = 22; break;
        case 159: seed = 29; break;
        case 160: seed = 151; break;
        case 161: seed = 67; break;
        case 162: seed = 191; break;
        case 163: seed = 113; break;
        case 164: seed = 81; break;
        case 165: seed = 164; break;
        case 166: seed = 234; break;
        case 167: seed = 235; break;
        case 168: seed = 69; break;
        case 169: seed = 208; break;
        case 170: seed = 187; break;
        case 171: seed = 114; break;
        case 172: seed = 132; break;
        case 173: seed = 228; break;
        case 174: seed = 2; break;
        case 175: seed = 65; break;
        case 176: seed = 221; break;
        case 177: seed = 201; break;
        case 178: seed = 119; break;
        case 179: seed = 59; break;
        case 180: seed = 145; break;
        case 181: seed = 63; break;
        case 182: seed = 11; break;
        case 183: seed = 104; break;
        case 184: seed = 107; break;
        case 185: seed = 139; break;
        case 186: seed = 129; break;
        case 187: seed = 172; break;
        case 188: seed = 31; break;
        case 189: seed = 94; break;
        case 190: seed = 54; break;
        case 191: seed = 47; break;
        case 192: seed = 126; break;
        case 193: seed = 189; break;
        case 194: seed = 120; break;
        case 195: seed = 202; break;
        case 196: seed = 51; break;
        case 197: seed = 179; break;
        case 198: seed = 232; break;
        case 199: seed = 106; break;
        case 200: seed = 23; break;
        case 201: seed = 110; break;
        case 202: seed = 153; break;
        case 203: seed = 223; break;
        case 204: seed = 40; break;
        case 205: seed = 242; break;
        case 206: seed = 52; break;
        case 207: seed = 62; break;
        case 208: seed = 26; break;
        case 209: seed = 103; break;
        case 210: seed = 72; break;
        case 211: seed = 158; break;
        case 212: seed = 244; break;
        case 213: seed = 236; break;
        case 214: seed = 142; break;
        case 215: seed = 188; break;
        case 216: seed = 121; break;
        case 217: seed = 215; break;
        case 218: seed = 53; break;
        case 219: seed = 175; break;
        case 220: seed = 61; break;
        case 221: seed = 90; break;
        case 222: seed = 42; break;
        case 223: seed = 38; break;
        case 224: seed = 122; break;
        case 225: seed = 200; break;
        case 226: seed = 35; break;
        case 227: seed = 220; break;
        case 228: seed = 102; break;
        case 229: seed = 44; break;
        case 230: seed = 254; break;
        case 231: seed = 7; break;
        case 232: seed = 4; break;
        case 233: seed = 217; break;
        case 234: seed = 224; break;
        case 235: seed = 24; break;
        case 236: seed = 130; break;
        case 237: seed = 161; break;
        case 238: seed = 95; break;
        case 239: seed = 222; break;
        case 240: seed = 210; break;
        case 241: seed = 186; break;
        case 242: seed = 82; break;
        case 243: seed = 32; break;
        case 244: seed = 159; break;
        case 245: seed = 206; break;
        case 246: seed = 199; break;
        case 247: seed = 194; break;
        case 248: seed = 123; break;
        case 249: seed = 171; break;
        case 250: seed = 49; break;
        case 251: seed = 60; break;
        case 252: seed = 115; break;
        case 253: seed = 8; break;
        case 254: seed = 124; break;
        default: seed = 148; break;
      }
      // Two byte keys come from salt ^ key: the low byte for even positions, the next byte for odd
      // ones, each minus seed modulo 256. Example: mixed 0x1234 and seed 64 give 52 - 64 + 256 =
      // 244 and 18 - 64 + 256 = 210.
      int mixed = salt ^ key;
      int evenKey = (mixed & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Each parity has its own running key, so a char's key depends on all earlier decoded chars
      // of the same parity and entries must be decoded from the start.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // Rotates right by 3 within 8 bits, then mixes in the char just decoded; for example
          // 0x81 rotates to 0x30 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Stored so later calls with the same index skip the decoding and return this interned
      // instance.
      stringCache[index] = new String(chars).intern();
    }
    return stringCache[index];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at each call site, so the cast lets checked exceptions
    // pass undeclared; nothing is ever returned, and callers write throw rethrow(t) so the
    // compiler sees the path end.
    throw (T) thrown;
  }
}
