/*
 * Shows the scheduled messages of one thread as a list and opens a detail screen when a row is
 * tapped. onViewCreated sets up the toolbar, row dividers and the Epoxy controller, subscribes to
 * two activity-scoped view models, then starts a fetch through the injected use case with a query
 * built from the "thread_id" argument. Fetched data comes back through scheduledMessagesData and
 * is handed to Controller.messages, which rebuilds the rows. Refresh events fetch again, progress
 * events are forwarded to the shared ProgressViewModel, and the local progress bar follows that
 * view model's custom progress state.
 */
package com.zalrelin.messenger.conversation.messages.scheduled

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.DividerItemDecoration
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.ScheduledMessagesQuery
import com.zalrelin.messenger.domain.apollo.fragment.ScheduledMessage
import com.zalrelin.messenger.domain.interactor.FetchScheduledMessagesUseCase
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.core.content.ContextCompat
import sh.ScheduledMessageModel_

@AndroidEntryPoint
class ScheduledMessagesFragment : Hilt_ScheduledMessagesFragment() {
    @Inject
    lateinit var scheduledMessages: FetchScheduledMessagesUseCase

    /**
     * Binds the view already inflated in onCreateView rather than inflating again; the !! throws
     * if that root carries no data binding.
     */
    val binding by viewBinding {
        DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!!
    }

    /**
     * A missing argument becomes an empty string, which is then used both for the query and for
     * the detail screen's arguments.
     */
    private val threadId: String
        get() = getArgumentsOrEmpty().getString("thread_id") ?: ""

    private val toolbarViewModel: ProgressViewModel by activityViewModels()
    /**
     * Scoped to the hosting activity, so its data and events outlive this fragment when it is
     * replaced by the detail screen.
     */
    private val viewModel: ViewModel by activityViewModels { createViewModelFactory() }

    /**
     * Lazy, so resources are read only on first use in onViewCreated, once the fragment is
     * attached.
     */
    private val controller: ScheduledMessagesFragment.Controller by lazy {
        Controller(
            resources,
            object : Controller.MessageClickListener {
                override fun onMessageClick(message: ScheduledMessage, view: View) {
                    val bundle = Bundle().apply {
                        putString("scheduleMessageId", message.id)
                        putString("thread_id", threadId)
                    }

                    // Replaces the whole content container and adds the transaction to the back
                    // stack, so Back returns to this list.
                    parentFragmentManager.beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(
                            R.id.content,
                            ScheduledMessageFragment::class.java,
                            bundle,
                            null
                        )
                        .addToBackStack(null)
                        .commit()
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(binding.toolbarInclude.toolbar, ToolbarConfig(getString(R.string.scheduled_messages)))
        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        // The !! throws if the divider drawable cannot be resolved.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!
        dividerItemDecoration.setDrawable(drawable)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        binding.recyclerView.setController(controller)

        // The mode is set before observing, so the progress bar reacts to the custom state rather
        // than the default one.
        toolbarViewModel.setMode(ProgressViewModel.Mode.CUSTOM)
        toolbarViewModel.customProgressState.observe(
            viewLifecycleOwner,
            EventObserver { isProgress ->
                updateProgressVisibility(isProgress)
            }
        )

        viewModel.showProgress.observe(
            viewLifecycleOwner,
            EventObserver(::handleShowProgress)
        )

        viewModel.refresh.observe(
            viewLifecycleOwner,
            EventObserver { onRefresh() }
        )

        // The fetch starts before the data observer is attached, and runs again each time the view
        // is recreated.
        loadScheduledMessages()

        viewModel.scheduledMessagesData.observe(
            viewLifecycleOwner,
            ::applyMessages
        )

        viewModel.error.observe(viewLifecycleOwner, EventObserver(::showError))
    }

    private fun loadScheduledMessages() {
        // A new query is built on every call from the current threadId.
        viewModel.scheduledMessages(scheduledMessages, ScheduledMessagesQuery(threadId))
    }

    private fun updateProgressVisibility(enable: Boolean) {
        binding.progressBar.setVisibilityIfChanged(if (enable) View.VISIBLE else View.GONE)
    }

    private fun handleShowProgress(visible: Boolean) {
        if(visible) {
            toolbarViewModel.showProgress()
        } else {
            toolbarViewModel.hideProgress()
        }
    }

    private fun onRefresh() {
        loadScheduledMessages()
    }

    private fun applyMessages(viewModelData: ViewModel.ScheduledMessagesData) {
        // Assigning the list triggers a model rebuild through the controller's setter.
        controller.messages = viewModelData.scheduledMessagesRes
    }

    private fun showError(exception: Exception) {
        exception.showError(requireContext())
    }

    private fun createViewModelFactory() =
        SavedStateViewModelFactory(
            MessengerApplication.getInstance(),
            this@ScheduledMessagesFragment
        )

    /**
     * Builds one row per scheduled message and forwards row taps to the supplied listener.
     */
    class Controller(
        private val resources: Resources,
        private val callBack: MessageClickListener
    ) : AsyncEpoxyController() {
        // Every assignment requests a rebuild, even for the same list; null produces an empty list
        // because forEach is skipped.
        var messages: List<ScheduledMessage>? = null
            set(value) {
                field = value
                requestModelBuild()
            }

        override fun buildModels() {
            messages?.forEach { scheduledMessage ->
                ScheduledMessageModel_().apply {
                    // Rows are keyed by message id so Epoxy can diff them between builds.
                    id(scheduledMessage.id)
                    message(scheduledMessage)
                    // The message is read from the clicked model rather than the loop variable,
                    // and the row's root view is passed along with it.
                    onClick { model, holder, _, _ ->
                        callBack.onMessageClick(model.message(), holder.binding.root)
                    }
                }.also(::add)
            }
        }

        interface MessageClickListener {
            fun onMessageClick(message: ScheduledMessage, view: View)
        }
    }
}
