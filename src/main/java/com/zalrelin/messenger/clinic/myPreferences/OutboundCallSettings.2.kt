package com.zalrelin.messenger.clinic.myPreferences

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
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
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ProgressBindingKt
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.apollo.type.OutboundCallRoute
import com.zalrelin.messenger.domain.interactor.UpdateProviderPreferencesInteractor
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.FunctionObserver
import com.zalrelin.messenger.utils.PhoneNumberUtils
import com.zalrelin.messenger.utils.ResultEvent
import com.zalrelin.messenger.SessionRefresher
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job

@AndroidEntryPoint
class OutboundCallSettings : Hilt_OutboundCallSettings() {

    private val sharedViewModel: ProgressViewModel by activityViewModels()
    /**
     * Scoped to the activity, so the settings and progress survive this fragment's recreation and
     * are shared with other fragments of the same activity.
     */
    private val viewModel: OutboundCallSettings.ViewModel by activityViewModels()

    private val binding by viewBinding(FragmentWithComposeBinding::bind)

    /**
     * Seeded from the cached organization so the first frame renders; false when no organization
     * is loaded yet. Rechecked in onViewCreated.
     */
    private var allowModifyOutboundCallRouteState = mutableStateOf(SessionRefresher.currentOrganization()?.myEntity?.allowModifyOutboundCallRoute ?: false)

    @Inject
    internal lateinit var updateProviderPreferences: UpdateProviderPreferencesInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.window?.apply {
            // Draws edge to edge behind the system bars; the status bar color is set alongside so
            // the bar still matches the screen.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.barsColors)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        with(binding.composeView) {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val settings = viewModel.settings.observeAsState()

                // derivedStateOf keeps the composable from recomposing on every settings emission,
                // only when the derived route or number actually changes.
                val routeProvider by remember { derivedStateOf(RouteProvider(settings)) }
                val phoneNumberProvider by remember { derivedStateOf(PhoneNumberProvider(settings)) }

                // Fall back to the session's route while the settings carry none.
                val route = routeProvider ?: Session.currentEntity()?.outboundCallRoute ?: OutboundCallRoute.AUTOMATIC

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

        // Every settings change rewrites the activity result, so whichever value is current when
        // the activity finishes is what the caller receives.
        viewModel.settings.observe(viewLifecycleOwner) { settings ->
            requireActivity().apply {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("OutboundCallSettingsResult", OutboundCallSettingsState(settings.originatingPhoneNumber, settings.outboundCallRoute))
                })
            }
        }

        viewModel.bindProgress(viewLifecycleOwner, sharedViewModel)

        viewModel.error.observe(viewLifecycleOwner, FunctionObserver { error ->
            PhoneNumberUtils.showError(error, requireContext())
        })

        // Fetches the live permission behind full-screen progress; the cached value in the state
        // may be stale.
        viewModel.launchWithFullScreenProgress(this, sharedViewModel) {
            val originalAllowModifyOutboundCallRouteState = allowModifyOutboundCallRouteState.value
            allowModifyOutboundCallRouteState.value = SessionRefresher.isAllowModifyOutboundCallRoute()
            if (originalAllowModifyOutboundCallRouteState != allowModifyOutboundCallRouteState.value) {
                // Refresh the session only when the permission changed.
                SessionRefresher.refresh()
            }
        }
    }

    class ViewModel : ProgressBindingKt() {
        /**
         * Holds the raw number as returned by the server, while settings holds the
         * display-formatted form.
         */
        var originatingPhoneNumber = mutableStateOf(SessionRefresher.currentOrganization()?.originatingPhoneNumber)

        /**
         * Initial state comes from the cached session; the route defaults to AUTOMATIC when no
         * entity is available.
         */
        val settings = MutableLiveData(OutboundCallSettingsState(SessionRefresher.currentOrganization()?.originatingPhoneNumber?.let { getFormattedNumber(it) }, Session.currentEntity()?.outboundCallRoute ?: OutboundCallRoute.AUTOMATIC))

        val error = MutableLiveData<ResultEvent<Exception>>()

        val numberUpdated = MutableLiveData<ResultEvent<Unit>>()

        fun updateOriginatingPhoneNumber(updateProviderPreferences: UpdateProviderPreferencesInteractor, phoneNumber: String): Job =
            viewModelScope.launchAndTrackProgress(action = UpdateOriginatingPhoneNumberAction(updateProviderPreferences, phoneNumber, this))

        fun updateOutboundRouteAction(updateProviderPreferences: UpdateProviderPreferencesInteractor, route: OutboundCallRoute): Job =
            viewModelScope.launchAndTrackProgress(action = UpdateOutboundRouteAction(updateProviderPreferences, route, this))

        /**
         * Formats a valid number in national style with US as the default region, e.g.
         * "4155550123" becomes "(415) 555-0123". Anything invalid or unparseable is returned
         * unchanged, so the result is never null for non-null input.
         */
        fun getFormattedNumber(text: String): String =
            if (BaymaxUtils.isValidPhoneNumber(text)) {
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
    }

    companion object
}
