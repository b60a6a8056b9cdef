/*
 * Sends the acceptInterimCall mutation with a single input object and parses the reply into a
 * success flag plus a nullable error code and message. A client reads id(), document() and name()
 * to form the request and calls serializeVariables to write the input. It then decodes the reply
 * with the Data adapter from adapter(), while rootField() gives the selection tree rooted at the
 * Mutation type. Because this is a data class, two instances with equal input compare equal.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.AcceptInterimCallMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.AcceptInterimCallMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.AcceptInterimCallMutationSelections
import com.zalrelin.messenger.domain.apollo.type.AcceptInterimCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.AcceptInterimCallInput
import com.zalrelin.messenger.domain.apollo.type.Mutation

public data class AcceptInterimCallMutation(
  public val input: AcceptInterimCallInput,
) : ApolloMutation<AcceptInterimCallMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    AcceptInterimCallMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = AcceptInterimCallMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutation.type
  ).selections(AcceptInterimCallMutationSelections.__root).build()

  public data class Data(
    public val acceptInterimCall: AcceptInterimCall,
  ) : ApolloMutation.Data

  /**
   * errorCode and errorMessage are nullable and success is not, matching the fields selected in
   * OPERATION_DOCUMENT.
   */
  public data class AcceptInterimCall(
    public val errorCode: AcceptInterimCallErrorCode?,
    public val errorMessage: String?,
    public val success: Boolean,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "012dbab3197ed5b7ea449ee1bdce0ba0ed3f301527d7d60ff43d21b379050331"

    /**
     * A getter builds this string on every read; ${'$'} emits a literal dollar sign so that $input
     * is not taken as a Kotlin string template.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation acceptInterimCall(${'$'}input: AcceptInterimCallInput!) { acceptInterimCall(input: ${'$'}input) { errorCode errorMessage success } }"

    public const val OPERATION_NAME: String = "acceptInterimCall"
  }
}
