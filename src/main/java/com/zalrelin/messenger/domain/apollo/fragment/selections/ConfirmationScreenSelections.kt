/*
 * Selects the fields of a confirmation screen: body, buttonText, imageURL and title are required
 * strings, while photoStyle is an optional AssociateInviteConfirmationScreenPhotoStyle value.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteConfirmationScreenPhotoStyle
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object ConfirmationScreenSelections {

    /**
     * photoStyle is the only field here without notNull(), so it is the only one allowed to be
     * null in a valid result.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("body", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("buttonText", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("imageURL", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("photoStyle", AssociateInviteConfirmationScreenPhotoStyle.type).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build()
    )

}
