/*
 * Defines a GraphQL query, with no variables, for the signed-in user's personal RalriRo lists. It
 * follows Apollo's query contract. name(), document() and id() return the companion constants.
 * adapter() turns the response JSON into the nested chain Data → Me → Account → OnProviderAccount
 * → Organization → OnProviderOrganization → PersonalRalriRoList. rootField() describes the same
 * selection set starting at the Query type. The types marked On… hold the fields that the document
 * reads only inside inline fragments such as `... on ProviderAccount`.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.PersonalRalriRoListsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.RalriRoList
import com.zalrelin.messenger.domain.apollo.selections.PersonalRalriRoListsQuerySelections
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

class PersonalRalriRoListsQuery : ApolloQuery<PersonalRalriRoListsQuery.Data> {


  /**
   * The document string carries every fragment that RalriRoList depends on, directly or through
   * nested fragments (RalriRoEntry, EntityDetail, Avatar, Image, Endpoint). Each fragment a
   * selection spreads must be defined in the same document.
   */
  companion object {
    const val OPERATION_ID: String =
        "681b7fb8d2bf2da2eff6edf2393e263d337d6782a6404a8d3c46a0c10a645ab0"

    /**
     * The GraphQL document being sent to the server
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query PersonalRalriRoLists { me { account { __typename ... on ProviderAccount { type id organizations { __typename ... on ProviderOrganization { personalRalriRoLists { __typename ...RalriRoList id } } id } } } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment RalriRoEntry on RalriRoEntry { __typename ... on RalriRoEntryEntity { enabled id entity { __typename ...EntityDetail id } } ... on RalriRoEntryPhoneNumber { displayValue enabled id label number } ... on RalriRoEntrySoftphone { deviceID enabled id label lastSeenTimestamp name softphoneType } }  fragment RalriRoList on RalriRoList { allowTeammateEntries id name enabled entries { __typename ...RalriRoEntry } usage { name resourceID } __typename }"

    const val OPERATION_NAME: String = "PersonalRalriRoLists"
  }

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  /**
   * The query declares no variables, so nothing is written to the variables object.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> =
      PersonalRalriRoListsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = Query.type
      )
      .selections(PersonalRalriRoListsQuerySelections.__root)
      .build()


  /**
   * The query holds no state, so any two instances are equal when their classes match. hashCode
   * uses only the class too, which keeps it consistent with equals.
   */
  @Suppress("EqualsOrHashCode")
  override fun equals(other: Any?): Boolean = (other != null && other::class == this::class)

  override fun hashCode(): Int = this::class.hashCode()



  data class Data(
    val me: Me,
  ) : ApolloQuery.Data

  data class Me(
    val account: Account,
  )

  /**
   * __typename names the concrete account type. onProviderAccount is nullable because its fields
   * are selected only under `... on ProviderAccount`.
   */
  data class Account(
    val __typename: String,
    val onProviderAccount: OnProviderAccount?,
  )

  /**
   * organizations is nullable, so callers must handle a missing list as well as an empty one.
   */
  data class OnProviderAccount(
    val type: AccountType,
    val id: String,
    val organizations: List<Organization>?,
  )

  /**
   * Unlike Account, this class declares onProviderOrganization as non-null.
   */
  data class Organization(
    val __typename: String,
    val id: String,
    val onProviderOrganization: OnProviderOrganization,
  )

  data class OnProviderOrganization(
    val personalRalriRoLists: List<PersonalRalriRoList>,
  )

  /**
   * The fields of the RalriRoList fragment are held in ralriRoList instead of being
   * flattened into this class.
   */
  data class PersonalRalriRoList(
    val __typename: String,
    val id: String,
    val ralriRoList: RalriRoList,
  )
}
