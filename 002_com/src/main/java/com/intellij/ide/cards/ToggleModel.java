package com.intellij.ide.cards;

/** The on/off state of a card section (its members are reached reflectively). */
interface ToggleModel {
}
