/*
 * A setting value made up of the chosen items' ids and texts.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class SelectableSettingValue extends SettingValue {
    public List<SelectableItemValue> items;
}
