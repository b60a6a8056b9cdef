/*
 * Holds one thread entry's data as an Apollo fragment result: the name parts, titles, flags,
 * gender, optional birth date and avatar of a person or group.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.Gender

/**
 * Only displayName and initials are non-null among the name fields, and __typename holds the
 * GraphQL type name.
 */
data class ThreadItemEntity(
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
    val __typename: String
) : Fragment.Data {

    /**
     * Day, month and year are plain Ints with no range checks.
     */
    data class Dob(
        val day: Int,
        val month: Int,
        val year: Int
    )

    /**
     * Wraps the Avatar with its own __typename.
     */
    data class AvatarObject(
        val __typename: String,
        val avatar: Avatar
    )
}
