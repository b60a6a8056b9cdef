/*
 * Click listener for one menu action: each click passes that action's id to the owning fragment's
 * actionListener, so the fragment decides what happens.
 */
package com.zalrelin.messenger.conversation

import android.view.LayoutInflater
import android.view.View
import k.e0.d.t

/**
 * Listener attached to menu items.
 */
internal class MenuItemClickListener(
        private val item: ConversationMenuFragment.ActionItem,
        private val fragment: ConversationMenuFragment,
        inflater: LayoutInflater,
        view: View,
        @Suppress("UNUSED_PARAMETER") captured: t
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.actionListener.invoke(item.id)
    }
}
