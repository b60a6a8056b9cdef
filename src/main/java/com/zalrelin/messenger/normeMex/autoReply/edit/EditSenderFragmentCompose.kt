package com.zalrelin.messenger.normeMex.autoReply.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding
import app.theme.SpruceTheme as AppTheme

@AndroidEntryPoint
class EditSenderFragmentCompose : Hilt_EditSenderFragmentCompose() {
    /**
     * Activity-scoped, so this screen shares one NormeMexEditViewModel instance with the
     * activity's other fragments that request it the same way.
     */
    private val viewModel by activityViewModels<NormeMexEditViewModel>()
    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which in a
            // fragment is its view lifecycle, not when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.screenState.collectAsState()
                AppTheme {
                    EditSenderContent(
                        state,
                        this@EditSenderFragmentCompose
                    )
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
