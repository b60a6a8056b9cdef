/*
 * Declares the Apollo GraphQL mutation that updates practice preferences and describes what the
 * response must contain. The caller builds it with an optional input, and the Apollo runtime then
 * calls serializeVariables to write that input as JSON variables. It sends the operation document,
 * or its id and name, to the server and decodes the reply into the nested Data classes through the
 * response adapter. rootField gives the same selection tree as a compiled structure, for uses such
 * as normalized caching.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.adapter.UpdatePracticePreferencesMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdatePracticePreferencesMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration
import com.zalrelin.messenger.domain.apollo.selections.UpdatePracticePreferencesMutationSelections
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticePreferencesInput
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The input defaults to Optional.Absent, which is distinct from Optional.Present(null): Absent
 * means no value was supplied, while Present(null) carries an explicit null.
 */
data class UpdatePracticePreferencesMutation(
    val input: Optional<UpdatePracticePreferencesInput?> = Optional.Absent,
) : ApolloMutation<UpdatePracticePreferencesMutation.Data> {
    data class Data(
        val updatePracticePreferences: UpdatePracticePreferences,
    ) : ApolloMutation.Data
    /**
     * The server reports the outcome through success and errorMessage, and organization can be
     * null even when the call itself returns.
     */
    data class UpdatePracticePreferences(
        val organization: Organization?,
        val errorMessage: String,
        val success: Boolean,
    )
    /**
     * The __typename field is selected so the parser can tell whether the inline fragment on
     * ProviderOrganization applies. When it does not apply, onProviderOrganization is null.
     */
    data class Organization(
        val __typename: String,
        val id: String,
        val onProviderOrganization: OnProviderOrganization?,
    )
    /**
     * Holds the four fields from the document's "... on ProviderOrganization" block, and none of
     * them is nullable.
     */
    data class OnProviderOrganization(
        val showTagsInConversationLists: Boolean,
        val contactMembershipEnabled: Boolean,
        val advancedAITranscriptionLevel: AdvancedAITranscriptionLevel,
        val aiTranscriptionConfiguration: AiTranscriptionConfiguration,
    )
    /**
     * Wraps the OrgAiTranscriptionConfiguration fragment, which is spread into this object
     * together with its __typename.
     */
    data class AiTranscriptionConfiguration(
        val __typename: String,
        val orgAiTranscriptionConfiguration: OrgAiTranscriptionConfiguration,
    )

    override fun adapter(): Adapter<Data> = UpdatePracticePreferencesMutation_ResponseAdapter.Data.obj(false)

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Builds the root field under "data" on the Mutation type, using the precomputed selection
     * tree that mirrors OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
        .selections(UpdatePracticePreferencesMutationSelections.__root)
        .build()

    /**
     * Delegates the writing of the input variable to the variables adapter, which receives this
     * whole instance.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = UpdatePracticePreferencesMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    companion object {
        const val OPERATION_ID: String = "124363ece573efa9e8c843618cc70a59456accd3a90afece62e767af72a3a5e2"

        const val OPERATION_NAME: String = "updatePracticePreferences"

        // The ${'$'} template puts a literal dollar sign into the string, as GraphQL variable
        // syntax requires. Both fragment definitions are appended after the operation because the
        // query spreads OrgAiTranscriptionConfiguration, and that fragment in turn spreads
        // AiTranscriptionConfiguration into voicemail, callRecording and audioMessage.
        val OPERATION_DOCUMENT: String
            get() = "mutation updatePracticePreferences(${'$'}input: UpdatePracticePreferencesInput) { " +
                "updatePracticePreferences(input: ${'$'}input) { " +
                "organization { " +
                "__typename " +
                "... on ProviderOrganization { " +
                "showTagsInConversationLists " +
                "contactMembershipEnabled " +
                "advancedAITranscriptionLevel " +
                "aiTranscriptionConfiguration { " +
                "__typename " +
                "...OrgAiTranscriptionConfiguration " +
                "} " +
                "} " +
                "id " +
                "} " +
                "errorMessage " +
                "success " +
                "} " +
                "}  " +
                "fragment AiTranscriptionConfiguration on AITranscriptionConfiguration { " +
                "allowModifyTranscriptionModes " +
                "allowTranscriptionModeSummarizeAndTranscribe " +
                "transcriptionMode " +
                "}  " +
                "fragment OrgAiTranscriptionConfiguration on ProviderOrganizationAITranscriptionConfiguration { " +
                "voicemail { " +
                "__typename " +
                "...AiTranscriptionConfiguration " +
                "} " +
                "callRecording { " +
                "__typename " +
                "...AiTranscriptionConfiguration " +
                "} " +
                "audioMessage { " +
                "__typename " +
                "...AiTranscriptionConfiguration " +
                "} " +
                "}"
    }
}
