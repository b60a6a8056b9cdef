/*
 * Routes each lifecycle event to a matching open hook that does nothing by default, so subclasses
 * override only the events they need. Events other than these six, such as ON_ANY, are ignored.
 * Only the destroy hook has behaviour: it detaches the observer.
 */
package com.zalrelin.messenger.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A [LifecycleEventObserver] that forwards each event to an overridable method.
 */
open class FullLifecycleObserverAdapter : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate(source)
            Lifecycle.Event.ON_START -> onStart(source)
            Lifecycle.Event.ON_RESUME -> onResume(source)
            Lifecycle.Event.ON_PAUSE -> onPause(source)
            Lifecycle.Event.ON_STOP -> onStop(source)
            Lifecycle.Event.ON_DESTROY -> onDestroy(source)
            else -> {}
        }
    }

    open fun onStart(owner: LifecycleOwner) {}
    open fun onDestroy(owner: LifecycleOwner) {
        // Subclasses overriding onDestroy must call super, or the observer stays registered after
        // destruction.
        owner.lifecycle.removeObserver(this)
    }
    open fun onCreate(owner: LifecycleOwner) {}
    open fun onStop(owner: LifecycleOwner) {}
    open fun onResume(owner: LifecycleOwner) {}
    open fun onPause(owner: LifecycleOwner) {}
}
