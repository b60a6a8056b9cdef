/*
 * Lists the fields a lighter query reads. From the signed-in user's account it reads, when that
 * account is a ProviderAccount, its type, id and organizations, with each organization's contacts
 * and support links. It also reads one transcribe_voicemail setting for the node given by nodeID.
 * Selection lists are declared from the innermost (__contacts, __supportLinks) outward to __root,
 * and each field points at a list declared above it, because the object initialises properties in
 * declaration order. Every type-conditioned fragment relies on __typename being read at the same
 * level.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.zalrelin.messenger.domain.apollo.fragment.selections.ContactLightSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.SettingSelections
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.ContactInfo
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization
import com.zalrelin.messenger.domain.apollo.type.Setting
import com.zalrelin.messenger.domain.apollo.type.SupportLinks

public object ProvisionedNumbersLightQuerySelections {
  /**
   * Per-contact selection; the fields come from ContactLightSelections and are applied when
   * __typename is ContactInfo.
   */
  private val __contacts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContactInfo",
      possibleTypes = listOf("ContactInfo")
    ).selections(ContactLightSelections.__root).build()
  )

  /**
   * All three URL strings are non-null, so a supportLinks object must carry each of them.
   */
  private val __supportLinks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "portPhoneNumberURL",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "provisionPhoneNumberURL",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "provisionFaxNumberURL",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * Fields read only when an organization's __typename is ProviderOrganization. contacts is a
   * non-null list of non-null items: the list may be empty, but neither the list nor any element
   * may be null.
   */
  private val __onProviderOrganization: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contacts",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(ContactInfo.type)))
    ).selections(__contacts).build(),
    CompiledField.Builder(
      name = "supportLinks",
      type = CompiledNotNullType(SupportLinks.type)
    ).selections(__supportLinks).build()
  )

  /**
   * id sits outside the fragment, so it is read for every organization whatever its typename.
   * contacts and supportLinks are read only for a ProviderOrganization.
   */
  private val __organizations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProviderOrganization",
      possibleTypes = listOf("ProviderOrganization")
    ).selections(__onProviderOrganization).build(),
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build()
  )

  /**
   * organizations is the only nullable list in this query. The field itself may be null, but each
   * element inside a present list is non-null, unlike contacts, where the list is non-null too.
   */
  private val __onProviderAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = CompiledNotNullType(AccountType.type)
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "organizations",
      type = CompiledListType(CompiledNotNullType(ProviderOrganization.type))
    ).selections(__organizations).build()
  )

  /**
   * Apart from __typename, account has no fields outside the ProviderAccount fragment, so an
   * account of any other typename yields only its typename.
   */
  private val __account: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProviderAccount",
      possibleTypes = listOf("ProviderAccount")
    ).selections(__onProviderAccount).build()
  )

  /**
   * me has a single required child, account, and takes no arguments.
   */
  private val __me: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "account",
      type = CompiledNotNullType(Account.type)
    ).selections(__account).build()
  )

  /**
   * Same entries as the setting selections in ProvisionedNumberSettingsScreenQuerySelections, but
   * kept as a separate list here. SettingSelections supplies the fields for the five concrete
   * setting types, and key, subkey, description and title are read on every setting.
   */
  private val __setting: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Setting",
      possibleTypes = listOf("SelectSetting", "BooleanSetting", "StringListSetting", "TextSetting",
          "TypedStringListSetting")
    ).selections(SettingSelections.__root).build(),
    CompiledField.Builder(
      name = "key",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "subkey",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * The setting field is aliased transcribeVoicemail and receives a fixed key and a fixed subkey
   * literal, so nodeID is the only input to it that varies between requests. me takes no arguments
   * at all.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "me",
      type = CompiledNotNullType(Me.type)
    ).selections(__me).build(),
    CompiledField.Builder(
      name = "setting",
      type = CompiledNotNullType(Setting.type)
    ).alias("transcribeVoicemail")
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "key",
            value = "transcribe_voicemail"
          ).build(),
          CompiledArgument.Builder(
            name = "nodeID",
            value = CompiledVariable("nodeID")
          ).build(),
          CompiledArgument.Builder(
            name = "subkey",
            value = ""
          ).build()
        ))
        .selections(__setting)
        .build()
  )
}
