/*
 * Describes, as Apollo compiled selections, the dismissAnnouncement mutation: a root field bound
 * to the input variable, returning a non-null payload with success and an optional errorMessage.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.DismissAnnouncementPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object DismissAnnouncementMutationSelections {
    /**
     * success comes first in this list and is non-null; errorMessage is nullable, and no error
     * code is selected.
     */
    private val __dismissAnnouncement: List<CompiledSelection> = listOf(
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("errorMessage", GraphQLString.type).build()
    )

    /**
     * The input argument takes its value from the input variable at execution, and the payload
     * list above must initialize before this one.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("dismissAnnouncement", DismissAnnouncementPayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("input")).build()
            ))
            .selections(__dismissAnnouncement)
            .build()
    )
}
