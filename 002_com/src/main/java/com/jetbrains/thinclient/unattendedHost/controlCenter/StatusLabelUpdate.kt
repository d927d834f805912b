package com.jetbrains.thinclient.unattendedHost.controlCenter

import org.jetbrains.annotations.Nls

/** How a status of the host connection reads. */
enum class StatusKind { OK, WARNING, ERROR }

/** A new status for the control center's status label: its kind and text. */
data class StatusLabelUpdate(val kind: StatusKind, @Nls val status: String?)
