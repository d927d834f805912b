package com.intellij.platform.frontend.split.session

import com.intellij.ide.J.D.J.P
import com.intellij.ide.J.D.J.cC
import com.intellij.ide.J.D.J.cP
import com.intellij.ide.J.D.J.i
import com.intellij.ide.J.D.cK
import com.intellij.ide.J.D.cX
import com.intellij.ide.J.D.cZ
import com.intellij.ide.J.D.w
import com.intellij.ide.J.J.cy
import com.intellij.ide.about.Q
import com.intellij.openapi.application.ApplicationManager
import javax.swing.SwingUtilities

// The product-information jobs (com.intellij.ide.J) as the host starts them. The key argument of the
// obfuscated calls selects their hidden strings and members; with the tables not in this build any value serves.

/** The plugin descriptor registers the product-information service; its callers then ask for it. */
internal fun productInfo(): cy {
  ApplicationManager.getApplication().registerService(com.intellij.ide.J.P::class.java, cy())
  return cy.getInstance(0L)
}

/**
 * The product wizard's page controller: made for the product-information service, a product entry, the
 * page's source and its cards (the main card and one applied once done), each card a store bound to the page's context.
 */
internal fun productPage() {
  val context = cX()
  val mainCard = object : cP(), cC by P(context, 0L) {}
  val doneCard = object : P(context, 0L), i {}
  val page = Q(productInfo(), 0, com.intellij.ide.J.i(), w(), 0, listOf(mainCard, doneCard), 0)
  page.x(0L)
}

/**
 * The product dialog: the host asks for its opener (`cZ`, a `cK`) and has it open the dialog for a page source on
 * the Swing thread; the opener asks for the product-information service, which the plugin descriptor registers
 * (created on that first request, after the opener).
 */
@Suppress("DEPRECATION")
internal fun productDialog() {
  val opener: cK = cZ()
  productInfo()
  SwingUtilities.invokeAndWait { opener.c(0, 0, 0, w()) }
}
