/*
 * Builds the team size choices for the lead form, one item per Controller.TeamSize value, with ids
 * prefixed by TeamSize_.
 */
package com.zalrelin.messenger.leadForm

internal object TeamSizeItemsProvider : () -> List<Controller.TeamSizeItem> {
    override fun invoke(): List<Controller.TeamSizeItem> = Controller.TeamSize.all().map {
        Controller.TeamSizeItem(
            id = "TeamSize_${it.name}",
            value = it.name,
            label = it.label
        )
    }
}
