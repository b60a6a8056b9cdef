/*
 * Holds the Apollo fragment data for an organization's AI transcription settings, with one nested
 * holder each for voicemail, call recording and audio message, each pairing its GraphQL __typename
 * with an AiTranscriptionConfiguration value.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class OrgAiTranscriptionConfiguration(
  val voicemail: Voicemail,
  val callRecording: CallRecording,
  val audioMessage: AudioMessage,
) : Fragment.Data {
  data class Voicemail(
    val __typename: String,
    val aiTranscriptionConfiguration: AiTranscriptionConfiguration,
  )

  data class CallRecording(
    val __typename: String,
    val aiTranscriptionConfiguration: AiTranscriptionConfiguration,
  )

  data class AudioMessage(
    val __typename: String,
    val aiTranscriptionConfiguration: AiTranscriptionConfiguration,
  )
}
