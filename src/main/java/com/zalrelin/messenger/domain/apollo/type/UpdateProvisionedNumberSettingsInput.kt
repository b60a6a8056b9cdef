/*
 * Carries the arguments of one provisioned-number settings update as a GraphQL input object for
 * Apollo. Only the organization ID and the provisioned number must be given, and every other field
 * defaults to Optional.Absent, so a caller sets just the settings it wants changed and leaves the
 * rest out. Tags, entity tags and member entity IDs are changed through separate add and remove
 * lists, not a single replacement list.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent leaves a field out of the sent input, while Optional.Present(null) sends an
 * explicit null, so the two are different requests for each nullable field. For example,
 * copy(label = Optional.Present(x)) makes a request that changes only the label.
 */
data class UpdateProvisionedNumberSettingsInput(
    val addEntityTags: Optional<List<String>?> = Optional.Absent,
    val addMemberEntityIDs: Optional<List<String>?> = Optional.Absent,
    val addTags: Optional<List<String>?> = Optional.Absent,
    val autoAssignConversations: Optional<BooleanInput?> = Optional.Absent,
    val callRecordingConfiguration: Optional<CallRecordingConfigurationInput?> = Optional.Absent,
    val callRecordingSummarizationCustomInstructions: Optional<StringInput?> = Optional.Absent,
    val callRecordingSummarizationCustomInstructionsEnabled: Optional<BooleanInput?> = Optional.Absent,
    val callRecordingTranscriptionMode: Optional<AITranscriptionModeInput?> = Optional.Absent,
    val groupKey: Optional<String?> = Optional.Absent,
    val holdMusicConfiguration: Optional<HoldMusicConfigurationInput?> = Optional.Absent,
    val isPhoneTreeOverride: Optional<Boolean?> = Optional.Absent,
    val label: Optional<StringInput?> = Optional.Absent,
    val optOutDisplayName: Optional<StringInput?> = Optional.Absent,
    val organizationID: String,
    val phoneTreeID: Optional<String?> = Optional.Absent,
    val provisionedNumber: String,
    val removeEntityTags: Optional<List<String>?> = Optional.Absent,
    val removeMemberEntityIDs: Optional<List<String>?> = Optional.Absent,
    val removeTags: Optional<List<String>?> = Optional.Absent,
    val screenUnknownCallersConfiguration: Optional<ScreenUnknownCallersConfigurationInput?> = Optional.Absent,
    val sendAllCallsToVoicemail: Optional<BooleanInput?> = Optional.Absent,
    val setOwner: Optional<String?> = Optional.Absent,
    val silenceUnknownCallers: Optional<BooleanInput?> = Optional.Absent,
    val voicemailConfiguration: Optional<VoicemailConfigurationInput?> = Optional.Absent,
    val voicemailSummarizationCustomInstructions: Optional<StringInput?> = Optional.Absent,
    val voicemailSummarizationCustomInstructionsEnabled: Optional<BooleanInput?> = Optional.Absent,
    val voicemailTranscriptionMode: Optional<AITranscriptionModeInput?> = Optional.Absent,
    val voicemailUserMediaID: Optional<IDInput?> = Optional.Absent,
)
