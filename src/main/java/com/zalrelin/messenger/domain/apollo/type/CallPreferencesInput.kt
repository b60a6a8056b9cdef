/*
 * Holds call preference values as a GraphQL input object, where each field covers one setting,
 * often for a single device kind such as desktop, mobile, tablet or web. With Apollo's Optional,
 * an Absent field is left out of the serialized input, so a caller sets only the preferences it
 * means to send.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Present(null) sends an explicit null, while Absent sends nothing. For example, setting
 * only allowIncomingCalls = Optional.Present(value) leaves the other 23 fields Absent.
 */
data class CallPreferencesInput(
  val allowIncomingCalls: Optional<BooleanInput?> = Optional.Absent,
  val callAvailabilityDeskPhones: Optional<BooleanInput?> = Optional.Absent,
  val callAvailabilityDesktop: Optional<BooleanInput?> = Optional.Absent,
  val callAvailabilityMobile: Optional<BooleanInput?> = Optional.Absent,
  val callAvailabilityTablet: Optional<BooleanInput?> = Optional.Absent,
  val callAvailabilityWeb: Optional<BooleanInput?> = Optional.Absent,
  val callRouteDesktop: Optional<CallRouteInput?> = Optional.Absent,
  val callRouteMobile: Optional<CallRouteInput?> = Optional.Absent,
  val callRouteWeb: Optional<CallRouteInput?> = Optional.Absent,
  val callScreeningMobile: Optional<BooleanInput?> = Optional.Absent,
  val callScreeningTablet: Optional<BooleanInput?> = Optional.Absent,
  val deskPhoneToRing: Optional<EntityIDInput?> = Optional.Absent,
  val numberToRingMobile: Optional<PhoneNumberInput?> = Optional.Absent,
  val registerAsDefaultTelLinkHandlerDesktop: Optional<BooleanInput?> = Optional.Absent,
  val softphoneCallFocusModeBreakthroughIOSMobile: Optional<BooleanInput?> = Optional.Absent,
  val softphoneCallFocusModeBreakthroughIOSTablet: Optional<BooleanInput?> = Optional.Absent,
  val softphoneCallRingtoneSoundDesktop: Optional<BooleanInput?> = Optional.Absent,
  val softphoneCallRingtoneSoundWeb: Optional<BooleanInput?> = Optional.Absent,
  val softphoneCallWaitingSoundDesktop: Optional<BooleanInput?> = Optional.Absent,
  val softphoneCallWaitingSoundMobile: Optional<BooleanInput?> = Optional.Absent,
  val softphoneCallWaitingSoundTablet: Optional<BooleanInput?> = Optional.Absent,
  val softphoneCallWaitingSoundWeb: Optional<BooleanInput?> = Optional.Absent,
  val softphoneCallerIDMobile: Optional<SoftphoneCallerIDInput?> = Optional.Absent,
  val softphoneCallerIDTablet: Optional<SoftphoneCallerIDInput?> = Optional.Absent,
)
