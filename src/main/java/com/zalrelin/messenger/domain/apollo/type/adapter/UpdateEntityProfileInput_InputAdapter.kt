package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityProfileInput
import y8.JsonReader
import y8.JsonWriter

/**
 * Writes UpdateEntityProfileInput as JSON for a request; it is an input type, so only the writing
 * direction is supported.
 */
object UpdateEntityProfileInput_InputAdapter : Adapter<UpdateEntityProfileInput> {
  /**
   * Reading always throws IllegalStateException, because this type is never expected in a
   * response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEntityProfileInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateEntityProfileInput) {
    with(writer) {
      // Optional fields are written only when present.
      if (value.clientMutationId is Optional.Present) {
        // A field left as Optional.Absent emits no key at all; only Present fields reach the
        // writer.
        val __clientMutationId = value.clientMutationId
        // Each key must be followed directly by its value, or the JSON object is left malformed.
        writer.B("clientMutationId")
        Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, __clientMutationId)
      }
      if (value.displayName is Optional.Present) {
        val __displayName = value.displayName
        writer.B("displayName")
        Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, __displayName)
      }
      if (value.entityID is Optional.Present) {
        val __entityID = value.entityID
        writer.B("entityID")
        Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, __entityID)
      }
      if (value.firstName is Optional.Present) {
        val __firstName = value.firstName
        writer.B("firstName")
        Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, __firstName)
      }
      if (value.imageMediaID is Optional.Present) {
        val __imageMediaID = value.imageMediaID
        writer.B("imageMediaID")
        Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, __imageMediaID)
      }
      if (value.lastName is Optional.Present) {
        val __lastName = value.lastName
        writer.B("lastName")
        Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, __lastName)
      }
      if (value.profileID is Optional.Present) {
        val __profileID = value.profileID
        writer.B("profileID")
        Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, __profileID)
      }
      if (value.sections is Optional.Present) {
        val __sections = value.sections
        writer.B("sections")
        // sections, structuredComponentsInput and teammateComponentsInput hand their nested fields
        // to their own input adapters instead of writing them here.
        Adapters.e(Adapters.b(Adapters.a(Adapters.d(ProfileSectionInput_InputAdapter)))).toJson(writer, customScalarAdapters, __sections)
      }
      if (value.structuredComponentsInput is Optional.Present) {
        val __structuredComponentsInput = value.structuredComponentsInput
        writer.B("structuredComponentsInput")
        Adapters.e(Adapters.b(Adapters.d(UpdateEntityProfileComponentsInput_InputAdapter))).toJson(writer, customScalarAdapters, __structuredComponentsInput)
      }
      if (value.teammateComponentsInput is Optional.Present) {
        val __teammateComponentsInput = value.teammateComponentsInput
        writer.B("teammateComponentsInput")
        Adapters.e(Adapters.b(Adapters.d(UpdateTeammateProfileComponentsInput_InputAdapter))).toJson(writer, customScalarAdapters, __teammateComponentsInput)
      }
    }
  }
}
