/*
 * Account variant for provider users. It builds the intents for messaging, invite links and
 * visits, exposes the organizations list, and switches which launcher alias is enabled. The entity
 * comes from the first organization, and enableDisableComponents delegates to the static
 * resetAppState, which can also be called directly.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.NavigationIntents;

import java.util.List;

@SuppressLint("ParcelCreator")
public class ProviderAccount extends Account {
    private List<Organization> organizations;
    public DeleteProviderAccountDisallowedReason deleteDisallowedReason;

    @Override
    public Intent buildMessageIntent(Context context, String threadTypeIndicator, String primaryTopic, String secondaryTopic, String phoneNumber) {
        // Passes the given indicator string through and adds ThreadTypeIndicator.UNKNOWN__ as the
        // final argument.
        return IntentFactory.threadIntent(context, threadTypeIndicator, primaryTopic, secondaryTopic, phoneNumber, ThreadTypeIndicator.UNKNOWN__);
    }

    @Override
    public Entity getEntity() {
        // Precondition: organizations must hold at least one entry. An empty list throws
        // IndexOutOfBoundsException, and a null list throws NullPointerException.
        return organizations.get(0).myEntity;
    }

    @Override
    public Intent buildInviteLinkClickIntent(Context context, String token) {
        return IntentFactory.tokenProfileIntent(context, token);
    }

    @Override
    public Intent buildVisitIntent(Context context, String providerOrganizationId, String visitCategoryId) {
        return NavigationIntents.INSTANCE.createVisitReviewIntent(context, providerOrganizationId);
    }

    @Override
    public List<Organization> getOrganizations() {
        return organizations;
    }

    @Override
    public void enableDisableComponents() {
        resetAppState();
    }

    public static void resetAppState() {
        Context context = MessengerApplication.getInstance();
        PackageManager packageManager = context.getPackageManager();
        // Enables the provider alias and disables the patient alias. DONT_KILL_APP keeps the
        // running process alive while the package manager applies each change.
        packageManager.setComponentEnabledSetting(new ComponentName(context, "com.zalrelin.messenger.ProviderMainActivityAlias"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(context, "com.zalrelin.messenger.PatientMainActivityAlias"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }
}
