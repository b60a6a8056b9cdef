/*
 * Turns a polymorphic JSON object into the Java class named by its __typename field, using
 * JsonMapping as the lookup table. A name with no mapping is logged as an error and yields an
 * empty Union instead of failing the parse. A single shared instance is exposed for registering
 * with Gson.
 */
package com.zalrelin.messenger.communication.network.responses;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zalrelin.messenger.communication.network.JsonMapping;

import java.lang.reflect.Type;

import timber.log.Timber;

public class UnionAdapter implements JsonDeserializer<Object> {
    public static final String TYPE_NAME = "__typename";
    /**
     * Holds no state, so one instance can be reused for every deserialization.
     */
    private static final UnionAdapter instance = new UnionAdapter();

    public static UnionAdapter getInstance() {
        return instance;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The element must be a JSON object containing __typename. A non-object throws from
        // getAsJsonObject, and a missing field leaves get returning null, so getAsString throws
        // NullPointerException.
        String typeName = json.getAsJsonObject().get(TYPE_NAME).getAsString();
        Class<?> cls = JsonMapping.from(typeName);
        if (cls == null) {
            String message = "No class found for:" + typeName + ", make sure to register it in JsonMapping.java";
            Timber.e(new IllegalStateException(message), message);
            // Because Union has no fields, the unmapped object's data is dropped, but parsing of
            // the surrounding document continues.
            cls = Union.class;
        }
        return context.deserialize(json, cls);
    }
}
