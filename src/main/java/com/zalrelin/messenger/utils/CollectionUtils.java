package com.zalrelin.messenger.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe checks on collections: a null collection counts as empty and has size 0.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * True when one of the items has the same characters as text (a String and a Spannable of the
     * same text are equal).
     */
    public static boolean contains(CharSequence text, Collection<? extends CharSequence> items) {
        if (items == null) {
            return false;
        }
        for (CharSequence item : items) {
            if (TextUtils.equals(text == null ? null : text.toString(), item == null ? null : item.toString())) {
                return true;
            }
        }
        return false;
    }
}
