/*
 * Carries the email and first and last name returned by a verification-code check.
 */
package com.zalrelin.messenger.communication.network.responses;

public class VerifiedEntityInfo {
    public String email;
    public String firstName;
    public String lastName;
}
