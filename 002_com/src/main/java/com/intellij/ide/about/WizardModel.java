package com.intellij.ide.about;

/** The model of the start card with the product name and its actions (its members are reached reflectively). */
public class WizardModel {
}
