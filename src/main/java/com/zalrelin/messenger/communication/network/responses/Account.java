/*
 * Abstract account node whose subclasses supply the entity and build the intents that open visits,
 * invite links and messages. Account deletion defaults to disallowed and hidden, with a grace
 * period of 15 days. getOrganizations returns null unless a subclass overrides it.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import java.util.List;

@SuppressLint("ParcelCreator")
public abstract class Account extends Node {
    public static final String PATIENT_MAIN_ACTIVITY_ALIAS = "com.zalrelin.messenger.PatientMainActivityAlias";
    public static final String PROVIDER_MAIN_ACTIVITY_ALIAS = "com.zalrelin.messenger.ProviderMainActivityAlias";

    public boolean allowDeleteAccount = false;
    public boolean allowShowAccountDeletion = false;
    public int deletionGracePeriodDays = 15;

    public abstract Entity getEntity();

    /**
     * Callers must handle a null result, since this base version has no organization list.
     */
    public List<Organization> getOrganizations() {
        return null;
    }

    public abstract Intent buildVisitIntent(Context context, String orgID, String entityID);

    public abstract Intent buildInviteLinkClickIntent(Context context, String associateInviteToken);

    public abstract Intent buildMessageIntent(Context context, String orgID, String entityID, String chatGUID, String orgPhoneDisplay);

    public abstract void enableDisableComponents();
}
