package com.zalrelin.messenger.dialpad.networkPreference

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class MobileNetworkPreferenceFragmentCompose : Hilt_MobileNetworkPreferenceFragmentCompose() {

    /**
     * Scoped to the activity, so the screen state is shared with other fragments in the same
     * activity and outlives this fragment's view.
     */
    private val viewModel: ViewModel by activityViewModels()

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

    /**
     * Reads the launch argument each time; with no arguments or no key it is false.
     */
    val shouldShowEducation: Boolean
        get() = argumentsOrEmpty.getBoolean(ARG_SHOW_EDUCATION, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The callback hands back the chosen route and an optional forced route, and the
                // host activity closes with them as its result.
                MobileNetworkPreferenceScreen(
                    viewModel = viewModel,
                    showEducation = shouldShowEducation,
                ) { route, forceRoute ->
                    with(requireActivity()) {
                        // The result is set before finish so the caller receives RESULT_OK with a
                        // MobileNetworkPreferenceResult under RESULT_ROUTE_PREFERENCE.
                        setResult(Activity.RESULT_OK, Intent().also { intent ->
                            intent.putExtra(RESULT_ROUTE_PREFERENCE, MobileNetworkPreferenceResult(route, forceRoute))
                        })
                        requireActivity().finish()
                    }
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Education is marked as shown once the view exists, so it is recorded on every view
        // creation while the argument is true.
        if (shouldShowEducation) {
            viewModel.markEducationAsShown()
        }
    }

    /**
     * Parcelable so it can travel as an Intent extra; forceCallRoute may be null.
     */
    @Parcelize
    data class MobileNetworkPreferenceResult(
        val callRoute: CallRoute,
        val forceCallRoute: CallRoute?,
    ) : Parcelable

    companion object {
        const val ARG_SHOW_EDUCATION: String = "educationPrompt"
        const val RESULT_ROUTE_PREFERENCE: String = "mobileNetworkPreferenceResult"
    }
}
