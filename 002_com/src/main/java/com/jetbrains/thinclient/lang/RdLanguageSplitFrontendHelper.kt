/*
 * Builds one combined module report by merging the backend's module info, fetched over RPC, with
 * frontend module info collected locally from the given plugin descriptor. Each module name seen
 * on either side yields one entry, typed COMMON if both sides have it, otherwise BE or FE, and its
 * extensions are re-checked against that type. Missing mandatory extensions from both sides are
 * then merged by extension point name.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

internal object RdLanguageSplitFrontendHelper {
    suspend fun collectAllModulesInfo(frontendPluginDescriptor: IdeaPluginDescriptor, backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo {
        val rpc = RdLanguageSplitRpc.getInstance()
        // This suspending RPC call must complete before any merging starts, since backend data
        // drives both the module typing and the preferred entries.
        val backendModules = rpc.getModulesInfo(backendPluginId)
        val frontendModules = RdLanguageSplitHelper(RdLanguageSplitHelper.Companion.ModuleType.FE).collectModulesInfo(frontendPluginDescriptor)

        val joinedModuleList: MutableList<RdLanguageSplitHelper.Companion.ModuleInfo> = mutableListOf()
        // associateBy keeps the last entry for a repeated module name, so duplicates within one
        // side collapse to one.
        val backendModuleMap = backendModules.modules.associateBy { it.moduleName }
        val frontModuleMap = frontendModules.modules.associateBy { it.moduleName }

        // Set union yields each name once, backend names first, then frontend-only ones, in
        // first-seen order.
        for (moduleName in (backendModuleMap.keys + frontModuleMap.keys)) {
            val moduleType = when {
                backendModuleMap.containsKey(moduleName) && frontModuleMap.containsKey(moduleName) -> RdLanguageSplitHelper.Companion.ModuleType.COMMON
                backendModuleMap.containsKey(moduleName) -> RdLanguageSplitHelper.Companion.ModuleType.BE
                frontModuleMap.containsKey(moduleName) -> RdLanguageSplitHelper.Companion.ModuleType.FE
                else -> error("module $moduleName is neither in backend nor in frontend module list")
            }

            // For a module on both sides the backend entry wins, so the frontend's extension list
            // for a COMMON module is not used.
            val moduleInfo = backendModuleMap[moduleName] ?: frontModuleMap[moduleName]!!

            val extensionList = moduleInfo.extensions.map { ei ->
                val isApplicable = moduleType in ei.whereItRuns.allowedTypes
                RdLanguageSplitHelper.Companion.ExtensionInfo(ei.epName,
                                                              ei.whereItRuns,
                                                              isApplicable,
                                                              ei.severity,
                                                              ei.implementationList)
            }

            joinedModuleList.add(RdLanguageSplitHelper.Companion.ModuleInfo(moduleInfo.moduleName, moduleType, extensionList))
        }

        // a missing COMMON extension is reported only when it is missing on both sides; any other missing extension is always reported
        val joinedMissingExtensionList: MutableList<RdLanguageSplitHelper.Companion.ExtensionInfo> = mutableListOf()
        val backendMissingExtensionMap = backendModules.missingMandatoryExtensions.associateBy { it.epName }
        val frontendMissingExtensionMap = frontendModules.missingMandatoryExtensions.associateBy { it.epName }

        for (epName in backendMissingExtensionMap.keys + frontendMissingExtensionMap.keys) {
            // When both sides report the same extension point, the backend's entry is the one
            // kept.
            val ei = backendMissingExtensionMap[epName] ?: frontendMissingExtensionMap[epName]!!
            when (ei.whereItRuns) {
                RdLanguageSplitHelper.Companion.WhereItRuns.COMMON -> {
                    if (backendMissingExtensionMap.containsKey(epName) && frontendMissingExtensionMap.containsKey(epName)) {
                        joinedMissingExtensionList.add(ei)
                    }
                }
                else -> joinedMissingExtensionList.add(ei)
            }
        }

        return RdLanguageSplitHelper.Companion.ModulesInfo(joinedModuleList, joinedMissingExtensionList)
    }
}
