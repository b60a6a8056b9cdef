/*
 * Hosts a Compose billing screen in a fragment and ties its callbacks to navigation, with all
 * state held in an `AddPaymentViewModel` scoped to the activity. Some actions launch other
 * activities through one shared result launcher. Others swap an edit fragment into `R.id.content`
 * on the parent fragment manager. When a launched activity returns `RESULT_OK`, the view model
 * reloads its data from assets and shows any "snackBar" message that came back. The first load
 * happens in `onViewCreated`, and only while the plan list is still empty.
 */
package com.zalrelin.messenger.billing.compose

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.utils.NavigationIntents
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BillingFragmentCompose : Hilt_BillingFragmentCompose() {
    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X

    /**
     * Scoped to the activity, so fragments in the same activity share one instance, and its state
     * outlives this fragment's view.
     */
    private val viewModel: AddPaymentViewModel by activityViewModels()

    /**
     * Binds the fragment's existing view rather than inflating a new one, and the `!!` throws if
     * that view has no data binding.
     */
    private val bindingDelegate =
        viewBinding { view -> DataBindingUtil.bind<FragmentWithComposeBinding>(view)!! }
    /**
     * Used only to anchor the Snackbar, so it is valid only while the fragment's view exists.
     */
    val binding: FragmentWithComposeBinding by bindingDelegate

    companion object

    /**
     * Registered in a property initializer, which runs before the fragment is created, as the
     * Activity Result API requires; every launch in `onCreateView` shares this single callback.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    private fun handleActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancel, leaves the current data and UI untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.initializeData(resources.assets)

            // `PlanSubscriptionFragmentCompose` writes this same "snackBar" key when a
            // subscription starts.
            val snackBarMessage = result.data?.getStringExtra("snackBar")
            if (snackBarMessage != null) {
                Snackbar.make(
                    binding.root,
                    snackBarMessage,
                    Snackbar.LENGTH_SHORT,
                ).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeBinding = FragmentWithComposeBinding.inflate(inflater, container, false)

        composeBinding.composeView.apply {
            // Ties the composition to the view tree's lifecycle, so it is disposed with the
            // fragment's view rather than when the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // For `onPlanSelected`, a `planType` of "pro" or "PRO" matches an entry named PRO,
                // because the case is ignored. The edit callbacks replace this fragment and add
                // the change to the back stack, so pressing back returns here.
                BillingFragmentScreen(
                    viewModel,
                    cancelSubscription = {
                        resultLauncher.launch(NavigationIntents.createCancelSubscriptionIntent(requireContext()))
                    },
                    onPlanSelected = { subscription ->
                        // Unknown plan types fall back to the basic plan
                        val plan = MessengerPlan.entries.firstOrNull { it.name.equals(subscription.planType, ignoreCase = true) }
                            ?: MessengerPlan.BASIC
                        resultLauncher.launch(
                            NavigationIntents.createPlanSubscriptionIntent(
                                requireContext(),
                                plan,
                            ),
                        )
                    },
                    onUpgradePlan = {
                        resultLauncher.launch(NavigationIntents.createUpgradePlanIntent(requireContext()))
                    },
                    onAddAddressAndUpgrade = {
                        resultLauncher.launch(NavigationIntents.createAddBillingInformationIntent(requireContext()))
                    },
                    editBillingInfo = {
                        val args = Bundle().apply {
                            // Tells the replacement fragment, through its arguments, that it was
                            // opened to edit existing data.
                            putBoolean("edit_mode", true)
                        }
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(
                                R.id.content,
                                AddPaymentInfoFragmentCompose::class.java,
                                args,
                                null,
                            )
                            .addToBackStack(null)
                            .commit()
                    },
                    editBillingAddress = {
                        val args = Bundle().apply {
                            putBoolean("edit_mode", true)
                        }
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(
                                R.id.content,
                                AddBillingInformationFragmentCompose::class.java,
                                args,
                                null,
                            )
                            .addToBackStack(null)
                            .commit()
                    },
                    editSeatCount = {
                        resultLauncher.launch(NavigationIntents.createTeammatesIntent(requireContext()))
                    },
                    onFinish = {
                        requireActivity().finish()
                    },
                )
            }
        }

        return composeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty plan list means data was never loaded, so a view that is recreated, for example
        // after returning from the back stack, reuses the plans already in the view model.
        if (viewModel.screenState.value.plans.isEmpty()) {
            viewModel.initializeData(resources.assets)
        }
    }
}
