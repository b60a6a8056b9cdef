/*
 * Writes one InviteColleaguesInfo entry as input-object fields. email is required and always sent,
 * while firstName, lastName and phoneNumber are sent only when Optional.Present. It writes no
 * object braces itself; InviteColleaguesInput wraps it with obj() to get them.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.InviteColleaguesInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InviteColleaguesInfo_InputAdapter : Adapter<InviteColleaguesInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InviteColleaguesInfo {
    // Only serialization is supported, so reading throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InviteColleaguesInfo,
  ) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    // Example: a colleague with email set and every name field Absent is written as just the email
    // key. Present(null) for firstName adds "firstName": null.
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.firstName)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.lastName)
    }
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phoneNumber)
    }
  }
}
