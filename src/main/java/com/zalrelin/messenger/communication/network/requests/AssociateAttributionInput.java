/*
 * Request payload holding key–value attribution pairs, built either from a ready list or from a
 * JSON object.
 */
package com.zalrelin.messenger.communication.network.requests;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class AssociateAttributionInput {
    public final List<AssociateAttributionValue> values;

    public AssociateAttributionInput(List<AssociateAttributionValue> values) {
        this.values = values;
    }

    private void addIfNotEmpty(List<AssociateAttributionValue> list, String key, String value) {
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)){
            list.add(new AssociateAttributionValue(key, value));
        }
    }

    /**
     * Every key of the JSON object is visited; optString turns each value into text, and keys
     * whose text is empty are dropped, so {"a":"x","b":""} yields the single pair a=x.
     */
    public AssociateAttributionInput(JSONObject installAttribution) {
        Iterator<String> iterator = installAttribution.keys();
        List<AssociateAttributionValue> list = new ArrayList<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!TextUtils.isEmpty(installAttribution.optString(key)))
                list.add(new AssociateAttributionValue(key, installAttribution.optString(key)));
        }
        values = list;



    }

    /**
     * One key/value string pair, immutable once built.
     */
    public static class AssociateAttributionValue {
        public final String key;
        public final String value;

        public AssociateAttributionValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
