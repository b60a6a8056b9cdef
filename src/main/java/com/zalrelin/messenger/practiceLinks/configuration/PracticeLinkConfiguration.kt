/*
 * A screen that either creates a practice link or edits an existing one, chosen by whether the
 * fragment arguments carry a non-empty "id". Edits come in through several pickers: the expanded
 * text editor for the path and label, the endpoint members screen for members and owner, and two
 * tag selectors. Each edit is forwarded to the parent-scoped ViewModel, with the backend sync flag
 * set only for an existing link. The ViewModel's editedPracticeLink feeds the Controller, which
 * rebuilds the list. A new link is saved only through the toolbar Save item; once it is
 * provisioned, the screen is replaced by a Frame for that link.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.contacts.edit.Frame
import com.zalrelin.messenger.conversation.fromPlainEntityWithMembers as toSimpleEntityFromPlainWithMembers
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor
import com.zalrelin.messenger.domain.interactor.PracticeLinksUseCase
import com.zalrelin.messenger.domain.interactor.ProvisionPracticeLink
import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor
import com.zalrelin.messenger.domain.interactor.UpdatePracticeLinkSettings
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.KeyboardUtils
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.observeOnce
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PracticeLinkConfiguration : Hilt_PracticeLinkConfiguration() {

    /**
     * Owned by the parent fragment rather than this one, so the edited link outlives this
     * fragment's view; the null check before initialization relies on this to keep in-progress
     * edits when the view is recreated.
     */
    internal val viewModel: ViewModel by viewModels({ requireParentFragment() }) {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }
    /**
     * Built lazily on first use in onViewCreated, after the arguments exist. The "new link" flag
     * it receives is fixed for the life of this fragment.
     */
    private val controller by lazy {
        Controller(resources, !hasExistingLink(), PracticeLinkActionListener(this))
    }

    val binding: FragmentSimpleListWithToolbarBinding by viewBinding { view ->
        DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(view)!!
    }

    /**
     * Activity-scoped list of links, shared beyond this screen; this fragment appends provisioned
     * links to it and asks it to refresh.
     */
    private val practiceLinksViewModel: com.zalrelin.messenger.practiceLinks.ViewModel by activityViewModels {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }
    private val endpointMembersViewModel: com.zalrelin.messenger.endpointMembers.ViewModel by activityViewModels()
    private val progressViewModel: ProgressViewModel by activityViewModels()

    /**
     * Both tag ViewModels share one class, and the keys "thread-tags" and "entity-tags" are what
     * keep them as separate instances in the activity's store.
     */
    internal val selectedThreadTagsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            "thread-tags",
            com.zalrelin.messenger.conversation.strings.ViewModel::class.java
        )
    }

    internal val selectedEntityTagsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            "entity-tags",
            com.zalrelin.messenger.conversation.strings.ViewModel::class.java
        )
    }

    private val editTextViewModel: EditTextExpanded.EditTextViewModel by activityViewModels()

    @Inject
    lateinit var provisionPracticeLink: ProvisionPracticeLink

    @Inject
    lateinit var updatePracticeLinkSettings: UpdatePracticeLinkSettings

    @Inject
    lateinit var entityTags: EntityTagsInteractor

    @Inject
    lateinit var threadTags: ThreadTagsInteractor

    @Inject
    lateinit var practiceLinkInteractor: PracticeLinksUseCase

    /**
     * The character check runs before the length check, so "ab c" reports the invalid-character
     * error, not the short-path one. "my-link_1" passes, and "abc12" fails with the short-path
     * dialog. isLetterOrDigit also accepts non-ASCII letters. Only the first failure shows a
     * dialog.
     */
    private fun validatePath(path: String): Boolean {
        for (c in path) {
            if (!c.isLetterOrDigit() && c != '_' && c != '-') {
                MaterialDialog(requireContext())
                    .message(text = getString(R.string.link_provision_error))
                    .positiveButton(R.string.okay)
                    .lifecycleOwner(this)
                    .show()
                return false
            }
        }

        if (path.length < 6) {
            MaterialDialog(requireContext())
                .message(text = getString(R.string.link_path_short))
                .positiveButton(R.string.okay)
                .lifecycleOwner(this)
                .show()
            return false
        }

        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only delegates to the superclass; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun getLinkId(): String {
        // Returns an empty string when there is no "id" argument, which marks the screen as
        // creating a new link.
        return getArgumentsOrEmpty().getString("id") ?: ""
    }

    private fun hasExistingLink(): Boolean {
        // This flag is passed as syncWithBackend to every update below: existing links sync each
        // edit at once, while new links collect edits until Save.
        return getLinkId().isNotEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSimpleListWithToolbarBinding.inflate(
            inflater, container, false
        ).root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (binding.toolbarInclude.toolbar as Toolbar).apply {
            setToolbar(this, ToolbarConfig(getString(R.string.spruce_link)))

            // Only new links get a Save item, because edits to existing links are already synced
            // as they happen.
            if (!hasExistingLink()) {
                inflateMenu(R.menu.save)
                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.save -> {
                            KeyboardUtils.hideKeyboard(binding.recyclerView)
                            // If nothing has been edited yet, the value is null and Save does
                            // nothing.
                            viewModel.editedPracticeLink.value?.link?.let {
                                viewModel.provisionPracticeLink(it, provisionPracticeLink)
                            }
                            true
                        }
                        else -> false
                    }
                }
            }
        }

        practiceLinksViewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            DialogUtils.showErrorDialog(error, requireContext())
        })

        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            DialogUtils.showErrorDialog(error, requireContext())
        })

        // Both ViewModels drive the same progress bar, so either can show it.
        viewModel.bindProgress(
            viewLifecycleOwner, progressViewModel, binding.progressBar
        )

        practiceLinksViewModel.bindProgress(
            viewLifecycleOwner, progressViewModel, binding.progressBar
        )

        // The use case is handed to the ViewModel here rather than through its constructor, so it
        // must be set before any syncing update runs.
        viewModel.updatePracticeLinkSettings = updatePracticeLinkSettings

        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)?.let {
                        setDivider(it)
                    }
                }
            )
            setController(controller)
        }

        // After provisioning, a new list holding the old links plus the new one is assigned, so
        // observers get a fresh instance. Then this screen is popped and a Frame is opened with
        // the new link's id.
        viewModel.newLinkProvisioned.observe(viewLifecycleOwner, EventObserver { link ->
            val existingLinks = practiceLinksViewModel.practiceLinks.value.orEmpty()
            practiceLinksViewModel.practiceLinks.value =
                existingLinks.toMutableList().apply { add(link) }

            // When nested, this uses the manager that holds the parent fragment, so the pop and
            // replace act at that level rather than inside the parent.
            val fragmentManager = parentFragment?.parentFragmentManager ?: parentFragmentManager
            fragmentManager.popBackStackImmediate()

            val frame = Frame().apply {
                arguments = Bundle().apply {
                    putString("id", link.id)
                }
            }
            // The arguments were already set just above, so this keeps that same bundle before
            // adding "frame_class".
            frame.arguments = frame.arguments ?: Bundle()
            frame.requireArguments().putString("frame_class", PracticeLinkConfiguration::class.java.name)
            fragmentManager.beginTransaction()
                .replace(R.id.content, frame)
                .addToBackStack(null)
                .setPrimaryNavigationFragment(frame)
                .commit()
        })

        // 100 is the path field, 200 the label field
        editTextViewModel.validator = { event ->
            if (event.id == 100) {
                // Live validation applies to the path field only; every other id is accepted.
                validatePath(event.text)
            } else {
                true
            }
        }

        editTextViewModel.readOnlyResults.observe(viewLifecycleOwner, EventObserver { event ->
            when (event.id) {
                100 -> {
                    val pathToUse = event.text

                    // The path is checked again on the final result, and an invalid path leaves
                    // the ViewModel unchanged.
                    if (validatePath(pathToUse)) {
                        viewModel.updatePath(
                            syncWithBackend = hasExistingLink(),
                            path = pathToUse
                        )
                    }
                }
                200 -> {
                    viewModel.updateLinkLabel(
                        syncWithBackend = hasExistingLink(),
                        label = event.text
                    )
                }
            }
        })

        // Members added and removed in the endpoint members screen are applied as a diff.
        endpointMembersViewModel.updatedMembers.observe(viewLifecycleOwner, EventObserver { event ->
            viewModel.updateMembers(
                syncWithBackend = hasExistingLink(),
                addEntities = event.addedMembers,
                removeEntities = event.removedMembers
            )
        })

        endpointMembersViewModel.newOwner.observe(viewLifecycleOwner, EventObserver { event ->
            viewModel.changeOwner(
                followSync = hasExistingLink(),
                newOwner = event.newOwner,
                autoAssign = event.autoAssignment
            )
        })

        // Emissions with dirty set to false leave both the list and the tag selectors untouched.
        // Dirty emissions first push the link's tags into the selectors, then rebuild.
        viewModel.editedPracticeLink.observe(viewLifecycleOwner) { editedLink ->
            if (editedLink.dirty) {
                selectedThreadTagsViewModel.setSelectedStrings(editedLink.link.threadTags)
                selectedEntityTagsViewModel.setSelectedStrings(editedLink.link.entityTags)

                controller.link = editedLink.link
                controller.requestModelBuild()
            }
        }

        selectedThreadTagsViewModel.stringsUpdate.observe(viewLifecycleOwner, EventObserver { event ->
            viewModel.updateThreadTags(
                syncWithBackend = hasExistingLink(),
                add = event.addedStrings,
                remove = event.removedStrings
            )
        })

        selectedEntityTagsViewModel.stringsUpdate.observe(viewLifecycleOwner, EventObserver { event ->
            viewModel.updateEntityTags(
                syncWithBackend = hasExistingLink(),
                add = event.addedStrings,
                remove = event.removedStrings
            )
        })

        // Runs only while the ViewModel has no edit yet, so a recreated view does not overwrite
        // changes.
        if (viewModel.editedPracticeLink.value == null) {
            if (hasExistingLink()) {
                // Waits until the shared list contains the requested id. Every later emission that
                // still contains it calls initWithSyncedPracticeLink again.
                practiceLinksViewModel.practiceLinks.observe(viewLifecycleOwner) { links ->
                    val link = links.find { it.id == getLinkId() }

                    link ?: return@observe
                    viewModel.initWithSyncedPracticeLink(link)
                }
            } else {
                // Seeds the new link's members with the entities whose id equals the current
                // organization's id. If none match, the filter gives an empty list;
                // currentEntities() is used only when the members value itself is null. The true
                // flag makes the observer above render it.
                viewModel.editedPracticeLink.value =
                    ViewModel.PracticeLinkEdit(
                        Controller.PracticeLinkConfigurations(
                            memberEntities = endpointMembersViewModel.plainEntitiesWithMembers.value?.filter { it.id == Session.getOrganization().id }
                                ?.map { entity -> entity.toSimpleEntityFromPlainWithMembers() }
                                ?.toMutableList() ?: currentEntities().toMutableList(),
                        ),
                        true
                    )
            }
        }

        // Renders the first value whatever its dirty flag is, so the list is drawn once even if
        // the initial edit is not dirty.
        viewModel.editedPracticeLink.observeOnce(viewLifecycleOwner) { linkEdit ->
            controller.link = linkEdit.link
            controller.requestModelBuild()
        }

        // Requests from the ViewModel to refresh are forwarded to the shared links list.
        viewModel.refreshList.observe(viewLifecycleOwner, EventObserver {
            practiceLinksViewModel.refresh.value = Event(Unit)
        })
    }

    companion object
}
