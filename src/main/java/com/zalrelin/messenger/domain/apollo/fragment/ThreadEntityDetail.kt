/*
 * Holds one thread entity's fields as an immutable Apollo fragment data value, with nested classes
 * for its avatar, birth date, endpoints, invitation banner and possible duplicate contacts.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.Gender

/**
 * Nullable properties may be absent, while non-null strings, lists and flags are never null; as a
 * data class it gets value equality and copy.
 */
data class ThreadEntityDetail(
    val id: String,
    val firstName: String?,
    val middleInitial: String?,
    val lastName: String?,
    val description: String,
    val groupName: String?,
    val displayName: String,
    val note: String?,
    val shortTitle: String?,
    val longTitle: String?,
    val initials: String,
    val hasAccount: Boolean,
    val hasProfile: Boolean,
    val allowEdit: Boolean,
    val gender: Gender,
    val genderDetail: String?,
    val pronouns: String?,
    val category: EntityCategory,
    val supportedCommunicationActions: List<CommunicationAction>,
    val dob: Dob?,
    val avatarObject: AvatarObject,
    val invitationBanner: InvitationBanner?,
    val isGroup: Boolean,
    val isPhone: Boolean,
    val isInternal: Boolean,
    val isAdmin: Boolean,
    val saved: Boolean,
    val endpoints: List<Endpoint>,
    val tags: List<String>,
    val hasPotentialDuplicateContacts: Boolean,
    val potentialDuplicateContacts: List<PotentialDuplicateContact>,
    val __typename: String
) : Fragment.Data {
    data class AvatarObject(
        val __typename: String,
        val avatar: Avatar
    )

    /**
     * Day, month and year are plain integers with no range check here, so any values pass through
     * unchanged.
     */
    data class Dob(
        val day: Int,
        val month: Int,
        val year: Int
    )

    /**
     * The endpoint property uses the fully qualified name because this nested Endpoint class
     * shadows the package-level Endpoint fragment.
     */
    data class Endpoint(
        val __typename: String,
        val id: String,
        val addressableValue: String,
        val channel: ChannelType,
        val displayValue: String,
        val isInternal: Boolean,
        val endpoint: com.zalrelin.messenger.domain.apollo.fragment.Endpoint
    )

    /**
     * The enclosing invitationBanner property is nullable, so callers must check it before reading
     * hasPendingInvite.
     */
    data class InvitationBanner(
        val hasPendingInvite: Boolean
    )

    data class PotentialDuplicateContact(
        val __typename: String,
        val id: String,
        val duplicateEntity: DuplicateEntity
    )
}
