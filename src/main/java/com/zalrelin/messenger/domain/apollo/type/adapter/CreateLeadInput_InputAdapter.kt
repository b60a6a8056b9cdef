/*
 * Serializes a CreateLeadInput into the fields of a GraphQL input object; it only writes, and
 * reading one back fails at once. Every field is an Apollo Optional, and each is written only when
 * it is Optional.Present, so an Absent field leaves its key out entirely while Present(null)
 * writes the key with an explicit JSON null. Scalars go through the nullable string or int
 * adapters and enum-like fields through their own response adapters made nullable; each is wrapped
 * with present() so it unwraps the Optional before writing.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CreateLeadInput

object CreateLeadInput_InputAdapter : Adapter<CreateLeadInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateLeadInput {
    // Input objects are only sent to the server, never parsed from a response; error throws an
    // IllegalStateException if this is ever called.
    error("Input type used in output position")
  }

  /**
   * Writes name/value pairs only, with no beginObject or endObject, so the caller must already
   * have an object open on the writer; if no field is present, nothing at all is written.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateLeadInput) {
    // The key is written inside the check, not before it, so a skipped field leaves no dangling
    // name on the writer.
    if (value.discoverySource is Optional.Present) {
      writer.name("discoverySource")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.discoverySource)
    }
    if (value.ehr is Optional.Present) {
      writer.name("ehr")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ehr)
    }
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
    if (value.featureInterests is Optional.Present) {
      writer.name("featureInterests")
      // Builds the adapter from the inside out: LeadFeatures for each element, list() for the
      // array, nullable() so Present(null) becomes JSON null, and present() to unwrap the
      // Optional; for example, Present(listOf(a, b)) becomes a two-element array.
      LeadFeatures_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.featureInterests)
    }
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName)
    }
    if (value.formID is Optional.Present) {
      writer.name("formID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.formID)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastName)
    }
    if (value.leadSource is Optional.Present) {
      writer.name("leadSource")
      LeadSource_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.leadSource)
    }
    if (value.organizationID is Optional.Present) {
      writer.name("organizationID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.organizationID)
    }
    if (value.phone is Optional.Present) {
      writer.name("phone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phone)
    }
    if (value.plan is Optional.Present) {
      writer.name("plan")
      Plan_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.plan)
    }
    if (value.practiceName is Optional.Present) {
      writer.name("practiceName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.practiceName)
    }
    if (value.practiceType is Optional.Present) {
      writer.name("practiceType")
      LeadPracticeType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.practiceType)
    }
    if (value.practiceTypeOtherFreeText is Optional.Present) {
      writer.name("practiceTypeOtherFreeText")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.practiceTypeOtherFreeText)
    }
    if (value.providerCount is Optional.Present) {
      writer.name("providerCount")
      // providerCount is the only numeric field here, so it uses NullableIntAdapter; a
      // Present(null) writes null rather than 0.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.providerCount)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.utmCampaign is Optional.Present) {
      writer.name("utmCampaign")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.utmCampaign)
    }
    if (value.utmContent is Optional.Present) {
      writer.name("utmContent")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.utmContent)
    }
    if (value.utmMedium is Optional.Present) {
      writer.name("utmMedium")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.utmMedium)
    }
    if (value.utmSource is Optional.Present) {
      writer.name("utmSource")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.utmSource)
    }
    if (value.utmTerm is Optional.Present) {
      writer.name("utmTerm")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.utmTerm)
    }
    if (value.uuid is Optional.Present) {
      writer.name("uuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uuid)
    }
  }
}
