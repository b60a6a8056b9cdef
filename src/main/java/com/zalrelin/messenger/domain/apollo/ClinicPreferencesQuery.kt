/*
 * Defines a GraphQL query with no variables that reads the signed-in account and, for provider
 * accounts, each organization's id and AI transcription level. Apollo calls document(), id() and
 * name() to send the request, and adapter() to parse the JSON reply into the nested data classes
 * below. Instances hold no state, so any two are interchangeable.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ClinicPreferencesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.ClinicPreferencesQuerySelections
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.apollographql.apollo3.api.json.JsonWriter

class ClinicPreferencesQuery() :
    Query<ClinicPreferencesQuery.Data> {
    data class Data(val clinicPreferences: ClinicPreferences) : Query.Data

    data class ClinicPreferences(val account: Account)

    /**
     * onProviderAccount is null whenever __typename is not ProviderAccount, because the inline
     * fragment only matches that type.
     */
    data class Account(val __typename: String, val onProviderAccount: OnProviderAccount?)

    data class OnProviderAccount(val organizations: List<Organization>?)

    data class Organization(val __typename: String, val id: String, val onProviderOrganization: OnProviderOrganization)

    data class OnProviderOrganization(val advancedAITranscriptionLevel: AdvancedAITranscriptionLevel)

    override fun adapter(): Adapter<Data> =
        ClinicPreferencesQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Only the class is compared because the query has no variables, so every instance describes
     * the same request; hashCode uses the class hash to match.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == ClinicPreferencesQuery::class

    override fun hashCode(): Int = ClinicPreferencesQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Describes the response root as a field named data of the schema's Query type, with the same
     * selections as the document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", type = com.zalrelin.messenger.domain.apollo.type.Query.type).selections(selections = ClinicPreferencesQuerySelections.__root)
        .build()

    /**
     * Writes nothing because the operation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    companion object {
        const val OPERATION_ID: String = "315975285491078e3f8c7450c83d99b2f765ab85882dcdc8402d5ba52cf23300"

        const val OPERATION_NAME: String = ("clinicPreferences")

        val OPERATION_DOCUMENT: String
            get() = (
                "query clinicPreferences { clinicPreferences: me { account { __typename ... on ProviderAccount { organizations { __typename ... on ProviderOrganization { advancedAITranscriptionLevel } id } } } } }"
                )
    }
}
