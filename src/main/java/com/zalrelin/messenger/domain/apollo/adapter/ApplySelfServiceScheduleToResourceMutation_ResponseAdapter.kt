/*
 * Reads and writes the JSON response of ApplySelfServiceScheduleToResourceMutation. Data holds the
 * single applySelfServiceScheduleToResource field and delegates it to the nested adapter wrapped
 * in obj(), which supplies that object's braces. The nested adapter maps errorMessage, which may
 * be absent or null, and success, which must be present. Both toJson methods write names and
 * values only, always in the same order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ApplySelfServiceScheduleToResourceMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ApplySelfServiceScheduleToResourceMutation_ResponseAdapter {
    object Data : Adapter<ApplySelfServiceScheduleToResourceMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
            "applySelfServiceScheduleToResource"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplySelfServiceScheduleToResourceMutation.Data {
            var applySelfServiceScheduleToResource: ApplySelfServiceScheduleToResourceMutation.ApplySelfServiceScheduleToResource? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // obj() without buffering is enough, since the nested adapter reads its object
                    // in a single pass and never rewinds.
                    0 -> applySelfServiceScheduleToResource = ApplySelfServiceScheduleToResource.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the field was never matched, !! throws NullPointerException.
            return ApplySelfServiceScheduleToResourceMutation.Data(
        applySelfServiceScheduleToResource = applySelfServiceScheduleToResource!!
        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplySelfServiceScheduleToResourceMutation.Data) {
            writer.name("applySelfServiceScheduleToResource")
            ApplySelfServiceScheduleToResource.obj().toJson(writer, customScalarAdapters, value.applySelfServiceScheduleToResource)
        }
    }

    object ApplySelfServiceScheduleToResource : Adapter<ApplySelfServiceScheduleToResourceMutation.ApplySelfServiceScheduleToResource> {
        /**
         * Index 0 selects errorMessage and index 1 selects success in the when below, so this
         * order must match the branches.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "errorMessage",
            "success"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplySelfServiceScheduleToResourceMutation.ApplySelfServiceScheduleToResource {
            var errorMessage: String? = null
            var success: Boolean? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts a JSON null, so errorMessage ends up null
                    // whether the key is absent or explicitly null.
                    0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Example: {"success":false,"errorMessage":"busy"} gives success false with the
            // message "busy", while {"errorMessage":null} alone throws NullPointerException at
            // success!!.
            return ApplySelfServiceScheduleToResourceMutation.ApplySelfServiceScheduleToResource(
        errorMessage = errorMessage,
        success = success!!
        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplySelfServiceScheduleToResourceMutation.ApplySelfServiceScheduleToResource) {
            // errorMessage is always written, as JSON null when it is null, so a read-then-write
            // turns a missing key into an explicit null.
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }
}
