package conversation.messages.epoxy

import android.view.View

/**
 * Implemented by list items that can be briefly highlighted, for example when scrolled to.
 */
interface FlashableItem {
    /**
     * Briefly highlights [view] and invokes [close] once the highlight is over.
     */
    suspend fun flashBackground(view: View, close: () -> Unit)
}
