/*
 * Decides how a new account is tied to an invite when onboarding starts. A non-blank invite code
 * passed in goes straight to the repository. Otherwise, unless noBranch is set, the latest Branch
 * referring parameters are sent to analytics. If they show a clicked Branch link, they are also
 * sent as attribution values, together with their invite token when one exists. Every path that
 * finds no invite, and every failure other than cancellation, ends in
 * viewModel.startNotInvitedFlow(), and failures also post an error event.
 */
package com.zalrelin.messenger.nux

import android.text.TextUtils
import io.branch.referral.Defines.Jsonkey
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionInput
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionValue
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteInput
import com.zalrelin.messenger.utils.AnalyticsTracker
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import org.json.JSONObject

internal class DetectInviteCodeCoroutine(
    private val paramsInviteCode: String,
    private val viewModel: ViewModel,
    private val noBranch: Boolean
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs as a suspend lambda that receives the caller's scope, which the body does not use.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (!paramsInviteCode.isBlank()) {
                val response = viewModel.accountCreationRepository.associateInvite(
                    AssociateInviteInput(accountInviteClientID = Optional.present(viewModel.accountInviteClientId), token = paramsInviteCode)
                )
                viewModel.handleAssociateInviteResponse(response)
            } else {
                if (noBranch) {
                    viewModel.startNotInvitedFlow()
                    return
                }
                // A null result becomes an empty object, which has no clicked-link flag and so
                // leads to the not-invited flow below.
                val referringParams = viewModel.getLatestReferringParams() ?: JSONObject()

                AnalyticsTracker.trackEventFull(
                    "branch_data", referringParams.keys().asSequence().associateWith {
                        referringParams.opt(it)?.toString() ?: ""
                    }
                )
                Timber.d(">>>>>>referParams: $referringParams")

                if (!referringParams.optBoolean(Jsonkey.Clicked_Branch_Link.getKey())) {
                    viewModel.startNotInvitedFlow()
                    return
                }

                val inviteToken = referringParams.optString("invite_token", "")
                // Every non-empty referring parameter is sent as an attribution value.
                val attributionInput = AssociateAttributionInput(
                    values = referringParams.keys().asSequence().mapNotNull {
                        // For example, {"a":"x","b":""} yields one attribution value, a=x.
                        AssociateAttributionValue(it, referringParams.optString(it)).takeIf { _ -> !TextUtils.isEmpty(referringParams.optString(it)) }
                    }.toList()
                )
                if (inviteToken.isNotEmpty()) {
                    val response = viewModel.accountCreationRepository.associateAttributionAndInvite(
                        attributionInput, AssociateInviteInput(accountInviteClientID = Optional.present(viewModel.accountInviteClientId), token = inviteToken)
                    )
                    viewModel.handleAssociateInviteResponse(response)
                } else {
                    viewModel.accountCreationRepository.associateAttribution(attributionInput)
                    viewModel.startNotInvitedFlow()
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that it is not turned into a not-invited flow and an
            // error event.
            if (e is CancellationException) throw e
            viewModel.startNotInvitedFlow()
            Timber.e(e)
            viewModel.error.value = Event(ViewModel.createError(e))
        }
    }
}
