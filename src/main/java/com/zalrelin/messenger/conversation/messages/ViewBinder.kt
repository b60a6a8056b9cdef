package com.zalrelin.messenger.conversation.messages

import android.view.View
import com.airbnb.epoxy.preload.ViewMetadata

/**
 * Builds a fresh ViewMetadata from the given view on each call.
 */
object ViewBinder : (View) -> ViewMetadata? {
    override fun invoke(it: View): ViewMetadata? {
        return ViewMetadata.getDefault(it)
    }
}
