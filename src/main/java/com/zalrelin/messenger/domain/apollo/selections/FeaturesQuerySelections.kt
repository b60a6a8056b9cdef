/*
 * Compiled selection tree for a query that reads one non-null flag, `marketplace`, from the
 * non-null `features` object; it takes no arguments or variables.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Features
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean

object FeaturesQuerySelections {
    private val __features: List<CompiledSelection> = listOf(
        CompiledField.Builder("marketplace", GraphQLBoolean.type.notNull()).build(),
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("features", Features.type.notNull()).selections(__features).build(),
    )
}
