/*
 * Fragment data pairing an embedded PlainEntity with a list of members, each an id and type name.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class PlainEntityWithMembers(
  val __typename: String,
  val members: List<Member>,
  val id: String,
  val plainEntity: PlainEntity,
) : Fragment.Data {
  data class Member(
    val id: String,
    val __typename: String,
  )
}
