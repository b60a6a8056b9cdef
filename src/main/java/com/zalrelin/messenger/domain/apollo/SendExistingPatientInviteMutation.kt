/*
 * Describes a GraphQL mutation that sends an invite for an existing patient and reports whether it
 * succeeded. The Apollo runtime sends OPERATION_DOCUMENT or OPERATION_ID and writes the single
 * input variable through the generated variables adapter. It then parses the reply with adapter()
 * into Data, and rootField() describes the selection under the Mutation root type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.SendExistingPatientInviteMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.SendExistingPatientInviteMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.SendExistingPatientInviteMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.SendExistingPatientInviteErrorCode
import com.zalrelin.messenger.domain.apollo.type.SendExistingPatientInviteInput
import java.io.IOException

/**
 * input is non-null, matching the SendExistingPatientInviteInput! variable, so the whole payload
 * travels as one object.
 */
data class SendExistingPatientInviteMutation(val input: SendExistingPatientInviteInput)
	: com.apollographql.apollo3.api.Mutation<SendExistingPatientInviteMutation.Data> {

	companion object {
		const val OPERATION_ID: String = "2e4dcd4a0e6de040e38c90e50346d72718ed71333f87875082796eb58972b16e"
		val OPERATION_DOCUMENT: String
			get() = "mutation sendExistingPatientInvite(${'$'}input: SendExistingPatientInviteInput!) { sendExistingPatientInvite(input: ${'$'}input) { errorCode errorMessage success } }"
		const val OPERATION_NAME: String = "sendExistingPatientInvite"
	}

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	override fun id(): String = OPERATION_ID

	override fun adapter(): Adapter<Data> = SendExistingPatientInviteMutation_ResponseAdapter.Data.obj()

	@Throws(IOException::class)
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
			= SendExistingPatientInviteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

	/**
	 * The selections object must stay in step with the document text, because parsing follows this
	 * field tree.
	 */
	override fun rootField(): CompiledField = CompiledField.Builder(
			name = "data",
			type = Mutation.type
		).selections(SendExistingPatientInviteMutationSelections.__root).build()

	data class Data(val sendExistingPatientInvite: SendExistingPatientInvite) : com.apollographql.apollo3.api.Mutation.Data

	/**
	 * success is non-nullable, while errorCode and errorMessage are nullable, so code reading a
	 * result has to handle a missing code or message.
	 */
	data class SendExistingPatientInvite(
		val errorCode: SendExistingPatientInviteErrorCode?,
		val errorMessage: String?,
		val success: Boolean
	)
}
