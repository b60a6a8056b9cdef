/*
 * Holds a membership entity's id, display name and GraphQL type name.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class MembershipEntity(
  val id: String,
  val displayName: String,
  val __typename: String,
) : Fragment.Data
