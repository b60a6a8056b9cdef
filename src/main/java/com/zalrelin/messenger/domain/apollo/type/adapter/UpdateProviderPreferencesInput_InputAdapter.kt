/*
 * Writes an UpdateProviderPreferencesInput as a GraphQL variables JSON object and cannot read one
 * back, because fromJson always throws. Each Optional field is checked for Optional.Present, and
 * then its key and value are written through an adapter chain. That chain unwraps the Optional,
 * emits JSON null for a null value, and otherwise nests the value's own input adapter inside a
 * JSON object. organizationID alone is written without a check. Keys go out in alphabetical order,
 * and the caller must already have opened the enclosing object.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderPreferencesInput

@Suppress("REDUNDANT_ELSE_IN_WHEN", "UNCHECKED_CAST")
object UpdateProviderPreferencesInput_InputAdapter : Adapter<UpdateProviderPreferencesInput> {
  /**
   * Calling this throws IllegalStateException with the message shown; nothing is read from reader.
   */
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): UpdateProviderPreferencesInput = error("Input type used in output position")

  // Optional fields are only written when present; organizationID is always written.
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateProviderPreferencesInput
  ) {
    if (value.allowDesktopAppNotifications is Optional.Present) {
      writer.name("allowDesktopAppNotifications")
      // For example, with only allowDesktopAppNotifications = Present(x) and organizationID set,
      // the output holds exactly those two keys, the first as an object produced through
      // BooleanInput_InputAdapter.
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.allowDesktopAppNotifications)
    }
    if (value.allowRedirectToDesktopApp is Optional.Present) {
      writer.name("allowRedirectToDesktopApp")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.allowRedirectToDesktopApp)
    }
    if (value.allowWebappKeyboardShortcuts is Optional.Present) {
      writer.name("allowWebappKeyboardShortcuts")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.allowWebappKeyboardShortcuts)
    }
    if (value.allowWebappNotifications is Optional.Present) {
      writer.name("allowWebappNotifications")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.allowWebappNotifications)
    }
    if (value.callPreferences is Optional.Present) {
      writer.name("callPreferences")
      CallPreferencesInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.callPreferences)
    }
    if (value.conversationEndpointsDisplayMode is Optional.Present) {
      writer.name("conversationEndpointsDisplayMode")
      ConversationEndpointsDisplayModeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.conversationEndpointsDisplayMode)
    }
    if (value.darkModePreferenceMobileTablet is Optional.Present) {
      writer.name("darkModePreferenceMobileTablet")
      DarkModePreferenceInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.darkModePreferenceMobileTablet)
    }
    if (value.darkModePreferenceWeb is Optional.Present) {
      writer.name("darkModePreferenceWeb")
      DarkModePreferenceInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.darkModePreferenceWeb)
    }
    if (value.defaultComposeBarToInternalNote is Optional.Present) {
      writer.name("defaultComposeBarToInternalNote")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.defaultComposeBarToInternalNote)
    }
    if (value.defaultMembersForContacts is Optional.Present) {
      writer.name("defaultMembersForContacts")
      // StringListInput_InputAdapter is nested through obj(), so this list setting goes out as an
      // object rather than as the bare string array that StringAdapter.list() produces.
      StringListInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.defaultMembersForContacts)
    }
    if (value.defaultMembersForNotes is Optional.Present) {
      writer.name("defaultMembersForNotes")
      StringListInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.defaultMembersForNotes)
    }
    if (value.enterToSendMessage is Optional.Present) {
      writer.name("enterToSendMessage")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.enterToSendMessage)
    }
    if (value.entityID is Optional.Present) {
      writer.name("entityID")
      // entityID is a plain nullable string, not a wrapped input; Present(null) writes
      // "entityID":null and Absent omits the key.
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.entityID)
    }
    writer.name("organizationID")
    // Placed by alphabetical order between entityID and originatingPhoneNumber. Its value is a
    // non-null String, so StringAdapter needs no nullable() wrapper.
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.originatingPhoneNumber is Optional.Present) {
      writer.name("originatingPhoneNumber")
      StringInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.originatingPhoneNumber)
    }
    if (value.outboundCallRoute is Optional.Present) {
      writer.name("outboundCallRoute")
      // This is the last key written. No endObject follows, since closing the object is left to
      // whoever opened it.
      OutboundCallRouteOptionsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.outboundCallRoute)
    }
  }
}
