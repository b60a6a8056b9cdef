/*
 * Serializes an UpdateEntityProfileInput into the fields of a GraphQL input object, and cannot
 * read one back. toJson emits only name/value pairs with no braces of its own, so a caller that
 * wraps this adapter with obj() opens and closes the enclosing object. Each of the ten fields is
 * an Optional checked on its own, so the output holds any subset of the keys, always in the order
 * the statements give.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityProfileInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateEntityProfileInput_InputAdapter : Adapter<UpdateEntityProfileInput> {
  /**
   * Reading always fails with IllegalStateException, since this type can only be written, so
   * wiring this adapter into a response path fails at the first parse.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEntityProfileInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateEntityProfileInput) {
    with(writer) {
      // Optional fields are written only when present.
      if (value.clientMutationId is Optional.Present) {
        // Optional.Absent leaves the key out entirely, while Optional.Present(null) still writes
        // it: present() unwraps the Present and nullable() turns a null inside it into JSON null,
        // so Present("x") writes "clientMutationId":"x" and Present(null) writes
        // "clientMutationId":null.
        val __clientMutationId = value.clientMutationId
        writer.name("clientMutationId")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, __clientMutationId)
      }
      if (value.displayName is Optional.Present) {
        val __displayName = value.displayName
        writer.name("displayName")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, __displayName)
      }
      if (value.entityID is Optional.Present) {
        val __entityID = value.entityID
        writer.name("entityID")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, __entityID)
      }
      if (value.firstName is Optional.Present) {
        val __firstName = value.firstName
        writer.name("firstName")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, __firstName)
      }
      if (value.imageMediaID is Optional.Present) {
        val __imageMediaID = value.imageMediaID
        writer.name("imageMediaID")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, __imageMediaID)
      }
      if (value.lastName is Optional.Present) {
        val __lastName = value.lastName
        writer.name("lastName")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, __lastName)
      }
      if (value.profileID is Optional.Present) {
        val __profileID = value.profileID
        writer.name("profileID")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, __profileID)
      }
      if (value.sections is Optional.Present) {
        val __sections = value.sections
        writer.name("sections")
        // A present list becomes a JSON array whose elements are each braced by obj() and filled
        // by ProfileSectionInput_InputAdapter; Present(emptyList()) writes "sections":[] and
        // Present(null) writes "sections":null, so the two stay distinct in the output.
        ProfileSectionInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, __sections)
      }
      if (value.structuredComponentsInput is Optional.Present) {
        val __structuredComponentsInput = value.structuredComponentsInput
        writer.name("structuredComponentsInput")
        // A present non-null value becomes a braced sub-object whose fields come from
        // UpdateEntityProfileComponentsInput_InputAdapter; Present(null) writes null instead.
        UpdateEntityProfileComponentsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, __structuredComponentsInput)
      }
      if (value.teammateComponentsInput is Optional.Present) {
        val __teammateComponentsInput = value.teammateComponentsInput
        writer.name("teammateComponentsInput")
        // Same pattern as the structured components above, with
        // UpdateTeammateProfileComponentsInput_InputAdapter filling the sub-object.
        UpdateTeammateProfileComponentsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, __teammateComponentsInput)
      }
    }
  }
}
