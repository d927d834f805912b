package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.openapi.extensions.ExtensionPointName

/**
 * Reports, for one side ([side]: the frontend or the backend) of a language plugin split in two, its modules and the
 * extensions each registers, whether each extension may run on that side, and which mandatory extensions none of them
 * registers. Where an extension may run comes from the [Companion.RULE_EP] rules; an extension point without a rule runs
 * anywhere.
 */
class RdLanguageSplitHelper(private val side: Companion.ModuleType) {
  fun collectModulesInfo(descriptor: IdeaPluginDescriptor): Companion.ModulesInfo {
    val rules = RULE_EP.extensionList.associateBy { it.epName }
    val modules = descriptor.contentModules.map { (moduleName, extensions) ->
      Companion.ModuleInfo(moduleName, side, extensions.map { (epName, implementations) ->
        val rule = rules[epName]
        val whereItRuns = rule?.whereItRuns ?: Companion.WhereItRuns.COMMON
        Companion.ExtensionInfo(epName, whereItRuns, side in whereItRuns.allowedTypes, rule?.severity ?: Companion.Severity.INFO, implementations)
      })
    }
    val registered = modules.flatMap { module -> module.extensions.map { it.epName } }.toSet()
    val missing = rules.values
      .filter { it.mandatory && it.epName !in registered && side in it.whereItRuns.allowedTypes }
      .map { Companion.ExtensionInfo(it.epName, it.whereItRuns, false, it.severity, emptyList()) }
    return Companion.ModulesInfo(modules, missing)
  }

  companion object {
    val RULE_EP: ExtensionPointName<ExtensionPointRule> = ExtensionPointName("com.jetbrains.rdLanguageSplitRule")

    enum class ModuleType { FE, BE, COMMON }

    /** Where an extension may run: in modules of these types. */
    enum class WhereItRuns(val allowedTypes: Set<ModuleType>) {
      FRONTEND(setOf(ModuleType.FE, ModuleType.COMMON)),
      BACKEND(setOf(ModuleType.BE, ModuleType.COMMON)),
      COMMON(setOf(ModuleType.FE, ModuleType.BE, ModuleType.COMMON)),
    }

    enum class Severity { INFO, WARNING, ERROR }

    /** How a split language plugin must use extension point [epName]. */
    data class ExtensionPointRule(val epName: String, val whereItRuns: WhereItRuns, val severity: Severity, val mandatory: Boolean)

    data class ExtensionInfo(
      val epName: String,
      val whereItRuns: WhereItRuns,
      val isApplicable: Boolean,
      val severity: Severity,
      val implementationList: List<String>,
    )

    data class ModuleInfo(val moduleName: String, val moduleType: ModuleType, val extensions: List<ExtensionInfo>)

    data class ModulesInfo(val modules: List<ModuleInfo>, val missingMandatoryExtensions: List<ExtensionInfo>)
  }
}
