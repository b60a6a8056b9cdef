/*
 * Serializes SendSecureMessageInviteInput into request JSON in a fixed field order. Three String
 * fields are always written: fromEndpointAddressableValue, organizationID and
 * toExistingEndpointAddressableValue. Five Optional fields are written only when Present:
 * customMessage, threadID, toEmailEndpointAddressableValue, toPhoneEndpointAddressableValue and
 * uuid. The caller must open and close the enclosing object, and reading is not supported.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SendSecureMessageInviteInput_InputAdapter : Adapter<SendSecureMessageInviteInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendSecureMessageInviteInput {
      // Input-only type, so any parse attempt throws IllegalStateException.
      error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendSecureMessageInviteInput,
    ) {
        // The key is omitted when customMessage is Absent. Present(null) writes
        // "customMessage":null.
        if (value.customMessage is Optional.Present) {
            writer.name("customMessage")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.customMessage)
        }
        writer.name("fromEndpointAddressableValue")
        // Always written, with no Optional check, because the field is a non-null String.
        StringAdapter.toJson(writer, customScalarAdapters, value.fromEndpointAddressableValue)
        writer.name("organizationID")
        StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
        // threadID follows the same three-way rule: Absent leaves the key out, Present(null)
        // writes null, and Present("t") writes "t".
        if (value.threadID is Optional.Present) {
            writer.name("threadID")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.threadID)
        }
        if (value.toEmailEndpointAddressableValue is Optional.Present) {
            writer.name("toEmailEndpointAddressableValue")
            // StringAdapter.nullable() accepts null here just as NullableStringAdapter does for
            // the other optional fields, so Present(null) writes
            // "toEmailEndpointAddressableValue":null.
            StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.toEmailEndpointAddressableValue)
        }
        writer.name("toExistingEndpointAddressableValue")
        // Always written, regardless of which of the optional email and phone targets are present.
        StringAdapter.toJson(writer, customScalarAdapters, value.toExistingEndpointAddressableValue)
        if (value.toPhoneEndpointAddressableValue is Optional.Present) {
            writer.name("toPhoneEndpointAddressableValue")
            // Same handling as the email target. With both email and phone Absent, only
            // toExistingEndpointAddressableValue names a recipient in the JSON.
            StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.toPhoneEndpointAddressableValue)
        }
        // uuid is written last, and only when Present. Absent leaves it out, and Present(null)
        // sends "uuid":null.
        if (value.uuid is Optional.Present) {
            writer.name("uuid")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uuid)
        }
    }
}
