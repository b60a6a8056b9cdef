/*
 * Describes a GraphQL query that looks up a node by message ID and, when that node is a thread
 * item whose data is a redacted message, reads its restore-confirmation texts and an optional
 * restore feature gate. The Apollo runtime writes messageId through serializeVariables, sends
 * document(), name() and id(), then parses the reply with adapter() into the nested data classes.
 * rootField() exposes the selection tree used to read or write cached results.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.RestoreMessageGateQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.RestoreMessageGateQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.RestoreMessageGateQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

/**
 * messageId is bound to the non-null $messageId ID! variable of the document.
 */
data class RestoreMessageGateQuery(
    val messageId: String,
) : com.apollographql.apollo3.api.Query<RestoreMessageGateQuery.Data> {
    data class Data(
        val restoreMessageGate: RestoreMessageGate,
    ) : com.apollographql.apollo3.api.Query.Data

    data class RestoreMessageGate(
        val __typename: String,
        val id: String,
        val onThreadItem: OnThreadItem?,
    )

    data class OnThreadItem(
        val data: Data1,
    )

    data class Data1(
        val __typename: String,
        val onRedactedMessage: OnRedactedMessage?,
    )

    data class OnRedactedMessage(
        val restoreConfirmationTitle: String?,
        val restoreConfirmationMessage: String?,
        val restoreConfirmationButtonTitle: String?,
        val allowRestoreFeatureGate: AllowRestoreFeatureGate?,
    )

    /**
     * Only message and buttonTitle are guaranteed; the other fields may be absent.
     */
    data class AllowRestoreFeatureGate(
        val title: String?,
        val messageMarkup: String?,
        val message: String,
        val buttonTitle: String,
        val buttonURL: String?,
    )

    override fun adapter(): Adapter<Data> = RestoreMessageGateQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Query.type)
            .selections(RestoreMessageGateQuerySelections.__root)
            .build()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes this instance's messageId as the variables JSON object.
        RestoreMessageGateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        const val OPERATION_ID: String = "c7fff89da9cfcd04283596ceba2ca7747320bd9f9e8eebc71fd13243ecd8f46b"
        const val OPERATION_NAME: String = "RestoreMessageGate"
        /**
         * ${'$'} emits a literal dollar sign, so the string holds GraphQL variable syntax instead
         * of a Kotlin string template.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query RestoreMessageGate(${'$'}messageId: ID!) { restoreMessageGate: node(id: ${'$'}messageId) { __typename id ... on ThreadItem { data { __typename ... on RedactedMessage { restoreConfirmationTitle restoreConfirmationMessage restoreConfirmationButtonTitle allowRestoreFeatureGate { title messageMarkup message buttonTitle buttonURL } } } } } }"
    }
}
