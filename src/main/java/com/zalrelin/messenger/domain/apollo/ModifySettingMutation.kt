/*
 * Defines the GraphQL mutation that changes one setting from a ModifySettingInputType and returns
 * the updated setting with success and error fields. The operation text carries the Setting and
 * SettingValue fragments that it spreads. The response adapter maps the reply into Data,
 * ModifySetting and Setting, and keeps the fragment's fields in Setting.setting. Use follows the
 * usual Apollo order: serialize the input, send, then parse with adapter().
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ModifySettingMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ModifySettingMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ModifySettingMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ModifySettingErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifySettingInputType
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

data class ModifySettingMutation(
    val input: ModifySettingInputType,
) : ApolloMutation<ModifySettingMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField {
    // The root is the Mutation type with the generated selection tree, which has to match
    // OPERATION_DOCUMENT because both describe the same reply shape.
    return CompiledField.Builder(
        name = "data",
        type = Mutation.type
    )
      .selections(ModifySettingMutationSelections.__root)
      .build()
  }

  override fun adapter(): Adapter<Data> {
    return ModifySettingMutation_ResponseAdapter.Data.obj()
  }

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ModifySettingMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    const val OPERATION_ID = "2d41f0d1b4a9c3fbb93b02e3cb03d6f5e72489fa22d8dae58857d14fbe8dd281"
    const val OPERATION_NAME = "modifySetting"

    /**
     * The fragment definitions follow the operation because the selection spreads ...Setting,
     * which itself spreads ...SettingValue; textValue: set exposes TextSettingValue's set under
     * the response name textValue.
     */
    val OPERATION_DOCUMENT: String
      /* language=GraphQL */
      get() = "mutation modifySetting(${'$'}input: ModifySettingInputType!) { modifySetting(input: ${'$'}input) { setting { __typename ...Setting key subkey description title } errorCode errorMessage success } }  fragment SettingValue on SettingValue { __typename key subkey ... on BooleanSettingValue { set } ... on SelectableSettingValue { items { __typename id text } } ... on StringListSettingValue { list } ... on TextSettingValue { textValue: set } ... on TypedStringListSettingValue { items { displayValue type value } } }  fragment Setting on Setting { __typename ... on SelectSetting { options { __typename allowFreeText id label } allowsMultipleSelection value { __typename ...SettingValue } } ... on BooleanSetting { value { __typename ...SettingValue } } ... on StringListSetting { value { __typename ...SettingValue } } ... on TextSetting { value { __typename ...SettingValue } } ... on TypedStringListSetting { value { __typename ...SettingValue } } key subkey description title }"
  }

  data class Data(
    val modifySetting: ModifySetting,
  ) : ApolloMutation.Data

  data class ModifySetting(
    val setting: Setting?,
    val errorCode: ModifySettingErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
  )

  /**
   * key, subkey, description and title are selected both directly and inside the Setting fragment,
   * so they appear here and again in the setting fragment object; __typename lets the fragment's
   * adapter choose the matching subtype.
   */
  data class Setting(
    val __typename: String,
    val key: String,
    val subkey: String?,
    val description: String?,
    val title: String,
    val setting: com.zalrelin.messenger.domain.apollo.fragment.Setting,
  )
}
