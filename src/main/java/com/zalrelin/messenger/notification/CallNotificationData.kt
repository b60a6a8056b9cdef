package com.zalrelin.messenger.notification

import android.text.TextUtils
import com.zalrelin.messenger.utils.DeepLinkRouter

/**
 * The fields are copied from the push once; only url can change afterwards, and only inside init.
 */
class CallNotificationData(
    data: NotificationBuilder.PushNotification,
) {
    private val from: String
    val message: String
    var url: String
        private set
    val pushId: String
    private val organizationId: String
    val threadId: String
    val messageId: String
    val sound: String
    private val callId: String = data.callId

    /** A thread's pushes share one group (and one summary), keyed by the thread id. */
    val groupKey: String get() = threadId
    val id: String get() = messageId
    val link: String get() = url
    /**
     * isProcessed starts false and is writable from outside the class.
     */
    var isProcessed: Boolean = false

    init {
        from = data.from
        url = data.url
        pushId = data.pushId
        organizationId = data.organizationId
        threadId = data.threadId
        messageId = data.messageId
        sound = data.sound
        message = data.message

        // Without a URL in the push, build the deep link from its ids
        if (
            TextUtils.isEmpty(url) &&
            !TextUtils.isEmpty(organizationId) &&
            !TextUtils.isEmpty(threadId) &&
            !TextUtils.isEmpty(messageId)
        ) {
            url = DeepLinkRouter.threadMessageUri(organizationId, threadId, messageId).toString()
        }
    }

    /** The call id of the push ("call_id"); empty for message pushes. */
    fun getCallSid(): String = callId

    /** A message push's room is its thread. */
    fun getRoomId(): String = threadId
}
