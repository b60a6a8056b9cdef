/*
 * Describes a GraphQL query, for the Apollo Kotlin runtime, that takes one organization id and
 * reads that organization's profile sections, structured profile components and support link, plus
 * the list of available practice offerings. The runtime sends the operation, writes the id
 * variable through the variables adapter, then parses the JSON reply through the response adapter
 * into the nested Data classes below. Provider-only fields are grouped under
 * OnProviderOrganization.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.EditProfleQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.EditProfleQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfileSection
import com.zalrelin.messenger.domain.apollo.fragment.PracticeOffering
import com.zalrelin.messenger.domain.apollo.selections.EditProfleQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

/**
 * The id is the only variable and fills the non-null $id of type ID in the document; as a data
 * class, two queries with the same id compare equal.
 */
data class EditProfleQuery(
    val id: String
) : ApolloQuery<EditProfleQuery.Data> {
    /**
     * obj() wraps the generated Data adapter so it reads and writes a whole JSON object.
     */
    override fun adapter(): Adapter<Data> = EditProfleQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT
    override fun id(): String = OPERATION_ID
    override fun name(): String = OPERATION_NAME
    /**
     * Gives the requested fields as a tree rooted at a field named data of type Query, taken from
     * the generated selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(EditProfleQuerySelections.__root).build()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
            = EditProfleQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    data class Data(
        val organization: Organization,
        val availablePracticeOfferings: List<AvailablePracticeOffering>
    ) : ApolloQuery.Data

    data class Organization(
        val __typename: String,
        val id: String,
        val onProviderOrganization: OnProviderOrganization?
    )

    data class AvailablePracticeOffering(
        val __typename: String,
        val practiceOffering: PracticeOffering
    )

    data class OnProviderOrganization(
        val entityProfile: EntityProfile,
        val supportLinks: SupportLinks
    )

    data class EntityProfile(
        val sections: List<Section>,
        val structuredComponents: StructuredComponents?
    )

    data class SupportLinks(
        val customizeProfileURL: String
    )

    data class Section(
        val __typename: String,
        val entityProfileSection: EntityProfileSection
    )

    data class StructuredComponents(
        val __typename: String,
        val entityProfileComponents: EntityProfileComponents
    )

    companion object {
        /**
         * The fragment definitions follow the operation because sections, structured components
         * and offerings spread them; leaving one out would make the document invalid.
         */
        val OPERATION_DOCUMENT: String
            get() = "query EditProfle(\$id: ID!) { organization: organization(id: \$id) { __typename ... on ProviderOrganization { entityProfile { sections { __typename ...EntityProfileSection } structuredComponents { __typename ...EntityProfileComponents } } supportLinks { customizeProfileURL } } id } availablePracticeOfferings: availablePracticeOfferings { __typename ...PracticeOffering } }  fragment EntityProfileSection on EntityProfileSection { title contentMarkdown }  fragment PracticeOffering on PracticeOffering { id label }  fragment EntityProfileComponents on EntityProfileComponents { aboutUsMarkdown displayName entityID image { height width url } imageMediaID imageURL location { id name addressCity addressCountry addressLine1 addressLine2 addressState addressZip latitude longitude displayValueMarkdown } tags offerings { __typename ...PracticeOffering } }"

        const val OPERATION_ID: String =
                "de65b9e01f90c8402a95d7980c69bac75bc370e46696115807dd3953086b39f2"

        /**
         * Must match the operation name in the document text, spelling included.
         */
        const val OPERATION_NAME: String = "EditProfle"
    }
}
