/*
 * Serializes the four message-states query variables as named JSON fields: the button item ID
 * list, the organization ID, the thread ID and the page ID list.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.MessageStatesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object MessageStatesQuery_VariablesAdapter : Adapter<MessageStatesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageStatesQuery {
    // Query variables are never read back, so parsing always fails via error().
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MessageStatesQuery) {
    writer.name("buttonItemIDs")
    // The list adapter is not nullable, so buttonItemIDs is always written as an array, possibly
    // empty. The same holds for pageIDs below, and both ID strings are likewise required.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.buttonItemIDs)
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("threadID")
    StringAdapter.toJson(writer, customScalarAdapters, value.threadID)
    writer.name("pageIDs")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.pageIDs)
  }
}
