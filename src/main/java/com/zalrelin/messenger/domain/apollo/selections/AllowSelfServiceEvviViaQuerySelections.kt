/*
 * Describes the query that reads each organization's permission status for self-service Evvi Via,
 * starting from the current user's account. Data flows from me to account, then through a
 * ProviderAccount condition to organizations, then through a ProviderOrganization condition to the
 * status field. Each level selects __typename and id outside its fragment, so every object can be
 * identified even when its fragment does not match. The private lists are declared innermost first
 * so each is built before its parent.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization

object AllowSelfServiceEvviViaQuerySelections {
  /**
   * The status is non-null, so every organization matched as a ProviderOrganization must report a
   * PermissionStatus value.
   */
  private val __onProviderOrganization: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "selfServiceEvviViaPermissionStatus",
          type = PermissionStatus.type.notNull()
      ).build()
  )

  /**
   * id is selected outside the fragment, so each organization entry carries its identifier even if
   * its __typename is not "ProviderOrganization".
   */
  private val __organizations: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "ProviderOrganization",
          possibleTypes = listOf(
              "ProviderOrganization"
          )
      ).selections(
          selections = __onProviderOrganization
      ).build()
  )

  /**
   * The list may be null, but none of its entries may be.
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
   * Unlike AllowModifyRouteQuerySelections, this list also selects the account's id, outside the
   * ProviderAccount fragment.
   */
  private val __account: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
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
   * account is non-null, so a me object without an account is rejected at parse time.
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
   * The alias "allowSelfServiceEvviVia" becomes the key the parser reads instead of "me".
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "me",
          type = Me.type.notNull()
      ).alias("allowSelfServiceEvviVia")
      .selections(
          selections = __me
      ).build()
  )
}
