/*
 * A Timber tree that forwards warnings and errors to the application's crash reporter. Both e
 * overloads build a message through logInternal, and every other log call arrives through log.
 * Both paths end in logCrashReport, which drops expected network, HTTP and cancellation failures
 * before reporting.
 */
package com.zalrelin.messenger

import android.util.Log
import com.apollographql.apollo3.exception.ApolloCompositeException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.exception.ApolloHttpException
import java.io.IOException
import java.util.concurrent.CancellationException
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {

    override fun e(t: Throwable?, message: String?, vararg args: Any?) = logInternal(Log.ERROR, t, message, *args)
    override fun e(t: Throwable?) = logInternal(Log.ERROR, t, null)

    /**
     * When a message is given, it is formatted with args and the throwable's message is appended.
     * For example, "Failed %s" with "x" and a throwable saying "boom" becomes "Failed x : boom".
     */
    private fun logInternal(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        isLoggable("", priority).let { tag ->
            if (tag) {
                var effectiveMessage: String? = message
                // With no message, the throwable's own message is used; with neither, nothing is
                // reported.
                if (effectiveMessage.isNullOrEmpty()) {
                    if (t == null) {
                        return
                    }
                    effectiveMessage = t.message ?: ""
                } else {
                    if (args.isNotEmpty()) {
                        effectiveMessage = formatMessage(effectiveMessage, args)
                    }
                    if (t != null) {
                        effectiveMessage += " : ${t.message}"
                    }
                }
                logCrashReport(priority, "", effectiveMessage, t)
            }
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        logCrashReport(priority, tag, message, t)
    }

    /**
     * IO, cancellation and HTTP errors are silently dropped. So is a composite error if any of its
     * suppressed exceptions is an HTTP or network error.
     */
    private fun logCrashReport(priority: Int, tag: String?, message: String?, t: Throwable?) {
        if (t is IOException) return
        if (t is CancellationException) return
        if (t is ApolloHttpException) return
        if (t is ApolloCompositeException) {
            val throwables = t.suppressedExceptions
            if (throwables.isNotEmpty()) {
                throwables.forEach { throwable ->
                    if (throwable is ApolloHttpException || throwable is ApolloNetworkException) {
                        return
                    }
                }
            }
        }
        // A missing throwable is replaced with a fresh Exception so the report still carries a
        // stack trace.
        val throwable = t ?: Exception()
        // Only WARN and ERROR priorities reach the reporter; lower priorities end here.
        if (priority == Log.WARN || priority == Log.ERROR) {
            MessengerApplication.reportThrowableWithMessage(throwable, message)
        }
    }
}
