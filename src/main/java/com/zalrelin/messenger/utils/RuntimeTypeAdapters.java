/*
 * A Gson factory for one base type: registerSubtype pairs each subtype with a label, and create
 * then builds, for the exact base class only, an adapter that picks the registered subtype by the
 * label field when reading and puts the value's label first when writing. create copies the
 * delegates when it runs, so a subtype registered after that is unknown to that adapter.
 */
package com.zalrelin.messenger.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes a base type as one of its registered subtypes, chosen by a label field of the
 * JSON object (for example "__typename"); writing adds the label of the value's class. A label or
 * class that was not registered fails with JsonParseException.
 */
public final class RuntimeTypeAdapters<T> implements TypeAdapterFactory {
    private final Class<?> baseType;
    private final String typeFieldName;
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();

    private RuntimeTypeAdapters(Class<?> baseType, String typeFieldName) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
    }

    public static <T> RuntimeTypeAdapters<T> of(Class<T> baseType, String typeFieldName) {
        return new RuntimeTypeAdapters<>(baseType, typeFieldName);
    }

    /**
     * A second label for the same class leaves both labels readable, but writing uses the last one
     * registered; reusing a label points it at the newer class.
     */
    public RuntimeTypeAdapters<T> registerSubtype(Class<? extends T> type, String label) {
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // Only the exact base class is handled; returning null makes Gson try its other factories,
        // which is also what requests for a subtype get.
        if (type.getRawType() != baseType) {
            return null;
        }
        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so each subtype gets Gson's ordinary adapter
            // rather than this one again.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }
        // nullSafe makes a JSON null read as null and a null value write as null without reaching
        // read or write.
        return new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                JsonElement jsonElement = Streams.parse(in);
                // getAsJsonObject throws when the JSON is not an object; with {"__typename":"Foo"}
                // and that field name, the delegate registered under "Foo" is used.
                JsonElement labelElement = jsonElement.getAsJsonObject().get(typeFieldName);
                if (labelElement == null) {
                    throw new JsonParseException("cannot deserialize " + baseType + " without a field named " + typeFieldName);
                }
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) labelToDelegate.get(labelElement.getAsString());
                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + baseType + " subtype named " + labelElement.getAsString());
                }
                return delegate.fromJsonTree(jsonElement);
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                // Lookup is by exact runtime class, so a subclass of a registered subtype is
                // refused like an unregistered one.
                Class<?> srcType = value.getClass();
                String label = subtypeToLabel.get(srcType);
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName() + "; it was not registered");
                }
                JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();
                // The label goes into a fresh object first and any label field the delegate wrote
                // is skipped, so the output holds the label once, ahead of the other fields.
                JsonObject clone = new JsonObject();
                clone.addProperty(typeFieldName, label);
                for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
                    if (!typeFieldName.equals(e.getKey())) {
                        clone.add(e.getKey(), e.getValue());
                    }
                }
                Streams.write(clone, out);
            }
        }.nullSafe();
    }
}
