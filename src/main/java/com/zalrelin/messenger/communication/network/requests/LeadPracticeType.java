/*
 * Lists the practice types offered for a lead, with SELECT as the placeholder entry. Each label
 * comes from a string resource.
 */
package com.zalrelin.messenger.communication.network.requests;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.MessengerApplication;

public enum LeadPracticeType {
    SELECT(R.string.please_select),
    DPC_MEMBERSHIP(R.string.dpc_membership_based),
    PRIMARY_CARE(R.string.primary_care),
    PEDIATRICS(R.string.pediatrics),
    SURGERY(R.string.surgery),
    MENTAL_HEALTH(R.string.mental_health),
    MULTISPECIALTY(R.string.multispeciality),
    OTHER(R.string.other);

    private final String showText;

    LeadPracticeType(int stringResId) {
        this.showText = MessengerApplication.getStringById(stringResId);
    }

    @Override
    public String toString() {
        // Returning the label makes adapters and string concatenation show the localized text,
        // while name() and valueOf still use the constant names.
        return showText;
    }
}
