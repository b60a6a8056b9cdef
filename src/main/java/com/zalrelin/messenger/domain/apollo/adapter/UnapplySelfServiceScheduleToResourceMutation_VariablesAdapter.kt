/*
 * Serializes the variables of UnapplySelfServiceScheduleToResourceMutation as a single "input"
 * entry; reading them back is not supported and throws.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UnapplySelfServiceScheduleToResourceMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UnapplySelfServiceScheduleToResourceInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType")
object UnapplySelfServiceScheduleToResourceMutation_VariablesAdapter : Adapter<UnapplySelfServiceScheduleToResourceMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UnapplySelfServiceScheduleToResourceMutation {
    // Every call to fromJson fails with this IllegalStateException, so the adapter can only be
    // used for writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: UnapplySelfServiceScheduleToResourceMutation) {
    // Only a name/value pair is written, so the caller must already have opened the enclosing JSON
    // object; obj() then wraps the input's own fields in braces.
    writer.name("input")
    UnapplySelfServiceScheduleToResourceInput_InputAdapter.obj()
        .toJson(writer, customScalarAdapters, value.input)
  }
}
