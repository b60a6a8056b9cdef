package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Input params for creating an Spruce subscription.
 */
data class CreateSpruceSubscriptionInput(
  val billingEmail: String,
  val organizationID: String,
  val paymentMethodToken: String,
  val paymentMethodType: PaymentMethodType,
  val paymentProcessor: PaymentProcessor,
  val plan: Plan,
  val promoCode: Optional<String?> = Optional.Absent,
  val zipCode: String,
)
