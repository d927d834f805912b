package com.intellij.ide.license;

/** Receives the structure of a JSON document, reached by id only. */
interface JsonVisitor {
}
