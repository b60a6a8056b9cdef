/*
 * Defines a GraphQL mutation that sends an UpdateRalriRoListInput and reads back the updated list
 * together with a success flag, an error code and an error message. Apollo uses id, document and
 * name to identify the operation. It uses serializeVariables to write input through the variables
 * adapter, and adapter to parse the reply into Data. Inside Data, the nested list object carries
 * __typename, id and the RalriRoList fragment data. rootField exposes the same selections for the
 * cache.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateRalriRoListMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateRalriRoListMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdateRalriRoListMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdateRalriRoListErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateRalriRoListInput

data class UpdateRalriRoListMutation(
  val input: UpdateRalriRoListInput
) : ApolloMutation<UpdateRalriRoListMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateRalriRoListMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  /**
   * The response adapter builds Data from the reply; obj() wraps the generated adapter so that it
   * is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = UpdateRalriRoListMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      Mutation.type)
      .selections(UpdateRalriRoListMutationSelections.__root)
      .build()

  data class Data(
    val updateRalriRoList: UpdateRalriRoList
  ) : ApolloMutation.Data

  /**
   * success is always present; ralriRoList, errorCode and errorMessage are nullable, so a
   * failed update can come back with no list at all.
   */
  data class UpdateRalriRoList(
    val ralriRoList: RalriRoList?,
    val errorCode: UpdateRalriRoListErrorCode?,
    val errorMessage: String?,
    val success: Boolean
  )

  /**
   * Mirrors the selection { __typename ...RalriRoList id }, with the fragment's fields landing in
   * the ralriRoList property. The fragment type is written with its full package name because the
   * bare name RalriRoList here refers to this nested class.
   */
  data class RalriRoList(
    val __typename: String,
    val id: String,
    val ralriRoList: com.zalrelin.messenger.domain.apollo.fragment.RalriRoList
  )

  companion object {
    const val OPERATION_ID: String =
        "b845d11880eb23fa8bcc02679c4b366da8972d18b9fbef9e44f953e8fc375a79"

    /**
     * The operation text is followed by every fragment it needs, from RalriRoList down through
     * RalriRoEntry, EntityDetail, Avatar, Image and Endpoint, so the server receives one
     * self-contained document. The field is aliased to its own name, and ${'$'} yields the literal
     * dollar sign of $input.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation updateRalriRoList(${'$'}input: UpdateRalriRoListInput!) { updateRalriRoList: updateRalriRoList(input: ${'$'}input) { ralriRoList { __typename ...RalriRoList id } errorCode errorMessage success } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment RalriRoEntry on RalriRoEntry { __typename ... on RalriRoEntryEntity { enabled id entity { __typename ...EntityDetail id } } ... on RalriRoEntryPhoneNumber { displayValue enabled id label number } ... on RalriRoEntrySoftphone { deviceID enabled id label lastSeenTimestamp name softphoneType } }  fragment RalriRoList on RalriRoList { allowTeammateEntries id name enabled entries { __typename ...RalriRoEntry } usage { name resourceID } __typename }"

    const val OPERATION_NAME: String = "updateRalriRoList"
  }
}
