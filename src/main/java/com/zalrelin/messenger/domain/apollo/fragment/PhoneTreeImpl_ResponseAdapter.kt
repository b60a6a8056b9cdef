/*
 * Reads and writes the PhoneTree fragment as JSON. fromJson collects the four fields in whatever
 * order they arrive and then builds the data class, while toJson writes them back in
 * RESPONSE_NAMES order. Both work inside an object the caller has already opened, since neither
 * opens nor closes one.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PhoneTreeImpl_ResponseAdapter {

  object PhoneTree : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PhoneTree> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.PhoneTree {
      var id: String? = null
      var groupKey: String? = null
      var name: String? = null
      var created: Double? = null

      while (true) {
        // selectName gives the field's position in RESPONSE_NAMES, so the branch numbers must
        // follow that list's order; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> groupKey = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> created = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws NullPointerException when that field was absent, so a response missing any
      // of the four fields cannot produce a PhoneTree.
      return com.zalrelin.messenger.domain.apollo.fragment.PhoneTree(
          id = id!!,
          groupKey = groupKey!!,
          name = name!!,
          created = created!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("groupKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.groupKey)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("created")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.created)

    }

    val RESPONSE_NAMES = listOf("id", "groupKey", "name", "created")
  }
}
