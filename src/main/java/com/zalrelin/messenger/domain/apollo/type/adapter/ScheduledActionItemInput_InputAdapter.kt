/*
 * Writes a ScheduledActionItemInput whose three fields are all Optional. Each field is emitted
 * only when Present and is delegated to its own nested input adapter wrapped in braces. With all
 * three Absent, nothing is written, so an enclosing obj() produces {}. fromJson always throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.ScheduledActionItemInput

object ScheduledActionItemInput_InputAdapter : Adapter<ScheduledActionItemInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledActionItemInput = throw IllegalStateException("Input type used in output position")

  /**
   * Each field is checked on its own, so any mix of the three can be sent, in the fixed order
   * phoneTree, sendAllCallsToVoicemail, triggeredMessageGroup.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduledActionItemInput,
  ) {
    if (value.phoneTree is Optional.Present) {
      writer.name("phoneTree")
      // Reading outward: obj() adds braces, nullable() lets Present(null) write null, and
      // present() unwraps the Optional that was already checked above.
      ScheduledActionItemPhoneTreeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.phoneTree)
    }
    if (value.sendAllCallsToVoicemail is Optional.Present) {
      writer.name("sendAllCallsToVoicemail")
      // This follows the same pattern as phoneTree: an Absent value is skipped, Present(null)
      // writes null, and any other value becomes a nested object.
      ScheduledActionItemSendAllCallsToVoicemailInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.sendAllCallsToVoicemail)
    }
    if (value.triggeredMessageGroup is Optional.Present) {
      writer.name("triggeredMessageGroup")
      // This is written last. Its nested adapter handles the inner fields, and obj() provides the
      // surrounding braces.
      ScheduledActionItemTriggeredMessageGroupInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.triggeredMessageGroup)
    }
  }
}
