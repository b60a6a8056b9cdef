// Stand-in for the Twilio Voice SDK: told the call invites and cancels that Voice.handleMessage
// finds in a push message.
package com.twilio.voice;

public interface MessageListener {
    void onCallInvite(CallInvite callInvite);

    void onCancelledCallInvite(CancelledCallInvite cancelledCallInvite, CallException callException);
}
