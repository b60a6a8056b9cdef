/*
 * Converts the JSON of a period label action fragment to and from Kotlin objects. The outer
 * adapter reads six named fields and hands the nested "action" object to the Action adapter
 * through a buffered object wrapper. Action first scans for __typename. It then rewinds and
 * re-reads the same object with each fragment adapter whose type name matches, so at most one of
 * its three fragment fields is filled. Writing goes the other way, with the fragment's fields
 * merged into the action's object.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.type.SelfServiceSchedulePeriodLabelType
import com.zalrelin.messenger.domain.apollo.type.adapter.SelfServiceSchedulePeriodLabelType_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PeriodLabelActionFragmentImpl_ResponseAdapter {

  object Action : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PeriodLabelActionFragment.Action> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.PeriodLabelActionFragment.Action {
      var __typename: String? = null
      // The loop reads only __typename. selectName yields an index into RESPONSE_NAMES, and any
      // other result ends the scan, leaving the remaining fields for the fragment adapters after a
      // rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no fragment can be chosen, so a missing field fails with
      // IllegalStateException rather than returning an empty action.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each fragment whose type condition matches __typename is read from the same object.
      var triggeredMessagePeriodActionFragment: TriggeredMessagePeriodActionFragment? = null
      // Passes only when __typename is the single listed type name, so a given action object can
      // match at most one of the three fragment checks.
      if (possibleTypes("ScheduledActionItemTriggeredMessageGroup").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
      )) {
        // The scan above moved past __typename, so rewind restarts the object at its first field.
        // This works because the parent reads Action through obj(true), which buffers the object.
        reader.rewind()
        triggeredMessagePeriodActionFragment =
            TriggeredMessagePeriodActionFragmentImpl_ResponseAdapter.TriggeredMessagePeriodActionFragment.fromJson(reader, customScalarAdapters)
      }
      var phoneTreePeriodActionFragment: PhoneTreePeriodActionFragment? = null
      // Example: with __typename "ScheduledActionItemPhoneTree" the first and third checks fail
      // and this one passes, so only phoneTreePeriodActionFragment is set and the other two stay
      // null.
      if (possibleTypes("ScheduledActionItemPhoneTree").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
      )) {
        reader.rewind()
        phoneTreePeriodActionFragment =
            PhoneTreePeriodActionFragmentImpl_ResponseAdapter.PhoneTreePeriodActionFragment.fromJson(reader, customScalarAdapters)
      }
      var sendAllCallsToVoicemailPeriodActionFragment: SendAllCallsToVoicemailPeriodActionFragment? = null
      if (possibleTypes("ScheduledActionItemSendAllCallsToVoicemail").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
      )) {
        reader.rewind()
        sendAllCallsToVoicemailPeriodActionFragment =
            SendAllCallsToVoicemailPeriodActionFragmentImpl_ResponseAdapter.SendAllCallsToVoicemailPeriodActionFragment.fromJson(reader, customScalarAdapters)
      }
      // A typename that matches none of the three conditions still yields an Action, holding only
      // __typename with all fragment fields null.
      return com.zalrelin.messenger.domain.apollo.fragment.PeriodLabelActionFragment.Action(
          __typename = __typename,
          triggeredMessagePeriodActionFragment = triggeredMessagePeriodActionFragment,
          phoneTreePeriodActionFragment = phoneTreePeriodActionFragment,
          sendAllCallsToVoicemailPeriodActionFragment =
              sendAllCallsToVoicemailPeriodActionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.PeriodLabelActionFragment.Action
    ) {
      // Fragment adapters write no name or braces of their own, so their fields land in this same
      // object after __typename. A null fragment writes nothing.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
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

    /**
     * Only __typename is selected here; the fragment adapters keep their own name lists for the
     * fields they need.
     */
    val RESPONSE_NAMES = listOf("__typename")
  }

  object PeriodLabelActionFragment : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PeriodLabelActionFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.PeriodLabelActionFragment {
      var action: com.zalrelin.messenger.domain.apollo.fragment.PeriodLabelActionFragment.Action? = null
      var periodLabelID: String? = null
      var periodLabelName: String? = null
      var periodLabelType: SelfServiceSchedulePeriodLabelType? = null
      var scheduledActionID: String? = null
      var __typename: String? = null
      while (true) {
        // Fields may arrive in any order. Each branch number is a position in RESPONSE_NAMES, so
        // reordering that list without renumbering these branches would store values in the wrong
        // variables.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) opens the nested object and buffers it, which the Action adapter needs for
          // its rewind.
          0 -> action = Action.obj(true).fromJson(reader, customScalarAdapters)
          1 -> periodLabelID = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> periodLabelName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> periodLabelType = SelfServiceSchedulePeriodLabelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> scheduledActionID = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required: a name absent from the response leaves its variable null, and the
      // !! throws NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.PeriodLabelActionFragment(
          action = action!!,
          periodLabelID = periodLabelID!!,
          periodLabelName = periodLabelName!!,
          periodLabelType = periodLabelType!!,
          scheduledActionID = scheduledActionID!!,
          __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.PeriodLabelActionFragment
    ) {
      // Fields are written in RESPONSE_NAMES order. No braces are written here, so the caller must
      // open and close the surrounding object.
      writer.name("action")
      Action.obj(true).toJson(writer, customScalarAdapters, value.action)
      writer.name("periodLabelID")
      StringAdapter.toJson(writer, customScalarAdapters, value.periodLabelID)
      writer.name("periodLabelName")
      StringAdapter.toJson(writer, customScalarAdapters, value.periodLabelName)
      writer.name("periodLabelType")
      SelfServiceSchedulePeriodLabelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.periodLabelType)
      writer.name("scheduledActionID")
      StringAdapter.toJson(writer, customScalarAdapters, value.scheduledActionID)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    val RESPONSE_NAMES = listOf("action", "periodLabelID", "periodLabelName", "periodLabelType", "scheduledActionID", "__typename")
  }
}
