/*
 * Shows the phone system settings screen as Compose content inside a view-binding layout. The
 * content collects the view model's screenState and calls showScreen on each state, passing the
 * view model back in so the state can draw itself and send events to it. The composition is
 * disposed when the view tree's lifecycle is destroyed.
 */
package com.zalrelin.messenger.manageNumbers.phoneSystem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhoneSystemSettingsFragmentCompose : Hilt_PhoneSystemSettingsFragmentCompose() {

    /**
     * Activity scope means other fragments in the same activity share this instance, and its state
     * outlives this fragment's view.
     */
    private val viewModelDelegate = activityViewModels<ViewModel>()

    /**
     * Resolves the delegate on every read, so it must not be used before the fragment is attached
     * to its activity.
     */
    private val viewModelFrom: ViewModel get() {
        return viewModelDelegate.value
    }

    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X

    /**
     * Binds an already-created view lazily; the !! throws if the view has no data binding
     * attached.
     */
    private val binding by viewBinding { view: View -> DataBindingUtil.bind<FragmentWithComposeBinding>(view)!! }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val localBinding = FragmentWithComposeBinding.inflate(inflater, container, false)
        localBinding.composeView.apply {
            // Ties disposal to the fragment view's lifecycle, so the composition is released when
            // the view is destroyed even if the fragment itself remains.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Every new screenState value triggers recomposition and a fresh showScreen call
                // for that state.
                viewModelFrom.screenState.collectAsState().value.showScreen(viewModelFrom)
            }
        }

        return localBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
