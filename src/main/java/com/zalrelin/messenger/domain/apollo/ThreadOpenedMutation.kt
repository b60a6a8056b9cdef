/*
 * Describes the threadOpened GraphQL mutation for the Apollo Kotlin runtime. The data class holds
 * one required ThreadOpenedInput, the variables adapter writes it, and the response adapter parses
 * the reply into Data. The result reports success, an optional error message and code, and a list
 * of completed actions, each read through the shared CompletedActions fragment.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ThreadOpenedMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ThreadOpenedMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.CompletedActions
import com.zalrelin.messenger.domain.apollo.selections.ThreadOpenedMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ThreadOpenedInput
import java.io.IOException

data class ThreadOpenedMutation(
    val input: ThreadOpenedInput
) : Mutation<ThreadOpenedMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ): Unit = ThreadOpenedMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = ThreadOpenedMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
  .selections(ThreadOpenedMutationSelections.__root)
  .build()

    data class Data(
        val threadOpened: ThreadOpened
    ) : Mutation.Data

    /**
     * success is non-null, while errorMessage and errorCode may be null. completedActions is a
     * non-null list whose entries may each be null, so callers have to handle null items.
     */
    data class ThreadOpened(
        val errorMessage: String?,
        val success: Boolean,
        val errorCode: String?,
        val completedActions: List<CompletedAction?>
    )

    /**
     * Holds the concrete action type from __typename beside the fragment, whose fields depend on
     * that type, such as assignedTo for CompletedActionAssignConversation or archived for
     * CompletedActionArchiveConversation.
     */
    data class CompletedAction(
        val __typename: String,
        val completedActions: CompletedActions
    )

    companion object {
        const val OPERATION_ID: String = "841bfc15e2ae63a1d3de34dab3640e4b10b4f805597f39b20dc57388de6d7516"

        val OPERATION_DOCUMENT: String
            get() {
                // Escaped dollar signs keep $input literal in the text. Only the five
                // CompletedAction subtypes named in the fragment add fields, and any other type
                // yields just its __typename.
                return "mutation threadOpened(\$input: ThreadOpenedInput!) { threadOpened(input: \$input) { errorMessage success errorCode completedActions { __typename ...CompletedActions } } }  fragment CompletedActions on CompletedAction { __typename ... on CompletedActionSendMessage { placeholder } ... on CompletedActionApplyTags { placeholder } ... on CompletedActionAssignConversation { assignedTo } ... on CompletedActionArchiveConversation { archived } ... on CompletedActionRemoveTags { placeholder } }"
            }

        const val OPERATION_NAME: String = "threadOpened"
    }
}
