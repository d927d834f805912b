/*
 * A Swing tree over the project view's model whose renderer shows the nodes in the cut set in
 * italics and every other row in the tree's plain font.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.Component
import java.awt.Font
import javax.swing.JTree
import javax.swing.tree.DefaultTreeCellRenderer
import javax.swing.tree.TreeModel

/** The project view's tree; nodes marked as cut are shown in italics. */
class ThinClientProjectViewTree(val project: Project, model: TreeModel) : JTree(model) {
  init {
    cellRenderer = object : DefaultTreeCellRenderer() {
      override fun getTreeCellRendererComponent(tree: JTree, value: Any?, selected: Boolean, expanded: Boolean, leaf: Boolean,
                                                row: Int, hasFocus: Boolean): Component {
        // The base call sets the row's text, icon and colours first, so the font chosen after it
        // is the one drawn.
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus)
        val cut = (value as? ThinClientProjectViewNode)?.id in ThinClientCopyPasteProvider.cutMarker
        // The font is set on every call because one renderer component is reused for all rows;
        // without the PLAIN branch, a row drawn after a cut row would stay italic.
        font = tree.font.deriveFont(if (cut) Font.ITALIC else Font.PLAIN)
        return this
      }
    }
  }
}
