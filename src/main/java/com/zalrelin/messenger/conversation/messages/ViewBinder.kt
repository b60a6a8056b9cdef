package com.zalrelin.messenger.conversation.messages

import android.view.View
import com.airbnb.epoxy.preload.ViewMetadata as j_2

/**
 * Builds a fresh j_2 from the given view on each call.
 */
object ViewBinder : (View) -> j_2? {
    override fun invoke(it: View): j_2? {
        return j_2.getDefault(it)
    }
}
