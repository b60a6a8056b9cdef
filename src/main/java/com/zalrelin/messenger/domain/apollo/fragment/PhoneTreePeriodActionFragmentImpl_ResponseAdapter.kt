package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import y8.f_2
import y8.g_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PhoneTreePeriodActionFragmentImpl_ResponseAdapter {

  /**
   * Reads the phone tree action after the parent rewinds the reader to the object start, so
   * unrelated keys are skipped.
   */
  object PhoneTreePeriodActionFragment : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PhoneTreePeriodActionFragment> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.PhoneTreePeriodActionFragment {
      var phoneNumberContactID: String? = null
      var phoneTreeID: String? = null
      var __typename: String? = null

      while (true) {
        // Unknown keys are not listed in RESPONSE_NAMES, and any other index, such as end of
        // object, ends this read.
        when (reader.w1(RESPONSE_NAMES)) {
          0 -> phoneNumberContactID = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> phoneTreeID = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required; a response missing one fails here with a
      // NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.PhoneTreePeriodActionFragment(
          phoneNumberContactID = phoneNumberContactID!!,
          phoneTreeID = phoneTreeID!!,
          __typename = __typename!!
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.PhoneTreePeriodActionFragment
    ) {
      writer.B("phoneNumberContactID")
      Adapters.a.toJson(writer, customScalarAdapters, value.phoneNumberContactID)

      writer.B("phoneTreeID")
      Adapters.a.toJson(writer, customScalarAdapters, value.phoneTreeID)

      writer.B("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
    }

    /**
     * Indices 0..2 in fromJson depend on this order.
     */
    val RESPONSE_NAMES = listOf("phoneNumberContactID", "phoneTreeID", "__typename")
  }
}
