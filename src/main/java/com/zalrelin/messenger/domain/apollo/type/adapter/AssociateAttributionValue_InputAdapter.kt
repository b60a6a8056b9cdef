/*
 * Writes one AssociateAttributionValue as a key and value pair of non-null strings, and both are
 * always present; reading it from JSON throws IllegalStateException. The caller supplies the
 * object braces, as the obj().list() chain in AssociateAttributionInput_InputAdapter does.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionValue
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AssociateAttributionValue_InputAdapter : Adapter<AssociateAttributionValue> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateAttributionValue =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssociateAttributionValue,
  ) {
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.key)

    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.value)
  }
}
