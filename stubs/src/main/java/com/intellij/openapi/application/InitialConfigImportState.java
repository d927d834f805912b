// Stand-in for the host platform's first-start state: a user is new when the client has no
// configuration directory yet (system property "client.config.dir", default ~/.thinclient).
package com.intellij.openapi.application;

import java.nio.file.Files;
import java.nio.file.Path;

public final class InitialConfigImportState {
  private InitialConfigImportState() {
  }

  public static boolean isNewUser() {
    String dir = System.getProperty("client.config.dir", System.getProperty("user.home") + "/.thinclient");
    return !Files.isDirectory(Path.of(dir));
  }
}
