/*
 * Defines a GraphQL query with no variables, run through the Apollo Kotlin runtime, that reads the
 * current account's organizations and each one's saved thread queries with their ordinals. The
 * runtime takes the operation text, id and name from the companion constants and parses the
 * response through the response adapter into the nested data classes, from Data down to
 * SavedThreadQuery. The on-prefixed fields hold the parts selected by the document's inline
 * fragments.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.InboxListOrdinalsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.InboxListOrdinalsQuerySelections
import com.apollographql.apollo3.api.json.JsonWriter

class InboxListOrdinalsQuery : Query<InboxListOrdinalsQuery.Data> {
    /**
     * The response adapter turns the JSON under "data" into a Data object.
     */
    override fun adapter(): Adapter<Data> = InboxListOrdinalsQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * With no variables, every instance is the same operation, so equality depends only on the
     * class, and hashCode agrees with it.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == InboxListOrdinalsQuery::class

    override fun hashCode(): Int = InboxListOrdinalsQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The root field pairs the schema's Query type with the generated selection tree.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.type)
            .selections(InboxListOrdinalsQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The query has no variables to write.
    }

    data class Data(
        val inboxListOrdinals: InboxListOrdinals,
    ) : Query.Data

    data class InboxListOrdinals(
        val account: Account,
    )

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
        val id: String,
        val onProviderOrganization: OnProviderOrganization,
    )

    data class OnProviderOrganization(
        val savedThreadQueries: List<SavedThreadQuery>?,
    )

    data class SavedThreadQuery(
        val id: String,
        val ordinal: Int,
        val __typename: String,
    )

    companion object {
        const val OPERATION_ID: String = "5a3b2ed79ac0880fb91bc7d07240df3d99c52469e141ca34170485e36528249a"

        /**
         * This text must match the fields in the data classes and the adapter, or parsing will not
         * line up.
         */
        val OPERATION_DOCUMENT: String
            get() = "query inboxListOrdinals { inboxListOrdinals: me { account { __typename id ... on ProviderAccount { organizations { __typename id ... on ProviderOrganization { savedThreadQueries { id ordinal __typename } } } } } } }"

        const val OPERATION_NAME: String = "inboxListOrdinals"
    }
}
