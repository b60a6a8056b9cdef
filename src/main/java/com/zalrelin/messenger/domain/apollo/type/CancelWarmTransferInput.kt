/*
 * Carries three Optional call references, callSid, callUUID and lookupKey, each defaulting to
 * Optional.Absent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class CancelWarmTransferInput(
  val callSid: Optional<String?> = Optional.Absent,
  val callUUID: Optional<String?> = Optional.Absent,
  val lookupKey: Optional<VoipCallLookupKey?> = Optional.Absent,
)
