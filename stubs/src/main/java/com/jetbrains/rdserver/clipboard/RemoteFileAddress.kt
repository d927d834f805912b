// Stand-in for the remote-dev platform's clipboard helper: a client-side path as an address the backend
// can fetch the file from.
package com.jetbrains.rdserver.clipboard

import com.jetbrains.codeWithMe.model.RemoteFileAddress

fun String.toRemoteFileAddress(): RemoteFileAddress = RemoteFileAddress(this)
