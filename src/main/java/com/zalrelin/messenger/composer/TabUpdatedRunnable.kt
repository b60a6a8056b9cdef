package com.zalrelin.messenger.composer

import com.google.android.material.tabs.TabLayout

/**
 * Posted by TabBinder; later on the UI thread it asks the fragment whether the updated tab should
 * be selected.
 */
internal class TabUpdatedRunnable(
    private val binder: TabBinder,
    private val item: TabItem,
    private val tab: TabLayout.Tab,
) :
    Runnable {
    override fun run() {
        binder.fragment.selectTabIfNeeded(item, tab)
    }
}
