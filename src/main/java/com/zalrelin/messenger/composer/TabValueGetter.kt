/*
 * Returns a tab item's type, the key value used when tabs are synced.
 */
package com.zalrelin.messenger.composer

internal object TabValueGetter : Function1<TabItem, ComposerTabType> {
    override operator fun invoke(tabItem: TabItem): ComposerTabType {
        return tabItem.type
    }
}
