/*
 * Converts the SelfServiceSchedule fragment model and its nested types to and from JSON through
 * the Apollo Adapter interface, with one singleton adapter per nested type. Each fromJson walks
 * the keys of a JSON object that is already open, keeps each recognised value in a local nullable
 * variable, and then builds the model, asserting that required fields are non-null. Each toJson
 * writes the same keys in RESPONSE_NAMES order. Nested objects and arrays go through the obj(),
 * list() and nullable() wrappers. In this file, every adapter that calls reader.rewind() is
 * reached through obj(true), so its object is buffered and can be read twice.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.type.adapter.DayOfWeek_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.SchedulableResourceAttribute_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.SelfServiceSchedulePeriodLabelType_ResponseAdapter

/**
 * The suppressions cover the style of the generated code, such as underscore-prefixed locals,
 * underscored object names and the fully qualified model types used throughout.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "UNUSED_VARIABLE", "UNUSED_VALUE",
    "ClassName", "REDUNDANT_PROJECTION")
/**
 * Inside this object, simple names such as Member, Holiday or Resource resolve to the adapter
 * objects declared below. The model classes are therefore always written fully qualified, and
 * renaming an adapter object changes every obj() call that names it.
 */
object SelfServiceScheduleImpl_ResponseAdapter {
  /**
   * Root adapter for the fragment. Its fromJson and toJson never call beginObject or endObject, so
   * the caller must have the enclosing JSON object open before calling either one.
   */
  object SelfServiceSchedule : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule> {
    /**
     * The position of each key in this list is the number its when branch in fromJson matches.
     * Inserting or reordering a name means renumbering those branches, or values will land in the
     * wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "scheduleType",
      "id",
      "name",
      "allowEdit",
      "members",
      "businessHours",
      "holidays",
      "oneTimeExceptions",
      "periodLabels",
      "recurringExceptions",
      "resourceAssociations"
    )
  
    /**
     * Reads keys in whatever order the JSON supplies them, because matching is by name and not by
     * position. If a key appears twice, the later value overwrites the earlier one, since each
     * branch only assigns.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule {
      // All locals start as null so that a key that never arrived can be detected when the model
      // is built.
      var __scheduleType: com.zalrelin.messenger.domain.apollo.type.SelfServiceScheduleType? = null
      var __id: kotlin.String? = null
      var __name: kotlin.String? = null
      var __allowEdit: kotlin.Boolean? = null
      var __members: kotlin.collections.List<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.Member>? = null
      var __businessHours: kotlin.collections.List<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.BusinessHour>? = null
      var __holidays: kotlin.collections.List<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.Holiday>? = null
      var __oneTimeExceptions: kotlin.collections.List<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OneTimeException>? = null
      var __periodLabels: kotlin.collections.List<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.PeriodLabel>? = null
      var __recurringExceptions: kotlin.collections.List<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.RecurringException>? = null
      var __resourceAssociations: kotlin.collections.List<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ResourceAssociation>? = null
      // Each selectName call gives the index of the current key within RESPONSE_NAMES. The else
      // branch ends the loop once the reader stops reporting a listed key.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The schedule type is decoded by the generated type adapter of that name in the
          // type.adapter package.
          0 -> __scheduleType = com.zalrelin.messenger.domain.apollo.type.adapter.SelfServiceScheduleType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __allowEdit = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // obj() wraps Member so that each array element is opened and closed around
          // Member.fromJson, and list() reads the surrounding array. No nullable() wrapper is
          // applied, so the adapter has no branch that turns a JSON null into a null list.
          4 -> __members =
              Member.obj().list().fromJson(reader, customScalarAdapters)
          5 -> __businessHours =
              BusinessHour.obj().list().fromJson(reader, customScalarAdapters)
          // Holidays is the first optional field: nullable() maps a JSON null to a null list.
          // obj(true) buffers each element because Holiday.fromJson rewinds and reads its object a
          // second time.
          6 -> __holidays =
              Holiday.obj(true).list().nullable()
                  .fromJson(reader,
              customScalarAdapters)
          // Wrapped in the same way as holidays, and for the same reason:
          // OneTimeException.fromJson also rewinds, and the whole list may be null.
          7 -> __oneTimeExceptions =
              OneTimeException.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          // Period labels are a required, non-buffered list, because PeriodLabel.fromJson reads
          // each object in one pass.
          8 -> __periodLabels =
              PeriodLabel.obj().list().fromJson(reader, customScalarAdapters)
          9 -> __recurringExceptions =
              RecurringException.obj().list().fromJson(reader, customScalarAdapters)
          // Resource associations use the unbuffered obj(). ResourceAssociation reads its own
          // fields once and passes its nested buffered objects to their own wrappers.
          10 -> __resourceAssociations =
              ResourceAssociation.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when a required key never appeared in the object.
      // Holidays and oneTimeExceptions are passed through unchecked, so a missing key and an
      // explicit null both give null.
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule(
        scheduleType = __scheduleType!!,
        id = __id!!,
        name = __name!!,
        allowEdit = __allowEdit!!,
        members = __members!!,
        businessHours = __businessHours!!,
        holidays = __holidays,
        oneTimeExceptions = __oneTimeExceptions,
        periodLabels = __periodLabels!!,
        recurringExceptions = __recurringExceptions!!,
        resourceAssociations = __resourceAssociations!!
      )
    }
  
    /**
     * Writes the keys in the same order as RESPONSE_NAMES. Output therefore always lists
     * scheduleType first and resourceAssociations last, whatever order the input used.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule) {
      writer.name("scheduleType")
      com.zalrelin.messenger.domain.apollo.type.adapter.SelfServiceScheduleType_ResponseAdapter.toJson(writer, customScalarAdapters, value.scheduleType)
  
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
  
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
  
      writer.name("allowEdit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEdit)
  
      writer.name("members")
      Member.obj().list().toJson(writer, customScalarAdapters, value.members)
  
      writer.name("businessHours")
      BusinessHour.obj().list().toJson(writer, customScalarAdapters, value.businessHours)
  
      // For a null holidays value, the nullable() wrapper writes a JSON null after the name
      // instead of an array, so the key is still present in the output.
      writer.name("holidays")
      Holiday.obj(true).list().nullable()
          .toJson(writer,
      customScalarAdapters, value.holidays)
  
      writer.name("oneTimeExceptions")
      OneTimeException.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.oneTimeExceptions)
  
      writer.name("periodLabels")
      PeriodLabel.obj().list().toJson(writer, customScalarAdapters, value.periodLabels)
  
      writer.name("recurringExceptions")
      RecurringException.obj().list().toJson(writer, customScalarAdapters, value.recurringExceptions)
  
      writer.name("resourceAssociations")
      ResourceAssociation.obj().list().toJson(writer, customScalarAdapters, value.resourceAssociations)
    }
  }

  /**
   * Adapter for one schedule member: two strings plus __typename, all three required.
   */
  object Member : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.Member> {
    val RESPONSE_NAMES: List<String> = listOf(
      "displayName",
      "id",
      "__typename"
    )
  
    /**
     * A member object that lacks displayName, id or __typename fails at the !! in the constructor
     * call, not during the read loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.Member {
      var __displayName: kotlin.String? = null
      var __id: kotlin.String? = null
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.Member(
        displayName = __displayName!!,
        id = __id!!,
        __typename = __typename!!
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.Member) {
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
  
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
  
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapter for one business-hours entry: a day of week plus start and end hour and minute
   * integers.
   */
  object BusinessHour : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.BusinessHour> {
    val RESPONSE_NAMES: List<String> = listOf(
      "dayOfWeek",
      "endHour",
      "endMinute",
      "startHour",
      "startMinute"
    )
  
    /**
     * The integers pass through unchanged and are not checked against any range. An entry with
     * endHour 25 or a start later than its end is built as given.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.BusinessHour {
      var __dayOfWeek: com.zalrelin.messenger.domain.apollo.type.DayOfWeek? = null
      var __endHour: kotlin.Int? = null
      var __endMinute: kotlin.Int? = null
      var __startHour: kotlin.Int? = null
      var __startMinute: kotlin.Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __dayOfWeek = DayOfWeek_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> __endHour = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> __endMinute = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> __startHour = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> __startMinute = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, keys dayOfWeek, startHour 9, startMinute 0, endHour 17 and endMinute 30
      // arriving in any order produce BusinessHour(dayOfWeek, 17, 30, 9, 0) by named arguments. If
      // any one of the five is missing, the corresponding !! throws.
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.BusinessHour(
        dayOfWeek = __dayOfWeek!!,
        endHour = __endHour!!,
        endMinute = __endMinute!!,
        startHour = __startHour!!,
        startMinute = __startMinute!!
      )
    }
  
    /**
     * Writes the fields in RESPONSE_NAMES order, so the end time comes before the start time in
     * the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.BusinessHour) {
      writer.name("dayOfWeek")
      DayOfWeek_ResponseAdapter.toJson(writer, customScalarAdapters, value.dayOfWeek)
  
      writer.name("endHour")
      IntAdapter.toJson(writer, customScalarAdapters, value.endHour)
  
      writer.name("endMinute")
      IntAdapter.toJson(writer, customScalarAdapters, value.endMinute)
  
      writer.name("startHour")
      IntAdapter.toJson(writer, customScalarAdapters, value.startHour)
  
      writer.name("startMinute")
      IntAdapter.toJson(writer, customScalarAdapters, value.startMinute)
    }
  }

  /**
   * A holiday carries only __typename of its own. All its other data comes from the
   * CustomExceptionPeriod fragment adapter, which reads the same object.
   */
  object Holiday : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.Holiday> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  
    /**
     * Works in two passes over one buffered object: first it picks out __typename, then it rewinds
     * and hands the whole object to the fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.Holiday {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first loop has already consumed the object's keys. rewind() moves the reader back to
      // the start of the buffered object, and it needs the obj(true) wrapper used at the call
      // site.
      reader.rewind()
      // The fragment adapter sees the object from its first key, including __typename and any keys
      // that the loop above did not match.
      val customExceptionPeriod = CustomExceptionPeriodImpl_ResponseAdapter.CustomExceptionPeriod.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.Holiday(
        __typename = __typename!!,
        customExceptionPeriod = customExceptionPeriod
      )
    }
  
    /**
     * __typename and the fragment's fields are written into one JSON object. No beginObject is
     * issued here, so the enclosing obj(true) wrapper supplies the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.Holiday) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  
      CustomExceptionPeriodImpl_ResponseAdapter.CustomExceptionPeriod.toJson(writer, customScalarAdapters, value.customExceptionPeriod)
    }
  }

  /**
   * Same two-pass shape as Holiday: it reads __typename, rewinds, and lets the
   * CustomExceptionPeriod fragment adapter read the rest of the object.
   */
  object OneTimeException : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OneTimeException> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OneTimeException {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on the obj(true) buffering chosen in the root adapter. Without it, there is
      // nothing to rewind to.
      reader.rewind()
      val customExceptionPeriod = CustomExceptionPeriodImpl_ResponseAdapter.CustomExceptionPeriod.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OneTimeException(
        __typename = __typename!!,
        customExceptionPeriod = customExceptionPeriod
      )
    }
  
    /**
     * The fragment's fields are written after __typename into the same object, mirroring the two
     * reads in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OneTimeException) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  
      CustomExceptionPeriodImpl_ResponseAdapter.CustomExceptionPeriod.toJson(writer, customScalarAdapters, value.customExceptionPeriod)
    }
  }

  /**
   * Adapter for a period label: id, name, a default flag and a label type, all four required.
   */
  object PeriodLabel : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.PeriodLabel> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "isDefault",
      "type"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.PeriodLabel {
      var __id: kotlin.String? = null
      var __name: kotlin.String? = null
      var __isDefault: kotlin.Boolean? = null
      var __type: com.zalrelin.messenger.domain.apollo.type.SelfServiceSchedulePeriodLabelType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The label type is decoded by SelfServiceSchedulePeriodLabelType_ResponseAdapter from
          // the type.adapter package.
          3 -> __type = SelfServiceSchedulePeriodLabelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A label whose JSON omits isDefault fails here with NullPointerException. A false value is
      // kept, because only a missing or null flag leaves the local null.
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.PeriodLabel(
        id = __id!!,
        name = __name!!,
        isDefault = __isDefault!!,
        type = __type!!
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.PeriodLabel) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
  
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
  
      writer.name("isDefault")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
  
      writer.name("type")
      SelfServiceSchedulePeriodLabelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Like BusinessHour plus a required name. Here name sits at index 3, so startHour is 4 and
   * startMinute is 5, unlike BusinessHour where they are 3 and 4. Adding keys to either list must
   * follow that list's own numbering.
   */
  object RecurringException : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.RecurringException> {
    val RESPONSE_NAMES: List<String> = listOf(
      "dayOfWeek",
      "endHour",
      "endMinute",
      "name",
      "startHour",
      "startMinute"
    )
  
    /**
     * Single pass with no rewind, so the root adapter wraps it with plain obj().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.RecurringException {
      var __dayOfWeek: com.zalrelin.messenger.domain.apollo.type.DayOfWeek? = null
      var __endHour: kotlin.Int? = null
      var __endMinute: kotlin.Int? = null
      var __name: kotlin.String? = null
      var __startHour: kotlin.Int? = null
      var __startMinute: kotlin.Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __dayOfWeek = DayOfWeek_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> __endHour = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> __endMinute = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> __startHour = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> __startMinute = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All six fields are required. As with BusinessHour, the hour and minute values are not
      // range-checked.
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.RecurringException(
        dayOfWeek = __dayOfWeek!!,
        endHour = __endHour!!,
        endMinute = __endMinute!!,
        name = __name!!,
        startHour = __startHour!!,
        startMinute = __startMinute!!
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.RecurringException) {
      writer.name("dayOfWeek")
      DayOfWeek_ResponseAdapter.toJson(writer, customScalarAdapters, value.dayOfWeek)
  
      writer.name("endHour")
      IntAdapter.toJson(writer, customScalarAdapters, value.endHour)
  
      writer.name("endMinute")
      IntAdapter.toJson(writer, customScalarAdapters, value.endMinute)
  
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
  
      writer.name("startHour")
      IntAdapter.toJson(writer, customScalarAdapters, value.startHour)
  
      writer.name("startMinute")
      IntAdapter.toJson(writer, customScalarAdapters, value.startMinute)
    }
  }

  /**
   * Adapter for a link between a schedule and a resource. It holds scalar identifiers, an optional
   * polymorphic resource, an optional active action state, a list of period actions and a resource
   * attribute type.
   */
  object ResourceAssociation : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ResourceAssociation> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "enabled",
      "allowEdit",
      "resourceID",
      "scheduleID",
      "scheduleName",
      "resource",
      "activePeriodAction",
      "periodActions",
      "resourceAttribute"
    )
  
    /**
     * Mixes the three wrapper styles: buffered nullable for resource, plain nullable for
     * activePeriodAction, and a buffered non-null list for periodActions. The choice follows
     * whether the inner adapter rewinds.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ResourceAssociation {
      var __id: kotlin.String? = null
      var __name: kotlin.String? = null
      var __enabled: kotlin.Boolean? = null
      var __allowEdit: kotlin.Boolean? = null
      var __resourceID: kotlin.String? = null
      var __scheduleID: kotlin.String? = null
      var __scheduleName: kotlin.String? = null
      var __resource: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.Resource? = null
      var __activePeriodAction: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActivePeriodAction? = null
      var __periodActions: kotlin.collections.List<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.PeriodAction>? = null
      var __resourceAttribute: com.zalrelin.messenger.domain.apollo.type.SchedulableResourceAttribute? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> __allowEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> __resourceID = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> __scheduleID = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> __scheduleName = StringAdapter.fromJson(reader, customScalarAdapters)
          // Resource.fromJson rewinds to read its type-conditioned fields, so obj(true) buffers
          // it. nullable() lets the association have no resource at all.
          7 -> __resource =
              Resource.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // ActivePeriodAction reads its fields in one pass, so plain obj() is enough. Its own
          // nested action objects are buffered separately inside its fromJson.
          8 -> __activePeriodAction =
              ActivePeriodAction.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Each PeriodAction element is buffered because PeriodAction.fromJson rewinds to hand
          // the object to a fragment adapter. The list itself is required.
          9 -> __periodActions =
              PeriodAction.obj(true).list().fromJson(reader, customScalarAdapters)
          // The attribute is decoded by SchedulableResourceAttribute_ResponseAdapter from the
          // type.adapter package.
          10 -> __resourceAttribute = SchedulableResourceAttribute_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only resource and activePeriodAction may be null in the built model. The other nine fields
      // fail with NullPointerException if their key was absent.
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ResourceAssociation(
        id = __id!!,
        name = __name!!,
        enabled = __enabled!!,
        allowEdit = __allowEdit!!,
        resourceID = __resourceID!!,
        scheduleID = __scheduleID!!,
        scheduleName = __scheduleName!!,
        resource = __resource,
        activePeriodAction = __activePeriodAction,
        periodActions = __periodActions!!,
        resourceAttribute = __resourceAttribute!!
      )
    }
  
    /**
     * Writes each key, including resource and activePeriodAction. When those are null, the
     * nullable wrappers emit JSON null instead of leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ResourceAssociation) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
  
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
  
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
  
      writer.name("allowEdit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEdit)
  
      writer.name("resourceID")
      StringAdapter.toJson(writer, customScalarAdapters, value.resourceID)
  
      writer.name("scheduleID")
      StringAdapter.toJson(writer, customScalarAdapters, value.scheduleID)
  
      writer.name("scheduleName")
      StringAdapter.toJson(writer, customScalarAdapters, value.scheduleName)
  
      writer.name("resource")
      Resource.obj(true).nullable().toJson(writer, customScalarAdapters, value.resource)
  
      writer.name("activePeriodAction")
      ActivePeriodAction.obj().nullable().toJson(writer,
          customScalarAdapters, value.activePeriodAction)
  
      writer.name("periodActions")
      PeriodAction.obj(true).list().toJson(writer, customScalarAdapters, value.periodActions)
  
      writer.name("resourceAttribute")
      SchedulableResourceAttribute_ResponseAdapter.toJson(writer, customScalarAdapters, value.resourceAttribute)
    }
  }

  /**
   * Adapter for a resource that is one of several concrete GraphQL types. It keeps __typename and
   * fills at most one of the type-conditioned parts, based on that name.
   */
  object Resource : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.Resource> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  
    /**
     * It first scans the object for __typename, then evaluates one type condition per possible
     * type, and rewinds before reading each condition that matches.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.Resource {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A resource object without __typename stops deserialization with IllegalStateException
      // carrying this message, before any type condition is tested.
      check(__typename != null) {
        "__typename was not found"
      }
  
      // Both branches start null. With __typename "ContactInfo" only onContactInfo is filled; with
      // "NormeMexGroup" only onNormeMexGroup is filled; with any other name both stay null.
      var onContactInfo: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnContactInfo? = null
      var onNormeMexGroup: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnNormeMexGroup? = null
  
      // This loop runs its body exactly once. Each return@run leaves only its own run block, so
      // both conditions are always tested, and the final break ends the loop.
      while (true) {
        run {
          // possibleTypes("ContactInfo").evaluate returns true when __typename is among the listed
          // types. The variables and adapter context are passed along with it.
          if (possibleTypes("ContactInfo").evaluate(customScalarAdapters.adapterContext.variables(),
                  __typename, customScalarAdapters.adapterContext, null)) {
            // Rewinding is needed because the __typename scan has already moved past the object's
            // keys. OnContactInfo must read from the first key again.
            reader.rewind()
            onContactInfo = OnContactInfo.fromJson(reader, customScalarAdapters)
            return@run
          }
        }
        run {
          if (possibleTypes("NormeMexGroup").evaluate(customScalarAdapters.adapterContext.variables(),
                  __typename, customScalarAdapters.adapterContext, null)) {
            // The second branch rewinds again. This keeps it correct even if the first branch has
            // also matched and consumed the object.
            reader.rewind()
            onNormeMexGroup = OnNormeMexGroup.fromJson(reader, customScalarAdapters)
            return@run
          }
        }
        break
      }
      // The __typename!! cannot throw here, because the check above has already rejected null.
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.Resource(
        __typename = __typename!!,
        onContactInfo = onContactInfo,
        onNormeMexGroup = onNormeMexGroup
      )
    }
  
    /**
     * Writes __typename followed by the fields of whichever branch is non-null, all into the same
     * object. A resource with neither branch set produces only __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.Resource) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  
      if (value.onContactInfo != null) {
        OnContactInfo.toJson(writer, customScalarAdapters, value.onContactInfo)
      }
      if (value.onNormeMexGroup != null) {
        OnNormeMexGroup.toJson(writer, customScalarAdapters, value.onNormeMexGroup)
      }
    }
  }

  /**
   * Fields read when a resource's __typename is ContactInfo. label is the only optional one.
   */
  object OnContactInfo : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnContactInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "label",
      "displayValue",
      "value"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnContactInfo {
      var __id: kotlin.String? = null
      var __label: kotlin.String? = null
      var __displayValue: kotlin.String? = null
      var __value: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null for label, while id, displayValue and value
          // use StringAdapter and must be present.
          1 -> __label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A ContactInfo resource missing id, displayValue or value throws here. A missing label just
      // leaves it null.
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnContactInfo(
        id = __id!!,
        label = __label,
        displayValue = __displayValue!!,
        value = __value!!
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnContactInfo) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
  
      // A null label is written as an explicit JSON null, so the key is always present.
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
  
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
  
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Fields read when a resource's __typename is NormeMexGroup: a required id and title.
   */
  object OnNormeMexGroup : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnNormeMexGroup> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnNormeMexGroup {
      var __id: kotlin.String? = null
      var __title: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnNormeMexGroup(
        id = __id!!,
        title = __title!!
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnNormeMexGroup) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
  
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Adapter for the association's current action state. The four action objects are optional, and
   * the updating flag is required.
   */
  object ActivePeriodAction : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActivePeriodAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "actionEndTime",
      "actionOverride",
      "activeAction",
      "nextTransitionAction",
      "updating"
    )
  
    /**
     * Each nested object chooses its own wrapper. Only actionEndTime is unbuffered, because
     * ActionEndTime is the only one of the four that never rewinds.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActivePeriodAction {
      var __actionEndTime: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActionEndTime? = null
      var __actionOverride: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActionOverride? = null
      var __activeAction: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActiveAction? = null
      var __nextTransitionAction: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.NextTransitionAction? = null
      var __updating: kotlin.Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent actionEndTime leaves the local null, which the constructor accepts.
          0 -> __actionEndTime =
              ActionEndTime.obj().nullable().fromJson(reader, customScalarAdapters)
          // ActionOverride rewinds for its type conditions, so it is buffered. ActiveAction and
          // NextTransitionAction below are buffered for the same reason: they rewind for their
          // fragments.
          1 -> __actionOverride =
              ActionOverride.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> __activeAction =
              ActiveAction.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> __nextTransitionAction =
              NextTransitionAction.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> __updating =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only updating is asserted non-null. An action state with none of the four action objects
      // is still valid.
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActivePeriodAction(
        actionEndTime = __actionEndTime,
        actionOverride = __actionOverride,
        activeAction = __activeAction,
        nextTransitionAction = __nextTransitionAction,
        updating = __updating!!
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActivePeriodAction) {
      writer.name("actionEndTime")
      ActionEndTime.obj().nullable().toJson(writer,
          customScalarAdapters, value.actionEndTime)
  
      writer.name("actionOverride")
      ActionOverride.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.actionOverride)
  
      writer.name("activeAction")
      ActiveAction.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.activeAction)
  
      writer.name("nextTransitionAction")
      NextTransitionAction.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.nextTransitionAction)
  
      writer.name("updating")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updating)
    }
  }

  /**
   * Adapter for the active action: __typename plus the PeriodLabelActionFragment, read in two
   * passes over the buffered object.
   */
  object ActiveAction : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActiveAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActiveAction {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the object's start so that the PeriodLabelActionFragment adapter reads every
      // key, including those already scanned.
      reader.rewind()
      val periodLabelActionFragment = PeriodLabelActionFragmentImpl_ResponseAdapter.PeriodLabelActionFragment.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActiveAction(
        __typename = __typename!!,
        periodLabelActionFragment = periodLabelActionFragment
      )
    }
  
    /**
     * Writes __typename and then the fragment's fields into the object opened by the enclosing
     * obj(true).
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActiveAction) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  
      PeriodLabelActionFragmentImpl_ResponseAdapter.PeriodLabelActionFragment.toJson(writer, customScalarAdapters, value.periodLabelActionFragment)
    }
  }

  /**
   * Adapter for the next transition: __typename plus the
   * ScheduleResourceAssociationNextTransitionActionFragment, read after a rewind.
   */
  object NextTransitionAction : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.NextTransitionAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.NextTransitionAction {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind relies on the obj(true) wrapper in ActivePeriodAction.fromJson.
      reader.rewind()
      val scheduleResourceAssociationNextTransitionActionFragment = ScheduleResourceAssociationNextTransitionActionFragmentImpl_ResponseAdapter.ScheduleResourceAssociationNextTransitionActionFragment.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.NextTransitionAction(
        __typename = __typename!!,
        scheduleResourceAssociationNextTransitionActionFragment = scheduleResourceAssociationNextTransitionActionFragment
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.NextTransitionAction) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  
      ScheduleResourceAssociationNextTransitionActionFragmentImpl_ResponseAdapter.ScheduleResourceAssociationNextTransitionActionFragment.toJson(writer, customScalarAdapters, value.scheduleResourceAssociationNextTransitionActionFragment)
    }
  }

  /**
   * Adapter for when the active action ends: a required nested date plus day of week, hour and
   * minute, read in one pass.
   */
  object ActionEndTime : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActionEndTime> {
    val RESPONSE_NAMES: List<String> = listOf(
      "endDate",
      "dayOfWeek",
      "endHour",
      "endMinute"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActionEndTime {
      var __endDate: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.EndDate? = null
      var __dayOfWeek: com.zalrelin.messenger.domain.apollo.type.DayOfWeek? = null
      var __endHour: kotlin.Int? = null
      var __endMinute: kotlin.Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // endDate uses obj() without nullable(), so the wrapper adds no null handling. A missing
          // endDate key then fails at the !! below.
          0 -> __endDate = EndDate.obj().fromJson(reader, customScalarAdapters)
          1 -> __dayOfWeek = DayOfWeek_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> __endHour = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> __endMinute = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required, and the integers are not range-checked.
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActionEndTime(
        endDate = __endDate!!,
        dayOfWeek = __dayOfWeek!!,
        endHour = __endHour!!,
        endMinute = __endMinute!!
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActionEndTime) {
      writer.name("endDate")
      EndDate.obj().toJson(writer, customScalarAdapters, value.endDate)
  
      writer.name("dayOfWeek")
      DayOfWeek_ResponseAdapter.toJson(writer, customScalarAdapters, value.dayOfWeek)
  
      writer.name("endHour")
      IntAdapter.toJson(writer, customScalarAdapters, value.endHour)
  
      writer.name("endMinute")
      IntAdapter.toJson(writer, customScalarAdapters, value.endMinute)
    }
  }

  /**
   * Adapter for a polymorphic override. It keeps __typename and fills at most one of two
   * type-conditioned parts, using the same pattern as Resource.
   */
  object ActionOverride : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActionOverride> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActionOverride {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An override object without __typename throws IllegalStateException before either type
      // condition runs.
      check(__typename != null) {
        "__typename was not found"
      }
      // __typename1 holds the name that is both tested by the conditions below and stored in the
      // result.
      var __typename1: kotlin.String? = __typename
  
      var onActivePeriodActionOverrideNormemex: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnActivePeriodActionOverrideNormemex? = null
      var onActivePeriodActionOverridePhoneTree: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnActivePeriodActionOverridePhoneTree? = null
  
      // Runs once, testing both type names in turn. At most one matches, because each condition
      // lists a single type name.
      while (true) {
        run {
          if (possibleTypes("ActivePeriodActionOverrideNormemex").evaluate(
                  customScalarAdapters.adapterContext.variables(), __typename1,
                  customScalarAdapters.adapterContext, null)) {
            // Rewinds so that OnActivePeriodActionOverrideNormemex reads from the object's first
            // key. This depends on the obj(true) buffering in ActivePeriodAction.
            reader.rewind()
            onActivePeriodActionOverrideNormemex = OnActivePeriodActionOverrideNormemex.fromJson(reader, customScalarAdapters)
            return@run
          }
        }
        run {
          if (possibleTypes("ActivePeriodActionOverridePhoneTree").evaluate(
                  customScalarAdapters.adapterContext.variables(), __typename1,
                  customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onActivePeriodActionOverridePhoneTree = OnActivePeriodActionOverridePhoneTree.fromJson(reader, customScalarAdapters)
            return@run
          }
        }
        break
      }
      // For example, __typename "ActivePeriodActionOverridePhoneTree" gives an override whose
      // PhoneTree part holds phoneTreeID and whose Normemex part is null. An unknown type name
      // leaves both parts null.
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActionOverride(
        __typename = __typename1!!,
        onActivePeriodActionOverrideNormemex = onActivePeriodActionOverrideNormemex,
        onActivePeriodActionOverridePhoneTree = onActivePeriodActionOverridePhoneTree
      )
    }
  
    /**
     * Writes __typename first, then the fields of the non-null branch, into one object, mirroring
     * how fromJson found them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.ActionOverride) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  
      if (value.onActivePeriodActionOverrideNormemex != null) {
        OnActivePeriodActionOverrideNormemex.toJson(writer, customScalarAdapters,
            value.onActivePeriodActionOverrideNormemex)
      }
      if (value.onActivePeriodActionOverridePhoneTree != null) {
        OnActivePeriodActionOverridePhoneTree.toJson(writer, customScalarAdapters,
            value.onActivePeriodActionOverridePhoneTree)
      }
    }
  }

  /**
   * Fields read for a Normemex override: a single required enabled flag.
   */
  object OnActivePeriodActionOverrideNormemex : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnActivePeriodActionOverrideNormemex> {
    val RESPONSE_NAMES: List<String> = listOf(
      "enabled"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnActivePeriodActionOverrideNormemex {
      var __enabled: kotlin.Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An explicit false is kept. Only an absent or null flag leaves the local null and throws
      // here.
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnActivePeriodActionOverrideNormemex(
        enabled = __enabled!!
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnActivePeriodActionOverrideNormemex) {
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Fields read for a PhoneTree override: a single required phoneTreeID string.
   */
  object OnActivePeriodActionOverridePhoneTree : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnActivePeriodActionOverridePhoneTree> {
    val RESPONSE_NAMES: List<String> = listOf(
      "phoneTreeID"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnActivePeriodActionOverridePhoneTree {
      var __phoneTreeID: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __phoneTreeID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnActivePeriodActionOverridePhoneTree(
        phoneTreeID = __phoneTreeID!!
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.OnActivePeriodActionOverridePhoneTree) {
      writer.name("phoneTreeID")
      StringAdapter.toJson(writer, customScalarAdapters, value.phoneTreeID)
    }
  }

  /**
   * Adapter for one entry of periodActions: __typename plus the PeriodLabelActionFragment, the
   * same two-pass shape as ActiveAction.
   */
  object PeriodAction : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.PeriodAction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.PeriodAction {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the obj(true) wrapper from ResourceAssociation.fromJson, because each list element
      // is read a second time from its start.
      reader.rewind()
      val periodLabelActionFragment = PeriodLabelActionFragmentImpl_ResponseAdapter.PeriodLabelActionFragment.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.PeriodAction(
        __typename = __typename!!,
        periodLabelActionFragment = periodLabelActionFragment
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.PeriodAction) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  
      PeriodLabelActionFragmentImpl_ResponseAdapter.PeriodLabelActionFragment.toJson(writer, customScalarAdapters, value.periodLabelActionFragment)
    }
  }

  /**
   * Adapter for a calendar date split into day, month and year integers. All three are required,
   * and none is checked for range or for being a real date.
   */
  object EndDate : Adapter<com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.EndDate> {
    val RESPONSE_NAMES: List<String> = listOf(
      "day",
      "month",
      "year"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.EndDate {
      var __day: kotlin.Int? = null
      var __month: kotlin.Int? = null
      var __year: kotlin.Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __day = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> __month = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> __year = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The integers are stored as given. Combinations such as day 31 with month 2 pass through
      // this adapter unchanged.
      return com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.EndDate(
        day = __day!!,
        month = __month!!,
        year = __year!!
      )
    }
  
    /**
     * Writes day, month and year in that order, matching RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule.EndDate) {
      writer.name("day")
      IntAdapter.toJson(writer, customScalarAdapters, value.day)
  
      writer.name("month")
      IntAdapter.toJson(writer, customScalarAdapters, value.month)
  
      writer.name("year")
      IntAdapter.toJson(writer, customScalarAdapters, value.year)
    }
  }
}
