/*
 * Setting subtype with no fields of its own; it marks a setting as boolean.
 */
package com.zalrelin.messenger.communication.network.responses;

public class BooleanSetting extends Setting {
}
