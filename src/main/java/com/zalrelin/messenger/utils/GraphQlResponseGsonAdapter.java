/*
 * Maps Apollo's Optional to and from a one-element JSON array: serializing wraps getOrNull() in an
 * array, and deserializing reads element 0 as the Optional's type argument and returns it as
 * present, so a present 5 becomes [5] and back.
 */
package com.zalrelin.messenger.utils;

import com.apollographql.apollo3.api.Optional;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GraphQlResponseGsonAdapter<T> implements JsonSerializer<Optional<T>>, JsonDeserializer<Optional<T>> {
  @Override
  public Optional<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    // typeOfT must be a parameterized type such as Optional<Integer>; a raw Optional fails this
    // cast.
    return Optional.present(context.deserialize(json.getAsJsonArray().get(0), ((ParameterizedType) typeOfT).getActualTypeArguments()[0]));
  }

  @Override
  public JsonElement serialize(Optional<T> src, Type typeOfSrc, JsonSerializationContext context) {
    JsonElement element = context.serialize(src.getOrNull());
    JsonArray array = new JsonArray();
    array.add(element);
    return array;
  }
}
