package com.intellij.ide.license;

/** The properties read by the machine-id WMI query; its constants are reached by id only. */
enum ListTooltipOwner {
}
