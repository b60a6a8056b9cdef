package com.zalrelin.messenger.billing.compose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.BaseFragment.TransitionType
import com.zalrelin.messenger.base.viewBinding
import app.theme.SpruceTheme
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import dagger.hilt.android.AndroidEntryPoint
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel

@AndroidEntryPoint
class UpgradePlanFragmentCompose : BaseFragment() {
    override fun getTransitionType() = TransitionType.SHARED_AXIS_X

    /**
     * Shared with the hosting activity, so plan state outlives this fragment's view.
     */
    private val viewModel: BillingViewModel by activityViewModels()

    private val binding: FragmentWithComposeBinding by viewBinding {
        DataBindingUtil.bind<FragmentWithComposeBinding>(it)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentWithComposeBinding.inflate(inflater, container, false).apply {
            composeView.apply {
                // Dispose of the Composition when the view's LifecycleOwner is
                // destroyed
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { SpruceTheme {
                    UpgradePlanScreen(
                        viewModel = viewModel,
                        onPlanUpgraded = {
                            activity?.setResult(
                                Activity.RESULT_OK,
                                Intent().putExtra(
                                    "snackBar",
                                    composeView.context.getString(R.string.subscription_plan_upgraded),
                                ),
                            )
                            activity?.finish()
                        },
                    )
                } }
            }
        }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Plans and billing (the subscription the upgrade starts from) are loaded only until the
        // first load. Because the view model is scoped to the activity, recreating this view, for
        // example after returning from the back stack or a rotation, reuses what was loaded.
        if (!viewModel.screenState.value.initialized) {
            viewModel.initializeData(this.resources.assets)
        }
    }
}
