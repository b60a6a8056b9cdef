/*
 * Serializes a CallRouteInput as one field, "value", whose content is the CallRoute raw string
 * written by CallRoute_ResponseAdapter; CallPreferencesInput_InputAdapter nests it as an object
 * for its callRoute fields, and fromJson always throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CallRouteInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CallRouteInput_InputAdapter : Adapter<CallRouteInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallRouteInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CallRouteInput) {
    writer.name("value")
    CallRoute_ResponseAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
