/*
 * Describes the GraphQL mutation that sends an UpdatePracticeLinkSettingsInput and returns a
 * success flag, an optional error code and message, and the updated practice link. Variables go
 * out through the variables adapter, and the reply comes back through the response adapter as
 * Data. rootField gives the runtime the compiled selection tree rooted at the Mutation type.
 * Unlike the reply's other fields, the link's own fields are not listed in the selection; they
 * come from the shared PracticeLink fragment.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdatePracticeLinkSettingsMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdatePracticeLinkSettingsMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdatePracticeLinkSettingsMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticeLinkSettingsErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticeLinkSettingsInput
import com.apollographql.apollo3.api.json.JsonWriter

data class UpdatePracticeLinkSettingsMutation(
    val input: UpdatePracticeLinkSettingsInput
) : ApolloMutation<UpdatePracticeLinkSettingsMutation.Data> {

    data class Data(
        val updatePracticeLinkSettings: UpdatePracticeLinkSettings
    ) : ApolloMutation.Data

    /**
     * Both error fields are nullable, while success is always present in the parsed result.
     */
    data class UpdatePracticeLinkSettings(
        val errorCode: UpdatePracticeLinkSettingsErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val practiceLink: PracticeLink?
    )

    /**
     * Keeps __typename beside the fragment data. The fragment class is written fully qualified
     * because this nested class has the same simple name, PracticeLink.
     */
    data class PracticeLink(
        val __typename: String,
        val practiceLink: com.zalrelin.messenger.domain.apollo.fragment.PracticeLink
    )

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = UpdatePracticeLinkSettingsMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Mutation.type
    ).selections(
        UpdatePracticeLinkSettingsMutationSelections.__root
    ).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = UpdatePracticeLinkSettingsMutation_VariablesAdapter.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = this
    )

    companion object {

        const val OPERATION_ID = "cec97d4281955407df22a2fff1f004ebbed49ccf8399d6ae61a409634c3309ac"

        const val OPERATION_NAME = "updatePracticeLinkSettings"

        val OPERATION_DOCUMENT: String
            get() = "mutation updatePracticeLinkSettings(${'$'}input: UpdatePracticeLinkSettingsInput!) { updatePracticeLinkSettings(input: ${'$'}input) { errorCode errorMessage success practiceLink { __typename ...PracticeLink } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment PracticeLink on PracticeLink { owner { __typename ...PlainEntity id } memberEntities { __typename ...PlainEntity id } id tags entityTags token displayValue label url qrCodeURL allowEditMembers allowEditOwner autoAssignConversations }"
    }
}
