/*
 * Serializes the input variable of UpdatePatientPreferencesMutation for an outgoing request. The
 * adapter only writes: fromJson always throws IllegalStateException, because variables are never
 * read back through it.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdatePatientPreferencesMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdatePatientPreferencesInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "DEPRECATION"
)
object UpdatePatientPreferencesMutation_VariablesAdapter : Adapter<UpdatePatientPreferencesMutation> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePatientPreferencesMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only the "input" name and its value, so the caller must already have a JSON object
   * open; obj() places the input fields in a nested object under that name.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePatientPreferencesMutation) {
    writer.name("input")
    UpdatePatientPreferencesInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
