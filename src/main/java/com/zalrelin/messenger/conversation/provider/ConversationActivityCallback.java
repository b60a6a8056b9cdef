/*
 * Adapts a three-argument Kotlin callback for a MaterialDialog list choice. The dialog, index and
 * text passed in are forwarded, together with the five values captured at construction, to
 * ConversationActivity.onCallIdentityChosen.
 */
package com.zalrelin.messenger.conversation.provider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrelin.messenger.domain.apollo.fragment.QueryThread;
import com.zalrelin.messenger.domain.apollo.type.ChannelType;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ConversationActivityCallback implements Function3 {
    public final List items;
    public final MaterialDialog dialogAction;
    public final ChannelType channelType;
    public final ConversationActivity activity;
    public final QueryThread thread;

    public ConversationActivityCallback(List items, MaterialDialog dialogAction, ChannelType channelType, ConversationActivity activity, QueryThread thread) {
        this.items = items;
        this.dialogAction = dialogAction;
        this.channelType = channelType;
        this.activity = activity;
        this.thread = thread;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object dialog, Object index, Object text) {
        // Arguments arrive as Object and are cast here; an argument of another type throws
        // ClassCastException before the activity is reached.
        ConversationActivity.onCallIdentityChosen(this.items, this.dialogAction, this.channelType, this.activity, this.thread, (MaterialDialog) dialog, (Integer) index, (CharSequence) text);
        // Function3 must return a value, so the Kotlin Unit singleton stands in for no result.
        return kotlin.Unit.INSTANCE;
    }
}
