/*
 * Describes the query that reads whether mobile call-route changes are allowed for each
 * organization of the current provider account. me, aliased as allowModifyRoute, leads to account.
 * A ProviderAccount type condition then leads to organizations, which reads a single boolean flag
 * per organization. The private lists nest in that order and are declared innermost first.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization

object AllowModifyRouteQuerySelections {
  /**
   * Organization fields are read directly, without a type condition, because organizations is
   * already typed ProviderOrganization. allowModifyCallRouteMobile is non-null, so each entry must
   * supply it.
   */
  private val __organizations: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "allowModifyCallRouteMobile",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * organizations is a nullable list of non-null entries: the whole list may be absent, but each
   * entry present is an organization object.
   */
  private val __onProviderAccount: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "organizations",
          type = ProviderOrganization.type.notNull().list()
      ).selections(
          selections = __organizations
      ).build()
  )

  /**
   * Only a ProviderAccount reaches organizations. Any other account type contributes just
   * __typename, so it has no route flag in the response.
   */
  private val __account: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProviderAccount",
          possibleTypes = listOf(
              "ProviderAccount"
          )
      ).selections(
          selections = __onProviderAccount
      ).build()
  )

  /**
   * The non-null account type means a me object without an account fails parsing.
   */
  private val __me: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "account",
          type = Account.type.notNull()
      ).selections(
          selections = __account
      ).build()
  )

  /**
   * Readers of the response find this data under the alias "allowModifyRoute" rather than under
   * "me".
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "me",
          type = Me.type.notNull()
      ).alias("allowModifyRoute")
      .selections(
          selections = __me
      ).build()
  )
}
