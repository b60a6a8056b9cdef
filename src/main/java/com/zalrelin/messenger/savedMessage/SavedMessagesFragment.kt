/*
 * Lists the organization's saved messages under a toolbar, in one of two modes set by the
 * "thread_id" argument. With no thread id, a tapped message opens for editing. With a thread id, a
 * tapped message is returned to the calling activity as its result. List callbacks lead to
 * navigation helpers that replace the parent's content container with SavedMessageFragment and
 * push a back-stack entry. Loading shows progress and asks the activity-scoped view model for
 * sections, which updateUi and the controller then render. Errors hide progress and show a
 * message.
 */
package com.zalrelin.messenger.savedMessage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.only
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.SavedMessagesQuery
import com.zalrelin.messenger.domain.interactor.DeleteSavedMessageUseCase
import com.zalrelin.messenger.domain.interactor.SavedMessagesInteractor
import com.zalrelin.messenger.savedMessage.search.Search
import com.zalrelin.messenger.savedMessage.search.SearchViewModel as SearchState
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.showComposeContent as setContent
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import com.zalrelin.messenger.utils.showError
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.theme.SpruceTheme as appTheme

@AndroidEntryPoint
class SavedMessagesFragment : Hilt_SavedMessagesFragment() {
    /**
     * Binds to the view created in onCreateView; the !! throws if that view is not a data-binding
     * layout root.
     */
    private val binding by viewBinding { DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!! }

    @Inject
    lateinit var savedMessages: SavedMessagesInteractor

    @Inject
    lateinit var deleteSavedMessage: DeleteSavedMessageUseCase

    /**
     * Lazy, so the controller is built on first use, once resources are available. The callback
     * reads threadId on every call, so the mode is checked at click time, not at creation.
     */
    internal val controller: Controller by lazy {
        Controller(
            resources,
            object : Controller.SavedMessageCallback {
                override fun onMessageClicked(savedMessage: SavedMessagesQuery.Message) {
                    // In pick mode a tap returns the message to the caller at once; otherwise it
                    // opens the editor.
                    if (threadId.isNotEmpty()) {
                        finishWithMessage(savedMessage)
                    } else {
                        openSavedMessage(savedMessage)
                    }
                }

                override fun onMessageOptionsClicked(savedMessage: SavedMessagesQuery.Message, anchor: View) {
                    val menu = PopupMenu(requireContext(), anchor)
                    menu.menuInflater.inflate(R.menu.saved_messages, menu.menu)

                    // Picking a message only applies to a thread, so the "use" entry is dropped
                    // when browsing.
                    if (threadId.isEmpty()) {
                        menu.menu.removeItem(R.id.use)
                    }

                    // Returning true marks the click as handled; unknown ids return false.
                    menu.setOnMenuItemClickListener { item: MenuItem ->
                        when (item.itemId) {
                            R.id.edit -> {
                                openSavedMessage(savedMessage)
                                return@setOnMenuItemClickListener true
                            }
                            R.id.delete -> {
                                showDeleteDialog(savedMessage.id)
                                return@setOnMenuItemClickListener true
                            }
                            R.id.use -> {
                                finishWithMessage(savedMessage)
                                return@setOnMenuItemClickListener true
                            }
                            else -> return@setOnMenuItemClickListener false
                        }
                    }
                    menu.show()
                }

                // Opens the editor without a savedMessageID.
                override fun create() {
                    openSavedMessages()
                }
            }
        )
    }

    /**
     * Activity-scoped, so this model and its searchInProgress flag outlive the fragment's view
     * while the editor is on the back stack. searchState is scoped to this fragment only.
     */
    internal val viewModel: ViewModel by activityViewModels()
    internal val searchState: SearchState by viewModels()
    private val progressViewModel: ProgressViewModel by activityViewModels()

    // Non-empty when a saved message is picked for a thread instead of being edited.
    internal val threadId: String
        get() = getArgumentsOrEmpty().getString("thread_id") ?: ""

    /**
     * Opens the editor with no "savedMessageID". thread_id is forwarded only when set, so the
     * editor gets the same mode argument this list received.
     */
    internal fun openSavedMessages() {
        val args =
            Bundle().apply {
                putString("organizationID", Session.getOrganizationId())
                if (threadId.isNotEmpty()) {
                    putString("thread_id", threadId)
                }
            }

        // addToBackStack lets back return to this list, and reordering lets the fragment manager
        // optimize the transaction.
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.content, SavedMessageFragment::class.java, args, null)
            addToBackStack(null)
        }
    }

    internal fun openSavedMessage(savedMessage: SavedMessagesQuery.Message) {
        val args =
            Bundle().apply {
                putString("organizationID", Session.getOrganizationId())
                putString("savedMessageID", savedMessage.id)
                if (threadId.isNotEmpty()) {
                    putString("thread_id", threadId)
                }
            }

        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.content, SavedMessageFragment::class.java, args, null)
            addToBackStack(null)
        }
    }

    /**
     * The result carries only the id, under "sourceMessageID". Setting RESULT_OK before finish
     * hands it to the activity that started this screen.
     */
    internal fun finishWithMessage(savedMessage: SavedMessagesQuery.Message) {
        val intent =
            Intent().apply {
                putExtra("sourceMessageID", savedMessage.id)
            }
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun showProgress() {
        progressViewModel.showProgress()
    }

    internal fun hideProgress() {
        progressViewModel.hideProgress()
    }

    private fun handleMenuItem(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> {
                // Set before the header appears, so updateUi leaves the list state alone during
                // search. It also tells onViewCreated to inflate the stub again when the view is
                // recreated.
                viewModel.searchInProgress = true
                // A ViewStub can be inflated only once, so the check avoids inflating it a second
                // time.
                if (!binding.firstStub.isInflated) {
                    binding.firstStub.viewStub?.inflate()
                }
                childFragmentManager.commit {
                    // replace rather than add, so tapping search again swaps the header instead of
                    // stacking a second one.
                    replace(R.id.searchHeader, Search().apply { arguments = Bundle() })
                }
                return true
            }
        }
        return false
    }

    internal fun showDeleteDialog(savedMessageId: String) {
        val dialog: MaterialDialog = MaterialDialog(requireContext())
            .title(R.string.delete_message)
            .message(R.string.delete_saved_message)
            .positiveButton(R.string.delete) {
                deleteMessage(
                    savedMessageId
                )
            }
            .negativeButton(R.string.cancel)

        // Tying the dialog to the view lifecycle dismisses it when the view is destroyed.
        dialog.lifecycleOwner(viewLifecycleOwner)
        dialog.show()
    }

    private fun deleteMessage(savedMessageId: String) {
        viewModel.deleteSavedMessage(deleteSavedMessage, savedMessageId)
    }

    private fun loadSavedMessages() {
        // Progress is hidden again by the error observer or when sections arrive.
        showProgress()
        viewModel.savedMessages(savedMessages, Session.getOrganizationId())
    }

    internal fun updateUi(sections: List<SavedMessagesQuery.SavedMessageSection>) {
        // Example: one section with null messages and one with an empty list gives false, because
        // null == true is false. One section holding a message gives true.
        val hasMessages = sections
            .any { section ->
                section.messages?.isNotEmpty() == true
            }

        setSearchVisible(hasMessages)

        // The search item's visibility is still updated first. During search, the empty state and
        // education screen are left unchanged.
        if (viewModel.searchInProgress) return

        if (!hasMessages) {
            binding.userEducation.setContent {
                // Only the bottom side is kept; union takes the larger of the system-bar and
                // cutout insets.
                val insets = WindowInsets.systemBars.union(WindowInsets.displayCutout).only(WindowInsetsSides.Bottom)
                appTheme(content = {
                    // The background fills the screen and the insets pad the content inside it; the
                    // education's button opens a new saved message.
                    SavedMessagesEducation(
                        modifier = Modifier.fillMaxWidth().fillMaxHeight()
                            .background(SpruceColorProvider.colors.background)
                            .padding(insets.asPaddingValues()),
                    ) { openSavedMessages() }
                })
            }
        } else {
            binding.userEducation.root?.visibility = View.GONE
        }
    }

    private fun setSearchVisible(visible: Boolean) {
        val menu = binding.toolbarInclude.toolbar.menu
        // The safe call tolerates a menu that lacks the search item.
        menu.findItem(R.id.search)?.setVisible(visible)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view is new after recreation, for example on return from the editor, so the search
        // header stub must be inflated again if search was active.
        if (viewModel.searchInProgress) {
            binding.firstStub.viewStub?.inflate()
        }

        val topToolbar = binding.toolbarInclude.toolbar
        topToolbar.inflateMenu(R.menu.search_menu_item)
        val searchMenuItem = topToolbar.menu
            .findItem(R.id.search)
        searchMenuItem?.contentDescription = getString(R.string.search_contacts)
        topToolbar.setOnMenuItemClickListener { handleMenuItem(it) }

        val title = getString(R.string.saved_messages)
        // A back arrow when browsing, a close icon when picking for a thread.
        val icon = if (threadId.isEmpty()) R.drawable.abc_ic_ab_back_material else R.drawable.abc_ic_clear_material
        setToolbar(
            topToolbar,
            ToolbarConfig(
                title = title,
                navigationIcon = icon,
                navigationOnClick = true
            )
        )

        // Presets an OK result with no "sourceMessageID". Leaving without picking then returns OK
        // without a message id.
        if (threadId.isNotEmpty()) {
            requireActivity().setResult(Activity.RESULT_OK, Intent())
        }

        binding.recyclerView.setController(controller)

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.simple_list_divider
                    )!!
                )
            }
        )

        loadSavedMessages()

        // Each repeatOnLifecycle suspends until the view is destroyed, so the two collectors need
        // separate launches. Each one restarts on STARTED and is cancelled on STOPPED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, MessagesCollector(this@SavedMessagesFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, SearchStateObserver(this@SavedMessagesFragment))
        }

        // Each error hides progress first, so the progress bar does not stay up after a failed
        // load or delete.
        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver { exception ->
                hideProgress()
                exception.showError(requireContext())
            }
        )

        // Switches the shared progress model to CUSTOM; this fragment then shows
        // customProgressState on its own progressBar.
        progressViewModel.setMode(ProgressViewModel.Mode.CUSTOM)
        progressViewModel.customProgressState.observe(
            viewLifecycleOwner,
            EventObserver { showProgress ->
                binding.progressBar.setVisibilityIfChanged(
                    if (showProgress) View.VISIBLE else View.GONE
                )
            }
        )

        // Builds the list once with the controller's current data; later builds follow each new
        // sections list.
        controller.requestModelBuild()
    }
}
