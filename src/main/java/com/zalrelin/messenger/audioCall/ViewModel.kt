/*
 * Holds and updates the state of an audio call screen. It loads a call, ends an interim call,
 * mutes and unmutes participants, cancels or completes a warm transfer, and dials or merges an
 * interim call. Most actions launch a coroutine that collects a use case's flow of Apollo
 * responses. Each result, or each error paired with the request that caused it, goes into one
 * immutable ScreenState through screenState.update. Responses flagged as coming from the cache are
 * skipped or treated as errors, so only network responses become results. Three private
 * FlowCollector classes turn the dial, merge and end-interim responses into state.
 */
package com.zalrelin.messenger.audioCall

import android.app.Application
import android.content.Context
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.conversation.toEndpoint
import com.zalrelin.messenger.domain.apollo.CancelWarmTransferMutation
import com.zalrelin.messenger.domain.apollo.CompleteWarmTransferMutation
import com.zalrelin.messenger.domain.apollo.DialInterimCallMutation
import com.zalrelin.messenger.domain.apollo.EndInterimCallMutation
import com.zalrelin.messenger.domain.apollo.MergeInterimCallMutation
import com.zalrelin.messenger.domain.apollo.MuteParticipantMutation
import com.zalrelin.messenger.domain.apollo.UnmuteParticipantMutation
import com.zalrelin.messenger.domain.apollo.type.EndInterimCallInput
import com.zalrelin.messenger.domain.apollo.type.MuteParticipantInput
import com.zalrelin.messenger.domain.apollo.type.UnmuteParticipantInput
import com.zalrelin.messenger.domain.apollo.type.VoiceCallParticipantGroupType
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.SystemInformation
import app.error.DetailedException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

/**
 * The screen state lives in BaseViewModel's screenState and starts as a default ScreenState. Every
 * method here changes it only through update with copy, so each operation overwrites its own
 * fields and leaves the others' last values in place.
 */
class ViewModel(
    application: Application,
    args: AudioCallParameters,
    private val phoneCallManager: PhoneCallManager,
    private val contactsRepository: ContactsRepository,
    private val endInterimCallUseCase: EndInterimCallUseCase,
    private val muteParticipantUseCase: MuteParticipantUseCase,
    private val unmuteParticipantUseCase: UnmuteParticipantUseCase,
    private val dialInterimCallUseCase: DialInterimCallUseCase,
    private val mergeInterimCallUseCase: MergeInterimCallUseCase,
    private val cancelWarmTransferUseCase: CancelWarmTransferUseCase,
    private val completeWarmTransferUseCase: CompleteWarmTransferUseCase,
    private val clients: Clients,
    private val dateFormatterTool: DateFormatterTool,
) : BaseViewModel<ScreenState>(
    application, ScreenState()
    ) {

    /**
     * Sets loading before the fetch starts. The catch covers only what is thrown while getCallData
     * is being started. A failure inside the coroutine that getCallData launches is not routed to
     * this catch.
     */
    fun initialize(callSid: String, conversationSid: String) {
        try {
            screenState.update { state ->
                state.copy(loading = true)
            }
            getCallData(callSid, conversationSid)
        } catch (e: Exception) {
            screenState.update { state ->
                state.copy(error = e)
            }
        }
    }

    /**
     * Looks the call up by callSid on the treated client of phoneCallManager. A found call goes to
     * handleInterimPhoneCall with the application as context. A missing call records a
     * DetailedException as the screen error.
     */
    fun getCallData(callSid: String, conversationSid: String) = launchOnMain {
        val originalCallData = phoneCallManager.clients.treatedClient.getVoiceCall(callSid = callSid)
        if (originalCallData != null) {
            handleInterimPhoneCall(
                conversationSid = conversationSid,
                phoneCallData = originalCallData,
                context = application,
                contactsRepository = contactsRepository)
        } else {
            screenState.update { state ->
                state.copy(error = DetailedException("Unknown phone call"))
            }
        }
    }

    /**
     * Loading is set synchronously, before the coroutine is launched, so the screen can show
     * progress at once. The mutation and the optional hang-up then run on the IO dispatcher.
     */
    fun endCall(conversationSid: String, callSid: String, keepMyCallActive: Boolean) {
        screenState.update { state ->
            state.copy(loading = true)
        }
        launchOnIO(Dispatcher.IO) {
            try {
                val input = EndInterimCallInput(
                    conversationSid = Optional.present(conversationSid),
                    callSid = Optional.present(callSid),
                    keepMyCallActive = Optional.present(keepMyCallActive),
                )
                endInterimCallUseCase
                    .invoke(input)
                    .catch { e ->
                        screenState.update { state ->
                            state.copy(loading = false, error = e as? Exception)
                        }
                    }
                    .collect {
                        // loading is cleared here on an emitted response, and by the catch path
                        // above on an error.
                        screenState.update { state ->
                            state.copy(
                                loading = false,
                                endInterimCall = it.data?.endInterimCall,
                            )
                        }
                    }
                // This runs only after the flow has finished. Because the catch operator above
                // absorbs flow errors, the treated call is still ended after a failed mutation
                // whenever keepMyCallActive is false.
                if (!keepMyCallActive) {
                    phoneCallManager.endTreatedCall()
                }
            } catch (e: Exception) {
                // Reached by failures outside the flow's catch operator, such as a failure in
                // endTreatedCall. Only error is set here.
                screenState.update { state ->
                    state.copy(error = e)
                }
            }
        } // End of coroutine
    }

    fun muteParticipant(voiceCallSid: String, callSIDToMute: String) = launchOnMain {
        try {
            val input = MuteParticipantInput(voiceCallSid, callSIDToMute)
            // A network response is stored as the result and clears the error. A response
            // flagged as coming from the cache records an error together with the input used.
            muteParticipantUseCase(input).collect { response ->
                if (!response.isFromCache) {
                    screenState.update { state ->
                        state.copy(muteParticipant = response.data?.muteParticipant,
                            muteCallParticipantError = null)
                    }
                } else {
                    screenState.update { state ->
                        state.copy(muteCallParticipantError = MuteCallParticipantError(input = input, exception = Exception("Unknown mute error")), muteParticipant = null)
                    }
                }
            }
        } catch (e: Exception) {
            // Thrown failures, including those from the use case flow, record a mute error. The
            // error carries a freshly built input with the same two ids, and any earlier mute
            // result is cleared.
            screenState.update { state ->
                state.copy(muteCallParticipantError = MuteCallParticipantError(input = MuteParticipantInput(voiceCallSid = voiceCallSid, callSID = callSIDToMute), exception = e), muteParticipant = null)
            }
        }
    }

    fun unMuteParticipant(voiceCallSid: String, callSIDToUnmute: String) = launchOnMain {
        try {
            val input = UnmuteParticipantInput(voiceCallSID = voiceCallSid, callSID = callSIDToUnmute)
            // This mirrors muteParticipant. A network response is stored, and a cache-flagged
            // response records an unmute error with its input.
            unmuteParticipantUseCase(input).collect { response ->
                if (!response.isFromCache) {
                    screenState.update { state ->
                        state.copy(unmuteParticipant = response.data?.unmuteParticipant, unmuteCallParticipantError = null)
                    }
                } else {
                    screenState.update { state ->
                        state.copy(unmuteCallParticipantError = UnmuteCallParticipantError(input = input, exception = Exception("Unknown unmute error")), unmuteParticipant = null)
                    }
                }
            }
        } catch (e: Exception) {
            // Same as the mute path. A thrown failure stores the exception with a rebuilt unmute
            // input and clears the last unmute result.
            screenState.update { state ->
                state.copy(unmuteCallParticipantError = UnmuteCallParticipantError(input = UnmuteParticipantInput(voiceCallSID = voiceCallSid, callSID = callSIDToUnmute), exception = e), unmuteParticipant = null)
            }
        }
    }

    /**
     * Cache responses, responses without data and responses without a voice call are ignored
     * without error. For a usable response, the whole call is mapped into CallSyncData. The
     * response is stored before success is checked, so a failed cancel still exposes its payload.
     */
    fun cancelTransfer(args: CancelWarmTransferArgs) = launchOnMain {
        try {
            cancelWarmTransferUseCase(args.input).collect { response ->
                if (response.isFromCache) {
                    return@collect
                }
                val cancelWarmTransfer = response.data?.cancelWarmTransfer ?: return@collect
                val voiceCall = cancelWarmTransfer.voiceCall?.voiceCall ?: return@collect
                val callSyncData = CallSyncData(
                    VoiceCallMapper.map(
                        voiceCall = voiceCall,
                    ).toImmutableList(),
                    false,
                )
                screenState.update { state ->
                    state.copy(
                        cancelWarmTransferResponse = CancelWarmTransferResponse(
                            args,
                            cancelWarmTransfer,
                            callSyncData
                        )
                    )
                }
                if (!cancelWarmTransfer.success) {
                    // Throwing inside collect stops the collection, so later emissions are not
                    // processed. A missing errorCode becomes 0, as in DetailedException(message,
                    // 0).
                    throw DetailedException(cancelWarmTransfer.errorMessage, cancelWarmTransfer.errorCode ?: 0)
                }
            }
        }  catch (e: Exception) {
            Timber.d(e)
            // Sets both the screen-wide error and the cancel-specific error, so the failure can be
            // traced to the args of this request.
            screenState.update { state ->
                state.copy(
                    error = e,
                    cancelWarmTransferError = CancelWarmTransferError(
                        args,
                        e
                    )
                )
            }
        }
    }

    /**
     * Follows the same steps as cancelTransfer but fills the complete-transfer fields. The
     * response is stored first, and a reported failure is thrown as a DetailedException, so both
     * the response and completeWarmTransferError can end up set.
     */
    private fun completeTransfer(args: CompleteWarmTransferArgs) = launchOnMain {
        try {
            completeWarmTransferUseCase(args.input).collect { response ->
                if (response.isFromCache) {
                    return@collect
                }
                val completeWarmTransfer = response.data?.completeWarmTransfer ?: return@collect
                val voiceCall = completeWarmTransfer.voiceCall?.voiceCall ?: return@collect
                val callSyncData = CallSyncData(
                    VoiceCallMapper.map(
                        voiceCall = voiceCall,
                    ).toImmutableList(),
                    false,
                )
                screenState.update { state ->
                    state.copy(
                        completeWarmTransferResponse = CompleteWarmTransferResponse(
                            args,
                            completeWarmTransfer,
                            callSyncData
                        )
                    )
                }
                if (!completeWarmTransfer.success) {
                    throw DetailedException(completeWarmTransfer.errorMessage, completeWarmTransfer.errorCode ?: 0)
                }
            }
        }  catch (e: Exception) {
            Timber.d(e)
            screenState.update { state ->
                state.copy(
                    error = e,
                    completeWarmTransferError = CompleteWarmTransferError(
                        args,
                        e
                    )
                )
            }
        }
    }

    /**
     * All response handling happens in DialInterimCallCollector, which writes
     * dialInterimCallResponse straight into this ViewModel's state. The application is passed so
     * the collector can read signal strength.
     */
    private fun dialInterimCall(args: DialInterimCallArgs) = launchOnMain {
        try {
            val collector =
                application.let {
                    DialInterimCallCollector(
                        args,
                        it,
                        this@ViewModel
                    )
                }
            dialInterimCallUseCase(args.input).collect(collector)
        } catch (e: Exception) {
            Timber.d(e)
            // Collector failures such as a missing interim group land here. Unlike the transfer
            // methods, the screen-wide error is left untouched.
            screenState.update { state ->
                state.copy(
                    dialInterimCallError = DialInterimCallError(
                        args,
                        e
                    )
                )
            }
        }
    }

    private fun mergeInterimCall(args: MergeInterimCallArgs) = launchOnMain {
        try {
            // MergeInterimCallCollector stores the response. It throws when the server reports
            // failure, and that exception ends up in mergeInterimCallError below.
            mergeInterimCallUseCase(args.input).collect(MergeInterimCallCollector(this@ViewModel, args))
        } catch (e: Exception) {
            screenState.update {
                it.copy(
                    mergeInterimCallError = MergeInterimCallError(
                        args,
                        e
                    )
                )
            }
        }
    }

    fun resetState() {
        screenState.reset()
    }

    /**
     * Blocks the calling thread with runBlocking until the flow completes. EndInterimCallCollector
     * leaves the last network endInterimCall in the AtomicReference. If no network response
     * arrives, or its data is null, the result is null.
     */
    private fun Flow<ApolloResponse<EndInterimCallMutation.Data>>.inSyncData() : CallSyncData? =
        run {
            val result = AtomicReference<EndInterimCallMutation.EndInterimCall?>()
            runBlocking {
                collect(EndInterimCallCollector(result))
            }
            result.get()?.inSyncData()
        }

    /**
     * Pairs the dial request's args with the server's success flag, the CallGroup built for the
     * interim call and sync data for the whole call. Keeping the args lets the screen match the
     * response to its request.
     */
    data class DialInterimCallResponse(
        val dialInterimCallArgs: DialInterimCallArgs,
        val success: Boolean,
        val callData: CallGroup,
        val callSyncData: CallSyncData,
    )

    /**
     * Keeps the request args, the raw mutation payload and the sync data mapped from the returned
     * call.
     */
    data class CompleteWarmTransferResponse(
        val args: CompleteWarmTransferArgs,
        val data: CompleteWarmTransferMutation.CompleteWarmTransfer,
        val syncData: CallSyncData,
    )

    /**
     * Built by MergeInterimCallCollector even when success is false, in which case
     * mergeInterimCallError is also set right after.
     */
    data class MergeInterimCallResponse(
        val args: MergeInterimCallArgs,
        val data: MergeInterimCallMutation.MergeInterimCall,
        val syncData: CallSyncData,
    )

    /**
     * Stored before the success check in cancelTransfer, so data.success must be read to know
     * whether the cancel worked.
     */
    data class CancelWarmTransferResponse(
        val args: CancelWarmTransferArgs,
        val data: CancelWarmTransferMutation.CancelWarmTransfer,
        val syncData: CallSyncData,
    )

    /**
     * Each error type pairs the failing request's args with its exception, so a retry can reuse
     * the same input.
     */
    data class CompleteWarmTransferError(
        val args: CompleteWarmTransferArgs,
        val exception: Exception,
    )

    data class CancelWarmTransferError(
        val args: CancelWarmTransferArgs,
        val exception: Exception,
    )

    data class MergeInterimCallError(
        val args: MergeInterimCallArgs,
        val exception: Exception,
    )

    data class DialInterimCallError(
        val args: DialInterimCallArgs,
        val exception: Exception,
    )

    /**
     * One immutable snapshot of the screen. Each operation has its own result field and error
     * field. A result or error stays in place until the same operation writes again or the state
     * is reset.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val loadingException: Exception? = null,
        val voiceCallData: VoiceCallData? = null,
        val contactData: ContactData? = null,
        val caller: ConversationParticipantListItem? = null,
        val completeWarmTransferResponse: CompleteWarmTransferResponse? = null,
        val completeWarmTransferError: CompleteWarmTransferError? = null,
        val cancelWarmTransferResponse: CancelWarmTransferResponse? = null,
        val cancelWarmTransferError: CancelWarmTransferError? = null,
        val mergeInterimCallResponse: MergeInterimCallResponse? = null,
        val mergeInterimCallError: MergeInterimCallError? = null,
        val dialInterimCallResponse: DialInterimCallResponse? = null,
        val dialInterimCallError: DialInterimCallError? = null,
        val endInterimCall: EndInterimCallMutation.EndInterimCall? = null,
        val muteParticipant: MuteParticipantMutation.MuteParticipant? = null,
        val muteCallParticipantError: MuteCallParticipantError? = null,
        val unmuteParticipant: UnmuteParticipantMutation.UnmuteParticipant? = null,
        val unmuteCallParticipantError: UnmuteCallParticipantError? = null,
        val showInitiatingCallDialog: Boolean = false,
        val callSyncData: CallSyncData? = null,
        val error: Exception? = null,
    )

    /**
     * Converts a dial-interim-call network response into a CallGroup that the screen can treat as
     * a merge target of the parent group.
     */
    private class DialInterimCallCollector(
        val args: DialInterimCallArgs,
        val context: Context,
        val viewModel: ViewModel,
    ) : FlowCollector<ApolloResponse<DialInterimCallMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<DialInterimCallMutation.Data>) {
            if (value.isFromCache) {
                return
            }
            // A cache response, missing data or a missing voice call ends this emission without
            // changing state.
            val dialInterimCall = value.data?.dialInterimCall ?: return
            val voiceCall = dialInterimCall.voiceCall?.voiceCall ?: return
            // This SID selects the group below and is also stored on the CallGroup. If no INTERIM
            // group has a participant with this call SID, IllegalArgumentException is thrown and
            // reaches dialInterimCall's catch.
            val requestingDeviceTypeCallSID = voiceCall.requestingDeviceTypeCallSID
            // The interim group is the one holding this device's call leg
            val interimGroup = voiceCall.participantGroups.find { group ->
                group.participants.any { participant ->
                    participant.participant.callSID == requestingDeviceTypeCallSID
                } && group.type == VoiceCallParticipantGroupType.INTERIM
            } ?: throw IllegalArgumentException("Interim group not found")
            // Only the participants of the interim group are mapped, not those of every group in
            // the call.
            val participantList = interimGroup.participants.map {
                VoiceCallMapper.map(it.participant)
            }
            // A fresh group starts with CONNECTING audio and a CONNECTED connection, visible and
            // expanded. The signal strength is read from the device at the moment the group is
            // built.
            val callData = CallData(
                signalStrength = SystemInformation.instance.currentSignalStrength(context),
                audioState = AudioState.CONNECTING,
                visibilityState = VisibilityState.VISIBLE,
                expandState = ExpandState.EXPANDED,
                connectionState = ConnectionState.CONNECTED,
            )
            val endpoint: Endpoint = voiceCall.internalEndpoint.endpoint.toEndpoint()
            // The id is converted to Long before multiplying, so the product is computed in Long
            // range: created 42 gives id 42000. Each emission also gets a new localId from
            // ContactUtils.
            val callGroup = CallGroup(
                id = (interimGroup.created.toLong() * 1000),
                localId = ContactUtils.newClientId(),
                displayName = interimGroup.displayName,
                displayNumber = interimGroup.subtitle,
                callData = callData,
                callGroupState = CallGroupState.Active(CallState.MergeTarget(
                    parentGroupId = args.parentLocalGroupId,
                )),
                callSource = CallSource.Interim,
                participants = participantList.toImmutableList(),
                requestingDeviceTypeCallSID = requestingDeviceTypeCallSID,
                twilioSID = interimGroup.id,
                endpointData = EndpointData(endpoint.label, endpoint.displayValue),
                direction = CallDirection.OUTGOING,
            )
            // The sync data covers every participant group of the returned call, not only the
            // interim one.
            val callSyncData = CallSyncData(
                VoiceCallMapper.map(voiceCall).toImmutableList(), false)
            // The success flag is stored as returned. Unlike merge and the transfers, a false
            // value is not thrown as an error here.
            viewModel.screenState.update { state ->
                state.copy(
                    dialInterimCallResponse = DialInterimCallResponse(
                        args,
                        dialInterimCall.success,
                        callGroup,
                        callSyncData,
                    )
                )
            }
        }
    }

    /**
     * Stores merge responses and turns a reported failure into a thrown DetailedException, which
     * mergeInterimCall records.
     */
    private class MergeInterimCallCollector(
        val viewModel: ViewModel,
        val args: MergeInterimCallArgs
    ) : FlowCollector<ApolloResponse<MergeInterimCallMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<MergeInterimCallMutation.Data>) {
            if (value.isFromCache) {
                return
            }
            val mergeInterimCall = value.data?.mergeInterimCall ?: return
            // With no voice call, a successful merge is ignored and a failed one throws at once
            // with errorCode 0 if absent, so no response is stored.
            val voiceCall = mergeInterimCall.voiceCall?.voiceCall ?: if (mergeInterimCall.success) return else throw DetailedException(mergeInterimCall.errorMessage, mergeInterimCall.errorCode ?: 0)
            val callSyncData = CallSyncData(
                VoiceCallMapper.map(voiceCall).toImmutableList(), false)
            viewModel.screenState.update { state ->
                state.copy(
                    mergeInterimCallResponse = MergeInterimCallResponse(
                        args,
                        mergeInterimCall,
                        callSyncData
                    )
                )
            }
            // When a voice call is present, the response is stored first and then the failure is
            // thrown, so both fields are set.
            if (!mergeInterimCall.success) {
                throw DetailedException(mergeInterimCall.errorMessage, mergeInterimCall.errorCode ?: 0)
            }
        }
    }

    /**
     * Used only through inSyncData to capture the mutation result synchronously.
     */
    private class EndInterimCallCollector(
        val result: AtomicReference<EndInterimCallMutation.EndInterimCall?>
    ) : FlowCollector<ApolloResponse<EndInterimCallMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<EndInterimCallMutation.Data>) {
            if (value.isFromCache) {
                return
            }
            // Each network emission overwrites the previous value, so the reference ends with the
            // last one. An emission without data sets it to null.
            result.set(value.data?.endInterimCall)
        }
    }
}
