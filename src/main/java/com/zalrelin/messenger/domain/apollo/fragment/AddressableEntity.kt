/*
 * Describes an entity as seen from a thread: whether it is a member, plus the id, display name,
 * initials and avatar used to show it.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class AddressableEntity(
    val isMemberOfThread: Boolean,
    val entity: Entity,
) : Fragment.Data {
    data class Entity(
        val id: String,
        val displayName: String,
        val initials: String,
        val avatarObject: AvatarObject,
        val __typename: String,
    )

    data class AvatarObject(
        val __typename: String,
        val avatar: Avatar,
    )
}
