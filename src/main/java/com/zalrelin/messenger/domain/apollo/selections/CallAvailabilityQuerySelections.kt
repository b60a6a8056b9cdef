/*
 * Selection tree that reads the single setting available_to_receive_calls for the node and subkey
 * given as variables. It returns key, subkey, description and title, plus type-specific fields
 * from the shared Setting fragment.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.SettingSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Setting

object CallAvailabilityQuerySelections {
   /**
    * The Setting fragment applies to five concrete setting types; for any other type, only the
    * plain fields here are filled. subkey and description may be null.
    */
   private val __setting: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Setting", listOf(
         "SelectSetting",
         "BooleanSetting",
         "StringListSetting",
         "TextSetting",
         "TypedStringListSetting"
      )).selections(SettingSelections.__root).build(),
      CompiledField.Builder("key", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("subkey",
         GraphQLString.type
      ).build(),
      CompiledField.Builder("description",
         GraphQLString.type
      ).build(),
      CompiledField.Builder("title", GraphQLString.type.notNull()).build()
   )

   /**
    * key is a literal, not a variable, so this query always reads the same setting; only nodeID
    * and subkey vary.
    */
   public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("setting", Setting.type.notNull()).arguments(listOf(
         CompiledArgument.Builder("key", "available_to_receive_calls").build(),
         CompiledArgument.Builder("nodeID", CompiledVariable("nodeID")).build(),
         CompiledArgument.Builder("subkey", CompiledVariable("subkey")).build()
      )).selections(__setting).build()
   )
}
