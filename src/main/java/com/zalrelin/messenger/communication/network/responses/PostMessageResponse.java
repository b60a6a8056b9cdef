/*
 * Server reply to a message post: its outcome, error text, the created item edge and a uuid.
 */
package com.zalrelin.messenger.communication.network.responses;

public class PostMessageResponse {
    public String errorMessage;
    public Boolean success;
    public ThreadItemEdge itemEdge;
    public String uuid;
}
