/*
 * Serializes a TransferVOIPCallInput into the fields of a JSON object for a request, and reading
 * one back fails. Each Optional field is emitted only when it is Optional.Present. An Absent field
 * leaves no key at all, while Present(null) writes an explicit null, so the server can tell "not
 * given" from "cleared". warmTransfer has no such check and is written on every call.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.TransferVOIPCallInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TransferVOIPCallInput_InputAdapter : Adapter<TransferVOIPCallInput> {
  /**
   * Input objects only travel outward, so any attempt to parse one from a response throws
   * IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransferVOIPCallInput = throw IllegalStateException("Input type used in output position")
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransferVOIPCallInput,
  ) {
    // writer.name must directly precede its value; keeping both inside the same branch means an
    // Absent field never leaves a dangling key.
    if (value.callSid is Optional.Present) {
      writer.name("callSid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.callSid)
    }
    if (value.callUUID is Optional.Present) {
      writer.name("callUUID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.callUUID)
    }
    if (value.lookupKey is Optional.Present) {
      writer.name("lookupKey")
      // lookupKey is a nested object. present() unwraps the Optional, nullable() writes JSON null
      // for a null key, and obj() wraps VoipCallLookupKey_InputAdapter's fields in their own
      // object.
      VoipCallLookupKey_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.lookupKey)
    }
    if (value.toEntityID is Optional.Present) {
      writer.name("toEntityID")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.toEntityID)
    }
    if (value.toPhoneNumber is Optional.Present) {
      writer.name("toPhoneNumber")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.toPhoneNumber)
    }
    if (value.toPhoneNumberOrExtension is Optional.Present) {
      writer.name("toPhoneNumberOrExtension")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.toPhoneNumberOrExtension)
    }
    // Non-optional, so this key is always present; for example, warmTransfer = true writes
    // "warmTransfer": true after any optional keys above.
    writer.name("warmTransfer")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.warmTransfer)
  }
}
