package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;

import com.zalrelin.messenger.conversation.Avatar;

import java.util.ArrayList;
import java.util.List;

/**
 * An organization the account belongs to (ProviderOrganization or PatientOrganization, chosen by
 * __typename): its name, the account's own entity in it, its contacts and members, and the unread
 * count shown on its badge.
 */
@SuppressLint("ParcelCreator")
public abstract class Organization extends Node {
    public String name;
    public Entity myEntity;
    public List<ContactInfo> contacts = new ArrayList<>();
    public List<Entity> entities = new ArrayList<>();
    public int badgeCount;
    public String supportThreadID;
    public boolean allowAppRatingPrompt;
    public boolean allowSendingFax;
    public Avatar avatarObject;

    /**
     * Takes the name, contacts, members and support thread of a freshly fetched copy of this
     * organization, keeping the rest (the account's entity, badge count) as they are.
     */
    public void replaceBasicData(Organization organization) {
        this.name = organization.name;
        this.contacts = organization.contacts;
        this.entities = organization.entities;
        this.supportThreadID = organization.supportThreadID;
        this.avatarObject = organization.avatarObject;
    }
}
