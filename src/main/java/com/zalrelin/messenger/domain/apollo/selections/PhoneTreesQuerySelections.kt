/*
 * Describes, as Apollo compiled selections, which fields the phone trees query reads: from me down
 * to account, then the organizations of a provider account, then each organization's phone trees.
 * Each private list is the child selection set of the field one level above it, and __root is the
 * only public entry point. Kotlin runs object initializers top to bottom, so every list must be
 * declared after the lists it nests. Moving one above its child would leave that child null while
 * the object initializes.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.PhoneTreeSelections
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.PhoneTree
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization

public object PhoneTreesQuerySelections {
  /**
   * Pairs __typename with the PhoneTree fragment so the runtime type can be matched against the
   * fragment's type condition before PhoneTreeSelections.__root is applied to each tree.
   */
  private val __phoneTrees: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PhoneTree",
      possibleTypes = listOf("PhoneTree")
    ).selections(
      PhoneTreeSelections.__root
    ).build()
  )

  /**
   * The type notNull().list().notNull() means both the list and its items are non-null. A matching
   * organization therefore always yields a list, which may be empty.
   */
  private val __onProviderOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "phoneTrees",
      type = PhoneTree.type.notNull().list().notNull()
    ).selections(
      __phoneTrees
    ).build()
  )

  private val __organizations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "ProviderOrganization",
      possibleTypes = listOf("ProviderOrganization")
    ).selections(
      __onProviderOrganization
    ).build(), 
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Read only when account's __typename is ProviderAccount. Here organizations is a nullable list
   * of non-null items: it may be absent as a whole, but it never holds null entries.
   */
  private val __onProviderAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = AccountType.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "organizations",
      type = ProviderOrganization.type.notNull().list()
    ).selections(
      __organizations
    ).build()
  )

  /**
   * For an account whose __typename is anything other than ProviderAccount, only __typename is
   * read and the provider branch is skipped.
   */
  private val __account: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "ProviderAccount",
      possibleTypes = listOf("ProviderAccount")
    ).selections(
      __onProviderAccount
    ).build()
  )

  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = Account.type.notNull()
    ).selections(
      __account
    ).build()
  )

  /**
   * The root field me is non-null, so the chain down to account always has a starting object.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = Me.type.notNull()
    ).selections(
      __me
    ).build()
  )
}
