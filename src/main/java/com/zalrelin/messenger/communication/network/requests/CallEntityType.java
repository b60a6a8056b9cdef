/*
 * Enumerates the two kinds of call request used by CallEntityInput.
 */
package com.zalrelin.messenger.communication.network.requests;

public enum CallEntityType {
    CONNECT_PARTIES,
    RETURN_PHONE_NUMBER
}
