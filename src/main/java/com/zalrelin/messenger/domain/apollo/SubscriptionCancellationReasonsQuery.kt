/*
 * Defines a GraphQL query with no variables that reads, for the current user's account, each
 * organization's id and its list of subscription cancellation reasons. The nested data classes
 * mirror the selection in OPERATION_DOCUMENT, from Data down to OnProviderOrganization. adapter()
 * and rootField() pass response parsing and the selection tree to the generated adapter and
 * selections for this operation. Because no instance holds any state, all instances are
 * interchangeable.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.SubscriptionCancellationReasonsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.SubscriptionCancellationReasonsQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

import com.apollographql.apollo3.api.json.JsonWriter

class SubscriptionCancellationReasonsQuery : com.apollographql.apollo3.api.Query<SubscriptionCancellationReasonsQuery.Data> {
    data class Data(
        val me: Me,
    ) : com.apollographql.apollo3.api.Query.Data

    data class Me(
        val account: Account,
    )

    /**
     * onProviderAccount is nullable because the document selects organizations only through an
     * inline fragment on ProviderAccount.
     */
    data class Account(
        val __typename: String,
        val onProviderAccount: OnProviderAccount?,
    )

    data class OnProviderAccount(
        val organizations: List<Organization>?,
    )

    /**
     * id is selected both inside the ProviderOrganization fragment and directly on the
     * organization, which is why it appears here and again in OnProviderOrganization.
     */
    data class Organization(
        val __typename: String,
        val id: String,
        val onProviderOrganization: OnProviderOrganization,
    )

    data class OnProviderOrganization(
        val id: String,
        val subscriptionCancellationReasons: List<String>,
    )

    companion object {
        const val OPERATION_ID =
            "474e38b53bf4b6348484a7e3e84ed9ed1fdf0c245dbe232a1ecfd0e6651dd389"
        const val OPERATION_NAME = "subscriptionCancellationReasons"
        /**
         * The text must select exactly the fields the data classes above hold, since the generated
         * adapter and selections describe the same shape.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query subscriptionCancellationReasons { me { account { __typename ... on ProviderAccount { organizations { __typename ... on ProviderOrganization { id subscriptionCancellationReasons } id } } } } }"
    }

    override fun adapter(): Adapter<Data> = SubscriptionCancellationReasonsQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * With no variables there is nothing else to compare, so equality depends only on the runtime
     * class and any two instances are equal; hashCode agrees by returning the class's hash.
     */
    override fun equals(other: Any?): Boolean = other?.javaClass == SubscriptionCancellationReasonsQuery::class.java

    override fun hashCode(): Int = SubscriptionCancellationReasonsQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(SubscriptionCancellationReasonsQuerySelections.__root).build()

    /**
     * Left empty because the operation declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }
}
