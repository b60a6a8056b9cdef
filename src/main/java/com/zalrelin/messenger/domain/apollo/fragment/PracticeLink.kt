/*
 * Holds a practice link fragment as immutable, non-null values: an owner and member entities, each
 * pairing __typename and id with a PlainEntity, plus tags, link strings and three boolean
 * settings.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class PracticeLink(
    val owner: PracticeLink.Owner,
    val memberEntities: List<MemberEntity>,
    val id: String,
    val tags: List<String>,
    val entityTags: List<String>,
    val token: String,
    val displayValue: String,
    val label: String,
    val url: String,
    val qrCodeURL: String,
    val allowEditMembers: Boolean,
    val allowEditOwner: Boolean,
    val autoAssignConversations: Boolean,
) : Fragment.Data {
  data class Owner(
      val __typename: String,
      val id: String,
      val plainEntity: PlainEntity,
  )

  /**
   * Has the same shape as Owner but is kept as a separate type.
   */
  data class MemberEntity(
      val __typename: String,
      val id: String,
      val plainEntity: PlainEntity,
  )
}
