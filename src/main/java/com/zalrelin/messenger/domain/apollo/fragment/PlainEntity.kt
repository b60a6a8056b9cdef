/*
 * Immutable fragment data for one entity: its id, display name, nested avatar object, two flags
 * and GraphQL type name.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class PlainEntity(
  val id: String,
  val displayName: String,
  val avatarObject: AvatarObject,
  val isGroup: Boolean,
  val isInternal: Boolean,
  val __typename: String,
) : Fragment.Data {
  data class AvatarObject(
    val __typename: String,
    val avatar: Avatar,
  )
}
