/*
 * Acts as the process-wide application object. onCreate sets a static instance and a main-looper
 * Handler, installs a log sink that reports logged warnings and errors, configures WebRTC audio,
 * and runs upgrade and startup tasks. It then schedules job-queue and in-app-feedback setup as
 * delayed main-thread posts. The static helpers getStringRes, getPrefs and getJobManager go
 * through getInstance, so they depend on onCreate having run. The job manager is built lazily
 * under double-checked locking, so whichever comes first, the delayed post or a getJobManager
 * call, creates it.
 */
package com.zalrelin.messenger;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.github.stkent.amplify.IApp;
import com.github.stkent.amplify.IDevice;
import com.github.stkent.amplify.IEnvironment;
import com.github.stkent.amplify.feedback.IFeedbackCollector;
import com.github.stkent.amplify.logging.ILogger;
import com.github.stkent.amplify.tracking.Amplify;
import com.github.stkent.amplify.tracking.PromptInteractionEvent;
import com.github.stkent.amplify.tracking.rules.CooldownDaysRule;
import com.github.stkent.amplify.tracking.rules.MaximumCountRule;
import com.github.stkent.amplify.tracking.rules.MinimumCountRule;
import com.github.stkent.amplify.tracking.rules.VersionNameChangedRule;
import com.zalrelin.messenger.communication.network.BaymaxQueries;
import com.zalrelin.messenger.communication.network.JobQueueGCMService;
import com.zalrelin.messenger.communication.network.JobQueueService;
import com.zalrelin.messenger.communication.network.jobs.UpdateNotificationCountJob;
import com.zalrelin.messenger.di.AppComponent;
import com.zalrelin.messenger.di.DaggerAppComponent;
import com.zalrelin.messenger.feedback.CooldownEventNames;
import com.zalrelin.messenger.feedback.FeedbackEventNames;
import com.zalrelin.messenger.notification.NotificationHelper;
import com.zalrelin.messenger.utils.AppPreferences;
import com.zalrelin.messenger.utils.AppUtils;
import com.zalrelin.messenger.utils.BranchUtils;
import com.zalrelin.messenger.utils.ErrorReporter;
import com.zalrelin.messenger.utils.StartupTasks;
import com.zalrelin.messenger.utils.UpgradeTasks;
import com.zalrelin.messenger.utils.WrappedException;
import com.zalrelin.messenger.videoCall.VideoCallInitializer;

import dagger.android.support.d_2;

import io.realm.o_2;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import tvi.webrtc.voiceengine.WebRtcAudioManager;
import tvi.webrtc.voiceengine.WebRtcAudioUtils;

public class Application extends d_2 {
    /**
     * Created in onCreate on the main looper; postToMainThread, postSafely, postDelayed and
     * cancelPost throw NullPointerException if called before that.
     */
    private static volatile Handler mainHandler;
    private static Application instance;
    private SharedPreferences prefs;
    private AppComponent appComponent;
    /**
     * Delay in milliseconds for the next postSafely task; raised by 500 per post and lowered by
     * 500 when a posted task finishes.
     */
    private int delayMs = 2000;
    /**
     * Volatile so the unlocked null check in initJobManager sees a fully published instance.
     */
    private volatile com.birbit.android.jobqueue.JobManager jobManager;

    public static String getStringRes(int resId) {
        return getInstance().getString(resId);
    }

    public static String getFormattedString(int id, Object... args) {
        return getInstance().getString(id, args);
    }

    /**
     * Planted in onCreate so that throwables logged through Timber reach reportError.
     */
    private static class ErrorReportingTree extends r.a.a.b {
        @Override
        protected void k(int priority, String tag, String message, Throwable t) {
            // IOExceptions are dropped before the priority check, so they are never reported, even
            // at ERROR.
            if (t instanceof IOException) {
                return;
            }
            // Only entries carrying a throwable and logged at ERROR or WARN are reported; plain
            // messages and lower priorities are ignored.
            if (t != null && (priority == Log.ERROR || priority == Log.WARN)) {
                Application.reportError(t);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        e.r.a.l(this);
    }

    @Override
    protected g.a.b<? extends d_2> a() {
        // Binds this application into the Dagger graph and keeps the built component, so
        // getAppComponent returns null until this method has run.
        AppComponent.Builder appComponent = DaggerAppComponent.builder();
        appComponent.application(this);
        this.appComponent = appComponent.build();
        return this.appComponent;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public static void enqueueNotificationCountUpdate() {
        // Goes through getJobManager, so it also builds the job manager if the delayed startup
        // post has not run yet.
        getJobManager().e(new UpdateNotificationCountJob());
    }

    private void onPreCreate() {
    }

    /**
     * Gates the shared Amplify prompt on 10-day cooldowns after install, update and crash, a
     * minimum count of 15 for FeedbackEventNames.EVENT, 10 cooldown days for
     * CooldownEventNames.EVENT, a maximum count of one for given feedback, and a version-name
     * change after declined feedback.
     */
    private void initFeedback() {
        com.github.stkent.amplify.tracking.Amplify.initSharedInstance(this, "in_app_feedback_counter")
        .setPositiveFeedbackCollectors(new IFeedbackCollector() {
            @Override
            public boolean tryCollectingFeedback(Activity callingActivity, IApp app, IEnvironment environment, IDevice device) {
                return true;
            }
        }).setCriticalFeedbackCollectors(new IFeedbackCollector() {
            @Override
            public boolean tryCollectingFeedback(Activity callingActivity, IApp app, IEnvironment environment, IDevice device) {
                // Uses the static instance as the toast context; it is set in onCreate before this
                // delayed setup runs.
                Toast.makeText(instance, R.string.feedback_submitted_message, Toast.LENGTH_SHORT).show();
                return true;
            }
        })
        .setInstallTimeCooldownDays(10)
        .setLastUpdateTimeCooldownDays(10)
        .setLastCrashTimeCooldownDays(10)
        .addTotalEventCountRule(FeedbackEventNames.EVENT, new MinimumCountRule(15))
        .addLastEventTimeRule(CooldownEventNames.EVENT, new CooldownDaysRule(10))
        .addTotalEventCountRule(PromptInteractionEvent.USER_GAVE_FEEDBACK, new MaximumCountRule(1))
        .addLastEventVersionNameRule(PromptInteractionEvent.USER_DECLINED_FEEDBACK, new VersionNameChangedRule(instance))
        .setAlwaysShow(false);
        // Timber.e here carries no throwable, so ErrorReportingTree does not report Amplify's
        // error messages.
        Amplify.setLogger(new ILogger() {

            @Override
            public void d(String message) {
                timber.log.Timber.d(message);
            }

            @Override
            public void e(String message) {
                timber.log.Timber.e(message);
            }
        });
    }

    @Override
    public void onCreate() {
        onPreCreate();
        super.onCreate();
        // Set right after super.onCreate so every later step, including
        // BranchUtils.init(getInstance()), can use the static accessors.
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        // Planted before the remaining setup so warnings and errors logged by later steps are
        // already reported.
        timber.log.Timber.plant(new ErrorReportingTree());
        configureAudio();
        VideoCallInitializer.instance.initialize();

        ErrorReporter.init(this);

        // Runs before prefs is assigned, so getPrefs still returns null if an upgrade or startup
        // task calls it.
        upgradeIfNeeded();

        prefs = BaymaxQueries.build(this);

        Session.init();

        o_2.v0(this);
        NotificationHelper.init(this);
        BranchUtils.init(getInstance());

        // Both setups run later on the main thread; starting from 2000, the first post waits 2500
        // ms and the second 3000 ms, since neither has finished when the second is queued.
        postSafely(new Runnable() {
            @Override
            public void run() {
                initJobManager();
            }
        });
        postSafely(new Runnable() {
            @Override
            public void run() {
                initFeedback();
            }
        });
    }

    private void initJobManager() {
        // The outer check skips locking once the manager exists; the inner check stops two threads
        // that both saw null from each building a manager.
        if (jobManager == null) {
            synchronized (this) {
                if (jobManager == null) {
                    f.d.a.a.w.a.b configBuilder = new f.d.a.a.w.a.b(this);
                    // The logger passed here sends warnings and errors to Timber; its a() returns
                    // false and b() discards its message.
                    configBuilder.b(new f.d.a.a.z.a() {
                        @Override
                        public boolean a() {
                            return false;
                        }

                        @Override
                        public void b(String text, Object... args) {
                        }

                        @Override
                        public void c(String text, Object... args) {
                            timber.log.Timber.w(text, args);
                        }

                        @Override
                        public void d(String text, Object... args) {
                            timber.log.Timber.e(text, args);
                        }

                        @Override
                        public void e(Throwable t, String text, Object... args) {
                            timber.log.Timber.e(t, text, args);
                        }
                    });
                    // API 21 and above use a scheduler backed by JobQueueService; below that, a
                    // JobQueueGCMService scheduler is set only when the check returns 0, otherwise
                    // no scheduler is configured.
                    if (Build.VERSION.SDK_INT >= 21) {
                        configBuilder.d(f.d.a.a.d0.a.createSchedulerFor(this, JobQueueService.class), false);
                    } else if (com.google.android.gms.common.c.q().h(this) == 0) {
                        configBuilder.d(f.d.a.a.d0.c.createSchedulerFor(this, JobQueueGCMService.class), false);
                    }
                    f.d.a.a.w.a config = configBuilder.a();
                    jobManager = new com.birbit.android.jobqueue.JobManager(config);
                }
            }
        }
    }

    public static void flushJobs() {
        if (getJobManager() == null) {
            return;
        }
        // j() is called on an AsyncTask background thread rather than on the caller's thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                com.birbit.android.jobqueue.JobManager jobManager = getJobManager();
                if (jobManager != null) {
                    jobManager.j();
                }
                return null;
            }
        }.execute();

    }

    public static int getColorCompat(int id) {
        return androidx.core.content.ContextCompat.getColor(getInstance(), id);
    }

    public void postToMainThread(Runnable r) {
        mainHandler.post(r);
    }

    // Each posted task gets a larger delay so that startup work is staggered.
    public void postSafely(Runnable runnable) {
        // Each call lands 500 ms after the previous pending one; the <= 0 check restarts at 500 if
        // the counter wraps or reaches zero.
        delayMs += 500;
        if (delayMs <= 0) {
            delayMs = 500;
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Exceptions from the task are logged rather than rethrown, so one failing startup
                // step does not crash the main looper.
                try {
                    runnable.run();
                } catch (Exception e) {
                    timber.log.Timber.e(e, "<<<");
                } finally {
                    // Tracing the two startup posts: the first finishes leaving 2500, which is
                    // reset to 1000, and the second then leaves 500.
                    delayMs -= 500;
                    if (delayMs == 2500) {
                        delayMs = 1000;
                    }
                }
            }
        }, delayMs);
    }

    public static int getDimensionPx(int dimen) {
        return getInstance().getResources().getDimensionPixelSize(dimen);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public void cancelPost(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * Runs the upgrade tasks when the stored app version differs from this build's version,
     * then runs the startup tasks.
     */
    public void upgradeIfNeeded() {
        AppPreferences preferences = AppPreferences.INSTANCE;
        // The stored value defaults to -1 when absent, so a fresh install also runs UpgradeTasks
        // once; the new value is stored before the upgrade runs, while StartupTasks runs on every
        // launch.
        if (preferences.getInt("app_version", -1) != 53039000) {
            preferences.putInt("app_version", 53039000);
            UpgradeTasks.upgrade(this);
        }
        StartupTasks.run(this);
    }


    /**
     * Synchronized on the class and always calls initJobManager first; before onCreate has set the
     * instance it throws NullPointerException.
     */
    public static synchronized com.birbit.android.jobqueue.JobManager getJobManager() {
        getInstance().initJobManager();
        return getInstance().jobManager;
    }

    public static synchronized Application getInstance() {
        return instance;
    }

    public static int getDeviceKind() {
        return AppUtils.getDeviceKind(getInstance());
    }

    public static SharedPreferences getPrefs() {
        return getInstance().prefs;
    }

    /**
     * Build.MODEL is matched by exact string equality against the first set to enable WebRTC's
     * software echo canceler; OpenSL ES is blocklisted for every device.
     */
    private void configureAudio() {
        try {
            Set<String> NO_ACOUSTIC_CANCELER_MODELS = new HashSet<String>() {{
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
            Set<String> NO_AUDIO_INPUT_SAMPLING_MODELS = new HashSet<String>() {{
                add("Pixel");
                add("Pixel XL");
            }};
            if (NO_ACOUSTIC_CANCELER_MODELS.contains(android.os.Build.MODEL)) {
                WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
            }
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
        } catch (Exception e) {
            timber.log.Timber.e(e, "error");
        }
    }

    /**
     * Wraps the throwable in WrappedException; exceptions thrown by the reporter are swallowed so
     * reporting cannot throw into the logging path.
     */
    public static void reportError(Throwable t) {
        try {
            ErrorReporter.report(new WrappedException(t));
        } catch (Exception ignored) {

        }
    }
}
