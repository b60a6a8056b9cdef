/*
 * Shows AddPaymentInfoScreen in a Compose view inside a fragment, shares the activity-scoped
 * billing view model with the billing-information screen, and pops back when the screen confirms.
 */
package com.zalrelin.messenger.billing.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.theme.SpruceTheme
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import dagger.hilt.android.AndroidEntryPoint
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel

@AndroidEntryPoint
class AddPaymentInfoFragmentCompose : Hilt_AddPaymentInfoFragmentCompose() {

    /**
     * In the same activity this is the instance the billing-information fragment uses, so values
     * stored there are visible here.
     */
    private val viewModel: BillingViewModel by activityViewModels()
    /**
     * False when the arguments or the key are absent.
     */
    private val isEditMode: Boolean
        get() = arguments?.getBoolean("edit_mode") ?: false

    private val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { SpruceTheme {
                // onConfirm only pops this fragment, with no snackbar or further navigation,
                // unlike the billing-information screen.
                AddPaymentInfoScreen(
                    isEditMode = isEditMode,
                    viewModel = viewModel,
                    onConfirm = { parentFragmentManager.popBackStack() }
                )
            } }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
