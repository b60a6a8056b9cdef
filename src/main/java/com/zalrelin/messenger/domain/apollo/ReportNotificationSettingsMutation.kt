/*
 * Defines the reportNotificationSettings GraphQL mutation, which sends a
 * ReportNotificationSettingsInput as its single $input variable. Variable serialization goes
 * through the generated variables adapter, and adapter() maps the reply onto Data. The reply holds
 * only a success flag and a nullable error message. Because this is a data class, two instances
 * with equal inputs are equal and hash alike.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ReportNotificationSettingsMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ReportNotificationSettingsMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ReportNotificationSettingsMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ReportNotificationSettingsInput

data class ReportNotificationSettingsMutation(
    val input: ReportNotificationSettingsInput,
) : Mutation<ReportNotificationSettingsMutation.Data> {
    companion object {
        /**
         * id() returns this constant as the identifier for the operation.
         */
        const val OPERATION_ID: String = "5dc523fa4e8a19502c6487476a3b3d04b646ed33d6d3200e5a79c2eba3549dec"
        const val OPERATION_NAME: String = "reportNotificationSettings"
        val OPERATION_DOCUMENT: String
            get() = "mutation reportNotificationSettings(\$input: ReportNotificationSettingsInput!) { reportNotificationSettings(input: \$input) { errorMessage success } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // This writes input, the only value the document's variable list requires.
        ReportNotificationSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() makes the generated Data adapter read the reply as a JSON object.
     */
    override fun adapter(): Adapter<ReportNotificationSettingsMutation.Data> = ReportNotificationSettingsMutation_ResponseAdapter.Data.obj()

    /**
     * The selections are attached to the Mutation type, so the server reply nests the result under
     * the reportNotificationSettings field.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
            .selections(ReportNotificationSettingsMutationSelections.__root)
            .build()

    data class Data(
        val reportNotificationSettings: ReportNotificationSettings,
    ) : Mutation.Data

    /**
     * success is non-null, and errorMessage may be null, so callers have to handle the null case
     * before showing it.
     */
    data class ReportNotificationSettings(
        val errorMessage: String?,
        val success: Boolean,
    )
}
