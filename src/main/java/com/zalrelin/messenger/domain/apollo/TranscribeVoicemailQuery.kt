/*
 * Describes the transcribeVoicemail GraphQL operation, which reads the setting stored under the
 * fixed key transcribe_voicemail for one node and an optional subkey. The overrides return the
 * companion's constant id, text and name, write the two variables through the variables adapter,
 * and supply the response adapter and root field that turn a response into Data.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.TranscribeVoicemailQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.TranscribeVoicemailQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.TranscribeVoicemailQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * nodeID is required, matching String! in the document; subkey defaults to Optional.Absent, so it
 * can be left out rather than sent as null.
 */
data class TranscribeVoicemailQuery(
    val nodeID: String,
    val subkey: Optional<String?> = Optional.Absent,
) : ApolloQuery<TranscribeVoicemailQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        TranscribeVoicemailQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> =
        TranscribeVoicemailQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        Query.type,
    ).selections(TranscribeVoicemailQuerySelections.__root).build()

    data class Data(
        val setting: Setting,
    ) : ApolloQuery.Data

    /**
     * key, subkey, description and title are selected both directly and inside the Setting
     * fragment, so they appear here and again within setting. That property spells out its full
     * type because this nested class, also named Setting, would otherwise shadow the fragment.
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
        const val OPERATION_ID: String = "f9810e00c0d7646e6df662f3a2a2226b6b4fb03733543459a02a284eefb3a960"

        /**
         * The setting key is a literal in the document, so only nodeID and subkey vary between
         * calls.
         */
        val OPERATION_DOCUMENT: String
            get() = "query transcribeVoicemail(\$nodeID: String!, \$subkey: String) { setting(key: \"transcribe_voicemail\", nodeID: \$nodeID, subkey: \$subkey) { __typename ...Setting key subkey description title } }  fragment SettingValue on SettingValue { __typename key subkey ... on BooleanSettingValue { set } ... on SelectableSettingValue { items { __typename id text } } ... on StringListSettingValue { list } ... on TextSettingValue { textValue: set } ... on TypedStringListSettingValue { items { displayValue type value } } }  fragment Setting on Setting { __typename ... on SelectSetting { options { __typename allowFreeText id label } allowsMultipleSelection value { __typename ...SettingValue } } ... on BooleanSetting { value { __typename ...SettingValue } } ... on StringListSetting { value { __typename ...SettingValue } } ... on TextSetting { value { __typename ...SettingValue } } ... on TypedStringListSetting { value { __typename ...SettingValue } } key subkey description title }"

        const val OPERATION_NAME: String = "transcribeVoicemail"
    }
}
