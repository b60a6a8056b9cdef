/*
 * Holds one contact as a plain Kotlin value, typed as Apollo fragment data. The outer class keeps
 * the contact's scalar fields, and nested classes model its nested objects. Most nested wrappers
 * pair a `__typename` string with a value from a same-named class in this package, so that shared
 * data is reached through the wrapper field. The classes only hold data and have no methods or
 * shared state.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import kotlin.Deprecated

/**
 * Being data classes, two instances are equal when every field is equal, nested lists included.
 * The list fields are non-null, so a missing set shows up as an empty list rather than null.
 */
data class Fragment_contact(
    val id: String,
    val type: ContactType,
    val value: String,
    val displayValue: String,
    val provisioned: Boolean,
    val label: String?,
    val allowEditMembers: Boolean,
    val allowEditOwner: Boolean,
    @Deprecated(message = "No longer supported")
    val voicemailMedia: VoicemailMedia?,
    val ralriRoList: RalriRoList?,
    val phoneTree: PhoneTree?,
    val schedules: List<Schedule>,
    val owner: Owner?,
    val memberEntities: List<MemberEntity>,
    val tags: List<String>,
    val entityTags: List<String>,
    val autoAssignConversations: Boolean,
    val silenceUnknownCallers: Boolean?,
    val aiTranscriptionConfiguration: AiTranscriptionConfiguration?,
) : Fragment.Data {
    data class VoicemailMedia(
        val id: String,
        val url: String,
        val userMedia: UserMedia?,
        val __typename: String,
    )

    /**
     * The nested class has the same name as the package-level `UserMedia`, so the field type must
     * be fully qualified to point outside this class.
     */
    data class UserMedia(
        val __typename: String,
        val userMedia: com.zalrelin.messenger.domain.apollo.fragment.UserMedia,
    )

    /**
     * This wrapper carries its own `id` next to the inner value, unlike `PhoneTree` and
     * `Schedule`.
     */
    data class RalriRoList(
        val __typename: String,
        val id: String,
        val ralriRoList: com.zalrelin.messenger.domain.apollo.fragment.RalriRoList,
    )

    data class PhoneTree(
        val __typename: String,
        val phoneTree: com.zalrelin.messenger.domain.apollo.fragment.PhoneTree,
    )

    data class Schedule(
        val __typename: String,
        val schedule: com.zalrelin.messenger.domain.apollo.fragment.Schedule,
    )

    /**
     * `plainEntity` is non-null, so an owner, when present, always carries that data.
     */
    data class Owner(
        val __typename: String,
        val id: String,
        val plainEntity: PlainEntity,
    )

    data class MemberEntity(
        val __typename: String,
        val id: String,
        val entityDetail: EntityDetail,
    )

    /**
     * Once a configuration exists, both the voicemail and the call recording settings must be
     * given.
     */
    data class AiTranscriptionConfiguration(
        val voicemail: Voicemail,
        val callRecording: CallRecording,
    )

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
     * This has the same fields as `Voicemail` but is a separate type, so values of the two cannot
     * be used in place of each other.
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
