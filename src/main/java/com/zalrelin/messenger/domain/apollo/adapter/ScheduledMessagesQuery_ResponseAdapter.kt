/*
 * Converts the JSON response of ScheduledMessagesQuery to and from its Kotlin model, with one
 * adapter object per nested selection. Reading starts at Data, which reads thread through Thread.
 * Thread in turn reads postOptions and each scheduledMessages entry through the PostOptions and
 * ScheduledMessage adapters. Those two adapters read __typename, then rewind and hand the same
 * object to a shared fragment adapter, which is why Thread wraps them with obj(true): that buffers
 * the object and makes the rewind possible. Each toJson walks the same tree, writing fields in the
 * order its RESPONSE_NAMES lists them.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ScheduledMessagesQuery
import com.zalrelin.messenger.domain.apollo.fragment.PostOptionsImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessageImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScheduledMessagesQuery_ResponseAdapter {
    object Data : Adapter<ScheduledMessagesQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledMessagesQuery.Data {
            var thread: ScheduledMessagesQuery.Thread? = null
            while (true) {
                // selectName returns the index of the matched key in RESPONSE_NAMES, so branch 0
                // is "thread"; any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> thread = Thread.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // thread!! throws NullPointerException when no thread key was read, because thread is
            // a required field.
            return ScheduledMessagesQuery.Data(
                thread = thread!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ScheduledMessagesQuery.Data,
        ) {
            writer.name("thread")
            // obj() adds the surrounding object begin and end without buffering, which is enough
            // because Thread never rewinds.
            Thread.obj().toJson(writer, customScalarAdapters, value.thread)
        }

        val RESPONSE_NAMES: List<String> = listOf<String>("thread")
    }

    object PostOptions : Adapter<ScheduledMessagesQuery.PostOptions> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledMessagesQuery.PostOptions {
            var __typename: String? = null
            // Only __typename is picked out on this first pass; the loop ends at the first result
            // other than 0.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment's fields are read again from the start of the same object
            reader.rewind()
            // The rewind only works because Thread reads this object through
            // PostOptions.obj(true), which buffers it. For example, in an object holding
            // __typename plus option fields, the first pass keeps only __typename, the rewind
            // returns to the first key, and the fragment adapter then reads the option fields from
            // the same object.
            val PostOptions = PostOptionsImpl_ResponseAdapter.PostOptions.fromJson(reader,
                    customScalarAdapters)
            // __typename!! throws when the key was absent, even though the fragment adapter may
            // already have read the object successfully.
            return ScheduledMessagesQuery.PostOptions(
                __typename = __typename!!,
                postOptions = PostOptions
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ScheduledMessagesQuery.PostOptions,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No name is written before the call, so the fragment adapter writes into the same
            // object right after __typename.
            PostOptionsImpl_ResponseAdapter.PostOptions.toJson(writer, customScalarAdapters, value.postOptions)
        }

        val RESPONSE_NAMES: List<String> = listOf<String>("__typename")
    }

    object ScheduledMessage : Adapter<ScheduledMessagesQuery.ScheduledMessage> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledMessagesQuery.ScheduledMessage {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment's fields are read again from the start of the same object
            reader.rewind()
            // This needs the buffered reader that ScheduledMessage.obj(true) gives each list
            // element in Thread; without it, rewind() could not return to the element's first key.
            val ScheduledMessage = ScheduledMessageImpl_ResponseAdapter.ScheduledMessage.fromJson(reader,
                    customScalarAdapters)
            return ScheduledMessagesQuery.ScheduledMessage(
                __typename = __typename!!,
                scheduledMessage = ScheduledMessage
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ScheduledMessagesQuery.ScheduledMessage,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // This writes into the current element's object after __typename, mirroring how
            // fromJson reads both parts from one object.
            ScheduledMessageImpl_ResponseAdapter.ScheduledMessage.toJson(writer, customScalarAdapters,
                    value.scheduledMessage)
        }

        val RESPONSE_NAMES: List<String> = listOf<String>("__typename")
    }

    object Thread : Adapter<ScheduledMessagesQuery.Thread> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledMessagesQuery.Thread {
            var id: String? = null
            var isSecure: Boolean? = null
            var postOptions: ScheduledMessagesQuery.PostOptions? = null
            var scheduledMessages: List<ScheduledMessagesQuery.ScheduledMessage>? = null
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isSecure = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) is required here because PostOptions.fromJson rewinds the reader.
                    2 -> postOptions = PostOptions.obj(true).fromJson(reader, customScalarAdapters)
                    // A missing key or a JSON null leaves scheduledMessages null; otherwise each
                    // list element is buffered separately so that each one can be rewound on its
                    // own.
                    3 -> scheduledMessages = ScheduledMessage.obj(true).list().nullable()
                            .fromJson(reader, customScalarAdapters)
                    4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, isSecure, postOptions and __typename must all have been read, or the matching !!
            // throws NullPointerException; only scheduledMessages may stay null.
            return ScheduledMessagesQuery.Thread(
                id = id!!,
                isSecure = isSecure!!,
                postOptions = postOptions!!,
                scheduledMessages = scheduledMessages,
                __typename = __typename!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ScheduledMessagesQuery.Thread,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("isSecure")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSecure)
            writer.name("postOptions")
            PostOptions.obj(true).toJson(writer, customScalarAdapters, value.postOptions)
            writer.name("scheduledMessages")
            // nullable() writes a JSON null when scheduledMessages is null instead of failing.
            ScheduledMessage.obj(true).list().nullable()
                    .toJson(writer, customScalarAdapters, value.scheduledMessages)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

        /**
         * Position i in this list must match branch i of the when in fromJson, so reordering these
         * names without updating the branches would store values in the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf<String>(
            "id",
            "isSecure",
            "postOptions",
            "scheduledMessages",
            "__typename")
    }
}
