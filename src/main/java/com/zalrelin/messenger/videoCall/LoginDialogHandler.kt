/*
 * Handles the login dialog's action on the incoming-call screen. It first asks the activity to run
 * a rejecter on its call service, then starts the login screen. The rejecter ends the activity's
 * call as declined, passing the current network type and a fixed reason. After that it logs an
 * analytics event and leaves a Bugsnag breadcrumb.
 */
package com.zalrelin.messenger.videoCall

import com.afollestad.materialdialogs.MaterialDialog
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.ApplicationContextProvider
import com.zalrelin.messenger.communication.network.responses.CallState
import com.zalrelin.messenger.communication.network.responses.NetworkType
import com.zalrelin.messenger.utils.AnalyticsUtils
import com.zalrelin.messenger.utils.IntentUtils

internal class LoginDialogHandler(private val activity: IncomingCallActivity) :
    Function1<MaterialDialog, Unit> {
    override operator fun invoke(dialog: MaterialDialog) = onDialogAction(dialog)

    private fun onDialogAction(dialog: MaterialDialog) =
        activity.runOnService(UnauthenticatedCallRejecter(activity)).also {
            // Launched inside also, so the login intent starts only after runOnService has
            // returned.
            activity.startActivity(IntentUtils.loginIntent(activity))
        }

    // Declines the incoming call because the user is not authenticated
    internal class UnauthenticatedCallRejecter(private val activity: IncomingCallActivity) :
        Function1<IncomingCallService, Unit> {

        override operator fun invoke(service: IncomingCallService) =
            rejectUnauthenticatedCall(service)

        /**
         * The network type is read from the application context at the moment of rejection, not
         * from the activity.
         */
        private fun rejectUnauthenticatedCall(service: IncomingCallService) =
            service.endCall(
                activity.callIdOf,
                CallState.DECLINED,
                NetworkType.from(ApplicationContextProvider.appContext()),
                reason = "On incoming call screen: Auto rejecting, user is not authenticated"
            )
                .also {
                    // The call id is part of the event name, so each rejected call logs its own
                    // distinct event.
                    AnalyticsUtils.logEvent("video_call_auto_rejected_${activity.callIdOf}")
                    Bugsnag.leaveBreadcrumb(
                        "Incoming Call Activity",
                        mapOf(
                            "CallAutoRejected" to "true",
                            "UserUnauthenticated" to "true"
                        ),
                        BreadcrumbType.LOG
                    )
                }
    }
}
