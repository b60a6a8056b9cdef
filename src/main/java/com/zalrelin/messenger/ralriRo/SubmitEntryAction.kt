/*
 * No-argument callback that launches deleting the entry's id from the given list; it does nothing
 * when the entry or its id is null.
 */
package com.zalrelin.messenger.ralriRo

internal class SubmitEntryAction(
    private val entryData: ViewModel.EntryData?,
    private val viewModel: ViewModel,
    private val ringListId: String,
) : () -> Unit {
    override fun invoke() {
        submitEntry()
    }

    private fun submitEntry() {
        entryData?.entryId?.let { viewModel.launchDeleteEntry(it, ringListId) }
    }
}
