/*
 * Describes the field tree of the self-service schedules query. It reads me, then account, then,
 * when the account is a ProviderAccount, its id and organizations, and for each
 * ProviderOrganization its selfServiceSchedules. The path runs from the public __root through
 * __me, __account, __onProviderAccount, __organizations and __onProviderOrganization down to
 * __selfServiceSchedules, which hands the schedule fields to SelfServiceScheduleSelections. Types
 * are checked twice, each time through __typename plus a type-conditioned fragment. Each list is
 * declared after the lists it nests because object properties initialize in declaration order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.SelfServiceScheduleSelections
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization
import com.zalrelin.messenger.domain.apollo.type.SelfServiceSchedule

object SelfServiceSchedulesQuerySelections {
  private val __selfServiceSchedules : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SelfServiceSchedule",
      possibleTypes = listOf("SelfServiceSchedule")
    ).selections(SelfServiceScheduleSelections.__root).build()
  )

  /**
   * selfServiceSchedules is notNull().list().notNull(): neither the list nor any schedule in it
   * may be null, so a matching organization must carry a list, even an empty one.
   */
  private val __onProviderOrganization : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "selfServiceSchedules",
      type = SelfServiceSchedule.type.notNull().list().notNull()
    ).selections(__selfServiceSchedules).build()
  )

  /**
   * id sits outside the fragment, so it is selected for every organization, while
   * selfServiceSchedules is selected only when __typename is ProviderOrganization.
   */
  private val __organizations : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProviderOrganization",
      possibleTypes = listOf("ProviderOrganization")
    ).selections(__onProviderOrganization).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * organizations is notNull().list(), so, unlike the schedules list, the list as a whole may be
   * null while its entries may not.
   */
  private val __onProviderAccount : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "organizations",
      type = ProviderOrganization.type.notNull().list()
    ).selections(__organizations).build()
  )

  /**
   * An account whose __typename is not ProviderAccount matches no fragment here and yields only
   * __typename, so no organizations or schedules.
   */
  private val __account : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProviderAccount",
      possibleTypes = listOf("ProviderAccount")
    ).selections(__onProviderAccount).build()
  )

  private val __me : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = Account.type.notNull()
    ).selections(__account).build()
  )

  val __root : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = Me.type.notNull()
    ).selections(__me).build()
  )
}
