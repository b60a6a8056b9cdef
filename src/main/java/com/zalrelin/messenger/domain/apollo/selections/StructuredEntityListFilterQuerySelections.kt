/*
 * Describes the result of the structuredEntityListFilter query, which takes the operation's query
 * variable and returns a non-null filter whose expressions list is read element by element. Each
 * element selects __typename and then the EntityListFilterExpression fragment, so its fields come
 * from EntityListFilterExpressionSelections. The lists are declared innermost first because __root
 * reads them when the object initializes.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityListFilterExpressionSelections
import com.zalrelin.messenger.domain.apollo.type.EntityListFilterExpression
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.StructuredEntityListFilter

object StructuredEntityListFilterQuerySelections {
    /**
     * The fragment applies only to the nine type names listed. An expression whose __typename is
     * not among them is read with __typename alone, so a filter type missing from this list gets
     * none of the fragment's fields.
     */
    private val __expressions: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("EntityListFilterExpression",
            listOf("EntityListCategoryFilter", "EntityListTagFilter", "EntityListCustomFieldFilter", "EntityListAgeFilter", "EntityListGenderFilter", "EntityListEndpointFilter", "EntityListInviteFilter", "EntityListSavedFilter", "ForeignEntityTypeFilter")
        ).selections(EntityListFilterExpressionSelections.__root).build()
    )

    private val __structuredEntityListFilter: List<CompiledSelection> = listOf(
        CompiledField.Builder("expressions", EntityListFilterExpression.type.notNull().list().notNull()).selections(__expressions).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("structuredEntityListFilter", StructuredEntityListFilter.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("query", CompiledVariable("query")).build()
            ))
            .selections(__structuredEntityListFilter)
            .build()
    )
}
