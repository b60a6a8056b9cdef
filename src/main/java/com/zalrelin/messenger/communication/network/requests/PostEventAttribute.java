/*
 * One key and value pair attached to a posted event; both strings are kept as given.
 */
package com.zalrelin.messenger.communication.network.requests;

public class PostEventAttribute {
    public final String key;
    public final String value;

    public PostEventAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
