package com.zalrelin.messenger.communication.network.requests;

import java.util.List;

/**
 * Request to invite a list of patients into one organization.
 */
public class InvitePatientsInput {
    public final String organizationID;
    public final List<InvitePatientsInfo> patients;

    public InvitePatientsInput(String organizationID,
                               List<InvitePatientsInfo> patients) {
        this.organizationID = organizationID;
        this.patients = patients;
    }
}
