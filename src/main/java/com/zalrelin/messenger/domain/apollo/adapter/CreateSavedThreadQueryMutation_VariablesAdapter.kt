/*
 * Writes the variables of CreateSavedThreadQueryMutation as JSON: toJson emits one entry named
 * input and hands its value to the input object's adapter. fromJson always throws, since this
 * adapter only writes variables and never reads them back.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateSavedThreadQueryMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateSavedThreadQueryInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IfThenToSafeAccess", "UNCHECKED_CAST",
    "CanBeVal", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
public object CreateSavedThreadQueryMutation_VariablesAdapter :
    Adapter<CreateSavedThreadQueryMutation> {
  /**
   * Reading variables through this adapter is rejected with IllegalStateException rather than
   * returning a value.
   */
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateSavedThreadQueryMutation = throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateSavedThreadQueryMutation,
  ) {
    // obj() wraps the input adapter, so value.input is written as a nested JSON object under this
    // key, braces included.
    writer.name("input")
    CreateSavedThreadQueryInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}
