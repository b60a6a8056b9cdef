/*
 * Wraps a GraphQL mutation that sends one SaveMessageInput and reads back a success flag, with an
 * optional error code and message. The variables adapter writes input as the $input variable named
 * in OPERATION_DOCUMENT. The response adapter turns the reply into Data, whose saveMessage may be
 * null.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.SaveMessageMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.SaveMessageMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.SaveMessageMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.SaveMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.SaveMessageInput

/**
 * Saves a message to the organization's saved-message library (new, or replacing messageID).
 */
data class SaveMessageMutation(
  val input: SaveMessageInput,
) : com.apollographql.apollo3.api.Mutation<SaveMessageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter serializes this instance's input. As a data class, two mutations with
   * equal input are also equal.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SaveMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SaveMessageMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = Mutation.type).selections(SaveMessageMutationSelections.__root).build()

  data class Data(
    val saveMessage: SaveMessage?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Both error fields are nullable, so a result whose success is false may still carry no code or
   * message.
   */
  data class SaveMessage(
    val success: Boolean,
    val errorCode: SaveMessageErrorCode?,
    val errorMessage: String?,
  )

  companion object {
    const val OPERATION_ID: String = "dc9ded5876312ab522638e295dca9c23e9207292373d2c68631e056ddf570562"

    /**
     * The backslash stops Kotlin from reading $input as a string template, so the text sent holds
     * the literal $input.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation saveMessage(\$input: SaveMessageInput!) { saveMessage(input: \$input) { success errorCode errorMessage } }"

    const val OPERATION_NAME: String = "saveMessage"
  }
}
