/*
 * Writes the variables of SavedMessagesQuery as JSON name/value pairs; fromJson only raises an
 * error, so variables are never read back. organizationID is always written. crop, height and
 * width are written only when they hold Optional.Present. An absent optional variable therefore
 * leaves no key at all, while a present null is written as a JSON null.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.SavedMessagesQuery

public object SavedMessagesQuery_VariablesAdapter : Adapter<SavedMessagesQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedMessagesQuery {
      error("Input type used in output position")}

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavedMessagesQuery,
  ) {
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.crop is Optional.Present) {
      writer.name("crop")
      // present() unwraps the Optional.Present and passes its value, possibly null, to the
      // nullable adapter.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.crop)
    }
    if (value.height is Optional.Present) {
      writer.name("height")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.height)
    }
    if (value.width is Optional.Present) {
      writer.name("width")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.width)
    }
  }
}
