/*
 * Reads and writes TriggeredMessagePeriodActionFragment as a flat JSON object with three required
 * fields. fromJson collects the listed keys it meets and builds the data class only after the loop
 * ends. toJson writes the same three names back in RESPONSE_NAMES order and does not open or close
 * the object itself.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TriggeredMessagePeriodActionFragmentImpl_ResponseAdapter {
  
  object TriggeredMessagePeriodActionFragment : Adapter<com.zalrelin.messenger.domain.apollo.fragment.TriggeredMessagePeriodActionFragment> {
    
    /**
     * The position of each name matches its when case below: 0 is enabled, 1 is
     * triggeredMessageGroupID and 2 is __typename.
     */
    val RESPONSE_NAMES: List<String> = listOf("enabled", "triggeredMessageGroupID", "__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.TriggeredMessagePeriodActionFragment {
      var enabled: Boolean? = null
    var triggeredMessageGroupID: String? = null
    var __typename: String? = null
    
      // Any result from selectName other than 0 to 2 ends the loop, and a key that appears twice
      // keeps its last value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> triggeredMessageGroupID = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
        // All three fields are required, so if any of them was never read, its !! throws a
        // NullPointerException instead of building a partial object.
        return com.zalrelin.messenger.domain.apollo.fragment.TriggeredMessagePeriodActionFragment(
            enabled = enabled!!,
    triggeredMessageGroupID = triggeredMessageGroupID!!,
    __typename = __typename!!
        )
        
      }
      
      override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.fragment.TriggeredMessagePeriodActionFragment
  ) {
        writer.name("enabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
      
        writer.name("triggeredMessageGroupID")
        StringAdapter.toJson(writer, customScalarAdapters, value.triggeredMessageGroupID)
      
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
      }
}
