/*
 * Converts the ThreadConnection fragment between JSON and its Kotlin data classes. The top adapter
 * reads fields by name in any order into local variables, then builds the object, failing when a
 * required field never arrived. It hands pageInfo and each edge to the nested adapters. Those
 * adapters read __typename, rewind the same object and let the PageInfo or ThreadEdge fragment
 * adapters read their own fields from it, so the typename and the fragment share one flat JSON
 * object. Writing takes the same path in a fixed field order.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.ThreadConnectionEmptyStateType
import com.zalrelin.messenger.domain.apollo.type.adapter.ThreadConnectionEmptyStateType_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThreadConnectionImpl_ResponseAdapter {
  object ThreadConnection : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection {
      // Each field starts null, so a field absent from the JSON stays null; only total may still
      // be null in the result.
      var total: Int? = null
      var totalText: String? = null
      var endOfResultsText: String? = null
      var emptyState: ThreadConnectionEmptyStateType? = null
      var pageInfo: com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection.PageInfo? = null
      var edges: List<com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection.Edge>? = null
      while (true) {
        // selectName gives the index of the current key within RESPONSE_NAMES, for example 3 for
        // "emptyState". Any result other than 0 to 5 leaves the loop, so these branch numbers must
        // match that list's order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> endOfResultsText = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> emptyState = ThreadConnectionEmptyStateType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, so the rewind inside the PageInfo adapter has
          // something to replay.
          4 -> pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          // Each list element goes through the buffered Edge adapter on its own; an empty JSON
          // array gives an empty list, not null.
          5 -> edges = Edge.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required field missing from the JSON is still null here, so its !! throws
      // NullPointerException; for example, a reply without "edges" fails even if every other field
      // arrived.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection(
        total = total,
        totalText = totalText!!,
        endOfResultsText = endOfResultsText!!,
        emptyState = emptyState!!,
        pageInfo = pageInfo!!,
        edges = edges!!
      )
    }

    /**
     * Writes names and values only, with no beginObject or endObject, so the caller must already
     * have opened the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection) {
      writer.name("total")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
      writer.name("totalText")
      StringAdapter.toJson(writer, customScalarAdapters, value.totalText)
      writer.name("endOfResultsText")
      StringAdapter.toJson(writer, customScalarAdapters, value.endOfResultsText)
      writer.name("emptyState")
      ThreadConnectionEmptyStateType_ResponseAdapter.toJson(writer, customScalarAdapters, value.emptyState)
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj(true).list().toJson(writer, customScalarAdapters, value.edges)
    }

    /**
     * Positions in this list are the indexes fromJson matches on; reordering it without changing
     * the when branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("total", "totalText", "endOfResultsText",
        "emptyState", "pageInfo", "edges")
  }

  object PageInfo : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection.PageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection.PageInfo {
      var __typename: String? = null
      while (true) {
        // Only __typename is taken by name here; any result other than 0 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields live in the same object, so read it again from the start.
      reader.rewind()
      // The PageInfo fragment adapter reads its fields from this same object, not from a nested
      // one.
      val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection.PageInfo(
        __typename = __typename!!,
        pageInfo = pageInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object after __typename, giving the flat
      // shape that fromJson reads back.
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object Edge : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection.Edge {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var threadEdge: ThreadEdge? = null
      // The fragment's fields live in the same object, so read it again from the start.
      reader.rewind()
      // The ThreadEdge fragment adapter parses the whole edge object again from its start; a
      // missing __typename still fails below through !!.
      threadEdge = ThreadEdgeImpl_ResponseAdapter.ThreadEdge.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection.Edge(
        __typename = __typename!!,
        threadEdge = threadEdge
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection.Edge) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As with PageInfo, the fragment's fields land in the same JSON object as __typename rather
      // than under a key of their own.
      ThreadEdgeImpl_ResponseAdapter.ThreadEdge.toJson(writer, customScalarAdapters, value.threadEdge)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
