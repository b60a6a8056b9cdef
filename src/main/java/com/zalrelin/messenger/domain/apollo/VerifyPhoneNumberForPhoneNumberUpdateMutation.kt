/*
 * Defines the GraphQL mutation that sends a verification input for a phone-number change and reads
 * back its result. Apollo writes the single input variable through serializeVariables, sends the
 * request with document() or id() and name(), and then parses the reply through adapter() into
 * Data. rootField() describes the same selection as a tree rooted at the schema Mutation type. The
 * companion constants are the only source for the query text, name and id, so the fields selected
 * in OPERATION_DOCUMENT must stay in step with the Data classes.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.VerifyPhoneNumberForPhoneNumberUpdateMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.VerifyPhoneNumberForPhoneNumberUpdateMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.VerifyPhoneNumberForPhoneNumberUpdateMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberErrorCode
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberForPhoneNumberUpdateInput
import java.io.IOException

data class VerifyPhoneNumberForPhoneNumberUpdateMutation(
    val input: VerifyPhoneNumberForPhoneNumberUpdateInput
) : ApolloMutation<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * obj() wraps the generated Data adapter so that it reads the JSON object under data, holding
     * the five fields named in OPERATION_DOCUMENT.
     */
    override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> = VerifyPhoneNumberForPhoneNumberUpdateMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = Mutation.type
        ).selections(VerifyPhoneNumberForPhoneNumberUpdateMutationSelections.__root).build()
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        VerifyPhoneNumberForPhoneNumberUpdateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(val verifyPhoneNumberForPhoneNumberUpdate: VerifyPhoneNumberForPhoneNumberUpdate) : ApolloMutation.Data

    /**
     * errorCode, errorMessage and token are nullable, while success and message are not, so a
     * parsed result always carries a success flag and a message.
     */
    data class VerifyPhoneNumberForPhoneNumberUpdate(
        val errorCode: VerifyPhoneNumberErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val message: String,
        val token: String?
    )

    companion object {
        const val OPERATION_ID: String = "d6454d9afb71ff73e7ebfd602553f14bed052f68fe2dc00acf219287cfba1423"

        /**
         * This is a getter, so the string is rebuilt on each read; ${'$'} writes a literal dollar
         * sign for the GraphQL variable input, which is declared non-null.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation VerifyPhoneNumberForPhoneNumberUpdate(${'$'}input: VerifyPhoneNumberForPhoneNumberUpdateInput!) { verifyPhoneNumberForPhoneNumberUpdate(input: ${'$'}input) { errorCode errorMessage success message token } }"

        const val OPERATION_NAME: String = "VerifyPhoneNumberForPhoneNumberUpdate"
    }
}
