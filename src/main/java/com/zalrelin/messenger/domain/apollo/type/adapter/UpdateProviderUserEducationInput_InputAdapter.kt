/*
 * Serializes an UpdateProviderUserEducationInput into GraphQL variables JSON; fromJson always
 * throws, so the type cannot be read back. Unlike the settings inputs that nest their values in
 * wrapper objects, every optional field here is a bare nullable boolean. Each one is written with
 * NullableBooleanAdapter, and only when it is Optional.Present. organizationID is the only
 * unconditional key. Because keys follow alphabetical order, it comes after the hasShown fields
 * and before resetAllUserEducation. The enclosing object must be open before toJson runs.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput

@Suppress("REDUNDANT_ELSE_IN_WHEN", "UNCHECKED_CAST")
object UpdateProviderUserEducationInput_InputAdapter : Adapter<UpdateProviderUserEducationInput> {
  /**
   * Throws IllegalStateException on every call without touching reader.
   */
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): UpdateProviderUserEducationInput = error("Input type used in output position")

  // Optional fields are only written when present; organizationID is always written.
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateProviderUserEducationInput
  ) {
    if (value.hasShownAboutMeEditingInterstitial is Optional.Present) {
      writer.name("hasShownAboutMeEditingInterstitial")
      // present() unwraps the Optional, then NullableBooleanAdapter writes true, false or null;
      // e.g. Present(true) gives "hasShownAboutMeEditingInterstitial":true, while Absent leaves
      // the key out of the object.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasShownAboutMeEditingInterstitial)
    }
    if (value.hasShownContactsTooltip is Optional.Present) {
      writer.name("hasShownContactsTooltip")
      // Present(null) still writes the key, with a JSON null value, which a receiver can tell
      // apart from an omitted key.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasShownContactsTooltip)
    }
    if (value.hasShownConversationDetailsButtonTooltip is Optional.Present) {
      writer.name("hasShownConversationDetailsButtonTooltip")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasShownConversationDetailsButtonTooltip)
    }
    if (value.hasShownInboxTooltip is Optional.Present) {
      writer.name("hasShownInboxTooltip")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasShownInboxTooltip)
    }
    if (value.hasShownMobileSoftphonesCallingPreferencePromptBeforeCall is Optional.Present) {
      writer.name("hasShownMobileSoftphonesCallingPreferencePromptBeforeCall")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasShownMobileSoftphonesCallingPreferencePromptBeforeCall)
    }
    if (value.hasShownOutboundCallRoutingOptionsInterstitial is Optional.Present) {
      writer.name("hasShownOutboundCallRoutingOptionsInterstitial")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasShownOutboundCallRoutingOptionsInterstitial)
    }
    if (value.hasShownProfileEditingInterstitial is Optional.Present) {
      writer.name("hasShownProfileEditingInterstitial")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasShownProfileEditingInterstitial)
    }
    if (value.hasShownSaveSprucePhoneNumberAsContactInterstitial is Optional.Present) {
      writer.name("hasShownSaveSprucePhoneNumberAsContactInterstitial")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasShownSaveSprucePhoneNumberAsContactInterstitial)
    }
    if (value.hasShownSoftphonesAnnouncementModalWhenPlacingACall is Optional.Present) {
      writer.name("hasShownSoftphonesAnnouncementModalWhenPlacingACall")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasShownSoftphonesAnnouncementModalWhenPlacingACall)
    }
    if (value.hasShownSoftphonesSwitchToSoftphonesCTADuringProxyDialing is Optional.Present) {
      writer.name("hasShownSoftphonesSwitchToSoftphonesCTADuringProxyDialing")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasShownSoftphonesSwitchToSoftphonesCTADuringProxyDialing)
    }
    if (value.hasShownSpruceLinksInterstitial is Optional.Present) {
      writer.name("hasShownSpruceLinksInterstitial")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasShownSpruceLinksInterstitial)
    }
    if (value.hasShownUpdatedToLightningInterstitial is Optional.Present) {
      writer.name("hasShownUpdatedToLightningInterstitial")
      // Twelve hasShown keys precede organizationID, each guarded the same way. Adding a field
      // means keeping its check, name and adapter call together and in alphabetical position.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasShownUpdatedToLightningInterstitial)
    }
    writer.name("organizationID")
    // Written with no presence check, so organizationID appears in every output even when no
    // optional field is set; e.g. an input with only organizationID produces an object holding
    // that one key.
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.resetAllUserEducation is Optional.Present) {
      writer.name("resetAllUserEducation")
      // This is the final key; like the others, it is written only when Present, as true, false or
      // null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.resetAllUserEducation)
    }
  }
}
