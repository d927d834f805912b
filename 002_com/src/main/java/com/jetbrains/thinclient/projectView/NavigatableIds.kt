package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

/** The ids of the project-view nodes selected where the event happened. */
internal val AnActionEvent.navigatableIDs: List<Long>
  get() = (dataContext.getData(PlatformCoreDataKeys.SELECTED_ITEMS.name) as? Array<*>).orEmpty()
    .filterIsInstance<ThinClientProjectViewNode>().mapNotNull { it.id }
