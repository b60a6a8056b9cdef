/*
 * Lets a model expose the Message it displays.
 */
package conversation.messages.epoxy

import com.zalrelin.messenger.conversation.messages.repository.Message

interface HasMessage {
    val message: Message
}
