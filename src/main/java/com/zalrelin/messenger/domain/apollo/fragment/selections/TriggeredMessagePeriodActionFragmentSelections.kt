/*
 * Describes a flat compiled selection for a triggered-message period action: whether it is
 * enabled, and which triggered message group it points to.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object TriggeredMessagePeriodActionFragmentSelections {
  /**
   * All three fields are non-null and have no sub-selections, so the list holds only leaf fields.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "enabled", 
        type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "triggeredMessageGroupID", 
        type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
    ).build()
  )
}
