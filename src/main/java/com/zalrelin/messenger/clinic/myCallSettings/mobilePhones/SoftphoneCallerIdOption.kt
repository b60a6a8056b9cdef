/*
 * Pairs a SoftphoneCallerID value with the title and description text shown for that choice.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID

data class SoftphoneCallerIdOption(
  val title: String,
  val description: String,
  val softphoneCallerID: SoftphoneCallerID,
)
