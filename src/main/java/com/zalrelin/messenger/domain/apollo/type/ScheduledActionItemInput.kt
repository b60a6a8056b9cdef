/*
 * Input with one optional field for each of the three ScheduledActionItem variants; each defaults
 * to Optional.Absent, so only fields given are sent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class ScheduledActionItemInput(
  val phoneTree: Optional<ScheduledActionItemPhoneTreeInput?> = Optional.Absent,
  val sendAllCallsToVoicemail: Optional<ScheduledActionItemSendAllCallsToVoicemailInput?> = Optional.Absent,
  val triggeredMessageGroup: Optional<ScheduledActionItemTriggeredMessageGroupInput?> = Optional.Absent,
)
