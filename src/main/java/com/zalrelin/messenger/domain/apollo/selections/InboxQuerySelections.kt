/*
 * Describes the InboxQuery's selection tree, built bottom-up: each private list is the nested
 * selection of one object field and is used by a list declared after it, ending in __root. That
 * order is required, since object properties initialize top to bottom and a list used before its
 * declaration would still be null. The root selects one saved thread query by the id variable and
 * the viewer object twice, under the aliases banners and me; the banners branch reaches alert
 * banners through account and organizations, and the me branch reads the SavedThreadQueries
 * fragment.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.SavedThreadQueriesSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadConnectionSelections
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.AlertBanner
import com.zalrelin.messenger.domain.apollo.type.AlertBannerStyle
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.SavedThreadQuery
import com.zalrelin.messenger.domain.apollo.type.ThreadAction
import com.zalrelin.messenger.domain.apollo.type.ThreadConnection

/**
 * Selections of the InboxQuery operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object InboxQuerySelections {
  private val __threads: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ThreadConnection", listOf("ThreadConnection")).selections(ThreadConnectionSelections.__root).build()
  )

  /**
   * threads is nullable and takes four pagination arguments bound to the before, after, first and
   * last variables, so results for different variable values are kept apart in the cache; the
   * other three fields are required.
   */
  private val __savedThreadQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("availableSwipeActions", ThreadAction.type.notNull().list().notNull()).build(),
    CompiledField.Builder("threads", ThreadConnection.type)
      .arguments(listOf(CompiledArgument.Builder("before", CompiledVariable("before")).build(), CompiledArgument.Builder("after", CompiledVariable("after")).build(), CompiledArgument.Builder("first", CompiledVariable("first")).build(), CompiledArgument.Builder("last", CompiledVariable("last")).build()))
      .selections(__threads)
      .build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * buttonText and buttonURL may be null, so a banner can come without a button; message and style
   * are required.
   */
  private val __alertBanners: List<CompiledSelection> = listOf(
    CompiledField.Builder("buttonText", GraphQLString.type).build(),
    CompiledField.Builder("buttonURL", GraphQLString.type).build(),
    CompiledField.Builder("message", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("style", AlertBannerStyle.type.notNull()).build()
  )

  private val __onProviderOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder("alertBanners", AlertBanner.type.notNull().list().notNull())
      .selections(__alertBanners)
      .build()
  )

  /**
   * allowAppRatingPrompt and id are read from any organization, while alertBanners is read only
   * when __typename matches ProviderOrganization through the type-conditioned fragment.
   */
  private val __organizations: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("allowAppRatingPrompt", GraphQLBoolean.type.notNull()).build(),
    CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization")).selections(__onProviderOrganization).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * organizations may be null, but when present none of its entries may be.
   */
  private val __account: List<CompiledSelection> = listOf(
    CompiledField.Builder("organizations", Organization.type.notNull().list())
      .selections(__organizations)
      .build()
  )

  private val __banners: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", Account.type.notNull())
      .selections(__account)
      .build()
  )

  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Me", listOf("Me")).selections(SavedThreadQueriesSelections.__root).build()
  )

  /**
   * The second and third entries both select the field me without arguments; the aliases only set
   * the response keys, so the account branch and the SavedThreadQueries branch describe the same
   * viewer object.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("savedThreadQuery", SavedThreadQuery.type.notNull())
      .alias("savedThreadQuery")
      .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build()))
      .selections(__savedThreadQuery)
      .build(),
    CompiledField.Builder("me", Me.type.notNull())
      .alias("banners")
      .selections(__banners)
      .build(),
    CompiledField.Builder("me", Me.type.notNull())
      .alias("me")
      .selections(__me)
      .build()
  )
}
