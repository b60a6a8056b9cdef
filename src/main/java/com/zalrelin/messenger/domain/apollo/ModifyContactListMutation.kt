/*
 * Defines a GraphQL mutation that sends one ModifyContactListInput and returns a success flag, an
 * optional error code and message, and the updated contact list, which may be null. Apollo's
 * runtime writes the input through serializeVariables, sends document() or id(), and parses the
 * reply via adapter() into Data. The contact list is read through the ContactList fragment. That
 * fragment's text and the filter fragments it spreads are appended to OPERATION_DOCUMENT so that
 * every spread in the request resolves.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ModifyContactListMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ModifyContactListMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ModifyContactListMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException

data class ModifyContactListMutation(
    val input: ModifyContactListInput,
) : com.apollographql.apollo3.api.Mutation<ModifyContactListMutation.Data> {
    /**
     * The Data adapter's nesting (modifyContactList, then contactList, then the fragment fields)
     * has to follow the selection in OPERATION_DOCUMENT.
     */
    override fun adapter(): Adapter<Data> = ModifyContactListMutation_ResponseAdapter.Data.obj()

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        ModifyContactListMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", Mutation.type)
            .selections(ModifyContactListMutationSelections.__root)
            .build()

    /**
     * __typename and id come from the mutation's own selection, while contactList holds the fields
     * read by the ContactList fragment. That type is named by its full package because this nested
     * class has the same simple name.
     */
    data class ContactList(
        val __typename: String,
        val id: String,
        val contactList: com.zalrelin.messenger.domain.apollo.fragment.ContactList,
    )

    /**
     * contactList and errorCode are both nullable, so a reply can carry the success and error
     * fields without any list.
     */
    data class ModifyContactList(
        val contactList: ContactList?,
        val errorCode: ModifyContactListErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
    )

    data class Data(
        val modifyContactList: ModifyContactList,
    ) : com.apollographql.apollo3.api.Mutation.Data

    companion object {
        /**
         * id() returns this fixed value, which must stay paired with the text built in
         * OPERATION_DOCUMENT.
         */
        const val OPERATION_ID = "7131618bc0c71a78d7b759947409326aa201cef4053a41092f1852d0c2faab6f"
        const val OPERATION_NAME = "modifyContactList"
        /**
         * All three fragments must be present, because ContactList spreads EntityListFilter, which
         * spreads EntityListFilterExpression. The pieces are joined with no separator, so each
         * keeps its own space at the edge, as in "input:" + " $input". An edit that drops one
         * fuses two tokens.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation modifyContactList(\$input: ModifyContactListInput!) { modifyContactList(input:" + " \$input) { contactList { __typename ...ContactList id } errorCode errorMessage success } }" +
                    "  fragment EntityListFilterExpression on EntityListFilterExpression { __typename ... on " +
                    "EntityListCategoryFilter { match categories } ... on EntityListEndpointFilter { match" +
                    " endpointStates } ... on EntityListInviteFilter { match inviteStates } ... on " +
                    "EntityListGenderFilter { match genders } ... on EntityListAgeFilter { match ages { age " +
                    "comparison } } ... on EntityListTagFilter { match tags } ... on EntityListSavedFilter { match savedStates } }  " +
                    "fragment EntityListFilter on EntityListFilter { entityIDs spqlQueryFilter structuredFilter { " +
                    "expressions { __typename ...EntityListFilterExpression } } }  " +
                    "fragment ContactList on ContactList { filter { __typename ...EntityListFilter } id name ordinal " +
                    "ownerEntityID url __typename }"
    }
}
