package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Input to initiate an interim call.
 */
data class DialInterimCallInput(
  val callSid: String,
  val organizationID: String,
  /**
   * The entity ID of the user or group to dial.
   */
  val toEntityID: Optional<String?> = Optional.Absent,
  /**
   * The company extension or phone number of the user or group to dial.
   */
  val toPhoneNumberOrExtension: Optional<String?> = Optional.Absent,
)
