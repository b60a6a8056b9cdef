/*
 * Converts the JSON of a saved thread query, its structured query and each of that query's
 * expressions to and from the generated Kotlin data classes, through Apollo's Adapter contract.
 * SavedThreadQuery.fromJson reads the scalar and list fields directly and passes the
 * structuredQuery object to StructuredQuery. StructuredQuery reads a list of Expression objects
 * through a buffered object adapter. Expression reads its own __typename, then rewinds and lets
 * the spread fragment adapter read the rest of the same object. Each toJson mirrors this, writing
 * names in a fixed order into an object the caller has opened.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.ThreadAction
import com.zalrelin.messenger.domain.apollo.type.adapter.ThreadAction_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds one adapter per object type in the fragment; the nested adapters refer to each other by
 * name through obj() calls, so renaming one means updating those calls too.
 */
object SavedThreadQueryImpl_ResponseAdapter {
    /**
     * Adapter for one entry of structuredQuery.expressions; its JSON must be readable twice, which
     * is why StructuredQuery wraps it with obj(true).
     */
    object Expression : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQuery.Expression> {
        /**
         * Only __typename is read here; every other field of the object is left for
         * ThreadQueryExpressionImpl_ResponseAdapter after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQuery.Expression {
            var __typename: String? = null
            // selectName gives the position of the next field name in RESPONSE_NAMES; any other
            // result goes to else and stops the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(
                        reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the spread fragment fields
            reader.rewind()
            // Runs after the rewind, so it starts again at the first field of the object and picks
            // out the fields its own fragment declares.
            val threadQueryExpression = ThreadQueryExpressionImpl_ResponseAdapter.ThreadQueryExpression.fromJson(reader, customScalarAdapters)
            // __typename!! throws a NullPointerException when the object carried no __typename or
            // a null one.
            return com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQuery.Expression(
                __typename = __typename!!,
                threadQueryExpression = threadQueryExpression
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQuery.Expression,
        ) {
            // No beginObject here: the obj() wrapper in StructuredQuery opens and closes the
            // object around these writes.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same open object after __typename, so the result
            // is one flat JSON object, the shape that fromJson reads with its rewind.
            ThreadQueryExpressionImpl_ResponseAdapter.ThreadQueryExpression.toJson(writer, customScalarAdapters, value.threadQueryExpression)
        }
    }

    object SavedThreadQuery : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQuery> {
        /**
         * The position of each name is the branch number in fromJson's when; for example "id" is
         * at index 5 and is read by branch 5, so inserting or reordering a name shifts every later
         * branch and both must change together.
         */
        val RESPONSE_NAMES: List<String> = listOf("allowEdit", "allowUpdateNotificationsEnabled",
        "availableSwipeActions", "deeplink", "filteringThreadActions", "id",
        "lastSeenThreadItemTimestamp", "notificationSettingsDescription", "notificationSettingsTitle",
        "notificationsEnabled", "ordinal", "query", "structuredQuery", "title", "total", "unread",
        "unseen", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQuery {
            // Each field starts as null so that a field missing from the JSON is caught by the !!
            // checks at construction.
            var allowEdit: Boolean? = null
            var allowUpdateNotificationsEnabled: Boolean? = null
            var availableSwipeActions: List<ThreadAction>? = null
            var deeplink: String? = null
            var filteringThreadActions: List<ThreadAction>? = null
            var id: String? = null
            // lastSeenThreadItemTimestamp is the only field here allowed to stay null; it is read
            // with NullableIntAdapter and passed on without !!.
            var lastSeenThreadItemTimestamp: Int? = null
            var notificationSettingsDescription: String? = null
            var notificationSettingsTitle: String? = null
            var notificationsEnabled: Boolean? = null
            var ordinal: Int? = null
            var query: String? = null
            var structuredQuery: com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQuery.StructuredQuery? = null
            var title: String? = null
            var total: Int? = null
            var unread: Int? = null
            var unseen: Int? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> allowEdit = BooleanAdapter.fromJson(
                        reader, customScalarAdapters)
                    1 -> allowUpdateNotificationsEnabled =
                        BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Each array element is decoded by ThreadAction_ResponseAdapter; the list
                    // itself must still be present because of the later !!.
                    2 -> availableSwipeActions =
                        ThreadAction_ResponseAdapter.list().fromJson(reader,
                            customScalarAdapters)
                    3 -> deeplink = StringAdapter.fromJson(
                        reader, customScalarAdapters)
                    4 -> filteringThreadActions =
                        ThreadAction_ResponseAdapter.list().fromJson(reader,
                            customScalarAdapters)
                    5 -> id = StringAdapter.fromJson(
                        reader, customScalarAdapters)
                    6 -> lastSeenThreadItemTimestamp =
                        NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    7 -> notificationSettingsDescription =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> notificationSettingsTitle =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> notificationsEnabled =
                        BooleanAdapter.fromJson(reader, customScalarAdapters)
                    10 -> ordinal = IntAdapter.fromJson(
                        reader, customScalarAdapters)
                    11 -> query = StringAdapter.fromJson(
                        reader, customScalarAdapters)
                    // obj() opens the nested JSON object, lets StructuredQuery.fromJson read its
                    // fields and closes the object again.
                    12 -> structuredQuery =
                        SavedThreadQueryImpl_ResponseAdapter.StructuredQuery.obj().fromJson(reader, customScalarAdapters)
                    13 -> title = StringAdapter.fromJson(
                        reader, customScalarAdapters)
                    14 -> total = IntAdapter.fromJson(
                        reader, customScalarAdapters)
                    15 -> unread = IntAdapter.fromJson(
                        reader, customScalarAdapters)
                    16 -> unseen = IntAdapter.fromJson(
                        reader, customScalarAdapters)
                    // __typename is listed last but is read wherever it appears, because
                    // selectName matches by name, not by the field order in the JSON.
                    17 -> __typename = StringAdapter.fromJson(
                        reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every field except lastSeenThreadItemTimestamp goes through !!, so a response
            // lacking any of them, or holding null for one, fails here with a NullPointerException
            // instead of giving a partly filled object.
            return com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQuery(
                allowEdit = allowEdit!!,
                allowUpdateNotificationsEnabled = allowUpdateNotificationsEnabled!!,
                availableSwipeActions = availableSwipeActions!!,
                deeplink = deeplink!!,
                filteringThreadActions = filteringThreadActions!!,
                id = id!!,
                lastSeenThreadItemTimestamp = lastSeenThreadItemTimestamp,
                notificationSettingsDescription = notificationSettingsDescription!!,
                notificationSettingsTitle = notificationSettingsTitle!!,
                notificationsEnabled = notificationsEnabled!!,
                ordinal = ordinal!!,
                query = query!!,
                structuredQuery = structuredQuery!!,
                title = title!!,
                total = total!!,
                unread = unread!!,
                unseen = unseen!!,
                __typename = __typename!!
            )
        }

        /**
         * Writes the fields in RESPONSE_NAMES order; fromJson matches by name, so the order only
         * matters for the look of the output.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQuery,
        ) {
            writer.name("allowEdit")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEdit)
            writer.name("allowUpdateNotificationsEnabled")
            BooleanAdapter.toJson(writer, customScalarAdapters,
                value.allowUpdateNotificationsEnabled)
            writer.name("availableSwipeActions")
            ThreadAction_ResponseAdapter.list().toJson(writer, customScalarAdapters,
                value.availableSwipeActions)
            writer.name("deeplink")
            StringAdapter.toJson(writer, customScalarAdapters, value.deeplink)
            writer.name("filteringThreadActions")
            ThreadAction_ResponseAdapter.list().toJson(writer, customScalarAdapters,
                value.filteringThreadActions)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("lastSeenThreadItemTimestamp")
            // Writes a JSON null when no timestamp is set, which fromJson accepts back as null.
            NullableIntAdapter.toJson(writer, customScalarAdapters,
                value.lastSeenThreadItemTimestamp)
            writer.name("notificationSettingsDescription")
            StringAdapter.toJson(writer, customScalarAdapters,
                value.notificationSettingsDescription)
            writer.name("notificationSettingsTitle")
            StringAdapter.toJson(writer, customScalarAdapters,
                value.notificationSettingsTitle)
            writer.name("notificationsEnabled")
            BooleanAdapter.toJson(writer, customScalarAdapters,
                value.notificationsEnabled)
            writer.name("ordinal")
            IntAdapter.toJson(writer, customScalarAdapters, value.ordinal)
            writer.name("query")
            StringAdapter.toJson(writer, customScalarAdapters, value.query)
            writer.name("structuredQuery")
            // Going through obj() writes the structured query as its own nested object, the form
            // that fromJson's branch 12 reads back.
            StructuredQuery.obj().toJson(writer, customScalarAdapters,
                value.structuredQuery)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("total")
            IntAdapter.toJson(writer, customScalarAdapters, value.total)
            writer.name("unread")
            IntAdapter.toJson(writer, customScalarAdapters, value.unread)
            writer.name("unseen")
            IntAdapter.toJson(writer, customScalarAdapters, value.unseen)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Adapter for the structuredQuery object, whose only field is the list of expressions.
     */
    object StructuredQuery : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQuery.StructuredQuery> {
        val RESPONSE_NAMES: List<String> = listOf("expressions")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQuery.StructuredQuery {
            var expressions: List<com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQuery.Expression>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each element, which Expression.fromJson relies on when it
                    // rewinds to read the element a second time.
                    0 -> expressions =
                        Expression.obj(true).list().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // A missing or null expressions field throws at expressions!!; an empty array passes
            // and gives an empty list.
            return com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQuery.StructuredQuery(
                expressions = expressions!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQuery.StructuredQuery,
        ) {
            writer.name("expressions")
            // Uses the same buffered adapter chain as reading, so each expression becomes one
            // array element holding __typename and the fragment fields.
            Expression.obj(true).list().toJson(writer,
                customScalarAdapters, value.expressions)
        }
    }
}
