/*
 * Request value for changing a saved thread query, built through the nested Builder, whose setters
 * each return the builder so calls can be chained before create(). All three fields are boxed
 * types, so any value the caller never sets reaches the request as null rather than as a default.
 */
package com.zalrelin.messenger.communication.network.requests;

public class UpdateSavedThreadQueryInput {
    private final String savedQueryID;
    private final Boolean notificationsEnabled;
    private final Long lastSeenThreadItemTimestamp;

    public UpdateSavedThreadQueryInput(String savedQueryID, Boolean notificationsEnabled, Long lastSeenThreadItemTimestamp) {
        this.savedQueryID = savedQueryID;
        this.notificationsEnabled = notificationsEnabled;
        this.lastSeenThreadItemTimestamp = lastSeenThreadItemTimestamp;
    }

    public static class Builder {
        private String savedQueryID;
        private Boolean notificationsEnabled;
        private Long lastSeenThreadItemTimestamp;

        /**
         * Passes on whatever the setters stored, so a fresh builder gives an input with all three
         * fields null; one builder can be reused, and each call makes a new instance.
         */
        public UpdateSavedThreadQueryInput create() {
            return new UpdateSavedThreadQueryInput(savedQueryID, notificationsEnabled, lastSeenThreadItemTimestamp);
        }

        public Builder setLastSeenThreadItemTimestamp(Long lastSeenThreadItemTimestamp) {
            this.lastSeenThreadItemTimestamp = lastSeenThreadItemTimestamp;
            return this;
        }

        public Builder setNotificationsEnabled(Boolean notificationsEnabled) {
            this.notificationsEnabled = notificationsEnabled;
            return this;
        }

        public Builder setSavedQueryID(String savedQueryID) {
            this.savedQueryID = savedQueryID;
            return this;
        }
    }
}
