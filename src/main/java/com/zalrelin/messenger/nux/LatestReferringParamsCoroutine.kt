/*
 * Reads the latest Branch referring parameters on the IO dispatcher and returns them as a
 * JSONObject, or null.
 */
package com.zalrelin.messenger.nux

import io.branch.referral.Branch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class LatestReferringParamsCoroutine : suspend (CoroutineScope) -> JSONObject? {

    override suspend fun invoke(scope: CoroutineScope): JSONObject? = withContext(Dispatchers.IO) {
        Branch.getInstance().latestReferringParams
    }
}
