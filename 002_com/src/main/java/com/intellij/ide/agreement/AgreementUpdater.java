/*
 * Refreshes the locally stored end-user agreement text for one product code from a remote
 * response. The constructor fixes the product id, product code, build date and EAP flag.
 * checkAgreement loads the accepted agreement version and gathers the user's email and id through
 * a chain of reflective calls, then passes them to fetchAgreement. fetchAgreement invokes a
 * reflectively resolved request method and, on an OK response with non-empty text, hands that text
 * to EndUserAgreement.updateContent; otherwise it logs the response's error text. Every log
 * message and error format comes from decryptString, which decodes entries of a string table that
 * the static initializer builds and caches them.
 */
package com.intellij.ide.agreement;

import com.intellij.ide.terms.AiTermsOwner;
import com.intellij.ide.terms.Action2;
import com.intellij.ide.license.LicensedAssetBase;
import com.intellij.ide.license.ReflectionHelper;
import com.intellij.ide.gdpr.EndUserAgreement;
import com.intellij.ide.gdpr.Version;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.plugin.descriptor.DebugFlags;
import com.jetbrains.ls.responses.ObtainAgreementResponse;
import com.jetbrains.ls.responses.ResponseCode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("ALL") public class AgreementUpdater {
  /**
   * Created in the static initializer only after the string table exists, because its name comes
   * from decryptString.
   */
  private static final Logger LOG;

  private static final String category;

  /**
   * Sent as the first request argument in fetchAgreement; checked non-null in the constructor.
   */
  @NotNull private final String productId;
  /**
   * Selects the accepted version and the stored agreement content, and is included in every log
   * line.
   */
  @NotNull private final String productCode;
  /**
   * The major release build date formatted by a table pattern and parsed as a number, sent with
   * each request.
   */
  private final long buildDate;
  /**
   * Whether the running application reports itself as an EAP build; sent as the last request
   * argument.
   */
  private final boolean eap;

  /**
   * Rejects null arguments through throwArgumentError with index 0 for productId and 1 for
   * productCode, both ending in IllegalArgumentException. The registry lookup runs before those
   * checks, and the build data is read from ApplicationInfoImpl's shadow instance.
   */
  public AgreementUpdater(@NotNull String productId, @NotNull String productCode) {
    AiTermsOwner[] owners = TermsOwnerRegistry.owners();
    if (productId == null) throwArgumentError(0);
    if (productCode == null) throwArgumentError(1);
    this.productId = productId;
    this.productCode = productCode;

    ApplicationInfoEx appInfo = ApplicationInfoImpl.getShadowInstance();

    // The date pattern comes from the string table and is applied with Locale.US, so the digits do
    // not depend on the user's locale.
    String formattedDate = new SimpleDateFormat(decryptString(-1358540550 + -(char) -13825, 1358540550 + (char) -12650, (int) 126642764280616L), Locale.US).format(appInfo.getMajorReleaseBuildDate().getTime());
    // Long.parseLong throws NumberFormatException on any non-digit character, so the pattern must
    // yield only digits; a failure here aborts construction.
    this.buildDate = Long.parseLong(formattedDate);
    this.eap = appInfo.isEAP();
    // When the registry returns null, the shared AiTermsOwner counter is read, raised by one and
    // written back; the registry result is not kept in a field.
    if (owners == null) {
      int counter = AiTermsOwner.getCounter();
      counter++;
      AiTermsOwner.setCounter(counter);
    }
  }

  @NotNull
  private Version loadAcceptedVersion() {
    // EndUserAgreement keeps the accepted version per product code, so a product that has never
    // accepted one yields null here.
    Version acceptedVersion = EndUserAgreement.getAcceptedVersion(productCode);
    // Index 2 makes throwArgumentError throw IllegalStateException, so this method never returns
    // null.
    if (acceptedVersion == null) throwArgumentError(2);
    return acceptedVersion;
  }

  /**
   * Runs the whole refresh for this product. The registry lookup and loadAcceptedVersion run
   * before the try block, so a missing accepted version escapes as IllegalStateException. Every
   * later failure, from reflection, the network call or a cast, is swallowed, and the stored
   * agreement is left unchanged.
   */
  public void checkAgreement() {
    // Each key is the same method seed XORed with a different constant and goes to exactly one
    // reflective call as that call's extra argument.
    long ownerKey = 58279534753609L ^ 0x1b045c108dd5L;
    long settingsKey = 58279534753609L ^ 0x6e271b2988a2L;
    long resultKey = 58279534753609L ^ 0x2a9261abfd1fL;
    // The result key is split into three parts, bits 32 and up, bits 16 to 31, and bits 0 to 15.
    // For 0x123456789ABC this gives 0x1234, 0x5678 and 0x9ABC. The low part is passed as a short.
    int resultKeyHigh = (int) (resultKey >>> 32);
    int resultKeyMiddle = (int) (resultKey << 32 >>> 48);
    int resultKeyLow = (int) (resultKey << 48 >>> 48);
    long providerKey = 58279534753609L ^ 0x141121d90a18L;
    long accountKey = 58279534753609L ^ 0x20d25a99f01eL;
    long emailKey = 58279534753609L ^ 0x14b56fc4d4a9L;
    long userIdKey = 58279534753609L ^ 0x5e1d69c73e3fL;
    AiTermsOwner[] owners = TermsOwnerRegistry.owners();
    Version version = loadAcceptedVersion();
    // With a registry present, an unknown accepted version ends the check before any logging or
    // request.
    if (owners != null) {
      if (version.isUnknown()) return;

      // The product code is logged between two table strings before the request starts.
      LOG.info(decryptString(-1123532040 - -16291, 1123532040 - 16245, (int) 58279534753609L) + productCode + decryptString(-1123532040 - -16288, -1123532040 - -(char) -20516, (int) 58279534753609L));
    }

    // Both stay null unless the lookups below fill them; fetchAgreement accepts null for either.
    String userId = null;
    String userEmail = null;
    try {
      // The first of three chained calls: a static call returns the AiTermsOwner, a method on it
      // returns an Action2, and a method on that returns the terms result.
      AiTermsOwner tos = (AiTermsOwner) ReflectionHelper.resolveMethod(8553373094160185429L, 58279534753609L).invoke(null, ReflectionHelper.packArguments(ownerKey));

      Action2 settings = (Action2) ReflectionHelper.resolveMethod(8572953463981181448L, 58279534753609L).invoke(tos, ReflectionHelper.packArguments(settingsKey));

      com.intellij.account.terms.AiTermsResult termsResult = (com.intellij.account.terms.AiTermsResult) ReflectionHelper.resolveMethod(8567800235455209709L, 58279534753609L).invoke(settings, ReflectionHelper.packArguments(resultKeyHigh, resultKeyMiddle, (short) resultKeyLow));

      // A second, separate chain: a static call returns a provider, the provider returns an
      // account, and the account returns the email through a call with no arguments.
      Object provider = ReflectionHelper.resolveMethod(8571913487799711933L, 58279534753609L).invoke(null, ReflectionHelper.packArguments(providerKey));
      Object account = ReflectionHelper.resolveMethod(8563866416443583174L, 58279534753609L).invoke(provider, ReflectionHelper.packArguments(accountKey));
      userEmail = (String) ReflectionHelper.resolveMethod(8564490200596145494L, 58279534753609L).invoke(account, ReflectionHelper.emptyArguments());
      // The terms result is consulted only when the registry is null or when the result is a
      // LicensedAssetBase. Otherwise the user id stays null and only the account email is sent.
      if (owners == null || termsResult instanceof LicensedAssetBase) {
        LicensedAssetBase utilUserInfo = (LicensedAssetBase)termsResult;
        if (owners == null) {
          // With no registry, the account email also serves as the user id.
          userId = userEmail;
        } else {
          // The email from the terms result is used only when the account gave none, so an account
          // email always wins.
          if (userEmail == null) {
            userEmail = (String) ReflectionHelper.resolveMethod(8571411725223016388L, 58279534753609L).invoke(utilUserInfo, ReflectionHelper.packArguments(emailKey));
          }
          userId = (String) ReflectionHelper.resolveMethod(8489813748117637529L, 58279534753609L).invoke(utilUserInfo, ReflectionHelper.packArguments(userIdKey));
        }
      }
      // Runs inside the catch-all above, so its IOException or DebugFlags never reaches callers of
      // checkAgreement.
      fetchAgreement(version, userId, userEmail);
    } catch (Throwable e) {}
  }

  /**
   * Sends one request and applies or logs its outcome. Every throwable is rethrown through
   * sneakyThrow, so callers see the original exception type, checked types included, without
   * wrapping.
   */
  private void fetchAgreement(@NotNull Version version, @Nullable String userId, @Nullable String userEmail) throws IOException, DebugFlags {
    try {
      // The request key is derived the same way as the keys in checkAgreement, with this method's
      // own seed.
      long requestKey = 54680962473354L ^ 0x3fa4285bff7cL;
      AiTermsOwner[] owners = TermsOwnerRegistry.owners();
      // A null version throws IllegalArgumentException (index 3) inside the outer try and is
      // rethrown unchanged.
      if (version == null) throwArgumentError(3);

      String error = null;
      try {
        try {
          // The order of arguments follows the resolved method's parameters: product id, code,
          // version string, user id, email, key, a null slot, build date and EAP flag. Reordering
          // them breaks the reflective call.
          Object[] requestArgs = ReflectionHelper.packArguments(productId, productCode, version.toString(), userId, userEmail, requestKey, null, buildDate, eap);
          Method obtainMethod = ReflectionHelper.resolveMethod(2284953457668650261L, 54680962473354L);
          ObtainAgreementResponse response;
          try {
            response = (ObtainAgreementResponse) obtainMethod.invoke(null, requestArgs);
          } catch (InvocationTargetException e) {
            // Unwrapping InvocationTargetException rethrows the request's own exception, so the
            // IOException or DebugFlags handler below can catch it; a wrapped exception would
            // bypass that handler.
            throw e.getTargetException();
          }
          boolean succeeded = false;
          // Without a registry the response code is never read, so succeeded stays false and the
          // error text is read instead.
          if (owners != null) {
            Object[] codeArgs = ReflectionHelper.emptyArguments();
            Method codeMethod = ReflectionHelper.resolveMethod(1862817994913550486L, 54680962473354L);
            ResponseCode code;
            try {
              code = (ResponseCode) codeMethod.invoke(response, codeArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Only ResponseCode.OK counts as success; any other code falls through to the error
            // branch.
            if (code == ResponseCode.OK) {
              Object[] textArgs = ReflectionHelper.emptyArguments();
              Method textMethod = ReflectionHelper.resolveMethod(1862997254244018838L, 54680962473354L);
              String agreementText;
              try {
                agreementText = (String) textMethod.invoke(response, textArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // Null or empty text is logged and skipped, so a blank response never overwrites the
              // stored agreement content.
              if (agreementText != null && !agreementText.isEmpty()) {
                LOG.info(decryptString(-1733793960 - 32510, -1733793960 - 32715, (int) 54680962473354L) + productCode + decryptString(-1733793960 - 32507, -1733793960 + -(char) -14811, (int) 54680962473354L));
                EndUserAgreement.updateContent(productCode, agreementText);
              } else {
                LOG.info(decryptString(-1733793960 - 32508, -1733793960 + -(char) -10384, (int) 54680962473354L) + productCode + decryptString(-1733793960 - 32505, -1733793960 + -(char) -9567, (int) 54680962473354L));
              }
              // Set for an OK response with or without text, so the error accessor is not called
              // in either case.
              succeeded = true;
            }
          }
          // Any non-success reads the response's error string, which is logged after the try
          // blocks if it is non-null.
          if (!succeeded) {
            Object[] errorArgs = ReflectionHelper.emptyArguments();
            Method errorMethod = ReflectionHelper.resolveMethod(1862875312614027261L, 54680962473354L);
            try {
              error = (String) errorMethod.invoke(response, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IOException | DebugFlags e) {
          // The message is recorded before rethrowing so that the outer handler can log it
          // together with the product code.
          error = e.getMessage();
          throw e;
        }
      } catch (Throwable e) {
        // Logs only when an error message was captured. Other throwables are rethrown without a
        // log line.
        if (error != null) {
          LOG.info(decryptString(-1733793960 - 32520, -1733793960 + -(char) -21731, (int) 54680962473354L) + productCode + decryptString(-1733793960 - 32517, 1733793960 + 28265, (int) 54680962473354L) + error);
        }
        throw e;
      }
      // Reached without an exception when the response was not OK; a null error string produces no
      // log line.
      if (error != null) {
        LOG.info(decryptString(-1733793960 - 32506, 1733793960 + (char) -8267, (int) 54680962473354L) + productCode + decryptString(-1733793960 - 32519, -1733793960 - 30253, (int) 54680962473354L) + error);
      }
    } catch (Throwable t) {
      // Converts any throwable, checked or not, into a throw that the compiler accepts without a
      // wrapping exception.
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds and throws the exception for a failed null check. Index 0 and 1 are the constructor
   * arguments, 2 is a missing accepted version, and 3 is a null version passed to fetchAgreement.
   * Index 2 throws IllegalStateException and every other index throws IllegalArgumentException.
   */
  private static void throwArgumentError(int idx) {
    long key = 80312520325477L;
    AiTermsOwner[] owners = TermsOwnerRegistry.owners();
    String message;
    // Index 2 uses its own format string; every other index shares the default one.
    switch (idx) {
      default:
        message = decryptString(-926795970 + -(char) -5500, -926927040 - -(char) -11136, (int) key);
        break;
      case 2:
        message = decryptString(-926795970 + -(char) -5501, -926795970 + -(char) -17200, (int) key);
        break;
    }
    RuntimeException e;
    // With a registry present, index 2 gets two format arguments and every other index gets three.
    // For example, index 3 gets three slots: its own first argument, the common second one and its
    // own third one.
    int argsCount = owners == null ? idx : idx == 2 ? 2 : 3;
    Object[] arg = new Object[argsCount];
    // The first argument names the failing case and is picked by index; indexes 0 and 1 differ
    // here even though they share a format string.
    if (owners != null) {
      switch (idx) {
        case 1:
          arg[0] = decryptString(-926795970 + -(char) -5499, -926927040 - -(char) -2735, (int) key);
          break;
        case 2:
          arg[0] = decryptString(-926795970 + -(char) -5480, 926795970 + (char) -14635, (int) key);
          break;
        case 3:
          arg[0] = decryptString(-926795970 + -(char) -5481, 926927040 - (char) -12341, (int) key);
          break;
        default:
          arg[0] = decryptString(-926795970 + -(char) -5498, -926795970 + -(char) -17406, (int) key);
          break;
      }
    }
    // Slot 1 gets one of two table strings, and the later assignment wins when both conditions
    // hold.
    if (idx != 2) arg[1] = decryptString(-926795970 + -(char) -5478, -926927040 - -(char) -4958, (int) key);
    if (idx == 2 || owners == null) arg[1] = decryptString(-926795970 + -(char) -5479, 926795970 + (char) -13450, (int) key);
    // Slot 2 exists only for the three-argument cases. Indexes 0 and 1 take one string, index 3
    // takes another, and index 2 skips it because its array has just two slots.
    if (idx != 2 && idx != 3) arg[2] = decryptString(-926795970 + -(char) -5476, 926795970 + (char) -3278, (int) key);
    if (idx == 3 || owners == null) arg[2] = decryptString(-926795970 + -(char) -5477, 926927040 - (char) -5879, (int) key);
    // String.format ignores extra arguments, but it throws when the format references more
    // arguments than the array holds.
    String formatted = String.format(message, arg);
    if (idx == 2) e = new IllegalStateException(formatted);
    else e = new IllegalArgumentException(formatted);
    throw e;
  }

  // Looks up an entry of the string table, decoding and caching it on first use.
  private static String decryptString(int index, int encryptedLength, int key) {
    // Callers pass index and key values chosen so that this slot falls inside the 23-entry table;
    // any other slot throws ArrayIndexOutOfBoundsException.
    int stringSlot = (index ^ key ^ 0xfffff5d3) & 0xffff;
    // Each slot is decoded only once; later calls skip straight to the cached value.
    if (decryptedCache[stringSlot] == null) {
      char[] passBytes = strings[stringSlot].toCharArray();
      int lengthConstant;
      // The low byte of the stored string's first character selects one constant from this 256-way
      // switch. The default case covers the one byte value that no case lists.
      switch (passBytes[0] & 0xff) {
        case 0:
          lengthConstant = 248;
          break;
        case 1:
          lengthConstant = 28;
          break;
        case 2:
          lengthConstant = 19;
          break;
        case 3:
          lengthConstant = 128;
          break;
        case 4:
          lengthConstant = 61;
          break;
        case 5:
          lengthConstant = 251;
          break;
        case 6:
          lengthConstant = 104;
          break;
        case 7:
          lengthConstant = 227;
          break;
        case 8:
          lengthConstant = 92;
          break;
        case 9:
          lengthConstant = 81;
          break;
        case 10:
          lengthConstant = 183;
          break;
        case 11:
          lengthConstant = 76;
          break;
        case 12:
          lengthConstant = 243;
          break;
        case 13:
          lengthConstant = 68;
          break;
        case 14:
          lengthConstant = 231;
          break;
        case 15:
          lengthConstant = 188;
          break;
        case 16:
          lengthConstant = 99;
          break;
        case 17:
          lengthConstant = 127;
          break;
        case 18:
          lengthConstant = 108;
          break;
        case 19:
          lengthConstant = 44;
          break;
        case 20:
          lengthConstant = 77;
          break;
        case 21:
          lengthConstant = 32;
          break;
        case 22:
          lengthConstant = 42;
          break;
        case 23:
          lengthConstant = 143;
          break;
        case 24:
          lengthConstant = 199;
          break;
        case 25:
          lengthConstant = 249;
          break;
        case 26:
          lengthConstant = 140;
          break;
        case 27:
          lengthConstant = 80;
          break;
        case 28:
          lengthConstant = 226;
          break;
        case 29:
          lengthConstant = 142;
          break;
        case 30:
          lengthConstant = 18;
          break;
        case 31:
          lengthConstant = 180;
          break;
        case 32:
          lengthConstant = 123;
          break;
        case 33:
          lengthConstant = 158;
          break;
        case 34:
          lengthConstant = 121;
          break;
        case 35:
          lengthConstant = 209;
          break;
        case 36:
          lengthConstant = 255;
          break;
        case 37:
          lengthConstant = 4;
          break;
        case 38:
          lengthConstant = 213;
          break;
        case 39:
          lengthConstant = 175;
          break;
        case 40:
          lengthConstant = 240;
          break;
        case 41:
          lengthConstant = 146;
          break;
        case 42:
          lengthConstant = 252;
          break;
        case 43:
          lengthConstant = 181;
          break;
        case 44:
          lengthConstant = 137;
          break;
        case 45:
          lengthConstant = 113;
          break;
        case 46:
          lengthConstant = 200;
          break;
        case 47:
          lengthConstant = 221;
          break;
        case 48:
          lengthConstant = 232;
          break;
        case 49:
          lengthConstant = 159;
          break;
        case 50:
          lengthConstant = 136;
          break;
        case 51:
          lengthConstant = 25;
          break;
        case 52:
          lengthConstant = 93;
          break;
        case 53:
          lengthConstant = 2;
          break;
        case 54:
          lengthConstant = 53;
          break;
        case 55:
          lengthConstant = 201;
          break;
        case 56:
          lengthConstant = 56;
          break;
        case 57:
          lengthConstant = 102;
          break;
        case 58:
          lengthConstant = 129;
          break;
        case 59:
          lengthConstant = 36;
          break;
        case 60:
          lengthConstant = 106;
          break;
        case 61:
          lengthConstant = 69;
          break;
        case 62:
          lengthConstant = 111;
          break;
        case 63:
          lengthConstant = 66;
          break;
        case 64:
          lengthConstant = 91;
          break;
        case 65:
          lengthConstant = 23;
          break;
        case 66:
          lengthConstant = 55;
          break;
        case 67:
          lengthConstant = 203;
          break;
        case 68:
          lengthConstant = 85;
          break;
        case 69:
          lengthConstant = 35;
          break;
        case 70:
          lengthConstant = 20;
          break;
        case 71:
          lengthConstant = 39;
          break;
        case 72:
          lengthConstant = 8;
          break;
        case 73:
          lengthConstant = 95;
          break;
        case 74:
          lengthConstant = 244;
          break;
        case 75:
          lengthConstant = 210;
          break;
        case 76:
          lengthConstant = 12;
          break;
        case 77:
          lengthConstant = 246;
          break;
        case 78:
          lengthConstant = 79;
          break;
        case 79:
          lengthConstant = 207;
          break;
        case 80:
          lengthConstant = 234;
          break;
        case 81:
          lengthConstant = 114;
          break;
        case 82:
          lengthConstant = 198;
          break;
        case 83:
          lengthConstant = 155;
          break;
        case 84:
          lengthConstant = 156;
          break;
        case 85:
          lengthConstant = 33;
          break;
        case 86:
          lengthConstant = 229;
          break;
        case 87:
          lengthConstant = 184;
          break;
        case 88:
          lengthConstant = 133;
          break;
        case 89:
          lengthConstant = 98;
          break;
        case 90:
          lengthConstant = 167;
          break;
        case 91:
          lengthConstant = 157;
          break;
        case 92:
          lengthConstant = 223;
          break;
        case 93:
          lengthConstant = 185;
          break;
        case 94:
          lengthConstant = 75;
          break;
        case 95:
          lengthConstant = 178;
          break;
        case 96:
          lengthConstant = 197;
          break;
        case 97:
          lengthConstant = 193;
          break;
        case 98:
          lengthConstant = 135;
          break;
        case 99:
          lengthConstant = 164;
          break;
        case 100:
          lengthConstant = 242;
          break;
        case 101:
          lengthConstant = 194;
          break;
        case 102:
          lengthConstant = 165;
          break;
        case 103:
          lengthConstant = 116;
          break;
        case 104:
          lengthConstant = 202;
          break;
        case 105:
          lengthConstant = 179;
          break;
        case 106:
          lengthConstant = 90;
          break;
        case 107:
          lengthConstant = 87;
          break;
        case 108:
          lengthConstant = 31;
          break;
        case 109:
          lengthConstant = 72;
          break;
        case 110:
          lengthConstant = 195;
          break;
        case 111:
          lengthConstant = 122;
          break;
        case 112:
          lengthConstant = 120;
          break;
        case 113:
          lengthConstant = 48;
          break;
        case 114:
          lengthConstant = 14;
          break;
        case 115:
          lengthConstant = 148;
          break;
        case 116:
          lengthConstant = 112;
          break;
        case 117:
          lengthConstant = 172;
          break;
        case 118:
          lengthConstant = 100;
          break;
        case 119:
          lengthConstant = 145;
          break;
        case 120:
          lengthConstant = 239;
          break;
        case 121:
          lengthConstant = 63;
          break;
        case 122:
          lengthConstant = 124;
          break;
        case 123:
          lengthConstant = 57;
          break;
        case 124:
          lengthConstant = 176;
          break;
        case 125:
          lengthConstant = 117;
          break;
        case 126:
          lengthConstant = 149;
          break;
        case 127:
          lengthConstant = 222;
          break;
        case 128:
          lengthConstant = 0;
          break;
        case 129:
          lengthConstant = 174;
          break;
        case 130:
          lengthConstant = 132;
          break;
        case 131:
          lengthConstant = 215;
          break;
        case 132:
          lengthConstant = 152;
          break;
        case 133:
          lengthConstant = 163;
          break;
        case 134:
          lengthConstant = 233;
          break;
        case 135:
          lengthConstant = 3;
          break;
        case 136:
          lengthConstant = 6;
          break;
        case 137:
          lengthConstant = 151;
          break;
        case 138:
          lengthConstant = 5;
          break;
        case 139:
          lengthConstant = 131;
          break;
        case 140:
          lengthConstant = 73;
          break;
        case 141:
          lengthConstant = 126;
          break;
        case 142:
          lengthConstant = 130;
          break;
        case 143:
          lengthConstant = 204;
          break;
        case 144:
          lengthConstant = 70;
          break;
        case 145:
          lengthConstant = 192;
          break;
        case 146:
          lengthConstant = 30;
          break;
        case 147:
          lengthConstant = 224;
          break;
        case 148:
          lengthConstant = 67;
          break;
        case 149:
          lengthConstant = 59;
          break;
        case 150:
          lengthConstant = 216;
          break;
        case 151:
          lengthConstant = 49;
          break;
        case 152:
          lengthConstant = 166;
          break;
        case 153:
          lengthConstant = 78;
          break;
        case 154:
          lengthConstant = 186;
          break;
        case 155:
          lengthConstant = 245;
          break;
        case 156:
          lengthConstant = 65;
          break;
        case 157:
          lengthConstant = 40;
          break;
        case 158:
          lengthConstant = 103;
          break;
        case 159:
          lengthConstant = 154;
          break;
        case 160:
          lengthConstant = 206;
          break;
        case 161:
          lengthConstant = 230;
          break;
        case 162:
          lengthConstant = 38;
          break;
        case 163:
          lengthConstant = 191;
          break;
        case 164:
          lengthConstant = 217;
          break;
        case 165:
          lengthConstant = 115;
          break;
        case 166:
          lengthConstant = 43;
          break;
        case 167:
          lengthConstant = 118;
          break;
        case 168:
          lengthConstant = 97;
          break;
        case 169:
          lengthConstant = 16;
          break;
        case 170:
          lengthConstant = 24;
          break;
        case 171:
          lengthConstant = 187;
          break;
        case 172:
          lengthConstant = 254;
          break;
        case 173:
          lengthConstant = 214;
          break;
        case 174:
          lengthConstant = 41;
          break;
        case 175:
          lengthConstant = 219;
          break;
        case 176:
          lengthConstant = 13;
          break;
        case 177:
          lengthConstant = 60;
          break;
        case 178:
          lengthConstant = 7;
          break;
        case 179:
          lengthConstant = 34;
          break;
        case 180:
          lengthConstant = 22;
          break;
        case 181:
          lengthConstant = 228;
          break;
        case 182:
          lengthConstant = 15;
          break;
        case 183:
          lengthConstant = 153;
          break;
        case 184:
          lengthConstant = 37;
          break;
        case 185:
          lengthConstant = 21;
          break;
        case 186:
          lengthConstant = 141;
          break;
        case 187:
          lengthConstant = 150;
          break;
        case 188:
          lengthConstant = 162;
          break;
        case 189:
          lengthConstant = 110;
          break;
        case 190:
          lengthConstant = 82;
          break;
        case 191:
          lengthConstant = 94;
          break;
        case 192:
          lengthConstant = 1;
          break;
        case 193:
          lengthConstant = 83;
          break;
        case 194:
          lengthConstant = 220;
          break;
        case 195:
          lengthConstant = 241;
          break;
        case 196:
          lengthConstant = 247;
          break;
        case 197:
          lengthConstant = 62;
          break;
        case 198:
          lengthConstant = 205;
          break;
        case 199:
          lengthConstant = 237;
          break;
        case 200:
          lengthConstant = 10;
          break;
        case 201:
          lengthConstant = 170;
          break;
        case 202:
          lengthConstant = 212;
          break;
        case 203:
          lengthConstant = 144;
          break;
        case 204:
          lengthConstant = 101;
          break;
        case 205:
          lengthConstant = 47;
          break;
        case 206:
          lengthConstant = 27;
          break;
        case 207:
          lengthConstant = 96;
          break;
        case 208:
          lengthConstant = 161;
          break;
        case 209:
          lengthConstant = 84;
          break;
        case 210:
          lengthConstant = 86;
          break;
        case 211:
          lengthConstant = 235;
          break;
        case 212:
          lengthConstant = 89;
          break;
        case 213:
          lengthConstant = 9;
          break;
        case 214:
          lengthConstant = 171;
          break;
        case 215:
          lengthConstant = 173;
          break;
        case 216:
          lengthConstant = 177;
          break;
        case 217:
          lengthConstant = 147;
          break;
        case 218:
          lengthConstant = 52;
          break;
        case 219:
          lengthConstant = 50;
          break;
        case 220:
          lengthConstant = 64;
          break;
        case 221:
          lengthConstant = 11;
          break;
        case 222:
          lengthConstant = 107;
          break;
        case 223:
          lengthConstant = 225;
          break;
        case 224:
          lengthConstant = 58;
          break;
        case 225:
          lengthConstant = 88;
          break;
        case 226:
          lengthConstant = 208;
          break;
        case 227:
          lengthConstant = 190;
          break;
        case 228:
          lengthConstant = 17;
          break;
        case 229:
          lengthConstant = 74;
          break;
        case 230:
          lengthConstant = 54;
          break;
        case 231:
          lengthConstant = 119;
          break;
        case 232:
          lengthConstant = 189;
          break;
        case 233:
          lengthConstant = 105;
          break;
        case 234:
          lengthConstant = 46;
          break;
        case 235:
          lengthConstant = 125;
          break;
        case 236:
          lengthConstant = 45;
          break;
        case 237:
          lengthConstant = 134;
          break;
        case 238:
          lengthConstant = 71;
          break;
        case 239:
          lengthConstant = 26;
          break;
        case 240:
          lengthConstant = 182;
          break;
        case 241:
          lengthConstant = 250;
          break;
        case 242:
          lengthConstant = 253;
          break;
        case 243:
          lengthConstant = 238;
          break;
        case 244:
          lengthConstant = 109;
          break;
        case 245:
          lengthConstant = 51;
          break;
        case 246:
          lengthConstant = 138;
          break;
        case 247:
          lengthConstant = 168;
          break;
        case 248:
          lengthConstant = 139;
          break;
        case 249:
          lengthConstant = 196;
          break;
        case 250:
          lengthConstant = 160;
          break;
        case 251:
          lengthConstant = 211;
          break;
        case 252:
          lengthConstant = 29;
          break;
        case 253:
          lengthConstant = 169;
          break;
        case 254:
          lengthConstant = 236;
          break;
        default:
          lengthConstant = 218;
          break;
      }
      // The caller's second argument XORed with the key supplies two seed bytes, one for even
      // character positions and one for odd positions.
      int anotherPass = encryptedLength ^ key;
      // The even-position seed is the low byte minus the table constant, wrapped into 0 to 255.
      // For example, a low byte of 0x10 and a constant of 0x20 give -16, which becomes 240.
      int previousPass = anotherPass & 0xff;

      int encryptionByte = lengthConstant;
        previousPass = previousPass - encryptionByte;
        if (previousPass < 0) previousPass += 0x100;
      int anotherEncryptionByte = lengthConstant;
        // The odd-position seed is bits 8 to 15 shifted down, then reduced by the same constant
        // with the same wrap.
        anotherPass = (anotherPass & 0xffff) >>> 8;
        anotherPass = anotherPass - anotherEncryptionByte;
        if (anotherPass < 0) anotherPass += 0x100;

      // Even and odd positions use two independent key streams, so each character depends only on
      // earlier characters of its own parity.
      for (int position = 0; position < passBytes.length; ++position) {
        int sin = position % 2;
        switch (sin) {
          case 0:
            {
              char pass = passBytes[position];
              int encKey = previousPass;
              passBytes[position] = (char) (pass ^ encKey);
                // The shift pair combined with the later mask of 0xff rotates the 8-bit key left
                // by five, so 0x01 becomes 0x20. The key is then mixed with the low byte of the
                // character just decoded.
                previousPass = ((previousPass << 5) | (previousPass >>> 3));
                previousPass = passBytes[position] ^ previousPass;
                previousPass = previousPass & 0xff;
              break;
            }
          case 1:
            {
              char pass = passBytes[position];
              int encKey = anotherPass;
              passBytes[position] = (char) (pass ^ encKey);
                anotherPass = ((anotherPass << 5) | (anotherPass >>> 3));
                anotherPass = passBytes[position] ^ anotherPass;
                anotherPass = anotherPass & 0xff;
              break;
            }
        }
      }
      // The interned result is cached, so repeated lookups of a slot return the same String
      // instance.
      decryptedCache[stringSlot] = new String(passBytes).intern();
    }
    return decryptedCache[stringSlot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased at run time, so the throwable leaves unchanged. The
    // RuntimeException return type lets callers write throw sneakyThrow(t) to satisfy
    // definite-exit rules.
    throw (T) thrown;
  }

  /**
   * The encoded table built by the static initializer; decryptString decodes entries from it by
   * slot.
   */
  private static final String[] strings;

  /**
   * Holds decoded entries by slot; a null entry means that slot has not been decoded yet.
   */
  private static final String[] decryptedCache;

  // Unpacks the string table from two length-prefixed chunk sequences, then initializes the logger.
  static {
    // Both chunk sequences together must yield exactly 23 entries, matching the cache size
    // allocated below.
    String[] decoded = new String[23];
    int decodedCount = 0;
    String decoalesce = "";
    int decoalesceLength = decoalesce.length();
    // Chunk lengths come from the data itself: the first chunk of each sequence has a fixed
    // length, and every later chunk is preceded by one character holding its length.
    int splitSize = 8;
    // Starting at -1 lets the pre-increment land on 0 for the first chunk. On later passes the
    // same increment steps over that chunk's length character.
    int decryptionIndex = -1;
    boolean secondPart = false;
    while (true) {
      decryptionIndex++;
      String splitName = decoalesce.substring(decryptionIndex, decryptionIndex + splitSize);
      char[] c = splitName.toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles through seven values by position within the chunk, and each character is
        // XORed with 38 XOR the mask.
        switch (index % 7) {
          case 0:
            mask = 79;
            break;
          case 1:
            mask = 114;
            break;
          case 2:
            mask = 113;
            break;
          case 3:
            mask = 50;
            break;
          case 4:
            mask = 29;
            break;
          case 5:
            mask = 84;
            break;
          default:
            mask = 107;
            break;
        }
        c[index] = (char) (c[index] ^ (38 ^ mask));
        index++;
      } while (index < c.length);
      decoded[decodedCount++] = new String(c).intern();
      // After a chunk, the index points at the next length character. If that index is still
      // inside the sequence, its value becomes the next chunk size.
      if ((decryptionIndex += splitSize) < decoalesceLength) {
        splitSize = decoalesce.charAt(decryptionIndex);
        continue;
      }
      // The loop makes exactly two passes: the first sequence, then the second starting with a
      // 15-character chunk, and then it stops.
      if (secondPart) break;
      decoalesce = "";
      decoalesceLength = decoalesce.length();
      splitSize = 15;
      decryptionIndex = -1;
      secondPart = true;
    }
    // Both arrays must be assigned before the first decryptString call below, which reads strings
    // and writes decryptedCache; moving these assignments later would cause a NullPointerException
    // during class initialization.
    strings = decoded;
    decryptedCache = new String[23];
    category = decryptString(1904861000, -1904844261, (int) 29964081965709L);
    // The logger name is itself a table entry, so LOG exists only after the table is ready; any
    // earlier LOG.info would fail.
    LOG = Logger.getInstance(decryptString(1904840310 + 20703, 1904840310 + 21374, (int) 29964081965709L));
  }
}
