/*
 * Writes a LocationInput as JSON object fields and refuses to read one back. All four fields are
 * Optional, so an input with every field Absent writes no fields at all, which leaves an empty
 * object once the caller closes it.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.LocationInput

object LocationInput_InputAdapter : Adapter<LocationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationInput {
    // Input types only go into requests, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationInput) {
    // Each field is checked separately, so latitude can be sent without longitude. Present(null)
    // writes an explicit null rather than omitting the name.
    if (value.accuracyRadiusMeters is Optional.Present) {
      writer.name("accuracyRadiusMeters")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.accuracyRadiusMeters)
    }
    if (value.latitude is Optional.Present) {
      writer.name("latitude")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.latitude)
    }
    if (value.longitude is Optional.Present) {
      writer.name("longitude")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.longitude)
    }
    if (value.stateCode is Optional.Present) {
      writer.name("stateCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.stateCode)
    }
  }
}
