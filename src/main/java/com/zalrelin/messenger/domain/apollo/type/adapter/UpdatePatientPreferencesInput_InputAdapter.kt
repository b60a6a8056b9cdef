package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientPreferencesInput
import y8.JsonReader
import y8.JsonWriter

/**
 * Writes UpdatePatientPreferencesInput; organizationID is the only required field.
 */
object UpdatePatientPreferencesInput_InputAdapter : Adapter<UpdatePatientPreferencesInput> {
  /**
   * Reading always throws IllegalStateException because this is an input type.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePatientPreferencesInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePatientPreferencesInput) {
    with(writer) {
      // Optional fields are written only when present; organizationID is always written.
      if (value.allowDesktopAppNotifications is Optional.Present) {
        // Each notification and redirect flag, when Present, goes through
        // BooleanInput_InputAdapter rather than as a bare boolean.
        val __allowDesktopAppNotifications = value.allowDesktopAppNotifications
        writer.B("allowDesktopAppNotifications")
        Adapters.e(Adapters.b(Adapters.d(BooleanInput_InputAdapter))).toJson(writer, customScalarAdapters, __allowDesktopAppNotifications)
      }
      if (value.allowRedirectToDesktopApp is Optional.Present) {
        val __allowRedirectToDesktopApp = value.allowRedirectToDesktopApp
        writer.B("allowRedirectToDesktopApp")
        Adapters.e(Adapters.b(Adapters.d(BooleanInput_InputAdapter))).toJson(writer, customScalarAdapters, __allowRedirectToDesktopApp)
      }
      if (value.allowWebappNotifications is Optional.Present) {
        val __allowWebappNotifications = value.allowWebappNotifications
        writer.B("allowWebappNotifications")
        Adapters.e(Adapters.b(Adapters.d(BooleanInput_InputAdapter))).toJson(writer, customScalarAdapters, __allowWebappNotifications)
      }
      if (value.darkModePreferenceMobileTablet is Optional.Present) {
        val __darkModePreferenceMobileTablet = value.darkModePreferenceMobileTablet
        writer.B("darkModePreferenceMobileTablet")
        // Mobile/tablet and web dark-mode preferences are separate keys sharing
        // DarkModePreferenceInput_InputAdapter, so either can be set without the other.
        Adapters.e(Adapters.b(Adapters.d(DarkModePreferenceInput_InputAdapter))).toJson(writer, customScalarAdapters, __darkModePreferenceMobileTablet)
      }
      if (value.darkModePreferenceWeb is Optional.Present) {
        val __darkModePreferenceWeb = value.darkModePreferenceWeb
        writer.B("darkModePreferenceWeb")
        Adapters.e(Adapters.b(Adapters.d(DarkModePreferenceInput_InputAdapter))).toJson(writer, customScalarAdapters, __darkModePreferenceWeb)
      }
      // Written last and unconditionally, so the key is sent even when every optional field is
      // Absent.
      writer.B("organizationID")
      Adapters.a.toJson(writer, customScalarAdapters, value.organizationID)
    }
  }
}
