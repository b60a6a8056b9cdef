/*
 * Models a GraphQL mutation that sends an UpdateThreadInput to the server's updateThread field and
 * types its reply. The client writes the input through serializeVariables, sends the document or
 * its id, and reads the response into Data through adapter(). rootField pairs the Mutation root
 * type with this operation's selection set. The nested classes mirror the selected fields, from
 * the updateThread result down to the thread's post options.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateThreadMembersMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateThreadMembersMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdateThreadMembersMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadInput
import java.io.IOException

data class UpdateThreadMembersMutation(
    val input: UpdateThreadInput,
) : com.apollographql.apollo3.api.Mutation<UpdateThreadMembersMutation.Data> {
    companion object {
        /**
         * id() returns this same literal instead of referencing the constant, so the two must be
         * kept equal.
         */
        const val OPERATION_ID: String = "d3a8661428e665185de34b60b021d0c5fe77db25ef46fb30a3504f8ed2aadb42"

        const val OPERATION_NAME: String = "updateThreadMembers"

        /**
         * The getter rebuilds the string on each read. ${'$'} yields a literal dollar sign, so
         * $input reaches the server as a GraphQL variable rather than a Kotlin template. The
         * Image, Avatar, AddressableEntity and PostOptions fragments are appended because the
         * query spreads them.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation updateThreadMembers(${'$'}input: UpdateThreadInput!) { updateThread(input: ${'$'}input) { errorCode thread { postOptions { __typename ...PostOptions } id __typename } errorMessage success } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment AddressableEntity on AddressableEntity { isMemberOfThread entity { id displayName initials avatarObject { __typename ...Avatar } __typename } }  fragment PostOptions on PostOptions { allowCarePlanAttachments allowInternalMessages allowNonInternalMessages allowPagingForNonInternalMessages allowPatientInitiatedVisits allowPaymentRequestAttachments allowScheduledMessages allowVideoAttachments allowVisitAttachments allowedAttachmentMIMETypes allowProfileAttachments addressableEntities { __typename ...AddressableEntity } }"
    }

    override fun id(): String = "d3a8661428e665185de34b60b021d0c5fe77db25ef46fb30a3504f8ed2aadb42"

    override fun name(): String = "updateThreadMembers"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * obj() wraps the generated Data adapter so it reads the top-level JSON object.
     */
    override fun adapter(): Adapter<Data> = UpdateThreadMembersMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data",
	    Mutation.type).selections(UpdateThreadMembersMutationSelections.__root).build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes this instance's input as the $input variable; any IOException from the writer
        // propagates.
        UpdateThreadMembersMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }


    data class Data(
        val updateThread: UpdateThread
    ) : com.apollographql.apollo3.api.Mutation.Data


    /**
     * Only success is non-null, so errorCode, thread and errorMessage may each be absent and must
     * be null-checked.
     */
    data class UpdateThread(
        val errorCode: UpdateThreadErrorCode?,
        val thread: Thread?,
        val errorMessage: String?,
        val success: Boolean
    )


    data class Thread(
        val postOptions: PostOptions,
        val id: String,
        val __typename: String
    )


    /**
     * The __typename is kept alongside the fragment data because the query selects __typename
     * before spreading PostOptions.
     */
    data class PostOptions(
        val __typename: String,
        val postOptions: com.zalrelin.messenger.domain.apollo.fragment.PostOptions
    )
}
