package com.intellij.ide.consent;

/** The list model a tooltip listener reads its element from (members reached by id only). */
public interface ListItemModel {
}
