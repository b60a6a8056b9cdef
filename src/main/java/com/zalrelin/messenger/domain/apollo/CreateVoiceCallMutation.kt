/*
 * Defines a GraphQL mutation that asks the server to create a voice call from a
 * CreateVoiceCallInput, for use with the Apollo Kotlin runtime. The runtime takes the operation's
 * ID, text and name from the companion constants. It writes variables through the variables
 * adapter and parses the reply through the response adapter into the nested data classes below.
 * Those classes mirror the selection set in OPERATION_DOCUMENT.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CreateVoiceCallMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CreateVoiceCallMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CreateVoiceCallMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CreateCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateVoiceCallInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

data class CreateVoiceCallMutation(
  val input: CreateVoiceCallInput,
) : ApolloMutation<CreateVoiceCallMutation.Data> {
  override fun id(): String =
      OPERATION_ID

  override fun document(): String =
      OPERATION_DOCUMENT

  override fun name(): String =
      OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole operation to the variables adapter; the document declares one variable, the
    // non-null \$input.
    CreateVoiceCallMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      CreateVoiceCallMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root as a field named data of the schema's Mutation type, using the generated
   * selections; the runtime walks it when normalizing the response into its cache.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = Mutation.type
      ).selections(CreateVoiceCallMutationSelections.__root).build()

  data class Data(
    val createVoiceCall: CreateVoiceCall,
  ) : ApolloMutation.Data

  /**
   * Nullability follows the selection: success, threads and entities are always present, while the
   * error fields and each optional detail object may be null.
   */
  data class CreateVoiceCall(
    val allowVoipCallFeatureGate: AllowVoipCallFeatureGate?,
    val errorCode: CreateCallErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
    val threads: List<Thread>,
    val entities: List<Entity>,
    val proxyCall: ProxyCall?,
    val voipCall: VoipCall?,
  )

  data class Entity(
    val id: String,
    val displayName: String,
    val __typename: String,
  )

  data class Thread(
    val id: String,
    val __typename: String,
  )

  data class ProxyCall(
    val originatingPhoneNumber: String?,
    val originatingPhoneNumberDisplayValue: String?,
    val proxyPhoneNumber: String,
    val proxyPhoneNumberDisplayValue: String,
  )

  data class VoipCall(
    val accessToken: String,
    val uuid: String,
    val recipientDisplayName: String,
  )

  data class AllowVoipCallFeatureGate(
    val buttonTitle: String,
    val buttonURL: String?,
    val message: String,
    val messageMarkup: String?,
    val title: String?,
  )

  companion object {
    /**
     * Returned by id(), so the runtime can identify the operation without sending the full
     * document text.
     */
    const val OPERATION_ID: String =
        "6f0a62fe7341f74b83dca417d1187a05051971c805dab773d47a8ecf0c52d72c"

    /**
     * The getter returns the same text on every read; \$input is escaped so Kotlin does not treat
     * it as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation createVoiceCall(\$input: CreateVoiceCallInput!) { createVoiceCall(input: \$input) { allowVoipCallFeatureGate { buttonTitle buttonURL message messageMarkup title } errorCode errorMessage success threads { id __typename } entities { id displayName __typename } proxyCall { originatingPhoneNumber originatingPhoneNumberDisplayValue proxyPhoneNumber proxyPhoneNumberDisplayValue } voipCall { accessToken uuid recipientDisplayName } } }"

    const val OPERATION_NAME: String = "createVoiceCall"
  }
}
