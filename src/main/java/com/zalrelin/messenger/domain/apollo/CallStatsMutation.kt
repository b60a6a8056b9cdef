/*
 * Describes the callStats GraphQL mutation for Apollo, which sends one CallStatsInput as the input
 * variable and reads the reply into Data.callStats. That result reports success along with an
 * optional error code and message. The Apollo runtime takes the id, document and name from the
 * companion constants. It serializes input through CallStatsMutation_VariablesAdapter and decodes
 * the reply through CallStatsMutation_ResponseAdapter.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CallStatsMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CallStatsMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CallStatsMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CallStatsErrorCode
import com.zalrelin.messenger.domain.apollo.type.CallStatsInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * input is sent whole as the non-null $input variable of type CallStatsInput.
 */
data class CallStatsMutation(
  val input: CallStatsInput,
) : com.apollographql.apollo3.api.Mutation<CallStatsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    CallStatsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CallStatsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutation.type
    )
    .selections(CallStatsMutationSelections.__root)
    .build()

  data class Data(val callStats: CallStats) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * success is always present in the parsed result. errorCode and errorMessage can each be null
   * independently of it and of each other.
   */
  data class CallStats(
    val errorCode: CallStatsErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "dcdabbd1984689714a4a67c9339739988085fd841f6a6b9958fc48625eddc673"

    const val OPERATION_NAME: String = "callStats"

    val OPERATION_DOCUMENT: String =
      "mutation callStats(\$input: CallStatsInput!) { callStats(input: \$input) { errorCode errorMessage success } }"
  }
}
