/*
 * Reads and writes the JSON of a schedule fragment for Apollo. fromJson collects enabled, id and
 * name by their positions in RESPONSE_NAMES and requires all three. toJson writes them back in the
 * same order into an object the caller has opened.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScheduleImpl_ResponseAdapter {
    object Schedule : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Schedule> {
        /**
         * Indices 0, 1 and 2 match the branches in fromJson, so this list and the when must change
         * together.
         */
        val RESPONSE_NAMES: List<String> = listOf("enabled", "id", "name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.zalrelin.messenger.domain.apollo.fragment.Schedule {
            var enabled: Boolean? = null
            var id: String? = null
            var name: String? = null
            // Fields may arrive in any order; the loop ends on the else branch once selectName
            // gives no index from RESPONSE_NAMES.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> enabled = BooleanAdapter.fromJson(
                        reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(
                        reader, customScalarAdapters)
                    2 -> name = StringAdapter.fromJson(
                        reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each !! throws a NullPointerException if that field was absent or null; for example,
            // a response with only enabled and id fails at name!!.
            return com.zalrelin.messenger.domain.apollo.fragment.Schedule(
                enabled = enabled!!,
                id = id!!,
                name = name!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.Schedule,
        ) {
            // No object braces are written here; the caller opens and closes the object around
            // these fields.
            writer.name("enabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}
