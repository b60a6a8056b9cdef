/*
 * Describes one GraphQL mutation that sends an UpdatePatientPreferencesInput and reads the result
 * back as typed Kotlin objects. The Apollo runtime calls serializeVariables to write the input as
 * JSON and sends the text from document() under the operation's name and id. It then parses the
 * reply into Data with the adapter from adapter(). The nested classes of Data mirror the selection
 * set in OPERATION_DOCUMENT.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdatePatientPreferencesMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdatePatientPreferencesMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdatePatientPreferencesMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientPreferencesInput
import com.apollographql.apollo3.api.json.JsonWriter

data class UpdatePatientPreferencesMutation(
    val input: UpdatePatientPreferencesInput
) : ApolloMutation<UpdatePatientPreferencesMutation.Data> {

    data class Data(
        val updatePatientPreferences: UpdatePatientPreferences
    ) : ApolloMutation.Data

    data class UpdatePatientPreferences(
        val organization: Organization?,
        val errorMessage: String,
        val success: Boolean
    )

    data class Organization(
        val __typename: String,
        val id: String,
        val onPatientOrganization: OnPatientOrganization?
    )

    /**
     * Filled only when the returned organization's __typename is PatientOrganization, matching the
     * inline fragment in the document; for any other type, onPatientOrganization is null.
     */
    data class OnPatientOrganization(
        val darkModePreferenceMobileTablet: DarkModePreference
    )

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = UpdatePatientPreferencesMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Mutation.type
    ).selections(
        UpdatePatientPreferencesMutationSelections.__root
    ).build()

    /**
     * Hands this whole instance to the variables adapter together with the writer and custom
     * scalar adapters, so the input field is encoded into the request JSON there.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = UpdatePatientPreferencesMutation_VariablesAdapter.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = this
    )

    companion object {

        const val OPERATION_ID = "9b3652ebfa3122b43cdbb6f7a71bb0dcb98a618a8cf870506c23563471359ab6"

        const val OPERATION_NAME = "updatePatientPreferences"

        val OPERATION_DOCUMENT: String
            get() = "mutation updatePatientPreferences(${'$'}input: UpdatePatientPreferencesInput!) { updatePatientPreferences(input: ${'$'}input) { organization { __typename ... on PatientOrganization { darkModePreferenceMobileTablet } id } errorMessage success } }"
    }
}
