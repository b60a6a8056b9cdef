/*
 * Hosts a Compose screen for adding a number inside a fragment view. It hands the screen the
 * activity-scoped settings view model and the phone number read from the arguments. When the
 * screen reports an added number, the view model gets its id and the fragment backs out. The
 * composition is disposed when the view tree lifecycle is destroyed.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding

@AndroidEntryPoint
class AddNumberFragmentCompose : Hilt_AddNumberFragmentCompose() {

    /**
     * Activity-scoped, so other fragments of the same activity share this instance and see the
     * numberAdded result.
     */
    private val viewModel: com.zalrelin.messenger.clinic.myCallSettings.ViewModel by activityViewModels()

    override fun getTransitionType() = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            AddNumberToRingMobileScreen(
                settingsViewModel = viewModel,
                currentPhoneNumber = readMobilePhoneNumber(),
                onNumberAdded = { id ->
                    viewModel.numberAdded(id)
                    requireActivity().onBackPressed()
                }
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * requireArguments throws if the fragment has no arguments. A missing MobilePhoneNumber key
     * yields an empty string.
     */
    private fun readMobilePhoneNumber() = requireArguments().getString("MobilePhoneNumber").orEmpty()

    companion object
}
