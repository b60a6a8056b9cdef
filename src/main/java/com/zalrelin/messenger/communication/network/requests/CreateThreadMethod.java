/*
 * Lists the three thread creation methods: fax, call and conversation.
 */
package com.zalrelin.messenger.communication.network.requests;

public enum CreateThreadMethod {
    FAX, CALL, CONVERSATION
}
