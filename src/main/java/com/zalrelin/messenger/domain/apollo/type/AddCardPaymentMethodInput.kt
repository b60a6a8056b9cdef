/*
 * Holds the mutation's arguments, and clientMutationId defaults to Optional.Absent, so it is left
 * out unless set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class AddCardPaymentMethodInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val entityID: String,
  val paymentProcessor: PaymentProcessor,
  val token: String,
)
