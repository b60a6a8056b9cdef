/*
 * Converts AttachmentInputType to and from its JSON string form; AttachmentInput_InputAdapter uses
 * toJson to write the attachmentType field.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AttachmentInputType_ResponseAdapter : Adapter<AttachmentInputType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AttachmentInputType {
        // The !! raises NullPointerException if nextString yields null, so safeValueOf always
        // receives a string.
        val rawValue = reader.nextString()!!
        return AttachmentInputType.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AttachmentInputType
    ) {
        writer.value(value.rawValue)
    }
}
