/*
 * Defines a GraphQL mutation that sends one UpdateBusinessAddressInput and reads back a success
 * flag, an optional error message and an optional validated address. The Apollo runtime writes the
 * input through serializeVariables and sends the operation text from document() or the identifier
 * from id(). It then parses the reply with the response adapter into Data, which holds
 * UpdateBusinessAddress, which holds ValidatedAddress.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateBusinessAddressMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateBusinessAddressMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import com.zalrelin.messenger.domain.apollo.selections.UpdateBusinessAddressMutationSelections
import com.zalrelin.messenger.domain.apollo.type.UpdateBusinessAddressInput

data class UpdateBusinessAddressMutation(
    val input: UpdateBusinessAddressInput
) : Mutation<UpdateBusinessAddressMutation.Data> {
    companion object {
        const val OPERATION_ID: String = "d4c25045c9acc400306f0d22956f8201f5458618b0a0b289aa2b5a9f16d4e7c1"
        const val OPERATION_NAME: String = "updateBusinessAddress"
        /**
         * A getter rebuilds the text on each access instead of storing it. $OPERATION_NAME is
         * filled in as updateBusinessAddress, and each ${'$'} writes a literal dollar sign, so the
         * server sees the variable $input.
         */
        val OPERATION_DOCUMENT: String
            get() {
                return "mutation $OPERATION_NAME(${'$'}input: UpdateBusinessAddressInput!) { updateBusinessAddress(input: ${'$'}input) { errorMessage success validatedAddress { __typename ...BusinessAddress } } }  fragment BusinessAddress on BusinessAddress { addressCity addressCountry addressLine1 addressLine2 addressState addressZip }"
            }
    }
    override fun adapter(): Adapter<Data> = UpdateBusinessAddressMutation_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The selection tree is rooted at the schema's Mutation type under the response key data.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
        .selections(UpdateBusinessAddressMutationSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) = UpdateBusinessAddressMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)


    data class Data(
        val updateBusinessAddress: UpdateBusinessAddress
    ) : Mutation.Data

    /**
     * Only success is non-null, so callers must handle a missing address or message whatever
     * success says.
     */
    data class UpdateBusinessAddress(
        val errorMessage: String?,
        val success: Boolean,
        val validatedAddress: ValidatedAddress?
    )

    /**
     * The document asks for __typename next to the BusinessAddress spread, and the fragment's six
     * fields stay together in businessAddress.
     */
    data class ValidatedAddress(
        val __typename: String,
        val businessAddress: BusinessAddress
    )
}
