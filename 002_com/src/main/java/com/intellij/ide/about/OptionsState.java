package com.intellij.ide.about;

/** The model of the options card (its members are reached reflectively). */
public class OptionsState extends CardState {
}
