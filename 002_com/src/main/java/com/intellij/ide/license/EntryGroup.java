package com.intellij.ide.license;

/** A group of listing entries, reached by id only. */
interface EntryGroup {
}
