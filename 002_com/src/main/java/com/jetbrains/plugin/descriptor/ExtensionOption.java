package com.jetbrains.plugin.descriptor;

/** A sign-in provider the account service offers (its members are reached reflectively). */
public interface ExtensionOption {
}
