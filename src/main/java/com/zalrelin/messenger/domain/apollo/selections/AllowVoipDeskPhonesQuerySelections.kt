/*
 * Describes the query that reads, for each organization of the current provider account, the VoIP
 * desk-phone ordering status and the URL of the order form. Data flows from me (aliased
 * allowVoipDeskPhones) to account. A ProviderAccount condition leads to organizations, and a
 * ProviderOrganization condition leads to the status and the supportLinks object. __typename and
 * id are selected beside each type condition, so unmatched objects still carry them. Private lists
 * are declared innermost first so each is ready for its parent.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.AllowVOIPOrderingStatus
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization
import com.zalrelin.messenger.domain.apollo.type.SupportLinks

object AllowVoipDeskPhonesQuerySelections {
  /**
   * orderVOIPPhoneFormURL is a non-null string, so any supportLinks object in the response must
   * include it.
   */
  private val __supportLinks: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "orderVOIPPhoneFormURL",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Both fields are non-null. Each matched organization must supply an ordering status and a
   * supportLinks object, and that object must in turn carry the form URL.
   */
  private val __onProviderOrganization: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "allowVoipOrderingStatus",
          type = AllowVOIPOrderingStatus.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "supportLinks",
          type = SupportLinks.type.notNull()
      ).selections(
          selections = __supportLinks
      ).build()
  )

  /**
   * id sits outside the fragment, so each organization entry has its identifier whatever its type.
   * The ordering fields appear only on a "ProviderOrganization" match.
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
   * An account whose __typename is not "ProviderAccount" yields only __typename and id, with no
   * organizations.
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
   * account is non-null, so parsing fails if me lacks it.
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
   * The response key is the alias "allowVoipDeskPhones" rather than "me", so code reading the JSON
   * must use that key.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "me",
          type = Me.type.notNull()
      ).alias("allowVoipDeskPhones")
      .selections(
          selections = __me
      ).build()
  )
}
