/*
 * Converts a PracticeOffering fragment to and from JSON with StringAdapter, matching fields by
 * their index in RESPONSE_NAMES.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException

object PracticeOfferingImpl_ResponseAdapter {
    object PracticeOffering : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PracticeOffering> {
        /**
         * These indices drive the when branches in fromJson, so reordering this list means
         * reordering the branches too.
         */
        val RESPONSE_NAMES = listOf<String>(
            "id",
            "label",
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.zalrelin.messenger.domain.apollo.fragment.PracticeOffering {
            var id: String? = null
            var label: String? = null

            // Fields may come in any order, and each selectName result picks the slot to fill; any
            // result other than 0 or 1 ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A field that never arrived is still null, so the !! throws NullPointerException;
            // both fields are required.
            return com.zalrelin.messenger.domain.apollo.fragment.PracticeOffering(
                id = id!!,
                label = label!!
            )
        }

        /**
         * Writes only name/value pairs, with no object begin or end, in RESPONSE_NAMES order.
         */
        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.PracticeOffering
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)
        }
    }
}
