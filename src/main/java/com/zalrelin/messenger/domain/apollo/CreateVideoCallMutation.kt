/*
 * Defines a GraphQL mutation that sends a CreateCallInput to start a video call and reads back the
 * call, its thread and any error. The Apollo client writes the input with serializeVariables,
 * sends the document text, and decodes the reply through adapter() into Data. The Call fragment
 * nests a CallParticipant fragment for both the caller and the recipients, so one reply carries
 * the access token, the video settings and each participant's entity details.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CreateVideoCallMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CreateVideoCallMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CreateVideoCallMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CreateCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateCallInput
import com.zalrelin.messenger.domain.apollo.type.Mutation

/**
 * The only variable is input; equality and hashing depend on it alone.
 */
public data class CreateVideoCallMutation(
  public val input: CreateCallInput,
) : ApolloMutation<CreateVideoCallMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter writes input under the $input name that the document declares.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      CreateVideoCallMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() makes the response adapter read a JSON object into Data.
   */
  public override fun adapter(): Adapter<Data> = CreateVideoCallMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the data root of type Mutation from the compiled selections that match the document.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Mutation.type
    ).selections(CreateVideoCallMutationSelections.__root).build()

  public data class Data(
    public val createVideoCall: CreateVideoCall,
  ) : ApolloMutation.Data

  /**
   * Every field except success is nullable: call, thread, errorCode and errorMessage may each be
   * absent, so readers null-check them rather than rely on success alone.
   */
  public data class CreateVideoCall(
    public val call: Call?,
    public val errorCode: CreateCallErrorCode?,
    public val errorMessage: String?,
    public val success: Boolean,
    public val thread: Thread?,
  )

  /**
   * The fragment's fields, including the nested caller and recipients, land in the fully qualified
   * fragment class.
   */
  public data class Call(
    public val __typename: String,
    public val call: com.zalrelin.messenger.domain.apollo.fragment.Call,
  )

  /**
   * Only id and __typename are selected for the thread, so no other thread data is available here.
   */
  public data class Thread(
    public val id: String,
    public val __typename: String,
  )

  public companion object {
    /**
     * Returned by id() as this operation's fixed identifier.
     */
    public const val OPERATION_ID: String =
        "55b0a67d59077e218b7bfcc1c8813401b2e5d847cf9f748e1fe553724855897e"

    /**
     * The minimized GraphQL document sent to the server.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation createVideoCall(\$input: CreateCallInput!) { createVideoCall(input: \$input) { call { __typename ...Call } errorCode errorMessage success thread { id __typename } } }  fragment CallParticipant on CallParticipant { state twilioIdentity networkType failureReason entity { id firstName middleInitial lastName groupName displayName avatarObject { imageURL initials isSecure } __typename } }  fragment Call on Call { id accessToken allowVideo videoEnabledByDefault lanConnectivityRequired role caller { __typename ...CallParticipant } recipients { __typename ...CallParticipant } }"

    /**
     * Matches the operation name in the document, and name() returns it.
     */
    public const val OPERATION_NAME: String = "createVideoCall"
  }
}
