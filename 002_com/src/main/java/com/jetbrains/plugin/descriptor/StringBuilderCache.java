/*
 * Two HashMaps that append fills together, name to code and code to name. Re-appending a used name
 * or code replaces one map's entry but leaves the older pairing in the other.
 */
package com.jetbrains.plugin.descriptor;

import java.util.HashMap;
import java.util.Map;

/** The escaper's entity table held in two maps, by name and by code. */
class StringBuilderCache implements ConsentContext {
  private final Map<String, Integer> codes = new HashMap<>();
  private final Map<Integer, String> names = new HashMap<>();

  @Override
  public void append(String name, long key, int code) {
    codes.put(name, code);
    names.put(code, name);
  }

  @Override
  public Object getValue(int keyHigh, int keyMid, short keyLow, int code) {
    return names.get(code);
  }

  @Override
  public int lookupCode(long key, String name) {
    // A missing name yields -1 instead of unboxing null.
    Integer code = codes.get(name);
    return code == null ? -1 : code;
  }
}
