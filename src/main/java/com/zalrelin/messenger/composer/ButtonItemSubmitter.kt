/*
 * Realm transaction run when a message button is tapped: it updates every button's state on the
 * message, then builds a draft carrying the chosen button's text and ID and sends or schedules it.
 * The sent draft is published through the view model's messageSent event.
 */
package com.zalrelin.messenger.composer

import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.conversation.messages.repository.ButtonItem
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.Event
import io.realm.Realm

internal class ButtonItemSubmitter(private val message: Message, private val model: ViewModel, private val buttonItem: ButtonItem) : Function1<Realm, Unit> {
    override fun invoke(realm: Realm) {
        // Only the tapped item becomes SELECTED; every other button on the message is set to
        // DISABLED, so one choice is locked in per message.
        message.buttonItems.forEach {
            it.setState(
                if (it == buttonItem) {
                    "SELECTED"
                } else {
                    "DISABLED"
                }
            )
        }
        realm.R0(message)
        // The draft keeps the original message's internal-note flag, so the reply is internal only
        // when the message was.
        MessageDraft.create(realm, model.threadId, BaymaxUtils.generateId(), false).apply {
            sendPressed = true
            secureThread = true
            buttonItemID = buttonItem.id
            internal = message.internalNote
            text = buttonItem.text
            sendOrSchedule(model.workManager)
        }.also { model.messageSent.value = Event(realm.r0(it)) }
    }
}
