/*
 * Defines the GraphQL mutation that sends one AssociateThreadsWithEntityInput as $input and parses
 * the reply into Data. Apollo writes the variables through serializeVariables, sends the document
 * text, and decodes the response with adapter() against the selections from rootField(). Unlike a
 * fragment-based reply, the payload here is selected inline as three scalar fields, so the nested
 * model holds them directly with no __typename.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.AssociateThreadsWithEntityMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.AssociateThreadsWithEntityMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.AssociateThreadsWithEntityMutationSelections
import com.zalrelin.messenger.domain.apollo.type.AssociateThreadsWithEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.AssociateThreadsWithEntityInput
import java.io.IOException

data class AssociateThreadsWithEntityMutation(
  val input: AssociateThreadsWithEntityInput
) : Mutation<AssociateThreadsWithEntityMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter writes input under the name the document declares;
    // IOException comes from the writer.
    AssociateThreadsWithEntityMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field adapter so the whole Data value is read from one JSON object.
   */
  override fun adapter(): Adapter<Data> = AssociateThreadsWithEntityMutation_ResponseAdapter.Data.obj()

  /**
   * The selections must stay in step with the three fields listed in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data", 
      type = com.zalrelin.messenger.domain.apollo.type.Mutation.type
  )
  .selections(selections = AssociateThreadsWithEntityMutationSelections.__root)
  .build()

  data class Data(
    val associateThreadsWithEntity: AssociateThreadsWithEntity
  ) : Mutation.Data

  /**
   * Only success is non-null; errorMessage and errorCode are nullable, so callers must handle null
   * for both, for example when success is true.
   */
  data class AssociateThreadsWithEntity(
    val errorMessage: String?,
    val success: Boolean,
    val errorCode: AssociateThreadsWithEntityErrorCode?
  )

  companion object {
    const val OPERATION_ID: String = "08954646725c5fec805e908879f656a62193da338e9034baf2a791195a8b8396"
    const val OPERATION_NAME: String = "associateThreadsWithEntity"
    /**
     * ${'$'} yields a literal dollar sign so Kotlin does not treat $input as a template, and the
     * getter returns the same text on every read.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation associateThreadsWithEntity(${'$'}input: AssociateThreadsWithEntityInput!) { associateThreadsWithEntity(input: ${'$'}input) { errorMessage success errorCode } }"
  }
}
