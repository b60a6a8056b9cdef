package com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker;

/** Fully qualified class name used as a lookup key. */
public final class ChannelPickerClassNames {
    /**
     * Class name string used as a lookup key. The field is not final.
     */
    public static String channelPickerClassName = "com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker.r";
}
