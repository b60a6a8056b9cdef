/*
 * Holds one entity's details as an immutable Apollo fragment result, with nested value types for
 * birth date, avatar, invitation state and endpoints; as data classes, all of them compare and
 * copy by value.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.Gender

data class EntityDetail(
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
    val allowAddToExistingEntity: Boolean,
    val allowCreateNewEntity: Boolean,
    val __typename: String
) : Fragment.Data {
    /**
     * Birth date as three separate integers with no range checks here; when the date is absent,
     * the parent's dob is null.
     */
    data class Dob(
        val day: Int,
        val month: Int,
        val year: Int
    )

    /**
     * Pairs an Avatar with its GraphQL type name; unlike dob, this wrapper is non-null on every
     * EntityDetail.
     */
    data class AvatarObject(
        val __typename: String,
        val avatar: Avatar
    )

    data class InvitationBanner(
        val hasPendingInvite: Boolean
    )

    /**
     * The last field needs its fully qualified type because this nested class's own name,
     * Endpoint, would otherwise shadow the fragment type of that name.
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
}
