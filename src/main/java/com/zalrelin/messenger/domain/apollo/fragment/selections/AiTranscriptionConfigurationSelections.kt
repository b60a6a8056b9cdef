/*
 * Lists the three non-null leaf fields Apollo reads for AI transcription settings: a list of
 * permission statuses, one boolean and the current mode.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus

object AiTranscriptionConfigurationSelections {
    /**
     * allowModifyTranscriptionModes is declared notNull().list().notNull(), so neither the list
     * nor any element may be null. An empty list still fits: [] is valid, but [null] is not.
     */
    val __root: kotlin.collections.List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "allowModifyTranscriptionModes",
                type = PermissionStatus.type.notNull().list().notNull()
            ).build(),
            CompiledField.Builder(
                name = "allowTranscriptionModeSummarizeAndTranscribe",
                type = GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "transcriptionMode",
                type = AITranscriptionMode.type.notNull()
            ).build()
        )
}
