package com.intellij.ide.license;

/** A registration of a handler with a check job, reached by id only. */
interface Registration {
}
