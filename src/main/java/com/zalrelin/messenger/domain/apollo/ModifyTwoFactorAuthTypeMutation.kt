/*
 * Defines a GraphQL mutation that sends one ModifyTwoFactorAuthTypeInput variable and reads back
 * an errorCode, an errorMessage and a success flag. The Apollo client takes the operation text, id
 * and name from the companion constants, writes the variables through serializeVariables, and
 * parses the reply into Data with the response adapter.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ModifyTwoFactorAuthTypeMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ModifyTwoFactorAuthTypeMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ModifyTwoFactorAuthTypeMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ModifyTwoFactorAuthErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifyTwoFactorAuthTypeInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

data class ModifyTwoFactorAuthTypeMutation(val input: ModifyTwoFactorAuthTypeInput) : ApolloMutation<ModifyTwoFactorAuthTypeMutation.Data> {
    companion object {
        const val OPERATION_ID = "e1648e8d1cfc1fae7fe7bbf262985c8c91acc01a338cb748f5dc279608075aed"
        /**
         * This is a getter, so the string is built on each access; the escaped dollar signs keep
         * $input as literal GraphQL text rather than a Kotlin template.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation modifyTwoFactorAuthType(\$input: ModifyTwoFactorAuthTypeInput!) { modifyTwoFactorAuthType(input: \$input) { errorCode errorMessage success } }"
        const val OPERATION_NAME: String = "modifyTwoFactorAuthType"
    }

    override fun adapter(): Adapter<Data> = ModifyTwoFactorAuthTypeMutation_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Roots the selection tree at "data" on the Mutation type, matching the fields named in
     * OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).selections(ModifyTwoFactorAuthTypeMutationSelections.__root).build()

    /**
     * Any IOException raised while writing to the JsonWriter passes straight to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = ModifyTwoFactorAuthTypeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    data class Data(val modifyTwoFactorAuthType: ModifyTwoFactorAuthType) : ApolloMutation.Data

    /**
     * success is never null, but errorCode and errorMessage may be absent, so callers must handle
     * null for both.
     */
    data class ModifyTwoFactorAuthType(val errorCode: ModifyTwoFactorAuthErrorCode?, val errorMessage: String?, val success: Boolean)
}
