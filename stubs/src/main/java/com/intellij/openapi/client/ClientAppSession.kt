// Stand-in for the host platform's application-level client session: a connected client, holding its
// own services.
package com.intellij.openapi.client

interface ClientAppSession {
  fun <T : Any> getService(serviceClass: Class<T>): T
}
