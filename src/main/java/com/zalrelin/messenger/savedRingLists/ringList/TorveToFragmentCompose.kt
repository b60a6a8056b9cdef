/*
 * Hosts a Compose screen inside a fragment. It reads a title, a list id, entity types and a
 * boolean flag from the fragment arguments and passes them, along with the view model and loading
 * state, to TorveToFragmentScreen. The view model is created lazily, on first composition. Each
 * argument is read again from the bundle on every access, and falls back to an empty or default
 * value when it is missing.
 */
package com.zalrelin.messenger.savedRingLists.ringList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel
import com.zalrelin.messenger.utils.NavigationIntents
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding
import app.torveto.TorveToFragmentScreen

@AndroidEntryPoint
class TorveToFragmentCompose : Hilt_TorveToFragmentCompose() {

    // Keyed by ring list id so each list gets its own view model instance
    private val ringListViewModel: RalriRoViewModel by lazy {
        // The key is the id followed by the class name, so an id of "abc" gives "abc" plus the
        // full class name, and a missing id leaves the class name alone.
        ViewModelProvider(this).get(
            ringListId + RalriRoViewModel::class.java.name,
            RalriRoViewModel::class.java
        )
    }

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed. For a
            // fragment, that owner follows the view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The screen recomposes each time loading emits a new value.
                val isLoading by ringListViewModel.loading.collectAsState()
                val title = getArgumentsOrEmpty().getString("title") ?: ""
                TorveToFragmentScreen(
                    title = title,
                    viewModel = ringListViewModel,
                    isLoading = isLoading,
                    entityTypes = entityTypes,
                    ringListId = ringListId,
                    encourageTeammateIdAddition = encourageTeammateIdAddition,
                    navigateToCallSettings = {
                        val context = binding.composeView.context
                        startActivity(NavigationIntents.createCallSettingsIntent(context))
                    }
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private val ringListId: String
        get() {
            val args = getArgumentsOrEmpty()
            return args.getString("ring_list_id") ?: ""
        }

    private val entityTypes: ArrayList<EntityType>
        get() {
            val args = getArgumentsOrEmpty()
            // A missing key, or a value that is not an ArrayList, yields an empty list; the
            // element type is not checked.
            @Suppress("UNCHECKED_CAST")
            return args.getSerializable("entityTypes") as? ArrayList<EntityType> ?: arrayListOf()
        }

    private val encourageTeammateIdAddition: Boolean
        get() {
            val args = getArgumentsOrEmpty()
            // Defaults to true when the key is absent.
            return args.getBoolean("encourageTeammateIdAddition", true)
        }

}
