/*
 * Describes the response of a query with no arguments that reads one referralMetadata object. That
 * object holds several credit amounts, a flag for whether referrals are allowed, a referral URL,
 * and a title and description.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ReferralMetadata

public object ReferralMetadataQuerySelections {
  /**
   * Every field here is non-null, so a response missing any of them breaks the schema types
   * declared in this list. The four credit fields are GraphQL Int values, which the GraphQL spec
   * limits to signed 32-bit, so each ranges from -2147483648 to 2147483647.
   */
  private val __referralMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "activeProgramReferredCreditCents",
      type = CompiledNotNullType(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "activeProgramReferringCreditCents",
      type = CompiledNotNullType(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "allowReferrals",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "earnedCreditCents",
      type = CompiledNotNullType(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "pendingCreditCents",
      type = CompiledNotNullType(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "referralURL",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * referralMetadata takes no arguments, so nothing in the request chooses which metadata object
   * comes back.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "referralMetadata",
      type = CompiledNotNullType(ReferralMetadata.type)
    ).selections(__referralMetadata).build()
  )
}
