/*
 * Describes the query that fetches a contacts port-in request draft. It goes from me, aliased as
 * portInRequestDraft, through account and the organizations of a provider account, to each
 * organization's draft and its contacts. The draft field takes a type variable, so the result
 * depends on the type passed in. Private lists are declared innermost first because the object's
 * properties initialize in order, and __root ties them together.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.PortInContact
import com.zalrelin.messenger.domain.apollo.type.PortInContactsRequestDraft
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization

public object PortInRequestDraftQuerySelections {
  /**
   * Each contact has a non-null value and an optional label.
   */
  private val __contacts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Here id is typed as a string rather than GraphQLID, so it is read as plain text. contacts may
   * be null as a whole, but none of its entries are null.
   */
  private val __portInContactsRequestDraft: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "portInContactsFormURL",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "contacts",
      type = PortInContact.type.notNull().list()
    ).selections(
      __contacts
    ).build()
  )

  /**
   * The draft field takes the type variable, so each organization returns the draft for that type.
   * __typename and id are read beside it for every organization.
   */
  private val __organizations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "portInContactsRequestDraft",
      type = PortInContactsRequestDraft.type.notNull()
    ).arguments(
      listOf(
      CompiledArgument.Builder("type", CompiledVariable("type")).build(),
      )
    ).selections(
      __portInContactsRequestDraft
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
   * Read only when the account matches ProviderAccount, as gated by the fragment in the account
   * selections below.
   */
  private val __onProviderAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "organizations",
      type = ProviderOrganization.type.notNull().list()
    ).selections(
      __organizations
    ).build()
  )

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
   * The alias makes portInRequestDraft, not me, the key in the response, so data is read and
   * stored under that name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = Me.type.notNull()
    ).
    alias("portInRequestDraft")
    .selections(
      __me
    ).build()
  )
}
