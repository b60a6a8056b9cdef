package com.zalrelin.messenger.composer

/**
 * Handles refreshes of the mention suggestions data.
 */
internal class RefreshHandler internal constructor(private val owner: ComposerHelperProvider) :
    Function0<Unit> {
    /**
     * Reloads the mention suggestions through the composer view model.
     */
    override operator fun invoke() {
        val viewModel = owner.fragment.composerViewModel
        viewModel.refresh()
    }
}
