/*
 * Selection tree for fetching button items by the ids variable, scoped by the organizationID and
 * threadID variables. Each item's fields come from the shared ButtonItem fragment, guarded by
 * __typename.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ButtonItemSelections
import com.zalrelin.messenger.domain.apollo.type.ButtonItem
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object ButtonItemsQuerySelections {
   private val __buttonItems: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("ButtonItem", listOf(
         "ButtonItem"
      )).selections(ButtonItemSelections.__root).build()
   )

   /**
    * All three arguments are variables, so each distinct combination of ids, organizationID and
    * threadID is a separate field entry for the normalized cache. The result is [ButtonItem!]!.
    */
   public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("buttonItems",
         ButtonItem.type.notNull().list().notNull()
      ).arguments(listOf(
         CompiledArgument.Builder("ids", CompiledVariable("ids")).build(),
         CompiledArgument.Builder("organizationID", CompiledVariable("organizationID")).build(),
         CompiledArgument.Builder("threadID", CompiledVariable("threadID")).build()
      )).selections(__buttonItems).build()
   )
}
