/*
 * Converts Page fragment data between JSON and Kotlin objects. Page.fromJson reads the scalar
 * fields and hands the resolvedBy object to ResolvedBy. ResolvedBy reads its own two fields,
 * rewinds, then reads the same object again through EntityDetail's adapter. toJson takes the same
 * path, writing fields into an object the caller has already opened.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageImpl_ResponseAdapter {
  object Page : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Page> {
    /**
     * The position of each name in this list is the number selectName returns and the when
     * branches match on, so reordering or inserting names shifts every branch.
     */
    val RESPONSE_NAMES = listOf("id", "resolved", "resolvedBy", "resolvedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Page {
      var id: String? = null
      var resolved: Boolean? = null
      var resolvedBy: com.zalrelin.messenger.domain.apollo.fragment.Page.ResolvedBy? = null
      var resolvedAt: Double? = null
      // Fields are taken in whatever order the JSON gives them, and the loop ends once selectName
      // yields no index in RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> resolved = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so ResolvedBy.fromJson can rewind it, and
          // nullable() turns a JSON null into a null resolver.
          2 -> resolvedBy = ResolvedBy.obj(true).nullable().fromJson(
              reader, customScalarAdapters)
          3 -> resolvedAt = DoubleAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing id or resolved leaves its local null, so !! throws NullPointerException, while
      // an absent resolvedBy or resolvedAt simply stays null.
      return com.zalrelin.messenger.domain.apollo.fragment.Page(
        id = id!!,
        resolved = resolved!!,
        resolvedBy = resolvedBy,
        resolvedAt = resolvedAt
      )
    }

    /**
     * Writes only name/value pairs and no object start or end, so the caller must already have
     * opened the JSON object; the field order matches RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.Page
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("resolved")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.resolved)
      writer.name("resolvedBy")
      ResolvedBy.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.resolvedBy)
      writer.name("resolvedAt")
      DoubleAdapter.nullable().toJson(writer, customScalarAdapters,
          value.resolvedAt)
    }
  }

  object ResolvedBy : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Page.ResolvedBy> {
    val RESPONSE_NAMES = listOf("__typename", "id")

    /**
     * Reads one object in two passes: the first picks out __typename and id, and the second, after
     * the rewind, lets EntityDetail's adapter read its fields from the start.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Page.ResolvedBy {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the EntityDetail fragment fields
      reader.rewind()
      val entityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader,
          customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.Page.ResolvedBy(
        __typename = __typename!!,
        id = id!!,
        entityDetail = entityDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.Page.ResolvedBy
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // EntityDetail fields go into the same object as __typename and id, with no name of their
      // own, which mirrors the two-pass read.
      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer,
          customScalarAdapters, value.entityDetail)
    }
  }
}
