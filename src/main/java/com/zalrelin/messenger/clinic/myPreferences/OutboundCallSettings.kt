/*
 * Shows and edits an organization's outbound call route and originating phone number on a Compose
 * screen hosted by a fragment. The fragment's ViewModel lives in the activity's ViewModelStore, so
 * its settings LiveData outlasts this fragment's view, including a trip to OutboundCallNumber and
 * back. The Compose tree reads that LiveData through derived states, and while the view is alive
 * each new value is also written into the activity result. Route choices reach the ViewModel
 * through OutboundCallRouteHandler. Its action objects send an UpdateProviderPreferencesInput,
 * copy the returned organization into settings and then launch a follow-up coroutine, while
 * failures reach the fragment as error events.
 */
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
import com.zalrelin.messenger.utils.Event as ResultEvent
import com.zalrelin.messenger.utils.normalize
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.activityViewModels
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zalrelin.messenger.base.BaseViewModel as ProgressBindingKt
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.PhoneUtils
import com.zalrelin.messenger.utils.EventObserver as FunctionObserver
import com.zalrelin.messenger.utils.PhoneNumberUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class OutboundCallSettings : Hilt_OutboundCallSettings() {
    // Scoped to the hosting activity
    private val viewModel: ViewModel by createViewModelLazy(
        ViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityCreationExtrasProducer(null, this),
        ActivityViewModelFactoryProducer(this),
    )

    /**
     * Injected by the Hilt base class when the fragment attaches, and read only through
     * OutboundCallRouteHandler when the user acts on the screen.
     */
    @Inject
    lateinit var updateProviderPreferences: UpdateProviderPreferencesInteractor

    /**
     * Activity-scoped, so other fragments of the same activity get this same instance; it is
     * handed to both progress calls in onViewCreated.
     */
    private val sharedViewModel: ProgressViewModel by activityViewModels()
    private val binding by viewBinding(FragmentWithComposeBinding::bind)

    /**
     * Compose state passed to the screen, so assigning it in onViewCreated recomposes the screen.
     * It starts from the cached organization's permission and is false when there is no current
     * organization or entity.
     */
    private var allowModifyOutboundCallRouteState = mutableStateOf(SessionRefresher.currentOrganization()?.myEntity?.allowModifyOutboundCallRoute ?: false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applies to the whole activity window: content draws behind the system bars and the
        // status bar takes the bars colour. The safe call skips this when activity is null.
        activity?.window?.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.barsColors)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The composeView inside this binding hosts the whole screen, and its root is what the
        // fragment returns as its view.
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        with(binding.composeView) {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // observeAsState starts from the LiveData's current value, which the ViewModel
                // sets at construction, and then follows each later assignment.
                val settings = viewModel.settings.observeAsState()

                // remember keeps each derived state across recompositions. Each state is null
                // whenever settings is null.
                val routeProvider by remember { derivedStateOf(RouteProvider(settings)) }
                val phoneNumberProvider by remember { derivedStateOf(PhoneNumberProvider(settings)) }

                // Fall back to the session's route while the settings carry none.
                val route = routeProvider ?: Session.getEntity()?.outboundCallRoute ?: OutboundCallRoute.AUTOMATIC

                // The handler wraps this fragment, so screen callbacks reach the activity-scoped
                // ViewModel and the parent fragment manager.
                OutboundCallSettingsScreen(
                    allowModifyOutboundCallRouteState,
                    phoneNumberProvider,
                    route,
                    OutboundCallRouteHandler(this@OutboundCallSettings),
                )

            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each settings value, starting with the current one delivered on observe, replaces the
        // activity result. The caller therefore receives the last value seen while the view was
        // alive. Because it goes through putExtra, OutboundCallSettingsState must be a Parcelable
        // or Serializable type.
        viewModel.settings.observe(viewLifecycleOwner) { settings ->
            requireActivity().apply {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("OutboundCallSettingsResult", OutboundCallSettingsState(settings.originatingPhoneNumber, settings.outboundCallRoute))
                })
            }
        }

        viewModel.bindProgress(viewLifecycleOwner, sharedViewModel)

        // Errors come from the update actions wrapped in ResultEvent and are shown with
        // PhoneNumberUtils.showError against this fragment's context.
        viewModel.error.observe(viewLifecycleOwner, FunctionObserver { error ->
            PhoneNumberUtils.showError(error, requireContext())
        })

        // Runs on every view creation. The cached permission is captured before the fresh one from
        // SessionRefresher overwrites the state. For example, a cached false followed by a fresh
        // true triggers a refresh, while true followed by true does not.
        viewModel.launchWithFullScreenProgress(this, sharedViewModel) {
            val originalAllowModifyOutboundCallRouteState = allowModifyOutboundCallRouteState.value
            allowModifyOutboundCallRouteState.value = SessionRefresher.isAllowModifyOutboundCallRoute()
            if (originalAllowModifyOutboundCallRouteState != allowModifyOutboundCallRouteState.value) {
                // Refresh the session only when the permission changed.
                SessionRefresher.refresh()
            }
        }
    }

    /**
     * Its constructor takes no dependencies, so callers pass the interactor on each update.
     * settings holds the formatted number and the route shown on screen, while
     * originatingPhoneNumber keeps the number as the route response returned it.
     */
    class ViewModel : ProgressBindingKt() {
        /**
         * Seeded from cached session data: the organization's number passed through
         * getFormattedNumber (null if absent), plus the session entity's route, or AUTOMATIC when
         * there is no entity.
         */
        val settings = MutableLiveData(OutboundCallSettingsState(SessionRefresher.currentOrganization()?.originatingPhoneNumber?.let { getFormattedNumber(it) }, Session.getEntity()?.outboundCallRoute ?: OutboundCallRoute.AUTOMATIC))
        /**
         * Set only by UpdateOriginatingPhoneNumberAction, after its response flow has been fully
         * collected without an exception.
         */
        val numberUpdated: MutableLiveData<ResultEvent<Unit>?> = MutableLiveData()
        val originatingPhoneNumber: MutableLiveData<String?> = MutableLiveData()
        val error: MutableLiveData<ResultEvent<Exception>?> = MutableLiveData()

        /**
         * A suspend function object run by launchAndTrackProgress. The CoroutineScope it receives
         * is used only to start the session refresh as its own coroutine once the update has
         * finished.
         */
        class UpdateOutboundRouteAction(
            private val updateProviderPreferences: UpdateProviderPreferencesInteractor,
            private val route: OutboundCallRoute,
            private val viewModel: ViewModel,
        ) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                try {
                    // collect handles every response the interactor's flow emits. A response
                    // lacking data or a provider organization is ignored and leaves settings
                    // unchanged, while each qualifying response overwrites both LiveData.
                    updateProviderPreferences(
                        UpdateProviderPreferencesInput(
                            organizationId = Session.getOrganizationId(),
                            outboundCallRouteOptions =
                                Optional.present(OutboundCallRouteOptionsInput(route)),
                        ),
                    ).collect { response ->
                        response.data
                            ?.updateProviderPreferences
                            ?.organization
                            ?.onProviderOrganization
                            ?.apply {
                                // Assigning value rather than posting applies the change at once,
                                // which LiveData permits only on the main thread.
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
                    // Reached only when collect returns normally, so a failed update never
                    // refreshes the session. The refresh is not awaited by invoke.
                    scope.launch {
                        SessionRefresher.refresh()
                    }
                } catch (e: Exception) {
                    // Rethrowing cancellation keeps coroutine cancellation working. Any other
                    // exception is logged at debug level and delivered to the fragment through
                    // error.
                    if (e is CancellationException) throw e
                    timber.log.Timber.d(e)
                    viewModel.error.value = ResultEvent(e)
                }
            }
        }

        /**
         * Follows the same steps as the route action, but sends the phone number and hands each
         * response to ProviderPreferencesCollector.
         */
        class UpdateOriginatingPhoneNumberAction(
            private val updateProviderPreferences: UpdateProviderPreferencesInteractor,
            private val phoneNumber: String,
            private val viewModel: ViewModel,
        ) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                try {
                    // The number is normalized before sending, so the server receives that form
                    // rather than the text as typed.
                    updateProviderPreferences(
                        UpdateProviderPreferencesInput(
                            organizationId = Session.getOrganizationId(),
                            originatingPhoneNumber = Optional.present(phoneNumber.normalize()),
                        ),
                    ).collect(ProviderPreferencesCollector(viewModel))
                    // On failure the catch block sets error instead, and numberUpdated keeps its
                    // previous value.
                    viewModel.numberUpdated.value = ResultEvent(Unit)
                    // RefreshSuspendLambda runs as its own coroutine on the passed scope, so
                    // invoke does not wait for it.
                    scope.launch(block = RefreshSuspendLambda())
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    timber.log.Timber.d(e)
                    viewModel.error.value = ResultEvent(e)
                }
            }
        }

        /**
         * Called by OutboundCallRouteHandler. The screen's route changes only when a server
         * response updates settings, not at the moment of selection.
         */
        fun updateOutboundRoute(
            updateProviderPreferences: UpdateProviderPreferencesInteractor,
            route: OutboundCallRoute,
        ) {
            viewModelScope.launchAndTrackProgress(
                block =
                    UpdateOutboundRouteAction(
                        updateProviderPreferences = updateProviderPreferences,
                        route = route,
                        viewModel = this@ViewModel,
                    ),
            )
        }

        /**
         * Text that passes PhoneUtils.isValidPhoneNumber is parsed with US as the default region,
         * which applies to numbers not in international form, and formatted in NATIONAL style. For
         * example, 4155550123 becomes (415) 555-0123. Text that fails the check, or that
         * libphonenumber cannot parse, is returned unchanged, and a parse failure prints its stack
         * trace first.
         */
        fun getFormattedNumber(text: String): String =
            if (PhoneUtils.isValidPhoneNumber(text)) {
                try {
                    val util = PhoneNumberUtil.getInstance()
                    util.format(util.parse(text, "US"), PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                } catch (e: NumberParseException) {
                    e.printStackTrace()
                    text
                }
            } else {
                text
            }

        /**
         * Launches UpdateOriginatingPhoneNumberAction with progress tracking. phoneNumber may be
         * in any typed form, because the action normalizes it before sending.
         */
        fun updateOriginatingPhoneNumber(
            updateProviderPreferences: UpdateProviderPreferencesInteractor,
            phoneNumber: String,
        ) {
            viewModelScope.launchAndTrackProgress(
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
     * Serves as the calculation passed to derivedStateOf. Reading settings.value inside invoke
     * registers the dependency, so the derived route recomputes only when settings changes.
     */
    private class RouteProvider(
        private val settings: State<OutboundCallSettingsState?>,
    ) : () -> OutboundCallRoute? {
        override fun invoke(): OutboundCallRoute? = settings.value?.outboundCallRoute
    }

    /**
     * Same role as RouteProvider, but for the formatted originating number.
     */
    private class PhoneNumberProvider(
        private val settings: State<OutboundCallSettingsState?>,
    ) : () -> String? {
        override fun invoke(): String? = settings.value?.originatingPhoneNumber
    }

    class OutboundCallRouteHandler(
        private val settings: OutboundCallSettings,
    ) : OutboundCallRouteListener {
        /**
         * Uses the fragment's activity-scoped ViewModel together with its injected interactor.
         */
        override fun onRouteSelected(route: OutboundCallRoute) {
            settings.viewModel.updateOutboundRoute(settings.updateProviderPreferences, route)
        }

        /**
         * Replaces whatever occupies R.id.content in the parent fragment manager with
         * OutboundCallNumber. The back-stack entry lets Back return to this screen, where the
         * activity-scoped settings are still held. Allowing reordering lets the manager optimize
         * the transaction's operations.
         */
        override fun openNumberScreen() {
            settings.parentFragmentManager.commit {
                setReorderingAllowed(true)
                replace<OutboundCallNumber>(R.id.content)
                addToBackStack(null)
            }
        }
    }

    private object ToBindingFunction : (View) -> FragmentWithComposeBinding {
        override fun invoke(view: View): FragmentWithComposeBinding =
            DataBindingUtil.bind<FragmentWithComposeBinding>(view)!!
    }

    /**
     * Supplies the activity's store to createViewModelLazy, which scopes viewModel to the
     * activity. requireActivity throws if this is invoked while the fragment is detached.
     */
    class ActivityViewModelStoreProvider(
        private val fragment: Fragment,
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    /**
     * viewModel passes a null extrasProducer, so the activity's default creation extras are used.
     */
    class ActivityCreationExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment,
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

    /**
     * The activity's default factory builds the ViewModel through its no-argument constructor.
     */
    class ActivityViewModelFactoryProducer(
        private val fragment: Fragment,
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
    }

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

    companion object
}
