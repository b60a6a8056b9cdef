/*
 * Writes a SoftphoneCallerIDInput as one required value field, whose content comes from
 * SoftphoneCallerID_ResponseAdapter.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerIDInput

object SoftphoneCallerIDInput_InputAdapter : Adapter<SoftphoneCallerIDInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SoftphoneCallerIDInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SoftphoneCallerIDInput) {
    writer.name("value")
    // That adapter writes the enum's rawValue, so the field holds a plain string inside the object
    // that the caller has already opened.
    SoftphoneCallerID_ResponseAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
