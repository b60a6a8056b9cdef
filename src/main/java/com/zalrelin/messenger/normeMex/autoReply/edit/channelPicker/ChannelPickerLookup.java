package com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker;

/** Fully qualified class name used as a lookup key. */
public final class ChannelPickerLookup {
    /**
     * Same string as ChannelPickerClassNames. Both must change together to stay matched.
     */
    public static String channelPickerLookupName = "com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker.r";
}
