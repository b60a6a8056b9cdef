/*
 * Converts the JSON response of SavedThreadQueriesQuery into its model and back. Data reads the
 * single "me" field through Me, and wraps Me with obj(true) so that the object is buffered. Me
 * reads __typename, rewinds the reader to the start of the same object, and passes that object to
 * the SavedThreadQueries fragment adapter. One JSON object therefore fills both the typename and
 * the fragment. Writing mirrors this: the fragment's fields go into the same object after
 * __typename.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.SavedThreadQueriesQuery
import com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries
import com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueriesImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SavedThreadQueriesQuery_ResponseAdapter {
  object Data : Adapter<SavedThreadQueriesQuery.Data> {
    /**
     * selectName returns an index into this list, and the when branch below maps index 0 to "me",
     * so the order of this list matters.
     */
    val RESPONSE_NAMES: List<String> = listOf("me")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavedThreadQueriesQuery.Data {
      var _me: SavedThreadQueriesQuery.Me? = null
      // The loop runs until selectName gives anything other than 0. If "me" appears twice, the
      // value read last wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the me object, and that buffering is what lets Me.fromJson call
          // rewind on it.
          0 -> _me = Me.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "me" is missing or null, _me stays null and the !! throws NullPointerException instead
      // of building Data.
      return SavedThreadQueriesQuery.Data(
        me = _me!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavedThreadQueriesQuery.Data
    ) {
      writer.name("me")
      Me.obj(true).toJson(writer, customScalarAdapters, value.me)
    }
  }

  object Me : Adapter<SavedThreadQueriesQuery.Me> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SavedThreadQueriesQuery.Me {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // After the rewind, the fragment adapter reads the object again from its first field, so it
      // also sees __typename. Without the rewind, it would start where the loop above stopped.
      val _savedThreadQueries: SavedThreadQueries =
          SavedThreadQueriesImpl_ResponseAdapter.SavedThreadQueries.fromJson(reader,
          customScalarAdapters)

      return SavedThreadQueriesQuery.Me(
        __typename = __typename!!,
        savedThreadQueries = _savedThreadQueries)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SavedThreadQueriesQuery.Me
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No field name is written before this call, so the fragment's fields land in the same JSON
      // object as __typename rather than in a nested one.
      SavedThreadQueriesImpl_ResponseAdapter.SavedThreadQueries.toJson(writer, customScalarAdapters,
          value.savedThreadQueries)
    }
  }
}
