package com.intellij.ide.licensing;

/** A licensed component error dialogs are shown for (members reached by id only). */
public interface ActionComponent {
}
