/*
 * Defines the createContactList GraphQL mutation for the Apollo Kotlin runtime. An instance
 * carries one CreateContactListInput, which serializeVariables hands to the generated variables
 * adapter, and adapter() parses a response into the nested Data classes. rootField binds the
 * top-level "data" field of the Mutation type to the generated selection set, and id(), document()
 * and name() expose the companion constants. A parsed result nests Data, then CreateContactList
 * with a success flag and optional error details, then ContactList, whose fields come from the
 * ContactList fragment.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.adapter.CreateContactListMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CreateContactListMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CreateContactListMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CreateContactListErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateContactListInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Input is the sole constructor property, so two instances are equal exactly when their inputs are
 * equal.
 */
data class CreateContactListMutation(
    val input: CreateContactListInput
) : ApolloMutation<CreateContactListMutation.Data> {
    companion object {
        const val OPERATION_ID = "207bebffdc10f458053b6fe44f009b479b67660a19707e8a7f77e16a44a86832"
        const val OPERATION_NAME: String = "createContactList"
        /**
         * This is a getter rather than a const, so the string is built on each access. ${'$'}
         * produces a literal dollar sign, so $input stays a GraphQL variable instead of becoming a
         * Kotlin template. The three fragments are sent with the operation because the selection
         * spreads ContactList, which spreads EntityListFilter, which spreads
         * EntityListFilterExpression.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation createContactList(${'$'}input: CreateContactListInput!) { createContactList(input: ${'$'}input) { contactList { __typename ...ContactList id } errorCode errorMessage success } }  fragment EntityListFilterExpression on EntityListFilterExpression { __typename ... on EntityListCategoryFilter { match categories } ... on EntityListEndpointFilter { match endpointStates } ... on EntityListInviteFilter { match inviteStates } ... on EntityListGenderFilter { match genders } ... on EntityListAgeFilter { match ages { age comparison } } ... on EntityListTagFilter { match tags } ... on EntityListSavedFilter { match savedStates } }  fragment EntityListFilter on EntityListFilter { entityIDs spqlQueryFilter structuredFilter { expressions { __typename ...EntityListFilterExpression } } }  fragment ContactList on ContactList { filter { __typename ...EntityListFilter } id name ordinal ownerEntityID url __typename }"
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Any IOException from the writer propagates to the caller, as the @Throws declaration
        // states.
        CreateContactListMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
        .selections(CreateContactListMutationSelections.__root)
        .build()

    /**
     * Response adapter for Data, built by obj() with its default arguments.
     */
    override fun adapter(): com.apollographql.apollo3.api.Adapter<CreateContactListMutation.Data> = CreateContactListMutation_ResponseAdapter.Data.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    data class Data(
        val createContactList: CreateContactList
    ) : ApolloMutation.Data

    /**
     * Only success is non-nullable, so code reading this must handle a null contactList, errorCode
     * or errorMessage.
     */
    data class CreateContactList(
        val contactList: ContactList?,
        val errorCode: CreateContactListErrorCode?,
        val errorMessage: String?,
        val success: Boolean
    )

    /**
     * __typename and id are selected beside the ContactList fragment spread, and the fragment's
     * parsed fields are held in the nested contactList property.
     */
    data class ContactList(
        val __typename: String,
        val id: String,
        val contactList: com.zalrelin.messenger.domain.apollo.fragment.ContactList
    )
}
