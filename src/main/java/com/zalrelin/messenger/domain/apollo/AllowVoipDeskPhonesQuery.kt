/*
 * Describes a GraphQL query with no variables for Apollo Kotlin. It reads the current user's
 * account, which the document aliases from `me` as allowVoipDeskPhones. When that account is a
 * ProviderAccount, it also reads each organization's VOIP ordering status and phone-order form
 * URL. The nested data classes mirror the selection set level by level, and the adapter from
 * adapter() turns the JSON reply into Data. id(), name() and document() return the companion
 * constants, and rootField() roots the selection tree at the Query type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.AllowVoipDeskPhonesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.AllowVoipDeskPhonesQuerySelections
import com.zalrelin.messenger.domain.apollo.type.AllowVOIPOrderingStatus
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

class AllowVoipDeskPhonesQuery : ApolloQuery<AllowVoipDeskPhonesQuery.Data> {
    data class Data(
        val allowVoipDeskPhones: AllowVoipDeskPhones,
    ) : ApolloQuery.Data

    data class AllowVoipDeskPhones(
        val account: Account,
    )

    /**
     * __typename is selected so that parsing can tell whether the ProviderAccount inline fragment
     * applies; onProviderAccount is null when it does not.
     */
    data class Account(
        val __typename: String,
        val id: String,
        val onProviderAccount: OnProviderAccount?,
    )

    /**
     * The list itself is nullable, so callers must handle both a missing list and an empty one.
     */
    data class OnProviderAccount(
        val organizations: List<Organization>?,
    )

    /**
     * Unlike the account level, the organization-level fragment field is declared non-null.
     */
    data class Organization(
        val __typename: String,
        val id: String,
        val onProviderOrganization: OnProviderOrganization,
    )

    data class OnProviderOrganization(
        val allowVoipOrderingStatus: AllowVOIPOrderingStatus,
        val supportLinks: SupportLinks,
    )

    data class SupportLinks(
        val orderVOIPPhoneFormURL: String,
    )

    companion object {
        const val OPERATION_ID = "013f820cb19f68e231c36043f75c03682a74d11a4a82c1c7035b49b19d20054b"
        const val OPERATION_NAME = "allowVoipDeskPhones"
        /**
         * The alias on `me` is why Data's field is named allowVoipDeskPhones rather than me.
         */
        val OPERATION_DOCUMENT: String
            get() = "query allowVoipDeskPhones { allowVoipDeskPhones: me { account { __typename id ... on ProviderAccount { organizations { __typename id ... on ProviderOrganization { allowVoipOrderingStatus supportLinks { orderVOIPPhoneFormURL } } } } } } }"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = AllowVoipDeskPhonesQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Names the root "data" so it matches the top-level key of a GraphQL response, with the
     * selections object supplying the field tree below it.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = Query.type)
            .selections(AllowVoipDeskPhonesQuerySelections.__root)
            .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // This operation has no variables to serialize.
    }

    /**
     * The class holds no properties, so any two instances are interchangeable: equality checks
     * only the runtime class, and hashCode uses that class's hash to stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()
}
