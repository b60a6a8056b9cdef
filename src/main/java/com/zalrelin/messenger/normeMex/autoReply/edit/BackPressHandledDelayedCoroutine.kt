package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame

// Waits a frame, forwards the back press to the dispatcher and clears the handled flag
internal class BackPressHandledDelayedCoroutine(
    private val onBackPressedDispatcher: OnBackPressedDispatcher?,
    private val backPressHandled: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Waiting one frame lets the current composition settle before the dispatcher runs other back
     * callbacks.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        awaitFrame()
        onBackPressedDispatcher?.onBackPressed()
        // Cleared last, so the flag stays set while the forwarded back press is dispatched.
        backPressHandled.value = false
    }
}
