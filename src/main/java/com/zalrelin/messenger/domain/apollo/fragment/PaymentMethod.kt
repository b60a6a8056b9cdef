/*
 * Holds one payment method as read from a GraphQL response: its type name, ID, default flag,
 * processor and type, plus card details that are present only for card-type results.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.PaymentMethodType
import com.zalrelin.messenger.domain.apollo.type.PaymentProcessor

data class PaymentMethod(
    val __typename: String,
    val id: String,
    val default: Boolean,
    val paymentProcessor: PaymentProcessor,
    val type: PaymentMethodType,
    val onPaymentCard: OnPaymentCard?
) : Fragment.Data {
  /**
   * Card brand, last four digits and tokenization method; each is a non-null String when this
   * object exists.
   */
  data class OnPaymentCard(
      val brand: String,
      val last4: String,
      val tokenizationMethod: String
  )
}
