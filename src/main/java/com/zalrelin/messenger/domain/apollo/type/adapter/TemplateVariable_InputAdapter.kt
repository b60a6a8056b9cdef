package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.d_2
import com.zalrelin.messenger.domain.apollo.type.TemplateVariable
import y8.f_2
import y8.g_2

/**
 * Serializes a TemplateVariable for outgoing requests only; both fields are always written, with
 * no presence check.
 */
internal object TemplateVariable_InputAdapter : Adapter<TemplateVariable> {
  /**
   * Input objects are never read back from a response, so decoding fails immediately instead of
   * returning a partial value.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): TemplateVariable {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: TemplateVariable,
  ) {
    writer.B("value")
    d_2.a.toJson(writer, customScalarAdapters, value.value)

    writer.B("variableName")
    d_2.a.toJson(writer, customScalarAdapters, value.variableName)
  }
}
