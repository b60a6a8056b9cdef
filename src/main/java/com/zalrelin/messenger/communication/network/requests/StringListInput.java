/*
 * Wraps a list of strings as one value, kept by reference.
 */
package com.zalrelin.messenger.communication.network.requests;

import java.util.List;

public class StringListInput {
    public final List<String> list;

    public StringListInput(List<String> list) {
        this.list = list;
    }
}
