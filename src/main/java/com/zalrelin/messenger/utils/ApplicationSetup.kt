package com.zalrelin.messenger.utils

import android.app.Application
import io.branch.referral.Branch

/**
 * App-wide setup run from MessengerApplication.onCreate: starts the link SDK (Branch) for the
 * whole process, whose sessions BranchActivity and the invite and deep links read.
 */
object ApplicationSetup {
    @JvmStatic
    fun initialize(application: Application) {
        Branch.getAutoInstance(application)
    }
}
