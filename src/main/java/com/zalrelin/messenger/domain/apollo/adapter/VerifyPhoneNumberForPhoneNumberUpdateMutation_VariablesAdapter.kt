/*
 * Serializes this mutation's variables for a request: toJson writes one "input" field that holds
 * value.input as a nested object, and reading variables back is rejected.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.VerifyPhoneNumberForPhoneNumberUpdateMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.VerifyPhoneNumberForPhoneNumberUpdateInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VerifyPhoneNumberForPhoneNumberUpdateMutation_VariablesAdapter : Adapter<VerifyPhoneNumberForPhoneNumberUpdateMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyPhoneNumberForPhoneNumberUpdateMutation {
      // Variables are only ever written, so each call throws IllegalStateException.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VerifyPhoneNumberForPhoneNumberUpdateMutation,
    ) {
        // The enclosing variables object must already be open, and only the input name and its
        // object value are written here.
        writer.name("input")
        VerifyPhoneNumberForPhoneNumberUpdateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
