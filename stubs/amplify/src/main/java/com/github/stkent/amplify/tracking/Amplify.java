// Stand-in for stkent Amplify (not served here): decides whether to show the feedback prompt from
// rules on tracked events (total count, last time, last version name) and on the install, update
// and last crash times, with the events kept in SharedPreferences.
package com.github.stkent.amplify.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.github.stkent.amplify.feedback.IFeedbackCollector;
import com.github.stkent.amplify.logging.ILogger;
import com.github.stkent.amplify.tracking.interfaces.IEvent;
import com.github.stkent.amplify.tracking.interfaces.IEventBasedRule;
import com.github.stkent.amplify.tracking.rules.CooldownDaysRule;
import com.github.stkent.amplify.tracking.rules.VersionNameChangedRule;

import java.util.ArrayList;
import java.util.List;

public final class Amplify {
    private static final String DEFAULT_NAME = "amplify";
    private static final String LAST_CRASH_TIME = "amplify_last_crash_time";
    private static Amplify sharedInstance;
    private static ILogger logger;

    private final Context context;
    private final SharedPreferences prefs;
    private final List<Check> checks = new ArrayList<>();
    private IFeedbackCollector[] positiveFeedbackCollectors = new IFeedbackCollector[0];
    private IFeedbackCollector[] criticalFeedbackCollectors = new IFeedbackCollector[0];
    private boolean alwaysShow;

    private Amplify(Context context, String name) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
        recordCrashes();
    }

    public static synchronized Amplify initSharedInstance(Context context) {
        return initSharedInstance(context, DEFAULT_NAME);
    }

    public static synchronized Amplify initSharedInstance(Context context, String sharedPreferencesName) {
        if (sharedInstance == null) {
            sharedInstance = new Amplify(context, sharedPreferencesName);
        }
        return sharedInstance;
    }

    public static synchronized Amplify getSharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("You must call initSharedInstance before calling getSharedInstance.");
        }
        return sharedInstance;
    }

    public static void setLogger(ILogger newLogger) {
        logger = newLogger;
    }

    private static void log(String message) {
        if (logger != null) logger.d(message);
    }

    /**
     * The collectors set here and in setCriticalFeedbackCollectors are only stored, and nothing in
     * this stub ever calls tryCollectingFeedback on them. The Amplify library, when a positive or
     * critical feedback event is reported, passes the current activity to these collectors in turn
     * until one of them accepts.
     */
    public Amplify setPositiveFeedbackCollectors(IFeedbackCollector... collectors) {
        positiveFeedbackCollectors = collectors;
        return this;
    }

    public Amplify setCriticalFeedbackCollectors(IFeedbackCollector... collectors) {
        criticalFeedbackCollectors = collectors;
        return this;
    }

    public Amplify setInstallTimeCooldownDays(int days) {
        CooldownDaysRule rule = new CooldownDaysRule(days);
        checks.add(() -> packageTime(true) == null || rule.shouldAllowFeedbackPrompt(packageTime(true)));
        return this;
    }

    public Amplify setLastUpdateTimeCooldownDays(int days) {
        CooldownDaysRule rule = new CooldownDaysRule(days);
        checks.add(() -> packageTime(false) == null || rule.shouldAllowFeedbackPrompt(packageTime(false)));
        return this;
    }

    public Amplify setLastCrashTimeCooldownDays(int days) {
        CooldownDaysRule rule = new CooldownDaysRule(days);
        checks.add(() -> !prefs.contains(LAST_CRASH_TIME)
                || rule.shouldAllowFeedbackPrompt(prefs.getLong(LAST_CRASH_TIME, 0L)));
        return this;
    }

    public Amplify addTotalEventCountRule(IEvent event, IEventBasedRule<Integer> rule) {
        String key = countKey(event);
        checks.add(() -> prefs.contains(key) ? rule.shouldAllowFeedbackPrompt(prefs.getInt(key, 0))
                : rule.shouldAllowFeedbackPromptByDefault());
        return this;
    }

    public Amplify addLastEventTimeRule(IEvent event, IEventBasedRule<Long> rule) {
        String key = timeKey(event);
        checks.add(() -> prefs.contains(key) ? rule.shouldAllowFeedbackPrompt(prefs.getLong(key, 0L))
                : rule.shouldAllowFeedbackPromptByDefault());
        return this;
    }

    public Amplify addLastEventVersionNameRule(IEvent event, IEventBasedRule<String> rule) {
        String key = versionKey(event);
        checks.add(() -> prefs.contains(key) ? rule.shouldAllowFeedbackPrompt(prefs.getString(key, ""))
                : rule.shouldAllowFeedbackPromptByDefault());
        return this;
    }

    public Amplify setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /** Counts the event and records when, and under which version name, it last happened. */
    public void notifyEventTriggered(IEvent event) {
        prefs.edit()
                .putInt(countKey(event), prefs.getInt(countKey(event), 0) + 1)
                .putLong(timeKey(event), System.currentTimeMillis())
                .putString(versionKey(event), VersionNameChangedRule.currentVersionName(context))
                .apply();
        log("Amplify event triggered: " + event.getTrackingKey());
    }

    /** True when every rule allows the prompt, or when it is set to show always. */
    public boolean shouldPrompt() {
        if (alwaysShow) return true;
        for (Check check : checks) {
            if (!check.allows()) return false;
        }
        return true;
    }

    private Long packageTime(boolean install) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return install ? info.firstInstallTime : info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private void recordCrashes() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            prefs.edit().putLong(LAST_CRASH_TIME, System.currentTimeMillis()).commit();
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }

    private static String countKey(IEvent event) {
        return "amplify_total_count_" + event.getTrackingKey();
    }

    private static String timeKey(IEvent event) {
        return "amplify_last_time_" + event.getTrackingKey();
    }

    private static String versionKey(IEvent event) {
        return "amplify_last_version_" + event.getTrackingKey();
    }

    private interface Check {
        boolean allows();
    }
}
