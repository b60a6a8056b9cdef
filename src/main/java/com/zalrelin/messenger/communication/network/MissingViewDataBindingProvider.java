package com.zalrelin.messenger.communication.network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrelin.messenger.utils.BindingProvider;

import java.lang.reflect.Type;

import app.binding.TreatmentTextBinding;

/**
 * Stands for a layout item whose type this version of the app doesn't know (JsonUtils parses such
 * items into it instead of failing the whole response). It keeps the type it was sent with and
 * shows as an empty row that takes no space.
 */
public class MissingViewDataBindingProvider implements BindingProvider {
    public final String type;

    public MissingViewDataBindingProvider(String type) {
        this.type = type;
    }

    @Override
    public ViewDataBinding getViewDataBinding(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        TreatmentTextBinding binding = TreatmentTextBinding.inflate(layoutInflater, parent, false);
        binding.getRoot().setVisibility(View.GONE);
        return binding;
    }

    /** Reads the item's "type" (null when absent); the item's other fields are not used. */
    public static class Deserializer implements JsonDeserializer<MissingViewDataBindingProvider> {
        @Override
        public MissingViewDataBindingProvider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject object = json.getAsJsonObject();
            JsonElement type = object.get("type");
            return new MissingViewDataBindingProvider(type == null || type.isJsonNull() ? null : type.getAsString());
        }
    }
}
