/*
 * Compiled selection tree for a query that fetches the tag names of one organization, chosen
 * through the `organizationID` variable.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.EntityTagList
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object EntityTagsQuerySelections {
    /**
     * `items` is a non-null list of non-null strings, so having no tags must arrive as an empty
     * list, not null.
     */
    private val __entityTags: List<CompiledSelection> = listOf(
        CompiledField.Builder("items", GraphQLString.type.notNull().list().notNull()).build(),
    )

    /**
     * The argument is bound to a variable filled in at run time, not a literal.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("entityTags", EntityTagList.type.notNull())
            .arguments(listOf(CompiledArgument.Builder("organizationID", CompiledVariable("organizationID")).build()))
            .selections(__entityTags)
            .build(),
    )
}
