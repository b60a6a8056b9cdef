/*
 * Shows the current subscription and billing details in a list driven by a plan controller, and
 * turns taps in that list into navigation within the subscription graph. When the view is created,
 * the fragment sets the toolbar and asks the graph-scoped shared view model to fetch billing info.
 * Each emission of dataReady then copies the plan, subscription and FAQs into the controller and
 * rebuilds the list. Plan and billing taps navigate with a fade exit and shared-element extras, or
 * show a dialog when payment editing is not allowed. Removing billing launches a cancel intent
 * whose OK result finishes the activity and opens home.
 */
package com.zalrelin.messenger.billing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.interactor.BillingInfoInteractor
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import dagger.hilt.android.AndroidEntryPoint
import com.zalrelin.messenger.billing.models.BillingActionModel
import com.zalrelin.messenger.billing.models.PlanHolder
import app.binding.FragmentSubscriptionBinding
import javax.inject.Inject
import androidx.transition.TransitionSet
import androidx.transition.Fade

@AndroidEntryPoint(BaseFragment::class)
class SubscriptionFragment : Hilt_SubscriptionFragment() {

    @Inject lateinit var getBillingInfo : BillingInfoInteractor

    val binding: FragmentSubscriptionBinding by viewBinding { DataBindingUtil.bind<FragmentSubscriptionBinding>(it)!! }

    /**
     * Scoped to plan_subscription_graph, so every fragment in that graph shares this instance and
     * its billingInfo and faqs; the factory gets the application and this fragment as saved-state
     * owner.
     */
    private val sharedViewModel by navGraphViewModels<SharedViewModel>(R.id.plan_subscription_graph) {
        return@navGraphViewModels SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    /**
     * Lazy so that resources are read only on first use, which happens after the view is created.
     */
    private val planController by lazy {
        SubscribedPlanController(resources, object : SubscribedPlanController.PlanCallback {
            override fun onPlanUpgradeClick(plan: Plan, viewHolder: PlanHolder) {
                // The fade lets this screen fade out while the shared elements move to the
                // features screen.
                exitTransition = TransitionSet()
                    .apply { addTransition(Fade()) }

                // Each extra pairs a plan card view with its own transition name, so the
                // destination must use the same names.
                findNavController().navigate(
                    R.id.action_subscriptionFragment_to_planFeaturesFragment,
                    Bundle().apply {
                        putString("selectedPlanType", plan.planType)
                        putBoolean("showChangeButton", true)
                        // True only when allowModifyPlan is explicitly false: false gives true,
                        // but true gives false, and a missing billingInfo or flag gives null, then
                        // false.
                        putBoolean("hideActionButton", sharedViewModel.billingInfo.value?.allowModifyPlan?.not().let { it == true })
                    },
                    null,
                    FragmentNavigatorExtras(
                        viewHolder.cardView to getTextOrEmpty(viewHolder.cardView),
                        viewHolder.titleView to getTextOrEmpty(viewHolder.titleView),
                        viewHolder.priceView to getTextOrEmpty(viewHolder.priceView),
                        viewHolder.descriptionView to getTextOrEmpty(viewHolder.descriptionView),
                    )
                )
            }

            override fun onPlanCancelClick(plan: Plan, viewHolder: PlanHolder) {
                // Clears any fade left by an earlier upgrade or edit tap, so this navigation has
                // no exit transition.
                exitTransition = null
                findNavController().navigate(
                    R.id.action_subscriptionFragment_to_plansFragment,
                    Bundle().apply { putBoolean("changingPlan", true) }
                )
            }

            override fun onBillingEditClick(viewHolder: BillingActionModel) {
                // Only an explicit true allows editing; null billing info or a null flag falls
                // through to the dialog.
                if (sharedViewModel.billingInfo.value?.allowModifyPaymentMethod == true) {
                    exitTransition = TransitionSet()
                        .apply { addTransition(Fade()) }
                    // The card is paired with the fixed name billing_detail_card, which the
                    // destination view must also carry.
                    findNavController().navigate(
                        R.id.action_subscriptionFragment_to_subscribePlanFragment,
                        Bundle().apply { putBoolean("editPaymentInfo", true) },
                        null,
                        FragmentNavigatorExtras(
                            viewHolder.cardView to "billing_detail_card",
                        )
                    )
                } else {
                    MaterialDialog(requireContext()).show {
                        message(R.string.payment_method_editing_disabled_message)
                        positiveButton(R.string.ok)
                    }
                }
            }

            override fun onBillingRemoveClick(viewHolder: BillingActionModel) {
                val intent: Intent = NavigationIntents.createCancelSubscriptionIntent(requireContext())
                // The result comes back through onPlanResult.
                planResultLauncher.launch(intent)
            }

        })
    }

    private fun getTextOrEmpty(view: View): String {
        // Falls back to an empty string when the view has no transition name.
        return ViewCompat.getTransitionName(view) ?: ""
    }

    companion object {
        /**
         * Does nothing until billingInfo and its subscription are both non-null. A plan that is
         * not found by name leaves the controller's plan null.
         */
        private fun applyBillingState(fragment: SubscriptionFragment, dataReady: Boolean) {
            fragment.sharedViewModel.billingInfo.value?.subscription?.let {
                val plan = it.plan
                if (plan != null) {
                    val plan2 = fragment.sharedViewModel.getPlan(plan.name)
                    // With plan changes allowed the button reads the change_plan text; otherwise
                    // the text is blank.
                    fragment.planController.plan = if (fragment.sharedViewModel.billingInfo.value?.allowModifyPlan == true) {
                        plan2?.copy(buttonText = fragment.getString(R.string.change_plan))
                    } else {
                        plan2?.copy(buttonText = "")
                    }
                } else {
                    // A subscription without a plan gets a placeholder custom plan that carries
                    // only the display name, or an empty string when that name is null.
                    fragment.planController.plan = Plan("custom", it.planDisplayName ?: "", "", "", 0, "", "", listOf())
                }
                fragment.planController.spruceSubscription = it
                fragment.planController.faqs = fragment.sharedViewModel.faqs.value
                // Called after every field is set, so one rebuild shows all of them together.
                fragment.planController.requestModelBuild()
            }
        }

        private fun onPlanResult(fragment: SubscriptionFragment, activityResult: ActivityResult) {
            // Any result other than RESULT_OK leaves this screen as it is.
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // Finishing the host activity before opening home keeps back navigation from
                // returning to billing.
                fragment.requireActivity().finish()
                fragment.startActivity(IntentFactory.homeIntent(fragment.context))
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it reaches the created state as the Activity Result API requires.
     */
    val planResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            activityResult -> onPlanResult(this, activityResult)
    }

    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.NONE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSubscriptionBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = binding.toolbar.root as Toolbar
        setToolbar(toolbar, ToolbarConfig(
          getString(R.string.billing)
        ))
        // Runs on every view creation, so returning to this screen fetches the data again.
        sharedViewModel.fetchData(getBillingInfo, Session.getOrganizationId(), resources.assets)
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // receives the current value when the view is recreated.
        sharedViewModel.dataReady.observe(viewLifecycleOwner) {
            applyBillingState(this, it)
        }
        binding.recyclerView.setController(planController)

        // Delays the enter transition until the view's first pre-draw, when the list controller is
        // attached and the views are laid out for the shared-element animation.
        postponeEnterTransition()
        OneShotPreDrawListener.add(view) {
            startPostponedEnterTransition()
        }
    }
}
