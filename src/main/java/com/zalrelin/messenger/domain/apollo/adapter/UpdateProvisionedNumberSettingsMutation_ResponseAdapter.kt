/*
 * Turns the JSON response of the provisioned-number settings mutation into its Kotlin model and
 * back. Data passes its one required field to UpdateProvisionedNumberSettings, which reads a
 * nullable error code, a nullable error message, a required success flag and a nullable
 * contactInfo. ContactInfo reads __typename, then always rewinds and lets
 * Fragment_contactImpl_ResponseAdapter.Fragment_contact parse the same object. That step relies on
 * the buffering that obj(true) supplies where ContactInfo is called. Writing follows the same path
 * and field order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateProvisionedNumberSettingsMutation
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contactImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateProvisionedNumberSettingsErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UpdateProvisionedNumberSettingsMutation_ResponseAdapter {
  /**
   * Only the single root field is read; if it is missing, the !! at the return throws.
   */
  public object Data : Adapter<UpdateProvisionedNumberSettingsMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("updateProvisionedNumberSettings")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProvisionedNumberSettingsMutation.Data {
      var updateProvisionedNumberSettings: UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateProvisionedNumberSettings =
              UpdateProvisionedNumberSettings.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateProvisionedNumberSettingsMutation.Data(
        updateProvisionedNumberSettings = updateProvisionedNumberSettings!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProvisionedNumberSettingsMutation.Data
    ) {
      writer.name("updateProvisionedNumberSettings")
      UpdateProvisionedNumberSettings.obj().toJson(writer, customScalarAdapters,
          value.updateProvisionedNumberSettings)
    }
  }

  public object UpdateProvisionedNumberSettings : Adapter<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "errorCode",
      "errorMessage",
      "success",
      "contactInfo"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings {
      // Unlike success, errorCode, errorMessage and contactInfo may be absent or null and pass
      // through as null.
      var errorCode: UpdateProvisionedNumberSettingsErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      var contactInfo: UpdateProvisionedNumberSettingsMutation.ContactInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter is wrapped in nullable() so a JSON null gives null instead of
          // reaching that adapter.
          0 -> errorCode =
              UpdateProvisionedNumberSettingsErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the contactInfo object, which ContactInfo.fromJson needs in order to
          // rewind for the fragment pass.
          3 -> contactInfo =
              ContactInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // success!! is the only forced value; a response without success throws.
      return UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!,
        contactInfo = contactInfo
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings
    ) {
      writer.name("errorCode")
      UpdateProvisionedNumberSettingsErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("contactInfo")
      ContactInfo.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.contactInfo)
    }
  }

  /**
   * Reads contactInfo as its __typename plus a contact fragment parsed from the same object.
   */
  public object ContactInfo : Adapter<UpdateProvisionedNumberSettingsMutation.ContactInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProvisionedNumberSettingsMutation.ContactInfo {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The contact fragment is read again from the start of the same object
      reader.rewind()
      // Called without obj() because the rewound reader is still inside the contactInfo object;
      // the rewind and the fragment read happen for every type, with no __typename check.
      val fragment_contact = Fragment_contactImpl_ResponseAdapter.Fragment_contact.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws if the field was absent.
      return UpdateProvisionedNumberSettingsMutation.ContactInfo(
        __typename = __typename!!,
        fragment_contact = fragment_contact
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProvisionedNumberSettingsMutation.ContactInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, with no key
      // of their own.
      Fragment_contactImpl_ResponseAdapter.Fragment_contact.toJson(writer, customScalarAdapters,
          value.fragment_contact)
    }
  }
}
