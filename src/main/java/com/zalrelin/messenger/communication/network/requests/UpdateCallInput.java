/*
 * Reports a call's new state for the given call ID. It also carries the network type, a failure
 * reason from the shared enum, a free-form client failure reason and a uuid.
 */
package com.zalrelin.messenger.communication.network.requests;

import com.zalrelin.messenger.communication.network.responses.CallFailureReason;
import com.zalrelin.messenger.communication.network.responses.CallState;
import com.zalrelin.messenger.communication.network.responses.NetworkType;

public class UpdateCallInput {
    public final String uuid;
    public final String callID;
    public final CallState callState;
    public final NetworkType networkType;
    public final CallFailureReason failureReason;
    public final String clientFailureReason;

    /**
     * The parameter callId is stored in the field callID. No check ties the failure fields to
     * callState, so any combination, including nulls, can be built.
     */
    public UpdateCallInput(String uuid, String callId, CallState callState, NetworkType networkType, CallFailureReason failureReason, String clientFailureReason) {
        this.uuid = uuid;
        this.callID = callId;
        this.callState = callState;
        this.networkType = networkType;
        this.failureReason = failureReason;
        this.clientFailureReason = clientFailureReason;
    }
}
