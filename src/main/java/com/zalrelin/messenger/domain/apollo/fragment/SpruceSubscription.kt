/*
 * Immutable fragment data in which only billingEmail is required; the four other fields may be
 * null.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.Plan

data class SpruceSubscription(
  val billingEmail: String,
  val paymentInformationDescription: String?,
  val plan: Plan?,
  val planDisplayName: String?,
  val seatCount: Int?
) : Fragment.Data
