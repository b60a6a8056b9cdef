/*
 * Converts EntityListFilter data to and from JSON with one Apollo adapter per data class. The
 * EntityListFilter adapter reads the structured filter through the StructuredFilter adapter, which
 * reads each list element through the Expression adapter. That one reads __typename, rewinds, and
 * passes the same JSON object to EntityListFilterExpressionImpl_ResponseAdapter. toJson walks the
 * same chain. Each fromJson matches fields by index into its RESPONSE_NAMES, so that list's order
 * must agree with the when branches.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityListFilterImpl_ResponseAdapter {
  object EntityListFilter : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityListFilter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityListFilter {
      // All three stay null when their field is absent, which the nullable properties accept.
      var entityIDs: List<String>? = null
      var spqlQueryFilter: String? = null
      var structuredFilter:
          com.zalrelin.messenger.domain.apollo.fragment.EntityListFilter.StructuredFilter? = null

      while(true) {
        // selectName returns the index of the matched name, e.g. "spqlQueryFilter" gives 1; any
        // other value leaves through else.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> entityIDs = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          1 -> spqlQueryFilter= NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() adds beginObject/endObject around the StructuredFilter adapter; nullable() maps
          // a JSON null to null.
          2 -> structuredFilter =
              StructuredFilter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.zalrelin.messenger.domain.apollo.fragment.EntityListFilter(
        entityIDs = entityIDs,
        spqlQueryFilter = spqlQueryFilter,
        structuredFilter = structuredFilter
      )
    }

    override fun
        toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityListFilter) {
      // Writes every field, nulls included, as name/value pairs inside an object opened by the
      // caller.
      writer.name("entityIDs")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.entityIDs)
      writer.name("spqlQueryFilter")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.spqlQueryFilter)
      writer.name("structuredFilter")
      StructuredFilter.obj().nullable().toJson(writer, customScalarAdapters, value.structuredFilter)
    }

    val RESPONSE_NAMES: List<String> = listOf("entityIDs", "spqlQueryFilter",
        "structuredFilter")
  }

  object StructuredFilter : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityListFilter.StructuredFilter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityListFilter.StructuredFilter {
      var expressions:
          List<com.zalrelin.messenger.domain.apollo.fragment.EntityListFilter.Expression>? =
          null

      // A repeated expressions field overwrites the earlier list.
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        // obj(true) buffers each element so the Expression adapter can rewind within it.
        expressions = Expression.obj(true).list().fromJson(reader, customScalarAdapters)
      }

      // The !! throws a NullPointerException when no expressions field was read; the same holds
      // for __typename in the Expression adapter.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityListFilter.StructuredFilter(
        expressions = expressions!!
      )
    }

    override fun
        toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityListFilter.StructuredFilter) {
      writer.name("expressions")
      Expression.obj(true).list().toJson(writer, customScalarAdapters, value.expressions)
    }

    val RESPONSE_NAMES: List<String> = listOf("expressions")
  }

  object Expression : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityListFilter.Expression> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityListFilter.Expression {
      var __typename: String? = null
      // Only __typename is matched here; the loop stops once selectName returns anything but 0.
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Returning to the start of the object lets the fragment adapter see every field from the
      // beginning, __typename included; this relies on the buffering from obj(true).
      reader.rewind()
      val entityListFilterExpression =
          EntityListFilterExpressionImpl_ResponseAdapter.EntityListFilterExpression.fromJson(reader,
          customScalarAdapters)

      return com.zalrelin.messenger.domain.apollo.fragment.EntityListFilter.Expression(
        __typename = __typename!!,
        entityListFilterExpression = entityListFilterExpression
      )
    }

    override fun
        toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.zalrelin.messenger.domain.apollo.fragment.EntityListFilter.Expression) {
      // No nested object is opened: __typename and the fragment fields share one JSON object, the
      // flat shape that fromJson reads back.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      EntityListFilterExpressionImpl_ResponseAdapter.EntityListFilterExpression.toJson(writer,
          customScalarAdapters, value.entityListFilterExpression)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
