/*
 * Writes an AttachmentInput as JSON object fields: attachmentType is always written, and the three
 * optional string fields are written only when their Optional is Present.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.AttachmentInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AttachmentInput_InputAdapter : Adapter<AttachmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AttachmentInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AttachmentInput
    ) {
        // Optional.Absent leaves the key out entirely, while Present(null) writes "attachmentID":
        // null; present() unwraps the Optional before the nullable string adapter writes the
        // value.
        if (value.attachmentID is Optional.Present) {
            writer.name("attachmentID")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.attachmentID)
        }
        // attachmentType is required, so its key and the enum's raw string are written
        // unconditionally through the enum adapter.
        writer.name("attachmentType")
        AttachmentInputType_ResponseAdapter.toJson(
            writer,
            customScalarAdapters,
            value.attachmentType
        )
        if (value.mediaID is Optional.Present) {
            writer.name("mediaID")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.mediaID)
        }
        // For example, title = Optional.Present("Report") writes "title":"Report", and
        // Optional.Absent writes nothing for title.
        if (value.title is Optional.Present) {
            writer.name("title")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.title)
        }
    }
}
