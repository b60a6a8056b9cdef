/*
 * Refreshes an existing tab for a tab item during sync. It sets the tab's title and posts a later
 * check in which the fragment decides whether this tab should be selected.
 */
package com.zalrelin.messenger.composer

import com.google.android.material.tabs.TabLayout
import com.zalrelin.messenger.R.id as ViewIds

internal class TabBinder(
    private val observer: TabsObserver,
) :
    Function2<TabItem, TabLayout.Tab, Unit> {
    /**
     * Read through the observer on each access rather than stored here.
     */
    val fragment: ComposeFragment
        get() = observer.fragment

    private fun bindTab(tabItem: TabItem, tab: TabLayout.Tab) {
        tab.setText(tabItem.title)

        val layout: TabLayout = fragment.findCachedViewById(ViewIds.tabs) as TabLayout
        layout.post(TabUpdatedRunnable(this, tabItem, tab))
    }

    override operator fun invoke(tabItem: TabItem, tab: TabLayout.Tab) {
        bindTab(tabItem, tab)
    }
}
