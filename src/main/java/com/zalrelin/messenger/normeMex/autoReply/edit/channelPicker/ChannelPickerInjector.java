package com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker;

/**
 * Called at most once per fragment instance, from injectIfNeeded, with the fragment itself.
 */
public interface ChannelPickerInjector {
    /** Injects the dependencies into the given {@code fragment}. */
    void inject(ChannelPickerFragmentCompose fragment);
}
