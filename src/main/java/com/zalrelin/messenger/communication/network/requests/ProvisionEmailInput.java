/*
 * Requests an email address for an organization from a local part and a subdomain. The three plain
 * strings are not checked for form.
 */
package com.zalrelin.messenger.communication.network.requests;

public class ProvisionEmailInput {
    public final String organizationID;
    public final String localPart;
    public final String subdomain;

    public ProvisionEmailInput(String organizationID,
                               String localPart,
                               String subdomain) {
        this.organizationID = organizationID;
        this.localPart = localPart;
        this.subdomain = subdomain;
    }
}
