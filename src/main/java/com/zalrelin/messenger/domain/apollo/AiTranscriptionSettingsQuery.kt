/*
 * Defines an Apollo GraphQL query with no variables. It fetches the current user's account and,
 * for a ProviderAccount, each organization's advanced AI transcription level and transcription
 * configuration. The query supplies its name, id and text for the request. The generated response
 * adapter parses the reply into the nested Data classes, following the selections that rootField
 * attaches. Inline fragments in the text become on-prefixed properties next to __typename.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.AiTranscriptionSettingsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration
import com.zalrelin.messenger.domain.apollo.selections.AiTranscriptionSettingsQuerySelections
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.Query

class AiTranscriptionSettingsQuery() : ApolloQuery<AiTranscriptionSettingsQuery.Data> {
    /**
     * The query has no variables, so equality depends only on the runtime class, and hashCode
     * matches by using the class's hash.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == AiTranscriptionSettingsQuery::class

    override fun hashCode(): Int = AiTranscriptionSettingsQuery::class.hashCode()

    override fun name(): String = "aiTranscriptionSettings"

    /**
     * Same value as OPERATION_ID below.
     */
    override fun id(): String =
        "2e412fb8f88c9c9453edb107d0f7deffcb491b1bf2ed7faf277ddec8dec6c9fa"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Left empty because the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> =
        AiTranscriptionSettingsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.type)
        .selections(AiTranscriptionSettingsQuerySelections.__root).build()

    companion object {
        const val OPERATION_ID: String =
            "2e412fb8f88c9c9453edb107d0f7deffcb491b1bf2ed7faf277ddec8dec6c9fa"
        const val OPERATION_NAME: String = "aiTranscriptionSettings"
        // Holds the full query text with both fragment definitions. The field me is aliased
        // aiTranscriptionSettings, which is why Data's property carries that name.
        val OPERATION_DOCUMENT: String
            get() = "query aiTranscriptionSettings { aiTranscriptionSettings: me { account { __typename ... on ProviderAccount { organizations { __typename ... on ProviderOrganization { advancedAITranscriptionLevel aiTranscriptionConfiguration { __typename ...OrgAiTranscriptionConfiguration } } id } } } } }  fragment AiTranscriptionConfiguration on AITranscriptionConfiguration { allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe transcriptionMode }  fragment OrgAiTranscriptionConfiguration on ProviderOrganizationAITranscriptionConfiguration { voicemail { __typename ...AiTranscriptionConfiguration } callRecording { __typename ...AiTranscriptionConfiguration } audioMessage { __typename ...AiTranscriptionConfiguration } }"
    }

    data class Data(
        val aiTranscriptionSettings: AiTranscriptionSettings,
    ) : ApolloQuery.Data

    data class AiTranscriptionSettings(
        val account: Account,
    )

    data class Account(
        val __typename: String,
        val onProviderAccount: OnProviderAccount?,
    )

    /**
     * Null when the account is not a ProviderAccount, since organizations is selected only inside
     * that inline fragment.
     */
    data class OnProviderAccount(
        val organizations: List<Organization>?,
    )

    /**
     * id is selected outside the inline fragment, so it is present for every organization whatever
     * its __typename.
     */
    data class Organization(
        val __typename: String,
        val id: String,
        val onProviderOrganization: OnProviderOrganization,
    )

    data class OnProviderOrganization(
        val advancedAITranscriptionLevel: AdvancedAITranscriptionLevel,
        val aiTranscriptionConfiguration: AiTranscriptionConfiguration,
    )

    /**
     * Wraps the OrgAiTranscriptionConfiguration fragment, which spreads
     * AiTranscriptionConfiguration for voicemail, callRecording and audioMessage.
     */
    data class AiTranscriptionConfiguration(
        val __typename: String,
        val orgAiTranscriptionConfiguration: OrgAiTranscriptionConfiguration,
    )
}
