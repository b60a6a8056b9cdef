/*
 * Describes the verifyEmailForEmailUpdate GraphQL mutation for Apollo. The mutation wraps a single
 * input object, and serializeVariables passes the mutation to its variables adapter for $input.
 * The client sends OPERATION_DOCUMENT or its id, reads the reply through adapter() into Data, and
 * takes its selection tree from rootField(). The result holds a success flag and a message, plus
 * an optional error code, error message and token. Equality and hashing of the mutation depend
 * only on input.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.selections.VerifyEmailForEmailUpdateMutationSelections
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailErrorCode
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailForEmailUpdateInput

/**
 * A Mutation is a object type defined by GraphQL
 */
data class VerifyEmailForEmailUpdateMutation(
    val input: VerifyEmailForEmailUpdateInput
) : Mutation<VerifyEmailForEmailUpdateMutation.Data> {
    data class Data(
        val verifyEmailForEmailUpdate: VerifyEmailForEmailUpdate
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            return verifyEmailForEmailUpdate == other.verifyEmailForEmailUpdate
        }

        override fun hashCode(): Int {
            return verifyEmailForEmailUpdate.hashCode()
        }
    }

    /**
     * The fields match the account-creation result, but message is declared before token. That
     * order is mirrored in the document's field list and sets the order in which hashCode mixes
     * the fields.
     */
    data class VerifyEmailForEmailUpdate(
        val errorCode: VerifyEmailErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val message: String,
        val token: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerifyEmailForEmailUpdate) return false

            if (errorCode != other.errorCode) return false
            if (errorMessage != other.errorMessage) return false
            if (success != other.success) return false
            if (message != other.message) return false
            return token == other.token
        }

        /**
         * Example: null errorCode and errorMessage, success true (1231), message "a" (97) and null
         * token give 0, 0, 1231, 31*1231+97=38258, then 31*38258+0=1185998.
         */
        override fun hashCode(): Int {
            var result = errorCode?.hashCode() ?: 0
            result = 31 * result + (errorMessage?.hashCode() ?: 0)
            result = 31 * result + success.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + (token?.hashCode() ?: 0)
            return result
        }
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = com.zalrelin.messenger.domain.apollo.adapter.VerifyEmailForEmailUpdateMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.Companion.type)
        .selections(VerifyEmailForEmailUpdateMutationSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
        CustomScalarAdapters) {
        // Passes this mutation to the variables adapter, which writes into the supplied
        // JsonWriter; the document declares $input as a required VerifyEmailForEmailUpdateInput.
        com.zalrelin.messenger.domain.apollo.adapter.VerifyEmailForEmailUpdateMutation_VariablesAdapter.toJson(writer,
            customScalarAdapters, this)
    }

    /**
     * Hashing input alone stays consistent with the data-class equals, which compares only the
     * single constructor property.
     */
    override fun hashCode(): Int {
        return input.hashCode()
    }

    companion object {
      const val OPERATION_ID: String = "693fc3570c53f93638b137c890ce53b00511c3bdd65aefc1026a968f8afd2746"

      const val OPERATION_NAME: String = "verifyEmailForEmailUpdate"

        /**
         * A getter that returns the same text on each call; ${'$'} yields a literal dollar sign so
         * that $input is not read as string interpolation.
         */
        val OPERATION_DOCUMENT: String
        get() =
            "mutation verifyEmailForEmailUpdate(${'$'}input: VerifyEmailForEmailUpdateInput!) { verifyEmailForEmailUpdate(input: ${'$'}input) { errorCode errorMessage success message token } }"
    }
}
