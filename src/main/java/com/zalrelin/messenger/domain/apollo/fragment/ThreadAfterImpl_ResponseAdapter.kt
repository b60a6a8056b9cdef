/*
 * Converts the ThreadAfter fragment between JSON and its Kotlin classes, with one adapter per
 * nested class and each parent adapter calling its children's adapters for nested objects. Reading
 * accepts fields in any order and throws a NullPointerException when a required field never
 * appears. Node and PageInfo read their own __typename first. They then rewind the same object and
 * hand it to another fragment's adapter, which is why their parents wrap them with obj(true).
 * Writing emits fields in a fixed order.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ThreadAfterImpl_ResponseAdapter {
    object ThreadAfter : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter> {
        /**
         * selectName returns the index into this list, so the order must match the when branches
         * below: "items" is 0, "id" is 1 and "__typename" is 2.
         */
        val RESPONSE_NAMES: List<String> = listOf("items", "id", "__typename")
        /**
         * This adapter does not open or close the object itself; wrapping an adapter in obj(), as
         * Items.obj() does below, handles that.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter {
          var items: com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.Items? = null
          var id: String? = null
          var __typename: String? = null
          while (true) {
            // Each known name stores its value, and any other result ends the loop, so the fields
            // may arrive in any order.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> items = Items.obj().fromJson(reader, customScalarAdapters)

              1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

              2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

              else -> break
            }
          }

          // A field that never appeared is still null here, so !! throws a NullPointerException
          // instead of building a partial fragment.
          return com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter(
              items = items!!,
              id = id!!,
              __typename = __typename!!
          )
        }

        /**
         * Writes the fields in the fixed order items, id, __typename, whatever order they were
         * read in.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter) {
          writer.name("items")
          Items.obj().toJson(writer, customScalarAdapters, value.items)
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object Items : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.Items> {
        val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.Items {
          var pageInfo: com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.PageInfo? = null
          var edges: List<com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.Edge>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // obj(true) buffers the nested object, so the PageInfo adapter can call
              // reader.rewind() and read it twice.
              0 -> pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)

              // list() reads the JSON array element by element through Edge's adapter. An empty
              // array gives an empty list, while a missing field fails at the !! below.
              1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)

              else -> break
            }
          }

          return com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.Items(
              pageInfo = pageInfo!!,
              edges = edges!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.Items) {
          writer.name("pageInfo")
          PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
          writer.name("edges")
          Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
        }
    }

    object Edge : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.Edge> {
        val RESPONSE_NAMES: List<String> = listOf("node", "cursor")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.Edge {
          var node: com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.Node? = null
          var cursor: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // This is buffered for the same reason as pageInfo: Node rewinds to read the thread
              // item from the same object.
              0 -> node = Node.obj(true).fromJson(reader, customScalarAdapters)

              1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)

              else -> break
            }
          }

          return com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.Edge(
              node = node!!,
              cursor = cursor!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.Edge) {
          writer.name("node")
          Node.obj(true).toJson(writer, customScalarAdapters, value.node)
          writer.name("cursor")
          StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        }
    }

    object Node : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.Node> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.Node {
          var __typename: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

              else -> break
            }
          }

          // Rewinding returns to the start of the buffered object, so the thread item adapter
          // reads every field from the beginning, __typename included. For {"__typename":"X",
          // ...}, the first pass keeps only "X" and the second pass builds the ThreadItem. This
          // relies on the buffering that obj(true) in Edge provides.
          reader.rewind()
          val threadItem = ThreadItemImpl_ResponseAdapter.ThreadItem.fromJson(reader, customScalarAdapters)

          return com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.Node(
              __typename = __typename!!,
              threadItem = threadItem
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.Node) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // The thread item's fields go into the same JSON object right after __typename,
          // mirroring how fromJson reads both from one object.
          ThreadItemImpl_ResponseAdapter.ThreadItem.toJson(writer, customScalarAdapters, value.threadItem)}
    }

    object PageInfo : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.PageInfo> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")
        /**
         * This is the same two-pass read as Node: first __typename, then a rewind so the PageInfo
         * fragment adapter reads the whole object. It relies on the buffering from obj(true) in
         * Items.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.PageInfo {
          var __typename: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

              else -> break
            }
          }

          reader.rewind()
          val pageInfo =
              PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
          return com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.PageInfo(
              __typename = __typename!!,
              pageInfo = pageInfo
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.ThreadAfter.PageInfo) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // Appends the PageInfo fragment's fields to the same object, after __typename.
          PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
        }
    }
}
