/*
 * Serializes the post-message mutation's variables into the JSON object sent with the request.
 * Only writing is supported, and fromJson throws whenever it is called. input is always written,
 * while crop, height and width are written only when set.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.PostMessageMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.PostMessageInput_InputAdapter

object PostMessageMutation_VariablesAdapter : Adapter<PostMessageMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMessageMutation {
        // Variables only travel to the server, so reading them back is treated as an error.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostMessageMutation) {
        writer.name("input")
        PostMessageInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.input)
        // An Optional.Absent argument leaves the key out entirely, whereas Optional.Present(null)
        // writes an explicit null, so the request keeps the two cases distinct.
        if (value.crop is Optional.Present) {
            writer.name("crop")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.crop as Optional.Present)
        }
        if (value.height is Optional.Present) {
            writer.name("height")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.height as Optional.Present)
        }
        if (value.width is Optional.Present) {
            writer.name("width")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.width as Optional.Present)
        }
    }
}
