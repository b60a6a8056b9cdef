/*
 * Builds the compiled selection tree for updatePatientPreferences, which returns the changed
 * organization along with the result flags. Selections nest from the bottom up: the payload list
 * embeds the organization list, which wraps the PatientOrganization-only fields, and __root
 * attaches the payload to the mutation field bound to the input variable. Each list is declared
 * above the one that embeds it, because object properties initialize in declaration order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientPreferencesPayload

object UpdatePatientPreferencesMutationSelections {
    /**
     * These fields are selected only when the returned organization's concrete type is
     * PatientOrganization.
     */
    private val __onPatientOrganization = listOf<CompiledSelection>(
        CompiledField.Builder("darkModePreferenceMobileTablet", DarkModePreference.type.notNull()).build()
    )

    /**
     * __typename tells which concrete type came back, so the fragment can apply. id sits outside
     * the fragment, so it is selected for any organization type.
     */
    private val __organization = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("PatientOrganization", listOf("PatientOrganization")).selections(__onPatientOrganization).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )

    /**
     * organization may be null, while errorMessage and success are both non-null here.
     */
    private val __updatePatientPreferences = listOf<CompiledSelection>(
        CompiledField.Builder("organization", Organization.type).selections(__organization).build(),
        CompiledField.Builder("errorMessage", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
    )

    val __root = listOf<CompiledSelection>(
        CompiledField.Builder("updatePatientPreferences", UpdatePatientPreferencesPayload.type.notNull())
            .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
            .selections(__updatePatientPreferences)
            .build()
    )
}
