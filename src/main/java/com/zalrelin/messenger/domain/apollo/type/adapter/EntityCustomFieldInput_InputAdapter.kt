/*
 * Serializes EntityCustomFieldInput for a GraphQL request. The optional id is written only when
 * the caller set it, while name and value are always written. Reading the type back is refused.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.EntityCustomFieldInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityCustomFieldInput_InputAdapter : Adapter<EntityCustomFieldInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityCustomFieldInput {
        throw IllegalStateException("Input type used in output position")
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityCustomFieldInput) {
        // Absent leaves the key out, while Present keeps it: for example, Absent writes no "id"
        // key, Present(null) writes "id": null, and Present("x") writes "id": "x", so the server
        // can tell an unset id from one set to null.
        if (value.id is Optional.Present) {
          writer.name("id")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
        }
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
      }
}
