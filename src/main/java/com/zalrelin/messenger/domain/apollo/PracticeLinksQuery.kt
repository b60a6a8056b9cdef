/*
 * Describes the PracticeLinks GraphQL query for the Apollo Kotlin runtime, which fetches one
 * organization's practice links by ID. Apollo takes the operation text and identity from the
 * companion constants and writes organizationID through serializeVariables. It parses the reply
 * through adapter() into Data, then Organization, then OnProviderOrganization, then PracticeLink
 * wrappers around the shared fragment. The only state is the one immutable variable.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.PracticeLinksQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.PracticeLinksQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.PracticeLinksQuerySelections

/**
 * Fetches the practice links of the organization with the given ID.
 */
data class PracticeLinksQuery(
    val organizationID: String,
) : com.apollographql.apollo3.api.Query<PracticeLinksQuery.Data> {
    override fun id(): String = OPERATION_ID
    override fun name(): String = OPERATION_NAME
    override fun document(): String = OPERATION_DOCUMENT
    override fun serializeVariables(
        writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = PracticeLinksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    /**
     * obj() wraps the generated response adapter as an object adapter that reads the reply's data
     * object into Data.
     */
    override fun adapter(): Adapter<Data> = PracticeLinksQuery_ResponseAdapter.Data.obj()
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.zalrelin.messenger.domain.apollo.type.Query.type
        ).selections(PracticeLinksQuerySelections.__root).build()

    companion object {
        const val OPERATION_ID: String = "b17bff78e099163c71fba361a394f31d2b004813781654a10cecc98a4c5b5068"
        const val OPERATION_NAME: String = "PracticeLinks"
        // The ${'$'} escapes put a literal dollar sign into the text, so $organizationID stays a
        // GraphQL variable instead of becoming a Kotlin string template.
        val OPERATION_DOCUMENT: String
            get() =
                "query PracticeLinks(${'$'}organizationID: ID!) { organization(id: ${'$'}organizationID) { __typename ... on ProviderOrganization { practiceLinks { __typename ...PracticeLink } } id } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment PracticeLink on PracticeLink { owner { __typename ...PlainEntity id } memberEntities { __typename ...PlainEntity id } id tags entityTags token displayValue label url qrCodeURL allowEditMembers allowEditOwner autoAssignConversations }"
    }

    data class Data(
        val organization: Organization,
    ) : com.apollographql.apollo3.api.Query.Data

    /**
     * onProviderOrganization is nullable because the document selects practiceLinks only within an
     * inline fragment on ProviderOrganization, so other organization types carry no such data.
     */
    data class Organization(
        val __typename: String,
        val id: String,
        val onProviderOrganization: OnProviderOrganization?,
    )

    data class OnProviderOrganization(
        val practiceLinks: List<PracticeLink>,
    )

    data class PracticeLink(
        val __typename: String,
        val practiceLink: com.zalrelin.messenger.domain.apollo.fragment.PracticeLink,
    )
}
