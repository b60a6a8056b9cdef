/*
 * Shows the subscription screen for a plan passed in the "PlanToSelect" argument, sharing the
 * activity-scoped `AddPaymentViewModel`. `onViewCreated` loads the view model once with that plan.
 * The screen can push payment or billing-info fragments onto the back stack. When a subscription
 * starts, it sets `RESULT_OK` with a "snackBar" message and finishes the activity, which is the
 * result `BillingFragmentCompose` reads to reload its data and show the message.
 */
package com.zalrelin.messenger.billing.compose

import app.theme.SpruceTheme
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.utils.DateFormatter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlanSubscriptionFragmentCompose : Hilt_PlanSubscriptionFragmentCompose() {
    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X

    private val viewModel: AddPaymentViewModel by activityViewModels()

    private val bindingDelegate by viewBinding { view -> DataBindingUtil.bind<FragmentWithComposeBinding>(view)!! }

    companion object {
        // Returns the given timestamp in seconds, or the current time when it is missing or rejected
        fun timestampOrNow(d: Double?) = if (d == null || DateFormatter.isPast(d.toLong())) {
            // Dividing milliseconds by 1000 keeps the fallback in the same seconds unit as the
            // passed value.
            System.currentTimeMillis() / 1000L
        } else d.toLong()
    }

    /**
     * `requireArguments` throws if the fragment was created without arguments.
     */
    private fun getSelectedPlan(): MessengerPlan =
        requireArguments().run {
            // API 33 and later use the typed overload. Older versions use a safe cast, so a value
            // of another type becomes null instead of throwing.
            val plan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("PlanToSelect", MessengerPlan::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("PlanToSelect") as? MessengerPlan
            }
            // A missing or mistyped argument selects BASIC.
            plan ?: MessengerPlan.BASIC
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeBinding = FragmentWithComposeBinding.inflate(inflater, container, false)

        composeBinding.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
        }.setContent { SpruceTheme {
            // The subscription callback ignores its parameter, and `activity?.` makes it a no-op
            // once the fragment is detached.
            PlanSubscriptionFragmentScreen(
                viewModel,
                onOpenPaymentSettings = {
                    parentFragmentManager.beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.content, AddPaymentInfoFragmentCompose::class.java, null, null)
                        .addToBackStack(null)
                        .commit()
                },
                onOpenBillingSettings = {
                    parentFragmentManager.beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.content, AddBillingInformationFragmentCompose::class.java, null, null)
                        .addToBackStack(null)
                        .commit()
                },
                onSubscriptionStarted = { _ ->
                    activity?.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(
                            "snackBar",
                            composeBinding.composeView.context.getString(R.string.your_subscription_has_started),
                        ),
                    )
                    activity?.finish()
                },
            )
        } }

        return composeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning from the pushed payment or billing fragment recreates this view. The early
        // return keeps the state built so far instead of resetting it to the argument plan.
        if (viewModel.screenState.value.initialized) {
            return
        }

        val selectedPlan = getSelectedPlan()
        viewModel.initializeData(resources.assets, selectedPlan)
    }
}
