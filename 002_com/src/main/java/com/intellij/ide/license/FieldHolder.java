package com.intellij.ide.license;

/** A JSON visitor that looks for one field and keeps its value. */
final class FieldHolder implements JsonVisitor {
  final String field;
  final ReflectionLoader loader;
  String value;

  FieldHolder(String field, long key, ReflectionLoader loader) {
    this.field = field;
    this.loader = loader;
  }
}
