// Stand-in for the Twilio Voice SDK: the state of an ICE candidate pair in a stats report.
package com.twilio.voice;

public enum IceCandidatePairState { STATE_SUCCEEDED, STATE_FROZEN, STATE_WAITING, STATE_IN_PROGRESS, STATE_FAILED }
