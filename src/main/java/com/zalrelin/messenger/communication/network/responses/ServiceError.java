/*
 * A service error's message and type, held as plain strings.
 */
package com.zalrelin.messenger.communication.network.responses;

public class ServiceError {
    public String msg;
    public String type;
}
