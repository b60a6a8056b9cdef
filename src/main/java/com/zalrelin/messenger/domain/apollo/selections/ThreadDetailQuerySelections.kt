/*
 * Combines two root fields answered in one request: threadTags, whose organizationID argument
 * comes from the variable of that name, and thread, whose id comes from the variable "id". Both
 * fields are non-null, so both variables have to be supplied. The thread's fields come from the
 * ThreadDetailSelections fragment, which applies when __typename is "Thread".
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadDetailSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadTagList

/**
 *  Selections for ThreadDetailQuery (threadTags and thread)
 */
object ThreadDetailQuerySelections {
    /**
     * items is a non-null list of non-null strings, so a thread with no tags gives an empty list,
     * never null and never null entries.
     */
    private val threadTags: List<CompiledSelection> = listOf(
        CompiledField.Builder("items", GraphQLString.type.notNull().list().notNull())
            .build()
    )

    private val thread: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder("Thread", listOf("Thread"))
            .selections(ThreadDetailSelections.__root)
            .build(),
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build()
    )

    /**
     * __root lists both fields, so the response object holds them side by side under their field
     * names.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("threadTags", ThreadTagList.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder("organizationID", com.apollographql.apollo3.api.CompiledVariable("organizationID"))
                        .build()
                )
            )
            .selections(threadTags)
            .build(),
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
