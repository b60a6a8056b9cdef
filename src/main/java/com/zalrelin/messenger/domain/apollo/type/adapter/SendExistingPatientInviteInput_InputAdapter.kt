/*
 * Serializes SendExistingPatientInviteInput for a request. entityID and organizationID are always
 * written, while emailContactID and phoneContactID are written only when they are
 * Optional.Present. Fields go out in a fixed order, and the caller must open the enclosing object.
 * Reading this type is not supported.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.SendExistingPatientInviteInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SendExistingPatientInviteInput_InputAdapter : Adapter<SendExistingPatientInviteInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendExistingPatientInviteInput {
      // Only ever sent, never received, so parsing throws IllegalStateException.
      error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendExistingPatientInviteInput,
    ) {
        // An Absent emailContactID omits the key. Present(null) sends an explicit null, which the
        // server sees as different from a missing field.
        if (value.emailContactID is Optional.Present) {
            writer.name("emailContactID")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.emailContactID)
        }
        writer.name("entityID")
        // entityID and organizationID are non-null Strings and are always present in the output.
        StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
        writer.name("organizationID")
        StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
        // Same rule as emailContactID. For example, Absent email with Present("p1") phone writes
        // entityID, organizationID, then "phoneContactID":"p1", with no email key.
        if (value.phoneContactID is Optional.Present) {
            writer.name("phoneContactID")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneContactID)
        }
    }
}
