/*
 * Describes the verifyEmailForAccountCreation GraphQL mutation for Apollo. A caller builds it
 * around one input object, and serializeVariables hands the mutation to the variables adapter for
 * the $input variable. The reply is read through adapter() into Data, and rootField() supplies the
 * selection tree rooted at the schema's Mutation type. The result always carries success and
 * message, and may carry an error code, an error message and a token. Two mutations are equal, and
 * hash alike, exactly when their inputs are equal.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.selections.VerifyEmailForAccountCreationMutationSelections
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailErrorCode
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailForAccountCreationInput

/**
 * A Mutation is a object type defined by GraphQL
 */
data class VerifyEmailForAccountCreationMutation(
    val input: VerifyEmailForAccountCreationInput
) : Mutation<VerifyEmailForAccountCreationMutation.Data> {
    data class Data(
        val verifyEmailForAccountCreation: VerifyEmailForAccountCreation
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            return verifyEmailForAccountCreation == other.verifyEmailForAccountCreation
        }

        override fun hashCode(): Int {
            return verifyEmailForAccountCreation.hashCode()
        }
    }

    /**
     * success and message are non-null, so every value of this class has both; errorCode,
     * errorMessage and token may each be null independently.
     */
    data class VerifyEmailForAccountCreation(
        val errorCode: VerifyEmailErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val token: String?,
        val message: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerifyEmailForAccountCreation) return false

            if (errorCode != other.errorCode) return false
            if (errorMessage != other.errorMessage) return false
            if (success != other.success) return false
            if (token != other.token) return false
            return message == other.message
        }

        /**
         * A null field counts as 0, and each step multiplies by 31. Example: null errorCode and
         * errorMessage, success false (1237), null token and message "a" (97) give 0, 0, 1237,
         * 31*1237=38347, then 31*38347+97=1188854.
         */
        override fun hashCode(): Int {
            var result = errorCode?.hashCode() ?: 0
            result = 31 * result + (errorMessage?.hashCode() ?: 0)
            result = 31 * result + success.hashCode()
            result = 31 * result + (token?.hashCode() ?: 0)
            result = 31 * result + message.hashCode()
            return result
        }
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = com.zalrelin.messenger.domain.apollo.adapter.VerifyEmailForAccountCreationMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.Companion.type)
        .selections(VerifyEmailForAccountCreationMutationSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
        CustomScalarAdapters) {
        // The whole mutation is passed, not input alone; the document declares one required
        // variable, $input, of type VerifyEmailForAccountCreationInput.
        com.zalrelin.messenger.domain.apollo.adapter.VerifyEmailForAccountCreationMutation_VariablesAdapter.toJson(writer,
            customScalarAdapters, this)
    }

    /**
     * Only input is hashed, which matches the data-class equals; that equals compares input alone
     * because it is the sole constructor property.
     */
    override fun hashCode(): Int {
        return input.hashCode()
    }

    companion object {
      const val OPERATION_ID: String = "c900f2ecfb07260ba1ce4dbc982e54ddf3e09d309057df342666e8a12e7a08e8"

      const val OPERATION_NAME: String = "verifyEmailForAccountCreation"

        /**
         * ${'$'} puts a literal dollar sign in the text, because a bare $input would be read as
         * Kotlin string interpolation.
         */
        val OPERATION_DOCUMENT: String
        get() =
            "mutation verifyEmailForAccountCreation(${'$'}input: VerifyEmailForAccountCreationInput!) { verifyEmailForAccountCreation(input: ${'$'}input) { errorCode errorMessage success token message } }"
    }
}
