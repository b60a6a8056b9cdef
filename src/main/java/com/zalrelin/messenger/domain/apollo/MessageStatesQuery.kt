/*
 * Defines a GraphQL query that fetches, in one request, the states of several button items in a
 * thread, the resolution details of several pages, and the organizations of the signed-in account.
 * An instance holds the four variables. The Apollo client calls serializeVariables to write them,
 * sends the operation document, and decodes the response with adapter() into the nested Data
 * classes. rootField gives the compiled selection tree for that response, rooted at a "data" field
 * of the Query type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.MessageStatesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.MessageStatesQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.MessageStatesQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

/**
 * buttonItemIDs and pageIDs map to the non-null lists [ID!]! in the document, so an empty list is
 * valid but null cannot be passed.
 */
data class MessageStatesQuery(val buttonItemIDs: List<String>, val organizationID: String, val threadID: String, val pageIDs: List<String>) : ApolloQuery<MessageStatesQuery.Data> {
  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  /**
   * Writing each variable is left to the variables adapter, which reads the values from this
   * instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MessageStatesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = MessageStatesQuery_ResponseAdapter.Data.obj()
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query.type
  )
  .selections(MessageStatesQuerySelections.__root)
  .build()

  /**
   * Each list element keeps __typename next to its fragment data, matching the "__typename
   * ...Fragment" selections in the document.
   */
  data class Data(
    val buttonItems: List<ButtonItem>,
    val pages: List<Page>,
    val me: Me
  ) : ApolloQuery.Data
  data class ButtonItem(
    val __typename: String,
    val buttonItem: com.zalrelin.messenger.domain.apollo.fragment.ButtonItem
  )
  data class Page(
    val __typename: String,
    val page: com.zalrelin.messenger.domain.apollo.fragment.Page
  )
  data class Me(
    val account: Account
  )
  /**
   * organizations is nullable because the schema field has no non-null marker, unlike buttonItems
   * and pages.
   */
  data class Account(
    val organizations: List<Organization>?
  )
  /**
   * onProviderOrganization comes from an inline fragment, so it is null unless __typename is
   * ProviderOrganization.
   */
  data class Organization(
    val __typename: String,
    val id: String,
    val onProviderOrganization: OnProviderOrganization?
  )
  data class OnProviderOrganization(
    val allowShowMessageDeletionAndRestoration: Boolean
  )
  companion object {
    const val OPERATION_ID: String = "49254e6ce4bc230906b32ae4e09837a7a6b36624993eaeac678fb9146575d6e8"
    const val OPERATION_NAME: String = "messageStates"
    /**
     * The text holds the operation followed by every fragment it uses, nested ones included. Here
     * ${'$'} produces a literal dollar sign, because a bare $ would start a Kotlin string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query messageStates(${'$'}buttonItemIDs: [ID!]!, ${'$'}organizationID: ID!, ${'$'}threadID: ID!, ${'$'}pageIDs: [ID!]!) { buttonItems: buttonItems(ids: ${'$'}buttonItemIDs, organizationID: ${'$'}organizationID, threadID: ${'$'}threadID) { __typename ...ButtonItem } pages: pages(ids: ${'$'}pageIDs) { __typename ...Page } me { account { organizations { __typename ... on ProviderOrganization { allowShowMessageDeletionAndRestoration } id } } } }  fragment ButtonItem on ButtonItem { allowPress buttonID eventID id state text }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment Page on Page { id resolved resolvedBy { __typename ...EntityDetail id } resolvedAt }"
  }
}
