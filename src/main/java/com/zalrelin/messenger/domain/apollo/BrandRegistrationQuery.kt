/*
 * Describes a GraphQL query that reads brand registration status for the current user. It goes
 * through the account to each organization under a provider account, scoped by a brand
 * registration context variable. Variables go out through the variables adapter, and the reply
 * comes back through the response adapter. The reply fills nested data classes that mirror the
 * selection: the aliased me field, the account, the provider-account fragment, the organizations
 * and their three status flags.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.BrandRegistrationQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.BrandRegistrationQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.BrandRegistrationQuerySelections
import com.zalrelin.messenger.domain.apollo.type.BrandRegistrationContext
import com.zalrelin.messenger.domain.apollo.type.Query
import java.io.IOException

data class BrandRegistrationQuery(
    val brandRegistrationContext: BrandRegistrationContext,
) : ApolloQuery<BrandRegistrationQuery.Data> {
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME
    override fun adapter(): Adapter<Data> = BrandRegistrationQuery_ResponseAdapter.Data.obj()
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(
        BrandRegistrationQuerySelections.__root,
    ).build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        BrandRegistrationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * brandRegistration is the alias the document gives to me, so this holds the current user, not
     * a registration record.
     */
    data class Data(
        val brandRegistration: BrandRegistration,
    ) : ApolloQuery.Data

    data class BrandRegistration(
        val account: Account,
    )

    /**
     * __typename names the concrete account type; onProviderAccount is filled only when the
     * ProviderAccount fragment matched, and is null otherwise.
     */
    data class Account(
        val __typename: String,
        val onProviderAccount: OnProviderAccount?,
    )

    data class OnProviderAccount(
        val organizations: List<Organization>?,
    )

    data class Organization(
        val brandRegistration: BrandRegistration1?,
        val id: String,
        val __typename: String,
    )

    /**
     * BrandRegistration1 is a separate class from BrandRegistration, which wraps the account; this
     * one carries only the three non-null status flags.
     */
    data class BrandRegistration1(
        val registered: Boolean,
        val submitted: Boolean,
        val smsOptOut: Boolean,
    )

    companion object {
        const val OPERATION_ID: String = "b692c66b30dfbe9408dc57a5c25bd19b1a07590602d79130bf48cb5f8a95e3e0"
        val OPERATION_DOCUMENT: String
            get() = "query brandRegistration(${'$'}brandRegistrationContext: BrandRegistrationContext!) { brandRegistration: me { account { __typename ... on ProviderAccount { organizations { brandRegistration(brandRegistrationContext: ${'$'}brandRegistrationContext) { registered submitted smsOptOut } id __typename } } } } }"
        const val OPERATION_NAME: String = "brandRegistration"
    }
}
