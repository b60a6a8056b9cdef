/*
 * Writes an UpdateSavedThreadQueryInput as the body of a GraphQL input object, and any attempt to
 * parse one is rejected with IllegalStateException. savedQueryID is the only key always written;
 * every other key appears only when its Optional is Present, and a Present(null) becomes an
 * explicit JSON null. All values are scalars handled by Apollo's built-in nullable adapters, so
 * there are no nested objects.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UpdateSavedThreadQueryInput_InputAdapter : Adapter<UpdateSavedThreadQueryInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSavedThreadQueryInput = throw IllegalStateException("Input type used in output position")

  /**
   * No beginObject or endObject is issued here, so this must run inside an object already opened
   * on writer.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateSavedThreadQueryInput,
  ) {
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    if (value.lastSeenThreadItemTimestamp is Optional.Present) {
      writer.name("lastSeenThreadItemTimestamp")
      // The timestamp goes through NullableIntAdapter, so it is a 32-bit Int. For example,
      // Present(42) writes 42 and Present(null) writes null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.lastSeenThreadItemTimestamp)
    }
    if (value.notificationsEnabled is Optional.Present) {
      writer.name("notificationsEnabled")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.notificationsEnabled)
    }
    if (value.ordinal is Optional.Present) {
      writer.name("ordinal")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.ordinal)
    }
    if (value.query is Optional.Present) {
      writer.name("query")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.query)
    }
    // This key is written unconditionally with the non-null StringAdapter, so it is present even
    // when every Optional is Absent, for example {"savedQueryID":"q1"}.
    writer.name("savedQueryID")
    StringAdapter.toJson(writer, customScalarAdapters, value.savedQueryID)
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
  }
}
