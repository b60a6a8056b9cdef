/*
 * Describes the compiled response shape of the patient inbox query. The path runs from me to
 * account, then to its organizations. For organizations whose runtime type is PatientOrganization,
 * it continues to their saved thread queries with id and title. The lists are declared from the
 * innermost outward, since each is used by the next during object initialization.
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
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.SavedThreadQuery

public object PatientInboxQuerySelections {
  /**
   * id and title are non-null for every saved thread query returned.
   */
  private val savedThreadQueries: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * The savedThreadQueries list itself may be null, though any entries it holds are not.
   */
  private val onPatientOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder("savedThreadQueries", SavedThreadQuery.type.notNull().list()).selections(savedThreadQueries)
        .build()
  )

  /**
   * __typename decides whether the PatientOrganization fragment applies. Other organization types
   * yield just __typename and id.
   */
  private val organizations: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("PatientOrganization",
          listOf("PatientOrganization"))
          .selections(onPatientOrganization).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * Unlike the ring list queries, account has no __typename or account-type fragment here, so
   * organizations are read for any account type.
   */
  private val account: List<CompiledSelection> = listOf(
    CompiledField.Builder("organizations", Organization.type.notNull().list()).selections(organizations)
        .build()
  )

  private val me: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", Account.type.notNull()).selections(account).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("me", Me.type.notNull()).selections(me).build()
  )
}
