/*
 * Describes the shape the features query selects: a non-null features object whose only selected
 * field is a non-null marketplace boolean, matching what the response adapter reads.
 */
package com.zalrelin.messenger.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.apollo.type.Features
import com.zalrelin.messenger.apollo.type.GraphQLBoolean

object FeaturesQuerySelections {
    /**
     * Declared before __root so it is already initialized when __root's initializer refers to it.
     */
    private val __features: List<CompiledSelection> = listOf(
            CompiledField.Builder("marketplace", GraphQLBoolean.type.notNull())
                    .build()
    )

    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("features", Features.type.notNull())
                    .selections(__features)
                    .build()
    )
}
