/*
 * A chosen item's id and text, both set through the only constructor.
 */
package com.zalrelin.messenger.communication.network.responses;

public class SelectableItemValue {
    public String id;
    public String text;

    public SelectableItemValue(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
