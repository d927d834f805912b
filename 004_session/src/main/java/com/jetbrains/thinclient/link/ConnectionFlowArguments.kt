package com.jetbrains.thinclient.link

import java.net.URI

/** What a connection flow is opened with: the session it belongs to and the URI to connect to. */
data class ConnectionFlowArguments(val sessionId: String, val uri: URI)
