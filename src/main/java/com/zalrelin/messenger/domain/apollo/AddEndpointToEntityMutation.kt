/*
 * Describes the addEndpointToEntity GraphQL mutation for the Apollo client. An instance carries
 * the input, and the variables adapter writes it to JSON as $input. The response adapter parses
 * the reply into Data, whose result holds a success flag, optional error fields and the updated
 * entity. The client names the operation by its id, name and document text. rootField links the
 * root Mutation type to the selection set used to read the reply.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.AddEndpointToEntityMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.AddEndpointToEntityMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.selections.AddEndpointToEntityMutationSelections
import com.zalrelin.messenger.domain.apollo.type.AddEndpointToEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.AddEndpointToEntityInput
import java.io.IOException

data class AddEndpointToEntityMutation(
    val input: AddEndpointToEntityInput
) : Mutation<AddEndpointToEntityMutation.Data> {
  /**
   * Returns the fixed identifier, which the client can send in place of the full document text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Any IOException comes from the JsonWriter while the variables adapter writes the input.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddEndpointToEntityMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object rather than a bare value.
   */
  override fun adapter(): Adapter<Data> = AddEndpointToEntityMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
      .selections(AddEndpointToEntityMutationSelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String = "7a787269accf88e59ddbd34fae6ee5720de0c4905208b045ad074de11fe9f2e2"

    // A getter rather than a const, so the text is produced on each access. It also defines the
    // EntityDetail fragment and the Image, Avatar and Endpoint fragments that EntityDetail uses,
    // because GraphQL requires every spread fragment to be defined in the same document.
    val OPERATION_DOCUMENT: String
      get() = "mutation addEndpointToEntity(\$input: AddEndpointToEntityInput!) { addEndpointToEntity(input: \$input) { errorMessage errorCode success entity { __typename ...EntityDetail id } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }"

    const val OPERATION_NAME: String = "addEndpointToEntity"
  }

  /**
   * Root of the parsed reply, holding the single mutation field.
   */
  data class Data(
    val addEndpointToEntity: AddEndpointToEntity
  ) : Mutation.Data

  /**
   * Only success is non-null. errorMessage, errorCode and entity may each be null in a reply.
   */
  data class AddEndpointToEntity(
    val errorMessage: String?,
    val errorCode: AddEndpointToEntityErrorCode?,
    val success: Boolean,
    val entity: Entity?
  )

  /**
   * __typename and id are read directly, while the EntityDetail fragment's fields are parsed into
   * entityDetail rather than flattened here.
   */
  data class Entity(
    val __typename: String,
    val id: String,
    val entityDetail: EntityDetail
  )
}
