/*
 * Writes a StructuredEntityListFilterInput as up to nine filter fields, each an optional, nullable
 * list of filter objects written by its own input adapter. The fields are checked and written in a
 * fixed alphabetical order. A field whose Optional is Absent produces no key at all, so an input
 * with every field Absent becomes an empty object. Reading this type from JSON always throws
 * IllegalStateException, and each element adapter is used here only for writing, emitting its
 * fields inside the object opened by obj().
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.StructuredEntityListFilterInput

object StructuredEntityListFilterInput_InputAdapter : Adapter<StructuredEntityListFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StructuredEntityListFilterInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StructuredEntityListFilterInput) {
    // Every block repeats one pattern: the name is written only inside the Present check, so a key
    // never appears without its value, while Present(null) still writes the key followed by JSON
    // null.
    if (value.ageFilter is Optional.Present) {
      writer.name("ageFilter")
      // Given Present(listOf(a, b)), this writes ageFilter as a two-element array, and
      // EntityListAgeFilterInput_InputAdapter writes each element's fields inside its own object.
      EntityListAgeFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.ageFilter)
    }
    if (value.categoryFilter is Optional.Present) {
      writer.name("categoryFilter")
      EntityListCategoryFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.categoryFilter)
    }
    if (value.customFieldFilter is Optional.Present) {
      writer.name("customFieldFilter")
      EntityListCustomFieldFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.customFieldFilter)
    }
    if (value.endpointFilter is Optional.Present) {
      writer.name("endpointFilter")
      EntityListEndpointFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.endpointFilter)
    }
    if (value.foreignEntityTypeFilter is Optional.Present) {
      writer.name("foreignEntityTypeFilter")
      ForeignEntityTypeFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.foreignEntityTypeFilter)
    }
    if (value.genderFilter is Optional.Present) {
      writer.name("genderFilter")
      EntityListGenderFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.genderFilter)
    }
    if (value.inviteFilter is Optional.Present) {
      writer.name("inviteFilter")
      EntityListInviteFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.inviteFilter)
    }
    if (value.savedFilter is Optional.Present) {
      writer.name("savedFilter")
      EntityListSavedFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.savedFilter)
    }
    if (value.tagFilter is Optional.Present) {
      writer.name("tagFilter")
      EntityListTagFilterInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.tagFilter)
    }
  }
}
