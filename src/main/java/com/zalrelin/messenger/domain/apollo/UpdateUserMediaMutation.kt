/*
 * Describes the GraphQL mutation that updates a user's media item, for the Apollo Kotlin runtime.
 * The instance carries the input, the variables adapter writes it out, and the response adapter
 * reads the reply into Data and UpdateUserMedia. UserMedia wraps the fragment data.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateUserMediaMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateUserMediaMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdateUserMediaMutationSelections
import com.zalrelin.messenger.domain.apollo.type.UpdateUserMediaInput

data class UpdateUserMediaMutation(
    val input: UpdateUserMediaInput
) : Mutation<UpdateUserMediaMutation.Data> {
    companion object {
        /**
         * Recomputed on each access. It ends with the UserMedia fragment definition because the
         * selection spreads ...UserMedia and the server needs that definition.
         */
        val OPERATION_DOCUMENT: String
            get() = """
            mutation updateUserMedia(${'$'}input: UpdateUserMediaInput!) { updateUserMedia(input: ${'$'}input) { userMedia { __typename ...UserMedia } errorMessage success } }  fragment UserMedia on UserMedia { description durationInSeconds id name url usage { title } usageType }
        """.trimIndent()

        const val OPERATION_ID: String =
            "926648e3545ed5b3d978f3592afaf19394082a82cb3d08e6c8e4bd7d72e0e220"

        const val OPERATION_NAME: String = "updateUserMedia"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Passes this so the variables adapter can read input.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateUserMediaMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = UpdateUserMediaMutation_ResponseAdapter.Data.obj()

    /**
     * Fully qualified to avoid a clash with Apollo's imported Mutation interface.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
            .selections(UpdateUserMediaMutationSelections.__root).build()

    data class Data(
        val updateUserMedia: UpdateUserMedia
    ) : Mutation.Data

    /**
     * userMedia is nullable, so a reply may carry only success and errorMessage.
     */
    data class UpdateUserMedia(
        val userMedia: UserMedia?,
        val errorMessage: String?,
        val success: Boolean
    )

    /**
     * The property type is fully qualified because this nested class has the same simple name as
     * the fragment class it wraps.
     */
    data class UserMedia(
        val __typename: String,
        val userMedia: com.zalrelin.messenger.domain.apollo.fragment.UserMedia
    )
}
