/*
 * Describes a GraphQL query that fetches an organization by id and, when it is a
 * ProviderOrganization, its managed custom fields with a total count and pagination token. The
 * client sends the document, id and name, and writes the id variable through serializeVariables.
 * It then parses the reply with adapter() into the nested Data classes. rootField supplies the
 * selection tree that matches those classes.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ManagedCustomFieldsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ManagedCustomFieldsQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ManagedCustomFieldsQuerySelections
import com.apollographql.apollo3.api.json.JsonWriter

data class ManagedCustomFieldsQuery(
    val id: String,
) : Query<ManagedCustomFieldsQuery.Data> {
    data class Data(
        val organization: Organization,
    ) : Query.Data

    data class Organization(
        val __typename: String,
        val id: String,
        val onProviderOrganization: OnProviderOrganization?,
    )

    data class OnProviderOrganization(
        val managedCustomFields: ManagedCustomFields,
    )

    data class ManagedCustomFields(
        val totalAvailable: Int,
        val paginationToken: String,
        val managedCustomFields: List<ManagedCustomField>,
    )

    data class ManagedCustomField(
        val __typename: String,
        val id: String,
        val managedCustomField: com.zalrelin.messenger.domain.apollo.fragment.ManagedCustomField,
    )

    /**
     * obj() wraps the generated Data adapter so the whole response object is read into Data.
     */
    override fun adapter(): Adapter<Data> = ManagedCustomFieldsQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.type)
            .selections(ManagedCustomFieldsQuerySelections.__root)
            .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes this query's id as the $id variable, which the document declares non-null (ID!).
        ManagedCustomFieldsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        const val OPERATION_ID: String = "9b7a39bd1469e3ab9c2fc6984403332c704615e1512c761c543d668e4ba550d5"
        const val OPERATION_NAME: String = "managedCustomFields"
        /**
         * The \$ escapes keep "$id" literal rather than a Kotlin string template, and the fragment
         * definition is appended after the query.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query managedCustomFields(\$id: ID!) { organization(id: \$id) { __typename ... on ProviderOrganization { managedCustomFields { totalAvailable paginationToken managedCustomFields { __typename ...ManagedCustomField id } } } id } }  fragment ManagedCustomField on ManagedCustomField { id name __typename }"
    }
}
