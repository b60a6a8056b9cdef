/*
 * Shows a progress screen while billing data for the current organization is fetched, then routes
 * to the plans screen or the subscription screen. The fetch result is stored in a view model
 * scoped to the plan-subscription navigation graph, which `onDataReady` reads once `dataReady`
 * fires. If viewing billing is not allowed, a message dialog is opened instead. Its result comes
 * back through the activity-scoped dialog view model, and result code -10 finishes the activity.
 */
package com.zalrelin.messenger.billing

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.interactor.BillingInfoInteractor
import com.zalrelin.messenger.ui.NavMessageDialog
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentLoadingBinding
import app.error.display.ErrorMapper
import javax.inject.Inject
import com.zalrelin.messenger.utils.LoadingSignal as Logger

@AndroidEntryPoint(BaseFragment::class)
class LoadingFragment : Hilt_LoadingFragment() {
    companion object {}

    private val binding: FragmentLoadingBinding by viewBinding {
        DataBindingUtil.bind<FragmentLoadingBinding>(it)!!
    }

    @Inject
    lateinit var getBillingInfo: BillingInfoInteractor

    /**
     * Scoped to `plan_subscription_graph`, so every fragment in that graph shares this instance
     * and the fetched billing info.
     */
    private val sharedViewModel: SharedViewModel by navGraphViewModels(R.id.plan_subscription_graph) {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    /**
     * Activity scope lets this fragment receive the result emitted by the message dialog it
     * navigates to.
     */
    private val dialogViewModel: NavMessageDialog.NavMessageDialogViewModel by activityViewModels()

    private val logger: Logger by lazy {
        Logger("LoadingFragment", Handler(Looper.getMainLooper()))
    }

    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.NONE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This local binding shadows the property. The `binding` property binds the returned root
        // separately through `DataBindingUtil.bind` when first read.
        val binding = FragmentLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(binding.toolbar.root as Toolbar, ToolbarConfig(title = (getString(R.string.billing))))

        dialogViewModel.liveEvent.observe(viewLifecycleOwner, EventObserver { result ->
            // -10 is the result code of the "billing not allowed" dialog
            if (result.event == -10) {
                requireActivity().finish()
            }
        })

        sharedViewModel.dataReady.observe(viewLifecycleOwner) {
            onDataReady()
        }

        sharedViewModel.error.observe(viewLifecycleOwner, EventObserver<Exception> {
            BaymaxUtils.showError(this, ErrorMapper.getErrorMessage(requireContext(), it))
        })

        // Only a true signal changes the UI, and nothing here hides the progress bar again.
        logger.loading.observe(viewLifecycleOwner, EventObserver<Boolean> {
            if (it) {
                binding.progress.visibility = View.VISIBLE
            }
        })
        logger.start()

        // Called after all observers are attached, so readiness and errors from this fetch reach
        // this view.
        sharedViewModel.fetchData(
            getBillingInfo,
            Session.getOrganizationId(),
            resources.assets
        )
    }

    private fun onDataReady() {
        // If `billingInfo` is still null when `dataReady` fires, nothing happens.
        sharedViewModel.billingInfo.value?.let { billingInfoModel ->
            if (!billingInfoModel.allowViewBilling) {
                // The result code -10 given here is the value the `liveEvent` observer checks
                // before finishing the activity.
                findNavController().navigate(
                    R.id.action_to_navMessageDialog, MessageDialogFragment.Builder()
                        .message(getString(R.string.view_billing_not_allowed))
                        .positiveButton(getString(R.string.okay))
                        .requestKey("com.zalrelin.messenger.billing.LoadingFragment")
                        .resultCode(-10)
                        .build()
                )
            } else {
                // A null subscription leads to the plans list; any subscription leads to its
                // detail screen.
                if (billingInfoModel.subscription == null) {
                    findNavController().navigate(R.id.action_loadingFragment_to_plansFragment)
                } else {
                    findNavController().navigate(R.id.action_loadingFragment_to_subscriptionFragment)
                }
                // Detaching after navigating keeps a later `dataReady` emission from navigating
                // again from this view. This happens only on the allowed branch.
                sharedViewModel.dataReady.removeObservers(viewLifecycleOwner)
            }
        }
    }
}
