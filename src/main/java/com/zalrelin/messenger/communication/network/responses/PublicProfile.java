/*
 * Holds whether a public profile is managed, and nothing else.
 */
package com.zalrelin.messenger.communication.network.responses;

public class PublicProfile {
    public boolean managed;
}
