/*
 * Describes the GraphQL mutation that updates a group's membership, for the Apollo Kotlin runtime.
 * An instance holds only the input. serializeVariables hands that input to the generated variables
 * adapter to write the request variables. adapter() supplies the response adapter that builds the
 * nested Data, UpdateUserGroupMembership, Entity and Member objects. rootField() gives the same
 * response shape as a compiled selection tree that starts at the schema's Mutation type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateUserGroupMembershipMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateUserGroupMembershipMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.selections.UpdateUserGroupMembershipMutationSelections
import com.zalrelin.messenger.domain.apollo.type.UpdateUserGroupMembershipInput

data class UpdateUserGroupMembershipMutation(
    val input: UpdateUserGroupMembershipInput
) : Mutation<UpdateUserGroupMembershipMutation.Data> {
    companion object {
        /**
         * This is a getter, so trimIndent runs on every access. The text carries every fragment
         * definition it uses, directly or through other fragments: EntityDetail spreads Avatar and
         * Endpoint, and Avatar spreads Image. The ${'$'} escape puts a literal dollar sign for the
         * GraphQL variable into the raw string.
         */
        val OPERATION_DOCUMENT: String
            get() = """
            mutation updateUserGroupMembership(${'$'}input: UpdateUserGroupMembershipInput!) { updateUserGroupMembership(input: ${'$'}input) { errorMessage success entity { id displayName allowEdit members { __typename ...EntityDetail id } __typename } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }
        """.trimIndent()

        /**
         * A fixed identifier that id() returns unchanged; being const, it is inlined wherever it
         * is read.
         */
        const val OPERATION_ID: String =
            "57fe218a011a80f07f79945ef8027664c3a320e8a4cd465a5c513c6931d5d4ff"

        const val OPERATION_NAME: String = "updateUserGroupMembership"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Passes this so the adapter can read input; customScalarAdapters carries any custom scalar
     * mappings the input's fields may need.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateUserGroupMembershipMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
                this)
    }

    /**
     * obj() wraps the generated Data object adapter so it reads the whole JSON object under data.
     */
    override fun adapter(): Adapter<Data> = UpdateUserGroupMembershipMutation_ResponseAdapter.Data.obj()

    /**
     * The type is fully qualified because the imported Mutation names Apollo's interface, not the
     * schema type. The selections must match OPERATION_DOCUMENT field for field.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
            .selections(UpdateUserGroupMembershipMutationSelections.__root).build()

    data class Data(
        val updateUserGroupMembership: UpdateUserGroupMembership
    ) : Mutation.Data

    /**
     * The server reports success and errorMessage side by side. entity is nullable, so a reply may
     * come without the updated group.
     */
    data class UpdateUserGroupMembership(
        val errorMessage: String?,
        val success: Boolean,
        val entity: Entity?
    )

    data class Entity(
        val id: String,
        val displayName: String,
        val allowEdit: Boolean,
        val members: List<Member>,
        val __typename: String
    )

    /**
     * Holds id next to the whole EntityDetail fragment because the selection asks for both the
     * fragment spread and id.
     */
    data class Member(
        val __typename: String,
        val id: String,
        val entityDetail: EntityDetail
    )
}
