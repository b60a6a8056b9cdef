/*
 * Defines the GraphQL mutation `connectWithPractice` for the Apollo client, which sends one
 * `ConnectWithPracticeInput` and reads back error details, a success flag and an optional thread.
 * The client uses `serializeVariables` to write `input` and `adapter()` to parse the response into
 * `Data`, while `rootField()` describes the expected field tree. The thread payload is large,
 * since it is described by a chain of fragments from `Thread` down to `Image`, all listed in
 * `OPERATION_DOCUMENT`.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ConnectWithPracticeMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ConnectWithPracticeMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ConnectWithPracticeMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ConnectWithPracticeErrorCode
import com.zalrelin.messenger.domain.apollo.type.ConnectWithPracticeInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

data class ConnectWithPracticeMutation(
    val input: ConnectWithPracticeInput
) : ApolloMutation<ConnectWithPracticeMutation.Data> {
    /**
     * Mirrors the selection set in `OPERATION_DOCUMENT`. `errorCode` and `errorMessage` are
     * nullable, and `thread` is nullable, so a result may come back without a thread.
     */
    data class ConnectWithPractice(
        val errorCode: ConnectWithPracticeErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val thread: Thread?
    )

    data class Data(
        val connectWithPractice: ConnectWithPractice
    ) : ApolloMutation.Data

    /**
     * Besides the fragment data, `id` is held directly because the operation selects `id` next to
     * `...Thread`, even though the fragment selects it as well. The fragment class is named in
     * full because this nested class has the same short name.
     */
    data class Thread(
        val __typename: String,
        val id: String,
        val thread: com.zalrelin.messenger.domain.apollo.fragment.Thread
    )

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writing `input` is left to the variables adapter, which receives this operation, so a new
     * constructor property is only sent if that adapter writes it.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = ConnectWithPracticeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * `obj()` wraps the field-level `Data` adapter so it reads and writes a whole JSON object.
     */
    override fun adapter(): Adapter<Data> =
        ConnectWithPracticeMutation_ResponseAdapter.Data.obj()

    /**
     * The root is named "data" and typed as the schema's `Mutation`, which matches the top-level
     * key of a GraphQL response. These selections must match the fields named in
     * `OPERATION_DOCUMENT`.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = Mutation.type)
            .selections(ConnectWithPracticeMutationSelections.__root)
            .build()

    companion object {
        const val OPERATION_ID =
            "cb764c94b257a88e4e814792986c6439b2f240da20370d1f32e04b42084b0e9d"

        const val OPERATION_NAME: String = "connectWithPractice"

        // Each fragment is defined once, even though some are used more than once: `Avatar` is
        // spread by both `AddressableEntity` and `EntityDetail`. The full chain is `Thread` to
        // `PostOptions` to `AddressableEntity` to `Avatar` to `Image`, with `EntityDetail` pulling
        // in `Endpoint` and `Avatar`. Dropping any definition would leave a spread with no
        // fragment behind it. `${'$'}` yields a literal dollar sign for the `$input` variable.
        val OPERATION_DOCUMENT: String
            get() =
                "mutation connectWithPractice(${'$'}input: ConnectWithPracticeInput!) { connectWithPractice(input: ${'$'}input) { errorCode errorMessage success thread { __typename ...Thread id } } } " +
                    " fragment Image on Image { url } " +
                    " fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor } " +
                    " fragment AddressableEntity on AddressableEntity { isMemberOfThread entity { id displayName initials avatarObject { __typename ...Avatar } __typename } } " +
                    " fragment PostOptions on PostOptions { allowCarePlanAttachments allowInternalMessages allowNonInternalMessages allowPagingForNonInternalMessages allowPatientInitiatedVisits allowPaymentRequestAttachments allowScheduledMessages allowVideoAttachments allowVisitAttachments allowedAttachmentMIMETypes allowProfileAttachments addressableEntities { __typename ...AddressableEntity } } " +
                    " fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename } " +
                    " fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename } " +
                    " fragment Thread on Thread { id lastMessageTimestamp title subtitle unread subject unreadReference allowAddMembers allowDelete allowInvitePatientToSecureThread allowLeave allowRemoveMembers allowUpdateSubject isPatientThread isTeamThread shareableDeeplink emptyStateTextMarkup typeIndicator tags postOptions { __typename ...PostOptions } primaryEntity { __typename ...EntityDetail id } __typename }"
    }
}
