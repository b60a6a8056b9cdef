/*
 * Shows the user's fax numbers as a list and lets them add, configure, block or transfer them. The
 * fragment inflates a list-with-toolbar layout, attaches a Controller to its RecyclerView and
 * feeds it ContactsData from an activity-scoped ViewModel through the contactsData LiveData. Each
 * resume of the view, and each refresh event, asks the ViewModel to fetch numbers and any port
 * draft with the injected use case. Row actions come back through ControllerCallbacks, which run
 * in the fragment's scope to start activities, swap in a configuration fragment, or show menus and
 * dialogs; a draft deletion goes through the ViewModel with the second injected use case.
 */
package com.zalrelin.messenger.fax

import app.theme.SpruceColorProvider
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.MessengerApplication as App
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.interactor.DeletePortInContactsRequestUseCase
import com.zalrelin.messenger.domain.interactor.FetchProvisionedNumbersAndPortDraftUseCase
import com.zalrelin.messenger.fax.configuration.FaxConfiguration
import com.zalrelin.messenger.portNumber.NumberType
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.applyRedColor
import com.zalrelin.messenger.utils.DialogUtils.showErrorDialog
import com.zalrelin.messenger.utils.showComposeContent
import com.zalrelin.messenger.utils.DialogUtils
import javax.inject.Inject
import app.ui.models.TitleSubtitleItem
import app.theme.SpruceTheme as AppTheme

class FaxNumbersFragment : Hilt_FaxNumbersFragment() {
    companion object {}

    @Inject
    lateinit var fetchData: FetchProvisionedNumbersAndPortDraftUseCase

    @Inject
    lateinit var deletePortInContactsRequest: DeletePortInContactsRequestUseCase

    /**
     * DataBindingUtil.getBinding only finds a binding on a view inflated through a data binding
     * class, which onCreateView does; the !! throws for any other view.
     */
    val binding by viewBinding { DataBindingUtil.getBinding<FragmentSimpleListWithToolbarBinding>(it)!! }
    /**
     * Scoped to the activity, so the data survives this fragment being replaced and later restored
     * from the back stack. The factory receives the application and this fragment as its
     * saved-state owner.
     */
    private val viewModel by activityViewModels<ViewModel> {
        SavedStateViewModelFactory(App.getInstance(), this)
    }
    private val progressViewModel by activityViewModels<ProgressViewModel>()

    /**
     * Lazy so that resources and requireContext are only read once the fragment is attached; the
     * first access is in onViewCreated. Because it belongs to the fragment rather than its view,
     * the same controller is reused when the view is recreated.
     */
    private val controller by lazy {
        Controller(resources, requireContext(), ControllerCallbacks(this))
    }


    /**
     * Holds the fragment and runs each action inside fragment.run, so requireContext,
     * startActivity and the fragment's fields resolve against that fragment.
     */
    class ControllerCallbacks(private val fragment: FaxNumbersFragment) : Controller.Callback2 {
        override fun onBlockedNumbersClicked() {
            fragment.run {
                startActivity(IntentFactory.blockedNumbersIntent(requireContext(), BlockedInboundEndpointType.FAX))
            }

        }

        override fun onContactClicked(root: View, item: ContactLight) {
            fragment.run {
                val bundle = Bundle().apply {
                    // FaxConfiguration receives false for the INITIAL_FAX_SETUP flag and the
                    // tapped contact's id under CONTACT_ID.
                    putBoolean("INITIAL_FAX_SETUP", false)
                    putString("CONTACT_ID", item.id)
                }
                // Replaces whatever is in R.id.content and adds the change to the back stack.
                // Pressing back therefore recreates this view, and the resume observer reloads the
                // numbers.
                parentFragmentManager.beginTransaction().setReorderingAllowed(true)
                    .replace(R.id.content, FaxConfiguration::class.java, bundle, null)
                    .addToBackStack(null).commit()
            }

        }

        override fun onFaxTransferPrimary(draftRequestId: String, parentView: TitleSubtitleItem.TitleSubtitleHolder) {
            fragment.run {
                // Opens the FAX port flow with the flag set to true; neither the draft id nor the
                // item view is passed along.
                val intent = NavigationIntents.createPortNumberNavIntent(requireContext(), NumberType.FAX, true)
                startActivity(intent)
            }
        }

        override fun onFaxTransferSecondary(draftRequestId: String, parentView: TitleSubtitleItem.TitleSubtitleHolder) {
            fragment.run {
                // The popup is anchored to the "more" button of the draft request's own item view,
                // not to the fragment's toolbar.
                val popup = PopupMenu(requireContext(), parentView.binding.more)
                popup.menuInflater.inflate(R.menu.transfer_number_request_menu, popup.menu)
                // Only the delete entry is recoloured, and only when its title is non-null.
                popup.menu.findItem(R.id.delete)?.apply {
                    title?.let { title = it.applyRedColor() }
                }
                popup.setOnMenuItemClickListener { menuItem: MenuItem ->
                    when (menuItem.itemId) {
                        R.id.delete -> {
                            MaterialDialog(requireContext()).apply {
                                title(R.string.delete_fax_number_transfer_request)
                                message(R.string.delete_number_transfer_request_message)
                                positiveButton(R.string.delete) {
                                    // The delete runs only after the user confirms in the dialog.
                                    viewModel.deleteDraftRequest(draftRequestId, deletePortInContactsRequest)
                                }
                                negativeButton(R.string.cancel)
                                // Bound to the view's lifecycle, so the confirmation dialog goes
                                // away together with the view.
                                lifecycleOwner(viewLifecycleOwner)
                                show()
                            }
                            return@setOnMenuItemClickListener true
                        }
                        R.id.continueProcess -> {
                            // Continuing a draft follows the same route as tapping the item
                            // itself.
                            onFaxTransferPrimary(draftRequestId, parentView)
                            return@setOnMenuItemClickListener true
                        }
                    }
                    // Returning false for any other item id reports it as unhandled by this
                    // listener.
                    return@setOnMenuItemClickListener false
                }
                popup.show()
            }
        }

        override fun onAddNumberClicked() {
            fragment.run {
                MaterialDialog(requireContext()).apply {
                    // The three booleans and the named owner are passed straight to
                    // DialogUtils.setComposeContent; their meaning is defined there.
                    DialogUtils.setComposeContent(
                        this,
                        false,
                        true,
                        false,
                        lifecycleOwner = fragment,
                        context = requireContext()
                    ) {
                        // Both actions call the same fragment methods as the education screen in
                        // updateUi, so the dialog and the empty state behave alike.
                        GetNewFax(
                            Modifier.fillMaxWidth().wrapContentHeight(),
                            {
                                fragment.onAddFaxNumber()
                            },
                            {
                                fragment.openPortRequests()
                            })
                    }
                    // Tied to the fragment rather than its view, like the owners passed to
                    // setComposeContent above.
                    lifecycleOwner(fragment)
                    show()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated through the binding class so that the binding property can find it
        // again with DataBindingUtil.getBinding.
        return FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()

        setToolbar(binding.toolbarInclude.toolbar, ToolbarConfig(
            title = getString(R.string.fax_numbers),
            showProfileIcon = true
        ))

        val lm = LinearLayoutManager(ctx)
        binding.recyclerView.layoutManager = lm

        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the drawable cannot be resolved, the decoration keeps its default divider.
        ContextCompat.getDrawable(ctx, R.drawable.simple_list_divider)?.let(decoration::setDivider)
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.setController(controller)

        // The ViewModel must never post null here, because the !! would throw.
        viewModel.contactsData.observe(viewLifecycleOwner) { updateContacts(it!!) }
        viewModel.bindProgress(viewLifecycleOwner, progressViewModel, binding.progressBar)
        viewModel.error.observe(viewLifecycleOwner, EventObserver(this::showError))
        // Error and refresh values arrive wrapped in Event and are handed to showError and
        // onRefresh.
        viewModel.refresh.observe(viewLifecycleOwner, EventObserver(this::onRefresh))

        // Reloading on every ON_RESUME of the view covers first display, return from other
        // activities and return from the back stack.
        viewLifecycleOwner.lifecycle.let { lifecycle ->
            lifecycle.addObserver(object : BaseLifecycleObserver() {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    reloadNumbers()
                }
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used when opening fax provisioning
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // Setting the value directly is a main-thread LiveData write; onActivityResult runs on
            // the main thread.
            viewModel.refresh.value = Event(Unit)
        }
    }

    private fun showError(error: Exception) {
        showErrorDialog(error, requireContext())
    }

    /**
     * The Unit payload carries no data; the event only triggers a reload.
     */
    private fun onRefresh(unit: Unit) {
        reloadNumbers()
    }

    private fun reloadNumbers() {
        viewModel.fetchProvisionedNumbersLight(fetchData)
    }

    /**
     * The empty-state view is updated before the controller gets the new data and rebuilds its
     * models.
     */
    private fun updateContacts(contactData: ViewModel.ContactsData) {
        updateUi(contactData)
        controller.contactData = contactData
        controller.requestModelBuild()
    }

    private fun updateUi(contactData: ViewModel.ContactsData) {
        // For example, no contacts and a null or "" draft id show the education screen. No
        // contacts but a draft id of "abc" keeps the list, so the pending transfer stays
        // reachable.
        if (contactData.contacts.isEmpty() && contactData.portFaxDraftRequestId.isNullOrEmpty()) {
            // No numbers and no pending transfer: show the education screen instead of the list
            binding.userEducation.showComposeContent {
                // Padding is applied for the bottom edge only, taking the larger of the system
                // bars and the display cutout there, so the buttons stay clear of the navigation
                // bar.
                val insets = WindowInsets.systemBars.union(WindowInsets.displayCutout)
                    .only(WindowInsetsSides.Bottom)
                AppTheme {
                    GetNewFax(
                        Modifier.fillMaxWidth().fillMaxHeight()
                            .background(SpruceColorProvider.colors.background)
                            .windowInsetsPadding(insets),
                        {
                            onAddFaxNumber()
                        },
                        {
                            openPortRequests()
                        })
                }
            }
        } else {
            // The safe call hides the view only when root is non-null.
            binding.userEducation.root?.isVisible = false
        }
    }

    private fun onAddFaxNumber() {
        // The provider organization may be null. Provisioning starts only when it exists and
        // allows fax provisioning; in every other case the user sees a contact-your-admin dialog.
        with (SessionUtils.getProviderOrganization()) {
            if (this != null && allowProvisionFaxNumbers) {
                val intent = IntentFactory.faxProvisionIntent(requireContext())
                // Request code 100 must match the check in onActivityResult, or a successful
                // provisioning will not refresh the list.
                startActivityForResult(intent, 100)
            } else {
                MaterialDialog(requireContext()).apply {
                    message(R.string.no_fax_endpoint_contact_admin)
                    positiveButton(R.string.ok)
                    // This dialog is tied to the fragment's own lifecycle, not the view's.
                    lifecycleOwner(this@FaxNumbersFragment)
                }.show()
            }
        }
    }

    private fun openPortRequests() {
        // This uses createPortNumberIntent, not the createPortNumberNavIntent used when continuing
        // an existing draft.
        val intent = NavigationIntents.createPortNumberIntent(requireContext(), NumberType.FAX)
        startActivity(intent)
    }

}
