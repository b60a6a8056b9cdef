/*
 * Describes the provisionPhoneNumber mutation's reply: success, an optional error code and
 * message, the provisioned phone number, and optionally the organization with its id and contacts.
 * Contact fields come from the shared ContactLight fragment. Lists are declared innermost first so
 * each child exists when its parent is built during object initialization.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ContactLightSelections
import com.zalrelin.messenger.domain.apollo.type.ContactInfo
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberErrorCode
import com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberPayload

public object ProvisionPhoneNumberMutationSelections {
  /**
   * __typename is paired with the ContactInfo fragment so each contact's runtime type can be
   * checked before ContactLightSelections.__root applies.
   */
  private val __contacts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "ContactInfo",
      possibleTypes = listOf("ContactInfo")
    ).selections(
      ContactLightSelections.__root
    ).build()
  )

  /**
   * contacts is a non-null list of non-null items, so a returned organization always has a list,
   * possibly empty. id and __typename are read for every organization.
   */
  private val __organization: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "contacts",
      type = ContactInfo.type.notNull().list().notNull()
    ).selections(
      __contacts
    ).build(), 
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only success is non-null. organization, phoneNumber, errorCode and errorMessage may each be
   * null, for example when provisioning fails.
   */
  private val __provisionPhoneNumber: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "organization",
      type = Organization.type
    ).selections(
      __organization
    ).build(), 
    CompiledField.Builder(
      name = "phoneNumber",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "errorCode",
      type = ProvisionPhoneNumberErrorCode.type
    ).build(), 
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The input variable is passed through unchanged as the mutation's single argument.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "provisionPhoneNumber",
      type = ProvisionPhoneNumberPayload.type.notNull()
    ).arguments(
      listOf(
      CompiledArgument.Builder("input", CompiledVariable("input")).build(),
      )
    ).selections(
      __provisionPhoneNumber
    ).build()
  )
}
