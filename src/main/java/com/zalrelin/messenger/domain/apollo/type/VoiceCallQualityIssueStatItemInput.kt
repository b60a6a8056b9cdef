/*
 * Carries one issue statistic as an enum key with a plain string value.
 */
package com.zalrelin.messenger.domain.apollo.type

data class VoiceCallQualityIssueStatItemInput(
    val key: VoiceCallQualityIssueStatKey,
    val value: String
)
