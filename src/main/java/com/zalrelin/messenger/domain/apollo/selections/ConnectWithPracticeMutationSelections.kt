/*
 * Describes the connectWithPractice mutation's selection tree. The root field binds its input
 * argument to the input variable and selects status fields plus an optional thread. The thread
 * expands through the shared ThreadSelections fragment when its __typename is Thread, and it also
 * selects id directly. The private lists precede __root because object properties initialize in
 * textual order, so __root must come last.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadSelections
import com.zalrelin.messenger.domain.apollo.type.ConnectWithPracticeErrorCode
import com.zalrelin.messenger.domain.apollo.type.ConnectWithPracticePayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Thread

object ConnectWithPracticeMutationSelections {
    /**
     * id is listed outside the fragment, in addition to whatever ThreadSelections selects. It is
     * therefore requested whether or not the fragment's type condition matches.
     */
    private val __thread: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder(
            "Thread",
            listOf(
                "Thread"
            )
        ).selections(ThreadSelections.__root)
            .build(),
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build()
    )

    /**
     * Only success is non-null, so thread, errorCode and errorMessage may each be null in a
     * response.
     */
    private val __connectWithPractice: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorCode", ConnectWithPracticeErrorCode.type)
            .build(),
        CompiledField.Builder("errorMessage", GraphQLString.type)
            .build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("thread", Thread.type)
            .selections(__thread)
            .build()
    )

    /**
     * CompiledVariable means the argument value is not fixed here. It is filled from the input
     * variable supplied with the operation.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("connectWithPractice", ConnectWithPracticePayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder(
                    "input",
                    CompiledVariable("input")
                ).build()
            ))
            .selections(__connectWithPractice)
            .build()
    )
}
