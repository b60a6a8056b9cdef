/*
 * Hosts the message detail screen for one thread item in a fragment. It resolves a thread item id,
 * gets a MessageDetailViewModel shared across the activity under that id, and renders
 * MessageDetailsScreen from the model's detail in a ComposeView. Once the view exists, it binds
 * progress to the shared ProgressViewModel and fetches details only if none are loaded.
 */
package com.zalrelin.messenger.messageDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.ContactUtils

class MessageDetailsCompose : BaseFragment() {
    val binding: FragmentWithComposeBinding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }
    private val sharedViewModel: ProgressViewModel by activityViewModels()

    /**
     * Without a thread_item_id argument this falls back to ContactUtils.newUuid(), which is called
     * again on every read.
     */
    val threadItemId: String
        get() = getArgumentsOrEmpty().getString("thread_item_id") ?: ContactUtils.newUuid()

    /**
     * Being lazy, threadItemId is read once here, so the key stays fixed for this fragment
     * instance.
     */
    private val messageDetailsViewModel: MessageDetailViewModel by lazy {
        // Activity-scoped view model, keyed per thread item
        ViewModelProvider(
            requireActivity(),
        )[MessageDetailViewModel.cacheKey(threadItemId), MessageDetailViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view merely detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MessageDetailsScreen(messageDetailsViewModel.detail)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageDetailsViewModel.bindProgress(viewLifecycleOwner, sharedViewModel)

        // The model outlives the view, so a recreated view reuses loaded details instead of
        // fetching again.
        if (messageDetailsViewModel.detail == null) {
            messageDetailsViewModel.fetchMessageDetails(threadItemId)
        }
    }

    companion object
}
