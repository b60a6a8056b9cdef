/*
 * Defines the GraphQL mutation that creates a user group from one CreateUserGroupInput. Apollo
 * writes the input through serializeVariables, sends the document or its id, and decodes the reply
 * through adapter() into Data, CreateUserGroup and Entity, whose entityDetail carries the fields
 * of the EntityDetail fragment. rootField hands the matching selection tree to Apollo's normalized
 * cache.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CreateUserGroupMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CreateUserGroupMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.selections.CreateUserGroupMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CreateUserGroupInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

data class CreateUserGroupMutation(
  val input: CreateUserGroupInput
) : com.apollographql.apollo3.api.Mutation<CreateUserGroupMutation.Data> {

  /**
   * Image, Avatar and Endpoint are included because EntityDetail spreads Avatar and Endpoint, and
   * Avatar spreads Image.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = CreateUserGroupMutation_ResponseAdapter.Data.obj()

  /**
   * CreateUserGroupMutationSelections has to list the same fields as the document, or cache reads
   * and writes will not match the query.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
    .selections(CreateUserGroupMutationSelections.__root)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The input is written as the $input variable, which the document declares non-null.
    CreateUserGroupMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val createUserGroup: CreateUserGroup
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Only success is non-null; entity and errorMessage may each be null, so the created group can
   * be missing from the result.
   */
  data class CreateUserGroup(
    val errorMessage: String?,
    val success: Boolean,
    val entity: Entity?
  )

  /**
   * entityDetail is read from the same JSON object as __typename and id, since the fragment is
   * spread into that object.
   */
  data class Entity(
    val __typename: String,
    val id: String,
    val entityDetail: EntityDetail
  )

  companion object {
    /**
     * Returned by id(); it has to stay paired with OPERATION_DOCUMENT for Apollo's persisted
     * queries.
     */
    const val OPERATION_ID: String =
        "c05eab416a8102b60372fb648d9bc5f38a9f49611b52ccebe5f7fe05b827ff42"

    const val OPERATION_NAME: String = "createUserGroup"

    /**
     * The ${'$'} template puts a literal dollar sign before input in the text.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation createUserGroup(${'$'}input: CreateUserGroupInput!) { createUserGroup(input: ${'$'}input) { errorMessage success entity { __typename ...EntityDetail id } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }"
  }
}
