/*
 * Converts the ThreadBefore fragment between Apollo JSON and its data classes, with one nested
 * adapter per class. Reading descends from ThreadBefore through Items to Edge and Node, and from
 * Items to PageInfo. Each fromJson collects fields by their index in RESPONSE_NAMES and throws
 * through !! when one is missing. Node and PageInfo read only __typename, rewind the reader, and
 * hand the same object to the ThreadItem or PageInfo fragment adapter, which is why their callers
 * wrap them with obj(true). toJson follows the same order, writing each field name before its
 * value.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ThreadBeforeImpl_ResponseAdapter {
    object ThreadBefore : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore {
            // Fields start null so that the !! checks below detect any key absent from the
            // response; a repeated key keeps its last value.
            var items: com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.Items? = null
            var id: String? = null
            var __typename: String? = null
            while (true) {
                // selectName returns the position of the current name in RESPONSE_NAMES, so branch
                // 1 is "id"; any other result ends the loop for this object.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> items = Items.obj().fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, a response lacking "id" leaves id null, and id!! throws a
            // NullPointerException here.
            return com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore(
                items = items!!,
                id = id!!,
                __typename = __typename!!,
            )
        }

        /**
         * Emits items, id and __typename as name/value pairs inside an object opened by the
         * caller; the nested Items value goes through obj(), which opens and closes its own
         * object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore,
        ) {
            writer.name("items")
            Items.obj().toJson(writer, customScalarAdapters, value.items)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

        /**
         * Order matters: each index here must match its branch in fromJson.
         */
        val RESPONSE_NAMES = listOf(
            "items",
            "id",
            "__typename",
        )
    }

    object Items : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.Items> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.Items {
            var pageInfo: com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.PageInfo? = null
            var edges: List<com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.Edge>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffered with obj(true) because the PageInfo adapter rewinds the reader and
                    // reads the object a second time.
                    0 -> pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
                    // list() reads a JSON array of edge objects; an empty array gives an empty
                    // list, while a missing key fails at edges!!.
                    1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.Items(
                pageInfo = pageInfo!!,
                edges = edges!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.Items,
        ) {
            writer.name("pageInfo")
            PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("edges")
            Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
        }

        val RESPONSE_NAMES = listOf(
            "pageInfo",
            "edges",
        )
    }

    object Edge : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.Edge> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.Edge {
            var node: com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.Node? = null
            var cursor: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffered for the same reason: Node rewinds to pass the whole node object to
                    // the thread item adapter.
                    0 -> node = Node.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.Edge(
                node = node!!,
                cursor = cursor!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.Edge,
        ) {
            writer.name("node")
            Node.obj(true).toJson(writer, customScalarAdapters, value.node)
            writer.name("cursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        }

        val RESPONSE_NAMES = listOf(
            "node",
            "cursor",
        )
    }

    object Node : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.Node> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.Node {
            var __typename: String? = null
            // Only __typename is picked out here; the loop stops as soon as selectName returns
            // anything other than 0, and the rest of the object is left to the fragment adapter
            // after rewinding.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again.
            reader.rewind()
            // Reads the same node object again from its start, now as a ThreadItem, so each node's
            // fields are parsed once for __typename and once for the fragment.
            val threadItem = ThreadItemImpl_ResponseAdapter.ThreadItem.fromJson(reader, customScalarAdapters)
            return com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.Node(
                __typename = __typename!!,
                threadItem = threadItem,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.Node,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes the thread item's fields into the same JSON object right after __typename,
            // under no name of their own, matching how fromJson reads them from the shared object.
            ThreadItemImpl_ResponseAdapter.ThreadItem.toJson(writer, customScalarAdapters, value.threadItem)
        }

        val RESPONSE_NAMES = listOf(
            "__typename",
        )
    }

    object PageInfo : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.PageInfo> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.PageInfo {
            var __typename: String? = null
            // Same pattern as Node: pick out __typename, then rewind so
            // PageInfoImpl_ResponseAdapter reads the whole object.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Rewind so the fragment adapter reads the same object again.
            reader.rewind()
            val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader, customScalarAdapters)
            return com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.PageInfo(
                __typename = __typename!!,
                pageInfo = pageInfo,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.ThreadBefore.PageInfo,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The PageInfo fragment's fields go into the same object as __typename rather than
            // under a nested key.
            PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
        }

        val RESPONSE_NAMES = listOf(
            "__typename",
        )
    }
}
