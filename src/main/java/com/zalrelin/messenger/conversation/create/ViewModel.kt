/*
 * Holds the state behind the new-conversation screen: the create-thread method, the recipient
 * chips, the outbound endpoint and the thread suggestions. createThreadMethod drives most of it.
 * It picks the form controller whose FormState limits recipients, feeds the combined endpoint
 * flow, and with the chips and selected endpoint feeds screenStateFlow. addChip either adds a chip
 * directly or raises a ChipDialogRequest, which the screen answers through
 * continueWithChipDialogRequest or by deferring a method switch and later calling
 * handleSwitchCreateThreadMethodIfRequested. createThread, fetchDestinationSuggestions and
 * updateSession run in viewModelScope and post the exceptions they catch to error.
 */
package com.zalrelin.messenger.conversation.create

import kotlin.sequences.Sequence
import android.telephony.PhoneNumberUtils
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.Organization
import com.zalrelin.messenger.composer.PostOptions2
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.toEndpoint
import com.zalrelin.messenger.domain.apollo.DestinationSuggestionsQuery
import com.zalrelin.messenger.domain.apollo.EntityQuery
import com.zalrelin.messenger.domain.apollo.fragment.Thread
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.CreateThreadInput
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.interactor.CreateThreadInteractor
import com.zalrelin.messenger.domain.interactor.DestinationSuggestionsUseCase
import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor
import com.zalrelin.messenger.domain.interactor.ThreadSuggestionsForThreadCreationInteractor
import com.zalrelin.messenger.inbox.threads.ThreadEdgeList
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.Event
import app.conversation.form.RecipientFormController as EmailFormController
import app.conversation.form.GroupFormController as FaxFormController
import app.conversation.form.FormState
import app.conversation.form.FormStateBinder
import app.conversation.form.FileFormController as NoteFormController
import app.conversation.form.ChipFormController as PatientFormController
import app.conversation.form.ComposeFormController as SecureFormController
import app.conversation.form.SuggestionFormController as SmsFormController
import app.conversation.form.ForceNewFormController as TeamFormController
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {
    /**
     * Has to be assigned before anything reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var threadSuggestionsForThreadCreationUseCase: ThreadSuggestionsForThreadCreationInteractor

    /**
     * removeChip and addChipInternal change this list in place and then set the same instance back
     * as the value, so observers are notified.
     */
    private val chips = MutableLiveData<MutableList<Chip2>>(mutableListOf())
    /**
     * In this class it is only ever set back to false, by removeChip, once one chip or none is
     * left.
     */
    private val isGroupConversation = MutableLiveData(false)
    private val createThreadMethod = MutableLiveData<CreateThreadMethod>()
    private val chipDialogRequest = MutableLiveData<Event<ChipDialogRequest>>()
    /**
     * The rename keeps the delegated property's JVM getter from clashing with the
     * getOrganization() function declared below; Session is read on first access only.
     */
    @get:JvmName("organizationLazy")
    private val organization: Organization by lazy { Session.getOrganization() }
    private val fromEndpointFromLinkClick = MutableLiveData<String?>(null)
    internal var _availableOutboundEndpoints = MutableLiveData<Sequence<Endpoint>>()
    internal var _defaultOutboundEndpoints = MutableLiveData<Sequence<Endpoint>>()
    /**
     * Mapping with the identity gives a LiveData that mirrors the internal one but cannot be set
     * through this reference; like any mapped LiveData it only updates while observed.
     */
    private val availableOutboundEndpoints: LiveData<Sequence<Endpoint>> = _availableOutboundEndpoints.map {
        it
    }
    private val defaultOutboundEndpoints: LiveData<Sequence<Endpoint>> = _defaultOutboundEndpoints.map {
        it
    }
    private val userSelectedEndpoint = MutableLiveData<Endpoint?>(null)
    /**
     * Written from the selectedEndpoint flow below, so it mirrors that flow's latest result for
     * LiveData observers.
     */
    private val selectedOutboundEndpoint = MutableLiveData<Endpoint?>()
    /**
     * combine emits only after every source has emitted once. createThreadMethod starts without a
     * value, so no endpoint is chosen until a method is set, while the two endpoint LiveData start
     * at null and emit at once. shareIn replays the last result to new collectors and stops the
     * upstream 5 s after the last one leaves.
     */
    private val selectedEndpoint: SharedFlow<Endpoint?> = SelectedEndpointFlow(
        combine(
            createThreadMethod.asFlow(),
            EndpointUtils.endpointsFlow,
            fromEndpointFromLinkClick.asFlow(),
            userSelectedEndpoint.asFlow(),
            SelectedEndpointLambda()
        ),
        this
    ).onEach {
        // This runs before the key check further down, so the LiveData is set on every combined
        // emission, repeats included.
        selectedOutboundEndpoint.value = it
    }.catch {
        Timber.d(it)
        error.value = Event(it as Exception)
    }.distinctUntilChangedBy {
        // Endpoints with equal calculateKey count as unchanged, and two nulls are equal, so a run
        // of nulls passes only the first.
        it?.calculateKey()
    }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)
    /**
     * A patient session always gets PatientFormController whatever the method. A null or unlisted
     * method, such as UNKNOWN__, falls to SecureFormController. Each new method value builds a new
     * controller.
     */
    private val formStateProvider: LiveData<FormStateBinder> = createThreadMethod.map { method ->
        if (Session.isPatient()) {
            PatientFormController(this)
        } else {
            when (method) {
                CreateThreadMethod.FAX -> FaxFormController(this)
                CreateThreadMethod.SECURE -> SecureFormController(this)
                CreateThreadMethod.TEAM -> TeamFormController(this)
                CreateThreadMethod.NOTE -> NoteFormController(this)
                CreateThreadMethod.SMS -> SmsFormController(this)
                CreateThreadMethod.EMAIL -> EmailFormController(this)
                else -> SecureFormController(this)
            }
        }
    }
    /**
     * Follows only the current controller's state; when the method changes, the previous
     * controller's state stops feeding this LiveData.
     */
    private val formState: LiveData<FormState> = formStateProvider.switchMap {
        it.state
    }

    /**
     * Generated once per ViewModel instance, so it stays the same for the whole screen.
     */
    private val composerFakeThreadId: String = ContactUtils.newUuid()

    private val queryResult = MutableLiveData<DestinationSuggestionsResponse>()
    private val threadSuggestions = MutableLiveData<ThreadSuggestions>()
    private val error = MutableLiveData<Event<Exception>>()
    private val threadCreated = MutableLiveData<Event<Thread>>()
    private val forceCreateNew = MutableLiveData<Boolean>()
    private val entity = MutableLiveData<EntityQuery.Entity>()
    /**
     * Lets createThread run only one creation at a time.
     */
    private val mutex = Mutex()

    // flow for thread suggestion screen
    private val _forceCreateState = MutableStateFlow(false)
    /**
     * Any new chips value, endpoint or method resets the force-create flag. Because of
     * distinctUntilChanged, setting SMS twice in a row resets it only once.
     */
    private val syncThreadSuggestionInputDataFlow = combine(
        chips.asFlow(),
        selectedEndpoint,
        createThreadMethod.asFlow().distinctUntilChanged()
    ) { chips, selectedEndpoint, createThreadMethod ->
        // If any of these change, user has not specifically requested to create a thread
        _forceCreateState.update { false }
        // Bundles the three inputs so they can be combined with the force-create flag in
        // screenStateFlow.
        Triple(chips, selectedEndpoint, createThreadMethod)
    }.shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        1
    )

    /**
     * channelFlow gives the collector its producer scope, so ScreenStateSuggestionCollector can
     * send from its own coroutines. The opt-in is required for debounce, and the replay of 1 hands
     * the latest state to late subscribers.
     */
    @OptIn(FlowPreview::class)
    val screenStateFlow: SharedFlow<CurrentState> = channelFlow {
        syncThreadSuggestionInputDataFlow
            .combine(_forceCreateState.asStateFlow(), ScreenStateCombiner())
            .debounce(0L)
            .catch(ScreenStateErrorHandler(this@ViewModel))
            .collect(ScreenStateSuggestionCollector(this, this@ViewModel))
    }.onStart {
        // show a loading state until the first suggestions arrive
        val suggestions = ThreadSuggestions(loading = true, forceChange = true)
        // Emitted before any upstream value, so a subscriber sees the loading state first; the
        // same suggestions are mirrored into threadSuggestions.
        emit(CurrentState(suggestions, _forceCreateState.value))
        threadSuggestions.value = suggestions
    }.shareIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        1
    )

    fun getAvailableOutboundEndpoints(): LiveData<Sequence<Endpoint>> {
        return availableOutboundEndpoints
    }

    fun getChipDialogRequest(): MutableLiveData<Event<ChipDialogRequest>> = chipDialogRequest
    fun getChips(): MutableLiveData<MutableList<Chip2>> = chips
    fun getComposerFakeThreadId(): String = composerFakeThreadId
    fun getCreateThreadMethod(): MutableLiveData<CreateThreadMethod> = createThreadMethod
    fun getDefaultOutboundEndpoints(): LiveData<Sequence<Endpoint>> {
        return defaultOutboundEndpoints
    }

    fun getEntity(): MutableLiveData<EntityQuery.Entity> = entity

    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun getEntitySync(id: String, getEntityUseCase: EntityQueryInteractor): EntityQuery.Entity? {
        // Runs EntitySyncFetcher on the IO dispatcher; the result is nullable, and getEntity below
        // treats null as nothing to show.
        return withContext(Dispatchers.IO, EntitySyncFetcher(getEntityUseCase, id, this))
    }
    fun getError(): MutableLiveData<Event<Exception>> = error
    fun getForceCreateNew(): MutableLiveData<Boolean> = forceCreateNew
    fun getFormState(): LiveData<FormState> = formState
    /**
     * Several getters hand out the mutable LiveData itself; this one and getUserSelectedEndpoint
     * are how the screen feeds the selectedEndpoint combine.
     */
    fun getFromEndpointFromLinkClick(): MutableLiveData<String?> = fromEndpointFromLinkClick
    fun getOrganization(): Organization = organization
    fun getQueryResult(): MutableLiveData<DestinationSuggestionsResponse> = queryResult

    fun getSelectedEndpoint(): SharedFlow<Endpoint?> = selectedEndpoint
    fun getSelectedOutboundEndpoint(): MutableLiveData<Endpoint?> {
        return selectedOutboundEndpoint
    }

    fun getThreadCreated(): MutableLiveData<Event<Thread>> = threadCreated
    fun getThreadSuggestions(): MutableLiveData<ThreadSuggestions> = threadSuggestions

    fun getUserSelectedEndpoint(): MutableLiveData<Endpoint?> = userSelectedEndpoint
    fun isGroupConversation(): MutableLiveData<Boolean> = isGroupConversation

    /**
     * remove drops the first chip equal to the given one, and data-class equality compares
     * properties. The value is set again even when nothing was removed. For example, two chips
     * minus one leaves size 1, which clears isGroupConversation.
     */
    fun removeChip(chip: Chip2) {
        chips.value = chips.value?.apply {
            remove(chip)
            if (size <= 1) {
                this@ViewModel.isGroupConversation.value = false
            }
        }
    }

    fun addChip(chip: Chip2) {
        // For EMAIL and FAX, which do not support groups, a new chip replaces the existing one. A
        // null method gives null == true, which is false, so chips are appended.
        val method = createThreadMethod.value
        val replaceFirstChip = method?.let { !getSupportsGroupConversations(it) } == true

        // Custom chip is a complete "freeform" entry and never
        // triggers a dialog.
        if (chip is Chip2.CustomChip) {
            // Custom chips skip every method check below and go straight to the add rules.
            addChipInternal(chip, replaceFirstChip)
            return
        }

        // With "secure" selected, a secure chip is added without a dialog
        if (method == CreateThreadMethod.SECURE && !chip.isSecure()) {
            // If there's already a chip then show the dialog
            if ((chips.value?.size ?: 0) > 0) {
                // Under SECURE, a non-secure chip added next to existing chips asks whether to
                // invite that recipient to secure instead.
                chipDialogRequest.value = Event(ChipDialogRequest.InviteToSecure(chip))
                return
            }

            // see which channel the chip is targeting
            val channelType = when (chip) {
                is Chip2.EndpointChip -> chip.endpoint.channelEnum
                is Chip2.DestinationSuggestionChip -> chip.endpoint.channelEnum
                else -> ChannelType.`$UNKNOWN`
            }
            // A lone SMS or FAX chip under SECURE asks to switch to that method. Any other channel
            // maps to UNKNOWN__ and is added under SECURE without a dialog.
            val switchToMethod = when (channelType) {
                ChannelType.SMS -> CreateThreadMethod.SMS
                ChannelType.FAX -> CreateThreadMethod.FAX
                else -> CreateThreadMethod.UNKNOWN__
            }
            if (switchToMethod != CreateThreadMethod.UNKNOWN__) {
                chipDialogRequest.value = Event(
                    ChipDialogRequest.SwitchCreateThreadMethod(
                        chip = chip,
                        switchToMethod = switchToMethod
                    )
                )
                return
            }
            addChipInternal(chip, replaceFirstChip)
            return
        }

        if (
            method == CreateThreadMethod.SMS &&
            chip.isSecure()
        ) {
            // A secure chip picked while on SMS offers SECURE, with continueWithMethod SMS so the
            // dialog can also keep the current method.
            chipDialogRequest.value = Event(
                ChipDialogRequest.SwitchCreateThreadMethod(
                    chip = chip,
                    continueWithMethod = CreateThreadMethod.SMS,
                    switchToMethod = CreateThreadMethod.SECURE
                )
            )
            return
        }

        // All remaining combinations, including secure chips under SECURE, are added without a
        // dialog.
        addChipInternal(chip, replaceFirstChip)
    }

    /**
     * Adds the chip, replacing the current chips when requested. Adding a second
     * recipient to a conversation that is not a group asks the user first.
     */
    private fun addChipInternal(
        destinationSuggestion: Chip2,
        replaceFirstChipIfThisIsConversationStart: Boolean
    ) {
        // Appends the chip, first clearing the list when replacing; a null list stays null.
        fun updateChips() {
            chips.value = chips.value?.apply {
                if (replaceFirstChipIfThisIsConversationStart) {
                    clear()
                }
                add(destinationSuggestion)
            }
        }

        // Single-recipient methods always swap the chip and skip both checks below.
        if (replaceFirstChipIfThisIsConversationStart) {
            updateChips()
            return
        }
        // A null formState does not block here; only an explicit false does.
        if (formState.value?.allowMoreRecipients == false) {
            return
        }
        // Example: one chip under SECURE with isGroupConversation false raises SwitchToGroup. A
        // null formState also gives != true, so a dialog is raised then as well.
        if ((chips.value?.size ?: 0) >= 1 && formState.value?.isGroupConversation != true) {
            // ask before turning the conversation into a group
            chipDialogRequest.value = Event(ChipDialogRequest.SwitchToGroup(destinationSuggestion))
            return
        }
        updateChips()
    }

    /**
     * This skips addChip's per-method dialogs but not addChipInternal's rules. A SwitchToGroup
     * answer adds the chip only once formState reports isGroupConversation; otherwise the same
     * request is raised again.
     */
    fun continueWithChipDialogRequest(chipDialogRequest: ChipDialogRequest) {
        val replaceFirstChip =
            createThreadMethod.value?.let { !getSupportsGroupConversations(it) } == true
        addChipInternal(chipDialogRequest.chip, replaceFirstChip)
    }

    /**
     * false means a new chip replaces the current one, as in addChip; unlisted methods count as
     * single-recipient.
     */
    private fun getSupportsGroupConversations(method: CreateThreadMethod) = when (method) {
        CreateThreadMethod.EMAIL -> false
        CreateThreadMethod.FAX -> false
        CreateThreadMethod.TEAM -> true
        CreateThreadMethod.SECURE -> true
        CreateThreadMethod.NOTE -> true
        CreateThreadMethod.SMS -> true
        else -> false
    }

    /**
     * Every method other than EMAIL, FAX and SMS, unlisted ones included, maps to APP.
     */
    internal fun toContactType(method: CreateThreadMethod) = when (method) {
        CreateThreadMethod.EMAIL -> ContactType.EMAIL
        CreateThreadMethod.FAX -> ContactType.FAX
        CreateThreadMethod.TEAM -> ContactType.APP
        CreateThreadMethod.SECURE -> ContactType.APP
        CreateThreadMethod.NOTE -> ContactType.APP
        CreateThreadMethod.SMS -> ContactType.PHONE
        else -> ContactType.APP
    }

    fun createThread(
        createThreadInput: CreateThreadInput,
        createThread: CreateThreadInteractor
    ): Job {
        return viewModelScope.launchAndTrackProgress {
            // a thread is already being created
            if (mutex.isLocked) {
                return@launchAndTrackProgress
            }

            try {
                // Lock and unlock use the same owner token, which Mutex checks on unlock.
                mutex.lock("createThread")
                createThread.execute(createThreadInput).collect(PortInContactsCollector(this@ViewModel))
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still cancels normally; only real
                // failures get a breadcrumb and an error event.
                if (e is CancellationException) throw e
                Bugsnag.leaveBreadcrumb(
                    "Create thread failed",
                    mapOf("exception" to e.stackTraceToString()),
                    BreadcrumbType.LOG
                )
                Timber.d(e)
                error.value = Event(e)
            } finally {
                mutex.unlock("createThread")
            }
        }
    }

    fun getEntity(id: String, get: EntityQueryInteractor) = viewModelScope.launchAndTrackProgress {
        // When the lookup gives null, the coroutine returns and entity keeps its previous value.
        entity.value = getEntitySync(id, get) ?: return@launchAndTrackProgress
    }

    fun fetchDestinationSuggestions(
        query: String,
        createThreadMethod: CreateThreadMethod,
        destinationSuggestions: DestinationSuggestionsUseCase
    ): Job {
        return viewModelScope.launchAndTrackProgress {
            try {
                // When the form takes no more recipients, it posts a non-loading response with no
                // destinations instead of querying.
                if (formState.value?.allowMoreRecipients == false) {
                    queryResult.value = DestinationSuggestionsResponse(
                        "",
                        false,
                        DestinationSuggestionsQuery.Data(emptyList())
                    )
                    return@launchAndTrackProgress
                }
                val organizationId = Session.getOrganizationId()
                destinationSuggestions.execute(
                    DestinationSuggestionsQuery(
                        createThreadMethod,
                        organizationId,
                        query
                    )
                )
                    .collect(BrandRegistrationRefresher(this@ViewModel, query))
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    Timber.d(e)
                    error.value =
                        Event(e)
                    // After a failure, the response carries the query with loading false and no
                    // data, so the UI can leave its loading state.
                    queryResult.value =
                        DestinationSuggestionsResponse(
                            query,
                            false
                        )
                }
            }
        }
    }

    fun handleSwitchCreateThreadMethodIfRequested() {
        // add the chip that was waiting for the method switch
        this.pendingSwitch?.let {
            addChip(it.chip)
            this.pendingSwitch = null
        }
    }

    fun removeLastChip() {
        // Does nothing when the list is empty or null.
        chips.value?.lastOrNull()?.let(::removeChip)
    }

    /**
     * Holds at most one deferred request; a later call to the method below overwrites an earlier
     * one.
     */
    internal var pendingSwitch: ChipDialogRequest.SwitchCreateThreadMethod? = null
    fun requestSwitchCreateThreadMethodLater(chipDialogRequest: ChipDialogRequest.SwitchCreateThreadMethod) {
        pendingSwitch = chipDialogRequest
    }

    /** Sets the given method in the LiveData the form, endpoint and suggestion flows were built on, which stays. */
    fun setCreateThreadMethod(createThreadMethod: MutableLiveData<CreateThreadMethod>) {
        // A null value in the argument is written through as null, and formStateProvider then
        // picks SecureFormController unless the session is a patient.
        this.createThreadMethod.value = createThreadMethod.value
    }

    fun setForceCreateNew() {
        forceCreateNew.value = true
        // The StateFlow feeds screenStateFlow and falls back to false on the next change of chips,
        // endpoint or method, while forceCreateNew stays true.
        _forceCreateState.update { true }
    }

    fun updateSession() = viewModelScope.launchAndTrackProgress {
        try {
            // The single child is joined so that the launchAndTrackProgress block lasts until the
            // session update finishes.
            listOf(
                launch(block = UpdateSessionLambda())
            ).joinAll()
        } catch (e: Exception) {
            // Cancellation passes through; other exceptions are logged and posted to error.
            if (e is CancellationException) throw e
            Timber.d(e)
            error.value = Event(e)
        }
    }

    /**
     * getKey identifies a recipient and getLabel is the text shown on the chip.
     */
    sealed class Chip2 {
        data class CustomChip(
            val query: String,
            val destination: String,
            val category: EntityCategory?
        ) : Chip2() {
            /**
             * Destinations that look like phone numbers are formatted for the device locale's
             * country. formatNumber returns null when it cannot format, and the raw text is then
             * kept. Declared in the body, so it is not part of equals.
             */
            private val formattedDestination: String = if (ContactUtils.looksLikePhoneNumber(destination)) {
                PhoneNumberUtils.formatNumber(destination, Locale.getDefault().country) ?: destination
            } else destination

            override fun isSecure() = false
            override fun isInternal() = false
            override fun getKey(): String = formattedDestination
            override fun getLabel(): String = formattedDestination
        }

        data class DestinationSuggestionChip(
            val query: String,
            val destination: DestinationSuggestionsQuery.Destination
        ) : Chip2() {
            /**
             * Derived once when the chip is built and, being in the body, left out of equals.
             */
            val endpoint = destination.destinationEndpoint.endpoint.toEndpoint()
            override fun getKey(): String = endpoint.calculateKey()
            override fun getLabel(): String = destination.name
            override fun isSecure(): Boolean = destination.avatar.avatar.isSecure
            override fun isInternal(): Boolean = endpoint.isInternal
        }

        data class EndpointChip(
            val simpleEntity: SimpleEntity?,
            val endpoint: Endpoint
        ) : Chip2() {
            override fun getKey(): String = endpoint.calculateKey()
            override fun getLabel(): String = simpleEntity?.name ?: endpoint.displayValue
            /**
             * Only the APP channel counts as secure, which decides the SECURE and SMS dialogs in
             * addChip.
             */
            override fun isSecure(): Boolean {
                return endpoint.channelEnum == ChannelType.APP
            }

            override fun isInternal() = endpoint.isInternal
        }

        abstract fun isInternal(): Boolean
        abstract fun isSecure(): Boolean
        abstract fun getLabel(): String
        abstract fun getKey(): String
    }

    // region Utility classes
    data class DestinationSuggestionsResponse(
        val query: String,
        val loading: Boolean,
        val data: DestinationSuggestionsQuery.Data? = null,
        val currentChipIds: List<String> = emptyList()
    )

    /**
     * Each request carries its chip so that an answer can add it through
     * continueWithChipDialogRequest.
     */
    sealed class ChipDialogRequest {
        abstract val chip: Chip2

        data class InviteToSecure(override val chip: Chip2) : ChipDialogRequest()

        /**
         * continueWithMethod is set only by the SMS case in addChip and is null for the
         * SECURE-to-SMS/FAX switch.
         */
        data class SwitchCreateThreadMethod(
            override val chip: Chip2,
            val switchToMethod: CreateThreadMethod,
            val continueWithMethod: CreateThreadMethod? = null
        ) : ChipDialogRequest()

        data class SwitchToGroup(override val chip: Chip2) : ChipDialogRequest()
    }

    /**
     * screenStateFlow's onStart uses loading = true with forceChange = true as the first state.
     */
    data class ThreadSuggestions(
        val loading: Boolean,
        val threadEdgeList: ThreadEdgeList? = null,
        val forceChange: Boolean = false,
        val postOptions: PostOptions2? = null,
        val allowCreateThread: Boolean = false,
        val suggestionsForOtherFromEndpoints: Boolean = false,
        val enableSuggestions: Boolean = false
    )

    /**
     * createNew carries the force-create flag as it was when the state was emitted.
     */
    data class CurrentState(
        val suggestions: ThreadSuggestions,
        val createNew: Boolean
    )
    // endregion
}
