/*
 * Handles each list event: a selection change also sets the title to the selected list's name, and
 * every event's data is then submitted to the contacts controller.
 */
package com.zalrelin.messenger.contacts.list

internal class PagingDataCollector(
    private val list: ContactsList
) {
    suspend operator fun invoke(event: ViewModel.ListEvent) {
        when (event) {
            is ViewModel.ListEvent.SelectionChanged -> {
                list.onTitleChanged(event.selectedList.name)
            }
            is ViewModel.ListEvent.DataChanged -> {
                // Only the data is submitted below.
            }
        }
        list.readContactsController().submitData(event.data)
    }
}
