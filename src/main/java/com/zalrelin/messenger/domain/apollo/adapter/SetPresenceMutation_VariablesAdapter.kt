/*
 * Writes the variables of SetPresenceMutation as JSON. There is only an input field, and
 * SetPresenceInput_InputAdapter writes it as a nested object through obj().
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.SetPresenceMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.SetPresenceInput_InputAdapter
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SetPresenceMutation_VariablesAdapter : Adapter<SetPresenceMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPresenceMutation {
      // These variables are only ever written, so reading them always fails with
      // IllegalStateException.
      error("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetPresenceMutation) {
        writer.name("input")
        SetPresenceInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
