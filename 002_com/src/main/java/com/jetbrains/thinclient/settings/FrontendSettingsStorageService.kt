package com.jetbrains.thinclient.settings

import com.intellij.openapi.components.Service

/** The store of the frontend's settings: one instance for the application and one per project. */
@Service(Service.Level.APP, Service.Level.PROJECT)
internal class FrontendSettingsStorageService
