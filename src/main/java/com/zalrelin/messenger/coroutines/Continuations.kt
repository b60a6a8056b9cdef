package com.zalrelin.messenger.coroutines

import io.reactivex.functions.BiConsumer
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Lets Java code call a suspend function: the continuation hands the function's result, or the
 * error it ended with, to a callback on the main thread.
 */
object Continuations {

    @JvmStatic
    fun <T> fromCallback(callback: BiConsumer<T?, Throwable?>): Continuation<T> =
        object : Continuation<T> {
            override val context: CoroutineContext = Dispatchers.Main

            override fun resumeWith(result: Result<T>) {
                callback.accept(result.getOrNull(), result.exceptionOrNull())
            }
        }
}
