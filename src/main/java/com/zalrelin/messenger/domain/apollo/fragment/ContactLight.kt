/*
 * Holds one contact's data in the shape of an Apollo GraphQL fragment result. The top-level class
 * carries the contact's identity, type and recording setup. Nested classes carry its owner and the
 * AI transcription settings for voicemail and for call recording. Every property is a read-only
 * val, so instances are only read once built.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode
import com.zalrelin.messenger.domain.apollo.type.CallRecordingConfiguration
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus

/**
 * Owner, label and aiTranscriptionConfiguration may be null, but callRecordingConfiguration is
 * always present.
 */
data class ContactLight(
    val id: String,
    val type: ContactType,
    val value: String,
    val displayValue: String,
    val provisioned: Boolean,
    val label: String?,
    val owner: Owner?,
    val callRecordingConfiguration: CallRecordingConfiguration,
    val aiTranscriptionConfiguration: AiTranscriptionConfiguration?,
) : Fragment.Data {
  /**
   * __typename keeps the GraphQL type name next to the owner's id and its PlainEntity data.
   */
  data class Owner(
      val __typename: String,
      val id: String,
      val plainEntity: PlainEntity,
  )

  /**
   * When this object exists, voicemail and callRecording are both required, so neither can be
   * present alone.
   */
  data class AiTranscriptionConfiguration(
      val voicemail: Voicemail,
      val callRecording: CallRecording,
  )

  /**
   * Same fields as CallRecording, but a separate type, so voicemail and call recording settings
   * can't be swapped by mistake.
   */
  data class Voicemail(
      val transcriptionMode: AITranscriptionMode,
      val customInstructions: String?,
      val customInstructionsEnabled: Boolean,
      val allowModifyTranscriptionModes: List<PermissionStatus>,
      val allowTranscriptionModeSummarizeAndTranscribe: Boolean,
      val allowModifyCustomInstructions: PermissionStatus,
      val allowModifyCustomInstructionsEnabled: PermissionStatus,
  )

  /**
   * customInstructions may be null even when customInstructionsEnabled is true, because the code
   * doesn't link the two fields.
   */
  data class CallRecording(
      val transcriptionMode: AITranscriptionMode,
      val customInstructions: String?,
      val customInstructionsEnabled: Boolean,
      val allowModifyTranscriptionModes: List<PermissionStatus>,
      val allowTranscriptionModeSummarizeAndTranscribe: Boolean,
      val allowModifyCustomInstructions: PermissionStatus,
      val allowModifyCustomInstructionsEnabled: PermissionStatus,
  )
}
