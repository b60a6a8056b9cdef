/*
 * Response shape for adding contacts; the result carries the updated entity and has no success or
 * error fields of its own.
 */
package com.zalrelin.messenger.communication.network.responses;

public class AddContactsPayload extends GraphQlPayload {

    private Data data;

    public static class Data {
        public AddContactsResponse addContacts;
    }

    public static class AddContactsResponse {
        public Entity entity;
    }
}
