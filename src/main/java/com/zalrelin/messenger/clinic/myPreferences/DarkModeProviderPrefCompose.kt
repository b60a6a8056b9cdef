package com.zalrelin.messenger.clinic.myPreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.ui.compose.DarkModePrefScreen
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventObserver
import darkmode.DarkModeManager

class DarkModeProviderPrefCompose : Hilt_DarkModeProviderPrefCompose() {
    /**
     * Scoped to the host activity, so this screen shares one ViewModel instance with other
     * fragments of that activity.
     */
    private val viewModel: ViewModel by activityViewModels()
    val binding: FragmentWithComposeBinding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive this fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState = viewModel.screenState.collectAsState().value
                // Keyed on myPreferences, so the local value resets whenever screenState emits a
                // different preferences object.
                var darkModePreference by remember(uiState.myPreferences) {
                    mutableStateOf(uiState.myPreferences.darkModePreference)
                }
                DarkModePrefScreen(
                    darkModePreference,
                    viewModel.darkModeUpdateInProgress.value,
                ){
                    it ->
                    viewModel.updateDarkModePreference(it)
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they stop once the view is destroyed and
        // are added again for each new view.
        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver {
                DialogUtils.showError(it, requireContext())
            }
        )
        viewModel.changeThemeNow.observe(
            viewLifecycleOwner,
            EventObserver {
                // Applies the chosen theme right away; requireContext is safe here only because
                // the observer runs while the view is alive.
                DarkModeManager.applyPreference(requireContext(), it)
            }
        )
    }

}
