/*
 * Serializes a CallPreferencesInput into the fields of a JSON object for a GraphQL request; it
 * writes names and values only, and the surrounding braces come from whatever wraps it, as obj()
 * does for the nested adapters here. Each field is checked on its own: an Optional.Present value
 * gets its name and then its value, while an absent one writes nothing. An absent field is
 * therefore left out of the JSON entirely, unlike a present null. Values are delegated to the
 * nested input adapters for booleans, call routes, entity IDs, phone numbers and caller IDs.
 * Reading is not supported.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CallPreferencesInput_InputAdapter : Adapter<CallPreferencesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallPreferencesInput {
    // Any attempt to read this input type from JSON throws IllegalStateException; it is only ever
    // written.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Keys appear in the order of the checks below; if every field is absent, nothing at all is
   * written, leaving an empty object body.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CallPreferencesInput) {
    // Example: Optional.Present(null) writes "allowIncomingCalls": null, Optional.Present(x)
    // writes "allowIncomingCalls" followed by an object holding x's fields, and Optional.Absent
    // writes neither name nor value.
    if (value.allowIncomingCalls is Optional.Present) {
      writer.name("allowIncomingCalls")
      // The adapter chain reads from the outside in: present() unwraps the Optional, nullable()
      // writes JSON null for a null value, and obj() wraps the BooleanInput fields in braces. The
      // name has to be written first because these adapters emit only a value.
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.allowIncomingCalls)
    }
    if (value.callAvailabilityDeskPhones is Optional.Present) {
      writer.name("callAvailabilityDeskPhones")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.callAvailabilityDeskPhones)
    }
    if (value.callAvailabilityDesktop is Optional.Present) {
      writer.name("callAvailabilityDesktop")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.callAvailabilityDesktop)
    }
    if (value.callAvailabilityMobile is Optional.Present) {
      writer.name("callAvailabilityMobile")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.callAvailabilityMobile)
    }
    if (value.callAvailabilityTablet is Optional.Present) {
      writer.name("callAvailabilityTablet")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.callAvailabilityTablet)
    }
    if (value.callAvailabilityWeb is Optional.Present) {
      writer.name("callAvailabilityWeb")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.callAvailabilityWeb)
    }
    if (value.callRouteDesktop is Optional.Present) {
      writer.name("callRouteDesktop")
      // Same pattern with the CallRouteInput adapter, whose object body is a single "value" field
      // holding a CallRoute string.
      CallRouteInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.callRouteDesktop)
    }
    if (value.callRouteMobile is Optional.Present) {
      writer.name("callRouteMobile")
      CallRouteInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.callRouteMobile)
    }
    if (value.callRouteWeb is Optional.Present) {
      writer.name("callRouteWeb")
      CallRouteInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.callRouteWeb)
    }
    if (value.callScreeningMobile is Optional.Present) {
      writer.name("callScreeningMobile")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.callScreeningMobile)
    }
    if (value.callScreeningTablet is Optional.Present) {
      writer.name("callScreeningTablet")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.callScreeningTablet)
    }
    if (value.deskPhoneToRing is Optional.Present) {
      writer.name("deskPhoneToRing")
      // deskPhoneToRing takes an EntityIDInput object, serialized by its own input adapter under
      // the same Optional and null rules.
      EntityIDInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.deskPhoneToRing)
    }
    if (value.numberToRingMobile is Optional.Present) {
      writer.name("numberToRingMobile")
      // The phone number to ring goes through PhoneNumberInput_InputAdapter, again written as a
      // nested object or as null.
      PhoneNumberInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.numberToRingMobile)
    }
    if (value.registerAsDefaultTelLinkHandlerDesktop is Optional.Present) {
      writer.name("registerAsDefaultTelLinkHandlerDesktop")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.registerAsDefaultTelLinkHandlerDesktop)
    }
    if (value.softphoneCallFocusModeBreakthroughIOSMobile is Optional.Present) {
      writer.name("softphoneCallFocusModeBreakthroughIOSMobile")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.softphoneCallFocusModeBreakthroughIOSMobile)
    }
    if (value.softphoneCallFocusModeBreakthroughIOSTablet is Optional.Present) {
      writer.name("softphoneCallFocusModeBreakthroughIOSTablet")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.softphoneCallFocusModeBreakthroughIOSTablet)
    }
    // The softphone sound and focus-mode flags around here are all BooleanInput objects, handled
    // exactly like allowIncomingCalls.
    if (value.softphoneCallRingtoneSoundDesktop is Optional.Present) {
      writer.name("softphoneCallRingtoneSoundDesktop")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.softphoneCallRingtoneSoundDesktop)
    }
    if (value.softphoneCallRingtoneSoundWeb is Optional.Present) {
      writer.name("softphoneCallRingtoneSoundWeb")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.softphoneCallRingtoneSoundWeb)
    }
    if (value.softphoneCallWaitingSoundDesktop is Optional.Present) {
      writer.name("softphoneCallWaitingSoundDesktop")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.softphoneCallWaitingSoundDesktop)
    }
    if (value.softphoneCallWaitingSoundMobile is Optional.Present) {
      writer.name("softphoneCallWaitingSoundMobile")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.softphoneCallWaitingSoundMobile)
    }
    if (value.softphoneCallWaitingSoundTablet is Optional.Present) {
      writer.name("softphoneCallWaitingSoundTablet")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.softphoneCallWaitingSoundTablet)
    }
    if (value.softphoneCallWaitingSoundWeb is Optional.Present) {
      writer.name("softphoneCallWaitingSoundWeb")
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.softphoneCallWaitingSoundWeb)
    }
    if (value.softphoneCallerIDMobile is Optional.Present) {
      writer.name("softphoneCallerIDMobile")
      // Caller ID settings for mobile and tablet use SoftphoneCallerIDInput_InputAdapter; the
      // tablet field below follows the same presence check.
      SoftphoneCallerIDInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.softphoneCallerIDMobile)
    }
    if (value.softphoneCallerIDTablet is Optional.Present) {
      writer.name("softphoneCallerIDTablet")
      SoftphoneCallerIDInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.softphoneCallerIDTablet)
    }
  }
}
