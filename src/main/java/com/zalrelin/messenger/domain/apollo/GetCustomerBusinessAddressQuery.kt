/*
 * Defines a GraphQL query that fetches one organization's customer business address by its ID.
 * Variables are written by the variables adapter, and the JSON response is parsed into the nested
 * Data, Organization, OnProviderOrganization and CustomerBusinessAddress classes by the response
 * adapter.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.GetCustomerBusinessAddressQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.GetCustomerBusinessAddressQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import com.zalrelin.messenger.domain.apollo.selections.GetCustomerBusinessAddressQuerySelections
import java.io.IOException

/**
 * organizationID is sent as the non-null ID variable $organizationID that the document declares.
 */
data class GetCustomerBusinessAddressQuery(
    val organizationID: String
) : Query<GetCustomerBusinessAddressQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing is delegated to the generated variables adapter, so any IOException from the
        // writer passes through to the caller.
        GetCustomerBusinessAddressQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the object adapter so it reads a JSON object into Data.
     */
    override fun adapter(): Adapter<Data> = GetCustomerBusinessAddressQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data", typed as the schema's Query type, and carries this
     * operation's selection tree.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.type)
        .selections(GetCustomerBusinessAddressQuerySelections.__root)
        .build()

    companion object {
        const val OPERATION_ID: String = "fa8629b0c50a95be2c2b9ddb855a8b8f78924c85d8c9cffd0ebbc3c979f90130"

        // The ${'$'} template emits a literal dollar sign, and the BusinessAddress fragment text
        // is appended after the query.
        val OPERATION_DOCUMENT: String
            get() = "query getCustomerBusinessAddress(${'$'}organizationID: ID!) { organization(id: ${'$'}organizationID) { __typename ... on ProviderOrganization { customerBusinessAddress { __typename ...BusinessAddress } } id } }  fragment BusinessAddress on BusinessAddress { addressCity addressCountry addressLine1 addressLine2 addressState addressZip }"

        const val OPERATION_NAME: String = "getCustomerBusinessAddress"
    }

    data class Data(
        val organization: Organization
    ) : Query.Data

    /**
     * onProviderOrganization holds the fields of the inline fragment on ProviderOrganization, and
     * it is nullable.
     */
    data class Organization (
        val __typename: String,
        val id: String,
        val onProviderOrganization: OnProviderOrganization?
    )

    data class OnProviderOrganization (
        val customerBusinessAddress: CustomerBusinessAddress?
    )

    /**
     * businessAddress holds the six address fields that the BusinessAddress fragment selects.
     */
    data class CustomerBusinessAddress (
        val __typename: String,
        val businessAddress: BusinessAddress
    )
}
