/*
 * Selects the flat fields of a contact info record, with no nested objects: a required id, type,
 * value and displayValue, and an optional label.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object ContactInfoNonProvisionedSelections {

    /**
     * Holds the same leading fields as ContactLightSelections, minus provisioned, owner and the
     * configuration objects.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("type", ContactType.type.notNull()).build(),
        CompiledField.Builder("value", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("label", GraphQLString.type).build()
    )

}
