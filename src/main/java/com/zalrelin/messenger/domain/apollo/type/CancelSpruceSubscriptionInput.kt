/*
 * Carries cancellation input where only organizationID is required; both Optional fields default
 * to Optional.Absent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class CancelSpruceSubscriptionInput(
  val cancellationReason: Optional<String?> = Optional.Absent,
  val organizationID: String,
  val phoneFaxNumbersDecision: Optional<PhoneFaxNumbersDecisionDuringCancellation?> = Optional.Absent,
)
