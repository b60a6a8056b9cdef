/*
 * Immutable request payload describing a call: destination entity ID, the destination, originating
 * and outbound phone numbers, and a CallEntityType selecting CONNECT_PARTIES or
 * RETURN_PHONE_NUMBER. All five values are set once in the constructor and exposed as public final
 * fields.
 */
package com.zalrelin.messenger.communication.network.requests;

public class CallEntityInput {
    public final String destinationEntityID;
    public final String destinationPhoneNumber;
    public final String originatingPhoneNumber;
    public final String outboundPhoneNumber;
    public final CallEntityType type;

    public CallEntityInput(String destinationEntityID, String destinationPhoneNumber, String originatingPhoneNumber, String outboundPhoneNumber, CallEntityType type) {
        this.destinationEntityID = destinationEntityID;
        this.destinationPhoneNumber = destinationPhoneNumber;
        this.originatingPhoneNumber = originatingPhoneNumber;
        this.outboundPhoneNumber = outboundPhoneNumber;
        this.type = type;
    }
}
