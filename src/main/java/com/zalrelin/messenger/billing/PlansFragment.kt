/*
 * Shows the billing plans list and sends each plan tap to a features page, a subscribe flow, a
 * confirm-then-change flow, or support contact. Data comes from a SharedViewModel scoped to the
 * plan subscription nav graph. When its dataReady fires, the fragment copies plans, trial date,
 * current plan and the modify permission into PlansController and rebuilds it. The controller
 * reports taps through PlanCallback. A plan change while "changingPlan" is set first goes through
 * a message dialog. Its result arrives through the activity-scoped dialog view model and starts
 * the subscription update under a progress indicator, which the success and error observers hide.
 */
package com.zalrelin.messenger.billing

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.FragmentPlansBinding
import com.zalrelin.messenger.domain.interactor.BillingInfoInteractor
import com.zalrelin.messenger.domain.interactor.UpdateSpruceSubscriptionInteractor
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.ui.NavMessageDialog
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.SupportChat
import dagger.hilt.android.AndroidEntryPoint
import app.error.display.ErrorMapper
import com.zalrelin.messenger.billing.models.PlanHolder
import javax.inject.Inject
import androidx.transition.TransitionSet
import androidx.transition.Fade

@AndroidEntryPoint(BaseFragment::class)
class PlansFragment : Hilt_PlansFragment() {

    companion object {}

    /**
     * Only handed to fetchData, which does the loading.
     */
    @Inject
    lateinit var getBillingInfo: BillingInfoInteractor

    /**
     * Passed into updateSpruceSubscriptionChangePlan once the user confirms a plan change.
     */
    @Inject
    lateinit var updateSpruceSubscription: UpdateSpruceSubscriptionInteractor

    /**
     * Scoped to the plan_subscription_graph back-stack entry, so the instance and its loaded data
     * live as long as that graph stays on the back stack.
     */
    private val sharedViewModel: SharedViewModel by navGraphViewModels(R.id.plan_subscription_graph) {
        // The SavedStateViewModelFactory uses this fragment as its SavedStateRegistryOwner, so the
        // view model can receive a SavedStateHandle.
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    /**
     * Activity-scoped so the result posted by the navigated message dialog reaches this fragment.
     */
    private val navMessageViewModel: NavMessageDialog.NavMessageDialogViewModel by activityViewModels()
    private val changePlanViewModel: ProgressViewModel by activityViewModels()

    /**
     * Binds to the root already inflated in onCreateView; the !! throws if that view is not a
     * data-binding layout.
     */
    private val binding by viewBinding { DataBindingUtil.bind<FragmentPlansBinding>(it)!! }
    /**
     * Lazy so the controller is built on first use in onViewCreated, when resources are available.
     */
    private val controller by lazy {
        PlansController(
            resources,
            object : PlanCallback {
                override fun openPlanFeatures(plan: Plan, viewHolder: PlanHolder) {
                    // Fades this list out while the shared card elements move to the features
                    // screen.
                    exitTransition = TransitionSet().apply {
                        addTransition(Fade())
                    }
                    // True only when the current subscription's plan resolves through getPlan to
                    // the tapped plan. For example, if the subscription plan is X and getPlan("X")
                    // equals the tapped plan, the features screen shows current_plan text on a
                    // disabled button. With no billing info or subscription it is false.
                    val currentPlanIsInSamePricingTier =
                        sharedViewModel.billingInfo.value?.subscription?.plan?.let {
                            sharedViewModel.getPlan(it.toString()) == plan
                        } ?: false
                    findNavController().navigate(
                        R.id.action_plansFragment_to_planFeaturesFragment,
                        Bundle().apply {
                            putString(
                                "selectedPlanType",
                                plan.planType
                            )
                            // Forwards this fragment's own argument, defaulting to false when
                            // arguments are absent.
                            putBoolean(
                                "changingPlan",
                                arguments?.getBoolean("changingPlan") ?: false
                            )
                            putString(
                                "overrideActionButtonText",
                                if (currentPlanIsInSamePricingTier) getString(R.string.current_plan)
                                else ""
                            )
                            putBoolean(
                                "disableActionButton",
                                currentPlanIsInSamePricingTier
                            )
                            // Hidden only when billing info is loaded and disallows changes; with
                            // no billing info yet this is false and the button shows.
                            putBoolean(
                                "hideActionButton",
                                sharedViewModel.billingInfo.value?.allowModifyPlan?.not() ?: false
                            )
                        },
                        null,
                        FragmentNavigatorExtras(
                            viewHolder.cardView to viewHolder.cardView.featureTransitionName(),
                            viewHolder.titleView to viewHolder.titleView.featureTransitionName(),
                            viewHolder.priceView to viewHolder.priceView.featureTransitionName(),
                            viewHolder.descriptionView to viewHolder.descriptionView.featureTransitionName()
                        )
                    )
                }

                override fun selectPlan(plan: Plan, viewHolder: PlanHolder) {
                    // SOLUTION plans skip the in-app purchase paths. They open the support chat
                    // when a support thread exists, otherwise an email chooser.
                    if (plan.planType == "SOLUTION") {
                        if (BaymaxUtils.hasSupportThread()) {
                            SupportChat
                                .create(SupportChat.defaultConfig())
                                .start(context)
                        } else {
                            startActivity(
                                IntentFactory.emailChooserIntent(
                                    "support@messenger.example",
                                    null,
                                    null,
                                    getString(R.string.send_email_using)
                                )
                            )
                        }
                        // Returning here keeps a SOLUTION tap out of both the change-plan and
                        // subscribe navigation below.
                        return
                    }

                    // Only an explicit true takes this path; missing arguments fall through to the
                    // subscribe flow.
                    if (arguments?.getBoolean("changingPlan") == true) {
                        findNavController().navigate(
                            R.id.action_to_navMessageDialog,
                            MessageDialogFragment.Builder()
                                .title(getString(R.string.change_plan))
                                .message(getString(R.string.change_plan_confirmation, plan.title))
                                .positiveButton(getString(R.string.yes))
                                .negativeButton(getString(R.string.cancel))
                                .requestKey(PlansFragment::class.java.name)
                                // Request code of the change-plan confirmation, checked in onViewCreated
                                .requestCode(-100)
                                .extras(
                                    Bundle().apply {
                                        // The plan type travels in the dialog extras and comes
                                        // back in result.args, where onViewCreated resolves it
                                        // with getPlan.
                                        putString(
                                            "changePlanTo",
                                            plan.planType
                                        )
                                    }
                                )
                                .build()
                        )
                        return
                    }

                    // Same fade as the features path, so shared elements animate into the
                    // subscribe screen.
                    exitTransition = TransitionSet().apply {
                        addTransition(Fade())
                    }
                    findNavController().navigate(
                        R.id.action_plansFragment_to_subscribePlanFragment,
                        Bundle().apply {
                            putString(
                                "selectedPlanType",
                                plan.planType
                            )
                        },
                        null,
                        FragmentNavigatorExtras(
                            viewHolder.cardView to viewHolder.cardView.subscribeTransitionName(),
                            viewHolder.titleView to viewHolder.titleView.subscribeTransitionName(),
                            viewHolder.priceView to viewHolder.priceView.subscribeTransitionName(),
                            viewHolder.descriptionView to viewHolder.descriptionView.subscribeTransitionName()
                        )
                    )
                }

                // Falls back to an empty string when the view has no transition name, so the
                // extras map never holds null.
                private fun View.featureTransitionName(): String {
                    return ViewCompat.getTransitionName(this) ?: ""
                }

                private fun View.subscribeTransitionName(): String {
                    return ViewCompat.getTransitionName(this) ?: ""
                }
            }
        )
    }

    /**
     * Opts out of BaseFragment's transition type; this fragment sets its own exitTransition and
     * postpones its enter transition.
     */
    override fun getTransitionType() = BaseFragment.TransitionType.NONE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the root is returned; the binding delegate binds it again on first access.
        return FragmentPlansBinding.inflate(inflater, container, false).run {
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(binding.toolbar.root as Toolbar, ToolbarConfig(getString(R.string.billing)))

        // Hides any progress left from a change-plan attempt before showing the mapped error
        // message.
        sharedViewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            changePlanViewModel.hideProgress()
            BaymaxUtils.showError(this, ErrorMapper.getErrorMessage(requireContext(), error))
        })

        // Acts only on the change-plan dialog's request code with a positive answer; cancel or
        // other dialogs are ignored.
        navMessageViewModel.liveEvent.observe(viewLifecycleOwner, EventObserver { result ->
            if (result.requestCode == -100 &&
                result.event == Activity.RESULT_OK
            ) {
                // A missing extra becomes an empty string. If getPlan returns null, no progress is
                // shown and no update is sent.
                sharedViewModel.getPlan(result.args.getString("changePlanTo") ?: "")?.let { plan ->
                    changePlanViewModel.showProgress()
                    sharedViewModel.updateSpruceSubscriptionChangePlan(
                        Session.getOrganizationId(),
                        plan,
                        updateSpruceSubscription
                    )
                }
            }
        })

        // On a successful plan change the progress is hidden before moving to the subscribed
        // screen with a confirmation text.
        sharedViewModel.updateSpruceSubscriptionChangePlanResponse.observe(viewLifecycleOwner, EventObserver {
            changePlanViewModel.hideProgress()
            findNavController().navigate(
                R.id.action_plansFragment_to_planSubscribedFragment,
                Bundle().apply {
                    putString("confirmation", getString(R.string.your_plan_is_confirmed))
                }
            )
        })

        // All controller fields are set first and requestModelBuild is called once at the end, so
        // the list rebuilds from a consistent state.
        sharedViewModel.dataReady.observe(viewLifecycleOwner) { success ->
            sharedViewModel.plans.value?.let { plans ->
                controller.plans = plans
                val billingInfo = sharedViewModel.billingInfo.value
                // The trial end date is set only while there is no subscription; otherwise the
                // controller keeps its previous date.
                if (billingInfo?.subscription == null) {
                    controller.date = billingInfo?.trialEndDate
                }
                billingInfo?.subscription?.plan?.let { planType ->
                    controller.selectedPlan = sharedViewModel.getPlan(planType.toString())
                }
                // False when billing info is null, so select buttons show until data says
                // otherwise.
                controller.hideSelect = billingInfo != null && !billingInfo.allowModifyPlan
            }
            // Set even when plans are null, so FAQs can render on their own.
            controller.faqs = sharedViewModel.faqs.value
            controller.requestModelBuild()
        }

        binding.recyclerView.apply {
            setController(controller)
        }

        // Runs on every view creation, including a return from the features or subscribe screens;
        // results come back through dataReady, error and the other observers.
        sharedViewModel.fetchData(getBillingInfo, Session.getOrganizationId(), resources.assets)

        // Postponing until the first pre-draw gives the returning shared-element transition
        // laid-out views to animate into.
        postponeEnterTransition()
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }
}
