/*
 * Defines a GraphQL query with no variables that asks for the current user (the `me` field,
 * aliased allowModifyRoute), that user's account and, for provider accounts, each organization's
 * allowModifyCallRouteMobile flag. Apollo sends the operation using id, name and document, and
 * turns the JSON reply into Data and its nested classes through adapter.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.AllowModifyRouteQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.AllowModifyRouteQuerySelections

class AllowModifyRouteQuery : Query<AllowModifyRouteQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        com.zalrelin.messenger.domain.apollo.type.Query.type
    ).selections(AllowModifyRouteQuerySelections.__root).build()

    /**
     * The query declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = AllowModifyRouteQuery_ResponseAdapter.Data.obj()

    /**
     * With no variables every instance describes the same request, so equality depends only on the
     * class, and hashCode uses the class hash to match.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == AllowModifyRouteQuery::class

    override fun hashCode(): Int = AllowModifyRouteQuery::class.hashCode()

    data class Organization(
        val allowModifyCallRouteMobile: Boolean,
        val id: String,
        val __typename: String
    )

    data class OnProviderAccount(
        val organizations: List<Organization>?
    )

    /**
     * onProviderAccount is filled only when the account is a ProviderAccount, because its fields
     * come from the `... on ProviderAccount` fragment; otherwise it is null.
     */
    data class Account(
        val __typename: String,
        val onProviderAccount: OnProviderAccount?
    )

    data class AllowModifyRoute(
        val account: Account
    )

    data class Data(
        val allowModifyRoute: AllowModifyRoute
    ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "c8e4fe56c6a39ba7fc38a8c7499ff986a364135117408eac27d71bf8a98d8068"
    const val OPERATION_NAME: String =
        "allowModifyRoute"
    val OPERATION_DOCUMENT: String
      get() =
        "query allowModifyRoute { allowModifyRoute: me { account { __typename ... on ProviderAccount { organizations { allowModifyCallRouteMobile id __typename } } } } }"
  }

}
