package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientEntityInfo
import y8.JsonReader
import y8.JsonWriter

/**
 * Writes UpdatePatientEntityInfo; every field is optional, so an object with all fields Absent
 * writes no keys.
 */
object UpdatePatientEntityInfo_InputAdapter : Adapter<UpdatePatientEntityInfo> {
  /**
   * Input-only, so reading throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePatientEntityInfo = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePatientEntityInfo) {
    with(writer) {
      // Optional fields are written only when present.
      if (value.dob is Optional.Present) {
        val __dob = value.dob
        writer.B("dob")
        // dob goes through DateInput_InputAdapter, while the name, gender detail and pronoun
        // fields go through StringInput_InputAdapter rather than as bare strings.
        Adapters.e(Adapters.b(Adapters.d(DateInput_InputAdapter))).toJson(writer, customScalarAdapters, __dob)
      }
      if (value.firstName is Optional.Present) {
        val __firstName = value.firstName
        writer.B("firstName")
        Adapters.e(Adapters.b(Adapters.d(StringInput_InputAdapter))).toJson(writer, customScalarAdapters, __firstName)
      }
      if (value.gender is Optional.Present) {
        val __gender = value.gender
        writer.B("gender")
        // gender uses Gender_ResponseAdapter directly rather than an input-object adapter.
        Adapters.e(Adapters.b(Gender_ResponseAdapter)).toJson(writer, customScalarAdapters, __gender)
      }
      if (value.genderDetail is Optional.Present) {
        val __genderDetail = value.genderDetail
        writer.B("genderDetail")
        Adapters.e(Adapters.b(Adapters.d(StringInput_InputAdapter))).toJson(writer, customScalarAdapters, __genderDetail)
      }
      if (value.lastName is Optional.Present) {
        val __lastName = value.lastName
        writer.B("lastName")
        Adapters.e(Adapters.b(Adapters.d(StringInput_InputAdapter))).toJson(writer, customScalarAdapters, __lastName)
      }
      if (value.middleName is Optional.Present) {
        val __middleName = value.middleName
        writer.B("middleName")
        Adapters.e(Adapters.b(Adapters.d(StringInput_InputAdapter))).toJson(writer, customScalarAdapters, __middleName)
      }
      if (value.pronouns is Optional.Present) {
        val __pronouns = value.pronouns
        writer.B("pronouns")
        Adapters.e(Adapters.b(Adapters.d(StringInput_InputAdapter))).toJson(writer, customScalarAdapters, __pronouns)
      }
    }
  }
}
