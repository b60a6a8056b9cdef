/*
 * Shows the user's phone numbers and any pending number-transfer request in a list, and turns taps
 * on that list into menus, dialogs, activity launches and fragment swaps. Once the view is
 * created, the RecyclerView is wired to a Controller and the fragment observes the view model.
 * Each time the view lifecycle resumes, it asks the view model to fetch the data again. Each
 * ContactsData result first toggles the empty-state education panel and then is handed to the
 * controller, which rebuilds the rows. Both view models are scoped to the activity, and a
 * successful result for request code 100 posts a refresh event that leads to another fetch.
 */
package com.zalrelin.messenger.manageNumbers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import com.zalrelin.messenger.domain.interactor.DeletePortInContactsRequestUseCase
import com.zalrelin.messenger.domain.interactor.FetchPhoneNumbersDataUseCase
import com.zalrelin.messenger.manageNumbers.configuration.PhoneConfigurationFragmentCompose
import com.zalrelin.messenger.portNumber.NumberType
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.applyRedColor
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.showComposeContent as setComposeContent
import com.zalrelin.messenger.utils.showError
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import javax.inject.Inject
import app.ui.models.TitleSubtitleItem
import app.theme.SpruceColorProvider
import app.theme.SpruceTheme as AppTheme

@AndroidEntryPoint
class ManageNumbersFragment : Hilt_ManageNumbersFragment() {
    /**
     * The delegate binds the generated class to a view it is given rather than inflating one, and
     * the !! throws if DataBindingUtil.bind returns null for that view.
     */
    val binding by viewBinding { DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!! }

    @Inject lateinit var fetchPhoneNumbers: FetchPhoneNumbersDataUseCase
    /**
     * Not used by the fragment itself; ControllerCallbacks passes it to
     * viewModel.deleteDraftRequest when the user confirms a delete.
     */
    @Inject lateinit var deletePortInContactsRequest: DeletePortInContactsRequestUseCase

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    /**
     * activityViewModels gives every fragment in the host activity the same instances, so data and
     * progress state outlive this fragment and its back-stack trips.
     */
    private val viewModel by activityViewModels<ManageNumbersViewModel>()
    private val progressViewModel by activityViewModels<ProgressViewModel>()

    /**
     * Lazy because requireContext throws before the fragment is attached; the first access is
     * setController in onViewCreated.
     */
    private val controller by lazy {
        Controller(
            resources = resources,
            context = requireContext(),
            callBack = ControllerCallbacks(this),
        )
    }

    /**
     * Being nested, it can reach the fragment's private viewModel and injected use case through
     * the fragment reference.
     */
    private class ControllerCallbacks(private val fragment: ManageNumbersFragment) :
        Controller.ControllerCallback {

        override fun onTransferCancel(
            draftRequestId: String,
            parentView: TitleSubtitleItem.TitleSubtitleHolder
        ) {
            // The menu is anchored to the row's more button, so it opens next to the tapped
            // transfer-request row.
            val popup = PopupMenu(fragment.requireContext(), parentView.binding.more)
            popup.menuInflater.inflate(R.menu.transfer_number_request_menu, popup.menu)

            val deleteItem = popup.menu.findItem(R.id.delete)
            // Only the delete entry is recoloured; if the item or its title is missing, the menu
            // shows unchanged.
            deleteItem?.title?.let { deleteItem.title = it.applyRedColor() }
            popup.setOnMenuItemClickListener { item -> onMenuItemClick(draftRequestId, parentView, item) }
            popup.show()
        }

        private fun onMenuItemClick(
            draftRequestId: String,
            holder: TitleSubtitleItem.TitleSubtitleHolder,
            item: MenuItem
        ): Boolean {
            // Returning true marks the click as handled; ids this menu does not define return
            // false so the popup can pass them on.
            return when (item.itemId) {
                R.id.continueProcess -> {
                    onTransferAction(draftRequestId, holder)
                    true
                }
                R.id.delete -> {
                    val context = fragment.requireContext()
                    val dialog = MaterialDialog(context).apply {
                        title(R.string.delete_number_transfer_request)
                        message(R.string.delete_number_transfer_request_message)
                        positiveButton(R.string.delete) { cancelTransferNumberRequest(draftRequestId, it) }
                        negativeButton(R.string.cancel)
                        // Ties the dialog to the view lifecycle so it is dismissed if the view is
                        // destroyed while it is open.
                        this.lifecycleOwner(fragment.viewLifecycleOwner)
                    }
                    dialog.show()
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * Deletion runs in the activity-scoped view model, which receives the injected use case
         * instead of holding its own.
         */
        private fun cancelTransferNumberRequest(draftRequestId: String, dialog: MaterialDialog) {
            fragment.viewModel.deleteDraftRequest(draftRequestId, fragment.deletePortInContactsRequest)
        }

        /**
         * Reopens the port-number flow for a phone number in editing mode; the intent is built
         * from the type and flag alone.
         */
        override fun onTransferAction(draftRequestId: String, parentView: TitleSubtitleItem.TitleSubtitleHolder) {
            fragment.startActivity(
                NavigationIntents.createPortNumberNavIntent(
                    context = fragment.requireContext(),
                    numberType = NumberType.PHONE,
                    isEditing = true
                )
            )
        }

        override fun onAddNumberClick() {
            tapAddNewNumber()
        }

        /**
         * The dialog body is Compose content, and a new-number request uses code 100 so
         * onActivityResult can trigger a refresh when it succeeds.
         */
        private fun tapAddNewNumber() {
            val context = fragment.requireContext()
            val dialog = MaterialDialog(context)
            DialogUtils.setComposeContent(
                dialog,
                horizontalPadding = false,
                noVerticalPadding = true,
                lifecycleOwner = fragment,
                context = fragment.requireContext()
            ) {
                PhoneNumberEducation(
                    modifier = Modifier.fillMaxWidth().wrapContentSize(),
                    onGetANewNumber = {
                        fragment.startActivityForResult(
                            IntentFactory.numberGatingIntent(dialog.context, null), 100
                        )
                    },
                    onTransferExistingNumber = {
                        fragment.startActivity(
                            NavigationIntents.createPortNumberIntent(fragment.requireContext(), NumberType.PHONE)
                        )
                    },
                )
            }
            // This dialog follows the fragment's own lifecycle, not the view lifecycle used by the
            // delete dialog.
            dialog.lifecycleOwner(fragment)
            dialog.show()
        }

        /**
         * These argument keys are what the configuration screen receives; INITIAL_PHONE_SETUP is
         * false because the number already exists.
         */
        override fun onNumberClick(root: View, item: ContactLight) {
            val args = Bundle()
            args.putBoolean(
                "INITIAL_PHONE_SETUP",
                false
            )
            args.putString(
                "CONTACT_ID",
                item.id
            )
            // Fall back to the owner's display name when the number has no label
            args.putString(
                "PHONE_LABEL",
                item.label?.takeIf { it.isNotEmpty() } ?: item.owner?.plainEntity?.displayName
            )
            // Replacing the R.id.content container and adding to the back stack lets Back return
            // here, where the view is rebuilt and onResume fetches again.
            fragment.parentFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.content, PhoneConfigurationFragmentCompose::class.java,
                    args, null)
                addToBackStack(null)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass: a cancelled number-gating flow, or a result for any other request
        // code, changes nothing. A successful result posts a fresh Event, which onRefreshed turns
        // into loadContacts.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            viewModel.refresh.value = Event(Unit)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the root of a freshly inflated binding; the binding property later binds to this
        // same root view.
        val binding = FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        setToolbar(binding.toolbarInclude.toolbar, ToolbarConfig(getString(R.string.phone_numbers)))

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(
                    context = requireContext(),
                    orientation = DividerItemDecoration.VERTICAL,
                ).apply {
                    // If the drawable cannot be loaded, the decoration keeps whatever divider it
                    // starts with.
                    ContextCompat.getDrawable(context, R.drawable.simple_list_divider)?.let { setDivider(it) }
                }
            )
            setController(controller)
        }

        // All observers use viewLifecycleOwner, so they are removed with the view and are not
        // registered twice after a back-stack return.
        viewModel.contactsData.observe(viewLifecycleOwner, ::onContactsLoaded)
        viewModel.bindProgress(viewLifecycleOwner, progressViewModel, binding.progressBar)
        viewModel.error.observe(viewLifecycleOwner, EventObserver(::onErrorShown))
        viewModel.refresh.observe(viewLifecycleOwner, EventObserver(::onRefreshed))

        // Registering on the view lifecycle means data is fetched on first show and again after
        // returning from any launched activity or pushed fragment.
        viewLifecycleOwner.lifecycle.addObserver(object : BaseLifecycleObserver() {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                loadContacts()
            }
        })
    }

    private fun loadContacts() {
        viewModel.fetchNumbersData()
    }

    /**
     * The empty-state panel is updated before the controller gets the data, and requestModelBuild
     * is needed because setting contactData alone does not redraw the rows.
     */
    private fun onContactsLoaded(data: ManageNumbersViewModel.ContactsData) {
        updateUi(data)

        controller.contactData = data
        controller.requestModelBuild()
    }

    private fun onErrorShown(error: Exception) {
        error.showError(requireContext())
    }

    /**
     * The Unit payload carries no data; the event only signals that a reload is needed.
     */
    private fun onRefreshed(unit: Unit) {
        loadContacts()
    }

    // Shows the education content only when there are no numbers and no pending transfer request
    private fun updateUi(data: ManageNumbersViewModel.ContactsData) {
        // For example, no contacts and a null or "" draft id shows the education panel, while one
        // contact, or a draft id such as "abc", hides it. The education content offers the same
        // two choices as the add-number dialog, but without a dialog around it.
        if (data.contacts.isEmpty() && data.portNumberDraftRequestId.isNullOrEmpty()) {
            binding.userEducation.setComposeContent {
                // Only the horizontal sides of the navigation bar and cutout insets are padded, so
                // the panel stays clear of side bars and notches in landscape.
                val insets = WindowInsets.navigationBars
                    .union(WindowInsets.displayCutout)
                    .only(WindowInsetsSides.Horizontal)
                AppTheme {
                    PhoneNumberEducation(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .background(SpruceColorProvider.colors.background)
                            .windowInsetsPadding(insets),
                        // Request code 100 tags the number-gating result when it comes back to
                        // onActivityResult.
                        onGetANewNumber = {
                            startActivityForResult(IntentFactory.numberGatingIntent(context, null), 100)
                        },
                        onTransferExistingNumber = {
                            startActivity(NavigationIntents.createPortNumberIntent(requireContext(), NumberType.PHONE))
                        },
                    )
                }
            }
        } else {
            binding.userEducation.root.let {
                // The safe call leaves nothing changed if the included layout has no root.
                it?.visibility = View.GONE
            }
        }
    }

    companion object
}
