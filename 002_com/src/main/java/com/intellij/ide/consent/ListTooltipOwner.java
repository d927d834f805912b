package com.intellij.ide.consent;

/** The owner of a list whose formatter gives the tooltip text (members reached by id only). */
public interface ListTooltipOwner {
}
