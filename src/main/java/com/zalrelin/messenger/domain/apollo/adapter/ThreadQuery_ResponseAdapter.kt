/*
 * Converts the thread query's JSON response into nested ThreadQuery model objects and writes those
 * objects back to JSON. Data holds a "thread" object and an "items" object. Items wraps Items1,
 * which holds pageInfo and a list of Edge values, and each Edge holds a node and a cursor. Every
 * fromJson stores matched fields in nullable locals and then asserts them with !!, so an absent
 * field throws NullPointerException. Thread, Node and PageInfo read their own fields, rewind the
 * reader, and parse the same JSON object again with a fragment adapter that fills a nested
 * fragment value.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.ThreadQuery
import com.zalrelin.messenger.domain.apollo.fragment.PageInfoImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.QueryThreadImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItemImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThreadQuery_ResponseAdapter {

  object Data : Adapter<ThreadQuery.Data> {

    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it, so reordering this list means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("thread", "items")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): ThreadQuery.Data {
      var _thread: ThreadQuery.Thread? = null
      var _items: ThreadQuery.Items? = null
      while (true) {
        // Index 0 reads "thread" and index 1 reads "items". Any other result, which means no
        // listed name was matched, ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) asks for the object to be buffered, because Thread.fromJson calls rewind and
          // reads the same object a second time.
          0 -> _thread =
                  Thread.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _items =
                  Items.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either field never appeared, its local is still null and the !! throws instead of
      // building a partial Data.
      return ThreadQuery.Data(
              thread = _thread!!,
              items = _items!!
      )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ThreadQuery.Data
    ) {
      writer.name("thread")
      // Writing uses the same obj(true) wrapper as reading, so both directions go through one
      // Thread adapter.
      Thread.obj(true).toJson(writer, customScalarAdapters, value.thread)
      writer.name("items")
      Items.obj().toJson(writer, customScalarAdapters, value.items)
    }
  }

  object Thread : Adapter<ThreadQuery.Thread> {

    /**
     * Only __typename and id are read directly. Every other field of the object is left to the
     * fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): ThreadQuery.Thread {
      var __typename: String? = null
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
                  StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id =
                  StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // rewind moves back to the start of the buffered thread object, so the fragment adapter sees
      // all of its fields, including ones this loop already consumed.
      reader.rewind()
      val queryThread = QueryThreadImpl_ResponseAdapter.QueryThread.fromJson(reader,
              customScalarAdapters)
      // __typename and id must both have appeared before the rewind; otherwise !! throws even if
      // the fragment parse succeeded.
      return ThreadQuery.Thread(
              __typename = __typename!!,
              id = id!!,
              queryThread = queryThread
      )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ThreadQuery.Thread
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment adapter writes into the same JSON object with no name() call first, so its
      // fields sit beside __typename and id rather than under a nested key.
      QueryThreadImpl_ResponseAdapter.QueryThread.toJson(writer, customScalarAdapters, value.queryThread)
    }
  }

  object Items : Adapter<ThreadQuery.Items> {

    /**
     * Index 0 "items", index 1 "id" and index 2 "__typename" match the three branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("items", "id", "__typename")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): ThreadQuery.Items {
      var _items: ThreadQuery.Items1? = null
      var id: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The inner "items" field is a further object level, parsed as Items1.
          0 -> _items =
                  Items1.obj().fromJson(reader, customScalarAdapters)
          1 -> id =
                  StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename =
                  StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ThreadQuery.Items(
              items = _items!!,
              id = id!!,
              __typename = __typename!!
      )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ThreadQuery.Items
    ) {
      writer.name("items")
      Items1.obj().toJson(writer, customScalarAdapters, value.items)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object Items1 : Adapter<ThreadQuery.Items1> {

    /**
     * Index 0 is pageInfo and index 1 is edges.
     */
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): ThreadQuery.Items1 {
      var pageInfo: ThreadQuery.PageInfo? = null
      var edges: List<ThreadQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // PageInfo is buffered with obj(true) for the same reason as Thread: its fromJson
          // rewinds.
          0 -> pageInfo =
                  PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          1 -> edges =
                  Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ThreadQuery.Items1(
              pageInfo = pageInfo!!,
              edges = edges!!
      )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ThreadQuery.Items1
    ) {
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<ThreadQuery.Edge> {

    val RESPONSE_NAMES: List<String> = listOf("node", "cursor")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): ThreadQuery.Edge {
      var node: ThreadQuery.Node? = null
      var cursor: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node rewinds inside its fromJson, so it also needs the buffered obj(true) wrapper.
          0 -> node =
                  Node.obj(true).fromJson(reader, customScalarAdapters)
          1 -> cursor =
                  StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both node and cursor are required, so an edge without a cursor throws here.
      return ThreadQuery.Edge(
              node = node!!,
              cursor = cursor!!
      )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ThreadQuery.Edge
    ) {
      writer.name("node")
      Node.obj(true).toJson(writer, customScalarAdapters, value.node)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  object Node : Adapter<ThreadQuery.Node> {

    /**
     * Only __typename is read directly. The rest of the node comes from the ThreadItem fragment
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): ThreadQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
                  StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the loop the reader sits at the end of the node object, so it must go back to the
      // start before the fragment adapter can read it.
      reader.rewind()
      val threadItem = ThreadItemImpl_ResponseAdapter.ThreadItem.fromJson(reader,
              customScalarAdapters)
      return ThreadQuery.Node(
              __typename = __typename!!,
              threadItem = threadItem
      )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ThreadQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are merged into the node object next to __typename.
      ThreadItemImpl_ResponseAdapter.ThreadItem.toJson(writer, customScalarAdapters, value.threadItem)
    }
  }

  object PageInfo : Adapter<ThreadQuery.PageInfo> {

    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): ThreadQuery.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
                  StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // PageInfo follows the same pattern: read __typename, rewind, then let the PageInfoImpl
      // fragment adapter read the whole object again.
      reader.rewind()
      val pageInfo = PageInfoImpl_ResponseAdapter.PageInfo.fromJson(reader,
              customScalarAdapters)
      return ThreadQuery.PageInfo(
              __typename = __typename!!,
              pageInfo = pageInfo
      )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ThreadQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written flat into the same pageInfo object, after __typename.
      PageInfoImpl_ResponseAdapter.PageInfo.toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }
}
