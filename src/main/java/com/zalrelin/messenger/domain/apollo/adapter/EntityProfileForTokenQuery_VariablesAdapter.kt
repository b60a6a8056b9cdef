/*
 * Writes the variables of an EntityProfileForTokenQuery as JSON fields and refuses to read them
 * back. id is written on every call. Each of the nine image crop and size options is written only
 * when it is Optional.Present, so an Optional.Absent option leaves no field at all.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
)

package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.EntityProfileForTokenQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityProfileForTokenQuery_VariablesAdapter : Adapter<EntityProfileForTokenQuery> {

  @Suppress("UNUSED_PARAMETER")
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): EntityProfileForTokenQuery {
      // Parsing variables is not supported, so every call throws IllegalStateException.
      throw IllegalStateException("Input type used in output position")
    }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EntityProfileForTokenQuery
  ) {
    // id is a required String and is written with no presence check.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Present(null) still writes the field as a JSON null, unlike Absent, which skips it; for
    // example, Present(true) writes "cropHeaderImage": true.
    if (value.cropHeaderImage is Optional.Present) {
      writer.name("cropHeaderImage")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.cropHeaderImage)
    }
    if (value.widthHeaderImage is Optional.Present) {
      writer.name("widthHeaderImage")
      // Width and height options go through NullableIntAdapter, so Present(320) writes
      // "widthHeaderImage": 320, and Present(null) writes null.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.widthHeaderImage)
    }
    if (value.heightHeaderImage is Optional.Present) {
      writer.name("heightHeaderImage")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.heightHeaderImage)
    }
    // The full-width and gallery groups repeat the same crop, width and height pattern. When
    // adding or renaming a field, keep its name string matching the query's variable name.
    if (value.cropFullWidthImage is Optional.Present) {
      writer.name("cropFullWidthImage")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.cropFullWidthImage)
    }
    if (value.widthFullWidthImage is Optional.Present) {
      writer.name("widthFullWidthImage")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.widthFullWidthImage)
    }
    if (value.heightFullWidthImage is Optional.Present) {
      writer.name("heightFullWidthImage")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.heightFullWidthImage)
    }
    if (value.cropGalleryImage is Optional.Present) {
      writer.name("cropGalleryImage")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.cropGalleryImage)
    }
    if (value.widthGalleryImage is Optional.Present) {
      writer.name("widthGalleryImage")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.widthGalleryImage)
    }
    if (value.heightGalleryImage is Optional.Present) {
      writer.name("heightGalleryImage")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.heightGalleryImage)
    }
  }
}
