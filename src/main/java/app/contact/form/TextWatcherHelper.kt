/*
 * Stores each TextWatcher it adds in the EditText's tag under an id, so adding again under that id
 * detaches the previous one first.
 */
package app.contact.form

import android.text.TextWatcher
import android.widget.EditText

object TextWatcherHelper {

    // Replaces the watcher stored under the given tag id.
    fun addTextWatcher(id: Int, ed: EditText, tw: TextWatcher) {
        removeTextWatcher(id, ed)
        ed.setTag(id, tw)
        ed.addTextChangedListener(tw)
    }

    fun removeTextWatcher(id: Int, ed: EditText) {
        val tw: Any? = ed.getTag(id)
        if (tw is TextWatcher) {
            ed.removeTextChangedListener(tw)
        }
    }
}
