/*
 * Holds a contact as read from a GraphQL fragment: identity, display text, a wrapped avatar, a
 * saved flag and its endpoints, each carrying channel and value details plus a nested Endpoint
 * fragment.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ChannelType

data class ContactEntity(
  val id: String,
  val displayName: String,
  val initials: String,
  val avatarObject: AvatarObject,
  val saved: Boolean,
  val endpoints: List<Endpoint>,
  val __typename: String,
) : Fragment.Data {
  data class AvatarObject(
    val __typename: String,
    val avatar: Avatar,
  )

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
