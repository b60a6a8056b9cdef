/*
 * Defines a GraphQL query with no variables that fetches the current account's organizations and,
 * for each one, its connected organizations with id, display name and avatar. Apollo uses the
 * document or id to run it, then reads the JSON response through the response adapter into the
 * nested data classes, starting at Data. Each "... on" type condition in the document becomes an
 * On-prefixed wrapper class.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ConnectedOrganizationsSimpleQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.Avatar
import com.zalrelin.messenger.domain.apollo.selections.ConnectedOrganizationsSimpleQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

class ConnectedOrganizationsSimpleQuery : com.apollographql.apollo3.api.Query<ConnectedOrganizationsSimpleQuery.Data> {
    /**
     * Every instance is equal because the query carries no variables, so hashCode uses only the
     * class to stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean = other is ConnectedOrganizationsSimpleQuery

    override fun hashCode(): Int = ConnectedOrganizationsSimpleQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The root field is typed as Query and takes the generated selections, which must describe the
     * same fields as OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
        .selections(ConnectedOrganizationsSimpleQuerySelections.__root)
        .build()

    /**
     * obj() wraps the generated Data adapter so it reads a JSON object, yielding a Data tree.
     */
    override fun adapter(): Adapter<Data> = ConnectedOrganizationsSimpleQuery_ResponseAdapter.Data.obj()

    // The query has no variables to write.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    data class Data(
        val me: Me,
    ) : com.apollographql.apollo3.api.Query.Data

    data class Me(
        val account: Account,
    )

    data class Account(
        val __typename: String,
        val onPatientAccount: OnPatientAccount?,
    )

    data class OnPatientAccount(
        val organizations: List<Organization>?,
    )

    data class Organization(
        val __typename: String,
        val id: String,
        val onPatientOrganization: OnPatientOrganization,
    )

    /**
     * connectedOrganizations is non-null, unlike organizations in OnPatientAccount.
     */
    data class OnPatientOrganization(
        val connectedOrganizations: List<ConnectedOrganization>,
    )

    data class ConnectedOrganization(
        val id: String,
        val displayName: String,
        val avatarObject: AvatarObject,
        val __typename: String,
    )

    /**
     * avatar carries the Avatar fragment's fields, including the nested Image fragment's url.
     */
    data class AvatarObject(
        val __typename: String,
        val avatar: Avatar,
    )

    companion object {
        const val OPERATION_ID: String = "9591f3d3457215a11d394bafd98e924fd4f890f84919c38031edccc49e5904df"

        const val OPERATION_NAME: String = "ConnectedOrganizationsSimple"

        /**
         * The document declares the Image and Avatar fragments after the query itself.
         */
        val OPERATION_DOCUMENT: String = "query ConnectedOrganizationsSimple { me { account { __typename ... on PatientAccount { organizations { __typename id ... on PatientOrganization { connectedOrganizations { id displayName avatarObject { __typename ...Avatar } __typename } } } } } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }"
    }
}
