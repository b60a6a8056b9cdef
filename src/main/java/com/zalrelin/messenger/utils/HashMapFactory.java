package com.zalrelin.messenger.utils;

import java.util.HashMap;

/**
 * Returns a typed HashMap without repeating the type arguments at the call site.
 */
public class HashMapFactory {
    /**
     * Creates a {@code HashMap} instance.
     *
     * @return a newly-created, initially-empty {@code HashMap}
     */
    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<K, V>();
    }
}
