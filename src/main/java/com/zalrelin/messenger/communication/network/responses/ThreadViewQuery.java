/*
 * Declares a class with no fields, constructors or methods in its body.
 */
package com.zalrelin.messenger.communication.network.responses;

public class ThreadViewQuery {
}
