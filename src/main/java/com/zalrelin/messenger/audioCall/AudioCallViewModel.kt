/*
 * Holds the state of an in-progress audio call screen as one immutable ScreenState in a state
 * flow, and runs the call actions that change it: transfer, warm-transfer completion and
 * cancellation, dialing, merging and ending an interim call, and switching the active call. Each
 * action starts a coroutine through launchAndTrackProgress, collects a use case's flow with a
 * collector object or builds CallSyncData itself, and writes a response or error that carries the
 * args that started it. The UI is expected to react to those fields and then reset them through
 * clearPendingActions or one of its aliases. The call group list starts from the call_group
 * parcelable in saved state and is then replaced or upserted by the screen.
 */
package com.zalrelin.messenger.audioCall

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.apollo.CancelWarmTransferMutation
import com.zalrelin.messenger.domain.apollo.CompleteWarmTransferMutation
import com.zalrelin.messenger.domain.apollo.EndInterimCallMutation
import com.zalrelin.messenger.domain.apollo.MergeInterimCallMutation
import com.zalrelin.messenger.domain.apollo.TransferVOIPCallMutation
import com.zalrelin.messenger.domain.apollo.VoiceCallDataQuery
import com.zalrelin.messenger.domain.apollo.type.CancelWarmTransferInput
import com.zalrelin.messenger.domain.apollo.type.CompleteWarmTransferInput
import com.zalrelin.messenger.domain.apollo.type.DialInterimCallInput
import com.zalrelin.messenger.domain.apollo.type.EndInterimCallInput
import com.zalrelin.messenger.domain.apollo.type.MergeInterimCallInput
import com.zalrelin.messenger.domain.apollo.type.SignalStrength
import com.zalrelin.messenger.domain.apollo.type.SwitchActiveCallInput
import com.zalrelin.messenger.domain.apollo.type.TransferVOIPCallInput
import com.zalrelin.messenger.domain.apollo.type.UpdateCallHoldStatusInput
import com.zalrelin.messenger.domain.apollo.type.VoiceCallParticipantGroupType
import com.zalrelin.messenger.domain.interactor.CancelWarmTransferUseCase
import com.zalrelin.messenger.domain.interactor.CompleteWarmTransferUseCase
import com.zalrelin.messenger.domain.interactor.DialInterimCallUseCase
import com.zalrelin.messenger.domain.interactor.EndInterimCallInteractor
import com.zalrelin.messenger.domain.interactor.FetchVoiceCallData
import com.zalrelin.messenger.domain.interactor.MergeInterimCallUseCase
import com.zalrelin.messenger.domain.interactor.SwitchActiveCallUseCase
import com.zalrelin.messenger.domain.interactor.TransferVoipCallInteractor
import com.zalrelin.messenger.domain.interactor.UpdateCallHoldStatusUseCase
import com.zalrelin.messenger.utils.ContextUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.Utils
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.DetailedException as ErrorCodeException
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The injected use cases are used by the action methods below and are also handed out through the
 * get*UseCase accessors near the end.
 */
@HiltViewModel
class AudioCallViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val transferVOIPCall: TransferVoipCallInteractor,
    internal val completeWarmTransfer: CompleteWarmTransferUseCase,
    internal val cancelWarmTransfer: CancelWarmTransferUseCase,
    private val dialInterimCallUseCase: DialInterimCallUseCase,
    private val mergeInterimCallUseCase: MergeInterimCallUseCase,
    private val endInterimCallUseCase: EndInterimCallInteractor,
    private val switchActiveCallUseCase: SwitchActiveCallUseCase,
    private val updateCallHoldStatusUseCase: UpdateCallHoldStatusUseCase,
    private val voiceCallData: FetchVoiceCallData
) : BaseViewModel() {

    /**
     * Only exposed through getAudioCallService; nothing here assigns it.
     */
    private val _audioCallService = MutableLiveData<AudioCallService>()

    /**
     * Only exposed through getPendingEvent; nothing here posts to it.
     */
    private val _pendingEvent = MutableLiveData<Event<Unit>>()

    /**
     * The initializer reads saved state through getInitialCallGroups, so the first snapshot
     * already contains the call group passed in the extras, if there was one.
     */
    private val _screenState = MutableStateFlow(
        ScreenState(
            callGroups = getInitialCallGroups()
        )
    )

    /**
     * Every action has a response and an error slot, each holding the args of its request, so the
     * observer can tell which request finished. Each failure path in this file also sets the
     * general error, which errorShown clears separately from the action slots.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val error: Exception? = null,
        val transferVoipCallRes: TransferVoipCallResponse? = null,
        val transferVoipCallError: TransferVoipCallError? = null,
        val completeWarmTransferResponse: CompleteWarmTransferResponse? = null,

        val cancelWarmTransferResponse: CancelWarmTransferResponse? = null,
        val warmTransferCompletionError: CompleteWarmTransferError? = null,
        val warmTransferCancellationError: CancelWarmTransferError? = null,

        val dialInterimCallResponse: DialInterimCallResponse? = null,
        val dialInterimCallError: DialInterimCallError? = null,

        val mergeInterimCallDialog: MergeInterimCallDialog? = null,
        val mergeInterimCallResponse: MergeInterimCallResponse? = null,
        val endInterimCallResponse: EndInterimCallResponse? = null,

        val mergeInterimCallError: MergeInterimCallError? = null,
        val endInterimCallError: EndInterimCallError? = null,

        val switchActiveCallResponse: SwitchActiveCallResponse? = null,
        val switchActiveCallError: SwitchActiveCallError? = null,


        val switchTwilioCallsResponse: SwitchTwilioCallsResponse? = null,
        val switchTwilioCallsError: SwitchTwilioCallsError? = null,

        val callGroups: ImmutableList<CallGroup> = persistentListOf(),
        val isInPipMode: Boolean = false,

        val permissions: Permissions = Permissions.EMPTY,

        val dialog: DialogData? = null,
    )

    /**
     * parentLocalGroupId ties the transfer to the local call group it started from.
     */
    data class TransferCallArgs(
        val input: TransferVOIPCallInput,
        val parentLocalGroupId: String,
    )

    /**
     * interimGroup and callSyncData are nullable here, unlike most other responses, so a transfer
     * result may carry no new group or no sync data.
     */
    data class TransferVoipCallResponse(
        val args: TransferCallArgs,
        val res: TransferVOIPCallMutation.TransferVOIPCall,
        val interimGroup: CallGroup?,
        val callSyncData: CallSyncData?
    )

    data class TransferVoipCallError(
        val args: TransferCallArgs,
        val error: Exception
    )

    /**
     * interimGroup is the group the request acts on.
     */
    data class CompleteWarmTransferArgs(
        val interimGroup: CallGroup,
        val input: CompleteWarmTransferInput,
    )

    data class CompleteWarmTransferResponse(
        val args: CompleteWarmTransferArgs,
        val res: CompleteWarmTransferMutation.CompleteWarmTransfer,
        val callSyncData: CallSyncData
    )

    data class CompleteWarmTransferError(
        val args: CompleteWarmTransferArgs,
        val error: Exception
    )

    data class CancelWarmTransferArgs(
        val interimGroup: CallGroup,
        val input: CancelWarmTransferInput,
    )

    /**
     * current is the call being left and switchTo is the call being made active; both are kept so
     * the response can update both groups.
     */
    data class SwitchActiveCallArgs(
        val input: SwitchActiveCallInput,
        val current: CallGroup,
        val switchTo: CallGroup
    )

    /**
     * Holds one hold-status input for each call: the connected call is put on hold and the
     * switch-to call is taken off hold, as built in switchTwilioCallsHoldStatus.
     */
    data class SwitchTwilioCallsArgs(
        val connectedCallHoldStatusInput: UpdateCallHoldStatusInput,
        val switchToCallHoldStatusInput: UpdateCallHoldStatusInput,
        val current: CallGroup,
        val switchTo: CallGroup
    )

    data class SwitchTwilioCallsResponse(
        val args: SwitchTwilioCallsArgs,
        val success: Boolean,
        val callSyncData: CallSyncData?
    )

    data class SwitchTwilioCallsError(
        val args: SwitchTwilioCallsArgs,
        val error: Exception
    )

    data class SwitchActiveCallResponse(
        val args: SwitchActiveCallArgs,
        val success: Boolean,
        val callSyncData: CallSyncData
    )

    data class SwitchActiveCallError(
        val args: SwitchActiveCallArgs,
        val error: Exception
    )

    data class CancelWarmTransferResponse(
        val args: CancelWarmTransferArgs,
        val res: CancelWarmTransferMutation.CancelWarmTransfer,
        val callSyncData: CallSyncData
    )

    data class CancelWarmTransferError(
        val args: CancelWarmTransferArgs,
        val error: Exception
    )

    /**
     * interimGroup is the group that will be merged.
     */
    data class MergeInterimCallArgs(
        val interimGroup: CallGroup,
        val input: MergeInterimCallInput
    )

    /**
     * Set by showMergeInterimCallDialog and cleared by clearDialState; showing the dialog does not
     * start the merge.
     */
    data class MergeInterimCallDialog(val args: MergeInterimCallArgs)

    data class MergeInterimCallResponse(
        val args: MergeInterimCallArgs,
        val res: MergeInterimCallMutation.MergeInterimCall,
        val callSyncData: CallSyncData
    )

    data class MergeInterimCallError(
        val args: MergeInterimCallArgs,
        val error: Exception
    )

    /**
     * groupToConnect may be null when no other group needs connecting after the finished one.
     */
    data class EndInterimCallArgs(
        val groupToMarkFinished: CallGroup,
        val groupToConnect: CallGroup?,
        val input: EndInterimCallInput
    )

    data class EndInterimCallResponse(
        val args: EndInterimCallArgs,
        val res: EndInterimCallMutation.EndInterimCall,
        val callSyncData: CallSyncData
    )

    data class EndInterimCallError(
        val args: EndInterimCallArgs,
        val error: Exception
    )

    /**
     * parentLocalGroupId names the local group that the interim call is dialed from.
     */
    data class DialInterimCallArgs(
        val input: DialInterimCallInput,
        val parentLocalGroupId: String
    )

    data class DialInterimCallResponse(
        val args: DialInterimCallArgs,
        val success: Boolean,
        val interimGroup: CallGroup,
        val callSyncData: CallSyncData
    )

    data class DialInterimCallError(
        val args: DialInterimCallArgs,
        val error: Exception
    )

    /**
     * Describes one participant group as the backend reports it, including which call sid the user
     * has in it, its hold state and its participants.
     */
    data class Group(
        val myCallSid: String,
        val createdMillis: Long,
        val onHold: Boolean,
        val groupId: String,
        val threadId: String?,
        val groupDisplayName: String,
        val groupSubtitle: String,
        val participantGroupType: VoiceCallParticipantGroupType,
        val participants: List<BackendParticipant>,
        val internalEndpoint: Endpoint?,
        val duplicateEntityInfo: DuplicateEntityInfo?,
        val signalStrength: SignalStrength?,
        val phoneTreeInfo: String,
    )

    /**
     * Every CallSyncData built in this file uses fullSync false, meaning the listed groups update
     * the current list rather than replace it.
     */
    data class CallSyncData(
        val groups: ImmutableList<Group>,
        val fullSync: Boolean
    )

    /**
     * Each permission comes straight from the voice call data query; null means it has not been
     * loaded.
     */
    data class Permissions(
        val allowMergeCallPermission: VoiceCallDataQuery.AllowMergeCall?,
        val allowDirectCallTransferPermission: VoiceCallDataQuery.AllowDirectCallTransfer?,
        val allowWarmCallTransferPermission: VoiceCallDataQuery.AllowWarmCallTransfer?
    ) {
        companion object {
            /**
             * Initial value in ScreenState until updatePermissions is called.
             */
            val EMPTY = Permissions(
                allowMergeCallPermission = null,
                allowDirectCallTransferPermission = null,
                allowWarmCallTransferPermission = null
            )
        }
    }

    /**
     * title is optional; message is always required.
     */
    data class DialogData(val title: String? = null, val message: String)

    /**
     * Only records the pending merge for the UI to confirm; mergeInterimCall must be called
     * separately with the same args.
     */
    fun showMergeInterimCallDialog(args: MergeInterimCallArgs) {
        _screenState.update { currentState ->
            currentState.copy(
                mergeInterimCallDialog = MergeInterimCallDialog(args)
            )
        }
    }

    fun updatePermissions(
        permissions: Permissions
    ) {
        _screenState.update { currentState ->
            currentState.copy(
                permissions = permissions
            )
        }
    }

    /**
     * Stored so the screen can change its layout while in picture-in-picture.
     */
    fun updatePipMode(isInPipMode: Boolean) {
        _screenState.update { currentState ->
            currentState.copy(
                isInPipMode = isInPipMode
            )
        }
    }

    /**
     * Clears only the general error; the action-specific error slot stays until
     * clearPendingActions runs.
     */
    fun errorShown() {
        _screenState.update { currentState ->
            currentState.copy(error = null)
        }
    }

    /**
     * Called once the UI has shown the dialog, so it is not shown again.
     */
    fun dialogShown() {
        _screenState.update { currentState ->
            currentState.copy(dialog = null)
        }
    }

    fun showDialog(dialog: DialogData) {
        _screenState.update { currentState ->
            currentState.copy(dialog = dialog)
        }
    }

    /**
     * callRejected gets false when the device is locked, and in that case the state is not touched
     * at all.
     */
    fun transferVoipCall(
        context: Context,
        args: TransferCallArgs,
        callRejected: (Boolean) -> Unit
    ) {
        if (ContextUtils.isDeviceLocked(context)) {
            callRejected.invoke(false)
            return
        }

        // On success the collector gets the args and this view model; this method itself writes
        // state only when the flow throws.
        viewModelScope.launchAndTrackProgress {
            try {
                transferVOIPCall.transferVoipCall(args.input).collect(
                    TransferCallCollector(args, this@AudioCallViewModel, context)
                )
            } catch (e: Exception) {
                // The failure sets both the general error and transferVoipCallError, which holds
                // the same exception and the original args.
                Timber.d(e)
                _screenState.update { currentState ->
                    currentState.copy(
                        error = e,
                        transferVoipCallError = TransferVoipCallError(
                            args = args,
                            error = e
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns the Job so callers can wait for or cancel the completion; the result is written by
     * CompleteTransferCoroutine.
     */
    fun completeWarmTransfer(args: CompleteWarmTransferArgs): Job {
        return viewModelScope.launchAndTrackProgress(block = CompleteTransferCoroutine(args, this))
    }

    /**
     * Same shape as completeWarmTransfer, but the work is done by CancelTransferCoroutine.
     */
    fun cancelWarmTransfer(args: CancelWarmTransferArgs): Job {
        return viewModelScope.launchAndTrackProgress(block = CancelTransferCoroutine(args, this))
    }

    /**
     * Follows the same order as transferVoipCall: a locked-device check with callRejected(false),
     * then a tracked launch whose errors go to dialInterimCallError.
     */
    fun dialInterimCall(
        context: Context,
        args: DialInterimCallArgs,
        callRejected: (Boolean) -> Unit
    ) {
        if (ContextUtils.isDeviceLocked(context)) {
            callRejected.invoke(false)
            return
        }

        viewModelScope.launchAndTrackProgress {
            try {
                dialInterimCallUseCase.execute(args.input)
                    .collect(DialInterimCallCollector(args, context, this@AudioCallViewModel))

            } catch (e: Exception) {
                Timber.d(e)

                _screenState.update { currentState ->
                    currentState.copy(
                        error = e,
                        dialInterimCallError = DialInterimCallError(
                            args = args,
                            error = e
                        )
                    )
                }
            }

        }

    }

    /**
     * There is no locked-device check here, unlike transfer and dial; the result is written by
     * MergeInterimCallCollector.
     */
    fun mergeInterimCall(args: MergeInterimCallArgs): Job {
        return viewModelScope.launchAndTrackProgress {
            try {
                mergeInterimCallUseCase.execute(args.input)
                    .collect(MergeInterimCallCollector(this@AudioCallViewModel, args))
            } catch (e: Exception) {
                Timber.d(e)

                _screenState.update { currentState ->
                    currentState.copy(
                        error = e,
                        mergeInterimCallError = MergeInterimCallError(
                            args = args,
                            error = e
                        )
                    )
                }
            }

        }
    }


    /**
     * The response is written only when the mutation returned a result that contains a voice call.
     * If both are null, neither response nor error is set.
     */
    fun endInterimCall(args: EndInterimCallArgs): Job {
        return viewModelScope.launchAndTrackProgress {
            try {

                // Resolves to the suspend overload below, which takes the mutation input.
                val res = endInterimCall(args.input)
                if (res != null) {
                    val voiceCall = res.voiceCall?.voiceCall
                    if (voiceCall != null) {
                        // Turns the returned voice call into groups, for example two participant
                        // groups become a two-element list with fullSync false.
                        val callSyncData = CallSyncData(
                            voiceCall.toParticipantGroups().toImmutableList(),
                            false
                        )

                        // The response is stored before the success check, so a failed end can
                        // still leave both endInterimCallResponse and endInterimCallError set, and
                        // the groups from the server still reach the UI.
                        _screenState.update { currentState ->
                            currentState.copy(
                                endInterimCallResponse = EndInterimCallResponse(
                                    args = args,
                                    res = res,
                                    callSyncData = callSyncData
                                )
                            )
                        }
                        // A result with success false is turned into an exception so the catch
                        // below records it. When there is no error code, 0 is used.
                        if ((res.success).not()) {
                            throw ErrorCodeException(res.errorMessage, res.errorCode ?: 0)
                        }
                    }
                }

            } catch (e: Exception) {
                Timber.d(e)
                _screenState.update { currentState ->
                    currentState.copy(
                        error = e,
                        endInterimCallError = EndInterimCallError(
                            args = args,
                            error = e
                        )
                    )
                }
            }
        }

    }

    /**
     * Waits until the use case flow completes, then returns whatever EndInterimCallCollector left
     * in the reference, or null if it stored nothing.
     */
    suspend fun endInterimCall(input: EndInterimCallInput): EndInterimCallMutation.EndInterimCall? {
        // The reference lets the collector, which is a separate object, hand its value back to
        // this function.
        val res = AtomicReference<EndInterimCallMutation.EndInterimCall?>()
        endInterimCallUseCase
            .endInterimCall(input)
            .collect(EndInterimCallCollector(res))
        return res.get()
    }

    /**
     * Builds the backend switch request and runs it through switchAssociatedCalls; the Job it
     * returns is not passed back to the caller.
     */
    fun switchActiveCall(
        myCallSid: String,
        connectedCall: CallGroup,
        switchToCall: CallGroup
    ) {
        // Without a backend id for the target there is nothing to switch to, so the call returns
        // with no state change and no error.
        val switchToBackendCallId = switchToCall.backendGroupId ?: return

        val organizationId = Session.getOrganizationId()

        val input = SwitchActiveCallInput(
            callSid = myCallSid,
            organizationID = organizationId,
            targetParticipantGroupID = switchToBackendCallId
        )

        val args = SwitchActiveCallArgs(
            input = input,
            current = connectedCall,
            switchTo = switchToCall
        )

        switchAssociatedCalls(args)

    }

    /**
     * Puts the connected call on hold and takes the target off hold. If either call lacks a
     * backend group id or its own call sid, it returns silently.
     */
    fun switchTwilioCallsHoldStatus(
        myCallSid: String,
        connectedCall: CallGroup,
        switchToCall: CallGroup
    ) {
        val switchToCallBackendId = switchToCall.backendGroupId ?: return
        val switchToCallTwilioCallSid = switchToCall.myCallSid ?: return

        val connectedCallBackendId = connectedCall.backendGroupId ?: return
        val connectedCallTwilioSid = connectedCall.myCallSid ?: return

        // hold true here, so in switchTwilioCalls the connected call's input is always collected
        // when it comes from this method.
        val connectedCallHoldStatusInput = UpdateCallHoldStatusInput(
            callSid = connectedCallTwilioSid,
            hold = true,
            organizationID = Session.getOrganizationId(),
            participantGroupID = connectedCallBackendId
        )

        // hold false, so this input is collected only if the target call is on hold right now.
        val switchToCallHoldStatusInput = UpdateCallHoldStatusInput(
            callSid = switchToCallTwilioCallSid,
            hold = false,
            organizationID = Session.getOrganizationId(),
            participantGroupID = switchToCallBackendId
        )


        switchTwilioCalls(
            SwitchTwilioCallsArgs(
                current = connectedCall,
                switchTo = switchToCall,
                connectedCallHoldStatusInput = connectedCallHoldStatusInput,
                switchToCallHoldStatusInput = switchToCallHoldStatusInput
            )
        )
    }

    /**
     * Sends the collected hold updates and reports success with the refreshed groups. Any
     * exception from the updates goes to switchTwilioCallsError.
     */
    private fun switchTwilioCalls(
        args: SwitchTwilioCallsArgs
    ): Job {
        return viewModelScope.launchAndTrackProgress {
            try {
                // Only the calls that are or will be on hold get their groups refreshed
                val collected = mutableListOf<UpdateCallHoldStatusInput>()
                // Example: connected call active and target on hold gives two inputs; if the
                // target is not on hold, only the connected call's input is sent.
                if (args.connectedCallHoldStatusInput.hold || args.current.callData.isOnHold) {
                    collected.add(args.connectedCallHoldStatusInput)
                }

                if (args.switchToCallHoldStatusInput.hold || args.switchTo.callData.isOnHold) {
                    collected.add(args.switchToCallHoldStatusInput)
                }

                // UpdateHoldGroupsFunction runs one update per input, and the per-call group lists
                // are joined into one list.
                val groups = Utils.collectGroups(collected, UpdateHoldGroupsFunction(this@AudioCallViewModel))
                    .flatten()
                    .toImmutableList()
                // No groups means nothing to sync, so the response carries null callSyncData while
                // success stays true.
                val callSyncData = if (groups.isNotEmpty()) CallSyncData(groups, false) else null

                _screenState.update { s ->
                    val response = SwitchTwilioCallsResponse(
                        args = args,
                        success = true,
                        callSyncData = callSyncData
                    )

                    s.copy(
                        switchTwilioCallsResponse = response
                    )
                }
            } catch (e: Exception) {
                Timber.d(e)
                _screenState.update { s ->
                    val error = SwitchTwilioCallsError(
                        args = args,
                        error = e
                    )

                    s.copy(
                        error = e,
                        switchTwilioCallsError = error
                    )
                }
            }
        }
    }

    /**
     * Results are written by SwitchActiveCallCollector; this method only records failures.
     */
    private fun switchAssociatedCalls(
        args: SwitchActiveCallArgs
    ): Job {
        return viewModelScope.launchAndTrackProgress {
            try {
                switchActiveCallUseCase.execute(args.input)
                    .collect(SwitchActiveCallCollector(this@AudioCallViewModel, args))
            } catch (e: Exception) {
                Timber.d(e)
                _screenState.update { s ->
                    val error = SwitchActiveCallError(
                        args = args,
                        error = e
                    )

                    s.copy(
                        error = e,
                        switchActiveCallError = error
                    )
                }
            }
        }
    }

    // Resets loading and every action result and error; keeps the general error, dialogs, groups and permissions
    fun clearPendingActions() {
        _screenState.update { currentState ->
            currentState.copy(
                loading = false,

                transferVoipCallRes = null,
                transferVoipCallError = null,

                completeWarmTransferResponse = null,
                warmTransferCompletionError = null,

                cancelWarmTransferResponse = null,
                warmTransferCancellationError = null,

                mergeInterimCallResponse = null,
                mergeInterimCallError = null,

                endInterimCallResponse = null,
                endInterimCallError = null,

                dialInterimCallResponse = null,
                dialInterimCallError = null,

                switchActiveCallResponse = null,
                switchActiveCallError = null,

                switchTwilioCallsResponse = null,
                switchTwilioCallsError = null,
            )
        }
    }

    /**
     * clearErrors and the other clear* aliases below all reset every action slot and loading, not
     * just the area their names suggest.
     */
    fun clearErrors() {
        clearPendingActions()
    }

    fun clearInterimState() {
        clearPendingActions()
    }

    /**
     * Replaces the group that has the same localGroupId, or appends it when none matches. The list
     * is not re-sorted, unlike updateCallGroups.
     */
    fun upsertCallGroup(callGroup: CallGroup) {
        _screenState.update { s ->
            val mutableList = s.callGroups.toMutableList()

            val index = mutableList.indexOfFirst { it.localGroupId == callGroup.localGroupId }

            if (index == -1) {
                mutableList.add(callGroup)
            } else {
                mutableList[index] = callGroup
            }

            s.copy(callGroups = mutableList.toImmutableList())
        }
    }

    /**
     * Gives a one-element list when saved state carries a call group, and an empty list otherwise.
     */
    fun getInitialCallGroups(): ImmutableList<CallGroup> {
        val group = getCallGroupFromArgs()
        return if (group != null) {
            persistentListOf(group)
        } else {
            persistentListOf()
        }
    }

    /**
     * Sorts the incoming list with CallGroupComparator before storing it, so observers always see
     * it in that order.
     */
    fun updateCallGroups(callGroups: ImmutableList<CallGroup>) {
        val sorted = callGroups.sortedWith(CallGroupComparator())
        _screenState.update { s -> s.copy(callGroups = sorted.toImmutableList()) }
    }

    /**
     * Implements Parcelable by hand: a boolean written as an int, then the id list.
     */
    data class DuplicateEntityInfo(val hasPotentialDuplicates: Boolean, val duplicateEntityIds: ImmutableList<String>) :
        Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match createFromParcel, which reads the int first and the string
         * list second.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (this.hasPotentialDuplicates) 1 else 0)
            dest.writeStringList(this.duplicateEntityIds)
        }

        companion object CREATOR : Parcelable.Creator<DuplicateEntityInfo> {
            /**
             * Any non-zero int reads back as true.
             */
            override fun createFromParcel(parcel: Parcel): DuplicateEntityInfo {
                return DuplicateEntityInfo(
                    hasPotentialDuplicates = parcel.readInt() != 0,
                    duplicateEntityIds = parcel.createStringArrayList().toImmutableList()
                )
            }

            override fun newArray(size: Int): Array<DuplicateEntityInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    val screenState: MutableStateFlow<ScreenState> get() = _screenState
    fun getAudioCallService() = _audioCallService
    fun getPendingEvent() = _pendingEvent

    fun getTransferVoipCallUseCase() = transferVOIPCall
    fun getCompleteWarmTransferUseCase() = completeWarmTransfer
    fun getCancelWarmTransferUseCase() = cancelWarmTransfer
    fun getDialInterimCallUseCase() = dialInterimCallUseCase
    fun getMergeInterimCallUseCase() = mergeInterimCallUseCase
    fun getSwitchActiveCallUseCase() = switchActiveCallUseCase
    fun getUpdateCallHoldStatusUseCase() = updateCallHoldStatusUseCase


    /**
     * Reads the Bundle stored under extras and the CallGroup under call_group inside it; a missing
     * bundle gives null.
     */
    fun getCallGroupFromArgs(): CallGroup? {
        val extras = savedState.get<Bundle?>("extras") ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later the class-typed overload is used; older versions fall back to
            // the deprecated untyped call.
            extras.getParcelable("call_group", CallGroup::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.getParcelable<CallGroup>("call_group")
        }
    }


    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Non-null while a delayed finish has been scheduled; it is not reset after the finish event
     * fires.
     */
    private var delayFinishJob: Job? = null

    private val _finishEvent = MutableLiveData<Event<Unit>>()

    fun getFinishEvent() = _finishEvent

    /**
     * Posts a finish event 1.5 seconds later on viewModelScope.
     */
    fun delayFinish() {
        // Only the first call schedules a finish. Later calls do nothing until cancelDelayedFinish
        // clears the job, even after the event has already fired.
        if (delayFinishJob == null) {
            delayFinishJob = viewModelScope.launch {
                delay(1500)
                _finishEvent.value = Event(Unit)
            }
        }
    }

    fun clearSwitchState() {
        clearPendingActions()
    }

    fun clearSwitchCallsState() {
        clearPendingActions()
    }

    fun clearEndState() {
        clearPendingActions()
    }

    fun clearTransferState() {
        clearPendingActions()
    }

    fun clearCallState() {
        clearPendingActions()
    }

    /**
     * Unlike the other clear* methods, this one only dismisses the pending merge dialog.
     */
    fun clearDialState() {
        _screenState.update { currentState ->
            currentState.copy(
                mergeInterimCallDialog = null
            )
        }
    }

    fun clearCompletedActions() {
        clearPendingActions()
    }

    /**
     * Cancelling and nulling the job lets a later delayFinish schedule a new finish.
     */
    fun cancelDelayedFinish() {
        if (delayFinishJob != null) {
            delayFinishJob?.cancel()
            delayFinishJob = null
        }
    }
}
