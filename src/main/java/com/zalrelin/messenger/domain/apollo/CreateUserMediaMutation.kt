/*
 * Defines one GraphQL mutation that sends a CreateUserMediaInput and reads back the created media
 * record. The Apollo client writes the input through serializeVariables, sends the text from
 * document(), and parses the reply with adapter() into Data. Data nests a CreateUserMedia result,
 * whose optional UserMedia wraps the fields of the UserMedia fragment.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CreateUserMediaMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CreateUserMediaMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CreateUserMediaMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CreateUserMediaInput
import com.zalrelin.messenger.domain.apollo.type.Mutation

/**
 * The only variable is input, so two instances with equal input compare equal.
 */
public data class CreateUserMediaMutation(
  public val input: CreateUserMediaInput,
) : ApolloMutation<CreateUserMediaMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes input as the $input variable declared in the
   * document.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      CreateUserMediaMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the response adapter so that it reads a JSON object into Data.
   */
  public override fun adapter(): Adapter<Data> = CreateUserMediaMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed Mutation, and it carries the selections that the
   * document requests.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Mutation.type
    ).selections(CreateUserMediaMutationSelections.__root).build()

  public data class Data(
    public val createUserMedia: CreateUserMedia,
  ) : ApolloMutation.Data

  /**
   * This follows the selection: userMedia may be null, while errorMessage and success are always
   * present.
   */
  public data class CreateUserMedia(
    public val userMedia: UserMedia?,
    public val errorMessage: String,
    public val success: Boolean,
  )

  /**
   * The fragment's fields are parsed into the fragment class of the same name, so that type is
   * fully qualified to avoid a clash with this class.
   */
  public data class UserMedia(
    public val __typename: String,
    public val userMedia: com.zalrelin.messenger.domain.apollo.fragment.UserMedia,
  )

  public companion object {
    /**
     * Returned by id() as this operation's fixed identifier, separate from the document text.
     */
    public const val OPERATION_ID: String =
        "a04a631c50a3ae060330bec53d583854a20290bd27bb69e5749001b08fac9ee6"

    /**
     * The minimized GraphQL document sent to the server.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation createUserMedia(\$input: CreateUserMediaInput!) { createUserMedia(input: \$input) { userMedia { __typename ...UserMedia } errorMessage success } }  fragment UserMedia on UserMedia { description durationInSeconds id name url usage { title } usageType }"

    /**
     * Matches the operation name in the document, and name() returns it.
     */
    public const val OPERATION_NAME: String = "createUserMedia"
  }
}
