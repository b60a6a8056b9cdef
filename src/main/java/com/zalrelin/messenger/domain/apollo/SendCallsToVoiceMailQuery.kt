/*
 * Describes a GraphQL query that reads one account setting for a given node and returns it typed
 * by its concrete setting kind. The Apollo runtime calls document() or id() to send the operation
 * and serializeVariables() to write nodeID and subkey through the generated variables adapter. It
 * then parses the response with adapter() into Data, and rootField() describes the selection tree
 * for that parse. The operation name, identifier and query text are fixed companion constants, so
 * each instance differs only in its variables.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.SendCallsToVoiceMailQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.SendCallsToVoiceMailQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.SendCallsToVoiceMailQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import java.io.IOException

/**
 * subkey defaults to Optional.Absent, which is distinct from Optional.Present(null), so the
 * variables adapter can tell an omitted subkey from an explicit null; nodeID is required, matching
 * String! in the document.
 */
data class SendCallsToVoiceMailQuery(val nodeID: String, val subkey: Optional<String?> = Optional.Absent)
	: com.apollographql.apollo3.api.Query<SendCallsToVoiceMailQuery.Data> {

	companion object {
		const val OPERATION_ID: String = "7d984e8d8c4c42024d5de76368ead9ebfdfc7293f139d6f717b7a757fa00de84"
		/**
		 * A getter builds the text on each access; the setting key is written literally in the
		 * query, and the Setting and SettingValue fragments follow the operation because the
		 * selection spreads them.
		 */
		val OPERATION_DOCUMENT: String
			get() = "query sendCallsToVoiceMail(${'$'}nodeID: String!, ${'$'}subkey: String) { setting(key: \"send_calls_to_voicemail\", nodeID: ${'$'}nodeID, subkey: ${'$'}subkey) { __typename ...Setting key subkey description title } }  fragment SettingValue on SettingValue { __typename key subkey ... on BooleanSettingValue { set } ... on SelectableSettingValue { items { __typename id text } } ... on StringListSettingValue { list } ... on TextSettingValue { textValue: set } ... on TypedStringListSettingValue { items { displayValue type value } } }  fragment Setting on Setting { __typename ... on SelectSetting { options { __typename allowFreeText id label } allowsMultipleSelection value { __typename ...SettingValue } } ... on BooleanSetting { value { __typename ...SettingValue } } ... on StringListSetting { value { __typename ...SettingValue } } ... on TextSetting { value { __typename ...SettingValue } } ... on TypedStringListSetting { value { __typename ...SettingValue } } key subkey description title }"
		const val OPERATION_NAME: String = "sendCallsToVoiceMail"
	}

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	override fun id(): String = OPERATION_ID

	override fun adapter(): Adapter<Data> = SendCallsToVoiceMailQuery_ResponseAdapter.Data.obj()

	@Throws(IOException::class)
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
			= SendCallsToVoiceMailQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

	/**
	 * The root is named "data" and typed as Query, and the selection tree comes from the generated
	 * selections object, so it must match OPERATION_DOCUMENT.
	 */
	override fun rootField(): CompiledField = CompiledField.Builder(
			name = "data",
			type = Query.type
		).selections(SendCallsToVoiceMailQuerySelections.__root).build()

	data class Data(val setting: Setting) : com.apollographql.apollo3.api.Query.Data

	/**
	 * key, subkey, description and title sit here and also in the fragment because the query
	 * selects them both directly and through ...Setting; the nested setting carries the
	 * kind-specific value and options.
	 */
	data class Setting(
		val __typename: String,
		val key: String,
		val subkey: String?,
		val description: String?,
		val title: String,
		val setting: com.zalrelin.messenger.domain.apollo.fragment.Setting
	)
}
