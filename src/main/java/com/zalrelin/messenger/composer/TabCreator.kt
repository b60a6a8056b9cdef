/*
 * Creates a tab for a tab item during sync. It inflates the custom tab view and sets the title on
 * both the view and the tab. It tags the tab with the item type and posts a later selection check
 * to the fragment.
 */
package com.zalrelin.messenger.composer

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zalrelin.messenger.R.id as ViewIds
import com.zalrelin.messenger.databinding.ItemComposerTabBinding

internal class TabCreator(
    private val observer: TabsObserver,
) :
    Function1<TabItem, TabLayout.Tab> {
    val fragment: ComposeFragment
        get() = observer.fragment

    override operator fun invoke(tabItem: TabItem): TabLayout.Tab {
        val binding: ItemComposerTabBinding =
            ItemComposerTabBinding.inflate(LayoutInflater.from(fragment.context), null, false)
        val tabView: TextView = binding.root as TextView
        tabView.text = tabItem.title

        val layout: TabLayout = fragment.findCachedViewById(ViewIds.tabs) as TabLayout
        val tab: TabLayout.Tab = layout.newTab()
        tab.setText(tabItem.title)
        // The tag holds the same type value that TabValueGetter returns for the item.
        tab.setTag(tabItem.type)
        tab.setCustomView(binding.root)

        // Queued rather than run now, because the tab is only returned from this call.
        layout.post(SelectTabCreatedRunnable(tab, this, tabItem))

        return tab
    }
}
