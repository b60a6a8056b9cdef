/*
 * Serializes a RemoveTeammateInput. entityID is always written as a string, and
 * transferOwnershipToEntityID is written only when it is Optional.Present. fromJson throws,
 * because the type is input only.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.RemoveTeammateInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RemoveTeammateInput_InputAdapter : Adapter<RemoveTeammateInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveTeammateInput) {
        writer.name("entityID")
        StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
        // Absent leaves the key out entirely, while Present(null) sends an explicit JSON null.
        // GraphQL distinguishes the two cases.
        if (value.transferOwnershipToEntityID is Optional.Present) {
            writer.name("transferOwnershipToEntityID")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.transferOwnershipToEntityID)
        }
    }
}
