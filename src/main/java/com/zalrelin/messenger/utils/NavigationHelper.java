package com.zalrelin.messenger.utils;

import android.app.Activity;
import android.net.Uri;

import com.zalrelin.messenger.MessengerApplication;

public class NavigationHelper {
    public static io.branch.referral.Branch getDefaultClient() {
        return io.branch.referral.Branch.F(MessengerApplication.getInstance());
    }

    /**
     * Same as getDefaultClient, but for the given application instance.
     */
    public static io.branch.referral.Branch getClientFor(MessengerApplication application) {
        return io.branch.referral.Branch.F(application);
    }

    public static void openUri(io.branch.referral.Branch.BranchReferralInitListener navigationTarget, Uri uri, Activity activity) {
        // getDefaultClient is called before t0 whenever N() returns null.
        if (io.branch.referral.Branch.N() == null) {
            NavigationHelper.getDefaultClient();
        }
        io.branch.referral.Branch.t0(activity).d(navigationTarget).e(uri).b();
    }

    public static void resetClient() {
        NavigationHelper.getDefaultClient().l0();
    }
}
