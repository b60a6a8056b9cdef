/*
 * Requests a number in the given area code for an organization, with a fax flag and a uuid. The
 * four values are stored unchanged and are not validated.
 */
package com.zalrelin.messenger.communication.network.requests;

public class ProvisionPhoneNumberInput {
    public final String areaCode;
    public final String organizationID;
    public final boolean fax;
    public final String uuid;

    public ProvisionPhoneNumberInput(String areaCode,
                                     String organizationID,
                                     boolean fax,
                                     String uuid) {
        this.areaCode = areaCode;
        this.organizationID = organizationID;
        this.fax = fax;
        this.uuid = uuid;
    }
}
