/*
 * Immutable request payload for starting a thread: organization ID, entity details, the contact
 * info it is created for, the CreateThreadMethod (FAX, CALL or CONVERSATION) and whether to send
 * an invite.
 */
package com.zalrelin.messenger.communication.network.requests;

public class CreateThreadInput {
    public final String organizationID;
    public final EntityInfoInput entityInfo;
    public final ContactInfoInput createForContactInfo;
    public final CreateThreadMethod method;
    public final boolean sendInvite;

    public CreateThreadInput(String organizationID, EntityInfoInput entityInfo, ContactInfoInput createForContactInfo, CreateThreadMethod method, boolean sendInvite) {
        this.organizationID = organizationID;
        this.entityInfo = entityInfo;
        this.createForContactInfo = createForContactInfo;
        this.method = method;
        this.sendInvite = sendInvite;
    }
}
