/*
 * Suspends the caller until the Branch SDK finishes starting a session for a link URI, turning
 * Branch's init callback into a coroutine resume; the public function only delegates to the
 * private one.
 */
package com.zalrelin.messenger.ui

import android.app.Activity
import android.net.Uri
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import timber.log.Timber
import io.branch.referral.Branch
import io.branch.referral.BranchError

suspend fun handleDeepLink(branchSessionUri: Uri, activity: Activity) =
    initBranchSession(branchSessionUri, activity)

private suspend fun initBranchSession(branchSessionUri: Uri, activity: Activity) {
    suspendCancellableCoroutine<Unit> { cont ->
        val branch = Branch.getInstance()

        val onBranchInit = object : Branch.BranchReferralInitListener {
            override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
                Timber.d(">>>Latest Params:%s", branch.latestReferringParams)
                Timber.d(">>>referringParams:$referringParams")
                // Resumes whether or not error is set, so the caller carries on after a failed
                // init just as after a successful one.
                cont.resume(Unit)
            }
        }

        Branch.sessionBuilder(activity).withCallback(onBranchInit).withData(branchSessionUri).init()
    }
}
