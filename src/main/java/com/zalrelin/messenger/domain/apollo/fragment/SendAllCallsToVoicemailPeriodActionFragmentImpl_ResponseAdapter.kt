/*
 * Reads and writes the JSON for SendAllCallsToVoicemailPeriodActionFragment, mapping enabled,
 * phoneNumberContactID and __typename to and from the data class. fromJson collects the three
 * fields in any order and builds the object only after the loop ends. toJson writes them back in a
 * fixed order into an object that its caller opens.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SendAllCallsToVoicemailPeriodActionFragmentImpl_ResponseAdapter {
  object SendAllCallsToVoicemailPeriodActionFragment :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.SendAllCallsToVoicemailPeriodActionFragment> {
    /**
     * Positions here are the indices that the when in fromJson matches; for example, "__typename"
     * is 2.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "enabled",
      "phoneNumberContactID",
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SendAllCallsToVoicemailPeriodActionFragment {
      var _enabled: kotlin.Boolean? = null

      var _phoneNumberContactID: kotlin.String? = null

      var __typename: kotlin.String? = null

      // The loop stops on any selectName result other than 0, 1 or 2.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _phoneNumberContactID = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field missing from the JSON leaves its variable null, so the matching !! throws
      // NullPointerException instead of building a partial object.
      return com.zalrelin.messenger.domain.apollo.fragment.SendAllCallsToVoicemailPeriodActionFragment(
        enabled = _enabled!!,
        phoneNumberContactID = _phoneNumberContactID!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.SendAllCallsToVoicemailPeriodActionFragment,
    ) {
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
      writer.name("phoneNumberContactID")
      StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumberContactID)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
