/*
 * Shows the label-editing screen as Compose content inside a fragment view, reading its state from
 * a view model held in the activity's store. That view model is resolved lazily through the store,
 * extras and factory providers, each calling requireActivity, so it is first touched only when the
 * composition runs.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.createViewModelLazy
import com.zalrelin.messenger.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding
import app.theme.SpruceTheme as AppTheme

@AndroidEntryPoint
class EditLabelFragment : Hilt_EditLabelFragment() {

    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X

    // View model shared with the hosting activity.
    private val viewModel: NormeMexEditViewModel by createViewModelLazy(
        NormeMexEditViewModel::class,
        ViewModelStoreProvider(this),
        CreationExtrasProvider(null, this),
        ViewModelFactoryProvider(this),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container here, because the fragment manager adds the returned view
        // itself.
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Tears the composition down with the view's lifecycle, so it does not outlive the
            // fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new screenState value triggers recomposition of the content below.
                val screenState = viewModel.screenState.collectAsState()
                AppTheme {
                    EditLabelContent(screenState.value)
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
