/*
 * Serialises the SwitchActiveCallMutation variables by writing the name input followed by the
 * object that SwitchActiveCallInput_InputAdapter produces. The adapter works in one direction
 * only, since fromJson always throws.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.SwitchActiveCallMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.SwitchActiveCallInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantExplicitType", "RedundantVisibilityModifier")
object SwitchActiveCallMutation_VariablesAdapter : Adapter<SwitchActiveCallMutation> {

  /**
   * Any attempt to read variables fails with IllegalStateException, and nothing is consumed from
   * the reader.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SwitchActiveCallMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SwitchActiveCallMutation
  ) {
    // Only this name and its value are written, and no enclosing object is opened or closed here.
    writer.name("input")
    SwitchActiveCallInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
