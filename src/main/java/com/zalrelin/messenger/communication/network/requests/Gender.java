/*
 * Lists the gender values a request can carry, including unknown.
 */
package com.zalrelin.messenger.communication.network.requests;

public enum Gender {
    FEMALE,
    MALE,
    OTHER,
    UNKNOWN,
}
