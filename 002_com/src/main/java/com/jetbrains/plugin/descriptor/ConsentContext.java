package com.jetbrains.plugin.descriptor;

/** The entity table of the escaper: entity names and the character codes they stand for. */
interface ConsentContext {
  void append(String name, long key, int code);

  /** The entity name of a character code, or null when none is registered. */
  Object getValue(int keyHigh, int keyMid, short keyLow, int code);

  /** The character code of an entity name, or -1 when none is registered. */
  int lookupCode(long key, String name);
}
