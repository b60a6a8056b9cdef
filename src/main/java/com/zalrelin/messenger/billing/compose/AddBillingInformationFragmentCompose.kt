package com.zalrelin.messenger.billing.compose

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
import dagger.hilt.android.AndroidEntryPoint
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel

@AndroidEntryPoint
class AddBillingInformationFragmentCompose : Hilt_AddBillingInformationFragmentCompose() {

    /**
     * Scoped to the activity, so every billing screen in the same activity shares this one view
     * model and its loaded state.
     */
    private val viewModel: BillingViewModel by activityViewModels()
    /**
     * A missing argument bundle or key both read as false, so the screen opens in add mode by
     * default.
     */
    private val isEditMode: Boolean
        get() = arguments?.getBoolean("edit_mode") ?: false
    private val isUpgrading: Boolean
        get() = arguments?.getBoolean("upgrading") ?: false

    private val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // The composition is disposed with the view's lifecycle, not the fragment's, so it is
            // rebuilt along with the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AddBillingInformationScreen(
                    isEditMode = isEditMode,
                    viewModel = viewModel,
                    onConfirm = {
                        if (isUpgrading) {
                            // While upgrading, the flow moves forward to the plan screen and stays
                            // on the back stack, so Back returns to this form.
                            val tx = parentFragmentManager.beginTransaction()
                            tx.apply {
                                setReorderingAllowed(true)
                                replace(R.id.content, UpgradePlanFragmentCompose::class.java, null)
                                addToBackStack(null)
                                commit()
                            }
                        } else {
                            // Outside the upgrade flow this screen is a leaf: confirm shows the
                            // message and pops back to the caller.
                            viewModel.showSnackBar(context.getString(R.string.billing_details_updated))
                            parentFragmentManager.popBackStack()
                        }
                    }
                )
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Plans load only when the shared state has none yet, so coming back to this screen does
        // not reload them.
        if (viewModel.screenState.value.plans.isEmpty()) {
            viewModel.loadFromAssets(resources.assets)
        }
    }

    companion object
}
