/*
 * Runs later on the UI thread, after the creating call has returned, and asks the fragment whether
 * the new tab should be selected.
 */
package com.zalrelin.messenger.composer

import com.google.android.material.tabs.TabLayout

internal class SelectTabCreatedRunnable internal constructor(
    private val tab: TabLayout.Tab,
    private val creator: TabCreator,
    private val item: TabItem,
) :
    Runnable {
    override fun run() {
        creator.fragment.selectTabIfNeeded(item, tab)
    }
}
