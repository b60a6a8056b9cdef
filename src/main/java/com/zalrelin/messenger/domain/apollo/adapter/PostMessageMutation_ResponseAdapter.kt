/*
 * Parses and writes the JSON response of the post-message mutation with Apollo Kotlin adapters,
 * one nested object per response type. Data reads postMessage through PostMessage, which may hold
 * an ItemEdge, whose Node reads __typename and then rewinds so the ThreadItem fragment adapter can
 * read the same object. Each fromJson loops over selectName against its RESPONSE_NAMES, storing
 * fields by index until selectName yields no listed name, then builds the model, using !! on
 * required fields. The toJson methods write the same fields back in a fixed order, and obj()
 * supplies the surrounding object braces.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.PostMessageMutation
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItemImpl_ResponseAdapter

object PostMessageMutation_ResponseAdapter {
    object Data : Adapter<PostMessageMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMessageMutation.Data {
            var _postMessage: PostMessageMutation.PostMessage? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(false) wraps PostMessage with object begin and end handling but no
                    // buffering, since PostMessage.fromJson never rewinds its own object.
                    0 -> _postMessage = PostMessage.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without postMessage leaves _postMessage null, and !! then throws
            // NullPointerException.
            return PostMessageMutation.Data(
                postMessage = _postMessage!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostMessageMutation.Data) {
            writer.name("postMessage")
            PostMessage.obj(false).toJson(writer, customScalarAdapters, value.postMessage)
        }

        /**
         * The position of each name is the index selectName returns, so this order must match the
         * when branches above.
         */
        val RESPONSE_NAMES: List<String> = listOf("postMessage")
    }

    object ItemEdge : Adapter<PostMessageMutation.ItemEdge> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMessageMutation.ItemEdge {
            var _node: PostMessageMutation.Node? = null
            var _cursor: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Node.fromJson rewinds its object, which needs the buffered copy that
                    // obj(true) provides.
                    0 -> _node = Node.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both node and cursor are required, so a missing key makes !! throw.
            return PostMessageMutation.ItemEdge(
                node = _node!!,
                cursor = _cursor!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostMessageMutation.ItemEdge) {
            writer.name("node")
            Node.obj(true).toJson(writer, customScalarAdapters, value.node)
            writer.name("cursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        }

        val RESPONSE_NAMES: List<String> = listOf("node", "cursor")
    }

    object Node : Adapter<PostMessageMutation.Node> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMessageMutation.Node {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment's fields
            reader.rewind()
            // The ThreadItem result is kept beside __typename, so the Node model carries both the
            // type name and the fragment's data.
            val threadItem = ThreadItemImpl_ResponseAdapter.ThreadItem.fromJson(reader, customScalarAdapters)
            return PostMessageMutation.Node(
                __typename = __typename!!,
                threadItem = threadItem
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostMessageMutation.Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No name or braces are written for the fragment, so its fields go into the same node
            // object right after __typename.
            ThreadItemImpl_ResponseAdapter.ThreadItem.toJson(writer, customScalarAdapters, value.threadItem)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    object PostMessage : Adapter<PostMessageMutation.PostMessage> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMessageMutation.PostMessage {
            var errorMessage: String? = null
            var success: Boolean? = null
            var itemEdge: PostMessageMutation.ItemEdge? = null
            var uuid: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() accepts an explicit JSON null, and an absent itemEdge also stays
                    // null, so success is the only field required below.
                    2 -> itemEdge = ItemEdge.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    3 -> uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, {"success": false, "errorMessage": "x"} yields success false and
            // errorMessage "x", with itemEdge and uuid null.
            return PostMessageMutation.PostMessage(
                errorMessage = errorMessage,
                success = success!!,
                itemEdge = itemEdge,
                uuid = uuid
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostMessageMutation.PostMessage) {
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("itemEdge")
            // All four keys are always written, with null values written explicitly rather than
            // left out.
            ItemEdge.obj(false).nullable().toJson(writer, customScalarAdapters, value.itemEdge)
            writer.name("uuid")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
        }

        val RESPONSE_NAMES: List<String> = listOf("errorMessage", "success", "itemEdge", "uuid")
    }
}
