/*
 * Converts the JSON response of CreateThreadMutation to and from its Kotlin model. Data holds
 * createThread, which carries an error code, a message, a required success flag and an optional
 * thread. Thread reads __typename and id itself, then rewinds and lets the Thread fragment adapter
 * parse the same object. fromJson matches fields by their index in each RESPONSE_NAMES list, while
 * toJson writes them in that list's order. The thread is read through obj(true), which buffers its
 * object so that the rewind can work.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateThreadMutation
import com.zalrelin.messenger.domain.apollo.fragment.ThreadImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.CreateThreadErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateThreadErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateThreadMutation_ResponseAdapter {
    /**
     * @return an adapter for [com.zalrelin.messenger.domain.apollo.CreateThreadMutation.Data]
     **/
    object Data : Adapter<CreateThreadMutation.Data> {
        /**
         * The single entry gives index 0, which is the only case fromJson keeps.
         */
        val RESPONSE_NAMES = listOf(
            "createThread"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateThreadMutation.Data {
            var _createThread: CreateThreadMutation.CreateThread? = null

            // Any result of selectName other than 0 ends the loop.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _createThread = CreateThread.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The !! throws a NullPointerException when createThread is missing, because the model
            // requires it.
            return CreateThreadMutation.Data(
                createThread = _createThread!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateThreadMutation.Data
        ) {
            writer.name("createThread")
            // obj() wraps the nested fields in their own JSON object.
            CreateThread.obj().toJson(writer, customScalarAdapters, value.createThread)

        }
    }

    object CreateThread : Adapter<CreateThreadMutation.CreateThread> {
        /**
         * The order here fixes the indices 0 to 3 used in fromJson and the write order used in
         * toJson.
         */
        val RESPONSE_NAMES = listOf(
            "errorCode",
            "errorMessage",
            "success",
            "thread"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateThreadMutation.CreateThread {
            // A field absent from the JSON leaves its local null, which is allowed for every field
            // except success.
            var _errorCode: CreateThreadErrorCode? = null
            var _errorMessage: String? = null
            var _success: Boolean? = null
            var _thread: CreateThreadMutation.Thread? = null
            loop@ while (true) {
                // For {"success":true,"thread":null}, selectName returns 2 and then 3, so _success
                // becomes true, _thread stays null, and errorCode and errorMessage stay null
                // because they never appeared.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into a Kotlin null before it reaches the enum
                    // adapter.
                    0 -> _errorCode = CreateThreadErrorCode_ResponseAdapter.nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                    1 -> _errorMessage = NullableStringAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )
                    2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the thread object so Thread.fromJson can rewind over it,
                    // and nullable() accepts a JSON null thread.
                    3 -> _thread = Thread.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The !! on success throws when the field is missing, so the parse fails instead of
            // building a partial result.
            return CreateThreadMutation.CreateThread(
                errorCode = _errorCode,
                errorMessage = _errorMessage,
                success = _success!!,
                thread = _thread
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateThreadMutation.CreateThread
        ) {
            // Null values are written as explicit JSON nulls through the nullable adapters.
            writer.name("errorCode")
            CreateThreadErrorCode_ResponseAdapter.nullable().toJson(
                writer,
                customScalarAdapters,
                value.errorCode
            )
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("thread")
            // Uses the same obj(true).nullable() chain as fromJson, so a null thread is written as
            // JSON null.
            Thread.obj(true).nullable().toJson(writer, customScalarAdapters, value.thread)
        }
    }

    object Thread : Adapter<CreateThreadMutation.Thread> {
        /**
         * Index 0 is __typename and index 1 is id, matching the cases in fromJson.
         */
        val RESPONSE_NAMES = listOf("__typename", "id")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CreateThreadMutation.Thread {
            // Both values are required, so if either one is missing from the object, the !! below
            // throws.
            var _typename: String? = null
            var _id: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The fragment adapter reads the same object again from the start
            reader.rewind()
            // rewind() needs the buffered reader that obj(true) supplies; the fragment adapter
            // then parses the object from its start.
            val thread = ThreadImpl_ResponseAdapter.Thread.fromJson(reader, customScalarAdapters)
            // The arguments are passed by position, so their order must match the constructor's
            // parameter order.
            return CreateThreadMutation.Thread(
                _typename!!, _id!!, thread
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateThreadMutation.Thread
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // Called without obj(), so the fragment's fields are written into the same object,
            // after __typename and id.
            ThreadImpl_ResponseAdapter.Thread.toJson(
                writer,
                customScalarAdapters,
                value.thread
            )
        }
    }
}
