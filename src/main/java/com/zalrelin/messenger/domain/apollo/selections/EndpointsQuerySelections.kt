/*
 * Describes a query that reads the current account's organizations under the response key
 * "endpoints" instead of "me". Each organization's fields come through the Organization fragment.
 * The account is split by __typename into ProviderAccount and PatientAccount branches, each with
 * its own organizations list, and an account of any other type yields only __typename. Lists must
 * stay declared above their users because object properties initialize in order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.OrganizationEndpointsSelections
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.PatientOrganization
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization

object EndpointsQuerySelections {
  /**
   * The Organization fragment lists both PatientOrganization and ProviderOrganization as possible
   * types, so either concrete __typename receives the fragment's fields. id is also selected
   * outside the fragment.
   */
  private val __organizations: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Organization", listOf("PatientOrganization", "ProviderOrganization")).selections(OrganizationEndpointsSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * organizations uses list() with no outer notNull(), so the list itself may be null while its
   * entries may not.
   */
  private val __onProviderAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder("organizations", ProviderOrganization.type.notNull().list()).selections(__organizations).build()
  )

  /**
   * Holds the same selections as __organizations but is kept as a separate list for the patient
   * branch, whose field is typed PatientOrganization.
   */
  private val __organizations1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Organization", listOf("PatientOrganization", "ProviderOrganization")).selections(OrganizationEndpointsSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  private val __onPatientAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder("organizations", PatientOrganization.type.notNull().list()).selections(__organizations1).build()
  )

  private val __account: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ProviderAccount", listOf("ProviderAccount")).selections(__onProviderAccount).build(),
    CompiledFragment.Builder("PatientAccount", listOf("PatientAccount")).selections(__onPatientAccount).build()
  )

  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", Account.type.notNull()).selections(__account).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("me", Me.type.notNull()).alias("endpoints").selections(__me).build()
  )
}
