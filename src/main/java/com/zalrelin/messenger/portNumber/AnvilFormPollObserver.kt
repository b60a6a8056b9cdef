/*
 * On each resume of the observed lifecycle, resets the shared Boolean state to false, then asks
 * the model to poll the anvil form with that lifecycle.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.zalrelin.messenger.utils.BaseLifecycleObserver

class AnvilFormPollObserver(
    private val model: ViewModel,
    private val state: MutableState<Boolean>,
) : BaseLifecycleObserver() {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        state.value = false
        model.pollAnvilForm(owner.lifecycle)
    }
}
