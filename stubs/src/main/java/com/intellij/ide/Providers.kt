// Stand-in for the host platform's clipboard and delete handlers a component offers as data.
package com.intellij.ide

interface CopyProvider

interface CutProvider

interface PasteProvider

interface DeleteProvider

/** Where an element can be shown ("select in" a tool window). */
interface SelectInTarget
