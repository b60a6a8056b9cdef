/*
 * Sends a GraphQL mutation whose only variable, $input, is an
 * UpdateSoftphoneDeviceChangeNotificationShownInput, and decodes a result with a success flag and
 * an optional error code and message. Apollo serializes the variables, sends the document or its
 * operation id, and then maps the response through adapter() into Data, shaped by the selections
 * in rootField().
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.adapter.UpdateSoftphoneDeviceChangeNotificationShownMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateSoftphoneDeviceChangeNotificationShownMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdateSoftphoneDeviceChangeNotificationShownMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdateSoftphoneDeviceChangeNotificationShownInput
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException

data class UpdateSoftphoneDeviceChangeNotificationShownMutation(
    val input: UpdateSoftphoneDeviceChangeNotificationShownInput,
) : ApolloMutation<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data> {

    /**
     * Passing false reads the response object directly from the stream instead of buffering it
     * first.
     */
    override fun adapter(): Adapter<Data> = UpdateSoftphoneDeviceChangeNotificationShownMutation_ResponseAdapter.Data.obj(false)

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Roots the selections at the schema's Mutation type under "data", the top-level key of a
     * GraphQL response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data",Mutation.type)
        .selections(UpdateSoftphoneDeviceChangeNotificationShownMutationSelections.`__root`)
        .build()

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = UpdateSoftphoneDeviceChangeNotificationShownMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * Prints only input, the sole constructor property, so the output has the same form a data
     * class would produce.
     */
    override fun toString(): String = "UpdateSoftphoneDeviceChangeNotificationShownMutation(input=$input)"

    /**
     * errorCode and errorMessage are nullable separately, so a reply may carry either one, both or
     * neither; success is always present.
     */
    data class UpdateSoftphoneDeviceChangeNotificationShown(
        val errorCode: String?,
        val errorMessage: String?,
        val success: Boolean,
    )

    data class Data(
        val updateSoftphoneDeviceChangeNotificationShown: UpdateSoftphoneDeviceChangeNotificationShown,
    ) : ApolloMutation.Data

    companion object {
        /**
         * Returned by id(); with persisted queries, Apollo can send this value in place of the
         * full document text.
         */
        const val OPERATION_ID = "9f15e72da8b813e11e09dcafb5d74aa3bc381a3bdb0db54479533a9ee3c57dab"

        const val OPERATION_NAME = "updateSoftphoneDeviceChangeNotificationShown"

        /**
         * Requests errorCode, errorMessage and success, the same three fields that the nested
         * result class declares.
         */
        val OPERATION_DOCUMENT: String get() = "mutation updateSoftphoneDeviceChangeNotificationShown(${'$'}input: UpdateSoftphoneDeviceChangeNotificationShownInput!) { updateSoftphoneDeviceChangeNotificationShown(input: ${'$'}input) { errorCode errorMessage success } }"
    }
}
