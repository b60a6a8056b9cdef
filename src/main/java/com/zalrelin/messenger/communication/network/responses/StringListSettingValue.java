/*
 * A setting value that holds a list of strings.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class StringListSettingValue extends SettingValue {
    public List<String> list;
}
