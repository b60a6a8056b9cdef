/*
 * List adapter that also serves items as ComposerItem, with getComposerItem forwarding each
 * position to getItemAt.
 */
package com.zalrelin.messenger.composer

import android.widget.BaseAdapter

abstract class ComposerListAdapter : BaseAdapter(), ComposerItemProvider {
    fun getComposerItem(position: Int): ComposerItem = getItemAt(position)
}
