/*
 * Watches composer edits. After each change it computes a corrected selection around mention spans
 * and publishes to the view model whether any mentions remain and how long the text is. Any
 * corrected selection is posted to the composer view so it is applied after this callback returns.
 */
package com.zalrelin.messenger.composer

import android.text.Editable
import com.zalrelin.messenger.R.id as ViewIds
import com.zalrelin.messenger.ui.widgets.ComposerTextView
import com.zalrelin.messenger.utils.SimpleTextWatcher

class ComposerTextWatcher internal constructor(val fragment: ComposeFragment) :
    SimpleTextWatcher() {
    /**
     * Reentrancy guard: an afterTextChanged call nested inside the handling below returns at once.
     */
    private var updating = false
    override fun afterTextChanged(editable: Editable?) {
        super.afterTextChanged(editable)
        if (updating) {
            return
        }
        updating = true
        val pendingSelection: ComposeFragment.PendingSelection? = MentionSpan.correctedSelection(editable)
        if (editable != null) {
            // Tracks whether the text still contains mention spans
            val hasMentions: Boolean =
                editable.nextSpanTransition(0, editable.length, MentionSpan::class.java) < editable.length
            // nextSpanTransition returns the limit when no MentionSpan boundary lies in range. For
            // example, length 10 with a span at 3..7 yields 3, so hasMentions is true.
            fragment.composeViewModel.hasMentions
                .set(hasMentions)
            fragment.composeViewModel.textLength
                .set(editable.length)
        }
        if (pendingSelection != null) {
            // The selection is applied once the view has handled the text change
            (fragment.findCachedViewById(ViewIds.composerText) as ComposerTextView)
                .post(SelectionRunnable(pendingSelection, this))
        }
        // Cleared on every path that reaches here, including null text, so later edits are
        // handled.
        updating = false
    }
}
