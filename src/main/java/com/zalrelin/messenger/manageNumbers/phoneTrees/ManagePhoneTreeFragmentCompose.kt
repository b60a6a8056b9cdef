/*
 * Hosts a Compose screen for editing a provisioned number's phone tree and schedule inside a
 * parent fragment. The composable reads a PhoneTreeViewModel kept in the parent fragment's store,
 * and its callbacks replace this fragment in the parent's R.id.frame container with schedule or
 * call-flow pickers, each pushed onto the back stack. Once the view exists, observers on the
 * activity-scoped ManageNumbersViewModel feed contacts data and provisioned settings into the
 * screen model, guarded by checks on its current state. On done, settings and number data are
 * refetched before navigating back. A companion helper builds long and short localized labels for
 * a scheduled date and time.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.ContactInfo
import com.zalrelin.messenger.communication.network.responses.ContactType
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.type.DayOfWeek
import com.zalrelin.messenger.domain.interactor.FetchPhoneNumbersDataUseCase
import com.zalrelin.messenger.domain.interactor.ProvisionedNumberSettingsUseCase
import com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel
import com.zalrelin.messenger.manageNumbers.configuration.ViewModel
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.observeOnce
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ManagePhoneTreeFragmentCompose : Hilt_ManagePhoneTreeFragmentCompose() {
    @Inject lateinit var phoneTreeInteractor: FetchPhoneNumbersDataUseCase
    /**
     * Passed to the activity model when the phone configuration is refetched on done.
     */
    @Inject lateinit var fetchData: ProvisionedNumberSettingsUseCase

    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_Y

    private val binding: FragmentWithComposeBinding by viewBinding {
        // The double-bang throws if the view has no data binding attached.
        DataBindingUtil.bind<FragmentWithComposeBinding>(it)!!
    }

    /**
     * Scoped to the parent fragment, so the state outlives this fragment's view while pickers
     * replace it, and any fragment asking that parent for this type gets the same instance.
     */
    private val phoneTreeViewModel by viewModels<PhoneTreeViewModel>({ requireParentFragment() })

    /**
     * Activity scope, built with the application and this fragment as the saved-state owner.
     */
    private val configViewModel by activityViewModels<ManageNumbersViewModel>(
        factoryProducer = { SavedStateViewModelFactory(MessengerApplication.getInstance(), this) }
    )

    /**
     * Null when the argument is absent; requireArguments throws if the fragment has no arguments
     * at all.
     */
    private val contactId by lazy { requireArguments().getString("CONTACT_ID") }

    /**
     * Resolved once, on first access, from the Session organization at that moment.
     */
    private val contact by lazy { findContactInfo(contactId) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Ties the composition to the view lifecycle, so it is torn down when the view is
            // destroyed on replacement rather than when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new state emitted by the view model triggers recomposition.
                val state by phoneTreeViewModel.getScreenState().collectAsState()

                ManagePhoneTreeFragmentScreen(
                    screenState = state,
                    viewModel = phoneTreeViewModel,
                    onDone = {
                        fetchPhoneConfiguration()
                        requireActivity().onBackPressed()
                    },
                    onSelectSchedule = { schedule ->
                        val args = Bundle().apply {
                            // An empty string is stored when no schedule is passed.
                            putString("selected_schedule_id", schedule?.getScheduledActionId() ?: "")
                        }
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.frame, SelectScheduleFragmentCompose::class.java, args, null)
                            .addToBackStack(null)
                            .commit()
                    },
                    onSelect247CallFlow = { phoneTree ->
                        val args = SelectCallFlowFragmentCompose.createArguments(true, null, phoneTree?.id)
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.frame, SelectCallFlowFragmentCompose::class.java, args, null)
                            .addToBackStack(null)
                            .commit()
                    },
                    onSelectScheduleCallFlow = { phoneTree, scheduledCard ->
                        val args = SelectCallFlowFragmentCompose.createArguments(false, scheduledCard.getPeriodLabelId(), phoneTree?.id)

                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.frame, SelectCallFlowFragmentCompose::class.java, args, null)
                            .addToBackStack(null)
                            .commit()
                    },
                )
            }
        }
        // Returns the locally inflated binding, not the delegated property.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so they stop with the view rather than the
        // fragment.
        configViewModel.contactsData.observeOnce(viewLifecycleOwner, ::handleScheduleSelected)
        configViewModel.provisionedNumberSettings.observeOnce(viewLifecycleOwner, ::handlePhoneTreeLoaded)
    }

    /**
     * Looks up the contact by id, then falls back to the provisioned phone contact; yields null
     * when there is no organization or contact list.
     */
    private fun findContactInfo(contactId: String?): ContactInfo? {
        val organization = Session.getOrganization()
        val contact = organization?.contacts?.find { it.id == contactId }
        return contact ?: ContactUtils.findProvisionedContact(organization?.contacts, ContactType.PHONE)
    }

    private fun handleScheduleSelected(data: ManageNumbersViewModel.ContactsData?) {
        if (phoneTreeViewModel.getScreenState().value.getScheduledActionId().not()) {
            // The double-bang throws if the observed contacts data is null.
            phoneTreeViewModel.updateScheduleState(data!!, contactId)
        }
    }

    private fun handlePhoneTreeLoaded(phoneTrees: Map<String, ProvisionedNumberSettingsScreenQuery.Data>?) {
        if (phoneTreeViewModel.getScreenState().value.getPhoneTree2().not()) {
            // Throws if the map itself is null; a missing entry for contactId simply skips
            // loading.
            phoneTrees!![contactId]?.let {
                phoneTreeViewModel.loadContactData(it)
            }
        }
    }

    /**
     * Builds the settings query from the contact id, the organization id in two positions and the
     * contact value; an empty string stands in for a missing organization id.
     */
    private fun fetchPhoneConfiguration() {
        contact?.let { contact ->
            configViewModel.fetchPhoneConfiguration(
                fetchData = fetchData,
                input = ProvisionedNumberSettingsScreenQuery(
                    contact.id,
                    Session.getOrganizationId() ?: "",
                    Session.getOrganizationId() ?: "",
                    Optional.present(contact.value),
                ),
            )
        }

        // Runs even when no contact was resolved and the settings fetch was skipped.
        configViewModel.fetchNumbersData()
    }

    companion object {
        /**
         * Pairs the long label with the compact one that omits parts matching today.
         */
        data class TimeString(
            val fullTime: String,
            val shortTime: String,
        )

        private fun ViewModel.Date.toCalendar(): Calendar {
            /**
             * Calendar months are zero-based, hence month - 1; the time-of-day fields keep the
             * current clock time.
             */
            return Calendar.getInstance().apply {
                set(year, month - 1, day)
            }
        }

        /**
         * Compares each formatted part of the target date against today's to decide what shortTime
         * keeps, then formats hour and minute onto the same date for both labels.
         */
        fun formatTimeStrings(
            dayOfWeek: DayOfWeek,
            date: ViewModel.Date,
            hour: Int,
            minute: Int,
        ): TimeString {
            val calendarNow = Calendar.getInstance()
            val calendarToFormat = date.toCalendar()

            val now = calendarNow.time
            val formatting = calendarToFormat.time

            // Every formatter uses the default locale, so weekday and month names are localized;
            // they are built per call, so no instance is shared.
            val dayOfWeekFormat = SimpleDateFormat("EEEE", Locale.getDefault())
            val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
            val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
            val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
            val monthDayFormat = SimpleDateFormat("MMMM d", Locale.getDefault())

            val formattedNowDay = dayOfWeekFormat.format(now)
            val formattedNowMonth = monthFormat.format(now)
            val formattedNowYear = yearFormat.format(now)

            val formattedDay = dayOfWeekFormat.format(formatting)
            val formattedMonth = monthFormat.format(formatting)
            val formattedYear = yearFormat.format(formatting)

            // Each part is dropped when it matches today's value, e.g. today's date becomes
            // "9:30 AM" alone. The weekday is dropped only when the whole date is today's.
            val day = if (formattedNowDay == formattedDay &&
                monthDayFormat.format(now) == monthDayFormat.format(formatting) &&
                formattedNowYear == formattedYear
            ) "" else "$formattedDay, "
            // The month is kept unless both month and year match, and the day number is never
            // compared: a target later this month at 9:30 gives shortTime of weekday + ", 9:30
            // AM".
            val month = if (formattedNowMonth == formattedMonth && formattedNowYear == formattedYear) "" else "$formattedMonth "
            // The year part carries its trailing comma, e.g. "2031, " before the time.
            val year = if (formattedNowYear == formattedYear) "" else "$formattedYear, "

            // A fresh calendar is used so the date-only calendar used for comparison stays
            // unchanged; seconds are left as they are but never formatted.
            val calendar = date.toCalendar().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }

            val at = "at"
            val currentTime = timeFormat.format(calendar.time)

            // fullTime always has the weekday and month-day, adds the year only when it differs,
            // then "at" and the time; the same target this year reads weekday, month and day, then
            // "at 9:30 AM".
            return TimeString(
                fullTime = "$formattedDay${", ${monthDayFormat.format(formatting)} "}$year$at $currentTime",
                shortTime = "$day$month$year$currentTime",
            )
        }
    }
}
