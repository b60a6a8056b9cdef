/*
 * Converts between JSON response objects and the InboxThreadQueryExpression fragment model, in
 * which each variant pairs one kind of condition with a Boolean not. The outer adapter reads
 * __typename first. It then rewinds the reader and hands the same object to the nested adapter
 * whose type condition matches, storing the result in the matching nullable property. Writing runs
 * the other way: __typename first, then the fields of each variant that is non-null. None of the
 * adapters begins or ends the JSON object, so the caller must do that around each call.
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
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryChannelType
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryFlag
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryThreadType
import com.zalrelin.messenger.domain.apollo.type.adapter.ThreadQueryChannelType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.ThreadQueryFlag_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.ThreadQueryThreadType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object InboxThreadQueryExpressionImpl_ResponseAdapter {

  /**
   * @throws IllegalStateException if `__typename` is missing from the response.
   */
  object InboxThreadQueryExpression : Adapter<com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression> {
    /**
     * Only __typename is looked for on the first pass; variant fields are read later, after the
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression {
      var __typename: String? = null
      // Each variant stays null unless its type condition below matches.
      var onThreadQueryExpressionAssignedTo: com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionAssignedTo? = null
      var onThreadQueryExpressionChannelTypes: com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionChannelTypes? = null
      var onThreadQueryExpressionThreadType: com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionThreadType? = null
      var onThreadQueryExpressionFlag: com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionFlag? = null

      // selectName gives the index in RESPONSE_NAMES of a wanted key, and any other result ends
      // the scan, so this pass captures __typename and nothing else.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without a type name the checks below cannot be evaluated, so parsing fails here instead of
      // returning a model with no variant.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each check tests one distinct type name against __typename, so at most one of these four
      // branches runs for a response. A type name that matches none of them leaves every variant
      // null, which is not treated as an error. For example, __typename
      // "ThreadQueryExpressionFlag" fails the first three checks and fills only
      // onThreadQueryExpressionFlag.
      if (possibleTypes("ThreadQueryExpressionAssignedTo").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The first pass has already moved the reader through the object, so it must go back to
        // the start before the variant adapter reads. Otherwise keys the reader had already passed
        // would not be seen.
        reader.rewind()
        onThreadQueryExpressionAssignedTo = OnThreadQueryExpressionAssignedTo.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ThreadQueryExpressionChannelTypes").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onThreadQueryExpressionChannelTypes = OnThreadQueryExpressionChannelTypes.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ThreadQueryExpressionThreadType").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onThreadQueryExpressionThreadType = OnThreadQueryExpressionThreadType.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("ThreadQueryExpressionFlag").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onThreadQueryExpressionFlag = OnThreadQueryExpressionFlag.fromJson(reader, customScalarAdapters)
      }

      return com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression(
        __typename = __typename,
        onThreadQueryExpressionAssignedTo = onThreadQueryExpressionAssignedTo,
        onThreadQueryExpressionChannelTypes = onThreadQueryExpressionChannelTypes,
        onThreadQueryExpressionThreadType = onThreadQueryExpressionThreadType,
        onThreadQueryExpressionFlag = onThreadQueryExpressionFlag
      )
    }

    /**
     * Writes into an object the caller has opened. Variant fields land beside __typename in the
     * same flat object, matching how fromJson reads them back from one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null variants are left out entirely, so a model with no matching variant writes only
      // __typename.
      if (value.onThreadQueryExpressionAssignedTo != null) {
        OnThreadQueryExpressionAssignedTo.toJson(writer, customScalarAdapters, value.onThreadQueryExpressionAssignedTo)
      }
      if (value.onThreadQueryExpressionChannelTypes != null) {
        OnThreadQueryExpressionChannelTypes.toJson(writer, customScalarAdapters, value.onThreadQueryExpressionChannelTypes)
      }
      if (value.onThreadQueryExpressionThreadType != null) {
        OnThreadQueryExpressionThreadType.toJson(writer, customScalarAdapters, value.onThreadQueryExpressionThreadType)
      }
      if (value.onThreadQueryExpressionFlag != null) {
        OnThreadQueryExpressionFlag.toJson(writer, customScalarAdapters, value.onThreadQueryExpressionFlag)
      }
    }
  }

  /**
   * Handles the assigned-to variant, whose only field is the Boolean not.
   */
  object OnThreadQueryExpressionAssignedTo : Adapter<com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionAssignedTo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "not"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionAssignedTo {
      var not: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> not = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response has no not key, the !! throws NullPointerException rather than falling
      // back to a default.
      return com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionAssignedTo(
        not = not!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionAssignedTo
    ) {
      writer.name("not")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.not)
    }
  }

  /**
   * Handles the variant that holds a list of channel types plus not; the list adapter decodes each
   * element with the channel type enum adapter.
   */
  object OnThreadQueryExpressionChannelTypes : Adapter<com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionChannelTypes> {
    val RESPONSE_NAMES: List<String> = listOf(
      "types",
      "not"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionChannelTypes {
      var types: List<ThreadQueryChannelType>? = null
      var not: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> types = ThreadQueryChannelType_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> not = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both keys are required, and a missing types or not throws at the !!. An empty types list
      // is accepted as it is.
      return com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionChannelTypes(
        types = types!!,
        not = not!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionChannelTypes
    ) {
      writer.name("types")
      ThreadQueryChannelType_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.types)
      writer.name("not")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.not)
    }
  }

  /**
   * Same two-key shape as the channel-types variant, except that threadType is a single enum value
   * rather than a list.
   */
  object OnThreadQueryExpressionThreadType : Adapter<com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionThreadType> {
    val RESPONSE_NAMES: List<String> = listOf(
      "threadType",
      "not"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionThreadType {
      var threadType: ThreadQueryThreadType? = null
      var not: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> threadType = ThreadQueryThreadType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> not = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionThreadType(
        threadType = threadType!!,
        not = not!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionThreadType
    ) {
      writer.name("threadType")
      ThreadQueryThreadType_ResponseAdapter.toJson(writer, customScalarAdapters, value.threadType)
      writer.name("not")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.not)
    }
  }

  /**
   * Pairs one flag value with not. The two keys may arrive in either order because selectName
   * matches each one by its index.
   */
  object OnThreadQueryExpressionFlag : Adapter<com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionFlag> {
    val RESPONSE_NAMES: List<String> = listOf(
      "flag",
      "not"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionFlag {
      var flag: ThreadQueryFlag? = null
      var not: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> flag = ThreadQueryFlag_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> not = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionFlag(
        flag = flag!!,
        not = not!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.InboxThreadQueryExpression.OnThreadQueryExpressionFlag
    ) {
      writer.name("flag")
      ThreadQueryFlag_ResponseAdapter.toJson(writer, customScalarAdapters, value.flag)
      writer.name("not")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.not)
    }
  }
}
