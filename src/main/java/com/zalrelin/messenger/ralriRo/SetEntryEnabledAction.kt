/*
 * Toggle callback that asks the view model to enable or disable one entry of a list; with no entry
 * it does nothing.
 */
package com.zalrelin.messenger.ralriRo

internal class SetEntryEnabledAction(
    private val entryData: ViewModel.EntryData?,
    private val viewModel: ViewModel,
    private val ringListId: String,
) : (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        entryData?.let {
            viewModel.launchEnableEntry(entryData = it, enable = enable, ringListId = ringListId)
        }
    }
}
