/*
 * Wraps the subdomain lookup, which reports only whether the subdomain is available.
 */
package com.zalrelin.messenger.communication.network.responses;

public class SubdomainPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public Subdomain subdomain;
    }

    public static class Subdomain {
        public boolean available;
    }
}
