/*
 * Exposes a channel picker feature check that always returns true.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker;

public final class ChannelPickerFeatures {
    public static boolean isChannelPickerEnabled() {
        return true;
    }
}
