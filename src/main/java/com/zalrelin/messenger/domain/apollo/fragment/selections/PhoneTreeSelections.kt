/*
 * Lists the four fields the PhoneTree fragment reads: id, groupKey, name and a created Timestamp.
 * Every one is marked notNull, so a PhoneTree matching this selection must carry all four, and
 * none of them has a nested selection.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Timestamp

/**
 * Selections of the PhoneTree fragment (on PhoneTree), for the normalized cache.
 */
object PhoneTreeSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("groupKey", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("created", Timestamp.type.notNull()).build()
  )
}
