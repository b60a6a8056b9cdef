/*
 * Wraps a single primitive boolean, named set, as an immutable payload.
 */
package com.zalrelin.messenger.communication.network.requests;

public class BooleanInput {
    public final boolean set;

    public BooleanInput(boolean set) {
        this.set = set;
    }
}
