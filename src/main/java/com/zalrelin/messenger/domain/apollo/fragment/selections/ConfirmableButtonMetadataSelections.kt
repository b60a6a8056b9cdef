/*
 * Selects the four required strings of a button with a confirmation step: the button label, the
 * confirming button label, and the confirmation message and title. A null in any of them breaks
 * the non-null declaration.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object ConfirmableButtonMetadataSelections {

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("buttonText", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("confirmationButtonText", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("confirmationMessage", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("confirmationTitle", GraphQLString.type.notNull()).build()
    )

}
