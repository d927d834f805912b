// Stand-in for the host platform's marker of text that needs no translation.
package com.intellij.openapi.util;

public @interface NlsSafe {
}
