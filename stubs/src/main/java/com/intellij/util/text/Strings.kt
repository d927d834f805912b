// Stand-in for the host platform's string helpers.
package com.intellij.util.text

/** null for null or empty text, and, with [nullizeSpaces], for blank text. */
fun String?.nullize(nullizeSpaces: Boolean = false): String? =
  if (this == null || isEmpty() || (nullizeSpaces && isBlank())) null else this
