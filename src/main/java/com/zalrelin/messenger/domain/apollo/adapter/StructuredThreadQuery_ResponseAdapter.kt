/*
 * Converts the JSON response of the StructuredThreadQuery operation to and from Kotlin objects,
 * going from Data to the structuredThreadQuery result to a list of Expression. Each fromJson
 * collects fields with a selectName loop and then requires them with !!, so a missing field throws
 * NullPointerException. Each Expression is read in two passes over one buffered object. The first
 * pass reads its __typename. After a rewind, ThreadQueryExpressionImpl_ResponseAdapter reads the
 * ThreadQueryExpression fragment fields.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpressionImpl_ResponseAdapter
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StructuredThreadQuery_ResponseAdapter {
    /**
     * The operation class is named by its full path throughout, because inside this object the
     * simple name StructuredThreadQuery refers to the nested adapter below.
     */
    object Data : Adapter<com.zalrelin.messenger.domain.apollo.StructuredThreadQuery.Data> {
        val RESPONSE_NAMES = listOf(
            "structuredThreadQuery",
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,): com.zalrelin.messenger.domain.apollo.StructuredThreadQuery.Data {
            var structuredThreadQuery: com.zalrelin.messenger.domain.apollo.StructuredThreadQuery.StructuredThreadQueryResult? = null

            while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // Here StructuredThreadQuery is the nested adapter object, not the
                        // operation class. obj() opens the nested JSON object for it.
                        0 -> structuredThreadQuery = StructuredThreadQuery.obj().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
            }

            return com.zalrelin.messenger.domain.apollo.StructuredThreadQuery.Data(
                structuredThreadQuery = structuredThreadQuery!!
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.StructuredThreadQuery.Data,) {
                writer.name("structuredThreadQuery")
                StructuredThreadQuery.obj().toJson(writer, customScalarAdapters, value.structuredThreadQuery)
        }
    }

    object StructuredThreadQuery : Adapter<com.zalrelin.messenger.domain.apollo.StructuredThreadQuery.StructuredThreadQueryResult> {
        val RESPONSE_NAMES = listOf(
            "expressions",
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,): com.zalrelin.messenger.domain.apollo.StructuredThreadQuery.StructuredThreadQueryResult {
            var expressions: List<com.zalrelin.messenger.domain.apollo.StructuredThreadQuery.Expression>? = null

            while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // obj(true) buffers each array element so that Expression.fromJson can
                        // rewind over it. An empty expressions array gives an empty list, while a
                        // missing key makes expressions!! throw.
                        0 -> expressions = Expression.obj(true).list().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
            }

            return com.zalrelin.messenger.domain.apollo.StructuredThreadQuery.StructuredThreadQueryResult(
                expressions = expressions!!
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.StructuredThreadQuery.StructuredThreadQueryResult,) {
                writer.name("expressions")
                Expression.obj(true).list().toJson(writer, customScalarAdapters, value.expressions)
        }
    }

    object Expression : Adapter<com.zalrelin.messenger.domain.apollo.StructuredThreadQuery.Expression> {
        val RESPONSE_NAMES = listOf(
            "__typename",
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,): com.zalrelin.messenger.domain.apollo.StructuredThreadQuery.Expression {
            var __typename: String? = null

            while (true) {
                // Only __typename is read in this first pass. The fragment fields are left for the
                // pass after the rewind.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            val typeName = __typename
            // Read the same object again for the fragment fields
            reader.rewind()

            // The fragment adapter starts again at the beginning of the same buffered object, so
            // the type name and the fragment fields come from one JSON object.
            val threadQueryExpression = ThreadQueryExpressionImpl_ResponseAdapter.ThreadQueryExpression.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )

            // typeName!! is checked after the fragment has been parsed, so an element without
            // __typename still fails here.
            return com.zalrelin.messenger.domain.apollo.StructuredThreadQuery.Expression(
                __typename = typeName!!,
                threadQueryExpression = threadQueryExpression
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.StructuredThreadQuery.Expression,) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // This is written without obj(), so the fragment fields go into the same object as
                // __typename, matching how the single object is read.
                ThreadQueryExpressionImpl_ResponseAdapter.ThreadQueryExpression.toJson(writer, customScalarAdapters, value.threadQueryExpression)
        }
    }
}
