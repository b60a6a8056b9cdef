/*
 * Serializes an EntityListFilterInput as up to four name/value pairs into an object the caller has
 * already opened. Every field is an Optional, and only Present values are written. An Absent field
 * leaves no key at all, while Present(null) writes the key followed by a JSON null. Deserializing
 * is not supported and throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.zalrelin.messenger.domain.apollo.type.EntityListFilterInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityListFilterInput_InputAdapter : Adapter<EntityListFilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityListFilterInput {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EntityListFilterInput) {
      // An Absent entityIDs sends nothing, Present(listOf("a", "b")) writes "entityIDs":["a","b"],
      // and Present(null) writes "entityIDs":null through nullable().
      if (value.entityIDs is Optional.Present) {
        writer.name("entityIDs")
        StringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.entityIDs)
      }
      if (value.savedFilterId is Optional.Present) {
        writer.name("savedFilterId")
        NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.savedFilterId)
      }
      if (value.spqlQueryFilter is Optional.Present) {
        writer.name("spqlQueryFilter")
        NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.spqlQueryFilter)
      }
      if (value.structuredFilter is Optional.Present) {
        writer.name("structuredFilter")
        // obj() wraps the nested adapter in its own object braces, so the structured filter's
        // fields land inside a child object under this key.
        StructuredEntityListFilterInput_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.structuredFilter)
      }
    }
  }
