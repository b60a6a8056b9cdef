/*
 * Describes a polymorphic completed action. Only __typename is read on every value, and one inline
 * fragment per concrete action type adds that type's own fields. A result whose __typename matches
 * none of the five types yields just the type name. Three of the fragments select only a nullable
 * placeholder string, so those actions carry nothing beyond their type.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object CompletedActionsSelections {

    private val __onCompletedActionSendMessage = listOf(CompiledField.Builder("placeholder",
        GraphQLString.type).build())

    private val __onCompletedActionApplyTags = listOf(CompiledField.Builder("placeholder",
        GraphQLString.type).build())

    /**
     * Assign actions carry a required assignedTo string.
     */
    private val __onCompletedActionAssignConversation = listOf(CompiledField.Builder("assignedTo",
        GraphQLString.type.notNull()).build())

    /**
     * Archive actions carry a required archived flag.
     */
    private val __onCompletedActionArchiveConversation = listOf(CompiledField.Builder("archived",
        GraphQLBoolean.type.notNull()).build())

    private val __onCompletedActionRemoveTags = listOf(CompiledField.Builder("placeholder",
        GraphQLString.type).build())

    /**
     * Each fragment lists one possible type, equal to its type condition, so it applies only to
     * that exact __typename. For example, a CompletedActionArchiveConversation result reads
     * __typename and archived.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CompletedActionSendMessage", listOf("CompletedActionSendMessage")).selections(__onCompletedActionSendMessage).build(),
        CompiledFragment.Builder("CompletedActionApplyTags", listOf("CompletedActionApplyTags")).selections(__onCompletedActionApplyTags).build(),
        CompiledFragment.Builder("CompletedActionAssignConversation", listOf("CompletedActionAssignConversation")).selections(__onCompletedActionAssignConversation).build(),
        CompiledFragment.Builder("CompletedActionArchiveConversation", listOf("CompletedActionArchiveConversation")).selections(__onCompletedActionArchiveConversation).build(),
        CompiledFragment.Builder("CompletedActionRemoveTags", listOf("CompletedActionRemoveTags")).selections(__onCompletedActionRemoveTags).build()
    )

}
