/*
 * Turns a TemplateVariable into GraphQL input JSON by writing its value and variableName strings.
 * Reading one back is not supported and throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.TemplateVariable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TemplateVariable_InputAdapter : Adapter<TemplateVariable> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TemplateVariable {
    // This type can only be written; any attempt to read it fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TemplateVariable,
  ) {
    // Only name/value pairs are written here, with no beginObject or endObject, so the caller must
    // already have opened the enclosing JSON object.
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)

    writer.name("variableName")
    StringAdapter.toJson(writer, customScalarAdapters, value.variableName)
  }
}
