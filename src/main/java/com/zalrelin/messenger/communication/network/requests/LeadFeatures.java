/*
 * Lists the feature options a lead can mark interest in. Each option carries display text looked
 * up from a string resource.
 */
package com.zalrelin.messenger.communication.network.requests;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.MessengerApplication;

public enum LeadFeatures {
    SECOND_PHONE_LINE(R.string.lead_feature_second_phone_line),
    AFTER_HOURS(R.string.lead_feature_after_hour),
    PHONE_SYSTEM(R.string.lead_featurephoe_system),
    TEXTING(R.string.lead_feature_texting),
    TEAM_COLLABORATION(R.string.lead_feature_team_collaboration),
    TELEMEDICINE(R.string.lead_feature_telemedicine),
    WEBSITE_LIVE_CHAT(R.string.lead_feature_website_live_chat),
    EMAIL(R.string.lead_feature_email),
    FAX(R.string.lead_feature_fax);

    public final String showText;

    LeadFeatures(int stringResID) {
        // Runs once per constant when the enum class is first used. The application must be able
        // to resolve strings by then, and the text then stays as it was resolved at that moment.
        this.showText = MessengerApplication.getStringById(stringResID);
    }
}
