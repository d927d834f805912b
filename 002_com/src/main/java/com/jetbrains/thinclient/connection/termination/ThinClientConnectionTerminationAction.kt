package com.jetbrains.thinclient.connection.termination

/*
Actions like those which can run at connection termination time (e.g., showing a dialog box indicating the reason for termination)
need to implement this interface. It's important that the [getMessage] function return quickly and not spend too much time
evaluating the message. The [runAfterTermination] action runs after the connection has been completely terminated (including
after any prompts managed by the action itself).
*/
internal interface ThinClientConnectionTerminationAction {
  public val message: String
  suspend fun runAfterTermination()
}
