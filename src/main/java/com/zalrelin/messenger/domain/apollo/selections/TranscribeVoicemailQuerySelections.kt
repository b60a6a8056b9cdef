/*
 * Describes the response shape of a query for the voicemail transcription setting. The root
 * setting field has its key fixed to the literal transcribe_voicemail, while nodeID and subkey
 * come from variables. It returns the setting's key, subkey, description and title together with
 * the fields of the Setting fragment.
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

/**
 *
 * This is a generated file: do not modify directly.
 */
public object TranscribeVoicemailQuerySelections {
  /**
   * The fragment names five concrete setting types, so its selections apply only when the returned
   * __typename is one of them; key and title are non-null, while subkey and description may be
   * null.
   */
  private val __setting: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), 
      CompiledFragment.Builder(
          "Setting",
          listOf("SelectSetting", "BooleanSetting", "StringListSetting", "TextSetting", "TypedStringListSetting")
      ).selections(SettingSelections.__root).build(), 
      CompiledField.Builder("key", GraphQLString.type.notNull()).build(), 
      CompiledField.Builder("subkey", GraphQLString.type).build(), 
      CompiledField.Builder("description", GraphQLString.type).build(), 
      CompiledField.Builder("title", GraphQLString.type.notNull()).build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("setting", Setting.type.notNull())
      .arguments(listOf(
        CompiledArgument.Builder("key",
            "transcribe_voicemail").build(),
        CompiledArgument.Builder("nodeID",
            CompiledVariable("nodeID")).build(),
        CompiledArgument.Builder("subkey",
            CompiledVariable("subkey")).build()
      ))
      .selections(__setting).build()
  )
}
