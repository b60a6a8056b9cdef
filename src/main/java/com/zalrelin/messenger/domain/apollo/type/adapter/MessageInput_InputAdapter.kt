package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.MessageInput
import y8.f_2
import y8.g_2

/**
 * Write-only adapter: input types are only ever sent, so reading one is an error.
 */
object MessageInput_InputAdapter : Adapter<MessageInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): MessageInput {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: MessageInput,
  ) {
    // Absent optionals are skipped entirely, so the server sees no key rather than null.
    if (value.attachments is Optional.Present) {
      writer.B("attachments")
      // Wraps the element adapter as an object, nullable, list, nullable, and then Optional,
      // matching a nullable list of nullable input objects.
      Adapters.e(Adapters.b(Adapters.a(Adapters.d(AttachmentInput_InputAdapter)))).toJson(writer, customScalarAdapters, value.attachments)
    }
    if (value.buttons is Optional.Present) {
      writer.B("buttons")
      Adapters.e(Adapters.b(Adapters.a(Adapters.d(ButtonInput_InputAdapter)))).toJson(writer, customScalarAdapters, value.buttons)
    }
    if (value.destinations is Optional.Present) {
      writer.B("destinations")
      Adapters.e(Adapters.b(Adapters.a(Adapters.d(EndpointInput_InputAdapter)))).toJson(writer, customScalarAdapters, value.destinations)
    }
    // internal and text are always written, even when the optionals before them are absent.
    writer.B("internal")
    Adapters.f.toJson(writer, customScalarAdapters, value.internal)
    if (value.templateVariables is Optional.Present) {
      writer.B("templateVariables")
      Adapters.e(Adapters.b(Adapters.a(Adapters.d(TemplateVariable_InputAdapter)))).toJson(writer, customScalarAdapters, value.templateVariables)
    }
    writer.B("text")
    Adapters.a.toJson(writer, customScalarAdapters, value.text)
    if (value.uuid is Optional.Present) {
      writer.B("uuid")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.uuid)
    }
  }
}
