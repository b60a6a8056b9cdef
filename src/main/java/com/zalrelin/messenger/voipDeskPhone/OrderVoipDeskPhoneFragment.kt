/*
 * Fetches whether the current organization may order VoIP desk phones and then either shows the
 * ordering screen or a blocking dialog. The activity-scoped ViewModel runs the query and posts a
 * VoIPOrderData to orderData. Two readers share that LiveData. The Compose content draws
 * OrderVoipDeskPhoneScreen only for VOIP_ORDERING_ALLOWED, and the view observer shows a
 * non-cancelable dialog for every other status. Each dialog button ends by finishing the host
 * activity. The fragment keeps the current dialog so that a later emission replaces it and
 * onDestroyView can dismiss it.
 */
package com.zalrelin.messenger.voipDeskPhone

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.ComposeFragmentBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.type.AllowVOIPOrderingStatus
import com.zalrelin.messenger.domain.interactor.AllowVoipDeskPhonesInteractor
import com.zalrelin.messenger.MessengerApplication.getStringById
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.Event
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class OrderVoipDeskPhoneFragment : Hilt_OrderVoipDeskPhoneFragment() {

    @Inject
    internal lateinit var allowVoipDeskPhonesQuery: AllowVoipDeskPhonesInteractor
    /**
     * Scoped to the host activity, so orderData keeps its last value across view recreation and a
     * new observer receives it at once.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val progressViewModel: ProgressViewModel by activityViewModels()
    private var dialog: MaterialDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Disposes the composition together with the view lifecycle, which matches the dialog
            // cleanup in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {

                // This is null until the first emission, so nothing is drawn while the query is
                // pending or when the status is not allowed.
                val orderData: ViewModel.VoIPOrderData? by viewModel.orderData.observeAsState()
                orderData?.let {

                    if (it.allowVoipOrderingStatus == AllowVOIPOrderingStatus.VOIP_ORDERING_ALLOWED) {

                        OrderVoipDeskPhoneScreen(
                            it
                        )
                    }
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Progress is bound before the query starts, so the tracked launch below is reported from
        // its first moment.
        viewModel.bindProgress(viewLifecycleOwner, progressViewModel)
        // The query runs again every time the view is created, not only once per ViewModel.
        viewModel.allowVoipDeskPhonesQuery(allowVoipDeskPhonesQuery)
        viewModel.orderData.observe(viewLifecycleOwner) { orderData ->
            if (orderData.allowVoipOrderingStatus == AllowVOIPOrderingStatus.VOIP_ORDERING_ALLOWED) {
                // The allowed case is rendered by the Compose content, so no dialog is needed.
                return@observe
            }
            // Destructures DialogData by its component order: message, button, click action.
            val (@StringRes messageRes, @StringRes buttonRes, onButtonClick) = when (orderData.allowVoipOrderingStatus) {
                AllowVOIPOrderingStatus.VOIP_ORDERING_NOT_ADMIN -> DialogData(
                    R.string.only_admin_can_order_voip,
                    R.string.ok
                ) {
                    requireActivity().finish()
                }

                AllowVOIPOrderingStatus.VOIP_ORDERING_NEED_TO_UPGRADE -> DialogData(
                    R.string.upgrade_plan_to_order_voip,
                    R.string.go_to_billing
                ) {
                    val uri = Uri.parse(
                        "https://${getStringById(R.string.deeplink_domain)}".toUri()
                            .buildUpon()
                            .appendPath("org")
                            .appendPath(Session.getOrganizationId())
                            .appendPath("settings")
                            .appendPath("billing")
                            .toString()
                    )
                    // If the router cannot handle the billing link, the support link is opened
                    // instead.
                    if (DeepLinkRouter.isRoutable(uri)) {
                        context.let { DeepLinkRouter.of(uri).open(it) }
                    } else {
                        context.let { DeepLinkRouter.of(DeepLinkRouter.supportUri()).open(it) }
                    }
                    requireActivity().finish()
                }

                AllowVOIPOrderingStatus.VOIP_ORDERING_STATUS_NOT_ALLOWED -> DialogData(
                    R.string.voip_ordering_not_allowed,
                    R.string.ok
                ) {
                    requireActivity().finish()
                }

                else -> DialogData(R.string.contact_support, R.string.contact_support) {
                    // Covers any status not matched above, so an unexpected value still shows a
                    // dialog and a way out.
                    context.let { DeepLinkRouter.of(DeepLinkRouter.supportUri()).open(it) }
                    requireActivity().finish()
                }
            }
            // Dismisses the earlier dialog before a new emission replaces it, so dialogs never
            // stack.
            dialog?.dismiss()
            dialog = MaterialDialog(requireContext()).apply {
                message(messageRes)
                // The dialog cannot be cancelled, so the button is its only exit, and every button
                // action finishes the activity.
                cancelable(false)
                positiveButton(buttonRes) { onButtonClick() }
            }
            dialog?.show()
        }
    }

    /**
     * Drops the dialog with the view, because it was built from this view's context.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * Pairs the dialog text resources with the action its single button runs.
     */
    data class DialogData(
        @StringRes val messageRes: Int,
        @StringRes val buttonRes: Int,
        val onButtonClick: () -> Unit
    )

    class ViewModel : BaseViewModel() {

        /**
         * VOIP ordering status. Null if could not fetch it.
         */
        val orderData = MutableLiveData<VoIPOrderData>()

        /**
         * Receives the exception, wrapped in an Event, when the fetch throws.
         */
        val error = MutableLiveData<Event<Exception>>()

        /**
         * Collects every emission of the fetch flow. Each emission that has data looks up the
         * organization whose id equals the Session organization id. An emission with no data, no
         * provider account, no matching organization or no provider organization leaves orderData
         * unchanged.
         */
        fun allowVoipDeskPhonesQuery(allowVoipDeskPhonesQuery: AllowVoipDeskPhonesInteractor) =
            viewModelScope.launchAndTrackProgress {
                try {
                    allowVoipDeskPhonesQuery.fetchAllowVoipDeskPhones().collect {
                        it.data?.let { data ->
                            val userOrgsAcrossAccounts =
                                data.allowVoipDeskPhones.account.onProviderAccount?.organizations
                            val currentOrg =
                                userOrgsAcrossAccounts?.find { it.id == Session.getOrganizationId() }
                            currentOrg?.onProviderOrganization?.let { onProviderOrganization ->
                                orderData.value = VoIPOrderData(
                                    allowVoipOrderingStatus = onProviderOrganization.allowVoipOrderingStatus,
                                    orderVOIPPhoneFormURL = onProviderOrganization.supportLinks.orderVOIPPhoneFormURL
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Logs at debug level before publishing the error, so the coroutine ends
                    // normally instead of propagating the exception.
                    Timber.d(e)
                    error.value = Event(e)
                }
            }

        /**
         * Result of [allowVoipDeskPhonesQuery].
         *
         * @property allowVoipOrderingStatus How the user is allowed to order VOIP phones to their current organization based on their role
         * and whether their organization is allowed to order VOIP phones.
         */
        data class VoIPOrderData(
            val allowVoipOrderingStatus: AllowVOIPOrderingStatus,
            val orderVOIPPhoneFormURL: String
        )
    }
}
