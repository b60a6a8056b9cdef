/*
 * Applies a pending selection to the composer text view. It is queued on the UI thread, so it runs
 * after the watcher's afterTextChanged has finished.
 */
package com.zalrelin.messenger.composer

import com.zalrelin.messenger.R.id as ViewIds
import com.zalrelin.messenger.ui.widgets.ComposerTextView

internal class SelectionRunnable(
    private val selection: ComposeFragment.PendingSelection,
    private val watcher: ComposerTextWatcher,
) :
    Runnable {
    override fun run() {
        val composerText: ComposerTextView =
            watcher.fragment.findCachedViewById(ViewIds.composerText) as ComposerTextView
        composerText.setSelection(selection.start, selection.end)
    }
}
