package com.zalrelin.messenger.api.mutation

import io.reactivex.observers.DisposableObserver
import timber.log.Timber

/**
 * The observer a use case or repository reports its result to: onNext with each value, then
 * onComplete, or onError. Callers override what they react to; an error nobody handles is logged.
 */
abstract class ResultObserver<T> : DisposableObserver<T>() {
    override fun onNext(value: T & Any) {}

    override fun onError(e: Throwable) {
        Timber.e(e)
    }

    override fun onComplete() {}
}
