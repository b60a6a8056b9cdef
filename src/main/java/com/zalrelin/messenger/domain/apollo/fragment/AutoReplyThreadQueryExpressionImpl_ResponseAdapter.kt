/*
 * Converts the AutoReplyThreadQueryExpression fragment to and from JSON through Apollo adapters.
 * The outer adapter first reads __typename. Then, for each variant whose type condition matches,
 * it rewinds the reader and passes the same JSON object to that variant's adapter. The variant's
 * not and tags fields therefore sit beside __typename rather than in a nested object. Writing
 * mirrors this by putting the variant fields into the same open object.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.possibleTypes

object AutoReplyThreadQueryExpressionImpl_ResponseAdapter {
    object AutoReplyThreadQueryExpression : Adapter<com.zalrelin.messenger.domain.apollo.fragment.AutoReplyThreadQueryExpression> {
        /**
         * Index order matches the when branches below: index 0 is __typename.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.AutoReplyThreadQueryExpression {
            var __typename: String? = null

            // Reads only __typename; any selectName result other than 0 ends the loop, so the
            // reader may be left part-way through the object.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing __typename throws IllegalStateException, since both variant checks below
            // depend on it.
            check(__typename != null) {
                "__typename was not found"
            }

            var onThreadQueryExpressionContactTags: com.zalrelin.messenger.domain.apollo.fragment.AutoReplyThreadQueryExpression.OnThreadQueryExpressionContactTags? = null
            // Matches when __typename names this type; for example
            // "ThreadQueryExpressionContactTags" fills this field and leaves
            // onThreadQueryExpressionTags null.
            if (possibleTypes("ThreadQueryExpressionContactTags").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Rewinding returns the reader to the start of the object so the variant adapter
                // can read not and tags, which may appear before or after __typename.
                reader.rewind()
                onThreadQueryExpressionContactTags = OnThreadQueryExpressionContactTags.fromJson(reader, customScalarAdapters)
            }

            var onThreadQueryExpressionTags: com.zalrelin.messenger.domain.apollo.fragment.AutoReplyThreadQueryExpression.OnThreadQueryExpressionTags? = null
            // Checked independently of the previous branch; a __typename matching neither type
            // leaves both variant fields null.
            if (possibleTypes("ThreadQueryExpressionTags").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                onThreadQueryExpressionTags = OnThreadQueryExpressionTags.fromJson(reader, customScalarAdapters)
            }

            return com.zalrelin.messenger.domain.apollo.fragment.AutoReplyThreadQueryExpression(
                __typename = __typename!!,
                onThreadQueryExpressionContactTags = onThreadQueryExpressionContactTags,
                onThreadQueryExpressionTags = onThreadQueryExpressionTags
            )
        }

        /**
         * Calls no beginObject or endObject, so the caller must already have an object open;
         * variant fields are written flat into it, matching how fromJson reads them after
         * rewinding.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.AutoReplyThreadQueryExpression) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if(value.onThreadQueryExpressionContactTags != null) {
                OnThreadQueryExpressionContactTags.toJson(writer, customScalarAdapters, value.onThreadQueryExpressionContactTags)
            }
            if(value.onThreadQueryExpressionTags != null) {
                OnThreadQueryExpressionTags.toJson(writer, customScalarAdapters, value.onThreadQueryExpressionTags)
            }
        }
    }

    /**
     * Reads and writes the contact-tags variant from the same object that holds __typename.
     */
    object OnThreadQueryExpressionContactTags : Adapter<com.zalrelin.messenger.domain.apollo.fragment.AutoReplyThreadQueryExpression.OnThreadQueryExpressionContactTags> {
        /**
         * Index 0 is not and index 1 is tags, matching the when branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("not", "tags")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.AutoReplyThreadQueryExpression.OnThreadQueryExpressionContactTags {
            var not: Boolean? = null
            var tags: List<String>? = null

            // Fields may arrive in either order; the loop ends on the first result outside 0 and
            // 1.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> not = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Both fields are required: a missing not or tags throws NullPointerException through
            // !!.
            return com.zalrelin.messenger.domain.apollo.fragment.AutoReplyThreadQueryExpression.OnThreadQueryExpressionContactTags(
                not = not!!,
                tags = tags!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.AutoReplyThreadQueryExpression.OnThreadQueryExpressionContactTags) {
            // Writes not before tags; like the outer toJson, it opens no object of its own.
            writer.name("not")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.not)
            writer.name("tags")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
        }
    }

    object OnThreadQueryExpressionTags : Adapter<com.zalrelin.messenger.domain.apollo.fragment.AutoReplyThreadQueryExpression.OnThreadQueryExpressionTags> {
        /**
         * Same shape as the contact-tags adapter: index 0 is not, index 1 is tags.
         */
        val RESPONSE_NAMES: List<String> = listOf("not", "tags")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.AutoReplyThreadQueryExpression.OnThreadQueryExpressionTags {
            var not: Boolean? = null
            var tags: List<String>? = null

            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> not = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // As above, a missing not or tags throws NullPointerException.
            return com.zalrelin.messenger.domain.apollo.fragment.AutoReplyThreadQueryExpression.OnThreadQueryExpressionTags(
                not = not!!,
                tags = tags!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.AutoReplyThreadQueryExpression.OnThreadQueryExpressionTags) {
            writer.name("not")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.not)
            writer.name("tags")
            // Tags are written as a JSON array of strings; an empty list gives an empty array.
            StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
        }
    }
}
