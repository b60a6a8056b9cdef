/*
 * Shows the current organization's first practice link and lets the user share its URL as text,
 * share its QR code as an image, or open its settings screen. onViewCreated sets up the toolbar
 * and list, attaches observers to the activity-scoped ViewModel, and only then starts the fetch.
 * Each fetched list sets controller.link, rebuilds the models and publishes every link to the
 * practiceLinks ViewModel. Sharing the QR code takes two steps: the listener asks the ViewModel to
 * prepare a file, and the imageFile event later delivers it for sharing through a FileProvider
 * URI.
 */
package com.zalrelin.messenger.shareClinic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SpruceFileProvider
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.contacts.edit.Frame
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.PracticeLinksQuery
import com.zalrelin.messenger.domain.apollo.fragment.PracticeLink
import com.zalrelin.messenger.domain.interactor.PracticeLinksUseCase
import com.zalrelin.messenger.practiceLinks.configuration.PracticeLinkConfiguration
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.EventObserver
import androidx.recyclerview.widget.DividerItemDecoration
import com.zalrelin.messenger.utils.DialogUtils.showErrorDialog as handleError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShareClinic : Hilt_ShareClinic() {

    @Inject
    lateinit var fetchData: PracticeLinksUseCase
    /**
     * Binds to the root view already inflated in onCreateView instead of inflating again.
     */
    val binding: FragmentSimpleListWithToolbarBinding by viewBinding {
        DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!!
    }
    private val progressModel: ProgressViewModel by activityViewModels()
    /**
     * Activity-scoped, so this state is shared with other fragments of the same activity.
     */
    private val viewModel: ViewModel by activityViewModels(
        factoryProducer = { SavedStateViewModelFactory(MessengerApplication.getInstance(), this) }
    )
    private val practiceLinksViewModel: com.zalrelin.messenger.practiceLinks.ViewModel by activityViewModels(
        factoryProducer = { SavedStateViewModelFactory(MessengerApplication.getInstance(), this) }
    )

    /**
     * Created lazily on first use in onViewCreated, when resources and the activity are available.
     */
    private val controller: Controller by lazy {
        Controller(resources, object : Controller.LinkActionListener {
            override fun shareLink(practiceLink: PracticeLink) {
                ShareCompat.IntentBuilder.from(requireActivity())
                    .setType("text/plain")
                    .setSubject(getString(R.string.invite_click_header, Session.getOrganization().name))
                    .setText(practiceLink.url)
                    .setChooserTitle(getString(R.string.share))
                    .startChooser()
            }

            // Does not share directly; the result arrives through the imageFile observer set up in
            // onViewCreated.
            override fun shareQrCode(practiceLink: PracticeLink) {
                viewModel.prepareFileUri(practiceLink.qrCodeURL, requireContext())
            }

            override fun openSettings(practiceLink: PracticeLink) {
                // The new Frame receives the link id and the class name of
                // PracticeLinkConfiguration under "frame_class".
                Frame().apply {
                    val bundle = Bundle()
                    bundle.putString("id", practiceLink.id)
                    arguments = bundle
                    arguments = arguments ?: Bundle()
                    requireArguments().putString("frame_class", PracticeLinkConfiguration::class.java.name)
                    // Replaces the content container and adds the transaction to the back stack,
                    // so Back returns to this screen.
                    this@ShareClinic.parentFragmentManager.beginTransaction()
                        .replace(R.id.content, this)
                        .addToBackStack(null)
                        .setPrimaryNavigationFragment(this)
                        .commit()
                }
            }
        })
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        setToolbar(
            toolbar = binding.toolbarInclude.toolbar,
            toolbarState = ToolbarConfig(
                title = getString(R.string.share),
                navigationIcon = R.drawable.abc_ic_clear_material
            )
        )
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                layoutManager.orientation
            ).apply {
                ContextCompat.getDrawable(context, R.drawable.simple_list_divider)?.let { setDrawable(it) }
            }
        )
        binding.recyclerView.setController(controller)

        viewModel.practiceLinks.observe(viewLifecycleOwner) {
            // Only the first link is shown; an empty list or a null practiceLink leaves both the
            // controller and the shared list unchanged.
            it.firstOrNull()?.practiceLink?.let { link ->
                controller.link = link
                controller.requestModelBuild()
                practiceLinksViewModel.practiceLinks.value = it.map { item -> item.practiceLink }
            }
        }

        viewModel.bindProgress(viewLifecycleOwner, progressModel, binding.progressBar)

        viewModel.imageFile.observe(viewLifecycleOwner, EventObserver { file ->
            val uri =
                FileProvider.getUriForFile(requireContext(), SpruceFileProvider.AUTHORITY, file)
            // controller.link is already set here, because the share-QR button exists only after a
            // link has been built.
            ShareCompat.IntentBuilder.from(requireActivity())
                .setType("image/png")
                .setStream(uri)
                .setSubject(getString(R.string.invite_click_header, Session.getOrganization().name))
                .setText(controller.link.url)
                .getIntent().apply {
                    // Lets the app that receives the share read the content URI.
                    flags = flags or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // Sets the URI as the intent's data together with its resolved MIME type, so
                    // the read grant covers it.
                    setDataAndType(uri, requireContext().contentResolver.getType(uri))
                }
                .let { startActivity(Intent.createChooser(it, getString(R.string.share))) }
        })

        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            handleError(it, requireContext())
        })

        // Called last, so the observers above are already attached when results or errors arrive.
        viewModel.fetchPracticeLinks(fetchData, PracticeLinksQuery(Session.getOrganizationId()))
    }
}
