/*
 * Shapes the thread data a message composer reads, fetched by the thread id in the variable "id".
 * It covers identity and title text, unread state, a set of non-null permission flags, type
 * markers, post options and an optional primary entity. Post options and the primary entity take
 * their fields from PostOptionsSelections and EntityDetailSelections, through fragments whose
 * single possible types are PostOptions and Entity. The nested lists are declared before thread,
 * and thread before __root, because object properties initialise in declaration order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityDetailSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.PostOptionsSelections
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Markup
import com.zalrelin.messenger.domain.apollo.type.PostOptions
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator

/**
 *  Selections for ThreadForComposerQuery.thread
 */
object ThreadForComposerQuerySelections {
    /**
     * The fragment applies only when __typename is "PostOptions", which is why __typename is
     * selected next to it.
     */
    private val postOptions: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder("PostOptions", listOf("PostOptions"))
            .selections(PostOptionsSelections.__root)
            .build()
    )

    /**
     * primaryEntity is nullable in thread, so the whole object may be absent; when present, it
     * carries __typename and a non-null id alongside the fragment fields.
     */
    private val primaryEntity: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder("Entity", listOf("Entity"))
            .selections(EntityDetailSelections.__root)
            .build(),
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build()
    )

    /**
     * Every field here is non-null except emptyStateTextMarkup and primaryEntity, so the schema
     * types declared here leave the server no room to omit any flag. lastMessageTimestamp is a
     * GraphQL Int, a signed 32-bit value with a maximum of 2147483647. emptyStateTextMarkup and
     * typeIndicator carry no sub-selections, so each is read as a single leaf value.
     */
    private val thread: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("lastMessageTimestamp", GraphQLInt.type.notNull())
            .build(),
        CompiledField.Builder("title", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("subtitle", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("unread", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("unreadReference", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("allowAddMembers", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("allowDelete", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("allowInvitePatientToSecureThread", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("allowLeave", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("allowRemoveMembers", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("allowUpdateSubject", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("isPatientThread", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("isTeamThread", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("emptyStateTextMarkup", Markup.type)
            .build(),
        CompiledField.Builder("typeIndicator", ThreadTypeIndicator.type.notNull())
            .build(),
        CompiledField.Builder("postOptions", PostOptions.type.notNull())
            .selections(postOptions)
            .build(),
        CompiledField.Builder("primaryEntity", Entity.type)
            .selections(primaryEntity)
            .build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build()
    )

    /**
     * The thread argument is bound to the variable "id" rather than a literal, so one selection
     * tree serves any thread.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("thread", com.zalrelin.messenger.domain.apollo.type.Thread.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder("id", com.apollographql.apollo3.api.CompiledVariable("id"))
                        .build()
                )
            )
            .selections(thread)
            .build()
    )
}
