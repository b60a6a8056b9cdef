/*
 * Shows one auto-reply group, chosen by the "AUTO_RESPONDER_ID" argument, on a Compose screen, and
 * keeps it in step with the list screen. Two view models work together: an activity-scoped list
 * model and a detail model owned by the parent fragment. On view creation the detail state is
 * seeded from the list's loaded data. Screen-state changes then start or stop polling, and updated
 * groups are pushed back into the list. Editing launches an activity, and its OK result refreshes
 * the detail. The override actions swap the parent's frame container to another fragment.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.AutoRepliesViewModel
import com.zalrelin.messenger.normeMex.autoReply.view.override.ManageOverrideAutoReplyFragment
import com.zalrelin.messenger.normeMex.autoReply.view.override.ManageOverrideAutoReplyFragment as OverrideAutoReplyFragmentCompose
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.NavigationIntents
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ViewAutoReplyFragmentCompose : Hilt_ViewAutoReplyFragmentCompose() {
    /**
     * Activity scope lets this screen refresh the list and replace groups in the same instance the
     * list screen uses.
     */
    private val autoReplyViewModel: AutoRepliesViewModel by activityViewModels()
    /**
     * Owned by the parent fragment, so the detail state outlives this fragment while it is
     * replaced in the frame and later restored from the back stack.
     */
    private val viewModel: AutoReplyViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the fragment is created, as the result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult: ActivityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // Only an OK result with a known id refreshes; a cancelled edit or a missing argument
            // changes nothing.
            normeMexId?.apply {
                viewModel.refresh(this)
            }
        }
    }

    /**
     * Re-read from the arguments on every access; null when the argument is absent.
     */
    private val normeMexId: String?
        get() = getArgumentsOrEmpty().getString("AUTO_RESPONDER_ID")

    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val mBinding = ComposeFragmentBinding.inflate(inflater, container, false)
        with(mBinding.composeView) {
            // Disposing with the view lifecycle ends the composition when the view is destroyed,
            // for example when replaced on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenState by viewModel.screenState.collectAsState()
                // Deletion refreshes the list and leaves the screen. An update replaces the group
                // in the list. Both override callbacks open the same class, because the import
                // alias names ManageOverrideAutoReplyFragment.
                ViewAutoReplyFragmentScreen(
                    screenState = screenState,
                    viewModel = viewModel,
                    editAutoReply = { autoReplyGroup ->
                        if (autoReplyGroup?.allowEdit == false) {
                            // Only an explicit false for allowEdit shows this dialog. A null group
                            // or a null flag falls through to the edit launch, with a null id in
                            // the null-group case.
                            MaterialDialog(requireContext())
                                .message(R.string.auto_responder_read_only_message)
                                .positiveButton(R.string.ok)
                                .lifecycleOwner(viewLifecycleOwner)
                                .show()
                            // Returns from the lambda only, skipping the launch.
                            return@ViewAutoReplyFragmentScreen
                        }
                        activityResultLauncher.launch(
                            NavigationIntents.createAutoReplyEditIntent(
                                requireContext(),
                                autoReplyGroup?.id
                            )
                        )
                    },
                    onAutoReplyDeleted = {
                        autoReplyViewModel.refresh()
                        requireActivity().onBackPressed()
                    },
                    onAutoReplyUpdated = { autoReplyViewModel.replaceGroup(it) },
                    overrideAutoReply = {
                        val args = Bundle()
                        args.putString("AUTO_RESPONDER_ID", normeMexId)
                        parentFragmentManager
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(
                                R.id.frame,
                                OverrideAutoReplyFragmentCompose::class.java,
                                args,
                                null
                            )
                            .addToBackStack(null)
                            .commit()
                    },
                    manageOverrideAutoReply = {
                        val args = Bundle()
                        args.putString("AUTO_RESPONDER_ID", normeMexId)
                        parentFragmentManager
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(
                                R.id.frame,
                                ManageOverrideAutoReplyFragment::class.java,
                                args,
                                null
                            )
                            .addToBackStack(null)
                            .commit()
                    }
                )
            }
        }
        return mBinding.root
    }

    /**
     * Runs after the Compose view exists, so viewLifecycleOwner is available for the collectors
     * below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaves the screen when no id was passed; the remaining steps of this call still run.
        if (normeMexId == null) {
            requireActivity().onBackPressed()
        }
        //initialize from the list for ux
        if (!viewModel.screenState.value.initialized) {
            // This cast throws if the list model's state is of another type.
            val autoRepliesState =
                autoReplyViewModel.screenState.value as AutoRepliesViewModel.ScreenState
            // Seeding happens only while the detail state is uninitialized, so state is kept when
            // returning here. With no loaded data or no matching id, nothing is applied.
            autoRepliesState.autoRespondersData?.let { data ->
                val group = data.autoResponders.firstOrNull { it.id == normeMexId } ?: return@let
                viewModel.applyNormeMexGroup(group)
            }
        }
        // States without an active action are filtered out. Collection pauses below STARTED of the
        // view lifecycle. The isPolling guards make repeated emissions idempotent. For example,
        // updating=true while idle shows progress and starts polling once; a later updating=false
        // hides progress and stops it.
        lifecycleScope.launch {
            viewModel.screenState
                .filter { it.activeAction != null }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    val updating = it.activeAction?.updating == true
                    if (updating) {
                        if (!viewModel.isPolling) {
                            viewModel.updateInlineProgress(true)
                            viewModel.startPolling(viewLifecycleOwner.lifecycle, 1500L, 5000L)
                        }
                    }
                    if (!updating) {
                        if (viewModel.isPolling) {
                            viewModel.updateInlineProgress(false)
                            viewModel.stopPolling(viewLifecycleOwner.lifecycle)
                        }
                    }
                }
        }
        // Each group emitted by the detail model replaces its entry in the list model, keeping
        // both screens consistent.
        viewModel.normeMexGroupLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                autoReplyViewModel.replaceGroup(it)
            }
        )
    }

    /**
     * Exposes the launcher used by the edit callback above.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent>
        get() = resultLauncher
}
