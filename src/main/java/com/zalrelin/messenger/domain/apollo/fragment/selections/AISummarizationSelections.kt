/*
 * Lists the fields Apollo reads for an AI summarization object: five non-null fields covering
 * state, preview and job identity, then a nullable error. No entry has sub-selections, so the
 * whole set is one flat level.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Markup
import com.zalrelin.messenger.domain.apollo.type.SummarizationError

object AISummarizationSelections {
    /**
     * Apollo walks these fields in the order listed here. error is the only entry without
     * notNull(), so it is the only field declared as allowed to be null.
     */
    val __root: kotlin.collections.List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "deleted",
                type = GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "pendingCompletion",
                type = GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "previewMarkup",
                type = Markup.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "previewTrimmed",
                type = GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "summarizationJobID",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "error",
                type = SummarizationError.type
            ).build()
        )
}
