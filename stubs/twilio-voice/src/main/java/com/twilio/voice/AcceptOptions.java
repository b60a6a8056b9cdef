// Stand-in for the Twilio Voice SDK: the options of CallInvite.accept (none that change anything
// here).
package com.twilio.voice;

public class AcceptOptions {
    private AcceptOptions() {
    }

    public static class Builder {
        public Builder() {
        }

        public AcceptOptions build() {
            return new AcceptOptions();
        }
    }
}
