/*
 * Backs an invite-a-patient screen: one MutableStateFlow of ScreenState holds the form for three
 * kinds of invitee (a typed-in new patient, a saved entity, a contact picked from the device), the
 * sender endpoints, the invite text and one-shot dialog and error signals. On first collection,
 * initializeData reads the saved-state arguments, prefills the matching invite, sets the message,
 * loads sender endpoints and marks the state initialized. The UI edits the form through the on...
 * update methods, can check it with validateInvitationData, and calls invitePatient, which
 * launches a coroutine that may create a patient entity and store it in Realm, picks a recipient
 * endpoint and runs the secure-invite mutation. Success or failure lands back in the state as
 * sendInviteData or sendInviteError plus error, which the ...Shown, resetError and reset methods
 * clear.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.annotation.Keep
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.contacts.list.ContactsList
import com.zalrelin.messenger.contacts.list.EntityPlacer
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromDetail as toSimpleEntityFromDetail
import com.zalrelin.messenger.domain.apollo.SendSecureMessageInviteMutation
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.type.ContactInfoInput
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.CreateEntityInput
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.EntityInfoInput
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import com.zalrelin.messenger.domain.interactor.CreateEntityInteractor
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.PhoneUtils
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import com.zalrelin.messenger.utils.isValidEmail
import app.contacts.selection.ContactSelection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Hilt supplies the dependencies: savedState holds the screen arguments that initializeData reads,
 * createEntity creates the patient entity and sendSecureMessageInvite runs the invite mutation.
 * All mutable state lives in _screenState, and every change goes through update, which applies
 * each transform atomically so concurrent coroutine writes don't overwrite each other.
 */
@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val createEntity: CreateEntityInteractor,
    val sendSecureMessageInvite: SendSecureMessageInviteUseCase
) : BaseViewModel() {

    /**
     * The same object seeds both the backing flow and stateIn, so collectors see loading = true
     * and initialized = false until initializeData has run.
     */
    private val initialState = ScreenState(loading = true)
    private val _screenState = MutableStateFlow(initialState)
    /**
     * onStart runs every time collection restarts. With WhileSubscribed(5000), that happens after
     * the last collector has been gone for more than five seconds. Once the state is initialized,
     * initializeData is skipped, so edits made before the restart are kept.
     */
    val screenState: StateFlow<ScreenState> = _screenState.onStart {
        if (!_screenState.value.initialized) {
            _screenState.update { it.copy(loading = true) }
            // initializeData ends in initializeFromEndpointData, which is the step that sets
            // initialized = true.
            initializeData()
            _screenState.update { it.copy(loading = false) }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialState)

    /**
     * One immutable snapshot of the screen. invitationType names the active invite; the picker
     * methods set it and null out the other invite fields. allowCustomSecureInviteMessage reads
     * the provider organization only when a ScreenState is built without that argument, here just
     * initialState, and copy carries the existing value. dialog, needToEditSavedEntityDialog,
     * error and sendInviteError are one-shot signals cleared by dialogShown,
     * needToEditSavedEntityDialogShown, errorShown and resetError.
     */
    data class ScreenState(
        val newPatientInvite: NewPatientInvite = NewPatientInvite(),
        val savedContactInvite: SavedContactInvite? = null,
        val pickedDeviceContactInvite: PickedDeviceContactInvite? = null,
        val invitationType: InvitedContactType = InvitedContactType.NEW_PATIENT,
        val inviteMessage: String = "",
        val allowCustomSecureInviteMessage: Boolean = SessionUtils.getProviderOrganization()?.allowCustomSecureInviteMessage
            ?: false,
        val fromEndpoint: Endpoint? = null,
        val fromEndpoints: ImmutableList<Endpoint> = persistentListOf(),
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val sendInviteError: SendInviteError? = null,
        val sendInviteData: SendInviteData? = null,
        val dialog: DialogData? = null,
        val needToEditSavedEntityDialog: DialogData? = null,
        val error: Exception? = null
    )

    /**
     * One email or phone the user can pick as recipient. For phones, value holds the dialable
     * digits from PhoneUtils.extractDialableDigits while addressableValue and displayValue keep
     * the source text; for device emails all three hold the same string. Endpoint matching in the
     * send methods compares addressableValue or displayValue, not value.
     */
    data class ContactInfo(
        val addressableValue: String,
        val type: com.zalrelin.messenger.communication.network.responses.ContactType,
        val value: String,
        val displayValue: String,
        val label: String?
    )

    /**
     * Fields for a brand new patient. sendInviteTo takes the email argument at construction, and
     * copy(email = ...) keeps the old sendInviteTo, so on a default instance it stays the empty
     * string after onNewPatientEmailUpdate and the send falls back to the first invite endpoint.
     */
    data class NewPatientInvite(
        val firstName: String = "",
        val lastName: String = "",
        val email: String = "",
        val rawNumber: String = "",
        val sendInviteTo: String = email
    )

    /**
     * Built from a saved SimpleEntity by onSpruceContactPicked; emails and phones list its EMAIL
     * and SMS endpoints, and sendInviteTo starts as the first email, else the first phone, else
     * null. A null sendInviteTo makes validateInvitationData raise needToEditSavedEntityDialog.
     */
    data class SavedContactInvite(
        val name: String,
        val emails: ImmutableList<ContactInfo>,
        val phones: ImmutableList<ContactInfo>,
        val simpleEntity: SimpleEntity,
        val sendInviteTo: ContactInfo?
    )

    /**
     * Built from a device ContactSelection; the name parts stay editable through the
     * onDeviceContact...Update methods and become the new entity's name, and sendInviteTo decides
     * which of the created entity's endpoints receives the invite.
     */
    data class PickedDeviceContactInvite(
        val firstName: String,
        val lastName: String,
        val emails: ImmutableList<ContactInfo>,
        val phones: ImmutableList<ContactInfo>,
        val sendInviteTo: ContactInfo?
    )

    /**
     * Wraps the exception of a failed send coroutine; the same exception also goes into
     * ScreenState.error, and the two are cleared separately.
     */
    data class SendInviteError(
        val error: Exception
    )

    /**
     * Set on success with the invited entity; reset clears it.
     */
    data class SendInviteData(
        val simpleEntity: SimpleEntity,
    )

    /**
     * String resource ids for a dialog; title is optional, message is required.
     */
    data class DialogData(@StringRes val title: Int? = null, @StringRes val message: Int)

    companion object {
        // Keeps endpoints that can receive an invite: non-empty display value and an EMAIL or SMS
        // channel. Applied to a newly created entity's endpoints before choosing the recipient.
        val inviteEndpointsPredicate: (Endpoint) -> Boolean = { e ->
            e.displayValue.isNotEmpty() && (e.channelEnum == ChannelType.EMAIL || e.channelEnum == ChannelType.SMS)
        }

        // Sender endpoints: non-empty display value on the APP channel. Feeds both the sender list
        // in initializeFromEndpointData and the check in hasInvalidFromEndpoint.
        private val fromEndpointsPredicate: (Endpoint) -> Boolean = { e ->
            e.displayValue.isNotEmpty() && e.channelEnum == ChannelType.APP
        }
    }

    /**
     * Creates a PATIENT entity from the name and contact infos and returns the last value the
     * interactor's flow emitted, or null if it emitted nothing or its last emission was null. Each
     * non-null emission is written to Realm through updateDatabase as it arrives.
     */
    private suspend fun createEntity(
        firstName: String,
        lastName: String,
        contactInfos: List<ContactInfoInput>?
    ): EntityDetail? {
        var entity: EntityDetail? = null
        var membersIds: List<String>? = null
        // Member IDs are sent only when the provider organization enables contact membership, and
        // they come from the currently chosen sender, so fromEndpoint must be set before this
        // runs. With the flag off or no sender, presentIfNotNull leaves contactMemberEntityIDs
        // absent.
        if (SessionUtils.getProviderOrganization()?.contactMembershipEnabled == true) {
            membersIds = _screenState.value.fromEndpoint?._membersIds
        }
        createEntity.createEntity(
            CreateEntityInput(
                category = Optional.present(EntityCategory.PATIENT),
                contactMemberEntityIDs = Optional.presentIfNotNull(membersIds),
                entityInfo = Optional.presentIfNotNull(
                    EntityInfoInput(
                        contactInfos = Optional.presentIfNotNull(contactInfos),
                        firstName = Optional.present(firstName),
                        lastName = Optional.present(lastName)
                    )
                )
            )
        ).collect { resultStateData ->
            entity = resultStateData
            entity?.let { updateDatabase(it) }
        }
        return entity
    }

    /**
     * Creates an entity for a device contact, then invites it at the chosen endpoint: require a
     * sender, send every email and phone as contact infos, create the entity, keep its invite
     * endpoints, match the chosen ContactInfo and call sendInviteNow. Every guard throws, so any
     * failure ends in the catch block as sendInviteError and error with loading turned off.
     */
    private fun createEntityAndSendInvite(pickedData: PickedDeviceContactInvite) =
        viewModelScope.launchAndTrackProgress {
            try {
                // Checked first so no entity is created when there is no sender; the exception
                // goes straight to the catch block.
                checkNotNull(_screenState.value.fromEndpoint) { "No valid from endpoint found" }
                _screenState.update { it.copy(loading = true) }

                val emails = pickedData.emails.map { contactInfo ->
                    ContactInfoInput(
                        label = Optional.presentIfNotNull(contactInfo.label),
                        type = ContactType.EMAIL,
                        value = contactInfo.value
                    )
                }
                // value is the dialable digits here, so the created phone contact info carries no
                // formatting; a label is sent only when the device contact had one.
                val phones = pickedData.phones.map { contactInfo ->
                    ContactInfoInput(
                        label = Optional.presentIfNotNull(contactInfo.label),
                        type = ContactType.PHONE,
                        value = contactInfo.value
                    )
                }

                val detail = createEntity(
                    firstName = pickedData.firstName,
                    lastName = pickedData.lastName,
                    contactInfos = emails + phones
                )
                // A null result means the creation flow gave no entity; the exception routes the
                // failure to the catch block.
                checkNotNull(detail) { "Entity creation failed" }
                val endpoints = detail.toSimpleEntityFromDetail().endpoints
                    .filter(inviteEndpointsPredicate)
                // If sendInviteTo has displayValue D and addressableValue A, an endpoint matches
                // when its displayValue is D or its addressableValue is A. With sendInviteTo null
                // nothing matches and the first invite endpoint is used; with no invite endpoints
                // the exception reaches the catch block.
                val endpoint =
                    endpoints.find { e ->
                        e.displayValue == pickedData.sendInviteTo?.displayValue ||
                            e.addressableValue == pickedData.sendInviteTo?.addressableValue
                    }
                        ?: endpoints.firstOrNull()
                        ?: throw IllegalStateException("No valid endpoint found")

                // A null mutation result is turned into an exception so it is reported as a send
                // error rather than as success.
                sendInviteNow(detail.toSimpleEntityFromDetail(), endpoint)?.let {
                    _screenState.update {
                        it.copy(
                            loading = false,
                            sendInviteData = SendInviteData(detail.toSimpleEntityFromDetail())
                        )
                    }
                } ?: throw IllegalStateException("Entity creation failed")
            } catch (e: Exception) {
                _screenState.update {
                    it.copy(
                        loading = false,
                        sendInviteError = SendInviteError(e),
                        error = e
                    )
                }
            }
        }

    /**
     * Same flow for a typed-in patient, but contact infos come only from a non-blank email and
     * number, and the mutation is built here with separate email and phone targets instead of
     * through sendInviteNow, so this path makes no EntityPlacer or EventBus call.
     */
    private fun createEntityAndSendInvite(newPatientInvite: NewPatientInvite) =
        viewModelScope.launchAndTrackProgress {
            try {
                checkNotNull(_screenState.value.fromEndpoint) { "No valid from endpoint found" }
                _screenState.update { it.copy(loading = true) }

                val contactInfoList: MutableList<ContactInfoInput> = mutableListOf()
                if (!newPatientInvite.email.isBlank()) {
                    contactInfoList.add(
                        ContactInfoInput(
                            type = ContactType.EMAIL,
                            value = newPatientInvite.email
                        )
                    )
                }

                if (!newPatientInvite.rawNumber.isBlank()) {
                    contactInfoList.add(
                        ContactInfoInput(
                            type = ContactType.PHONE,
                            value = newPatientInvite.rawNumber
                        )
                    )
                }

                // An empty list becomes null, which presentIfNotNull turns into an absent
                // contactInfos field rather than an empty list.
                val detail = createEntity(
                    firstName = newPatientInvite.firstName,
                    lastName = newPatientInvite.lastName,
                    contactInfos = contactInfoList.ifEmpty { null }
                )
                checkNotNull(detail) { "Entity creation failed" }
                val entity = detail.toSimpleEntityFromDetail()
                val endpoints = entity.endpoints
                    .filter(inviteEndpointsPredicate)
                // Compares each endpoint's displayValue with newPatientInvite.sendInviteTo; when
                // nothing matches, for example while sendInviteTo is still the empty string, the
                // first invite endpoint is used.
                val endpoint =
                    endpoints.find { e -> e.displayValue == newPatientInvite.sendInviteTo }
                        ?: endpoints.firstOrNull()
                ?: throw IllegalStateException("No valid endpoint found")

                // The first EMAIL and first SMS endpoints of the new entity are also passed
                // separately, each left absent when missing; an entity with only a phone sends a
                // phone target and no email target.
                val email =
                    endpoints.find { it.channelEnum == ChannelType.EMAIL }?.addressableValue
                val sms =
                    endpoints.find { it.channelEnum == ChannelType.SMS }?.addressableValue
                // inviteMessage is a non-null String, so customMessage is always present, even
                // when the text is empty.
                sendInvite(
                    SendSecureMessageInviteInput(
                        customMessage = Optional.presentIfNotNull(_screenState.value.inviteMessage),
                        fromEndpointAddressableValue = checkNotNull(_screenState.value.fromEndpoint) { "No valid from endpoint found" }.addressableValue,
                        organizationID = Session.getOrganizationId(),
                        toEmailEndpointAddressableValue = Optional.presentIfNotNull(email),
                        toExistingEndpointAddressableValue = endpoint.addressableValue,
                        toPhoneEndpointAddressableValue = Optional.presentIfNotNull(sms),
                        uuid = Optional.present(ContactUtils.loadOrCreateDeviceId())
                    )
                )?.let {
                    _screenState.update {
                        it.copy(
                            loading = false,
                            sendInviteData = SendInviteData(detail.toSimpleEntityFromDetail())
                        )
                    }
                } ?: throw IllegalStateException("Entity creation failed")
            } catch (e: Exception) {
                _screenState.update {
                    it.copy(
                        loading = false,
                        sendInviteError = SendInviteError(e),
                        error = e
                    )
                }
            }
        }

    /**
     * Called only from screenState's onStart while initialized is false. Prefills the invite from
     * the "entity", "phone" and "email" saved-state arguments, sets the invite text to the
     * organization's patientInviteMessage or, when that is null, the formatted default with the
     * organization name, and then loads the sender endpoints.
     */
    private suspend fun initializeData() {
        val entity = savedState.get<SimpleEntity>("entity")
        val phone = savedState.get<String>("phone") ?: ""
        val email = savedState.get<String>("email") ?: ""
        onSpruceContactPicked(phone = phone, email = email, entity = entity)
        onInviteMessageUpdate(
            SessionUtils.getProviderOrganization()?.patientInviteMessage
                ?: MessengerApplication.getStringFormatted(
                    R.string.invite_message_content,
                    Session.getOrganization().name
                )
        )
        // With contact membership enabled, senders come from endpointsWithMembers, in step with
        // createEntity, which reads member IDs from the sender only under the same flag. Otherwise
        // the current endpoints are used, refreshed first when hasInvalidFromEndpoint finds a
        // problem.
        if (SessionUtils.getProviderOrganization()?.contactMembershipEnabled == true) {
            initializeFromEndpointData(EndpointUtils.endpointsWithMembers())
        } else if (hasInvalidFromEndpoint()) {
            EndpointUtils.refreshEndpointsSilent()
            initializeFromEndpointData(EndpointUtils.currentEndpoints)
        } else {
            initializeFromEndpointData(EndpointUtils.currentEndpoints)
        }
    }

    /**
     * True when neither the available nor the default outbound lists hold an APP endpoint with a
     * display value, or when any such endpoint has an empty addressable value; one default APP
     * endpoint with an empty addressableValue is enough to trigger the refresh.
     */
    private fun hasInvalidFromEndpoint(): Boolean {
        val endpoints =
            EndpointUtils.currentEndpoints.availableOutboundEndpoints.filter(fromEndpointsPredicate) + EndpointUtils.currentEndpoints.defaultOutboundEndpoints.filter(fromEndpointsPredicate)
        return endpoints.isEmpty() || endpoints.any { e -> e.addressableValue.isEmpty() }
    }

    /**
     * The sender choices come only from the available list, while the preselected sender is the
     * first matching endpoint of the default list, so fromEndpoint may be missing from
     * fromEndpoints or be null. A null fromEndpoint makes every send fail its checkNotNull until
     * onFromEndpointSelected sets one.
     */
    private fun initializeFromEndpointData(data: EndpointUtils.Endpoints) {
        val endpoints =
            data.availableOutboundEndpoints.filter(fromEndpointsPredicate).toImmutableList()
        val fromEndpoint = data.defaultOutboundEndpoints.find(fromEndpointsPredicate)
        _screenState.update {
            it.copy(
                fromEndpoint = fromEndpoint,
                fromEndpoints = endpoints,
                initialized = true
            )
        }
    }

    /**
     * Collects the use case's flow to completion and returns the data of its last emission; every
     * caller treats a null here as a failed send.
     */
    private suspend fun sendInvite(input: SendSecureMessageInviteInput): SendSecureMessageInviteMutation.Data? {
        var data: SendSecureMessageInviteMutation.Data? = null
        sendSecureMessageInvite.execute(input).collect { d ->
            data = d.data
        }
        return data
    }

    /**
     * Queues the entity for placement and posts an EntityEvent before sending, so both happen even
     * when the mutation then fails. Only the chosen endpoint's addressable value is sent as
     * target, without separate email or phone targets.
     */
    private suspend fun sendInviteNow(
        entity: SimpleEntity,
        endpoint: Endpoint
    ): SendSecureMessageInviteMutation.Data? {
        EntityPlacer.enqueuePlacement(entity.id)
        EventBus.post(ContactsList.EntityEvent(entity.id))

        // The sender is read again at send time, so this uses whatever fromEndpoint holds when the
        // entity creation has finished.
        val fromEndpoint = checkNotNull(_screenState.value.fromEndpoint) { "No valid from endpoint found" }

        return sendInvite(
            SendSecureMessageInviteInput(
                customMessage = Optional.presentIfNotNull(_screenState.value.inviteMessage),
                fromEndpointAddressableValue = fromEndpoint.addressableValue,
                organizationID = Session.getOrganizationId(),
                toExistingEndpointAddressableValue = endpoint.addressableValue,
                uuid = Optional.present(ContactUtils.loadOrCreateDeviceId())
            )
        )
    }

    /**
     * Invites an already saved entity without creating anything. Its EMAIL and SMS endpoints are
     * filtered here without the non-empty displayValue check of inviteEndpointsPredicate, and the
     * recipient is matched by addressableValue only, falling back to the first endpoint.
     */
    private fun sendInviteToSavedContact(savedContactInvite: SavedContactInvite) =
        viewModelScope.launchAndTrackProgress {
            try {
                checkNotNull(_screenState.value.fromEndpoint) { "No valid from endpoint found" }
                _screenState.update { it.copy(loading = true) }

                // Filter for email and sms endpoints
                val endpointsList =
                    savedContactInvite.simpleEntity.endpoints.filter { e ->
                        e.channelEnum == ChannelType.EMAIL || e.channelEnum == ChannelType.SMS
                    }.takeIf { it.isNotEmpty() } ?: throw IllegalStateException("No valid endpoint found")

                val selectedEndpoint =
                    endpointsList.find { it.addressableValue == savedContactInvite.sendInviteTo?.addressableValue }
                        ?: endpointsList.firstOrNull()
                        ?: throw IllegalStateException("No valid endpoint found")

                // A null mutation result is turned into an exception, so the catch block reports
                // it as a send error instead of a success.
                sendInviteNow(savedContactInvite.simpleEntity, selectedEndpoint)
                    ?: throw IllegalStateException("Invite sending failed")
                _screenState.update {
                    it.copy(
                        loading = false,
                        sendInviteData = SendInviteData(savedContactInvite.simpleEntity)
                    )
                }
            } catch (e: Exception) {
                _screenState.update {
                    it.copy(
                        loading = false,
                        sendInviteError = SendInviteError(e),
                        error = e
                    )
                }
            }
        }

    /**
     * Sets a one-shot dialog; dialogShown clears it.
     */
    private fun showDialog(dialogData: DialogData) {
        _screenState.update { it.copy(dialog = dialogData) }
    }

    /**
     * Converts the entity to a SimpleEntity and writes it with copyToRealmOrUpdate, which inserts
     * it or updates the stored object with the same primary key, inside
     * executeTransactionIfRealmPresent.
     */
    fun updateDatabase(detail: EntityDetail) {
        executeTransactionIfRealmPresent { realm ->
            realm.copyToRealmOrUpdate(detail.toSimpleEntityFromDetail())
        }
    }

    /**
     * Clears the general dialog so it is not shown again on the next state emission.
     */
    fun dialogShown() {
        _screenState.update { it.copy(dialog = null) }
    }

    /**
     * Clears only ScreenState.error; sendInviteError stays until resetError or reset.
     */
    fun errorShown() {
        _screenState.update { it.copy(error = null) }
    }

    /**
     * Launches the send coroutine for the given type without validating anything itself; for
     * SAVED_CONTACT and PICKED_DEVICE_CONTACT a null invite means nothing is launched and the
     * state stays unchanged.
     */
    fun invitePatient(invitationType: InvitedContactType) {
        when (invitationType) {
            InvitedContactType.NEW_PATIENT -> {
                createEntityAndSendInvite(_screenState.value.newPatientInvite)
            }

            InvitedContactType.SAVED_CONTACT -> {
                _screenState.value.savedContactInvite?.let { sendInviteToSavedContact(it) }
            }

            InvitedContactType.PICKED_DEVICE_CONTACT -> {
                _screenState.value.pickedDeviceContactInvite?.let { createEntityAndSendInvite(it) }
            }
        }
    }

    fun needToEditSavedEntityDialogShown() {
        _screenState.update { it.copy(needToEditSavedEntityDialog = null) }
    }

    /**
     * Edits apply only after a device contact has been picked; with no picked invite, ?.copy
     * leaves the field null.
     */
    fun onDeviceContactFirstNameUpdate(firstName: String) {
        _screenState.update {
            it.copy(
                pickedDeviceContactInvite = it.pickedDeviceContactInvite?.copy(firstName = firstName)
            )
        }
    }

    fun onDeviceContactLastNameUpdate(lastName: String) {
        _screenState.update {
            it.copy(
                pickedDeviceContactInvite = it.pickedDeviceContactInvite?.copy(lastName = lastName)
            )
        }
    }

    /**
     * Turns a device contact into the active PickedDeviceContactInvite, discarding any typed new
     * patient and saved contact. The middle initial is appended to the first name after a space,
     * so firstName Jo and middleInitial K give "Jo K", and a null lastName becomes empty. Null
     * contact infos and types other than PHONE and EMAIL are dropped, and the first email, else
     * the first phone, becomes the default recipient.
     */
    fun onDeviceContactPicked(pickedContact: ContactSelection) {
        val firstName =
            "${pickedContact.entityInfo.firstName}${pickedContact.entityInfo.middleInitial?.let { " $it" } ?: ""}"
        val lastName = pickedContact.entityInfo.lastName ?: ""
        val emails = mutableListOf<ContactInfo>()
        val phones = mutableListOf<ContactInfo>()

        pickedContact.entityInfo.contactInfos.forEach { contact ->
            when (contact?.type) {
                com.zalrelin.messenger.communication.network.responses.ContactType.PHONE -> {
                    phones.add(
                        ContactInfo(
                            addressableValue = contact.value,
                            type = contact.type,
                            value = PhoneUtils.extractDialableDigits(contact.value),
                            displayValue = contact.value,
                            label = contact.label
                        )
                    )
                }

                com.zalrelin.messenger.communication.network.responses.ContactType.EMAIL -> {
                    emails.add(
                        ContactInfo(
                            addressableValue = contact.value,
                            type = contact.type,
                            value = contact.value,
                            displayValue = contact.value,
                            label = contact.label
                        )
                    )
                }

                else -> {}
            }
        }

        val contactInvite = PickedDeviceContactInvite(
            firstName = firstName,
            lastName = lastName,
            emails = emails.toImmutableList(),
            phones = phones.toImmutableList(),
            sendInviteTo = emails.firstOrNull() ?: phones.firstOrNull()
        )

        _screenState.update {
            it.copy(
                newPatientInvite = NewPatientInvite(),
                savedContactInvite = null,
                pickedDeviceContactInvite = contactInvite,
                invitationType = InvitedContactType.PICKED_DEVICE_CONTACT
            )
        }
    }

    /**
     * Sets the sender without checking it against fromEndpoints; createEntity reads its member IDs
     * later, at send time.
     */
    fun onFromEndpointSelected(endpoint: Endpoint) {
        _screenState.update { it.copy(fromEndpoint = endpoint) }
    }

    /**
     * Called by initializeData with the default text and by the UI for edits; reset leaves it
     * unchanged.
     */
    fun onInviteMessageUpdate(inviteMessage: String) {
        _screenState.update { it.copy(inviteMessage = inviteMessage) }
    }

    fun onNewPatientEmailUpdate(email: String) {
        _screenState.update { it.copy(newPatientInvite = it.newPatientInvite.copy(email = email)) }
    }

    fun onNewPatientFirstNameUpdate(firstName: String) {
        _screenState.update { it.copy(newPatientInvite = it.newPatientInvite.copy(firstName = firstName)) }
    }

    fun onNewPatientLastNameUpdate(lastName: String) {
        _screenState.update { it.copy(newPatientInvite = it.newPatientInvite.copy(lastName = lastName)) }
    }

    /**
     * Stored as typed; validateInvitationData checks it with PhoneUtils.isValidPhoneNumber and the
     * new-patient send passes it unchanged as the phone contact value.
     */
    fun onNewPatientRawNumberUpdate(rawNumber: String) {
        _screenState.update { it.copy(newPatientInvite = it.newPatientInvite.copy(rawNumber = rawNumber)) }
    }

    /**
     * Changes the recipient of the saved or picked invite; NEW_PATIENT has no list to pick from
     * and is ignored, and a null invite stays null.
     */
    fun onSelectContactInfo(contactInfo: ContactInfo, invitationType: InvitedContactType) {
        when (invitationType) {
            InvitedContactType.SAVED_CONTACT -> {
                _screenState.update {
                    it.copy(
                        savedContactInvite = it.savedContactInvite?.copy(
                            sendInviteTo = contactInfo
                        )
                    )
                }
            }

            InvitedContactType.PICKED_DEVICE_CONTACT -> {
                _screenState.update {
                    it.copy(
                        pickedDeviceContactInvite = it.pickedDeviceContactInvite?.copy(
                            sendInviteTo = contactInfo
                        )
                    )
                }
            }

            InvitedContactType.NEW_PATIENT -> {

            }
        }
    }

    // a saved entity becomes a saved contact invite; otherwise the new patient invite is prefilled with email and rawNumber
    fun onSpruceContactPicked(phone: String = "", email: String = "", entity: SimpleEntity?) {
        // Only a saved entity becomes a SavedContactInvite. EMAIL endpoints map to email
        // ContactInfos whose value is the addressable value, SMS endpoints to phone ContactInfos
        // whose value is its dialable digits, and other channels are dropped. The local email list
        // shadows the email parameter, which this branch does not read.
        if (entity != null && entity.saved) {
            val name = entity.name
            val email = mutableListOf<ContactInfo>()
            val phones = mutableListOf<ContactInfo>()

            entity.endpoints.forEach { endpoint ->
                when (endpoint?.channelEnum) {
                    ChannelType.EMAIL -> {
                        email.add(
                            ContactInfo(
                                addressableValue = endpoint.addressableValue,
                                type = com.zalrelin.messenger.communication.network.responses.ContactType.EMAIL,
                                value = endpoint.addressableValue,
                                displayValue = endpoint.displayValue,
                                label = endpoint.label
                            )
                        )
                    }

                    ChannelType.SMS -> {
                        phones.add(
                            ContactInfo(
                                addressableValue = endpoint.addressableValue,
                                type = com.zalrelin.messenger.communication.network.responses.ContactType.PHONE,
                                value = PhoneUtils.extractDialableDigits(endpoint.addressableValue),
                                displayValue = endpoint.displayValue,
                                label = endpoint.label
                            )
                        )
                    }

                    else -> {}
                }
            }

            val emails = email.toImmutableList()
            val phoneList = phones.toImmutableList()
            _screenState.update {
                it.copy(
                    newPatientInvite = NewPatientInvite(),
                    savedContactInvite = SavedContactInvite(
                        name,
                        emails,
                        phoneList,
                        entity,
                        emails.firstOrNull() ?: phoneList.firstOrNull()
                    ),
                    pickedDeviceContactInvite = null,
                    invitationType = InvitedContactType.SAVED_CONTACT,
                )
            }
        } else if (entity != null) {
            // keep the endpoint data, but treat the entity as a new patient since it is not saved
            val name = entity.name
            val endpoints = entity.endpoints.filter { e ->
                e.channelEnum == ChannelType.EMAIL || e.channelEnum == ChannelType.SMS
            }
            val emailEndpoints = endpoints.filter { e -> e.channelEnum == ChannelType.EMAIL }
            // endpoints holds only EMAIL and SMS, so everything that is not EMAIL here is SMS.
            val phoneEndpoints = endpoints.filter { e -> e.channelEnum != ChannelType.EMAIL }
            val firstPhone = phoneEndpoints.firstOrNull()
            // The number comes from the first SMS endpoint's display value reduced to dialable
            // digits, and the whole entity name goes into firstName; lastName and sendInviteTo
            // keep what the current newPatientInvite held.
            val phoneDisplay = firstPhone?.displayValue?.let { p ->
                PhoneUtils.extractDialableDigits(p)
            }

            _screenState.update {
                it.copy(
                    newPatientInvite = it.newPatientInvite.copy(
                        firstName = name,
                        email = emailEndpoints.firstOrNull()?.displayValue ?: "",
                        rawNumber = phoneDisplay ?: ""
                    ),
                    savedContactInvite = null,
                    pickedDeviceContactInvite = null,
                    invitationType = InvitedContactType.NEW_PATIENT,
                )
            }
        } else {
            // no entity: prefill the new patient invite from the passed phone and email
            _screenState.update {
                // The names and sendInviteTo keep their current values; only email and rawNumber
                // are replaced, rawNumber as dialable digits of the phone argument.
                it.copy(
                    newPatientInvite = it.newPatientInvite.copy(
                        email = email,
                        rawNumber = PhoneUtils.extractDialableDigits(phone)
                    ),
                    savedContactInvite = null,
                    pickedDeviceContactInvite = null,
                    invitationType = InvitedContactType.NEW_PATIENT,
                )
            }
        }
    }

    /**
     * Clears the invite forms and the result and error signals but keeps inviteMessage, the sender
     * endpoints, initialized and both dialog fields, so another invite can be sent without
     * reloading the endpoints.
     */
    fun reset() {
        _screenState.update {
            it.copy(
                newPatientInvite = NewPatientInvite(),
                savedContactInvite = null,
                pickedDeviceContactInvite = null,
                invitationType = InvitedContactType.NEW_PATIENT,
                loading = false,
                sendInviteError = null,
                sendInviteData = null,
                error = null
            )
        }
    }

    /**
     * Clears only sendInviteError; ScreenState.error is cleared separately by errorShown.
     */
    fun resetError() = _screenState.update { it.copy(sendInviteError = null) }

    /**
     * Checks the invite of the given type and returns false on the first problem, setting the
     * matching dialog. For NEW_PATIENT the branches are exclusive, so at most one dialog is set;
     * for example, email "x" with an invalid number stops at the number branch, and all three
     * branches use the same message.
     */
    fun validateInvitationData(invitationType: InvitedContactType): Boolean {
        var valid = true
        when (invitationType) {
            InvitedContactType.NEW_PATIENT -> {
                val newPatientInvite = _screenState.value.newPatientInvite
                val email = newPatientInvite.email
                val rawNumber = newPatientInvite.rawNumber

                val invalidDialogData = DialogData(message = R.string.invite_message_invalid_data)
                /**
                 * cases that are not allowed:
                 * email == "" && rawNumber == "" --> don't allow user to continue
                 * rawNumber > "" && isValidPhone == false --> don't allow user to continue
                 * email > "" && isValidEmail == false --> don't allow user to continue
                 */
                val isEmailValid = email.isValidEmail()
                // Both checks are computed up front, but each result matters only when its field
                // is non-empty, so the validity of an empty number is never used.
                val isNumberValid = PhoneUtils.isValidPhoneNumber(rawNumber)

                if (email.isEmpty() && rawNumber.isEmpty()) {
                    valid = false
                    showDialog(invalidDialogData)
                } else if (rawNumber.isNotEmpty() && !isNumberValid) {
                    valid = false
                    showDialog(invalidDialogData)
                } else if (email.isNotEmpty() && !isEmailValid) {
                    valid = false
                    showDialog(invalidDialogData)
                }
            }

            InvitedContactType.SAVED_CONTACT -> {
                val savedContactInvite = _screenState.value.savedContactInvite
                // A missing saved invite fails without any dialog; a saved invite with no
                // recipient asks the user to edit the contact through needToEditSavedEntityDialog
                // rather than the general dialog.
                if (savedContactInvite == null) {
                    valid = false
                } else {
                    val sendInviteTo = savedContactInvite.sendInviteTo
                    if (sendInviteTo == null) {
                        valid = false
                        _screenState.update {
                            it.copy(
                                needToEditSavedEntityDialog = DialogData(
                                    title = R.string.edit_contact,
                                    message = R.string.invite_message_no_endpoint
                                )
                            )
                        }
                    }
                }
            }

            InvitedContactType.PICKED_DEVICE_CONTACT -> {
                val pickedDeviceContactInvite = _screenState.value.pickedDeviceContactInvite
                if (pickedDeviceContactInvite == null) {
                    valid = false
                } else {
                    // Only the presence of some email or phone is checked; the picked values
                    // themselves and the name are not validated.
                    if (pickedDeviceContactInvite.emails.isEmpty() && pickedDeviceContactInvite.phones.isEmpty()) {
                        valid = false
                        showDialog(DialogData(message = R.string.empty_contact_information))
                    }
                }
            }
        }
        return valid
    }
}
