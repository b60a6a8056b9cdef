/*
 * Writes the variables of a FocusedMessageQuery as JSON fields; reading them back is not
 * supported, so fromJson always throws. messageId and threadId are always written, while the seven
 * optional variables are written only when they are Optional.Present.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.FocusedMessageQuery

public object FocusedMessageQuery_VariablesAdapter : Adapter<FocusedMessageQuery> {

  /**
   * Variables only go out with a request, so any attempt to parse them fails with
   * IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FocusedMessageQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FocusedMessageQuery,
  ) {
    writer.name("messageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.messageId)

    writer.name("threadId")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadId)

    // Absent leaves the key out entirely, while Present(null) writes an explicit null. For
    // example, crop = Optional.Present(true) gives "crop": true, and Optional.Absent gives no crop
    // key at all.
    if (value.crop is Optional.Present) {
      writer.name("crop")
      // present() unwraps the Optional.Present, so the nullable adapter sees the inner Boolean or
      // null.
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

    if (value.before is Optional.Present) {
      writer.name("before")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.before)
    }

    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }

    // first and last follow the same rule independently, so either one, both or neither may appear
    // in the output.
    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    }

    if (value.last is Optional.Present) {
      writer.name("last")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.last)
    }
  }
}
