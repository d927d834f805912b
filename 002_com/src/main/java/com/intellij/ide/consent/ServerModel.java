package com.intellij.ide.consent;

/** The state of the licence-server card's address check (its members are reached reflectively). */
public class ServerModel {
}
