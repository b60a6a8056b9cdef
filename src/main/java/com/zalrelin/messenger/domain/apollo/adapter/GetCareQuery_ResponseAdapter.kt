/*
 * Converts the JSON response of GetCareQuery to and from its Kotlin model. Data reads the single
 * root field me and buffers it with obj(true). Me then reads __typename, rewinds to the start of
 * that buffered object and lets the OrganizationsList fragment adapter parse all of it. Writing
 * mirrors this: me becomes one JSON object holding __typename followed by the fragment's fields.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.GetCareQuery
import com.zalrelin.messenger.domain.apollo.fragment.OrganizationsList
import com.zalrelin.messenger.domain.apollo.fragment.OrganizationsListImpl_ResponseAdapter

public object GetCareQuery_ResponseAdapter {

  public object Data : Adapter<GetCareQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("me")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCareQuery.Data {
      var _me: com.zalrelin.messenger.domain.apollo.GetCareQuery.Me? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed because Me.fromJson rewinds the reader, and that works only on a
          // buffered object.
          0 -> _me = Me.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // me is required, so if it was missing or null the !! throws a NullPointerException.
      return GetCareQuery.Data(
        me = _me!!
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCareQuery.Data) {
      writer.name("me")
      Me.obj(true).toJson(writer, customScalarAdapters, value.me)
    }
  }

  public object Me : Adapter<GetCareQuery.Me> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCareQuery.Me {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has consumed the object, and rewinding lets the fragment adapter start from
      // its first field.
      reader.rewind()
      val organizationsList: OrganizationsList = OrganizationsListImpl_ResponseAdapter.OrganizationsList.fromJson(reader, customScalarAdapters)
      // __typename!! throws when the response carried no typename.
      return GetCareQuery.Me(
        __typename = __typename!!,
        organizationsList = organizationsList
      )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCareQuery.Me) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object as __typename, not into a nested
      // one.
      OrganizationsListImpl_ResponseAdapter.OrganizationsList.toJson(writer, customScalarAdapters, value.organizationsList)
    }
  }
}
