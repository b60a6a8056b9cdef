/*
 * Fragment for the care screen. onViewCreated starts a fetch on the activity-scoped ViewModel and
 * observes its organizations, copying each value into the controller and requesting a rebuild. It
 * then attaches the controller to the recycler view and registers on EventBus, so a RefreshEvent
 * triggers another fetch through runOnResume; onDestroyView unregisters. The controller's
 * callbacks turn taps into navigation: https links open through in-app routing or a browser, tel
 * links dial only for patients, and the other three actions open the find-profile screen.
 */
package com.zalrelin.messenger.getcare

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.GetCareBinding as FragmentGetCareBinding
import com.zalrelin.messenger.domain.interactor.GetCareInteractor
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.runOnResume
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

@AndroidEntryPoint
class GetCare : Hilt_GetCare() {

    /**
     * activityViewModels shares one instance with every fragment of the same activity, so fetched
     * organizations outlive this fragment's view.
     */
    private val viewModel: ViewModel by activityViewModels {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    /**
     * Binds the view returned by onCreateView; the !! throws if that root is not a data-binding
     * layout.
     */
    val binding: FragmentGetCareBinding by viewBinding {
        DataBindingUtil.bind<FragmentGetCareBinding>(it)!!
    }

    /**
     * Lazy, so requireContext runs on first use in onViewCreated, once the fragment is attached.
     */
    private val controller: Controller by lazy {
        Controller(
            requireContext(),
            resources,
            object : Controller.CareCallbacks {
                override fun onLinkClick(clickedView: View, url: String) {
                    val uri = Uri.parse(url)
                    // Lowercasing lets "HTTPS" match too; a null scheme or any other scheme, such
                    // as "http", falls through and nothing happens.
                    when (uri.scheme?.lowercase()) {
                        "https" -> {
                            if (DeepLinkRouter.isRoutable(uri)) {
                                DeepLinkRouter.of(uri).open(clickedView.context)
                            } else {
                                ActivityLauncher.launch(
                                    clickedView.context,
                                    ScreenIntents.buildBrowserIntent(uri)
                                )
                            }
                        }
                        "tel" -> {
                            if (Session.isPatient()) {
                                // schemeSpecificPart drops the scheme, e.g. "tel:123" gives "123";
                                // for non-patients the tap is ignored.
                                NavigationIntents.callPhoneNumber(requireContext(), uri.schemeSpecificPart, false)
                            }
                        }
                    }
                }

                // onTeamClick and onOpenClick start the same intent.
                override fun onTeamClick(clickedView: View) {
                    startActivity(NavigationIntents.createFindProfileIntent(requireContext()))
                }

                override fun onPhoneClick(clickedView: View) {
                    startActivity(
                        NavigationIntents.createFindProfileIntent(requireContext()).apply {
                            // The "via_phone" extra is the only thing that sets onPhoneClick apart
                            // from onTeamClick.
                            putExtra("via_phone", true)
                        }
                    )
                }

                override fun onOpenClick(clickedView: View) {
                    startActivity(NavigationIntents.createFindProfileIntent(requireContext()))
                }
            }
        )
    }

    @Inject lateinit var getCare: GetCareInteractor

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.FADE_THROUGH

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGetCareBinding.inflate(inflater, container, false).root

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in onViewCreated, so refresh events stop once the view is
        // gone.
        EventBus.unregister(this)
    }

    @Subscribe
    fun onEvent(event: RefreshEvent) {
        runOnResume {
            // The returned Job is not kept, so an earlier fetch still running is not cancelled.
            viewModel.fetchConnectedOrganizations(getCare)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fetches on every view creation, even when the shared ViewModel already holds
        // organizations from an earlier view.
        viewModel.fetchConnectedOrganizations(getCare)

        viewModel.organizations.observe(viewLifecycleOwner) {
            // The observer fires at once with any value already stored, then again on each new
            // value.
            controller.patientOrganizationList = it.toMutableList()
            controller.requestModelBuild()
        }

        binding.recyclerView.run {
            setController(controller)
            // This first build uses whatever list the controller holds, which is empty until the
            // observer delivers data.
            controller.requestModelBuild()
        }

        // Registered last, after the controller is attached, so a refresh event arriving now finds
        // the view set up.
        EventBus.register(this)
    }

    /**
     * Carries no data; receiving it only triggers a refetch.
     */
    class RefreshEvent

    override val colorRange: Pair<Int, Int> get() = Pair(R.color.green_1, R.color.surfaceColor)

    override val motionLayout: MotionLayout get() = binding.motionLayout

    override val backgroundView: View get() = binding.statusBarProtection

    override val contentView: TextView get() = binding.header
}
