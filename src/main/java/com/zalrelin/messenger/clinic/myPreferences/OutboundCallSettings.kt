package com.zalrelin.messenger.clinic.myPreferences

import android.view.View
import androidx.compose.runtime.State
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.replace
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionRefresher
import com.zalrelin.messenger.domain.apollo.type.OutboundCallRoute
import com.zalrelin.messenger.domain.apollo.type.OutboundCallRouteOptionsInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderPreferencesInput
import com.zalrelin.messenger.domain.interactor.UpdateProviderPreferencesInteractor
import com.zalrelin.messenger.utils.ResultEvent
import com.zalrelin.messenger.utils.normalize
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lets the user choose the outbound call route and opens the number screen to change the
 * originating phone number.
 */
class OutboundCallSettings : Fragment() {
    // Scoped to the hosting activity
    private val viewModel: ViewModel by createViewModelLazy(
        ViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityCreationExtrasProducer(null, this),
        ActivityViewModelFactoryProducer(this),
    )

    @Inject
    lateinit var updateProviderPreferences: UpdateProviderPreferencesInteractor

    class ViewModel : androidx.lifecycle.ViewModel() {
        /**
         * Null until the first successful update response arrives.
         */
        val settings: MutableLiveData<OutboundCallSettingsState?> = MutableLiveData()
        /**
         * Wrapped in ResultEvent so a screen that observes again after a configuration change can
         * tell whether this event was already handled.
         */
        val numberUpdated: MutableLiveData<ResultEvent<Unit>?> = MutableLiveData()
        val originatingPhoneNumber: MutableLiveData<String?> = MutableLiveData()
        val error: MutableLiveData<ResultEvent<Exception>?> = MutableLiveData()

        /**
         * Callable object launched in viewModelScope, so the request is cancelled when the
         * activity-scoped view model is cleared, not when this fragment leaves.
         */
        class UpdateOutboundRouteAction(
            private val updateProviderPreferences: UpdateProviderPreferencesInteractor,
            private val route: OutboundCallRoute,
            private val viewModel: ViewModel,
        ) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                // Any failure from the request or while collecting its responses lands in error as
                // a one-shot event, and settings are left as they were.
                try {
                    updateProviderPreferences(
                        UpdateProviderPreferencesInput(
                            organizationId = Session.getDefaultOrganizationId(),
                            outboundCallRouteOptions =
                                Optional.b(OutboundCallRouteOptionsInput(route)),
                        ),
                    ).collect { response ->
                        response.data
                            ?.updateProviderPreferences
                            ?.organization
                            ?.onProviderOrganization
                            ?.apply {
                                // The raw number is kept for editing, and the formatted copy goes
                                // into settings for display; both come from the same response.
                                viewModel.originatingPhoneNumber.value = this.originatingPhoneNumber
                                viewModel.settings.value =
                                    OutboundCallSettingsState(
                                        originatingPhoneNumber =
                                            this.originatingPhoneNumber?.let { viewModel.getFormattedNumber(it) },
                                        // Without a route of its own, the session entity's route applies,
                                        // or AUTOMATIC when there is no session entity
                                        outboundCallRoute =
                                            this.myEntity?.outboundCallRoute
                                                ?: Session.getEntity().let { entity ->
                                                    if (entity != null) entity.outboundCallRoute else OutboundCallRoute.AUTOMATIC
                                                },
                                    )
                            }
                    }
                    // Runs in the caller's scope rather than being awaited, so the route result is
                    // already published before the session refresh finishes.
                    scope.launch {
                        SessionRefresher.refresh()
                    }
                } catch (e: Exception) {
                    timber.log.Timber.d(e)
                    viewModel.error.value = ResultEvent(e)
                }
            }
        }

        /**
         * Normalizes the entered number before sending it; the typed form is never sent as is.
         */
        class UpdateOriginatingPhoneNumberAction(
            private val updateProviderPreferences: UpdateProviderPreferencesInteractor,
            private val phoneNumber: String,
            private val viewModel: ViewModel,
        ) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                try {
                    updateProviderPreferences(
                        UpdateProviderPreferencesInput(
                            organizationId = Session.getDefaultOrganizationId(),
                            originatingPhoneNumber = Optional.b(phoneNumber.normalize()),
                        ),
                    ).collect(ProviderPreferencesCollector(viewModel))
                    // Signalled only after collect returns without throwing, so a failed save
                    // never reports success.
                    viewModel.numberUpdated.value = ResultEvent(Unit)
                    // The refresh is launched after numberUpdated is set, so listeners react
                    // before the session catches up.
                    scope.launch(block = RefreshSuspendLambda())
                } catch (e: Exception) {
                    timber.log.Timber.d(e)
                    viewModel.error.value = ResultEvent(e)
                }
            }
        }

        fun updateOutboundRoute(
            updateProviderPreferences: UpdateProviderPreferencesInteractor,
            route: OutboundCallRoute,
        ) {
            viewModelScope.launch(
                block =
                    UpdateOutboundRouteAction(
                        updateProviderPreferences = updateProviderPreferences,
                        route = route,
                        viewModel = this@ViewModel,
                    ),
            )
        }

        fun getFormattedNumber(phoneNumber: String) = phoneNumber.getFormattedNumber()

        fun updateOriginatingPhoneNumber(
            updateProviderPreferences: UpdateProviderPreferencesInteractor,
            phoneNumber: String,
        ) {
            viewModelScope.launch(
                block =
                    UpdateOriginatingPhoneNumberAction(
                        updateProviderPreferences = updateProviderPreferences,
                        phoneNumber = phoneNumber,
                        viewModel = this@ViewModel,
                    ),
            )
        }
    }

    /**
     * Reads the state lazily on each call, so callers always get the current value rather than a
     * snapshot; null while settings are unset.
     */
    private class RouteProvider(
        private val settings: State<OutboundCallSettingsState?>,
    ) : () -> OutboundCallRoute? {
        override fun invoke(): OutboundCallRoute? = settings.value?.outboundCallRoute
    }

    private class PhoneNumberProvider(
        private val settings: State<OutboundCallSettingsState?>,
    ) : () -> String? {
        override fun invoke(): String? = settings.value?.originatingPhoneNumber
    }

    class OutboundCallRouteHandler(
        private val settings: OutboundCallSettings,
    ) : OutboundCallRouteListener {
        /**
         * Each selection starts its own request; concurrent selections are not cancelled, so the
         * last response to arrive sets the shown route.
         */
        override fun onRouteSelected(route: OutboundCallRoute) {
            settings.viewModel.updateOutboundRoute(settings.updateProviderPreferences, route)
        }

        /**
         * Replaces the content of the parent manager and adds the transaction to the back stack,
         * so back returns to this screen.
         */
        override fun openNumberScreen() {
            settings.parentFragmentManager.commit {
                // Reordering lets the fragment manager optimize the replace together with the back
                // stack entry.
                setReorderingAllowed(true)
                replace<OutboundCallNumber>(R.id.content)
                addToBackStack(null)
            }
        }
    }

    /**
     * Throws if the view has no FragmentWithComposeBinding.
     */
    private object ToBindingFunction : (View) -> FragmentWithComposeBinding {
        override fun invoke(view: View): FragmentWithComposeBinding =
            DataBindingUtil.a<FragmentWithComposeBinding>(view)!!
    }

    /**
     * requireActivity throws when the fragment is not attached, so this must only be invoked after
     * attachment.
     */
    class ActivityViewModelStoreProvider(
        private val fragment: Fragment,
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    /**
     * Falls back to the activity's default extras when no producer is given.
     */
    class ActivityCreationExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment,
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

    class ActivityViewModelFactoryProducer(
        private val fragment: Fragment,
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
    }

    /**
     * Same behavior as ActivityViewModelStoreProvider.
     */
    class ActivityViewModelStoreSupplier(
        private val fragment: Fragment,
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    class ActivityCreationExtrasSupplier(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment,
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

    class ActivityViewModelFactorySupplier(
        private val fragment: Fragment,
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
    }
}
