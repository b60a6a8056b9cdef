/*
 * Reads and writes a ContactInfoNonProvisioned as one flat JSON object of five fields, with no
 * nested objects and no rewind. fromJson matches keys in any order, and toJson writes them back in
 * RESPONSE_NAMES order.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.adapter.ContactType_ResponseAdapter

public object ContactInfoNonProvisionedImpl_ResponseAdapter {
  public object ContactInfoNonProvisioned :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.ContactInfoNonProvisioned> {
    /**
     * Each index here is a when branch number in fromJson, so the list and the branches must
     * change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "type", "value", "displayValue", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ContactInfoNonProvisioned {
      var id: String? = null
      var type: ContactType? = null
      var value: String? = null
      var displayValue: String? = null
      var label: String? = null
      // Any selectName result other than 0 to 4 ends the loop, and a repeated key overwrites its
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = ContactType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null here, so a null label does not fail the
          // parse.
          4 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, type, value and displayValue throw NullPointerException through !! when absent, while
      // a missing label simply stays null.
      return com.zalrelin.messenger.domain.apollo.fragment.ContactInfoNonProvisioned(
        id = id!!,
        type = type!!,
        value = value!!,
        displayValue = displayValue!!,
        label = label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.ContactInfoNonProvisioned
    ) {
      // Only names and values are written, so the enclosing object must already be open. label is
      // written even when it is null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      ContactType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
