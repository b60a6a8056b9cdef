/*
 * Converts the JSON response of UpdatePracticeLinkSettingsMutation to and from its Kotlin data
 * classes. Data holds the UpdatePracticeLinkSettings result, in which errorCode, errorMessage and
 * practiceLink may be null while success is required. PracticeLink reads only __typename, then
 * rewinds and hands the whole object to PracticeLinkImpl_ResponseAdapter.PracticeLink, so the
 * fragment's fields are parsed there. Each fromJson loops over reader.selectName against its
 * RESPONSE_NAMES, and each toJson writes the same keys back.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdatePracticeLinkSettingsMutation
import com.zalrelin.messenger.domain.apollo.fragment.PracticeLinkImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticeLinkSettingsErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdatePracticeLinkSettingsErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "DEPRECATION"
)
object UpdatePracticeLinkSettingsMutation_ResponseAdapter {

  /**
   * @see com.zalrelin.messenger.domain.apollo.UpdatePracticeLinkSettingsMutation.Data
   */
  object Data : Adapter<UpdatePracticeLinkSettingsMutation.Data> {
    /**
     * Index 0 matches the single when branch in fromJson; any other index ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("updatePracticeLinkSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePracticeLinkSettingsMutation.Data {
      var updatePracticeLinkSettings: UpdatePracticeLinkSettingsMutation.UpdatePracticeLinkSettings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updatePracticeLinkSettings = UpdatePracticeLinkSettings.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without updatePracticeLinkSettings fails the !! with NullPointerException.
      return UpdatePracticeLinkSettingsMutation.Data(
          updatePracticeLinkSettings = updatePracticeLinkSettings!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePracticeLinkSettingsMutation.Data) {
      writer.name("updatePracticeLinkSettings")
      UpdatePracticeLinkSettings.obj().toJson(writer, customScalarAdapters, value.updatePracticeLinkSettings)
    }
  }

  /**
   * @see com.zalrelin.messenger.domain.apollo.UpdatePracticeLinkSettingsMutation.UpdatePracticeLinkSettings
   */
  object UpdatePracticeLinkSettings : Adapter<UpdatePracticeLinkSettingsMutation.UpdatePracticeLinkSettings> {
    /**
     * The order sets the selectName indices: errorCode is 0, errorMessage 1, success 2 and
     * practiceLink 3, matching the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success", "practiceLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePracticeLinkSettingsMutation.UpdatePracticeLinkSettings {
      var errorCode: UpdatePracticeLinkSettingsErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      var practiceLink: UpdatePracticeLinkSettingsMutation.PracticeLink? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() wraps the enum adapter so a JSON null gives errorCode = null.
          0 -> errorCode = UpdatePracticeLinkSettingsErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Unlike errorMessage in the preferences mutation, this one accepts JSON null through
          // NullableStringAdapter.
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object, which PracticeLink.fromJson needs because it calls
          // reader.rewind().
          3 -> practiceLink = PracticeLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success goes through !!, so a result such as {"success":true} with the other keys
      // absent still parses and leaves the three nullable fields null.
      return UpdatePracticeLinkSettingsMutation.UpdatePracticeLinkSettings(
          errorCode = errorCode,
          errorMessage = errorMessage,
          success = success!!,
          practiceLink = practiceLink
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePracticeLinkSettingsMutation.UpdatePracticeLinkSettings) {
      writer.name("errorCode")
      UpdatePracticeLinkSettingsErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("practiceLink")
      PracticeLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.practiceLink)
    }
  }

  /**
   * @see com.zalrelin.messenger.domain.apollo.UpdatePracticeLinkSettingsMutation.PracticeLink
   */
  object PracticeLink : Adapter<UpdatePracticeLinkSettingsMutation.PracticeLink> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePracticeLinkSettingsMutation.PracticeLink {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind moves the reader back to the start of this object so the fragment adapter reads it
      // from its first key, not just from what follows the loop.
      reader.rewind()
      val practiceLink = PracticeLinkImpl_ResponseAdapter.PracticeLink.fromJson(reader, customScalarAdapters)
      return UpdatePracticeLinkSettingsMutation.PracticeLink(
          __typename = __typename!!,
          practiceLink = practiceLink
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePracticeLinkSettingsMutation.PracticeLink) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same open object right after __typename,
      // with no nested object around them.
      PracticeLinkImpl_ResponseAdapter.PracticeLink.toJson(writer, customScalarAdapters, value.practiceLink)
    }
  }
}
