/*
 * Hosts a Compose list screen for one ring list inside a fragment, reading the list id, allowed
 * entity types and a teammate flag from the arguments that newInstance writes. The view model is
 * created lazily on first use inside the composition. The fragment passes the view model's loading
 * state and the arguments down to the screen. The screen's callback opens call settings. A missing
 * id closes the host activity once the view exists; otherwise the activity result is set to OK.
 */
package com.zalrelin.messenger.ralriRo

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.base.BaseFragment
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel
import com.zalrelin.messenger.utils.NavigationIntents
import dagger.hilt.android.AndroidEntryPoint
import app.ralriRo.RalriRoListScreen as numbersToRingListScreen

@AndroidEntryPoint
class RalriRoListCompose : Hilt_RalriRoListCompose() {

    /**
     * The key joins the list id with the class name, so each ring list gets its own view model
     * instance in this fragment's store.
     */
    private val viewModel: RalriRoViewModel by lazy {
        ViewModelProvider(this)
            .get(
                "$ringListId${RalriRoViewModel::class.java.name}",
                RalriRoViewModel::class.java
            )
    }

    /**
     * Falls back to an empty string when the argument is absent, which onViewCreated treats as a
     * reason to close.
     */
    private val ringListId: String
        get() = requireArguments().getString("ring_list_id") ?: ""

    private val encourageTeammateIdAddition: Boolean
        get() = requireArguments().getBoolean("encourageTeammateIdAddition", true)

    /**
     * The safe cast turns a missing or wrongly typed value into an empty list rather than
     * throwing.
     */
    private val entityTypes: ArrayList<EntityType>
        get() = requireArguments().getSerializable("entityTypes") as? ArrayList<EntityType> ?: arrayListOf()

    override fun getTransitionType() = BaseFragment.TransitionType.NONE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is torn
            // down with the view rather than when the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                val isLoading by viewModel.loading.collectAsState()

                numbersToRingListScreen(
                    ralriRoViewModel = viewModel,
                    isEnabled = isLoading,
                    entityTypes = entityTypes,
                    ralriRoId = ringListId,
                    isTeammateEnabled = encourageTeammateIdAddition,
                ) {
                    // Runs when the screen invokes its trailing callback, launching call settings
                    // on top of this screen.
                    val intent = NavigationIntents.createCallSettingsIntent(context)
                    startActivity(intent)
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checked here rather than in onCreateView, so the view is already built when the activity
        // is finished.
        if (ringListId.isEmpty()) {
            requireActivity().finish()
            return
        }

        // Sets OK with no data intent.
        activity?.setResult(Activity.RESULT_OK)
    }

    companion object {
        fun newInstance(
            ringListId: String,
            entityTypes: ArrayList<EntityType>,
            encourageTeammateIdAddition: Boolean
        ): RalriRoListCompose {
            // Argument keys here must match the getters above, or those getters return their
            // defaults.
            return RalriRoListCompose().apply {
                arguments = Bundle().apply {
                    putString("ring_list_id", ringListId)
                    putSerializable("entityTypes", entityTypes)
                    putBoolean("encourageTeammateIdAddition", encourageTeammateIdAddition)
                }
            }
        }
    }
}
