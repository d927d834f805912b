/*
 * Hands a dropped connection's model and protocol data to
 * ThinClientConnectionFactory.onDisconnection for handling.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.codeWithMe.model.CodeWithMeConnectionExtModel

internal suspend fun handleDisconnection(
  connectionModel: CodeWithMeConnectionExtModel,
  connectionData: ProtocolConnectionData,
) {
  ThinClientConnectionFactory.onDisconnection(connectionModel, connectionData)
}
