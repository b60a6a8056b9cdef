/*
 * Collects SelectableItemInput entries in insertion order through add. The list starts empty and
 * has no getter.
 */
package com.zalrelin.messenger.communication.network.requests;

import java.util.ArrayList;
import java.util.List;

public class SelectableItemArrayInput {
    private List<SelectableItemInput> items = new ArrayList<>();

    public SelectableItemArrayInput() {
    }

    public void add(SelectableItemInput item) {
        items.add(item);
    }
}
