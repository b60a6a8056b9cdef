/*
 * Describes a query that fetches one message and its thread at once. The root selects node once,
 * aliased focusedMessage and keyed by the messageId variable. It then selects the thread field
 * three times with the same threadId variable, under the aliases thread, before and after. Aliases
 * give each copy its own response key, which lets the copies carry different selection sets:
 * QueryThreadSelections, threadBeforeSelections and threadAfterSelections. Each thread list wraps
 * its fragment with __typename and id.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.QueryThreadSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadItemSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.threadAfterSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.threadBeforeSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Node
import com.zalrelin.messenger.domain.apollo.type.Thread

object FocusedMessageQuerySelections {
    /**
     * Inner level of the ThreadItem condition: once a node matches ThreadItem, this reads
     * __typename again and applies ThreadItemSelections.__root under a second ThreadItem
     * condition.
     */
    private val __onThreadItem: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledFragment.Builder("ThreadItem", listOf("ThreadItem"))
        .selections(ThreadItemSelections.__root)
        .build()
    )

    /**
     * __typename is read so the ThreadItem condition can be checked; when it does not match, only
     * __typename and id are read for the focused message.
     */
    private val __node: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledField.Builder("id", GraphQLID.type.notNull())
        .build(), 
        CompiledFragment.Builder("ThreadItem", listOf("ThreadItem"))
        .selections(__onThreadItem)
        .build()
    )

    private val __thread: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledFragment.Builder("Thread", listOf("Thread"))
        .selections(QueryThreadSelections.__root)
        .build(), 
        CompiledField.Builder("id", GraphQLID.type.notNull())
        .build()
    )

    /**
     * __thread, __thread1 and __thread2 differ only in the fragment they apply, and the suffixes
     * keep the three lists apart.
     */
    private val __thread1: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledFragment.Builder("Thread", listOf("Thread"))
        .selections(threadBeforeSelections.__root)
        .build(), 
        CompiledField.Builder("id", GraphQLID.type.notNull())
        .build()
    )

    private val __thread2: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledFragment.Builder("Thread", listOf("Thread"))
        .selections(threadAfterSelections.__root)
        .build(), 
        CompiledField.Builder("id", GraphQLID.type.notNull())
        .build()
    )

    /**
     * All three thread selections pass the same threadId. Without distinct aliases they would
     * answer to one key, thread, with conflicting selection sets, which GraphQL does not allow.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", Node.type.notNull())
        .alias("focusedMessage")
        .arguments(listOf(
            CompiledArgument.Builder("id", CompiledVariable("messageId"))
            .build()
        ))
        .selections(__node)
        .build(), 
        CompiledField.Builder("thread", Thread.type.notNull())
        .alias("thread")
        .arguments(listOf(
            CompiledArgument.Builder("id", CompiledVariable("threadId"))
            .build()
        ))
        .selections(__thread)
        .build(), 
        CompiledField.Builder("thread", Thread.type.notNull())
        .alias("before")
        .arguments(listOf(
            CompiledArgument.Builder("id", CompiledVariable("threadId"))
            .build()
        ))
        .selections(__thread1)
        .build(), 
        CompiledField.Builder("thread", Thread.type.notNull())
        .alias("after")
        .arguments(listOf(
            CompiledArgument.Builder("id", CompiledVariable("threadId"))
            .build()
        ))
        .selections(__thread2)
        .build()
    )
}
