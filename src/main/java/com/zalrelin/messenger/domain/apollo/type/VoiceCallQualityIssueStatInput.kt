/*
 * Input object pairing a Double collectedTime with a list of VoiceCallQualityIssueStatItemInput
 * entries.
 */
package com.zalrelin.messenger.domain.apollo.type

data class VoiceCallQualityIssueStatInput(
  val collectedTime: Double,
  val stats: List<VoiceCallQualityIssueStatItemInput>,
)
