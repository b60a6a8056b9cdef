/*
 * Converts the SavedThreadQueries fragment between Apollo JSON and Kotlin objects, with one
 * adapter object per nesting level: root, account, organizations, saved thread queries, structured
 * query and expressions. Each fromJson loops on selectName against its own RESPONSE_NAMES, stores
 * each recognised field in a nullable local, and stops when selectName yields an index with no
 * branch. It then builds the model, using !! so that a missing required field throws. Each toJson
 * writes the same fields in the same order. Expression reads its __typename, rewinds, and hands
 * the whole object to the InboxThreadQueryExpression fragment adapter.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// @formatter:off

public object SavedThreadQueriesImpl_ResponseAdapter {
  /**
   * Root adapter; the only field it handles is "account", which is required.
   */
  public object SavedThreadQueries : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries {
      // Starts as null so that a response without "account" can be detected when the object is
      // built.
      var account: com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.Account? = null

      while (true) {
        // selectName returns the position of the current field name in RESPONSE_NAMES, so branch 0
        // means "account"; the list order and the branch numbers must stay in step.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the Account adapter so the nested JSON object is opened and closed around
          // Account.fromJson.
          0 -> account = Account.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // account!! throws a NullPointerException if "account" was absent from the response.
      return com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries(
        account = account!!
      )
    }

    /**
     * Position in this list is the index that selectName reports and that the when branches match
     * on.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "account",
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries,
    ) {
      // Only name/value pairs are written here; the surrounding object braces come from the caller
      // or from an obj() wrapper.
      writer.name("account")
      Account.obj().toJson(writer, customScalarAdapters, value.account)
    }
  }

  /**
   * Reads and writes an account with a required id and __typename and an optional organizations
   * list.
   */
  public object Account : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.Account> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.Account {
      var id: String? = null
      var __typename: String? = null
      var organizations: List<com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.Organization>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable() turns a JSON null into a Kotlin null, so organizations may be absent
          // or null without failing the parse.
          2 -> organizations = Organization.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id and __typename are forced with !!; organizations passes through and may be null.
      return com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.Account(
        id = id!!,
        __typename = __typename!!,
        organizations = organizations
      )
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "__typename",
      "organizations",
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.Account,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("organizations")
      // A null organizations list is written back out through the nullable wrapper rather than
      // being skipped.
      Organization.obj().list().nullable().toJson(writer, customScalarAdapters, value.organizations)
    }
  }

  /**
   * Same shape as Account, one level down: required id and __typename plus an optional list of
   * saved thread queries.
   */
  public object Organization : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.Organization> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.Organization {
      var id: String? = null
      var __typename: String? = null
      var savedThreadQueries: List<com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.SavedThreadQuery>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element is read through the obj() wrapper; the list as a whole may be null.
          2 -> savedThreadQueries = SavedThreadQuery.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.Organization(
        id = id!!,
        __typename = __typename!!,
        savedThreadQueries = savedThreadQueries
      )
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "__typename",
      "savedThreadQueries",
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.Organization,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("savedThreadQueries")
      SavedThreadQuery.obj().list().nullable().toJson(writer, customScalarAdapters, value.savedThreadQueries)
    }
  }

  /**
   * Saved thread query with ten fields, every one of them required.
   */
  public object SavedThreadQuery : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.SavedThreadQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.SavedThreadQuery {
      var id: String? = null
      var title: String? = null
      var unread: Int? = null
      var notificationsEnabled: Boolean? = null
      var allowEdit: Boolean? = null
      var deeplink: String? = null
      var ordinal: Int? = null
      var query: String? = null
      var structuredQuery: com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.StructuredQuery? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // unread and ordinal are read with IntAdapter, so a value that is not an integer fails
          // here rather than at construction.
          2 -> unread = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> notificationsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> allowEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> deeplink = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> ordinal = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> query = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nested structured query is a plain object and, unlike the lists above, it is not
          // nullable.
          8 -> structuredQuery = StructuredQuery.obj().fromJson(reader, customScalarAdapters)
          9 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each of the ten values is forced with !!, so one missing field, for example "deeplink",
      // makes the whole response fail to parse.
      return com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.SavedThreadQuery(
        id = id!!,
        title = title!!,
        unread = unread!!,
        notificationsEnabled = notificationsEnabled!!,
        allowEdit = allowEdit!!,
        deeplink = deeplink!!,
        ordinal = ordinal!!,
        query = query!!,
        structuredQuery = structuredQuery!!,
        __typename = __typename!!
      )
    }

    /**
     * Indices 0 to 9 line up with the when branches above; for example "ordinal" sits at position
     * 6 and is handled by branch 6.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "unread",
      "notificationsEnabled",
      "allowEdit",
      "deeplink",
      "ordinal",
      "query",
      "structuredQuery",
      "__typename",
    )

    /**
     * Fields are written in the same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.SavedThreadQuery,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("unread")
      IntAdapter.toJson(writer, customScalarAdapters, value.unread)

      writer.name("notificationsEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.notificationsEnabled)

      writer.name("allowEdit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEdit)

      writer.name("deeplink")
      StringAdapter.toJson(writer, customScalarAdapters, value.deeplink)

      writer.name("ordinal")
      IntAdapter.toJson(writer, customScalarAdapters, value.ordinal)

      writer.name("query")
      StringAdapter.toJson(writer, customScalarAdapters, value.query)

      writer.name("structuredQuery")
      StructuredQuery.obj().toJson(writer, customScalarAdapters, value.structuredQuery)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Wraps the required list of expressions.
   */
  public object StructuredQuery : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.StructuredQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.StructuredQuery {
      var expressions: List<com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.Expression>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each expression object, which Expression.fromJson relies on so that
          // its call to rewind can read the object a second time. The list itself is not nullable,
          // so a JSON null here fails.
          0 -> expressions = Expression.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // expressions!! throws if the field was absent.
      return com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.StructuredQuery(
        expressions = expressions!!
      )
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "expressions",
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.StructuredQuery,
    ) {
      writer.name("expressions")
      // Writes through the same buffered obj(true) wrapper that is used for reading.
      Expression.obj(true).list().toJson(writer, customScalarAdapters, value.expressions)
    }
  }

  /**
   * Polymorphic expression: it keeps its own __typename and the InboxThreadQueryExpression
   * fragment read from the same JSON object.
   */
  public object Expression : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.Expression> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.Expression {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is picked out on this first pass; all other fields are left for the
          // fragment adapter.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // The fragment adapter starts reading from the beginning of the object again, so it sees
      // every field, __typename included.
      val inboxThreadQueryExpression: InboxThreadQueryExpression = InboxThreadQueryExpressionImpl_ResponseAdapter.InboxThreadQueryExpression.fromJson(reader, customScalarAdapters)

      // __typename must have been present on the first pass, otherwise !! throws.
      return com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.Expression(
        __typename = __typename!!,
        inboxThreadQueryExpression = inboxThreadQueryExpression
      )
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries.Expression,
    ) {
      // Expression writes no nested object: its __typename and the fragment's fields go into one
      // shared JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its fields directly into the object that is already open,
      // mirroring how they were read from it.
      InboxThreadQueryExpressionImpl_ResponseAdapter.InboxThreadQueryExpression.toJson(writer, customScalarAdapters, value.inboxThreadQueryExpression)
    }
  }
}
