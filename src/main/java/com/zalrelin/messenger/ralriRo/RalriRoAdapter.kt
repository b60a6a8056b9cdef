/*
 * Registers no stable ids, so RecyclerView does not track items by id.
 */
package com.zalrelin.messenger.ralriRo

import com.zalrelin.messenger.ui.helper.DelegateAdapter

class RalriRoAdapter : DelegateAdapter() {
    init {
        setHasStableIds(false)
    }
}
