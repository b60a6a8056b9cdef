/*
 * Converts the JSON response of the user-media update mutation to and from Kotlin model objects.
 * Data hands its one required field to UpdateUserMedia, which reads an optional userMedia object,
 * an optional error message and a required success flag. UserMedia reads only __typename itself,
 * then rewinds and hands the same object to UserMediaImpl_ResponseAdapter for the fragment fields.
 * For that rewind to work, it is always reached through obj(true). A missing required field fails
 * with a NullPointerException from !!.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateUserMediaMutation
import com.zalrelin.messenger.domain.apollo.fragment.UserMediaImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateUserMediaMutation_ResponseAdapter {
    object Data : Adapter<UpdateUserMediaMutation.Data> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "updateUserMedia",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): UpdateUserMediaMutation.Data {
            var _updateUserMedia: UpdateUserMediaMutation.UpdateUserMedia? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Index 0 is the only listed name. When selectName returns anything else, the
                    // loop ends.
                    0 -> _updateUserMedia = UpdateUserMedia.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without updateUserMedia fails here, because the model field is not
            // nullable.
            return UpdateUserMediaMutation.Data(
                updateUserMedia = _updateUserMedia!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateUserMediaMutation.Data,
        ) {
            writer.name("updateUserMedia")
            UpdateUserMedia.obj().toJson(writer, customScalarAdapters, value.updateUserMedia)
        }
    }

    object UpdateUserMedia : Adapter<UpdateUserMediaMutation.UpdateUserMedia> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "userMedia",
                "errorMessage",
                "success",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): UpdateUserMediaMutation.UpdateUserMedia {
            var _userMedia: UpdateUserMediaMutation.UserMedia? = null
            var _errorMessage: String? = null
            var _success: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the object so that UserMedia.fromJson can rewind over it.
                    // nullable() turns a JSON null into a null userMedia without calling the
                    // wrapped adapter.
                    0 -> _userMedia = UserMedia.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // success is the only required field at this level. userMedia and errorMessage stay
            // null when they are absent.
            return UpdateUserMediaMutation.UpdateUserMedia(
                userMedia = _userMedia,
                errorMessage = _errorMessage,
                success = _success!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateUserMediaMutation.UpdateUserMedia,
        ) {
            writer.name("userMedia")
            // toJson mirrors fromJson with the same obj(true).nullable() chain, so a null
            // userMedia is written as JSON null.
            UserMedia.obj(true).nullable().toJson(writer, customScalarAdapters, value.userMedia)
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }

    /**
     * The result object carries __typename plus whatever fields the UserMedia fragment selects.
     */
    object UserMedia : Adapter<UpdateUserMediaMutation.UserMedia> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "__typename",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): UpdateUserMediaMutation.UserMedia {
            var _typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Go back to the start of the object so the fragment adapter can read it too
            reader.rewind()
            // After the rewind, the fragment adapter reads the whole object from its first field,
            // independently of the loop above.
            val _userMedia = UserMediaImpl_ResponseAdapter.UserMedia.fromJson(reader, customScalarAdapters)
            return UpdateUserMediaMutation.UserMedia(
                __typename = _typename!!,
                userMedia = _userMedia,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateUserMediaMutation.UserMedia,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same JSON object right after __typename,
            // with no field name of their own.
            UserMediaImpl_ResponseAdapter.UserMedia.toJson(writer, customScalarAdapters, value.userMedia)
        }
    }
}
