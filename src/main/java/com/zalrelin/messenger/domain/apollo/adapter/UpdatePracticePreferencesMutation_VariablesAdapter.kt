/*
 * Writes the mutation's variables into the request's JSON variables object. Reading variables back
 * is not supported, so fromJson throws.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.UpdatePracticePreferencesMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdatePracticePreferencesInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdatePracticePreferencesMutation_VariablesAdapter : 
    Adapter<UpdatePracticePreferencesMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePracticePreferencesMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdatePracticePreferencesMutation
  ) {
    // An absent input writes no "input" key at all. A present value, even a present null, writes
    // the key: present() unwraps the Optional.Present, and nullable() lets its content be written
    // as JSON null.
    if (value.input is Optional.Present) {
      writer.name("input")
      UpdatePracticePreferencesInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.input as Optional.Present)
    }
  }
}
