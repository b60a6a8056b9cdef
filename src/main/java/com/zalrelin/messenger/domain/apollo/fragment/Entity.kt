/*
 * Holds an entity's data as an Apollo fragment value, with nested types for birth date, avatar,
 * contacts and endpoints, and has no logic beyond data-class equality, copy and toString.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.Gender

/**
 * displayName and initials are non-null while the name parts may be null, so callers can show
 * these without null checks.
 */
data class Entity(
    val id: String,
    val firstName: String?,
    val middleInitial: String?,
    val lastName: String?,
    val groupName: String?,
    val displayName: String,
    val note: String?,
    val shortTitle: String?,
    val longTitle: String?,
    val initials: String,
    val hasAccount: Boolean,
    val hasProfile: Boolean,
    val allowEdit: Boolean,
    val saved: Boolean,
    val gender: Gender,
    val dob: Dob?,
    val avatarObject: AvatarObject,
    val isGroup: Boolean,
    val isPhone: Boolean,
    val isInternal: Boolean,
    val contacts: List<Contact>,
    val endpoints: List<Endpoint>,
    val __typename: String
) : Fragment.Data {
    /**
     * The day, month and year values are not range-checked here, so any Int passes through.
     */
    data class Dob(
        val day: Int,
        val month: Int,
        val year: Int,
    )

    data class AvatarObject(
        val __typename: String,
        val avatar: Avatar,
    )

    data class Contact(
        val __typename: String,
        val contactLight: ContactLight,
    )

    /**
     * The fully qualified type is needed because this nested Endpoint shadows the fragment class
     * of the same name.
     */
    data class Endpoint(
        val __typename: String,
        val id: String,
        val addressableValue: String,
        val channel: ChannelType,
        val displayValue: String,
        val isInternal: Boolean,
        val endpoint: com.zalrelin.messenger.domain.apollo.fragment.Endpoint,
    )
}
