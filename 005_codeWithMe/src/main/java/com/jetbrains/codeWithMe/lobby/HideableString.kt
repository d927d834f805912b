package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A string that may carry personal or secret data (names, endpoints, tokens): it is written to JSON
 * as a plain string, but never shows its value through toString(), so it stays out of logs.
 */
@Serializable(with = HideableString.Serializer::class)
class HideableString(val value: String) {
  override fun equals(other: Any?): Boolean = other is HideableString && other.value == value
  override fun hashCode(): Int = value.hashCode()
  override fun toString(): String = "HideableString(${value.length} chars)"

  companion object {
    private val registered = java.util.concurrent.CopyOnWriteArraySet<HideableString>()

    /** Registers values as hideable: the non-null ones are kept, once each. */
    @JvmStatic
    fun register(values: Array<HideableString?>) {
      values.filterNotNullTo(registered)
    }
  }

  object Serializer : KSerializer<HideableString> {
    override val descriptor = PrimitiveSerialDescriptor("com.jetbrains.codeWithMe.lobby.HideableString", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: HideableString) = encoder.encodeString(value.value)
    override fun deserialize(decoder: Decoder): HideableString = HideableString(decoder.decodeString())
  }
}
