/*
 * Converts a GraphQL thread query expression between JSON and Kotlin model objects, in both
 * directions. The top-level ThreadQueryExpression adapter first scans the object for __typename.
 * For each concrete type whose name matches, it rewinds the reader and hands the whole object to
 * that variant's adapter. Each variant adapter reads its condition field (a list, enum or string)
 * plus a required "not" boolean. AssignedToEntity and GroupEntity also rewind so the
 * MembershipEntity fragment can re-read their object. Writing runs the same path in reverse,
 * appending each part's fields into one JSON object. All reading state lives in the shared
 * reader's position, so the rewind-then-read order must be kept.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryChannelType
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryFlag
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryThreadType
import com.zalrelin.messenger.domain.apollo.type.adapter.ThreadQueryChannelType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.ThreadQueryFlag_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.ThreadQueryThreadType_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Groups one stateless adapter object per model type; none keeps mutable fields, so every call
 * works only on the reader or writer it is given.
 */
object ThreadQueryExpressionImpl_ResponseAdapter {

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.AssignedToEntity]
   */
  object AssignedToEntity: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.AssignedToEntity> {
    /**
     * The position in this list is the index that selectName returns: 0 maps to __typename and 1
     * to id. Reordering the list without reordering the when branches would store each value in
     * the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    /**
     * Matches keys by name, so JSON keys may come in any order. The loop ends once selectName
     * reports no further known key. After that, the same object is read a second time from its
     * start for the MembershipEntity fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.AssignedToEntity {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        // Keys not in RESPONSE_NAMES are skipped by the reader. For example,
        // {"id":"7","__typename":"User","x":1} sets id on the first pass, __typename on the
        // second, then skips "x" and breaks.
        when (reader.selectName(AssignedToEntity.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the membership fragment reads the same object from the start
      reader.rewind()
      // This second read only works because OnThreadQueryExpressionAssignedTo parses each list
      // element through obj(true). That buffers the element, so the preceding rewind has an
      // in-memory object to return to.
      val membershipEntity = MembershipEntityImpl_ResponseAdapter.MembershipEntity.fromJson(reader,
          customScalarAdapters)
      // Both values are required: a missing or null __typename or id leaves the variable null, and
      // the non-null assertion throws a NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.AssignedToEntity(__typename!!, id!!,
          membershipEntity = membershipEntity)
    }

    /**
     * Writes bare name/value pairs with no beginObject or endObject. The obj() wrapper used by the
     * list adapter opens and closes the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.AssignedToEntity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's fields go into the same JSON object right after id, mirroring fromJson,
      // which read both from one object.
      MembershipEntityImpl_ResponseAdapter.MembershipEntity.toJson(
          writer = writer,
          customScalarAdapters = customScalarAdapters,
          value = value.membershipEntity
      )
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.Channel]
   */
  object Channel: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.Channel> {
    /**
     * Index 0 is the enum-valued "channel" key and index 1 the string array "endpoints".
     */
    val RESPONSE_NAMES: List<String> = listOf("channel", "endpoints")

    /**
     * Reads in a single pass with no rewind, which is why OnThreadQueryExpressionChannelTypes can
     * wrap this adapter with an unbuffered obj().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.Channel {
      var channel: ThreadQueryChannelType? = null
      var endpoints: List<String>? = null
      while (true) {
        when (reader.selectName(Channel.RESPONSE_NAMES)) {
          // Conversion of the JSON string into ThreadQueryChannelType is delegated entirely to the
          // enum's own adapter.
          0 -> channel =
              ThreadQueryChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Expects a JSON array of strings; ["a","b"] becomes listOf("a","b"). An empty array
          // gives an empty list, which still passes the later non-null check.
          1 -> endpoints =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both keys must be present and non-null, otherwise the assertion throws a
      // NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.Channel(channel!!, endpoints!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.Channel,
    ) {
      // Field order on output is channel then endpoints, matching RESPONSE_NAMES, although readers
      // match by name and do not depend on this order.
      writer.name("channel")
      ThreadQueryChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channel)

      writer.name("endpoints")
      // The list adapter writes a JSON array, the same shape that fromJson expects.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.endpoints)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.GroupEntity]
   */
  object GroupEntity: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.GroupEntity> {
    /**
     * Same index mapping as AssignedToEntity: 0 is __typename, 1 is id.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    /**
     * Follows the same two-pass pattern as AssignedToEntity: read __typename and id, rewind, then
     * let the MembershipEntity fragment read the same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.GroupEntity {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        // Unknown keys are skipped, and the loop exits when no listed key remains.
        when (reader.selectName(GroupEntity.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the membership fragment reads the same object from the start
      reader.rewind()
      // Relies on the buffered obj(true) wrapper in OnThreadQueryExpressionGroups so that the
      // preceding rewind can return to the start of this element.
      val membershipEntity = MembershipEntityImpl_ResponseAdapter.MembershipEntity.fromJson(reader,
          customScalarAdapters)
      // A missing __typename or id fails the assertion with a NullPointerException, before any
      // model object is built.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.GroupEntity(__typename!!, id!!, membershipEntity = membershipEntity)
    }

    /**
     * Emits fields only; the enclosing object is opened and closed by the obj(true) wrapper in
     * OnThreadQueryExpressionGroups.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.GroupEntity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // Appends the fragment's fields into the same object, so a later read can rewind and recover
      // them.
      MembershipEntityImpl_ResponseAdapter.MembershipEntity.toJson(
          writer = writer,
          customScalarAdapters = customScalarAdapters,
          value = value.membershipEntity
      )
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionAssignedTo]
   */
  object OnThreadQueryExpressionAssignedTo: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionAssignedTo> {
    /**
     * Index 0 is the "assignedToEntities" array and index 1 is the "not" flag.
     */
    val RESPONSE_NAMES: List<String> = listOf("assignedToEntities", "not")

    /**
     * Called by ThreadQueryExpression.fromJson after a rewind, so it sees the whole object,
     * including __typename, which it skips.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionAssignedTo {
      var assignedToEntities: List<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.AssignedToEntity>? = null
      var not: Boolean? = null
      while (true) {
        // Unlisted keys such as __typename are skipped, and the loop ends at the object's end.
        when (reader.selectName(OnThreadQueryExpressionAssignedTo.RESPONSE_NAMES)) {
          // The element adapter is buffered, obj(true), because AssignedToEntity.fromJson rewinds
          // inside each element. Each array entry must be a non-null object, since the list holds
          // non-null elements.
          0 -> assignedToEntities =
              AssignedToEntity.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // The JSON value must be a boolean; it is stored as-is, and no negation is applied here.
          1 -> not = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"assignedToEntities":[],"not":false} yields an empty list and false.
      // Omitting "not" throws a NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionAssignedTo(assignedToEntities!!, not!!)
    }

    /**
     * Writes the two fields into an object already opened by the caller,
     * ThreadQueryExpression.toJson or its wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionAssignedTo,
    ) {
      // Output starts with the entity array.
      writer.name("assignedToEntities")
      // Uses the same buffered element adapter as fromJson, so written elements have the shape
      // that reading expects.
      AssignedToEntity.obj(true).list().toJson(writer,
          customScalarAdapters, value.assignedToEntities)

      // The "not" flag is written after the list; reading does not depend on this order.
      writer.name("not")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.not)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionChannelTypes]
   */
  object OnThreadQueryExpressionChannelTypes: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionChannelTypes> {
    /**
     * Index 0 is the "channels" array of objects and index 1 the "not" flag.
     */
    val RESPONSE_NAMES: List<String> = listOf("channels", "not")

    /**
     * Runs after ThreadQueryExpression.fromJson has matched __typename and rewound the reader.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionChannelTypes {
      var channels: List<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.Channel>? = null
      var not: Boolean? = null
      while (true) {
        when (reader.selectName(OnThreadQueryExpressionChannelTypes.RESPONSE_NAMES)) {
          // An unbuffered obj() is enough here because Channel.fromJson reads each element in one
          // pass without rewinding.
          0 -> channels =
              Channel.obj().list().fromJson(reader, customScalarAdapters)
          1 -> not = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both keys are required; an empty "channels" array is accepted as an empty list.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionChannelTypes(channels!!, not!!)
    }

    /**
     * Mirrors fromJson: writes the channel array and then the flag, without opening an object
     * itself.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionChannelTypes,
    ) {
      writer.name("channels")
      // Each Channel element is wrapped in its own JSON object by obj().
      Channel.obj().list().toJson(writer, customScalarAdapters, value.channels)

      writer.name("not")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.not)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionContactTags]
   */
  object OnThreadQueryExpressionContactTags: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionContactTags> {
    /**
     * Uses the same "tags" key as OnThreadQueryExpressionTags. Which adapter runs is decided by
     * __typename in ThreadQueryExpression.fromJson, not by the keys present.
     */
    val RESPONSE_NAMES: List<String> = listOf("tags", "not")

    /**
     * Reads a string array and a boolean in one pass; unrelated keys are skipped.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionContactTags {
      var tags: List<String>? = null
      var not: Boolean? = null
      while (true) {
        when (reader.selectName(OnThreadQueryExpressionContactTags.RESPONSE_NAMES)) {
          // "tags" must be a JSON array of non-null strings.
          0 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> not = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing "tags" or "not" causes a NullPointerException from the assertions.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionContactTags(tags!!, not!!)
    }

    /**
     * Writes "tags" as an array and then "not", matching what fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionContactTags,
    ) {
      writer.name("tags")
      // An empty list is written as [], which reads back as an empty list.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)

      writer.name("not")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.not)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionFlag]
   */
  object OnThreadQueryExpressionFlag: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionFlag> {
    /**
     * Index 0 is the enum-valued "flag" and index 1 the "not" boolean.
     */
    val RESPONSE_NAMES: List<String> = listOf("flag", "not")

    /**
     * Invoked only when __typename is "ThreadQueryExpressionFlag", after the reader has been
     * rewound.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionFlag {
      var flag: ThreadQueryFlag? = null
      var not: Boolean? = null
      while (true) {
        when (reader.selectName(OnThreadQueryExpressionFlag.RESPONSE_NAMES)) {
          // Mapping the JSON string to ThreadQueryFlag is left entirely to that enum's adapter.
          0 -> flag = ThreadQueryFlag_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> not = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both the flag and "not" must be present, otherwise the assertions throw.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionFlag(flag!!, not!!)
    }

    /**
     * Writes the enum through its own adapter, then the flag.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionFlag,
    ) {
      writer.name("flag")
      // Uses the same enum adapter as reading, so a written value reads back unchanged.
      ThreadQueryFlag_ResponseAdapter.toJson(writer, customScalarAdapters, value.flag)

      writer.name("not")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.not)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionGroups]
   */
  object OnThreadQueryExpressionGroups: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionGroups> {
    /**
     * Index 0 is the "groupEntities" array and index 1 the "not" flag.
     */
    val RESPONSE_NAMES: List<String> = listOf("groupEntities", "not")

    /**
     * Called after a rewind by the top-level adapter when __typename is
     * "ThreadQueryExpressionGroups".
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionGroups {
      var groupEntities: List<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.GroupEntity>? = null
      var not: Boolean? = null
      while (true) {
        when (reader.selectName(OnThreadQueryExpressionGroups.RESPONSE_NAMES)) {
          // Buffered elements, obj(true), are needed because GroupEntity.fromJson rewinds each
          // element to read its MembershipEntity fragment.
          0 -> groupEntities =
              GroupEntity.obj(true).list().fromJson(reader,
              customScalarAdapters)
          1 -> not = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty array is accepted; a missing array or flag throws a NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionGroups(groupEntities!!, not!!)
    }

    /**
     * Writes the group list with the same buffered element adapter used for reading, then the
     * flag.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionGroups,
    ) {
      writer.name("groupEntities")
      // Each GroupEntity writes its own fields plus the fragment's fields into its element object.
      GroupEntity.obj(true).list().toJson(writer, customScalarAdapters, value.groupEntities)

      writer.name("not")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.not)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionInternalEndpoints]
   */
  object OnThreadQueryExpressionInternalEndpoints: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionInternalEndpoints> {
    /**
     * The array key here is "endpointValues"; this adapter does not read the "endpoints" key used
     * by Channel.
     */
    val RESPONSE_NAMES: List<String> = listOf("endpointValues", "not")

    /**
     * Single-pass read of a string array and a boolean, started after the top-level rewind.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionInternalEndpoints {
      var endpointValues: List<String>? = null
      var not: Boolean? = null
      while (true) {
        when (reader.selectName(OnThreadQueryExpressionInternalEndpoints.RESPONSE_NAMES)) {
          // Requires a JSON array of strings, for example ["x"], which gives listOf("x").
          0 -> endpointValues =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> not = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are mandatory, enforced by the non-null assertions.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionInternalEndpoints(endpointValues!!, not!!)
    }

    /**
     * Writes "endpointValues" and then "not" into the caller's open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionInternalEndpoints,
    ) {
      writer.name("endpointValues")
      // The list is written as a JSON array.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.endpointValues)

      writer.name("not")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.not)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionTags]
   */
  object OnThreadQueryExpressionTags: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionTags> {
    /**
     * Index 0 is "tags" and index 1 is "not"; these are the same keys as
     * OnThreadQueryExpressionContactTags, told apart only by __typename.
     */
    val RESPONSE_NAMES: List<String> = listOf("tags", "not")

    /**
     * Runs only when __typename is "ThreadQueryExpressionTags".
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionTags {
      var tags: List<String>? = null
      var not: Boolean? = null
      while (true) {
        when (reader.selectName(OnThreadQueryExpressionTags.RESPONSE_NAMES)) {
          // "tags" is a JSON array of strings.
          0 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> not = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key fails the corresponding assertion.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionTags(tags!!, not!!)
    }

    /**
     * Mirrors fromJson: the tags array first, then the flag.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionTags,
    ) {
      writer.name("tags")
      // An empty tag list is written as an empty array.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)

      writer.name("not")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.not)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionThreadType]
   */
  object OnThreadQueryExpressionThreadType: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionThreadType> {
    /**
     * Index 0 is the enum-valued "threadType" and index 1 is "not".
     */
    val RESPONSE_NAMES: List<String> = listOf("threadType", "not")

    /**
     * Reads in one pass after the top-level adapter has rewound the reader.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionThreadType {
      var threadType: ThreadQueryThreadType? = null
      var not: Boolean? = null
      while (true) {
        when (reader.selectName(OnThreadQueryExpressionThreadType.RESPONSE_NAMES)) {
          // Conversion of the thread type string is delegated to the enum's adapter.
          0 -> threadType =
              ThreadQueryThreadType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> not = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values are required, enforced by the assertions.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionThreadType(threadType!!, not!!)
    }

    /**
     * Writes the enum and then the flag into the already open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionThreadType,
    ) {
      writer.name("threadType")
      // The same enum adapter is used as in fromJson, so written values read back unchanged.
      ThreadQueryThreadType_ResponseAdapter.toJson(writer, customScalarAdapters, value.threadType)

      writer.name("not")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.not)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionToken]
   */
  object OnThreadQueryExpressionToken: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionToken> {
    /**
     * Index 0 is a single "token" string (not an array) and index 1 is "not".
     */
    val RESPONSE_NAMES: List<String> = listOf("token", "not")

    /**
     * Runs when __typename is "ThreadQueryExpressionToken", after a rewind.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionToken {
      var token: String? = null
      var not: Boolean? = null
      while (true) {
        when (reader.selectName(OnThreadQueryExpressionToken.RESPONSE_NAMES)) {
          // The value must be a JSON string; a null or missing token later fails the assertion.
          0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> not = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"token":"abc","not":true} yields token "abc" and not = true.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionToken(token!!, not!!)
    }

    /**
     * Writes the token string and then the flag.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionToken,
    ) {
      writer.name("token")
      // The token is written as a plain JSON string.
      StringAdapter.toJson(writer, customScalarAdapters, value.token)

      writer.name("not")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.not)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression]
   */
  object ThreadQueryExpression: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression> {
    /**
     * Only __typename is read on the first pass; every variant field is skipped here and read
     * later by the variant adapters.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Works in two phases: find __typename, then, for the type it names, rewind and re-read the
     * whole object with the matching variant adapter. The reader must support rewind, for example
     * one buffered by an obj(true) wrapper.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression {
      var __typename: String? = null
      while (true) {
        // Every other key is skipped, and the loop ends when the object has no further listed key.
        when (reader.selectName(ThreadQueryExpression.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Variant selection depends on __typename, so a missing value fails here with an
      // IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each variant field starts as null and stays null unless its type name matches.
      var onThreadQueryExpressionAssignedTo: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionAssignedTo? = null
      // Each check names a single, distinct type. Because __typename holds one value, at most one
      // of the nine branches runs. For example, "ThreadQueryExpressionFlag" sets only
      // onThreadQueryExpressionFlag.
      if (possibleTypes("ThreadQueryExpressionAssignedTo").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // The first phase consumed the object, so the reader must return to its start before the
        // variant adapter reads the variant's own keys.
        reader.rewind()
        onThreadQueryExpressionAssignedTo =
            OnThreadQueryExpressionAssignedTo.fromJson(reader, customScalarAdapters)
      }
      // Same check-rewind-read pattern as above, for the channel-types variant.
      var onThreadQueryExpressionChannelTypes: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionChannelTypes? = null
      if (possibleTypes("ThreadQueryExpressionChannelTypes").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onThreadQueryExpressionChannelTypes =
            OnThreadQueryExpressionChannelTypes.fromJson(reader, customScalarAdapters)
      }
      // The checks run in this fixed order, but since at most one can match, reordering them does
      // not change the result.
      var onThreadQueryExpressionFlag: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionFlag? = null
      if (possibleTypes("ThreadQueryExpressionFlag").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onThreadQueryExpressionFlag =
            OnThreadQueryExpressionFlag.fromJson(reader, customScalarAdapters)
      }
      // The internal-endpoints variant reads its "endpointValues" array after the same rewind.
      var onThreadQueryExpressionInternalEndpoints: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionInternalEndpoints? = null
      if (possibleTypes("ThreadQueryExpressionInternalEndpoints").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onThreadQueryExpressionInternalEndpoints =
            OnThreadQueryExpressionInternalEndpoints.fromJson(reader,
            customScalarAdapters)
      }
      // The Tags and ContactTags variants share key names; only the __typename comparison decides
      // which of them is filled.
      var onThreadQueryExpressionTags: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionTags? = null
      if (possibleTypes("ThreadQueryExpressionTags").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onThreadQueryExpressionTags =
            OnThreadQueryExpressionTags.fromJson(reader, customScalarAdapters)
      }
      // Matches only the contact-tags type name, so a "ThreadQueryExpressionTags" object never
      // fills this field.
      var onThreadQueryExpressionContactTags: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionContactTags? = null
      if (possibleTypes("ThreadQueryExpressionContactTags").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onThreadQueryExpressionContactTags =
            OnThreadQueryExpressionContactTags.fromJson(reader, customScalarAdapters)
      }
      // The thread-type variant follows the same rewind-then-read pattern.
      var onThreadQueryExpressionThreadType: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionThreadType? = null
      if (possibleTypes("ThreadQueryExpressionThreadType").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onThreadQueryExpressionThreadType =
            OnThreadQueryExpressionThreadType.fromJson(reader, customScalarAdapters)
      }
      // The token variant follows the same rewind-then-read pattern.
      var onThreadQueryExpressionToken: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionToken? = null
      if (possibleTypes("ThreadQueryExpressionToken").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onThreadQueryExpressionToken =
            OnThreadQueryExpressionToken.fromJson(reader, customScalarAdapters)
      }
      // Last of the nine checks; it reads the groups variant, whose elements themselves rewind
      // once more per GroupEntity.
      var onThreadQueryExpressionGroups: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression.OnThreadQueryExpressionGroups? = null
      if (possibleTypes("ThreadQueryExpressionGroups").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // This rewind is needed for the same reason as the earlier ones; without it the variant
        // adapter would start at the end of the object.
        reader.rewind()
        onThreadQueryExpressionGroups =
            OnThreadQueryExpressionGroups.fromJson(reader, customScalarAdapters)
      }
      // The assertion here cannot fail after the earlier check. An unrecognised __typename yields
      // an object whose nine variant fields are all null.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression(
          __typename = __typename!!,
          onThreadQueryExpressionAssignedTo =
          onThreadQueryExpressionAssignedTo,
          onThreadQueryExpressionChannelTypes =
          onThreadQueryExpressionChannelTypes,
          onThreadQueryExpressionFlag =
          onThreadQueryExpressionFlag,
          onThreadQueryExpressionInternalEndpoints =
          onThreadQueryExpressionInternalEndpoints,
          onThreadQueryExpressionTags =
          onThreadQueryExpressionTags,
          onThreadQueryExpressionContactTags =
          onThreadQueryExpressionContactTags,
          onThreadQueryExpressionThreadType =
          onThreadQueryExpressionThreadType,
          onThreadQueryExpressionToken =
          onThreadQueryExpressionToken,
          onThreadQueryExpressionGroups =
          onThreadQueryExpressionGroups
      )
    }

    /**
     * Writes __typename and then the fields of each non-null variant, in the fixed order below,
     * into one object. The caller or an obj() wrapper supplies the begin/end of that object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadQueryExpression,
    ) {
      // __typename is written first so that a later fromJson can find it and choose the variant.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Variant fields are written flat into the same object, matching fromJson, which reads them
      // from that same object after rewinding.
      if (value.onThreadQueryExpressionAssignedTo != null) {
        OnThreadQueryExpressionAssignedTo.toJson(writer, customScalarAdapters,
            value.onThreadQueryExpressionAssignedTo)
      }
      if (value.onThreadQueryExpressionChannelTypes != null) {
        OnThreadQueryExpressionChannelTypes.toJson(writer, customScalarAdapters,
            value.onThreadQueryExpressionChannelTypes)
      }
      if (value.onThreadQueryExpressionFlag != null) {
        OnThreadQueryExpressionFlag.toJson(writer, customScalarAdapters,
            value.onThreadQueryExpressionFlag)
      }
      // A null variant writes nothing, so an object read with all nine variants null writes back
      // as __typename alone.
      if (value.onThreadQueryExpressionInternalEndpoints != null) {
        OnThreadQueryExpressionInternalEndpoints.toJson(writer, customScalarAdapters,
            value.onThreadQueryExpressionInternalEndpoints)
      }
      if (value.onThreadQueryExpressionTags != null) {
        OnThreadQueryExpressionTags.toJson(writer, customScalarAdapters,
            value.onThreadQueryExpressionTags)
      }
      if (value.onThreadQueryExpressionContactTags != null) {
        OnThreadQueryExpressionContactTags.toJson(writer, customScalarAdapters,
            value.onThreadQueryExpressionContactTags)
      }
      if (value.onThreadQueryExpressionThreadType != null) {
        OnThreadQueryExpressionThreadType.toJson(writer, customScalarAdapters,
            value.onThreadQueryExpressionThreadType)
      }
      if (value.onThreadQueryExpressionToken != null) {
        OnThreadQueryExpressionToken.toJson(writer, customScalarAdapters,
            value.onThreadQueryExpressionToken)
      }
      // The groups variant is written last, mirroring the order of the checks in fromJson.
      if (value.onThreadQueryExpressionGroups != null) {
        OnThreadQueryExpressionGroups.toJson(writer, customScalarAdapters,
            value.onThreadQueryExpressionGroups)
      }
    }
  }
}
