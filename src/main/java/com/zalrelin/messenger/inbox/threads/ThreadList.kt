/*
 * Fragment that shows a list of message threads in a RecyclerView whose rows are built by a
 * Controller from the ViewModel's threadItems LiveData. Each emission refreshes the controller,
 * re-enables or disables paging through a scroll listener, and records the saved query id with the
 * newest message timestamp in lastQuery. That pair is saved through a one-second debounced
 * Runnable posted on the list view. Patients also get a banner when notifications are off, and
 * block-and-archive results mark threads archived and offer an undo. onDestroyView detaches the
 * listener, pending save and observers tied to the view.
 */
package com.zalrelin.messenger.inbox.threads

import android.annotation.TargetApi
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.api.Optional
import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.AnnouncementCardHelper
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.BlockAndArchiveResult
import app.binding.ThreadListFragmentBinding as FragmentThreadListBinding
import com.zalrelin.messenger.domain.apollo.type.ThreadConnectionEmptyStateType
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryInput
import com.zalrelin.messenger.domain.interactor.ArchiveThreadsInteractor
import com.zalrelin.messenger.domain.interactor.MarkThreadsAsRead
import com.zalrelin.messenger.domain.interactor.ModifyBlockedInboundEndpointsInteractor
import com.zalrelin.messenger.domain.interactor.ResolvePageInteractor
import com.zalrelin.messenger.domain.interactor.UpdateSavedThreadQueryInteractor
import com.zalrelin.messenger.domain.interactor.UpdateStarredForThreadsInteractor
import com.zalrelin.messenger.domain.interactor.UpdateThreadAssignments
import com.zalrelin.messenger.main.provider.AnnouncementCard
import com.zalrelin.messenger.notification.AudioCallChannelManager
import com.zalrelin.messenger.ui.NavMessageDialog
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.observeOnce
import com.zalrelin.messenger.utils.showError
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.ui.models.NotificationDisabledBannerModel_ as PatientNotificationDisabledBannerModel_
import javax.inject.Inject

@AndroidEntryPoint
class ThreadList : Hilt_ThreadList() {


    /**
     * Binds to the root already inflated in onCreateView rather than inflating again; the non-null
     * assertion throws if that root carries no data binding.
     */
    private val binding: FragmentThreadListBinding by viewBinding {
        DataBindingUtil.bind<FragmentThreadListBinding>(it)!!
    }

    /**
     * Scoped to the activity, so the ViewModel outlives this fragment's view. A non-blank key from
     * the arguments gives this instance its own ViewModel. A missing or blank key falls back to
     * the default instance, which every such fragment in the activity shares.
     */
    internal val viewModel: ViewModel by lazy {
        val mViewModelKey = arguments?.getString(ARG_VIEW_MODEL_KEY) ?: ""
        if (mViewModelKey.isBlank()) {
            ViewModelProvider(requireActivity()).get(ViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity()).get(mViewModelKey, ViewModel::class.java)
        }
    }

    /**
     * Activity-scoped so it receives the events that NavMessageDialog publishes.
     */
    private val navMessageViewModel: NavMessageDialog.NavMessageDialogViewModel by activityViewModels()

    /**
     * Built once per fragment instance on first use, so it outlives each view; onDestroyView
     * clears the fields it should not carry into a new view.
     */
    internal val controller: Controller by lazy {
        val context = requireContext()
        val resources = resources
        // Inflated without a parent, so the XML layout params are dropped and must be set by hand
        // on the next line.
        val tagView = LayoutInflater.from(requireContext()).inflate(R.layout.tag_chip, null)
        tagView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        Controller(
            context,
            resources,
            tagView,
            ThreadActionListener(this@ThreadList)
        )
    }

    // Created in onViewCreated right after the layout manager is set, so each view gets its own
    // listener.
    private lateinit var loadMoreListener: ThreadLoadMoreScrollListener

    /**
     * First is the saved query id, empty when the ViewModel has none. Second is the newest message
     * timestamp, or -1 when the list has no edge.
     */
    private var lastQuery: Pair<String, Int>? = null

    @Inject
    lateinit var updateSavedThreadQuery: UpdateSavedThreadQueryInteractor

    @Inject
    lateinit var updateStarredForThreads: UpdateStarredForThreadsInteractor

    @Inject
    lateinit var archiveThreads: ArchiveThreadsInteractor

    @Inject
    lateinit var modifyBlockedInboundEndpoints: ModifyBlockedInboundEndpointsInteractor

    @Inject
    lateinit var markThreadsAsRead: MarkThreadsAsRead

    @Inject
    lateinit var updateThreadAssignments: UpdateThreadAssignments

    @Inject
    lateinit var resolvePage: ResolvePageInteractor

    /**
     * Kept as one instance so removeCallbacks can cancel an earlier pending save by identity.
     */
    private val saveRunnable = Runnable {
        saveThreadQuery()
    }

    /**
     * Runs when the view is created and again on every resume, so the banner follows notification
     * settings changed outside the app. For providers the controller is left untouched.
     */
    internal fun refreshBanner() {
        when {
            Session.isPatient() -> {
                if (!AudioCallChannelManager.areNotificationsEnabled(requireContext())) {
                    val banner: ExtraModels = {
                        add(
                            PatientNotificationDisabledBannerModel_()
                                .id("patientNotificationDisabledBanner")
                                .also {
                                    it.onTap { _, _, _, _ ->
                                        startActivity(IntentFactory.appNotificationSettingsIntent(requireContext()))
                                    }
                                }
                        )
                    }
                    controller.extraTopModels = banner
                } else {
                    controller.extraTopModels = null
                }
                controller.requestModelBuild()
            }

            Session.isProvider() -> {
            }
        }
    }

    /**
     * Removing before posting means a burst of updates leads to one save, 1000 ms after the last
     * one.
     */
    private fun scheduleQueryUpdate() {

        // Save the query (debounced by one second) only for non-patient users outside of
        // search mode, and only once a message timestamp is known.
        if (!Session.isPatient() && !controller.searchMode) {
            lastQuery?.let {
                if (it.second >= 0) {
                    binding.threadList.removeCallbacks(saveRunnable)
                    binding.threadList.postDelayed(saveRunnable, 1000)
                }
            }
        }
    }

    /**
     * Checks search mode again because it may have changed during the one-second delay. An empty
     * query id is never sent. Example: lastQuery ("q1", 42) sends savedQueryID "q1" with
     * lastSeenThreadItemTimestamp 42.
     */
    private fun saveThreadQuery() {
        if (controller.searchMode) {
            return
        }

        lastQuery?.let {
            if (it.first.isEmpty()) {
                return
            }

            if (it.second >= 0) {
                viewModel.updateSavedThreadQuery(
                    updateSavedThreadQuery,
                    UpdateSavedThreadQueryInput(
                        lastSeenThreadItemTimestamp = Optional.present(it.second),
                        savedQueryID = it.first
                    )
                )
            }
        }
    }

    /**
     * Uses the typed getParcelable on API 33 and later and the untyped overload on older releases.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private fun loadAnnouncementCard(): AnnouncementCard? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("announcement_card", AnnouncementCard::class.java)
        } else {
            arguments?.getParcelable<AnnouncementCard>("announcement_card")
        }
    }

    /**
     * Replaces extraTopModels outright, the same field refreshBanner writes, so whichever runs
     * last decides what sits on top.
     */
    fun setHeaders(headers: ExtraModels) {
        controller.extraTopModels = headers
        controller.requestModelBuild()
    }

    /**
     * Returns quietly when the intent has no result extra. Each affected thread is marked
     * archived. The second argument to modifyThreadEdge is false only while the current list's
     * empty state is ARCHIVED.
     */
    internal fun handleBlockAndArchiveResult(data: Intent) {
        val blockAndArchiveResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("blocked_and_archived_result", BlockAndArchiveResult::class.java)
        } else {
            data.getParcelableExtra<BlockAndArchiveResult>("blocked_and_archived_result")
        } ?: return
        blockAndArchiveResult.affectedThreadIDs.forEach { id ->
            viewModel.modifyThreadEdge(
                id,
                viewModel.threadItems.value?.threadEdgeList?.emptyState != ThreadConnectionEmptyStateType.ARCHIVED
            ) {
                it.setArchived(true)
            }
        }

        // The snackbar is skipped when the view is already gone; Undo hands the whole result back
        // to the ViewModel.
        view?.let {
            Snackbar.make(
                it,
                blockAndArchiveResult.snackbarTextRes,
                Snackbar.LENGTH_LONG
            )
                .setAction(
                    R.string.action_undo
                ) {
                    viewModel.undoBlockAndArchive(
                        modifyBlockedInboundEndpoints,
                        blockAndArchiveResult
                    )
                }
                .show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK drops the pending edge. An OK result with null data keeps it
        // and is otherwise ignored.
        if (resultCode != Activity.RESULT_OK) {
            viewModel.pendingEdge = null
        }
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_CONVERSATION) {
                // Result data from a conversation is handed to an observer on the view lifecycle
                // rather than handled right away.
                viewLifecycleOwner.lifecycle.addObserver(ThreadResumeObserver(this, 0L, false, data, this))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentThreadListBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navMessageViewModel.liveEvent.observe(viewLifecycleOwner, EventObserver {
            when (it.event) {
                DialogInterface.BUTTON_POSITIVE -> {
                    when (it.requestCode) {
                    }
                }
            }
        })
        refreshBanner()
        // Re-checks the banner each time the view resumes.
        viewLifecycleOwner.lifecycle.addObserver(object : BaseLifecycleObserver() {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                refreshBanner()
            }
        })

        // The announcement card is shown only when it was passed in the arguments and has not been
        // dismissed.
        loadAnnouncementCard()?.let {
            if (!AnnouncementCardHelper.isDismissed(it)) {
                controller.announcementCard = it
                controller.requestModelBuild()
            }
        }

        viewModel.threadItems.observe(viewLifecycleOwner, {
            controller.threadItems = it

            controller.swipePermissions =
                SwipePermissions.fromThreadActions(it.swipeActions)
            // Each emission ends the loading state the scroll listener set; paging stays on only
            // while the server reports a next page.
            loadMoreListener.setLoading(false)
            loadMoreListener.setEnabled(it.threadEdgeList.pageInfo.hasNextPage)
            controller.requestModelBuild()

            // The newest timestamp comes from the first edge of the first group, or -1 when there
            // is none.
            val edge = it.threadEdgeList.threadEdges.firstOrNull()
                ?.edges?.firstOrNull()

            val lastQuery = lastQuery
            val lastMessageTimestamp = edge?.node?.lastMessageTimestamp ?: -1
            // Example: with lastQuery ("a", 100), an emission for "a" at 150 stores ("a", 150) and
            // schedules a save, while one at 90 changes nothing. A different id such as "b"
            // replaces the pair even with an older timestamp. A stored timestamp of -1 is never
            // scheduled.
            if (lastQuery == null || lastQuery.first != it.savedThreadQueryId || lastQuery.second < lastMessageTimestamp) {
                this.lastQuery = Pair(it.savedThreadQueryId.orEmpty(), lastMessageTimestamp)
                scheduleQueryUpdate()
            }
        })
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            it.showError(requireContext())
        })
        // Only the first search-mode value is applied to the controller.
        viewModel.searchMode.observeOnce(viewLifecycleOwner, {
            controller.searchMode = it
        })

        // Any touch closes open swipe rows. Returning false lets the list still scroll and handle
        // clicks.
        binding.threadList.setOnTouchListener { _, _ ->
            controller.closeAll()
            false
        }
        with(binding.threadList) {
            val context = requireContext()
            // The divider drawable is set only when the resource resolves.
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).also {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.simple_list_divider,
                )?.let { drawable ->
                    it.setDivider(drawable)
                }
            })
            layoutManager = LinearLayoutManager(this@ThreadList.context)
            // Needs the layout manager, so it must come after the line above.
            loadMoreListener = ThreadLoadMoreScrollListener(this@ThreadList, layoutManager)
            setController(controller)
            // Attach the paging listener after the list has been laid out, if the view still exists
            post {
                if (this@ThreadList.view != null) {
                    addOnScrollListener(loadMoreListener)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener and cancels any pending save so neither outlives this view. Clears
        // the controller's top models and card, since the controller is reused by the next view.
        binding.threadList.removeOnScrollListener(loadMoreListener)
        binding.threadList.removeCallbacks(saveRunnable)
        controller.extraTopModels = null
        controller.announcementCard = null
        viewModel.threadItems.removeObservers(viewLifecycleOwner)
        viewModel.error.removeObservers(viewLifecycleOwner)
        viewModel.searchMode.removeObservers(viewLifecycleOwner)
        viewModel.readReceipt.removeObservers(viewLifecycleOwner)
        viewModel.dismissAnnouncement.removeObservers(viewLifecycleOwner)
        navMessageViewModel.liveEvent.removeObservers(viewLifecycleOwner)
    }

    companion object {
        /**
         * Argument key read by the viewModel delegate; RC_CONVERSATION is the request code matched
         * in onActivityResult.
         */
        private const val ARG_VIEW_MODEL_KEY = "key"
        internal const val RC_CONVERSATION = 500
    }

}
