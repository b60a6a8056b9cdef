package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.CreateNormeMexGroupInput
import json.JsonReader2
import json.JsonWriter

object CreateNormeMexGroupInput_InputAdapter : Adapter<CreateNormeMexGroupInput> {
  /**
   * Input objects only travel from client to server, so reading one back from a response is a
   * usage error and fails fast instead of guessing a shape.
   */
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      CreateNormeMexGroupInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateNormeMexGroupInput,
  ) {
    // Every field here is required, so all six keys are always written; a null in any of them
    // cannot occur since the property types are non-null.
    writer.name("actorEntityID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.actorEntityID)
    writer.name("enabled")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    writer.name("messages")
    // Each message is written as a nested JSON object through its own input adapter; an empty list
    // is written as [].
    Adapters.list(Adapters.obj(MessageInput_InputAdapter)).toJson(writer, customScalarAdapters,
        value.messages)
    writer.name("organizationID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("title")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("triggers")
    Adapters.list(Adapters.obj(NormeMexTriggerInput_InputAdapter)).toJson(writer,
        customScalarAdapters, value.triggers)
  }
}
