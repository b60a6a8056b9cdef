/*
 * Serializes the entity profile update input, writing only the fields the caller marked Present.
 * All twelve fields are Optional, so an instance with nothing set writes no keys at all. Text-like
 * fields such as displayName go through StringInput_InputAdapter as nested objects. Tag and
 * offering changes are plain string arrays split into add and remove lists. addressUpdate and
 * specialtyID go to their own input adapters.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityProfileComponentsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateEntityProfileComponentsInput_InputAdapter :
    Adapter<UpdateEntityProfileComponentsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateEntityProfileComponentsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateEntityProfileComponentsInput
  ) {
    // StringInput_InputAdapter.obj() writes a nested object rather than a bare string. nullable()
    // makes a Present null come out as JSON null instead of the object.
    if (value.aboutUsMarkdown is Optional.Present) {
      writer.name("aboutUsMarkdown")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.aboutUsMarkdown)
    }
    if (value.aboutUsMarkup is Optional.Present) {
      writer.name("aboutUsMarkup")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.aboutUsMarkup)
    }
    // Example: addOfferingIDs = Present(listOf("a", "b")) writes "addOfferingIDs": ["a","b"],
    // Present(null) writes null, and Absent writes nothing.
    if (value.addOfferingIDs is Optional.Present) {
      writer.name("addOfferingIDs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.addOfferingIDs)
    }
    if (value.addTags is Optional.Present) {
      writer.name("addTags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.addTags)
    }
    if (value.addressUpdate is Optional.Present) {
      writer.name("addressUpdate")
      CreateAddressUpdateInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.addressUpdate)
    }
    if (value.displayName is Optional.Present) {
      writer.name("displayName")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.displayName)
    }
    // Unlike in the entity update input, entityID here is optional and a plain nullable string, so
    // it can be omitted entirely.
    if (value.entityID is Optional.Present) {
      writer.name("entityID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.entityID)
    }
    if (value.imageMediaID is Optional.Present) {
      writer.name("imageMediaID")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.imageMediaID)
    }
    if (value.removeOfferingIDs is Optional.Present) {
      writer.name("removeOfferingIDs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.removeOfferingIDs)
    }
    if (value.removeTags is Optional.Present) {
      writer.name("removeTags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.removeTags)
    }
    if (value.specialtyID is Optional.Present) {
      writer.name("specialtyID")
      // specialtyID uses IDInput_InputAdapter while specialtyOther uses StringInput_InputAdapter;
      // both are written as nested objects.
      IDInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.specialtyID)
    }
    if (value.specialtyOther is Optional.Present) {
      writer.name("specialtyOther")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.specialtyOther)
    }
  }
}
