package com.zalrelin.messenger.domain.apollo.adapter

import com.zalrelin.messenger.domain.apollo.ThreadsSearchQuery
import com.apollographql.apollo3.api.obj

/**
 * Maps the threadsSearch response between JSON and the generated ThreadsSearchQuery types.
 */
public object ThreadsSearchQuery_ResponseAdapter {
  public object Data : com.apollographql.apollo3.api.Adapter<ThreadsSearchQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "threadsSearch",
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): ThreadsSearchQuery.Data {

      var _threadsSearch: ThreadsSearchQuery.ThreadsSearch? = null

      while (true) {
        // selectName returns the index of the next known field name; any other result ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _threadsSearch = ThreadsSearch.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if threadsSearch never appeared in the response, since the field is non-null in
      // Data.
      return ThreadsSearchQuery.Data(threadsSearch = _threadsSearch!!)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: ThreadsSearchQuery.Data) {
      writer.name("threadsSearch")
      ThreadsSearch.obj(true).toJson(writer, customScalarAdapters, value.threadsSearch)
    }
  }

  public object ThreadsSearch : com.apollographql.apollo3.api.Adapter<ThreadsSearchQuery.ThreadsSearch> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads __typename first, then reads the fragment's fields through
     * ThreadConnectionImpl_ResponseAdapter.
     */
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): ThreadsSearchQuery.ThreadsSearch {
      var _threadsSearch_RT_Typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _threadsSearch_RT_Typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the object's start before the fragment adapter reads its fields.
      reader.rewind()
      val threadConnection = com.zalrelin.messenger.domain.apollo.fragment.ThreadConnectionImpl_ResponseAdapter.ThreadConnection.fromJson(reader, customScalarAdapters)
      return ThreadsSearchQuery.ThreadsSearch(__typename = _threadsSearch_RT_Typename!!, threadConnection = threadConnection)
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: ThreadsSearchQuery.ThreadsSearch) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
      // No name is written here; the fragment adapter writes its own fields into the same object.
      com.zalrelin.messenger.domain.apollo.fragment.ThreadConnectionImpl_ResponseAdapter.ThreadConnection.toJson(writer, customScalarAdapters, value.threadConnection)
    }
  }
}
