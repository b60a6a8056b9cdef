/*
 * A Setting whose choices are a list of selectable items.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class SelectSetting extends Setting {
    public List<SelectableItem> options;
}
