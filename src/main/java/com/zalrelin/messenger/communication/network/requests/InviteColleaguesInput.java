/*
 * Holds the request body for inviting colleagues to an organization: an organization ID plus a
 * list of InviteColleaguesInfo entries, each with one email and one phone number.
 */
package com.zalrelin.messenger.communication.network.requests;

import java.util.List;

public class InviteColleaguesInput {
  public final String organizationID;
  public final List<InviteColleaguesInfo> colleagues;

  public InviteColleaguesInput(String organizationID,
                               List<InviteColleaguesInfo> colleagues) {
    this.organizationID = organizationID;
    // The list is stored by reference, so the final field fixes which list is held but not what it
    // contains.
    this.colleagues = colleagues;
  }

  public static class InviteColleaguesInfo {
    public final String email;
    public final String phoneNumber;

    public InviteColleaguesInfo(String email,
                                String phoneNumber) {
      this.email = email;
      this.phoneNumber = phoneNumber;
    }
  }
}
