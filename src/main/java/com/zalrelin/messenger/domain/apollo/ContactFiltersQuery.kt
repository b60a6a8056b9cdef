/*
 * Defines a GraphQL query with no variables that fetches the current account's organizations and,
 * for each one, its contact lists with their filters. The Query methods pass Apollo the operation
 * id, text and name from the companion object. adapter() parses the JSON response into the nested
 * Data classes, and rootField() supplies the selection tree built from the same fields. Equality
 * depends only on the class, so any two instances count as the same query.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ContactFiltersQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.ContactFiltersQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

class ContactFiltersQuery() : com.apollographql.apollo3.api.Query<ContactFiltersQuery.Data> {
    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * The document declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }



    override fun adapter(): Adapter<ContactFiltersQuery.Data> = ContactFiltersQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(ContactFiltersQuerySelections.__root).build()

    

    /**
     * Every instance returns the class's hash, which keeps hashCode consistent with equals below.
     */
    override fun hashCode(): Int = ContactFiltersQuery::class.hashCode()

    override fun equals(other: Any?): Boolean = other != null && other::class == ContactFiltersQuery::class

    data class Data(
        val contactFilters: ContactFilters,
    ): com.apollographql.apollo3.api.Query.Data

    data class ContactFilters(
        val account: Account,
    )

    /**
     * onProviderAccount is filled only when __typename matches the "... on ProviderAccount"
     * fragment, and is null otherwise.
     */
    data class Account(
        val __typename: String,
        val id: String,
        val onProviderAccount: OnProviderAccount?,
    )

    data class OnProviderAccount(
        val organizations: List<Organization>?,
    )

    data class Organization(
        val __typename: String,
        val entity: Entity?,
        val id: String,
    )

    data class Entity(
        val contactLists: ContactLists,
        val id: String,
        val __typename: String,
    )

    data class ContactLists(
        val contactLists: List<ContactList>,
        val paginationToken: String,
        val totalAvailable: Int,
    )

    data class ContactList(
        val filter: Filter,
        val id: String,
        val name: String,
        val ordinal: Int,
        val url: String,
        val allowEdit: Boolean,
        val __typename: String,
    )

    data class Filter(
        val spqlQueryFilter: String?,
    )

    companion object {
        /**
         * id() returns this value, so it needs updating whenever OPERATION_DOCUMENT changes, or
         * the two fall out of step.
         */
        const val OPERATION_ID: String = "6f40e9f4c65f7a7006f8266429cb2e79efa2ccfb4160fae2c423171d32390c2e"

        /**
         * The alias "contactFilters: me" is why Data exposes the result as contactFilters rather
         * than me.
         */
        val OPERATION_DOCUMENT: String
            get() = "query contactFilters { contactFilters: me { account { __typename id ... on ProviderAccount { organizations { __typename entity { contactLists { contactLists { filter { spqlQueryFilter } id name ordinal url allowEdit __typename } paginationToken totalAvailable } id __typename } id } } } } }"

        const val OPERATION_NAME: String = "contactFilters"
    }
}
