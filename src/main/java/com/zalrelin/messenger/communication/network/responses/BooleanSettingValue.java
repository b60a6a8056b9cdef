/*
 * Setting value holding one flag; set is a primitive, so it is never null.
 */
package com.zalrelin.messenger.communication.network.responses;

public class BooleanSettingValue extends SettingValue {
    public boolean set;
}
