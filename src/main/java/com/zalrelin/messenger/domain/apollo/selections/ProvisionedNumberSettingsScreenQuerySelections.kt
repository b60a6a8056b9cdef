/*
 * Describes, as a tree of Apollo compiled selections, which fields one query reads: a contact
 * looked up by the id and organizationID variables, plus three setting values that all come from
 * the same setting field under different aliases. __root is the only public entry point. Each of
 * its fields points at one private selection list, and those lists pull shared fields from the
 * fragment_contactSelections and SettingSelections fragment selections. The private lists are
 * declared above __root because object properties initialise in declaration order and __root reads
 * them, so moving __root higher would make it read lists that are not yet set.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.zalrelin.messenger.domain.apollo.fragment.selections.SettingSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.fragment_contactSelections
import com.zalrelin.messenger.domain.apollo.type.ContactInfo
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Setting

public object ProvisionedNumberSettingsScreenQuerySelections {
  /**
   * Selection under the contact field. __typename is read so the client can check the returned
   * object against the ContactInfo type condition and only then apply the fields from
   * fragment_contactSelections.__root. ContactInfo is the only possible type listed, so any object
   * reporting that typename gets the fragment's fields.
   */
  private val __contact: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContactInfo",
      possibleTypes = listOf("ContactInfo")
    ).selections(fragment_contactSelections.__root).build()
  )

  /**
   * Selection for the sendCallsToVoicemail alias. The Setting fragment applies when __typename is
   * one of the five listed concrete types; for example, a BooleanSetting response gets
   * SettingSelections' fields, while an unlisted typename skips the fragment. key, subkey,
   * description and title sit outside the fragment, so they are read for every setting. key and
   * title are non-null here, while subkey and description may be null.
   */
  private val __setting: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Setting",
      possibleTypes = listOf("SelectSetting", "BooleanSetting", "StringListSetting", "TextSetting",
          "TypedStringListSetting")
    ).selections(SettingSelections.__root).build(),
    CompiledField.Builder(
      name = "key",
      type = CompiledNotNullType(GraphQLString.type)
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
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * Same entries as __setting, used for transcribeVoicemail. Each alias owns its own list, so
   * editing one of the three lists changes only that alias's selection.
   */
  private val __setting1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Setting",
      possibleTypes = listOf("SelectSetting", "BooleanSetting", "StringListSetting", "TextSetting",
          "TypedStringListSetting")
    ).selections(SettingSelections.__root).build(),
    CompiledField.Builder(
      name = "key",
      type = CompiledNotNullType(GraphQLString.type)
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
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * Same entries again, used for voicemailOption.
   */
  private val __setting2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Setting",
      possibleTypes = listOf("SelectSetting", "BooleanSetting", "StringListSetting", "TextSetting",
          "TypedStringListSetting")
    ).selections(SettingSelections.__root).build(),
    CompiledField.Builder(
      name = "key",
      type = CompiledNotNullType(GraphQLString.type)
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
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * The three setting entries all query the field named setting, so each needs a distinct alias.
   * GraphQL rejects two fields with the same response name and different arguments in one
   * selection set, and the alias is also the key under which each result appears in the response.
   * key is a fixed string per alias, and nodeID always comes from the nodeID variable. subkey
   * comes from the subkey variable for sendCallsToVoicemail and voicemailOption, but it is a fixed
   * literal for transcribeVoicemail, so that entry ignores the variable. contact's alias equals
   * its name, which leaves its response key unchanged.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contact",
      type = CompiledNotNullType(ContactInfo.type)
    ).alias("contact")
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "id",
            value = CompiledVariable("id")
          ).build(),
          CompiledArgument.Builder(
            name = "organizationID",
            value = CompiledVariable("organizationID")
          ).build()
        ))
        .selections(__contact)
        .build(),
    CompiledField.Builder(
      name = "setting",
      type = CompiledNotNullType(Setting.type)
    ).alias("sendCallsToVoicemail")
        .arguments(listOf(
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
        ))
        .selections(__setting)
        .build(),
    CompiledField.Builder(
      name = "setting",
      type = CompiledNotNullType(Setting.type)
    ).alias("transcribeVoicemail")
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "key",
            value = "transcribe_voicemail"
          ).build(),
          CompiledArgument.Builder(
            name = "nodeID",
            value = CompiledVariable("nodeID")
          ).build(),
          CompiledArgument.Builder(
            name = "subkey",
            value = ""
          ).build()
        ))
        .selections(__setting1)
        .build(),
    CompiledField.Builder(
      name = "setting",
      type = CompiledNotNullType(Setting.type)
    ).alias("voicemailOption")
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "key",
            value = "voicemail_option"
          ).build(),
          CompiledArgument.Builder(
            name = "nodeID",
            value = CompiledVariable("nodeID")
          ).build(),
          CompiledArgument.Builder(
            name = "subkey",
            value = CompiledVariable("subkey")
          ).build()
        ))
        .selections(__setting2)
        .build()
  )
}
