package com.intellij.platform.frontend.split.session

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.thinclient.connection.ThinClientConnectionInfoProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

internal val LOG: Logger = Logger.getInstance("#com.intellij.platform.frontend.split.session")

/** A running connection: the flow of the URI it connects to, and the job that runs it. */
internal class ConnectionSession(
  val flow: MutableStateFlow<ThinClientConnectionInfoProvider>,
  val job: Job,
)
