/*
 * Identifies the call whose warm transfer should complete, and all three fields default to Absent
 * and are omitted unless set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class CompleteWarmTransferInput(
  val callSid: Optional<String?> = Optional.Absent,
  val callUUID: Optional<String?> = Optional.Absent,
  val lookupKey: Optional<VoipCallLookupKey?> = Optional.Absent,
)
