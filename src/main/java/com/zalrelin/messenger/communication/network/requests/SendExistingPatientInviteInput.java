/*
 * Invites an existing entity in an organization, naming by ID which stored phone contact and which
 * email contact to use. Values are kept as given, and nothing here requires either contact ID to
 * be set.
 */
package com.zalrelin.messenger.communication.network.requests;

public class SendExistingPatientInviteInput {
    public final String entityID;
    public final String organizationID;
    public final String phoneContactID;
    public final String emailContactID;

    public SendExistingPatientInviteInput(String entityID,
                                          String organizationID,
                                          String phoneContactID,
                                          String emailContactID) {
        this.entityID = entityID;
        this.organizationID = organizationID;
        this.phoneContactID = phoneContactID;
        this.emailContactID = emailContactID;
    }
}
