/*
 * Groups patient invitations for one organization into a single request. The outer object holds
 * the organization ID and the invitee list, and each InvitePatientsInfo holds a name, an email and
 * a phone number.
 */
package com.zalrelin.messenger.communication.network.requests;

import java.util.List;

public class InvitePatientsInput {
    public final String organizationID;
    /**
     * Stored as given, not copied, so later changes to the caller's list show up here.
     */
    public final List<InvitePatientsInfo> patients;

    public InvitePatientsInput(String organizationID,
                               List<InvitePatientsInfo> patients) {
        this.organizationID = organizationID;
        this.patients = patients;
    }

    /**
     * One invitee, as the invite-patient screen collects it: a name and an email or a phone number.
     */
    public static class InvitePatientsInfo {
        public final String firstName;
        public final String lastName;
        public final String email;
        public final String phoneNumber;

        public InvitePatientsInfo(String firstName,
                                  String lastName,
                                  String email,
                                  String phoneNumber) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.phoneNumber = phoneNumber;
        }
    }
}
