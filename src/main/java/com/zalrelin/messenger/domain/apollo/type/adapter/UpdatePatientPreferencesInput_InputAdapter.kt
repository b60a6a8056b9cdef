/*
 * Serializes UpdatePatientPreferencesInput into the fields of an input object. Five Optional
 * preference fields are each checked for presence and written as nested objects, then the required
 * organizationID is appended last as a plain string. The caller's obj() wrapper supplies the
 * surrounding braces, and reading the type back throws IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientPreferencesInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdatePatientPreferencesInput_InputAdapter : Adapter<UpdatePatientPreferencesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePatientPreferencesInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePatientPreferencesInput) {
    with(writer) {
      // Optional fields are written only when present; organizationID is always written.
      if (value.allowDesktopAppNotifications is Optional.Present) {
        val __allowDesktopAppNotifications = value.allowDesktopAppNotifications
        writer.name("allowDesktopAppNotifications")
        // Each notification flag is a nested object from BooleanInput_InputAdapter, not a bare
        // JSON boolean; Present(null) writes "allowDesktopAppNotifications":null, which differs
        // from leaving the key out with Absent.
        BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, __allowDesktopAppNotifications)
      }
      if (value.allowRedirectToDesktopApp is Optional.Present) {
        val __allowRedirectToDesktopApp = value.allowRedirectToDesktopApp
        writer.name("allowRedirectToDesktopApp")
        BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, __allowRedirectToDesktopApp)
      }
      if (value.allowWebappNotifications is Optional.Present) {
        val __allowWebappNotifications = value.allowWebappNotifications
        writer.name("allowWebappNotifications")
        BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, __allowWebappNotifications)
      }
      if (value.darkModePreferenceMobileTablet is Optional.Present) {
        val __darkModePreferenceMobileTablet = value.darkModePreferenceMobileTablet
        writer.name("darkModePreferenceMobileTablet")
        // The mobile/tablet and web dark-mode values share DarkModePreferenceInput_InputAdapter
        // but are checked independently, so either one can be sent without the other.
        DarkModePreferenceInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, __darkModePreferenceMobileTablet)
      }
      if (value.darkModePreferenceWeb is Optional.Present) {
        val __darkModePreferenceWeb = value.darkModePreferenceWeb
        writer.name("darkModePreferenceWeb")
        DarkModePreferenceInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, __darkModePreferenceWeb)
      }
      writer.name("organizationID")
      // organizationID is non-null and goes through StringAdapter with no nullable() wrapper, so
      // every serialized preferences input ends with this key holding a string.
      StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    }
  }
}
