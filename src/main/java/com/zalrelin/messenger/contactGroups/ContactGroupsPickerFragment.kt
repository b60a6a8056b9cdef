/*
 * Shows a Compose picker of contact groups inside a fragment and hands the tapped row back to the
 * launching activity. Title, ring list id and the hide flag come from the fragment arguments. The
 * view model is taken from the activity's store, and its screen state is collected into the
 * composition. A tap sets an OK result carrying the row's id and name, then finishes the activity.
 */
package com.zalrelin.messenger.contactGroups

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.base.BaseFragment
import app.binding.ComposeFragmentBinding
import app.theme.SpruceTheme

class ContactGroupsPickerFragment : BaseFragment() {

    // Shared with the host activity, keyed by the ring list id
    private val viewModel by lazy {
        // Lazy, so the activity store and arguments are first read when the composition collects
        // state, after the view exists.
        ViewModelProvider(requireActivity()).get(ringListId, ContactGroupsViewModel::class.java)
    }

    /**
     * Absent key yields false.
     */
    private val hideSelfOrg: Boolean
        get() = requireArguments().getBoolean("hideSelfOrg", false)

    private val ringListId: String
        get() = requireArguments().getString("ring_list_id") ?: ""

    private val toolbarTitle: String
        get() = requireArguments().getString("toolbarTitle") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeFragmentBinding.inflate(inflater, container, false)
            .apply {
                // Ties the composition to the view's lifecycle rather than the fragment's, so it
                // is released whenever the view is destroyed.
                composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                composeView.setContent { SpruceTheme {
                    // Each new state emission recomposes the screen.
                    val screenState by viewModel.screenState.collectAsState()
                    ContactGroupsPickerScreen(
                        title = toolbarTitle,
                        screenState = screenState,
                        excludeSelf = hideSelfOrg,
                        onTapItem = { rowData ->
                            val resultIntent = Intent().apply {
                                // The activity result carries exactly these two extras.
                                putExtra("entityID", rowData.entityId)
                                putExtra("name", rowData.displayName)
                            }
                            requireActivity().setResult(RESULT_OK, resultIntent)
                            requireActivity().finish()
                        },
                    )
                } }
            }
            .root
    }

    companion object
}
