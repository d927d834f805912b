package com.jetbrains.rd.platform.codeWithMe.settings

import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.project.Project
import com.intellij.platform.settings.DelegatedSettingsController
import com.intellij.util.application

/**
 * A settings controller of the application ([project] null) or of one project, whose values are kept by
 * the storage service of that application or project.
 */
abstract class RdSettingsController(protected val project: Project?) : DelegatedSettingsController {
  protected val componentManager: ComponentManager get() = project ?: application

  abstract fun getStorageService(): Any

  abstract fun createProjectController(project: Project): DelegatedSettingsController
}
