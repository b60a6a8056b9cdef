/*
 * Converts the JSON response of StructuredEntityListFilterQuery to and from Kotlin objects, going
 * from Data to StructuredEntityListFilter to a list of Expression. Every adapter reads its fields
 * with a selectName loop and then requires them with !!, so a missing field throws
 * NullPointerException. Each expression is read twice from one object. Expression reads its
 * __typename, rewinds, and then EntityListFilterExpressionImpl_ResponseAdapter reads the same
 * object for the fragment fields. The rewind depends on StructuredEntityListFilter reading each
 * array element through obj(true), which buffers the element first.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.StructuredEntityListFilterQuery
import com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpressionImpl_ResponseAdapter
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StructuredEntityListFilterQuery_ResponseAdapter {
    object Data : Adapter<StructuredEntityListFilterQuery.Data> {
        val RESPONSE_NAMES = listOf(
            "structuredEntityListFilter",
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,): StructuredEntityListFilterQuery.Data {
            var structuredEntityListFilter: StructuredEntityListFilterQuery.StructuredEntityListFilter? = null

            while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> structuredEntityListFilter = StructuredEntityListFilter.obj().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
            }

            return StructuredEntityListFilterQuery.Data(
                structuredEntityListFilter = structuredEntityListFilter!!
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StructuredEntityListFilterQuery.Data,) {
                writer.name("structuredEntityListFilter")
                StructuredEntityListFilter.obj().toJson(writer, customScalarAdapters, value.structuredEntityListFilter)
        }
    }

    object StructuredEntityListFilter : Adapter<StructuredEntityListFilterQuery.StructuredEntityListFilter> {
        val RESPONSE_NAMES = listOf(
            "expressions",
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,): StructuredEntityListFilterQuery.StructuredEntityListFilter {
            var expressions: List<StructuredEntityListFilterQuery.Expression>? = null

            while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // obj(true) buffers each element before Expression.fromJson sees it, and
                        // this is what lets Expression call reader.rewind(). list() maps every
                        // element of the JSON array to one Expression, so an empty array gives an
                        // empty list.
                        0 -> expressions = Expression.obj(true).list().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
            }

            return StructuredEntityListFilterQuery.StructuredEntityListFilter(
                expressions = expressions!!
            )
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StructuredEntityListFilterQuery.StructuredEntityListFilter,) {
                writer.name("expressions")
                // Writing uses the same buffered wrapper, so each element becomes its own object
                // holding both __typename and the fragment fields.
                Expression.obj(true).list().toJson(writer, customScalarAdapters, value.expressions)
        }
    }

    object Expression : Adapter<StructuredEntityListFilterQuery.Expression> {
        val RESPONSE_NAMES = listOf(
            "__typename",
        )

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,): StructuredEntityListFilterQuery.Expression {
            var __typename: String? = null

            // Only __typename is read in this first pass. The fragment's fields are left for the
            // second pass after the rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            val typeName = __typename
            // Read the same object again for the fragment fields
            reader.rewind()

            // The fragment adapter reads the whole object again from its start. The result
            // therefore holds the type name and the fragment fields from the same JSON object.
            val entityListFilterExpression = EntityListFilterExpressionImpl_ResponseAdapter.EntityListFilterExpression.fromJson(
                reader = reader,
                customScalarAdapters = customScalarAdapters
            )
            // typeName!! is checked only after the fragment has been read, so an object without
            // __typename still fails here with NullPointerException.
            return StructuredEntityListFilterQuery.Expression(
                __typename = typeName!!,
                entityListFilterExpression = entityListFilterExpression

            )

        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StructuredEntityListFilterQuery.Expression,) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // This is called without obj(), so the fragment's fields are written into the same
                // object as __typename, not into a nested one.
                EntityListFilterExpressionImpl_ResponseAdapter.EntityListFilterExpression.toJson(writer, customScalarAdapters, value.entityListFilterExpression)
        }
    }
}
