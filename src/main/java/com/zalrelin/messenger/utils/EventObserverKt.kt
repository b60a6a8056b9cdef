package com.zalrelin.messenger.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Exposes the [Event]s of this [LiveData] as a [State] holding their content.
 */
@Composable
fun <T> LiveData<Event<T>>.observeEventAsState(): State<T?> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts from the current value without consuming it, so an already-handled event still shows
    // its content on first composition.
    val state = remember { mutableStateOf(this.value?.peekContent()) }
    // Re-attach the observer if the LiveData or LifecycleOwner changes
    DisposableEffect(this, lifecycleOwner) {
        // An event that was already handled sets the state to null, not to the previous content.
        val observer = Observer<Event<T>> { state.value = it.getContentIfNotHandled() }
        observe(lifecycleOwner, observer)
        // Removes the observer when the keys change or the composable leaves, so a LiveData is
        // never observed twice.
        ObserverDisposable(this@observeEventAsState, observer)
    }
    return state
}

/**
 * [DisposableEffectResult] that removes [observer] from [LiveData].
 */
private class ObserverDisposable<T>(
    private val liveData: LiveData<Event<T>>,
    private val observer: Observer<Event<T>>
) : DisposableEffectResult {
    override fun dispose() {
        liveData.removeObserver(observer)
    }
}
