package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/** The operating system the host runs on. */
@Serializable
enum class CodeWithMePlatform {
  Windows,
  Mac,
  Linux,
}
