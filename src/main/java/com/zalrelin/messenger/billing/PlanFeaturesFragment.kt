/*
 * Shows the features of one subscription plan, chosen by a plan-type argument, and lets the user
 * act on it. The plan comes from a SharedViewModel scoped to the plan subscription navigation
 * graph, and the screen pops itself when no plan matches. The action button does one of three
 * things: it opens support for SOLUTION plans, asks for confirmation in a message dialog when
 * changing plans, or goes on to subscribing. The dialog's answer returns through an
 * activity-scoped view model and starts the plan change. The shared view model then reports
 * success or an error, and either way the activity-wide progress is hidden before navigating or
 * showing the error.
 */
package com.zalrelin.messenger.billing

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.transition.TransitionSet
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.FragmentPlanFeaturesBinding
import com.zalrelin.messenger.billing.models.feature as featureModel
import com.zalrelin.messenger.domain.interactor.UpdateSpruceSubscriptionInteractor
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.ui.NavMessageDialog
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.showError
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.SupportChat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Tags the change-plan confirmation dialog so its result can be told apart from other results
 * posted to the activity-scoped dialog view model.
 */
private const val SELECT_PLAN_CONFIRMATION_REQUEST_CODE = -100

/**
 * Bundle key for the target plan type carried through the dialog's extras; it holds the same text
 * as the literal written into that bundle in onPlanActionClicked.
 */
private const val CHANGE_PLAN_TO = "changePlanTo"

/**
 * Bounds and transform changes run at the same time, so the shared card, masks and divider move
 * and resize together on entry.
 */
private fun createSharedElementTransition(): TransitionSet = TransitionSet().also {
    it.ordering = TransitionSet.ORDERING_TOGETHER
    it.addTransition(androidx.transition.ChangeBounds())
    it.addTransition(androidx.transition.ChangeTransform())
}

@AndroidEntryPoint(BaseFragment::class)
class PlanFeaturesFragment : Hilt_PlanFeaturesFragment() {
    @Inject
    lateinit var updateSpruceSubscription: UpdateSpruceSubscriptionInteractor

    private val binding by viewBinding { DataBindingUtil.bind<FragmentPlanFeaturesBinding>(it)!! }

    /**
     * Scoped to the plan_subscription_graph back stack entry, so every screen in that graph works
     * with the same plans and change-plan results.
     */
    private val sharedViewModel: SharedViewModel by navGraphViewModels(R.id.plan_subscription_graph) {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    /**
     * Activity-scoped so the message dialog, shown as its own navigation destination, can post its
     * button result back here.
     */
    private val navMessageViewModel by activityViewModels<NavMessageDialog.NavMessageDialogViewModel>()

    /**
     * Shared progress state: showProgress is called before a plan change, and hideProgress runs on
     * both the success path and the error path.
     */
    private val subscriptionViewModel by activityViewModels<ProgressViewModel>()

    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedElementEnterTransition = createSharedElementTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentPlanFeaturesBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes an empty type. When getPlan returns null, the fragment pops
        // itself and returns before any observer or listener is set.
        val plan = sharedViewModel.getPlan(arguments?.getString("selectedPlanType") ?: "")
            ?: run {
                findNavController().popBackStack()
                return
            }
        binding.plan = plan

        // Each name is the plan type plus a suffix, so a type "PRO" gives "PROtop". These names
        // must match the views on the other side of the shared-element transition.
        ViewCompat.setTransitionName(binding.topMaskView, plan.planType + "top")
        ViewCompat.setTransitionName(binding.bottomMaskView, plan.planType + "bottom")
        ViewCompat.setTransitionName(binding.dividerView, plan.planType + "line")
        ViewCompat.setTransitionName(binding.card, plan.planType + "card")

        // Any failure reported by the shared view model ends the progress started for a plan
        // change before the error is displayed.
        sharedViewModel.error.observe(
            viewLifecycleOwner,
            EventObserver { throwable ->
                subscriptionViewModel.hideProgress()
                throwable.showError(requireContext())
            }
        )

        navMessageViewModel.liveEvent.observe(
            viewLifecycleOwner,
            EventObserver { result ->
                if (result.requestCode == SELECT_PLAN_CONFIRMATION_REQUEST_CODE && result.event == Activity.RESULT_OK) {
                    // The target plan is read from the dialog's args, not from the displayed plan.
                    // An unknown type drops the event before any progress is shown.
                    val plan = sharedViewModel.getPlan(result.args.getString(CHANGE_PLAN_TO) ?: "") ?: return@EventObserver

                    subscriptionViewModel.showProgress()

                    sharedViewModel.updateSpruceSubscriptionChangePlan(
                        Session.getOrganizationId(),
                        plan,
                        updateSpruceSubscription
                    )
                }
            }
        )

        // Success of the plan change hides the progress and moves to the subscribed screen with
        // the confirmation text.
        sharedViewModel.updateSpruceSubscriptionChangePlanResponse.observe(
            viewLifecycleOwner,
            EventObserver {
                subscriptionViewModel.hideProgress()

                val args = Bundle().also { it.putString("confirmation", getString(R.string.your_plan_is_confirmed)) }
                findNavController().navigate(R.id.action_planFeaturesFragment_to_planSubscribedFragment, args)
            }
        )

        // Each feature's name is used as its model id, so names should be unique within one plan.
        binding.featureList.withModels {
            for (feature in plan.features) {
                featureModel {
                    id(feature.name)
                    feature(feature)
                }
            }
        }

        binding.backButton.setOnClickListener(::navigateBack)
        // The listener keeps the plan as it was found, not the copy made below with overridden
        // button text.
        binding.actionButton.setOnClickListener { onPlanActionClicked(plan, it) }

        // A non-empty override replaces the bound plan with a copy carrying the new button text;
        // the empty default leaves the plan as is.
        val overrideActionButtonText = arguments?.getString("overrideActionButtonText") ?: ""
        if (!TextUtils.isEmpty(overrideActionButtonText)) {
            val planCopy = binding.plan?.copy(overrideActionButtonText = overrideActionButtonText)
            binding.plan = planCopy
        }

        binding.changeButton.setOnClickListener(::onChangePlanClicked)

        // Only one of the two buttons is shown. The other is made invisible rather than gone, so
        // it still holds its space in the layout.
        if (arguments?.getBoolean("showChangeButton") == true) {
            binding.actionButton.isInvisible = true
            binding.changeButton.isVisible = true
        } else {
            binding.actionButton.isVisible = true
            binding.changeButton.isInvisible = true
        }

        val disableActionButton = arguments?.getBoolean("disableActionButton") == true
        binding.actionButton.isEnabled = !disableActionButton
        binding.changeButton.isEnabled = !disableActionButton

        // This runs last, so it overrides the visibility chosen above and removes both buttons
        // from the layout.
        if (arguments?.getBoolean("hideActionButton") == true) {
            binding.actionButton.isGone = true
            binding.changeButton.isGone = true
        }
    }

    private fun navigateBack(@Suppress("UNUSED_PARAMETER") view: View) {
        findNavController().navigateUp()
    }

    private fun onPlanActionClicked(plan: Plan, @Suppress("UNUSED_PARAMETER") view: View) {
        // Solution plans are not subscribed in the app; the user is sent to support instead
        if (plan.planType == "SOLUTION") {
            // An existing support thread opens the in-app chat; otherwise an email chooser is
            // started.
            if (BaymaxUtils.hasSupportThread()) {
                SupportChat.forConfig(SupportChat.defaultConfig()).open(context)
            } else {
                val emailIntent = IntentFactory.emailChooserIntent("support@helpdesk.example", null, null, getString(R.string.send_email_using))
                startActivity(emailIntent)
            }
        } else {
            // When changingPlan is set, the change is first confirmed in a dialog, and the answer
            // arrives through navMessageViewModel in onViewCreated.
            if (arguments?.getBoolean("changingPlan") == true) {
                val navController = findNavController()

                val dialogArgs = MessageDialogFragment.Builder()
                    .title(getString(R.string.change_plan))
                    .message(getString(R.string.change_plan_confirmation, plan.title))
                    .positiveButton(getString(R.string.yes))
                    .negativeButton(getString(R.string.cancel))
                    .requestKey("com.zalrelin.messenger.billing.PlanFeaturesFragment")
                    .requestCode(SELECT_PLAN_CONFIRMATION_REQUEST_CODE)

                // The plan type travels in the dialog's extras and comes back in result.args,
                // where it is read under CHANGE_PLAN_TO.
                val args = Bundle().also { it.putString("changePlanTo", plan.planType) }

                navController.navigate(R.id.action_to_navMessageDialog, dialogArgs.extras(args).build())
            } else {
                val args = Bundle().also { it.putString("selectedPlanType", plan.planType) }
                findNavController().navigate(R.id.action_planFeaturesFragment_to_subscribePlanFragment, args)
            }
        }
    }

    /**
     * Opens the plans screen with changingPlan set to true.
     */
    private fun onChangePlanClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val args = Bundle().also { it.putBoolean("changingPlan", true) }
        findNavController().navigate(
            R.id.action_planFeaturesFragment_to_plansFragment,
            args
        )
    }
}
