/*
 * Describes the query that reads one setting, whose key is written into the tree as
 * send_calls_to_voicemail, for a node and subkey taken from the nodeID and subkey variables.
 * __root holds that setting field and points to __setting. __setting selects __typename, key,
 * subkey, description and title, and applies the shared SettingSelections fragment.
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

object SendCallsToVoiceMailQuerySelections {
  /**
   * The Setting fragment lists five concrete types. If __typename is, say, BooleanSetting, the
   * SettingSelections fields are read; a setting of an unlisted type gets only the plain fields
   * around the fragment.
   */
  private val __setting : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Setting",
      possibleTypes = listOf("SelectSetting", "BooleanSetting", "StringListSetting", "TextSetting",
          "TypedStringListSetting")
    ).selections(SettingSelections.__root).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subkey",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only key is a literal here, so changing it would make this object read a different setting.
   * nodeID and subkey come from variables on each call.
   */
  val __root : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setting",
      type = Setting.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "key",
        value = "send_calls_to_voicemail"
      ).build(),
      CompiledArgument.Builder(
        name = "nodeID",
        value = CompiledVariable("nodeID")
      ).build(),
      CompiledArgument.Builder(
        name = "subkey",
        value = CompiledVariable("subkey")
      ).build()
    )).selections(__setting).build()
  )
}
