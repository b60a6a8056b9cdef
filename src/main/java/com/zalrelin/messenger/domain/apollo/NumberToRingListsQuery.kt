/*
 * Defines an Apollo GraphQL query with no variables that asks for the signed-in user's account
 * and, when that account is a ProviderAccount, its organizations and each organization's
 * ralriRoLists. The query text comes from document(), and the JSON response is parsed by adapter()
 * into the nested types. The parsed data runs Data to Me to Account to OnProviderAccount to
 * Organization to OnProviderOrganization to RalriRoList.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.NumberToRingListsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.NumberToRingListsQuerySelections
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.Query

class NumberToRingListsQuery : com.apollographql.apollo3.api.Query<NumberToRingListsQuery.Data> {

    override fun adapter(): Adapter<Data> {
        // obj() wraps the generated Data adapter so it reads and writes a JSON object.
        return NumberToRingListsQuery_ResponseAdapter.Data.obj()
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Describes the selection tree under the root "data" field of type Query, using the generated
     * selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
        .selections(NumberToRingListsQuerySelections.__root)
        .build()

    /**
     * The query declares no variables, so the writer is left untouched.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query has no variables
    }

    /**
     * With no variables, every instance describes the same request, so equality depends only on
     * the class.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    /**
     * Hashes the class alone so that equal instances always share a hash code.
     */
    override fun hashCode(): Int = NumberToRingListsQuery::class.hashCode()

    /**
     * Carries the parsed RalriRoList fragment next to the __typename and id the query also
     * selects.
     */
    data class RalriRoList(
        val __typename: String,
        val id: String,
        val ralriRoList: com.zalrelin.messenger.domain.apollo.fragment.RalriRoList
    )

    /**
     * Filled from the inline fragment on ProviderAccount; organizations may be null.
     */
    data class OnProviderAccount(
        val type: AccountType,
        val id: String,
        val organizations: List<Organization>?
    )

    /**
     * onProviderAccount is null when the account's __typename is not ProviderAccount.
     */
    data class Account(
        val __typename: String,
        val onProviderAccount: OnProviderAccount?
    )

    data class Me(
        val account: Account
    )

    data class Data(
        val me: Me
    ) : com.apollographql.apollo3.api.Query.Data

    data class Organization(
        val __typename: String,
        val id: String,
        val onProviderOrganization: OnProviderOrganization
    )

    data class OnProviderOrganization(
        val ralriRoLists: List<RalriRoList>
    )

    companion object {
        const val OPERATION_ID = "98db178ae68e4042b6a53a853e51ce6ef44827c9f50e5385827cc3ea8b2ceabd"
        /**
         * Holds the full query text plus every fragment it reaches: RalriRoList uses RalriRoEntry,
         * which uses EntityDetail, which uses Avatar (then Image) and Endpoint.
         */
        val OPERATION_DOCUMENT: String
            get() = "query NumberToRingLists { me { account { __typename ... on ProviderAccount { type id organizations { __typename ... on ProviderOrganization { ralriRoLists { __typename ...RalriRoList id } } id } } } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment RalriRoEntry on RalriRoEntry { __typename ... on RalriRoEntryEntity { enabled id entity { __typename ...EntityDetail id } } ... on RalriRoEntryPhoneNumber { displayValue enabled id label number } ... on RalriRoEntrySoftphone { deviceID enabled id label lastSeenTimestamp name softphoneType } }  fragment RalriRoList on RalriRoList { allowTeammateEntries id name enabled entries { __typename ...RalriRoEntry } usage { name resourceID } __typename }"
        /**
         * Matches the operation name declared in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "NumberToRingLists"
    }
}
