// Stand-in for the host platform's SmartList (a list that is small while it holds few elements): a plain ArrayList.
package com.intellij.util;

import java.util.ArrayList;

public class SmartList<E> extends ArrayList<E> {
}
