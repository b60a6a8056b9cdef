/*
 * Describes the GraphQL mutation that creates a subscription from a CreateSpruceSubscriptionInput,
 * packaged for the Apollo Kotlin client. The client reads the document, name and id from the
 * companion object and serializes this instance's input through the variables adapter. It decodes
 * the reply into Data using the response adapter, and rootField gives the selection tree under the
 * Mutation root. The subscription's fields come from a shared SpruceSubscription fragment, whose
 * definition is appended to the operation text.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CreateSpruceSubscriptionMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CreateSpruceSubscriptionMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.SpruceSubscription
import com.zalrelin.messenger.domain.apollo.selections.CreateSpruceSubscriptionMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CreateSpruceSubscriptionErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateSpruceSubscriptionInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

data class CreateSpruceSubscriptionMutation(
    val input: CreateSpruceSubscriptionInput,
) : ApolloMutation<CreateSpruceSubscriptionMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * obj() adapts the generated Data adapter so the top-level data object is parsed into Data.
     */
    override fun adapter(): Adapter<Data> = CreateSpruceSubscriptionMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Mutation.type
    ).selections(CreateSpruceSubscriptionMutationSelections.__root).build()

    /**
     * Writes this instance's input as the operation's variables, and any IOException from the
     * JsonWriter propagates to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters): Unit =
            CreateSpruceSubscriptionMutation_VariablesAdapter.toJson(writer,
            customScalarAdapters, this)

    data class Data(
        val createSpruceSubscription: CreateSpruceSubscription,
    ) : ApolloMutation.Data

    /**
     * success is the only non-null field; errorCode, errorMessage and subscription may each be
     * null in a parsed reply.
     */
    data class CreateSpruceSubscription(
        val errorCode: CreateSpruceSubscriptionErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val subscription: Subscription?,
    )

    /**
     * The fragment's fields are kept in a separate SpruceSubscription object next to __typename
     * rather than flattened, matching the ...SpruceSubscription spread in the document.
     */
    data class Subscription(
        val __typename: String,
        val spruceSubscription: SpruceSubscription,
    )

    companion object {
        const val OPERATION_ID: String =
                "1bf95bb0b1f218b28b242957b2303a4d9150c10048252291b3b5f785428c9c5e"

        const val OPERATION_NAME: String = "createSpruceSubscription"

        /**
         * The fragment definition follows the operation in the same string because the spread
         * inside the selection set refers to it by name.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation createSpruceSubscription(${'$'}input: CreateSpruceSubscriptionInput!) { createSpruceSubscription(input: ${'$'}input) { errorCode errorMessage success subscription { __typename ...SpruceSubscription } } }  fragment SpruceSubscription on SpruceSubscription { billingEmail paymentInformationDescription plan planDisplayName seatCount }"
    }
}
