/*
 * Describes the callAvailability GraphQL query for Apollo, which fetches the setting with the
 * fixed key available_to_receive_calls for a given nodeID and optional subkey. The Apollo runtime
 * reads id(), document() and name() from the companion constants. It writes nodeID and subkey
 * through CallAvailabilityQuery_VariablesAdapter. It parses the reply with
 * CallAvailabilityQuery_ResponseAdapter into Data, whose Setting keeps the plain fields next to
 * the nested Setting fragment.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CallAvailabilityQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CallAvailabilityQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CallAvailabilityQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * nodeID is required, matching String! in the document. subkey defaults to Optional.Absent, which
 * differs from Optional.Present(null): the latter carries an explicit null value.
 */
data class CallAvailabilityQuery(
  val nodeID: String,
  val subkey: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<CallAvailabilityQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    CallAvailabilityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CallAvailabilityQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as Query, with the generated selection tree attached,
   * so Apollo can match response fields against what the document requested.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query.type
    )
    .selections(CallAvailabilityQuerySelections.__root)
    .build()

  data class Data(val setting: Setting) : com.apollographql.apollo3.api.Query.Data

  /**
   * key, subkey, description and title are selected both directly and inside the Setting fragment,
   * so the same values appear here and in the nested fragment object. key and title are non-null,
   * while subkey and description may be null.
   */
  data class Setting(
    val __typename: String,
    val key: String,
    val subkey: String?,
    val description: String?,
    val title: String,
    val setting: com.zalrelin.messenger.domain.apollo.fragment.Setting,
  )

  companion object {
    const val OPERATION_ID: String = "31ceb69b929e0c3d776d94b984baad8dc54c86f28fcd9c2198341fd996fe5637"

    const val OPERATION_NAME: String = "callAvailability"

    val OPERATION_DOCUMENT: String =
      "query callAvailability(\$nodeID: String!, \$subkey: String) { setting(key: \"available_to_receive_calls\", nodeID: \$nodeID, subkey: \$subkey) { __typename ...Setting key subkey description title } }  fragment SettingValue on SettingValue { __typename key subkey ... on BooleanSettingValue { set } ... on SelectableSettingValue { items { __typename id text } } ... on StringListSettingValue { list } ... on TextSettingValue { textValue: set } ... on TypedStringListSettingValue { items { displayValue type value } } }  fragment Setting on Setting { __typename ... on SelectSetting { options { __typename allowFreeText id label } allowsMultipleSelection value { __typename ...SettingValue } } ... on BooleanSetting { value { __typename ...SettingValue } } ... on StringListSetting { value { __typename ...SettingValue } } ... on TextSetting { value { __typename ...SettingValue } } ... on TypedStringListSetting { value { __typename ...SettingValue } } key subkey description title }"
  }
}
