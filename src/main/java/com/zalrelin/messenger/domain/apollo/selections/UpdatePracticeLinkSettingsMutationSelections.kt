/*
 * Builds the compiled selection tree for updatePracticeLinkSettings. __root binds the mutation's
 * input argument to the input variable and selects a payload holding error details, a success flag
 * and the practice link. The practiceLink fields come from the shared PracticeLinkSelections tree,
 * so changing that fragment changes what this mutation fetches.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.PracticeLinkSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PracticeLink
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticeLinkSettingsErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticeLinkSettingsPayload

object UpdatePracticeLinkSettingsMutationSelections {
    /**
     * The PracticeLink fragment applies when __typename matches PracticeLink, and its fields are
     * the whole PracticeLinkSelections root. No id is selected at this level.
     */
    private val __practiceLink = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("PracticeLink", listOf("PracticeLink")).selections(PracticeLinkSelections.__root).build()
    )

    /**
     * Only success is non-null; practiceLink, errorCode and errorMessage may all be null.
     */
    private val __updatePracticeLinkSettings = listOf<CompiledSelection>(
        CompiledField.Builder("errorCode", UpdatePracticeLinkSettingsErrorCode.type).build(),
        CompiledField.Builder("errorMessage", GraphQLString.type).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("practiceLink", PracticeLink.type).selections(__practiceLink).build()
    )

    val __root = listOf<CompiledSelection>(
        CompiledField.Builder("updatePracticeLinkSettings", UpdatePracticeLinkSettingsPayload.type.notNull())
            .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
            .selections(__updatePracticeLinkSettings)
            .build()
    )
}
