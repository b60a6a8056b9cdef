/*
 * Describes a query that looks up one organization by the organizationID variable. Only for a
 * ProviderOrganization does it read the customer business address, through the BusinessAddress
 * fragment. The lists are declared from the innermost address selection out to __root, the only
 * public one.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.BusinessAddressSelections
import com.zalrelin.messenger.domain.apollo.type.BusinessAddress
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization

object GetCustomerBusinessAddressQuerySelections {
    private val __customerBusinessAddress: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledFragment.Builder("BusinessAddress", listOf("BusinessAddress"))
        .selections(BusinessAddressSelections.__root)
        .build()
    )

    /**
     * customerBusinessAddress is declared nullable, so an organization without an address yields
     * null here and the address fragment is not read.
     */
    private val __onProviderOrganization: List<CompiledSelection> = listOf(
        CompiledField.Builder("customerBusinessAddress", BusinessAddress.type)
        .selections(__customerBusinessAddress)
        .build()
    )

    /**
     * __typename and id are read for any organization, while the ProviderOrganization condition
     * alone controls whether the address field is read.
     */
    private val __organization: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
        .build(), 
        CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization"))
        .selections(__onProviderOrganization)
        .build(), 
        CompiledField.Builder("id", GraphQLID.type.notNull())
        .build()
    )

    /**
     * The field argument is named id but takes its value from the operation variable
     * organizationID, so that variable name must match the one the operation declares.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("organization", Organization.type.notNull())
        .arguments(listOf(
            CompiledArgument.Builder("id", CompiledVariable("organizationID"))
            .build()
        ))
        .selections(__organization)
        .build()
    )
}
