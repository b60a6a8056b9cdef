/*
 * Describes a lighter form of a contact info record: flat identity and display fields, a
 * provisioned flag, an optional owner entity, a required recording configuration and an optional
 * AI transcription configuration. The owner uses PlainEntitySelections.__root through an Entity
 * fragment. The transcription configuration splits into voicemail and callRecording blocks that
 * select the same seven fields. The nested lists are built bottom-up, with voicemail and
 * callRecording before __aiTranscriptionConfiguration and that before __root, because object
 * properties initialise in declaration order and a reference to a later one would read null.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionConfiguration
import com.zalrelin.messenger.domain.apollo.type.AITranscriptionMode
import com.zalrelin.messenger.domain.apollo.type.CallRecordingConfiguration
import com.zalrelin.messenger.domain.apollo.type.ContactInfoAITranscriptionConfiguration
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus

object ContactLightSelections {

    /**
     * Owner is nullable. When it is present, id is requested directly as well as through the
     * Entity fragment, and the two are merged.
     */
    private val __owner = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Entity", listOf("Entity")).selections(PlainEntitySelections.__root).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )

    /**
     * Voicemail transcription settings: the mode and the custom-instructions flag are required,
     * and the instructions text may be null. The allowModify fields give permission statuses, one
     * of them as a required list of required values.
     */
    private val __voicemail = listOf(
        CompiledField.Builder("transcriptionMode", AITranscriptionMode.type.notNull()).build(),
        CompiledField.Builder("customInstructions", GraphQLString.type).build(),
        CompiledField.Builder("customInstructionsEnabled", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("allowModifyTranscriptionModes", PermissionStatus.type.notNull().list().notNull()).build(),
        CompiledField.Builder("allowTranscriptionModeSummarizeAndTranscribe", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("allowModifyCustomInstructions", PermissionStatus.type.notNull()).build(),
        CompiledField.Builder("allowModifyCustomInstructionsEnabled", PermissionStatus.type.notNull()).build()
    )

    /**
     * Identical field list to __voicemail, applied to call recordings.
     */
    private val __callRecording = listOf(
        CompiledField.Builder("transcriptionMode", AITranscriptionMode.type.notNull()).build(),
        CompiledField.Builder("customInstructions", GraphQLString.type).build(),
        CompiledField.Builder("customInstructionsEnabled", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("allowModifyTranscriptionModes", PermissionStatus.type.notNull().list().notNull()).build(),
        CompiledField.Builder("allowTranscriptionModeSummarizeAndTranscribe", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("allowModifyCustomInstructions", PermissionStatus.type.notNull()).build(),
        CompiledField.Builder("allowModifyCustomInstructionsEnabled", PermissionStatus.type.notNull()).build()
    )

    /**
     * Both blocks are required, but only once the parent aiTranscriptionConfiguration is non-null.
     */
    private val __aiTranscriptionConfiguration = listOf(
        CompiledField.Builder("voicemail", AITranscriptionConfiguration.type.notNull()).selections(__voicemail).build(),
        CompiledField.Builder("callRecording", AITranscriptionConfiguration.type.notNull()).selections(__callRecording).build()
    )

    /**
     * callRecordingConfiguration is selected without a sub-selection list.
     * aiTranscriptionConfiguration may be null as a whole, and when it is, neither voicemail nor
     * callRecording is read.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("type", ContactType.type.notNull()).build(),
        CompiledField.Builder("value", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("provisioned", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("label", GraphQLString.type).build(),
        CompiledField.Builder("owner", Entity.type).selections(__owner).build(),
        CompiledField.Builder("callRecordingConfiguration", CallRecordingConfiguration.type.notNull()).build(),
        CompiledField.Builder("aiTranscriptionConfiguration", ContactInfoAITranscriptionConfiguration.type).selections(__aiTranscriptionConfiguration).build()
    )

}
