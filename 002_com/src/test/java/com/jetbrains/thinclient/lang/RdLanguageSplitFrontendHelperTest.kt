/*
 * Checks that the frontend helper merges the backend's module report with the frontend plugin's
 * own content modules. The backend report comes through the RdLanguageSplitRpc application
 * service. The test first registers extension-point rules on RULE_EP. It then swaps the RPC
 * service for one that records which backend plugin id it was asked for, and builds a frontend
 * plugin descriptor from a map of module name to extension-point name to implementations. The
 * merged result is compared as one string per module, and its missing mandatory extensions are
 * compared by name.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.util.application
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ExtensionInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ExtensionPointRule
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleType
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.RULE_EP
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.Severity
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.WhereItRuns
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RdLanguageSplitFrontendHelperTest {
  /**
   * The third ExtensionInfo argument is always true here. Because severity has a default but sits
   * before the vararg, a caller that passes implementations must also pass severity. A
   * two-argument call gives an empty implementation list.
   */
  private fun ext(epName: String, whereItRuns: WhereItRuns, severity: Severity = Severity.ERROR, vararg implementations: String) =
    ExtensionInfo(epName, whereItRuns, true, severity, implementations.toList())

  @Test
  fun `backend and frontend reports merge into one, with applicability per module side and missing extensions`() {
    // Only lang.indexer is non-mandatory, and lang.stubs has no rule at all, yet lang.stubs still
    // ends up missing.
    listOf(
      ExtensionPointRule("lang.parser", WhereItRuns.COMMON, Severity.ERROR, mandatory = true),
      ExtensionPointRule("lang.highlighter", WhereItRuns.FRONTEND, Severity.WARNING, mandatory = true),
      ExtensionPointRule("lang.indexer", WhereItRuns.BACKEND, Severity.ERROR, mandatory = false),
      ExtensionPointRule("lang.annotator", WhereItRuns.COMMON, Severity.ERROR, mandatory = true),
      ExtensionPointRule("lang.formatter", WhereItRuns.COMMON, Severity.ERROR, mandatory = true),
    ).forEach(RULE_EP::registerExtension)

    // what the backend's helper reports for its half of the plugin
    val backend = ModulesInfo(
      listOf(ModuleInfo("lang.core", ModuleType.BE, listOf(ext("lang.parser", WhereItRuns.COMMON, Severity.ERROR, "Parser"))),
             ModuleInfo("lang.be", ModuleType.BE, listOf(ext("lang.indexer", WhereItRuns.BACKEND, Severity.ERROR, "Indexer")))),
      listOf(ext("lang.formatter", WhereItRuns.COMMON), ext("lang.annotator", WhereItRuns.COMMON), ext("lang.stubs", WhereItRuns.BACKEND)),
    )
    // Holds every backend plugin id the RPC stub is called with, so the test can check that there
    // was exactly one call, for "lang.backend".
    val requested = mutableListOf<String>()
    application.registerService(RdLanguageSplitRpc::class.java, object : RdLanguageSplitRpc {
      // Returns the same backend report on every call and records the id as a side effect.
      override suspend fun getModulesInfo(backendPluginId: String): ModulesInfo = backend.also { requested.add(backendPluginId) }
    })
    val frontendPlugin = object : IdeaPluginDescriptor {
      override fun isEnabled() = true
      override fun getProductCode() = null
      // lang.core exists on both sides and comes out COMMON, though the backend marks it BE.
      // lang.fe exists only here and comes out FE. Its BACKEND-only lang.indexer comes out not
      // applicable.
      override fun getContentModules() = mapOf(
        "lang.core" to mapOf("lang.parser" to listOf("Parser")),
        // a backend-only extension registered in a frontend module can't run there
        "lang.fe" to mapOf("lang.highlighter" to listOf("Highlighter"), "lang.indexer" to listOf("MisplacedIndexer"),
                           "lang.annotator" to listOf("Annotator")),
      )
    }

    // Blocks the test thread until the helper has fetched and merged both sides.
    val merged = runBlocking { RdLanguageSplitFrontendHelper.collectAllModulesInfo(frontendPlugin, "lang.backend") }

    assertEquals(listOf("lang.backend"), requested)
    // Modules keep the order lang.core, lang.be, lang.fe. Trace of the missing list:
    // lang.formatter is COMMON and absent on both sides, so it stays. lang.stubs is BACKEND and
    // missing on the backend, so it stays. lang.annotator is missing on the backend only but
    // present in lang.fe, so it is dropped.
    assertEquals(
      listOf("lang.core COMMON lang.parser=true", "lang.be BE lang.indexer=true",
             "lang.fe FE lang.highlighter=true lang.indexer=false lang.annotator=true"),
      merged.modules.map { m -> "${m.moduleName} ${m.moduleType} " + m.extensions.joinToString(" ") { "${it.epName}=${it.isApplicable}" } })
    // missing on both sides, or where it runs on one side only; a common one missing on the backend alone is dropped
    assertEquals(listOf("lang.formatter", "lang.stubs"), merged.missingMandatoryExtensions.map { it.epName })
  }
}
