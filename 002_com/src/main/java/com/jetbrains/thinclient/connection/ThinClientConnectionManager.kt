package com.jetbrains.thinclient.connection

import java.net.InetAddress

/** The client's side of its connections: the name of the machine it runs on. */
object ThinClientConnectionManager {
  fun getHostName(): String = InetAddress.getLocalHost().hostName
}
