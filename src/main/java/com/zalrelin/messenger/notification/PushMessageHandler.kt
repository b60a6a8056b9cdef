package com.zalrelin.messenger.notification

import android.text.TextUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PushMessageHandler(
    private val key: String?,
    private val matchValue: String?,
    private val handler: (CallNotificationData) -> Unit
) {

    /**
     * POSTING delivers on the posting thread, so handler runs on whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onPushMessageReceived(internalPushMessage: CallNotificationData) {
        // A match on either the call sid or the room id marks the message handled and runs the
        // handler; any other message is left alone.
        if (TextUtils.equals(matchValue, internalPushMessage.getCallSid()) ||
            TextUtils.equals(matchValue, internalPushMessage.getRoomId())
        ) {
            internalPushMessage.isProcessed = true
            handler(internalPushMessage)
        }
    }
}
