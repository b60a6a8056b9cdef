/*
 * Carries the arguments for updating one organization's practice preferences: organizationID is
 * required, and every other setting is an Apollo Optional that defaults to Absent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Leave a field Absent to omit it from the sent input; Optional.Present(null) sends an explicit
 * null, which is a different request.
 */
data class UpdatePracticePreferencesInput(
  val audioMessageTranscriptionMode: Optional<AITranscriptionModeInput?> = Optional.Absent,
  val callRecordingTranscriptionMode: Optional<AITranscriptionModeInput?> =
      Optional.Absent,
  val enableContactMembership: Optional<BooleanInput?> = Optional.Absent,
  val holdMusicConfiguration: Optional<OrganizationHoldMusicConfigurationInput?> =
      Optional.Absent,
  val organizationID: String,
  val showTagsInConversationLists: Optional<BooleanInput?> = Optional.Absent,
  val showTypingPresence: Optional<BooleanInput?> = Optional.Absent,
  val showViewingPresence: Optional<BooleanInput?> = Optional.Absent,
  val softphoneCallerIDLimit: Optional<SoftphoneCallerIDInput?> = Optional.Absent,
  val voicemailTranscriptionMode: Optional<AITranscriptionModeInput?> = Optional.Absent,
)
