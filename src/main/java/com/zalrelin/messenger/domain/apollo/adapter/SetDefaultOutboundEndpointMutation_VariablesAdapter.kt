/*
 * Serializes the mutation's variables into a JSON object for the request, and supports writing
 * only. The required input object is always written. includeMembers is written when its Optional
 * is Present, and otherwise only when the adapter context asks for default boolean values, in
 * which case false is written.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.SetDefaultOutboundEndpointMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.SetDefaultOutboundEndpointInput_InputAdapter

// AUTO-GENERATED FILE. DO NOT MODIFY.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "RedundantVisibilityModifier", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "IMPLICIT_NOTHING_AS_TYPE_PARAMETER", "REDUNDANT_PROJECTION", "RedundantExplicitType", "EXPERIMENTAL_API_USAGE", "UNUSED_VARIABLE", "KotlinRedundantDiagnosticSuppress", "SimplifiableCallChain")
object SetDefaultOutboundEndpointMutation_VariablesAdapter :
    Adapter<SetDefaultOutboundEndpointMutation> {
  /**
   * Variables are never parsed back from JSON, so reading always throws an IllegalStateException.
   */
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SetDefaultOutboundEndpointMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetDefaultOutboundEndpointMutation
  ) {
    writer.name("input")
    SetDefaultOutboundEndpointInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
    // There are three outcomes. Present(true) writes true, and Present(null) writes JSON null.
    // Absent writes false only if serializeVariablesWithDefaultBooleanValues is set; otherwise the
    // "includeMembers" key is omitted entirely.
    if (value.includeMembers is Optional.Present) {
      writer.name("includeMembers")
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.includeMembers)
    } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
      writer.name("includeMembers")
      BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
  }
}
