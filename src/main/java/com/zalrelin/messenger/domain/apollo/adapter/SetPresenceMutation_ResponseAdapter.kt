/*
 * Converts the JSON response of SetPresenceMutation to and from its Kotlin data classes. Data
 * handles the top-level object and passes the nested setPresence object to SetPresence, wrapped by
 * obj() so that the JSON object is opened and closed around it. Each fromJson loops over
 * selectName, stores the value for each listed field, and builds the result when the loop ends.
 * Each toJson writes the same names in list order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.SetPresenceMutation
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SetPresenceMutation_ResponseAdapter {
    object Data : Adapter<SetPresenceMutation.Data> {
        /**
         * The order of this list matters: selectName returns an index into it, and the when
         * branches below match that index.
         */
        val RESPONSE_NAMES = listOf(
            "setPresence",
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,): SetPresenceMutation.Data {
            var setPresence: SetPresenceMutation.SetPresence? = null

            while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> setPresence = SetPresence.obj().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
            }

            // If the response has no setPresence field, the variable stays null and !! throws
            // NullPointerException here.
            return SetPresenceMutation.Data(
                setPresence = setPresence!!
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPresenceMutation.Data,) {
                writer.name("setPresence")
                SetPresence.obj().toJson(writer, customScalarAdapters, value.setPresence)
        }
    }

    object SetPresence : Adapter<SetPresenceMutation.SetPresence> {
        val RESPONSE_NAMES = listOf(
            "errorMessage",
            "success",
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,): SetPresenceMutation.SetPresence {
            var errorMessage: String? = null
            var success: Boolean? = null

            while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
            }

            // For {"success": true, "errorMessage": null} this builds SetPresence(errorMessage =
            // null, success = true). errorMessage may be null or missing, but a missing success
            // makes !! throw.
            return SetPresenceMutation.SetPresence(
                errorMessage = errorMessage,
                success = success!!
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPresenceMutation.SetPresence,) {
                writer.name("errorMessage")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
                writer.name("success")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }
}
