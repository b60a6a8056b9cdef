/*
 * Serializes a MessageInput into a GraphQL input object and is write-only, so fromJson always
 * fails. toJson writes keys in a fixed order. internal and text are written on every call. Each
 * Optional field is written only when it is Present, and the list fields are nested through the
 * attachment, button, endpoint and template-variable input adapters.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.MessageInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageInput_InputAdapter : Adapter<MessageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageInput {
    // Input types are only sent and never read back, so any read throws an IllegalStateException
    // from error().
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MessageInput,
  ) {
    // An Absent field leaves the key out entirely, while Present(null) writes an explicit JSON
    // null through nullable(). present() unwraps the Optional, list() handles the array, and obj()
    // writes each element as a nested object.
    if (value.attachments is Optional.Present) {
      writer.name("attachments")
      AttachmentInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.attachments)
    }
    if (value.buttons is Optional.Present) {
      writer.name("buttons")
      ButtonInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.buttons)
    }
    if (value.destinations is Optional.Present) {
      writer.name("destinations")
      EndpointInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.destinations)
    }
    // internal and text are required: they are written on every call, and their non-null adapters
    // accept no null value.
    writer.name("internal")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.internal)
    if (value.templateVariables is Optional.Present) {
      writer.name("templateVariables")
      TemplateVariable_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.templateVariables)
    }
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    if (value.uuid is Optional.Present) {
      writer.name("uuid")
      // uuid is a nullable string, so Present(null) sends a JSON null and Absent omits the key.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uuid)
    }
  }
}
