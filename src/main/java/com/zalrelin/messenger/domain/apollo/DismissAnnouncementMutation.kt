/*
 * Defines the dismissAnnouncement GraphQL mutation for Apollo Kotlin. The instance holds the input
 * variable, serializeVariables writes it into the request, and adapter() parses the reply into
 * Data. The operation can be sent by its document text or by OPERATION_ID, and the response
 * carries only a success flag and an optional error message.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DismissAnnouncementMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DismissAnnouncementMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DismissAnnouncementMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DismissAnnouncementInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

data class DismissAnnouncementMutation(
    val input: DismissAnnouncementInput
) : ApolloMutation<DismissAnnouncementMutation.Data> {
    data class Data(
        val dismissAnnouncement: DismissAnnouncement
    ) : ApolloMutation.Data

    /**
     * success is non-null and errorMessage is nullable; these fields must match the selection {
     * success errorMessage } in OPERATION_DOCUMENT for the response adapter to fill them.
     */
    data class DismissAnnouncement(
        val success: Boolean,
        val errorMessage: String?
    )

    override fun adapter(): Adapter<Data> = DismissAnnouncementMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = Mutation.type).selections(DismissAnnouncementMutationSelections.__root).build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        DismissAnnouncementMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        const val OPERATION_ID = "8b95ab0cf678ee879b5dd8e5104079d327c8fae41edf66fb73062c1678fc1e9c"
        /**
         * The getter returns a literal each time; the \$ escape keeps $input as GraphQL variable
         * syntax rather than Kotlin string interpolation.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation dismissAnnouncement(\$input: DismissAnnouncementInput!) { dismissAnnouncement(input: \$input) { success errorMessage } }"
        const val OPERATION_NAME = "dismissAnnouncement"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME
}
