package com.zalrelin.messenger.conversation.messages

import com.airbnb.epoxy.EpoxyModel as u_2

/**
 * Ignores the model and always returns null.
 */
object NoOpModelCallback : (u_2<*>) -> Void? {
    override fun invoke(model: u_2<*>): Void? = null
}
