/*
 * Writes ContactListIDAndOrdinal as two JSON object fields that are always present, id as a string
 * and ordinal as an integer, and leaves the surrounding braces to the caller; reading it back
 * throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.ContactListIDAndOrdinal

object ContactListIDAndOrdinal_InputAdapter : Adapter<ContactListIDAndOrdinal> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactListIDAndOrdinal {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactListIDAndOrdinal) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("ordinal")
    // ordinal is a non-null Int, so it is written as a JSON number with no null or absent case.
    IntAdapter.toJson(writer, customScalarAdapters, value.ordinal)
  }
}
