/*
 * Lets Gson read JSON into an ImmutableList by deserializing as a List with the same element type
 * through the context, then converting the result.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import immutable.CollectionUtils
import kotlinx.collections.immutable.ImmutableList

import reflect.TypeToken

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ListJsonDeserializer : JsonDeserializer<ImmutableList<*>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): ImmutableList<*> {
        // The cast throws ClassCastException if the requested type is a raw ImmutableList with no
        // type argument, so the target type must be parameterized.
        val paramType = typeOfT as ParameterizedType
        // Get the actual type argument (the generic type inside ImmutableList<>)
        val actualTypeArguments = paramType.actualTypeArguments[0]

        val listType = TypeToken.getParameterized(List::class.java, actualTypeArguments).type
        val elements: List<*> = context.deserialize(json, listType)

        return CollectionUtils.toImmutableList(elements)
    }
}
