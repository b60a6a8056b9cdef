// Stand-in for stkent Amplify (not served here): allows the prompt only once the app's version name differs from the one stored with the event.
package com.github.stkent.amplify.tracking.rules;

import android.content.Context;
import android.content.pm.PackageManager;

import com.github.stkent.amplify.tracking.interfaces.IEventBasedRule;

public class VersionNameChangedRule implements IEventBasedRule<String> {
    private final String versionName;

    public VersionNameChangedRule(Context context) {
        this.versionName = currentVersionName(context);
    }

    public static String currentVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public boolean shouldAllowFeedbackPromptByDefault() {
        return true;
    }

    @Override
    public boolean shouldAllowFeedbackPrompt(String cachedEventValue) {
        return !versionName.equals(cachedEventValue);
    }
}
