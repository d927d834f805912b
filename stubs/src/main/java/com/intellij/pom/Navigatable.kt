// Stand-in for the host platform's navigatable: something the user can open (an editor place, a node).
package com.intellij.pom

interface Navigatable {
  fun canNavigate(): Boolean

  fun navigate(requestFocus: Boolean)
}
