/*
 * Holds a patient's organizations and answers account questions from them: getEntity takes the
 * first organization's own entity, and the intent builders hand their arguments to IntentFactory.
 * enableDisableComponents switches the launcher entry to the patient alias. The organizations list
 * is the only state, read by getEntity and getOrganizations.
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

import java.util.List;

/**
 * Patient account; enabling its components switches the launcher alias to the patient entry. A
 * patient may not be connected to any practice yet, so it may have no organization.
 */
@SuppressLint("ParcelCreator")
public class PatientAccount extends Account {
    /**
     * May be null or empty for a patient with no practice yet; getOrganizations returns it as it
     * is.
     */
    private List<Organization> organizations;

    @Override
    public Intent buildMessageIntent(Context context, String threadTypeIndicator, String primaryTopic, String secondaryTopic, String phoneNumber) {
        // The caller's threadTypeIndicator is passed on, with ThreadTypeIndicator.UNKNOWN__ always
        // added as the last argument.
        return IntentFactory.threadIntent(context, threadTypeIndicator, primaryTopic, secondaryTopic, phoneNumber, ThreadTypeIndicator.UNKNOWN__);
    }

    @Override
    public Entity getEntity() {
        // Only the first organization counts: a list of [A, B] gives A's myEntity, while a null or
        // empty list gives null.
        return organizations == null || organizations.isEmpty() ? null : organizations.get(0).myEntity;
    }

    @Override
    public Intent buildInviteLinkClickIntent(Context context, String token) {
        return IntentFactory.invite(context, token);
    }

    @Override
    public Intent buildVisitIntent(Context context, String visitId, String threadId) {
        return IntentFactory.visitIntent(context, visitId, threadId);
    }

    @Override
    public List<Organization> getOrganizations() {
        return organizations;
    }

    @Override
    public void enableDisableComponents() {
        // The application instance serves as the context, so this needs no activity.
        Context context = MessengerApplication.getInstance();
        PackageManager packageManager = context.getPackageManager();
        // The patient alias is enabled before the provider alias is disabled, so it is already on
        // when the other goes off; DONT_KILL_APP keeps the running process alive through both
        // changes.
        packageManager.setComponentEnabledSetting(new ComponentName(context, PATIENT_MAIN_ACTIVITY_ALIAS), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(context, PROVIDER_MAIN_ACTIVITY_ALIAS), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }
}
