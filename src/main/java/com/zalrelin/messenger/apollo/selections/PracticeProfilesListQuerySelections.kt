/*
 * Describes the fields the practice-profiles query selects, from practiceProfilesList down to the
 * five strings of each item, with the location argument taken from the query variable of that
 * name.
 */
package com.zalrelin.messenger.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.apollo.type.GraphQLString
import com.zalrelin.messenger.apollo.type.PracticeProfilesList
import com.zalrelin.messenger.apollo.type.PracticeProfilesListItem

object PracticeProfilesListQuerySelections {
    /**
     * Nested selections are declared innermost first, because each val's initializer reads the one
     * above it and Kotlin runs object initializers in order.
     */
    private val __items: List<CompiledSelection> = listOf(
            CompiledField.Builder("iconURL", GraphQLString.type.notNull())
                    .build(),
            CompiledField.Builder("practiceCode", GraphQLString.type.notNull())
                    .build(),
            CompiledField.Builder("profileURL", GraphQLString.type.notNull())
                    .build(),
            CompiledField.Builder("subtitle", GraphQLString.type.notNull())
                    .build(),
            CompiledField.Builder("title", GraphQLString.type.notNull())
                    .build()
    )

    /**
     * items is a non-null list whose elements are also non-null, matching the List of Item the
     * response adapter builds.
     */
    private val __practiceProfilesList: List<CompiledSelection> = listOf(
            CompiledField.Builder("items", PracticeProfilesListItem.type.notNull().list().notNull())
                    .selections(__items)
                    .build()
    )

    /**
     * The argument binds location to the variable location rather than a fixed value, so the
     * location written by the variables adapter is used for each request.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("practiceProfilesList", PracticeProfilesList.type.notNull())
                    .arguments(listOf(
                            CompiledArgument.Builder("location", CompiledVariable("location")).build()
                    ))
                    .selections(__practiceProfilesList)
                    .build()
    )
}
