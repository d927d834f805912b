package com.intellij.ide.about;

/** A decision a wizard step reports (members reached reflectively). */
public interface Decision {
}
