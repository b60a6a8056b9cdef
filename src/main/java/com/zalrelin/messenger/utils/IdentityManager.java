/*
 * Wraps Bugsnag crash reporting. init starts the client with the API key from the manifest
 * meta-data and registers a callback that runs on every report. setUser and clearUser attach or
 * detach the user shown on reports, and report sends a handled exception.
 */
package com.zalrelin.messenger.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Configuration;
import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;
import com.bugsnag.android.Severity;
import com.zalrelin.messenger.MessengerApplication;

public class IdentityManager {
    public static void setUser(String userId, String email, String name) {
        Bugsnag.setUser(userId, email, name);
    }

    public static void clearUser() {
        // Passing nulls detaches the previous user's identity from later reports.
        Bugsnag.setUser(null, null, null);
    }

    public static void init(MessengerApplication context) {
        String key = null;
        try {
            // metaData is null when the manifest has no meta-data, so getString would throw and
            // the catch below takes over.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            key = appInfo.metaData.getString("com.bugsnag.android.API_KEY"); //This value is set in the AndroidManifest.xml
            Configuration c = new Configuration(key);
            c.setAutoTrackSessions(true);
            c.setReleaseStage("release");
            Bugsnag.start(context, c);


        } catch (Throwable goodOlReliable) {

            // Any failure while reading the key or building the configuration falls back to
            // starting with the library's default configuration.
            Bugsnag.start(context);
        }

        // Errors matching CaughtException are downgraded to INFO. Returning true keeps
        // every error reported.
        Bugsnag.addOnError(new OnErrorCallback() {
            @Override
            public boolean onError(Event report) {
                if (report.getOriginalError() instanceof CaughtException) {
                    report.setSeverity(Severity.INFO);
                }
                return true;
            }
        });
    }

    public static void report(Exception e) {
        Bugsnag.notify(e);
    }
}
