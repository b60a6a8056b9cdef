/*
 * Starting step of account creation: it asks flowViewModel to look for an invite using the
 * launching activity's extras, then routes on the startFlow event. If an invite with an invite
 * type is found, it records the detected type or a preselected account type in flowData. It then
 * builds a bundle holding the next step, the confirmation screen and any parsed client data, and
 * opens the "you are joining" screen with it. Without such an invite, the "launchLoginIfNoBranch"
 * extra chooses between starting the login flow and the welcome screen.
 */
package com.zalrelin.messenger.nux

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding as bind
import com.zalrelin.messenger.communication.network.responses.ClientData
import app.binding.ProgressIndicatorBinding as FragmentDetectInviteBinding
import com.zalrelin.messenger.domain.apollo.fragment.ConfirmationScreen
import com.zalrelin.messenger.domain.apollo.type.AccountCreationIntent
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.JsonUtils

class DetectInviteFragment : BaseAccountCreationFlowFragment() {
    private val binding by bind { DataBindingUtil.bind<FragmentDetectInviteBinding>(it)!! }
    /**
     * Read once per fragment instance. Bundle.EMPTY stands in for missing extras, so the boolean
     * lookups below give false.
     */
    private val intentExtras: Bundle by lazy {
        readIntentExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binder = FragmentDetectInviteBinding.inflate(inflater, container, false)
        return binder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the key is absent, getString falls back to the default given here.
        flowViewModel.detectInviteCode(
            intentExtras.getBoolean("noBranch"),
            intentExtras.getString("inviteCode", ""),
        )
        flowViewModel.startFlow.observe(viewLifecycleOwner, EventObserver { data -> handleStartFlow(data) })
    }

    private fun readIntentExtras(): Bundle {
        val extras = requireActivity().intent.extras
        if (extras == null) {
            return Bundle.EMPTY
        }
        return extras
    }

    private fun handleStartFlow(data: ViewModel.StartFlow) {
        // Resource ids are the values stored in flowData for these types, which matches how the
        // choice screens compare them.
        val detectedInviteTypeValPatient = R.id.patient
        val detectedInviteTypeValProvider = R.id.provider

        fun setDetectedInviteValInFlowVariables(inviteTypeVal: Int) {
            flowViewModel.flowData["detectedInviteType"] = inviteTypeVal
        }

        // Returns false when the invite gives no account type to preselect
        fun setDefaultAccountTypeChoiceIfMissingInviteType(): Boolean {
            // A null invite, a null intent and any intent other than PATIENT or PROVIDER all fall
            // to else.
            return when (data.invite?.accountCreationIntent) {
                AccountCreationIntent.PATIENT -> {
                    flowViewModel.flowData["accountTypeChoice"] =
                        detectedInviteTypeValPatient
                    true
                }

                AccountCreationIntent.PROVIDER -> {
                    flowViewModel.flowData["accountTypeChoice"] =
                        detectedInviteTypeValProvider
                    true
                }

                else -> false
            }
        }

        // This is null if the invite, its wrapper or the inner screen is missing;
        // YouAreJoiningFragment.toBundle receives it as is.
        val confirmationScreen: ConfirmationScreen? = data.invite?.confirmationScreen?.confirmationScreen

        val invite = data.invite
        val inviteTypeValue = invite?.inviteType
        if (invite != null && inviteTypeValue != null) {
            val inviteType = inviteTypeValue.toInvitedState()
            // Only the choose-type case can change this default. For example,
            // INVITED_CHOOSE_ACCOUNT_TYPE with a PROVIDER intent stores R.id.provider as
            // accountTypeChoice and keeps the mobile-number step. With no usable intent, it
            // switches to the account type chooser.
            var actionDestination = R.id.action_youAreJoiningFragment_to_enterMobileNumberFragment
            when (inviteType) {
                InvitationType.INVITED_AS_PROVIDER -> {
                    setDetectedInviteValInFlowVariables(detectedInviteTypeValProvider)
                }

                InvitationType.INVITED_AS_PATIENT -> {
                    setDetectedInviteValInFlowVariables(detectedInviteTypeValPatient)
                }

                InvitationType.INVITED_CHOOSE_ACCOUNT_TYPE -> {
                    if (!setDefaultAccountTypeChoiceIfMissingInviteType()) {
                        actionDestination = R.id.action_youAreJoiningFragment_to_chooseAccountTypeFragment
                    }
                }
            }
            // These action ids start from youAreJoiningFragment, so the bundle carries the onward
            // step for that screen instead of being used for navigation here.
            val bundle = ViewModel.createNextActionBundle(actionDestination)
            bundle.putAll(YouAreJoiningFragment.toBundle(confirmationScreen))
            // Only entries keyed "client_data" are parsed. If several appear, each later one
            // overwrites the earlier one under the same bundle key.
            val values = invite.values ?: emptyList()
            for (value in values) {
                if (value.key == "client_data") {
                    bundle.putParcelable(
                        "client_data",
                        JsonUtils.fromJson(value.value, ClientData::class.java)
                    )
                }
            }
            findNavController().navigate(R.id.action_detectInviteFragment_to_youAreJoiningFragment, bundle)
        } else {
            // The login flow is opened and then this activity is finished, so the user does not
            // return to account creation.
            if (intentExtras.getBoolean("launchLoginIfNoBranch")) {
                findNavController().navigate(R.id.action_start_login_flow)
                requireActivity().finish()
            } else {
                findNavController().navigate(R.id.action_detectInviteFragment_to_welcomeToSpruceFragment)
            }
        }
    }
}
