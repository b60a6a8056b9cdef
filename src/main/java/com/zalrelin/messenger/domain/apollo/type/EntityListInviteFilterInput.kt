/*
 * Filter input that pairs a list of invite states with a match mode.
 */
package com.zalrelin.messenger.domain.apollo.type

data class EntityListInviteFilterInput(
  val inviteStates: List<EntityListInviteFilterInviteState>,
  val match: FilterListMatch,
)
