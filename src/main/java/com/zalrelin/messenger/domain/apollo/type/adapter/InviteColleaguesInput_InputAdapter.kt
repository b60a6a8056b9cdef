/*
 * Serializes the InviteColleaguesInput payload in this key order: an optional clientMutationId,
 * the required colleagues list, the required organizationID and an optional
 * phoneNumberVerificationRequired flag. Each colleague is handed to
 * InviteColleaguesInfo_InputAdapter, so the two adapters together produce the nested JSON. Reading
 * throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.InviteColleaguesInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object InviteColleaguesInput_InputAdapter : Adapter<InviteColleaguesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InviteColleaguesInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InviteColleaguesInput,
  ) {
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    writer.name("colleagues")
    // obj() wraps each entry's fields in their own braces and list() wraps the entries in a JSON
    // array, so two colleagues become an array of two objects. An empty list is still written, as
    // [].
    InviteColleaguesInfo_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.colleagues)
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.phoneNumberVerificationRequired is Optional.Present) {
      writer.name("phoneNumberVerificationRequired")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.phoneNumberVerificationRequired)
    }
  }
}
