/*
 * Holds one call participant's state, identity, network type, optional failure reason and the
 * entity behind it.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.CallState
import com.zalrelin.messenger.domain.apollo.type.NetworkType

data class CallParticipant(
  val state: CallState,
  val twilioIdentity: String,
  val networkType: NetworkType,
  val failureReason: String?,
  val entity: Entity
) : Fragment.Data {
  /**
   * displayName and avatarObject are always present, while each name part and groupName may be
   * null.
   */
  data class Entity(
    val id: String,
    val firstName: String?,
    val middleInitial: String?,
    val lastName: String?,
    val groupName: String?,
    val displayName: String,
    val avatarObject: AvatarObject,
    val __typename: String
  )

  data class AvatarObject(
    val imageURL: String?,
    val initials: String?,
    val isSecure: Boolean
  )
}
