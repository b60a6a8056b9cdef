/*
 * Describes which fields are read for an organization's AI transcription settings: three non-null
 * AITranscriptionConfiguration fields, voicemail, callRecording and audioMessage, each expanded
 * through __typename and the shared AiTranscriptionConfigurationSelections.__root. The three
 * private lists hold the same selections, and each one backs exactly one root field. Object
 * properties initialize in declaration order, so the private lists stay above __root, which reads
 * them while it is built.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionConfiguration
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object OrgAiTranscriptionConfigurationSelections {
    /**
     * The fragment's possible types name only AITranscriptionConfiguration, so its fields apply
     * only when the returned __typename is exactly that string. __typename is requested first so
     * that this match can be made.
     */
    private val __voicemail: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            "AITranscriptionConfiguration",
            listOf("AITranscriptionConfiguration")
        ).selections(
            AiTranscriptionConfigurationSelections.__root
        ).build()
    )

    private val __callRecording: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            "AITranscriptionConfiguration",
            listOf("AITranscriptionConfiguration")
        ).selections(
            AiTranscriptionConfigurationSelections.__root
        ).build()
    )

    private val __audioMessage: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            "AITranscriptionConfiguration",
            listOf("AITranscriptionConfiguration")
        ).selections(
            AiTranscriptionConfigurationSelections.__root
        ).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "voicemail",
            AITranscriptionConfiguration.type.notNull()
        ).selections(__voicemail).build(),
        CompiledField.Builder(
            "callRecording",
            AITranscriptionConfiguration.type.notNull()
        ).selections(__callRecording).build(),
        CompiledField.Builder(
            "audioMessage",
            AITranscriptionConfiguration.type.notNull()
        ).selections(__audioMessage).build()
    )
}
