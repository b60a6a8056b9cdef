/*
 * A Setting subtype that adds no fields and only marks the kind of setting.
 */
package com.zalrelin.messenger.communication.network.responses;

public class StringListSetting extends Setting {
}
