/*
 * Converts between Apollo's streaming JSON and the schedule fragment model, with one adapter
 * object per model class. The outer fromJson walks the response fields by index, hands the nested
 * date to StartDate and the action to TransitionAction, and then forces every field to be
 * non-null. TransitionAction reads __typename first, then rewinds the buffered object and parses
 * it again with the period-action fragment adapter for that type. Each toJson writes its fields in
 * the same order as its name list and never opens or closes an object itself.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.type.DayOfWeek
import com.zalrelin.messenger.domain.apollo.type.adapter.DayOfWeek_ResponseAdapter

/**
 * The nested adapter objects share names with the model classes, so the model types are written
 * with their full package path, while bare names such as StartDate refer to the adapters.
 */
object ScheduleResourceAssociationNextTransitionActionFragmentImpl_ResponseAdapter {
  object ScheduleResourceAssociationNextTransitionActionFragment :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment> {
    /**
     * selectName returns an index into this list, so the branches of the when below must stay in
     * the same order as these names.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "startDate",
        "startDayOfWeek",
        "startHour",
        "startMinute",
        "transitionAction",
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment {
      // Each slot starts as null and is filled only when its name is read; if a name appears
      // twice, the later value replaces the earlier one.
      var _startDate: com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment.StartDate?
          = null
      var _startDayOfWeek: DayOfWeek? = null
      var _startHour: Int? = null
      var _startMinute: Int? = null
      var _transitionAction: com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment.TransitionAction? = null

      var __typename: String? = null

      // Fields may arrive in any order. Any selectName result other than 0 to 5 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _startDate = StartDate.obj().fromJson(reader, customScalarAdapters)
          1 -> _startDayOfWeek = DayOfWeek_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _startHour = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _startMinute = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, and TransitionAction.fromJson depends on that
          // buffer for its rewind calls.
          4 -> _transitionAction = TransitionAction.obj(true).fromJson(reader, customScalarAdapters)
          5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required. If a field is absent from the JSON, its slot is still null and
      // the !! throws NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment(
        startDate = _startDate!!,
        startDayOfWeek = _startDayOfWeek!!,
        startHour = _startHour!!,
        startMinute = _startMinute!!,
        transitionAction = _transitionAction!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes name/value pairs only; the caller is responsible for the surrounding beginObject and
     * endObject.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment
    ) {
      writer.name("startDate")
      StartDate.obj().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("startDayOfWeek")
      DayOfWeek_ResponseAdapter.toJson(writer, customScalarAdapters, value.startDayOfWeek)
      writer.name("startHour")
      IntAdapter.toJson(writer, customScalarAdapters, value.startHour)
      writer.name("startMinute")
      IntAdapter.toJson(writer, customScalarAdapters, value.startMinute)
      writer.name("transitionAction")
      // obj(true) matches the read side, so transitionAction is written as a nested object.
      TransitionAction.obj(true).toJson(writer, customScalarAdapters, value.transitionAction)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads and writes the three integer date parts as they are, with no range check. For example, a
   * month of 13 would be accepted.
   */
  object StartDate : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment.StartDate> {
    val RESPONSE_NAMES: List<String> = listOf(
        "day",
        "month",
        "year"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment.StartDate {
      var _day: Int? = null
      var _month: Int? = null
      var _year: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _day = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _month = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _year = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If day, month or year is missing, the matching !! throws.
      return com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment.StartDate(
        day = _day!!,
        month = _month!!,
        year = _year!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment.StartDate
    ) {
      writer.name("day")
      IntAdapter.toJson(writer, customScalarAdapters, value.day)
      writer.name("month")
      IntAdapter.toJson(writer, customScalarAdapters, value.month)
      writer.name("year")
      IntAdapter.toJson(writer, customScalarAdapters, value.year)
    }
  }

  object TransitionAction : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment.TransitionAction> {
    /**
     * Only __typename is selected at this stage; the fragment adapters read the remaining fields
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment.TransitionAction {
      var __typename: String? = null

      // With a single name in the list, any result other than 0 stops the scan.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename decides which fragment is parsed, so a missing value fails here with
      // IllegalStateException instead of producing an action with no fragment.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var triggeredMessagePeriodActionFragment: TriggeredMessagePeriodActionFragment? = null
      var phoneTreePeriodActionFragment: PhoneTreePeriodActionFragment? = null
      var sendAllCallsToVoicemailPeriodActionFragment: SendAllCallsToVoicemailPeriodActionFragment? =
          null

      // Each check tests __typename against one concrete type. For example,
      // "ScheduledActionItemPhoneTree" fails this check and the last one but passes the middle
      // one, so only phoneTreePeriodActionFragment is non-null. A typename that matches none of
      // the three gives an action with all three fragments null.
      if (possibleTypes("ScheduledActionItemTriggeredMessageGroup").evaluate(customScalarAdapters.adapterContext.variables(),
            __typename, customScalarAdapters.adapterContext, null)) {
        // rewind goes back to the start of the buffered object, so the fragment adapter sees every
        // field, including __typename again.
        reader.rewind()
        triggeredMessagePeriodActionFragment =
            TriggeredMessagePeriodActionFragmentImpl_ResponseAdapter.TriggeredMessagePeriodActionFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("ScheduledActionItemPhoneTree").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        phoneTreePeriodActionFragment =
            PhoneTreePeriodActionFragmentImpl_ResponseAdapter.PhoneTreePeriodActionFragment.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("ScheduledActionItemSendAllCallsToVoicemail").evaluate(customScalarAdapters.adapterContext.variables(),
            __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        sendAllCallsToVoicemailPeriodActionFragment =
            SendAllCallsToVoicemailPeriodActionFragmentImpl_ResponseAdapter.SendAllCallsToVoicemailPeriodActionFragment.fromJson(reader,
            customScalarAdapters)
      }
      return com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment.TransitionAction(
        __typename = __typename,
        triggeredMessagePeriodActionFragment = triggeredMessagePeriodActionFragment,
        phoneTreePeriodActionFragment = phoneTreePeriodActionFragment,
        sendAllCallsToVoicemailPeriodActionFragment = sendAllCallsToVoicemailPeriodActionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ScheduleResourceAssociationNextTransitionActionFragment.TransitionAction
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The matching fragment's fields are written flat into the same object right after
      // __typename, not under a separate name. A null fragment writes nothing.
      if (value.triggeredMessagePeriodActionFragment != null) {
        TriggeredMessagePeriodActionFragmentImpl_ResponseAdapter.TriggeredMessagePeriodActionFragment.toJson(writer,
            customScalarAdapters, value.triggeredMessagePeriodActionFragment)
      }
      if (value.phoneTreePeriodActionFragment != null) {
        PhoneTreePeriodActionFragmentImpl_ResponseAdapter.PhoneTreePeriodActionFragment.toJson(writer,
            customScalarAdapters, value.phoneTreePeriodActionFragment)
      }
      if (value.sendAllCallsToVoicemailPeriodActionFragment != null) {
        SendAllCallsToVoicemailPeriodActionFragmentImpl_ResponseAdapter.SendAllCallsToVoicemailPeriodActionFragment.toJson(writer,
            customScalarAdapters, value.sendAllCallsToVoicemailPeriodActionFragment)
      }
    }
  }
}
