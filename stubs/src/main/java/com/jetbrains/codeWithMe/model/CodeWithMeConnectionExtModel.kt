// Stand-in for the backend's protocol model of a connection, handed to the disconnection hook.
package com.jetbrains.codeWithMe.model

class CodeWithMeConnectionExtModel
