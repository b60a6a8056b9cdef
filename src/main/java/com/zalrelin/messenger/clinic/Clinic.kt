package com.zalrelin.messenger.clinic

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import com.zalrelin.messenger.AnnouncementCardHelper
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.interactor.DismissAnnouncementInteractor as DismissAnnouncement
import com.zalrelin.messenger.main.provider.AnnouncementCard
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import app.binding.SimpleListWithToolbarFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.zalrelin.messenger.main.provider.ViewModel as ProviderViewModel

/**
 * The provider's Settings tab: the organization header and one row per settings screen, built by
 * [Controller]; [ClinicCallbacks] routes each row. The view models are the activity's, so the tab
 * shares them with the rest of the home screen.
 */
@AndroidEntryPoint(BaseFragment::class)
class Clinic : Hilt_Clinic() {

    private val binding by viewBinding { DataBindingUtil.bind<SimpleListWithToolbarFragmentBinding>(it)!! }

    private val viewModel: ViewModel by createViewModelLazy(
        ViewModel::class,
        storeProducer = ViewModelStoreProducer(this),
        extrasProducer = ViewModelExtrasProducer(null, this),
        factoryProducer = ViewModelFactoryProducer(this),
    )

    /** Reports the tab's requests in the activity's progress indicator. */
    private val progressViewModel: ProgressViewModel by createViewModelLazy(
        ProgressViewModel::class,
        storeProducer = ViewModelStoreProducerTwo(this),
        extrasProducer = ViewModelExtrasProducerTwo(null, this),
        factoryProducer = ViewModelFactoryProducerTwo(this),
    )

    /** The home screen's view model; it records dismissed announcement cards with the server. */
    internal val providerViewModel: ProviderViewModel by createViewModelLazy(
        ProviderViewModel::class,
        storeProducer = ViewModelStoreProducerThree(this),
        extrasProducer = ViewModelExtrasProducerThree(null, this),
        factoryProducer = ViewModelFactoryProducerThree(this),
    )

    /** Signs the provider out; a successful sign-out restarts the app. */
    internal val signOutViewModel: ViewModel by createViewModelLazy(
        ViewModel::class,
        storeProducer = ViewModelStoreProducerFour(this),
        extrasProducer = ViewModelExtrasProducerFour(null, this),
        factoryProducer = ViewModelFactoryProducerFour(this),
    )

    @Inject
    lateinit var dismissAnnouncement: DismissAnnouncement

    internal fun dismissAnnouncementInteractor(): DismissAnnouncement = dismissAnnouncement

    internal val controller by lazy {
        Controller(
            requireContext(),
            resources,
            // The email row shows when the organization may hold email conversations.
            SessionUtils.getProviderOrganization()?.allowCreateEmailThread == true,
            ContactUtils.getVersionName(requireContext()),
            ClinicCallbacks(this),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SimpleListWithToolbarFragmentBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbarInclude.toolbar, ToolbarConfig(getString(R.string.settings)))

        viewModel.bindProgress(viewLifecycleOwner, progressViewModel, binding.progressBar)
        viewModel.error.observe(viewLifecycleOwner, EventObserver { DialogUtils.showErrorDialog(it, requireContext()) })
        // Each refresh of the organization rebuilds the header and the rows that depend on it.
        viewModel.meUpdated.observe(viewLifecycleOwner) {
            controller.providerOrganization = it
            controller.requestModelBuild()
        }
        signOutViewModel.signedOut.observe(viewLifecycleOwner, EventObserver { success ->
            if (success) startActivity(IntentFactory.restartAppIntent(requireContext()))
        })

        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            setDivider(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
        })
        binding.recyclerView.setController(controller)

        controller.providerOrganization = SessionUtils.getProviderOrganization()
        controller.announcementCard = announcementCard()?.takeUnless { AnnouncementCardHelper.isDismissed(it) }
        controller.requestModelBuild()
        viewModel.syncMe()
    }

    /** The card the home screen hands this tab, if any. */
    private fun announcementCard(): AnnouncementCard? {
        val args = arguments ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("announcement_card", AnnouncementCard::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable("announcement_card")
        }
    }
}
