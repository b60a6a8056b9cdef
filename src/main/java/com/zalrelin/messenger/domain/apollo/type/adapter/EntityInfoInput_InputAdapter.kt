/*
 * Serializes EntityInfoInput into request JSON where every field is optional. Each field is
 * checked for Optional.Present, and only present fields get a key. Strings go through
 * NullableStringAdapter. Nested inputs are wrapped with obj(), and lists with list(). The gender
 * field uses the Gender enum adapter. Null-wrapped adapters let a present field carry an explicit
 * null. Parsing is refused. An object whose fields are all Absent writes no keys at all.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.EntityInfoInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityInfoInput_InputAdapter : Adapter<EntityInfoInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityInfoInput {
        // Throws for every call because this input type is only sent as a request argument.
        throw IllegalStateException("Input type used in output position")
    }


    /**
     * Writes keys without opening an object; the caller supplies the braces, and the fields go out
     * in the fixed order below.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityInfoInput) {
        // Present(null) writes "contactInfos": null, and a present list writes an array, so an
        // empty list gives [] rather than omitting the key.
        if (value.contactInfos is Optional.Present) {
          writer.name("contactInfos")
          // Each adapter layer unwraps one level: present() takes the value out of Optional,
          // nullable() writes null for a null list, list() opens an array, and obj() puts each
          // ContactInfoInput inside its own braces.
          ContactInfoInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.contactInfos)
        }
        if (value.dob is Optional.Present) {
          writer.name("dob")
          // obj() gives the date its own nested JSON object, and nullable() lets Present(null)
          // write "dob": null.
          DateInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.dob)
        }
        if (value.firstName is Optional.Present) {
          writer.name("firstName")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName)
        }
        if (value.gender is Optional.Present) {
          writer.name("gender")
          // The enum goes out as its raw string, or as null when the present value is null.
          Gender_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.gender)
        }
        if (value.genderDetail is Optional.Present) {
          writer.name("genderDetail")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.genderDetail)
        }
        if (value.groupName is Optional.Present) {
          writer.name("groupName")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.groupName)
        }
        if (value.lastName is Optional.Present) {
          writer.name("lastName")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastName)
        }
        if (value.longTitle is Optional.Present) {
          writer.name("longTitle")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.longTitle)
        }
        if (value.middleInitial is Optional.Present) {
          writer.name("middleInitial")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.middleInitial)
        }
        if (value.middleName is Optional.Present) {
          writer.name("middleName")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.middleName)
        }
        if (value.note is Optional.Present) {
          writer.name("note")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.note)
        }
        if (value.pronouns is Optional.Present) {
          writer.name("pronouns")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.pronouns)
        }
        if (value.serializedContacts is Optional.Present) {
          writer.name("serializedContacts")
          // Built like contactInfos: a nullable array in which each SerializedContactInput is
          // wrapped in its own object by obj().
          SerializedContactInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.serializedContacts)
        }
        if (value.shortTitle is Optional.Present) {
          writer.name("shortTitle")
          NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.shortTitle)
        }
      }
}
