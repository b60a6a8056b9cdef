/*
 * Text-to-speech voicemail settings; all three string fields are required.
 */
package com.zalrelin.messenger.domain.apollo.type

data class VoicemailConfigurationTextToSpeechInput(
  val mediaID: String,
  val text: String,
  val voiceID: String
)
