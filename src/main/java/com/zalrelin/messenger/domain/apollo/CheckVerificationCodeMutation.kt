/*
 * Declares one GraphQL mutation that sends a verification-code input and returns the server's
 * reply as typed Kotlin objects, using the Apollo Kotlin runtime. Apollo calls serializeVariables
 * to write the input as JSON, reads the document, id and name from the companion constants, and
 * parses the reply into Data through the response adapter and rootField's selections. The nested
 * classes mirror the query's selection set, so any change to the query text must be matched here,
 * in the selections and in both adapters.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CheckVerificationCodeMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CheckVerificationCodeMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CheckVerificationCodeMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CheckVerificationCodeErrorCode
import com.zalrelin.messenger.domain.apollo.type.CheckVerificationCodeInput
import com.zalrelin.messenger.domain.apollo.type.InviteType
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

data class CheckVerificationCodeMutation(
    val input: CheckVerificationCodeInput,
) : ApolloMutation<CheckVerificationCodeMutation.Data> {
    /**
     * obj() wraps the generated Data adapter so it reads the reply as a JSON object.
     */
    override fun adapter(): Adapter<Data> = CheckVerificationCodeMutation_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The root is named "data" under the Mutation type, matching the top-level key of a GraphQL
     * response.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Mutation.type)
            .selections(CheckVerificationCodeMutationSelections.__root)
            .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.apply {
            // Inside apply, this is the writer, so this@CheckVerificationCodeMutation is needed to
            // hand the adapter the mutation whose input it writes.
            CheckVerificationCodeMutation_VariablesAdapter.toJson(this, customScalarAdapters, this@CheckVerificationCodeMutation)
        }
    }

    companion object {
        /**
         * The dollar signs are escaped so Kotlin does not treat $input as string interpolation.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation checkVerificationCode(\$input: CheckVerificationCodeInput!) { checkVerificationCode(input: \$input) { errorCode errorMessage success verifiedEntityInfo { email firstName lastName } inviteType confirmationScreen { __typename ...ConfirmationScreen } } }  fragment ConfirmationScreen on AssociateInviteConfirmationScreen { body buttonText imageURL photoStyle title }"

        const val OPERATION_ID: String = "c590b1f2d8bea1e153d345d9527e20d3ca2510808c60ccb6db8f60ac035583f7"

        const val OPERATION_NAME: String = "checkVerificationCode"
    }

    data class Data(
        val checkVerificationCode: CheckVerificationCode,
    ) : ApolloMutation.Data

    /**
     * Only success is non-null, so callers must handle null in every other field, whatever the
     * outcome.
     */
    data class CheckVerificationCode(
        val errorCode: CheckVerificationCodeErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val verifiedEntityInfo: VerifiedEntityInfo?,
        val inviteType: InviteType?,
        val confirmationScreen: ConfirmationScreen?,
    )

    data class VerifiedEntityInfo(
        val email: String,
        val firstName: String?,
        val lastName: String?,
    )

    /**
     * __typename holds the concrete GraphQL type, and the fields fetched by the fragment sit in
     * the fragment class.
     */
    data class ConfirmationScreen(
        val __typename: String,
        val confirmationScreen: com.zalrelin.messenger.domain.apollo.fragment.ConfirmationScreen,
    )
}
