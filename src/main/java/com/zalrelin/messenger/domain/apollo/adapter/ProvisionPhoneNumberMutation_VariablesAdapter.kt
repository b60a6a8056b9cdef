/*
 * Serializes the mutation's variables: toJson writes one input field, encoded by
 * ProvisionPhoneNumberInput_InputAdapter inside obj(), while fromJson always throws
 * IllegalStateException, so variables are never parsed back through this adapter.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ProvisionPhoneNumberMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ProvisionPhoneNumberInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ProvisionPhoneNumberMutation_VariablesAdapter : Adapter<ProvisionPhoneNumberMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProvisionPhoneNumberMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProvisionPhoneNumberMutation,
  ) {
    // Only a name/value pair is written here, so the caller must already have opened the enclosing
    // variables object before calling toJson.
    writer.name("input")
    ProvisionPhoneNumberInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
