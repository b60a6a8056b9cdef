/*
 * Defines the createEntity GraphQL mutation for the Apollo Kotlin runtime. An instance carries one
 * CreateEntityInput, which serializeVariables writes through the generated variables adapter, and
 * adapter() parses a response into the nested Data classes. rootField ties the top-level "data"
 * field of the Mutation type to the generated selections, and id(), document() and name() return
 * the companion constants. A parsed result nests Data, then CreateEntity with a success flag,
 * optional error details and an optional Entity, whose detail fields come from the EntityDetail
 * fragment.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.adapter.CreateEntityMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CreateEntityMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.selections.CreateEntityMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CreateEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateEntityInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Input is the only constructor property, so data-class equality and hashCode depend on the input
 * alone.
 */
data class CreateEntityMutation(
    val input: CreateEntityInput
) : ApolloMutation<CreateEntityMutation.Data> {
    companion object {
        const val OPERATION_ID = "65a21af6dee437f3c704e70d84ac4416624c43d3c86cf2ccde0cab450d29000e"
        const val OPERATION_NAME: String = "createEntity"
        /**
         * This is a getter, so the string is built on each access, and ${'$'} yields a literal
         * dollar sign for the $input variable. Four fragments travel with the operation because
         * entity spreads EntityDetail, which spreads Avatar and Endpoint, and Avatar in turn
         * spreads Image.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation createEntity(${'$'}input: CreateEntityInput!) { createEntity(input: ${'$'}input) { errorCode errorMessage success entity { __typename ...EntityDetail id } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }"
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Any IOException raised while writing propagates to the caller, as the @Throws
        // declaration states.
        CreateEntityMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
        .selections(CreateEntityMutationSelections.__root)
        .build()

    /**
     * Response adapter for Data, built by obj() with its default arguments.
     */
    override fun adapter(): com.apollographql.apollo3.api.Adapter<CreateEntityMutation.Data> = CreateEntityMutation_ResponseAdapter.Data.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    data class Data(
        val createEntity: CreateEntity
    ) : ApolloMutation.Data

    /**
     * Only success is non-nullable, so callers must handle a null entity, errorCode or
     * errorMessage.
     */
    data class CreateEntity(
        val errorCode: CreateEntityErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val entity: Entity?
    )

    /**
     * __typename and id are selected alongside the EntityDetail spread, and the fragment's parsed
     * fields sit in entityDetail.
     */
    data class Entity(
        val __typename: String,
        val id: String,
        val entityDetail: EntityDetail
    )
}
