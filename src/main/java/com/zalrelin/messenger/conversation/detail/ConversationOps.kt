package com.zalrelin.messenger.conversation.detail

import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.base.BaseFragmentWithInsets

/**
 * Used to centralize logic and code specific to the Conversation use-case.
 */
abstract class ConversationOps : BaseFragmentWithInsets() {
    /**
     * @return the ViewModel assigned to this conversation.
     */
    val viewModel by lazy { createViewModel() }

    /**
     * @return the thread (aka conversation) ID assigned to this
     * screen/UI.
     */
    val threadId by lazy { readThreadId() }

    /**
     * A missing argument yields an empty ID, so all such screens share one view model key.
     */
    private fun readThreadId(): String {
        return getArgumentsOrEmpty().getString(FIRST_ARGUMENT_KEY) ?: ""
    }

    // The ViewModel is shared on the activity and keyed by the thread ID
    private fun createViewModel(): ViewModel {
        // Reading threadId here forces the arguments to be read first; the key keeps each thread's
        // view model separate in the activity.
        return ViewModelProvider(requireActivity())[threadId, ViewModel::class.java]
    }

    companion object {
        const val FIRST_ARGUMENT_KEY = "thread_id"
    }
}
