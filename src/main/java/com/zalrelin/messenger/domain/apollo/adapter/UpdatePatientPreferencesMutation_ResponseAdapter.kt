/*
 * Converts the JSON response of UpdatePatientPreferencesMutation to and from its Kotlin data
 * classes, with one adapter object for each nesting level. Parsing runs Data, then
 * UpdatePatientPreferences, then Organization, then OnPatientOrganization. Each fromJson reads
 * keys through reader.selectName against its RESPONSE_NAMES and calls the next adapter for a
 * nested object. Organization reads the same JSON object twice: first for __typename and id, then,
 * after reader.rewind(), for the field that only PatientOrganization has. Each toJson walks the
 * same tree, writing a key and then handing its value to the matching adapter.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.UpdatePatientPreferencesMutation
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import com.zalrelin.messenger.domain.apollo.type.adapter.DarkModePreference_ResponseAdapter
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
object UpdatePatientPreferencesMutation_ResponseAdapter {

  /**
   * @see com.zalrelin.messenger.domain.apollo.UpdatePatientPreferencesMutation.Data
   */
  object Data : Adapter<UpdatePatientPreferencesMutation.Data> {
    /**
     * The position of a key in this list is the index selectName returns for it, so the list must
     * line up with the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("updatePatientPreferences")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePatientPreferencesMutation.Data {
      var updatePatientPreferences: UpdatePatientPreferencesMutation.UpdatePatientPreferences? = null
      // Keys are read until selectName returns an index outside this list, which hits break; the
      // field is assigned only when its key is present.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updatePatientPreferences = UpdatePatientPreferences.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes a response without updatePatientPreferences fail with NullPointerException
      // instead of producing a Data with a null field.
      return UpdatePatientPreferencesMutation.Data(
          updatePatientPreferences = updatePatientPreferences!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePatientPreferencesMutation.Data) {
      writer.name("updatePatientPreferences")
      // obj() wraps the nested adapter so its fields are written inside their own JSON object
      // under the name written just before.
      UpdatePatientPreferences.obj().toJson(writer, customScalarAdapters, value.updatePatientPreferences)
    }
  }

  /**
   * @see com.zalrelin.messenger.domain.apollo.UpdatePatientPreferencesMutation.UpdatePatientPreferences
   */
  object UpdatePatientPreferences : Adapter<UpdatePatientPreferencesMutation.UpdatePatientPreferences> {
    /**
     * Each index maps to one branch below; for example the key "success" makes selectName return
     * 2, and its value is read with BooleanAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("organization", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePatientPreferencesMutation.UpdatePatientPreferences {
      var organization: UpdatePatientPreferencesMutation.Organization? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object, which Organization.fromJson relies on because it calls
          // reader.rewind(); nullable() lets a JSON null give organization = null.
          0 -> organization = Organization.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> errorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // organization may stay null, but errorMessage and success go through !!, so a response that
      // omits either key fails here with NullPointerException.
      return UpdatePatientPreferencesMutation.UpdatePatientPreferences(
          organization = organization,
          errorMessage = errorMessage!!,
          success = success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePatientPreferencesMutation.UpdatePatientPreferences) {
      writer.name("organization")
      // Uses the same obj(true).nullable() wrapper as fromJson, so a null organization is written
      // as JSON null.
      Organization.obj(true).nullable().toJson(writer, customScalarAdapters, value.organization)
      writer.name("errorMessage")
      StringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  /**
   * @see com.zalrelin.messenger.domain.apollo.UpdatePatientPreferencesMutation.Organization
   */
  object Organization : Adapter<UpdatePatientPreferencesMutation.Organization> {
    /**
     * darkModePreferenceMobileTablet is not in this list, so the first pass does not store it;
     * OnPatientOrganization reads it after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePatientPreferencesMutation.Organization {
      var __typename: String? = null
      var id: String? = null
      var onPatientOrganization: UpdatePatientPreferencesMutation.OnPatientOrganization? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is needed for the type test below; if it is absent, check throws
      // IllegalStateException with this message.
      check(__typename != null) {
        "__typename was not found"
      }
      // The test is true when __typename is PatientOrganization. For example,
      // {"__typename":"PatientOrganization","id":"o1",...} yields a non-null
      // onPatientOrganization, while any other type name leaves it null.
      if (possibleTypes("PatientOrganization").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // rewind moves the reader back to the start of this object so OnPatientOrganization can
        // scan all of its keys again.
        reader.rewind()
        onPatientOrganization = OnPatientOrganization.fromJson(reader, customScalarAdapters)
      }
      return UpdatePatientPreferencesMutation.Organization(
          __typename = __typename,
          id = id!!,
          onPatientOrganization = onPatientOrganization
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePatientPreferencesMutation.Organization) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // OnPatientOrganization.toJson writes its key into the object already open here, so that
      // field sits beside __typename and id rather than in a nested object.
      if (value.onPatientOrganization != null) {
        OnPatientOrganization.toJson(writer, customScalarAdapters, value.onPatientOrganization)
      }
    }
  }

  /**
   * @see com.zalrelin.messenger.domain.apollo.UpdatePatientPreferencesMutation.OnPatientOrganization
   */
  object OnPatientOrganization : Adapter<UpdatePatientPreferencesMutation.OnPatientOrganization> {
    val RESPONSE_NAMES: List<String> = listOf("darkModePreferenceMobileTablet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePatientPreferencesMutation.OnPatientOrganization {
      var darkModePreferenceMobileTablet: DarkModePreference? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> darkModePreferenceMobileTablet = DarkModePreference_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! means a PatientOrganization object without darkModePreferenceMobileTablet fails
      // with NullPointerException.
      return UpdatePatientPreferencesMutation.OnPatientOrganization(
          darkModePreferenceMobileTablet = darkModePreferenceMobileTablet!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePatientPreferencesMutation.OnPatientOrganization) {
      writer.name("darkModePreferenceMobileTablet")
      DarkModePreference_ResponseAdapter.toJson(writer, customScalarAdapters, value.darkModePreferenceMobileTablet)
    }
  }
}
