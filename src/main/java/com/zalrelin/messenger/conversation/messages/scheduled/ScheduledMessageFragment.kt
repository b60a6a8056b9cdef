/*
 * Shows one scheduled message of a thread, picked by the id in the fragment arguments, as a single
 * row in the shared message Controller, with a delete action below it and an edit item in the
 * toolbar. onViewCreated asks the activity-scoped ViewModel to fetch the thread's scheduled
 * messages, and every new value of scheduledMessagesData is searched for that id, converted and
 * wrapped in a one-row PagedList; if the id is absent the fragment pops itself off the back stack.
 * Edit and delete first read the allowEdit or allowDelete flag from the cached data, and a
 * finished delete removes the entry from that data, which triggers the pop. The message's image
 * and video attachments are written to Realm while the view exists and deleted by id in
 * onDestroyView. Audio events from the EventBus swap the headless media player child fragment.
 */
package com.zalrelin.messenger.conversation.messages.scheduled

import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.MessengerApplication as App
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.messages.Controller
import com.zalrelin.messenger.conversation.messages.MessageSpacingDecoration
import com.zalrelin.messenger.conversation.messages.repository.threadItemToMessage
import com.zalrelin.messenger.conversation.messages.repository.MessageImageAttachment
import com.zalrelin.messenger.conversation.messages.repository.MessageVideoAttachment
import com.zalrelin.messenger.conversation.messages.scheduled.edit.EditScheduledMessage
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.ScheduledMessagesQuery
import com.zalrelin.messenger.domain.apollo.type.DeleteScheduledMessageInput
import com.zalrelin.messenger.domain.interactor.DeleteScheduledMessageUseCase
import com.zalrelin.messenger.domain.interactor.FetchScheduledMessagesUseCase
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.ui.fragments.MediaDownloader
import com.zalrelin.messenger.ui.fragments.MediaPlayerHeadlessFragment
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.executeTransaction
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import dagger.hilt.android.AndroidEntryPoint
import app.events.PlayAudioAttachmentEvent
import java.util.concurrent.Executor
import javax.inject.Inject
import app.ui.models.CallToActionModel_ as CallToActionModel2
import profile.sections.SectionTitleModel_ as HeaderModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import controlleritems.BoundaryItem as ScheduledMessageRow
import controlleritems.ControllerItem as Row

@AndroidEntryPoint
class ScheduledMessageFragment : Hilt_ScheduledMessageFragment() {

    /**
     * Not run here; it is handed to viewModel.scheduledMessages together with the query built from
     * threadId.
     */
    @Inject
    lateinit var scheduledMessages: FetchScheduledMessagesUseCase

    /**
     * Passed to the ViewModel only after the user confirms in showDeleteConfirmation.
     */
    @Inject
    lateinit var deleteScheduledMessage: DeleteScheduledMessageUseCase

    /**
     * Binds to the root that onCreateView inflated, and the !! makes a failed bind throw.
     */
    val binding by viewBinding { view ->
        DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(view)!!
    }

    /**
     * Activity-scoped, so its progress state is shared with other fragments of the same activity.
     */
    private val loadingViewModel by activityViewModels<ProgressViewModel>()

    /**
     * Also activity-scoped, so the scheduled message list and delete results live in the
     * activity's ViewModel, not in this fragment.
     */
    private val viewModel by activityViewModels<ViewModel> {
        SavedStateViewModelFactory(App.getInstance(), this)
    }

    /**
     * Runs while the fragment is being constructed, before any lifecycle callback.
     */
    val fragmentHelper = MediaDownloader.register(this)

    /**
     * Lazy because resources need an attached context; the same instance goes to the Controller
     * and to the RecyclerView decoration.
     */
    private val spacingDecoration = lazy {
        MessageSpacingDecoration(
            resources.getDimension(R.dimen.messages_vertical_spacing).toInt(),
            resources.getDimension(R.dimen.messages_vertical_spacing).toInt(),
        )
    }
    /**
     * Filled by the data observer and read in onDestroyView; it is never cleared, so repeated
     * emissions can add the same id more than once, which the later in-query tolerates.
     */
    private val attachmentIds = mutableListOf<String>()
    /**
     * Built on first access in onViewCreated, when a context is available; without a session
     * entity id it gets an empty string.
     */
    private val controller = lazy {
        Controller(
            requireContext(),
            spacingDecoration.value,
            threadId,
            Session.getEntityId() ?: "",
            ScheduledMessageActionHandler(this)
        ).apply {
            // Footer rows shown after the message: a section title, then the delete action.
            footers = (
                listOf(
                    HeaderModel().apply {
                        id("options")
                        title(getString(R.string.action_options))
                    },
                    CallToActionModel2().apply {
                        id("delete")
                        text(getString(R.string.delete_message))
                        textColor(R.color.red_7)
                        val fragment = this@ScheduledMessageFragment
                        // Permission is read from the data cached at tap time, so before the list
                        // loads, or if the message is missing, canDelete is false and the
                        // not-allowed dialog appears.
                        onTap { model, parentView, clickedView, position ->
                            val canDelete = viewModel.scheduledMessagesData.value
                                ?.scheduledMessagesRes
                                ?.find { it.id == fragment.scheduledMessageId }
                                ?.allowDelete
                                ?: false
                            if(canDelete==true){
                                showDeleteConfirmation()
                            }else{
                                // Tied to the view lifecycle, so the dialog goes away when the
                                // view is destroyed.
                                MaterialDialog(requireContext())
                                    .message(R.string.deleting_scheduled_message_not_allowed)
                                    .positiveButton(R.string.okay)
                                    .lifecycleOwner(viewLifecycleOwner)
                                    .show()
                            }
                        }
                    },
                )
            )
        }
    }

    /**
     * Only the positive button sends the delete request; the result comes back through
     * deleteScheduledMessageRes, observed in onViewCreated.
     */
    private fun showDeleteConfirmation(){
        val fragment = this
        MaterialDialog(requireContext())
            .message(R.string.delete_scheduled_message_description)
            .positiveButton(R.string.delete){
                // The input carries the argument id, so an empty id is sent when the argument is
                // missing.
                fragment.viewModel.deleteScheduledMessage(
                    deleteScheduledMessage,
                    DeleteScheduledMessageInput(
                        id = fragment.scheduledMessageId,
                    )
                )
            }
            .negativeButton(R.string.cancel)
            .lifecycleOwner(viewLifecycleOwner)
            .show()
    }

    /**
     * Read from the arguments on each access, empty when absent; the key matches the one put into
     * the edit screen's arguments.
     */
    private val scheduledMessageId: String
        get() = requireArguments().getString("scheduleMessageId") ?: ""

    private val threadId: String
        get() = requireArguments().getString("thread_id") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root
    }

    /**
     * Order here: toolbar and menu, list setup, progress wiring, delete handling, fetch, then data
     * and error observers and event bus registration.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbarInclude.toolbar
        setToolbar(
            toolbar,
            ToolbarConfig(
                getString(R.string.scheduled_message),
                homeAsUp = true,
            )
        )
        toolbar.inflateMenu(R.menu.edit)
        val fragment = this
        // Returns true only for the edit item, so other menu items are left to other handlers.
        toolbar.setOnMenuItemClickListener { item ->
            if(item.itemId == R.id.edit){
                val isAllowedToEdit = viewModel.scheduledMessagesData.value
                    ?.scheduledMessagesRes
                    ?.find { it.id == fragment.scheduledMessageId }
                    ?.allowEdit
                    ?: false
                // Also false while the list has not loaded yet.
                if(isAllowedToEdit){
                    val args = Bundle().apply {
                        putString("scheduleMessageId", fragment.scheduledMessageId)
                        putString("thread_id", fragment.threadId)
                    }
                    // Replaces the content container with the edit screen, passing the same two
                    // arguments; the back stack entry lets back return here, and this view is
                    // destroyed meanwhile, running onDestroyView.
                    fragment.parentFragmentManager
                        .beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.content, EditScheduledMessage::class.java, args, null)
                        .addToBackStack(null)
                        .commit()
                }else{
                    MaterialDialog(requireContext())
                        .message(R.string.editing_scheduled_message_not_allowed)
                        .positiveButton(R.string.okay)
                        .lifecycleOwner(viewLifecycleOwner)
                        .show()
                }
                true
            }else{
                false
            }
        }
        binding.recyclerView.addItemDecoration(spacingDecoration.value)
        binding.recyclerView.setController(controller.value)
        // In CUSTOM mode the ProgressViewModel exposes its state to this fragment, which drives
        // its own progress bar below.
        loadingViewModel.setMode(ProgressViewModel.Mode.CUSTOM)
        val updateProgressBar: (Boolean) -> Unit = { show ->
            binding.progressBar.setVisibilityIfChanged(if(show) View.VISIBLE else 8)
        }
        loadingViewModel.getCustomProgressState().observe(viewLifecycleOwner, EventObserver(updateProgressBar))
        val toggleLoading: (Boolean) -> Unit = { show ->
            if(show){
                loadingViewModel.showProgress()
            }else{
                loadingViewModel.hideProgress()
            }
        }
        // Progress requests from the ViewModel go to loadingViewModel, which feeds the custom
        // progress state observed just above.
        viewModel.showProgress.observe(viewLifecycleOwner, EventObserver(toggleLoading))
        // Drops the deleted message from the cached list and stores a copy; the data observer then
        // cannot find the id and pops the fragment. Example: list [a, b] with id b becomes [a].
        val removeDeletedMessage: (Unit) -> Unit = {
            val messages = viewModel.scheduledMessagesData.value?.scheduledMessagesRes
            if (messages != null) {
                val remaining = messages.toMutableList()
                remaining.removeAll { it.id == fragment.scheduledMessageId }
                viewModel.scheduledMessagesData.value = viewModel.scheduledMessagesData.value
                    ?.copy(scheduledMessagesRes = remaining)
            }
        }
        viewModel.deleteScheduledMessageRes.observe(viewLifecycleOwner, EventObserver(removeDeletedMessage))
        // Issued before the data observer is attached; LiveData hands a new observer its latest
        // value, so a result set earlier is still seen.
        viewModel.scheduledMessages(
            scheduledMessages,
            ScheduledMessagesQuery(threadId)
        )
        val bindScheduledMessage = Observer<ViewModel.ScheduledMessagesData> { data ->
            val scheduledMessage = data.scheduledMessagesRes
                .find { message ->
                    message.id == scheduledMessageId
                }
            // Index 0 because the message is the only row; null when the entry or its nested
            // thread item is missing.
            val message = scheduledMessage?.threadItem?.threadItem?.let { item ->
                item.threadItemToMessage(
                    0,
                    threadId,
                    viewModel.isSecureThread,
                )
            }
            if(message != null){
                // Provider, data source and PagedList all hold this one row.
                val dataSource = ScheduledMessageFragmentDataSource(
                    ScheduledMessageFragmentProvider(
                        listOf(
                            ScheduledMessageRow(message)
                        )
                    )
                )
                // With a single row, page 0 of any requested size yields that row, and every later
                // page starts past the end and is empty.
                val threadPageList = PagedList.Builder(
                    dataSource,
                    PagedList.Config.Builder()
                        .setPageSize(5)
                        .setPrefetchDistance(5)
                        .build()
                )
                    .setInitialKey(0)
                    .setNotifyExecutor(ScheduledMessageFragmentExecutor())
                    .setFetchExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    .build()
                // The model build request makes the Controller also lay out the footers.
                controller.value.submitList(threadPageList)
                controller.value.requestModelBuild()
                // Only attachments with an id are collected, since the ids are what onDestroyView
                // deletes by.
                fragment.attachmentIds.apply {
                    addAll(
                        message.images.mapNotNull { attachment ->
                            attachment.attachmentId
                        } + message.videos.mapNotNull { attachment ->
                            attachment.attachmentId
                        }
                    )
                }
                // The rows are written only when at least one id was found, and the full image and
                // video lists are inserted.
                if(fragment.attachmentIds.isNotEmpty()){
                    executeTransaction { realm ->
                        realm.insertOrUpdate(message.images + message.videos)
                    }
                }
                // Returning here skips the pop below, which runs only when no message was built.
                return@Observer
            }
            // Reached when the message is gone, for example after a delete, so the screen closes.
            fragment.parentFragmentManager.popBackStack()
        }
        viewModel.scheduledMessagesData.observe(viewLifecycleOwner, bindScheduledMessage)
        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver { error ->
                DialogUtils.showErrorDialog(error, requireContext())
            }
        )
        // Ties event bus registration to the view: LifecycleRegistry replays missed events to a
        // new observer, so onCreate still runs, and onDestroy unregisters when the view goes.
        viewLifecycleOwner.lifecycle.addObserver(object: BaseLifecycleObserver() {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                EventBus.register(this@ScheduledMessageFragment)
            }
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                EventBus.unregister(this@ScheduledMessageFragment)
            }
        })
    }

    /**
     * Deletes the Realm image and video rows stored for this view by their attachment ids; it runs
     * every time the view is destroyed, including when the edit screen replaces it.
     */
    override fun onDestroyView(){
        super.onDestroyView()
        if(attachmentIds.isNotEmpty()){
            executeTransaction { it ->
                it.where(MessageImageAttachment::class.java)
                    .`in`("attachmentId", attachmentIds.toTypedArray())
                    .findAll()
                    .deleteAllFromRealm()
                it.where(MessageVideoAttachment::class.java)
                    .`in`("attachmentId", attachmentIds.toTypedArray())
                    .findAll()
                    .deleteAllFromRealm()
            }
        }
    }

    /**
     * Serves fixed-size slices of an in-memory row list by page index.
     */
    class ScheduledMessageFragmentProvider(private val messages: List<Row>) {

        /**
         * Example with 7 rows: getPage(1, 5) gives start 5 and end 10, clamped to 7, so rows 5 and
         * 6.
         */
        fun getPage(pageIndex: Int, pageSize: Int): List<Row> {
            val pageStart = pageIndex * pageSize
            // A page starting at or past the end is empty, and this check also keeps subList in
            // bounds.
            if (pageStart >= messages.size) {
                return emptyList()
            }
            val pageEnd = pageIndex * pageSize + pageSize
            val pageLimit = if (pageEnd < messages.size) pageEnd else messages.size
            return messages.subList(pageStart, pageLimit)
        }
    }

    class ScheduledMessageFragmentDataSource(
        private val provider: ScheduledMessageFragmentProvider
    ): PageKeyedDataSource<Int, Row>() {

        /**
         * Loads page 0 with the requested size, then reports 1 as the previous key and 2 as the
         * next key.
         */
        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, Row>
        ) {
            callback.onResult(
                data =
                    provider.getPage(
                        pageIndex=0,
                        pageSize=params.requestedLoadSize
                    ),
                previousPageKey=1,
                nextPageKey=2
            )
        }

        /**
         * Each call uses the key as the page index and asks for the key plus one next.
         */
        override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Row>
        ) {
            callback.onResult(
                data=provider.getPage(pageIndex=params.key, pageSize=params.requestedLoadSize),
                adjacentPageKey=params.key+1
            )
        }

        /**
         * Uses the key as the page index, and stops paging backwards once the key reaches 1 by
         * passing null.
         */
        override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, Row>
        ) {
            callback.onResult(
                data=provider.getPage(pageIndex=params.key, pageSize=params.requestedLoadSize),
                adjacentPageKey=if(params.key>1) params.key-1 else null
            )
        }
    }

    /**
     * Runs each command later on the main thread by posting it to a main-looper Handler.
     */
    class ScheduledMessageFragmentExecutor: Executor {
        private val handler=Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    /**
     * Delivered on the main thread; the handled flag on the shared event lets only the first
     * subscriber start playback.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    fun onPlayAudioAttachment(event: PlayAudioAttachmentEvent) {
        // There should only be one playing audio clip at any particular time.
        if (event.handled) {
            return
        }

        // Kill the existing audio player fragment.
        val headlessFragment = childFragmentManager.findFragmentByTag(MediaPlayerHeadlessFragment.TAG)
        // Removing the old player and adding the new one in one transaction keeps at most one
        // player under the tag.
        childFragmentManager.beginTransaction().also { fragmentTransaction ->
            if (headlessFragment != null) {
                fragmentTransaction.remove(headlessFragment)
            }
            fragmentTransaction.add(
                MediaPlayerHeadlessFragment.newInstance(
                    event.uri,
                    event.duration,
                    event.id,
                    event.seekTo,
                    event.speakerOn
                ),
                MediaPlayerHeadlessFragment.TAG
            )
            fragmentTransaction.commit()
        }
        // Marks the event so that subscribers called after this one skip it.
        event.handled=true
    }

    companion object
}
