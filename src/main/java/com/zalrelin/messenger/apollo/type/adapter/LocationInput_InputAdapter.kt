/*
 * Writes a LocationInput as name/value pairs of a JSON object for a GraphQL request, emitting only
 * fields wrapped in Optional.Present. Reading is refused because the type is input-only. The
 * caller must already have opened the JSON object, since this adapter writes only names and
 * values, not the braces.
 */
package com.zalrelin.messenger.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.apollo.type.LocationInput
import java.io.IOException

@Suppress("RedundantVisibilityModifier")
public object LocationInput_InputAdapter : Adapter<LocationInput> {
  /**
   * Always throws, so a LocationInput can never be parsed from response data.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationInput =
      throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocationInput,
  ) {
    // An Absent field writes neither name nor value; Present(null) writes the name with a JSON
    // null, so latitude = Present(null) gives "latitude": null.
    if (value.accuracyRadiusMeters is Optional.Present) {
      writer.name("accuracyRadiusMeters")
      // present() wraps the nullable adapter so it takes the Optional and writes its inner value.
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
