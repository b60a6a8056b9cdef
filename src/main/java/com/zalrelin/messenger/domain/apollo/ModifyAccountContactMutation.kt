/*
 * Defines a GraphQL mutation that sends one ModifyAccountContactInput and reads back an error
 * code, an error message and a success flag. The variables adapter writes the input as the
 * operation's variables, and the companion constants supply the query text, name and id. The
 * response adapter parses the reply into Data, using the selections rooted at the schema's
 * Mutation type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ModifyAccountContactMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ModifyAccountContactMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ModifyAccountContactMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ModifyAccountContactErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifyAccountContactInput
import com.apollographql.apollo3.api.json.JsonWriter

data class ModifyAccountContactMutation(
    val input: ModifyAccountContactInput,
) : Mutation<ModifyAccountContactMutation.Data> {

    /**
     * obj() wraps the generated Data adapter so the reply's object is parsed into Data and its
     * nested ModifyAccountContact.
     */
    override fun adapter(): Adapter<Data> = ModifyAccountContactMutation_ResponseAdapter.Data.obj()

    override fun id() = OPERATION_ID

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    /**
     * The root field is named "data" because GraphQL responses carry their results under that key.
     */
    override fun rootField(): CompiledField = CompiledField
        .Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
        .selections(ModifyAccountContactMutationSelections.__root)
        .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ModifyAccountContactMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val modifyAccountContact: ModifyAccountContact,
    ) : Mutation.Data

    /**
     * Only success is non-null; errorCode and errorMessage are nullable and may come back null.
     */
    data class ModifyAccountContact(
        val errorCode: ModifyAccountContactErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
    )

    companion object {

        const val OPERATION_ID: String = "1c50b1979b3d2af0b883913624695afc9585035f16268cede40b689835c7ce48"

        val OPERATION_DOCUMENT: String
            get() = "mutation modifyAccountContact(${'$'}input: ModifyAccountContactInput!) { modifyAccountContact(input: ${'$'}input) { errorCode errorMessage success } }"

        const val OPERATION_NAME: String = "modifyAccountContact"
    }
}
