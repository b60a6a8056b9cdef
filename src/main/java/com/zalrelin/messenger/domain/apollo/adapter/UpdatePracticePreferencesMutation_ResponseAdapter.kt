/*
 * Converts the JSON response of the practice-preferences update mutation into the generated Kotlin
 * data classes and back. Data is the entry point, and its fromJson descends through
 * UpdatePracticePreferences, Organization, OnProviderOrganization and
 * AiTranscriptionConfiguration. Each of these reads one nested JSON object by matching its keys
 * against its own RESPONSE_NAMES. Organization and AiTranscriptionConfiguration read their object
 * twice: first for __typename, then, after reader.rewind(), for a fragment. Their callers
 * therefore wrap them in obj(true). Each toJson mirrors its fromJson and writes fragment fields
 * into the enclosing object rather than under a key of their own.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.UpdatePracticePreferencesMutation
import com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfiguration
import com.zalrelin.messenger.domain.apollo.fragment.OrgAiTranscriptionConfigurationImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.adapter.AdvancedAITranscriptionLevel_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdatePracticePreferencesMutation_ResponseAdapter {

  /**
   * @see com.apollographql.apollo3.api.Adapter
   **/
  object Data : Adapter<UpdatePracticePreferencesMutation.Data> {
    /**
     * Keys are listed so that each one's position equals the when-branch index in fromJson:
     * position 0 here is branch 0. Reordering this list without also reordering the branches sends
     * values to the wrong fields.
     */
    val RESPONSE_NAMES = listOf<String>(
      "updatePracticePreferences",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePracticePreferencesMutation.Data {
      var _updatePracticePreferences: UpdatePracticePreferencesMutation.UpdatePracticePreferences? = null
      // Loops over the object's keys. selectName gives the position of the current key in
      // RESPONSE_NAMES, and any result other than a listed branch index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the opening and closing of the nested JSON object, so
          // UpdatePracticePreferences.fromJson only sees that object's keys.
          0 -> _updatePracticePreferences = UpdatePracticePreferences.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The field is required: if the key never appeared, the variable is still null and !! throws
      // a NullPointerException instead of building Data.
      return UpdatePracticePreferencesMutation.Data(
          updatePracticePreferences = _updatePracticePreferences!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePracticePreferencesMutation.Data
    ) {
      writer.name("updatePracticePreferences")
      UpdatePracticePreferences.obj().toJson(writer, customScalarAdapters,
          value.updatePracticePreferences)
    }
  }

  /**
   * @see com.apollographql.apollo3.api.Adapter
   **/
  object UpdatePracticePreferences : Adapter<UpdatePracticePreferencesMutation.UpdatePracticePreferences> {
    val RESPONSE_NAMES = listOf<String>(
      "organization",
      "errorMessage",
      "success",
    )

    /**
     * Collects three fields into nullable locals in whatever order the keys arrive, then checks
     * the required ones once the object is finished.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePracticePreferencesMutation.UpdatePracticePreferences {
      var _organization: UpdatePracticePreferencesMutation.Organization? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the organization object so that Organization.fromJson can rewind
          // over it. nullable() lets a JSON null become a null organization.
          0 -> _organization = Organization.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _errorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // organization may stay null, but errorMessage and success must both have been read, or !!
      // throws.
      return UpdatePracticePreferencesMutation.UpdatePracticePreferences(
          organization = _organization,
          errorMessage = _errorMessage!!,
          success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePracticePreferencesMutation.UpdatePracticePreferences
    ) {
      writer.name("organization")
      Organization.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.organization)

      writer.name("errorMessage")
      StringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  /**
   * @see com.apollographql.apollo3.api.Adapter
   **/
  object Organization : Adapter<UpdatePracticePreferencesMutation.Organization> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "id",
    )

    /**
     * Reads the object's base fields first. It then decides from __typename whether to read the
     * same object a second time as the ProviderOrganization fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePracticePreferencesMutation.Organization {
      var __typename: String? = null
      var _id: String? = null
      var _onProviderOrganization: UpdatePracticePreferencesMutation.OnProviderOrganization? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the inline fragment cannot be chosen, so a missing key fails here with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      // Example: __typename "ProviderOrganization" matches, so OnProviderOrganization reads its
      // four fields from the same object. Any other typename leaves onProviderOrganization null.
      if (possibleTypes("ProviderOrganization").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // Going back to the object's start depends on the reader having been buffered by the
        // obj(true) wrapper in UpdatePracticePreferences.
        reader.rewind()
        _onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      }
      return UpdatePracticePreferencesMutation.Organization(
          __typename = __typename,
          id = _id!!,
          onProviderOrganization = _onProviderOrganization
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePracticePreferencesMutation.Organization
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields go into the same JSON object as __typename and id, with no key of
      // their own. This matches how fromJson read them from that object.
      if (value.onProviderOrganization != null) {
        OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
      }
    }
  }

  /**
   * @see com.apollographql.apollo3.api.Adapter
   **/
  object OnProviderOrganization : Adapter<UpdatePracticePreferencesMutation.OnProviderOrganization> {
    val RESPONSE_NAMES = listOf<String>(
      "showTagsInConversationLists",
      "contactMembershipEnabled",
      "advancedAITranscriptionLevel",
      "aiTranscriptionConfiguration",
    )

    /**
     * Runs on the rewound organization object. Keys such as __typename and id are not in this
     * list, so they do not reach any branch.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePracticePreferencesMutation.OnProviderOrganization {
      var _showTagsInConversationLists: Boolean? = null
      var _contactMembershipEnabled: Boolean? = null
      var _advancedAITranscriptionLevel: AdvancedAITranscriptionLevel? = null
      var _aiTranscriptionConfiguration: UpdatePracticePreferencesMutation.AiTranscriptionConfiguration? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _showTagsInConversationLists = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _contactMembershipEnabled = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // The enum value is decoded by its own generated adapter rather than by StringAdapter.
          2 -> _advancedAITranscriptionLevel = AdvancedAITranscriptionLevel_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          // Buffered for the same reason as Organization: AiTranscriptionConfiguration.fromJson
          // rewinds to read the fragment.
          3 -> _aiTranscriptionConfiguration = AiTranscriptionConfiguration.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required. A key missing from a ProviderOrganization object makes the
      // matching !! throw.
      return UpdatePracticePreferencesMutation.OnProviderOrganization(
          showTagsInConversationLists = _showTagsInConversationLists!!,
          contactMembershipEnabled = _contactMembershipEnabled!!,
          advancedAITranscriptionLevel = _advancedAITranscriptionLevel!!,
          aiTranscriptionConfiguration = _aiTranscriptionConfiguration!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePracticePreferencesMutation.OnProviderOrganization
    ) {
      writer.name("showTagsInConversationLists")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.showTagsInConversationLists)

      writer.name("contactMembershipEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.contactMembershipEnabled)

      writer.name("advancedAITranscriptionLevel")
      AdvancedAITranscriptionLevel_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.advancedAITranscriptionLevel)

      writer.name("aiTranscriptionConfiguration")
      AiTranscriptionConfiguration.obj(true).toJson(writer, customScalarAdapters,
          value.aiTranscriptionConfiguration)
    }
  }

  /**
   * @see com.apollographql.apollo3.api.Adapter
   **/
  object AiTranscriptionConfiguration :
      Adapter<UpdatePracticePreferencesMutation.AiTranscriptionConfiguration> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
    )

    /**
     * Reads __typename on a first pass, then hands the whole object to the fragment adapter on a
     * second pass.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePracticePreferencesMutation.AiTranscriptionConfiguration {
      var __typename: String? = null
      var _orgAiTranscriptionConfiguration: OrgAiTranscriptionConfiguration? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // Unlike Organization, no typename check guards this step, so the fragment adapter reads
      // every configuration object.
      _orgAiTranscriptionConfiguration = OrgAiTranscriptionConfigurationImpl_ResponseAdapter.OrgAiTranscriptionConfiguration.fromJson(reader,
          customScalarAdapters)
      return UpdatePracticePreferencesMutation.AiTranscriptionConfiguration(
          __typename = __typename!!,
          orgAiTranscriptionConfiguration = _orgAiTranscriptionConfiguration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePracticePreferencesMutation.AiTranscriptionConfiguration
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object right after __typename, without a
      // key of their own.
      OrgAiTranscriptionConfigurationImpl_ResponseAdapter.OrgAiTranscriptionConfiguration.toJson(writer,
          customScalarAdapters, value.orgAiTranscriptionConfiguration)
    }
  }
}
