/*
 * Defines a GraphQL query that fetches the setting with the fixed key "voicemail_option" for one
 * node, optionally narrowed by a subkey. An instance carries the variables, and serializeVariables
 * hands them to the variables adapter. adapter() and rootField() let the Apollo runtime parse the
 * response into Data. Data holds one Setting, which carries the query's own key, subkey,
 * description and title next to the shared Setting fragment. The operation string embeds every
 * fragment it spreads, so it can be sent as is.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.VoicemailOptionQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.VoicemailOptionQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.VoicemailOptionQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

import com.apollographql.apollo3.api.json.JsonWriter

public data class VoicemailOptionQuery(
  public val nodeID: String,
  public val subkey: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<VoicemailOptionQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * obj() wraps the field-by-field adapter so it also reads the enclosing JSON object's begin and
   * end.
   */
  public override fun adapter(): Adapter<Data> = VoicemailOptionQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree rooted at the Query type, which the runtime walks alongside the
   * parsed response.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query.type
  ).selections(VoicemailOptionQuerySelections.__root).build()

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    VoicemailOptionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public data class Data(
    public val setting: Setting,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * The fragment data sits under the nested setting property, so key, subkey, description and
   * title appear both here and inside that fragment type.
   */
  public data class Setting(
    public val __typename: String,
    public val key: String,
    public val subkey: String?,
    public val description: String?,
    public val title: String,
    public val setting: com.zalrelin.messenger.domain.apollo.fragment.Setting,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "52bd837898302e432f2b57e436c9392e7c376c41e81d32f140271505d2884930"

    /**
     * Only nodeID and subkey vary; the dollar signs are escaped so Kotlin does not treat them as
     * string templates.
     */
    public val OPERATION_DOCUMENT: String = "query voicemailOption(\$nodeID: String!, \$subkey: String) { setting(key: \"voicemail_option\", nodeID: \$nodeID, subkey: \$subkey) { __typename ...Setting key subkey description title } }  fragment SettingValue on SettingValue { __typename key subkey ... on BooleanSettingValue { set } ... on SelectableSettingValue { items { __typename id text } } ... on StringListSettingValue { list } ... on TextSettingValue { textValue: set } ... on TypedStringListSettingValue { items { displayValue type value } } }  fragment Setting on Setting { __typename ... on SelectSetting { options { __typename allowFreeText id label } allowsMultipleSelection value { __typename ...SettingValue } } ... on BooleanSetting { value { __typename ...SettingValue } } ... on StringListSetting { value { __typename ...SettingValue } } ... on TextSetting { value { __typename ...SettingValue } } ... on TypedStringListSetting { value { __typename ...SettingValue } } key subkey description title }"

    public const val OPERATION_NAME: String = "voicemailOption"
  }
}
