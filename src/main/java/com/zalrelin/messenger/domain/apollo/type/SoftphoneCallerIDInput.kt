package com.zalrelin.messenger.domain.apollo.type

/**
 * Input for SoftphoneCallerID
 */
data class SoftphoneCallerIDInput(
  val `value`: SoftphoneCallerID,
)
