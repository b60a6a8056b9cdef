/*
 * Sets up the Apollo compiled selection tree for a setting query. Its key argument is fixed to the
 * literal voicemail_option, while nodeID and subkey come from variables. __root nests the private
 * setting list, so that list is declared first.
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

object VoicemailOptionQuerySelections {
    /**
     * The Setting fragment adds SettingSelections fields when __typename is any of the five listed
     * setting types. key, subkey, description and title are selected for every type; key and title
     * are non-null, while subkey and description may be null.
     */
    private val __setting = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
      CompiledFragment.Builder("Setting", listOf("SelectSetting","BooleanSetting","StringListSetting","TextSetting","TypedStringListSetting"))
    .selections(SettingSelections.__root)
    .build(),
      CompiledField.Builder("key", GraphQLString.type.notNull())
    .build(),
      CompiledField.Builder("subkey", GraphQLString.type)
    .build(),
      CompiledField.Builder("description", GraphQLString.type)
    .build(),
      CompiledField.Builder("title", GraphQLString.type.notNull())
    .build()
    )

    /**
     * Because key is a literal rather than a variable, callers cannot change which setting is
     * read. Only nodeID and subkey vary between runs.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("setting", Setting.type.notNull())
    .arguments(listOf(
        CompiledArgument.Builder("key", "voicemail_option").build(),
        CompiledArgument.Builder("nodeID", CompiledVariable("nodeID")).build(),
        CompiledArgument.Builder("subkey", CompiledVariable("subkey")).build()
    ))
    .selections(__setting)
    .build()
    )
}
