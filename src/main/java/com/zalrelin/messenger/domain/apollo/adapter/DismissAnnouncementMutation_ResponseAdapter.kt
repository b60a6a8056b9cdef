/*
 * Converts the dismiss-announcement mutation's JSON response to and from Kotlin objects. Data
 * reads the single top-level field and hands its object to DismissAnnouncement, which reads a
 * required success flag and an optional error message. Writing follows the same two levels, with
 * obj() supplying the braces around the nested object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DismissAnnouncementMutation

object DismissAnnouncementMutation_ResponseAdapter {
    object Data : Adapter<DismissAnnouncementMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DismissAnnouncementMutation.Data {
            var _dismissAnnouncement: DismissAnnouncementMutation.DismissAnnouncement? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() consumes the nested object's opening and closing braces so
                    // DismissAnnouncement only sees its own keys.
                    0 -> _dismissAnnouncement = DismissAnnouncement.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws a NullPointerException when the response lacks dismissAnnouncement.
            return DismissAnnouncementMutation.Data(dismissAnnouncement = _dismissAnnouncement!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DismissAnnouncementMutation.Data) {
            writer.name("dismissAnnouncement")
            DismissAnnouncement.obj().toJson(writer, customScalarAdapters, value.dismissAnnouncement)
        }

        val RESPONSE_NAMES: List<String> = listOf("dismissAnnouncement")
    }

    object DismissAnnouncement : Adapter<DismissAnnouncementMutation.DismissAnnouncement> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DismissAnnouncementMutation.DismissAnnouncement {
            var _success: Boolean? = null
            var _errorMessage: String? = null
            // Keys may come in either order: for {"errorMessage":null,"success":true} branch 1
            // runs first and leaves _errorMessage null, then branch 0 sets _success to true.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing success key throws at !!, while a missing or null errorMessage is stored
            // as null.
            return DismissAnnouncementMutation.DismissAnnouncement(
                success = _success!!,
                errorMessage = _errorMessage
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DismissAnnouncementMutation.DismissAnnouncement) {
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
        }

        /**
         * Positions 0 and 1 here are the branch numbers used in fromJson, so the list and the
         * branches must change together.
         */
        val RESPONSE_NAMES: List<String> = listOf("success", "errorMessage")
    }
}
