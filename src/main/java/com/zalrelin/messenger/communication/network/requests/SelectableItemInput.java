/*
 * One selectable item, an id paired with its text.
 */
package com.zalrelin.messenger.communication.network.requests;

public class SelectableItemInput {
    public final String id;
    public final String text;

    public SelectableItemInput(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
