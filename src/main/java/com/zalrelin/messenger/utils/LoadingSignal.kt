package com.zalrelin.messenger.utils

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import timber.log.Timber

/**
 * Tells a screen, through its handler, that its loading has started (LoadingFragment shows its
 * progress bar on it); the name tags the log line.
 */
class LoadingSignal(private val name: String, private val handler: Handler) {
    private val loadingEvents = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> get() = loadingEvents

    fun start() {
        Timber.d("%s: loading", name)
        handler.post { loadingEvents.value = Event(true) }
    }
}
