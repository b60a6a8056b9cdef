package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.ModifyNormeMexGroupInput
import y8.f_2
import y8.g_2

/**
 * Input-only adapter; reading it from JSON always raises an error.
 */
object ModifyNormeMexGroupInput_InputAdapter : Adapter<ModifyNormeMexGroupInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      ModifyNormeMexGroupInput {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ModifyNormeMexGroupInput,
  ) {
    // Optional fields emit a key only when present; enabled and id are required and always
    // written.
    if (value.actorEntityID is Optional.Present) {
      writer.B("actorEntityID")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.actorEntityID)
    }
    writer.B("enabled")
    Adapters.f.toJson(writer, customScalarAdapters, value.enabled)
    writer.B("id")
    Adapters.a.toJson(writer, customScalarAdapters, value.id)
    if (value.messageItems is Optional.Present) {
      writer.B("messageItems")
      // messageItems nests whole message inputs, so each element is written through the message
      // adapter.
      Adapters.e(Adapters.b(Adapters.a(Adapters.d(MessageInput_InputAdapter)))).toJson(writer, customScalarAdapters, value.messageItems)
    }
    if (value.title is Optional.Present) {
      writer.B("title")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.title)
    }
    if (value.triggers is Optional.Present) {
      writer.B("triggers")
      Adapters.e(Adapters.b(Adapters.a(Adapters.d(NormeMexTriggerInput_InputAdapter)))).toJson(writer, customScalarAdapters, value.triggers)
    }
  }
}
