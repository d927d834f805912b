/*
 * Shows a project tree served through a binding. A ThinClientTreeModel built from that binding is
 * wrapped in an AsyncTreeModel. createComponent builds the JTree once on top of it and wires
 * double-click and Enter navigation, Escape to clear cut marks, speed search, the popup menu and
 * optional drag and drop. Selection requests go through selectCB, which tries to reveal a node by
 * its numeric id and falls back to the select-in target for a file. Refreshes are queued through
 * the tree model's runOrInvokeLater and walk the async model to collect the paths to refresh.
 * treeProperty publishes the current tree until dispose clears it.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.actions.OpenInRightSplitActionProvider
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.ide.util.treeView.CachedTreePresentationNode
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.pom.Navigatable
import com.intellij.ui.DoubleClickListener
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.RestoreSelectionListener
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.application
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises

/**
 * Identity comes from binding.model (id, weight, name, icon), and every supports* override returns
 * false, so the pane offers none of those view options.
 */
class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding) : AbstractProjectViewPane(binding.project) , AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect{
  override fun getId(): String = binding.model.id

  override fun getWeight(): Int = binding.model.weight

  override fun getTitle(): String = binding.model.name

  /**
   * When the model carries no icon, the generic project tool window icon is used instead.
   */
  override fun getIcon(): Icon = binding.model.icon?.fromModel() ?: AllIcons.Toolwindows.ToolWindowProject
  override fun supportsManualOrder(): Boolean = false
  override fun supportsAbbreviatePackageNames(): Boolean = false
  override fun supportsCompactDirectories(): Boolean = false
  override fun supportsFlattenModules(): Boolean = false
  override fun supportsHideEmptyMiddlePackages(): Boolean = false
  override fun supportsShowExcludedFiles(): Boolean = false
  override fun supportsShowLibraryContents(): Boolean = false
  override fun supportsShowModules(): Boolean = false
  override fun supportsFoldersAlwaysOnTop(): Boolean = false
  override fun supportsSortByType(): Boolean = false
  override fun supportsSortByTime(): Boolean = false

  /**
   * The pane holds the only reference to this model; myAsyncTreeModel reads from it and is passed
   * this pane as its parent disposable.
   */
  private val myTreeModel = ThinClientTreeModel(binding)
  private val myAsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)
  private var myPanel: JComponent? = null

  override fun createComponent(): JComponent {
    // The tree and all its listeners are created only on the first call; later calls reuse the
    // existing tree and only touch the panel.
    if (myTree == null) {
      myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
      myTree.name = id + decryptString(2118091200 - 21929, 2118091200 - 23314, 90106236963708L.toInt())
      myTree.isRootVisible = false
      myTree.showsRootHandles = true
      TreeUtil.installActions(myTree)
      ToolTipManager.sharedInstance().registerComponent(myTree)
      // A local copy lets the listener below use the tree without touching the mutable myTree
      // field from the base class.
      val currentTree = myTree
      object : DoubleClickListener() {
        override fun onDoubleClick(event: MouseEvent): Boolean {
          val path = currentTree.getPathForLocation(event.x, event.y) ?: return false
          // Rows that are not CachedTreePresentationNode, and clicks outside any row, return false
          // so the double click is not consumed.
          val node = path.lastPathComponent as? CachedTreePresentationNode ?: return false
          val cachedNodeNavigatable = ThinClientCachedNodeNavigatable(node, binding)
          if (!cachedNodeNavigatable.canNavigate()) return false
          cachedNodeNavigatable.navigate(true)
          return true
        }
      }.installOn(myTree)

      // The Escape and Enter actions are registered on the tree, so it must exist before this
      // call.
      initTreeHandlers()

      enableDnD()

      TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)
      // Observers of treeProperty learn about the tree only once it is fully set up; dispose sets
      // it back to null.
      treeProperty.set(myTree)
      myTree.addMouseListener(object : MouseAdapter() {
        override fun mousePressed(e: MouseEvent) {
          // Focus is taken on every press so that shortcuts registered on the tree, such as Enter
          // and Escape, reach it.
          e.component.requestFocusInWindow()
        }
      })
      myTree.addTreeSelectionListener(RestoreSelectionListener())
      PopupHandler.installPopupMenu(tree, binding.model.popupActionGroup,
        decryptString(2118091200 - 21936, 2118091200 - 8360, 90106236963708L.toInt()))

    }
    // The scroll pane is created once. On later calls, updateComponentTreeUI reapplies the look
    // and feel to the tree inside it.
    if (myPanel == null) {
      myPanel = ScrollPaneFactory.createScrollPane(myTree)
    } else {
      // the panel already exists: reapply the current look and feel
      SwingUtilities.updateComponentTreeUI(myPanel)
    }
    return myPanel!!
  }

  override fun dispose() {
    // treeProperty is cleared before the base class disposes, so observers drop the tree while it
    // is still intact.
    treeProperty.set(null)
    super.dispose()
  }

  private fun initTreeHandlers() {
    // This is the Escape action. It is enabled only while ThinClientCopyPasteProvider.cutMarker
    // holds entries. It clears them and rebuilds from the root so rows are rendered again.
    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT
      override fun actionPerformed(e: AnActionEvent) {
        ThinClientCopyPasteProvider.cutMarker.clear()
        updateFromRoot()
      }

      override fun update(e: AnActionEvent) {
        e.presentation.isEnabled = ThinClientCopyPasteProvider.cutMarker.any()
      }
    }.registerCustomShortcutSet(CommonShortcuts.ESCAPE, tree)

    // This is the Enter action. Ids carried by the event take priority. Only when there are none
    // does it navigate each selected cached node that can navigate.
    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT
      override fun actionPerformed(e: AnActionEvent) {
        val navigatableIDs = e.navigatableIDs
        if (navigatableIDs.any()) {
          binding.navigate(navigatableIDs, true)
          return
        }
        // Without a selection there is nothing to open, and the action silently does nothing.
        val selectionPaths = selectionPaths ?: return
        for (path in selectionPaths) {
          val node = path.lastPathComponent
          if (node is CachedTreePresentationNode) {
            val cachedNodeNavigatable = ThinClientCachedNodeNavigatable(node, binding)
            if (cachedNodeNavigatable.canNavigate()) {
              cachedNodeNavigatable.navigate(true)
            }
          }
        }
      }

      // update mirrors actionPerformed. The action is enabled as soon as one id or one navigable
      // selected node is found, and disabled otherwise.
      override fun update(e: AnActionEvent) {
        if (e.navigatableIDs.any()) {
          e.presentation.setEnabled(true);
          return;
        }

        val selectionPaths = selectionPaths
        if (selectionPaths != null) {
          for (path in selectionPaths) {
            val node = path.lastPathComponent
            if (node is CachedTreePresentationNode) {
              val cachedNodeNavigatable = ThinClientCachedNodeNavigatable(node, binding)
              if (cachedNodeNavigatable.canNavigate()) {
                e.presentation.setEnabled(true);
                return;
              }
            }
          }
        }
        e.presentation.setEnabled(false);
      }
    }.registerCustomShortcutSet(CommonShortcuts.ENTER, tree)
  }

  /**
   * Paths whose user object is not a CachedTreePresentationNode are dropped, so the result can be
   * shorter than treePaths. A null path entry throws because of the !! operator.
   */
  override fun getCachedNavigatablesFromSelectedPaths(treePaths: Array<out TreePath?>): Array<out Navigatable?> {
    return treePaths.mapNotNull {
      when(val value = TreeUtil.getUserObject(it!!.lastPathComponent)) {
        is CachedTreePresentationNode -> ThinClientCachedNodeNavigatable(value, binding)
        else -> null
      }
    }.toTypedArray()
  }

  override fun uiDataSnapshot(sink: DataSink) {
    super.uiDataSnapshot(sink)

    // One provider object serves delete, copy, cut and paste, so all four share its cutMarker
    // state.
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.COPY_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.CUT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.PASTE_PROVIDER] = ThinClientCopyPasteProvider

    val selectedNodes = selectedNodes
    val selectedVirtualFiles = selectedVirtualFiles
    // singleOrNull yields null for zero or several nodes. With two nodes selected, SELECTED_ITEM
    // is null and SELECTED_ITEMS holds both.
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = selectedNodes.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = selectedNodes
    sink[CommonDataKeys.VIRTUAL_FILE] = selectedVirtualFiles.singleOrNull()
    // An empty selection publishes null rather than an empty array.
    sink[CommonDataKeys.VIRTUAL_FILE_ARRAY] = if (selectedVirtualFiles.isEmpty()) null else selectedVirtualFiles

    // Opening in the right split always reports itself possible. It sends the event's navigatable
    // ids to binding.navigate with an extra third flag set to true.
    sink[OpenInRightSplitActionProvider.DATA_KEY] = object : OpenInRightSplitActionProvider() {
      override fun canOpenInRightSplit(e: AnActionEvent): Boolean = true
      override fun openInRightSplit(e: AnActionEvent): Boolean {
        val navigatableIDs = e.navigatableIDs
        binding.navigate(navigatableIDs, true, true)
        return true
      }
    }
  }

  /**
   * Drag and drop is skipped in a headless environment or when the model disables it. Otherwise it
   * still depends on a registry flag. Source and target are registered on the same tree, so drags
   * can start and end within it.
   */
  override fun enableDnD() {
    if (application.isHeadlessEnvironment) return
    if (!binding.model.dndEnabled) return
    if (Registry.`is`(decryptString(-1112391090 - 50768, 1112522160 - 62344, 51121883274393L.toInt()))) {
      myTree.setDragEnabled(true)
      val target = ThinClientDnDTarget(this)
      val source = ThinClientDnDSource(this)
      val manager = DnDManager.getInstance()
      manager.registerSource(source, myTree)
      manager.registerTarget(target, myTree)
    }
  }

  val model: ThinClientTreeModel get() = myTreeModel
  val selectInTarget = ThinClientProjectViewSelectInTarget(this)

  override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget = selectInTarget

  /**
   * restoreExpandedPaths is ignored; both overloads share the same behaviour.
   */
  override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback = updateFromRoot()

  val treeProperty = Property<JTree?>(null)

  /**
   * Returns REJECTED before createComponent has built the tree. Otherwise it returns DONE right
   * after invalidating the model, without waiting for any reload.
   */
  fun updateFromRoot(): ActionCallback {
    if (myTree == null) return ActionCallback.REJECTED
    myTreeModel.invalidate()
    return ActionCallback.DONE
  }

  /**
   * allowLoading is false, so the visitor collects only paths already loaded in the async model.
   * After the walk, the collected paths are refreshed with structure false, which updates their
   * presentation only.
   */
  fun updatePresentationsFromRoot() {
    if (myTree == null) return
    myTreeModel.runOrInvokeLater {
      val paths = mutableListOf<TreePath>()
      myAsyncTreeModel.accept(TreeVisitor {paths.add(it); TreeVisitor.Action.CONTINUE}, false)
        .onSuccess { myTreeModel.refresh(paths, false) }
    }
  }

  /**
   * The visitor decides which single path is refreshed. If it finds none, the null path means
   * nothing is refreshed. structure is passed through to the model's refresh.
   */
  fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
    myTreeModel.runOrInvokeLater {
      myAsyncTreeModel.accept(visitor, allowLoading).onSuccess { treePath ->
        treePath?.let {
          myTreeModel.refresh(listOf(it), structure)
        }
      }
    }
  }

  /**
   * The callback from selectCB is discarded; callers that need the outcome should use selectCB.
   */
  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean)  {
     selectCB(element, file, requestFocus)
  }

  /**
   * The returned callback is DONE when either the node or the file fallback is selected, and
   * REJECTED otherwise. Example: a ThinClientProjectViewNode whose id converts to 42 is looked up
   * with select(42, requestFocus).
   */
  fun selectCB(element: Any?, file: VirtualFile?, requestFocus: Boolean)  : ActionCallback{
    val actionCallback = ActionCallback()

    // If element is not a ThinClientProjectViewNode, or has no id, a cancelled promise is used
    // instead of a tree lookup.
    val promise = (element as? ThinClientProjectViewNode)?.id?.let {
      select(it.toInt(), requestFocus)
    } ?: Promises.cancelledPromise()
    promise
      .onSuccess { actionCallback.setDone() }
      .onError {
        // fall back to selecting the file when the node cannot be selected
        if (file != null) {
          // The file is selected through the same selectInTarget that createSelectInTarget
          // returns.
          selectInTarget.selectIn(myProject, file, requestFocus)
            .onSuccess { actionCallback.setDone() }
            .onError { actionCallback.setRejected() }
        } else actionCallback.setRejected()
      }

    return actionCallback
  }

  /**
   * ThinClientTreeVisitor matches the node with this id against binding.model. The debug line is
   * built only when debug logging is on.
   */
  fun select(id: Int, requestFocus: Boolean): Promise<TreePath> {
    val visitor = ThinClientTreeVisitor(binding.model, id)
    if (LOG.isDebugEnabled) {
      LOG.debug(decryptString(217182990 - 20768, -217182990 - -18462, 26650489226901L.toInt()) + id +
                decryptString(217182990 - 20773, -217182990 - -27509, 26650489226901L.toInt()) + requestFocus)
    }
    return select(visitor, requestFocus)
  }

  /**
   * promiseMakeVisible expands the path the visitor finds. Selection and focus happen only after
   * the promise succeeds with a non-null path; a null path leaves the current selection as it was.
   */
  fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath> =
    TreeUtil.promiseMakeVisible(getTree(), visitor).onSuccess { treePath ->
      if (treePath != null) {
        val tree = getTree()
        TreeUtil.selectPath(tree, treePath)
        if (requestFocus) {
          tree.requestFocus()
        }
      }
    }
  /**
   * A new array is built on every access, reflecting the selection at that moment.
   */
  private val selectedNodes: Array<AbstractTreeNode<*>>
    get() = getSelectedNodes(AbstractTreeNode::class.java).toTypedArray()

  /**
   * Nodes that are not ThinClientProjectViewNode, or that have no virtualFile, are skipped, so
   * this can be shorter than selectedNodes.
   */
  private val selectedVirtualFiles: Array<VirtualFile>
    get() = selectedNodes.mapNotNull { (it as? ThinClientProjectViewNode)?.virtualFile }.toTypedArray()

  companion object {
    // Both tables have 26 slots, and a slot in decryptedStrings is filled from the same slot in
    // encryptedStrings.
    private val encryptedStrings = arrayOfNulls<String>(26)
    private val decryptedStrings = arrayOfNulls<String>(26)

    init {
      val count = unpackStrings("", 7, 18, 0)
      // The second call starts at the count returned by the first, so the two passes fill
      // consecutive slots.
      unpackStrings("", 4, 7, count)
    }

    // Splits packed data into length-prefixed chunks and unmasks each chunk into the string table.
    private fun unpackStrings(data: String, firstLength: Int, key: Int, start: Int): Int {
      var count = start
      var length = firstLength
      var position = -1
      // position starts at -1 and is incremented before each read, which skips the length
      // character that precedes every chunk after the first.
      while (true) {
        position++
        val chars = data.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          // Each character is XORed with key combined with a mask picked by its index modulo 7, so
          // the mask pattern repeats every seven characters.
          chars[i] = (chars[i].code xor (key xor unpackMask(i % 7))).toChar()
        }
        encryptedStrings[count++] = String(chars).intern()
        position += length
        if (position >= data.length) return count
        // The character after a chunk gives the next chunk's length. The loop returns the next
        // free slot once position reaches the end of data.
        length = data[position].code
      }
    }

    private fun unpackMask(position: Int): Int = when (position) {
      0 -> 19
      1 -> 68
      2 -> 9
      3 -> 7
      4 -> 3
      5 -> 122
      else -> 3
    }

    // Decodes a string from the table on first use and caches the result per slot.
    private fun decryptString(index: Int, seed: Int, salt: Int): String {
      // The slot comes from XOR-ing index, salt and a constant and keeping the low 16 bits. A call
      // site therefore reaches a valid entry only if this lands in 0..25.
      val slot = (index xor salt xor 0x2768) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first stored character, passed through substitution, gives an offset
        // that is subtracted from both starting keys.
        val offset = substitution(chars[0].code and 0xff)
        val mixed = seed xor salt
        var evenKey = (mixed and 0xff) - offset
        // Adding 256 keeps each key in 0..255 after the subtraction.
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each character, the key for that parity rotates right by 3 within 8 bits and
            // is mixed with the character just produced. Each output therefore depends on the
            // earlier characters at even or odd positions.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }

    // This maps a byte value 0..254 to another byte value, with any other input, such as 255,
    // mapping to 31.
    private fun substitution(value: Int): Int = when (value) {
      0 -> 184; 1 -> 17; 2 -> 111; 3 -> 249; 4 -> 150; 5 -> 41; 6 -> 125; 7 -> 16; 8 -> 14; 9 -> 109
      10 -> 75; 11 -> 179; 12 -> 59; 13 -> 12; 14 -> 194; 15 -> 223; 16 -> 244; 17 -> 138; 18 -> 62; 19 -> 199
      20 -> 72; 21 -> 115; 22 -> 9; 23 -> 116; 24 -> 100; 25 -> 149; 26 -> 88; 27 -> 153; 28 -> 131; 29 -> 243
      30 -> 3; 31 -> 64; 32 -> 40; 33 -> 245; 34 -> 195; 35 -> 226; 36 -> 167; 37 -> 21; 38 -> 60; 39 -> 164
      40 -> 8; 41 -> 85; 42 -> 89; 43 -> 38; 44 -> 34; 45 -> 43; 46 -> 224; 47 -> 33; 48 -> 37; 49 -> 209
      50 -> 79; 51 -> 94; 52 -> 121; 53 -> 103; 54 -> 237; 55 -> 86; 56 -> 46; 57 -> 26; 58 -> 93; 59 -> 230
      60 -> 104; 61 -> 241; 62 -> 206; 63 -> 172; 64 -> 74; 65 -> 51; 66 -> 189; 67 -> 240; 68 -> 87; 69 -> 188
      70 -> 201; 71 -> 159; 72 -> 173; 73 -> 176; 74 -> 246; 75 -> 180; 76 -> 219; 77 -> 117; 78 -> 186; 79 -> 157
      80 -> 145; 81 -> 187; 82 -> 36; 83 -> 163; 84 -> 119; 85 -> 229; 86 -> 67; 87 -> 99; 88 -> 227; 89 -> 253
      90 -> 30; 91 -> 13; 92 -> 81; 93 -> 248; 94 -> 247; 95 -> 255; 96 -> 122; 97 -> 83; 98 -> 162; 99 -> 20
      100 -> 200; 101 -> 161; 102 -> 66; 103 -> 236; 104 -> 221; 105 -> 123; 106 -> 208; 107 -> 185; 108 -> 108; 109 -> 0
      110 -> 238; 111 -> 231; 112 -> 52; 113 -> 97; 114 -> 214; 115 -> 139; 116 -> 4; 117 -> 80; 118 -> 77; 119 -> 217
      120 -> 92; 121 -> 18; 122 -> 129; 123 -> 168; 124 -> 118; 125 -> 70; 126 -> 69; 127 -> 193; 128 -> 225; 129 -> 140
      130 -> 190; 131 -> 29; 132 -> 202; 133 -> 98; 134 -> 191; 135 -> 71; 136 -> 160; 137 -> 143; 138 -> 2; 139 -> 154
      140 -> 203; 141 -> 134; 142 -> 216; 143 -> 178; 144 -> 50; 145 -> 90; 146 -> 27; 147 -> 141; 148 -> 58; 149 -> 76
      150 -> 63; 151 -> 174; 152 -> 105; 153 -> 215; 154 -> 91; 155 -> 235; 156 -> 207; 157 -> 234; 158 -> 42; 159 -> 169
      160 -> 151; 161 -> 137; 162 -> 25; 163 -> 251; 164 -> 175; 165 -> 136; 166 -> 78; 167 -> 68; 168 -> 82; 169 -> 148
      170 -> 84; 171 -> 250; 172 -> 252; 173 -> 142; 174 -> 166; 175 -> 130; 176 -> 133; 177 -> 101; 178 -> 107; 179 -> 146
      180 -> 220; 181 -> 228; 182 -> 126; 183 -> 127; 184 -> 24; 185 -> 23; 186 -> 32; 187 -> 73; 188 -> 192; 189 -> 57
      190 -> 147; 191 -> 222; 192 -> 45; 193 -> 112; 194 -> 53; 195 -> 55; 196 -> 10; 197 -> 114; 198 -> 47; 199 -> 197
      200 -> 135; 201 -> 113; 202 -> 218; 203 -> 232; 204 -> 95; 205 -> 239; 206 -> 39; 207 -> 212; 208 -> 110; 209 -> 158
      210 -> 11; 211 -> 22; 212 -> 198; 213 -> 254; 214 -> 106; 215 -> 1; 216 -> 205; 217 -> 152; 218 -> 49; 219 -> 44
      220 -> 181; 221 -> 182; 222 -> 210; 223 -> 6; 224 -> 165; 225 -> 7; 226 -> 132; 227 -> 171; 228 -> 54; 229 -> 61
      230 -> 144; 231 -> 211; 232 -> 233; 233 -> 196; 234 -> 177; 235 -> 124; 236 -> 204; 237 -> 120; 238 -> 96; 239 -> 19
      240 -> 170; 241 -> 15; 242 -> 242; 243 -> 65; 244 -> 48; 245 -> 213; 246 -> 156; 247 -> 128; 248 -> 102; 249 -> 5
      250 -> 155; 251 -> 28; 252 -> 35; 253 -> 56; 254 -> 183
      else -> 31
    }
  }
}
