/*
 * Runs the thread search screen. Query text from the search activity's shared view model goes into
 * this fragment's search view model, and its responses become thread items on the shared threads
 * view model, so a child thread list shows them as in the inbox. Progress comes through a shared
 * progress view model in custom mode. The hint group switches between a prompt, a no-results note
 * and hidden. In onViewCreated, the injected interactor and context entity id are handed to the
 * search view model, and back press waits for pending thread jobs before finishing the activity.
 */
package com.zalrelin.messenger.inbox.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.ThreadsSearchQuery
import com.zalrelin.messenger.domain.interactor.SearchThreads
import com.zalrelin.messenger.inbox.threads.ThreadEdgeList
import com.zalrelin.messenger.inbox.threads.ThreadEdges
import com.zalrelin.messenger.inbox.threads.ThreadItems
import com.zalrelin.messenger.inbox.threads.ThreadList
import com.zalrelin.messenger.search.SearchActivity
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import dagger.hilt.android.AndroidEntryPoint
import app.binding.InboxSearchBinding
import java.util.concurrent.CancellationException
import javax.inject.Inject

@AndroidEntryPoint
class Search : Hilt_Search() {

    companion object {}

    @Inject
    lateinit var threadsSearch: SearchThreads

    /**
     * Bound lazily to the fragment's existing view through DataBindingUtil.bind; the !! in
     * bindView throws if that view carries no data binding.
     */
    val binding: InboxSearchBinding by viewBinding { bindView(it) }
    /**
     * activityViewModels scopes this and the next three view models to the host activity, so they
     * are shared with it and its other fragments.
     */
    private val searchViewModel: ViewModel by activityViewModels {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }
    private val activityViewModel: SearchActivity.SearchViewModel by activityViewModels {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }
    private val threadsViewModel: com.zalrelin.messenger.inbox.threads.ViewModel by activityViewModels {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }
    private val tabViewModel: ProgressViewModel by activityViewModels()
    /**
     * Reading arguments only on first access; readTabCode throws if the fragment has no arguments
     * at all.
     */
    private val tabCode: String by lazy { readTabCode() }
    /**
     * Null when there are no arguments or no "contextEntity" entry; showSearchPrompt then falls
     * back to the general hint.
     */
    private val contextEntity: SimpleEntity? by lazy { readContextEntity() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = InboxSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyWindowInsets(view)

        // Events from customProgressState switch this fragment's own progress view on or off.
        tabViewModel.mode = ProgressViewModel.Mode.CUSTOM
        tabViewModel.customProgressState.observe(
            viewLifecycleOwner,
            EventObserver { show -> setProgressVisible(show) }
        )

        activityViewModel.getQueryLiveData().observe(viewLifecycleOwner) { query ->
            onQueryChanged(query)
        }
        searchViewModel.queryResponse.observe(viewLifecycleOwner) { data ->
            onSearchResult(data)
        }
        searchViewModel.error.observe(viewLifecycleOwner, EventObserver { exception -> handleError(exception) })
        threadsViewModel.refreshNow.observe(viewLifecycleOwner) { event ->
            refreshThreads(event)
        }

        // Switches the shared threads view model into search mode before the thread list is
        // attached.
        threadsViewModel.searchMode.value = true
        searchViewModel.threadsSearch = threadsSearch
        searchViewModel.contextEntityId = contextEntity?.id
        // The found threads show in a thread list on the shared threads view model (its default key), as in the inbox.
        if (childFragmentManager.findFragmentById(R.id.threadList) == null) {
            // A ThreadList is added only when none exists, so after recreation the restored one is
            // kept. commitNow makes it present before this method continues.
            childFragmentManager.beginTransaction().replace(R.id.threadList, ThreadList()).commitNow()
        }

        showSearchPrompt()

        // Enabled from the start, so back presses are handled here while the view lifecycle is
        // active.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The observer is attached before waitForJobsToFinish is called. On the first
                // event it removes every observer this view lifecycle owner has on jobsFinished,
                // so the activity is finished once.
                threadsViewModel.jobsFinished.observe(viewLifecycleOwner, EventObserver {
                    threadsViewModel.jobsFinished.removeObservers(viewLifecycleOwner)
                    requireActivity().finish()
                })
                tabViewModel.showProgress()
                threadsViewModel.waitForJobsToFinish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun applyWindowInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            applyInsets(v, insets)
        }
    }

    /**
     * Takes the per-side union of system bars, keyboard and display cutout. For example, a 24px
     * status bar and a 300px keyboard give a top guideline of 24 and a bottom guideline and bottom
     * padding of 300. The insets are returned unconsumed, so child views still receive them.
     */
    private fun applyInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val systemWindowsInsets =
            windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.displayCutout())
        val systemInsetTop = systemWindowsInsets.top
        val systemInsetBottom = systemWindowsInsets.bottom
        val systemInsetLeft = systemWindowsInsets.left
        val systemInsetRight = systemWindowsInsets.right
        binding.startGuideline.setGuidelineBegin(systemInsetLeft)
        binding.endGuideline.setGuidelineEnd(systemInsetRight)
        binding.topGuideline.setGuidelineBegin(systemInsetTop)
        binding.bottomGuideline.setGuidelineEnd(systemInsetBottom)

        binding.fragmentContainer.setPadding(
            binding.fragmentContainer.paddingLeft,
            binding.fragmentContainer.paddingTop,
            binding.fragmentContainer.paddingRight,
            systemWindowsInsets.bottom
        )

        return windowInsetsCompat
    }

    private fun bindView(view: View): InboxSearchBinding {
        return DataBindingUtil.bind<InboxSearchBinding>(view)!!
    }

    /**
     * Empties the thread list while keeping search mode, with loading off so no spinner remains.
     */
    private fun resetThreadList() {
        threadsViewModel.threadItems.value = ThreadItems(loading = false, searchMode = true)
        showSearchPrompt()
    }

    private fun readContextEntity(): SimpleEntity? {
        return this.arguments?.getParcelable("contextEntity")
    }

    private fun hideEmptyState() = with(binding) {
        resultsGroup.setVisibilityIfChanged(View.GONE)
    }

    /**
     * Progress is hidden in every case. The list is cleared only when no query is active, and
     * cancellations are not shown as error dialogs.
     */
    private fun handleError(exception: Exception) {
        tabViewModel.hideProgress()
        if (activityViewModel.query.isNullOrEmpty()) resetThreadList()
        if (exception !is CancellationException) {
            DialogUtils.showErrorDialog(exception, requireContext())
        }
    }

    /**
     * The event payload is ignored; any refresh event re-runs the current search.
     */
    private fun refreshThreads(event: Event<*>) {
        searchViewModel.refresh()
    }

    private fun setProgressVisible(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onQueryChanged(query: String?) {
        // Null, empty and blank queries all take the else branch; for example, "  " clears the
        // search rather than sending it.
        if (query?.isNotBlank() == true) {
            tabViewModel.showProgress()
            // Touching tabCode forces its lazy initialization from the arguments
            tabCode
            searchViewModel.query = "$query"
        } else {
            searchViewModel.query = ""
            // Pending requests are cancelled before the list is reset.
            searchViewModel.cancelAllJobs()
            resetThreadList()
        }
    }

    private fun onSearchResult(data: ThreadsSearchQuery.Data?) {
        // A response that arrives after the query was cleared only restores the prompt and does
        // not fill the list.
        if (searchViewModel.query.isEmpty()) {
            showSearchPrompt()
            return
        }
        if (data == null) return

        val threadConnection = data.threadsSearch.threadConnection

        // All edges go into a single ThreadEdges group with an empty key. For example, three
        // results give one group of three, and the hint is then hidden.
        threadsViewModel.threadItems.value = ThreadItems(
            false,
            null,
            null,
            ThreadEdgeList(
                threadEdges = listOf(ThreadEdges("", threadConnection.edges.map { it.threadEdge })),
                totalText = threadConnection.totalText,
                endOfResultsText = threadConnection.endOfResultsText,
                emptyState = threadConnection.emptyState,
                pageInfo = threadConnection.pageInfo.pageInfo
            ),
            true
        )

        // Zero edges still replace the list, with an empty edge group, and show the no-results
        // hint instead.
        if (threadConnection.edges.isNotEmpty()) {
            hideEmptyState()
        } else {
            showNoResults()
        }
        tabViewModel.hideProgress()
    }

    private fun showSearchPrompt() = with(binding) {
        // With a context entity the hint names it, using its name; otherwise the general
        // conversation hint is shown.
        contextEntity?.let { searchHint.text = getString(R.string.type_to_search_in_contact, it.name) }
            ?: run { searchHint.text = getString(R.string.type_to_search_in_conversations) }
        resultsGroup.setVisibilityIfChanged(View.VISIBLE)
    }

    private fun showNoResults() = with(binding) {
        searchHint.setText(R.string.no_results)
        resultsGroup.setVisibilityIfChanged(View.VISIBLE)
    }

    /**
     * A missing "tab_code" entry yields an empty string.
     */
    private fun readTabCode() = requireArguments().getString("tab_code").orEmpty()
}
