/*
 * Selects an image's url, height and width as non-null leaf fields.
 * TeammateProfileComponentsSelections spreads this __root under its Image type condition.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object SizedImageSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("height", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("url", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("width", GraphQLInt.type.notNull()).build()
    )
}
