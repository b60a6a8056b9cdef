/*
 * Selects the two non-null booleans hasPreviousPage and hasNextPage and nothing else, with no
 * __typename or id, so a result holds just one flag per direction.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean

object PageInfoSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("hasPreviousPage", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull()).build()
    )
}
