/*
 * Defines a GraphQL query with no variables that reads the current user through `me`, aliased
 * allowSelfServiceEvviVia, down to the account's organizations and, for provider organizations,
 * their selfServiceEvviViaPermissionStatus. Apollo sends it using id, name and document, and
 * parses the reply into Data and its nested classes through adapter.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.AllowSelfServiceEvviViaQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.AllowSelfServiceEvviViaQuerySelections
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus

class AllowSelfServiceEvviViaQuery : Query<AllowSelfServiceEvviViaQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        com.zalrelin.messenger.domain.apollo.type.Query.type
    ).selections(AllowSelfServiceEvviViaQuerySelections.__root).build()

    /**
     * No variables are declared, so the writer is left untouched.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> =
        AllowSelfServiceEvviViaQuery_ResponseAdapter.Data.obj()

    /**
     * Every instance stands for the same request, so equality and hashCode rest on the class
     * alone.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class ==
            AllowSelfServiceEvviViaQuery::class

    override fun hashCode(): Int = AllowSelfServiceEvviViaQuery::class.hashCode()
    data class OnProviderOrganization(
        val selfServiceEvviViaPermissionStatus: PermissionStatus,
    )

    /**
     * onProviderOrganization holds the field read by the `... on ProviderOrganization` fragment,
     * and __typename is selected alongside it so the parser can match that fragment's type
     * condition.
     */
    data class Organization(
        val __typename: String,
        val id: String,
        val onProviderOrganization: OnProviderOrganization,
    )

    data class OnProviderAccount(
        val organizations: List<Organization>?,
    )

    data class Account(
        val __typename: String,
        val id: String,
        val onProviderAccount: OnProviderAccount?,
    )

    data class AllowSelfServiceEvviVia(
        val account: Account,
    )

    data class Data(
        val allowSelfServiceEvviVia: AllowSelfServiceEvviVia,
    ) : Query.Data

    companion object {
        const val OPERATION_ID: String =
            "5e8fd7ec8031f9a092baa22624c4c53fd51dabacf65c905711d32267603a3189"
        const val OPERATION_NAME: String = "allowSelfServiceEvviVia"
        /**
         * The document is built by joining literals, so each piece keeps the space at its edge, as
         * in " id" after "__typename" and "on " before "ProviderOrganization"; dropping one of
         * those spaces would fuse two tokens into one.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query allowSelfServiceEvviVia { allowSelfServiceEvviVia: me { account { __typename" +
                " id ... on ProviderAccount { organizations { __typename id ... on " +
                "ProviderOrganization { selfServiceEvviViaPermissionStatus } } } } } }"

    }
}
