/*
 * Writes the fields of an UpdatePatientEntityInfo as name/value pairs into an object that the
 * caller's obj() wrapper opens and closes. All seven fields are Optional and checked one by one,
 * so the output carries only the keys the caller set. Most fields go through an input adapter
 * wrapped in obj(), so each arrives as a nested object rather than a bare value. Reading the type
 * throws IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientEntityInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdatePatientEntityInfo_InputAdapter : Adapter<UpdatePatientEntityInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePatientEntityInfo = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePatientEntityInfo) {
    with(writer) {
      // Optional fields are written only when present.
      if (value.dob is Optional.Present) {
        val __dob = value.dob
        writer.name("dob")
        // dob is written as a nested object produced by DateInput_InputAdapter; Present(null)
        // writes "dob":null, and Absent writes nothing.
        DateInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, __dob)
      }
      if (value.firstName is Optional.Present) {
        val __firstName = value.firstName
        writer.name("firstName")
        // firstName, genderDetail, lastName, middleName and pronouns are all handled this way: a
        // present non-null value becomes a braced object filled by StringInput_InputAdapter, not a
        // plain JSON string.
        StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, __firstName)
      }
      if (value.gender is Optional.Present) {
        val __gender = value.gender
        writer.name("gender")
        // Unlike its neighbours, gender has no obj() wrapper, so Gender_ResponseAdapter writes its
        // value directly, with no braces added here.
        Gender_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, __gender)
      }
      if (value.genderDetail is Optional.Present) {
        val __genderDetail = value.genderDetail
        writer.name("genderDetail")
        StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, __genderDetail)
      }
      if (value.lastName is Optional.Present) {
        val __lastName = value.lastName
        writer.name("lastName")
        StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, __lastName)
      }
      if (value.middleName is Optional.Present) {
        val __middleName = value.middleName
        writer.name("middleName")
        StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, __middleName)
      }
      if (value.pronouns is Optional.Present) {
        val __pronouns = value.pronouns
        writer.name("pronouns")
        StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, __pronouns)
      }
    }
  }
}
