package com.jetbrains.thinclient.connection

import java.net.URI

/** Where the client connects to. */
class ThinClientConnectionInfoProvider(val url: URI)
