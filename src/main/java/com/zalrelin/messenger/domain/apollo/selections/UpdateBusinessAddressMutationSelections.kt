/*
 * Describes the response of a mutation that updates a business address: success and errorMessage,
 * plus the address as validated on the server. The address's fields come from the shared
 * BusinessAddressSelections fragment. Control flows from __root to updateBusinessAddress to
 * validatedAddress, and that fragment is entered only when the address's __typename is
 * BusinessAddress.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.zalrelin.messenger.domain.apollo.fragment.selections.BusinessAddressSelections
import com.zalrelin.messenger.domain.apollo.type.BusinessAddress
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.UpdateBusinessAddressPayload

object UpdateBusinessAddressMutationSelections {
    /**
     * Reuses BusinessAddressSelections.__root, so any change to that shared fragment also changes
     * what this mutation reads for the validated address.
     */
    private val __validatedAddress: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "BusinessAddress",
            possibleTypes = listOf("BusinessAddress")
        ).selections(BusinessAddressSelections.__root).build()
    )

    /**
     * validatedAddress is nullable, so a response can carry success and errorMessage with no
     * address at all.
     */
    private val __updateBusinessAddress: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "errorMessage",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "success",
            type = CompiledNotNullType(ofType = GraphQLBoolean.type)
        ).build(),
        CompiledField.Builder(
            name = "validatedAddress",
            type = BusinessAddress.type
        ).selections(__validatedAddress).build()
    )

    /**
     * The payload is non-null and its one argument is bound to the operation variable named input
     * rather than to a literal value.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "updateBusinessAddress",
            type = CompiledNotNullType(ofType = UpdateBusinessAddressPayload.type)
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "input",
                value = CompiledVariable("input")
            ).build()
        )).selections(__updateBusinessAddress).build()
    )
}
