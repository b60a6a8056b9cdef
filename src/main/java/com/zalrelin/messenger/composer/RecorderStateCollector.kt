/*
 * Flow collector that passes each recorder overlay value to the composer's updateOverlay.
 */
package com.zalrelin.messenger.composer

import kotlinx.coroutines.flow.FlowCollector

class RecorderStateCollector(private val composer: Composer) : FlowCollector<ComposerViewModel.OverlayData?> {

    @Suppress("RedundantSuspendModifier", "MemberVisibilityCanBePrivate")
    suspend fun applyRecorderState(overlay: ComposerViewModel.OverlayData?) {
        composer.updateOverlay(overlay)
    }

    /**
     * Delegates every emission, null included, in the order the flow sends them.
     */
    override suspend fun emit(value: ComposerViewModel.OverlayData?) = applyRecorderState(value)
}
