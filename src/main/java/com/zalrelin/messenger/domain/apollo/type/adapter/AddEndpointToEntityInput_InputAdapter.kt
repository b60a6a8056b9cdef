/*
 * Writes AddEndpointToEntityInput as two fields, contactInfo then entityID, into a JSON object the
 * caller has opened, and refuses to parse the type. Both fields are written unconditionally.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.AddEndpointToEntityInput

object AddEndpointToEntityInput_InputAdapter : Adapter<AddEndpointToEntityInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddEndpointToEntityInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddEndpointToEntityInput,
  ) {
    writer.name("contactInfo")
    // obj() wraps the nested adapter so the contact info gets its own braces; without it, its
    // fields would spill into this object.
    ContactInfoInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.contactInfo)
    writer.name("entityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
  }
}
