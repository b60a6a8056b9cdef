/*
 * Records which warnings applied at one timestamp; the list may be empty.
 */
package com.zalrelin.messenger.domain.apollo.type

data class VoiceCallQualityWarningInput(
    val warningTimestamp: Double,
    val warnings: List<VoiceCallQualityWarning>
)
