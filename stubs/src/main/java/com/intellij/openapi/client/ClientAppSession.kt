// Stand-in for the host platform's application-level client session: a connected client, holding its
// own services.
package com.intellij.openapi.client

import com.intellij.openapi.components.ComponentManager

interface ClientAppSession : ComponentManager
