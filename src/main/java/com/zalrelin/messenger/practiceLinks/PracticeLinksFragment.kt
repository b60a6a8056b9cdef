/*
 * Shows the organization's practice links in a list under a toolbar, and opens a configuration
 * screen to create or edit a link. onViewCreated sets up the toolbar, the RecyclerView and the
 * controller, then observes the view model's links, errors and refresh events. Links flow from the
 * view model into the controller, which rebuilds its rows. A refresh event waits for syncMe to
 * finish and then refetches. The plus menu and a link tap both push a Frame onto the back stack
 * whose "frame_class" argument names PracticeLinkConfiguration.
 */
package com.zalrelin.messenger.practiceLinks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.contacts.edit.Frame
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.PracticeLinksQuery
import com.zalrelin.messenger.domain.apollo.fragment.PracticeLink
import com.zalrelin.messenger.domain.interactor.PracticeLinksUseCase
import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor
import com.zalrelin.messenger.domain.interactor.UpdatePracticeLinkSettings
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import com.zalrelin.messenger.practiceLinks.configuration.PracticeLinkConfiguration
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.userEducation.UserEducationManager
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventObserver
import androidx.recyclerview.widget.DividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.core.content.ContextCompat

@AndroidEntryPoint
class PracticeLinksFragment : Hilt_PracticeLinksFragment() {

    @Inject
    lateinit var updateProviderUserEducation: UpdateProviderUserEducationUseCase

    @Inject
    lateinit var fetchData: PracticeLinksUseCase

    @Inject
    lateinit var syncMeUseCase: ThreadTagsInteractor

    @Inject
    lateinit var practiceLinksUseCase: UpdatePracticeLinkSettings

    /**
     * The binding is made from the root that onCreateView inflates; the non-null assertion throws
     * if that view carries no data binding.
     */
    private val binding by viewBinding { DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!! }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root

    private val progressViewModel by activityViewModels<ProgressViewModel>()

    /**
     * Scoped to the activity, so its links and pending events outlive this fragment's view; the
     * factory uses the application and this fragment as saved-state owner.
     */
    private val viewModel by activityViewModels<ViewModel>(factoryProducer = {
        SavedStateViewModelFactory(
            MessengerApplication.getInstance(),
            this
        )
    })

    /**
     * Lazy, so the controller is first built when onViewCreated attaches it, once the fragment's
     * resources are available.
     */
    private val controller by lazy { createController(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val toolbar = binding.toolbarInclude.toolbar as Toolbar
        setToolbar(toolbar, ToolbarConfig(getString(R.string.spruce_links)))
        val organization = Session.getOrganization() as? ProviderOrganization
        // The plus button appears only when the session organization is a ProviderOrganization
        // allowing provisioning; a null organization or another type hides it.
        if (organization?.allowProvisionPracticeLinks == true) {
            toolbar.inflateMenu(R.menu.plus)
            toolbar.menu.findItem(R.id.plus)?.contentDescription =
                getString(R.string.create_new_sprue_link)
            toolbar.setOnMenuItemClickListener { onPlusMenuClick(it) }
        }
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(context, layoutManager.orientation).apply {
                // If the drawable is not found, the decoration keeps its default divider.
                ContextCompat.getDrawable(context, R.drawable.simple_list_divider)?.let {
                    setDrawable(it)
                }
            }
        )
        binding.recyclerView.setController(controller)

        // All observers use viewLifecycleOwner, so they are detached when the view is destroyed
        // while the view model lives on.
        viewModel.practiceLinks.observe(viewLifecycleOwner, ::updateLinks)
        viewModel.bindProgress(viewLifecycleOwner, progressViewModel, binding.progressBar)
        viewModel.error.observe(viewLifecycleOwner, EventObserver(::showError))
        viewModel.refresh.observe(viewLifecycleOwner, EventObserver(::onRefresh))

        // Fetches only when no list is held yet; when the view is recreated and the
        // activity-scoped view model already has links, they are shown without a new request.
        if (viewModel.practiceLinks.value == null) {
            fetchPracticeLinks()
        }
        UserEducationManager.UserEducationInterstitial.showWithStub(
            activity = requireActivity(),
            updateProviderUserEducation = updateProviderUserEducation,
            which = UserEducationManager.UserEducationInterstitial.InterstitialType.SPRUCE_LINK_INTERSTITIAL
        )
    }

    /**
     * The controller keeps the latest list, and requestModelBuild rebuilds the rows from it.
     */
    private fun updateLinks(practiceLinks: List<PracticeLink>) {
        controller.links = practiceLinks
        controller.requestModelBuild()
    }

    private fun onPlusMenuClick(item: MenuItem): Boolean {
        return if (item.itemId == R.id.plus) {
            val frame = Frame().apply {
                // A new Frame has no arguments yet, so a bundle is created here; this create path
                // passes no "id".
                arguments = arguments ?: Bundle()
                requireArguments().putString(
                    "frame_class",
                    PracticeLinkConfiguration::class.java.name
                )
            }
            // Replacing the content container and adding to the back stack lets Back return to
            // this list.
            parentFragmentManager.beginTransaction()
                .replace(R.id.content, frame)
                .addToBackStack(null)
                .setPrimaryNavigationFragment(frame)
                .commit()
            // Returns true to consume the plus click; any other item returns false so it is
            // handled elsewhere.
            true
        } else {
            false
        }
    }

    private fun onRefresh(@Suppress("UNUSED_PARAMETER") unit: Unit) {
        // Runs in the fragment's lifecycleScope, so it is cancelled with the fragment; join makes
        // the refetch start only after the sync job completes, whether normally or by
        // cancellation.
        lifecycleScope.launch {
            viewModel.syncMe().join()
            fetchPracticeLinks()
        }
    }

    private fun showError(ex: Exception) {
        DialogUtils.showErrorDialog(ex, requireContext())
    }

    private fun fetchPracticeLinks() {
        // The query takes the session's organization id at each call, so a refresh uses the
        // current organization.
        viewModel.fetchPracticeLinks(fetchData, PracticeLinksQuery(Session.getOrganizationId()))
    }

    private fun createController(fragment: PracticeLinksFragment): Controller {
        val resources = fragment.resources
        val listener = object : Controller.OnLinkClickListener {
            override fun onLinkClick(root: View, item: PracticeLink) {
                val frame = Frame().apply {
                    // The edit path passes the tapped link's id alongside the frame class.
                    arguments = Bundle().apply {
                        putString("id", item.id)
                    }
                    // Arguments were just set, so this keeps the bundle that holds "id".
                    arguments = arguments ?: Bundle()
                    requireArguments().putString(
                        "frame_class",
                        PracticeLinkConfiguration::class.java.name
                    )
                }
                // Uses the fragment passed in, so the transaction runs on that fragment's parent
                // manager.
                with(fragment) {
                    parentFragmentManager
                        .beginTransaction()
                        .replace(R.id.content, frame)
                        .addToBackStack(null)
                        .setPrimaryNavigationFragment(frame)
                        .commit()
                }
            }
        }
        // The controller gets the fragment's resources and the click listener that opens the edit
        // screen.
        return Controller(resources, listener)
    }
}
