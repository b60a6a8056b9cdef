/*
 * Holds one parsed entity with its display name, delete permission and reason, tags, avatar and
 * members; AvatarObject pairs an Avatar with its own __typename and Member keeps only id.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class DuplicateEntity(
    val id: String,
    val displayName: String,
    val allowDelete: Boolean,
    val deleteDisallowedReason: String,
    val tags: List<String>,
    val avatarObject: AvatarObject,
    val isGroup: Boolean,
    val isInternal: Boolean,
    val members: List<Member>,
    val __typename: String,
) : Fragment.Data {
    data class AvatarObject(
        val __typename: String,
        val avatar: Avatar,
    )

    data class Member(
        val id: String,
        val __typename: String,
    )
}
