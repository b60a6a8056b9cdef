/*
 * Keeps the tab layout in step with the latest tab items. It hides the layout when there are none.
 * Otherwise it shows the layout and syncs tabs through the type getter, creator and binder while
 * tab selection handling is suppressed. Afterwards it reports a changed selection to the fragment.
 */
package com.zalrelin.messenger.composer

import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.zalrelin.messenger.R.id as ViewIds
import com.zalrelin.messenger.utils.TabLayoutUtils

internal class TabsObserver(val fragment: ComposeFragment) :
    Observer<List<TabItem>?> {
    fun onTabItemsChanged(newTabItems: List<TabItem>?) {
        val tabLayout: TabLayout = fragment.findCachedViewById(ViewIds.tabs) as TabLayout
        // Null and empty lists are treated the same. Existing tabs are not removed here, only
        // hidden.
        if (newTabItems == null || newTabItems.isEmpty()) {
            tabLayout.visibility = View.GONE
        } else {
            tabLayout.visibility = View.VISIBLE

            // Tab selection handling is suppressed while the tabs are synced.
            fragment.setTabSelectionSuppressed(true)
            val selectionChanged: Boolean = TabLayoutUtils.syncTabs(
                tabLayout,
                newTabItems,
                TabValueGetter,
                TabCreator(this),
                TabBinder(this)
            )
            // Suppression ends right after sync, so the selection checks posted by the creator and
            // binder run later with handling enabled.
            fragment.setTabSelectionSuppressed(false)

            // A position of -1 means no tab is selected, so nothing is reported. Otherwise the
            // changed selection is passed on explicitly because handling was suppressed during
            // sync.
            if (selectionChanged && tabLayout.selectedTabPosition != -1) {
                fragment.handleTabSelected(tabLayout.getTabAt(tabLayout.selectedTabPosition))
            }
        }
    }

    override fun onChanged(newTabItems: List<TabItem>?) {
        onTabItemsChanged(newTabItems)
    }
}
