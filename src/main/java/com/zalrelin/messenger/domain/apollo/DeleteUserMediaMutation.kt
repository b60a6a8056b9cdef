/*
 * Describes one GraphQL mutation, deleteUserMedia, which sends a DeleteUserMediaInput and reads
 * back an errorMessage and a success flag. Apollo first calls serializeVariables to write the
 * input as the operation's variables. It then sends the document text, identified by id and name.
 * The reply is parsed through adapter into Data, and rootField supplies the selection tree rooted
 * at the Mutation type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeleteUserMediaMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeleteUserMediaMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeleteUserMediaMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DeleteUserMediaInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

data class DeleteUserMediaMutation(
    val input: DeleteUserMediaInput
) : com.apollographql.apollo3.api.Mutation<DeleteUserMediaMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * obj() wraps the generated Data adapter so it reads and writes a whole JSON object.
     */
    override fun adapter(): Adapter<Data> = DeleteUserMediaMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
        .selections(DeleteUserMediaMutationSelections.__root)
        .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variables adapter writes the input property of this instance as the $input variable
        // named in the document.
        DeleteUserMediaMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val deleteUserMedia: DeleteUserMedia
    ) : com.apollographql.apollo3.api.Mutation.Data

    /**
     * success is non-null, while errorMessage may be absent or null in the reply.
     */
    data class DeleteUserMedia(
        val errorMessage: String?,
        val success: Boolean
    )

    companion object {
        const val OPERATION_ID: String =
            "e055c91ded0cc0053c4382ca624747c3d94a29f52518ea89a37f79dbac6723a9"

        val OPERATION_DOCUMENT: String
            get() = "mutation deleteUserMedia(\$input: DeleteUserMediaInput!) { deleteUserMedia(input: \$input) { errorMessage success } }"

        const val OPERATION_NAME: String = "deleteUserMedia"
    }
}
