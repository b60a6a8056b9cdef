/*
 * Serializes EndInterimCallInput into request JSON as three required string fields. It cannot
 * deserialize, since the type appears only as an argument sent to the server.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.EndInterimCallInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EndInterimCallInput_InputAdapter : Adapter<EndInterimCallInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndInterimCallInput {
        // Always throws because this adapter handles outgoing arguments only.
        throw IllegalStateException("Input type used in output position")
    }


    /**
     * Writes fields without braces, so the caller must wrap them in a JSON object; each value must
     * be non-null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndInterimCallInput) {
        writer.name("callSid")
        StringAdapter.toJson(writer, customScalarAdapters, value.callSid)
        writer.name("organizationID")
        StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
        writer.name("participantGroupID")
        StringAdapter.toJson(writer, customScalarAdapters, value.participantGroupID)
      }
}
