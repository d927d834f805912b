package com.jetbrains.thinclient.connection

/** What identifies a protocol connection: its session and whether it is a remote development one (else a guest's). */
internal class ProtocolConnectionData(val isRemoteDev: Boolean, val sessionId: String)
