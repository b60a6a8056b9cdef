/*
 * Hosts the auto-replies list in a ComposeView and routes its edit and add actions to other
 * screens. Screen state comes from an activity-scoped AutoRepliesViewModel, so fragments of the
 * same activity share one instance. Groups with a new-patient trigger, and additions in
 * auto-welcome mode, open EditNormeMex. Other groups open ViewAutoReplyFragmentCompose wrapped in
 * a Frame. Other additions start an edit activity, and its OK result refreshes the view model.
 */
package com.zalrelin.messenger.normeMex.autoReply

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.view.ViewAutoReplyFragmentCompose
import com.zalrelin.messenger.normeMex.autoWelcome.edit.EditNormeMex
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.contacts.edit.Frame
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.NavigationIntents

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AutoRepliesFragmentCompose : Hilt_AutoRepliesFragmentCompose() {
    private val viewModel: AutoRepliesViewModel by activityViewModels()

    private val binding by viewBinding { bindComposeView(it) }

    companion object {
        private fun bindComposeView(view: View) = DataBindingUtil.bind<FragmentWithComposeBinding>(view)!!
    }

    /**
     * Registered in a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; any result other than RESULT_OK leaves the list unchanged.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }

    private fun launchNormeMexIntent() {
        val intent = NavigationIntents.createAutoReplyEditIntent(requireContext())
        launcher.launch(intent)
    }

    private fun showEditNormeMex(normeMex: NormeMexGroup?) {
        // A null normeMex creates a new auto-welcome, so the id and title are null and the
        // instance key is a freshly generated id.
        val extras = Bundle()
        extras.putString("AUTO_RESPONDER_ID", normeMex?.id)
        extras.putString("AUTO_RESPONDER_TITLE", normeMex?.title)
        extras.putBoolean("AUTO_WELCOME", true)
        val instanceId = normeMex?.id ?: ContactUtils.newUuid()
        extras.putString("key", instanceId)

        // The replace goes on the back stack, so Back returns to this list.
        parentFragmentManager.beginTransaction().apply {
            this.setReorderingAllowed(true)
            replace(R.id.content, EditNormeMex::class.java, extras, null)
            this.addToBackStack(null)
            this.commit()
        }
    }

    private fun isAutoWelcome(): Boolean {
        // Defaults to false when the argument is missing, so adding then launches the edit
        // activity instead.
        return getArgumentsOrEmpty().getBoolean("AUTO_WELCOME", false)
    }

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val composeBinding = FragmentWithComposeBinding.inflate(inflater, container, false)
        // The composition is disposed when the fragment's view lifecycle is destroyed, not merely
        // when the ComposeView detaches.
        composeBinding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        composeBinding.composeView.setContent {
            // collectAsState recomposes the screen each time screenState emits a new value.
            val state by viewModel.screenState.collectAsState()

            // A group is treated as auto-welcome if any trigger has a non-null
            // onNewPatientNormeMexTrigger; for example, one such trigger among several opens
            // EditNormeMex, while an empty trigger list takes the Frame path.
            AutoRepliesScreen(
                screenState = state,
                viewModel = viewModel,
                onEditAutoReplyGroup = { normeMex ->
                    if (normeMex.triggers.mapNotNull { it.onNewPatientNormeMexTrigger }.isNotEmpty()) {
                        // show auto-welcome
                        showEditNormeMex(normeMex)
                    } else {
                        val extras = Bundle()
                        extras.putString("AUTO_RESPONDER_ID", normeMex.id)
                        extras.putString("AUTO_RESPONDER_TITLE", normeMex.title)
                        extras.putBoolean("AUTO_WELCOME", false)
                        // Here the key is always the group id, whereas showEditNormeMex may fall
                        // back to a generated id.
                        extras.putString("key", normeMex.id)
                        extras.putSerializable("transition_type", BaseFragment.TransitionType.SHARED_AXIS_X)

                        val viewAutoReplyFragment: Fragment = Frame()
                        viewAutoReplyFragment.arguments = extras
                        val instanceExtras = viewAutoReplyFragment.arguments ?: Bundle()
                        // Frame is told which fragment to show through "frame_class", stored in
                        // the same bundle as the group extras.
                        instanceExtras.putString("frame_class", ViewAutoReplyFragmentCompose::class.java.name)
                        viewAutoReplyFragment.arguments = instanceExtras

                        // As primary navigation fragment, its child fragment manager gets first
                        // chance at back navigation.
                        parentFragmentManager
                            .beginTransaction()
                            .replace(R.id.content, viewAutoReplyFragment)
                            .addToBackStack(null)
                            .setPrimaryNavigationFragment(viewAutoReplyFragment)
                            .commit()
                    }
                },
                onAddAutoReplyGroup = {
                    if (isAutoWelcome()) {
                        // In auto-welcome mode, a new group is created through EditNormeMex under
                        // a generated key.
                        showEditNormeMex(null)
                    } else {
                        launchNormeMexIntent()
                    }
                },
            )
        }

        return composeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
