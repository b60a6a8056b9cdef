/*
 * Converts the JSON response of ThreadSuggestionsForThreadCreationQuery into its Kotlin data
 * classes and back. Reading starts at Data, which hands the one top-level object to
 * ThreadSuggestionsForThreadCreation; that adapter delegates to PostOptions and to a list of
 * Suggestion, and each Suggestion delegates to a list of ThreadEdge. PostOptions and ThreadEdge
 * read only __typename themselves, then rewind the reader so fragment adapters can read the same
 * object again. Wherever this file uses those two, it wraps them with obj(true), which buffers the
 * object so the rewind has something to replay. Writing walks the same tree in the same field
 * order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ThreadSuggestionsForThreadCreationQuery
import com.zalrelin.messenger.domain.apollo.fragment.PostOptionsImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdgeImpl_ResponseAdapter

object ThreadSuggestionsForThreadCreationQuery_ResponseAdapter {
  object Data : Adapter<ThreadSuggestionsForThreadCreationQuery.Data> {
    /**
     * The index that selectName returns picks the when branch in fromJson, so the order of this
     * list must match those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("threadSuggestionsForThreadCreation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadSuggestionsForThreadCreationQuery.Data {
      var threadSuggestionsForThreadCreation: ThreadSuggestionsForThreadCreationQuery.ThreadSuggestionsForThreadCreation? =
          null
      // Loops until selectName returns anything other than 0; a repeated key overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> threadSuggestionsForThreadCreation =
              ThreadSuggestionsForThreadCreation.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // !! throws a NullPointerException if the threadSuggestionsForThreadCreation key never
      // appeared.
      return ThreadSuggestionsForThreadCreationQuery.Data(
        threadSuggestionsForThreadCreation!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadSuggestionsForThreadCreationQuery.Data,
    ) {
      // Only the name and its value are written; the enclosing JSON object is opened and closed by
      // the caller.
      writer.name("threadSuggestionsForThreadCreation")
      ThreadSuggestionsForThreadCreation.obj().toJson(writer, customScalarAdapters,
          value.threadSuggestionsForThreadCreation)
    }
  }

  object ThreadSuggestionsForThreadCreation :
      Adapter<ThreadSuggestionsForThreadCreationQuery.ThreadSuggestionsForThreadCreation> {
    /**
     * Indices 0 to 3 match the when branches below; for example, the key "suggestions" yields 2
     * and is read as a list of Suggestion objects.
     */
    val RESPONSE_NAMES: List<String> = listOf("allowCreateThread", "postOptions", "suggestions",
        "suggestionsForOtherFromEndpoints")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadSuggestionsForThreadCreationQuery.ThreadSuggestionsForThreadCreation {
      var allowCreateThread: Boolean? = null
      var postOptions: ThreadSuggestionsForThreadCreationQuery.PostOptions? = null
      var suggestions: List<ThreadSuggestionsForThreadCreationQuery.Suggestion>? = null
      var suggestionsForOtherFromEndpoints: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allowCreateThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the postOptions object, which PostOptions.fromJson needs because it
          // rewinds the reader and reads the object twice.
          1 -> postOptions = PostOptions.obj(true).fromJson(reader, customScalarAdapters)
          2 -> suggestions = Suggestion.obj().list().fromJson(reader,
              customScalarAdapters)
          3 -> suggestionsForOtherFromEndpoints =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four values are required, so a response without one of them, for example without
      // suggestionsForOtherFromEndpoints, fails here with a NullPointerException rather than
      // giving a partial object.
      return ThreadSuggestionsForThreadCreationQuery.ThreadSuggestionsForThreadCreation(
        allowCreateThread!!,
        postOptions!!,
        suggestions!!,
        suggestionsForOtherFromEndpoints!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadSuggestionsForThreadCreationQuery.ThreadSuggestionsForThreadCreation,
    ) {
      writer.name("allowCreateThread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowCreateThread)
      writer.name("postOptions")
      PostOptions.obj(true).toJson(writer, customScalarAdapters, value.postOptions)
      writer.name("suggestions")
      Suggestion.obj().list().toJson(writer, customScalarAdapters,
          value.suggestions)
      writer.name("suggestionsForOtherFromEndpoints")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.suggestionsForOtherFromEndpoints)
    }
  }

  /**
   * Holds __typename plus the PostOptionsImpl fragment, whose fields are read from the same JSON
   * object in a second pass.
   */
  object PostOptions : Adapter<ThreadSuggestionsForThreadCreationQuery.PostOptions> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadSuggestionsForThreadCreationQuery.PostOptions {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // After the rewind the reader is back at the start of the object, so the fragment adapter
      // sees all of its keys again and takes the ones it needs.
      val postOptions = PostOptionsImpl_ResponseAdapter.PostOptions.fromJson(reader,
          customScalarAdapters)

      return ThreadSuggestionsForThreadCreationQuery.PostOptions(
        __typename!!,
        postOptions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadSuggestionsForThreadCreationQuery.PostOptions,
    ) {
      // The fragment fields are written straight after __typename into the same JSON object, with
      // no nested key of their own, matching how they were read.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PostOptionsImpl_ResponseAdapter.PostOptions.toJson(writer, customScalarAdapters,
          value.postOptions)
    }
  }

  object Suggestion : Adapter<ThreadSuggestionsForThreadCreationQuery.Suggestion> {
    val RESPONSE_NAMES: List<String> = listOf("title", "threadEdges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadSuggestionsForThreadCreationQuery.Suggestion {
      var title: String? = null
      var threadEdges: List<ThreadSuggestionsForThreadCreationQuery.ThreadEdge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, so title stays null whether the value is
          // null or the key is missing, and it is passed on without !!.
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each element is buffered with obj(true) because ThreadEdge.fromJson rewinds to read
          // its fragment; an empty array gives an empty list, which passes the !! check below.
          1 -> threadEdges = ThreadEdge.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ThreadSuggestionsForThreadCreationQuery.Suggestion(
        title,
        threadEdges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadSuggestionsForThreadCreationQuery.Suggestion,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("threadEdges")
      ThreadEdge.obj(true).list().toJson(writer, customScalarAdapters,
          value.threadEdges)
    }
  }

  /**
   * Uses the same two-pass reading as PostOptions: __typename first, then the ThreadEdgeImpl
   * fragment over the rewound object.
   */
  object ThreadEdge : Adapter<ThreadSuggestionsForThreadCreationQuery.ThreadEdge> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadSuggestionsForThreadCreationQuery.ThreadEdge {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val threadEdge = ThreadEdgeImpl_ResponseAdapter.ThreadEdge.fromJson(reader,
          customScalarAdapters)

      return ThreadSuggestionsForThreadCreationQuery.ThreadEdge(
        __typename!!,
        threadEdge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadSuggestionsForThreadCreationQuery.ThreadEdge,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields flat into the current object, after __typename.
      ThreadEdgeImpl_ResponseAdapter.ThreadEdge.toJson(writer, customScalarAdapters,
          value.threadEdge)
    }
  }
}
