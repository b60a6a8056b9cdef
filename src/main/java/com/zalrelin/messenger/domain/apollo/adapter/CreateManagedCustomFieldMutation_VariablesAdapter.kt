/*
 * Writes the variables of CreateManagedCustomFieldMutation as JSON: toJson emits one entry named
 * input and hands its value to the input object's adapter. fromJson always throws, since this
 * adapter only writes variables and never parses them back.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateManagedCustomFieldMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateManagedCustomFieldInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IfThenToSafeAccess", "UNCHECKED_CAST",
    "CanBeVal", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
public object CreateManagedCustomFieldMutation_VariablesAdapter :
    Adapter<CreateManagedCustomFieldMutation> {
  /**
   * Any attempt to read variables with this adapter throws IllegalStateException instead of
   * returning a value.
   */
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateManagedCustomFieldMutation = throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateManagedCustomFieldMutation,
  ) {
    // obj() wraps the input adapter, so value.input is written as a nested JSON object under this
    // key, braces included.
    writer.name("input")
    CreateManagedCustomFieldInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input
    )
  }
}
