/*
 * Thin wrappers over the Branch deep-link library: getting its auto instance for the application,
 * starting a session for an activity with a uri and a callback, and logging out.
 */
package com.zalrelin.messenger.utils;

import android.app.Activity;
import android.net.Uri;

import com.zalrelin.messenger.MessengerApplication;

public class NavigationHelper {
    public static io.branch.referral.Branch getDefaultClient() {
        return io.branch.referral.Branch.getAutoInstance(MessengerApplication.getInstance());
    }

    public static io.branch.referral.Branch getClientFor(MessengerApplication application) {
        return io.branch.referral.Branch.getAutoInstance(application);
    }

    /**
     * Starts a session for activity with uri as the link data, and navigationTarget receives the
     * result.
     */
    public static void openUri(io.branch.referral.Branch.BranchReferralInitListener navigationTarget, Uri uri, Activity activity) {
        // getDefaultClient is called before sessionBuilder whenever getInstance() returns null.
        if (io.branch.referral.Branch.getInstance() == null) {
            NavigationHelper.getDefaultClient();
        }
        io.branch.referral.Branch.sessionBuilder(activity).withCallback(navigationTarget).withData(uri).init();
    }

    public static void resetClient() {
        // Calls logout on the default instance, which getDefaultClient obtains through
        // getAutoInstance.
        NavigationHelper.getDefaultClient().logout();
    }
}
