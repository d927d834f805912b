package app.path;

import app.model.Registry;
import java.util.HashMap;
import java.util.Map;

/** One Registry for each key, made on first lookup. */
final class Registries {
  private static final Map<Object, Registry> registries = new HashMap<>();

  private Registries() {
  }

  static synchronized Registry lookup(Object key) {
    return registries.computeIfAbsent(key, k -> new Registry());
  }
}
