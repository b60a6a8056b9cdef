/*
 * Describes, as Apollo compiled selections, the deleteUserGroup mutation: a root field fed by the
 * input variable and returning a non-null payload with success and an optional error message.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.DeleteUserGroupPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object DeleteUserGroupMutationSelections {
    /**
     * No error code is selected for this payload; only errorMessage, which is nullable, explains a
     * failure.
     */
    private val __deleteUserGroup: List<CompiledSelection> = listOf(
        CompiledField.Builder("errorMessage", GraphQLString.type).build(),
        CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * Depends on __deleteUserGroup being initialized first, which holds because it is declared
     * above.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("deleteUserGroup", DeleteUserGroupPayload.type.notNull())
            .arguments(listOf(
                CompiledArgument.Builder("input", CompiledVariable("input")).build()
            ))
            .selections(__deleteUserGroup)
            .build()
    )
}
