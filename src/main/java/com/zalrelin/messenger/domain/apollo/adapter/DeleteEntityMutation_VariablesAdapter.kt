/*
 * Writes the variables of DeleteEntityMutation as JSON for a request; reading them back is not
 * supported. toJson emits one input field whose object comes from the input adapter wrapped in
 * obj().
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteEntityMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteEntityInput_InputAdapter

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "FunctionName", "NAME_SHADOWING",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveExplicitTypeArguments",
    "PrivatePropertyName", "UNUSED_PARAMETER")
public object DeleteEntityMutation_VariablesAdapter : Adapter<DeleteEntityMutation> {
  /**
   * Any call throws IllegalStateException through error(), so this adapter is usable only for
   * writing.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteEntityMutation {
    // Input type used in output position
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteEntityMutation,
  ) {
    // Assumes the writer already has an object open; only the input name and its nested object are
    // added here.
    writer.name("input")
    DeleteEntityInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
