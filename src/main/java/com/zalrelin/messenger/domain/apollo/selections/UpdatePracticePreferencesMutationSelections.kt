/*
 * Builds the compiled selection tree for updatePracticePreferences, which returns the organization
 * with its practice settings. The mutation field in __root binds input to the input variable, and
 * its payload embeds the organization list. That list's ProviderOrganization fragment embeds the
 * provider-only fields, which in turn embed the AI transcription configuration taken from the
 * shared OrgAiTranscriptionConfigurationSelections tree. Lists are declared innermost first, since
 * object properties initialize top to bottom and an embedding list needs its parts already built.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.OrgAiTranscriptionConfigurationSelections
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganizationAITranscriptionConfiguration
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticePreferencesPayload

object UpdatePracticePreferencesMutationSelections {
    /**
     * These are the selections for aiTranscriptionConfiguration. The fragment's fields apply when
     * __typename is ProviderOrganizationAITranscriptionConfiguration.
     */
    private val __aiTranscriptionConfiguration = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ProviderOrganizationAITranscriptionConfiguration", listOf("ProviderOrganizationAITranscriptionConfiguration")).selections(OrgAiTranscriptionConfigurationSelections.__root).build()
    )

    /**
     * These fields are selected only when the organization is a ProviderOrganization. All four are
     * non-null, including the nested configuration object.
     */
    private val __onProviderOrganization = listOf<CompiledSelection>(
        CompiledField.Builder("showTagsInConversationLists", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("contactMembershipEnabled", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("advancedAITranscriptionLevel", AdvancedAITranscriptionLevel.type.notNull()).build(),
        CompiledField.Builder("aiTranscriptionConfiguration", ProviderOrganizationAITranscriptionConfiguration.type.notNull())
            .selections(__aiTranscriptionConfiguration)
            .build()
    )

    /**
     * id is outside the fragment, so it is selected whatever concrete organization type is
     * returned.
     */
    private val __organization = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ProviderOrganization", listOf("ProviderOrganization")).selections(__onProviderOrganization).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )

    /**
     * organization may be null, while errorMessage and success are both non-null.
     */
    private val __updatePracticePreferences = listOf<CompiledSelection>(
        CompiledField.Builder("organization", Organization.type).selections(__organization).build(),
        CompiledField.Builder("errorMessage", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * This is the single public entry point; input is resolved from the operation's variables when
     * the mutation runs.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder("updatePracticePreferences", UpdatePracticePreferencesPayload.type.notNull())
            .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
            .selections(__updatePracticePreferences)
            .build()
    )
}
