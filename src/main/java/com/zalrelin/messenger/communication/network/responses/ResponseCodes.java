/*
 * Declares a final class with no fields, constructors or methods in its body.
 */
package com.zalrelin.messenger.communication.network.responses;

public final class ResponseCodes {
}
