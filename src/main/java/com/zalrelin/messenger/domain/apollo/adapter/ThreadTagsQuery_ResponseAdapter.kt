/*
 * Maps the ThreadTagsQuery response, shaped as {"threadTags": {"items": [...]}}, to
 * ThreadTagsQuery.Data and back. Data reads the threadTags object through ThreadTags, which reads
 * items as a list of non-null strings. Both fields are required, and a missing one fails at its !!
 * with a NullPointerException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ThreadTagsQuery

object ThreadTagsQuery_ResponseAdapter {
  object Data : Adapter<ThreadTagsQuery.Data> {
    /**
     * The index that selectName returns picks a when branch below; only index 0 exists, so any
     * other result ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("threadTags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadTagsQuery.Data {
      var threadTags: ThreadTagsQuery.ThreadTags? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> threadTags = ThreadTags.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ThreadTagsQuery.Data(
        threadTags!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadTagsQuery.Data,
    ) {
      writer.name("threadTags")
      ThreadTags.obj().toJson(writer, customScalarAdapters, value.threadTags)
    }
  }

  object ThreadTags : Adapter<ThreadTagsQuery.ThreadTags> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadTagsQuery.ThreadTags {
      var items: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter.list() expects every element to be a string; an empty array gives an
          // empty list, which is accepted.
          0 -> items = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ThreadTagsQuery.ThreadTags(
        items!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadTagsQuery.ThreadTags,
    ) {
      writer.name("items")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.items)
    }
  }
}
