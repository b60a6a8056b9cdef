/*
 * Writes a NormeMexTriggerInput as a JSON object with two optional nested trigger objects, each
 * written only when its Optional is Present. Each nested adapter writes only fields, so obj()
 * wraps it with the inner object's braces.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.NormeMexTriggerInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NormeMexTriggerInput_InputAdapter : Adapter<NormeMexTriggerInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NormeMexTriggerInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NormeMexTriggerInput
    ) {
        // For example, if only awayMessageTrigger is Present, the output is
        // {"awayMessageTrigger":{...}} and the newPatient key is left out; Present(null) would
        // write "awayMessageTrigger":null.
        if (value.awayMessageTrigger is Optional.Present) {
            writer.name("awayMessageTrigger")
            // The order obj(), nullable(), present() matters: present() unwraps the Optional,
            // nullable() lets a null through as JSON null, and obj() opens and closes braces
            // around the nested fields.
            AwayMessageNormeMexTriggerInput_InputAdapter
                .obj()
                .nullable()
                .present()
                .toJson(writer, customScalarAdapters, value.awayMessageTrigger)
        }
        if (value.newPatient is Optional.Present) {
            writer.name("newPatient")
            // The newPatient trigger uses the same obj().nullable().present() chain, so the same
            // rules for Absent, null and Present apply.
            NewPatientNormeMexTriggerInput_InputAdapter
                .obj()
                .nullable()
                .present()
                .toJson(writer, customScalarAdapters, value.newPatient)
        }
    }
}
