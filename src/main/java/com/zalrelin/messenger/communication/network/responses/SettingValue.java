/*
 * Base setting value identified by key and subkey; subclasses add the content.
 */
package com.zalrelin.messenger.communication.network.responses;

public class SettingValue {
    public String key;
    public String subkey;
}
