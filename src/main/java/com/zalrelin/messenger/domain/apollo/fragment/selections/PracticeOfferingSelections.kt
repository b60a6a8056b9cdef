/*
 * Lists the two fields the PracticeOffering fragment reads, id and label, both required, with no
 * nested selections and no __typename.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

/**
 * Selections of the PracticeOffering fragment (on PracticeOffering), for the normalized cache.
 */
object PracticeOfferingSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("label", GraphQLString.type.notNull()).build()
  )
}
