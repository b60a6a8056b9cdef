/*
 * Hosts a Compose plan-subscription screen whose state comes from an activity-scoped view model
 * and whose callbacks send user actions back to it. Each new screen state recomposes the screen,
 * plan taps and subscribe requests go to the view model, and choosing a payment method swaps in
 * the payment-info fragment. When the view is created, billing info is fetched only if no plans
 * are loaded yet, and view-model errors are shown as they arrive. Once the subscription snackbar
 * step completes, the activity finishes and the inbox opens for this fragment's number type.
 */
package com.zalrelin.messenger.portNumber.subscription

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.portNumber.NumberType
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.utils.ContactNameUtils
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentHelper
import com.stripe.android.Stripe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlanSubscriptionFragmentCompose :
    Hilt_PlanSubscriptionFragmentCompose() {
    companion object {
        // Falls back to the current time in seconds when the value is missing or not a valid timestamp.
        fun toTimestampSeconds(dueDate: Float?): Long {
            return if (dueDate != null && !DateFormatter.isTimestampInvalid(dueDate.toLong())) {
                // toLong() truncates toward zero, so a value such as 12.9f becomes 12.
                dueDate.toLong()
            } else {
                System.currentTimeMillis() / 1000
            }
        }
    }

    private val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X

    /**
     * Scoped to the host activity, so the loaded state survives this fragment being replaced and
     * shown again, which is what the empty-plans check in onViewCreated relies on.
     */
    private val viewModel: ViewModel by activityViewModels()

    /**
     * Re-read from the arguments on every access. It falls back to PHONE when the entry is missing
     * or not a NumberType, and requireArguments throws if the fragment has no arguments.
     */
    private val numberType: NumberType
        get() = if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable("NumberType", NumberType::class.java)
                ?: NumberType.PHONE
        } else {
            (requireArguments().getSerializable("NumberType") as? NumberType)
                ?: NumberType.PHONE
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val fragmentBinding = FragmentWithComposeBinding.inflate(inflater, container, false)
        fragmentBinding.composeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it lives exactly
            // as long as this fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new value of screenState recomposes the screen with it.
                val screenState by viewModel.screenState.collectAsState()
                PlanSubscriptionScreen(
                    state = screenState,
                    onSelectPaymentMethodClick = {
                        parentFragmentManager.commit {
                            // Replaces whatever is in R.id.content and adds the change to the back
                            // stack, so pressing back returns to this screen with its view-model
                            // state intact.
                            setReorderingAllowed(true)
                            replace<AddPaymentInfoFragmentCompose>(R.id.content)
                            addToBackStack(null)
                        }
                    },
                    onPlanItemClick = { viewModel.planSelected(it) },
                    onSubscribeClick = {
                        viewModel.createSubscription(
                            data = it,
                            stripe = Stripe(
                                context,
                                "YOUR_STRIPE_PUBLISHABLE_KEY",
                            ),
                        )
                    },
                    onSnackbarShownComplete = {
                        if (it != null) {
                            // Shown only when a name is passed. The activity is finished and the
                            // inbox started in every case.
                            Snackbar.make(
                                requireView(),
                                requireContext().getString(
                                    R.string.plan_subscribed,
                                    it,
                                ),
                                Snackbar.LENGTH_SHORT,
                            ).show()
                        }
                        activity?.finish()
                        context.startActivity(IntentHelper.createInbox(context, numberType))
                    },
                )
            }
        }
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips the fetch when plans are already loaded, for example when returning from the
        // payment-info screen.
        if (viewModel.screenState.value.plans.isEmpty()) {
            viewModel.fetchBillingInfo(resources.assets)
        }

        // Bound to the view lifecycle, so errors stop being shown once this view is destroyed.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { e: Exception ->
            ContactNameUtils.showError(e, requireContext())
        })
    }

}
