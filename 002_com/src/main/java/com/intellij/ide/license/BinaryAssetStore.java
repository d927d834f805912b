package com.intellij.ide.license;

import com.intellij.account.AiTermsResult;
import com.intellij.ide.licensing.ActionComponent;
import com.intellij.ide.licensing.AssetNotFoundException;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.StringUtilRt;
import com.intellij.util.EnvironmentUtil;
import com.jetbrains.ls.responses.EncodedAsset;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.Date;
import java.util.Objects;
import java.util.StringTokenizer;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BinaryAssetStore implements AssetStore {

  private static final Logger LOG;
  @NotNull
  private final ActionComponent context;
  private final Date lastModified;
  private final Date expires;
  private final String name;
  private final String path;
  private final String location;
  private static final String[] ENCODED;
  private static final String[] DECODED;

  // Decodes the string table read by decrypt().
  static {
    final long key = 110520518768141L;
    final String[] strings = new String[20];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u0004';
    int position = -1;
    int seed = 17;
    boolean lastPart = false;
    while (true) {
      position++;
      final char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int i = 0;
      do {
        int mask;
        switch (i % 7) {
          case 0:
            mask = 12;
            break;
          case 1:
            mask = 29;
            break;
          case 2:
            mask = 8;
            break;
          case 3:
            mask = 44;
            break;
          case 4:
            mask = 12;
            break;
          case 5:
            mask = 89;
            break;
          default:
            mask = 125;
            break;
        }
        chars[i] = (char) (chars[i] ^ (seed ^ mask));
        i++;
      } while (i < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0017';
      position = -1;
      seed = 50;
      lastPart = true;
    }
    ENCODED = strings;
    DECODED = new String[20];
    LOG = Logger.getInstance(decrypt(1874694210 - 7735, 1874694210 - 5678, (int) key));
  }

  public BinaryAssetStore(@NotNull ActionComponent connection, final int key1, final Date lastModified, @Nullable final Date expires, @NonNls final int key2, @Nullable @NonNls final String name, @NonNls final String path, @NonNls final String location, final short key3) {
    this.context = connection;
    this.path = path;
    this.location = location;
    this.lastModified = lastModified;
    this.expires = expires;
    this.name = name;
  }

  @Override
  public boolean exists(final long key) {
    return new File(this.path).exists();
  }

  @Override
  public boolean delete(final long key) {
    return FileUtil.delete(new File(this.path));
  }

  @Override
  public void write(final int key1, final AiTermsResult descriptor, final int key2, final short key3) throws AssetWriteException {
    final long key = (long) key1 << 32 | (long) key2 << 48 >>> 32 | (long) key3 << 48 >>> 48;
    final long descriptorKey = key ^ 0xbac14563264L;
    final int descriptorKey1 = (int) (descriptorKey >>> 32);
    final int descriptorKey2 = (int) (descriptorKey << 32 >>> 48);
    final int descriptorKey3 = (int) (descriptorKey << 48 >>> 48);
    final long writeKey = key ^ 0x332b164db75L;
    final int writeKey1 = (int) (writeKey >>> 32);
    final int writeKey2 = (int) (writeKey << 32 >>> 48);
    final int writeKey3 = (int) (writeKey << 48 >>> 48);
    final long serializeKey = key ^ 0x5a45f4bdf7c0L;
    final long handlerKey = key ^ 0x78baa43608a6L;
    try (final OutputStream _out = new BufferedOutputStream(new FileOutputStream(this.path))) {
      _out.write(255);
      _out.write(255);
      if (descriptor instanceof AssetDescriptor) {
        final String descriptorLocation = ((AssetDescriptor)descriptor).getLocation(descriptorKey1, descriptorKey2, (short) descriptorKey3);
        writeString(_out, writeKey1, writeKey2, (short) writeKey3, decrypt(-2067236040 + -(char) -10824, 2067236040 + (char) -13701, (int) key) + descriptorLocation);
        return;
      }
      if (descriptor instanceof LicensedAssetBase) {
        final LicensedAssetBase licensed = (LicensedAssetBase)descriptor;
        writeString(_out, writeKey1, writeKey2, (short) writeKey3, decrypt(-2067236040 + -(char) -10825, 2067236040 + (char) -7506, (int) key));
        writeString(_out, writeKey1, writeKey2, (short) writeKey3, Base64.getEncoder().encodeToString(BinaryAssetStore.serialize(serializeKey, licensed)));
        return;
      }
      if (descriptor instanceof ActionHandler) {
        final ActionHandler handler = (ActionHandler)descriptor;
        writeString(_out, writeKey1, writeKey2, (short) writeKey3, decrypt(-2067236040 + -(char) -10826, -2067236040 + -(char) -7243, (int) key));
        writeString(_out, writeKey1, writeKey2, (short) writeKey3, handler.getActionHandler(handlerKey));
      }
    }
    catch (Throwable ex) {
      final Logger log = BinaryAssetStore.LOG;
      final String message = ex.getMessage();
      log.info(decrypt(-2067236040 + -(char) -10827, 2067236040 + (char) -17952, (int) key) + message);
      throw new LightweightException(this, ex);
    }
  }

  private static byte[] serialize(final long key, final LicensedAssetBase asset) throws IOException {
    final long typeKey = key ^ 0x3780a2b675a9L;
    final long tokenKey = key ^ 0x539ef16150b9L;
    final long metaDataKey = key ^ 0x5042660f0d10L;
    final int metaDataKey1 = (int) (metaDataKey >>> 32);
    final int metaDataKey2 = (int) (metaDataKey << 32 >>> 48);
    final int metaDataKey3 = (int) (metaDataKey << 48 >>> 48);
    final ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
    try (final DataOutputStream dataOut = new DataOutputStream(bytesOut)) {
      dataOut.writeUTF(asset.getLicenseType(typeKey));
      dataOut.writeUTF(Objects.requireNonNullElse(asset.getLicenseToken(tokenKey), ""));
      dataOut.writeUTF(Objects.requireNonNullElse(asset.getMetaData(metaDataKey1, metaDataKey2, (short) metaDataKey3).getCheckedImplementationTitle(), ""));
    }
    return bytesOut.toByteArray();
  }

  @Nullable
  private AiTermsResult resolve(final String string, final long key) {
    final long assetKey = key ^ 0x78be18bc68d8L;
    final long recordKey = key ^ 0x2b8f46cad519L;
    if (string.startsWith(decrypt(-1982433750 - -(char) -23118, 1982433750 - (char) -336, (int) key))) {
      return this.readAsset(string.substring(decrypt(-1982433750 - -(char) -23118, 1982433750 - (char) -336, (int) key).length()), assetKey, this.lastModified, this.expires);
    }
    if (string.startsWith(decrypt(-1982433750 - -(char) -23117, 1982433750 - (char) -19608, (int) key))) {
      return this.createRecord(string.substring(decrypt(-1982433750 - -(char) -23117, 1982433750 - (char) -19608, (int) key).length()), this.lastModified, this.expires, recordKey);
    }
    return null;
  }

  // Writes each char as two bytes, low byte first.
  private static void writeString(final OutputStream out, final int key1, final int key2, final short key3, final String fullString) throws IOException {
    for (int i = 0; i < fullString.length(); ++i) {
      final char ch = fullString.charAt(i);
      final byte lowerByte = (byte)(ch & '\u00ff');
      final byte upperByte = (byte)(ch >> 8 & 0xFF);
      out.write(lowerByte);
      out.write(upperByte);
    }
  }

  @Override
  @Nullable
  public AiTermsResult readResource(final long key) {
    final long readKey = key ^ 0x23ae682b7048L;
    final long resolveKey = key ^ 0x649141410b89L;
    try {
      return this.resolve(this.readString(readKey), resolveKey);
    }
    catch (FileNotFoundException ex) {}
    catch (Throwable ex) {
      BinaryAssetStore.LOG.info(ex.getMessage());
    }
    return null;
  }

  @Override
  @Nullable
  public AssetDescriptor readDescriptor(final long key) {
    final long readKey = key ^ 0x8659166943eL;
    final long parseKey = key ^ 0x7adccb0764abL;
    final long trimKey = key ^ 0x37ea5dd343c7L;
    final long createKey = key ^ 0x1ed9d16302f0L;
    try {
      return parseDescriptor(parseKey, this.readString(readKey));
    }
    catch (IOException ex) {
      // Without a readable file, fall back to the configured value, then the environment, then a system property.
      String location2 = trimPrefix(this.location, trimKey);
      if (location2 == null) {
        location2 = trimPrefix(EnvironmentUtil.getValue(decrypt(836488740 + 9725, -836488740 - 299, (int) key)), trimKey);
        if (location2 == null) {
          location2 = trimPrefix(System.getProperty(decrypt(836488740 + 9724, 836488740 + 8260, (int) key), null), trimKey);
        }
      }
      return AssetDescriptor.create(location2, createKey);
    }
    catch (Throwable t) {
      return null;
    }
  }

  // Returns the stripped value if it starts with one of the two accepted prefixes, otherwise null.
  private static String trimPrefix(final String resolvedValue, final long key) {
    final @Nullable String value = resolvedValue != null ? resolvedValue.strip() : null;
    if (value != null) {
      if (StringUtilRt.startsWithIgnoreCase(value, decrypt(1812567030 - (char) -9202, -1812567030 - -(char) -10225, (int) key))) {
        return value;
      }
      if (StringUtilRt.startsWithIgnoreCase(value, decrypt(1812567030 - (char) -9203, 1812567030 - (char) -13403, (int) key))) {
        return value;
      }
    }
    return null;
  }

  @Nullable
  private static AssetDescriptor parseDescriptor(final long key, String location) {
    final long createKey = key ^ 0x64051a64665bL;
    final StringTokenizer tokenizer = new StringTokenizer(location, decrypt(-86244060 - -(char) -29854, -86244060 - -(char) -21827, (int) key));
    if (!tokenizer.hasMoreTokens()) {
      return null;
    }
    location = tokenizer.nextToken();
    if (location == null) {
      return null;
    }
    final String prefix = decrypt(-86244060 - -(char) -29853, -86244060 - -(char) -8828, (int) key);
    if (!location.startsWith(prefix)) {
      return null;
    }
    location = location.substring(prefix.length());
    return AssetDescriptor.create(location, createKey);
  }

  // Skips the two marker bytes, then reads the chars stored by writeString.
  private String readString(final long key) throws IOException {
    try (final InputStream _in = new BufferedInputStream(new FileInputStream(this.path))) {
      _in.read();
      _in.read();
      final StringBuilder sb = new StringBuilder();
      while (true) {
        final int b1 = _in.read();
        if (b1 == -1) {
          break;
        }
        final int b2 = _in.read();
        if (b2 == -1) {
          break;
        }
        sb.append((char)((b2 << 8) + b1));
      }
      return sb.toString();
    }
  }

  private LicenseValidator createRecord(final String location, final Date lastModified, final Date expires, final long key) {
    final long hostKey = key ^ 0x7bbe75e53aL;
    final int hostKey1 = (int) (hostKey >>> 32);
    final int hostKey2 = (int) (hostKey << 32 >>> 48);
    final int hostKey3 = (int) (hostKey << 48 >>> 48);
    final long validatorKey = key ^ 0x29a9423d0801L;
    final long detailsKey = key ^ 0x7b0b93af5309L;
    try {
      final String location2 = this.context.getAssetLocation(hostKey1, hostKey2, (short) hostKey3);
      return new LicenseValidator(location, validatorKey, location2, lastModified, expires);
    }
    catch (AssetNotFoundException _ex) {
      final String details = _ex.getDetails(detailsKey);
      final StringBuilder sb = new StringBuilder(_ex.getMessage());
      final Logger logger = BinaryAssetStore.LOG;
      if (details != null) {
        sb.append(decrypt(-820104990 - 25109, -820104990 - 22107, (int) key)).append(details);
      }
      logger.info(sb.toString());
      return null;
    }
  }

  private LicensedAssetBase readAsset(final String location, final long key, final Date lastModified, final Date expires) {
    final long factoryKey = key ^ 0x1e5e901affefL;
    final int factoryKey1 = (int) (factoryKey >>> 32);
    final int factoryKey2 = (int) (factoryKey << 32 >>> 48);
    final int factoryKey3 = (int) (factoryKey << 48 >>> 48);
    final long detailsKey = key ^ 0x283acdd9eec8L;
    try {
      final byte[] bytes = Base64.getDecoder().decode(location);
      try (final DataInputStream dataIn = new DataInputStream(new ByteArrayInputStream(bytes))) {
        final String licenseType = dataIn.readUTF();
        final String licenseToken = dataIn.readUTF();
        final String resourceName = dataIn.readUTF();
        return LicensedAssetBase.create(licenseToken, licenseType, this.name, factoryKey1, factoryKey2, lastModified, expires, (short) factoryKey3, new EncodedAsset(resourceName));
      }
    }
    catch (AssetNotFoundException _ex) {
      final String details = _ex.getDetails(detailsKey);
      final StringBuilder sb = new StringBuilder(_ex.getMessage());
      final Logger logger = BinaryAssetStore.LOG;
      if (details != null) {
        sb.append(decrypt(-1855164780 + -(char) -1145, 1855295850 - (char) -19419, (int) key)).append(details);
      }
      logger.info(sb.toString());
    }
    catch (Throwable t) {
      BinaryAssetStore.LOG.info(decrypt(-1855164780 + -(char) -1146, -1855295850 - -(char) -25798, (int) key));
    }
    return null;
  }

  // Returns the string table entry selected by id and key, decoding it on first use.
  private static String decrypt(final int id, final int salt, final int key) {
    final int index = (id ^ key ^ 0xffff8409) & 0xffff;
    if (DECODED[index] == null) {
      final char[] chars = ENCODED[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 129; break;
        case 1: shift = 54; break;
        case 2: shift = 90; break;
        case 3: shift = 13; break;
        case 4: shift = 77; break;
        case 5: shift = 209; break;
        case 6: shift = 210; break;
        case 7: shift = 147; break;
        case 8: shift = 109; break;
        case 9: shift = 96; break;
        case 10: shift = 206; break;
        case 11: shift = 45; break;
        case 12: shift = 193; break;
        case 13: shift = 250; break;
        case 14: shift = 149; break;
        case 15: shift = 143; break;
        case 16: shift = 243; break;
        case 17: shift = 165; break;
        case 18: shift = 107; break;
        case 19: shift = 154; break;
        case 20: shift = 20; break;
        case 21: shift = 8; break;
        case 22: shift = 22; break;
        case 23: shift = 81; break;
        case 24: shift = 195; break;
        case 25: shift = 224; break;
        case 26: shift = 141; break;
        case 27: shift = 23; break;
        case 28: shift = 239; break;
        case 29: shift = 199; break;
        case 30: shift = 127; break;
        case 31: shift = 42; break;
        case 32: shift = 55; break;
        case 33: shift = 191; break;
        case 34: shift = 35; break;
        case 35: shift = 91; break;
        case 36: shift = 59; break;
        case 37: shift = 75; break;
        case 38: shift = 236; break;
        case 39: shift = 110; break;
        case 40: shift = 106; break;
        case 41: shift = 119; break;
        case 42: shift = 230; break;
        case 43: shift = 186; break;
        case 44: shift = 7; break;
        case 45: shift = 217; break;
        case 46: shift = 101; break;
        case 47: shift = 237; break;
        case 48: shift = 9; break;
        case 49: shift = 159; break;
        case 50: shift = 92; break;
        case 51: shift = 100; break;
        case 52: shift = 1; break;
        case 53: shift = 196; break;
        case 54: shift = 148; break;
        case 55: shift = 120; break;
        case 56: shift = 51; break;
        case 57: shift = 174; break;
        case 58: shift = 14; break;
        case 59: shift = 19; break;
        case 60: shift = 135; break;
        case 61: shift = 241; break;
        case 62: shift = 98; break;
        case 63: shift = 121; break;
        case 64: shift = 140; break;
        case 65: shift = 181; break;
        case 66: shift = 137; break;
        case 67: shift = 60; break;
        case 68: shift = 28; break;
        case 69: shift = 152; break;
        case 70: shift = 192; break;
        case 71: shift = 242; break;
        case 72: shift = 83; break;
        case 73: shift = 138; break;
        case 74: shift = 203; break;
        case 75: shift = 253; break;
        case 76: shift = 234; break;
        case 77: shift = 11; break;
        case 78: shift = 118; break;
        case 79: shift = 38; break;
        case 80: shift = 4; break;
        case 81: shift = 194; break;
        case 82: shift = 47; break;
        case 83: shift = 176; break;
        case 84: shift = 162; break;
        case 85: shift = 171; break;
        case 86: shift = 130; break;
        case 87: shift = 240; break;
        case 88: shift = 131; break;
        case 89: shift = 17; break;
        case 90: shift = 49; break;
        case 91: shift = 33; break;
        case 92: shift = 62; break;
        case 93: shift = 3; break;
        case 94: shift = 214; break;
        case 95: shift = 43; break;
        case 96: shift = 44; break;
        case 97: shift = 66; break;
        case 98: shift = 65; break;
        case 99: shift = 76; break;
        case 100: shift = 211; break;
        case 101: shift = 68; break;
        case 102: shift = 201; break;
        case 103: shift = 133; break;
        case 104: shift = 67; break;
        case 105: shift = 252; break;
        case 106: shift = 52; break;
        case 107: shift = 153; break;
        case 108: shift = 36; break;
        case 109: shift = 53; break;
        case 110: shift = 222; break;
        case 111: shift = 117; break;
        case 112: shift = 144; break;
        case 113: shift = 187; break;
        case 114: shift = 30; break;
        case 115: shift = 79; break;
        case 116: shift = 161; break;
        case 117: shift = 115; break;
        case 118: shift = 157; break;
        case 119: shift = 58; break;
        case 120: shift = 184; break;
        case 121: shift = 227; break;
        case 122: shift = 164; break;
        case 123: shift = 219; break;
        case 124: shift = 95; break;
        case 125: shift = 220; break;
        case 126: shift = 216; break;
        case 127: shift = 111; break;
        case 128: shift = 160; break;
        case 129: shift = 71; break;
        case 130: shift = 235; break;
        case 131: shift = 204; break;
        case 132: shift = 228; break;
        case 133: shift = 16; break;
        case 134: shift = 103; break;
        case 135: shift = 89; break;
        case 136: shift = 163; break;
        case 137: shift = 207; break;
        case 138: shift = 169; break;
        case 139: shift = 167; break;
        case 140: shift = 132; break;
        case 141: shift = 151; break;
        case 142: shift = 213; break;
        case 143: shift = 180; break;
        case 144: shift = 226; break;
        case 145: shift = 185; break;
        case 146: shift = 142; break;
        case 147: shift = 34; break;
        case 148: shift = 80; break;
        case 149: shift = 32; break;
        case 150: shift = 12; break;
        case 151: shift = 247; break;
        case 152: shift = 82; break;
        case 153: shift = 41; break;
        case 154: shift = 170; break;
        case 155: shift = 94; break;
        case 156: shift = 145; break;
        case 157: shift = 221; break;
        case 158: shift = 116; break;
        case 159: shift = 156; break;
        case 160: shift = 128; break;
        case 161: shift = 244; break;
        case 162: shift = 215; break;
        case 163: shift = 248; break;
        case 164: shift = 18; break;
        case 165: shift = 255; break;
        case 166: shift = 113; break;
        case 167: shift = 72; break;
        case 168: shift = 63; break;
        case 169: shift = 188; break;
        case 170: shift = 46; break;
        case 171: shift = 104; break;
        case 172: shift = 5; break;
        case 173: shift = 246; break;
        case 174: shift = 200; break;
        case 175: shift = 69; break;
        case 176: shift = 27; break;
        case 177: shift = 158; break;
        case 178: shift = 205; break;
        case 179: shift = 190; break;
        case 180: shift = 112; break;
        case 181: shift = 99; break;
        case 182: shift = 172; break;
        case 183: shift = 78; break;
        case 184: shift = 202; break;
        case 185: shift = 238; break;
        case 186: shift = 29; break;
        case 187: shift = 37; break;
        case 188: shift = 56; break;
        case 189: shift = 177; break;
        case 190: shift = 70; break;
        case 191: shift = 249; break;
        case 192: shift = 31; break;
        case 193: shift = 125; break;
        case 194: shift = 84; break;
        case 195: shift = 197; break;
        case 196: shift = 105; break;
        case 197: shift = 136; break;
        case 198: shift = 122; break;
        case 199: shift = 88; break;
        case 200: shift = 102; break;
        case 201: shift = 93; break;
        case 202: shift = 225; break;
        case 203: shift = 97; break;
        case 204: shift = 86; break;
        case 205: shift = 26; break;
        case 206: shift = 25; break;
        case 207: shift = 74; break;
        case 208: shift = 179; break;
        case 209: shift = 24; break;
        case 210: shift = 166; break;
        case 211: shift = 61; break;
        case 212: shift = 114; break;
        case 213: shift = 223; break;
        case 214: shift = 10; break;
        case 215: shift = 85; break;
        case 216: shift = 189; break;
        case 217: shift = 123; break;
        case 218: shift = 232; break;
        case 219: shift = 178; break;
        case 220: shift = 21; break;
        case 221: shift = 134; break;
        case 222: shift = 64; break;
        case 223: shift = 182; break;
        case 224: shift = 87; break;
        case 225: shift = 57; break;
        case 226: shift = 50; break;
        case 227: shift = 40; break;
        case 228: shift = 212; break;
        case 229: shift = 126; break;
        case 230: shift = 48; break;
        case 231: shift = 229; break;
        case 232: shift = 139; break;
        case 233: shift = 0; break;
        case 234: shift = 233; break;
        case 235: shift = 150; break;
        case 236: shift = 254; break;
        case 237: shift = 251; break;
        case 238: shift = 2; break;
        case 239: shift = 108; break;
        case 240: shift = 175; break;
        case 241: shift = 208; break;
        case 242: shift = 73; break;
        case 243: shift = 168; break;
        case 244: shift = 245; break;
        case 245: shift = 15; break;
        case 246: shift = 39; break;
        case 247: shift = 231; break;
        case 248: shift = 6; break;
        case 249: shift = 146; break;
        case 250: shift = 183; break;
        case 251: shift = 155; break;
        case 252: shift = 124; break;
        case 253: shift = 173; break;
        case 254: shift = 198; break;
        default: shift = 218; break;
      }
      final int mixed = salt ^ key;
      int even = (mixed & 0xff) - shift;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mixed & 0xffff) >>> 8) - shift;
      if (odd < 0) {
        odd += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
        }
      }
      DECODED[index] = new String(chars).intern();
    }
    return DECODED[index];
  }
}
