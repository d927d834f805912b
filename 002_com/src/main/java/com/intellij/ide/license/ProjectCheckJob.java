package com.intellij.ide.license;

/** A check job of the plugin host, reached by id only. */
interface ProjectCheckJob {
}
