/*
 * Base setting with display text, a key and subkey, and its current value.
 */
package com.zalrelin.messenger.communication.network.responses;

public class Setting {
    public String title;
    public String description;
    public String key;
    public String subkey;
    public SettingValue value;
}
