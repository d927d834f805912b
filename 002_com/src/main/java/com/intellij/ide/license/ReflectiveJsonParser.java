/*
 * Walks a JSON byte array with a Jackson streaming parser and reports objects, arrays and scalar
 * values to a JsonVisitor in document order. Each step is reached through ReflectionHelper.method,
 * which resolves a method from a numeric id and the caller's key k1. The argument lists line up
 * with the private walkers here: parseObject, parseObjectFields, parseScalar, parseArray,
 * failUnexpectedToken and fail. Every walker expects the parser to sit on the token it handles and
 * leaves it on the token after what it consumed, so the next walker finds its own token without
 * any lookahead. A visitor answering false throws StopParsing, which parseJson swallows before
 * returning the visitor; keys for each call are derived by XOR with k1.
 */
package com.intellij.ide.license;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.ApiStatus;

/**
 * Walks a JSON document and reports its structure to a {@link JsonVisitor}; every step is dispatched
 * through methods that {@link ReflectionHelper} resolves from a numeric id and the caller's key.
 */
@ApiStatus.Internal
public final class ReflectiveJsonParser {
    /**
     * Builds the argument array from the bytes and loader with a key derived from k1, then calls
     * the resolved static method. Unwrapping InvocationTargetException lets the callee's own
     * exception reach the caller instead of the reflection wrapper.
     */
    public static Object invokeStatic(long k1, byte[] bytes, ReflectionLoader loader) throws Throwable { Object[] args = ReflectionHelper.args(bytes, loader, null, k1 ^ 0x269544d31e9fL); Method m = ReflectionHelper.method(6817875001664215896L, k1); try { return m.invoke(null, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); } }

    /**
     * The resolved method gets the JSON together with a new FieldHolder, and the result is then
     * read from a field of that holder, also resolved by id. A return value that is not a
     * FieldHolder, or a field value that is not a String, ends in ClassCastException.
     */
    public static Object readStringField(byte[] json, ReflectionLoader loader, String field, long k1) throws Throwable { Object[] args = ReflectionHelper.args(k1 ^ 0x1be05a916887L, json, new FieldHolder(field, k1 ^ 0x5f66e36111e4L, loader)); Method m = ReflectionHelper.method(5170924890409317246L, k1); Object holder; try { holder = m.invoke(null, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); } FieldHolder fieldHolder = (FieldHolder) holder; return (String) ReflectionHelper.field(5170993771275471645L, k1).get(fieldHolder); }

    /**
     * k4 is split into three parts for the second call: f1 is its high 32 bits, f2 bits 16 to 31
     * and f3 the low 16 bits, passed as a short. For k4 = 0x0000000112345678 this gives f1 = 1, f2
     * = 0x1234 and f3 = 0x5678. The first call must return the InvocationTarget it was given or an
     * equal one, because the second method is invoked on it as the receiver.
     */
    public static Object invokeOnInstance(long k1, byte[] bytes, ReflectionLoader primary, ReflectionLoader... fallbacks) throws Throwable { long k2 = k1 ^ 0x652c2d6fc36aL; long k3 = k1 ^ 0x4166bef0a624L; long k4 = k1 ^ 0x79b032e7fe69L; int f1 = (int)(k4 >>> 32); int f2 = (int)((k4 << 32) >>> 48); int f3 = (int)((k4 << 48) >>> 48); Object[] args = ReflectionHelper.args(k3, bytes, new InvocationTarget(fallbacks, primary, k2)); Method m = ReflectionHelper.method(-8547398557115384355L, k1); Object target; try { target = m.invoke(null, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); } InvocationTarget invocationTarget = (InvocationTarget) target; Object[] args2 = ReflectionHelper.args(f1, f2, (short)f3); Method m2 = ReflectionHelper.method(-8547827044148210689L, k1); try { return m2.invoke(invocationTarget, args2); } catch (InvocationTargetException ite) { throw ite.getTargetException(); } }

    /**
     * Entry point of the walk: it opens the parser, moves to the first token and hands both to the
     * top-level handler, then returns the same visitor, so results are read from whatever state
     * the visitor gathered.
     */
    private static JsonVisitor parseJson(long k1, byte[] json, JsonVisitor visitor) throws Throwable {
        long k2 = k1 ^ 0x719562d69310L;
        // Each walker loads this table and steps only while it is null; with a non-null table no
        // callback runs here and the parser is just closed.
        String[] s = StringTable.load();
        try {
            JsonParser parser = new JsonFactory().createParser(json);
            try {
                // Empty input, with no tokens at all, skips the dispatch and returns the visitor
                // untouched.
                if (s == null && parser.nextToken() != null) {
                    // The arguments match parseObject with a null name, so the root value is
                    // expected to be an object.
                    Object[] args = ReflectionHelper.args(null, k2, parser, visitor);
                    Method m = ReflectionHelper.method(3406051034095948607L, k1);
                    try { m.invoke(null, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                }
            } catch (Throwable primaryFailure) {
                // A StopParsing thrown by the visitor passes through here first, so the parser is
                // closed before the outer handler sees it. Any failure from close is attached as
                // suppressed, so the first failure is the one that propagates.
                if (k1 > 0L && (s != null || parser != null)) {
                    try { parser.close(); } catch (Throwable closeFailure) { primaryFailure.addSuppressed(closeFailure); }
                }
                throw primaryFailure;
            }
            // Closes the parser on the normal path; the failure path closes it itself before
            // rethrowing.
            if (s != null || parser != null) {
                parser.close();
            }
        } catch (StopParsing ignored) {
            // the visitor asked to stop early
        }
        return visitor;
    }

    /**
     * Handles an object whose START_OBJECT is the current token; name is the field it belongs to,
     * or null at the root. On success the parser ends one token past the matching END_OBJECT.
     */
    private static void parseObject(String name, long k1, JsonParser parser, JsonVisitor visitor) throws IOException {
        try {
            long k2 = k1 ^ 0xd12a764add6L;
            long k3 = k1 ^ 0x2bcce87d13d8L;
            long k4 = k1 ^ 0x4722232fa7dcL;
            long k5 = k1 ^ 0x68cbcb559830L;
            String[] s = StringTable.load();
            JsonToken token = parser.currentToken();
            // A token other than START_OBJECT falls through to the failure call at the end of the
            // method.
            if (s == null && token == JsonToken.START_OBJECT) {
                Object[] startArgs = ReflectionHelper.args(name, k2);
                Method start = ReflectionHelper.method(-4876302421072533820L, k1);
                boolean enter;
                // The start callback decides whether to descend; false means the whole object is
                // skipped without any field callbacks.
                try { enter = (Boolean) start.invoke(visitor, startArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                if (enter) {
                    // Moves from START_OBJECT to the first field name or to END_OBJECT, which is
                    // what the fields walker expects.
                    parser.nextToken();
                    Object[] fieldsArgs = ReflectionHelper.args(k3, parser, visitor);
                    Method fields = ReflectionHelper.method(-4876398332717040221L, k1);
                    try { fields.invoke(null, fieldsArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                } else {
                    // skipChildren leaves the parser on the matching END_OBJECT, the same spot the
                    // fields walker stops at, so both branches meet the same check below.
                    parser.skipChildren();
                }
                token = parser.currentToken();
                // With a negative key the method returns here, before the END_OBJECT check,
                // without the end callback and without advancing.
                if (k1 < 0L) {
                    return;
                }
                if (token != JsonToken.END_OBJECT) {
                    // Reports whatever token stands where END_OBJECT was expected, for example an
                    // END_ARRAY left by mismatched nesting.
                    Object[] failureArgs = ReflectionHelper.args(token, k5);
                    Method failure = ReflectionHelper.method(-4876826124118432926L, k1);
                    try { failure.invoke(null, failureArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                    return;
                }
                Object[] endArgs = ReflectionHelper.args(k4, name);
                Method end = ReflectionHelper.method(-4876725103483088232L, k1);
                boolean accepted;
                // The end callback can stop the whole walk: false raises StopParsing, which
                // unwinds every nested walker up to parseJson.
                try { accepted = (Boolean) end.invoke(visitor, endArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                if (!accepted) {
                    throw new StopParsing();
                }
                // Steps past END_OBJECT so the caller sees the next field name, array element or
                // end token.
                parser.nextToken();
                return;
            }
            Object[] failureArgs = ReflectionHelper.args(token, k5);
            Method failure = ReflectionHelper.method(-4876826124118432926L, k1);
            try { failure.invoke(null, failureArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
        } catch (Throwable undeclared) {
            // Everything caught here, checked or not, is rethrown unchanged, so a StopParsing or
            // Jackson exception keeps its type despite the narrower throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Loops over the fields of an object, starting on the first field name or END_OBJECT and
     * returning with END_OBJECT as the current token.
     */
    private static void parseObjectFields(long k1, JsonParser parser, JsonVisitor visitor) throws IOException {
        try {
            long k2 = k1 ^ 0x7cdd29d3c460L;
            long k3 = k1 ^ 0x430723288be8L;
            String[] s = StringTable.load();
            do {
                JsonToken tok = parser.currentToken();
                if (tok == JsonToken.FIELD_NAME) {
                    String fieldName = parser.currentName();
                    // Moves onto the value so the value walker starts on its first token. That
                    // walker must consume the whole value, or the loop would see the same token
                    // again.
                    parser.nextToken();
                    Object[] valueArgs = ReflectionHelper.args(k2, fieldName, parser, visitor);
                    Method value = ReflectionHelper.method(-5797554459658467436L, k1);
                    try { value.invoke(null, valueArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                    // In a do-while, continue jumps to the loop condition, so the next pass reads
                    // the token the value walker left behind.
                    continue;
                }
                // With a negative key only END_OBJECT ends the loop. With a positive key END_ARRAY
                // ends it as well, and with a zero key other tokens go back to the loop condition
                // unreported.
                if (k1 < 0L || s != null) {
                    if (tok == JsonToken.END_OBJECT && s == null) {
                        return;
                    }
                } else {
                    if (tok == JsonToken.END_OBJECT) {
                        return;
                    }
                    if (k1 <= 0L) {
                        continue;
                    }
                    if (tok == JsonToken.END_ARRAY) {
                        return;
                    }
                }
                // Any other token, such as a value with no field name in front of it, is reported
                // with a key derived from k1.
                Object[] failureArgs = ReflectionHelper.args(tok, k3);
                Method failure = ReflectionHelper.method(-5797782304068833094L, k1);
                try { failure.invoke(null, failureArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
            } while (s == null);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Dispatches one value by its current token: a scalar is reported directly, an object or array
     * is handed to its walker. name is null when the value is an array element.
     */
    private static void parseScalar(long k1, String name, JsonParser parser, JsonVisitor visitor) throws IOException {
        try {
            long k2 = k1 ^ 0x2e7bf23afb04L;
            long k3 = k1 ^ 0x5711c1aed7b8L;
            long k4 = k1 ^ 0x3ef74798d762L;
            String[] s = StringTable.load();
            JsonToken token = parser.currentToken();
            if (s == null && token.isScalarValue()) {
                // getText gives the token's text for every scalar kind, so 42 arrives as "42",
                // true as "true" and a JSON null as "null"; the visitor receives no typed value.
                Object[] scalarArgs = ReflectionHelper.args(k2, name, parser.getText());
                Method scalar = ReflectionHelper.method(7776815745581556786L, k1);
                boolean accepted;
                try { accepted = (Boolean) scalar.invoke(visitor, scalarArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                if (!accepted) {
                    throw new StopParsing();
                }
                // Advances past the scalar, keeping the rule that each walker leaves the parser
                // just after what it handled.
                parser.nextToken();
                return;
            }
            // expected starts as START_OBJECT. With a positive key it becomes START_ARRAY once the
            // object case is handled above; with a negative key the block is skipped and the
            // array-shaped call below is compared against START_OBJECT.
            JsonToken expected = JsonToken.START_OBJECT;
            if (k1 >= 0L && s == null) {
                if (token == expected) {
                    Object[] objectArgs = ReflectionHelper.args(name, k3, parser, visitor);
                    Method object = ReflectionHelper.method(7776766416108935063L, k1);
                    try { object.invoke(null, objectArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                    return;
                }
                // With a zero key, a token that is neither a scalar nor START_OBJECT returns here
                // without a callback and without advancing.
                if (k1 <= 0L) {
                    return;
                }
                expected = JsonToken.START_ARRAY;
            }
            if (token == expected) {
                Object[] arrayArgs = ReflectionHelper.args(k4, name, parser, visitor);
                Method array = ReflectionHelper.method(7776337243901900872L, k1);
                try { array.invoke(null, arrayArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                // When the string table is non-null, the walk falls through to the failure call
                // even after the array call.
                if (s == null) {
                    return;
                }
            }
            // The failure message is a decoded prefix followed by the token's enum name; a stray
            // END_OBJECT, for example, ends the message with "END_OBJECT".
            String tokenName = token.name();
            Object[] failureArgs = ReflectionHelper.args(decodeString(759681720 - (char) -21797, -759681720 - -(char) -16278, (int) k1) + tokenName);
            Method failure = ReflectionHelper.method(7776413233791267392L, k1);
            try { failure.invoke(null, failureArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Handles an array whose START_ARRAY is the current token and ends one token past the matching
     * END_ARRAY when entered and accepted.
     */
    private static void parseArray(long k1, String name, JsonParser parser, JsonVisitor visitor) throws IOException {
        try {
            long k2 = k1 ^ 0x5f54e514fae6L;
            long k3 = k1 ^ 0x3ef74798d762L;
            long k4 = k1 ^ 0x25cdb2a1b309L;
            // Same three-way split of k4 as in invokeOnInstance; here the parts go to the end
            // callback in place of a single key.
            int f1 = (int)(k4 >>> 32);
            int f2 = (int)((k4 << 32) >>> 48);
            int f3 = (int)((k4 << 48) >>> 48);
            long k5 = k1 ^ 0x12d4d6398eaL;
            String[] s = StringTable.load();
            JsonToken token = parser.currentToken();
            if (s == null && token == JsonToken.START_ARRAY) {
                Object[] startArgs = ReflectionHelper.args(k2, name);
                Method start = ReflectionHelper.method(-4861417223374403182L, k1);
                boolean enter;
                try { enter = (Boolean) start.invoke(visitor, startArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                if (enter) {
                    parser.nextToken();
                    // Each element is sent to the value walker with a null name; that walker must
                    // advance the parser, or this loop never reaches END_ARRAY. An empty array
                    // runs the body zero times.
                    while (parser.currentToken() != JsonToken.END_ARRAY) {
                        Object[] elementArgs = ReflectionHelper.args(k3, null, parser, visitor);
                        Method element = ReflectionHelper.method(-4861441433760410474L, k1);
                        try { element.invoke(null, elementArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                    }
                } else {
                    // Leaves the parser on the matching END_ARRAY, as the element loop does, so
                    // both paths share the check below.
                    parser.skipChildren();
                }
                token = parser.currentToken();
                // As in parseObject, a negative key returns before the END_ARRAY check and the end
                // callback, without advancing.
                if (k1 < 0L) {
                    return;
                }
                if (token != JsonToken.END_ARRAY) {
                    Object[] failureArgs = ReflectionHelper.args(token, k5);
                    Method failure = ReflectionHelper.method(-4861528474857937992L, k1);
                    try { failure.invoke(null, failureArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                    return;
                }
                Object[] endArgs = ReflectionHelper.args(name, f1, f2, (short) f3);
                Method end = ReflectionHelper.method(-4860774809774474702L, k1);
                boolean accepted;
                // A false from the end callback throws StopParsing and ends the walk for every
                // enclosing walker.
                try { accepted = (Boolean) end.invoke(visitor, endArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                if (!accepted) {
                    throw new StopParsing();
                }
                // Moves past END_ARRAY so the enclosing walker sees the next sibling or its own
                // end token.
                parser.nextToken();
                return;
            }
            Object[] failureArgs = ReflectionHelper.args(token, k5);
            Method failure = ReflectionHelper.method(-4861528474857937992L, k1);
            try { failure.invoke(null, failureArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a message from a decoded prefix and the token name and hands it to the method
     * resolved by id; its single String argument matches fail.
     */
    private static void failUnexpectedToken(JsonToken token, long k1) throws IOException {
        try {
            String tokenName = token.name();
            Object[] failureArgs = ReflectionHelper.args(decodeString(666622020 + (char) -28656, 666622020 + 23604, (int) k1) + tokenName);
            Method failure = ReflectionHelper.method(2622046578235227592L, k1);
            try { failure.invoke(null, failureArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Always throws, so callers that reach it never return normally.
     */
    private static void fail(String message) throws IOException { throw new JsonFormatException(message); }

    private static Throwable unwrap(Throwable t) { return t; }

    // Decrypts a table entry once and caches the result.
    private static String decodeString(int selector, int mask, int k) {
        // Only the low 16 bits of selector XOR k XOR the constant are kept, so idx lies between 0
        // and 65535 and must land inside the two-entry tables; any other value throws
        // ArrayIndexOutOfBoundsException.
        int idx = (selector ^ k ^ 0x4892) & 0xFFFF;
        // Each entry is decoded on first use only; later calls return the cached, interned string.
        if (stringCache[idx] == null) {
            char[] chars = decodedStrings[idx].toCharArray();
            int sh;
            // substitution for the low byte of the first character
            switch (chars[0] & 0xFF) {
                case 0: sh = 217; break; case 1: sh = 140; break; case 2: sh = 152; break; case 3: sh = 228; break; case 4: sh = 101; break;
                case 5: sh = 147; break; case 6: sh = 192; break; case 7: sh = 201; break; case 8: sh = 98; break; case 9: sh = 191; break;
                case 10: sh = 167; break; case 11: sh = 22; break; case 12: sh = 8; break; case 13: sh = 83; break; case 14: sh = 176; break;
                case 15: sh = 172; break; case 16: sh = 89; break; case 17: sh = 102; break; case 18: sh = 36; break; case 19: sh = 249; break;
                case 20: sh = 130; break; case 21: sh = 209; break; case 22: sh = 7; break; case 23: sh = 67; break; case 24: sh = 151; break;
                case 25: sh = 61; break; case 26: sh = 117; break; case 27: sh = 97; break; case 28: sh = 170; break; case 29: sh = 166; break;
                case 30: sh = 57; break; case 31: sh = 136; break; case 32: sh = 84; break; case 33: sh = 31; break; case 34: sh = 196; break;
                case 35: sh = 29; break; case 36: sh = 17; break; case 37: sh = 141; break; case 38: sh = 157; break; case 39: sh = 132; break;
                case 40: sh = 171; break; case 41: sh = 194; break; case 42: sh = 153; break; case 43: sh = 118; break; case 44: sh = 12; break;
                case 45: sh = 27; break; case 46: sh = 150; break; case 47: sh = 122; break; case 48: sh = 219; break; case 49: sh = 248; break;
                case 50: sh = 190; break; case 51: sh = 121; break; case 52: sh = 16; break; case 53: sh = 113; break; case 54: sh = 208; break;
                case 55: sh = 244; break; case 56: sh = 112; break; case 57: sh = 183; break; case 58: sh = 13; break; case 59: sh = 56; break;
                case 60: sh = 21; break; case 61: sh = 181; break; case 62: sh = 73; break; case 63: sh = 186; break; case 64: sh = 173; break;
                case 65: sh = 0; break; case 66: sh = 247; break; case 67: sh = 174; break; case 68: sh = 184; break; case 69: sh = 145; break;
                case 70: sh = 250; break; case 71: sh = 6; break; case 72: sh = 251; break; case 73: sh = 155; break; case 74: sh = 92; break;
                case 75: sh = 82; break; case 76: sh = 253; break; case 77: sh = 143; break; case 78: sh = 68; break; case 79: sh = 42; break;
                case 80: sh = 50; break; case 81: sh = 189; break; case 82: sh = 96; break; case 83: sh = 4; break; case 84: sh = 37; break;
                case 85: sh = 235; break; case 86: sh = 222; break; case 87: sh = 39; break; case 88: sh = 108; break; case 89: sh = 241; break;
                case 90: sh = 103; break; case 91: sh = 234; break; case 92: sh = 240; break; case 93: sh = 188; break; case 94: sh = 243; break;
                case 95: sh = 69; break; case 96: sh = 120; break; case 97: sh = 70; break; case 98: sh = 71; break; case 99: sh = 44; break;
                case 100: sh = 107; break; case 101: sh = 178; break; case 102: sh = 35; break; case 103: sh = 94; break; case 104: sh = 45; break;
                case 105: sh = 14; break; case 106: sh = 106; break; case 107: sh = 230; break; case 108: sh = 239; break; case 109: sh = 127; break;
                case 110: sh = 105; break; case 111: sh = 168; break; case 112: sh = 177; break; case 113: sh = 224; break; case 114: sh = 214; break;
                case 115: sh = 33; break; case 116: sh = 40; break; case 117: sh = 46; break; case 118: sh = 231; break; case 119: sh = 110; break;
                case 120: sh = 211; break; case 121: sh = 20; break; case 122: sh = 252; break; case 123: sh = 62; break; case 124: sh = 52; break;
                case 125: sh = 203; break; case 126: sh = 116; break; case 127: sh = 156; break; case 128: sh = 232; break; case 129: sh = 25; break;
                case 130: sh = 144; break; case 131: sh = 115; break; case 132: sh = 85; break; case 133: sh = 128; break; case 134: sh = 38; break;
                case 135: sh = 254; break; case 136: sh = 123; break; case 137: sh = 32; break; case 138: sh = 88; break; case 139: sh = 138; break;
                case 140: sh = 205; break; case 141: sh = 242; break; case 142: sh = 3; break; case 143: sh = 124; break; case 144: sh = 195; break;
                case 145: sh = 149; break; case 146: sh = 47; break; case 147: sh = 55; break; case 148: sh = 63; break; case 149: sh = 95; break;
                case 150: sh = 54; break; case 151: sh = 9; break; case 152: sh = 175; break; case 153: sh = 79; break; case 154: sh = 78; break;
                case 155: sh = 104; break; case 156: sh = 160; break; case 157: sh = 48; break; case 158: sh = 210; break; case 159: sh = 139; break;
                case 160: sh = 216; break; case 161: sh = 77; break; case 162: sh = 215; break; case 163: sh = 86; break; case 164: sh = 59; break;
                case 165: sh = 236; break; case 166: sh = 11; break; case 167: sh = 131; break; case 168: sh = 125; break; case 169: sh = 87; break;
                case 170: sh = 65; break; case 171: sh = 233; break; case 172: sh = 43; break; case 173: sh = 226; break; case 174: sh = 23; break;
                case 175: sh = 165; break; case 176: sh = 111; break; case 177: sh = 206; break; case 178: sh = 223; break; case 179: sh = 1; break;
                case 180: sh = 199; break; case 181: sh = 133; break; case 182: sh = 119; break; case 183: sh = 255; break; case 184: sh = 142; break;
                case 185: sh = 202; break; case 186: sh = 49; break; case 187: sh = 5; break; case 188: sh = 161; break; case 189: sh = 159; break;
                case 190: sh = 90; break; case 191: sh = 60; break; case 192: sh = 74; break; case 193: sh = 237; break; case 194: sh = 135; break;
                case 195: sh = 164; break; case 196: sh = 75; break; case 197: sh = 162; break; case 198: sh = 91; break; case 199: sh = 246; break;
                case 200: sh = 109; break; case 201: sh = 158; break; case 202: sh = 213; break; case 203: sh = 28; break; case 204: sh = 64; break;
                case 205: sh = 134; break; case 206: sh = 2; break; case 207: sh = 179; break; case 208: sh = 180; break; case 209: sh = 200; break;
                case 210: sh = 225; break; case 211: sh = 81; break; case 212: sh = 163; break; case 213: sh = 218; break; case 214: sh = 146; break;
                case 215: sh = 238; break; case 216: sh = 169; break; case 217: sh = 212; break; case 218: sh = 148; break; case 219: sh = 187; break;
                case 220: sh = 30; break; case 221: sh = 204; break; case 222: sh = 221; break; case 223: sh = 80; break; case 224: sh = 93; break;
                case 225: sh = 15; break; case 226: sh = 220; break; case 227: sh = 185; break; case 228: sh = 114; break; case 229: sh = 10; break;
                case 230: sh = 154; break; case 231: sh = 51; break; case 232: sh = 126; break; case 233: sh = 72; break; case 234: sh = 207; break;
                case 235: sh = 34; break; case 236: sh = 245; break; case 237: sh = 24; break; case 238: sh = 197; break; case 239: sh = 100; break;
                case 240: sh = 18; break; case 241: sh = 99; break; case 242: sh = 66; break; case 243: sh = 26; break; case 244: sh = 41; break;
                case 245: sh = 193; break; case 246: sh = 58; break; case 247: sh = 198; break; case 248: sh = 229; break; case 249: sh = 227; break;
                case 250: sh = 182; break; case 251: sh = 76; break; case 252: sh = 129; break; case 253: sh = 137; break; case 254: sh = 19; break;
                // The switch value is masked to 0..255 and every value from 0 to 254 has its own
                // case, so only 255 reaches default.
                default: sh = 53; break;
            }
            // Two starting keys come from the low and second bytes of mask XOR k, each reduced by
            // sh and wrapped into 0..255. If those bytes are 0x10 and 0x03 and sh is 0x20, key1 is
            // 240 and key2 is 227.
            int key1 = ((mask ^ k) & 0xFF) - sh; if (key1 < 0) key1 += 256; int key2 = (((mask ^ k) & 0xFFFF) >>> 8) - sh; if (key2 < 0) key2 += 256;
            // Even positions use key1 and odd positions key2. After each character its key is
            // rotated right by three bits within a byte and mixed with the low byte of the decoded
            // character, so each output depends on every earlier character of the same parity.
            for (int i = 0; i < chars.length; ++i) { if ((i & 1) == 0) { chars[i] = (char) (chars[i] ^ key1); key1 = ((key1 >>> 3) | (key1 << 5)) ^ (chars[i] & 0xFF); key1 &= 0xFF; } else { chars[i] = (char) (chars[i] ^ key2); key2 = ((key2 >>> 3) | (key2 << 5)) ^ (chars[i] & 0xFF); key2 &= 0xFF; } }
            // Interning makes equal decoded strings share one instance with the strings from the
            // static initializer.
            stringCache[idx] = new String(chars).intern();
        }
        return stringCache[idx];
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown as is without
     * wrapping. The RuntimeException return type lets callers write throw rethrow(x), which the
     * compiler treats as the end of the path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the table after the static initializer's pass; decodeString applies a second, keyed
     * pass on demand.
     */
    private static final String[] decodedStrings;
    /**
     * Parallel to decodedStrings, with one cached result per index, filled lazily by decodeString.
     */
    private static final String[] stringCache;

    static {
        String[] table = new String[2];
        int idx = 0;
        String encoded = "";
        int encodedLength = encoded.length();
        // The first slice has a fixed length of 17; every later length is read from the encoded
        // text itself.
        int stride = 17;
        int pos = -1;
        while (true) {
            // pos starts at -1, so this first increment puts the first slice at offset 0; later
            // increments step over the length character.
            pos++;
            String slice = encoded.substring(pos, pos + stride);

            char[] chars = slice.toCharArray();
            // Each character is XOR-ed with 65 and a repeating seven-value key.
            int i = 0;
            do {
                int k;
                // The key repeats every seven characters, so positions 0, 7 and 14 all use the
                // first value.
                switch (i % 7) {
                    case 0: k = 0x7B; break;
                    case 1: k = 0x4C; break;
                    case 2: k = 0x44; break;
                    case 3: k = 0x20; break;
                    case 4: k = 0x70; break;
                    case 5: k = 0x79; break;
                    default: k = 0x59; break;
                }
                chars[i] = (char) (chars[i] ^ (65 ^ k));
                i++;
            } while (i < chars.length);
            table[idx++] = new String(chars).intern();

            // After the first slice pos is 0 + 17 = 17, the length character is read at 17, and
            // the next slice then starts at 18.
            pos += stride;
            if (pos < encodedLength) {
                // the character before each slice holds that slice's length
                stride = encoded.charAt(pos);
                continue;
            }
            break;
        }

        decodedStrings = table;
        // Sized to match the table so each decodeString index has one cache slot.
        stringCache = new String[2];
    }
}
