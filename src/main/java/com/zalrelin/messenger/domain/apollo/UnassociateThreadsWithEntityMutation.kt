/*
 * Describes one GraphQL mutation for an Apollo Kotlin client, built around a single input object.
 * Apollo calls id(), document() and name() to get what it sends, and serializeVariables() to write
 * the input as the $input variable. adapter() gives the parser that turns the JSON reply into
 * Data. rootField() gives a field tree rooted at "data" of the Mutation type that mirrors the
 * query's selections.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UnassociateThreadsWithEntityMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UnassociateThreadsWithEntityMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UnassociateThreadsWithEntityMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UnassociateThreadsWithEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.UnassociateThreadsWithEntityInput
import com.apollographql.apollo3.api.json.JsonWriter

data class UnassociateThreadsWithEntityMutation(
    val input: UnassociateThreadsWithEntityInput,
) : ApolloMutation<UnassociateThreadsWithEntityMutation.Data> {
    data class Data(
        val unassociateThreadsWithEntity: UnassociateThreadsWithEntity,
    ) : ApolloMutation.Data

    /**
     * Reply payload in which success is the only non-nullable field, so errorMessage and errorCode
     * must be null-checked before use.
     */
    data class UnassociateThreadsWithEntity(
        val errorMessage: String?,
        val success: Boolean,
        val errorCode: UnassociateThreadsWithEntityErrorCode?,
    )

    companion object {
        /**
         * Fixed identifier returned by id(), kept alongside the document text it names.
         */
        const val OPERATION_ID: String = "6f5ac50bff10d2dd544a0e84d728b42bc5784e02995d03d22b76ffdb42ece7f6"

        const val OPERATION_NAME: String = "unassociateThreadsWithEntity"

        val OPERATION_DOCUMENT: String
            get() =
                "mutation unassociateThreadsWithEntity(${'$'}input: UnassociateThreadsWithEntityInput!) { unassociateThreadsWithEntity(input: ${'$'}input) { errorMessage success errorCode } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passes this whole instance, so the generated adapter reads the input property from it.
        UnassociateThreadsWithEntityMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so it reads the reply as a JSON object.
     */
    override fun adapter(): Adapter<Data> = UnassociateThreadsWithEntityMutation_ResponseAdapter.Data.obj()

    /**
     * Its selections must match the fields requested in OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = Mutation.type)
            .selections(UnassociateThreadsWithEntityMutationSelections.__root)
            .build()
}
