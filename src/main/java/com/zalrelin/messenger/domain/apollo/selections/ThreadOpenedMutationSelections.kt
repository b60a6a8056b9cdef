/*
 * Shapes the result of the threadOpened mutation, whose input argument is taken from the operation
 * variable "input". It returns a non-null payload with success, optional errorMessage and
 * errorCode, and the list of completed actions. Each completed action takes its fields from
 * CompletedActionsSelections through a fragment covering nine concrete action types.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.CompletedActionsSelections
import com.zalrelin.messenger.domain.apollo.type.CompletedAction
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadOpenedPayload

/**
 *  Selections for ThreadOpenedMutation.threadOpened
 */
object ThreadOpenedMutationSelections {
    /**
     * The fragment applies when __typename is one of the nine listed types, for example
     * "CompletedActionRemoveTags". An action whose typename is not in the list keeps only
     * __typename, so a new action type has to be added to this list to receive the fragment
     * fields.
     */
    private val completedActions: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder(
            "CompletedAction",
            listOf(
                "CompletedActionSendMessage",
                "CompletedActionApplyTags",
                "CompletedActionApplyThreadTags",
                "CompletedActionAssignConversation",
                "CompletedActionArchiveConversation",
                "CompletedActionRemoveTags",
                "CompletedActionRemoveThreadTags",
                "CompletedActionApplyEntityTags",
                "CompletedActionRemoveEntityTags"
            )
        )
        .selections(CompletedActionsSelections.__root)
        .build()
    )

    /**
     * completedActions is a non-null list whose elements may be null, so consumers can see a null
     * entry inside a present list. success is non-null, while both error fields may be null.
     */
    private val threadOpened: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", GraphQLString.type)
            .build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("errorCode", GraphQLString.type)
            .build(),
        CompiledField.Builder("completedActions", CompletedAction.type.list().notNull())
            .selections(completedActions)
            .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("threadOpened", ThreadOpenedPayload.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder("input", com.apollographql.apollo3.api.CompiledVariable("input"))
                        .build()
                )
            )
            .selections(threadOpened)
            .build()
    )
}
