/*
 * Checks its argument bundle, then hosts the transcription options Compose screen backed by an
 * activity-scoped view model. A missing or empty contact id, a missing audio type or a missing or
 * empty provisioned number finishes the activity. In that case the method returns the inflated
 * layout with no content set. Choosing an option calls the view model directly. Editing custom
 * instructions swaps CustomInstructionsFragment into the activity's content container, and that
 * fragment shares the same view model instance.
 */
package com.zalrelin.messenger.numberTranscription

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NumberTranscriptionFragment : Hilt_NumberTranscriptionFragment() {
    private val viewModel: NumberTranscriptionViewModel by activityViewModels()
    private val binding: FragmentWithComposeBinding by viewBinding {
        DataBindingUtil.bind<FragmentWithComposeBinding>(it)!!
    }

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val inflate = DataBindingUtil.inflate<FragmentWithComposeBinding>(
            inflater,
            R.layout.fragment_with_compose,
            container,
            false
        )
        // getString yields null when the key is absent, and isNullOrEmpty also rejects an empty
        // id.
        val contactId = requireArguments().getString(CONTACT_ID)
        if (contactId.isNullOrEmpty()) {
            //invalid args
            requireActivity().finish()
            // A view must still be returned after finish, so the bare layout is handed back.
            return inflate.getRoot()
        }
        // From API 33 the typed overload is used. Older versions use the untyped call with a safe
        // cast, so a value of the wrong type becomes null.
        val audioType: AudioType?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            audioType = requireArguments().getSerializable(AUDIO_TYPE, AudioType::class.java)
        } else {
            @Suppress("DEPRECATION")
            audioType = requireArguments().getSerializable(AUDIO_TYPE) as? AudioType
        }
        // A null here covers both a missing key and a value of the wrong type.
        if (audioType == null) {
            //invalid args
            requireActivity().finish()
            return inflate.getRoot()
        }
        // Handled like the contact id: null or empty finishes the activity.
        val provisionedNumber = requireArguments().getString(PROVISIONED_NUMBER)
        if (provisionedNumber.isNullOrEmpty()) {
            requireActivity().finish()
            return inflate.getRoot()
        }
        inflate.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenState by this@NumberTranscriptionFragment.viewModel.screenState
                    .collectAsState()

                NumberTranscriptionScreen(
                    screenState = screenState,
                    onErrorShown = { this@NumberTranscriptionFragment.viewModel.errorShown() },
                    onSelectOption = this@NumberTranscriptionFragment.viewModel::selectTranscriptionMode,
                    onEditCustomInstructions = {
                        parentFragmentManager.commit {
                            // Lets the fragment manager optimise the operations within this
                            // transaction.
                            setReorderingAllowed(true)
                            // The target is created by type with no arguments, so it takes all its
                            // data from the shared view model.
                            replace<CustomInstructionsFragment>(R.id.content)
                            // Pressing back pops this transaction and brings back the options
                            // screen.
                            addToBackStack(null)
                        }
                    }
                )
            }
        }
        return inflate.getRoot()
    }

    /**
     * Key names that callers must use when they build this fragment's argument bundle.
     */
    companion object {
        //these refer to the arguments bundled into the fragment
        const val CONTACT_ID = "CONTACT_ID"
        const val AUDIO_TYPE = "AUDIO_TYPE"
        const val PROVISIONED_NUMBER = "PROVISIONED_NUMBER"
    }
}
