package com.intellij.remoteDev.downloader.exceptions

import java.io.IOException

/** An HTTP request answered with an error status that the caller did not allow. */
class ErrorHttpResponseException(val responseCode: Int, val presentableMessage: String) : IOException(presentableMessage)
