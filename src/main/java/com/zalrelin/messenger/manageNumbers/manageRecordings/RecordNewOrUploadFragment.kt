/*
 * Hosts the screen for creating or uploading a recording. Once a file is ready, it swaps itself
 * for the editing screen. It pops its own back stack entry before adding the editor, so back from
 * the editor returns to the screen before this one rather than to this one.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.manageNumbers.manageRecordings.edit.EditRecordingFragment
import app.binding.ComposeFragmentBinding

class RecordNewOrUploadFragment : BaseFragment() {

    /**
     * Defaults to false when the caller did not set the flag.
     */
    private val readPickingArgument: Boolean
        get() = requireArguments().getBoolean("picking", false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RecordNewOrUploadScreen(
                    onFileReady = { media ->
                        // Read before the pop, which leaves this fragment without a manager.
                        val parentFragmentManager = parentFragmentManager
                        parentFragmentManager.popBackStackImmediate()
                        val bundle = Bundle().apply {
                            // Passes the new media and the caller's picking flag on, so the editor
                            // can complete the same picking flow.
                            putParcelable("user_media", media)
                            putBoolean("picking", readPickingArgument)
                        }
                        parentFragmentManager
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.content, EditRecordingFragment::class.java, bundle, null)
                            .addToBackStack(null)
                            .commit()
                    }
                )
            }
        }
        return binding.root
    }
}
