package com.zalrelin.messenger.utils;

import android.app.Activity;
import android.net.Uri;

import com.zalrelin.messenger.MessengerApplication;

public class NavigationHelper {
    public static yj.c_2 getDefaultClient() {
        return yj.c_2.F(MessengerApplication.getInstance());
    }

    /**
     * Same as getDefaultClient, but for the given application instance.
     */
    public static yj.c_2 getClientFor(MessengerApplication application) {
        return yj.c_2.F(application);
    }

    public static void openUri(yj.c_2.d_2 navigationTarget, Uri uri, Activity activity) {
        // getDefaultClient is called before t0 whenever N() returns null.
        if (yj.c_2.N() == null) {
            NavigationHelper.getDefaultClient();
        }
        yj.c_2.t0(activity).d(navigationTarget).e(uri).b();
    }

    public static void resetClient() {
        NavigationHelper.getDefaultClient().l0();
    }
}
