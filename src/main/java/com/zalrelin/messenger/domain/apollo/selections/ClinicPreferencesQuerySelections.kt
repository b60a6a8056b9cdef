/*
 * Describes the clinic preferences query as a selection tree. me, returned under the alias
 * clinicPreferences, leads to account, which yields organizations only for a ProviderAccount. Each
 * organization yields its id plus, only for a ProviderOrganization, its
 * advancedAITranscriptionLevel. Each step that depends on the concrete type pairs __typename with
 * a fragment on that type, and the lists are declared from the leaves upward so each is
 * initialized before a later list references it.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization

object ClinicPreferencesQuerySelections {
    private val __onProviderOrganization: List<CompiledSelection> = listOf(
        CompiledField.Builder("advancedAITranscriptionLevel", AdvancedAITranscriptionLevel.type.notNull())
            .build()
    )

    /**
     * id is selected for every organization, while advancedAITranscriptionLevel is read only when
     * __typename is ProviderOrganization.
     */
    private val __organizations: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder(
            "ProviderOrganization",
            listOf(
                "ProviderOrganization"
            )
        ).selections(__onProviderOrganization)
            .build(),
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build()
    )

    /**
     * The list type is [ProviderOrganization!]: its items are non-null, but the list itself may be
     * null.
     */
    private val __onProviderAccount: List<CompiledSelection> = listOf(
        CompiledField.Builder("organizations", ProviderOrganization.type.notNull().list())
            .selections(__organizations)
            .build()
    )

    private val __account: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder(
            "ProviderAccount",
            listOf(
                "ProviderAccount"
            )
        ).selections(__onProviderAccount)
            .build()
    )

    /**
     * account is non-null, but fields beyond its __typename are selected only when its type is
     * ProviderAccount.
     */
    private val __me: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", Account.type.notNull())
            .selections(__account)
            .build()
    )

    /**
     * The alias makes the response key clinicPreferences instead of me, so parsed data is found
     * under that name.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("me", Me.type.notNull())
            .alias("clinicPreferences")
            .selections(__me)
            .build()
    )
}
