package com.zalrelin.messenger.ui

import android.app.Activity
import android.net.Uri
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import timber.log.Timber as a_2
import io.branch.referral.Branch as c_2
import io.branch.referral.BranchError as g_2

suspend fun handleDeepLink(branchSessionUri: Uri, activity: Activity) =
    initBranchSession(branchSessionUri, activity)

private suspend fun initBranchSession(branchSessionUri: Uri, activity: Activity) {
    // Suspends until the init callback resumes it; if that callback never fires, the caller stays
    // suspended until cancelled.
    suspendCancellableCoroutine<Unit> { cont ->
        val branch = c_2.getInstance()

        val onBranchInit = object : c_2.BranchReferralInitListener {
            override fun onInitFinished(referringParams: JSONObject?, error: g_2?) {
                a_2.d(">>>Latest Params:%s", branch.latestReferringParams)
                a_2.d(">>>referringParams:$referringParams")
                // Resumes even when error is non-null, so callers cannot tell success from
                // failure.
                cont.resume(Unit)
            }
        }

        c_2.sessionBuilder(activity).withCallback(onBranchInit).withData(branchSessionUri).init()
    }
}
