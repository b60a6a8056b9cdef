/*
 * Describes the fields a query reads to learn which two-factor methods each of a provider's
 * organizations allows. The path runs from __root through me and account, then only for
 * ProviderAccount into organizations, then only for ProviderOrganization into
 * twoFactorAuthenticationSettings and typesAllowed. For any other account type only __typename
 * comes back. The lists are declared leaf-first because each must already be initialized when its
 * parent list is built.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthenticationSettings
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthenticationTypeSetting

object TwoFactorAuthenticationSettingsQuerySelections {
    /**
     * typesAllowed has no sub-selections, so each entry is a leaf value; the list and its entries
     * are non-null, though the settings object holding them is nullable.
     */
    private val __twoFactorAuthenticationSettings: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "typesAllowed",
            type = CompiledNotNullType(ofType = CompiledListType(ofType = CompiledNotNullType(ofType = TwoFactorAuthenticationTypeSetting.type)))
        ).build()
    )

    private val __onProviderOrganization: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(ofType = GraphQLID.type)
        ).build(),
        CompiledField.Builder(
            name = "twoFactorAuthenticationSettings",
            type = TwoFactorAuthenticationSettings.type
        ).selections(__twoFactorAuthenticationSettings).build()
    )

    /**
     * id is selected outside the fragment as well as inside __onProviderOrganization, so every
     * element yields an id even when its __typename is not ProviderOrganization.
     */
    private val __organizations: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ProviderOrganization",
            possibleTypes = listOf("ProviderOrganization")
        ).selections(__onProviderOrganization).build(),
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(ofType = GraphQLID.type)
        ).build()
    )

    private val __onProviderAccount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "organizations",
            type = CompiledListType(ofType = CompiledNotNullType(ofType = ProviderOrganization.type))
        ).selections(__organizations).build()
    )

    /**
     * Only the ProviderAccount fragment is present, so an account of any other type yields
     * __typename with no organizations.
     */
    private val __account: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ProviderAccount",
            possibleTypes = listOf("ProviderAccount")
        ).selections(__onProviderAccount).build()
    )

    private val __me: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "account",
            type = CompiledNotNullType(ofType = Account.type)
        ).selections(__account).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "me",
            type = CompiledNotNullType(ofType = Me.type)
        ).selections(__me).build()
    )
}
