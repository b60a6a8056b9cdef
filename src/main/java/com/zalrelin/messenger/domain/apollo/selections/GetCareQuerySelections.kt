/*
 * Describes a query that reads the non-null me object and applies the selections from
 * OrganizationsListSelections.__root when its __typename is Me. __root is the only public list and
 * reaches __me through selections.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.OrganizationsListSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me

object GetCareQuerySelections {
    /**
     * __typename is read beside the fragment so the Me condition can be checked against it.
     */
    private val __me: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledFragment.Builder("Me", listOf("Me"))
        .selections(OrganizationsListSelections.__root)
        .build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("me", Me.type.notNull())
        .selections(__me)
        .build()
    )
}
