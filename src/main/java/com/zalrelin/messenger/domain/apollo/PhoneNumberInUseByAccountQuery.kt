/*
 * Defines a GraphQL query that sends one phone number and asks whether that number is in use by an
 * account. serializeVariables passes the whole instance to the variables adapter, which writes
 * phoneNumber as the $phoneNumber variable. adapter() reads the response into Data, and
 * rootField() gives the matching selection tree starting at Query.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.PhoneNumberInUseByAccountQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.PhoneNumberInUseByAccountQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.PhoneNumberInUseByAccountQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Because this is a data class, two queries are equal only when their phoneNumber values match.
 * The state-less query above instead uses class-only equality.
 */
data class PhoneNumberInUseByAccountQuery(
    val phoneNumber: String,
) : ApolloQuery<PhoneNumberInUseByAccountQuery.Data> {

  /**
   * ${'$'} in the document string produces a literal dollar sign, so the text sent reads
   * "$phoneNumber: String!".
   */
  companion object {
    const val OPERATION_ID: String =
        "a9c4bf44a9c010e80c535276ee312b6e280c1cf0c6a5df55779147eec81a5f8e"

    /**
     * The GraphQL document being sent to the server
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query phoneNumberInUseByAccount(${'$'}phoneNumber: String!) { phoneNumberInUseByAccount(phoneNumber: ${'$'}phoneNumber) }"

    const val OPERATION_NAME: String = "phoneNumberInUseByAccount"
  }

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  /**
   * Any IOException raised by the JsonWriter while the variable is written passes up to the
   * caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    PhoneNumberInUseByAccountQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      PhoneNumberInUseByAccountQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = Query.type
      )
      .selections(PhoneNumberInUseByAccountQuerySelections.__root)
      .build()


  /**
   * phoneNumberInUseByAccount is a nullable Boolean, so callers must treat null separately from
   * false.
   */
  data class Data(
    val phoneNumberInUseByAccount: Boolean?,
  ) : ApolloQuery.Data
}
