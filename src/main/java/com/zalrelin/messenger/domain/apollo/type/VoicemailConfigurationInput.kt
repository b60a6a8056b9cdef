/*
 * Voicemail input for the GraphQL API; only type is required, and Absent fields are omitted rather
 * than sent as null.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class VoicemailConfigurationInput(
  val textToSpeech: Optional<VoicemailConfigurationTextToSpeechInput?> = Optional.Absent,
  val type: VoicemailConfigurationType,
  val userMediaID: Optional<String?> = Optional.Absent
)
