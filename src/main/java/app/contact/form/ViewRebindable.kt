package app.contact.form

import android.view.View

/**
 * Implemented by models that can push the pending edits of a bound item view
 * back to their callbacks through [rebindView].
 */
interface ViewRebindable {
    /**
     * Callers use this to flush unsaved text from a view that is still attached, without waiting
     * for unbind.
     */
    fun rebindView(itemView: View)
}
