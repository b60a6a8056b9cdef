/*
 * Fragment hosting a Compose screen for choosing dark mode, backed by the ViewModel scoped to its
 * activity. The myPreferences LiveData supplies the selected value, darkModeUpdateInProgress
 * supplies the busy state, and a new choice goes to updateDarkModePreference. Once the view
 * exists, error events show an error and changeThemeNow events apply the chosen theme through
 * DarkModeManager.
 */
package com.zalrelin.messenger.patientSettings.myPreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import com.zalrelin.messenger.ui.compose.DarkModePrefScreen
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import darkmode.DarkModeManager

@AndroidEntryPoint
class DarkModePatientPrefCompose : Hilt_DarkModePatientPrefCompose() {
    /**
     * Scoped to the activity, so any fragment of the same activity that uses activityViewModels
     * gets this same instance.
     */
    private val viewModel by activityViewModels<ViewModel>()
    /**
     * Reads back the binding that inflate attached to the root view in onCreateView. The !! throws
     * if the view has no binding.
     */
    private val binding by viewBinding { DataBindingUtil.getBinding<FragmentWithComposeBinding>(it)!! }

    override fun getTransitionType(): TransitionType =
        TransitionType.SHARED_AXIS_X


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentWithComposeBinding.inflate(inflater, container, false).apply {
            composeView.apply {
                // Ties the composition to the fragment's view lifecycle rather than the
                // fragment's, so it is disposed whenever the view is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    val preferences = viewModel.myPreferences.observeAsState()
                    val updateInProgress = viewModel.darkModeUpdateInProgress
                    // Keyed on the preferences value, so each new emission recreates the state.
                    // Before the first emission, or when the preference is null, SYSTEM is shown.
                    // Nothing here writes this state, so the selection changes only after the
                    // ViewModel publishes new preferences.
                    val darkMode = remember(preferences.value) {
                        mutableStateOf(
                            preferences.value?.darkModePreference ?: DarkModePreference.SYSTEM
                        )
                    }

                    DarkModePrefScreen(
                        darkMode.value,
                        updateInProgress.value
                    ) { newDarkMode ->
                        viewModel.updateDarkModePreference(newDarkMode)
                    }
                }
            }
        }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again when it is recreated.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            error.showError(requireContext())
        })

        viewModel.changeThemeNow.observe(viewLifecycleOwner, EventObserver { darkModePreference ->
            DarkModeManager.applyPreference(requireContext(), darkModePreference)
        })
    }
}
