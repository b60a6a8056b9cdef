/*
 * Serialises the variables of an EntityProfileQuery into JSON fields, following the same rules as
 * the token query's variables adapter, and refuses to parse them. id is written unconditionally.
 * Each of the nine optional image settings is written only if it is Optional.Present, so an Absent
 * setting produces no field.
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
import com.zalrelin.messenger.domain.apollo.EntityProfileQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityProfileQuery_VariablesAdapter : Adapter<EntityProfileQuery> {

  @Suppress("UNUSED_PARAMETER")
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): EntityProfileQuery {
      // Every fromJson call throws IllegalStateException, because this adapter only writes
      // variables.
      throw IllegalStateException("Input type used in output position")
    }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EntityProfileQuery
  ) {
    // id is never optional and is written first.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Checking the Optional type first is what separates Absent, which writes no field, from
    // Present(null), which writes "cropHeaderImage": null.
    if (value.cropHeaderImage is Optional.Present) {
      writer.name("cropHeaderImage")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.cropHeaderImage)
    }
    if (value.widthHeaderImage is Optional.Present) {
      writer.name("widthHeaderImage")
      // NullableIntAdapter writes the number as given, so Present(480) becomes "widthHeaderImage":
      // 480.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.widthHeaderImage)
    }
    if (value.heightHeaderImage is Optional.Present) {
      writer.name("heightHeaderImage")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.heightHeaderImage)
    }
    // The full-width and gallery settings follow the same crop, width and height pattern, each
    // keyed by the literal name written here.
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
    // If every option is Absent, only the id field is written.
    if (value.heightGalleryImage is Optional.Present) {
      writer.name("heightGalleryImage")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.heightGalleryImage)
    }
  }
}
