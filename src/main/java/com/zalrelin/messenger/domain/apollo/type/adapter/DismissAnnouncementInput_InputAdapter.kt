/*
 * Writes a DismissAnnouncementInput as GraphQL request JSON. It only serializes: reading one back
 * is rejected. The four fields are required and are written in a fixed order, with the enum field
 * written through the AnnouncementDismissalType adapter.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.DismissAnnouncementInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DismissAnnouncementInput_InputAdapter : Adapter<DismissAnnouncementInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DismissAnnouncementInput {
        // Input objects are only sent, never parsed, so any attempt to read one fails at once.
        throw IllegalStateException("Input type used in output position")
    }


    /**
     * Emits name/value pairs only, with no beginObject or endObject, so the caller must already
     * have opened a JSON object around them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DismissAnnouncementInput) {
        writer.name("announcementKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.announcementKey)
        writer.name("dismissalType")
        AnnouncementDismissalType_ResponseAdapter.toJson(writer, customScalarAdapters, value.dismissalType)
        writer.name("entityID")
        StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
        writer.name("organizationID")
        StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
      }
}
