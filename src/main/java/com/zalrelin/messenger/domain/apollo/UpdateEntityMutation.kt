/*
 * Describes one GraphQL mutation that sends an UpdateEntityInput and reads back a success flag, an
 * optional error code and message, and the changed entity. The Apollo runtime takes the
 * identifier, text and name from the companion constants to build the request. It writes the input
 * through serializeVariables and parses the reply with adapter() into the nested Data,
 * UpdateEntity and Entity classes. rootField pairs that reply shape with the generated selection
 * set.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateEntityMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateEntityMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.selections.UpdateEntityMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityInput
import com.apollographql.apollo3.api.json.JsonWriter

data class UpdateEntityMutation(
  val input: UpdateEntityInput,
) : com.apollographql.apollo3.api.Mutation<UpdateEntityMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this whole operation to the variables adapter, which reads the input property from
    // it.
    UpdateEntityMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateEntityMutation_ResponseAdapter.Data.obj()

  /**
   * The root is the field named "data" of type Mutation, and the generated selections describe the
   * fields expected beneath it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      Mutation.type).
      selections(UpdateEntityMutationSelections.__root).
      build()

  data class Data(
    val updateEntity: UpdateEntity,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Only success is non-null, so callers have to check errorCode, errorMessage and entity one by
   * one. None of them is guaranteed to be present for a given outcome.
   */
  data class UpdateEntity(
    val errorCode: UpdateEntityErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
    val entity: Entity?,
  )

  /**
   * The document asks for __typename and id beside the EntityDetail fragment. The fragment's
   * fields are kept together in entityDetail rather than spread into this class.
   */
  data class Entity(
    val __typename: String,
    val id: String,
    val entityDetail: EntityDetail,
  )

  companion object {
    const val OPERATION_ID: String =
        "1142840665bc6387d94e6943e72c9e5853a6ec7d2ea6668f921efbf338b9c1de"

    /**
     * ${"$"} puts a literal dollar sign into the raw string so $input is not taken as a Kotlin
     * template. The text also carries the Image, Avatar, Endpoint and EntityDetail fragment
     * definitions that the selection spreads, so the request is self-contained.
     */
    val OPERATION_DOCUMENT: String = """mutation updateEntity(${"$"}input: UpdateEntityInput!) { updateEntity(input: ${"$"}input) { errorCode errorMessage success entity { __typename ...EntityDetail id } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }"""

    const val OPERATION_NAME: String = "updateEntity"
  }
}
