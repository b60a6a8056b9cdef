/*
 * Wraps the registration of one call with CallsManager into a coroutine body that a caller can
 * launch. Control passes from invoke into manager.addCall. Its event lambdas log, report to
 * analytics and Bugsnag, and then hand off to the optional callbacks. Once the control scope runs,
 * two child coroutines pass that scope to the shared TelecomCallManager for state collection and
 * action handling. However addCall returns or throws, ensureCallRemoved runs last with the same
 * localGroupId.
 */
package com.zalrelin.messenger.telecom

import androidx.core.telecom.CallAttributesCompat
import androidx.core.telecom.CallControlScope
import androidx.core.telecom.CallsManager
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.utils.AnalyticsTracker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Call-job coroutine body of [TelecomCallManager.addCall].
 *
 * Registers the call with [CallsManager], forwards the call events to the callbacks and, once the
 * [CallControlScope] is active, launches the handling of the call state and of the call actions in it.
 * A cancellation or an exception ends the job quietly; the call is always cleaned up afterwards.
 */
internal class AddCallJob(
    private val manager: CallsManager,
    private val attributes: CallAttributesCompat,
    private val localGroupId: String,
    private val callSid: String?,
    private val telecomCallManager: TelecomCallManager,
    private val callbacks: TelecomCallManager.CallCallbacks,
    private val callActions: TelecomCallManager.CallActions
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter is not used in the body; the launches inside the addCall block resolve
     * to the CallControlScope receiver, so they are its children and not this scope's.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The finally block below runs only once this call returns or throws, so cleanup
            // follows the whole addCall block and its children rather than registration alone.
            manager.addCall(
                callAttributes = attributes,
                onAnswer = { callType ->
                    Timber.d("TelecomCallManager: [$localGroupId] onAnswer called with callType $callType")
                    AnalyticsTracker.trackEvent("telecom_on_answer") {
                        it["localGroupId"] = localGroupId
                        // Analytics values are stored as strings, so the call type is converted
                        // before being recorded.
                        it["callType"] = callType.toString()
                    }
                    Bugsnag.leaveBreadcrumb(
                        "TelecomCallManager",
                        mapOf(
                            "action" to "onAnswer",
                            "localGroupId" to localGroupId,
                            "callType" to callType.toString()
                        ),
                        BreadcrumbType.LOG
                    )
                    callbacks.onAnswer?.invoke(callType)
                },
                onDisconnect = { cause ->
                    Timber.d("TelecomCallManager: [$localGroupId] onDisconnect called with cause ${cause.code}")
                    AnalyticsTracker.trackEvent("telecom_on_disconnect") {
                        it["localGroupId"] = localGroupId
                        // Only the cause code is recorded, not the whole cause object, in both
                        // analytics and the breadcrumb.
                        it["causeCode"] = cause.code.toString()
                    }
                    Bugsnag.leaveBreadcrumb(
                        "TelecomCallManager",
                        mapOf(
                            "action" to "onDisconnect",
                            "localGroupId" to localGroupId,
                            "causeCode" to cause.code.toString()
                        ),
                        BreadcrumbType.LOG
                    )
                    callbacks.onDisconnect?.invoke(cause)
                },
                onSetActive = {
                    Timber.d("TelecomCallManager: [$localGroupId] onSetActive called")
                    callbacks.onSetActive?.invoke()
                },
                onSetInactive = {
                    Timber.d("TelecomCallManager: [$localGroupId] onSetInactive called")
                    callbacks.onSetInactive?.invoke()
                }
            ) {
                Timber.d("TelecomCallManager: [$localGroupId] CallControlScope active")
                AnalyticsTracker.trackEvent("telecom_call_control_scope_active") {
                    it["localGroupId"] = localGroupId
                }
                Bugsnag.leaveBreadcrumb(
                    "TelecomCallManager",
                    mapOf("action" to "callControlScopeActive", "localGroupId" to localGroupId),
                    BreadcrumbType.LOG
                )

                // Both run inside the call's control scope and end with it
                launch {
                    // this@addCall is the CallControlScope receiver of the addCall block, so the
                    // manager reads the state of this particular call.
                    telecomCallManager.collectCallState(this@addCall, localGroupId)
                }
                launch {
                    // The same control scope is passed so that the actions are applied to this
                    // call and not to another one registered by the manager.
                    telecomCallManager.handleCallActions(localGroupId, callActions, this@addCall)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is logged and not rethrown, so invoke returns normally and the finally
            // block still performs the cleanup.
            Timber.d("TelecomCallManager: [$localGroupId] Call coroutine cancelled")
        } catch (e: Exception) {
            Timber.e(e, "TelecomCallManager: [$localGroupId] Exception during call management")
            AnalyticsTracker.trackEvent("telecom_call_exception") {
                it["localGroupId"] = localGroupId
                // A null callSid or exception message becomes an empty string, so the event never
                // holds null values.
                it["callSid"] = callSid ?: ""
                it["error"] = e.message ?: ""
            }
            // This breadcrumb is typed ERROR, unlike the LOG breadcrumbs left for ordinary call
            // events.
            Bugsnag.leaveBreadcrumb(
                "TelecomCallManager",
                mapOf(
                    "action" to "callException",
                    "localGroupId" to localGroupId,
                    "callSid" to (callSid ?: ""),
                    "error" to (e.message ?: "")
                ), BreadcrumbType.ERROR
            )
        } finally {
            Timber.d("TelecomCallManager: [$localGroupId] Call job finished, cleaning up")

            // This runs after success, cancellation and exception alike, asking the manager to
            // remove the call for localGroupId however the job ends.
            telecomCallManager.ensureCallRemoved(localGroupId)
        }
    }
}
