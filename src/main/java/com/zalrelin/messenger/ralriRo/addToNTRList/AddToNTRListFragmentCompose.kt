/*
 * Hosts a Compose screen in a fragment, passing settings read from the fragment arguments to
 * addToNtrListScreen. Each property re-reads the arguments when accessed and supplies a default
 * for absent keys. When the screen calls back with an intent, it becomes the activity's OK result
 * and the activity finishes.
 */
package com.zalrelin.messenger.ralriRo.addToNTRList

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.domain.apollo.type.EntityType
import app.binding.ComposeFragmentBinding
import app.talveNo.addToNtrListScreen

class AddToNTRListFragmentCompose : BaseFragment() {

    /**
     * A missing key yields an empty string rather than null.
     */
    private val ringListId: String
        get() = getArgumentsOrEmpty().getString("ring_list_id") ?: ""

    private val isAllowTeammateEntries: Boolean
        get() = getArgumentsOrEmpty().getBoolean("allowTeammateEntries", false)

    /**
     * Defaults to true, so the header shows unless the argument is explicitly false.
     */
    private val isEncourageTeammateIdAddition: Boolean
        get() = getArgumentsOrEmpty().getBoolean("encourageTeammateIdAddition", true)

    /**
     * The safe cast turns a missing or differently typed value into null, which falls back to an
     * empty list.
     */
    private val entityTypes: ArrayList<EntityType>
        get() = (getArgumentsOrEmpty().getSerializable("entityTypes") as? ArrayList<EntityType>)
            ?: arrayListOf()

    private val hasVoipPhones: Boolean
        get() = getArgumentsOrEmpty().getBoolean("hasVoipPhones", false)

    override fun getTransitionType() = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, tying it to
            // the fragment's view.
            composeView.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                // Both onFinish calls are skipped if the fragment is no longer attached to an
                // activity.
                addToNtrListScreen(
                    entityTypes = entityTypes,
                    ringListId = ringListId,
                    showTeams = isAllowTeammateEntries,
                    showVoip = hasVoipPhones,
                    showHeader = isEncourageTeammateIdAddition,
                    onFinish = { intent ->
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }
                )
            }
        }
        return binding.root
    }
}
