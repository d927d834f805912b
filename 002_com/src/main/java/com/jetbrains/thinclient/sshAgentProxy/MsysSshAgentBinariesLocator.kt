package com.jetbrains.thinclient.sshAgentProxy

import java.io.File
import java.nio.file.Files
import java.nio.file.Path

/** Finds the OpenSSH agent tools (ssh-agent, ssh-add): on the PATH, and on Windows also among Git for Windows' MSYS tools. */
object MsysSshAgentBinariesLocator {
  private val isWindows = System.getProperty("os.name").startsWith("Windows")

  val msysSshAgentDirectory: Path
    get() {
      val candidates = System.getenv("PATH").orEmpty().split(File.pathSeparatorChar).filter { it.isNotBlank() }.toMutableList()
      if (isWindows) {
        listOfNotNull(System.getenv("ProgramFiles"), System.getenv("ProgramW6432")).mapTo(candidates) { "$it\\Git\\usr\\bin" }
      }
      return candidates.map { Path.of(it) }.firstOrNull { Files.isExecutable(it.resolve(executable("ssh-agent"))) }
             ?: throw IllegalStateException("ssh-agent is not found on the PATH")
    }

  fun executable(tool: String): String = if (isWindows) "$tool.exe" else tool
}
