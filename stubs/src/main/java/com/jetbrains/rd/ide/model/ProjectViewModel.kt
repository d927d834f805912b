// Stand-in for the backend's protocol model of a project-view pane: the pane's description, its nodes,
// and the requests the frontend sends about them (open nodes, drag-and-drop actions).
package com.jetbrains.rd.ide.model

import com.intellij.openapi.actionSystem.ActionGroup
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

/** An icon the backend sends (image bytes: PNG, GIF or JPEG). */
class IconModel(val image: ByteArray)

enum class RdDndActionType { Copy, Move, Link }

/** Where a drop goes relative to its target node: into it, or before or after it among its siblings. */
enum class RdDndOrderType { None, Before, After }

/** Whether a node takes drops into itself only, or also before and after it. */
enum class RdDndTargetType { Default, Ordered }

/** One node of the remote project tree. */
data class ProjectViewNodeModel(
  val id: Long,
  val parentId: Long?,
  val name: String,
  val filePath: String? = null,
  val dndTargetType: RdDndTargetType? = null,
)

data class ProjectViewNavigateRequest(val ids: List<Long>, val requestFocus: Boolean, val openInRightSplit: Boolean)

class ProjectViewPaneModel(
  val id: String,
  val name: String,
  val weight: Int,
  val icon: IconModel? = null,
  val dndEnabled: Boolean = true,
  val popupActionGroup: ActionGroup = ActionGroup(),
) {
  val nodes = ViewableMap<Long, ProjectViewNodeModel>()
  val navigate = Signal<ProjectViewNavigateRequest>()
  val dndAction = Signal<AbstractRdProjectViewDndAction>()
}
