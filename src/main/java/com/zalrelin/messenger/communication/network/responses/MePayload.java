package com.zalrelin.messenger.communication.network.responses;

/**
 * Response of the me query: the signed-in account with its key and support token, and whether
 * referrals are open to it.
 */
public class MePayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public Me me;
        public ReferralMetadata referralMetadata;
    }

    public static class Me {
        public Account account;
        public String clientEncryptionKey;
        public IntercomToken intercomToken;
    }

    public static class ReferralMetadata {
        public boolean allowReferrals;
    }
}
