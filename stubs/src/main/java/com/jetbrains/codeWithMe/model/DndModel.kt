// Stand-in for the backend's protocol model of project-view drag and drop: the actions the frontend
// asks the backend to run.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType

/** A file of the client's file system, as the backend fetches it. */
data class RemoteFileAddress(val path: String)

abstract class AbstractRdProjectViewDndAction(val actionType: RdDndActionType, val orderType: RdDndOrderType)

/** Project-view items dropped onto another item of the same view. */
class DndItemsInsideSelf(val ids: List<Long>, val targetId: Long, actionType: RdDndActionType, orderType: RdDndOrderType) :
  AbstractRdProjectViewDndAction(actionType, orderType)

/** Files of the client's file system dropped onto a project-view item. */
class DndFileFromClientFsToBackend(val files: List<RemoteFileAddress>, val targetId: Long, actionType: RdDndActionType,
                                   orderType: RdDndOrderType) : AbstractRdProjectViewDndAction(actionType, orderType)

/** Project-view items dragged out of the view onto the client's file system. */
class DndFileFromBackendToClientFs(val ids: List<Long>, actionType: RdDndActionType, orderType: RdDndOrderType) :
  AbstractRdProjectViewDndAction(actionType, orderType)
