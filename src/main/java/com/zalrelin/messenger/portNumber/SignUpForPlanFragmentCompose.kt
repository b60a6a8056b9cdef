/*
 * Hosts the Compose plan sign-up screen inside a fragment, fed by the billing view model's
 * screenState, which is shared at activity scope. The screen's action starts the plan-subscription
 * activity through an activity-result launcher. When that activity returns RESULT_OK, the host
 * activity finishes and the port-number flow starts with the number type taken from the arguments.
 */
package com.zalrelin.messenger.portNumber

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.utils.NavigationIntents
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignUpForPlanFragmentCompose : Hilt_SignUpForPlanFragmentCompose() {

    private val viewModel: BillingViewModel by activityViewModels()

    private val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeBinding = FragmentWithComposeBinding.inflate(inflater, container, false)
        composeBinding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collecting the state here makes the screen recompose on every state change.
                val state = viewModel.screenState.collectAsState().value
                SignUpForPlanScreen(
                    state = state,
                ) {
                    signUpLauncher.launch(NavigationIntents.createPlanSubscriptionIntent(requireContext()))
                }
            }
        }
        return composeBinding.root
    }

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    /**
     * On API 33 and above the typed getSerializable overload is used, and below that a safe cast;
     * a missing or mismatched argument falls back to PHONE.
     */
    private fun getNumberType(): NumberType {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getArgumentsOrEmpty().getSerializable("NumberType", NumberType::class.java)
        } else {
            getArgumentsOrEmpty().getSerializable("NumberType") as? NumberType
        } ?: NumberType.PHONE
    }

    /**
     * Registered as a field initializer, since the Activity Result API requires registration
     * before the fragment is created.
     */
    private val signUpLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Any result other than RESULT_OK does nothing; on success the context is read while
            // the fragment is still attached, just after finish is called.
            activity?.finish()
            requireContext().startActivity(NavigationIntents.createPortNumberIntent(requireContext(), getNumberType()))
        }
    }
}
