/*
 * Defines a GraphQL query for the button items of one thread and organization, limited to the
 * given IDs. The variables adapter serializes the constructor values as variables, and the
 * response adapter parses the reply into Data.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ButtonItemsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ButtonItemsQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ButtonItemsQuerySelections

data class ButtonItemsQuery (
    val threadID: String,
    val organizationID: String,
    val ids: List<String>
) : Query<ButtonItemsQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "ab12ab4de5996b7f546ad721e0059c88e36e3eb28ed984fbaacf9f9d94a2548f"
        /**
         * ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string
         * template.
         */
        val OPERATION_DOCUMENT: String
            get() = "query ButtonItems(${'$'}threadID: ID!, ${'$'}organizationID: ID!, ${'$'}ids: [ID!]!) { buttonItems(threadID: ${'$'}threadID, organizationID: ${'$'}organizationID, ids: ${'$'}ids) { __typename ...ButtonItem } }  fragment ButtonItem on ButtonItem { allowPress buttonID eventID id state text }"

        const val OPERATION_NAME: String = "ButtonItems"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variables adapter writes this instance's constructor properties as the query
        // variables.
        ButtonItemsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ButtonItemsQuery_ResponseAdapter.Data.obj()

    /**
     * Builds the root field "data" with the schema's Query type and attaches the root selections
     * from ButtonItemsQuerySelections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.type).selections(ButtonItemsQuerySelections.__root).build()

    data class Data(
        val buttonItems: List<ButtonItem>
    ) : Query.Data

    /**
     * Pairs each item's __typename with its ButtonItem fragment, mirroring the query's "__typename
     * ...ButtonItem" selection.
     */
    data class ButtonItem(
        val __typename: String,
        val buttonItem: com.zalrelin.messenger.domain.apollo.fragment.ButtonItem
    )
}
