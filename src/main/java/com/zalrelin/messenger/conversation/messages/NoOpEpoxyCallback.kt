/*
 * A model callback that ignores its EpoxyModel argument and always returns null.
 */
package com.zalrelin.messenger.conversation.messages

import com.airbnb.epoxy.EpoxyModel

object NoOpEpoxyCallback : (EpoxyModel<*>) -> Void? {
    override fun invoke(model: EpoxyModel<*>): Void? = null
}
