/*
 * Converts the JSON result of the delete-user-media mutation into DeleteUserMediaMutation objects
 * and back, using Apollo Kotlin adapters. Data handles the top-level object and hands its single
 * deleteUserMedia field to DeleteUserMedia through obj(), which wraps the nested JSON object. Each
 * fromJson takes fields by their position in its RESPONSE_NAMES list and accepts them in any
 * order. It builds the result only after the loop ends, so required fields are checked once the
 * whole object has been read.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteUserMediaMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteUserMediaMutation_ResponseAdapter {

    object DeleteUserMedia : Adapter<DeleteUserMediaMutation.DeleteUserMedia> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserMediaMutation.DeleteUserMedia {
            var errorMessage: String? = null
            var success: Boolean? = null

            // The index from selectName is the position of the field name in RESPONSE_NAMES. For
            // {"success":true,"errorMessage":null} the loop sets success at index 1, then
            // errorMessage at index 0, and stops when selectName gives an index with no branch.
            // Reordering RESPONSE_NAMES without changing these branches would send values to the
            // wrong variables.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // errorMessage may stay null, but a response without success leaves that variable
            // null, and the !! throws a NullPointerException.
            return DeleteUserMediaMutation.DeleteUserMedia(
                errorMessage = errorMessage,
                success = success!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserMediaMutation.DeleteUserMedia) {
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }

        val RESPONSE_NAMES = listOf("errorMessage", "success")
    }

    object Data : Adapter<DeleteUserMediaMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserMediaMutation.Data {
            var deleteUserMedia: DeleteUserMediaMutation.DeleteUserMedia? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing deleteUserMedia field is caught the same way by the !! in the
                    // constructor call below.
                    0 -> deleteUserMedia = DeleteUserMedia.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return DeleteUserMediaMutation.Data(
                deleteUserMedia = deleteUserMedia!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserMediaMutation.Data) {
            writer.name("deleteUserMedia")
            DeleteUserMedia.obj().toJson(writer, customScalarAdapters, value.deleteUserMedia)
        }

        val RESPONSE_NAMES = listOf("deleteUserMedia")
    }
}
