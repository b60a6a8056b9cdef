/*
 * Hosts a Compose number field for the originating phone number and sends each edit to the
 * activity-scoped settings view model, along with the injected preferences interactor. The field
 * starts from the view model's current number. After the view exists, progress is bound to the
 * shared progress view model. When the view model reports numberUpdated, the fragment calls
 * parentFragmentManager.i1().
 */
package com.zalrelin.messenger.clinic.myPreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.interactor.UpdateProviderPreferencesInteractor
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.FunctionObserver
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OutboundCallNumber : Hilt_OutboundCallNumber() {
    @Inject lateinit var updateProviderPreferences: UpdateProviderPreferencesInteractor
    private val progressViewModel: ProgressViewModel by activityViewModels()
    /**
     * Both view models come from the activity, so the entered number and update state are shared
     * with other fragments in that activity.
     */
    private val settingsViewModel: OutboundCallSettings.ViewModel by activityViewModels()
    private val binding: FragmentWithComposeBinding by viewBinding {
        DataBindingUtil.bind<FragmentWithComposeBinding>(it)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle rather than the fragment, so
            // it is disposed when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NumberField(
                    text = settingsViewModel.originatingPhoneNumber.value,
                    inputEditText = { updatedPhoneNumber ->
                        settingsViewModel.updateOriginatingPhoneNumber(
                            updateProviderPreferences,
                            updatedPhoneNumber,
                        )
                    },
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view lifecycle owner so progress updates stop once the view is destroyed.
        settingsViewModel.bindProgress(viewLifecycleOwner, progressViewModel)
        // Leave this screen once the number has been updated
        settingsViewModel.numberUpdated.observe(
            viewLifecycleOwner,
            FunctionObserver {
                parentFragmentManager.i1()
            },
        )
    }
}
