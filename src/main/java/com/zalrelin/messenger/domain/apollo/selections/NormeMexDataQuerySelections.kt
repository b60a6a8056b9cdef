/*
 * Describes a query with no variables that reads three things under each provider organization of
 * the current account: the allowed MIME types per channel, the entities and the self-service
 * schedules. Its path from me down to organizations matches the one in
 * AutoRespondersQuerySelections.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.PlainEntitySelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.SelfServiceScheduleSelections
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.AllowedBulkMessageMIMETypes
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization
import com.zalrelin.messenger.domain.apollo.type.SelfServiceSchedule

/**
 * Walks from me to the account to provider organizations and collects normemex settings. Only
 * ProviderAccount and ProviderOrganization branches select fields, so other concrete types give
 * just __typename.
 */
public object NormeMexDataQuerySelections {
  /**
   * Each channel, email, secureMessaging and sms, is a non-null list of non-null strings. A
   * channel with no allowed types must therefore come back as an empty list, never null.
   */
  private val __allowedNormemexMIMETypes: List<CompiledSelection> = listOf(
    CompiledField.Builder("email", GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder("secureMessaging", GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder("sms", GraphQLString.type.notNull().list().notNull()).build()
  )

  /**
   * This is the same entity shape as in the auto-responders query: __typename, the
   * PlainEntitySelections fields and a required id.
   */
  private val __entities: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Entity", listOf("Entity")).selections(PlainEntitySelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * No id is selected for schedules at this level; everything beyond __typename comes from
   * SelfServiceScheduleSelections.
   */
  private val __selfServiceSchedules: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("SelfServiceSchedule", listOf("SelfServiceSchedule")).selections(SelfServiceScheduleSelections.__root).build()
  )

  /**
   * All three fields are non-null here, unlike the auto-responders query, where the group list may
   * be null.
   */
  private val __onProviderOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder("allowedNormemexMIMETypes", AllowedBulkMessageMIMETypes.type.notNull()).selections(__allowedNormemexMIMETypes).build(),
    CompiledField.Builder("entities", Entity.type.notNull().list().notNull()).selections(__entities).build(),
    CompiledField.Builder("selfServiceSchedules", SelfServiceSchedule.type.notNull().list().notNull()).selections(__selfServiceSchedules).build()
  )

  private val __organizations: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization")).selections(__onProviderOrganization).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * organizations stays a nullable list, so a provider account can return null instead of an empty
   * list.
   */
  private val __onProviderAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", AccountType.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("organizations", ProviderOrganization.type.notNull().list()).selections(__organizations).build()
  )

  /**
   * A non-provider account gives only __typename, which leaves the rest of the tree absent.
   */
  private val __account: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ProviderAccount", listOf("ProviderAccount")).selections(__onProviderAccount).build()
  )

  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", Account.type.notNull()).selections(__account).build()
  )

  /**
   * Kotlin initializes an object's properties from top to bottom, so each list must be declared
   * below the lists it uses and __root must stay last. Moving it above __me would read a
   * still-null list during initialization.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("me", Me.type.notNull()).selections(__me).build()
  )
}
