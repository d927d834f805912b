// Stand-in for the host platform's modality state: which modal dialogs code may run under; "any"
// runs under every one. As a coroutine context element it says so to the code it runs. This stand-in
// tracks no modal dialogs, so the current state is the non-modal one, which accepts every request.
package com.intellij.openapi.application

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ModalityState private constructor(private val name: String) {
  override fun toString() = name

  fun accepts(requested: ModalityState): Boolean = this === NON_MODAL || this === requested

  companion object {
    private val ANY = ModalityState("ANY")

    private val NON_MODAL = ModalityState("NON_MODAL")

    @JvmStatic
    fun any(): ModalityState = ANY

    @JvmStatic
    fun nonModal(): ModalityState = NON_MODAL

    @JvmStatic
    fun current(): ModalityState = NON_MODAL
  }
}

class ModalityStateElement(val modalityState: ModalityState) : AbstractCoroutineContextElement(ModalityStateElement) {
  companion object Key : CoroutineContext.Key<ModalityStateElement>
}

fun ModalityState.asContextElement(): CoroutineContext = ModalityStateElement(this)
