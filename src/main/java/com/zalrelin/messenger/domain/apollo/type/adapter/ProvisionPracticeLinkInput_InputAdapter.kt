/*
 * Writes a ProvisionPracticeLinkInput as request variables. organizationID is the only required
 * field and is always written. The three tag and member lists, code, label and owner appear only
 * when set as Optional.Present. Each list is a nullable array of non-null strings, so the list may
 * be null but its elements may not. Decoding throws because the type is input-only.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object ProvisionPracticeLinkInput_InputAdapter : Adapter<com.zalrelin.messenger.domain.apollo.type.ProvisionPracticeLinkInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.type.ProvisionPracticeLinkInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.type.ProvisionPracticeLinkInput,
  ) {
    // list() writes a JSON array of strings, nullable() lets the whole array be null, and
    // present() unwraps the Optional. For example, Present(listOf("a","b")) writes ["a","b"], and
    // Absent leaves the key out.
    if (value.addEntityTags is Optional.Present) {
      writer.name("addEntityTags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addEntityTags)
    }
    // Same encoding as addEntityTags: an array of strings, null, or omitted.
    if (value.addMemberEntityIDs is Optional.Present) {
      writer.name("addMemberEntityIDs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addMemberEntityIDs)
    }
    // addTags follows the same three-way rule: an array, an explicit null, or no key.
    if (value.addTags is Optional.Present) {
      writer.name("addTags")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.addTags)
    }
    // Present(null) writes "code": null, while Absent sends no code key.
    if (value.code is Optional.Present) {
      writer.name("code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.code)
    }
    // label is handled like code, as an optional nullable string.
    if (value.label is Optional.Present) {
      writer.name("label")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.label)
    }
    // organizationID has no Optional wrapper, so every request includes it as a string.
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.owner is Optional.Present) {
      writer.name("owner")
      // owner goes through StringAdapter.nullable(), so Present(null) writes null and
      // Present("id") writes that string, the same output shape as code and label.
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.owner)
    }
  }
}
