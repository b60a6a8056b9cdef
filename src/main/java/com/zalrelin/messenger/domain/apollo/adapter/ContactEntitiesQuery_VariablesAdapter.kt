/*
 * Writes the variables of ContactEntitiesQuery as JSON fields for the request, and cannot read
 * them back. organizationID is always written, while before, after, first and last are each
 * written only when they are Optional.Present.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.ContactEntitiesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContactEntitiesQuery_VariablesAdapter : Adapter<ContactEntitiesQuery> {
  /**
   * There is no reading path for variables: any call to fromJson fails with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactEntitiesQuery =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContactEntitiesQuery,
  ) {
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)

    // An Absent value leaves the key out entirely, whereas Present(null) writes the key with a
    // JSON null; for example before = Absent and first = Present(null) produce only organizationID
    // and first: null.
    if (value.before is Optional.Present) {
        writer.name("before")
        // present() unwraps the Present value before the nullable adapter writes it.
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.before)

      }
    if (value.after is Optional.Present) {
        writer.name("after")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)

      }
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
