/*
 * Holds the arguments for a GraphQL input that updates a provider's user-education flags within
 * one organization. Every flag is an Apollo Optional defaulting to Absent, so a caller sets only
 * the flags it means to send. Absent omits a field, while Optional.Present(null) sends an explicit
 * null.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * organizationID is the only required argument. For example, passing organizationID plus
 * hasShownInboxTooltip = Optional.Present(true) leaves the other twelve Optional fields Absent.
 */
data class UpdateProviderUserEducationInput(
  val hasShownAboutMeEditingInterstitial: Optional<Boolean?> = Optional.Absent,
  val hasShownContactsTooltip: Optional<Boolean?> = Optional.Absent,
  val hasShownConversationDetailsButtonTooltip: Optional<Boolean?> = Optional.Absent,
  val hasShownInboxTooltip: Optional<Boolean?> = Optional.Absent,
  val hasShownMobileSoftphonesCallingPreferencePromptBeforeCall: Optional<Boolean?> = Optional.Absent,
  val hasShownOutboundCallRoutingOptionsInterstitial: Optional<Boolean?> = Optional.Absent,
  val hasShownProfileEditingInterstitial: Optional<Boolean?> = Optional.Absent,
  val hasShownSaveSprucePhoneNumberAsContactInterstitial: Optional<Boolean?> = Optional.Absent,
  val hasShownSoftphonesAnnouncementModalWhenPlacingACall: Optional<Boolean?> = Optional.Absent,
  val hasShownSoftphonesSwitchToSoftphonesCTADuringProxyDialing: Optional<Boolean?> = Optional.Absent,
  val hasShownSpruceLinksInterstitial: Optional<Boolean?> = Optional.Absent,
  val hasShownUpdatedToLightningInterstitial: Optional<Boolean?> = Optional.Absent,
  val organizationID: String,
  val resetAllUserEducation: Optional<Boolean?> = Optional.Absent,
)
