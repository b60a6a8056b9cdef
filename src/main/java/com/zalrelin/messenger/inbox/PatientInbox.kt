package com.zalrelin.messenger.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import app.binding.InboxPatientBinding
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries
import com.zalrelin.messenger.domain.interactor.FetchInboxUseCase
import com.zalrelin.messenger.inbox.threads.ThreadEdgeList
import com.zalrelin.messenger.inbox.threads.ThreadEdges
import com.zalrelin.messenger.inbox.threads.ThreadItems
import com.zalrelin.messenger.inbox.threads.ThreadList
import com.zalrelin.messenger.ui.fragments.patient.PatientMainActivityDelegate.PatientConversationsViewModel
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The patient's inbox: the conversations tab of the patient home. The home's
 * [PatientConversationsViewModel] fetches the patient's saved thread query (list); this tab selects
 * it in its own inbox view model, which polls the list's threads for the [ThreadList] it hosts.
 *
 * Arguments: "tab_code" (the inbox tab).
 */
@AndroidEntryPoint
class PatientInbox : Hilt_PatientInbox() {
    @Inject
    lateinit var inbox: FetchInboxUseCase

    private val binding: InboxPatientBinding by viewBinding { DataBindingUtil.bind<InboxPatientBinding>(it)!! }

    private val viewModel: ViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this, arguments))[ViewModel::class.java]
    }

    // The home's state (the tab badges) and the thread list's state, shared through the activity.
    private val mainViewModel by createViewModelLazy(
        com.zalrelin.messenger.main.provider.ViewModel::class,
        FirstStoreProducer(this), FirstExtrasProducer(null, this), FirstFactoryProducer(this)
    )

    private val threadsViewModel by createViewModelLazy(
        com.zalrelin.messenger.inbox.threads.ViewModel::class,
        SecondStoreProducer(this), SecondExtrasProducer(null, this), SecondFactoryProducer(this)
    )

    private val conversationsViewModel by createViewModelLazy(
        PatientConversationsViewModel::class,
        ThirdStoreProducer(this), ThirdExtrasProducer(null, this), ThirdFactoryProducer(this)
    )

    override val colorRange: Pair<Int, Int> get() = Pair(R.color.neutral_2, R.color.surface)

    override val motionLayout: MotionLayout get() = binding.motionLayout

    // InboxPatientBinding names fragment_inbox_patient's views otherwise than their ids: emptyText
    // is the header, bottomDivider the status bar protection, fragmentContainer the thread list.
    override val contentView: View get() = binding.emptyText

    override val backgroundView: View get() = binding.bottomDivider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        InboxPatientBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The thread list finds the shared threads view model under its default key.
        if (childFragmentManager.findFragmentById(R.id.threadList) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.threadList, ThreadList().apply { arguments = Bundle(getArgumentsOrEmpty()) })
                .commitNow()
        }

        binding.refreshLayout.setOnRefreshListener { refresh() }

        viewModel.inbox = inbox
        conversationsViewModel.savedThreadQuery.observe(viewLifecycleOwner) {
            viewModel.selectedThreadQuery.value = SimpleSavedThreadQuery(it.data.id, it.data.title)
        }
        viewModel.selectedThreadQuery.observe(viewLifecycleOwner) { onListSelected(it) }
        viewModel.savedThreadQuery.observe(viewLifecycleOwner) { onThreadsLoaded(it) }
        viewModel.error.observe(viewLifecycleOwner, EventObserver { onError(it) })

        threadsViewModel.loadMore.observe(viewLifecycleOwner, EventObserver {
            viewModel.pageCount = viewModel.pageCount + ViewModel.PAGE_COUNT
        })
        threadsViewModel.refreshNow.observe(viewLifecycleOwner, EventObserver { refresh() })
        threadsViewModel.readReceipt.observe(viewLifecycleOwner, EventObserver { onReadReceipt(it) })

        binding.loadingProgress.setVisibilityIfChanged(View.VISIBLE)
        viewModel.startPolling(viewLifecycleOwner.lifecycle)
    }

    /** Fetches the list's threads and the tab badges again. */
    private fun refresh() {
        viewModel.resumePolling()
        mainViewModel.refreshUnreadCounts()
    }

    private fun onListSelected(selected: SimpleSavedThreadQuery?) {
        selected ?: return
        binding.emptyText.text = selected.title
        // The rows of another list give way to the loading state until this list arrives.
        if (threadsViewModel.threadItems.value?.savedThreadQueryId != selected.id) {
            threadsViewModel.threadItems.value = ThreadItems(loading = true, savedThreadQueryId = selected.id, forceChange = true)
            binding.loadingProgress.setVisibilityIfChanged(View.VISIBLE)
        }
    }

    private fun onThreadsLoaded(data: ViewModel.SavedThreadQueryData) {
        binding.loadingProgress.setVisibilityIfChanged(View.GONE)
        binding.refreshLayout.isRefreshing = false
        val query = data.data
        val connection = query.threads?.threadConnection
        threadsViewModel.threadItems.value = ThreadItems(
            loading = false,
            savedThreadQueryId = query.id,
            swipeActions = query.availableSwipeActions,
            threadEdgeList = if (connection == null) {
                ThreadEdgeList(emptyList())
            } else {
                ThreadEdgeList(
                    threadEdges = listOf(ThreadEdges("", connection.edges.orEmpty().map { it.threadEdge })),
                    totalText = connection.totalText,
                    endOfResultsText = connection.endOfResultsText,
                    emptyState = connection.emptyState,
                    pageInfo = connection.pageInfo.pageInfo,
                    canRequestMore = data.requestedPageCount < ViewModel.MAX_COUNT,
                )
            },
            requestedAt = data.requestedAt,
        )
    }

    private fun onError(exception: Exception) {
        binding.loadingProgress.setVisibilityIfChanged(View.GONE)
        binding.refreshLayout.isRefreshing = false
        DialogUtils.showErrorDialog(exception, requireContext())
    }

    /**
     * A receipt newer than the lists shown moves the unread counts of the lists the thread belongs
     * to by one, ahead of the server's counts.
     */
    private fun onReadReceipt(receipt: Inbox.ReadReceipt) {
        val data = viewModel.savedThreadQueries.value ?: return
        if (receipt.timestamp < data.requestedAt || receipt.isCrossThreadRead == receipt.seen) return
        viewLifecycleOwner.lifecycleScope.launch {
            SavedQueriesUpdate(receipt.queryIDs, this@PatientInbox, data, receipt, data.queries.orEmpty().toMutableList()).run()
        }
    }

    /**
     * Moves the unread count of one list by one: down when the receipt marks the thread seen, up
     * when unread; never below zero.
     */
    private class StqListsFilter(
        private val allStqLists: MutableList<SavedThreadQueries.SavedThreadQuery>,
        private val readReceipt: Inbox.ReadReceipt,
    ) : suspend (String) -> Unit {
        override suspend fun invoke(listId: String) {
            val index = allStqLists.indexOfFirst { it.id == listId }
            if (index == -1) return
            val query = allStqLists[index]
            allStqLists[index] = query.copy(unread = (query.unread + if (readReceipt.seen) -1 else 1).coerceAtLeast(0))
        }
    }

    /*
     * Runs the filter over every saved thread query list the thread belongs to, then publishes
     * the queries together with the read receipt time.
     */
    private class SavedQueriesUpdate(
        private val stqListsThreadBelongTo: List<String>,
        private val inbox: PatientInbox,
        private val queriesData: ViewModel.SavedThreadQueriesData,
        private val readReceipt: Inbox.ReadReceipt,
        private val allStqLists: MutableList<SavedThreadQueries.SavedThreadQuery>
    ) {
        suspend fun run() {
            // Each list is handled in order inside this coroutine, so a failure in the filter
            // stops the loop and the value below is never set.
            DialogUtils.forEachSuspending(stqListsThreadBelongTo, StqListsFilter(allStqLists, readReceipt))
            // Runs only after every list in stqListsThreadBelongTo has gone through the filter, so
            // the published value carries the filtered allStqLists. With an empty list nothing is
            // filtered and allStqLists is published as given.
            inbox.viewModel.savedThreadQueries.value = queriesData.copy(
                requestedAt = readReceipt.timestamp,
                queries = allStqLists
            )
        }
    }
}

// Creates the inbox view model backed by its SavedStateHandle.
class ViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * The cast is unchecked because create returns ViewModel for any modelClass. Asking this
     * factory for another class fails with ClassCastException where the result is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T = ViewModel(handle) as T
}

// Producers for the activity-scoped view models; extras fall back to the activity's defaults.
class FirstStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        // Returns the activity's store, so every fragment of that activity shares one instance.
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must not be invoked before attach.
        return fragment.requireActivity().viewModelStore
    }
}

class FirstExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // A caller-supplied producer always wins. The activity's defaults are used only when
        // extrasProducer is null, not when it returns empty extras.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

class FirstFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * This is the activity's default factory, not ViewModelFactory, so the SavedStateHandle comes
     * from the activity's arguments.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

class SecondStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

class SecondExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

class SecondFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

class ThirdStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

class ThirdExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

class ThirdFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
