/*
 * Opens the app's Realm database in a per-install folder under the realms directory of the files
 * root. The folder name is a random UUID saved in SharedPrefs under realmFolder and created on
 * first use, and each new folder schedules the DeleteUnusedRealms worker. createConfiguration
 * needs a logged-in session, builds the configuration and makes it Realm's default. getRealm opens
 * it and recovers from open failures first by deleting the database, then by moving to a new
 * folder.
 */
package com.zalrelin.messenger.utils;

import android.text.TextUtils;
import android.util.Base64;

import androidx.work.Data;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.BreadcrumbType;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.jobs.DeleteUnusedRealms;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import timber.log.Timber;

public class RealmProvider {

    private static final Object lock = new Object();
    private static RealmConfiguration realm;
    /**
     * Schema module passed to every configuration built here.
     */
    private static io.realm.DefaultRealmModule realmConfig = new io.realm.DefaultRealmModule();

    private static File createRealmFolder() {
        final String folder = UUID.randomUUID().toString();
        // Saved before returning so that later getRealmFolder calls resolve to this same folder.
        SharedPrefs.putString("realmFolder", folder);

        // a new folder was generated, so schedule cleanup of the unused realm folders
        scheduleRealmCleanup(false);

        return new File(getRealmsDir(), folder);
    }

    public static void deleteDatabase() {
        RealmConfiguration c = null;

        try {
            c = createConfiguration(getRealmFolder());
            // deleteRealm removes this folder's database files; with no session the config is null
            // and nothing is deleted.
            if (c != null) {
                Realm.deleteRealm(c);
            }
        } catch (Throwable t) {
            // Failures are logged, not thrown, so getRealm goes on to its retry.
            Timber.e(t, "unable to delete database");
            realm = c;
        }
    }

    public static void scheduleRealmCleanup(final boolean addDelay) {
        // addDelay is passed to the worker as its "all" input flag.
        JobEnqueuer.enqueue(new Data.Builder().putBoolean("all", addDelay).build(), DeleteUnusedRealms.class);
    }

    public static File getRealmFolder() {
        final String folder = SharedPrefs.getString("realmFolder");
        // A missing or empty saved name creates, saves and returns a new folder.
        return TextUtils.isEmpty(folder) ? createRealmFolder() : new File(getRealmsDir(), folder);
    }

    private static RealmConfiguration createConfiguration(final File realmFolder) {
        String loginEmail = Session.getLoginEmail();
        // Without a login email no configuration is built, so a breadcrumb is left and null is
        // returned; every caller here treats null as no database.
        if (TextUtils.isEmpty(loginEmail)) {
            Map<String, Object> map = new HashMap<>();
            map.put("encryptionKey", "not found");
            Bugsnag.leaveBreadcrumb("Realm", map, BreadcrumbType.LOG);
            return null;
        }

        byte[] key = Base64.decode(loginEmail, Base64.DEFAULT);

        RealmConfiguration config = new RealmConfiguration.Builder()
                .directory(realmFolder)
                .encryptionKey(key)
                .deleteRealmIfMigrationNeeded()
                .modules(realmConfig)
                .schemaVersion(1L)
                .allowWritesOnUiThread(true).build();

        // Each call replaces Realm's default configuration, so default instances follow the latest
        // folder.
        Realm.setDefaultConfiguration(config);

        return config;
    }

    public static File getRealmsDir() {
        return new File(FileUtils.getFilesRoot(), "realms");
    }

    public static Realm getRealm() {
        try {
            RealmConfiguration realmConfig = createConfiguration(getRealmFolder());
            if (realmConfig == null) {
                return null;
            }
            return Realm.getInstance(realmConfig);
        } catch (final Throwable t) {
            Timber.e(t);
            // Second step: delete the database in the same folder and retry there.
            deleteDatabase();
            final RealmConfiguration realmConfig = createConfiguration(getRealmFolder());
            if (realmConfig == null) {
                Timber.e(t, "realmConfiguration null even after trying to delete database");
                return null;
            }
            // if opening still fails, fall back to a newly generated realm folder
            try {
                return Realm.getInstance(realmConfig);
            } catch (Throwable t1) {
                Timber.e(t1);
                // Last step: createRealmFolder saves a new folder name and schedules
                // DeleteUnusedRealms, and an exception from this open reaches the caller.
                final RealmConfiguration config = createConfiguration(createRealmFolder());
                if (config == null) {
                    return null;
                }
                return Realm.getInstance(config);
            }
        }
    }

    /**
     * Runs the transaction on a Realm opened for it and closes it after; without a Realm (no
     * session) nothing runs.
     */
    public static void executeTransaction(Realm.Transaction transaction) {
        Realm realm = getRealm();
        if (realm == null) {
            return;
        }
        try {
            realm.executeTransaction(transaction);
        } finally {
            // Closed in finally so the Realm is released even when the transaction throws.
            realm.close();
        }
    }
}
