/*
 * Converts the phone tree action fragment between JSON and its data class. The Action adapter of
 * the period label fragment calls fromJson after rewinding. This reader therefore sees the whole
 * action object, including the __typename already read once. It calls toJson so that these fields
 * merge into the action's own object.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PhoneTreePeriodActionFragmentImpl_ResponseAdapter {

  object PhoneTreePeriodActionFragment : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PhoneTreePeriodActionFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.PhoneTreePeriodActionFragment {
      var phoneNumberContactID: String? = null
      var phoneTreeID: String? = null
      var __typename: String? = null

      while (true) {
        // Indexes follow RESPONSE_NAMES. Fields outside that list, such as those of other
        // fragments, are not collected here, and any result other than 0 to 2 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> phoneNumberContactID = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> phoneTreeID = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required; a missing one makes its !! throw NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.PhoneTreePeriodActionFragment(
          phoneNumberContactID = phoneNumberContactID!!,
          phoneTreeID = phoneTreeID!!,
          __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.PhoneTreePeriodActionFragment
    ) {
      // No object is opened here, so these names go into whichever object the caller has open.
      writer.name("phoneNumberContactID")
      StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumberContactID)

      writer.name("phoneTreeID")
      StringAdapter.toJson(writer, customScalarAdapters, value.phoneTreeID)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    val RESPONSE_NAMES = listOf("phoneNumberContactID", "phoneTreeID", "__typename")
  }
}
