/*
 * Defines a GraphQL query for the Apollo Kotlin runtime that takes one node ID and fetches the
 * current account's provider organizations, with their contacts and support URLs, plus the
 * voicemail transcription setting for that node. The nested data classes mirror the shape of the
 * response. The response adapter returned by adapter() parses JSON into them, and
 * serializeVariables writes nodeID out through the variables adapter. document(), name() and id()
 * give the runtime the query text, its name and its identifier, and rootField() gives the compiled
 * selection tree rooted at the Query type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ProvisionedNumbersLightQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ProvisionedNumbersLightQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import com.zalrelin.messenger.domain.apollo.fragment.Setting
import com.zalrelin.messenger.domain.apollo.selections.ProvisionedNumbersLightQuerySelections
import com.zalrelin.messenger.domain.apollo.type.AccountType
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * nodeID becomes the $nodeID variable, which only the setting lookup aliased as
 * transcribeVoicemail reads; the account part of the query does not use it.
 */
public data class ProvisionedNumbersLightQuery(
  public val nodeID: String,
) : ApolloQuery<ProvisionedNumbersLightQuery.Data> {
  public data class Data(
    public val me: Me,
    public val transcribeVoicemail: TranscribeVoicemail,
  ) : ApolloQuery.Data

  public data class Me(
    public val account: Account,
  )

  /**
   * onProviderAccount comes from an inline fragment on ProviderAccount, so it is null for any
   * other account type named in __typename.
   */
  public data class Account(
    public val __typename: String,
    public val onProviderAccount: OnProviderAccount?,
  )

  /**
   * The organizations list itself is nullable, but each element in it is not.
   */
  public data class OnProviderAccount(
    public val type: AccountType,
    public val id: String,
    public val organizations: List<Organization>?,
  )

  /**
   * onProviderOrganization is declared non-null, although it comes from an inline fragment on
   * ProviderOrganization.
   */
  public data class Organization(
    public val __typename: String,
    public val id: String,
    public val onProviderOrganization: OnProviderOrganization,
  )

  public data class OnProviderOrganization(
    public val contacts: List<Contact>,
    public val supportLinks: SupportLinks,
  )

  /**
   * contactLight holds the fields of the ContactLight fragment, and __typename is kept beside it
   * so the fragment's type condition can be checked.
   */
  public data class Contact(
    public val __typename: String,
    public val contactLight: ContactLight,
  )

  public data class SupportLinks(
    public val portPhoneNumberURL: String,
    public val provisionPhoneNumberURL: String,
    public val provisionFaxNumberURL: String,
  )

  /**
   * Filled from the setting field aliased as transcribeVoicemail and queried with the key
   * "transcribe_voicemail". The document asks for key, subkey, description and title both here and
   * inside the Setting fragment.
   */
  public data class TranscribeVoicemail(
    public val __typename: String,
    public val key: String,
    public val subkey: String?,
    public val description: String?,
    public val title: String,
    public val setting: Setting,
  )

  public companion object {
    /**
     * Must change together with OPERATION_DOCUMENT, because a server that matches operations by
     * this ID would otherwise run different query text.
     */
    public const val OPERATION_ID: String =
        "a1f0f725b956881571b4474e4ced90f1b7bae1a7570114224192eeae1c60c4f6"

    /**
     * Holds the definition of every fragment the query spreads, whether directly or nested,
     * because GraphQL requires them to be sent with the operation. Any field change here must also
     * be made in the data classes, the response adapter and the selections.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query ProvisionedNumbersLight(\$nodeID: String!) { me { account { __typename ... on ProviderAccount { type id organizations { __typename ... on ProviderOrganization { contacts { __typename ...ContactLight } supportLinks { portPhoneNumberURL provisionPhoneNumberURL provisionFaxNumberURL } } id } } } } transcribeVoicemail: setting(key: \"transcribe_voicemail\", nodeID: \$nodeID, subkey: \"\") { __typename ...Setting key subkey description title } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment ContactLight on ContactInfo { id type value displayValue provisioned label owner { __typename ...PlainEntity id } callRecordingConfiguration aiTranscriptionConfiguration { voicemail { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } callRecording { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } } }  fragment SettingValue on SettingValue { __typename key subkey ... on BooleanSettingValue { set } ... on SelectableSettingValue { items { __typename id text } } ... on StringListSettingValue { list } ... on TextSettingValue { textValue: set } ... on TypedStringListSettingValue { items { displayValue type value } } }  fragment Setting on Setting { __typename ... on SelectSetting { options { __typename allowFreeText id label } allowsMultipleSelection value { __typename ...SettingValue } } ... on BooleanSetting { value { __typename ...SettingValue } } ... on StringListSetting { value { __typename ...SettingValue } } ... on TextSetting { value { __typename ...SettingValue } } ... on TypedStringListSetting { value { __typename ...SettingValue } } key subkey description title }"

    public const val OPERATION_NAME: String = "ProvisionedNumbersLight"
  }

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  /**
   * obj() wraps the Data adapter so that it reads and writes a JSON object.
   */
  public override fun adapter(): Adapter<Data> = ProvisionedNumbersLightQuery_ResponseAdapter.Data.obj()

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter writes nodeID as the only variable.
    ProvisionedNumbersLightQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The root field is named "data" and typed as Query. Its selections must match the document for
   * the cache to follow the response correctly.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query.type
  )
      .selections(ProvisionedNumbersLightQuerySelections.__root)
      .build()
}
