/*
 * Subscription update input where only organizationID is required and every other field defaults
 * to Optional.Absent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent leaves a field out of the request, while Optional.Present(null) sends an explicit null.
 */
data class UpdateSpruceSubscriptionInput(
  val billingEmail: Optional<String?> = Optional.Absent,
  val organizationID: String,
  val paymentMethodToken: Optional<String?> = Optional.Absent,
  val paymentMethodType: Optional<PaymentMethodType?> = Optional.Absent,
  val paymentProcessor: Optional<PaymentProcessor?> = Optional.Absent,
  val plan: Optional<Plan?> = Optional.Absent,
  val promoCode: Optional<String?> = Optional.Absent,
  val upgradeContext: Optional<String?> = Optional.Absent,
)
