/*
 * Android Application base whose onCreate records the app as a static singleton, creates a
 * main-thread Handler and then runs startup in a fixed order: logging, echo-canceler setup,
 * identity, cookie migration, preferences and session, Realm, notification channels, app setup,
 * cleanup scheduling and activity tracking. The static helpers for resources, preferences,
 * notification-count scheduling and the job queue all reach the app through getInstance, so they
 * only work once onCreate has run. The posting helpers share mainHandler. appContext follows the
 * resumed activity, and the job queue is built lazily on the first getJobManager call.
 */
package com.zalrelin.messenger;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import android.preference.PreferenceManager;
import com.zalrelin.messenger.communication.network.jobs.CleanupWorker;
import com.zalrelin.messenger.communication.network.jobs.UpdateNotificationCountJob;
import com.zalrelin.messenger.notification.NotificationHelper;
import com.zalrelin.messenger.utils.ActivityLifecycleTracker;
import com.zalrelin.messenger.utils.ApplicationSetup;
import com.zalrelin.messenger.utils.CaughtException;
import com.zalrelin.messenger.utils.CookieStoreMigrator;
import com.zalrelin.messenger.utils.CookieUtils;
import com.zalrelin.messenger.utils.CriticalException;
import com.zalrelin.messenger.utils.IdentityManager;
import com.zalrelin.messenger.utils.NetworkMonitor2;
import com.zalrelin.messenger.utils.SharedPrefs;
import com.zalrelin.messenger.utils.WorkRequestDefaults;
import com.zalrelin.messenger.videoCall.VideoCodecHelper;

import androidx.core.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.zalrelin.messenger.communication.network.JobQueueService;

import io.realm.Realm;

import timber.log.Timber;

import androidx.multidex.MultiDex;

import java.util.HashSet;
import java.util.Set;

import tvi.webrtc.voiceengine.WebRtcAudioManager;
import tvi.webrtc.voiceengine.WebRtcAudioUtils;

public class MessengerApplication extends Application {
    /**
     * Null until onCreate assigns it, so any static helper that goes through getInstance needs a
     * started app.
     */
    private static MessengerApplication instance;
    /**
     * Holds the currently resumed Activity, set and cleared by the lifecycle callbacks registered
     * in onCreate. It is null before the first resume and between a pause and the next resume.
     */
    private static Context appContext;
    /**
     * Default SharedPreferences, assigned in onCreate after runVersionMigration; getPreferences
     * returns null before that point.
     */
    private SharedPreferences preferences;
    /**
     * Main-looper Handler created in onCreate and shared by postToMain, postToMainDelayed,
     * postDelayedWithBackoff and removeFromMain. It is volatile so that other threads see the
     * assignment.
     */
    private volatile static Handler mainHandler;
    /**
     * Delay in milliseconds for postDelayedWithBackoff, starting at 2000. Each call adds 500
     * before posting, and each finished run subtracts 500.
     */
    private int retryDelay = 2 * 1000;
    /**
     * Built once by initJobManager and reused after that.
     */
    private JobManager jobManager;

    static void setAppContext(Context context) {
        appContext = context;
    }

    public static void doNothing() {

    }

    public static int getColorCompat(int id) {
        return ContextCompat.getColor(getInstance(), id);
    }

    public static int getDimensionPx(int id) {
        return getInstance().getResources().getDimensionPixelSize(id);
    }

    public static synchronized MessengerApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static int getDeviceTypeCode() {
        return NetworkMonitor2.getNetworkType(getInstance());
    }

    public static SharedPreferences getPreferences() {
        return getInstance().preferences;
    }

    private void configureEchoCanceler() {
        try {
            // Device models (Build.MODEL) on which WebRTC's own acoustic echo canceler is enabled.
            final Set<String> webRtcAECWhitelist = new HashSet<String>() {{
                add("Pixel");
                add("Pixel XL");
                add("Moto G5");
                add("Moto G (5S) Plus");
                add("Moto G4");
                add("TA-1053");
                add("Mi A1");
                add("Mi A2");
                add("E5823");
                add("Redmi Note 5");
                add("FP2");
                add("MI 5");
            }};

            // Built but not used.
            final Set<String> forceWebRTCAECDeviceSet = new HashSet<String>() {{
                add("Pixel");
                add("Pixel XL");
            }};

            // Matching against Build.MODEL is exact and case-sensitive, so only names spelled
            // exactly as listed turn on the WebRTC echo canceler.
            if (webRtcAECWhitelist.contains(Build.MODEL)) {
                WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
            }

            // Applied on every device, whether or not the model is in the list.
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
        } catch (Exception ex) {
            // Any failure during echo-canceler setup is only logged, and startup continues.
            Timber.e(ex, "error");
        }
    }

    /**
     * Passes the throwable's own message along. The throwable must not be null, because getMessage
     * is called outside any try.
     */
    public static void reportThrowable(Throwable exception) {
        reportThrowableWithMessage(exception, exception.getMessage());
    }

    public static void reportThrowableWithMessage(Throwable exception, String message) {
        try {
            // Exceptions thrown while reporting are swallowed, so a reporting failure does not
            // reach the caller.
            IdentityManager.report(new CaughtException(exception, message));
        } catch (Exception e) {
            // Ignored
        }
    }

    public static void logThrowable(Throwable exception) {
        logThrowableWithMessage(exception, exception.getMessage());
    }

    public static void logThrowableWithMessage(Throwable exception, String message) {
        try {
            // Same path as reportThrowableWithMessage, except that the throwable is wrapped in
            // CriticalException instead of CaughtException.
            IdentityManager.report(new CriticalException(exception, message));
        } catch (Exception e) {
            // Ignored
        }
    }

    private void prepareStartup() {

    }

    public static String getStringById(int stringId) {
        return getInstance().getString(stringId);
    }

    public static String getStringFormatted(int id, Object... args) {
        return getInstance().getString(id, args);
    }

    public static void scheduleNotificationCountUpdate() {
        OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(UpdateNotificationCountJob.class);
        WorkRequestDefaults.applyBackoffPolicy(workRequestBuilder);
        WorkRequestDefaults.applyConnectedConstraints(workRequestBuilder);
        workRequestBuilder.addTag("get_notification_count");

        // REPLACE under the unique name get_notification_count cancels any pending or running
        // request with that name and enqueues this one. A burst of calls therefore leaves a single
        // request.
        WorkManager.getInstance(getInstance()).beginUniqueWork("get_notification_count", ExistingWorkPolicy.REPLACE, workRequestBuilder.build()).enqueue();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // MultiDex.install belongs here, after the base context is attached and before classes
        // from secondary dex files are loaded.
        MultiDex.install(this);
    }

    public void postToMain(Runnable runnable) {
        // mainHandler is null until onCreate, so posting before then throws NullPointerException.
        mainHandler.post(runnable);
    }

    public void postDelayedWithBackoff(final Runnable runnable) {
        // Each call still waiting raises the delay by 500 ms. With the initial 2000, the first
        // post waits 2500 ms, and a second one posted before the first runs waits 3000 ms.
        retryDelay += 500;
        // Only catches int overflow to a non-positive value, restarting the delay at 500.
        if (retryDelay <= 0) {
            retryDelay = 500;
        }

        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A throwing runnable is logged instead of crashing the main thread, and the
                // finally block still lowers the delay.
                try {
                    runnable.run();
                } catch (Exception e) {
                    Timber.e(e, "<<<");
                } finally {
                    retryDelay -= 500;
                    if (retryDelay == 2500) {
                        retryDelay = 1000;
                    }
                }
            }
        }, retryDelay);
    }

    public void postToMainDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void onCreate() {
        prepareStartup();
        super.onCreate();
        // Assigned before any later step that calls getInstance, such as
        // ApplicationSetup.initialize.
        instance = this;
        // Created before any of the posting helpers can be used.
        mainHandler = new Handler(Looper.getMainLooper());
        Timber.plant(new CrashReportingTree());

        configureEchoCanceler();

        VideoCodecHelper.INSTANCE.checkPixel3Device();
        IdentityManager.init(this);

        // Runs before the default preferences are loaded and before Session.init.
        runVersionMigration();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Session.init();

        // Realm.init has to come before any Realm use.
        Realm.init(this);

        NotificationHelper.createNotificationChannels(this);

        Adjust.setEnabled(true);

        ApplicationSetup.initialize(getInstance());

        // With at least one session the cleanup worker is scheduled; with none, any scheduled
        // cleanup is cancelled.
        if (Session.hasAnySession()) {
            CleanupWorker.Companion.scheduleCleanup();
        } else {
            CleanupWorker.Companion.cancelCleanup();
        }

        // Keeps appContext pointing at the resumed activity: resume sets it and pause clears it.
        // getAppContext therefore returns null while no activity is resumed.
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker() {
            @Override
            public void onActivityPaused(Activity activity) {
                super.onActivityPaused(activity);
                setAppContext(null);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                setAppContext(activity);
            }
        });
    }

    private void initJobManager() {
        // Double-checked creation: once the manager is built, the outer null test skips the lock,
        // and the inner test under the lock stops two threads from each building a JobManager.
        if (jobManager == null) {
            synchronized (this) {
                if (jobManager == null) {
                    Configuration.Builder configBuilder = new Configuration.Builder(this);
                    // Debug output is disabled and d drops its messages. v messages are logged at
                    // warn level through Timber, and both e variants go to Timber.e.
                    configBuilder.customLogger(new CustomLogger() {
                        @Override
                        public boolean isDebugEnabled() {
                            return false;
                        }

                        @Override
                        public void d(String text, Object... args) {
                        }

                        @Override
                        public void v(String text, Object... args) {
                            Timber.w(text, args);
                        }

                        @Override
                        public void e(String text, Object... args) {
                            Timber.e(text, args);
                        }

                        @Override
                        public void e(Throwable t, String text, Object... args) {
                            Timber.e(t, text, args);
                        }
                    });
                    configBuilder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(this, JobQueueService.class), false);
                    jobManager = new JobManager(configBuilder.build());
                }
            }
        }
    }

    /**
     * The job queue of the app's older jobs (uploads, sends, ratings); created on first use.
     */
    public static synchronized JobManager getJobManager() {
        getInstance().initJobManager();
        return getInstance().jobManager;
    }

    public void removeFromMain(Runnable runnable) {
        // Removes pending posts of this exact Runnable instance only. A runnable passed to
        // postDelayedWithBackoff is wrapped in a different object, so it cannot be removed this
        // way.
        mainHandler.removeCallbacks(runnable);
    }

    public void runVersionMigration() {
        int currentVersion = 24050902;

        // The default -1 never equals the stored constant, so a first run also clears cookies;
        // later starts with the same constant skip the clearing.
        if (SharedPrefs.getInt("app_version", -1) != currentVersion) {
            SharedPrefs.putInt("app_version", currentVersion);
            CookieUtils.clearCookies(this);
        }

        // Runs on every start, whether or not cookies were just cleared.
        CookieStoreMigrator.migrateCookies(this);
    }
}
