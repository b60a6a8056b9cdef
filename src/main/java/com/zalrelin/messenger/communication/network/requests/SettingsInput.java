/*
 * Identifies one setting by key, subkey and nodeID, the same address fields ModifySettingInputType
 * uses, but carries no value.
 */
package com.zalrelin.messenger.communication.network.requests;

public class SettingsInput {
    public final String key;
    public final String subkey;
    public final String nodeID;

    public SettingsInput(String key, String subkey, String nodeID) {
        this.key = key;
        this.subkey = subkey;
        this.nodeID = nodeID;
    }
}
