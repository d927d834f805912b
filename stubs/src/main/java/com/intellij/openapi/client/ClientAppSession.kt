// Stand-in for the host platform's client application session: one connected client of the application.
package com.intellij.openapi.client

interface ClientAppSession
