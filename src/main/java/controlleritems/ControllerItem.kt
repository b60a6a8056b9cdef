package controlleritems

import com.zalrelin.messenger.conversation.messages.repository.Message

/**
 * An item of the paged message list of a conversation.
 */
sealed class ControllerItem

/** A stored message as the paged list hands it to the list controller. */
data class BoundaryItem(val message: Message) : ControllerItem()
