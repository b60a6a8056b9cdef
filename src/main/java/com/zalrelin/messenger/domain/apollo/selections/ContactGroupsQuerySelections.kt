/*
 * Describes the fields requested to list the entities of each provider organization on the
 * signed-in user's account, going down from me through account and organizations to entities. Two
 * type conditions gate the path. Organizations are read only when the account's __typename is
 * ProviderAccount, and entities only when an organization's __typename is ProviderOrganization.
 * The includeTypes variable is passed as the entities argument, and each entity's avatar takes its
 * fields from the Avatar fragment selections. Levels are declared innermost first, so every
 * referenced list is initialized before it is used.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.AvatarSelections
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization

public object ContactGroupsQuerySelections {
  /**
   * __typename lets the parser check the Avatar fragment's type condition before applying
   * AvatarSelections.
   */
  private val __avatarObject: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Avatar", listOf("Avatar")).selections(AvatarSelections.__root).build(),
  )

  /**
   * Each entity is selected field by field rather than through a shared fragment. genderDetail and
   * pronouns are the only nullable fields. supportedCommunicationActions is typed
   * [CommunicationAction!]!, so neither the list nor its items may be null.
   */
  private val __entities: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("displayName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("gender", Gender.type.notNull()).build(),
    CompiledField.Builder("genderDetail", GraphQLString.type).build(),
    CompiledField.Builder("pronouns", GraphQLString.type).build(),
    CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("initials", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("isPhone", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("isGroup", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("saved", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("category", EntityCategory.type.notNull()).build(),
    CompiledField.Builder("hasAccount", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("supportedCommunicationActions",
        CommunicationAction.type.notNull().list().notNull()).build(),
    CompiledField.Builder("avatarObject", Avatar.type.notNull()).selections(__avatarObject).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  )

  /**
   * The includeTypes argument is read from the operation variable of the same name each time the
   * query runs, not fixed in this tree.
   */
  private val __onProviderOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder("entities", Entity.type.notNull().list().notNull()).arguments(listOf(
          CompiledArgument.Builder("includeTypes", CompiledVariable("includeTypes")).build()
        )).selections(__entities).build(),
  )

  private val __organizations: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ProviderOrganization",
        listOf("ProviderOrganization")).selections(__onProviderOrganization).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
  )

  /**
   * type, id and organizations sit inside the ProviderAccount condition, so for any other account
   * type only __typename is selected. organizations itself may be a null list.
   */
  private val __onProviderAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", AccountType.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("organizations", ProviderOrganization.type.notNull().list()).selections(__organizations).build(),
  )

  private val __account: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ProviderAccount", listOf("ProviderAccount")).selections(__onProviderAccount).build(),
  )

  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", Account.type.notNull()).selections(__account).build()
  )

  /**
   * Unlike the contactFilters query, me is not aliased here, so the response key stays me.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("me", Me.type.notNull()).selections(__me).build()
  )
}
