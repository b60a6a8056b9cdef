/*
 * Turns each lifecycle event into a call on an overridable no-op hook, so subclasses override only
 * the events they need. A subclass registers by calling attach, and the default onDestroy
 * unregisters it. An override of onDestroy that does not call super therefore leaves the observer
 * registered on the owner.
 */
package com.zalrelin.messenger.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class BaseLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate(source)
            Lifecycle.Event.ON_START -> onStart(source)
            Lifecycle.Event.ON_RESUME -> onResume(source)
            Lifecycle.Event.ON_PAUSE -> onPause(source)
            Lifecycle.Event.ON_STOP -> onStop(source)
            Lifecycle.Event.ON_DESTROY -> onDestroy(source)
            Lifecycle.Event.ON_ANY -> Unit
        }
    }

    /** Starts observing the owner's lifecycle; onDestroy stops it again. */
    open fun attach(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    open fun onCreate(owner: LifecycleOwner) = Unit

    open fun onStart(owner: LifecycleOwner) = Unit

    open fun onResume(owner: LifecycleOwner) = Unit

    open fun onPause(owner: LifecycleOwner) = Unit

    open fun onStop(owner: LifecycleOwner) = Unit

    open fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
