/*
 * Writes the variables of AddPaymentMethodMutation as JSON. Variables are never read back from
 * JSON, so fromJson only throws.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.AddPaymentMethodMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.AddCardPaymentMethodInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AddPaymentMethodMutation_VariablesAdapter : Adapter<AddPaymentMethodMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPaymentMethodMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPaymentMethodMutation) {
    // Only one name/value pair is written, so the caller must already have opened the enclosing
    // JSON object. The input adapter serializes the input value as a nested object.
    writer.name("input")
    AddCardPaymentMethodInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
