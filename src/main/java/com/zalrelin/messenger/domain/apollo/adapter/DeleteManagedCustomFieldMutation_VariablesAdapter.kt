/*
 * Writes the variables of DeleteManagedCustomFieldMutation as JSON for a request; the reverse
 * direction is deliberately rejected. toJson emits a single input field whose nested object is
 * produced by the input adapter through obj(), which adds the object braces.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteManagedCustomFieldMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteManagedCustomFieldInput_InputAdapter

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "FunctionName", "NAME_SHADOWING",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveExplicitTypeArguments",
    "PrivatePropertyName", "UNUSED_PARAMETER")
public object DeleteManagedCustomFieldMutation_VariablesAdapter :
    Adapter<DeleteManagedCustomFieldMutation> {
  /**
   * Every call ends in an IllegalStateException from error(), so this adapter can only be used for
   * serialization.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteManagedCustomFieldMutation {
    // Input type used in output position
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteManagedCustomFieldMutation,
  ) {
    // The writer must already be inside an open object; this adds only the input name and its
    // nested object, leaving the enclosing braces to the caller.
    writer.name("input")
    DeleteManagedCustomFieldInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}
