// Stand-in for the rd framework's printing of model objects: their text form.
package com.jetbrains.rd.util.string

fun Any?.printToString(): String = toString()
