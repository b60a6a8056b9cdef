/*
 * Serializes an EntityListEndpointFilterInput as two name/value pairs, endpointStates then match,
 * into a JSON object the caller has already opened, with no braces of its own. Enum values are
 * written through the response adapters for their types, and reading this type back is rejected.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.type.EntityListEndpointFilterInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityListEndpointFilterInput_InputAdapter : Adapter<EntityListEndpointFilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityListEndpointFilterInput {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: EntityListEndpointFilterInput) {
      writer.name("endpointStates")
      // list() wraps the element adapter so endpointStates is written as a JSON array, with one
      // enum value per element.
      EntityListEndpointFilterEndpointState_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.endpointStates)
      writer.name("match")
      FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
    }
  }
